/*
 * LiveData observer for a TripHistoryFragment, with the kind choosing the reaction to an incoming
 * String. Kind 0 logs the message and puts the list into its empty state: it stops the swipe
 * refresh, shows the empty title, clears routeHistory and refreshes the adapter, then closes the
 * shared progress dialog. Kinds 1 and 2 behave the same way as each other: they close the progress
 * dialog and show the message in a general error dialog on the fragment's act. Any other kind
 * throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.screens.TripHistoryFragment;

import com.quasarex.view.customViews.MyTextViewBold;

import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRefreshObserver<T> implements Observer<T> {
   public final int kind;
   public final Object target;

   public HistoryRefreshObserver(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onChanged(T t) {
      int i = this.kind;
      if (i != 0) {
         if (i != 1) {
            if (i == 2) {
               String str = (String) t;
               // If dismiss throws, the exception is swallowed and the static field is still
               // cleared.
               try {
                  Dialog dialog = ProgressDialogs.progressDialog;
                  if (dialog != null) {
                      dialog.dismiss();
                  }
                  ProgressDialogs.progressDialog = null;
               } catch (Exception unused) {
                   ProgressDialogs.progressDialog = null;
               }
               MessageDialogs messageDialogs = MessageDialogs.instance;
               androidx.appcompat.app.AppCompatActivity act = ((TripHistoryFragment) this.target).act;
               // act must be set before an update arrives. If it is null, the progress dialog has
               // already been closed and the call fails with UninitializedPropertyAccessException.
               if (act != null) {
                  // A null message throws IllegalStateException here, after the progress dialog
                  // has already been closed.
                  Intrinsics.checkExpressionValueIsNotNull(str, "it");
                  messageDialogs.showGeneralError(act, str);
                  return;
               }
               Intrinsics.throwUninitializedPropertyAccessException("act");
               throw null;
            }
            throw null;
         } else {
            String str2 = (String) t;
            try {
               Dialog dialog2 = ProgressDialogs.progressDialog;
               if (dialog2 != null) {
                   dialog2.dismiss();
               }
               ProgressDialogs.progressDialog = null;
            } catch (Exception unused2) {
                ProgressDialogs.progressDialog = null;
            }
            MessageDialogs messageDialogs2 = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity act2 = ((TripHistoryFragment) this.target).act;
            if (act2 != null) {
               Intrinsics.checkExpressionValueIsNotNull(str2, "it");
               messageDialogs2.showGeneralError(act2, str2);
               return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
         }
      } else {
         String str3 = (String) t;
         Log.e(((TripHistoryFragment) this.target).logTag, "keepObserving: msg=> " + str3);
         View rootView = ((TripHistoryFragment) this.target).rootView;
         // rootView may be null when the fragment has no view; the refresh and empty-title steps
         // are then skipped rather than failing.
         if (rootView != null) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(ResourceIds.refreshView);
            if (refreshLayout != null) {
               refreshLayout.setRefreshing(false);
            }
         }
         View rootView2 = ((TripHistoryFragment) this.target).rootView;
         if (rootView2 != null) {
            MyTextViewBold emptyTitle = (MyTextViewBold) rootView2.findViewById(ResourceIds.txtEmptyTitle);
            if (emptyTitle != null) {
               ViewKt.setVisible(emptyTitle, true);
            }
         }
         ((TripHistoryFragment) this.target).routeHistory.clear();
          // routeHistory is cleared before notifyDataSetChanged, so the adapter redraws from an
          // already empty list and shows no rows.
          RecyclerView.Adapter adapter = ((TripHistoryFragment) this.target).historyAdapter;
          if (adapter != null) {
             if (adapter != null) {
                adapter.notifyDataSetChanged();
             } else {
                Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                throw null;
             }
          }
          // The progress dialog is closed last, once the empty state is already in place.
          try {
             Dialog dialog3 = ProgressDialogs.progressDialog;
             if (dialog3 != null) {
                 dialog3.dismiss();
             }
             ProgressDialogs.progressDialog = null;
          } catch (Exception unused3) {
              ProgressDialogs.progressDialog = null;
          }
       }
    }
}
