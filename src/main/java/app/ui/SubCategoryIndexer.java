/*
 * Finds category boundaries in a sub-category list and stores them on the dashboard activity.
 * pendingIndex is the last position whose catId equals firstTabCode. firstIndex and lastIndex are
 * the first and last positions matching secondTabCode, and otherIndex is the final list position.
 * A code that never occurs yields -1; e.g. catIds T,T,R,R,R,O with codes T and R give 1, 2, 4 and
 * 5.
 */
package app.ui;

import android.util.Log;

import com.quasarex.model.NavDrawerSubCategoryModel;
import com.quasarex.view.DashboardActivity;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubCategoryIndexer extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<DashboardActivity>, Unit> {

    public final NavDrawerObserver2 holder;

    public final List subCategories;

    public SubCategoryIndexer(NavDrawerObserver2 holder, List subCategories) {
        super(1);
        this.holder = holder;
        this.subCategories = subCategories;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DashboardActivity> receiver) {
        // The async receiver is only null-checked; all reads and writes go through the holder's
        // activity.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        DashboardActivity activity = holder.activity;
        List<NavDrawerSubCategoryModel> list = subCategories;
        // The iterator starts at size and walks backwards, so the first match found is the last
        // one in the list.
        ListIterator<NavDrawerSubCategoryModel> listIterator = list.listIterator(list.size());
        int i = 0;
        while (true) {
            if (!listIterator.hasPrevious()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(listIterator.previous().getCatId(), holder.activity.firstTabCode)) {
                // After previous(), nextIndex() is the index of the element just returned, which
                // is the match position.
                i = listIterator.nextIndex();
                break;
            }
        }
        activity.pendingIndex = i;
        DashboardActivity activity2 = holder.activity;
        List<NavDrawerSubCategoryModel> list2 = subCategories;
        int i2 = 0;
        // The forward scan counts the elements skipped, so i2 ends at the first match.
        Iterator<NavDrawerSubCategoryModel> it = list2.iterator();
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getCatId(), holder.activity.secondTabCode)) {
                break;
            } else {
                i2++;
            }
        }
        activity2.firstIndex = i2;
        DashboardActivity activity3 = holder.activity;
        List<NavDrawerSubCategoryModel> list3 = subCategories;
        ListIterator<NavDrawerSubCategoryModel> listIterator2 = list3.listIterator(list3.size());
        int i3 = 0;
        while (true) {
            if (!listIterator2.hasPrevious()) {
                i3 = -1;
                break;
            } else if (Intrinsics.areEqual(listIterator2.previous().getCatId(), holder.activity.secondTabCode)) {
                i3 = listIterator2.nextIndex();
                break;
            }
        }
        activity3.lastIndex = i3;
        // An empty list gives -1 here too, the same value the three searches return when nothing
        // matches.
        holder.activity.otherIndex = subCategories.size() - 1;
        Log.d("Indexes", "Transport: " + holder.activity.pendingIndex + " - Road: " + holder.activity.firstIndex + " Others: " + holder.activity.otherIndex);
        return Unit.INSTANCE;
    }

}
