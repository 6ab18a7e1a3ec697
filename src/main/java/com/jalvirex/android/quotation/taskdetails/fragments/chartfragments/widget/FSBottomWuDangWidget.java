package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.FenShiFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.util.PanKouUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.views.FifthGear.FifthGearView;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 类说明：分时底部五档控件
 */
public class FSBottomWuDangWidget implements IWuDangWidget {

    private Activity mActivity;
    private View root;
    private FenShiFragmentController mController;
    private FenShiChartFragment fenShiChartFragment;

    private ViewStub mVerticalDetailStub;//五档
    private LinearLayout mFenshiLowLl;
    private RadioButton mWuDangRbBottom = null;
    private RadioButton mDetailRbBottom = null;
    private RadioGroup mRadioGroupBottom;
    private TextView mLv2TitleTvBottom;
    /**
     * Compared against TIME_SHARE_FIVE_CHECKED and TIME_SHARE_DETAIL_CHECKED; any value other than
     * the five-checked one makes initVerticalDetailLayout check the detail button, while
     * showTimeShareDetailsData and updateDetailsData only act on the two named values.
     */
    private int checkStyle = FenShiChartFragment.TIME_SHARE_FIVE_CHECKED;//根据checkStyle来判断选中了五档还是成交明细

    private FifthGearView mLowFifthGearView = null;
    private FifthGearView mLowFifthGearView2 = null;
    /**
     * Overwritten on each reqDatasAndShow call and then passed unchanged to PanKouUtil when a
     * response is drawn.
     */
    private int mTypeInt = 9;
    /**
     * First response of service type 5 or 0, kept so updateDetailsData can tell that a book was
     * received at least once; it is assigned only while still null and never cleared in this
     * class.
     */
    private DealDetailsBean detailsBean;
    /**
     * First response of any other service type, assigned only while still null, used the same way
     * for the trade-detail mode.
     */
    private DealDetailsBean dealBean;

    /**
     * Only stores references; no view is looked up until initView runs.
     */
    public FSBottomWuDangWidget(Activity activity,View root,FenShiFragmentController controller){
        this.mActivity = activity;
        this.root = root;
        this.mController = controller;
    }

    public void setFenShiChartFragment(FenShiChartFragment fenShiChartFragment) {
        this.fenShiChartFragment = fenShiChartFragment;
    }

    @Override
    public void initView() {
        initVerticalDetailLayout();
        // With Level2 shown the fragment builds and shows its sell/buy layout and the first radio
        // button is labelled "十档"; otherwise that layout is hidden and the label is "五档".
        if (fenShiChartFragment.isLevel2Show()) {
            fenShiChartFragment.initSellBuyLayout();
            fenShiChartFragment.setFenShiSellBuyVisibility(View.VISIBLE);
            mWuDangRbBottom.setText("十档");
        }else{
            fenShiChartFragment.setFenShiSellBuyVisibility(View.GONE);
            mWuDangRbBottom.setText("五档");
        }
        // The title stays hidden unless the fragment needs LV2 and isGoneLv2TvBotton is false; in
        // detail mode the else branch below forces it visible again with the search text,
        // overriding that check.
        if (mLv2TitleTvBottom != null) {
            if(!fenShiChartFragment.isNeedShowLV2()){
                mLv2TitleTvBottom.setVisibility(View.GONE);
            }else{
                if (fenShiChartFragment.isGoneLv2TvBotton()) {
                    mLv2TitleTvBottom.setVisibility(View.GONE);
                }else{
                    mLv2TitleTvBottom.setVisibility(View.VISIBLE);
                }
            }
            if(checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED){
                if (QuotationConfigUtils.level2IsReg) {//已注册Level2
                    mLv2TitleTvBottom
                            .setText(mActivity.getResources().getString(R.string.tk_hq_level_fs_name_have));
                } else {//未注册Level2
                    mLv2TitleTvBottom
                            .setText(mActivity.getResources().getString(R.string.tk_hq_level_fs_name_no));
                }
            }else{
                mLv2TitleTvBottom
                        .setVisibility(View.VISIBLE);
                mLv2TitleTvBottom.setText(mActivity.getResources().getString(R.string.tk_hq_stock_details_search));
            }

        }
        showMXWD();
    }

    /**
     * 根据明细按钮的选中状态展示“成交明细”或“五档”
     */
    public void showMXWD(){
        // Before initView the button is null, so this falls through to showWD.
        if (mDetailRbBottom != null && mDetailRbBottom.isChecked()) {
            showMX();
        } else {
            showWD();
        }
    }

