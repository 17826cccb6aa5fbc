/*
 * Shows a list of attachment rows, each with a title and upload-state indicators, backed by the
 * attachments list passed to the constructor. onCreateViewHolder builds each row, and its holder
 * loads the four icon images and sets the click listeners once. onBindViewHolder then sets the
 * title and the set of visible indicators that matches the model's doc status. Binding a row whose
 * status is 1 also hands that row's position and progress view to onStartUpload. The title colors
 * are resolved once in the constructor and shared by every bind.
 */
package app.ui.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.moos.library.HorizontalProgressView;
import com.quasarex.R;
import com.quasarex.model.AttachmentModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import unnamed.ViewHolderClickListener;

/**
 * The caller's list is kept by reference, and getItemCount and binding read it directly. No method
 * here copies the list or calls notify, so the caller must notify after changing it.
 */
public final class AttachmentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<AttachmentModel> attachments;
    /**
     * These Integer callbacks are stored as given. onBindViewHolder does not call them, and they
     * stay reachable through each holder's adapter field.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onAddClick;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onDeleteClick;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onCancelClick;
    /**
     * Called on every bind of a row whose doc status is 1, with the row position and that row's
     * own progress view. This lets the callback set the bar as the upload advances.
     */
    public kotlin.jvm.functions.Function2<? super Integer, ? super HorizontalProgressView, kotlin.Unit> onStartUpload;
    public int colorDarkGrey;
    public int colorBlue;
    public int colorRed;

    public AttachmentAdapter(Activity act, ArrayList<AttachmentModel> arrayModel, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onAddClick, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onDeleteClick, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onCancelClick, kotlin.jvm.functions.Function2<? super Integer, ? super HorizontalProgressView, kotlin.Unit> onStartUpload) {
        activity = act;
        attachments = arrayModel;
        this.onAddClick = onAddClick;
        this.onDeleteClick = onDeleteClick;
        this.onCancelClick = onCancelClick;
        this.onStartUpload = onStartUpload;
        // The colors are resolved here once instead of on each bind: dark grey for status 0, red
        // for status 1 and blue for status 2.
        colorDarkGrey = androidx.core.content.ContextCompat.getColor(act, R.color.colorMainDarkGrey);
        colorBlue = androidx.core.content.ContextCompat.getColor(activity, R.color.colorMainBlue);
        colorRed = androidx.core.content.ContextCompat.getColor(activity, R.color.colorRedRegister);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType is, which is what makes the cast to
        // AttachmentViewHolder in onBindViewHolder hold.
        return new AttachmentAdapter.AttachmentViewHolder(UiHelper.inflateView(activity, R.layout.row_completion_certificate_doc, parent, false, "LayoutInflater.from(act)\u2026icate_doc, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentAdapter.AttachmentViewHolder attachmentHolder = (AttachmentAdapter.AttachmentViewHolder) holder;
        View itemView = attachmentHolder.itemView;
        Object item = attachments.get(position);
        AttachmentModel model = (AttachmentModel) item;
        MyTextViewRegular titleView = (MyTextViewRegular) itemView.findViewById(ResourceIds.txtTitle);
        CharSequence title;
        if (p3.y.c.j.b(model.isRequired(), Boolean.TRUE)) {
            String attachmentName = model.getAttachmentName();
            // A null name becomes empty so that the row shows only the asterisk; appending a null
            // String to the builder would produce the text "null".
            if (attachmentName == null) {
                attachmentName = "";
            }

            // required attachments get a red asterisk
            String html = (new StringBuilder()).append(attachmentName).append(" <font color=\"#ff0000\">*</font>").toString();
            // API 24 and later use the overload that takes flags, where 0 is the legacy mode.
            // Older releases only have the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= 24) {
                title = Html.fromHtml(html, 0);
            } else {
                title = Html.fromHtml(html);
            }
        } else {
            String attachmentName = model.getAttachmentName();
            if (attachmentName != null) {
                // The name is trimmed and set without HTML. A null name gives setText(null), which
                // leaves the title empty.
                title = kotlin.text.StringsKt.trim(attachmentName).toString();
            } else {
                title = null;
            }
        }

        titleView.setText(title);

        HorizontalProgressView progressView;
        // 0: nothing attached, 1: upload in progress, 2: uploaded
        switch (model.getDocStatus()) {

            // Each case sets all five indicator views and the title color, because recycled
            // holders would otherwise keep the previous row's state. A status outside 0 to 2
            // matches no case and leaves the views as they were.
            case 0: {
                progressView = (HorizontalProgressView) itemView.findViewById(ResourceIds.progressUpload);
                // Here 8 is View.GONE and 0 is View.VISIBLE. With nothing attached, only the add
                // icon shows and the title is dark grey.
                progressView.setVisibility(8);
                ImageView cancelView = (ImageView) itemView.findViewById(ResourceIds.imgCancelUpload);
                cancelView.setVisibility(8);
                ImageView deleteView = (ImageView) itemView.findViewById(ResourceIds.imgDeleteDocument);
                deleteView.setVisibility(8);
                ImageView successView = (ImageView) itemView.findViewById(ResourceIds.imgSuccessUpload);
                successView.setVisibility(8);
                ImageView addView = (ImageView) itemView.findViewById(ResourceIds.imgAddDocument);
                addView.setVisibility(0);
                ((MyTextViewRegular) itemView.findViewById(ResourceIds.txtTitle)).setTextColor(colorDarkGrey);
                break;
            }
            case 1: {
                progressView = (HorizontalProgressView) itemView.findViewById(ResourceIds.progressUpload);
                progressView.setVisibility(0);
                // The bar is set from the model's stored upload progress, so a row that is rebound
                // after scrolling shows where the upload currently stands.
                progressView = (HorizontalProgressView) itemView.findViewById(ResourceIds.progressUpload);
                progressView.setProgress(model.getDocProgressUpload());
                ImageView cancelView = (ImageView) itemView.findViewById(ResourceIds.imgCancelUpload);
                cancelView.setVisibility(0);
                ImageView deleteView = (ImageView) itemView.findViewById(ResourceIds.imgDeleteDocument);
                deleteView.setVisibility(8);
                ImageView successView = (ImageView) itemView.findViewById(ResourceIds.imgSuccessUpload);
                successView.setVisibility(8);
                ImageView addView = (ImageView) itemView.findViewById(ResourceIds.imgAddDocument);
                addView.setVisibility(8);
                ((MyTextViewRegular) itemView.findViewById(ResourceIds.txtTitle)).setTextColor(colorRed);
                // This runs on every bind of a status-1 row, rebinds included, and passes the same
                // progress view that was just made visible.
                onStartUpload.invoke(position, (HorizontalProgressView) itemView.findViewById(ResourceIds.progressUpload));
                break;
            }
            // An uploaded row shows the delete and success icons with a blue title. This case is
            // the last one, so it needs no break.
            case 2: {
                progressView = (HorizontalProgressView) itemView.findViewById(ResourceIds.progressUpload);
                progressView.setVisibility(8);
                ImageView cancelView = (ImageView) itemView.findViewById(ResourceIds.imgCancelUpload);
                cancelView.setVisibility(8);
                ImageView deleteView = (ImageView) itemView.findViewById(ResourceIds.imgDeleteDocument);
                deleteView.setVisibility(0);
                ImageView successView = (ImageView) itemView.findViewById(ResourceIds.imgSuccessUpload);
                successView.setVisibility(0);
                ImageView addView = (ImageView) itemView.findViewById(ResourceIds.imgAddDocument);
                addView.setVisibility(8);
                ((MyTextViewRegular) itemView.findViewById(ResourceIds.txtTitle)).setTextColor(colorBlue);
            }
        }

        View bottomLine = itemView.findViewById(ResourceIds.viewBottomLine);
        // The divider shows under every row except the last. With 4 attachments, positions 0 to 2
        // give 0 (VISIBLE) and position 3 gives 8 (GONE).
        bottomLine.setVisibility(position < this.getItemCount() - 1 ? 0 : 8);
    }

    /**
     * Holds one row view and does the setup that stays the same across binds.
     */
    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        // the adapter that created this holder, read by ViewHolderClickListener
        public final AttachmentAdapter adapter = AttachmentAdapter.this;

        public AttachmentViewHolder(View vi) {
            super(vi);
            view = vi;
            // The four icons are loaded once per holder rather than on each bind, because every
            // row uses the same drawables. The add, delete and cancel icons then each get a
            // ViewHolderClickListener built with this holder and the codes 0, 1 and 2.
            com.bumptech.glide.Glide.with(vi).load(R.drawable.ic_completion_certificate_add).into((ImageView) view.findViewById(ResourceIds.imgAddDocument));
            com.bumptech.glide.Glide.with(view).load(R.drawable.ic_completion_certificate_success_upload).into((ImageView) view.findViewById(ResourceIds.imgSuccessUpload));
            com.bumptech.glide.Glide.with(view).load(R.drawable.ic_completion_certificate_cancel_upload).into((ImageView) view.findViewById(ResourceIds.imgCancelUpload));
            com.bumptech.glide.Glide.with(view).load(R.drawable.ic_completion_certificate_delete_doc).into((ImageView) view.findViewById(ResourceIds.imgDeleteDocument));
            ((ImageView) view.findViewById(ResourceIds.imgAddDocument)).setOnClickListener(new ViewHolderClickListener( 0, this));
            ((ImageView) view.findViewById(ResourceIds.imgDeleteDocument)).setOnClickListener(new ViewHolderClickListener( 1, this));
            ((ImageView) view.findViewById(ResourceIds.imgCancelUpload)).setOnClickListener(new ViewHolderClickListener( 2, this));
        }
    }
}
