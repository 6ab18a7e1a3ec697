/*
 * Forwards every ExternalCall method to a wrapped ExternalCall chosen at construction, so
 * quotation code can call through it without checking for a host. Each method tests the delegate
 * for null first. With a delegate, arguments and results pass through unchanged. Without one, void
 * calls do nothing, the String getters return "", getLoginState returns false, isInOptionalList
 * answers its callback with "0", and showSmartWatchDialog returns null.
 */
package com.jalvirex.android.quotation.utils.handler;

import android.app.Dialog;
import android.content.Context;

import com.android.thinkive.framework.module.ModuleCallback;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkQuotationFragment;

public class ExternalCallImpl implements ExternalCall {

    /**
     * May be null. It is assigned only in the constructor and never changed, so a wrapper built
     * with null stays a no-op for its whole life.
     */
    private ExternalCall externalCall;

    /**
     * Accepts null without a check; the null test at the top of each method handles that case.
     */
    public ExternalCallImpl(ExternalCall externalCall) {
        super();
        this.externalCall = externalCall;
    }

    @Override
    public void OpenDetails(String data) {
        if (externalCall != null) {
            externalCall.OpenDetails(data);
        }
    }

    @Override
    public void addOptional(String data) {
        if (externalCall != null) {
            externalCall.addOptional(data);
        }
    }

    @Override
    public void deleteOptional(String data) {
        if (externalCall != null) {
            externalCall.deleteOptional(data);
        }
    }

    @Override
    public void jumpOptionStockModule(String params, TkQuotationFragment tkQuotationFragment) {
        if (externalCall != null) {
            externalCall.jumpOptionStockModule(params, tkQuotationFragment);
        }
    }

    @Override
    public void jumpQuotesModule(String data, TkQuotationFragment tkQuotationFragment) {
        if (externalCall != null) {
            externalCall.jumpQuotesModule(data, tkQuotationFragment);
        }
    }

    @Override
    public void getOptionalStock(ModuleCallback mCallback, String data) {
        if (externalCall != null) {
            externalCall.getOptionalStock(mCallback, data);
        }
    }

    @Override
    public void openSearchView(String data) {
        if (externalCall != null) {
            externalCall.openSearchView(data);
        }
    }

    @Override
    public void getSearchList(ModuleCallback mCallback, String data) {
        if (externalCall != null) {
            externalCall.getSearchList(mCallback, data);
        }
    }

    @Override
    public void queryStockData(ModuleCallback mCallback, String data) {
        if (externalCall != null) {
            externalCall.queryStockData(mCallback, data);
        }
    }

    @Override
    public void openOptionalStockInformation(String data) {
        if (externalCall != null) {
            externalCall.openOptionalStockInformation(data);
        }
    }

    @Override
    public void openNewStockCalendar(String data) {
        if (externalCall != null) {
            externalCall.openNewStockCalendar(data);
        }
    }

    @Override
    public void openLargeTransactions(String data) {
        if (externalCall != null) {
            externalCall.openLargeTransactions(data);
        }
    }

    @Override
    public void openMainPositions(String data) {
        if (externalCall != null) {
            externalCall.openMainPositions(data);
        }
    }

    @Override
    public void openTwoFinancialScale(String data) {
        if (externalCall != null) {
            externalCall.openTwoFinancialScale(data);
        }
    }

    @Override
    public void openRestricted(String data) {
        if (externalCall != null) {
            externalCall.openRestricted(data);
        }
    }

    @Override
    public void openAHSharePrice(String data) {
        if (externalCall != null) {
            externalCall.openAHSharePrice(data);
        }
    }

    @Override
    public void openNewShares(String data) {
        if (externalCall != null) {
            externalCall.openNewShares(data);
        }
    }

    @Override
    public void openQuotesList(QuotationListOthersBean data) {
        if (externalCall != null) {
            externalCall.openQuotesList(data);
        }
    }

    @Override
    public void openWarnManager() {
        if (externalCall != null) {
            externalCall.openWarnManager();
        }
    }

    @Override
    public void openQuoteSetting(int tag) {
        if (externalCall != null) {
            externalCall.openQuoteSetting(tag);
        }
    }

    @Override
    public void changeColor(String data) {
        if (externalCall != null) {
            externalCall.changeColor(data);
        }
    }

    @Override
    public void sendLoginSuccess() {
        if (externalCall != null) {
            externalCall.sendLoginSuccess();
        }
    }

    @Override
    public void sendUnLogin() {
        if (externalCall != null) {
            externalCall.sendUnLogin();
        }
    }

    @Override
    public void saveLoginPhone(String phone) {
        if (externalCall != null) {
            // Still forwarded even though the interface marks this method deprecated.
            externalCall.saveLoginPhone(phone);
        }
    }

    @Override
    public void savePushSUID(String pushSUID) {
        if (externalCall != null) {
            externalCall.savePushSUID(pushSUID);
        }
    }

    /**
     * The "" fallback applies only when there is no delegate; a delegate's own return value, null
     * included, is passed back unchanged. The two getters below follow the same rule.
     */
    @Override
    public String getLoginPhone() {
        return externalCall != null ? externalCall.getLoginPhone() : "";
    }

    @Override
    public String getPushSUID() {
        return externalCall != null ? externalCall.getPushSUID() : "";
    }

    @Override
    public String getSynchronizeSUID() {
        return externalCall != null ? externalCall.getSynchronizeSUID() : "";
    }

    @Override
    public boolean getLoginState() {
        // Without a delegate this always reports false.
        return externalCall != null ? externalCall.getLoginState() : false;
    }

    @Override
    public void isInOptionalList(ModuleCallback mCallback, String data) {
        if (externalCall != null) {
            externalCall.isInOptionalList(mCallback, data);
        } else if (mCallback != null) {
            mCallback.onModuleMessageCallback("0");
        }
    }

	@Override
	public Dialog showSmartWatchDialog(Context mContext, CharSequence title, CharSequence tipValue, boolean gravityCenter, String stockName,
			String gId, String gtId, String stockTypeForReport) {
		if (externalCall != null) {
			return externalCall.showSmartWatchDialog(mContext, title, tipValue, gravityCenter, stockName, gId, gtId, stockTypeForReport);
		}
		// Callers must accept null here, since no dialog is created when there is no delegate.
		return null;
	}
}
