/*
 * Implements a horizontally scrolling tab bar. Each tab is a child view held both in a horizontal
 * LinearLayout and in a parallel list, and it stores its own index, which the add and remove
 * methods keep equal to its list position. The selected index drives drawing: each draw paints a
 * gradient background, draws a 5 px strip under the selected tab, recolours every tab, and reports
 * a changed selection to the light-change listener. A tap goes through onTabClick, which selects
 * the tab and then notifies the click listener; setupWithViewPager wires both directions so taps
 * set the pager page and page changes select tabs. Colours come from skin resource IDs that
 * updateSkin resolves, and one tab can show a dot or badge until it is first clicked, which is
 * remembered in preferences.
 */
package com.jalvirex.android.quotation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/***
 * 自定义头部导航栏 NavigaterView.java
 */
public class NavigaterView extends HorizontalScrollView implements SkinningInterface {

    public final static String TAG = "NavigaterView";
    /**
     * 线性布局视图
     */
    private LinearLayout mRootLayout = null;
    /**
     * 选项卡列表
     */
    private List<Tab> tabList = new ArrayList<>();

    /**
     * Context captured in init and reused to create tabs, convert dp values and write the
     * clicked-dot preference.
     */
    private Context barContext = null;
    /**
     * 选项卡间隔
     */
    private int tabSpace = 0;
    /**
     * 是否自动调整默认的间隔
     */
    private boolean isAutoFixSpace = false;
    /**
     * 导航条视图的宽度（像素单位）
     */
    private int barViewWidth = 0;
    /**
     * Screen width in pixels taken from the display metrics; tabs fall back to it in auto-fit mode
     * while barViewWidth is still 0.
     */
    private int mBarViewWidth = 0;
    /**
     * Fill paint for the selection strip; drawHightLight re-sets its colour from
     * lightTabIndicatorColor on every draw.
     */
    private Paint lightPaint = new Paint();
    /**
     * 选项卡索引值
     */
    private int lightTabIndex = -1;
    /**
     * 选项卡选中的文字颜色
     */
    private int lightTabTextColor = Color.BLACK;
    /**
     * Resource IDs read from XML attributes; updateSkin turns each accepted ID into the matching
     * colour field, and an ID left at 0 keeps the default colour.
     */
    private int lightTabTextColorID = 0;
    /**
     * 选项卡未选中的文字颜色
     */
    private int normalTabTextColor = Color.BLACK;
    private int normalTabTextColorID = 0;
    /**
     * Handed to the background paint of each tab created by addTab(String); addTab(String, int)
     * does not pass it on.
     */
    private int lightTabBGColor = 0;
    private int lightTabBGColorID = 0;
    /**
     * 选项卡选中的下划线颜色
     */
    private int lightTabIndicatorColor = Color.WHITE;
    private int lightTabIndicatorColorID = 0;
    /**
     * Gate checked by onTabClick; when false, taps neither change the selection nor reach the
     * click listener.
     */
    private boolean isclickable = true;
    /**
     * 点击选项卡的监听器接口实现变量
     */
    private OnTabClickListener onTabClickListener = null;
    private OnTabLightChangeListener onTabLightChangeListener = null;
    /**
     * Set whenever the selected index moves and cleared by drawHightLight after it notifies the
     * listener, so the report arrives on the next draw rather than at once.
     */
    private boolean isTabLightChanged = false;
    /**
     * Scratch geometry for the selection strip, recomputed on every draw.
     */
    private float lightHeight = 0;
    private float lightWidth = 0;
    private PointF lightPoint = new PointF();
    /**
     * Gradient end colours, both 0 until setBackgroundColor is called; the shader is built from
     * them only in onMeasure, so new values show after the next measure pass.
     */
    private int backgroundColorStart = 0;
    private int backgroundColorEnd = 0;
    private LinearGradient backgroundLG = null;
    private Paint backgroundPaint = new Paint();
    /**
     * Badge image from the navigaterIcon attribute; when present it is drawn instead of the round
     * dot.
     */
    private Drawable iconBadgeDrawable;
    private SkinCompatBackgroundHelper mBackgroundTintHelper;
    private ViewPager mViewPager;
    private NavigaterViewPagerChangeListener mPagerChangeListener;
    /**
     * Bounds in pixels for the dot radius computed in drawRedPoint.
     */
    private final int MIN_RAD_PX = 2;// 最小半径
    private final int MAX_RAD_PX = 8;// 最大半径
    /**
     * Divisor that turns the smaller text coordinate into a dot radius.
     */
    private int magnification = 5;
    private float xyOffSet = 0.0f;
    /**
     * Dot fill colour, copied into mBgPaint in init.
     */
    private int bgColor = Color.RED;
    /**
     * 显示红点的tab角标(唯一)
     */
    private int showPointIndex = -1;
    /**
     * 是否已经点击了红点tab
     */
    private boolean isClickedPoint = false;
    /**
     * Reused bounds for the dot, so drawing it allocates nothing.
     */
    private RectF mRectF;
    private Paint mBgPaint; // 重新定义画笔
    /**
     * Dot radius, computed lazily on the first dot draw and cached on the bar, so it is shared by
     * all tabs and never recomputed.
     */
    private int pointRad;

