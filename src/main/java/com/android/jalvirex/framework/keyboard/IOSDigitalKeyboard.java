/*
 * Builds an in-code numeric keypad view: a 30dp title strip above a grid of digit rows (1-3, 4-6,
 * 7-9, then dot, 0, full-keyboard switch) beside a column holding delete over confirm. The
 * constructor runs init(), which creates each row, assembles them in layout(), tags every key with
 * an int code and then walks the finished tree to style keys and attach touch listeners. Every
 * press is reported on release through onClick, which hands the key's tag to the registered
 * KeyboardEventListener: the character code for digits and negative codes for function keys. The
 * host attaches getView() and toggles it with show() and hide().
 */
package com.android.jalvirex.framework.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.R;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.jalvirex.framework.view.RoundedCornerImageView;
import com.android.jalvirex.framework.view.RoundedCornerTextView;

/**
 * 数字键盘
 */
public class IOSDigitalKeyboard extends IOSBaseKeyboard implements View.OnClickListener {

    /**
     * Used to create every child view and to resolve drawables and dp sizes.
     */
    private Context mContext;
    /**
     * Root view returned by getView(); show, hide and setTheme all act on this tree, and it is
     * only assigned once layout() has run inside init().
     */
    private LinearLayout mRootLayout;
    private RelativeLayout mHintLayout;
    private LinearLayout mFunLineLayout;
    // === 按键设置 === //
    // 4 行布局
    // 通用功能按键
    private RoundedCornerTextView mConfirm;// 确认
    private RoundedCornerImageView mDelete;// 删除
    private RoundedCornerTextView mDot;// 小数点
    private RoundedCornerImageView mFullKeyboard;// 全键盘
    // 数字键盘布局
    private static int mLineLayoutPadding = 2;// Linear布局间padding
    private LinearLayout mNumLine1Layout;
    private LinearLayout mNumLine2Layout;
    private LinearLayout mNumLine3Layout;
    private LinearLayout mNumLine4Layout;
    // 数字键盘按键
    private RoundedCornerTextView keyZero;
    private RoundedCornerTextView keyOne;
    private RoundedCornerTextView keyTwo;
    private RoundedCornerTextView keyThree;
    private RoundedCornerTextView keyFour;
    private RoundedCornerTextView keyFive;
    private RoundedCornerTextView keySix;
    private RoundedCornerTextView keySeven;
    private RoundedCornerTextView keyEight;
    private RoundedCornerTextView keyNine;

    /**
     * Receives key codes from onClick; while it is null, presses only change key colours and
     * nothing is reported.
     */
    private KeyboardEventListener mActionListener;
    /**
     * Given as the left margin of the second and third key in each row, so keys in a row are 1 px
     * apart and the first key sits flush with the row edge.
     */
    private final int mKeyGap = 1; // 数字键间隙，像素px
    /** 数字键ASCII值 */
    private final int[] mASCIITagValue = {
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
    };

    /**
     * Everything is built eagerly here, so getView() returns a complete keyboard as soon as the
     * constructor returns.
     */
    public IOSDigitalKeyboard(Context context) {
        this.mContext = context;
        init();
    }

    @Override
    public void setTheme(short keyboardTheme) {
        // The tree is re-walked after super.setTheme so every key's colours, drawables and touch
        // listeners are applied again from the current colour fields.
        super.setTheme(keyboardTheme);
        setListenersAndOthers(mRootLayout);
    }

    /**
     * 初始化键盘
     */
    private void init() {
        // The rows and the function column must exist before layout() adds them to the root;
        // creating them later would hand null views to addView.
        createHintLayout();
        createLine1Layout();
        createLine2Layout();
        createLine3Layout();
        createLine4Layout();
        createFunLayout();
        layout();
        // Tags must be set before setListenersAndOthers, because initKey and initImageKey read
        // each key's tag and would throw on a missing one.
        initDefaultTagValue();// 数字键ASCII预制
        setListenersAndOthers(mRootLayout);
    }

