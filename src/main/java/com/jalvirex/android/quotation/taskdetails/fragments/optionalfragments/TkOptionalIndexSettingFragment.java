/*
 * Lets the user pick three indexes for the top display area by dragging items from a four-column
 * grid onto one of three slots, and saves the choice separately for each optional-list type.
 * initObject restores the three picks from preferences or from defaults, builds their market+code
 * keys and prepares the floating drag view and grid adapter; initViews then wires the drag
 * callbacks and attaches the grid. The presenter delivers quote lists through showOptionalData,
 * which refreshes the slots whose keys match and rebinds the grid. A touch on an unpicked cell
 * shows a floating copy, and on release dragActionUp puts that item in whichever slot rectangle
 * holds the drop point and saves the new selection. codeMarket, optionalBeans, mIndexData and
 * lastPointIndex are the state these paths share.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.DragMoveView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 指数设置
 */
public class TkOptionalIndexSettingFragment extends BaseTkHqFragment implements ITKOptionalIndexSettingContract.ITKOptionalIndexSettingView {

    /**
     * Passes no arguments, so initObject keeps the default OptionalType.ALL.
     */
    public static TkOptionalIndexSettingFragment newInstance() {
        return new TkOptionalIndexSettingFragment();
    }

    /**
     * Created in initObject only if setPresenter has not already supplied one.
     */
    private ITKOptionalIndexSettingContract.ITKOptionalIndexSettingPresenter presenter;

    private RelativeLayout mIndexShowRl1;
    private RelativeLayout mIndexShowRl2;
    private RelativeLayout mIndexShowRl3;
    private TextView mPriceTv1;
    private TkAutoTextView mNameTv1;
    private TkAutoTextView mQuoteTv1;
    private TextView mPriceTv2;
    private TkAutoTextView mNameTv2;
    private TkAutoTextView mQuoteTv2;
    private TextView mPriceTv3;
    private TkAutoTextView mNameTv3;
    private TkAutoTextView mQuoteTv3;

    private RecyclerView mIndexRecyclerView;

    /**
     * Full quote list from the presenter; it feeds the grid, and lastPointIndex indexes into it
     * when a drop lands.
     */
    private ArrayList<OptionalBean> mIndexData;

    private RecyclerListAdapter recyclerListAdapter;

    /**
     * 第一个指数选择区域指数数据
     */
    private RectF indexRect1 = new RectF();
    /**
     * 第二个指数选择区域指数数据
     */
    private RectF indexRect2 = new RectF();
    /**
     * 第三个指数选择区域指数数据
     */
    private RectF indexRect3 = new RectF();

    /**
     * 选择的指数CODE (SH000001 SZ399001 SZ399006)
     */
    private String[] codeMarket = new String[3];