    public int getShowPointIndex() {
        return showPointIndex;
    }

    /**
     * No invalidate here; the dot moves when the tabs are next redrawn.
     */
    public void setShowPointIndex(int showPointIndex) {
        this.showPointIndex = showPointIndex;
    }

    public NavigaterView(Context context) {
        this(context, null);
    }

    public NavigaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The background helper is created before init because init calls updateSkin, which applies
     * the skin through that helper.
     */
    public NavigaterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyle);
        init(context, attrs);
        isClickedPoint = PreferencesUtil.getBoolean(context, "TK_HQ_MORE_TAB_CLICK", false);
    }

    /**
     * 控件初始化方法
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {

        // Without attributes (a view built in code), the colour IDs and tabSpace stay 0,
        // updateSkin is not run here, and the text colours remain the black defaults.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavigaterView);
            normalTabTextColorID = array.getResourceId(R.styleable.NavigaterView_normalTabTextColor, 0);
            lightTabTextColorID = array.getResourceId(R.styleable.NavigaterView_lightTabTextColor, 0);
            lightTabBGColorID = array.getResourceId(R.styleable.NavigaterView_lightTabBgColor, 0);
            lightTabIndicatorColorID = array.getResourceId(R.styleable.NavigaterView_lightTabIndicatorColor, 0);

            // The 40 dp default is converted to pixels; an XML value is already returned in pixels
            // by getDimension.
            tabSpace = (int) array.getDimension(R.styleable.NavigaterView_tabSpace, getDP(context, 40));
            isAutoFixSpace = array.getBoolean(R.styleable.NavigaterView_autoFixSpace, isAutoFixSpace);
            magnification = array.getInt(R.styleable.NavigaterView_navigaterMagnification, 5);
            xyOffSet = array.getDimension(R.styleable.NavigaterView_navigaterXYOffSet, 0);
            bgColor = array.getColor(R.styleable.NavigaterView_navigaterColor, Color.RED);
            iconBadgeDrawable = array.getDrawable(R.styleable.NavigaterView_navigaterIcon);
            // Recycled only after every attribute has been read, since the array cannot be used
            // afterwards.
            array.recycle();
            updateSkin();

        }
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mRectF = new RectF();
        mBgPaint.setColor(bgColor);

        barContext = context;
        // Fill-viewport mode stretches the root layout to at least the bar's width when the tabs
        // are narrower.
        setFillViewport(true);
        setHorizontalFadingEdgeEnabled(false);

        mRootLayout = new LinearLayout(context);
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The root layout is the single child HorizontalScrollView allows; all tabs are added to
        // it.
        addView(mRootLayout);
        setHorizontalScrollBarEnabled(false);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        // Screen width in pixels, the first-pass fallback for auto-fit tab widths.
        mBarViewWidth = metric.widthPixels;

    }

    /**
     * 添加选项卡
     *
     * @param text
     */
    public void addTab(String text) {
        // A new tab is appended, so its index is its list position, size minus one.
        final Tab tab = new Tab(barContext, text);
        tab.setColor(normalTabTextColor);
        tab.setTabLightBgColor(lightTabBGColor);
        mRootLayout.addView(tab);
        tabList.add(tab);
        tab.setIndex(tabList.size() - 1);
        // The listener compares against the selected tab, so tapping the tab that is already
        // selected does nothing.
        tab.setOnClickListener(v -> {
            if (tab.getIndex() != tabList.get(lightTabIndex).getIndex()) {
                onTabClick(tab.getIndex(), text);
            }
        });
        // The redraw lets drawHightLight pick tab 0 when nothing is selected yet.
        invalidate();
    }

    /**
     * Every tab except the first gets the alpha; Tab.drawText applies it on each tab draw.
     */
    public void setOtherAlphas(int alphas) {
        for (int i = 0; i < tabList.size(); i++) {
            if (i != 0) {
                Tab tab = tabList.get(i);
                tab.setTextAlpha(alphas);
                tab.invalidate();
            }
        }
        invalidate();
    }

    /**
     * Every tab except item gets the alpha; an item at or beyond the tab count changes nothing.
     */
    public void setOtherItmeAlphas(int item, int alphas) {
        if (item < tabList.size()) {
            for (int i = 0; i < tabList.size(); i++) {
                if (i != item) {
                    Tab tab = tabList.get(i);
                    tab.setTextAlpha(alphas);
                    tab.invalidate();
                }
            }
            invalidate();
        }

    }

    /**
     * Only the tab at item changes; the bar is redrawn in any case.
     */
    public void setItmeAlphas(int item, int alphas) {
        if (item < tabList.size()) {
            Tab tab = tabList.get(item);
            tab.setTextAlpha(alphas);
            tab.invalidate();
        }
        invalidate();
    }

    /**
     * Every tab except the first gets the colour, but drawHightLight resets each tab's colour on
     * every bar draw, so the value lasts only until then.
     */
    public void setOtherColors(int colors) {
        for (int i = 0; i < tabList.size(); i++) {
            if (i != 0) {
                Tab tab = tabList.get(i);
                tab.setTextColor(colors);
                invalidate();
            }
        }
    }

    /**
     * 在指定的index位置添加选项卡
     *
     * @param text
     * @param index
     */
    public void addTab(String text, int index) {
        final Tab tab = new Tab(barContext, text);
        // Only an index inside the list is an insertion; any larger index appends, as
        // addTab(String) does.
        if (index < tabList.size()) {//排除无效的参数问题
            //需要把tabList里之后的位置都修正下当前的index
            for (int i = index; i < tabList.size(); i++) {
                tabList.get(i).setIndex(i + 1);
            }
            // A selection at or after the insert point moves up with its tab, so the same tab
            // stays selected and the listener hears the new index on the next draw.
            if (lightTabIndex >= index) {
                lightTabIndex++;
                isTabLightChanged = true;
            }
            mRootLayout.addView(tab, index);
            tabList.add(index, tab);
            tab.setIndex(index);
        } else {
            mRootLayout.addView(tab);
            tabList.add(tab);
            tab.setIndex(tabList.size() - 1);
        }
        tab.setOnClickListener(v -> {
            if (tab.getIndex() != tabList.get(lightTabIndex).getIndex()) {
                onTabClick(tab.getIndex(), text);
            }
        });
        invalidate();
    }

    /**
     * 从当前列表中删除指定文本的选项卡
     *
     * @param text
     */
    public void removeTab(String text) {
        // Only the first tab whose text matches is removed, and its stored index is used as the
        // position in both the layout and the list.
        Iterator<Tab> it = tabList.iterator();
        while (it.hasNext()) {
            Tab tab = it.next();
            if (tab.getText().equals(text)) {
                int index = tab.index;
                mRootLayout.removeViewAt(index);
                it.remove();
                // A selection at or after the removed position moves down by one, unless it is
                // already 0. Example: four tabs with 2 selected, removing 1 leaves the same tab
                // selected at 1; removing the selected tab selects the one before it.
                if (lightTabIndex >= index && lightTabIndex > 0) {
                    lightTabIndex--;
                    isTabLightChanged = true;
                }
                // After it.remove the list has already shifted, so position i now holds the tab
                // that was at i+1, and its stored index drops to match.
                for (int i = index; i < tabList.size(); i++) {//后面所有的都需要修正索引位置
                    Tab tabOverRemove = tabList.get(i);
                    tabOverRemove.index--;
                }
                break;
            }
        }
        invalidate();
    }

    /**
     * 从当前列表中删除指定选项卡
     *
     * @param index
     */
    public void removeTab(int index) {
        // Matches on the stored index rather than on text; when no tab has that index, nothing is
        // removed and the bar is only redrawn.
        Iterator<Tab> it = tabList.iterator();
        while (it.hasNext()) {
            Tab tab = it.next();
            if (tab.getIndex() == index) {
                mRootLayout.removeViewAt(index);
                it.remove();
                if (lightTabIndex >= index && lightTabIndex > 0) {
                    lightTabIndex--;
                    isTabLightChanged = true;
                }
                for (int i = index; i < tabList.size(); i++) {//后面所有的都需要修正索引位置
                    Tab tabOverRemove = tabList.get(i);
                    tabOverRemove.index--;
                }
                break;
            }
        }
        invalidate();
    }

    /**
     * 清空所有的选项卡视图
     */
    public void cleanTab() {
        if (tabList != null) {
            tabList.clear();
        }
        mRootLayout.removeAllViews();
        // A reset to -1 makes the next draw after tabs are added select tab 0 again and report it.
        lightTabIndex = -1;
        invalidate();
    }

    public int getmBarViewWidth() {
        return mBarViewWidth;
    }

    /**
     * Overrides the screen-width fallback used by auto-fit tabs before the bar is measured.
     */
    public void setmBarViewWidth(int mBarViewWidth) {
        this.mBarViewWidth = mBarViewWidth;
    }

    /**
     * 为选项卡设置间隔距离
     *
     * @param space 使用dip单位
     */
    public void setTabSpace(int space) {
        // The argument is converted as dp; no layout is requested, so tabs pick up the new spacing
        // at their next measure.
        tabSpace = getDP(barContext, space);
    }

    public void setAutoFixSpace(boolean isAuto) {
        isAutoFixSpace = isAuto;
    }

    /**
     * Stored as well as applied, because drawHightLight reapplies normalTabTextColor to every tab
     * on each draw.
     */
    public void setTabNormalTextColor(int color) {
        normalTabTextColor = color;
        for (Tab t : tabList) {
            t.setColor(color);
            t.invalidate();
        }
    }

    /**
     * 获取当前选中的索引值
     *
     * @return
     */
    public int getCurrentIndex() {
        return lightTabIndex;
    }

    /**
     * 获取选项卡数量
     *
     * @return
     */
    public int getTabCount() {
        return tabList.size();
    }

    /**
     * 设置当前选中的索引值
     *
     * @param lightTabIndex
     */
    public void setCurrentIndex(int lightTabIndex) {
        // Ignored when the index is unchanged, the list is empty or the index is at or past the
        // tab count. Moving to a higher index counts as scrolling left.
        if (lightTabIndex != this.lightTabIndex && tabList.size() > 0 && lightTabIndex < tabList.size()) {
            boolean isScrollLeft;
            if (lightTabIndex - this.lightTabIndex > 0) {
                isScrollLeft = true;
            } else {
                isScrollLeft = false;
            }
            this.lightTabIndex = lightTabIndex;
            isTabLightChanged = true;
            invalidate();
            Tab tab = tabList.get(lightTabIndex);
            if (!isAutoFixSpace) {
                // Fixed-spacing mode centres the tab: its centre x minus half the bar width.
                // Example: tabs 100 px wide, index 3, bar 300 px gives 350 - 150 = 200.
                smoothScrollTo(getLeftAllViewWidth(lightTabIndex) - getWidth() / 2, 0);
            } else {
                if (isScrollLeft) {
                    // Auto-fit mode instead scrolls twice the tab width in the direction of
                    // travel.
                    smoothScrollTo(getScrollX() + tab.getMeasureWidth() * 2, 0);
                } else {
                    smoothScrollTo(getScrollX() - tab.getMeasureWidth() * 2, 0);
                }
            }
        }
    }

    /**
     * 当前左侧所有选项卡的宽度和
     *
     * @param index
     * @return
     */
    private int getLeftAllViewWidth(int index) {
        // Returns the x of the tab's centre: the full widths of the tabs before it plus half its
        // own. Example: widths 120, 80 and 100 at index 2 give 120 + 80 + 50 = 250.
        int w = 0;
        for (int i = 0; i <= index; i++) {
            if (i == index) {
                w += tabList.get(i).width / 2;
            } else {
                w += tabList.get(i).width;
            }
        }
        return w;
    }

    /**
     * 设置选项卡选中时的颜色
     *
     * @param color
     */
    public void setTabLightTextColor(int color) {
        // No redraw is requested here; the colour is applied at the next draw, and updateSkin may
        // replace it when a resource ID came from XML.
        lightTabTextColor = color;
    }

    /**
     * 设置选选项卡选中时的背景色
     *
     * @param color
     */
    public void setTabLightBackGroundColor(int color) {
        lightTabBGColor = color;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure measures the tabs first, so auto-fit tabs use the width from the
        // previous pass, or the screen width on the first.
        barViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A vertical gradient over 4/3 of the height, mirrored beyond that; getHeight reflects the
        // last layout, not this measurement.
        backgroundLG = new LinearGradient(0, 0, 0, getHeight() + getHeight() / 3, backgroundColorStart,
                backgroundColorEnd, Shader.TileMode.MIRROR);
        backgroundPaint.setShader(backgroundLG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is painted before the strip, so the strip sits on top; the tab children
        // are drawn after onDraw, over both.
        drawBackGroundColor(canvas);
        drawHightLight(canvas);
    }

    /**
     * 绘制背景颜色
     *
     * @param canvas
     */
    private void drawBackGroundColor(Canvas canvas) {
        canvas.drawPaint(backgroundPaint);
    }

    /**
     * 高亮标记
     *
     * @param canvas
     */
    private void drawHightLight(Canvas canvas) {
        // With no tabs nothing is drawn and the selection is left unchanged.
        if (tabList.size() > 0) {
            lightPaint.setStyle(Paint.Style.FILL);
            lightPaint.setColor(lightTabIndicatorColor);
            lightPaint.setAntiAlias(true);
            // A missing selection becomes tab 0 and is flagged, so the first draw with tabs
            // reports tab 0 to the listener.
            if (lightTabIndex < 0) {
                lightTabIndex = 0;
                isTabLightChanged = true;
            }
            Tab tab = tabList.get(lightTabIndex);
            float tabSpaceTemp;
            // Horizontal padding for the strip: a fixed 20 dp in auto-fit mode, otherwise the
            // empty space on one side of the text.
            if (isAutoFixSpace) {
                tabSpaceTemp = getDP(barContext, 20);
            } else {
                tabSpaceTemp = tab.getMeasuredWidth() / 2 - tab.getTextWidth() / 2;
            }
            float scale = 0;
            // Sum of the measured widths of the tabs left of the selected one, its offset inside
            // the layout.
            for (int i = 0; i < lightTabIndex; i++) {
                scale = scale + tabList.get(i).getMeasuredWidth();
            }
            // The strip starts half the padding left of the text and, at lightWidth, ends half the
            // padding right of it. Example: a 140 px tab with 100 px text gives padding 20 and a
            // strip from 10 to 130, plus the offset.
            lightPoint.x = tab.getMeasuredWidth() / 2.0F - tab.getTextWidth() / 2 - tabSpaceTemp / 2 + scale;
            lightPoint.y = (tab.getMeasuredHeight() / 2.0F - tab.getTextHeight() / 2) - (getMeasuredHeight() - tab.getTextHeight())
                    / (2 * 2);
            lightWidth = lightPoint.x + tabSpaceTemp / 2 + tab.getTextWidth() + tabSpaceTemp / 2;
            lightHeight = lightPoint.y + tab.getTextHeight() + (getMeasuredHeight() - tab.getTextHeight()) / 2 + 5.0F;
            // The height and y above are replaced here: the strip is always 5 px tall and sits on
            // the bar's bottom edge.
            lightHeight = 5.0F;
            lightPoint.y = getMeasuredHeight() - lightHeight;
            lightHeight = lightPoint.y + lightHeight;
            RectF lightRect = new RectF(lightPoint.x, lightPoint.y, lightWidth, lightHeight);
            canvas.drawRect(lightRect, lightPaint);
            // Each draw recolours every tab with the normal colour and then the selected tab with
            // the highlight colour, overriding colours set on tabs elsewhere.
            for (Tab t : tabList) {
                t.setColor(normalTabTextColor);
                t.invalidate();
            }
            tabList.get(lightTabIndex).setColor(lightTabTextColor);
            tabList.get(lightTabIndex).invalidate();
            if (tabList.size() > 0) {
                // Several selection changes between frames produce one report, carrying the index
                // current at draw time.
                if (isTabLightChanged) {
                    onTabLightChange(lightTabIndex, tabList.get(lightTabIndex).getText());
                    isTabLightChanged = false;
                }
            }
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // The helper is assigned only after the super constructor returns, so any call made before
        // that finds it null.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void updateSkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        SkinCompatResources compatResources = SkinCompatResources.getInstance();
        if (SkinCompatHelper.checkResourceId(normalTabTextColorID) != 0) {
            normalTabTextColor = compatResources.getColor(normalTabTextColorID);
        }
        if (SkinCompatHelper.checkResourceId(lightTabTextColorID) != 0) {
            lightTabTextColor = compatResources.getColor(lightTabTextColorID);
        }
        if (SkinCompatHelper.checkResourceId(lightTabBGColorID) != 0) {
            lightTabBGColor = compatResources.getColor(lightTabBGColorID);
        }
        if (SkinCompatHelper.checkResourceId(lightTabIndicatorColorID) != 0) {
            lightTabIndicatorColor = compatResources.getColor(lightTabIndicatorColorID);
        }
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSkinning(Resources.Theme themeId) {

    }

    /**
     * 选项卡视图条目
     * Tab.java
     */
    private class Tab extends View {

        private String text = "";
        /**
         * Kept equal to the tab's position in tabList and the root layout by the outer add and
         * remove methods; clicks and the dot check use it.
         */
        private int index = -1;
        /**
         * Alpha from 0 to 255, applied to the paint at each draw.
         */
        private int textAlpha = 255;
        private Paint textPaint = null;
        private Paint bgPaint = null;
        private float textWidth = 0;
        private float textHeight = 0;
        /**
         * Width chosen in onMeasure; getLeftAllViewWidth and getMeasureWidth read it.
         */
        private int width = 0;
        private int height = 0;
        private Context tabContext = null;
        private int lightTabBgColor;
        /**
         * Text origin from onMeasure: horizontally centred, with the baseline placed so the ascent
         * is vertically centred.
         */
        private float textX = 0;
        private float textY = 0;

        /**
         * Bounds of the drawn text; its top-right corner is where the round dot is centred.
         */
        private RectF mTabRect;

        public Tab(Context context, String text, int color) {
            super(context);
            mTabRect = new RectF();
            tabContext = context;
            setText(text);
            initPaint(color);
        }

        public Tab(Context context, String text) {
            super(context);
            mTabRect = new RectF();
            tabContext = context;
            setText(text);
            initPaint(Color.BLACK);
        }

        /**
         * Text size is 16 dp. Width and height are measured once here from the text set just
         * before, and the height is the ascent only, so descenders are not counted.
         */
        private void initPaint(int color) {
            textPaint = new Paint();
            textPaint.setTextSize(getDP(tabContext, 16));
            textWidth = textPaint.measureText(text);
            textPaint.setColor(color);
            textPaint.setAntiAlias(true);
            Paint.FontMetrics fm = new Paint.FontMetrics();
            textPaint.getFontMetrics(fm);
            textHeight = Math.abs(fm.ascent);
            textPaint.setStyle(Paint.Style.FILL);
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
        }

        public void setTabLightBgColor(int color) {
            lightTabBgColor = color;
            if (bgPaint != null) {
                bgPaint.setColor(color);
            }
        }

        public Paint getTextPaint() {
            return textPaint;
        }

        public void setTextAlpha(int alpha) {
            textAlpha = alpha;
        }

        public void setTextColor(int color) {
            if (textPaint != null) {
                textPaint.setColor(color);
            }
        }
        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * Unlike setTextColor there is no null check; textPaint must exist, which both
         * constructors ensure.
         */
        public void setColor(int color) {
            textPaint.setColor(color);
        }

        public float getTextX() {
            return textX;
        }

        public float getTextY() {
            return textY;
        }

        public float getTextWidth() {
            return textWidth;
        }

        public float getTextHeight() {
            return textHeight;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getTextAlpha() {
            return textAlpha;
        }

        /**
         * The replacement paint is not re-measured; textWidth and textHeight keep their earlier
         * values.
         */
        public void setTextPaint(Paint textPaint) {
            this.textPaint = textPaint;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawText(canvas);
        }

        private void drawText(Canvas canvas) {
            // setColor also sets the colour's alpha and the bar calls it on every draw, so the tab
            // alpha is reapplied just before drawing.
            textPaint.setAlpha(getTextAlpha());
            canvas.drawText(text, textX, textY, textPaint);
            // The dot shows only on the tab matching showPointIndex, and only until that tab has
            // been tapped.
            if (index == showPointIndex && !isClickedPoint) {
                drawRedPoint(canvas, text, textX, textY);
            }
        }

        /**
         * Called with the text origin, so viewWidthPx becomes the text's right end once the text
         * width is added.
         */
        private void drawRedPoint(Canvas canvas, String text, float viewWidthPx, float viewHeightPx) {
            float textWidth = textPaint.measureText(text);
            viewWidthPx += textWidth;
            if (iconBadgeDrawable != null) {
                //系统旧版本处理方式
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    Rect rect = iconBadgeDrawable.getBounds();
                    rect.set((int) (viewWidthPx - 50), 0, (int) viewWidthPx, 25);
                    Bitmap myBitmap = ((BitmapDrawable) iconBadgeDrawable).getBitmap();
                    canvas.drawBitmap(myBitmap, null, rect, ((BitmapDrawable) iconBadgeDrawable).getPaint());
                } else {
                    Rect rect = iconBadgeDrawable.getBounds();
                    rect.set((int) (viewWidthPx - 50), 0, (int) viewWidthPx, 25);
                    iconBadgeDrawable.draw(canvas);
                }
            } else {
                // Example: textY 60 and a text right end of 200 with magnification 5 give 60 / 5 =
                // 12, which is clamped to 8.
                if (pointRad == 0) {
                    // 根据控件的宽高选择最小值作为基础
                    float minPx = viewHeightPx < viewWidthPx ? viewHeightPx : viewWidthPx;
                    // 根据最小值算出半径(默认算法是最小值/5)，如要修改半径大小请在此处更改算法
                    pointRad = (int) (minPx / magnification);
                    // 半径的边界处理
                    if (pointRad > MAX_RAD_PX) {
                        pointRad = MAX_RAD_PX;
                    } else if (pointRad < MIN_RAD_PX) {
                        pointRad = MIN_RAD_PX;
                    }
                }
                // Drawing a square of side 2r with corner radius r gives a circle of radius r
                // centred on the text's top-right corner.
                float x = mTabRect.right;
                float y = mTabRect.top;
                mRectF.set(x - pointRad, y - pointRad, pointRad + x, pointRad + y);
                canvas.drawRoundRect(mRectF, pointRad, pointRad, mBgPaint);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Auto-fit mode splits the bar width equally with integer division. Example: 1080 px
            // over 7 tabs gives 154 each, leaving 2 px unused; fixed mode uses text width plus
            // tabSpace.
            if (isAutoFixSpace) {
                // The empty-list case keeps the division by the tab count from dividing by zero.
                if (tabList.size() > 0) {
                    if (barViewWidth == 0) {
                        barViewWidth = mBarViewWidth;
                    }
                    width = barViewWidth / tabList.size();
                } else {
                    width = 0;
                }
            } else {
                width = (int) (textWidth + tabSpace);
            }
            // The tab takes whatever height the parent offers.
            height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            // Example: height 100 and textHeight 40 give a baseline of 70 and a text rectangle
            // from 30 to 70.
            textX = width / 2 - textWidth / 2;
            textY = (height / 2 + textHeight / 2);
            //记录一个矩形坐标
            mTabRect.set(textX,(height - textHeight)/2,(width+textWidth)/2,textY);
        }

        /**
         * Step size used when setCurrentIndex scrolls in auto-fit mode.
         */
        public int getMeasureWidth() {
            return width;
        }
    }

    /**
     * 选项卡视图点击事件接口
     * OnTabClickListener.java
     */
    public interface OnTabClickListener {
        /**
         * Called only for taps on a tab other than the selected one, and only while the bar is
         * clickable.
         */
        void onTabClick(int index, String text);
    }

    /**
     * 选项卡视图选中事件接口
     * onTabLightChangeListener.java
     */
    public interface OnTabLightChangeListener {
        /**
         * Called from drawing, after the selected index has changed.
         */
        void onTabLightChange(int index, String text);
    }

    /**
     * setupWithViewPager installs its own listener through this setter, replacing any earlier one.
     */
    public void setOnTabClickListener(OnTabClickListener l) {
        onTabClickListener = l;
    }

    public void setOnTabLightChangeListener(OnTabLightChangeListener l) {
        onTabLightChangeListener = l;
    }

    /**
     * 点击选项卡后的相应处理
     *
     * @param index
     * @param text
     */
    private void onTabClick(int index, String text) {
        if (isclickable) {
            // Without a click listener a tap is ignored entirely, so the selection does not change
            // either.
            if (onTabClickListener != null) {
                // Tapping the dot's tab hides the dot and stores that fact in preferences before
                // the selection moves.
                if (index == showPointIndex && !isClickedPoint) {
                    isClickedPoint = true;
                    PreferencesUtil.putBoolean(barContext, "TK_HQ_MORE_TAB_CLICK", true);
                    invalidate();
                }
                // Selection is updated before the listener runs, so the listener already sees the
                // new current index.
                setCurrentIndex(index);
                onTabClickListener.onTabClick(index, text);
            }
        }
    }

    private void onTabLightChange(int index, String text) {
        if (onTabLightChangeListener != null) {
            onTabLightChangeListener.onTabLightChange(index, text);
        }
    }

    /**
     * Neither the shader nor the view is refreshed here; the colours show after the next measure.
     */
    public void setBackgroundColor(int start, int end) {
        backgroundColorStart = start;
        backgroundColorEnd = end;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColorStart = color;
        backgroundColorEnd = color;
    }

    public boolean isclickable() {
        return isclickable;
    }

    public void setIsclickable(boolean isclickable) {
        this.isclickable = isclickable;
    }

    /**
     * DIP单位的数值转换成像素值
     *
     * @param c
     * @param px
     * @return
     */
    private static int getDP(Context c, int px) {
        // The argument is converted as dp and the result truncated. Example: 40 at density 2.625
        // gives 105 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, c.getResources().getDisplayMetrics());
    }

    /**
     * SP单位的数值转换成像素值
     *
     * @param c
     * @param px
     * @return
     */
    private static int getSP(Context c, int px) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, c.getResources().getDisplayMetrics());
    }

    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        // Any page listener added to an earlier pager is removed first, so one bar never listens
        // to two pagers.
        if (mViewPager != null && mPagerChangeListener != null) {
            // If we've already been setup with a ViewPager, remove us from it
            mViewPager.removeOnPageChangeListener(mPagerChangeListener);
        }

        // A null pager only detaches the page listener; the stored pager and the click listener
        // stay as they were.
        if (viewPager != null) {
            final PagerAdapter adapter = viewPager.getAdapter();
            // Only the presence of an adapter is checked; tabs are not created from it and must be
            // added separately.
            if (adapter == null) {
                throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
            }

            mViewPager = viewPager;

            // The same page listener object is reused across pagers.
            if (mPagerChangeListener == null) {
                mPagerChangeListener = new NavigaterViewPagerChangeListener(this);
            }
            viewPager.addOnPageChangeListener(mPagerChangeListener);
            setOnTabClickListener(new NavigaterViewTabClickListener(viewPager));
        }

    }

    /**
     * Turns a tab tap into a page change. onTabClick has already selected the index, so the
     * pager's onPageSelected callback reaches setCurrentIndex with the same index and returns
     * early.
     */
    private class NavigaterViewTabClickListener implements OnTabClickListener {
        private final ViewPager mViewPager;

        public NavigaterViewTabClickListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabClick(int index, String text) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Only page selection is followed; scroll offsets are ignored, so the strip jumps between tabs
     * instead of sliding.
     */
    private class NavigaterViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        private NavigaterView mNavigationView;

        public NavigaterViewPagerChangeListener(NavigaterView navigaterView) {
            mNavigationView = navigaterView;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mNavigationView.setCurrentIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
