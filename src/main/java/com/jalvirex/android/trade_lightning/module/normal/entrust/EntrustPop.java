/*
 * Runs the bottom popup where the user enters a stock buy or sell order: price (or a protect price
 * instead), quantity and order type. It is the view half of an MVP pair: button taps and field
 * edits are passed to the presenter, and the presenter pushes values back through the setters. The
 * caller sets the page type and argument bundle, then calls show(). The first show creates and
 * attaches the presenter, builds the custom keyboards on a worker thread, loads the business data,
 * styles the views for the side and wires listeners. Submitting can hand over to ConfirmPop, and
 * closeEntrustPop then walks back one step per call until dismiss() and release().
 */
package com.jalvirex.android.trade_lightning.module.normal.entrust;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.keyboard.KeyButtonStyleBean;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_lightning.AnimUtil;
import com.jalvirex.android.trade_lightning.LightningTrade;
import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmPop;
import com.jalvirex.investdtzq.R;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪电交易 - 委托 底部弹窗
 */
public class EntrustPop extends PopupWindow implements EntrustContract.IView {

    /**
     * Extra height in pixels (119dp, converted once at class load with the application context)
     * that is added to a keyboard's height while a custom keyboard is showing; the keyboard
     * visibility listeners in initKeyboard use it.
     */
    private static final int KEYBOARD_SHOW_HEIGHT = (int) ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(),
            119);

    /**
     * Height in pixels (218dp) the popup returns to when a keyboard closes; at a density of 3.0
     * this is 654 px.
     */
    private static final int POP_SHOW_HEIGHT = (int) ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(), 218);

    /**
     * 弹窗中有非UI线程中异步耗时操作，此处防止弹窗消失后，造成泄漏
     */
    private WeakReference<Activity> mActivityWeakReference;

    /**
     * 弹窗类型
     */
    private PageType mPageType;
    /**
     * 弹窗的MVP Presenter
     */
    private EntrustContract.IPresenter mPresenter;
    /**
     * 外部传入的业务数据
     */
    private Bundle mArgument;

    /**
     * 委托价格 键盘
     */
    private KeyboardManager mPriceKeyboardManager;
    /**
     * 委托数量 键盘
     */
    private KeyboardManager mAmountKeyboardManager;
    /**
     * 自定义确认弹窗
     */
    private ConfirmPop mConfirmPop;
    /**
     * 保护价格 键盘
     */
    private KeyboardManager mProtectPriceKeyboardManager;

    /**
     * 委托价格 不可输入的提示文案
     */
    private String mPriceDisableHintText;
    /**
     * 委托价格 可输入的提示文案
     */
    private String mPriceEnableHintText;

    /**
     * 是否合法的 委托价格 标识
     */
    private boolean mEntrustPriceLegal;
    /**
     * 是否合法的 委托数量 标识
     */
    private boolean mEntrustAmountLegal;

    /**
     * Returned by ButterKnife.bind in the constructor and unbound in release(); after unbinding,
     * ButterKnife sets the bound view fields to null.
     */
    private Unbinder mUnbinder;

    //页面上部分

    @BindView(R.layout.fragment_level_fund_buy)
    LinearLayout mLlPosition;
    /**
     * Shows the maximum buy or sell quantity; its text is both what getMaxAmount() returns and
     * what a tap copies into the quantity field, and resetMaxAmount() clears it on the buy side.
     */
    @BindView(R.layout.item_room_site_info)
    TextView mTvMaxAmount;
    @BindView(R.layout.item_search_stocks)
    TextView mTvMaxAmountText;
    @BindView(R.layout.pl_trend_a_week_chart)
    TextView mTvToTrade;
    @BindView(R.layout.tc_dialog_edit_transfer_num)
    TextView mTvUpLimitText;
    @BindView(R.layout.item_inquiry_recent)
    TextView mTvDownLimitText;
    /**
     * Its text is the source that getDownLimit() and getLimitDown() read back, so whatever is
     * displayed is what gets parsed.
     */
    @BindView(R.layout.item_inquiry_history)
    TextView mTvDownLimit;
    /**
     * Its text is the source that getUpLimit() and getLimitUp() read back.
     */
    @BindView(R.layout.tc_dialog_contract_extension_result)
    TextView mTvUpLimit;
    @BindView(com.jalvirex.android.R.layout.inquiry_remind_item)
    TextView mTvAccount;
    @BindView(R.layout.kc_header_compact_select_fee)
    TextView mTvPosition1;
    @BindView(R.layout.kc_header_compact_select_money)
    TextView mTvPosition2;
    @BindView(R.layout.kc_header_compact_select_stock)
    TextView mTvPosition3;
    @BindView(R.layout.kc_header_entrust_position)
    TextView mTvPosition4;
    @BindView(R.layout.fragment_cross_line_setting_layout)
    ImageView mIvClose;

    @BindView(R.layout.fragment_fenshi_chart_layout)
    ImageView mIvPriceAdd;
    @BindView(com.jalvirex.android.R.layout.dialog_base_view)
    EditText mEdtPrice;
    @BindView(R.layout.fragment_fenshi_chart_layout_sub_sell_buy)
    ImageView mIvPriceReduce;

    @BindView(R.layout.fragment_fenshi_deal_details_item)
    ImageView mIvProtectPriceAdd;
    @BindView(R.layout.dialog_cash_return)
    EditText mEdtProtectPrice;
    @BindView(R.layout.fragment_fenshi_details_layout)
    ImageView mIvProtectPriceReduce;

    @BindView(R.layout.fragment_common_refresh_list_date)
    ImageView mIvAmountReduce;
    @BindView(com.jalvirex.android.R.layout.design_navigation_item_subheader)
    EditText mEdtAmount;
    @BindView(R.layout.fragment_common_refresh_list)
    ImageView mIvAmountAdd;

    /**
     * setKCProtectPrice() keeps exactly one of this group and mGroupProtectPrice visible.
     */
    @BindView(R.layout.fragment_account_chart_history_hold_normal)
    Group mGroupPrice;
    /**
     * Its visibility decides whether the up-limit and down-limit taps fill the protect price field
     * or the order price field.
     */
    @BindView(R.layout.fragment_account_chart_normal_now_hold)
    Group mGroupProtectPrice;
    /**
     * Font size is chosen from the label length in setEntrustType().
     */
    @BindView(R.layout.item_margin_top_10dp)
    TextView mTvEntrustType;

    @BindView(R.layout.tc_dialog_cash_repay)
    TextView mTvUnit;



    /**
     * Enabled only while both mEntrustPriceLegal and mEntrustAmountLegal are true (see
     * syncSubimtStatus).
     */
    @BindView(R.layout.activity_multi_trade)
    Button mBtnSubmit;
    /**
     * Hidden whenever setTotalPrice() receives empty text.
     */
    @BindView(R.layout.progress_dialog_layout)
    TextView mTvTotalPrice;
    /**
     * 弹窗的颜色
     */
    private int mPageMainColorRes;


    /**
     * 委托价格、数量、保护价格的 +-号背景
     */
    private int mAddButtonBackgroundRes;
    /**
     * Left-corner shape for the minus buttons, chosen per side in initView() and restored by
     * setPriceInputEnable(true).
     */
    private int mReduceButtonBackgroundRes;

    /**
     * 提交按钮的背景
     */
    private int mSubmitBackgroundRes;

    /**
     * +-号 不可点击状态的背景
     */
    private int mAddButtonDisableBackgroundRes;
    /**
     * Grey shapes swapped onto the price +/- buttons by setPriceInputEnable(false).
     */
    private int mReduceButtonDisableBackgroundRes;
    /**
     * 仓位选择按钮背景
     */
    private int mPositionRadioButtonBackgroundRes;

    /**
     * 委托数量提示内容
     */
    private int mEntrustAmountHint;
    /**
     * 最大可买卖数量的文案
     */
    private String mMaxAmountText;
    /**
     * 提交按钮内容
     */
    private String mSubmitText;

    /**
     * 合计金额背景
     */
    private int mTotalBackgroundRes;
    /**
     * 合计金额 字体颜色
     */
    private int mTotalTextRes;
    /**
     * 委托价格、数量的 背景
     */
    private int mEditTextBackgroundRes;

    /**
     * Stores the activity weakly, falling back to the current activity when null, then sets up a
     * full-width, wrap-content popup that takes no window focus and ignores outside touches, and
     * inflates and binds the layout. No presenter exists yet; show(true) creates it.
     */
    public EntrustPop(Activity activity) {
        // Must run first, because getLightningActivity() reads the weak reference that setActivity
        // creates.
        setActivity(activity);


            // With no activity available, nothing is inflated or bound, so mUnbinder stays null
            // and the popup has no content.
            if(null != getLightningActivity()) {
                setOutsideTouchable(false);
                setFocusable(false);
                setBackgroundDrawable(null);
                setAnimationStyle(com.jalvirex.android.R.style.trade_lightning_pop_anim);
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

                View view = LayoutInflater.from(getLightningActivity())
                        .inflate(com.jalvirex.android.R.layout.trade_lightning_pop_entrust, null, false);
                // The layout is inflated with no parent, so its size comes from the WRAP_CONTENT
                // and MATCH_PARENT values set on the popup just above.
                setContentView(view);


                // Binds both the @BindView fields and the @OnClick handlers below to this content
                // view.
                mUnbinder = ButterKnife.bind(this, view);

            }
    }

    /**
     * 初始化数据，键盘
     */
    private void initData() {
        // The keyboards are only queued to a worker thread here, so the presenter calls that
        // follow may run before any keyboard manager exists.
        initKeyboard();

        // Page info is set up from mPageType, which setPageType() must have supplied before
        // show().
        mPresenter.initPageInfo(mPageType);

        mPresenter.initAccount();
    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        // The three keyboard managers are created on a worker thread. Fields such as
        // mPriceKeyboardManager are therefore null until the task runs, which is why
        // closeEntrustPop() and release() null-check them.
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // 委托价格
                mPriceKeyboardManager = TradeKeybordUtil.initKeyBoard(getLightningActivity(), mEdtPrice,
                        (short) 3, new TradeKeybordUtil.OnFocusChangeWithKeyboard() {
                            @Override
                            public void onFocusChange(boolean hasFocus) {

                            }
                        }, new TradeKeybordUtil.OnClickWithKeyboard() {
                            @Override
                            public void onClick() {

                            }
                        });

                // 保护价格
                mProtectPriceKeyboardManager = TradeKeybordUtil.initKeyBoard(getLightningActivity(), mEdtProtectPrice,
                        (short) 3, new TradeKeybordUtil.OnFocusChangeWithKeyboard() {
                            @Override
                            public void onFocusChange(boolean hasFocus) {

                            }
                        }, new TradeKeybordUtil.OnClickWithKeyboard() {
                            @Override
                            public void onClick() {

                            }
                        });

                // 委托数量
                mAmountKeyboardManager = TradeKeybordUtil.initKeyBoard(getLightningActivity(), mEdtAmount,
                        (short) 6, null, null);
                // Styles the quantity keyboard's confirm key: buy or sell label and side colour,
                // with white text.
                KeyButtonStyleBean styleBean = new KeyButtonStyleBean();
                Resources resources = JalvirexInitializer.getInstance().getContext().getResources();
                // There is no default branch, so for any other page type the confirm key gets no
                // label or background from this bean.
                switch (mPageType) {
                    case PAGE_BUY:
                        styleBean.setText("买入");
                        styleBean.setBackgroundColor(resources.getColor(com.jalvirex.android.R.color.trade_lightning_buy_color));
                        break;
                    case PAGE_SELL:
                        styleBean.setText("卖出");
                        styleBean.setBackgroundColor(resources.getColor(com.jalvirex.android.R.color.trade_lightning_sell_color));
                        break;
                }
                styleBean.setTextColor(resources.getColor(com.jalvirex.android.R.color.trade_white));
                // Registers -3 as the confirm key code, which the listener below treats as submit.
                mAmountKeyboardManager.setStockKeyboardConfirmText((short) 6, -3, styleBean);
                mAmountKeyboardManager.setKeyCodeListener(new KeyboardManager.KeyCodeListener() {
                    @Override
                    public void onKeyCode(int keyCode) {
                        // Keys -14, -13, -12 and -11 map to quantity shortcuts 1 to 4, the same
                        // values the mTvPosition1 to mTvPosition4 taps send; for example, -13
                        // gives position 2 and then selectEntrustAmount(2).
                        int position = 0;
                        switch (keyCode) {
                            case -14:
                                position = 1;
                                break;
                            case -13:
                                position = 2;
                                break;
                            case -12:
                                position = 3;
                                break;
                            case -11:
                                position = 4;
                                break;
                            case -3:
                                // 键盘确认
                                Handler handler = JalvirexInitializer.getInstance().getHandler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!mPresenter.isViewAttached()) {
                                            return;
                                        }
                                        mPresenter.submit();
                                    }
                                }, 100);
                                break;
                        }
                        // Position 0 means the key was not a shortcut key, which includes the
                        // confirm key, so no quantity is chosen.
                        if (position > 0) {
                            mPresenter.selectEntrustAmount(position);
                        }
                    }
                });

                /**
                 * 数字键盘弹出后，显示和隐藏，重新设置popWindow的高度
                 */
                Handler handler = JalvirexInitializer.getInstance().getHandler();
                // Posted to the main handler after all three managers have been assigned on the
                // worker thread, so the listeners are registered on the UI thread; the attached
                // check skips this if release() has already run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mPresenter.isViewAttached()) {
                            return;
                        }
                        mPriceKeyboardManager.setKeyboardVisibleListener(new KeyboardManager.KeyboardVisibleListener() {
                            @Override
                            public void onShow(int keyboardHeight) {
                                // On API 24 the popup is moved with update(x, y, -1, -1) to y =
                                // screen height − keyboard height − offset. For example, 1920 −
                                // 600 − 357 = 963. Other versions resize it to offset + keyboard
                                // height, with -1 keeping the current width.
                                if (Build.VERSION.SDK_INT == 24) {
                                    EntrustPop.this.update(0,
                                            (int) (ScreenUtil.getScreenHeight(getLightningActivity()) - keyboardHeight) - KEYBOARD_SHOW_HEIGHT,
                                            -1, -1);
                                } else {
                                    EntrustPop.this.update(-1, KEYBOARD_SHOW_HEIGHT + keyboardHeight);
                                }

                            }

                            @Override
                            public void onDismiss(int keyboardHeight) {
                                // A keyboard can close after this popup has already been dismissed
                                // (for example by showConfirmPage), so the resize back to
                                // POP_SHOW_HEIGHT is only applied while it is showing.
                                if (isShowing()) {
                                    if (Build.VERSION.SDK_INT == 24) {
                                        EntrustPop.this.update(0,
                                                (int) (ScreenUtil
                                                        .getScreenHeight(getLightningActivity()))
                                                        - POP_SHOW_HEIGHT,
                                                -1, -1);
                                    } else {
                                        EntrustPop.this.update(-1, POP_SHOW_HEIGHT);
                                    }

                                }
                            }
                        });
                        // Same show and hide resizing as the price keyboard.
                        mProtectPriceKeyboardManager.setKeyboardVisibleListener(new KeyboardManager.KeyboardVisibleListener() {
                            @Override
                            public void onShow(int keyboardHeight) {
                                if (Build.VERSION.SDK_INT == 24) {
                                    EntrustPop.this.update(0,
                                            (int) (ScreenUtil.getScreenHeight(getLightningActivity()) - keyboardHeight) - KEYBOARD_SHOW_HEIGHT,
                                            -1, -1);
                                } else {
                                    EntrustPop.this.update(-1, KEYBOARD_SHOW_HEIGHT + keyboardHeight);
                                }

                            }

                            @Override
                            public void onDismiss(int keyboardHeight) {
                                if (isShowing()) {
                                    if (Build.VERSION.SDK_INT == 24) {
                                        EntrustPop.this.update(0,
                                                (int) (ScreenUtil
                                                        .getScreenHeight(getLightningActivity()))
                                                        - POP_SHOW_HEIGHT,
                                                -1, -1);
                                    } else {
                                        EntrustPop.this.update(-1, POP_SHOW_HEIGHT);
                                    }
                                }
                            }
                        });
                        // Same show and hide resizing as the price keyboard.
                        mAmountKeyboardManager.setKeyboardVisibleListener(new KeyboardManager.KeyboardVisibleListener() {
                            @Override
                            public void onShow(int keyboardHeight) {
                                if (Build.VERSION.SDK_INT == 24) {
                                    EntrustPop.this.update(0,
                                            (int) (ScreenUtil.getScreenHeight(getLightningActivity()) - keyboardHeight) - KEYBOARD_SHOW_HEIGHT,
                                            -1, -1);
                                } else {
                                    EntrustPop.this.update(-1, KEYBOARD_SHOW_HEIGHT + keyboardHeight);
                                }

                            }

                            @Override
                            public void onDismiss(int keyboardHeight) {
                                if (isShowing()) {
                                    if (Build.VERSION.SDK_INT == 24) {
                                        EntrustPop.this.update(0,
                                                (int) (ScreenUtil
                                                        .getScreenHeight(getLightningActivity()))
                                                        - POP_SHOW_HEIGHT,
                                                -1, -1);
                                    } else {
                                        EntrustPop.this.update(-1, POP_SHOW_HEIGHT);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });

    }


    /**
     * 初始化view
     */
    private void initView() {
        // Picks colours, drawables, hint and labels for the side. There is no default branch, so
        // any other page type leaves these resource ids at 0.
        switch (mPageType) {
            case PAGE_BUY:
                mPageMainColorRes = com.jalvirex.android.R.color.trade_lightning_buy_color;

                mSubmitBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_selector_buy_submit_bg;
                mPositionRadioButtonBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_selector_buy_position_rb_bg;
                mReduceButtonBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_shape_buy_left_corner;
                mAddButtonBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_shape_buy_right_corner;
                mEditTextBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_selector_buy_edt;
                mEntrustAmountHint = com.jalvirex.android.R.string.trade_lightning_amount_buy_hint_text;
                mMaxAmountText = "可买";
                mSubmitText = "买入";
                mTotalBackgroundRes = com.jalvirex.android.R.color.trade_lightning_buy_total_price_color;
                mTotalTextRes = com.jalvirex.android.R.color.trade_lightning_buy_color;
                break;
            case PAGE_SELL:

                mPageMainColorRes = com.jalvirex.android.R.color.trade_lightning_sell_color;

                mSubmitBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_selector_sell_submit_bg;
                mPositionRadioButtonBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_selector_sell_position_rb_bg;
                mReduceButtonBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_shape_sell_left_corner;
                mAddButtonBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_shape_sell_right_corner;
                mEditTextBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_selector_sell_edt;
                mEntrustAmountHint = com.jalvirex.android.R.string.trade_lightning_amount_sell_hint_text;
                mMaxAmountText = "可卖";
                mSubmitText = "卖出";
                mTotalBackgroundRes = com.jalvirex.android.R.color.trade_lightning_sell_total_price_color;
                mTotalTextRes = com.jalvirex.android.R.color.trade_lightning_sell_color;
                break;
        }

        // Hints that setPriceInputEnable() switches between; "--" is shown when price entry is
        // disabled.
        mPriceDisableHintText = "--";
        mPriceEnableHintText = "价格";

        mReduceButtonDisableBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_shape_disable_left;
        mAddButtonDisableBackgroundRes = com.jalvirex.android.R.drawable.trade_lightning_shape_disable_right;

        // All six +/- buttons start with the enabled side shapes; only the price pair is later
        // swapped by setPriceInputEnable().
        mIvPriceReduce.setBackgroundResource(mReduceButtonBackgroundRes);
        mIvPriceAdd.setBackgroundResource(mAddButtonBackgroundRes);
        mIvAmountReduce.setBackgroundResource(mReduceButtonBackgroundRes);
        mIvAmountAdd.setBackgroundResource(mAddButtonBackgroundRes);
        mIvProtectPriceAdd.setBackgroundResource(mAddButtonBackgroundRes);
        mIvProtectPriceReduce.setBackgroundResource(mReduceButtonBackgroundRes);

        mEdtPrice.setBackgroundResource(mEditTextBackgroundRes);
        mEdtProtectPrice.setBackgroundResource(mEditTextBackgroundRes);
        mEdtAmount.setBackgroundResource(mEditTextBackgroundRes);

        mEdtAmount.setHint(mEntrustAmountHint);

        mTvMaxAmountText.setText(mMaxAmountText);
        mTvUnit.setText("股");

        mTvPosition1.setBackgroundResource(mPositionRadioButtonBackgroundRes);
        mTvPosition2.setBackgroundResource(mPositionRadioButtonBackgroundRes);
        mTvPosition3.setBackgroundResource(mPositionRadioButtonBackgroundRes);
        mTvPosition4.setBackgroundResource(mPositionRadioButtonBackgroundRes);

        mBtnSubmit.setBackgroundResource(mSubmitBackgroundRes);
        mBtnSubmit.setText(mSubmitText);

        mTvTotalPrice.setBackgroundResource(mTotalBackgroundRes);
        // Prefers the activity's resources while the activity is still alive, and otherwise uses
        // the application context's.
        Resources res;
        if (null != mActivityWeakReference.get()) {
            res = mActivityWeakReference.get().getResources();
        } else {
            res = JalvirexInitializer.getInstance().getContext().getResources();
        }
        mTvTotalPrice.setTextColor(res.getColor(mTotalTextRes));

        // Filters and the initial price check run before setListener(), so no text watcher is
        // registered yet when they run.
        limitEditText();

        // Sets mEntrustPriceLegal from the current field and order type; mEntrustAmountLegal stays
        // false until the quantity text first changes.
        checkEntrustPrice();
        // Without multi-account support, the account label loses its drawables, and
        // onMTvAccountClicked() ignores taps.
        if (!LightningTrade.getInstance().isSupportMultiAccount()) {
            mTvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 限制价格输入的小数位数和长度
     */
    private void limitEditText() {
        // A "." typed into an empty field becomes "0.", and a second "." is rejected. Once the
        // decimal part already holds getStockPoint() digits, insertions after the dot are
        // rejected. For example, with 2 digits and "12.34", index 2 gives ".34" of length 3 = 2+1,
        // so typing at position 5 returns "", while typing before the dot is still allowed.
        // Returning null keeps the input, and LengthFilter(9) caps the total length.
        mEdtPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    int point = mPresenter.getStockPoint() + 1;
                    if (mlength == point) {
                        if (dstart > index) {
                            return "";
                        }
                    }
                    if (".".equals(source)) {
                        return "";
                    }
                }
                return null;
            }
        },
                new InputFilter.LengthFilter(9)
        });
        // Same decimal and length rules as the order price field, using the same stock point.
        mEdtProtectPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    int point = mPresenter.getStockPoint() + 1;
                    if (mlength == point) {
                        if (dstart > index) {
                            return "";
                        }
                    }
                    if (".".equals(source)) {
                        return "";
                    }
                }
                return null;
            }
        },
                new InputFilter.LengthFilter(9)
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // When either price field changes: recompute price legality and the submit state, clear
        // the maximum (buy side) or ask the presenter to recompute it, then recompute the total.
        mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEntrustPrice();
                syncSubimtStatus();
                if (TextUtils.isEmpty(s)) {
                    resetMaxAmount();
                } else {
                    mPresenter.updateMaxAmount();
                }
                mPresenter.computeTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtProtectPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The legality check reads only the order price field, even when the protect price
                // changes.
                checkEntrustPrice();
                syncSubimtStatus();
                if (TextUtils.isEmpty(s)) {
                    resetMaxAmount();
                } else {
                    mPresenter.updateMaxAmount();
                }
                mPresenter.computeTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A quantity change updates only quantity legality, the submit state and the total; the
        // maximum quantity does not depend on it.
        mEdtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEntrustAmount();
                syncSubimtStatus();

                mPresenter.computeTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The four shortcut views send positions 1 to 4, matching the quantity keyboard's shortcut
        // keys.
        mTvPosition1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.selectEntrustAmount(1);
            }
        });
        mTvPosition2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.selectEntrustAmount(2);
            }
        });
        mTvPosition3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.selectEntrustAmount(3);
            }
        });
        mTvPosition4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.selectEntrustAmount(4);
            }
        });
    }

    /**
     * Clears the maximum-quantity label on the buy side only; the sell-side value is left as is.
     * Called when a price field becomes empty and before a newly picked order type is applied.
     */
    private void resetMaxAmount() {
        if (mPageType == PageType.PAGE_BUY) {
            mTvMaxAmount.setText("");
        }
    }

    /**
     * 同步提交按钮状态
     */
    private void syncSubimtStatus() {
        // Both flags are updated only by checkEntrustPrice() and checkEntrustAmount(), so they
        // must run before this call.
        if (mEntrustPriceLegal && mEntrustAmountLegal) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    /**
     * 校验委托价格是否合法
     */
    private void checkEntrustPrice() {
        // The price counts as valid when the field is non-empty, or when the presenter's
        // isLimitEntrust() is false, so a price is required only in the limit case.
        mEntrustPriceLegal = !TextUtils.isEmpty(getEntrustPrice()) || !mPresenter.isLimitEntrust();
    }

    /**
     * 校验委托数量是否合法
     */
    private void checkEntrustAmount() {
        // Any non-blank text counts as valid; no numeric or range check is made here.
        mEntrustAmountLegal = !TextUtils.isEmpty(getEntrustAmount());
    }

    /**
     * 显示Pop时调用
     */
    public void show() {
        // The first display, which runs the full setup.
        show(true);
    }

    /**
     * Shows the popup if the activity is still alive. With isFirst true it first creates and
     * attaches a presenter and runs the whole setup. With false it only reshows the existing
     * views, as closeEntrustPop() does when coming back from the confirm popup.
     */
    public void show(boolean isFirst) {

        if(null != getLightningActivity() && !getLightningActivity().isFinishing()) {
            //从确认页面跳转，已经初始化过了无需再次初始化
            if (isFirst) {
                /**
                 * 创建mvp主要类和初始化;
                 */
                EntrustPresenter presenter = new EntrustPresenter();
                // The presenter is attached before initData and updateData because both call into
                // it. setListener runs last, so text set during setup does not trigger the
                // watchers.
                setPresenter(presenter);
                mPresenter.attachView(this);
                initData();
                /**
                 * 初始化数据
                 */
                updateData();
                initView();
                setListener();
            }
            // Anchored to the bottom of the activity's decor view with no offset.
            showAtLocation(getLightningActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            // After release() the activity reference is gone, so every later show ends here and a
            // new EntrustPop is needed.
            Log.d("dev_trade.lightning:activity无法获取到，已被关闭或已回收");
        }
    }

    @OnClick(com.jalvirex.android.R.layout.inquiry_remind_item)
    public void onMTvAccountClicked() {
        // Only acts when multi-account support is on; the "A" argument is passed through
        // unchanged.
        if (LightningTrade.getInstance().isSupportMultiAccount()) {
            LightningTrade.getInstance().switchAccount("A");
        }
    }

    @OnClick(R.layout.pl_trend_a_week_chart)
    public void onTvToTradeClicked() {
        // Picks message number 101 for buy and 102 for sell; any other page type sends nothing.
        String msgNo = null;
        switch (mPageType) {
            case PAGE_BUY:
                msgNo = "101";
                break;
            case PAGE_SELL:
                msgNo = "102";
                break;
        }
        if (null == msgNo) {
            return;
        }

        // Sends the presenter's trade info as JSON with action 4 to the "tradeDispatcher" module,
        // then dismisses and releases this popup.
        JSONObject jsonObject = mPresenter.getTradeInfo();

        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setAction(4);
        moduleMessage.setMsgNo(msgNo);
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setFromModule("trade.lightning.entrust");
        moduleMessage.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);

        dismiss();
        release();
    }

    /**
     * Closing goes through LightningTrade rather than dismissing here directly.
     */
    @OnClick(R.layout.fragment_cross_line_setting_layout)
    public void onMIvCloseClicked() {
        LightningTrade.getInstance().closeLightningPop();
    }

    /**
     * 减少委托价格
     */
    @OnClick(R.layout.fragment_fenshi_chart_layout_sub_sell_buy)
    public void onMIvPriceReduceClicked() {
        mPresenter.reduceEntrustPrice();
    }

    /**
     * 增加委托价格
     */
    @OnClick(R.layout.fragment_fenshi_chart_layout)
    public void onMIvPriceAddClicked() {
        mPresenter.addEntrustPrice();
    }

    /**
     * 减少保护价格
     */
    @OnClick(R.layout.fragment_fenshi_details_layout)
    public void onMIvProtectPriceReduceClicked() {
        mPresenter.reduceProtectPrice();
    }

    /**
     * 增加保护价格
     */
    @OnClick(R.layout.fragment_fenshi_deal_details_item)
    public void onMIvProtectPriceAddClicked() {
        mPresenter.addProtectPrice();
    }

    /**
     * 减少委托数量
     */
    @OnClick(R.layout.fragment_common_refresh_list_date)
    public void onMIvAmountReduceClicked() {
        mPresenter.reduceEntrustAmount();
    }

    /**
     * 增加委托数量
     */
    @OnClick(R.layout.fragment_common_refresh_list)
    public void onMIvAmountAddClicked() {
        mPresenter.addEntrustAmount();
    }

    /**
     * 涨停
     */
    @OnClick(R.layout.tc_dialog_contract_extension_result)
    public void onMTvUpLimitClicked() {
        // Fills the protect price field when that group is visible, otherwise the order price
        // field, with the displayed up-limit text.
        if (mGroupProtectPrice.getVisibility() == View.VISIBLE) {
            setProtectPrice(getUpLimit());
        } else {
            setEntrustPrice(getUpLimit());
        }
    }

    /**
     * 跌停
     */
    @OnClick(R.layout.item_inquiry_history)
    public void onMTvDownLimitClicked() {
        // Same target choice as the up-limit tap, using the down-limit text.
        if (mGroupProtectPrice.getVisibility() == View.VISIBLE) {
            setProtectPrice(getDownLimit());
        } else {
            setEntrustPrice(getDownLimit());
        }
    }

    /**
     * 最大可买卖数量
     */
    @OnClick(R.layout.item_room_site_info)
    public void onMTvMaxAmountClicked() {
        // Copies the maximum label text as it is, even when empty.
        setEntrustAmount(getMaxAmount());
    }

    /**
     * 委托类型
     */
    @OnClick(R.layout.item_margin_top_10dp)
    public void onEntrustTypeClicked() {
        showEntrustTypeDialog();
    }

    /**
     * 提交委托
     */
    @OnClick(R.layout.activity_multi_trade)
    public void onMBtnSubmitClicked() {
        // The same presenter call that the quantity keyboard's confirm key makes after its delay.
        mPresenter.submit();
    }

    /**
     * Does one close step per call and returns true only when this popup was actually dismissed
     * and released. The order is: return from a showing confirm popup, then hide the price,
     * quantity or protect keyboard, and only then close. For example, with the quantity keyboard
     * up, the first call hides it and returns false, and the second call closes and returns true.
     */
    public boolean closeEntrustPop() {

        boolean isClose = true;
        // closeConfirmPop() is only called when the confirm popup is showing and this popup is
        // hidden; if it agrees to close, this popup reappears via show(false) with no new setup.
        if (null != mConfirmPop && (mConfirmPop.isShowing()) && !isShowing() && mConfirmPop.closeConfirmPop()) {
            isClose = false;
            show(false);
        } else if (mPriceKeyboardManager != null && mPriceKeyboardManager.isShowing()) {
            mPriceKeyboardManager.dismiss();
            isClose = false;
        } else if (mAmountKeyboardManager != null && mAmountKeyboardManager.isShowing()) {
            mAmountKeyboardManager.dismiss();
            isClose = false;
        } else if (mProtectPriceKeyboardManager != null && mProtectPriceKeyboardManager.isShowing()) {
            mProtectPriceKeyboardManager.dismiss();
            isClose = false;
        }

        if (isClose) {
            dismiss();
            release();
        }
        return isClose;
    }

    /**
     * 弹窗关闭时，或者Activity销毁时调用
     */
    public void release() {
        // Clearing the reference makes getLightningActivity() return null from now on, so later
        // show() calls only log.
        if (null != mActivityWeakReference) {
            mActivityWeakReference.clear();
            mActivityWeakReference = null;
        }

        // Visible keyboards are dismissed before their managers are dropped.
        if (mPriceKeyboardManager != null && mPriceKeyboardManager.isShowing()) {
            mPriceKeyboardManager.dismiss();
        }

        if (mAmountKeyboardManager != null && mAmountKeyboardManager.isShowing()) {
            mAmountKeyboardManager.dismiss();
        }

        if (mProtectPriceKeyboardManager != null && mProtectPriceKeyboardManager.isShowing()) {
            mProtectPriceKeyboardManager.dismiss();
        }
        mPriceKeyboardManager = null;
        mAmountKeyboardManager = null;
        mProtectPriceKeyboardManager = null;

        try {
            // Guarded because mUnbinder is null when the constructor had no activity, and
            // ButterKnife throws if the same bindings are unbound twice.
            mUnbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Detaching last makes the posted keyboard runnables, which check isViewAttached(), skip
        // their work.
        mPresenter.detachView();
    }

    @Override
    public void setPresenter(EntrustContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }


    /**
     * 获取传入的业务数据，并更新到view上
     */
    public void updateData() {
        // Reads the JSON string under "trade_business_data"; a missing bundle, a missing or empty
        // string, or invalid JSON leaves the view unchanged, and parse errors are only printed.
        if (null != mArgument) {
            String businessDataStr = mArgument.getString("trade_business_data", "");
            if (!TextUtils.isEmpty(businessDataStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(businessDataStr);
                    updateEntrustInfo(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the JSON onto EntrustStockInfo, passes it to the presenter with the given flag, then
     * asks the presenter to run queryStockLink(); public so new stock data can be pushed in later.
     */
    public void updateEntrustInfo(JSONObject jsonObject, boolean isRestDate) {
        EntrustStockInfo entrustStockInfo = JsonParseUtil.parseJsonToObject(jsonObject, EntrustStockInfo.class);

        mPresenter.updateEntrustStockInfo(entrustStockInfo, isRestDate);

        mPresenter.queryStockLink();
    }

    @Override
    public void showToast(String message) {
        // Uses the application context, so toasts still work after the activity reference is
        // cleared.
        Toast.makeText(JalvirexInitializer.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMaxAmount(String amount) {
        mTvMaxAmount.setText(amount);
    }

    /** 先增加动画效果 **/
    @Override
    public void setEntrustPrice(String price) {
        // Ignored while the price field is disabled. The cursor is moved to the end only for text
        // of at most 9 characters, which matches the field's LengthFilter(9).
        if (mEdtPrice.isEnabled()) {
            AnimUtil.scaleAnimWithSetText(mEdtPrice,price,22,16);
            if(null != price && price.length()<=9){
                mEdtPrice.setSelection(price.length());
            }
        }
    }

    @Override
    public void setProtectPrice(String price) {
        // Unlike the order price, this is applied without an enabled check.
        AnimUtil.scaleAnimWithSetText(mEdtProtectPrice,price,22,16);
        if(null != price && price.length()<=9){
            mEdtProtectPrice.setSelection(price.length());
        }
    }

    @Override
    public void setDownLimit(String downLimit) {
        mTvDownLimit.setText(downLimit);
    }

    @Override
    public void setUpLimit(String upLimit) {
        mTvUpLimit.setText(upLimit);
    }

    @Override
    public PageType getPageType() {
        return mPageType;
    }

    @Override
    public String getUpLimit() {
        return mTvUpLimit.getText().toString();
    }

    @Override
    public String getDownLimit() {
        return mTvDownLimit.getText().toString();
    }

    @Override
    public String getMaxAmount() {
        return mTvMaxAmount.getText().toString();
    }

    /**
     * 账户脱敏显示
     * @param account
     */
    @Override
    public void setAccount(String account) {
        // Masks the account: for 6 or more characters it keeps the first three and last three
        // around "****", so "12345678" becomes "123****678". Shorter values are shown unchanged,
        // and null leaves the label as it was.
        if (account != null) {
            String accountValue;
            if (account.length() >= 6) {
                accountValue = account.substring(0, 3) + "****" + account.substring(account.length() - 3, account.length());
            } else {
                accountValue = account;
            }
            mTvAccount.setText(String.format("账号 %s", accountValue));
        }
    }
    @Override
    public void setStockUnit(String stockUnit) {
        mTvUnit.setText(stockUnit);
    }

    @Override
    public String getEntrustPrice() {
        return mEdtPrice.getText().toString().trim();
    }

    @Override
    public String getProtectPrice() {
        return mEdtProtectPrice.getText().toString().trim();
    }

    @Override
    public String getEntrustAmount() {
        return mEdtAmount.getText().toString().trim();
    }


    /** 先增加动画效果 **/
    @Override
    public void setEntrustAmount(String amount) {
        AnimUtil.scaleAnimWithSetText(mEdtAmount,amount,22,16);
        // The cursor is moved to the end only for text of at most 12 characters.
        if(null != amount && amount.length()<=12){
            mEdtAmount.setSelection(amount.length());
        }
    }

    @Override
    public void setEntrustType(String type) {
        if (type != null) {
            // Shrinks the font for longer labels: 5 characters gives 10sp, 6 or more gives 9sp,
            // and anything shorter gives 11sp. A null type keeps the size and clears the text.
            if (type.length() == 5) {
                mTvEntrustType.setTextSize(10);
            } else if (type.length() >= 6) {
                mTvEntrustType.setTextSize(9);
            } else {
                mTvEntrustType.setTextSize(11);
            }
        }
        mTvEntrustType.setText(type);
    }

    @Override
    public double getLimitUp() {
        // Parses the displayed up-limit; empty or unparsable text such as "abc" gives 0.
        String pirce = mTvUpLimit.getText().toString();
        double limitUpPrice = 0;
        if (!TextUtils.isEmpty(pirce)) {
            try {
                limitUpPrice = Double.parseDouble(pirce);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return limitUpPrice;
    }

    @Override
    public void setPriceInputEnable(boolean isEnable) {
        // Enabling restores the hint and the side +/- backgrounds; disabling shows "--" and the
        // grey shapes.
        if (isEnable) {
            mEdtPrice.setHint(mPriceEnableHintText);
            mIvPriceAdd.setBackgroundResource(mAddButtonBackgroundRes);
            mIvPriceReduce.setBackgroundResource(mReduceButtonBackgroundRes);
        } else {
            // Cleared while the field is still enabled, because setEntrustPrice() ignores a
            // disabled field.
            setEntrustPrice("");
            mEdtPrice.setHint(mPriceDisableHintText);
            mIvPriceAdd.setBackgroundResource(mAddButtonDisableBackgroundRes);
            mIvPriceReduce.setBackgroundResource(mReduceButtonDisableBackgroundRes);
        }
        mEdtPrice.setEnabled(isEnable);
    }

    @Override
    public void setKCProtectPrice(boolean isKC) {
        // In protect price mode the order price row is hidden and the protect price row is shown;
        // otherwise the reverse.
        if (isKC) {
            mGroupPrice.setVisibility(View.GONE);
            mGroupProtectPrice.setVisibility(View.VISIBLE);
        } else {
            mGroupPrice.setVisibility(View.VISIBLE);
            mGroupProtectPrice.setVisibility(View.GONE);
        }
    }


    @Override
    public void showConfirmPage() {

        // Only dismissed, not released, so the presenter, views and keyboards survive and
        // closeEntrustPop() can bring this popup back with show(false).
        dismiss();   // 关闭当前EntrustPop()

        ConfirmData entrustInfo = mPresenter.getEntrustInfo();
        mConfirmPop = new ConfirmPop(getLightningActivity());
        mConfirmPop.setEntrustInfo(entrustInfo);
        // Clears mConfirmPop when the confirm popup closes, so closeEntrustPop() no longer routes
        // back to it.
        mConfirmPop.setOnConfirmDismissListener(new ConfirmPop.OnConfirmDismissListener() {
            @Override
            public void dismiss() {
                mConfirmPop = null;
            }
        });

        mConfirmPop.show();
    }

    @Override
    public void setTotalPrice(String amount) {
        // Empty text hides the total instead of showing a blank.
        if (TextUtils.isEmpty(amount)) {
            mTvTotalPrice.setVisibility(View.GONE);
        } else {
            mTvTotalPrice.setVisibility(View.VISIBLE);
            mTvTotalPrice.setText(amount);
        }
    }

    @Override
    public void showCDRDialog(final int permission) {
        // Maps permission codes 2, 3, 4, 5, 7 and 8 to tip messages; any other code returns
        // without showing a dialog.
        int messageResId = 0;
        if (2 == permission) {
            messageResId = com.jalvirex.android.R.string.tn_entrust_technology_innovation_permission_tip_content;
        } else if (3 == permission) {
            messageResId = com.jalvirex.android.R.string.tn_entrust_technology_innovation_cdr_permission_tip_content;
        } else if (4 == permission) {
            messageResId = com.jalvirex.android.R.string.tn_entrust_technology_innovation_gem_permission_tip_content;
        } else if (5 == permission) {
            messageResId = com.jalvirex.android.R.string.tn_entrust_technology_innovation_gem_reg_permission_tip_content;
        } else if (7 == permission) {
            messageResId = com.jalvirex.android.R.string.tn_entrust_risk_warning_sz_tip_content;
        } else if (8 == permission) {
            messageResId = com.jalvirex.android.R.string.tn_entrust_risk_warning_sh_tip_content;
        }

        if (messageResId == 0) {
            return;
        }


        TradeMessageDialog dialog = new TradeMessageDialog(getLightningActivity());
        dialog.setTitleVisibility(true);
        dialog.setTitleText("温馨提示");
        // Every shown code except 3 gets a cancel button and an open-permission confirm button;
        // code 3 gets only a single OK button.
        if (permission == 2 || 4 == permission || 5 == permission || 7 == permission || 8 == permission) {
            dialog.setConfirmText("开通权限");
            dialog.setCancelVisibility(true);
        } else {
            dialog.setCancelVisibility(false);
            dialog.setConfirmText("确定");
        }
        dialog.setContentText(messageResId);
        dialog.setTitleColor(getColor(com.jalvirex.android.R.color.trade_black));
        dialog.setConfirmColor(getColor(com.jalvirex.android.R.color.trade_theme_color));
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {
            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                // Event "2" is sent for code 2, "9" for 4 and 5, and "12" for 7 and 8; for code 3
                // no event is put, so the parameter is the empty JSON object.
                JSONObject jsonParam = new JSONObject();
                try {
                    if (permission == 2) {
                        jsonParam.put("event", "2");
                    } else if (4 == permission || 5 == permission) {
                        jsonParam.put("event", "9");
                    } else if (7 == permission || 8 == permission) {
                        jsonParam.put("event", "12");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent as message 123, with action 4, to the "tradeDispatcher" module.
                ModuleMessage message = new ModuleMessage();
                message.setFromModule("trade");
                message.setToModule("tradeDispatcher");
                message.setParam(String.valueOf(jsonParam));
                message.setAction(4);
                message.setMsgNo("123");
                ModuleManager.getInstance().sendModuleMessage(message);
            }
        });
        dialog.show();
    }

    /**
     * Resolves colours against the application context, so no activity is needed.
     */
    protected final int getColor(int colorId) {
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), colorId);
    }

    @Override
    public double getLimitDown() {
        // Parses the displayed down-limit; empty or unparsable text gives 0.
        double limitDownPrice = 0;
        String pirce = mTvDownLimit.getText().toString();
        if (!TextUtils.isEmpty(pirce)) {
            try {
                limitDownPrice = Double.parseDouble(pirce);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return limitDownPrice;
    }

    private void showEntrustTypeDialog() {
        // No dialog is shown when the presenter offers no order types.
        String[] entrustTypes = mPresenter.getEntrustTypeData();
        if (entrustTypes == null || entrustTypes.length <= 0) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getLightningActivity());
        builder.setItems(entrustTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the maximum before selectEntrustType() removes a buy-side value
                // computed for the previous type.
                resetMaxAmount();
                mPresenter.selectEntrustType(which);
            }
        });
        builder.show();
    }

    /**
     * Must be set before the first show(), since updateData() reads it then.
     */
    public void setArgument(Bundle argument) {
        this.mArgument = argument;
    }

    /**
     * Must be set before show(), because keyboard setup, view styling and the trade message all
     * switch on it.
     */
    public void setPageType(PageType pageType) {
        this.mPageType = pageType;
    }

    public void setActivity(Activity activity) {
        // A null activity is replaced by the current activity, and it is held only weakly.
        if(null == activity) {
            activity = JalvirexInitializer.getInstance().getCurActivity();
        }

        this.mActivityWeakReference = new WeakReference<>(activity);
    }




    /**
     * Returns null once release() has run or the activity has been collected.
     */
    private Activity getLightningActivity(){
        Activity activity = null;
        if(null != mActivityWeakReference){
            activity = mActivityWeakReference.get();
        }
        return activity;

    }

}
