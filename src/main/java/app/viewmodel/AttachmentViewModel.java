package app.viewmodel;

import com.quasarex.model.AttachmentModel;

import d4.q.b0;
import d4.q.t;

import java.util.List;

/**
 * Attachment view model.
 */
public final class AttachmentViewModel extends b0 {
    /**
     * All four holders are created once in the constructor and are final, so observers can bind to
     * them immediately.
     */
    public final t<List<AttachmentModel>> attachments;
    public final t<String> fileName;
    public final t<String> fileType;
    public final t<String> fileUrl;
    public AttachmentViewModel() {
        attachments = new t<>();
        fileName = new t<>();
        fileType = new t<>();
        fileUrl = new t<>();
    }
}
