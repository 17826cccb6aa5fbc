package app.places;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quasarex.R;

import d4.n.d.p0;

import java.util.ArrayList;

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
     * Only bit 2 of mask is read. When it is set, the fragment always goes on the back stack. Null
     * is passed for the view, so this path never adds a shared element.
     */
    public static void showFragment$default(FragmentSwitcher fragmentSwitcher, Fragment fragment, boolean addToBackStack, androidx.fragment.app.FragmentManager manager, View view, int mask) {
        int viewMask = mask & 8;
        fragmentSwitcher.showFragment(fragment, (mask & 2) != 0 ? true : addToBackStack, manager, null);
    }

    public final void showFragment(Fragment fragment, boolean addToBackStack, androidx.fragment.app.FragmentManager manager, View view) {
        int containerId;
        p3.y.c.j.g(manager, "manager");
        // A null fragment makes the call do nothing, and no transaction is begun.
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = new d4.n.d.a(manager);
            p3.y.c.j.c(transaction, "manager.beginTransaction()");
            if (view != null) {
                String idStr = "";
                Log.d("TransitionName", "" + d4.h.m.p.B(view));
                String transitionName = view.getTransitionName();
                if (transitionName != null) {
                    idStr = transitionName;
                }
                p0.r();
                // A view without a transition name throws here, so both recorded names end up as
                // the same transition name.
                String transitionName2 = view.getTransitionName();
                if (transitionName2 == null) {
                    throw new IllegalArgumentException("Unique transitionNames are required for all sharedElements");
                }
                // The source and target name lists are created together on first use. Later
                // additions reject a name that is already present in either list.
                if (transaction.n_3 == null) {
                    transaction.n_3 = new ArrayList<>();
                    transaction.o = new ArrayList<>();
                } else {
                    if (transaction.o.contains(idStr)) {
                        throw new IllegalArgumentException("A shared element with the target name '" + idStr + "' has already been added to the transaction.");
                    }
                    if (transaction.n_3.contains(transitionName2)) {
                        throw new IllegalArgumentException("A shared element with the source name '" + transitionName2 + "' has already been added to the transaction.");
                    }
                }
                transaction.n_3.add(transitionName2);
                transaction.o.add(idStr);
            }
            // Only mode "add" takes the first branch; any other mode takes the second.
            if (p3.c0.i.g(mode, "add", true)) {
                containerId = R.id.frameContainer;
                transaction.b(containerId, fragment);
            } else {
                containerId = R.id.frameContainer;
                transaction.h(containerId, fragment, null, 2);
            }
            // Adding to the back stack throws IllegalStateException when the transaction does not
            // allow it.
            if (addToBackStack) {
                if (transaction.h_2) {
                    transaction.g = true;
                    transaction.i = null;
                } else {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
            }
            transaction.d();
        }
    }

    public FragmentSwitcher(Activity activity, String addOrReplace, int mask) {
        // When bit 2 of mask is set, the mode becomes "add".
        this(activity, (mask & 2) != 0 ? "add" : null);
    }
}
