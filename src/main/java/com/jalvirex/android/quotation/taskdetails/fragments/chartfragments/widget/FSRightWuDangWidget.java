package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter.DealDetailsAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.FenShiFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.util.PanKouUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.views.FifthGear.FifthGearView;
import com.jalvirex.android.quotation.views.InViewScrollListView;
import com.android.thinkive.views.pulltorefreshs.HeaderLoadingLayout;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshInScrollListView;
import com.jalvirex.android.tk_hq_quotation.R;

public class FSRightWuDangWidget implements IWuDangWidget {


    /**
     * Taken when type-4 detail data is written into the adapter in showTimeShareDetailsData, and
     * when updateDetailsData posts the type-4 refresh; types 0 and 5 do not take it.
     */
    private final Object refreshLock;

    private Activity mActivity;
    private FenShiChartFragment fenShiChartFragment;
    private View root;
    private FenShiFragmentController mController;
    private StockDetailsFragment stockDetailsFragment;
    /**
     * The selected left tab. TIME_SHARE_FIVE_CHECKED means the level view; any other value means
     * trade details. It picks both the service type requested in reqDatasAndShow and which
     * callbacks refresh views in updateDetailsData.
     */
    private int checkStyle;
    private FifthGearView fifthGearView;
    private PullToRefreshInScrollListView mPullToRefreshInScrollListView;
    private RelativeLayout mDetailsRl;
    private RadioGroup mRadioGroupLeft;
    private TextView mLv2TitleTv;
    private LinearLayout mLeftTimeShareLevelLL;
    private ListView mDetailsLv;
    private RadioButton mWuDangRbLeft;
    private RadioButton mDetailRbLeft;
    private DealDetailsAdapter mDealDetailsAdapter;
    /**
     * Set by reSetHeadSize so the pull-to-refresh header is shrunk only once per widget.
     */
    private boolean isResetPullRefreshLayout;
    /**
     * When true, initView hides the stub and calls hideLeft instead of showing either tab.
     */
    private boolean isExpand;
    /**
     * Holds the first payload of any service type other than 0 or 5; later payloads do not replace
     * it.
     */
    private DealDetailsBean dealBean;
    /**
     * Holds the first type-0 or type-5 payload. updateDetailsData shows the empty level view on
     * failure only while this is still null.
     */
    private DealDetailsBean detailsBean;
    /**
     * The typeInt from the latest reqDatasAndShow, passed on to PanKouUtil; it stays 9 until the
     * first request.
     */
    private int mTypeInt;

    /**
     * A non-null value means the stub has already been inflated, so later initView calls only
     * toggle its visibility.
     */
    private ViewStub mDetailStub;

    /**
     * Only stores the collaborators and defaults; views stay null until initView, and the two
     * fragments arrive through their setters.
     */
    public FSRightWuDangWidget(Activity activity, View root, FenShiFragmentController controller) {
        this.refreshLock = new Object();
        this.checkStyle = FenShiChartFragment.TIME_SHARE_FIVE_CHECKED;
        this.fifthGearView = null;
        this.mDetailsLv = null;
        this.mWuDangRbLeft = null;
        this.mDetailRbLeft = null;
        this.mDealDetailsAdapter = null;
        this.isResetPullRefreshLayout = false;
        this.isExpand = false;
        this.mTypeInt = 9;

        this.mActivity = activity;
        this.root = root;
        this.mController = controller;
    }

    public void setStockDetailsFragment(StockDetailsFragment stockDetailsFragment) {
        this.stockDetailsFragment = stockDetailsFragment;
    }

    public void setFenShiChartFragment(FenShiChartFragment fenShiChartFragment) {
        this.fenShiChartFragment = fenShiChartFragment;
    }

