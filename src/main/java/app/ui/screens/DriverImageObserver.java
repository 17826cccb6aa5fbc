/*
 * Shows the driver's photo on the trip detail screen whenever the observed byte array changes.
 * Non-null bytes are loaded through Glide and center-cropped, with the profile placeholder used
 * while loading and on error; null loads the placeholder itself. Both paths look up imgDriver on
 * the fragment's root view, so the observer must only fire while that view exists.
 */
package app.ui.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ResourceIds;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quasarex.R;

import app.ui.util.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DriverImageObserver<T> implements Observer<byte[]> {
    public final TripDetailFragment host;

    @Override
    public final void onChanged(byte[] bArr) {
        // Logs the array reference, not its contents.
        Log.d("DriverImage", "" + bArr);
        if (bArr != null) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(TripDetailFragment.getRootViewOf(this.host));
            com.bumptech.glide.request.RequestOptions baseOptions = new com.bumptech.glide.request.RequestOptions();
            if (baseOptions != null) {
                com.bumptech.glide.request.RequestOptions options = baseOptions.centerCrop()
                        .placeholder(R.drawable.ic_sidemenu_profile_placeholder).error(R.drawable.ic_sidemenu_profile_placeholder);
                Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions().centerC\u2026menu_profile_placeholder)");
                // Applied to the request manager as defaults before load, so the following load
                // picks up centerCrop and the placeholders.
                requestManager.applyDefaultRequestOptions(options);
                requestManager.load(bArr).into((RoundedImageView) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.imgDriver));
            } else {
                throw null;
            }
        } else {
            com.bumptech.glide.Glide.with(TripDetailFragment.getRootViewOf(this.host)).load(R.drawable.ic_sidemenu_profile_placeholder)
                    .into((RoundedImageView) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.imgDriver));
        }

    }

    public DriverImageObserver(TripDetailFragment tripDetailViewInfoFragment2) {
        this.host = tripDetailViewInfoFragment2;
    }
}
