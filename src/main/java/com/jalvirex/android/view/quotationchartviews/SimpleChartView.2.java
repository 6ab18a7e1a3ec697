package com.jalvirex.android.view.quotationchartviews;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.CrossLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;

/**
 * Compact quotation chart with a main chart, an optional side chart below it and an overlay of
 * zoom, slide and index controls. It listens for zoom-stop and two-direction swipe events.
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack,Swipe2LineInterface {
    private ChartType chartType = ChartType.AB_ONE_DAY;
    private boolean isOnlyShowFirstOne = false;
    private QuotationChartView mainView = null;
    private QuotationChartView sideView = null;
    private boolean isExpend = false;
    private CandleLine kLineElement = null;
    private boolean isKChartView = false;

    private SimpleChartSideIndexClick chartSideIndexClick;
    private SimpleExpandClick simpleExpandClick;
    private SimpleViewThereIndexClick simpleViewThereIndexClick;
    private ZoomCalculate zoomCalculate;

    private LayoutInflater layoutInflater;
    private RelativeLayout frameLayout;
    private View zoomView;
    private View expendView;
    private ImageView expendHorIv;
    private ImageView mZoomInIv,mZoomOutIv;
    private LongClickImageView mSlideLeftTv;
    private LongClickImageView mSlideRightTv;
    private ImageView mSwitchButton;
    private TextView mSideIndexTv;

    private LinearLayout mSlideMoreLt;
    private CheckBox mHuIndexTv;
    private CheckBox mShenZhengIndexTv;
    private CheckBox mGEMIndexTv;

    private LinearLayout mSlideIndexLl;
    private ImageView expendViewIg;


    private boolean mSwitchOpen =  false;//是否展开切换按钮
    private boolean mExpendHor = true;

    public void setSlideOtherVisibility(int visibility,boolean animation) {
        if (zoomView != null) {
            zoomView.setVisibility(visibility);
        }
    }

    private void setSlideIndexButtonVisibility(int visibility) {
        if (mHuIndexTv != null) {
            mHuIndexTv.setVisibility(visibility);
        }
        if (mShenZhengIndexTv != null) {
            mShenZhengIndexTv.setVisibility(visibility);
        }
        if (mGEMIndexTv != null) {
            mGEMIndexTv.setVisibility(visibility);
        }
    }
    private void setSlideMoreButtonVisibility(int visibility) {
        if (mZoomInIv != null) {
            mZoomInIv.setVisibility(visibility);
        }
        if (mZoomOutIv != null) {
            mZoomOutIv.setVisibility(visibility);
        }
        if (mSlideLeftTv != null) {
            mSlideLeftTv.setVisibility(visibility);
        }
        if (mSlideRightTv != null) {
            mSlideRightTv.setVisibility(visibility);
        }
    }

    public void showOrHidenExpendView(int v){
        if(expendView != null){
            expendView.setVisibility(v);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context){
        frameLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams frameLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The chart area and the side area share space by weight. Both use MATCH_PARENT, so this
        // only works inside a LinearLayout parent.
        frameLayoutParam.weight = 0.25f;
        frameLayout.setLayoutParams(frameLayoutParam);
        mainView = new QuotationChartView(context);
        mainView.setIsSubView(false);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(priceParam);
        mainView.setBaseColor(mCoorTextColor,mCoordLineColor,mCrossLineColor,mHisDashLineColor,mCrossRectBg,mCrossRectTv);
        mainView.setCoordinateTextSize(coordinateTextSize);
        mainView.setInvalidateViewRequestListener(new CrossLine.RequestInvalidateView() {
            @Override
            public void onInvalidateAllView() {
                invalidateAllView();
            }
        });
        mainView.setCrossLineShowHideListener(new CrossLine.CrossLineShowHide() {

            @Override
            public void onShowing() {

            }

            @Override
            public void onShowed() {
                // While the cross line is shown, parents are asked not to intercept touches, so
                // dragging the cursor is not taken as a scroll. onHided releases this, and the two
                // calls must stay paired.
                requestAllDisallowInterceptTouchEvent(true);
                EventHelper.getInstance()
                        .setObjID("tk.hq.app.4.103077").setActionID("tk.hq.app.4.13012")
                        .addEventParamValue("i_chart_type", "")
                        .putEvent(1);
            }

            @Override
            public void onHided() {
                requestAllDisallowInterceptTouchEvent(false);
            }
        });

        zoomView =  layoutInflater.inflate(R.layout.hq_simpleview_zoom,this,false);
        RelativeLayout.LayoutParams zoomParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        zoomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        zoomParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The 40 bottom margin is in pixels, not dp.
        zoomParam.setMargins(0,0,0,40);
        zoomView.setLayoutParams(zoomParam);


        /**
         * 构造扩展view
         */
        if(isShowExpendImg){
            expendView = layoutInflater.inflate(R.layout.hq_simpleview_expend,this,false);
            // The expand handle is 15dp by 45dp and pinned to the vertical center of the right
            // edge.
            RelativeLayout.LayoutParams expendParam = new RelativeLayout.LayoutParams((int)ScreenUtils.dp2px(getContext(),15),(int)ScreenUtils.dp2px(getContext(),45));
            expendParam.addRule(RelativeLayout.CENTER_VERTICAL);
            expendParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            expendView.setLayoutParams(expendParam);
            expendViewIg = expendView.findViewById(R.id.hq_simple_view_expend_img);
        }

        // Child order sets drawing order. The zoom controls and the expand handle are drawn on top
        // of the chart.
        frameLayout.addView(mainView,0);
        frameLayout.addView(zoomView,1);
        if(expendView != null) {
            frameLayout.addView(expendView,2);
        }
        addView(frameLayout,0);


        // When only the first chart is shown, sideView stays null. Every later use of sideView
        // checks for null because of this.
        if(!isOnlyShowFirstOne){
            FrameLayout subFrameLayout = new FrameLayout(getContext());
            LinearLayout.LayoutParams subframeLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            subframeLayoutParam.weight = 0.75f;
            subFrameLayout.setLayoutParams(subframeLayoutParam);
            sideView = new QuotationChartView(context);
            // The cross line is bound before sideView is configured, so main-chart cursor moves
            // can reach the side chart.
            mainView.bindingSubCrossLine(sideView);
            sideView.setIsSubView(true);
            sideView.setBaseColor(mCoorTextColor,mCoordLineColor,mCrossLineColor,mHisDashLineColor,mCrossRectBg,mCrossRectTv);
            LinearLayout.LayoutParams turnoverParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sideView.setLayoutParams(turnoverParam);
            sideView.setCoordinateTextSize(coordinateTextSize);
            subFrameLayout.addView(sideView);

            if(!isHorizontal && isKChartView) {//竖排体且isKChartView = true的时候添加按钮
                // Inflating with a null root drops the XML root's layout params, so explicit
                // FrameLayout params are set just below.
                mSideIndexTv = (TextView) layoutInflater.inflate(R.layout.hq_simpleview_side_index, null, false);
                FrameLayout.LayoutParams sideIndexTvLP = new FrameLayout.LayoutParams(
                        (int) ScreenUtils.dp2px(getContext(), 44), (int) ScreenUtils.dp2px(getContext(), 13));
                sideIndexTvLP.setMargins((int) ScreenUtils.dp2px(getContext(), 2), (int) ScreenUtils.dp2px(getContext(), 2), 0, 0);
                mSideIndexTv.setLayoutParams(sideIndexTvLP);
                mSideIndexTv.setOnClickListener(v -> {
                    if(chartSideIndexClick != null){
                        chartSideIndexClick.sideViewIndexClick(mSideIndexTv);
                    }
                });
                // The 48dp reserved at the top left covers the 44dp label plus its 2dp left
                // margin, so coordinate text does not sit under it.
                sideView.getCoordinates().setLeftTopButtonWidth((int) ScreenUtils.dp2px(getContext(), 48));
                subFrameLayout.addView(mSideIndexTv);
            }
            addView(subFrameLayout,1);
        }


        expendHorIv = zoomView.findViewById(R.id.hq_k_chart_simple_expend);
        mZoomInIv =  zoomView.findViewById(R.id.hq_k_chart_simple_big);
        mZoomOutIv =  zoomView.findViewById(R.id.hq_k_chart_simple_small);
        mSlideLeftTv = zoomView.findViewById(R.id.hq_k_chart_simple_left);
        mSlideRightTv = zoomView.findViewById(R.id.hq_k_chart_simple_right);
        mSwitchButton = zoomView.findViewById(R.id.hq_k_chart_simple_switch);
        mSlideMoreLt = zoomView.findViewById(R.id.hq_k_chart_simple_more_layout);
        mHuIndexTv = zoomView.findViewById(R.id.hq_k_chart_simple_hu);
        mShenZhengIndexTv = zoomView.findViewById(R.id.hq_k_chart_simple_shen);
        mGEMIndexTv = zoomView.findViewById(R.id.hq_k_chart_simple_chuang);
        mSlideIndexLl = zoomView.findViewById(R.id.hq_k_chart_simple_there_index_layout);
        /**
         * 展开事件
         */
        if(expendView != null){
            expendView.setOnClickListener(v -> {
                isExpend = !isExpend;
                if(expendViewIg != null){
                    if(isExpend){
                        expendViewIg.setImageResource(R.drawable.hq_simple_chart_view_expend_left);
                    }else{
                        expendViewIg.setImageResource(R.drawable.hq_simple_chart_view_expend_right);
                    }
                    if(simpleExpandClick != null){
                        simpleExpandClick.expandView(isExpend);
                    }
                }
            });
        }
        mZoomInIv.setOnClickListener(v -> {
            // Both charts zoom by the same step so they stay aligned. The cross line is hidden
            // before keepCursorSite on each view.
            if(sideView != null){
                sideView.zoomIn();
                sideView.hideCrossLine();//强制隐形
                sideView.keepCursorSite();
            }
            if(mainView !=null){
                mainView.zoomIn();
                mainView.hideCrossLine();//强制隐形
                mainView.keepCursorSite();
            }
            // Recalculation runs only after both charts have zoomed.
            if(zoomCalculate !=null){
                zoomCalculate.calculateData();
            }

            EventHelper.getInstance()
                    .setObjID("tk.hq.app.4.103081").setActionID("tk.hq.app.4.13013")
                    .addEventParamValue("i_btn_type", "放大")
                    .putEvent(1);
        });
        mZoomOutIv.setOnClickListener(v -> {
            if(sideView != null){
                sideView.zoomOut();
                sideView.hideCrossLine();//强制隐形
                sideView.keepCursorSite();
            }
            if(mainView !=null){
                mainView.zoomOut();
                mainView.hideCrossLine();//强制隐形
                mainView.keepCursorSite();
            }
            if(zoomCalculate !=null){
                zoomCalculate.calculateData();
            }
        });
        // mExpendHor fixes the initial visibility. The switch animations also move expendHorIv
        // only while it is true.
        if(!mExpendHor){
            expendHorIv.setVisibility(GONE);
        }else{
            expendHorIv.setVisibility(VISIBLE);
        }

        expendHorIv.setOnClickListener(v -> {
            if(simpleExpandClick != null){
                simpleExpandClick.expandHorView(SimpleChartView.this);
            }
        });
        mSlideLeftTv.setOnClickListener(v -> swipe2Left(1));
        mSlideRightTv.setOnClickListener(v -> swipe2Right(1));

        // A long press moves one step and then calls loopHandler, so holding keeps swiping by one.
        mSlideLeftTv.setLongClickResponseInterface(() -> {
            swipe2Left(1);
            mSlideLeftTv.loopHandler();
        });

        mSlideRightTv.setLongClickResponseInterface(() -> {
            swipe2Right(1);
            mSlideRightTv.loopHandler();
        });

        mHuIndexTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(simpleViewThereIndexClick != null){
                simpleViewThereIndexClick.clickHuIndex(isChecked);
            }
        });
        mShenZhengIndexTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(simpleViewThereIndexClick != null){
                simpleViewThereIndexClick.clickShenzhenIndex(isChecked);
            }
        });

        mGEMIndexTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(simpleViewThereIndexClick !=null){
                simpleViewThereIndexClick.clickGEMIndex(isChecked);
            }
        });

        // 10dp converted to pixels once. It is the resting left margin of expendHorIv in every
        // animation below.
        int leftMargin = (int) ScreenUtils.dp2px(getContext(), 10);
        mSwitchButton.setOnClickListener(v -> {

            // Only the listed chart types react to the switch. For any other type nothing changes,
            // including mSwitchOpen.
            switch (chartType) {

                case AB_ONE_DAY:
                case GGT_ONE_DAY:
                case FF_ONE_DAY:
                case HK_ONE_DAY:
                case PO268_DAY:
                case HK_FIVE_DAY:
                case FIVE_DAY:
                case GGT_FIVE_DAY:
                case HG_FIVE_DAY:
                    // Intraday and five-day types use the three-index strip. The slide and zoom
                    // strip is forced hidden so only one strip is ever visible.
                    mSlideMoreLt.setVisibility(View.GONE);
                    mSlideIndexLl.setVisibility(View.VISIBLE);
                    if (mSwitchOpen) {
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_close);
                        // A pivot of 0,0 anchors the scale at the left edge, so the strip
                        // collapses toward the left.
                        mSlideIndexLl.setPivotY(0);
                        mSlideIndexLl.setPivotX(0);

                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSlideIndexLl, View.SCALE_X, 1, 0);
                        objectAnimator.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        // The cast requires expendHorIv's parent in
                                        // hq_simpleview_zoom to be a LinearLayout. Any other
                                        // parent throws ClassCastException on the first animation
                                        // frame.
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        // Same collapse formula as the K-line branch, leftMargin -
                                        // f*width. With width 200 and leftMargin 30, f=0.5 gives
                                        // -70.
                                        layoutParams.setMargins((int) ((1 - f) * mSlideIndexLl.getWidth()
                                                - mSlideIndexLl.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                        setSlideIndexButtonVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator.setDuration(500);
                        objectAnimator.start();
                        // The flag flips as soon as the animation starts, not when it ends. A
                        // second tap within the 500 ms starts the opposite animation while this
                        // one is still running.
                        mSwitchOpen = false;
                    } else {

                        if(kLineElement != null){
                            kLineElement.checkMoveState();
                        }
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_open);

                        mSlideIndexLl.setPivotY(0);
                        mSlideIndexLl.setPivotX(0);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mSlideIndexLl, View.SCALE_X, 0, 1);
                        objectAnimator1.setDuration(500);
                        objectAnimator1.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        expendHorIv.setVisibility(VISIBLE);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        // Opening moves the margin from leftMargin - width up to
                                        // leftMargin. With width 200 and leftMargin 30, f=0.5
                                        // gives 100-200+30 = -70.
                                        layoutParams.setMargins((int) (f * mSlideIndexLl.getWidth()
                                                - mSlideIndexLl.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);

                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else {
                                        // This branch runs at fraction 0, before the strip has
                                        // grown, so expendHorIv stays hidden until the first real
                                        // step shows it again.
                                        expendHorIv.setVisibility(GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator1.start();
                        // Buttons are shown right away, while the strip is still at scale 0, and
                        // the animation then reveals them.
                        setSlideIndexButtonVisibility(View.VISIBLE);
                        mSwitchOpen = true;

                    }

                    break;

                case VERTICAL_K_DAY:
                case LANDSPACE_K_DAY:
                    // K-line types use the slide and zoom strip instead of the index strip.
                    mSlideIndexLl.setVisibility(View.GONE);
                    mSlideMoreLt.setVisibility(View.VISIBLE);

                    if (mSwitchOpen) {
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_close);
                        mSlideMoreLt.setPivotY(0);
                        mSlideMoreLt.setPivotX(0);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSlideMoreLt, View.SCALE_X, 1, 0);
                        objectAnimator.setDuration(500);
                        objectAnimator.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        // Scaling does not change layout width, so the strip still
                                        // takes its full width while it shrinks on screen. The
                                        // negative margin (1-f)*w - w + leftMargin, which is
                                        // leftMargin - f*w, pulls expendHorIv left to follow the
                                        // visible edge. With w=200 and leftMargin=30, f=0.25 gives
                                        // 150-200+30 = -20.
                                        layoutParams.setMargins((int) ((1 - f) * mSlideMoreLt.getWidth()
                                                - mSlideMoreLt.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);

                                        setSlideMoreButtonVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator.start();

                        mSwitchOpen = false;
                    } else {
                        kLineElement.checkMoveState();
                        mSwitchButton.setImageResource(R.drawable.hq_kchart_func_open);
                        mSlideMoreLt.setPivotY(0);
                        mSlideMoreLt.setPivotX(0);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSlideMoreLt, View.SCALE_X, 0, 1);
                        objectAnimator.setDuration(500);
                        objectAnimator.addUpdateListener(animation -> {
                            if(expendHorIv != null){
                                if(mExpendHor){
                                    float f = animation.getAnimatedFraction();
                                    if (f > 0 && f < 1) {
                                        expendHorIv.setVisibility(VISIBLE);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins((int) (f * mSlideMoreLt.getWidth()
                                                - mSlideMoreLt.getWidth()) + leftMargin
                                                , 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);

                                    } else if (f == 1) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                                expendHorIv.getLayoutParams();
                                        layoutParams.setMargins(leftMargin, 0, 0, 0);
                                        expendHorIv.setLayoutParams(layoutParams);
                                    } else {
                                        expendHorIv.setVisibility(GONE);
                                    }
                                }
                            }
                        });
                        objectAnimator.start();

                        setSlideMoreButtonVisibility(View.VISIBLE);
                        mSwitchOpen = true;

                    }
                    break;

                default:
                    break;
            }

        });

    }
}
