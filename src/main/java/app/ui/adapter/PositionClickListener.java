/*
 * Click listener for one NocCategoryAdapter row. On click it passes the position fixed at
 * construction to the adapter's onItemClick callback, which is read at click time.
 */
package app.ui.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
   public final NocCategoryAdapter adapter;
   public final int position;

   public PositionClickListener(NocCategoryAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onItemClick.invoke(this.position);
   }
}
