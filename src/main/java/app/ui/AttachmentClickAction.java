/*
 * Handles a tap on an attachment row by its position. It runs AttachmentOpenAction off the main
 * thread through Anko's doAsync, with the parent observer's activity as receiver, and passes
 * itself along so the attachment lists are read from these fields.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
		public final ViewModelObserver parent;
		public final List attachments;
		public final ArrayList attachmentUrls;
		
		@Override
		public kotlin.Unit invoke(Integer obj) {
				org.jetbrains.anko.AsyncKt.doAsync(this.parent.activity, null, new AttachmentOpenAction(this, ((Number) obj).intValue()));
				return kotlin.Unit.INSTANCE;
		}
		
		public AttachmentClickAction(ViewModelObserver attachmentsObserver, List list, ArrayList arrayList) {
				super(1);
				this.parent = attachmentsObserver;
				this.attachments = list;
				this.attachmentUrls = arrayList;
		}
}
