package com.sytebex.www.yangguangxinfang.anhui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.sytebex.www.yangguangxinfang.anhui.fragment.XinFangIdScanResultBanLiProcessFragment;
import com.sytebex.www.yangguangxinfang.anhui.fragment.XinFangIdScanResultBanLiResultFragment;
import com.sytebex.www.yangguangxinfang.anhui.fragment.XinFangIdScanResultBasicInformationFragment;
import com.sytebex.www.yangguangxinfang.anhui.fragment.XinFangIdScanResultDaFuFragment;

/**
 * 信访件详情（extra "id"）：基本信息、办理流程、办理结果、答复意见书四页，每页显示时才加载
 */
public class XinFangIDScanDetailActivity extends ActionBarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinfang_id_scan_detail);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        final String id = getIntent().getStringExtra("id");
        final String[] titles = getResources().getStringArray(R.array.scan_detail_tab_titles);
        ViewPager viewPager = (ViewPager) findViewById(R.id.scan_detail_viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return XinFangIdScanResultBasicInformationFragment.newInstance(position, id);
                    case 1:
                        return XinFangIdScanResultBanLiProcessFragment.newInstance(position, id);
                    case 2:
                        return XinFangIdScanResultBanLiResultFragment.newInstance(position, id);
                    default:
                        return XinFangIdScanResultDaFuFragment.newInstance(position, id);
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.scan_detail_tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