    /** 键盘布局 */
    private void layout() {
        // 键盘根布局 - 数字键盘
        mRootLayout = new LinearLayout(mContext);
        mRootLayout.setOrientation(LinearLayout.VERTICAL);
        mRootLayout.setBackgroundColor(sIOSColorKeyboardBg);
        // Fixed height of KeyboardManager.KEYBOARD_HEIGHT dp converted to px; the 30dp hint strip
        // takes the top and the key area fills the rest.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(mContext, KeyboardManager.KEYBOARD_HEIGHT));// 键盘高度
        mRootLayout.setLayoutParams(linearLayoutParams);
        // 键盘 4 行数字布局
        LinearLayout mNumLineLayout = new LinearLayout(mContext);
        mNumLineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNumLineLayout.setOrientation(LinearLayout.VERTICAL);

        // Each of the four rows gets height 0 with weight 1, so they split the column's height
        // equally once margins are taken out.
        LinearLayout.LayoutParams lp1  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp1.weight = 1;
        // Row 1 gets only a bottom margin and row 4 only a top one, while rows 2 and 3 get both,
        // which leaves 4 px between every pair of rows and no margin at the outer edges.
        lp1.bottomMargin = mLineLayoutPadding;
        mNumLineLayout.addView(mNumLine1Layout, lp1);

        LinearLayout.LayoutParams lp2  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp2.weight = 1;
        lp2.topMargin = mLineLayoutPadding;
        lp2.bottomMargin = mLineLayoutPadding;
        mNumLineLayout.addView(mNumLine2Layout, lp2);
        // Rows 2 and 3 share one LayoutParams object, so editing lp2 changes both rows.
        mNumLineLayout.addView(mNumLine3Layout, lp2);

        LinearLayout.LayoutParams lp3  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp3.weight = 1;
        lp3.topMargin = mLineLayoutPadding;
        mNumLineLayout.addView(mNumLine4Layout, lp3);

        // 数字布局与功能布局合并布局
        LinearLayout mNumFunLineLayout = new LinearLayout(mContext);
        mNumFunLineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNumFunLineLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The 2 px top padding separates the key area from the hint strip.
        mNumFunLineLayout.setPadding(0, mLineLayoutPadding, 0, 0);
        LinearLayout.LayoutParams lp4  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 10 : 3 weights give the digit grid 10/13 of the width and the function column 3/13;
        // on a 1300 px wide keyboard that is 1000 px and 300 px.
        lp4.weight = 10;
        mNumFunLineLayout.addView(mNumLineLayout, lp4);
        LinearLayout.LayoutParams lp5  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp5.weight = 3;
        mNumFunLineLayout.addView(mFunLineLayout, lp5);
        // 根布局添加提示布局与数字功能布局
        mRootLayout.addView(mHintLayout);
        mRootLayout.addView(mNumFunLineLayout);
    }

    /** 数字键预制ASCII值 */
    private void initDefaultTagValue() {
        // Digit keys carry their character code, for example keyFive gets '5' = 53, which onClick
        // forwards unchanged; the negative function-key codes set below are matched by number in
        // initKey, initImageKey and setKeyBackgroundAndFontColor, so changing one means changing
        // all of them.
        keyZero.setTag(mASCIITagValue[0]);
        keyOne.setTag(mASCIITagValue[1]);
        keyTwo.setTag(mASCIITagValue[2]);
        keyThree.setTag(mASCIITagValue[3]);
        keyFour.setTag(mASCIITagValue[4]);
        keyFive.setTag(mASCIITagValue[5]);
        keySix.setTag(mASCIITagValue[6]);
        keySeven.setTag(mASCIITagValue[7]);
        keyEight.setTag(mASCIITagValue[8]);
        keyNine.setTag(mASCIITagValue[9]);
        // 确定
        mConfirm.setTag(-3);
        // 删除
        mDelete.setTag(-5);
        // 点击.
        mDot.setTag(-26);
        // 全键盘
        mFullKeyboard.setTag(-19);
    }

