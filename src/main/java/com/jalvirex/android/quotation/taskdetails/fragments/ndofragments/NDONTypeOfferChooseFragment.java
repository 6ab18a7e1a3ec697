/*
 * Implements a filter screen where the user picks one target from a wheel dialog, one of six
 * strategy cards, one of four lever cards and one trading radio option, then sends the picks out
 * and closes. initObject reads the starting picks and the target list from the fragment arguments
 * and builds the wheel labels. initViews resolves the skin colors and paints the starting
 * highlights, and setListeners hands every control to the presenter. The view contract methods
 * (tacticsClick, leverClick, doingCLick, showChoose, selectChoose) update the four pick fields:
 * etfCheckIndex, tacticsTempType, leverTempType and tempDoingType. clickFilter packs those fields
 * into an NDOFilterEvent, sends it and finishes the host activity.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.event.NDOFilterEvent;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.quotation.views.wheelPicker.ArrayWheelAdapter;
import com.jalvirex.android.quotation.views.wheelPicker.WheelView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 筛选页面
 */

public class NDONTypeOfferChooseFragment extends BaseTkHqFragment implements NDONTypeOfferTaskContract.NTypeOfferChooseView {

    //回退按钮
    private ImageView mBackImg;

    //标的选择
    private TextView mChooseTv;
    /**
     * Title and subtitle of the six strategy cards, two per card. Selecting a card recolors the
     * first text with mainColorChoose and the second with secondColorChoose, and deselecting
     * restores mainColor and secondColor.
     */
    private TextView mShortUpTv1;
    private TextView mShortUpTv2;
    private TextView mMidUpTv1;
    private TextView mMidUpTv2;
    private TextView mLongUpTv1;
    private TextView mLongUpTv2;
    private TextView mShotDownTv1;
    private TextView mShotDownTv2;
    private TextView mMidDownTv1;
    private TextView mMidDownTv2;
    private TextView mLongDownTv1;
    private TextView mLongDownTv2;

    /**
     * Single label of each of the four lever cards, so only one color is swapped per lever card on
     * selection.
     */
    private TextView mLvTv1;
    private TextView mLvTv2;
    private TextView mLvTv3;
    private TextView mLvTv4;

    //单选
    private RadioGroup mActionGroup;

    //按钮
    private TextView mNDOChooseTv;

    /**
     * Clickable card containers, six strategy cards then four lever cards. The selected card gets
     * the blue background drawable and a deselected card gets the gray one.
     */
    private RelativeLayout mShotUp;
    private RelativeLayout mMidUp;
    private RelativeLayout mLongUp;
    private RelativeLayout mShotDown;
    private RelativeLayout mMidDown;
    private RelativeLayout mLongDown;
    private RelativeLayout mLeverRl1;
    private RelativeLayout mLeverRl2;
    private RelativeLayout mLeverRl3;
    private RelativeLayout mLeverRl4;

    /**
     * Check marks inside the cards, made VISIBLE on the selected card and GONE when it is
     * deselected.
     */
    private ImageView mshotUpImg;
    private ImageView mMidUpImg;
    private ImageView mLongUpImg;
    private ImageView mShotDownImg;
    private ImageView mMidDownImg;
    private ImageView mLongDownImg;
    private ImageView mLeverImg1;
    private ImageView mLeverImg2;
    private ImageView mLeverImg3;
    private ImageView mLeverImg4;

    /**
     * Wheel picker dialog for the target list, built on the first showChoose and reused by every
     * later opening.
     */
    private SelfAdaptionDialog dialog;

    /**
     * Injected through setPresenter, or created in initObject when none was injected; setListeners
     * dereferences it without a null check.
     */
    private NDONTypeOfferTaskContract.NTypeOfferViewPresenter ndonTypeOfferPresenter;

    /**
     * Targets from the arguments; after initObject with arguments it holds at least one entry, a
     * placeholder bean when the list was empty or absent.
     */
    private ArrayList<BasicStockBean> stockBeans = new ArrayList<>();
    /**
     * Wheel labels, parallel to stockBeans by index; etfCheckIndex and the wheel rows both index
     * into this array.
     */
    private String[] etfs;
    /**
     * Index of the applied target in etfs, 0 unless the arguments give another; nothing checks it
     * against the length of etfs.
     */
    private int etfCheckIndex = 0;

