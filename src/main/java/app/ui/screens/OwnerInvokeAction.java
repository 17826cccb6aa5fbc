/*
 * One-argument callback that refills a road-type list through the view model held by a
 * CategorySearchFunction. A non-empty search text lists the filtered road types with that text; an
 * empty one lists all road types with an empty query.
 */
package app.ui.screens;

public final class OwnerInvokeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final CategorySearchFunction searchFunction;

   public OwnerInvokeAction(CategorySearchFunction searchFunction) {
      super(1);
      this.searchFunction = searchFunction;
   }

   @Override
   public Object invoke(Object o) {
      // The fragment argument is only checked, not used; the view model comes from searchFunction.
      p3.y.c.j.g((RoadComplaintTypeFragment) o, "it");

      // Any exception while repopulating is swallowed, so a failed refresh leaves the list as it
      // was.
      try {
         if (this.searchFunction.getSearchFor().length() > 0) {
            RoadComplaintTypeFragment.populateRoadTypes(this.searchFunction.getViewModel(), this.searchFunction.getViewModel().filteredRoadTypes, this.searchFunction.getSearchFor());
         } else {
            RoadComplaintTypeFragment.populateRoadTypes(this.searchFunction.getViewModel(), this.searchFunction.getViewModel().roadTypes, "");
         }
      } catch (Exception e) {
      }

      return kotlin.Unit.INSTANCE;
   }
}
