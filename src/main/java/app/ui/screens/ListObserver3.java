/*
 * Loads the completion attachments list only once. When a non-null list arrives while the
 * fragment's attachments list is still empty, it hides the shimmer and passes the list to an
 * AttachmentParser run through Anko's doAsync. Later updates are ignored once attachments is
 * non-empty.
 */
package app.ui.screens;

import java.util.ArrayList;
import java.util.List;

public final class ListObserver3<T> implements androidx.lifecycle.Observer {
    public final CompletionAttachmentsFragment fragment;

    public ListObserver3(CompletionAttachmentsFragment completionAttachmentsFragment) {
        this.fragment = completionAttachmentsFragment;
    }

    @Override
    public void onChanged(Object o) {
        List list2 = (List) o;
        if (list2 != null && this.fragment.attachments.isEmpty()) {
            CompletionAttachmentsFragment completionAttachmentsFragment = this.fragment;
            // The cast requires the observed list to be an ArrayList.
            ArrayList arrayList = (ArrayList) list2;
            completionAttachmentsFragment.hideShimmer();
            org.jetbrains.anko.AsyncKt.doAsync(completionAttachmentsFragment, null, new AttachmentParser(completionAttachmentsFragment, arrayList));
        }
    }
}