    public void showMX(){
        if (mVerticalDetailStub != null)
            mVerticalDetailStub.setVisibility(View.VISIBLE);

        if (mRadioGroupBottom != null)
            mRadioGroupBottom.setVisibility(View.VISIBLE);

        if (mLowFifthGearView != null)
            mLowFifthGearView.setVisibility(View.VISIBLE);

        if (mLowFifthGearView2 != null)
            mLowFifthGearView2.setVisibility(View.VISIBLE);

        // No null check here, so this needs initView to have run first.
        mLv2TitleTvBottom.setVisibility(View.VISIBLE);

        mLv2TitleTvBottom.setText(mActivity.getResources().getString(R.string.tk_hq_stock_details_search));

        if (mDetailRbBottom != null)
            mDetailRbBottom.setChecked(true);
    }

    public void showWD(){
        if (mVerticalDetailStub != null)
            mVerticalDetailStub.setVisibility(View.VISIBLE);

        if (mRadioGroupBottom != null)
            mRadioGroupBottom.setVisibility(View.VISIBLE);

        if (mLowFifthGearView != null)
            mLowFifthGearView.setVisibility(View.VISIBLE);

        if (mLowFifthGearView2 != null)
            mLowFifthGearView2.setVisibility(View.VISIBLE);

        // Same visibility rule as initView; the title text below is set from the Level2
        // registration flag even when the title is hidden.
        if(!fenShiChartFragment.isNeedShowLV2()){
            mLv2TitleTvBottom.setVisibility(View.GONE);
        }else{
            if (fenShiChartFragment.isGoneLv2TvBotton()) {
                mLv2TitleTvBottom.setVisibility(View.GONE);
            }else{
                mLv2TitleTvBottom.setVisibility(View.VISIBLE);
            }
        }

            if (QuotationConfigUtils.level2IsReg) {//已注册Level2
                mLv2TitleTvBottom.setText(mActivity
                        .getResources()
                        .getString(
                                R.string.tk_hq_level_fs_name_have));
            } else {//未注册Level2
                mLv2TitleTvBottom.setText(mActivity
                        .getResources()
                        .getString(
                                R.string.tk_hq_level_fs_name_no));
            }

        if (mWuDangRbBottom != null)
            mWuDangRbBottom.setChecked(true);
    }

    /**
     * The null guard matters because ViewStub.inflate throws if called a second time; on later
     * calls only visibility is restored, and an inflated ViewStub forwards setVisibility to the
     * layout it produced.
     */
    private void initVerticalDetailLayout() {// 底部五档布局
        if (mVerticalDetailStub == null) {
            mVerticalDetailStub = (ViewStub) root.findViewById(R.id.fragmnet_chart_fenshi_detail2_stub);
            mVerticalDetailStub.inflate();
            // These lookups only succeed after inflate, since the views belong to the stub's
            // layout.
            mFenshiLowLl = (LinearLayout) root
                    .findViewById(R.id.fragment_fenshi_chart_layout_low_bottom_ll);

            mWuDangRbBottom = (RadioButton) root
                    .findViewById(R.id.fragment_tk_hq_fenshi_detail2_handicap_rb_bottom);

            mDetailRbBottom = (RadioButton) root
                    .findViewById(R.id.fragment_tk_hq_fenshi_detail2_details_rb_bottom);
            mRadioGroupBottom = (RadioGroup) root
                    .findViewById(R.id.fragment_tk_hq_fenshi_detail2_chart_layout_rg_bottom);

            mLv2TitleTvBottom = (TextView) root
                    .findViewById(R.id.fragment_fenshi_my_level_two_tv_bottom);

            mLowFifthGearView = (FifthGearView) root
                    .findViewById(R.id.fragment_fenshi_chart_layout_low_fifth_gear_view);
            // Only the first gear view gets the padding change; both are set to four columns and
            // low drawing.
            mLowFifthGearView.setPaddingLeft(2);//修改padding为2
            mLowFifthGearView.setColumnCount(4);//设置四列---左右两列---买盘和卖盘
            mLowFifthGearView.setDrawLow(true);

            mLowFifthGearView2 = (FifthGearView) root
                    .findViewById(R.id.fragment_fenshi_chart_layout_low_fifth_gear_view2);
            mLowFifthGearView2.setColumnCount(4);//设置四列---左右两列---买盘和卖盘
            mLowFifthGearView2.setDrawLow(true);
            //将底部五档的控件绑定到controller中
            mController.register(7974913,this.mLv2TitleTvBottom);
            mController.register(7974913,this.mWuDangRbBottom);
            mController.register(7974913,this.mDetailRbBottom);
            mController.register(10066321,this.mRadioGroupBottom);
            mController.register(10066329,this.mLowFifthGearView);
            mController.register(10066329,this.mLowFifthGearView2);
        } else
            mVerticalDetailStub.setVisibility(View.VISIBLE);

        if(checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED)
            mWuDangRbBottom.setChecked(true);
        else
            mDetailRbBottom.setChecked(true);
    }

