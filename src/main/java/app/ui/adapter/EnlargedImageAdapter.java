/*
 * Shows full-size images in a RecyclerView, one zoomable row per image, loaded with Glide. Two
 * lists feed it: images, used whenever it has any entries, and imagePaths, used only when images
 * is empty, because getItemCount and onBindViewHolder both choose the list the same way. URL
 * entries are trimmed and shown with a placeholder. Path entries are loaded as strings when they
 * start with http and as local files otherwise.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.jsibbold.zoomage.ZoomageView;
import com.quasarex.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class EnlargedImageAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Activity activity;
    @NotNull
    public ArrayList<String> images;
    @NotNull
    public ArrayList<String> imagePaths;

    @Override
    public int getItemCount() {
        // Example: if images is empty and imagePaths has 3 entries, there are 3 rows; if images
        // has 2 entries, there are 2 rows and imagePaths is not shown at all.
        ArrayList<String> temp = this.images.size() > 0 ? this.images : this.imagePaths;
        return temp.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        EnlargedImageAdapter.EnlargedImageHolder holder = (EnlargedImageAdapter.EnlargedImageHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View vi = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(vi, "holder.itemView");
        // The count follows images whenever images is not empty, so in that case this branch
        // covers every row, and the next branch runs only when images is empty.
        if (this.images.size() > position) {
            Object item = this.images.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "arrayImages[pos]");
            String imagePath = StringsKt.trim((String) item).toString();
            // Logs the trimmed value under a tag built from the row position.
            Log.d(UiHelper.concatInt("ArrayImage_", position), "" + imagePath);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(vi);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerInside();
            // Default options are set on this view's request manager before the load:
            // centred-inside scaling and a placeholder shown until the image arrives.
            requestManager.applyDefaultRequestOptions(options.placeholder(R.drawable.img_placeholder_rectangle));
            Intrinsics.checkExpressionValueIsNotNull(requestManager.load(imagePath).into((ZoomageView) vi.findViewById(ResourceIds.imgEnlarged)), "Glide.with(vi)\n         …    .into(vi.imgEnlarged)");
        } else if (this.imagePaths.size() > position) {
            Object item = this.imagePaths.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "arrayImageFilePaths[pos]");
            String filePath = (String) item;
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(vi);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerInside();
            requestManager.applyDefaultRequestOptions(options);
            // Remote paths are loaded as they are, local ones as files.
            Object source = !StringsKt.startsWith(filePath, "http", false) ? new File(filePath) : filePath;
            com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder.load(source);
            requestBuilder.into((ZoomageView) vi.findViewById(ResourceIds.imgEnlarged));
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new EnlargedImageAdapter.EnlargedImageHolder(UiHelper.inflateView(this.activity, R.layout.row_image_enlarged, parent, false, "LayoutInflater.from(act)…_enlarged, parent, false)"));
    }

    public EnlargedImageAdapter(@NotNull Activity act, @NotNull ArrayList<String> arrayImages, @NotNull ArrayList<String> arrayImageFilePaths) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(arrayImages, "arrayImages");
        Intrinsics.checkParameterIsNotNull(arrayImageFilePaths, "arrayImageFilePaths");
        this.activity = act;
        this.images = arrayImages;
        this.imagePaths = arrayImageFilePaths;
    }

    public static final class EnlargedImageHolder extends RecyclerView.ViewHolder {
        public EnlargedImageHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
