/*
 * Observes Boolean LiveData values for ContactUsActivity. Kind 0: when the value is true and
 * SessionStore holds no contact data, it starts the shimmer and launches a ContactUsFetch in the
 * dashboard view model's scope. When the value is false it shows a connection error. Kind 1 hides
 * the shimmer once its flag turns true and ignores false.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.view.ContactUsActivity;

import com.quasarex.R;
import app.dialog.MessageDialogs;
import app.places.SessionStore;
import app.viewmodel.ContactUsFetch;
import app.viewmodel.DashboardActivityViewModel;

public final class ContactUsObserver<T>
implements Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object object) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            Boolean hasApiResponseArrived = (Boolean)object;
            if (hasApiResponseArrived) {
                ContactUsActivity.hideShimmer((ContactUsActivity)this.owner);
            }
            return;
        }
        // Unboxing a null Boolean here throws a NullPointerException. The same applies in the kind
        // 1 branch.
        Boolean isOn = (Boolean)object;
        if (isOn) {
            // Data already held in SessionStore skips both the shimmer and the fetch, so a
            // repeated true does not reload it.
            if (SessionStore.contactUsLiveData.getValue() == null) {
                ((ShimmerFrameLayout)((ContactUsActivity)this.owner).findCachedView(R.id.shimmerLayout)).startShimmer();
                // The fetch is given the activity's view model, its CompositeDisposable and the
                // application context, all read at this moment.
                ContactUsActivity activity = (ContactUsActivity)this.owner;
                DashboardActivityViewModel dashViewModel = activity.dashViewModel;
                io.reactivex.disposables.CompositeDisposable disposables = activity.disposables;
                Context context = activity.getApplicationContext();
                p3.a.a.a.g1.l.w0.i0(dashViewModel.scope, null, null, new ContactUsFetch(dashViewModel, context, disposables, null), 3, null);
            }
        } else {
            MessageDialogs.INSTANCE.showConnectionError((ContactUsActivity)this.owner, null);
        }
    }

    public ContactUsObserver(int n, Object object) {
        this.kind = n;
        this.owner = object;
    }
}