    /**
     * Each field is null-checked, so this can run before initView has inflated anything.
     */
    public void hideBottom(){
        if (mVerticalDetailStub != null) {
            mVerticalDetailStub.setVisibility(View.GONE);
        }
        if (mFenshiLowLl != null) {
            mFenshiLowLl.setVisibility(View.GONE);
        }
        if (mLowFifthGearView != null) {
            mLowFifthGearView.setVisibility(View.GONE);
        }
        if (mLowFifthGearView2 != null) {
            mLowFifthGearView2.setVisibility(View.GONE);
        }
        if(mRadioGroupBottom != null){
            mRadioGroupBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public RadioGroup getRadioGroup() {
        return mRadioGroupBottom;
    }

    @Override
    public RadioButton getDetailRb() {
        return mDetailRbBottom;
    }

    @Override
    public RadioButton getWuDangRb() {
        return mWuDangRbBottom;
    }

    public View getFenshiLowLl(){
        return mFenshiLowLl;
    }

    /**
     * Only stores the mode; radio buttons and title update on the next initView, and requests and
     * rendering read it on their next call.
     */
    public void setCheckStyle(int checkStyle){
        this.checkStyle = checkStyle;
    }

    public int getCheckStyle(){
        return this.checkStyle;
    }

    /**
     * 请求底部五档数据并展示
     * @param typeInt 证券类型
     * @param mMarket 市场
     * @param mCode code
     * @param curPage 无用
     * @param pageNum 无用
     */
    @Override
    public void reqDatasAndShow(int typeInt,String mMarket, String mCode,int curPage,int pageNum){
        // Sets the gear views' Level2 flag from the fragment on every request, so a change in
        // Level2 state is picked up here rather than in initView.
        this.mTypeInt = typeInt;
        mLowFifthGearView.setIsLevel2Show(fenShiChartFragment.isLevel2Show());
        mLowFifthGearView.setIsSellView(true);
        mLowFifthGearView2.setIsLevel2Show(fenShiChartFragment.isLevel2Show());
        mLowFifthGearView2.setIsSellView(false);

        // Carries market and code for every request; a page size is set only for trade-detail
        // requests.
        BasePanKouModuleImpl.PanKouModuleParameter panKouModuleParameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        panKouModuleParameter.setStockMarket(mMarket);
        panKouModuleParameter.setStockCode(mCode);

        // The first argument is the service type requested: Level2 shown and five-checked sends 5,
        // Level2 with details sends 1 with size 20; without Level2, five-checked sends 0 and
        // details send 1 with size 10. curPage and pageNum are not read.
        if (fenShiChartFragment.isLevel2Show()) {//二档数据
            if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                fenShiChartFragment.getHandicapDetailsData(
                        5,
                        panKouModuleParameter);
            } else {
                panKouModuleParameter.setSize(20);
                fenShiChartFragment.getHandicapDetailsData(
                        1,
                        panKouModuleParameter);
            }
        } else {//一档数据
            if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                fenShiChartFragment.getHandicapDetailsData(
                        0,
                        panKouModuleParameter);
            } else {
                panKouModuleParameter.setSize(10);
                fenShiChartFragment.getHandicapDetailsData(
                        1,
                        panKouModuleParameter);
            }
        }
    }

