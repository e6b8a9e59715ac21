/*
 * Keeps the settings pages in two parallel lists, fragments and tab titles, which addFragment
 * grows together so one position indexes both. The pager reads the count, each page and each title
 * through the FragmentPagerAdapter overrides.
 */
package app.ui.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** ViewPager adapter of the settings dialog: one page per added fragment, titled for its tab. */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> items = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    public void addFragment(Fragment fragment, String title) {
        items.add(fragment);
        titles.add(title);
    }

    /** The context of the fragment manager's host, the activity. */
    public Context getContext() {
        return (Context) fragmentManager.getHost().onGetHost();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the added pages throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
