/*
 * Reports a tapped complaint row by invoking ComplaintAdapter's onItemClick with the index fixed
 * when the row was bound.
 */
package app.ui.adapter;

import android.view.View;

public final class TaxiTypeClickListener implements View.OnClickListener {
    public final ComplaintAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(Integer.valueOf(this.position));
    }

    public TaxiTypeClickListener(ComplaintAdapter complaintAdapter, int i) {
        this.adapter = complaintAdapter;
        this.position = i;
    }
}
