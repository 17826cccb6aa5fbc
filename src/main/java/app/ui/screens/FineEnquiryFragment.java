/*
 * Builds a two-tab screen of fine search results for one map of search parameters. newInstance
 * stores the map in the arguments under "HashParams", and onCreateView reads it back, using an
 * empty map when it is absent. onCreateView then resets the static payment state on
 * FinePaymentActivity and creates a FineEnquiryFragment2 page and a TollgateFinesFragment page.
 * Both pages receive that map plus "API_CALL" set to TRUE, and a TabPagerAdapter shows them in the
 * view pager and tab layout. compositeDisposable is cleared when the view is destroyed and again
 * on detach.
 */
package app.ui.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quasarex.R;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.customViews.CustomTabLayout;

import app.ResourceIds;
import app.ui.adapter.TabPagerAdapter;
import app.viewmodel.FineEnquiryViewModel;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("SetTextI18n")
public final class FineEnquiryFragment extends Fragment {
    public static final FineEnquiryFragment NONE = null;
    /**
     * Search parameters shared by both tabs. onCreateView always assigns it, falling back to an
     * empty map when there are no arguments or no "HashParams" entry, so the null checks below
     * only matter before that assignment.
     */
    public HashMap<String, String> hashParams;
    /**
     * Root view inflated in onCreateView; every later lookup of the pager and tab layout goes
     * through it.
     */
    public View vi;
    /**
     * Cleared, not disposed, in both onDestroyView and onDetach, so the container can still accept
     * subscriptions if the fragment gets a new view later.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    static {
        new ArrayList<>();
    }

    /**
     * Listener with an empty body. Attaching it makes the root view clickable, so taps on blank
     * areas are consumed by this screen instead of passing to views underneath.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final NoOpClickListener instance = new NoOpClickListener();

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
        }
    }

    /** A fine enquiry results screen for the given search parameters (kept under "HashParams"). */
    public static FineEnquiryFragment newInstance(HashMap<String, String> hashParams) {
        FineEnquiryFragment fragment = new FineEnquiryFragment();
        // bundleOf stores the HashMap as a Serializable, which is why onCreateView reads it back
        // with getSerializable.
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("HashParams", hashParams)));
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        p3.y.c.j.g(context, "context");
        super.onAttach(context);
        Activity activity = (Activity) context;
        // Scoped to this fragment through ViewModelProviders.of(this), so the same instance is
        // returned while the fragment lives.
        androidx.lifecycle.ViewModel model = androidx.lifecycle.ViewModelProviders.of(this).get(FineEnquiryViewModel.class);
        p3.y.c.j.c(model, "ViewModelProviders.of(th\u2026iryViewModel::class.java)");
        FineEnquiryViewModel viewModel = (FineEnquiryViewModel) model;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p3.y.c.j.g(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_fine_enquiry_list, container, false);
        view.setOnClickListener(NoOpClickListener.instance);
        p3.y.c.j.c(view, "view");
        this.vi = view;
        Bundle bundle = getArguments();
        HashMap map = (HashMap) (bundle != null ? bundle.getSerializable("HashParams") : null);
        this.hashParams = map == null ? new HashMap<>() : map;
        FinePaymentActivity.Companion finePayment = FinePaymentActivity.Companion;
        // Resets the payment state held statically on FinePaymentActivity before the tabs are
        // built, so each opening of this screen starts with paymentStarted false and an empty
        // savedFines.
        FinePaymentActivity.paymentStarted = false;
        FinePaymentActivity.Companion finePayment2 = FinePaymentActivity.Companion;
        FinePaymentActivity.savedFines.clear();
        androidx.fragment.app.FragmentManager fm = getChildFragmentManager();
        p3.y.c.j.c(fm, "childFragmentManager");
        TabPagerAdapter adapter = new TabPagerAdapter(fm);
        HashMap<String, String> hashParams = this.hashParams;
        if (hashParams == null) {
            p3.y.c.j.m("hashParams");
            throw null;
        }
        p3.y.c.j.g(hashParams, "hashParams");
        Fragment fragment1 = new FineEnquiryFragment2();
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        // Both tabs get the same map object, not separate copies, plus API_CALL set to TRUE.
        pairs[0] = new kotlin.Pair<>("HashParams", hashParams);
        Boolean boolValue = Boolean.TRUE;
        pairs[1] = new kotlin.Pair<>("API_CALL", boolValue);
        fragment1.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
        String string = getString(R.string.transport_fines);
        p3.y.c.j.c(string, "getString(R.string.transport_fines)");
        adapter.addFragment(fragment1, string);
        HashMap<String, String> hashParams2 = this.hashParams;
        if (hashParams2 == null) {
            p3.y.c.j.m("hashParams");
            throw null;
        }
        p3.y.c.j.g(hashParams2, "hashParams");
        Fragment fragment2 = new TollgateFinesFragment();
        kotlin.Pair[] pairs2 = new kotlin.Pair[2];
        pairs2[0] = new kotlin.Pair<>("HashParams", hashParams2);
        Boolean boolValue2 = Boolean.TRUE;
        pairs2[1] = new kotlin.Pair<>("API_CALL", boolValue2);
        fragment2.setArguments(androidx.core.os.BundleKt.bundleOf(pairs2));
        String string2 = getString(R.string.tollgate_fines);
        p3.y.c.j.c(string2, "getString(R.string.tollgate_fines)");
        adapter.addFragment(fragment2, string2);
        View rootView = this.vi;
        if (rootView == null) {
            p3.y.c.j.m("vi");
            throw null;
        }
        ViewPager viewPager = (ViewPager) rootView.findViewById(ResourceIds.viewPager);
        p3.y.c.j.c(viewPager, "vi.viewPager");
        // The adapter was built on getChildFragmentManager(), so the tab pages are nested in this
        // fragment and follow its lifecycle.
        viewPager.setAdapter(adapter);
        View rootView2 = this.vi;
        if (rootView2 == null) {
            p3.y.c.j.m("vi");
            throw null;
        }
        ViewPager viewPager2 = (ViewPager) rootView2.findViewById(ResourceIds.viewPager);
        p3.y.c.j.c(viewPager2, "vi.viewPager");
        // A limit of 2 covers both pages, so neither tab fragment is torn down while the other one
        // is shown.
        viewPager2.setOffscreenPageLimit(2);
        View rootView3 = this.vi;
        if (rootView3 == null) {
            p3.y.c.j.m("vi");
            throw null;
        }
        TabLayout tabLayout = (CustomTabLayout) rootView3.findViewById(ResourceIds.tabLayout);
        View rootView4 = this.vi;
        if (rootView4 == null) {
            p3.y.c.j.m("vi");
            throw null;
        }
        // Binds the tab strip to the pager, so the tabs follow the adapter's pages and the
        // selected tab stays in step with swiping.
        tabLayout.setupWithViewPager((ViewPager) rootView4.findViewById(ResourceIds.viewPager));
        View rootView5 = this.vi;
        if (rootView5 != null) {
            return rootView5;
        }
        p3.y.c.j.m("vi");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        compositeDisposable.clear();
        super.onDetach();
    }
}
