/*
 * Click handler for the list of road complaint categories. The clicked position picks a
 * ComplaintRoadCategoryModel from models. The owner's activity then starts RoadComplaintActivity
 * with the model's title and id plus an empty JSON object as extras.
 */
package app.ui.screens;

import com.quasarex.model.ComplaintRoadCategoryModel;
import com.quasarex.view.RoadComplaintActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.internals.AnkoInternals;

public final class RoadCategoryClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public RoadCategoryClickListener(RoadComplaintTypeFragment roadComplaintTypeFragment, ArrayList arrayList) {
        super(1);
        this.owner = roadComplaintTypeFragment;
        this.models = arrayList;
    }

    @Override
    public Unit invoke(Integer obj) {
        int intValue = ((Number) obj).intValue();
        // A position outside models throws IndexOutOfBoundsException, and a null entry fails the
        // check that follows.
        Object obj2 = this.models.get(intValue);
        Intrinsics.checkExpressionValueIsNotNull(obj2, "arrayModel[posClicked]");
        ComplaintRoadCategoryModel complaintRoadCategoryModel = (ComplaintRoadCategoryModel) obj2;
        androidx.appcompat.app.AppCompatActivity act = this.owner.activity;
        // A missing activity fails with an uninitialized-property exception before anything is
        // launched.
        if (act == null) {
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
        }
        String title = complaintRoadCategoryModel.getTitle();
        String id = complaintRoadCategoryModel.getId();
        Intrinsics.checkParameterIsNotNull(act, "act");
        // A null title or id fails these checks, so no activity starts for an incomplete model.
        Intrinsics.checkParameterIsNotNull(title, "strTitle");
        Intrinsics.checkParameterIsNotNull(id, "strId");
        Intrinsics.checkParameterIsNotNull("{}", "jsonString");
        AnkoInternals.internalStartActivity(act, RoadComplaintActivity.class,
                new Pair[]{new Pair("Title", title), new Pair("Id", id), new Pair("JsonInputs", "{}")});
        return Unit.INSTANCE;
    }

    public final RoadComplaintTypeFragment owner;
    public final ArrayList models;
}
