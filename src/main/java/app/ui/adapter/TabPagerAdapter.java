/*
 * Backs a tabbed pager with two parallel lists, fragments and their titles, both filled through
 * addFragment. The page count comes from the fragment list, and each title is read at the same
 * index.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
   public final List<Fragment> fragments;
   public final List<String> titles;

   public TabPagerAdapter(androidx.fragment.app.FragmentManager manager) {
      super(manager);
      this.fragments = new ArrayList<>();
      this.titles = new ArrayList<>();
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public Fragment getItem(int position) {
      // An index outside the list throws IndexOutOfBoundsException from the ArrayList.
      return this.fragments.get(position);
   }

   /**
    * The tab title of the fragment at the same index.
    */
   @Override
   public CharSequence getPageTitle(int position) {
      return this.titles.get(position);
   }

   /**
    * Adds to both lists together, which keeps title i matched with fragment i. Add all pages
    * before the pager is given this adapter, or call notifyDataSetChanged afterwards.
    */
   public final void addFragment(Fragment fragment, String title) {
      this.fragments.add(fragment);
      this.titles.add(title);
   }
}
