/*
 * When the observed category list arrives non-empty, hides the loading shimmer, binds a new
 * NocCategoryAdapter to the categories recycler view and replays its layout animation. A null or
 * empty list leaves the shimmer and any earlier adapter in place.
 */
package app.ui;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.view.NOCAndPermitLicenseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ResourceIds;
import app.ui.adapter.NocCategoryAdapter;
import androidx.lifecycle.Observer;
import p3.y.c.j;

public final class NocCategoriesObserver<T> implements Observer {
    public final NOCAndPermitLicenseActivity activity;

    public NocCategoriesObserver(NOCAndPermitLicenseActivity nOCAndPermitLicenseActivity) {
        this.activity = nOCAndPermitLicenseActivity;
    }

    @Override
    public void onChanged(Object o) {
        Collection collection = (List) o;
        if (collection != null && (true ^ collection.isEmpty())) {
            NOCAndPermitLicenseActivity.Companion.hideShimmer(this.activity);
            // The value is cast to ArrayList, so it must be one at run time. The same list object
            // goes to both the adapter and the click handler.
            ArrayList list = (ArrayList) collection;
            NocCategoryAdapter nocCategoryAdapter = new NocCategoryAdapter(this.activity, list, new NocCategoryClickHandler(this, list));
            AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvNocCategories);
            j.c(animatedRecyclerView, "rvNocCategories");
            // The layout animation is scheduled after the adapter is set, so it plays on the new
            // items.
            animatedRecyclerView.setAdapter(nocCategoryAdapter);
            ((AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvNocCategories)).scheduleLayoutAnimation();
        }
    }
}