    /**
     * 显示五档和明细数据
     * @param serviceType 数据类型
     * @param data 数据源
     * @return 数据是否有效
     */
    @Override
    public boolean showTimeShareDetailsData(int serviceType,DealDetailsBean data) {

        // Stays false when the gear views are not yet inflated or when the service type does not
        // belong to the current mode.
        boolean isValidResponseData = false;
        //备份下第一次取到的 买盘卖盘 还有成交明细的数据 中断了要显示
        if (serviceType == 5 || serviceType == 0) {
            if (detailsBean == null) {
                detailsBean = data;
            }
        } else {
            if (dealBean == null) {
                dealBean = data;
            }
        }

        if (mLowFifthGearView != null && mLowFifthGearView2 != null) {
            if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {// 五档数据
                if (serviceType == 5
                        || serviceType == 0) {
                    // The final argument passed to PanKouUtil is 20 when the fragment shows Level2
                    // and 10 otherwise.
                    if(fenShiChartFragment.isLevel2Show()){
                        isValidResponseData = PanKouUtil.showVerHandicapDetailsData(serviceType, mTypeInt, data,
                                mLowFifthGearView, mLowFifthGearView2,20);
                    }else{
                        isValidResponseData = PanKouUtil.showVerHandicapDetailsData(serviceType, mTypeInt, data,
                                mLowFifthGearView, mLowFifthGearView2,10);
                    }

                }
            } else if (checkStyle == FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED) {// 成交明细数据
                // Detail mode accepts service type 4 here as well as the type 1 that
                // reqDatasAndShow requests.
                if (serviceType == 1
                        || serviceType == 4) {
                    if(fenShiChartFragment.isLevel2Show()){
                        isValidResponseData = PanKouUtil.showVerHandicapDetailsData(serviceType, mTypeInt, data,
                                mLowFifthGearView,
                                mLowFifthGearView2,20);
                    }else{
                        isValidResponseData = PanKouUtil.showVerHandicapDetailsData(serviceType, mTypeInt, data,
                                mLowFifthGearView,
                                mLowFifthGearView2,10);
                    }

                }
            }
        }
        return isValidResponseData;
    }

    @Override
    public void updateDetailsData(final int serviceType,final boolean isValidResponseData){
        // A valid response only needs both gear views redrawn, and only when its service type
        // matches the current mode.
        if (isValidResponseData) {
            if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {// 五档数据
                if (serviceType == 5
                        || serviceType == 0) {
                    if (mLowFifthGearView != null) {
                        mLowFifthGearView.notifyDateSetChanged();
                    }
                    if (mLowFifthGearView2 != null) {
                        mLowFifthGearView2.notifyDateSetChanged();
                    }
                }
            } else if (checkStyle == FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED) {// 成交明细数据
                if (serviceType == 1
                        || serviceType == 4) {
                    if (mLowFifthGearView != null) {
                        mLowFifthGearView.notifyDateSetChanged();
                    }
                    if (mLowFifthGearView2 != null) {
                        mLowFifthGearView2.notifyDateSetChanged();
                    }
                }
            }
        } else {
            // On an invalid response the empty view is drawn only if no first bean of that kind
            // was ever cached; both views are then redrawn whether or not the empty view was set.
            switch (serviceType){
                case 0:
                case 5:// 五档数据类型
                    if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {// 五档数据
                        if (null == detailsBean) {//如果第一次没有买盘卖盘数据 还要进入
                            if (mLowFifthGearView != null) {
                                mLowFifthGearView.setDrawType(1);
                                // Example: serviceType 0 with nothing cached passes true as the
                                // first argument and 5 passes false; the last argument is true for
                                // the first gear view and false for the second.
                                mLowFifthGearView.showEmptyView(serviceType == 0 ? true : false, QuotationConfigUtils.lowerPart, true);
                            }
                            if (mLowFifthGearView2 != null) {
                                mLowFifthGearView2.setDrawType(1);
                                mLowFifthGearView2.showEmptyView(serviceType == 0 ? true : false, QuotationConfigUtils.lowerPart, false);
                            }
                        }
                        if (mLowFifthGearView != null) {
                            mLowFifthGearView.notifyDateSetChanged();
                        }
                        if (mLowFifthGearView2 != null) {
                            mLowFifthGearView2.notifyDateSetChanged();
                        }
                    }
                    break;
                case 1:
                case 4:// 成交明细数据类型
                    if (checkStyle == FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED) {// 成交明细数据
                        // For trade details the empty view uses draw type 0 and fixed zero
                        // arguments, unlike the book case above.
                        if (null == dealBean) {//如果第一次没有成交明细数据 还要进入
                            if (mLowFifthGearView != null) {
                                mLowFifthGearView.setDrawType(0);
                                mLowFifthGearView.showEmptyView(0,0,0);
                            }
                            if (mLowFifthGearView2 != null) {
                                mLowFifthGearView2.setDrawType(0);
                                mLowFifthGearView2.showEmptyView(0,0,0);
                            }
                        }
                        if (mLowFifthGearView != null) {
                            mLowFifthGearView.notifyDateSetChanged();
                        }
                        if (mLowFifthGearView2 != null) {
                            mLowFifthGearView2.notifyDateSetChanged();
                        }
                    }
                    break;
                // Service types outside 0, 1, 4 and 5 leave the views untouched.
                default:
                    break;
            }
        }
    }
}
