/*
 * Restyles the custom tab views of the social media screen as tabs change. The selected tab's
 * title gets the main blue colour and its icon comes from the activity's active icon array. The
 * tab being left gets dark grey and the inactive icon. Both arrays are indexed by tab position, so
 * each needs an entry for every tab; reselecting a tab does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.quasarex.R;
import com.quasarex.view.SocialMediaActivity;
import com.quasarex.view.customViews.MyTextViewBold;
import app.ResourceIds;

public final class SocialMediaTabListener implements TabLayout.OnTabSelectedListener
{
	public final SocialMediaActivity activity;

	public SocialMediaTabListener(SocialMediaActivity act) {
		activity = act;
	}

	@Override public void onTabUnselected(TabLayout.Tab tabA)
	{
		View view;

		// A null tab, or a tab without a custom view, yields null here, and then neither the title
		// nor the icon is touched.
		MyTextViewBold tabTitle = (view = (tabA != null ? tabA.getCustomView() : null)) != null
				? (MyTextViewBold) view.findViewById(ResourceIds.txtTabTitle)
				: null;
		if (tabTitle != null)
			p3.a.a.a.g1.l.w0.u0(tabTitle, R.color.colorMainDarkGrey);

		ImageView imgTabIcon = view != null
				? (ImageView) view.findViewById(ResourceIds.imgTabIcon)
				: null;
		if (imgTabIcon != null)
		{
			int[] iArr = activity.inactiveTabIcons; //inactiveTabIcons

			int i;
			if (tabA != null)
				i = tabA.getPosition();
			else
				i = 0;

			imgTabIcon.setImageResource(iArr[i]);
		}
	}

	@Override public void onTabSelected(TabLayout.Tab tabA)
	{
		View tabATemp;

		MyTextViewBold tabTitle = (tabATemp = (tabA != null ? tabA.getCustomView() : null)) != null
				? (MyTextViewBold) tabATemp.findViewById(ResourceIds.txtTabTitle)
				: null;
		if (tabTitle != null)
			p3.a.a.a.g1.l.w0.u0(tabTitle, R.color.colorMainBlue);

		ImageView imgTabIcon = tabATemp != null
				? (ImageView) tabATemp.findViewById(ResourceIds.imgTabIcon)
				: null;
		if (imgTabIcon != null)
		{
			int[] iArr = activity.activeTabIcons; //activeTabIcons

			int i;
			if (tabA != null)
				i = tabA.getPosition();
			else
				i = 0;

			imgTabIcon.setImageResource(iArr[i]);
		}
	}

	@Override public void onTabReselected(TabLayout.Tab tab) {}
}
