package app.viewmodel;

import com.quasarex.model.AttachmentModel;

import java.util.ArrayList;

import org.json.JSONArray;

import app.places.ScreenHelper;

@SuppressWarnings({"ClassEscapesDefinedScope", "WeakerAccess", "unused"})
public final class AttachmentListHandler extends p3.y.c.k implements p3.y.b.l<JSONArray, p3.r> {
    public final MyRequestViewModel viewModel;

    public AttachmentListHandler(MyRequestViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    // Any parse failure is swallowed, so attachments keeps its previous value and gets no partial
    // list.
    public final void handleAttachments(JSONArray json) {
        try {
            final ScreenHelper helper = ScreenHelper.instance;
            ArrayList<AttachmentModel> data = helper.parseAttachments(json);
            viewModel.attachments.k(data);
        } catch (Exception e) {
            // malformed attachment data is ignored
        }
    }

    @Override
    public p3.r invoke(JSONArray jsonArray) {
        // Always returns p3.r.a, even when parsing failed.
        handleAttachments(jsonArray);
        return p3.r.a;
    }
}
