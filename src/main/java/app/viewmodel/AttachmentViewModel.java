package app.viewmodel;

import com.quasarex.model.AttachmentModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Attachment view model.
 */
public final class AttachmentViewModel extends ViewModel {
    /**
     * All four holders are created once in the constructor and are final, so observers can bind to
     * them immediately.
     */
    public final MutableLiveData<List<AttachmentModel>> attachments;
    public final MutableLiveData<String> fileName;
    public final MutableLiveData<String> fileType;
    public final MutableLiveData<String> fileUrl;
    public AttachmentViewModel() {
        attachments = new MutableLiveData<>();
        fileName = new MutableLiveData<>();
        fileType = new MutableLiveData<>();
        fileUrl = new MutableLiveData<>();
    }

    /**
     * The documents to attach for NOC mode and service type (FastFetchAttachments): the list goes
     * to attachments, an error text to fileName.
     */
    public final void fetchAttachments(android.content.Context context, String mode, Integer serviceTypeId, io.reactivex.disposables.CompositeDisposable disposables) {
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new FastFetchAttachments(this, mode, serviceTypeId, context, disposables, null), 2, null);
    }

    /**
     * Sends the NOC form with its documents (CompletionCertificateTask): SaveNOCForm for a new
     * request, UpdateMyRequestForm when isEdit. The reference goes to fileUrl, an error text to
     * fileType.
     */
    public final void saveNocRequest(io.reactivex.disposables.CompositeDisposable disposables, android.content.Context context, java.util.HashMap<String, String> hashParams, java.util.ArrayList<AttachmentModel> arrayAttachments, boolean isEdit) {
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new CompletionCertificateTask(this, isEdit, context, hashParams, arrayAttachments, disposables, null), 2, null);
    }
}
