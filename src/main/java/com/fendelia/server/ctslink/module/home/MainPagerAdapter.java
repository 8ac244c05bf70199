/*
 * Holds a ViewPager's pages as two parallel lists, fragments and titles, which callers fill
 * through the add methods before the pager reads them. Page count, pages and ids come from the
 * fragment list only, and titles are looked up by the same position. Each page's id is its
 * fragment's hash code, and getItemPosition reports a fragment's current index or POSITION_NONE.
 * After the list changes, the pager can therefore keep moved fragments and drop replaced ones.
 */
package com.fendelia.server.ctslink.module.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ViewPager适配器：主页面
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible page reaches RESUMED; the other pages held by the
        // pager stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public final void addFragment(@NonNull Fragment fragment) {
        mFragmentList.add(fragment);
    }

    public final void addPageTitle(@NonNull String title) {
        mTitleList.add(title);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives "" at every position; once any title is added, there must be
        // one for each fragment position, or get throws IndexOutOfBoundsException.
        return mTitleList.isEmpty() ? "" : mTitleList.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public final int indexOf(@NonNull Fragment fragment) {
        return mFragmentList.indexOf(fragment);
    }

    public final boolean hasFragment(Fragment fragment) {
        return mFragmentList.contains(fragment);
    }

    public final void replaceFragment(int index, Fragment fragment) {
        // The old entry is removed before the null check, so a null fragment throws with the list
        // already one entry shorter.
        mFragmentList.remove(index);
        Objects.requireNonNull(fragment);
        mFragmentList.add(index, fragment);
    }

    public final void addFragment(int index, @NonNull Fragment fragment) {
        mFragmentList.add(index, fragment);
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = mFragmentList.get(position);
        // A replaced fragment gets a new id, so FragmentPagerAdapter builds a fresh tag for it
        // rather than restoring the old page; two fragments with equal hash codes would share an
        // id.
        return fragment.hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments still in the list report their current index so the pager keeps them; others
        // are reported as no longer present so the pager removes them.
        if (object instanceof Fragment) {
            int index = mFragmentList.indexOf(object);
            if (index != -1) {
                return index;
            }
        }
        return POSITION_NONE;
    }
}
