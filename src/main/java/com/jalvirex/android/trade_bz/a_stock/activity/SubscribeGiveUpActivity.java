/*
 * Lets the user give up part of a winning IPO subscription. On creation it asks
 * SubscribeGiveUpServicesImpl for winning records from TradeUtils.getLastWeek() to the current
 * date. When a record list reaches onGetSubscribeCode, the code, winning-count and winning-balance
 * fields are filled from the first record. SubscribeGiveUpController routes clicks and the
 * swipe-back gesture to onSelectStockCode, onClickSubmit and finish. With more than one record,
 * the code field opens GiveUpCodeSelectActivity, and the index it returns picks the record that a
 * submit uses.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.a_stock.bll.SubscribeGiveUpServicesImpl;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;

public class SubscribeGiveUpActivity extends AbsNavBarActivity {


    private SwipeBackLinearLayout mSllBackOut;
    private TextView mTvSubscribeCode;
    private TextView mTvWinningCount;
    private TextView mTvWinningBalance;
    private EditText mEdtGiveUpCount;
    private Button mBtnSubmit;

    /**
     * Read from the "userType" extra and passed to the services object; initData calls getExtras()
     * directly, so the launching intent must carry extras.
     */
    private String mUserType;
    private SubscribeGiveUpServicesImpl mServices;
    private SubscribeGiveUpController mController;
    /**
     * Records from the last query, also sent to the selection screen; the index that screen
     * returns is looked up in this list, so the list must stay the same while that screen is open.
     */
    private ArrayList<NumberWinningBean> mDataList;

    private static final int REQUEST_CODE = 1;
    /**
     * The record that is shown and that onClickSubmit sends; it is set to the first record on load
     * and replaced by onSelectCode.
     */
    private NumberWinningBean mCurBean;
    public static final String DATA_LIST = "data_list";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_give_up,true);
        findViews();
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {
        super.findViews();
        mSllBackOut = (SwipeBackLinearLayout) findViewById(R.id.sll_back_out);
        mTvSubscribeCode = (TextView) findViewById(R.id.tv_subscribe_code);
        mTvWinningCount = (TextView) findViewById(R.id.tv_winning_count);
        mTvWinningBalance = (TextView) findViewById(R.id.tv_winning_balance);
        mEdtGiveUpCount = (EditText) findViewById(R.id.edt_give_up_count);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText(R.string.subscribe_more_give_up_text);
        mUserType = getIntent().getExtras().getString("userType");
        mServices = new SubscribeGiveUpServicesImpl(this,mUserType);
        mController = new SubscribeGiveUpController(this);
        // The query window runs from TradeUtils.getLastWeek() to today's date; nothing is shown
        // until onGetSubscribeCode receives the result.
        mServices.requestWinningInfo(TradeUtils.getLastWeek(),TradeUtils.getCurrentDate());

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Stays disabled until onGetSubscribeCode finds two or more records, so one record alone
        // cannot open the selection screen.
        mTvSubscribeCode.setEnabled(false);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // 7974913: click listener, 4: swipe listener
        registerListener(7974913,mTvSubscribeCode, mController);
        registerListener(4, mSllBackOut , mController);
        registerListener(7974913,mBtnSubmit,mController);
    }

    /*** --------------------events-------------------------*/

    /**
     * 跳转到新的界面去选择申购的股票
     */
    public void onSelectStockCode()
    {
        // Hands the whole record list to the selection screen under DATA_LIST and waits for its
        // answer with REQUEST_CODE.
        Intent intent = new Intent(this,GiveUpCodeSelectActivity.class);
        intent.putParcelableArrayListExtra(DATA_LIST,mDataList);
        startActivityForResult(intent,REQUEST_CODE);
    }

    /**
     * 提交按钮点击事件
     */
    public void onClickSubmit()
    {
        // The code field has text only after a record has been shown, which is also when mCurBean
        // is set, so this check guards its use below.
        String code = mTvSubscribeCode.getText().toString().trim();
        if (TextUtils.isEmpty(code))
        {
            ToastUtils.toast(this,R.string.subscribe_more_tip1);
            return;
        }

        if (TextUtils.isEmpty(getGiveUpCount()))
        {
            ToastUtils.toast(this,R.string.subscribe_more_tip2);
            return;
        }

        // The count is sent as the trimmed string the user typed; no numeric parsing or range
        // check happens here.
        mServices.submitGiveUp(mCurBean.getStock_code(),mCurBean.getIssue_price(),getGiveUpCount());
    }

    /**
     * 获取放弃申购的数量
     *
     */
    private String getGiveUpCount()
    {
        return mEdtGiveUpCount.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQUEST_CODE:
                // no data when the selection page was left without choosing
                if (data == null) {
                    break;
                }
                // The index defaults to 0 when the result has no "position" extra, which picks the
                // first record.
                int position = data.getIntExtra("position",0);
                onSelectCode(position);
                break;
        }
    }

    private void onSelectCode(int position)
    {
        // Updates mCurBean as well as the shown fields, so the next submit uses the chosen record.
        mCurBean = mDataList.get(position);
        mTvSubscribeCode.setText(mCurBean.getStock_name()+"   "+mCurBean.getStock_code());

        mTvWinningCount.setText(mCurBean.getIpo_lucky_amount());
        mTvWinningBalance.setText(mCurBean.getLucky_balance());
    }

    public void onGetSubscribeCode(ArrayList<NumberWinningBean> dataList) {
        mDataList = dataList;
        // A null list and an empty list both give the no-record state: the field stays disabled, a
        // hint replaces the code, and both amounts show placeholder text.
        if (dataList == null || dataList.size() == 0) {
            mTvSubscribeCode.setEnabled(false);
            mTvSubscribeCode.setHint(R.string.subscribe_more_give_up_not);
            mTvSubscribeCode.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            mTvWinningBalance.setText(R.string.no_text_set);
            mTvWinningCount.setText(R.string.no_text_set);
        }else {

            if (dataList.size() > 0)
            {
                /**
                 * 设置初始化的值
                 */

                mTvSubscribeCode.setText(dataList.get(0).getStock_name()+"   "+dataList.get(0).getStock_code());

                // With exactly one record there is nothing to choose, so the field stays disabled
                // as initViews left it; two or more records enable it.
                if (dataList.size() > 1)
                {
                    mTvSubscribeCode.setEnabled(true);
                }
                mTvSubscribeCode.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);

                mTvWinningCount.setText(dataList.get(0).getIpo_lucky_amount());
                mTvWinningBalance.setText(dataList.get(0).getLucky_balance());
                mCurBean = dataList.get(0);
            }


        }
    }

}
