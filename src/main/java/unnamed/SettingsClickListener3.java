/*
 * Click handler on a SettingsActivity. Kind 0 opens the language change dialog only while the
 * locale is Arabic, and kind 1 only while it is not; in the other case a tap does nothing. Any
 * other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.places.LocaleUtils;
import com.quasarex.view.SettingsActivity;

public final class SettingsClickListener3 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public SettingsClickListener3(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      if (i != 0) {
         if (i == 1) {
            if (!LocaleUtils.INSTANCE.isArabicLocale()) {
               SettingsActivity.showLanguageChangeDialog((SettingsActivity) this.target);
               return;
            }
            return;
         }
         throw null;
      } else if (LocaleUtils.INSTANCE.isArabicLocale()) {
          SettingsActivity.showLanguageChangeDialog((SettingsActivity) this.target);
      }
   }
}