    /**
     * 选择的指数数据（SH：000001:上证、SZ：399001:深证、SZ：399006:创业板）
     */
    private OptionalBean[] optionalBeans = new OptionalBean[3];
    /**
     * Chooses which preference key holds the selection; initObject reads that key and
     * createStockParameter writes it, so the two must stay in step.
     */
    private OptionalType optionalType = OptionalType.ALL;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_optional_index_setting_layout;
    }

    @Override
    public void initObject() {
        if (this.presenter == null) {
            this.presenter = new TkOptionalIndexSettingPresenter(this);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing entry yields null, which the next check turns back into ALL.
            optionalType = (OptionalType) bundle.get("OptionalType");
            if (optionalType == null) {
                optionalType = OptionalType.ALL;
            }
        }

        // Each type reads its own key, so selections for different list types never overwrite one
        // another; if no case matches, string stays null, which TextUtils.isEmpty treats as
        // nothing saved.
        String string = null;
        switch (optionalType) {
            case ALL:
                string = PreferencesUtil.getString(getContext(), "optional_index_load_kay_ALL_20210304", "");
                break;
            case HS:
                string = PreferencesUtil.getString(getContext(), "optional_index_load_kay_HS_20210304", "");
                break;
            case HK:
                string = PreferencesUtil.getString(getContext(), "optional_index_load_kay_HK_20210304", "");
                break;
            case OTHER:
                string = PreferencesUtil.getString(getContext(), "optional_index_load_kay_20210304", "");
                break;
            case CC:
                string = PreferencesUtil.getString(getContext(), "optional_index_load_kay_CC_20210304", "");
                break;
            default:
        }
        // With nothing saved, the three slots start from fixed index beans whose last argument is
        // the type later passed to NumberUtils.format.
        if (TextUtils.isEmpty(string)) {
            if (optionalType == OptionalType.HK) {
                optionalBeans[0] = new OptionalBean("上证指数", "SH", "000001", 15);
                optionalBeans[1] = new OptionalBean("深证成指", "SZ", "399001", 7);
                optionalBeans[2] = new OptionalBean("创业板指", "SZ", "399006", 7);
            } else {
                optionalBeans[0] = new OptionalBean("上证指数", "SH", "000001", 15);
                optionalBeans[1] = new OptionalBean("深证成指", "SZ", "399001", 7);
                optionalBeans[2] = new OptionalBean("创业板指", "SZ", "399006", 7);
            }
        } else {
            // Parses the format createStockParameter writes:
            // "Name:SH:000001:15|Name:SZ:399001:7|…" splits on "|" into records, and each record
            // splits on ":" into name, market, code and an int type; records without exactly four
            // fields are skipped.
            String[] splitLatest = string.split("\\|");
            for (int i = 0; i < splitLatest.length; i++) {
                String[] strings = splitLatest[i].split(":");
                if (strings.length == 4) {
                    optionalBeans[i] = new OptionalBean(strings[0], strings[1], strings[2], NumberUtils.parseInt(strings[3]));
                }
            }
        }
        // Keys are market followed by code, e.g. "SH" + "000001" gives "SH000001";
        // showOptionalData matches incoming beans against these keys.
        codeMarket[0] = optionalBeans[0].getMarket() + optionalBeans[0].getCode();
        codeMarket[1] = optionalBeans[1].getMarket() + optionalBeans[1].getCode();
        codeMarket[2] = optionalBeans[2].getMarket() + optionalBeans[2].getCode();

        // The floating copy reuses the grid cell layout but has no parent; it joins the window
        // only on the first drag.
        scrollView = (DragMoveView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_optional_index_setting_item, null);
        scrollTextView = scrollView.findViewById(R.id.fragment_optional_index_setting_name);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        this.mIndexData = new ArrayList<>();

        recyclerListAdapter = new RecyclerListAdapter(new RecyclerListAdapter.RecyclerGeneralContainer() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void bindView(final RecyclerListAdapter.RecyclerGeneralHolder holder, final int position) {
                // Skips binding when the list has shrunk since the adapter asked for this
                // position.
                if (mIndexData == null || mIndexData.size() <= position || holder == null) {
                    return;
                }
                final OptionalBean bean = mIndexData.get(position);

                TkAutoTextView mNameTv = holder.itemView.findViewById(R.id.fragment_optional_index_setting_name);
                mNameTv.setText(bean.getName());

                // Holders are recycled, so the alpha must be reset first or a cell dimmed for an
                // earlier item would stay dimmed.
                holder.itemView.setAlpha(1f);
                boolean isGain = false;
                // An item already shown in any slot is dimmed to 0.4 to mark it as taken.
                if (optionalBeans != null) {
                    for (OptionalBean optionalBean : optionalBeans) {
                        isGain = isSameOptional(optionalBean, bean);
                        if (isGain) {
                            break;
                        }
                    }
                }

                if (isGain) {
                    holder.itemView.setAlpha(0.4f);
                }

                // 未被选中的指数可拖动到上方的指数展示区域
                holder.itemView.findViewById(R.id.fragment_optional_index_setting_layout).setOnTouchListener((view, event) -> {
                    // The check is repeated at touch time because a drop may have changed the
                    // slots since this cell was bound.
                    boolean isGain1 = false;
                    if (optionalBeans != null) {
                        for (OptionalBean optionalBean : optionalBeans) {
                            isGain1 = isSameOptional(optionalBean, bean);
                            if (isGain1) {
                                break;
                            }
                        }
                    }

                    if (!isGain1) {
                        // Adds the floating view only once; isAddView stops a second addView of
                        // the same view.
                        if (scrollView.getParent() == null && !isAddView) {
                            windowManager.addView(scrollView, params);
                            isAddView = true;
                        }
                        holder.itemView.setAlpha(0.5f);
                        int[] locaitons = new int[2];
                        view.getLocationOnScreen(locaitons);
                        // Puts the floating copy over the touched cell, raised by half the cell
                        // height: a cell at screen y 600 with height 100 gives params.y 550.
                        params.x = locaitons[0];
                        params.y = locaitons[1] - view.getMeasuredHeight() / 2;
                        windowManager.updateViewLayout(scrollView, params);

                        scrollTextView.setText(bean.getName());
                        scrollView.setVisibility(View.VISIBLE);

                        // Records which list item is being dragged, so dragActionUp knows which
                        // bean to place.
                        lastPointIndex = position;

                        // Stops the parent list from taking over the gesture while the drag is in
                        // progress.
                        if (holder.itemView.getParent() != null) {
                            holder.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // Forwards the event to the floating DragMoveView, which reports moves and
                        // release through OnDragViewMove; touches on taken items are consumed
                        // without starting a drag.
                        return scrollView.dispatchTouchEvent(event);
                    }
                    return true;
                });
            }

            @Override
            public int getCount() {
                return mIndexData == null ? 0 : mIndexData.size();
            }

            @Override
            public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup viewGroup, int i) {
                return new RecyclerListAdapter.RecyclerGeneralHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.fragment_optional_index_setting_item, viewGroup, false));
            }

            @Override
            public void onItemClickListener(View v, int position) {
            }
        });
    }

    /**
     * 当前拖动的指数在列表中的位置
     */
    private int lastPointIndex = 0;

    /**
     * 判断是否有相同的指数数据
     */
    private boolean isSameOptional(OptionalBean optionalA, OptionalBean optionalB) {
        // Two beans count as the same index when their market+code strings are equal; name and
        // quote fields are ignored, and optionalA must not be null.
        String codeMarketA = optionalA.getMarket() + optionalA.getCode();
        String codeMarketB = optionalB.getMarket() + optionalB.getCode();

        return (!TextUtils.isEmpty(codeMarketA)) && (!TextUtils.isEmpty(codeMarketB)) && codeMarketA.equals(codeMarketB);
    }

    @Override
    protected void findViews() {
        // Each of the three slots has a price view, a name view, a change view and a container
        // whose screen bounds become the drop target.
        mPriceTv1 = (TextView) findViewById(R.id.fragment_optional_index_setting_price1);
        mNameTv1 = (TkAutoTextView) findViewById(R.id.fragment_optional_index_setting_name1);
        mQuoteTv1 = (TkAutoTextView) findViewById(R.id.fragment_optional_index_setting_quote1);
        mIndexShowRl1 = (RelativeLayout) findViewById(R.id.fragment_optional_index_setting_rl1);
        mPriceTv2 = (TextView) findViewById(R.id.fragment_optional_index_setting_price2);
        mNameTv2 = (TkAutoTextView) findViewById(R.id.fragment_optional_index_setting_name2);
        mQuoteTv2 = (TkAutoTextView) findViewById(R.id.fragment_optional_index_setting_quote2);
        mIndexShowRl2 = (RelativeLayout) findViewById(R.id.fragment_optional_index_setting_rl2);
        mPriceTv3 = (TextView) findViewById(R.id.fragment_optional_index_setting_price3);
        mNameTv3 = (TkAutoTextView) findViewById(R.id.fragment_optional_index_setting_name3);
        mQuoteTv3 = (TkAutoTextView) findViewById(R.id.fragment_optional_index_setting_quote3);
        mIndexShowRl3 = (RelativeLayout) findViewById(R.id.fragment_optional_index_setting_rl3);

        mIndexRecyclerView = (RecyclerView) findViewById(R.id.fragment_optional_index_setting_list);


    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        // Results come back asynchronously through showOptionalData.
        if (this.presenter != null) {
            this.presenter.loadData();
        }
    }

    /**
     * Floating copy that follows the finger while dragging; scrollTextView shows the dragged
     * item's name.
     */
    private DragMoveView scrollView;
    private TkAutoTextView scrollTextView;
    /**
     * 是否添加过scrollView
     */
    private boolean isAddView = false;

    @Override
    protected void initViews() {
        // Must run before any touch, since it creates the params the cell touch listener
        // positions; scrollView itself was inflated earlier in initObject.
        createScrollView();
        mIndexRecyclerView.setAdapter(recyclerListAdapter);
        // Four columns, with vertical scrolling turned off so the grid does not compete with the
        // drag gesture.
        mIndexRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private WindowManager windowManager;

    /**
     * Shared by the touch listener, which places the view over the touched cell, and the move
     * callback, which shifts it.
     */
    private WindowManager.LayoutParams params;

    @SuppressLint("ClickableViewAccessibility")
    private void createScrollView() {
        params = new WindowManager.LayoutParams();
        // FLAG_NOT_TOUCHABLE lets touches pass through to the window below, so the floating view
        // gets events only via dispatchTouchEvent from the grid cell.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = 200;
        params.height = 200;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // The starting spot is the bottom-right corner, e.g. a 1080x1920 screen gives x 880 and y
        // 1620; the first touch moves it anyway.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        params.x = screenWidth - 200;
        params.y = screenHeight - 200 - 100;

        scrollView.setVisibility(View.GONE);

        scrollView.setOnDragViewMove(new DragMoveView.OnDragViewMove() {
            @Override
            public void dragActionUp(float x, float y) {
                // Hidden but left attached to the window, so later drags reuse it without another
                // addView.
                scrollView.setVisibility(View.GONE);

                // Slot rectangles are measured lazily on the first drop, once layout has given the
                // containers real sizes; they are in screen coordinates from getLocationOnScreen.
                if (indexRect1.isEmpty() || indexRect2.isEmpty()) {
                    getIndexRelativeLayoutRect();
                }

                OptionalBean optionalBean = mIndexData.get(lastPointIndex);

                // The three checks are separate ifs; a drop outside every slot changes nothing,
                // though the selection is still saved below.
                if (indexRect1.contains(x, y)) {
                    optionalBeans[0] = optionalBean;
                    codeMarket[0] = optionalBean.getMarket() + optionalBean.getCode();
                    showIndexDetail(mPriceTv1, mNameTv1, mQuoteTv1, optionalBeans[0]);
                }
                if (indexRect2.contains(x, y)) {
                    optionalBeans[1] = optionalBean;
                    codeMarket[1] = optionalBean.getMarket() + optionalBean.getCode();
                    showIndexDetail(mPriceTv2, mNameTv2, mQuoteTv2, optionalBeans[1]);
                }
                if (indexRect3.contains(x, y)) {
                    optionalBeans[2] = optionalBean;
                    codeMarket[2] = optionalBean.getMarket() + optionalBean.getCode();
                    showIndexDetail(mPriceTv3, mNameTv3, mQuoteTv3, optionalBeans[2]);
                }

                // Delayed refresh lets the grid dim the newly placed index and undim the one it
                // replaced.
                JalvirexInitializer.getInstance().getHandler().postDelayed(() -> recyclerListAdapter.notifyDataSetChanged(), 100);

                // Writes all three slots to preferences on every drop.
                createStockParameter();
            }

            @Override
            public void dragActionDownXY(float x, float y) {
            }

            @Override
            public void dragActionMoveXY(float x, float y) {
                // The callback values are added to the current position, so they act as offsets
                // from the last move event.
                params.x += x;
                params.y += y;
                windowManager.updateViewLayout(scrollView, params);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        // Resumes the presenter before the base class and stops it after the base class on pause.
        if (presenter != null) {
            presenter.onResume();
        }
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void setPresenter(ITKOptionalIndexSettingContract.ITKOptionalIndexSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    private void showIndexDetail(TextView mPriceTv, TkAutoTextView mNameTv, TkAutoTextView mQuoteTv, OptionalBean optionalBean) {
        if (mPriceTv != null) {
            // A price of 0 shows the placeholder string instead of a number; otherwise it is
            // formatted using the bean's type.
            double price = optionalBean.getNow();
            if (price == 0) {
                mPriceTv.setText(R.string.tk_hq_bars);
            } else {
                mPriceTv.setText(NumberUtils.format(price, optionalBean.getType()));
            }
            String name = optionalBean.getName();
            mNameTv.setText(name);
            // The change ratio is a fraction, scaled by 100: 0.0123 shows "+1.23%" in the up
            // colour, a negative ratio keeps its own minus sign in the down colour, and zero shows
            // the placeholder in the neutral colour.
            if (optionalBean.getChangeRatio() > 0) {
                mQuoteTv.setText("+" + NumberUtils.format(optionalBean.getChangeRatio() * 100, optionalBean.getType()) + "%");
                mPriceTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                mQuoteTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else if (optionalBean.getChangeRatio() < 0) {
                mQuoteTv.setText(NumberUtils.format(optionalBean.getChangeRatio() * 100, optionalBean.getType()) + "%");
                mPriceTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                mQuoteTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                mQuoteTv.setText(R.string.tk_hq_bars);
                mPriceTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                mQuoteTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            }
        }
    }

    /**
     * 获取指数展示View的四点坐标
     */
    private void getIndexRelativeLayoutRect() {
        // Each rectangle runs from the container's screen origin by a measured width and height,
        // e.g. origin (40, 300) with size 320x180 gives (40, 300, 360, 480).
        if (mIndexShowRl1 != null) {
            int[] values = new int[2];
            mIndexShowRl1.getLocationOnScreen(values);
            indexRect1.set(values[0], values[1], values[0] + mIndexShowRl1.getMeasuredWidth(), values[1] + mIndexShowRl1.getMeasuredHeight());
        }
        if (mIndexShowRl2 != null) {
            int[] values = new int[2];
            mIndexShowRl2.getLocationOnScreen(values);
            indexRect2.set(values[0], values[1], values[0] + mIndexShowRl1.getMeasuredWidth(), values[1] + mIndexShowRl1.getMeasuredHeight());
        }
        if (mIndexShowRl3 != null) {
            int[] values = new int[2];
            mIndexShowRl3.getLocationOnScreen(values);
            indexRect3.set(values[0], values[1], values[0] + mIndexShowRl1.getMeasuredWidth(), values[1] + mIndexShowRl1.getMeasuredHeight());
        }
    }

    private void createStockParameter() {
        // Builds the string initObject parses: name, market, code and type joined by ":", with the
        // three slots joined by "|".
        String str = optionalBeans[0].getName() + ":" + optionalBeans[0].getMarket() + ":" + optionalBeans[0].getCode() + ":" + optionalBeans[0].getType();
        str = str + "|" + optionalBeans[1].getName() + ":" + optionalBeans[1].getMarket() + ":" + optionalBeans[1].getCode() + ":" + optionalBeans[1].getType();
        str = str + "|" + optionalBeans[2].getName() + ":" + optionalBeans[2].getMarket() + ":" + optionalBeans[2].getCode() + ":" + optionalBeans[2].getType();

        // Uses the same key per type that initObject reads, so the next open restores this
        // selection.
        switch (optionalType) {
            case ALL:
                PreferencesUtil.putString(getContext(), "optional_index_load_kay_ALL_20210304", str);
                break;
            case HS:
                PreferencesUtil.putString(getContext(), "optional_index_load_kay_HS_20210304", str);
                break;
            case HK:
                PreferencesUtil.putString(getContext(), "optional_index_load_kay_HK_20210304", str);
                break;
            case OTHER:
                PreferencesUtil.putString(getContext(), "optional_index_load_kay_20210304", str);
                break;
            case CC:
                PreferencesUtil.putString(getContext(), "optional_index_load_kay_CC_20210304", str);
                break;
            default:
        }

    }

    @Override
    public void onDestroy() {
        // Releases the presenter, and removes the floating view from the window only if it was
        // actually added.
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        if (scrollView != null && isAddView) {
            windowManager.removeView(scrollView);
        }
        scrollView = null;
    }

    @Override
    public <T> void showOptionalData(final T t) {
        // The presenter must pass an ArrayList of OptionalBean; the cast is unchecked.
        this.mIndexData.clear();
        this.mIndexData.addAll((ArrayList<OptionalBean>) t);

        // Each incoming bean whose market+code equals a slot key replaces that slot's bean, so the
        // slots show live prices and are redrawn at once.
        for (OptionalBean optionalBean : this.mIndexData) {
            String codeMarket = optionalBean.getMarket() + optionalBean.getCode();
            if (this.codeMarket[0].equals(codeMarket)) {
                optionalBeans[0] = optionalBean;
                showIndexDetail(mPriceTv1, mNameTv1, mQuoteTv1, optionalBeans[0]);
            }
            if (this.codeMarket[1].equals(codeMarket)) {
                optionalBeans[1] = optionalBean;
                showIndexDetail(mPriceTv2, mNameTv2, mQuoteTv2, optionalBeans[1]);
            }
            if (this.codeMarket[2].equals(codeMarket)) {
                optionalBeans[2] = optionalBean;
                showIndexDetail(mPriceTv3, mNameTv3, mQuoteTv3, optionalBeans[2]);
            }
        }

        // The adapter update is posted through the shared handler rather than run inline.
        JalvirexInitializer.getInstance().getHandler().post(() -> {
            recyclerListAdapter.setData(mIndexData);
            recyclerListAdapter.notifyDataSetChanged();
        });
    }
}
