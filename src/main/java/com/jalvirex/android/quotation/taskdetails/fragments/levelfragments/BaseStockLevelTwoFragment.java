/*
 * Base class for level-two quote fragments. It installs a skin-aware LayoutInflater and ties data
 * loading to resume. Every resume calls the subclass's lazyLoad before the parent's resume
 * handling. initData sets isInitDate, which lets a subclass load only once. Subclasses supply the
 * layout id and the lazy-load logic.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.view.LayoutInflater;

import com.drateto.core.network.NetworkManager;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.BaseStockDetailFragment;
import com.jalvirex.skin.content.SkinLayoutInflaterHelper;

/**
 * PS: BaseStockLevelTwoFragment
 */
public abstract class BaseStockLevelTwoFragment extends BaseStockDetailFragment implements NetworkManager.IPush {
    /**
     * 表示当前是什么纬度的fragment,一档,两档,还是甚至更多
     */
    protected int delegate = 1;
    /**
     * 上一个交易日的收盘价
     */
    protected float mYesterdayClose = -1;
    /**
     * 判断是否已经初始化了数据
     */
    protected boolean isInitDate = false;

    /**
     * 标识当前是第几个tab
     */
    protected int tagNumber = -1;

    @Override
    public LayoutInflater buildLayoutInflater() {
        // The helper is built once and reused. Each call still runs the create, factory and
        // register chain again before returning the helper's inflater.
        if (skinLayoutInflaterHelper == null){
            skinLayoutInflaterHelper = new SkinLayoutInflaterHelper(mActivity);
        }
        // 创建一个特殊的LayoutInflater
        skinLayoutInflaterHelper.createLayoutInflater()
                // 自动收集布局中的换肤View
                .setFactory()
                // 完成
                .register();
        // 返回替换 getLayoutInflater()
        return skinLayoutInflaterHelper.getLayoutInflater();
    }

    @Override
    protected void initData() {
        // Overriding subclasses call super first, so the flag is already true when lazyLoad checks
        // it.
        isInitDate = true;
    }

    @Override
    public void fragmentOnResume() {
        // lazyLoad runs on every resume, ahead of the parent's handling, so the subclass must
        // guard against loading twice.
        lazyLoad();
        super.fragmentOnResume();
    }

    /**
     * 当前所在页面被选中时的懒加载方法
     */
    public abstract void lazyLoad ();

    @Override
    public abstract int obtainLayoutId();
}
