/*
 * Decides in the background how to open the tapped attachment and hands that decision to the UI
 * thread. A link ending in .doc, .docx or .pdf, matched without regard to case, goes to
 * RequestDetailAction mode 0 with the single attachment. Any other link sends mode 1 a list of
 * full URLs built from every entry of the parent's attachmentUrls.
 */
package app.ui;

import app.places.ScreenHelper;

import com.quasarex.model.AttachmentModel;
import com.quasarex.view.MyRequestDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.RequestDetailAction;

public final class AttachmentOpenAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<MyRequestDetailActivity>, kotlin.Unit> {
		public final AttachmentClickAction parent;
		public final int position;
		
		@Override
		public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<MyRequestDetailActivity> obj) {
				org.jetbrains.anko.AnkoAsyncContext receiver = (org.jetbrains.anko.AnkoAsyncContext) obj;
				p3.y.c.j.g(receiver, "$receiver");
				// The position comes from AttachmentClickAction, so an index outside attachments
				// throws IndexOutOfBoundsException here.
				AttachmentModel attachment = (AttachmentModel) this.parent.attachments.get(this.position);
				ScreenHelper instance = ScreenHelper.instance;
				String strUrl = attachment.getDocRemoteUrl();
				// A missing ScreenHelper instance ends the task with a NullPointerException before
				// the extension check runs.
				if (instance == null) throw null;
				p3.y.c.j.g(strUrl, "strUrl");
				if (kotlin.text.StringsKt.endsWith(strUrl, ".doc", true) || kotlin.text.StringsKt.endsWith(strUrl, ".docx", true) || kotlin.text.StringsKt.endsWith(strUrl, ".pdf", true)) {
						org.jetbrains.anko.AsyncKt.uiThread(receiver, new RequestDetailAction(0, this, attachment));
				} else {
						ArrayList<String> arrayList = new ArrayList<>();
						Iterator it = this.parent.attachmentUrls.iterator();
						while (it.hasNext()) {
								// Each entry is cast to AttachmentModel and its remote path is
								// appended to a fixed base prefix, so the list keeps the order of
								// attachmentUrls.
								arrayList.add(app.ui.util.UiHelper.newBuilder("https://files.transit.example/").append(((AttachmentModel) it.next()).getDocRemoteUrl()).toString());
						}
						org.jetbrains.anko.AsyncKt.uiThread(receiver, new RequestDetailAction(1, this, arrayList));
				}
				return kotlin.Unit.INSTANCE;
		}
		
		public AttachmentOpenAction(AttachmentClickAction attachmentClickAction, int i) {
				super(1);
				this.parent = attachmentClickAction;
				this.position = i;
		}
}
