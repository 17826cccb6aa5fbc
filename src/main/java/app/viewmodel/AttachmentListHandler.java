/*
 * A one-argument function object that parses a JSONArray into AttachmentModel items with
 * ScreenHelper and posts the list to MyRequestViewModel's attachments LiveData. It returns
 * kotlin.Unit.INSTANCE in every case.
 */
package app.viewmodel;

import com.quasarex.model.AttachmentModel;

import java.util.ArrayList;

import org.json.JSONArray;

import app.places.ScreenHelper;

@SuppressWarnings({"ClassEscapesDefinedScope", "WeakerAccess", "unused"})
public final class AttachmentListHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<JSONArray, kotlin.Unit> {
    public final MyRequestViewModel viewModel;

    public AttachmentListHandler(MyRequestViewModel viewModel) {
        // 1 is the arity, matching invoke's single parameter.
        super(1);
        this.viewModel = viewModel;
    }

    // On any exception from parsing or posting, attachments keeps its earlier value and the caller
    // is not told.
    public final void handleAttachments(JSONArray json) {
        try {
            final ScreenHelper helper = ScreenHelper.instance;
            ArrayList<AttachmentModel> data = helper.parseAttachments(json);
            viewModel.attachments.postValue(data);
        } catch (Exception e) {
            // malformed attachment data is ignored
        }
    }

    @Override
    public kotlin.Unit invoke(JSONArray jsonArray) {
        // Always returns kotlin.Unit.INSTANCE, even when parsing failed.
        handleAttachments(jsonArray);
        return kotlin.Unit.INSTANCE;
    }
}
