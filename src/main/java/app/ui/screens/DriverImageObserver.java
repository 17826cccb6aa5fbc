package app.ui.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ResourceIds;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quasarex.R;

import app.ui.util.UiHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the driver image bytes in imgDriver. Null bytes show the profile placeholder instead.
 */
public final class DriverImageObserver<T> implements Observer<byte[]> {
    public final TripDetailFragment host;

    @Override
    public final void onChanged(byte[] bArr) {
        // Concatenation logs the array reference, not its contents.
        Log.d("DriverImage", "" + bArr);
        if (bArr != null) {
            n.f.a.i requestManager = n.f.a.c.g(TripDetailFragment.getRootViewOf(this.host));
            n.f.a.r.a baseOptions = (n.f.a.r.e) UiHelper.buildConfig();
            if (baseOptions != null) {
                n.f.a.r.a options = ((n.f.a.r.e) ((n.f.a.r.e) baseOptions.v(n.f.a.n.o.b.k.c, new n.f.a.n.o.b.i()))
                        .o(R.drawable.ic_sidemenu_profile_placeholder)).i(R.drawable.ic_sidemenu_profile_placeholder);
                Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions().centerC\u2026menu_profile_placeholder)");
                // The same placeholder drawable is used on both branches, so a null image and a
                // loading image look alike.
                requestManager.i((n.f.a.r.e) options);
                requestManager.n(bArr).D((RoundedImageView) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.imgDriver));
            } else {
                // A null config ends here in NullPointerException, and no image is loaded.
                throw null;
            }
        } else {
            n.f.a.c.g(TripDetailFragment.getRootViewOf(this.host)).l(R.drawable.ic_sidemenu_profile_placeholder)
                    .D((RoundedImageView) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.imgDriver));
        }

    }

    public DriverImageObserver(TripDetailFragment tripDetailViewInfoFragment2) {
        this.host = tripDetailViewInfoFragment2;
    }
}
