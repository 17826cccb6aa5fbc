/*
 * Fragment that lists road complaint categories in a four-column grid and lets the user filter
 * them from a toolbar search box. onAttach captures the host activity, its toolbar and a
 * ComplaintListViewModel, so it must run before onCreateView. onCreateView inflates the layout,
 * wires the search streams, sets the header text, starts a category fetch when the view model has
 * none, and observes the loading and roadCategories LiveData. RoadTypesObserver passes each
 * non-empty list into roadTypes and populateRoadTypes, which rebuilds the adapter. All Rx
 * subscriptions share one CompositeDisposable, which is cleared on view destruction and on detach.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.places.ScreenHelper;
import app.places.ToolbarHelper;
import app.ui.adapter.ComplaintRoadCategoryAdapter;
import app.ui.util.UiHelper;
import app.viewmodel.ComplaintListViewModel;
import app.viewmodel.RoadCategoryFetchJob;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.ComplaintRoadCategoryModel;
import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.customViews.MyEditTextRegular;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class RoadComplaintTypeFragment extends Fragment {
    /**
     * Set in onAttach by casting the attach context; most methods here throw if it is still unset.
     */
    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * The host activity's toolbar, found in onAttach; it also holds the search bar, search field
     * and clear button used here.
     */
    public Toolbar toolbar;
    /**
     * Holds the search and clear subscriptions and is passed to the category fetch. It is cleared
     * rather than disposed, so it can take new subscriptions when the view is recreated.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Category list from the last non-empty load; the search menu opens the search bar only when
     * this list has entries.
     */
    public ArrayList<ComplaintRoadCategoryModel> roadTypes = new ArrayList<>();
    public ArrayList<ComplaintRoadCategoryModel> filteredRoadTypes = new ArrayList<>();
    public ComplaintListViewModel viewModel;
    /**
     * Root view inflated in onCreateView; it is not reset in onDestroyView.
     */
    public View vi;
    /**
     * Makes the grid's layout animation play only on the first populate, not on every later list.
     */
    public boolean firstLoad = true;
    public final String titleHtml = "<b><font color=\"#0098cd\">????</font></b>";

    /**
     * Static accessor that throws if onAttach has not yet found the toolbar.
     */
    public static final Toolbar getToolbar(RoadComplaintTypeFragment roadComplaintTypeFragment) {
        Toolbar toolbar = roadComplaintTypeFragment.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        p3.y.c.j.m("toolbar");
        throw null;
    }

    /**
     * Stops and hides the loading shimmer. Any failure, including vi not yet set, is caught, so
     * callers never see an exception from it.
     */
    public static final void hideShimmer(RoadComplaintTypeFragment roadComplaintTypeFragment) {
        try {
            View view = roadComplaintTypeFragment.vi;
            if (view != null) {
                ((ShimmerFrameLayout) view.findViewById(ResourceIds.shimmerLayout)).stopShimmer();
                View view2 = roadComplaintTypeFragment.vi;
                if (view2 != null) {
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view2.findViewById(ResourceIds.shimmerLayout);
                    p3.y.c.j.c(shimmerFrameLayout, "vi.shimmerLayout");
                    // 8 is View.GONE, so the shimmer takes no layout space once it is hidden.
                    shimmerFrameLayout.setVisibility(8);
                    return;
                }
                p3.y.c.j.m("vi");
                throw null;
            }
            p3.y.c.j.m("vi");
            throw null;
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the given category list in the grid for the given query string. Each call builds a new
     * ComplaintRoadCategoryAdapter whose RoadCategoryClickListener is bound to that same list. An
     * empty list also shows a not-found message that includes the query.
     */
    public static final void populateRoadTypes(RoadComplaintTypeFragment roadComplaintTypeFragment, ArrayList arrayList, String str) {
        ScreenHelper screenHelper = ScreenHelper.instance;
        androidx.appcompat.app.AppCompatActivity mVar = roadComplaintTypeFragment.activity;
        if (mVar != null) {
            View view = roadComplaintTypeFragment.vi;
            if (view != null) {
                // Hides any empty-state layout from an earlier call before the new list is shown.
                screenHelper.hideEmptyLayout(mVar, view);
                androidx.appcompat.app.AppCompatActivity mVar2 = roadComplaintTypeFragment.activity;
                if (mVar2 != null) {
                    ComplaintRoadCategoryAdapter complaintRoadCategoryAdapter = new ComplaintRoadCategoryAdapter(mVar2, arrayList, new RoadCategoryClickListener(roadComplaintTypeFragment, arrayList), str);
                    View view2 = roadComplaintTypeFragment.vi;
                    if (view2 != null) {
                        AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) view2.findViewById(ResourceIds.rvRoadComplaintTypes);
                        p3.y.c.j.c(animatedRecyclerView, "vi.rvRoadComplaintTypes");
                        animatedRecyclerView.setAdapter(complaintRoadCategoryAdapter);
                        // The flag is cleared before the animation is scheduled, so later calls
                        // only swap the adapter.
                        if (roadComplaintTypeFragment.firstLoad) {
                            roadComplaintTypeFragment.firstLoad = false;
                            View view3 = roadComplaintTypeFragment.vi;
                            if (view3 != null) {
                                ((AnimatedRecyclerView) view3.findViewById(ResourceIds.rvRoadComplaintTypes)).scheduleLayoutAnimation();
                            } else {
                                p3.y.c.j.m("vi");
                                throw null;
                            }
                        }
                        if (arrayList.isEmpty()) {
                            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                            Activity activity = roadComplaintTypeFragment.activity;
                            if (activity != null) {
                                Context applicationContext = activity.getApplicationContext();
                                p3.y.c.j.c(applicationContext, "act.applicationContext");
                                String stringForDeviceLocale = localeUtils.getStringForDeviceLocale(applicationContext, R.string.search_not_found);
                                ScreenHelper screenHelper2 = ScreenHelper.instance;
                                androidx.appcompat.app.AppCompatActivity mVar3 = roadComplaintTypeFragment.activity;
                                if (mVar3 != null) {
                                    View view4 = roadComplaintTypeFragment.vi;
                                    if (view4 != null) {
                                        // The message is the localized not-found text followed by
                                        // the query in quotes; for example, query abc gives the
                                        // text, a space, then "abc".
                                        screenHelper2.showEmptyMessage(mVar3, view4, stringForDeviceLocale + " \"" + str + '\"', false);
                                        return;
                                    }
                                    p3.y.c.j.m("vi");
                                    throw null;
                                }
                                p3.y.c.j.m("act");
                                throw null;
                            }
                            p3.y.c.j.m("act");
                            throw null;
                        }
                        return;
                    }
                    p3.y.c.j.m("vi");
                    throw null;
                }
                p3.y.c.j.m("act");
                throw null;
            }
            p3.y.c.j.m("vi");
            throw null;
        }
        p3.y.c.j.m("act");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        p3.y.c.j.g(context, "context");
        super.onAttach(context);
        // Casting requires the host to be an AppCompatActivity; any other context throws
        // ClassCastException here.
        androidx.appcompat.app.AppCompatActivity mVar = (androidx.appcompat.app.AppCompatActivity) context;
        this.activity = mVar;
        if (mVar != null) {
            // The toolbar is looked up in the activity, not in this fragment's layout, so the
            // activity's layout must contain R.id.toolbar.
            View findViewById = mVar.findViewById(R.id.toolbar);
            p3.y.c.j.c(findViewById, "act.findViewById(R.id.toolbar)");
            Toolbar toolbar = (Toolbar) findViewById;
            this.toolbar = toolbar;
            if (toolbar != null) {
                // The toolbar subscriptions are made in onCreateView, once per view.
                Toolbar toolbar2 = this.toolbar;
                if (toolbar2 != null) {
                    // ViewModelProviders.of(this) scopes the view model to this fragment. Loaded
                    // categories therefore outlive view recreation, which lets onCreateView skip
                    // the fetch.
                    androidx.lifecycle.ViewModel model = androidx.lifecycle.ViewModelProviders.of(this).get(ComplaintListViewModel.class);
                    p3.y.c.j.c(model, "ViewModelProviders.of(th…ityViewModel::class.java)");
                    this.viewModel = (ComplaintListViewModel) model;
                    return;
                }
                p3.y.c.j.m("toolbar");
                throw null;
            }
            p3.y.c.j.m("toolbar");
            throw null;
        }
        p3.y.c.j.m("act");
        throw null;
    }

    private void subscribeToolbar(Toolbar toolbar) {
        // The first text emission is dropped, and later ones are debounced by 300 ms, so
        // SearchQueryListener gets a value only after typing pauses; errors go to
        // TextChangeCallback. The clear button reacts only to the first tap in any 800 ms window.
        this.disposables.add(d4.v.w.f3((MyEditTextRegular) toolbar.findViewById(ResourceIds.etSearch)).skip(1L).debounce(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(TextChangeCallback.INSTANCE).subscribe(new SearchQueryListener<>(this)));
        this.disposables.add(d4.v.w.y((ImageView) toolbar.findViewById(ResourceIds.imgClearSearch)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new ClearSearchConsumer<>(this)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        p3.y.c.j.g(menu, "menu");
        p3.y.c.j.g(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_road_type_fragment, menu);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        p3.y.c.j.g(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_complaint_type_road, viewGroup, false);
        // Setting a click listener makes the root view clickable, so taps on its empty areas are
        // consumed there instead of reaching views below.
        inflate.setOnClickListener(EmptyClickListener.INSTANCE);
        p3.y.c.j.c(inflate, "view");
        this.vi = inflate;
        // Runs on every onCreateView; onDestroyView clears the earlier subscriptions, so only one
        // set is active per view.
        subscribeToolbar(getToolbar(this));
        androidx.appcompat.app.AppCompatActivity mVar = this.activity;
        if (mVar == null) {
            p3.y.c.j.m("act");
            throw null;
        } else if (mVar instanceof ComplaintListActivity) {
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Activity activity = mVar;
            // DashboardActivity.formMode 0 picks the complaint_road header, and any other value
            // picks suggestion_road.
            if (!(DashboardActivity.formMode == 0)) {
                Context applicationContext = activity.getApplicationContext();
                p3.y.c.j.c(applicationContext, "act.applicationContext");
                String stringForDeviceLocale = localeUtils.getStringForDeviceLocale(applicationContext, R.string.suggestion_road);
                Toolbar toolbar = this.toolbar;
                if (toolbar != null) {
                    p3.y.c.j.g(toolbar, "toolbar");
                    p3.y.c.j.g(stringForDeviceLocale, "title");
                    // The built-in title is blanked so only the txtToolbarHeader text shows.
                    toolbar.setTitle("");
                    TextView headerView = (AppCompatTextView) toolbar.findViewById(R.id.txtToolbarHeader);
                    p3.y.c.j.c(headerView, "txtToolbarHeader");
                    headerView.setText(stringForDeviceLocale);
                    ToolbarHelper toolbarHelper = ToolbarHelper.INSTANCE;
                    androidx.appcompat.app.AppCompatActivity mVar2 = this.activity;
                    if (mVar2 != null) {
                        Toolbar toolbar2 = this.toolbar;
                        if (toolbar2 != null) {
                            boolean z = true;
                            toolbarHelper.adjustHeaderPadding(mVar2, toolbar2, z);
                        } else {
                            p3.y.c.j.m("toolbar");
                            throw null;
                        }
                    } else {
                        p3.y.c.j.m("act");
                        throw null;
                    }
                } else {
                    p3.y.c.j.m("toolbar");
                    throw null;
                }
            } else {
                Context applicationContext2 = activity.getApplicationContext();
                p3.y.c.j.c(applicationContext2, "act.applicationContext");
                String stringForDeviceLocale2 = localeUtils.getStringForDeviceLocale(applicationContext2, R.string.complaint_road);
                Toolbar toolbar3 = this.toolbar;
                if (toolbar3 != null) {
                    p3.y.c.j.g(toolbar3, "toolbar");
                    p3.y.c.j.g(stringForDeviceLocale2, "title");
                    toolbar3.setTitle("");
                    TextView headerView2 = (AppCompatTextView) toolbar3.findViewById(R.id.txtToolbarHeader);
                    p3.y.c.j.c(headerView2, "txtToolbarHeader");
                    headerView2.setText(stringForDeviceLocale2);
                    ToolbarHelper toolbarHelper2 = ToolbarHelper.INSTANCE;
                    androidx.appcompat.app.AppCompatActivity mVar3 = this.activity;
                    if (mVar3 != null) {
                        Toolbar toolbar4 = this.toolbar;
                        if (toolbar4 != null) {
                            boolean z2 = true;
                            toolbarHelper2.adjustHeaderPadding(mVar3, toolbar4, z2);
                        } else {
                            p3.y.c.j.m("toolbar");
                            throw null;
                        }
                    } else {
                        p3.y.c.j.m("act");
                        throw null;
                    }
                } else {
                    p3.y.c.j.m("toolbar");
                    throw null;
                }
            }
        }
        View view = this.vi;
        if (view != null) {
            AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) view.findViewById(ResourceIds.rvRoadComplaintTypes);
            p3.y.c.j.c(animatedRecyclerView, "vi.rvRoadComplaintTypes");
            androidx.appcompat.app.AppCompatActivity mVar4 = this.activity;
            if (mVar4 != null) {
                animatedRecyclerView.setLayoutManager(new GridLayoutManager(mVar4, 4));
                if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                    ComplaintListViewModel complaintListViewModel = this.viewModel;
                    if (complaintListViewModel == null) {
                        p3.y.c.j.m("viewModel");
                        throw null;
                    } else if (complaintListViewModel.roadCategories.getValue() == null) {
                        View view2 = this.vi;
                        if (view2 != null) {
                            ((ShimmerFrameLayout) view2.findViewById(ResourceIds.shimmerLayout)).startShimmer();
                            ComplaintListViewModel complaintListViewModel2 = this.viewModel;
                            if (complaintListViewModel2 != null) {
                                io.reactivex.disposables.CompositeDisposable aVar = this.disposables;
                                androidx.appcompat.app.AppCompatActivity mVar5 = this.activity;
                                if (mVar5 != null) {
                                    Context applicationContext3 = mVar5.getApplicationContext();
                                    p3.y.c.j.c(applicationContext3, "act.applicationContext");
                                    p3.y.c.j.g(applicationContext3, "context");
                                    // RoadCategoryFetchJob gets the application context, not the
                                    // activity, along with this fragment's disposables, and is
                                    // started with the view model's scope.
                                    p3.a.a.a.g1.l.w0.i0(complaintListViewModel2.scope, null, null, new RoadCategoryFetchJob(complaintListViewModel2, applicationContext3, aVar, null), 3, null);
                                } else {
                                    p3.y.c.j.m("act");
                                    throw null;
                                }
                            } else {
                                p3.y.c.j.m("viewModel");
                                throw null;
                            }
                        } else {
                            p3.y.c.j.m("vi");
                            throw null;
                        }
                    }
                } else {
                    MessageDialogs messageDialogs = MessageDialogs.instance;
                    androidx.appcompat.app.AppCompatActivity mVar6 = this.activity;
                    if (mVar6 != null) {
                        // When offline, a connection error dialog is shown. If MessageDialogs
                        // exposes it as currentDialog, a DismissBackHandler for this fragment runs
                        // when it is dismissed.
                        messageDialogs.showConnectionError(mVar6, null);
                        Dialog dialog = MessageDialogs.currentDialog;
                        if (dialog != null) {
                            dialog.setOnDismissListener(new DismissBackHandler(this));
                        }
                    } else {
                        p3.y.c.j.m("act");
                        throw null;
                    }
                }
                ComplaintListViewModel complaintListViewModel3 = this.viewModel;
                if (complaintListViewModel3 != null) {
                    // Both observers are registered on the online and offline paths and use the
                    // view lifecycle owner. They are removed when the view is destroyed and do not
                    // pile up across recreations.
                    complaintListViewModel3.loading.observe(getViewLifecycleOwner(), new StringResolver<>(this));
                    ComplaintListViewModel complaintListViewModel4 = this.viewModel;
                    if (complaintListViewModel4 != null) {
                        complaintListViewModel4.roadCategories.observe(getViewLifecycleOwner(), new RoadTypesObserver<>(this));
                        return inflate;
                    }
                    p3.y.c.j.m("viewModel");
                    throw null;
                }
                p3.y.c.j.m("viewModel");
                throw null;
            }
            p3.y.c.j.m("act");
            throw null;
        }
        p3.y.c.j.m("vi");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // clear rather than dispose keeps the composite usable for the next onCreateView.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        // Clearing again on detach ends any subscription still held when the fragment leaves its
        // activity.
        this.disposables.clear();
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        p3.y.c.j.g(menuItem, "item");
        // If the search bar is hidden, the search item opens it (only if categories are loaded),
        // focuses the field and shows the keyboard. If the bar is already visible, it runs the
        // search on the current text.
        if (menuItem.getItemId() == R.id.itemSearch) {
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                LinearLayout linearLayout = (LinearLayout) toolbar.findViewById(ResourceIds.linSearch);
                p3.y.c.j.c(linearLayout, "toolbar.linSearch");
                // A visibility of 0 is View.VISIBLE.
                if (!(linearLayout.getVisibility() == 0)) {
                    // With no categories loaded, the search bar stays hidden and the tap has no
                    // effect.
                    if (!this.roadTypes.isEmpty()) {
                        Toolbar toolbar2 = this.toolbar;
                        if (toolbar2 != null) {
                            LinearLayout linearLayout2 = (LinearLayout) toolbar2.findViewById(ResourceIds.linSearch);
                            p3.y.c.j.c(linearLayout2, "toolbar.linSearch");
                            linearLayout2.setVisibility(0);
                            Toolbar toolbar3 = this.toolbar;
                            if (toolbar3 != null) {
                                ((MyEditTextRegular) toolbar3.findViewById(ResourceIds.etSearch)).requestFocus();
                                Toolbar toolbar4 = this.toolbar;
                                if (toolbar4 != null) {
                                    MyEditTextRegular myEditTextRegular = (MyEditTextRegular) toolbar4.findViewById(ResourceIds.etSearch);
                                    p3.y.c.j.c(myEditTextRegular, "toolbar.etSearch");
                                    try {
                                        androidx.appcompat.app.AppCompatActivity mVar = this.activity;
                                        if (mVar != null) {
                                            // "input_method" is Context.INPUT_METHOD_SERVICE; a
                                            // null or different service skips the keyboard without
                                            // failing.
                                            Object systemService = mVar.getSystemService("input_method");
                                            if (!(systemService instanceof InputMethodManager)) {
                                                systemService = null;
                                            }
                                            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                                            if (inputMethodManager != null) {
                                                inputMethodManager.showSoftInput(myEditTextRegular, 0);
                                                return super.onOptionsItemSelected(menuItem);
                                            }
                                            return super.onOptionsItemSelected(menuItem);
                                        }
                                        p3.y.c.j.m("act");
                                        throw null;
                                    } catch (Exception unused) {
                                    }
                                } else {
                                    p3.y.c.j.m("toolbar");
                                    throw null;
                                }
                            } else {
                                p3.y.c.j.m("toolbar");
                                throw null;
                            }
                        } else {
                            p3.y.c.j.m("toolbar");
                            throw null;
                        }
                    }
                } else {
                    Toolbar toolbar5 = this.toolbar;
                    if (toolbar5 != null) {
                        // CategorySearchFunction runs off the main thread through Anko's doAsync,
                        // with the text read by UiHelper.getEditTextTrimmed.
                        org.jetbrains.anko.AsyncKt.doAsync(this, null, new CategorySearchFunction(this, UiHelper.getEditTextTrimmed((MyEditTextRegular) toolbar5.findViewById(ResourceIds.etSearch), "toolbar.etSearch")));
                    } else {
                        p3.y.c.j.m("toolbar");
                        throw null;
                    }
                }
            } else {
                p3.y.c.j.m("toolbar");
                throw null;
            }
        }
        // Every path, including a caught keyboard failure, ends by returning the superclass
        // result.
        return super.onOptionsItemSelected(menuItem);
    }
}
