/*
 * Kotlin two-argument callback that runs when a company activity row is toggled, receiving the row
 * position and its new selected state. It writes that state into the host fragment's
 * companyActivities list. It then shows, or hides and empties, the free-text field for the "other"
 * activity and mirrors that in the host's otherActivitySelected flag. Finally it redraws only that
 * row of rvCompanyActivity.
 */
package app.ui.screens;

import android.text.Editable;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import com.quasarex.model.CompanyActivityModel;
import com.quasarex.view.customViews.MyEditTextRegular;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ActivitySelectionHandler extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
  public final CompanyActivityObserver owner;

  @Override
  public Unit invoke(Integer obj, Boolean obj2) {
    int intValue = ((Number) obj).intValue();
    boolean booleanValue = ((Boolean) obj2).booleanValue();
    // The position indexes the host's companyActivities list directly, so it must lie within that
    // list's bounds; the model is updated before any view work happens.
    Object obj3 = this.owner.host.companyActivities.get(intValue);
    ((CompanyActivityModel) obj3).setSelected(booleanValue);
    String activityName = this.owner.host.companyActivities.get(intValue).getActivityName();
    if (activityName != null) {
      StringsKt.trim((CharSequence) activityName).toString();
    }
    // The activity id decides the branch below: comparing it with the host's otherActivityId is
    // what ties the "other" row to the free-text field.
    Integer activityId = this.owner.host.companyActivities.get(intValue).getActivityId();
    if (activityId != null) {
      int intValue2 = activityId.intValue();
      OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment = this.owner.host;
      // The free-text field is only shown while the "other" activity is selected
      if (intValue2 == otherEmiratesTradeLicenseFragment.otherActivityId && booleanValue) {
        MyEditTextRegular myEditTextRegular = (MyEditTextRegular) OtherEmiratesTradeLicenseFragment.rootViewOf(otherEmiratesTradeLicenseFragment).findViewById(ResourceIds.etOtherCompanyActivity);
        myEditTextRegular.setVisibility(0);
        this.owner.host.otherActivitySelected = true;
      } else {
        MyEditTextRegular myEditTextRegular2 = (MyEditTextRegular) OtherEmiratesTradeLicenseFragment.rootViewOf(otherEmiratesTradeLicenseFragment).findViewById(ResourceIds.etOtherCompanyActivity);
        myEditTextRegular2.setVisibility(8);
        Editable text = ((MyEditTextRegular) OtherEmiratesTradeLicenseFragment.rootViewOf(this.owner.host).findViewById(ResourceIds.etOtherCompanyActivity)).getText();
        if (text != null) {
          text.clear();
        }
        this.owner.host.otherActivitySelected = false;
      }
      RecyclerView recyclerView = (RecyclerView) OtherEmiratesTradeLicenseFragment.rootViewOf(this.owner.host).findViewById(ResourceIds.rvCompanyActivity);
      if (recyclerView != null) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
          // Only the toggled position is rebound, so that row picks up its new selected state
          // without the whole list being redrawn.
          adapter.notifyItemChanged(intValue);
        }
      }
    } else {
      // A row whose activity id is null ends in a NullPointerException, after its selected flag
      // has already been changed above.
      Intrinsics.throwNpe();
      throw null;
    }
    return Unit.INSTANCE;
  }

  public ActivitySelectionHandler(CompanyActivityObserver companyActivityObserver) {
    super(2);
    this.owner = companyActivityObserver;
  }
}
