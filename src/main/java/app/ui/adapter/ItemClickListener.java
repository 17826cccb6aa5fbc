/*
 * Click listener for one VehicleTypeAdapter row. On click it passes the position fixed at
 * construction to the adapter's onClickItem callback, which is read at click time.
 */
package app.ui.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
   public final VehicleTypeAdapter adapter;
   public final int position;

   public ItemClickListener(VehicleTypeAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onClickItem.invoke(this.position);
   }
}
