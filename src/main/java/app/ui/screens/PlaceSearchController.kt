package app.ui.screens

/**
 * The address search of a PlaceSearchFragment: SearchTextHandler sends the typed keyword for it,
 * and SearchResultObserver2 reports the matches back to it. fragment is the search screen whose
 * context, subscriptions and views the request uses.
 */
class PlaceSearchController(val fragment: PlaceSearchFragment)
