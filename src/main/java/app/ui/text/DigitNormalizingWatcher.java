/*
 * Rewrites an edit field's text after each change so that Arabic-Indic digits become ASCII 0–9,
 * then puts the cursor back near where it was.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.places.ScreenHelper;

import com.quasarex.view.customViews.MyEditTextRegular;

import kotlin.text.StringsKt;

public final class DigitNormalizingWatcher implements TextWatcher {
    public final MyEditTextRegular editText;

    public DigitNormalizingWatcher(MyEditTextRegular editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed before checking. When a rewrite happens, leading and trailing
        // whitespace is lost as well.
        final String input = s != null ? StringsKt.trim(s.toString()).toString() : null;

        boolean containsArabicDigits = false;
        // Matching ignores case, and the loop stops at the first entry in arabicDigits that is
        // found in the input.
        for (String arabicDigit : ScreenHelper.arabicDigits) {
            if (input != null && StringsKt.contains(input, arabicDigit, true)) {
                containsArabicDigits = true;
                break;
            }
        }

        if (containsArabicDigits) {
            // Replace Arabic-Indic digits with Western digits
            if (input != null) {
                final int selection = this.editText.getSelectionEnd();
                // setText runs this watcher again on the rewritten text. It only rewrites again if
                // some entry in arabicDigits is still present.
                this.editText.setText(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(input, "\u0660", "0", false), "\u0661", "1", false),
                        "\u0662", "2", false), "\u0663", "3", false), "\u0664", "4", false), "\u0665", "5",
                        false), "\u0666", "6", false), "\u0667", "7", false), "\u0668", "8", false),
                        "\u0669", "9", false));
                // The cursor is clamped because trimming can shorten the text. For example, an old
                // end of 5 with new text "12" gives a selection of 2.
                this.editText.setSelection(Math.max(0, Math.min(selection, this.editText.length())));
            }
        }
    }
}
