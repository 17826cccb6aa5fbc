// Small stand-in for the Places SDK for Android (com.google.android.libraries.places), written
// for this project.
package com.google.android.libraries.places.widget;

import android.app.Activity;

/** The autocomplete screen; the app only reads its error result code. */
public class AutocompleteActivity extends Activity {

    /** Result code of a failed search; Autocomplete.getStatusFromIntent tells why. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;
}
