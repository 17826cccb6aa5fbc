/*
 * Reports a tapped address row by invoking MobileCodeAdapter3's onItemClick with the index fixed
 * when the listener was created during bind.
 */
package app.ui.adapter;

import android.view.View;

public final class MobileCodeClickListener2 implements View.OnClickListener {
    public final MobileCodeAdapter3 adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(Integer.valueOf(this.position));
    }

    public MobileCodeClickListener2(MobileCodeAdapter3 mobileCodeAdapter3, int i) {
        this.adapter = mobileCodeAdapter3;
        this.position = i;
    }
}
