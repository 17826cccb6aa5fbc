package app.ui.screens

/**
 * The clear side of a PlaceSearchFragment's search: an emptied field drops the shown results and
 * that field's stored address (SearchTextHandler does this for it with an empty keyword).
 */
class ClearSearchHandler(val fragment: PlaceSearchFragment)
