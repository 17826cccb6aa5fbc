package app.places

import android.text.TextUtils
import android.util.Patterns
import java.util.regex.Pattern

/**
 * The input checks behind the live error labels (DebounceConsumer's types and the tel number
 * listeners). The patterns are the ones the forms' submit handlers check again (RegisterHandler,
 * RegisterClickHandler, ProfileActionListener), so a label hidden while typing stays hidden on
 * submit.
 */
class InputValidator {
    // Only ASCII letters and spaces; an empty string matches, so callers check emptiness first.
    private val namePattern: Pattern = Pattern.compile("^[a-zA-Z ]*$")
    // Eight or more characters with an upper and a lower case letter, a digit and a symbol.
    private val passwordPattern: Pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$")
    // Mobile and telephone numbers: exactly seven digits, the country code is kept apart.
    private val phonePattern: Pattern = Pattern.compile("^[0-9]{7}$")

    /** Type 1: the platform's EMAIL_ADDRESS pattern. */
    fun isValidEmail(email: String): Boolean =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Type 2: the password rule of the registration form. */
    fun isValidPassword(password: String): Boolean = passwordPattern.matcher(password).matches()

    /** Type 3: the mobile number. */
    fun isValidMobile(number: String): Boolean = phonePattern.matcher(number).matches()

    /** Type 5: the name. */
    fun isValidName(name: String): Boolean = namePattern.matcher(name).matches()

    /** The telephone number fields of the registration forms (same rule as the mobile number). */
    fun isValid(number: String): Boolean = phonePattern.matcher(number).matches()

    /** The telephone number field of the profile form, checked against the phone pattern. */
    fun validateRegEx(number: String): Boolean = phonePattern.matcher(number).matches()
}
