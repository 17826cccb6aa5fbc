/*
 * One-argument callback reached through an AttachmentParser. It builds an AttachmentAdapter over
 * the attachments list of the parser's CompletionAttachmentsFragment and installs it on the rvDocs
 * list with a layout animation. That fragment supplies the activity and the list, and all four
 * handlers passed to the adapter are bound to it.
 */
package app.ui.screens;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.adapter.AttachmentAdapter;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DocsListInitializer extends Lambda implements Function1 {
  public final AttachmentParser owner;

  @Override
  public Object invoke(Object obj) {
    // The incoming argument is not read; each call creates a fresh adapter over the same
    // attachments list and replaces whatever adapter rvDocs had before.
    AttachmentAdapter attachmentAdapter = new AttachmentAdapter(CompletionAttachmentsFragment.requireActivityOf(this.owner.owner), this.owner.owner.attachments, new AddDocPermissionHandler(this.owner.owner), new DeleteDocClickRef(this.owner.owner), new CancelUploadRef(this.owner.owner), new ProgressUploadFunction(this.owner.owner));
    RecyclerView recyclerView = (AnimatedRecyclerView) CompletionAttachmentsFragment.requireRootView(this.owner.owner).findViewById(ResourceIds.rvDocs);
    recyclerView.setAdapter(attachmentAdapter);
    ((AnimatedRecyclerView) CompletionAttachmentsFragment.requireRootView(this.owner.owner).findViewById(ResourceIds.rvDocs)).scheduleLayoutAnimation();
    return Unit.INSTANCE;
  }

  public DocsListInitializer(AttachmentParser attachmentParser) {
    super(1);
    this.owner = attachmentParser;
  }
}
