package com.sytebex.www.yangguangxinfang.anhui.fragment;

import android.support.v4.app.Fragment;

/**
 * ViewPager 中的懒加载基类：页面真正显示给用户时才调用 lazyLoad()
 */
public abstract class BaseFragment extends Fragment {
    //页面当前是否对用户可见
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    //子类在视图就绪且可见时加载数据
    protected abstract void lazyLoad();
}
