package app.places;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quasarex.R;

import java.util.ArrayList;
import kotlin.text.StringsKt;

/**
 * Adds or replaces fragments in the frame container, optionally with a shared element.
 */
public final class FragmentSwitcher {
    public final String mode;

    public FragmentSwitcher(Activity activity, String addOrReplace) {
        p3.y.c.j.g(activity, "act");
        p3.y.c.j.g(addOrReplace, "addOrReplace");
        mode = addOrReplace;
    }

    /**
     * Bits 2 and 8 of mask are read. When bit 2 is set, the fragment always goes on the back stack.
     * When bit 8 is set, null is passed for the view, so no shared element is added.
     */
    public static void showFragment$default(FragmentSwitcher fragmentSwitcher, Fragment fragment, boolean addToBackStack, androidx.fragment.app.FragmentManager manager, View view, int mask) {
        int viewMask = mask & 8;
        fragmentSwitcher.showFragment(fragment, (mask & 2) != 0 ? true : addToBackStack, manager, viewMask != 0 ? null : view);
    }

    public final void showFragment(Fragment fragment, boolean addToBackStack, androidx.fragment.app.FragmentManager manager, View view) {
        int containerId;
        p3.y.c.j.g(manager, "manager");
        // A null fragment makes the call do nothing, and no transaction is begun.
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            p3.y.c.j.c(transaction, "manager.beginTransaction()");
            if (view != null) {
                String idStr = "";
                Log.d("TransitionName", "" + androidx.core.view.ViewCompat.getTransitionName(view));
                String transitionName = view.getTransitionName();
                if (transitionName != null) {
                    idStr = transitionName;
                }
                // A view without a transition name throws here, so both recorded names end up as
                // the same transition name. A name already present in the transaction is rejected.
                transaction.addSharedElement(view, idStr);
            }
            // Only mode "add" takes the first branch; any other mode takes the second.
            if (StringsKt.equals(mode, "add", true)) {
                containerId = R.id.frameContainer;
                transaction.add(containerId, fragment);
            } else {
                containerId = R.id.frameContainer;
                transaction.replace(containerId, fragment);
            }
            // Adding to the back stack throws IllegalStateException when the transaction does not
            // allow it.
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }
    }

    public FragmentSwitcher(Activity activity, String addOrReplace, int mask) {
        // When bit 2 of mask is set, the mode becomes "add".
        this(activity, (mask & 2) != 0 ? "add" : addOrReplace);
    }
}
