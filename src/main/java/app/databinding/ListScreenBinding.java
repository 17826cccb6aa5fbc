/*
 * Declares the binding type for a list screen layout. It is an abstract ViewDataBinding whose
 * constructor receives the screen's views, such as two RecyclerView lists, header texts, search
 * and filter buttons and footer layouts. It defines no model variable and no inflate method, so
 * the binding logic must come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class ListScreenBinding extends ViewDataBinding {
  public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allNotificationsListview, MyTextViewRegular applicationSection,
      MyTextViewRegular applicationTypeSubtitle, MyTextViewRegular bannerSubtitle,
      MyTextViewRegular bannerText, MyTextViewRegular badgeCount,
      MyTextViewRegular bookmarkSaveProfileNote, ImageView btnBack, ImageView btnSearchFilter,
      ImageView btnSearchLeft, ImageView btnSearchRight, MyTextViewBold candidatesHeaderText,
      RecyclerView candidatesList, NestedScrollView childNestedScroll,
      MyTextViewBold committeeHeaderText, MyTextViewRegular committeeNameSubtitle,
      LinearLayout contentFilter, LinearLayout contentHeader, ImageView downloadsServiceRequest,
      LinearLayout downloadsSpinnerLay, MyTextViewBold employerCompaniesHeaderText,
      MyTextViewBold engineerCompaniesHeaderText,
      MyTextViewRegular engineerCompanyNameSubtitle, LinearLayout footerNotification,
      LinearLayout footerRoot, ImageView imgWatermarkNotification, MyTextViewRegular infringements,
      ImageView ivClose, LinearLayout llCampareRoot, MyTextViewRegular permissionsFiles) {
    // Only the binding component, root view and local field count reach the base class. None of
    // the view arguments is stored in a field, so callers cannot reach those views through this
    // type.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
