package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * UI-thread step of CategorySearchFunction: shows the filtered road categories for the searched
 * text. The argument (the fragment handed back by uiThread) is ignored; the owner's fragment is
 * used.
 */
public final class CategorySearchResultFunction extends Lambda<Unit> implements Function1<RoadComplaintTypeFragment, Unit> {
  public final CategorySearchFunction owner;

  @Override
  public Unit invoke(RoadComplaintTypeFragment obj) {
    RoadComplaintTypeFragment fragment = this.owner.getViewModel();
    RoadComplaintTypeFragment.populateRoadTypes(fragment, fragment.filteredRoadTypes, this.owner.getSearchFor());
    return Unit.INSTANCE;
  }

  public CategorySearchResultFunction(CategorySearchFunction categorySearchFunction) {
    super(1);
    this.owner = categorySearchFunction;
  }
}
