package app.core.ui.screens

/**
 * The keys of the two content pages that one GetService request serves, chosen by the key it is
 * sent with.
 */
object ContentPages {
    fun terms(): String = "Terms"

    fun aboutUs(): String = "AboutUs"
}