    /**
     * Skin colors resolved in initViews: the first two for selected cards, the last two for
     * unselected ones; tacticsClick and leverClick read them, so initViews must have run first.
     */
    private int mainColorChoose;
    private int secondColorChoose;
    private int mainColor;
    private int secondColor;

    /**
     * Lets a caller inject the presenter; initObject creates its own only when this was not called
     * beforehand.
     */
    @Override
    public void setPresenter(NDONTypeOfferTaskContract.NTypeOfferViewPresenter presenter) {
        this.ndonTypeOfferPresenter = presenter;
    }

    /**
     * Layout resource whose view ids findViews looks up.
     */
    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_ndo_n_type_offer_choose_layout;
    }

    @Override
    public void initObject() {
        Bundle bundle = getArguments();
        // etfs is filled only inside this branch, so initViews, showChoose and selectChoose need
        // the arguments bundle to have been set.
        if (bundle != null) {
            // Defaults 0, 1, 7 and 11 equal the field initializers, so a missing key yields the
            // same pick as having no such argument.
            etfCheckIndex = bundle.getInt("etfCheckIndex", 0);
            tacticsTempType = bundle.getInt("tacticsTempType", 1);
            leverTempType = bundle.getInt("leverTempType", 7);
            tempDoingType = bundle.getInt("tempDoingType", 11);
            // A missing key gives null here, which is replaced by an empty list just below.
            stockBeans = bundle.getParcelableArrayList("stockBeans");
            if (stockBeans == null) {
                stockBeans = new ArrayList<>();
            }
            // With no targets, one placeholder bean and one fixed label are added, so the wheel
            // has exactly one row and etfs[0] is valid for the default index 0.
            if (stockBeans.size() == 0) {
                OptionalBean bean = new OptionalBean();
                stockBeans.add(bean);
                etfs = new String[1];
                etfs[0] = "全部标的";
            } else {
                // Otherwise one label per bean from getName, in list order; e.g. three beans give
                // etfs of length 3 and valid indices 0 to 2.
                etfs = new String[stockBeans.size()];
                for (int i = 0; i < stockBeans.size(); i++) {
                    BasicStockBean bean = stockBeans.get(i);
                    etfs[i] = bean.getName();
                }
            }
        }
        // Fallback presenter bound to this view, used when setPresenter was not called before
        // initialization.
        if (ndonTypeOfferPresenter == null) {
            ndonTypeOfferPresenter = new NDONTypeOfferChoosePresenter(this);
        }
    }

    @Override
    protected void findViews() {
        // Container, check image and mChooseTv lookups are null-checked when used later, while the
        // text views and mActionGroup are used directly, so those ids must exist in the layout.
        mBackImg = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_back);
        mChooseTv = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_ndo_choose);
        mShotUp = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_up);
        mMidUp = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_up);
        mLongUp = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_up);
        mShotDown = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_down);
        mMidDown = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_down);
        mLongDown = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_down);
        mshotUpImg = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_up_img);
        mMidUpImg = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_up_img);
        mLongUpImg = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_up_img);
        mShotDownImg = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_down_img);
        mMidDownImg = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_down_img);
        mLongDownImg = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_down_img);
        mShortUpTv1 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_up_1);
        mShortUpTv2 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_up_2);
        mMidUpTv1 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_up_1);
        mMidUpTv2 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_up_2);
        mLongUpTv1 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_up_1);
        mLongUpTv2 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_up_2);
        mShotDownTv1 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_down_1);
        mShotDownTv2 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_short_down_2);
        mMidDownTv1 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_down_1);
        mMidDownTv2 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_mid_down_2);
        mLongDownTv1 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_down_1);
        mLongDownTv2 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_long_down_2);
        mLeverRl1 = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever1);
        mLeverRl2 = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever2);
        mLeverRl3 = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever3);
        mLeverRl4 = (RelativeLayout) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever4);
        mLeverImg1 = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever1_img);
        mLeverImg2 = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever2_img);
        mLeverImg3 = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever3_img);
        mLeverImg4 = (ImageView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever4_img);
        mLvTv1 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever1_tv);
        mLvTv2 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever2_tv);
        mLvTv3 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever3_tv);
        mLvTv4 = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_lever4_tv);
        mActionGroup = (RadioGroup) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_action_group);
        mNDOChooseTv = (TextView) findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_choose);

    }

    @Override
    protected void setListeners() {
        // Kind 1 is passed for each clickable view and kind 2 only for the radio group.
        ndonTypeOfferPresenter.registerListener(1, mBackImg);
        ndonTypeOfferPresenter.registerListener(1, mChooseTv);
        //策略
        ndonTypeOfferPresenter.registerListener(1, mShotUp);
        ndonTypeOfferPresenter.registerListener(1, mMidUp);
        ndonTypeOfferPresenter.registerListener(1, mLongUp);
        ndonTypeOfferPresenter.registerListener(1, mShotDown);
        ndonTypeOfferPresenter.registerListener(1, mMidDown);
        ndonTypeOfferPresenter.registerListener(1, mLongDown);
        //杠杆
        ndonTypeOfferPresenter.registerListener(1, mLeverRl1);
        ndonTypeOfferPresenter.registerListener(1, mLeverRl2);
        ndonTypeOfferPresenter.registerListener(1, mLeverRl3);
        ndonTypeOfferPresenter.registerListener(1, mLeverRl4);
        //交易
        ndonTypeOfferPresenter.registerListener(2, mActionGroup);
        //按钮
        ndonTypeOfferPresenter.registerListener(1, mNDOChooseTv);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Colors come from the skin resources and so follow the active theme; they have to be
        // resolved before the switches below apply them.
        mainColorChoose = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
        secondColorChoose = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color_shade);
        mainColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
        secondColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color);
        if (mChooseTv != null) {
            // Shows the label of the starting target; the etfCheckIndex argument must lie within
            // etfs or this indexing throws.
            mChooseTv.setText(etfs[etfCheckIndex]);
        }
        //策略
        switch (tacticsTempType) {
            // Strategy codes 1 to 6 map to the six cards in field order (short, mid, long up, then
            // short, mid, long down); any other code highlights nothing.
            case 1:
                if (mShotUp != null) {
                    mShotUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mshotUpImg != null) {
                    mshotUpImg.setVisibility(View.VISIBLE);
                }
                // The two text views are recolored without a null check, unlike the container and
                // check image above.
                mShortUpTv1.setTextColor(mainColorChoose);
                mShortUpTv2.setTextColor(secondColorChoose);
                break;
            case 2:
                if (mMidUp != null) {
                    mMidUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mMidUpImg != null) {
                    mMidUpImg.setVisibility(View.VISIBLE);
                }
                mMidUpTv1.setTextColor(mainColorChoose);
                mMidUpTv2.setTextColor(secondColorChoose);
                break;
            case 3:
                if (mLongUp != null) {
                    mLongUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mLongUpImg != null) {
                    mLongUpImg.setVisibility(View.VISIBLE);
                }
                mLongUpTv1.setTextColor(mainColorChoose);
                mLongUpTv2.setTextColor(secondColorChoose);
                break;
            case 4:
                if (mShotDown != null) {
                    mShotDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mShotDownImg != null) {
                    mShotDownImg.setVisibility(View.VISIBLE);
                }
                mShotDownTv1.setTextColor(mainColorChoose);
                mShotDownTv2.setTextColor(secondColorChoose);
                break;
            case 5:
                if (mMidDown != null) {
                    mMidDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mMidDownImg != null) {
                    mMidDownImg.setVisibility(View.VISIBLE);
                }
                mMidDownTv1.setTextColor(mainColorChoose);
                mMidDownTv2.setTextColor(secondColorChoose);
                break;
            case 6:
                if (mLongDown != null) {
                    mLongDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mLongDownImg != null) {
                    mLongDownImg.setVisibility(View.VISIBLE);
                }
                mLongDownTv1.setTextColor(mainColorChoose);
                mLongDownTv2.setTextColor(secondColorChoose);
                break;
            default:
                break;
        }
        //杠杆
        switch (leverTempType) {
            // Lever codes 7 to 10 continue after the strategy codes and map to lever cards 1 to 4;
            // e.g. the default 7 highlights mLeverRl1 and shows mLeverImg1.
            case 7:
                if (mLeverRl1 != null) {
                    mLeverRl1.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mLeverImg1 != null) {
                    mLeverImg1.setVisibility(View.VISIBLE);
                }
                mLvTv1.setTextColor(mainColorChoose);
                break;
            case 8:
                if (mLeverRl2 != null) {
                    mLeverRl2.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mLeverImg2 != null) {
                    mLeverImg2.setVisibility(View.VISIBLE);
                }
                mLvTv2.setTextColor(mainColorChoose);
                break;
            case 9:
                if (mLeverRl3 != null) {
                    mLeverRl3.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mLeverImg3 != null) {
                    mLeverImg3.setVisibility(View.VISIBLE);
                }
                mLvTv3.setTextColor(mainColorChoose);
                break;
            case 10:
                if (mLeverRl4 != null) {
                    mLeverRl4.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                }
                if (mLeverImg4 != null) {
                    mLeverImg4.setVisibility(View.VISIBLE);
                }
                mLvTv4.setTextColor(mainColorChoose);
                break;
            default:
                break;
        }
        //交易
        switch (tempDoingType) {
            // Trading code 11 checks the all button and 12 the active button; other codes leave
            // the group as the layout defines it.
            case 11:
                mActionGroup.check(R.id.fragment_ndo_n_type_offer_choose_layout_action_button_all);
                break;
            case 12:
                mActionGroup.check(R.id.fragment_ndo_n_type_offer_choose_layout_action_button_active);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    /**
     * Closes the whole host activity rather than just this fragment, and does nothing while the
     * fragment is detached.
     */
    @Override
    public void goBack() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showChoose() {
        // The dialog and its three callbacks are built once; later calls go straight to resetting
        // the wheel and showing it.
        if (dialog == null) {
            // One-element array so the lambdas can change the pending row, since captured locals
            // must be effectively final; it holds the last scrolled row until confirm or cancel.
            int[] type = {etfCheckIndex};
            dialog = DialogUtils.showWheelPickerDialog(getContext(), "", "取消", "确认", false,
                    view -> {
                        // Cancel drops the scrolled row by resetting the pending index back to the
                        // applied one.
                        type[0] = etfCheckIndex;
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog.cancel();
                        }

                    }, view -> {
                        // Confirm applies the pending row through selectChoose; e.g. scrolling to
                        // row 2 then confirming sets etfCheckIndex to 2 and shows etfs[2].
                        selectChoose(type[0]);
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    }, new ArrayWheelAdapter(Arrays.asList(etfs)), index -> {
                        // Scroll callback only records the row; nothing is applied until confirm.
                        type[0] = index;
                    });
            // Anchors the dialog to the bottom at full screen width and 240 dp tall, converted to
            // pixels for the current screen density.
            dialog.setGravity(Gravity.BOTTOM, (int) ScreenUtils.getScreenWidth(getContext()), (int) ScreenUtils.dp2px(getContext(), 240.0F));
        }
        // Each opening scrolls the wheel back to the applied index, so a row scrolled to and then
        // cancelled is not shown the next time.
        WheelView wheelView = (WheelView) dialog.getView().findViewById(R.id.activity_dialog_days_picker_wheel);
        wheelView.setCurrentItem(etfCheckIndex);
        dialog.showDialog();
    }

    @Override
    public void closeChoose() {
        // Closes the picker without touching the applied index, and does nothing if the dialog was
        // never built.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    @Override
    public void selectChoose(int eftType) {
        // eftType must be a valid index into etfs; the label update reads etfs[eftType] directly.
        etfCheckIndex = eftType;
        if (mChooseTv != null) {
            mChooseTv.setText(etfs[eftType]);
        }
    }

    /**
     * 筛选确认
     */
    @Override
    public void clickFilter() {
        // Does nothing while detached; otherwise it sends the current picks and finishes the
        // activity, so the screen closes only after the event has been handed off.
        if (getActivity() != null) {
            NDOFilterEvent filterEvent = new NDOFilterEvent();
            // The event carries the index into etfs rather than the bean itself.
            filterEvent.setCheckIndex(etfCheckIndex);
            filterEvent.setTactics(tacticsTempType);
            filterEvent.setLever(leverTempType);
            filterEvent.setDoing(tempDoingType);
            HqWidgetMsgSender.send_w013(filterEvent);
            getActivity().finish();
        }
    }

    /**
     * Current strategy, lever and trading codes, declared here but shared by initViews, the click
     * handlers and clickFilter; their initial values equal the argument defaults in initObject.
     */
    private int tacticsTempType = 1;
    private int leverTempType = 7;
    private int tempDoingType = 11;

    @Override
    public void tacticsClick(int type) {
        // Choosing the already selected card does nothing. Otherwise the old card is reset and the
        // new one highlighted, and only then is the field updated, since the first switch must
        // read the old code; e.g. going from 1 to 4 grays mShotUp, hides mshotUpImg, highlights
        // mShotDown and stores 4.
        if (tacticsTempType != type) {
            //取原来的
            switch (tacticsTempType) {
                case 1:
                    if (mShotUp != null) {
                        mShotUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mshotUpImg != null) {
                        mshotUpImg.setVisibility(View.GONE);
                    }
                    mShortUpTv1.setTextColor(mainColor);
                    mShortUpTv2.setTextColor(secondColor);

                    break;
                case 2:
                    if (mMidUp != null) {
                        mMidUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mMidUpImg != null) {
                        mMidUpImg.setVisibility(View.GONE);
                    }
                    mMidUpTv1.setTextColor(mainColor);
                    mMidUpTv2.setTextColor(secondColor);
                    break;
                case 3:
                    if (mLongUp != null) {
                        mLongUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mLongUpImg != null) {
                        mLongUpImg.setVisibility(View.GONE);
                    }
                    mLongUpTv1.setTextColor(mainColor);
                    mLongUpTv2.setTextColor(secondColor);
                    break;
                case 4:
                    if (mShotDown != null) {
                        mShotDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mShotDownImg != null) {
                        mShotDownImg.setVisibility(View.GONE);
                    }
                    mShotDownTv1.setTextColor(mainColor);
                    mShotDownTv2.setTextColor(secondColor);

                    break;
                case 5:
                    if (mMidDown != null) {
                        mMidDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mMidDownImg != null) {
                        mMidDownImg.setVisibility(View.GONE);
                    }
                    mMidDownTv1.setTextColor(mainColor);
                    mMidDownTv2.setTextColor(secondColor);

                    break;
                case 6:
                    if (mLongDown != null) {
                        mLongDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mLongDownImg != null) {
                        mLongDownImg.setVisibility(View.GONE);
                    }
                    mLongDownTv1.setTextColor(mainColor);
                    mLongDownTv2.setTextColor(secondColor);
                    break;
                default:
                    break;
            }
            //处理选中的
            switch (type) {
                case 1:
                    if (mShotUp != null) {
                        mShotUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mshotUpImg != null) {
                        mshotUpImg.setVisibility(View.VISIBLE);
                    }
                    mShortUpTv1.setTextColor(mainColorChoose);
                    mShortUpTv2.setTextColor(secondColorChoose);
                    break;
                case 2:
                    if (mMidUp != null) {
                        mMidUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mMidUpImg != null) {
                        mMidUpImg.setVisibility(View.VISIBLE);
                    }
                    mMidUpTv1.setTextColor(mainColorChoose);
                    mMidUpTv2.setTextColor(secondColorChoose);
                    break;
                case 3:
                    if (mLongUp != null) {
                        mLongUp.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mLongUpImg != null) {
                        mLongUpImg.setVisibility(View.VISIBLE);
                    }
                    mLongUpTv1.setTextColor(mainColorChoose);
                    mLongUpTv2.setTextColor(secondColorChoose);
                    break;
                case 4:
                    if (mShotDown != null) {
                        mShotDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mShotDownImg != null) {
                        mShotDownImg.setVisibility(View.VISIBLE);
                    }
                    mShotDownTv1.setTextColor(mainColorChoose);
                    mShotDownTv2.setTextColor(secondColorChoose);
                    break;
                case 5:
                    if (mMidDown != null) {
                        mMidDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mMidDownImg != null) {
                        mMidDownImg.setVisibility(View.VISIBLE);
                    }
                    mMidDownTv1.setTextColor(mainColorChoose);
                    mMidDownTv2.setTextColor(secondColorChoose);
                    break;
                case 6:
                    if (mLongDown != null) {
                        mLongDown.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mLongDownImg != null) {
                        mLongDownImg.setVisibility(View.VISIBLE);
                    }
                    mLongDownTv1.setTextColor(mainColorChoose);
                    mLongDownTv2.setTextColor(secondColorChoose);
                    break;
                default:
                    break;
            }
            // A code outside 1 to 6 is stored too, leaving no strategy card highlighted until a
            // valid code arrives.
            this.tacticsTempType = type;
        }
    }

    @Override
    public void leverClick(int type) {
        // Same two-step swap as tacticsClick over lever codes 7 to 10; e.g. from 7 to 9, card 1
        // turns gray with its mark hidden, card 3 turns blue with its mark shown, then 9 is
        // stored.
        if (leverTempType != type) {
            //取原来
            switch (leverTempType) {
                case 7:
                    if (mLeverRl1 != null) {
                        mLeverRl1.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mLeverImg1 != null) {
                        mLeverImg1.setVisibility(View.GONE);
                    }
                    mLvTv1.setTextColor(mainColor);
                    break;
                case 8:
                    if (mLeverRl2 != null) {
                        mLeverRl2.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mLeverImg2 != null) {
                        mLeverImg2.setVisibility(View.GONE);
                    }
                    mLvTv2.setTextColor(mainColor);
                    break;
                case 9:
                    if (mLeverRl3 != null) {
                        mLeverRl3.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mLeverImg3 != null) {
                        mLeverImg3.setVisibility(View.GONE);
                    }
                    mLvTv3.setTextColor(mainColor);
                    break;
                case 10:
                    if (mLeverRl4 != null) {
                        mLeverRl4.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
                    }
                    if (mLeverImg4 != null) {
                        mLeverImg4.setVisibility(View.GONE);
                    }
                    mLvTv4.setTextColor(mainColor);
                    break;
                default:
                    break;
            }
            //取现在
            switch (type) {
                case 7:
                    if (mLeverRl1 != null) {
                        mLeverRl1.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mLeverImg1 != null) {
                        mLeverImg1.setVisibility(View.VISIBLE);
                    }
                    mLvTv1.setTextColor(mainColorChoose);
                    break;
                case 8:
                    if (mLeverRl2 != null) {
                        mLeverRl2.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mLeverImg2 != null) {
                        mLeverImg2.setVisibility(View.VISIBLE);
                    }
                    mLvTv2.setTextColor(mainColorChoose);
                    break;
                case 9:
                    if (mLeverRl3 != null) {
                        mLeverRl3.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mLeverImg3 != null) {
                        mLeverImg3.setVisibility(View.VISIBLE);
                    }
                    mLvTv3.setTextColor(mainColorChoose);
                    break;
                case 10:
                    if (mLeverRl4 != null) {
                        mLeverRl4.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
                    }
                    if (mLeverImg4 != null) {
                        mLeverImg4.setVisibility(View.VISIBLE);
                    }
                    mLvTv4.setTextColor(mainColorChoose);
                    break;
                default:
                    break;
            }
            // Stored last so the reset switch above still sees the previous code.
            this.leverTempType = type;
        }
    }

    @Override
    public void doingCLick(int type) {
        // Only records the code, since the radio group shows its own checked button and nothing
        // needs repainting; clickFilter reads it later.
        this.tempDoingType = type;
    }
}
