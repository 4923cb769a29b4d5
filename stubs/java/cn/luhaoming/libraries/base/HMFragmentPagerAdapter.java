// Stand-in for the cn.luhaoming base library: a fragment pager with a title per page.
package cn.luhaoming.libraries.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HMFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public HMFragmentPagerAdapter(FragmentManager fm) {
        this(false, fm);
    }

    /** resumeOnlyCurrent: only the page on screen is resumed. */
    public HMFragmentPagerAdapter(boolean resumeOnlyCurrent, FragmentManager fm) {
        super(fm, resumeOnlyCurrent ? BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT : BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addItem(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
