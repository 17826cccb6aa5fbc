/*
 * Declares the permission row binding: five value text views and five title text views kept as
 * final fields, the PermissionListModel to display, and an inflate method for the row layout. A
 * subclass implements setPermission to store the model and refresh the value views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.PermissionListModel;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class PermissionItemBinding extends ViewDataBinding {
  public final MyTextViewRegular creationDateText;

  public final MyTextViewRegular creationDateTitle;

  public final MyTextViewRegular expiryDateText;

  public final MyTextViewRegular expiryDateTitle;

  public final MyTextViewRegular permitNoText;

  public final MyTextViewRegular permitNoTitle;

  public final MyTextViewRegular requestNoText;

  public final MyTextViewRegular requestNoTitle;

  public final MyTextViewRegular statusText;

  public final MyTextViewRegular statusTitle;

  /**
   * The model last given to setPermission; it stays null until the first call.
   */
  public PermissionListModel mPermission;

  public PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextViewRegular txtCreationDateTitle, MyTextViewRegular txtCreatonDate,
      MyTextViewRegular txtExpiryDateTitle, MyTextViewRegular txtExpiryDate,
      MyTextViewRegular txtPermitNoTitle, MyTextViewRegular txtPermitNumber,
      MyTextViewRegular txtRequestNoTitle, MyTextViewRegular txtRequestNumber,
      MyTextViewRegular txtStatusTitle, MyTextViewRegular txtStatusValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters come in title and value pairs, title first, and each is stored under its new
    // field name.
    this.creationDateTitle = txtCreationDateTitle;
    this.creationDateText = txtCreatonDate;
    this.expiryDateTitle = txtExpiryDateTitle;
    this.expiryDateText = txtExpiryDate;
    this.permitNoTitle = txtPermitNoTitle;
    this.permitNoText = txtPermitNumber;
    this.requestNoTitle = txtRequestNoTitle;
    this.requestNoText = txtRequestNumber;
    this.statusTitle = txtStatusTitle;
    this.statusText = txtStatusValue;
  }

  public static PermissionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates the permission row layout with the default binding component and casts the result
    // to this type. attachToRoot follows the usual LayoutInflater rules.
    return (PermissionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_permission_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public abstract void setPermission(PermissionListModel permission);
}
