/*
 * Fills a fixed grid of quote rows for one NDO stock from presenter data and refreshes it with the
 * fragment's lifecycle. initObject reads the stock arguments and makes sure a presenter exists.
 * initData and onRefresh ask that presenter for data with request code 3, and showData is the view
 * method that receives the result. showData turns the first bean's field map into label-to-text
 * pairs through judgeType, which formats each field and picks an up, down or default color, then
 * writes the pairs in order into the child rows of the expandable view. Resume and pause are
 * passed on to the presenter as onResume and onStop.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jalvirex.android.aqf.utils.MapDataUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.StockDetailPanKouBean;
import com.jalvirex.android.quotation.views.EditableExpandableView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NDOInfoHandFragment extends BaseTkHqFragment implements INDOInfoTaskContract.INDOInfoChildView{
    private INDOInfoTaskContract.INDOInfoChildPresenter mPresenter;
    private EditableExpandableView editableExpandableView;
    /**
     * Up and down colors are parsed once, when the fragment object is built, from the strings in
     * QuotationConfigUtils, so later changes to those strings do not reach an existing instance.
     */
    private int mUpColor = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
    private int mDownColor = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
    /**
     * Resolved from the current skin at construction; it is used for neutral values and for fields
     * that carry no direction.
     */
    private int mDefColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
    /**
     * Child rows of editableExpandableView, fetched by the first showData that finds the view and
     * then reused; row i receives the i-th entry of viewMapData.
     */
    private List<View> viewArrayList;
    /**
     * Previous close read from field 21 at the start of each showData; judgeType uses it as the
     * baseline for price colors and to turn the change ratio of field 3 into an amount.
     */
    private double yesterdayClose;
    private String mName;
    private String mMarket;
    private String mCode;
    private String mType;
    private int mTypeInt;
    /**
     * Insertion order is the display order: entries are written by position onto the child rows,
     * so reordering the puts in showData moves values to different rows.
     */
    private LinkedHashMap<String,SpannableString> viewMapData = new LinkedHashMap<String, SpannableString>();
    /**
     * Attaches the argument bundle; initObject later reads stockName, stockMarket, stockCode and
     * stockType from it.
     */
    public static NDOInfoHandFragment newInstance(Bundle arg){
        NDOInfoHandFragment instance = new NDOInfoHandFragment();
        instance.setArguments(arg);
        return instance;
    }
    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_ndo_info_hand_layout;
    }

    @Override
    public void setPresenter(INDOInfoTaskContract.INDOInfoChildPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Expects an ArrayList of StockDetailPanKouBean and uses only its first element; null or empty
     * input leaves the rows as they were.
     */
    @Override
    public void showData(Object data) {
        if(null != data){
            ArrayList<StockDetailPanKouBean> list = (ArrayList<StockDetailPanKouBean>)data;
            if(list.size() > 0){
                StockDetailPanKouBean bean = list.get(0);
                Map<String,String> dataMap = bean.getDataMap();
                viewMapData.clear();
                // Must run before the judgeType calls below, because the price and change cases
                // read yesterdayClose.
                yesterdayClose =NumberUtils.parseDouble( MapDataUtils.getDataFromMapByField(21,dataMap));
                // Thirty-eight distinct labels are added, each mapped to the formatted text of one
                // field id.
                viewMapData.put("卖价",judgeType(56,dataMap));
                viewMapData.put("卖量",judgeType(66,dataMap));
                viewMapData.put("买价",judgeType(51,dataMap));
                viewMapData.put("买量",judgeType(61,dataMap));
                viewMapData.put("最新",judgeType(2,dataMap));
                viewMapData.put("涨跌",judgeType(3,dataMap));
                viewMapData.put("标的价格",judgeType(1,dataMap));
                viewMapData.put("实虚值",judgeType(30,dataMap));
                viewMapData.put("杠杆率",judgeType(26,dataMap));
                viewMapData.put("真实杠杆率",judgeType(27,dataMap));
                viewMapData.put("溢价率(%)",judgeType(31,dataMap));
                viewMapData.put("虚实度(&)",judgeType(71,dataMap));
                viewMapData.put("内在价值",judgeType(28,dataMap));
                viewMapData.put("时间价值",judgeType(29,dataMap));
                viewMapData.put("Gamma值",judgeType(72,dataMap));
                viewMapData.put("Deleta值",judgeType(73,dataMap));
                viewMapData.put("Rho值",judgeType(74,dataMap));
                viewMapData.put("Theta值",judgeType(75,dataMap));
                viewMapData.put("隐含波动率(%)",judgeType(40,dataMap));
                viewMapData.put("Vega值",judgeType(76,dataMap));
                viewMapData.put("均价",judgeType(17,dataMap));
                viewMapData.put("持仓量",judgeType(44,dataMap));
                viewMapData.put("开盘",judgeType(9,dataMap));
                viewMapData.put("仓差",judgeType(45,dataMap));
                viewMapData.put("最高",judgeType(10,dataMap));
                viewMapData.put("成交量",judgeType(6,dataMap));
                viewMapData.put("最低",judgeType(11,dataMap));
                viewMapData.put("外盘",judgeType(19,dataMap));
                viewMapData.put("结算",judgeType(36,dataMap));
                viewMapData.put("内盘",judgeType(18,dataMap));
                viewMapData.put("昨结",judgeType(12,dataMap));
                viewMapData.put("涨停",judgeType(4,dataMap));
                viewMapData.put("昨收",judgeType(21,dataMap));
                viewMapData.put("跌停",judgeType(5,dataMap));
                viewMapData.put("上市日",judgeType(16,dataMap));
                viewMapData.put("总额",judgeType(14,dataMap));
                viewMapData.put("到期日",judgeType(37,dataMap));
                viewMapData.put("剩余天数",judgeType(46,dataMap));
                // If findViews has not located the expandable view, nothing is drawn, but the
                // computed map is still kept.
                if (null != editableExpandableView){
                    if(viewArrayList == null){
                        // Cached once; the expandable view has to provide at least 38 child rows,
                        // one per map entry, or viewArrayList.get(i) throws.
                        viewArrayList = editableExpandableView.getChildViews();
                    }
                    int i = 0;
                    for (Map.Entry<String, SpannableString> stringSpannableStringEntry : viewMapData.entrySet()) {
                        View chilidView = viewArrayList.get(i);
                        TkAutoTextView headView = (TkAutoTextView)chilidView.findViewById(R.id.hq_editer_expand_item_title);
                        TkAutoTextView view = (TkAutoTextView)chilidView.findViewById(R.id.hq_editer_expand_item_value);
                        headView.setText(stringSpannableStringEntry.getKey());
                        SpannableString value = stringSpannableStringEntry.getValue();
                        // The text is set as a plain string, so the span's color is lost. The
                        // color is read back from the first ForegroundColorSpan instead and
                        // applied to the whole view; judgeType attaches that span over the whole
                        // string on every path.
                        view.setText(value.toString());
                        view.setTextColor(value.getSpans(0, value.length(), ForegroundColorSpan.class)[0].getForegroundColor());
                        i++;
                    }

                }
            }
        }
    }

    /**
     * Reads the four arguments and keeps mTypeInt for the NumberUtils.format calls in judgeType.
     * It creates an NDOInfoChildPresenter only when setPresenter has not already supplied one.
     */
    @Override
    public void initObject() {
        mName = getArguments().getString("stockName");
        mMarket = getArguments().getString("stockMarket");
        mCode = getArguments().getString("stockCode");
        mType = getArguments().getString("stockType");
        mTypeInt = StockTypeUtils.type2int(mType);
        if (null == mPresenter){
            mPresenter = new NDOInfoChildPresenter(this);
        }

    }

    @Override
    protected void findViews() {
        editableExpandableView = (EditableExpandableView)findViewById(R.id.fragment_ndo_infoHand_exView);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Requests data with code 3; onRefresh and fragmentOnResume issue the same request.
     */
    @Override
    protected void initData() {

        if (mPresenter != null) {
            mPresenter.getData(3);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getData(3);
        }
    }

    /**
     * Reloads data before resuming the presenter. Unlike initData, this path does not null-check
     * mPresenter, so it depends on initObject having created one.
     */
    @Override
    public void fragmentOnResume() {
        initData();
        mPresenter.onResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        mPresenter.onStop();
    }
    /**
     * Reads the field from map, formats it for display and wraps it in a SpannableString with one
     * ForegroundColorSpan over all the text. The switch picks both the format and the color by
     * field id; ids with no case fall through to NumberUtils.format with the default color.
     */
    private SpannableString judgeType(int type,Map map){
        SpannableString string;
        double upPercent;
        switch (type){
            // Field 3 holds the change as a ratio of the previous close. With yesterdayClose 2.0
            // and a ratio of 0.05, the amount is 2.0 * 0.05 = 0.1 and the percentage is 5, shown
            // as amount/+percent% in the up color. A zero ratio uses the default color, and a
            // negative ratio gets no '+' and the down color.
            case 3:{
                upPercent = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                double d = yesterdayClose * upPercent;
                String Spricepercent = NumberUtils.format(d, mTypeInt);
                if(upPercent > 0){
                    string  = new SpannableString(Spricepercent + "/+" + NumberUtils.format(upPercent * 100,2,true) +"%");
                    string.setSpan(new ForegroundColorSpan(mUpColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if(0 == upPercent){
                    string  = new SpannableString(Spricepercent + "/" + NumberUtils.format(upPercent * 100,2,true) + "%");
                    string.setSpan(new ForegroundColorSpan(mDefColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    string  = new SpannableString(Spricepercent + "/" + NumberUtils.format(upPercent * 100,2,true) + "%");
                    string.setSpan(new ForegroundColorSpan(mDownColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return string;
            }
            // Prices are colored against yesterdayClose: with a previous close of 1.5, a value of
            // 1.6 shows in the up color, 1.5 in the default color and 1.4 in the down color.
            case 2://最新
            case 9://开盘
            case 17://均价
            case 51://买价
            case 56:{//卖价
                double doubleSrc = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string  = new SpannableString(NumberUtils.format(doubleSrc,mTypeInt));
                if(doubleSrc > yesterdayClose){
                    string.setSpan(new ForegroundColorSpan(mUpColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    if(doubleSrc ==  yesterdayClose){
                        string.setSpan(new ForegroundColorSpan(mDefColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        string.setSpan(new ForegroundColorSpan(mDownColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                return string;
            }
            // Counts are shortened by formatToChineseCount and are never colored by direction.
            case 6://成交量
            case 44://持仓量
            case 45://仓差
            case 61://买量
            case 66:{//卖量
                double doubleSrc = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                String s = NumberUtils.formatToChineseCount(doubleSrc);
                string = new SpannableString(s);
                string.setSpan(new ForegroundColorSpan(mDefColor), 0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;
            }
            // The high here is always drawn in the up color and the low below in the down color,
            // whatever their value relative to the previous close.
            case 10://最高
                upPercent = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string  = new SpannableString(NumberUtils.format(upPercent,mTypeInt));
                string.setSpan(new ForegroundColorSpan(mUpColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;

            case 11://最低
                upPercent = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string  = new SpannableString(NumberUtils.format(upPercent,mTypeInt));
                string.setSpan(new ForegroundColorSpan(mDownColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;
            // Fields 14, 19 and 18 all use formatToChinesePri and differ only in color: default
            // for 14, up for 19, down for 18.
            case 14:{//总额
                double doubleSrc = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string = new SpannableString(NumberUtils.formatToChinesePri(doubleSrc));
                string.setSpan(new ForegroundColorSpan(mDefColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;
            }
            case 19:{//外盘
                double doubleSrc = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string = new SpannableString(NumberUtils.formatToChinesePri(doubleSrc));
                string.setSpan(new ForegroundColorSpan(mUpColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;
            }
            case 18://内盘
            {
                double doubleSrc = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string = new SpannableString(NumberUtils.formatToChinesePri(doubleSrc));
                string.setSpan(new ForegroundColorSpan(mDownColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;
            }
            // Leverage fields are stored as ratios and shown times 100 with two decimals and no
            // percent sign; 0.5 becomes 50 before formatting.
            case 27://真实杠杆率
            case 26://杠杆率
                upPercent = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string  = new SpannableString(NumberUtils.format(upPercent * 100,2,true));

                string.setSpan(new ForegroundColorSpan(mDefColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;
            // Date and day-count fields are shown as the raw map string, without parsing.
            case 16://上市日
            case 37://到期日
            case 46://剩余天数
                string = new SpannableString(MapDataUtils.getDataFromMapByField(type, map));
                string.setSpan(new ForegroundColorSpan(mDefColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                return string;
            // Also multiplied by 100 with two decimals; no '%' is appended here, though the row
            // labels for 40 and 31 carry it.
            case 40://隐含波动率
            case 71://虚实度
            case 31://溢价率
                upPercent = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
                string  = new SpannableString(NumberUtils.format(upPercent * 100,2,true));

                string.setSpan(new ForegroundColorSpan(mDefColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return string;
        }
        // Fallback for the other ids used in showData: 1, 4, 5, 12, 21, 28 to 30, 36 and 72 to 76.
        upPercent = NumberUtils.parseDouble(MapDataUtils.getDataFromMapByField(type, map));
        string  = new SpannableString(NumberUtils.format(upPercent,mTypeInt));

        string.setSpan(new ForegroundColorSpan(mDefColor),0, string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Code, market and type are set in initObject and are null until it runs.
     */
    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getMarket() {
        return mMarket;
    }

    @Override
    public String getType() {
        return mType;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
