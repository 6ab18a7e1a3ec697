/*
 * Binds one list row that shows up to six quote tiles, spread over two ViewPager pages of three
 * tiles each, and opens a detail screen when a tile is tapped. The constructor finds every view,
 * inflates the same tile layout twice as the two pages, hands them to a two-page adapter and wires
 * the page indicator. showData stores the row's list and fills the tile at each index, hiding
 * tiles that have no entry. onClick later reads that same stored list and the tapped tile's tag.
 * Tile index i lives on page i / 3 in slot i % 3, and the tags, the six setters and setTileVisible
 * all share that mapping.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuotePageGridItemBean;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * Each holder keeps its own two page views for its whole life, so rebinding with showData only
 * rewrites text, colour and visibility; nothing is inflated again.
 */
public class QuotePageGridItemHolder extends BaseQuoteListHolder implements View.OnClickListener {
    /*head info*/
    private View splitLine;         //分割线
    /*---------*/
    private ViewPager viewPager;    //viewpager的整体布局(需要把它内容改成自己创建的layoutId)
    /**
     * rb1 stands for page 0 and rb2 for page 1; only the page-change listener in setListener
     * updates them, so their first state comes from the layout.
     */
    private RadioButton rb1;        //viewpager底下标识点
    private RadioButton rb2;        //viewpager底下标识点

    /**
     * Inflated in findView and attached to the pager by MyPageAdapter; it holds the tiles for data
     * indices 0 to 2.
     */
    private View pageOneView;      //viewpager第一页的布局

    /*第一页数据布局*/
    private TkAutoTextView pageOneItem1Col1;   //第一块布局的第1列指标名称
    private TextView pageOneItem1Col2;   //第一块布局的第2列价格
    private TkAutoTextView pageOneItem1Col3_1;//第一块布局的第3列（第1行）
    private TextView pageOneItem1Col3_2;//第一块布局的第3列（第2行）
    private TkAutoTextView pageOneItem2Col1;   //第二块布局的第1列指标名称
    private TextView pageOneItem2Col2;   //第二块布局的第2列价格
    private TkAutoTextView pageOneItem2Col3_1;//第二块布局的第3列（第1行）
    private TextView pageOneItem2Col3_2;//第二块布局的第3列（第2行）
    private TkAutoTextView pageOneItem3Col1;   //第三块布局的第1列指标名称
    private TextView pageOneItem3Col2;   //第三块布局的第2列价格
    private TkAutoTextView pageOneItem3Col3_1;//第三块布局的第3列（第1行）
    private TextView pageOneItem3Col3_2;//第三块布局的第3列（第2行）

    /**
     * Same layout as pageOneView, holding the tiles for data indices 3 to 5.
     */
    private View pageTwoView;   //viewpager第二页显示布局

    /*第二页数据布局*/
    private TkAutoTextView pageTwoItem1Col1;   //第一块布局的第1列指标名称
    private TextView pageTwoItem1Col2;   //第一块布局的第2列价格
    private TkAutoTextView pageTwoItem1Col3_1;//第一块布局的第3列（第1行）
    private TextView pageTwoItem1Col3_2;//第一块布局的第3列（第2行）
    private TkAutoTextView pageTwoItem2Col1;   //第二块布局的第1列指标名称
    private TextView pageTwoItem2Col2;   //第二块布局的第2列价格
    private TkAutoTextView pageTwoItem2Col3_1;//第二块布局的第3列（第1行）
    private TextView pageTwoItem2Col3_2;//第二块布局的第3列（第2行）
    private TkAutoTextView pageTwoItem3Col1;   //第三块布局的第1列指标名称
    private TextView pageTwoItem3Col2;   //第三块布局的第2列价格
    private TkAutoTextView pageTwoItem3Col3_1;//第三块布局的第3列（第1行）
    private TextView pageTwoItem3Col3_2;//第三块布局的第3列（第2行）

    /**
     * 当前列表页面的数据源
     */
    private ArrayList<QuoteListItemBean> dataArray;

