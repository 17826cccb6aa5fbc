/*
 * Declares the view holder for the vehicle details row. It holds a root LinearLayout, eighteen
 * numbered text views and the vehicle model currently shown. Which text shows which vehicle value
 * is not set here; the subclass that implements setVehicleInfo decides it. inflate builds that
 * subclass from the row_permit_license_vehicle_full_info layout with the default binding
 * component, so callers work only with this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.VehicleInformationModel;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class VehicleInformationBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final MyTextViewRegular textView1;

  public final MyTextViewRegular textView2;

  public final MyTextViewRegular textView3;

  public final MyTextViewRegular textView4;

  public final MyTextViewRegular textView5;

  public final MyTextViewRegular textView6;

  public final MyTextViewRegular textView7;

  public final MyTextViewRegular textView8;

  public final MyTextViewRegular textView9;

  public final MyTextViewRegular textView10;

  public final MyTextViewRegular textView11;

  public final MyTextViewRegular textView12;

  public final MyTextViewRegular textView13;

  public final MyTextViewRegular textView14;

  public final MyTextViewRegular textView15;

  public final MyTextViewRegular textView16;

  public final MyTextViewRegular textView17;

  public final MyTextViewRegular textView18;

  /**
   * The subclass reads this during a bind pass. Assigning it directly bypasses the setter.
   */
  public VehicleInformationModel mVehicleInfo;

  /**
   * The nineteen view arguments are stored as given. Argument order decides which numbered field
   * refers to which view, so a subclass that swaps two arguments swaps their fields.
   */
  public VehicleInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, MyTextViewRegular textView1, MyTextViewRegular textView2,
      MyTextViewRegular textView3, MyTextViewRegular textView4, MyTextViewRegular textView5,
      MyTextViewRegular textView6, MyTextViewRegular textView7, MyTextViewRegular textView8,
      MyTextViewRegular textView9, MyTextViewRegular textView10, MyTextViewRegular textView11,
      MyTextViewRegular textView12, MyTextViewRegular textView13, MyTextViewRegular textView14,
      MyTextViewRegular textView15, MyTextViewRegular textView16, MyTextViewRegular textView17,
      MyTextViewRegular textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  /**
   * The implementation stores the model and decides what each numbered text shows.
   */
  public abstract void setVehicleInfo(VehicleInformationModel vehicleInfo);

  public static VehicleInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<VehicleInformationBinding>inflateInternal(inflater, R.layout.row_permit_license_vehicle_full_info, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
