/*
 * On a tap, passes the row index captured at construction to the country adapter's click callback.
 */
package app.ui.adapter;

import android.view.View;

public final class IndexClickListener3 implements View.OnClickListener {
    public final CountryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.getOnClickItem().invoke(Integer.valueOf(this.position));
    }

    public IndexClickListener3(CountryAdapter countryAdapter, int i) {
        this.adapter = countryAdapter;
        this.position = i;
    }
}
