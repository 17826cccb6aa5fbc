/*
 * Declares the notification row binding: it exposes the row's root layout and text views as final
 * fields, holds the NotificationModel to display, and inflates the row layout. A subclass
 * implements setNotification to store the model and fill the views. Callers inflate, then call
 * setNotification, and the views change on the next binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.NotificationModel;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class NotificationItemBinding extends ViewDataBinding {
  public final MyTextViewBold dayNumberText;

  public final MyTextViewRegular descriptionText;

  public final MyTextViewRegular followUpIdText;

  public final MyTextViewBold headingText;

  public final MyTextViewRegular monthYearText;

  public final RelativeLayout rootLayout;

  public final MyTextViewRegular statusText;

  public final MyTextViewRegular timeText;

  public final MyTextViewRegular titleText;

  /**
   * The model last given to setNotification; it stays null until the first call.
   */
  public NotificationModel mNotification;

  public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout linDateTime, MyTextViewBold txtNotificationDay,
      MyTextViewRegular txtMessage, MyTextViewBold txtHeading,
      MyTextViewRegular txtNotificationMonthYear, MyTextViewRegular txtServiceIdTitle,
      MyTextViewRegular txtServiceNum, MyTextViewRegular txtStatusTitle,
      MyTextViewRegular txtStatusValue, MyTextViewRegular txtTime, MyTextViewRegular txtTitle,
      View viewSeparator1, View viewSeparatorDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored under new names: for example txtServiceNum becomes followUpIdText and
    // txtMessage becomes descriptionText. The separators, the date-time container and the title
    // labels are passed in but not kept.
    this.rootLayout = rootLayout;
    this.dayNumberText = txtNotificationDay;
    this.descriptionText = txtMessage;
    this.headingText = txtHeading;
    this.monthYearText = txtNotificationMonthYear;
    this.followUpIdText = txtServiceNum;
    this.statusText = txtStatusValue;
    this.timeText = txtTime;
    this.titleText = txtTitle;
  }

  public static NotificationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates the row layout through the data binding library with the default component and
    // casts the result to this type. attachToRoot follows the usual LayoutInflater rules.
    return (NotificationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_notification_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public abstract void setNotification(NotificationModel notification);
}
