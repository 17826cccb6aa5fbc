/*
 * Function1 that keeps at most one of the trip detail screen's three expansion panels open. Given
 * the panel that should stay, it collapses each of the other two. Panels are matched by view id
 * and are looked up again from the fragment's root view on every call.
 */
package app.ui.screens;

import app.ResourceIds;
import com.github.florent37.expansionpanel.ExpansionLayout;

public final class ExpansionLayoutCollapser extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ExpansionLayout, kotlin.Unit> {
   public final TripDetailFragment owner;

   public ExpansionLayoutCollapser(TripDetailFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public kotlin.Unit invoke(ExpansionLayout layout) {
      this.collapseOthers((ExpansionLayout)layout);
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Each panel is checked separately in a fixed order (1, 2, 3). The one whose id equals
    * expansionLayoutToStay's id is left untouched, whether it is open or closed.
    */
   public final void collapseOthers(ExpansionLayout expansionLayoutToStay) {
      p3.y.c.j.g(expansionLayoutToStay, "expansionLayoutToStay");
      ExpansionLayout cardTollNo = (ExpansionLayout)TripDetailFragment.getRootViewOf(this.owner).findViewById(ResourceIds.expansionLayout1);
      p3.y.c.j.c(cardTollNo, "vi.expansionLayout1");
      // Panels are compared by id, not by object identity. A layout passed in that is none of the
      // three matches nothing, so all three collapse.
      if (cardTollNo.getId() != expansionLayoutToStay.getId()) {
         ((ExpansionLayout)TripDetailFragment.getRootViewOf(this.owner).findViewById(ResourceIds.expansionLayout1)).collapse(true);
      }

      ExpansionLayout cardVehicleNumber = (ExpansionLayout)TripDetailFragment.getRootViewOf(this.owner).findViewById(ResourceIds.expansionLayout2);
      p3.y.c.j.c(cardVehicleNumber, "vi.expansionLayout2");
      if (cardVehicleNumber.getId() != expansionLayoutToStay.getId()) {
         ((ExpansionLayout)TripDetailFragment.getRootViewOf(this.owner).findViewById(ResourceIds.expansionLayout2)).collapse(true);
      }

      ExpansionLayout expansionLayoutTransactionDate = (ExpansionLayout)TripDetailFragment.getRootViewOf(this.owner).findViewById(ResourceIds.expansionLayout3);
      p3.y.c.j.c(expansionLayoutTransactionDate, "vi.expansionLayout3");
      if (expansionLayoutTransactionDate.getId() != expansionLayoutToStay.getId()) {
         ((ExpansionLayout)TripDetailFragment.getRootViewOf(this.owner).findViewById(ResourceIds.expansionLayout3)).collapse(true);
      }

   }
}
