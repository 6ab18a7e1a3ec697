/*
 * Menu of six ETF entries, each opening its own activity when tapped. findViews grabs the six text
 * views, setListeners points them all at this fragment, and onClick maps the clicked view id to
 * the target activity class. initData has nothing to load. The activity stored in onAttach serves
 * as the Intent context, so clicks rely on onAttach having run.
 */
package com.jalvirex.android.trade_bz.a_fund.etf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.etf.buy.ETFBuyActivity;
import com.jalvirex.android.trade_bz.a_fund.etf.history.ETFHistoryEntrustActivity;
import com.jalvirex.android.trade_bz.a_fund.etf.hu_subscribe.ETFHuSubscribeActivity;
import com.jalvirex.android.trade_bz.a_fund.etf.ransom.ETFRansomActivity;
import com.jalvirex.android.trade_bz.a_fund.etf.shen_subscribe.ETFShenSubscribeActivity;
import com.jalvirex.android.trade_bz.a_fund.etf.today.ETFTodayEntrustActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;

public class ETFMainFragment extends AbsBaseFragment implements View.OnClickListener {
    private TextView tvEtfShenSubscribe;
    private TextView tvEtfHuSubscribe;
    private TextView tvEtfBuy;
    private TextView tvEtfRansom;
    private TextView tvEtfTodayEntrust;
    private TextView tvEtfHistoryEntrust;

    /**
     * Host activity saved in onAttach and used as the Intent context in onClick.
     */
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_etf_main, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        tvEtfShenSubscribe = view.findViewById(R.id.tv_etf_shen_subscribe);
        tvEtfHuSubscribe = view.findViewById(R.id.tv_etf_hu_subscribe);
        tvEtfBuy = view.findViewById(R.id.tv_etf_buy);
        tvEtfRansom = view.findViewById(R.id.tv_etf_ransom);
        tvEtfTodayEntrust = view.findViewById(R.id.tv_etf_today_entrust);
        tvEtfHistoryEntrust = view.findViewById(R.id.tv_etf_history_entrust);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        tvEtfShenSubscribe.setOnClickListener(this);
        tvEtfHuSubscribe.setOnClickListener(this);
        tvEtfBuy.setOnClickListener(this);
        tvEtfRansom.setOnClickListener(this);
        tvEtfTodayEntrust.setOnClickListener(this);
        tvEtfHistoryEntrust.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Nothing happens unless ClickUtil.isRightClick accepts this id, and that check wraps the
        // whole dispatch.
        if(ClickUtil.isRightClick(id)){
            // Stays null when the id matches none of the six views, and the null check below then
            // skips startActivity.
            Intent intent=null;
            // Mapping: tv_etf_shen_subscribe opens ETFShenSubscribeActivity, tv_etf_hu_subscribe
            // opens ETFHuSubscribeActivity, tv_etf_buy opens ETFBuyActivity and tv_etf_ransom
            // opens ETFRansomActivity. The two entrust views open the today and history entrust
            // activities.
            if (id==R.id.tv_etf_shen_subscribe){
                intent=new Intent(mActivity,ETFShenSubscribeActivity.class);
            }else if (id==R.id.tv_etf_hu_subscribe){
                intent=new Intent(mActivity,ETFHuSubscribeActivity.class);
            }else if (id==R.id.tv_etf_buy){
                intent=new Intent(mActivity,ETFBuyActivity.class);
            }else if (id==R.id.tv_etf_ransom){
                intent=new Intent(mActivity,ETFRansomActivity.class);
            }else if (id==R.id.tv_etf_today_entrust){
                intent=new Intent(mActivity,ETFTodayEntrustActivity.class);
            } else if (id== R.id.tv_etf_history_entrust) {
                intent=new Intent(mActivity, ETFHistoryEntrustActivity.class);
            }
            if (intent!=null){
                // The fragment's startActivity launches the new screen through its host activity.
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity=activity;
    }
}
