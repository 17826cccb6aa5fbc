/*
 * Observes String results for a TaxiBookingActivity, with the kind choosing the reaction. Kind 0
 * shows a rating success dialog for text that is non-blank after trimming. Kind 1 shows a general
 * error for any non-empty text. Kind 2 records a created job: it stores the job number on the
 * activity and in shared preferences, locks both map markers, saves the pickup position and calls
 * onJobCreated. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.places.PrefsHelper;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.TaxiBookingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TaxiBookingObserver<T> implements Observer<T> {
   public final int kind;
   public final Object target;

   public TaxiBookingObserver(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onChanged(T t) {
      boolean z;
      int i = this.kind;
      if (i != 0) {
         boolean z2 = false;
         if (i == 1) {
            String str = (String) t;
            // Unlike kind 0, this text is not trimmed, so a message of only spaces still closes
            // the dialog and is shown.
            if (str != null && str.length() > 0) {
                z2 = true;
            }
            if (z2) {
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                } catch (Exception unused) {
                    ProgressDialogs.progressDialog = null;
                }
                // For null or empty text nothing runs, and the progress dialog stays open.
                MessageDialogs.instance.showGeneralError((TaxiBookingActivity) this.target, str);
            }
         } else if (i == 2) {
            String str2 = (String) t;
            // Kind 2 closes the progress dialog before checking the job number, so even an empty
            // result ends the waiting state.
            try {
                Dialog dialog3 = ProgressDialogs.progressDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused3) {
                ProgressDialogs.progressDialog = null;
            }
            if (str2 != null && str2.length() > 0) {
               z2 = true;
            }
            if (z2) {
               TaxiBookingActivity taxiBookingActivity = (TaxiBookingActivity) this.target;
               // currentJobNo is set first, so it is already on the activity when onJobCreated
               // runs at the end.
               taxiBookingActivity.currentJobNo = str2;
               Marker sourceMarker = taxiBookingActivity.sourceMarker;
               if (sourceMarker != null) {
                  // Once a job exists, neither marker can be dragged; a null marker is simply
                  // skipped.
                  sourceMarker.setDraggable(false);
               }
               Marker destinationMarker = taxiBookingActivity.destinationMarker;
               if (destinationMarker != null) {
                  destinationMarker.setDraggable(false);
               }
               Intrinsics.checkParameterIsNotNull(str2, "jobNo");
               Intrinsics.checkParameterIsNotNull("CurJobNo", "key");
               Intrinsics.checkParameterIsNotNull(str2, "value");
               SharedPreferences sharedPreferences = PrefsHelper.prefs;
               // If PrefsHelper.prefs is unset, the job number is not persisted, yet the remaining
               // steps and onJobCreated still run.
               if (sharedPreferences != null) {
                   SharedPreferences.Editor edit = sharedPreferences.edit();
                   Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
                   edit.putString("CurJobNo", str2);
                   // apply commits asynchronously, so the value is readable at once but may reach
                   // disk later.
                   edit.apply();
               }
               LatLng latLng = taxiBookingActivity.sourceLatLng;
               if (latLng != null) {
                  Intrinsics.checkParameterIsNotNull(latLng, "sourceLatLng");
                  // Stored as "latitude,longitude" using Java's default double text; for example,
                  // 1.5 and 2.25 give "1.5,2.25".
                  String sb = latLng.latitude + "," + latLng.longitude;
                  Intrinsics.checkParameterIsNotNull("SourceLatLng", "key");
                  Intrinsics.checkParameterIsNotNull(sb, "value");
                  SharedPreferences sharedPreferences2 = PrefsHelper.prefs;
                  if (sharedPreferences2 != null) {
                      SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                      Intrinsics.checkExpressionValueIsNotNull(edit2, "editor");
                      edit2.putString("SourceLatLng", sb);
                      edit2.apply();
                  }
               }
               taxiBookingActivity.onJobCreated();
            }
         } else {
            throw null;
         }
      } else {
         String str3 = (String) t;
         if (str3 != null) {
             // Trimming first means a message of only whitespace is dropped, and the progress
             // dialog then stays open.
             if (StringsKt.trim(str3).toString().length() > 0) {
                 z = true;
             } else {
                 z = false;
             }
             if (z) {
                 try {
                     Dialog dialog2 = ProgressDialogs.progressDialog;
                     if (dialog2 != null) {
                         dialog2.dismiss();
                     }
                     ProgressDialogs.progressDialog = null;
                 } catch (Exception unused2) {
                     ProgressDialogs.progressDialog = null;
                 }
                 MessageDialogs.showRatingSuccess$default(MessageDialogs.instance, (TaxiBookingActivity) this.target, str3, null, 4);
             }
         }
      }
   }
}
