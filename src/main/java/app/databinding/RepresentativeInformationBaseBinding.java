/*
 * Declares the view holder for the representative details row. It holds a root LinearLayout, title
 * and value texts for the representative's name and nationality, and the model currently shown. A
 * subclass passes in the views and implements setRepresentativeInformation to write the model into
 * the value texts. inflate builds the subclass from the
 * row_permit_license_representative_full_info layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.RepresentativeInformationModel;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class RepresentativeInformationBaseBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final MyTextViewRegular repNameTitle;

  public final MyTextViewRegular repNameText;

  public final MyTextViewRegular nationalityTitle;

  public final MyTextViewRegular nationalityText;

  /**
   * The subclass reads this on each bind pass. Setting it directly skips the dirty flag and the
   * rebind request that the setter makes.
   */
  public RepresentativeInformationModel mRepresentativeInfo;

  /**
   * The views are stored in parameter order, so a subclass that swaps two arguments swaps the
   * fields.
   */
  public RepresentativeInformationBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, MyTextViewRegular repNameTitle,
      MyTextViewRegular repNameText, MyTextViewRegular nationalityTitle,
      MyTextViewRegular nationalityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.repNameTitle = repNameTitle;
    this.repNameText = repNameText;
    this.nationalityTitle = nationalityTitle;
    this.nationalityText = nationalityText;
  }

  public abstract void setRepresentativeInformation(
      RepresentativeInformationModel representativeInfo);

  public static RepresentativeInformationBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RepresentativeInformationBaseBinding>inflateInternal(inflater, R.layout.row_permit_license_representative_full_info, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
