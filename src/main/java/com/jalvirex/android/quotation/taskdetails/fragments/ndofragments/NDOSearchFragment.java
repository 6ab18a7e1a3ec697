/*
 * Shows the contracts of one underlying, filtered by an expiry month and a RenGou or RenGu toggle,
 * and opens a detail screen for a tapped row. The underlyings arrive as the stockBeans argument,
 * and the first one is selected by default. Two bottom wheel-picker dialogs change the underlying
 * and the month. The selection lives in checkedCode, checkedMarket, checkedTime and ggState, which
 * getBasicServiceParameter copies into the request. The presenter fills the months through
 * setTimeList and the rows through showDataList.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.bean.parameter.NDONTypeListParam;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTargetContractTimeBean;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.HashMap;

public class NDOSearchFragment extends BaseTkHqFragment implements BackPressInterface, INDOSearchTaskContract.INDOSearchView {

    private ArrayList<BasicStockBean> stockBeans;
    private INDOSearchTaskContract.INDOSearchPresenter presenter;
    private TextView mBDSelectTv, mTimeTv, mRenGouTv, mRenGuTv;
    private View mRenGouView, mRenGuView, mRenGuImg, mRenGouImg;
    private ListView mListView;
    private String checkedCode, checkedMarket;    //默认选中标的
    /**
     * ggState is 2 for RenGou and 1 for RenGu, set by changeGGState and sent as the ShRGFLag
     * request value; the default 2 matches the RenGou side.
     */
    private int checkedType, ggState = 2;
    /**
     * Rows last passed to showDataList; itemClick bounds-checks against it and hands it to the
     * detail screen.
     */
    private ArrayList<NDOTTypeBean> list;

    private static class SimpleHolder {
        TextView tv;
    }

    /**
     * Shows each bean's name in a single TextView row, reusing inflated rows through SimpleHolder
     * tags.
     */
    private static class SimpleAdapter extends BaseAdapter {
        private int viewID, tvID;
        private ArrayList<NDOTTypeBean> list = new ArrayList<>();
        private Context context;

        public SimpleAdapter(Context context, int viewID, int tvID) {
            this.context = context;
            this.viewID = viewID;
            this.tvID = tvID;
        }

        /**
         * Copies the rows into the adapter's own list, so the fragment's list and the adapter's
         * can change independently; a null argument makes addAll throw.
         */
        public void setData(ArrayList<NDOTTypeBean> temp) {
            if (list != null) {
                list.clear();
                list.addAll(temp);
            }
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the bean's name, which getView casts to String for the row text.
            if (list != null && list.size() >= position) {
                NDOTTypeBean bean = list.get(position);
                return bean.getName();
            }
            return "--";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SimpleHolder holder;
            if (convertView == null) {
                holder = new SimpleHolder();
                convertView = LayoutInflater.from(context).inflate(viewID, parent, false);
                holder.tv = convertView.findViewById(tvID);
                convertView.setTag(holder);
            } else {
                holder = (SimpleHolder) convertView.getTag();
            }
            holder.tv.setText((String) getItem(position));

            return convertView;
        }
    }

    private SimpleAdapter simpleAdapter;

    private ArrayList<NDOTargetContractTimeBean> times;
    private SelfAdaptionDialog stockSelectDialog;
    private SelfAdaptionDialog timeSelectDialog;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_ndo_seatch_layout;
    }

    @Override
    public void initObject() {
        // Without arguments stockBeans stays null and initViews leaves the selection empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            stockBeans = bundle.getParcelableArrayList("stockBeans");
        }
        // Index 0 of times holds an empty bean standing for all dates: the picker labels an empty
        // month that way, showTimePop maps picking it to the all-ones mask, and setTimeList reads
        // the first real month from index 1.
        times = new ArrayList<>();
        NDOTargetContractTimeBean timeBean = new NDOTargetContractTimeBean();
        times.add(0, timeBean);
        presenter = new NDOSearchPresenter(this);
        simpleAdapter = new SimpleAdapter(getContext(), R.layout.tk_hq_simple_list_item_one_layout, R.id.tk_hq_simple_list_item_one_tv1);
        // Selected and unselected text colors for the RenGou and RenGu labels, read from the
        // current skin.
        mainColorChoose = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
        mainColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
    }

    @Override
    public void setPresenter(INDOSearchTaskContract.INDOSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void findViews() {
        mBDSelectTv = (TextView) findViewById(R.id.hq_ndo_search_bdTv);
        mTimeTv = (TextView) findViewById(R.id.hq_ndo_search_timeTv);
        mRenGouView = findViewById(R.id.hq_ndo_search_rengouRl);
        mRenGouImg = findViewById(R.id.hq_ndo_search_rengou_img);
        mRenGuView = findViewById(R.id.hq_ndo_search_renguRl);
        mRenGuImg = findViewById(R.id.hq_ndo_search_rengu_img);
        mRenGouTv = (TextView) findViewById(R.id.hq_ndo_search_rengou_tv);
        mRenGuTv = (TextView) findViewById(R.id.hq_ndo_search_rengu_tv);
        mListView = (ListView) findViewById(R.id.hq_ndo_search_list);
    }

    @Override
    protected void setListeners() {
        // Flag 1 is used for the four tappable views and 4 for the ListView.
        presenter.registerListener(1, mBDSelectTv);
        presenter.registerListener(1, mTimeTv);
        presenter.registerListener(1, mRenGouView);
        presenter.registerListener(1, mRenGuView);
        presenter.registerListener(4, mListView);
    }

    @Override
    protected void initData() {
        presenter.loadTimeList();
        presenter.loadData();
    }

    @Override
    protected void initViews() {
        // The first underlying becomes the default selection; with an empty list checkedCode and
        // checkedMarket stay null until a pick.
        if (stockBeans != null && stockBeans.size() > 0) {
            mBDSelectTv.setText(stockBeans.get(0).getName());
            checkedCode = stockBeans.get(0).getCode();
            checkedMarket = stockBeans.get(0).getMarket();
            checkedType = stockBeans.get(0).getType();
        }
        mListView.setAdapter(simpleAdapter);
    }


    @Override
    public void selectBD(String bdName) {

    }

    @Override
    public void selectTime(String time) {

    }

    private final int DEF_CHECK_STOCK_INDEX = 0;
    private NDONTypeListParam serviceParameter;

    @Override
    public void selectRGType(boolean isRenGou) {}

    @Override
    public void changeGGState(boolean isRenGou) {
        // Each branch highlights one side, hides the other side's image and swaps the text colors;
        // the reload afterwards lets getBasicServiceParameter pick up the new ggState.
        if (isRenGou) {
            ggState = 2;
            mRenGuView.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
            mRenGuImg.setVisibility(View.GONE);
            mRenGouView.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
            mRenGouImg.setVisibility(View.VISIBLE);
            mRenGouTv.setTextColor(mainColorChoose);
            mRenGuTv.setTextColor(mainColor);
        } else {
            ggState = 1;
            mRenGouView.setBackgroundResource(R.drawable.theme_circle_ndo_choose_gray_text);
            mRenGouImg.setVisibility(View.GONE);
            mRenGuView.setBackgroundResource(R.drawable.theme_circle_ndo_choose_blue_text);
            mRenGuImg.setVisibility(View.VISIBLE);
            mRenGouTv.setTextColor(mainColor);
            mRenGuTv.setTextColor(mainColorChoose);
        }
        presenter.loadData();
    }

    @Override
    public void showStockPop() {
        // The one-element array lets the picker callback record the chosen stock. Because the
        // dialog is built once, only the array from the call that builds it is captured, so later
        // calls create an array the dialog never reads.
        BasicStockBean[] tempBean = {stockBeans.get(DEF_CHECK_STOCK_INDEX)};
        if (stockSelectDialog == null) {
            stockSelectDialog = DialogUtils.showWheelPickerDialog(getContext(), "", "取消", "确定", false, v -> stockSelectDialog.dismiss(), v -> {
                // Confirm only dismisses when both codes are empty or the picked code equals the
                // current one. Otherwise it switches the underlying and resets the months to the
                // single all-dates entry and the full mask. It also drops the month dialog so it
                // is rebuilt from the new list, then reloads both months and rows.
                if (VerifyUtils.isEmptyStr(tempBean[0].getCode()) && VerifyUtils.isEmptyStr(checkedCode)) {
                    stockSelectDialog.dismiss();
                } else {
                    if (!VerifyUtils.isEmptyStr(tempBean[0].getCode()) && tempBean[0].getCode().equals(checkedCode)) {
                        stockSelectDialog.dismiss();
                    } else {
                        checkedCode = tempBean[0].getCode();
                        checkedMarket = tempBean[0].getMarket();
                        checkedType = tempBean[0].getType();
                        times.clear();
                        NDOTargetContractTimeBean timeBean = new NDOTargetContractTimeBean();
                        times.add(0, timeBean);
                        mTimeTv.setText("所有日期");
                        checkedTime = "111111111111";
                        mBDSelectTv.setText(tempBean[0].getName());
                        timeSelectDialog = null;
                        stockSelectDialog.dismiss();
                        presenter.loadTimeList();
                        presenter.loadData();
                    }
                }
            }, stockBeans, (picker, data, position) -> tempBean[0] = (BasicStockBean) data, obj1 -> {
                BasicStockBean bean = (BasicStockBean) obj1;
                return bean.getName();
            });
            stockSelectDialog.setGravity(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
        }
        stockSelectDialog.showDialog();
    }

    /**
     * Twelve-character mask with every slot set, used when no month is chosen; buildTimeMask
     * produces the same shape with a single 1.
     */
    private String checkedTime = "111111111111";

    @Override
    @SuppressLint("SetTextI18n")
    public void showTimePop() {
        // As in showStockPop, the arrays captured are those of the call that builds the dialog;
        // setTimeList and a new underlying null the dialog so the next call rebuilds it with the
        // current times.
        NDOTargetContractTimeBean[] tempBean = {times.get(0)};
        int[] checkIndex = {0};
        if (timeSelectDialog == null) {
            timeSelectDialog = DialogUtils.showWheelPickerDialog(getContext(), "", "取消", "确定", false, v -> timeSelectDialog.dismiss(), v -> {
                // The first entry means all dates; any other month string is read as two year
                // digits then two month digits, with the year shown after a 20 prefix.
                if (tempBean[0].equals(times.get(0))) {
                    checkedTime = "111111111111";
                    mTimeTv.setText("所有日期");
                } else {
                    String year = tempBean[0].getMonth().substring(0, 2), month = tempBean[0].getMonth().substring(2, 4);
                    checkedTime = buildTimeMask(tempBean[0].getMonth());
                    mTimeTv.setText("20" + year + "年" + month + "月");
                }
                timeSelectDialog.dismiss();
                presenter.loadData();
            }, times, (picker, data, position) -> {
                tempBean[0] = (NDOTargetContractTimeBean) data;
                checkIndex[0] = position;
            }, obj -> {
                NDOTargetContractTimeBean bean = (NDOTargetContractTimeBean) obj;
                String showString;
                if (VerifyUtils.isEmptyStr(bean.getMonth())) {
                    showString = "所有日期";
                } else {
                    String year = bean.getMonth().substring(0, 2), month = bean.getMonth().substring(2, 4);
                    showString = "20" + year + "年" + month + "月";
                }
                return showString;
            });
            timeSelectDialog.setGravity(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
        }

        timeSelectDialog.showDialog();
    }


    @Override
    public void setTimeList(ArrayList<NDOTargetContractTimeBean> times) {
        // A new list invalidates the month dialog: an open one is dismissed and reopened with the
        // new entries after a toast, and a closed one is dropped so the next open builds it.
        this.times = times;
        if (timeSelectDialog != null && timeSelectDialog.isShowing()) {
            ToastUtils.Toast(getContext(), "到期时间列表已更新");
            timeSelectDialog.dismiss();
            timeSelectDialog = null;
            timeSelectDialog = null;
            showTimePop();
        } else {
            timeSelectDialog = null;
        }
        // tempMap is rebuilt from the first real month at index 1, mapping twelve consecutive yyMM
        // keys to indexes 0 to 11 and rolling over after month 12. Starting at yy11, index 0 is
        // yy11, 1 is yy12 and 2 is the next year's 01. With only the all-dates entry the map stays
        // empty.
        tempMap.clear();
        if (times.size() > 1) {
            NDOTargetContractTimeBean bean = times.get(1);
            int year = NumberUtils.parseInt(bean.getMonth().substring(0, 2));
            int month = NumberUtils.parseInt(bean.getMonth().substring(2, 4));
            for (int i = 0; i < 12; i++) {
                if (12 == month) {
                    tempMap.put("" + year + month, i);
                    year = year + 1;
                    month = 1;
                } else {
                    tempMap.put("" + year + "" + (month < 10 ? "0" + month : month), i);
                    month = month + 1;
                }
            }
        }
    }

    private HashMap<String, Integer> tempMap = new HashMap<>(); //String-yyMM Integer-index

    /**
     * Builds a twelve-character mask with a 1 at the month's tempMap index and 0 elsewhere, so
     * index 2 gives 001000000000; a month missing from the map gets a string of ones instead.
     */
    private String buildTimeMask(String time) {
        Integer index = tempMap.get(time);
        if (index != null) {
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                if (i == index) {
                    temp.append("1");
                } else {
                    temp.append("0");
                }
            }
            return temp.toString();
        }
        return "11111111111";
    }

    @Override
    public void showDataList(ArrayList list) {
        // The fragment keeps the caller's list for itemClick while the adapter keeps its own copy.
        SimpleAdapter adapter = simpleAdapter;
        this.list = list;
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed(final Activity activity) {
        // Reports true for every back press without changing any state.
        return true;
    }

    @Override
    public void itemClick(int index) {
        // Only a row index inside the last list starts the detail screen, which receives that
        // index, the whole list and the current underlying's market, code and type.
        if (getContext() != null && this.list != null && index < this.list.size()) {
            Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
            intent.putExtra("StockListIndex", index);
            intent.putParcelableArrayListExtra("StockList", this.list);
            intent.putExtra("NdoMarket", checkedMarket);
            intent.putExtra("NdoCode", checkedCode);
            intent.putExtra("NdoType", checkedType);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    private int mainColor;
    private int mainColorChoose;

    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {

    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        // Pausing asks the presenter to release its work; the presenter reference itself is kept.
        if (presenter != null) {
            presenter.onRelease();
        }
    }

    @Override
    public String getCheckCode() {
        return checkedCode;
    }

    @Override
    public String getCheckMarket() {
        return checkedMarket;
    }

    @Override
    public ArrayList<BasicStockBean> getAllStocks() {
        return stockBeans;
    }

    @Override
    public BasicServiceParameter getBasicServiceParameter() {
        // The parameter object is created once and every field is reset on each call, so the
        // request always reflects the current underlying, toggle and month mask; it asks for page
        // 1 with up to 1000 rows.
        if (serviceParameter == null) {
            serviceParameter = new NDONTypeListParam();
        }
        serviceParameter.setCurPage(1);
        serviceParameter.setMarket(checkedMarket);
        serviceParameter.setOrder(1);
        serviceParameter.setRowOfPage(1000);
        serviceParameter.setServiceType(1);
        serviceParameter.setShRGFLag(ggState);
        serviceParameter.setSortBy(37);
        serviceParameter.setStockCode(checkedCode);
        serviceParameter.setMonth(checkedTime);
        serviceParameter.setIsLive("false");
        serviceParameter.setChaGGRate("A");
        return serviceParameter;
    }
}