    /**
     * Order matters: findView must run first, because initObject hands pageOneView and pageTwoView
     * to the adapter and setListener registers on viewPager, and both would get null if they ran
     * earlier.
     */
    public QuotePageGridItemHolder(View itemView) {
        super(itemView, itemView.findViewById(R.id.module_grid_list_2_item_lin2));
        findView(itemView);  //注意：需要检查viewpager中的item布局对应的id
        initObject();   //创建item的适配器以及设置adapter
        setListener();
    }

    /**
     * Lets the list drop the separator above this row; GONE also frees the separator's layout
     * space, which INVISIBLE would keep.
     */
    public void hideHeadSplit() {
        splitLine.setVisibility(View.GONE);
    }

    public void showHeadSplit() {
        splitLine.setVisibility(View.VISIBLE);
    }

    //设置事件监听
    private void setListener() {
        // Only onPageSelected does anything; it keeps the two indicator buttons in step with the
        // page in view after a swipe.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter has exactly two pages, so any position other than 0 means page 1.
                if (position == 0) {
                    rb1.setChecked(true);
                } else {
                    rb2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The suppressed lint check is about the null root passed to inflate below; the pages are
     * attached to the pager only later, by MyPageAdapter.
     */
    @SuppressLint("InflateParams")
    private void findView(View itemView) {
        /*head info*/
        splitLine = itemView.findViewById(R.id.module_expand_group_top_margin_line);//分割线

        /*---------*/
        viewPager = itemView.findViewById(R.id.tk_hq_list_page_grid_layout_vp);   //item布局文件中viewpager的id(私有id做分页控制器，内容可变)
        rb1 = itemView.findViewById(R.id.tk_hq_list_page_grid_layout_rb1);   //item布局文件中viewpager底下的指示器1
        rb2 = itemView.findViewById(R.id.tk_hq_list_page_grid_layout_rb2);   //item布局文件中viewpager底下的指示器2
        //实例化viewpager的页面视图
        LayoutInflater lf = LayoutInflater.from(viewPager.getContext());
        /*----------------------*/
        /*第一页*/
        /*----------------------*/
        pageOneView = lf.inflate(R.layout.tk_hq_quote_list_page_grid_item_layout, null, false);  //这个布局需要自己提供

        //--第一块的数据布局
        View pageOneItem1Root = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item1_root);
        // Both pages inflate the same layout, so the ids repeat; each lookup must go through its
        // own page view, not itemView, to reach the right copy.
        pageOneItem1Col1 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item1_col1);
        pageOneItem1Col2 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item1_col2);
        pageOneItem1Col3_1 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item1_col3_1);
        pageOneItem1Col3_2 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item1_col3_2);
        // The tags 0 to 5 on the six roots equal each tile's index in dataArray, and onClick sends
        // the tag as the selected position. A tag must therefore match the setter that fills its
        // tile: tag 0 goes with setZeroIndexData, tag 3 with setThreeIndexData, and so on.
        pageOneItem1Root.setTag(0);
        pageOneItem1Root.setOnClickListener(this);
        //--第二块的数据布局
        View pageOneItem2Root = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item2_root);
        pageOneItem2Col1 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item2_col1);
        pageOneItem2Col2 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item2_col2);
        pageOneItem2Col3_1 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item2_col3_1);
        pageOneItem2Col3_2 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item2_col3_2);
        pageOneItem2Root.setTag(1);
        pageOneItem2Root.setOnClickListener(this);
        //--第三块的数据布局
        View pageOneItem3Root = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item3_root);
        pageOneItem3Col1 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item3_col1);
        pageOneItem3Col2 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item3_col2);
        pageOneItem3Col3_1 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item3_col3_1);
        pageOneItem3Col3_2 = pageOneView.findViewById(R.id.tk_hq_listPageGrid_item3_col3_2);
        pageOneItem3Root.setTag(2);
        pageOneItem3Root.setOnClickListener(this);

        /*----------------------*/
        /*第二页*/
        /*----------------------*/
        pageTwoView = lf.inflate(R.layout.tk_hq_quote_list_page_grid_item_layout, null, false);

        //--第一块的数据布局
        View pageTwoItem1Root = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item1_root);
        pageTwoItem1Col1 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item1_col1);
        pageTwoItem1Col2 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item1_col2);
        pageTwoItem1Col3_1 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item1_col3_1);
        pageTwoItem1Col3_2 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item1_col3_2);
        // Page two continues the numbering at 3, so slot s on this page (0 to 2) is data index 3 +
        // s.
        pageTwoItem1Root.setTag(3);
        pageTwoItem1Root.setOnClickListener(this);
        //--第二块的数据布局
        View pageTwoItem2Root = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item2_root);
        pageTwoItem2Col1 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item2_col1);
        pageTwoItem2Col2 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item2_col2);
        pageTwoItem2Col3_1 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item2_col3_1);
        pageTwoItem2Col3_2 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item2_col3_2);
        pageTwoItem2Root.setTag(4);
        pageTwoItem2Root.setOnClickListener(this);
        //--第三块的数据布局
        View pageTwoItem3Root = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item3_root);
        pageTwoItem3Col1 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item3_col1);
        pageTwoItem3Col2 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item3_col2);
        pageTwoItem3Col3_1 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item3_col3_1);
        pageTwoItem3Col3_2 = pageTwoView.findViewById(R.id.tk_hq_listPageGrid_item3_col3_2);
        pageTwoItem3Root.setTag(5);
        pageTwoItem3Root.setOnClickListener(this);
    }

    /**
     * The order of this list sets the page order in the pager; index 0 becomes the first page,
     * which onPageSelected pairs with rb1.
     */
    private void initObject() {
        //---------适配器初始化-----------
        ArrayList<View> views = new ArrayList<>();
        views.add(pageOneView);
        views.add(pageTwoView);
        MyPageAdapter pagerAdapter = new MyPageAdapter(views);
        //------------------------------
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 页面显示数据
     */
    public void showData(QuotePageGridItemBean data) {
        // Expects data and its list to be non-null; a null list fails at size(). Entries past
        // index 5 are not displayed but stay in dataArray, so onClick still passes them on. Tiles
        // with no entry at their index are hidden by this call.
        dataArray = data.getDataArray();
        // Visibility is reset for all six tiles on every call, so a recycled row that showed more
        // entries before hides the extras. For example, a list of 4 leaves indices 0 to 3 visible
        // and hides 4 and 5.
        for (int i = 0; i < 6; i++) {
            setTileVisible(i, i < dataArray.size());
        }
        for (int i = 0; i < dataArray.size(); i++) {
            switch (i){
                case 0:
                    setZeroIndexData(dataArray.get(i));
                    break;
                case 1:
                    setOneIndexData(dataArray.get(i));
                    break;
                case 2:
                    setTwoIndexData(dataArray.get(i));
                    break;
                case 3:
                    setThreeIndexData(dataArray.get(i));
                    break;
                case 4:
                    setFourIndexData(dataArray.get(i));
                    break;
                case 5:
                    setFiveIndexData(dataArray.get(i));
                    break;
            }
        }
    }

    /**
     * Maps a data index to its tile root: page one for 0 to 2, page two for 3 to 5, and slot index
     * % 3. For index 4 this gives pageTwoView and rootIds[1], the item2 root. INVISIBLE keeps an
     * empty tile's space, so the remaining tiles stay in their grid positions. Callers pass only 0
     * to 5.
     */
    private void setTileVisible(int index, boolean visible) {
        View page = index < 3 ? pageOneView : pageTwoView;
        int[] rootIds = {R.id.tk_hq_listPageGrid_item1_root, R.id.tk_hq_listPageGrid_item2_root, R.id.tk_hq_listPageGrid_item3_root};
        page.findViewById(rootIds[index % 3]).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Fills tile 0. The name is always written, but the price, change texts and all colours are
     * written only when getCacheCol1 is non-empty; otherwise those views keep the text and colour
     * they had before. The price is formatted from getCacheCol1 using the item's type.
     */
    @SuppressLint("SetTextI18n")
    private void setZeroIndexData(QuoteListItemBean itemData) {
        pageOneItem1Col1.setText(itemData.getName());
        // The sign of the change rate alone picks the colour and the '+' prefix for all three
        // value views; the sign of the change value is not checked.
        double ratioF = itemData.getChangeRate();
        if (!VerifyUtils.isEmptyStr(itemData.getCacheCol1())){
            pageOneItem1Col2.setText(NumberUtils.format(itemData.getCacheCol1(),itemData.getType()));
            //涨跌价格和幅度
            if (ratioF > 0) {
                // Color.parseColor throws IllegalArgumentException on a malformed string, so the
                // configured up, down and neutral colour strings must be valid.
                pageOneItem1Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem1Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem1Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem1Col3_1.setText("+" + NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem1Col3_2.setText("+"+NumberUtils.format(ratioF*100, 2, true)+"%");
            } else if (ratioF < 0) {
                pageOneItem1Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem1Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem1Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem1Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem1Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            } else {
                pageOneItem1Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem1Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem1Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem1Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem1Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            }
        }
    }
    /**
     * Same steps as setZeroIndexData, for index 1, the second tile on page one. Any change to the
     * formatting or colour rules has to be made in all six setters.
     */
    @SuppressLint("SetTextI18n")
    private void setOneIndexData(QuoteListItemBean itemData) {
        pageOneItem2Col1.setText(itemData.getName());
        double ratioF = itemData.getChangeRate();
        if (!VerifyUtils.isEmptyStr(itemData.getCacheCol1())){
            pageOneItem2Col2.setText(NumberUtils.format(itemData.getCacheCol1(),itemData.getType()));
            //涨跌价格和幅度
            if (ratioF > 0) {
                pageOneItem2Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem2Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem2Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem2Col3_1.setText("+" + NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem2Col3_2.setText("+"+NumberUtils.format(ratioF*100, 2, true)+"%");
            } else if (ratioF < 0) {
                pageOneItem2Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem2Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem2Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem2Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem2Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            } else {
                pageOneItem2Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem2Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem2Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem2Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem2Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            }
        }
    }
    /**
     * Same steps as setZeroIndexData, for index 2, the third tile on page one.
     */
    @SuppressLint("SetTextI18n")
    private void setTwoIndexData(QuoteListItemBean itemData) {
        pageOneItem3Col1.setText(itemData.getName());
        double ratioF = itemData.getChangeRate();
        if (!VerifyUtils.isEmptyStr(itemData.getCacheCol1())){
            pageOneItem3Col2.setText(NumberUtils.format(itemData.getCacheCol1(),itemData.getType()));
            //涨跌价格和幅度
            if (ratioF > 0) {
                pageOneItem3Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem3Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem3Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageOneItem3Col3_1.setText("+" + NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem3Col3_2.setText("+"+NumberUtils.format(ratioF*100, 2, true)+"%");
            } else if (ratioF < 0) {
                pageOneItem3Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem3Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem3Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageOneItem3Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem3Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            } else {
                pageOneItem3Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem3Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem3Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageOneItem3Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageOneItem3Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            }
        }
    }
    /**
     * Same steps as setZeroIndexData, for index 3, the first tile on page two; it writes to the
     * pageTwo fields.
     */
    @SuppressLint("SetTextI18n")
    private void setThreeIndexData(QuoteListItemBean itemData) {
        pageTwoItem1Col1.setText(itemData.getName());
        double ratioF = itemData.getChangeRate();
        if (!VerifyUtils.isEmptyStr(itemData.getCacheCol1())){
            pageTwoItem1Col2.setText(NumberUtils.format(itemData.getCacheCol1(),itemData.getType()));
            //涨跌价格和幅度
            if (ratioF > 0) {
                pageTwoItem1Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem1Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem1Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem1Col3_1.setText("+" + NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem1Col3_2.setText("+"+NumberUtils.format(ratioF*100, 2, true)+"%");
            } else if (ratioF < 0) {
                pageTwoItem1Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem1Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem1Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem1Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem1Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            } else {
                pageTwoItem1Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem1Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem1Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem1Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem1Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            }
        }
    }
    /**
     * Same steps as setZeroIndexData, for index 4, the second tile on page two.
     */
    @SuppressLint("SetTextI18n")
    private void setFourIndexData(QuoteListItemBean itemData) {
        pageTwoItem2Col1.setText(itemData.getName());
        double ratioF = itemData.getChangeRate();
        if (!VerifyUtils.isEmptyStr(itemData.getCacheCol1())){
            pageTwoItem2Col2.setText(NumberUtils.format(itemData.getCacheCol1(),itemData.getType()));
            //涨跌价格和幅度
            if (ratioF > 0) {
                pageTwoItem2Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem2Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem2Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem2Col3_1.setText("+" + NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem2Col3_2.setText("+"+NumberUtils.format(ratioF*100, 2, true)+"%");
            } else if (ratioF < 0) {
                pageTwoItem2Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem2Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem2Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem2Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem2Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            } else {
                pageTwoItem2Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem2Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem2Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem2Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem2Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            }
        }
    }
    /**
     * Same steps as setZeroIndexData, for index 5, the last tile; this is the highest index that
     * showData displays.
     */
    @SuppressLint("SetTextI18n")
    private void setFiveIndexData(QuoteListItemBean itemData) {
        pageTwoItem3Col1.setText(itemData.getName());
        double ratioF = itemData.getChangeRate();
        if (!VerifyUtils.isEmptyStr(itemData.getCacheCol1())){
            pageTwoItem3Col2.setText(NumberUtils.format(itemData.getCacheCol1(),itemData.getType()));
            //涨跌价格和幅度
            if (ratioF > 0) {
                pageTwoItem3Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem3Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem3Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
                pageTwoItem3Col3_1.setText("+" + NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem3Col3_2.setText("+"+NumberUtils.format(ratioF*100, 2, true)+"%");
            } else if (ratioF < 0) {
                pageTwoItem3Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem3Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem3Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                pageTwoItem3Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem3Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            } else {
                pageTwoItem3Col2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem3Col3_1.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem3Col3_2.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                pageTwoItem3Col3_1.setText(NumberUtils.format(itemData.getChangeValue(),itemData.getType()));
                pageTwoItem3Col3_2.setText(NumberUtils.format(ratioF*100, 2, true)+"%");
            }
        }
    }

    /**
     * Sends the tapped root's tag as StockListIndex (0 if no tag is set) and the whole list from
     * the last showData as StockList, so the detail screen can move through every entry starting
     * at the tapped one.
     */
    @Override
    public void onClick(View v) {
        //点击进入详情
        Intent indexDetailsActivity = new Intent(v.getContext(), StockDetailsFragmentsActivity.class);//跳转到详情
        indexDetailsActivity.putExtra("StockListIndex", v.getTag()==null?0:(int)v.getTag());
        // A tap before any showData sends an empty list instead of null.
        indexDetailsActivity.putParcelableArrayListExtra("StockList", dataArray==null?new ArrayList<QuoteListItemBean>():dataArray);
        // The platform requires this flag when startActivity is called from a context that is not
        // an Activity, and the view's context may not be one.
        indexDetailsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(indexDetailsActivity);
    }

    /**
     * Pager adapter over a fixed list of ready-made views. instantiateItem returns the view itself
     * as the page key, which is why isViewFromObject can compare by identity. Views are never
     * created or discarded here, only attached to and detached from the container, so their bound
     * text survives paging.
     */
    private static class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> views;

        MyPageAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of a NullPointerException.
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view object is added and returned; returning anything else would make
            // isViewFromObject fail to match the page.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view for that position but keeps it in the list, so a later
            // instantiateItem can attach the same view again.
            container.removeView(views.get(position));
        }
    }
}
