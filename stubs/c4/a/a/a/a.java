package c4.a.a.a;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.core.view.ViewKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

/**
 * R8's name for a merged class of androidx helpers (databinding's TextViewBindingAdapter,
 * lifecycle's viewModelScope and ViewModelProviders, core-ktx's View.isVisible and bundleOf);
 * the code calls these statically. Each member hands on to the real androidx API.
 */
public final class a {
    private a() {
    }

    /** TextViewBindingAdapter.setText(TextView, CharSequence) */
    public static void s0(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** ViewModelKt.getViewModelScope(ViewModel) */
    public static CoroutineScope R(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** ViewKt.setVisible(View, boolean): view.isVisible = visible */
    public static void x0(View view, boolean visible) {
        ViewKt.setVisible(view, visible);
    }

    /** ViewModelProviders.of(Fragment) */
    public static ViewModelProvider b0(Fragment fragment) {
        return ViewModelProviders.of(fragment);
    }

    /** ViewModelProviders.of(FragmentActivity) */
    public static ViewModelProvider c0(FragmentActivity activity) {
        return ViewModelProviders.of(activity);
    }

    /** BundleKt.bundleOf(Pair...) */
    @SafeVarargs
    public static Bundle h(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
