package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentClickAction extends p3.y.c.k implements p3.y.b.l<Integer, p3.r> {
		public final AttachmentsObserver parent;
		public final List attachments;
		public final ArrayList attachmentUrls;
		
		@Override
		public p3.r invoke(Integer obj) {
				// The clicked index goes into an AttachmentOpenAction, which reads attachments and
				// attachmentUrls from this object.
				l4.a.a.c.a(this.parent.activity, null, new AttachmentOpenAction(this, ((Number) obj).intValue()), 1);
				return p3.r.a;
		}
		
		public AttachmentClickAction(AttachmentsObserver attachmentsObserver, List list, ArrayList arrayList) {
				super(1);
				this.parent = attachmentsObserver;
				this.attachments = list;
				this.attachmentUrls = arrayList;
		}
}