    /**
     * 为所有子控件设置 listener、asciiMapping、keyColor
     */
    private void setListenersAndOthers(ViewGroup curGroup) {
        // Depth-first walk: containers are entered, text keys and image keys are styled, and any
        // other view, such as the hint strip's icon and plain title TextView, is left untouched.
        for (int i = 0; i < curGroup.getChildCount(); i++) {
            View child = curGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setListenersAndOthers((ViewGroup) child);
            } else if (child instanceof RoundedCornerTextView) {
                initKey(child); // 按键样式初始化
            } else if (child instanceof RoundedCornerImageView) {
                initImageKey((RoundedCornerImageView) child);
            }
        }
    }

    /**
     * Styles the delete key (tag -5) and the full-keyboard switch (tag -19) with function-key
     * colours and a press-state touch listener; an image view with any other tag gets only the
     * background and scale type.
     */
    private void initImageKey(final RoundedCornerImageView view) {
        // The tag was stored as an autoboxed Integer, so this cast unboxes it.
        int tag = (int) view.getTag();
        view.setBackgroundColor(sIOSColorDefaultFuncKeyBg);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setLongClickable(true);
        if (-5 == tag) {
            // 删除
            view.setImageResource(ResourceUtil.getResourceID(mContext, "drawable", sIOSResNameDelete));
            // Returning true for every event consumes the whole gesture, so the view's own click
            // and long-click handling never runs and the key is reported only through the explicit
            // onClick call.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Down shows the selected colour; any other action except move, such as up or
                    // cancel, restores the default, so the key stays highlighted while the finger
                    // slides.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 选中
                        view.setBackgroundColor(sIOSColorSelectedFuncKeyBg);
                        view.setImageResource(ResourceUtil.getResourceID(mContext, "drawable", sIOSResNameDelete));
                    } else if (MotionEvent.ACTION_MOVE != event.getAction()) {
                        // 默认
                        view.setBackgroundColor(sIOSColorDefaultFuncKeyBg);
                        view.setImageResource(ResourceUtil.getResourceID(mContext, "drawable", sIOSResNameDelete));
                    }
                    // Action value 1 is MotionEvent.ACTION_UP, so the key fires once on release; a
                    // cancelled gesture restores the colour without firing.
                    if (1 == event.getAction()) {
                        onClick(v);
                    }
                    return true;
                }
            });
        } else if (-19 == tag) {
            // 全键盘
            view.setImageResource(ResourceUtil.getResourceID(mContext, "drawable", sIOSResNameShiftFullKeyboard));
            // Same press handling as the delete key, differing only in the drawable.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 选中
                        view.setBackgroundColor(sIOSColorSelectedFuncKeyBg);
                        view.setImageResource(ResourceUtil.getResourceID(mContext, "drawable", sIOSResNameShiftFullKeyboard));
                    } else if (MotionEvent.ACTION_MOVE != event.getAction()) {
                        // 默认
                        view.setBackgroundColor(sIOSColorDefaultFuncKeyBg);
                        view.setImageResource(ResourceUtil.getResourceID(mContext, "drawable", sIOSResNameShiftFullKeyboard));
                    }
                    if (1 == event.getAction()) {
                        onClick(v);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 初始化按键样式
     */
    private void initKey(View child) {
        // The cast relies on setListenersAndOthers passing only RoundedCornerTextView children.
        final RoundedCornerTextView view = (RoundedCornerTextView) child;
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        view.setTextColor(sIOSColorDefaultFont);
        // Default colours are applied before the confirm branch below, so its white text overrides
        // the default font colour; later presses keep it white because the confirm branch of
        // setKeyBackgroundAndFontColor changes only fills.
        setKeyBackgroundAndFontColor(view, false);// 设置默认按键颜色
        // Reads the tag through its string form; this gives the same value as the int cast used in
        // the other methods.
        int tag = Integer.valueOf(view.getTag().toString());
        view.setLongClickable(true);
        // Mirrors initImageKey: highlight on down, restore on up or cancel, ignore moves, fire
        // onClick on up, and consume every event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 选中
                    setKeyBackgroundAndFontColor((RoundedCornerTextView) v, true);
                } else if (MotionEvent.ACTION_MOVE != event.getAction()) {
                    // 默认
                    setKeyBackgroundAndFontColor((RoundedCornerTextView) v, false);
                }
                if (1 == event.getAction()) {
                    onClick(v);
                }
                return true;
            }
        });
        // Positive tags are digit character codes turned back into a one-character label, so tag
        // 55 becomes "7"; negative tags other than -3 and -26 get no text.
        if (tag > 0) {
            // 0-9
            view.setText(String.valueOf((char) tag));
        } else if (-3 == tag) {
            // 确认
            view.setTextColor(0xffffffff);
            view.setTextSize(14);
            view.setText("确认");
        } else if (-26 == tag) {
            // 点
            view.setText(".");
        }
    }

    /**
     * 设置按键选中、默认前景与背景色
     */
    private void setKeyBackgroundAndFontColor(RoundedCornerTextView view, boolean isSelected) {
        // Only text keys reach this method, so the tag is -3 (confirm), -26 (dot) or a digit code;
        // the image keys are coloured in initImageKey.
        int tag = (int) view.getTag();
        if (isSelected) {
            if (-3 == tag) {
                // Confirm keeps the same opaque blue fill when pressed; only its foreground
                // changes, from the fully transparent 0x004a90e2 to the half-transparent
                // 0x7f4a90e2, and its text colour is never touched here.
                view.setRoundedCornerBgColor(0xff4a90e2);
                view.setRoundedCornerFgColor(0x7f4a90e2);
            } else {
                view.setRoundedCornerBgColor(sIOSColorSelectedKeyBg);
                view.setTextColor(sIOSColorSelectedFont);
            }
        } else {
            // Released state: confirm gets the blue fill with a transparent foreground, the dot
            // key a light grey fill, and digit keys the default key colour.
            if (tag < 0) {
                if (-3 == tag) {
                    view.setRoundedCornerBgColor(0xff4a90e2);
                    view.setRoundedCornerFgColor(0x4a90e2);
                } else {
                    view.setRoundedCornerBgColor(0xffdddddd);
                    view.setTextColor(sIOSColorDefaultFont);
                }
            } else {
                view.setRoundedCornerBgColor(sIOSColorDefaultKeyBg);
                view.setTextColor(sIOSColorDefaultFont);
            }
        }
    }

    /**
     * 创建键盘界面盖布层
     * 界面盖布居上显示，宽度充满父布局，高度30dp，承载键盘名称功能
     */
    private void createHintLayout() {
        // Title strip with a fixed 30dp height and full width; the icon and title are centred in
        // it as one group.
        mHintLayout = new RelativeLayout(mContext);
        mHintLayout.setBackgroundColor(sIOSColorCMBBg);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2Px(30));
        mHintLayout.setLayoutParams(lp);
        LinearLayout mLine0Layout = new LinearLayout(mContext);
        mLine0Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLine0Layout.setLayoutParams(linearLayoutParams);
        // 键盘icon
        String keyboardIconResStr = KeyboardManager.getConfig_iOSKeyboardIcon();
        if (!TextUtils.isEmpty(keyboardIconResStr)) {
            ImageView iv = new ImageView(mContext);
            iv.setImageResource(ResourceUtil.getResourceID(mContext, "drawable", keyboardIconResStr));
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLine0Layout.addView(iv, ivLayoutParams);
        }
        TextView tv = new TextView(mContext);
        tv.setText(R.string.tk_ios_keyboard_title);
        tv.setTextColor(sIOSColorCMBFont);
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 8dp gap before the title is applied even when no icon precedes it.
        lp1.leftMargin = (int) ScreenUtil.dpToPx(mContext, 8);
        mLine0Layout.addView(tv, lp1);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centring the wrap-content row keeps the icon and title together in the middle of the
        // strip.
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        mHintLayout.addView(mLine0Layout, lp2);
    }

    /**
     * 创建功能布局虚拟键
     * 布局父控件：数字键布局所在根布局
     * 布局孩子：功能按钮
     */
    private void createFunLayout() {
        // Function column filling the 3/13 share of the key area that layout() assigns to it.
        mFunLineLayout = new LinearLayout(mContext);
        mFunLineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFunLineLayout.setOrientation(LinearLayout.VERTICAL);
        // 布局参数
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        linearLayoutParams.weight = 1;
        // 创建按键
        mConfirm = new RoundedCornerTextView(mContext);
        mDelete = new RoundedCornerImageView(mContext);
        mConfirm.setLayoutParams(linearLayoutParams);
        mDelete.setLayoutParams(linearLayoutParams);
        // Delete is added before confirm, so it sits on top; both keys share one weight-1
        // LayoutParams object and split the column height in half.
        mFunLineLayout.addView(mDelete);
        mFunLineLayout.addView(mConfirm);
    }

    /**
     * 创建第1行数字键布局
     */
    private void createLine1Layout() {
        // The first key has no margin and the next two a 1 px left margin, so the three keys get
        // equal widths once the two gaps are taken out of the row.
        mNumLine1Layout = new LinearLayout(mContext);
        mNumLine1Layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNumLine1Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        // 创建1-3
        keyOne = new RoundedCornerTextView(mContext);
        keyTwo = new RoundedCornerTextView(mContext);
        keyThree = new RoundedCornerTextView(mContext);
        keyOne.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        lp1.leftMargin = mKeyGap;
        keyTwo.setLayoutParams(lp1);
        keyThree.setLayoutParams(lp1);
        // 添加按键到布局
        mNumLine1Layout.addView(keyOne);
        mNumLine1Layout.addView(keyTwo);
        mNumLine1Layout.addView(keyThree);
    }

    private void createLine2Layout() {
        // Same structure as row 1, for keys 4 to 6.
        mNumLine2Layout = new LinearLayout(mContext);
        mNumLine2Layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNumLine2Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        // 创建4-6
        keyFour = new RoundedCornerTextView(mContext);
        keyFive = new RoundedCornerTextView(mContext);
        keySix = new RoundedCornerTextView(mContext);
        keyFour.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        lp1.leftMargin = mKeyGap;
        keyFive.setLayoutParams(lp1);
        keySix.setLayoutParams(lp1);
        // 添加按键到布局
        mNumLine2Layout.addView(keyFour);
        mNumLine2Layout.addView(keyFive);
        mNumLine2Layout.addView(keySix);
    }

    private void createLine3Layout() {
        // Same structure as row 1, for keys 7 to 9.
        mNumLine3Layout = new LinearLayout(mContext);
        mNumLine3Layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNumLine3Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        // 创建7-9
        keySeven = new RoundedCornerTextView(mContext);
        keyEight = new RoundedCornerTextView(mContext);
        keyNine = new RoundedCornerTextView(mContext);
        keySeven.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        lp1.leftMargin = mKeyGap;
        keyEight.setLayoutParams(lp1);
        keyNine.setLayoutParams(lp1);
        // 添加按键到布局
        mNumLine3Layout.addView(keySeven);
        mNumLine3Layout.addView(keyEight);
        mNumLine3Layout.addView(keyNine);
    }

    private void createLine4Layout() {
        // Bottom row of dot, zero and the full-keyboard image key with the same spacing as the
        // digit rows; the image key is later styled by initImageKey because of its type.
        mNumLine4Layout = new LinearLayout(mContext);
        mNumLine4Layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNumLine4Layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        // 创建.、0、全键盘
        mDot = new RoundedCornerTextView(mContext);
        keyZero = new RoundedCornerTextView(mContext);
        mFullKeyboard = new RoundedCornerImageView(mContext);
        mDot.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1  = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        lp1.leftMargin = mKeyGap;
        keyZero.setLayoutParams(lp1);
        mFullKeyboard.setLayoutParams(lp1);
        // 添加按键到布局
        mNumLine4Layout.addView(mDot);
        mNumLine4Layout.addView(keyZero);
        mNumLine4Layout.addView(mFullKeyboard);
    }

    /**
     * dp转px
     */
    private int dp2Px(int dip) {
        // The cast truncates the float from ScreenUtil.dpToPx toward zero, so a result of 39.9
        // becomes 39.
        return (int) ScreenUtil.dpToPx(mContext, dip);
    }

    public void setOnKeyboardActionListener(KeyboardEventListener listener) {
        // Replaces any earlier listener; passing null stops key events from being reported.
        this.mActionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Keys without a tag are ignored; every key built here gets one in initDefaultTagValue.
        if (v.getTag() != null) {
            // Unboxes the Integer tag: digits arrive as character codes 48 to 57, function keys as
            // -3 confirm, -5 delete, -26 dot and -19 full keyboard.
            int ascii = (Integer) v.getTag();
            if (mActionListener != null) {
                mActionListener.onKeyEvent(ascii);
            }
        }
    }

    public void show() {
        // Only the root's visibility changes; the host must already have attached getView() for
        // this to show anything.
        mRootLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE removes the keyboard from layout, so its space collapses instead of leaving a blank
        // area.
        mRootLayout.setVisibility(View.GONE);
    }

    protected View getView() {
        // Returns the same root instance on every call, for the host to add to its own hierarchy.
        return mRootLayout;
    }
}
