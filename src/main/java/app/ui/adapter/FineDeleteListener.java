/*
 * Click listener for a fine row's delete icon. It passes the index captured when the row was bound
 * to the adapter's onClickDelete callback, which is looked up on each click.
 */
package app.ui.adapter;

import android.view.View;

public final class FineDeleteListener implements View.OnClickListener {
   public final FineAdapter2 adapter;
   public final int position;

   public FineDeleteListener(FineAdapter2 adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onClickDelete.invoke(this.position);
   }
}
