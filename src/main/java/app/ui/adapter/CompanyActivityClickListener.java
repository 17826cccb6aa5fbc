/*
 * Forwards a tap on a company activity row to the adapter's onClickItem callback, passing the
 * position fixed when the row was bound.
 */
package app.ui.adapter;

import android.view.View;

public final class CompanyActivityClickListener implements View.OnClickListener {
    public final CompanyActivityAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onClickItem.invoke(this.position);
    }

    public CompanyActivityClickListener(CompanyActivityAdapter companyActivityAdapter, int i) {
        this.adapter = companyActivityAdapter;
        this.position = i;
    }
}
