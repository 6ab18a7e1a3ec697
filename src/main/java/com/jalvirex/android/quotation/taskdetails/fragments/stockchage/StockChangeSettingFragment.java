/*
 * Settings screen with 23 switches, each tied to one numbered change type from 1 to 23. The
 * fragment only holds views. All clicks go to the presenter, which initObject creates unless
 * setPresenter already supplied one, and which setListeners registers with code 1 for the back and
 * introduction views and code 2456 for every switch. initData asks the presenter for the stored
 * selection, a colon-separated list of codes, and re-runs initViews to check the matching
 * switches. Leaving by finish or by back press first calls HqWidgetMsgSender.send_w007.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;

public class StockChangeSettingFragment extends BaseTkHqFragment implements StockChangeSettingTaskContract.StockChangeSettingView,BackPressInterface {

    /**
     * setListeners and initData dereference this, so it must be set by initObject or setPresenter
     * before they run.
     */
    private StockChangeSettingTaskContract.IStockChangeSettingPresenter presenter;

    /**
     * Colon-separated change-type codes from the presenter, for example "1:13"; empty means no
     * switch is checked by initViews.
     */
    private String selectChangeType;

    private View backImg;

    private TextView mIntroduceTv;

    /**
     * Switches in this block are checked by codes 1 to 12.
     */
    private SwitchView ksftSW;
    private SwitchView hjfsSW;
    private SwitchView dbmrSW;
    private SwitchView fztbSW;
    private SwitchView dkdtbSW;
    private SwitchView ydmp_BuySW;
    private SwitchView jjszSW;
    private SwitchView gkwrxSW;
    private SwitchView xsqkSW;
    private SwitchView xg60SW;
    private SwitchView dfszSW;
    private SwitchView zsjdz;

    /**
     * Switches in this block are checked by codes 13 to 23.
     */
    private SwitchView gttsSW;
    private SwitchView jsxdSW;
    private SwitchView dbmcSW;
    private SwitchView fdtbSW;
    private SwitchView dkztbSW;
    private SwitchView ydmp_SellSW;
    private SwitchView jjxdSW;
    private SwitchView dkwrxSW;
    private SwitchView xxqkSW;
    private SwitchView xd60SW;
    private SwitchView dfxdSW;



    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_stock_change_setting_fragment_layout;
    }

    @Override
    public void initObject() {
        // A presenter injected through setPresenter before this point is kept rather than
        // replaced.
        if (presenter == null) {
            presenter = new StockChangeSettingPresenter(this);
        }
    }

    @Override
    public void setPresenter(StockChangeSettingTaskContract.IStockChangeSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void findViews() {
        backImg = findViewById(R.id.tk_hq_stockChange_back_img);
        mIntroduceTv = findViewById(R.id.tk_hq_stockChange_setting_img);
        hjfsSW = findViewById(R.id.tk_hq_stock_change_setting_hjfs);
        gttsSW = findViewById(R.id.tk_hq_stock_change_setting_gtts);
        ksftSW = findViewById(R.id.tk_hq_stock_change_setting_ksft);
        jsxdSW = findViewById(R.id.tk_hq_stock_change_setting_jsxd);
        dbmrSW = findViewById(R.id.tk_hq_stock_change_setting_dbmr);
        dbmcSW = findViewById(R.id.tk_hq_stock_change_setting_dbmc);
        fztbSW = findViewById(R.id.tk_hq_stock_change_setting_fztb);
        fdtbSW = findViewById(R.id.tk_hq_stock_change_setting_fdtb);
        dkdtbSW = findViewById(R.id.tk_hq_stock_change_setting_dkdtb);
        dkztbSW = findViewById(R.id.tk_hq_stock_change_setting_dkztb);
        ydmp_SellSW = findViewById(R.id.tk_hq_stock_change_setting_ydmp_sell);
        ydmp_BuySW = findViewById(R.id.tk_hq_stock_change_setting_ydmp_buy);
        jjszSW = findViewById(R.id.tk_hq_stock_change_setting_jjsz);
        jjxdSW = findViewById(R.id.tk_hq_stock_change_setting_jjxd);
        gkwrxSW = findViewById(R.id.tk_hq_stock_change_setting_gkwrx);
        dkwrxSW = findViewById(R.id.tk_hq_stock_change_setting_dkwrx);
        xsqkSW = findViewById(R.id.tk_hq_stock_change_setting_xsqk);
        xxqkSW = findViewById(R.id.tk_hq_stock_change_setting_xxqk);
        xg60SW = findViewById(R.id.tk_hq_stock_change_setting_xg60);
        xd60SW = findViewById(R.id.tk_hq_stock_change_setting_xd60);
        dfszSW = findViewById(R.id.tk_hq_stock_change_setting_dfsz);
        dfxdSW = findViewById(R.id.tk_hq_stock_change_setting_dfxd);
        zsjdz = findViewById(R.id.tk_hq_stock_change_setting_zsjdz);
    }

    @Override
    protected void setListeners() {
        // Registration passes a code together with each view: 1 for the back and introduction
        // views, 2456 for each of the 23 switches. Any switch added to the layout needs its own
        // line here to reach the presenter.
        presenter.registerListener(1,backImg);
        presenter.registerListener(1,mIntroduceTv);
        presenter.registerListener(2456,hjfsSW);
        presenter.registerListener(2456,gttsSW);
        presenter.registerListener(2456,ksftSW);
        presenter.registerListener(2456,jsxdSW);
        presenter.registerListener(2456,dbmrSW);
        presenter.registerListener(2456,dbmcSW);
        presenter.registerListener(2456,fztbSW);
        presenter.registerListener(2456,fdtbSW);
        presenter.registerListener(2456,dkdtbSW);
        presenter.registerListener(2456,dkztbSW);
        presenter.registerListener(2456,ydmp_SellSW);
        presenter.registerListener(2456,ydmp_BuySW);
        presenter.registerListener(2456,jjszSW);
        presenter.registerListener(2456,jjxdSW);
        presenter.registerListener(2456,gkwrxSW);
        presenter.registerListener(2456,dkwrxSW);
        presenter.registerListener(2456,xsqkSW);
        presenter.registerListener(2456,xxqkSW);
        presenter.registerListener(2456,xg60SW);
        presenter.registerListener(2456,xd60SW);
        presenter.registerListener(2456,dfszSW);
        presenter.registerListener(2456,dfxdSW);
        presenter.registerListener(2456,zsjdz);
    }

    @Override
    protected void initData() {
        // The stored selection is fetched first, and then initViews runs again so the switches
        // reflect it.
        selectChangeType = presenter.getSelectChangeType();
        initViews();
    }

    @Override
    protected void initViews() {
        // This step only ever turns switches on; none is turned off. Codes outside 1 to 23 are
        // ignored, so "1:13:99" checks hjfsSW and gttsSW and skips 99.
        if (!VerifyUtils.isEmptyStr(selectChangeType)) {
            String[] checked = selectChangeType.split(":");
            for (String typeText : checked) {
                // Each code maps to exactly one switch. A new switch needs both a field in the
                // matching block and a case here.
                int changeType = NumberUtils.parseInt(typeText);
                switch (changeType) {
                    case 1:
                        hjfsSW.setChecked(true, false);
                        break;
                    case 2:
                        ksftSW.setChecked(true, false);
                        break;
                    case 3:
                        dbmrSW.setChecked(true, false);
                        break;
                    case 4:
                        fztbSW.setChecked(true, false);
                        break;
                    case 5:
                        dkdtbSW.setChecked(true, false);
                        break;
                    case 6:
                        ydmp_BuySW.setChecked(true, false);
                        break;
                    case 7:
                        jjszSW.setChecked(true, false);
                        break;
                    case 8:
                        gkwrxSW.setChecked(true, false);
                        break;
                    case 9:
                        xsqkSW.setChecked(true, false);
                        break;
                    case 10:
                        xg60SW.setChecked(true, false);
                        break;
                    case 11:
                        dfszSW.setChecked(true, false);
                        break;
                    case 12:
                        zsjdz.setChecked(true, false);
                        break;
                    case 13:
                        gttsSW.setChecked(true, false);
                        break;
                    case 14:
                        jsxdSW.setChecked(true, false);
                        break;
                    case 15:
                        dbmcSW.setChecked(true, false);
                        break;
                    case 16:
                        fdtbSW.setChecked(true, false);
                        break;
                    case 17:
                        dkztbSW.setChecked(true, false);
                        break;
                    case 18:
                        ydmp_SellSW.setChecked(true, false);
                        break;
                    case 19:
                        jjxdSW.setChecked(true, false);
                        break;
                    case 20:
                        dkwrxSW.setChecked(true, false);
                        break;
                    case 21:
                        xxqkSW.setChecked(true, false);
                        break;
                    case 22:
                        xd60SW.setChecked(true, false);
                        break;
                    case 23:
                        dfxdSW.setChecked(true, false);
                        break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void finish() {
        HqWidgetMsgSender.send_w007();
        ((Activity) getContext()).finish();
    }

    /**
     * Sends send_w007 and then reports true for every activity.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        HqWidgetMsgSender.send_w007();
        return true;
    }
}