    @Override
    public void initView() {
        // First call: if the id does not resolve to a ViewStub, the method returns early and every
        // view field stays null, so the later methods that use fifthGearView or mLv2TitleTv
        // without a check would fail.
        if (mDetailStub == null) {
            View view = root.findViewById(R.id.fragmnet_chart_fenshi_detail_stub);
            if (view instanceof ViewStub) {
                mDetailStub = (ViewStub) view;
            }
            if (mDetailStub == null) {
                return;
            }
            mDetailStub.inflate();

            mDetailsRl = (RelativeLayout) root.findViewById(R.id.fragment_fenshi_details_rl);
            fifthGearView = (FifthGearView) root.findViewById(R.id.fragment_fenshi_handicap_lv);
            mPullToRefreshInScrollListView = (PullToRefreshInScrollListView) root.findViewById(R.id.fragment_fenshi_details_lv);
            // The list inside the pull-to-refresh wrapper; the adapter and setSelection in
            // updateDetailsData act on this view.
            mDetailsLv = mPullToRefreshInScrollListView.getRefreshableView();
            mPullToRefreshInScrollListView.setPullLoadEnabled(true);
            mWuDangRbLeft = (RadioButton) root.findViewById(R.id.fragment_chart_visible_handicap_rb_left);
            mDetailRbLeft = (RadioButton) root.findViewById(R.id.fragment_chart_visible_details_rb_left);
            mRadioGroupLeft = (RadioGroup) root.findViewById(R.id.fragment_fenshi_chart_layout_rg_left);
            mLv2TitleTv = (TextView) root.findViewById(R.id.fragment_fenshi_my_level_two_tv);
            mLeftTimeShareLevelLL = (LinearLayout) root.findViewById(R.id.fragment_fenshi_my_level_two_ll);

            // Each view is registered with the controller under a numeric key. One key collects
            // three views, and the pull-to-refresh view and the inner list are each registered
            // under two keys.
            mController.register(10066324, mPullToRefreshInScrollListView);
            mController.register(7974913, mWuDangRbLeft);
            mController.register(7974913, mDetailRbLeft);
            mController.register(7974913, mLv2TitleTv);
            mController.register(10066327, mPullToRefreshInScrollListView);
            mController.register(7974916, mDetailsLv);
            mController.register(10066328, mDetailsLv);
            mController.register(10066321, mRadioGroupLeft);
            mController.register(10066329, fifthGearView);
        } else {
            // Later calls skip inflation and only show or hide the stub according to isExpand.
            if (isExpand) {
                mDetailStub.setVisibility(View.GONE);
            } else {
                mDetailStub.setVisibility(View.VISIBLE);
            }
        }

        // The cast needs the inner list to be an InViewScrollListView. It passes along the details
        // fragment's tar number and scroll view.
        if (stockDetailsFragment != null) {
            ((InViewScrollListView) mDetailsLv).setKey(stockDetailsFragment.getTarNumber());
            if (stockDetailsFragment != null) {
                ((InViewScrollListView)mDetailsLv).setScrollView(stockDetailsFragment.getScrollView());
            }
        }

        if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
            mWuDangRbLeft.setChecked(true);
        } else {
            mDetailRbLeft.setChecked(true);
        }
        // In level-2 mode the sell/buy layout is built and shown and the level button gets the
        // ten-level label; otherwise that layout is hidden and the five-level label is used.
        if (fenShiChartFragment.isLevel2Show()) {
            fenShiChartFragment.initSellBuyLayout();
            fenShiChartFragment.setFenShiSellBuyVisibility(View.VISIBLE);
            mWuDangRbLeft.setText("十档");
        } else {
            fenShiChartFragment.setFenShiSellBuyVisibility(View.GONE);
            mWuDangRbLeft.setText("五档");
        }
        if (mLv2TitleTv != null) {
            if (!fenShiChartFragment.isNeedShowLV2()) {
                mLv2TitleTv.setVisibility(View.GONE);
            } else {
                mLv2TitleTv.setVisibility(View.VISIBLE);
            }
            // On the level tab, level2IsReg decides both the first showEmptyView flag (false when
            // registered, true when not) and which title string is used. On the details tab the
            // title is forced visible with the search text, which overrides the GONE set just
            // above.
            if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                if (QuotationConfigUtils.level2IsReg) {
                    fifthGearView.showEmptyView(false, QuotationConfigUtils.lowerPart, false);
                    mLv2TitleTv.setText(mActivity.getResources().getString(R.string.tk_hq_level_fs_name_have));
                } else {
                    fifthGearView.showEmptyView(true, QuotationConfigUtils.lowerPart, false);
                    mLv2TitleTv.setText(mActivity.getResources().getString(R.string.tk_hq_level_fs_name_no));
                }
            } else {
                mLv2TitleTv.setVisibility(View.VISIBLE);
                mLv2TitleTv.setText(mActivity.getResources().getString(R.string.tk_hq_stock_details_search));
            }
        }
        // Applies the expand state last, so it decides the final visibility after the title and
        // radio setup above.
        if (!isExpand) {
            showMXWD();
        } else {
            hideLeft();
        }
        // The adapter is made only on the first call. reSetHeadSize runs before setAdapter, and
        // its own flag keeps the resizing from happening twice.
        if (mDealDetailsAdapter == null) {
            mDealDetailsAdapter = new DealDetailsAdapter(mActivity, mDetailsLv);
            reSetHeadSize();
            mDetailsLv.setAdapter(mDealDetailsAdapter);
        }

    }

    public void setCheckStyle(int checkStyle) {
        this.checkStyle = checkStyle;
    }

    public int getCheckStyle() {
        return checkStyle;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public RelativeLayout getDetailsRl() {
        return mDetailsRl;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return mRadioGroupLeft;
    }

    @Override
    public RadioButton getDetailRb() {
        return mDetailRbLeft;
    }

    @Override
    public RadioButton getWuDangRb() {
        return mWuDangRbLeft;
    }

    /**
     * Hides the stub, the level view, the trade list and the radio group. mDetailsRl receives
     * setGravity(View.GONE) rather than a visibility change. The title and mLeftTimeShareLevelLL
     * are left as they are.
     */
    public void hideLeft() {
        if (mDetailStub != null) {
            mDetailStub.setVisibility(View.GONE);
        }
        if (mDetailsRl != null) {
            mDetailsRl.setGravity(View.GONE);
        }
        if (fifthGearView != null) {
            fifthGearView.setVisibility(View.GONE);
        }
        if (mPullToRefreshInScrollListView != null) {
            mPullToRefreshInScrollListView.setVisibility(View.GONE);
        }
        if (mRadioGroupLeft != null) {
            mRadioGroupLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the tab from the details radio button. Before initView that button is null, so
     * showWD is chosen.
     */
    public void showMXWD() {
        if (mDetailRbLeft != null && mDetailRbLeft.isChecked()) {
            showMX();
        } else {
            showWD();
        }
    }

    /**
     * Shows the level tab and hides the trade list. mLv2TitleTv is used without a null check, so
     * initView must have inflated the stub first. Checking the level radio keeps the radio group
     * in step when this is called from outside.
     */
    public void showWD() {
        if (mDetailStub != null) {
            mDetailStub.setVisibility(View.VISIBLE);
        }
        if (mRadioGroupLeft != null) {
            mRadioGroupLeft.setVisibility(View.VISIBLE);
        }
        if (fifthGearView != null) {
            fifthGearView.setVisibility(View.VISIBLE);
        }
        if (mPullToRefreshInScrollListView != null) {
            mPullToRefreshInScrollListView.setVisibility(View.GONE);
        }
        if (!fenShiChartFragment.isNeedShowLV2()) {
            mLv2TitleTv.setVisibility(View.GONE);
        } else {
            mLv2TitleTv.setVisibility(View.VISIBLE);
        }
        if (QuotationConfigUtils.level2IsReg) {
            mLv2TitleTv.setText(mActivity.getResources().getString(R.string.tk_hq_level_fs_name_have));
        } else {
            mLv2TitleTv.setText(mActivity.getResources().getString(R.string.tk_hq_level_fs_name_no));
        }
        if (mWuDangRbLeft != null) {
            mWuDangRbLeft.setChecked(true);
        }
    }

    /**
     * Mirror of showWD for the trade-details tab; the title is always visible here and shows the
     * search text.
     */
    public void showMX() {
        if (mDetailStub != null) {
            mDetailStub.setVisibility(View.VISIBLE);
        }
        if (mRadioGroupLeft != null) {
            mRadioGroupLeft.setVisibility(View.VISIBLE);
        }
        if (fifthGearView != null) {
            fifthGearView.setVisibility(View.GONE);
        }
        if (mPullToRefreshInScrollListView != null) {
            mPullToRefreshInScrollListView.setVisibility(View.VISIBLE);
        }
        mLv2TitleTv.setVisibility(View.VISIBLE);
        mLv2TitleTv.setText(mActivity.getResources().getString(R.string.tk_hq_stock_details_search));
        if (mDetailRbLeft != null) {
            mDetailRbLeft.setChecked(true);
        }
    }


    /**
     * Shrinks the pull-to-refresh header: the three labels go to size 8, which setTextSize(float)
     * reads as sp. The time label moves below the hint, the arrow becomes 8x12 dp and the spinner
     * 8x8 dp. The inner header is 30 dp tall inside a 60 dp outer container. Each cast assumes the
     * parent layout type of that header view.
     */
    private void reSetHeadSize() {
        if (!isResetPullRefreshLayout) {
            isResetPullRefreshLayout = true;
            HeaderLoadingLayout headerLoadingLayout = (HeaderLoadingLayout) mPullToRefreshInScrollListView.getHeaderLoadingLayout();
            ProgressBar mProgressBar = headerLoadingLayout.getmProgressBar();
            TextView mHintViewTv = headerLoadingLayout.getmHintTextView();
            TextView mHeaderTimeViewTv = headerLoadingLayout.getmHeaderTimeView();
            TextView mHeaderTimeViewTitleTv = headerLoadingLayout.getmHeaderTimeViewTitle();
            ImageView mArrowImageViewTv = headerLoadingLayout.getmArrowImageView();
            FrameLayout mHeaderContainerTv = headerLoadingLayout.getmHeaderContainer();
            RelativeLayout mHeaderContainerRl = headerLoadingLayout.getmHeaderContainerRl();

            mHintViewTv.setTextSize(8);
            mHeaderTimeViewTv.setTextSize(8);
            mHeaderTimeViewTitleTv.setTextSize(8);


            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mHeaderTimeViewTv.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams2.addRule(RelativeLayout.BELOW, mHintViewTv.getId());
            mHeaderTimeViewTv.setLayoutParams(layoutParams2);

            FrameLayout.LayoutParams arrwoLayoutParams = (FrameLayout.LayoutParams) mArrowImageViewTv.getLayoutParams();
            arrwoLayoutParams.width = (int) ScreenUtil.dpToPx(mActivity, 8.0f);
            arrwoLayoutParams.height = (int) ScreenUtil.dpToPx(mActivity, 12.0f);
            mArrowImageViewTv.setLayoutParams(arrwoLayoutParams);

            FrameLayout.LayoutParams progressLayoutParams = (FrameLayout.LayoutParams) mProgressBar.getLayoutParams();
            progressLayoutParams.width = (int) ScreenUtils.dp2px(mActivity, 8);
            progressLayoutParams.height = (int) ScreenUtils.dp2px(mActivity, 8);
            mProgressBar.setLayoutParams(progressLayoutParams);

            FrameLayout.LayoutParams mHeaderContainerRlLayoutParams = (FrameLayout.LayoutParams) mHeaderContainerRl.getLayoutParams();
            mHeaderContainerRlLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mHeaderContainerRlLayoutParams.height = (int) ScreenUtils.dp2px(mActivity, 30);
            mHeaderContainerRl.setLayoutParams(mHeaderContainerRlLayoutParams);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderContainerTv.getLayoutParams();
            layoutParams.height = (int) ScreenUtils.dp2px(mActivity, 60);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mHeaderContainerTv.setLayoutParams(layoutParams);
        }
    }

    /**
     * fifthGearView is used before any check, so initView must have succeeded. No request is sent
     * when the fragment reports isNeedWD false.
     */
    @Override
    public void reqDatasAndShow(int typeInt, String mMarket, String mCode, int curPage, int pageNum) {
        mTypeInt = typeInt;
        fifthGearView.setIsLevel2Show(fenShiChartFragment.isLevel2Show());
        fifthGearView.setIsSellView(true);
        if (fenShiChartFragment.isNeedWD()) {
            BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            parameter.setStockMarket(mMarket);
            parameter.setStockCode(mCode);
            // Service type by mode and tab: level-2 with the level tab gives 5, plain with the
            // level tab gives 0, and the details tab gives 4 in either mode. Only type 4 carries
            // paging. For example curPage 2 and pageNum 20 become the strings "2" and "20", with
            // reverse off.
            if (fenShiChartFragment.isLevel2Show()) {
                if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                    fenShiChartFragment.getHandicapDetailsData(5, parameter);
                } else {
                    parameter.setCurPage("" + curPage);
                    parameter.setPageNum("" + pageNum);
                    parameter.setReverse(false);
                    fenShiChartFragment.getHandicapDetailsData(4, parameter);
                }
            } else {
                if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                    fenShiChartFragment.getHandicapDetailsData(0, parameter);
                } else {
                    parameter.setCurPage("" + curPage);
                    parameter.setPageNum("" + pageNum);
                    parameter.setReverse(false);
                    fenShiChartFragment.getHandicapDetailsData(4, parameter);
                }
            }
        }
    }

    /**
     * Ends a pull-down refresh and stamps the header with the current time as HH:mm:ss; it does
     * nothing before initView.
     */
    public void refreshComplete() {
        if (mPullToRefreshInScrollListView != null) {
            mPullToRefreshInScrollListView.onPullDownRefreshComplete();
            mPullToRefreshInScrollListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
        }
    }

    public void showLeftTimeSharing(boolean isShow) {
        if (mLeftTimeShareLevelLL != null) {
            mLeftTimeShareLevelLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns whatever PanKouUtil reports. It returns false when the level view or the adapter
     * does not exist yet, which is the case before initView. The caching above still runs in that
     * case: a first type-5 payload is stored in detailsBean even when this call returns false.
     */
    @Override
    public boolean showTimeShareDetailsData(int serviceType, DealDetailsBean data) {
        boolean is;
        if (serviceType == 0 || serviceType == 5) {
            if (detailsBean == null) {
                detailsBean = data;
            }
        } else {
            if (dealBean == null) {
                dealBean = data;
            }
        }
        if (fifthGearView != null && mDealDetailsAdapter != null) {
            if (serviceType == 4) {
                // Type 4 changes the adapter's data, so it holds refreshLock to avoid overlapping
                // with the posted detail refresh.
                synchronized (refreshLock) {
                    is = PanKouUtil.showHandicapDetailsData(serviceType, mTypeInt, mActivity, data, mDealDetailsAdapter, fifthGearView);
                }
            } else {
                is = PanKouUtil.showHandicapDetailsData(serviceType, mTypeInt, mActivity, data, mDealDetailsAdapter, fifthGearView);
            }
        } else {
            is = false;
        }
        return is;
    }

    @Override
    public void updateDetailsData(int serviceType, boolean success) {
        // Refreshes only for the tab that is selected. A result for the other tab is stored by
        // showTimeShareDetailsData but not drawn here.
        if (success) {
            switch (serviceType) {
                case 0:
                case 5:
                    if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED && fifthGearView != null) {
                        // fenShiChartFragment.getActivity() is null once the fragment is detached,
                        // and then no refresh is posted.
                        if (fenShiChartFragment.getActivity() != null) {
                            fenShiChartFragment.getActivity().runOnUiThread(() -> fifthGearView.notifyDateSetChanged());
                        }
                    }

                    break;
                case 4:
                    if (checkStyle == FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED) {
                        synchronized (refreshLock) {
                            if (fenShiChartFragment.getActivity() != null) {
                                fenShiChartFragment.getActivity().runOnUiThread(() -> {
                                    if (mDealDetailsAdapter != null) {
                                        // When the fragment asks to jump to the end, the last row
                                        // is selected before the notify; with 50 rows that is
                                        // index 49.
                                        if (fenShiChartFragment.isGoToLast()) {
                                            if (mDetailsLv != null) {
                                                mDetailsLv.setSelection(mDealDetailsAdapter.getCount() - 1);
                                            }
                                        }
                                        mDealDetailsAdapter.notifyDataSetChanged();
                                    }
                                    // Ends the pull-down spinner as soon as detail data lands and
                                    // stamps the time, the same way refreshComplete does.
                                    if (mPullToRefreshInScrollListView != null) {
                                        mPullToRefreshInScrollListView.onPullDownRefreshComplete();
                                        mPullToRefreshInScrollListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        } else {
            // On failure, type 4 only re-notifies the adapter so the list shows what it already
            // holds.
            switch (serviceType) {
                case 4:
                    if (checkStyle == FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED) {
                        if (mActivity != null) {
                            mActivity.runOnUiThread(() -> {
                                if (mDealDetailsAdapter != null) {
                                    mDealDetailsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    break;
                case 5:
                    // Types 5 and 0 show the empty level view only if no level payload has ever
                    // arrived; they differ only in the first showEmptyView flag, false for 5 and
                    // true for 0.
                    if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED && detailsBean == null && fifthGearView != null) {
                        //没有数据时显示空白页
                        fifthGearView.showEmptyView(false, QuotationConfigUtils.lowerPart, false);
                        fifthGearView.notifyDateSetChanged();
                    }
                    break;
                case 0:
                    if (checkStyle == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED && detailsBean == null && fifthGearView != null) {
                        fifthGearView.showEmptyView(true, QuotationConfigUtils.lowerPart, false);
                        fifthGearView.notifyDateSetChanged();
                    }
                    break;
            }
        }
    }
}
