/*
 * Fills three counters in the dashboard's navigation drawer from a UserRequests value each time
 * the observed data changes: total requests, payment count and pending requests, in that order.
 * Each count is written as a decimal string, and a null count clears its text view by setting null
 * text. A null UserRequests leaves all three views unchanged.
 */
package app.ui;

import com.google.android.material.navigation.NavigationView;
import com.quasarex.model.UserRequests;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import androidx.lifecycle.Observer;
import p3.y.c.j;
import kotlin.text.StringsKt;

public final class DashboardRequestCountObserver<T> implements Observer {
    public final DashboardActivity activity;

    public DashboardRequestCountObserver(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onChanged(Object o) {
        UserRequests userRequests = (UserRequests) o;
        if (userRequests != null) {
            // The drawer is looked up again for each counter rather than kept in a field. The
            // casts assume the layout holds a NavigationView that contains these text views.
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) ((NavigationView) this.activity.findViewById(ResourceIds.navigationDrawer)).findViewById(ResourceIds.txtNavDrawerMyRequests);
            j.c(myTextViewRegular, "navigationDrawer.txtNavDrawerMyRequests");
            // This is the shared null fallback. It is only reassigned in the last branch, so the
            // first two fallbacks still see null.
            CharSequence charSequence = null;
            Integer userTotalRequests = userRequests.getUserTotalRequests();
            CharSequence text;
            if (userTotalRequests != null) {
                // For example, a total of 12 becomes "12". Trimming cannot change a string built
                // from an int, because such a string holds no whitespace.
                text = StringsKt.trim(String.valueOf(userTotalRequests.intValue())).toString();
            } else {
                text = charSequence;
            }
            myTextViewRegular.setText(text);
            myTextViewRegular = (MyTextViewRegular) ((NavigationView) this.activity.findViewById(ResourceIds.navigationDrawer)).findViewById(ResourceIds.txtNavDrawerSolved);
            j.c(myTextViewRegular, "navigationDrawer.txtNavDrawerSolved");
            Integer myPaymentCount = userRequests.getMyPaymentCount();
            if (myPaymentCount != null) {
                text = StringsKt.trim(String.valueOf(myPaymentCount.intValue())).toString();
            } else {
                text = charSequence;
            }
            myTextViewRegular.setText(text);
            MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) ((NavigationView) this.activity.findViewById(ResourceIds.navigationDrawer)).findViewById(ResourceIds.txtNavDrawerPending);
            j.c(myTextViewRegular2, "navigationDrawer.txtNavDrawerPending");
            Integer userPendingRequests = userRequests.getUserPendingRequests();
            if (userPendingRequests != null) {
                charSequence = StringsKt.trim(String.valueOf(userPendingRequests.intValue())).toString();
            }
            myTextViewRegular2.setText(charSequence);
        }
    }
}
