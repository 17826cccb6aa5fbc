/*
 * Declares the view holder for the driver details row. It keeps final references to a root
 * LinearLayout, to five title and value text pairs (license number, mobile, driver name,
 * nationality and license issued) and to the model currently shown. A concrete subclass passes the
 * views in through the constructor and implements setDriverInfo to write the model into the value
 * texts. inflate builds that subclass from the row_permit_license_driver_full_info layout, using
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.DriverInformationModel;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class DriverInfoBaseBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final MyTextViewRegular licenseNoTitle;

  public final MyTextViewRegular licenseNoText;

  public final MyTextViewRegular mobileTitle;

  public final MyTextViewRegular mobileText;

  public final MyTextViewRegular driverNameTitle;

  public final MyTextViewRegular driverNameText;

  public final MyTextViewRegular nationalityTitle;

  public final MyTextViewRegular nationalityText;

  public final MyTextViewRegular licenseIssuedTitle;

  public final MyTextViewRegular licenseIssuedText;

  /**
   * Public and mutable. The subclass reads it on each bind pass, so assigning it directly skips
   * the dirty flag and the rebind request that setDriverInfo makes.
   */
  public DriverInformationModel mDriverInfo;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. Each view argument is stored as given,
   * so a subclass must pass the views in this parameter order or the fields point at the wrong
   * TextViews.
   */
  public DriverInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, MyTextViewRegular licenseNoTitle, MyTextViewRegular licenseNoText,
      MyTextViewRegular mobileTitle, MyTextViewRegular mobileText,
      MyTextViewRegular driverNameTitle, MyTextViewRegular driverNameText,
      MyTextViewRegular nationalityTitle, MyTextViewRegular nationalityText,
      MyTextViewRegular licenseIssuedTitle, MyTextViewRegular licenseIssuedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.licenseNoTitle = licenseNoTitle;
    this.licenseNoText = licenseNoText;
    this.mobileTitle = mobileTitle;
    this.mobileText = mobileText;
    this.driverNameTitle = driverNameTitle;
    this.driverNameText = driverNameText;
    this.nationalityTitle = nationalityTitle;
    this.nationalityText = nationalityText;
    this.licenseIssuedTitle = licenseIssuedTitle;
    this.licenseIssuedText = licenseIssuedText;
  }

  public abstract void setDriverInfo(DriverInformationModel driverInfo);

  public static DriverInfoBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated row to root. With false, root only
    // supplies layout parameters. The result is cast to this abstract type.
    return ViewDataBinding.<DriverInfoBaseBinding>inflateInternal(inflater, R.layout.row_permit_license_driver_full_info, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
