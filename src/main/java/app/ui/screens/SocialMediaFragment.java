/*
 * Lists social media posts for one selected channel. onAttach keeps the activity and gets the view
 * model. onCreateView inflates the layout and observes the view model's message and list with the
 * view lifecycle. It then reads the channel from the arguments, prepares the list, shows the
 * shimmer, hides the empty layout and posts a request whose result goes through SocialFeedMapper
 * and SimpleErrorObserver. onDestroyView clears the disposables passed to that observer.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProviders;

import app.ResourceIds;
import app.api.ApiClient;
import app.places.ScreenHelper;
import app.viewmodel.SimpleErrorObserver;
import app.viewmodel.SocialFeedMapper;
import app.viewmodel.SocialMediaViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.view.SocialMediaActivity;

import java.util.HashMap;

public final class SocialMediaFragment extends Fragment {
    /**
     * One shared no-op listener serves every instance; it makes the root view clickable, so taps
     * on it go no further.
     */
    public static final SocialMediaNoOpClickListener INSTANCE = new SocialMediaNoOpClickListener();

    public View rootView;
    public String selectedParam;

    public SocialMediaViewModel viewModel;
    public Activity act;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static final Activity getHostActivity(SocialMediaFragment fragment) {
        return fragment.act;
    }

    public static final View getRootView(SocialMediaFragment fragment) {
        return fragment.rootView;
    }

    // Stops and hides the loading shimmer; view errors are ignored.
    public static final void hideShimmer(SocialMediaFragment fragment) {
        // A null rootView, as before onCreateView, raises an exception that the catch absorbs just
        // like a missing shimmer view.
        try {
            ((ShimmerFrameLayout) fragment.rootView.findViewById(ResourceIds.shimmerLayoutSocialMedia)).stopShimmer();
            View shimmer = (ShimmerFrameLayout) fragment.rootView.findViewById(ResourceIds.shimmerLayoutSocialMedia);
            shimmer.setVisibility(8);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.act = (Activity) context;

        // The view model is obtained in onAttach, before onCreateView, which subscribes to it
        // straight away.
        this.viewModel = (SocialMediaViewModel) ViewModelProviders.of(this).get(SocialMediaViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_social_media, container, false);
        view.setOnClickListener(INSTANCE);
        this.rootView = view;
        // Both observers are bound before the request starts and use the view lifecycle as owner,
        // so a recreated view registers fresh observers.
        this.viewModel.message.observe(this.getViewLifecycleOwner(), new MessageDisplayObserver<>(this));
        this.viewModel.socialMediaList.observe(this.getViewLifecycleOwner(), new SocialMediaObserver<>(this));

        Bundle arguments = this.getArguments();
        String param;
        // Missing arguments or a missing "SelectedParam" key fall back to "Twitter".
        if (arguments == null || (param = arguments.getString("SelectedParam")) == null) {
            SocialMediaActivity.Companion.getTwitter();
            param = "Twitter";
        }
        this.selectedParam = param;

        RecyclerView recyclerView = (AnimatedRecyclerView) this.rootView.findViewById(ResourceIds.rvSocialMedia);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.act));
        try {
            View shimmer = (ShimmerFrameLayout) this.rootView.findViewById(ResourceIds.shimmerLayoutSocialMedia);
            shimmer.setVisibility(0);
            ((ShimmerFrameLayout) this.rootView.findViewById(ResourceIds.shimmerLayoutSocialMedia)).startShimmer();
        } catch (Exception e) {
        }

        // The empty layout is hidden before the request, leaving the shimmer as the only
        // placeholder.
        ScreenHelper.instance.hideEmptyLayout(this.act, this.rootView);

        SocialMediaViewModel model = this.viewModel;
        Context applicationContext = this.act.getApplicationContext();
        String mode = this.selectedParam;
        // Responses are cached per selected channel.
        String cacheKey = "SocialMedia_" + mode;
        // With the default channel the cache key is "SocialMedia_Twitter" and the body sends
        // Mode=Twitter.
        HashMap<String, String> params = new HashMap<>();
        params.put("Mode", mode);
        ApiClient.INSTANCE.makeCallPost("https://mobile.service.example/Live/V1/SocialMedia", cacheKey, params, true, applicationContext)
                .map(new SocialFeedMapper<>(model, cacheKey, mode, applicationContext)).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SimpleErrorObserver(model, cacheKey, this.disposables, applicationContext));
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear disposes the current subscriptions but keeps the composite usable, so a view
        // created again can add new ones.
        this.disposables.clear();
        super.onDestroyView();
    }

    public static final class SocialMediaNoOpClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
        }
    }
}
