package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.view.View;
import android.widget.TextView;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.skin.content.res.SkinCompatResources;

/**
 * Horizontal chart fragment that also takes push-data and auto-refresh callbacks. The code here
 * keeps the sub-chart indicator labels so that at most one of them shows the theme color.
 */
public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack, BSAutoRefreshCallBack {
    /**
     * These are fifteen labels, one per indicator. Every branch of changeIndexTvColor writes all
     * fifteen. A new label therefore needs a line in every existing branch plus a branch of its
     * own, or it keeps whatever color it last had. All fifteen must be bound before
     * changeIndexTvColor runs, because a null field throws NullPointerException at its
     * setTextColor call.
     */
    private TextView mBOLLTv, mMACDTv, mDMITv, mKDJTv, mWRTv, mOBVTv, mRSITv,
            mVolumeTv, mROCTv, mBIASTv, mASITv, mCRTv, mVRTv, mPSYTv, mCCITv;


    /**
     * 更改副图指标文字颜色，选中的指标用主题色高亮
     *
     * @param view 副图指标文字
     */
    public void changeIndexTvColor(View view) {


        // The theme color is looked up on each call, not cached, so a call made after a skin
        // switch uses the new skin's value. Labels receive resolved color ints, so they do not
        // follow a later skin change on their own; this method has to be called again.
        int color = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
        // Only the id of view is read, so any view carrying one of these ids selects that
        // indicator, not just the clicked label. A null view throws NullPointerException here. An
        // id that matches none of the branches leaves every label's color unchanged.
        if (view.getId() == R.id.fragment_chart_horizontal_VOLUM) {
            mVolumeTv.setTextColor(color);
            // Only this branch touches the selected state. The other branches change text color
            // alone and leave the selected state of every label as it is.
            mVolumeTv.setSelected(true);
            // The other fourteen labels get the secondary text color, looked up again for each
            // call. Each label is written exactly once per branch, so the order of these calls has
            // no effect on the result.
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_KDJ) {
            // Each remaining branch follows the same pattern. The label whose id matched gets the
            // theme color, the other fourteen get the secondary color, and the selected state is
            // not changed.
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(color);
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_MACD) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(color);
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_DMI) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(color);
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_WR) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(color);
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_OBV) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(color);
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_RSI) {
            // For example, a view with id fragment_chart_horizontal_RSI leaves mRSITv in the theme
            // color and the other fourteen labels in the secondary color.
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(color);
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_BOLL) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(color);
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_ASI) {
            // The branch order differs from the field order. Every branch tests a different id, so
            // at most one branch runs and their order has no effect.
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(color);
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_CCI) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(color);
        } else if (view.getId() == R.id.fragment_chart_horizontal_PSY) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(color);
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_CR) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(color);
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_VR) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(color);
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_BIAS) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(color);
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_ROC) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(color);
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        }
    }
}
