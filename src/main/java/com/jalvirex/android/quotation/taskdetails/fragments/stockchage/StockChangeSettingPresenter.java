/*
 * Drives a settings screen of on/off switches for stock change types. The constructor registers
 * this presenter with the view, and registerListener attaches it to each view the view hands in.
 * Each switch toggle is turned into one of the StockChangeModule type constants, and
 * StockChangeModuleImpl saves that type as enabled or disabled. getSelectChangeType reports the
 * enabled set from the module. The module's storage is created inside getSelectChangeType, so that
 * call has to happen before any switch is toggled. Clicks either finish the view or open another
 * activity that hosts StockChangeInfoFragment.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import android.content.Intent;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.module.StockChangeModule;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.module.StockChangeModuleImpl;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;

public class StockChangeSettingPresenter implements StockChangeSettingTaskContract.IStockChangeSettingPresenter, SwitchView.OnSwitchCheckedChangeListener, View.OnClickListener
{
    /**
     * Set once in the constructor; only finish() is called on it, from the back click.
     */
    private StockChangeSettingTaskContract.StockChangeSettingView view;

    /**
     * Holds all persistence of switch states; each presenter creates its own instance.
     */
    private StockChangeModuleImpl module;

    public StockChangeSettingPresenter(StockChangeSettingTaskContract.StockChangeSettingView view)
    {
        this.view = view;
        // The view gets this presenter before the module is assigned, so getSelectChangeType must
        // not be called from inside setPresenter.
        this.view.setPresenter(this);

        module = new StockChangeModuleImpl();
    }

    @Override
    public void registerListener(int onStateChange, View view)
    {
        // The first argument is a tag. ON_STATE_CHANGE (2456) means the view is a SwitchView and
        // gets the checked-change listener. The value 1 means a plain click listener, and any
        // other value is ignored. Passing ON_STATE_CHANGE with a view that is not a SwitchView
        // fails at the cast.
        switch (onStateChange)
        {
            case ON_STATE_CHANGE:
                ((SwitchView) view).setSwitchOnCheckedChangeListener(this);
                break;
            case 1:
                view.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSwitchCheckedChanged(SwitchView switchView, boolean toState)
    {
        // Stays null when the id matches none of the switches below, and is still passed to the
        // module's open or close call.
        String changeString = null;
        int id = switchView.getId();
        // R.id values are not compile-time constants in a library module, so no switch here
        if (id == R.id.tk_hq_stock_change_setting_hjfs)
        {
            // Each branch turns the int constant into its decimal string, e.g. the HJFS switch
            // yields "1". The module uses that string as the key inside its stored setting.
            changeString = String.valueOf(StockChangeModule.HJFS);
        } else if (id == R.id.tk_hq_stock_change_setting_gtts)
        {
            changeString = String.valueOf(StockChangeModule.GTTS);
        } else if (id == R.id.tk_hq_stock_change_setting_ksft)
        {
            changeString = String.valueOf(StockChangeModule.KSFT);
        } else if (id == R.id.tk_hq_stock_change_setting_jsxd)
        {
            changeString = String.valueOf(StockChangeModule.JSXD);
        } else if (id == R.id.tk_hq_stock_change_setting_dbmr)
        {
            changeString = String.valueOf(StockChangeModule.DBMR);
        } else if (id == R.id.tk_hq_stock_change_setting_dbmc)
        {
            changeString = String.valueOf(StockChangeModule.DBMC);
        } else if (id == R.id.tk_hq_stock_change_setting_fztb)
        {
            changeString = String.valueOf(StockChangeModule.FZTB);
        } else if (id == R.id.tk_hq_stock_change_setting_fdtb)
        {
            changeString = String.valueOf(StockChangeModule.FDTB);
        } else if (id == R.id.tk_hq_stock_change_setting_dkdtb)
        {
            changeString = String.valueOf(StockChangeModule.DKDTB);
        } else if (id == R.id.tk_hq_stock_change_setting_dkztb)
        {
            changeString = String.valueOf(StockChangeModule.DKZTB);
        } else if (id == R.id.tk_hq_stock_change_setting_ydmp_sell)
        {
            changeString = String.valueOf(StockChangeModule.YDMP_SELL);
        } else if (id == R.id.tk_hq_stock_change_setting_ydmp_buy)
        {
            changeString = String.valueOf(StockChangeModule.YDMP_BUY);
        } else if (id == R.id.tk_hq_stock_change_setting_jjsz)
        {
            changeString = String.valueOf(StockChangeModule.JJSZ);
        } else if (id == R.id.tk_hq_stock_change_setting_jjxd)
        {
            changeString = String.valueOf(StockChangeModule.JJXD);
        } else if (id == R.id.tk_hq_stock_change_setting_gkwrx)
        {
            changeString = String.valueOf(StockChangeModule.GKWRX);
        } else if (id == R.id.tk_hq_stock_change_setting_dkwrx)
        {
            changeString = String.valueOf(StockChangeModule.DKWRX);
        } else if (id == R.id.tk_hq_stock_change_setting_xsqk)
        {
            changeString = String.valueOf(StockChangeModule.XSQK);
        } else if (id == R.id.tk_hq_stock_change_setting_xxqk)
        {
            changeString = String.valueOf(StockChangeModule.XXQK);
        } else if (id == R.id.tk_hq_stock_change_setting_xg60)
        {
            changeString = String.valueOf(StockChangeModule.XG60);
        } else if (id == R.id.tk_hq_stock_change_setting_xd60)
        {
            changeString = String.valueOf(StockChangeModule.XD60);
        } else if (id == R.id.tk_hq_stock_change_setting_dfsz)
        {
            changeString = String.valueOf(StockChangeModule.DFSZ);
        } else if (id == R.id.tk_hq_stock_change_setting_dfxd)
        {
            changeString = String.valueOf(StockChangeModule.DFXD);
        } else if (id == R.id.tk_hq_stock_change_setting_zsjdz)
        {
            changeString = String.valueOf(StockChangeModule.ZSJDZ);
        }
        // Checked enables the type and unchecked disables it; either way the module saves its
        // whole setting string again.
        if (toState)
        {
            module.openStockChangType(changeString);
        } else
        {
            module.closeStockChangType(changeString);
        }
    }

    @Override
    public String getSelectChangeType()
    {
        // The module returns the enabled type numbers joined by ":", e.g. "1:3".
        return module.getSelectChangeType();
    }

    @Override
    public void onClick(View v)
    {
        // Only these two ids are handled; a click on any other view does nothing.
        if (v.getId() == R.id.tk_hq_stockChange_back_img)
        {
            view.finish();
        } else if (v.getId() == R.id.tk_hq_stockChange_setting_img)
        {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            // Passes the fragment's class name and two false flags as extras to
            // OthersListShowInfoActivity.
            intent.putExtra("fragmentPath", StockChangeInfoFragment.class.getName());
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("isShowTitle", false);
            // Needed because the context comes from the initializer rather than this screen, and
            // Android requires a new task when starting an activity from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        }
    }
}
