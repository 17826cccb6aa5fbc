package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.places.ScreenHelper;

import com.quasarex.view.customViews.MyEditTextRegular;

import p3.c0.i;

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
        // The input goes through i.S before both the check and the rewrite. The text written back
        // is that transformed form.
        final String input = s != null ? i.S(s.toString()).toString() : null;

        boolean containsArabicDigits = false;
        for (String arabicDigit : ScreenHelper.arabicDigits) {
            if (input != null && i.b(input, arabicDigit, true)) {
                containsArabicDigits = true;
                break;
            }
        }

        if (containsArabicDigits) {
            // Replace Arabic-Indic digits with Western digits
            if (input != null) {
                final int selection = this.editText.getSelectionEnd();
                // Calling setText here fires this watcher again. That loop stops only because the
                // rewritten text no longer matches, which holds only while every entry in
                // arabicDigits is among the ten characters replaced here.
                this.editText.setText(i.y(i.y(i.y(i.y(i.y(i.y(i.y(i.y(i.y(i.y(input, "\u0660", "0", false, 4), "\u0661", "1", false, 4),
                        "\u0662", "2", false, 4), "\u0663", "3", false, 4), "\u0664", "4", false, 4), "\u0665", "5",
                        false, 4), "\u0666", "6", false, 4), "\u0667", "7", false, 4), "\u0668", "8", false, 4),
                        "\u0669", "9", false, 4));
                this.editText.setSelection(Math.max(0, Math.min(selection, this.editText.length())));
            }
        }
    }
}
