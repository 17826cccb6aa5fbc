/*
 * Removes one attachment picked on a PermitAddCompanyFragment: kind 0 the trade licence file, kind
 * 1 the contract file, kind 2 the passenger file. Each branch sets the fragment's file field to
 * null, empties the matching path text and hides the matching delete icon. All lookups go through
 * the view returned by access$getVi$p, so that view must exist when the click arrives.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.quasarex.R;
import app.ui.screens.PermitAddCompanyFragment;

public final class AttachmentRemoveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object object = this.target;
        // Kinds 0 and 1 return inside the switch. Kind 2 breaks out to the passenger steps below.
        // Any other kind throws a NullPointerException.
        switch (this.kind) {
            case 0: {
                PermitAddCompanyFragment permitAddCompanyFragment = (PermitAddCompanyFragment)object;
                permitAddCompanyFragment.tradeLicenseFile = null;
                TextView textView = (TextView)PermitAddCompanyFragment.access$getVi$p(permitAddCompanyFragment).findViewById(R.id.txtAttachmentPathHireTradeLicense);
                textView.setText("");
                // The clicked view parameter is reused to hold the delete icon, so the original
                // view is no longer available after this line.
                view = ((View)PermitAddCompanyFragment.access$getVi$p((PermitAddCompanyFragment)this.target).findViewById(R.id.imgDeleteDocHireTradeLicense));
                // 8 is View.GONE, so the hidden icon also takes no layout space.
                view.setVisibility(8);
                return;
            }
            case 1: {
                PermitAddCompanyFragment permitAddCompanyFragment = (PermitAddCompanyFragment)object;
                permitAddCompanyFragment.contractFile = null;
                TextView textView = (TextView)PermitAddCompanyFragment.access$getVi$p(permitAddCompanyFragment).findViewById(R.id.txtAttachmentPathContract);
                textView.setText("");
                view = ((View)PermitAddCompanyFragment.access$getVi$p((PermitAddCompanyFragment)this.target).findViewById(R.id.imgDeleteDocContract));
                view.setVisibility(8);
                return;
            }
            case 2:
                break;
            default:
                throw null;
        }
        // Passenger case: the same three steps as above, using passengerFile and its own path text
        // and icon.
        PermitAddCompanyFragment permitAddCompanyFragment = (PermitAddCompanyFragment)object;
        permitAddCompanyFragment.passengerFile = null;
        TextView textView = (TextView)PermitAddCompanyFragment.access$getVi$p(permitAddCompanyFragment).findViewById(R.id.txtAttachmentPathPassenger);
        textView.setText("");
        view = ((View)PermitAddCompanyFragment.access$getVi$p((PermitAddCompanyFragment)this.target).findViewById(R.id.imgDeleteDocPassenger));
        view.setVisibility(8);
    }

    public AttachmentRemoveClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
