/*
 * LiveData observer for road categories: each non-null, non-empty list replaces the fragment's
 * roadTypes and is shown through populateRoadTypes with an empty query.
 */
package app.ui.screens;

import com.quasarex.model.ComplaintRoadCategoryModel;

import java.util.ArrayList;
import java.util.List;

public final class RoadTypesObserver<T> implements androidx.lifecycle.Observer<List<ComplaintRoadCategoryModel>> {
    public final RoadComplaintTypeFragment fragment;

    public RoadTypesObserver(RoadComplaintTypeFragment roadComplaintTypeFragment) {
        this.fragment = roadComplaintTypeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<ComplaintRoadCategoryModel> list) {
        ArrayList<ComplaintRoadCategoryModel> arrayList = (ArrayList) list;
        // Null or empty updates are ignored, so the grid and roadTypes keep their previous
        // contents.
        if (arrayList != null && (!arrayList.isEmpty())) {
            RoadComplaintTypeFragment roadComplaintTypeFragment = this.fragment;
            RoadComplaintTypeFragment.populateRoadTypes(roadComplaintTypeFragment, roadComplaintTypeFragment.roadTypes = arrayList, "");
        }
    }
}
