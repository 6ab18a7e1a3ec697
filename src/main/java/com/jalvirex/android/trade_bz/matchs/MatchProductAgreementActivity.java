/*
 * Hosts the agreement page that MatchManager opens for match states "1" and "2". onCreate builds
 * the content only on a fresh start and then sets the page title. initData passes the nine string
 * extras to MatchProductAgreementFragment.getInstance and adds the new fragment to the
 * fl_container view. The page closes from the fragment's buttons. The match result reaches the
 * original caller when the fragment's view is destroyed.
 */
package com.jalvirex.android.trade_bz.matchs;

import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;

public class MatchProductAgreementActivity extends AbsNavBarActivity {

    public static final String MATCH_TYPE = "matchType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity already holds the restored agreement fragment, so no second one is added.
        if (savedInstanceState == null) {
            initData();
        }

        setTitleText("适当性匹配意见及投资者确认书");
    }

    @Override
    protected void initData() {

        // A missing extra arrives as null and is passed on as a null argument.
        Intent intent = getIntent();
        String stockCode = intent.getStringExtra("stockCode");
        String exchangeType = intent.getStringExtra("exchangeType");
        String instrBatchNo = intent.getStringExtra("instrBatchNo");
        String instrType = intent.getStringExtra("instrType");
        String signedFlag = intent.getStringExtra("signedFlag");
        String agreementContent = intent.getStringExtra("agreementContent");
        String matchState = intent.getStringExtra("matchState");
        String businessType = intent.getStringExtra("businessType");
        String entrustBs = intent.getStringExtra("entrustBs");

        AbsBaseFragment mFragment = MatchProductAgreementFragment.getInstance(stockCode,exchangeType,
                instrBatchNo,instrType,signedFlag,agreementContent,matchState,businessType,entrustBs);

        addFragment(R.id.fl_container,mFragment);
    }
}
