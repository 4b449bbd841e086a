package com.sytebex.www.yangguangxinfang.anhui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sytebex.www.yangguangxinfang.anhui.R;
import com.sytebex.www.yangguangxinfang.anhui.fragment.NavigationFragment;
import com.sytebex.www.yangguangxinfang.anhui.fragment.XinFangComplainFragment;

/**
 * 首页两个页面：导航页与投诉页
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MainViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.main_tab_titles);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return NavigationFragment.newInstance(position);
        }
        return XinFangComplainFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
