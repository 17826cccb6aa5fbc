/*
 * Click handler that passes the position captured at construction to MobileCodeAdapter2's
 * onClickItem, so the reported index is the bind-time one, not one looked up at tap time.
 */
package app.ui.adapter;

import android.view.View;

public final class CompanyActivityItemClickListener implements View.OnClickListener {
    public final MobileCodeAdapter2 adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onClickItem.invoke(Integer.valueOf(this.position));
    }

    public CompanyActivityItemClickListener(MobileCodeAdapter2 mobileCodeAdapter2, int i) {
        this.adapter = mobileCodeAdapter2;
        this.position = i;
    }
}
