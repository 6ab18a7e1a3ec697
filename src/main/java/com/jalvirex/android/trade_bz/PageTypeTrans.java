/*
 * Maps a trading-page Uri to a ToPageType, with one static method for normal trading and one for
 * credit trading. Each method compares the Uri path with fixed path strings. For a few main paths
 * it also reads a query parameter to pick a tab. Paths such as bank transfer, new stock and the
 * new-bond path give the same type in both methods, while the change-password path gives a
 * different one. No state is kept, and anything unmatched yields null.
 */
package com.jalvirex.android.trade_bz;

import android.net.Uri;

import com.jalvirex.android.trade_bz.add.ToPageType;

/**
 * 由交易页面的url判断属于哪个页面的类
 */

public class PageTypeTrans {

    // 由普通交易页面的url，转换成ToPageType页面类型
    public static ToPageType getNormalPageType(Uri parcelableExtra) {
        // Stays null unless a branch below matches, so callers must handle a null result.
        ToPageType type = null;
        String path = parcelableExtra.getPath();
        // 交易部分
        if ("/_trade_normal/main".equals(path)) {
            // 获取index
            String pagerIndex = parcelableExtra.getQueryParameter("index");
            // The index parameter picks the tab: 0 buy, 1 sell, 2 revocation, 3 holdings, 4 query;
            // a missing or other index leaves null.
            if ("0".equals(pagerIndex)) {
                type = ToPageType.BUY;
            } else if ("1".equals(pagerIndex)) {
                type = ToPageType.SELL;
            } else if ("2".equals(pagerIndex)) {
                type = ToPageType.REVOCATION;
            } else if ("3".equals(pagerIndex)) {
                type = ToPageType.MY_HOLD;
            } else if ("4".equals(pagerIndex)) {
                type = ToPageType.QUERY;
            }
        } else if ("/_trade_newstock/main".equals(path)) {
            type = ToPageType.NEW_STOCK_BUY;
        } else if ("/_trade_loan/main".equals(path)) {
            type = ToPageType.GZ_REVERSE;
        } else if ("/_trade_newbond/main".equals(path)) {
            // 无对应页面类型
        } else if ("/_trade_banktransfer/main".equals(path)) {
            type = ToPageType.TRANSFER;
        } else if ("/_trade_hksc/main".equals(path)) {
            type = ToPageType.HKSC;
        } else if ("/_trade_new_tree/main".equals(path)) {
            type = ToPageType.NEW_THIRD_BOARD;
        } else if ("/_trade_net_vote/main".equals(path)) {
            type = ToPageType.NETWORK_VOTING;
        } else if ("/_trade_login/changepassword".equals(path)) {
            type = ToPageType.CHANGE_PASSWORD;
        } else if ("/_trade_login/logout".equals(path)) {
            // 无对应页面类型
        } else if ("/_trade_sz_lof_fund/main".equals(path)) {
            type = ToPageType.SLOF;
        } else if ("/_trade_sh_lof_fund/main".equals(path)) {
            type = ToPageType.HLOF;
        } else if ("/_trade_etf_fund/main".equals(path)) {
            type = ToPageType.ETF;
        } else if ("/_trade_monetary_fund/main".equals(path)) {
            type = ToPageType.FUND_MONEY;
        } else if ("/_trade_login_set/main".equals(path)) {
            type = ToPageType.LOGIN_SETTING;
        }else if("/trade_newbond/main_new".equals(path)){
            type = ToPageType.NEW_BOND_BUY;
        }
        // For example, /_trade_newbond/main and /_trade_login/logout return null because their
        // branches set nothing.
        return type;
    }
    // 由信用交易页面的url，转换成ToPageType页面类型
    public static ToPageType getCreditPageType(Uri uri) {
        ToPageType type = null;
        String path = uri.getPath();
        // Comparison is exact and case-sensitive, so a trailing slash or different letter case on
        // the path matches nothing.
        if ("/_trade_credit/order/creditbuy".equals(path)) {
            type = ToPageType.RZ_BUY;
        } else if ("/_trade_credit/order/creditsell".equals(path)) {
            type = ToPageType.RQ_SELL;
        } else if ("/_trade_credit/order/revocation".equals(path)) {
            type = ToPageType.REVOCATION;
        } else if ("/_trade_credit/main".equals(path)) {
            // Index 1 has no branch here, so /_trade_credit/main?index=1 returns null.
            String selectItem = uri.getQueryParameter("index");
            if ("0".equals(selectItem)) {
                type = ToPageType.MY_HOLD;
            } else if ("2".equals(selectItem)) {
                type = ToPageType.COLLATERAL;
            } else if ("3".equals(selectItem)) {
                type = ToPageType.QUERY;
            }
        } else if ("/_trade_banktransfer/main".equals(path)) {
            type = ToPageType.TRANSFER;
        } else if ("/_trade_credit/order/normalbuysell".equals(path)) {
            // Only an entrust_page_type of 2 or 3 gives a type; any other value returns null.
            String control = uri.getQueryParameter("entrust_page_type");
            if ("2".equals(control)) {
                type = ToPageType.XY_BUY;
            } else if ("3".equals(control)) {
                type = ToPageType.XY_SELL;
            }
        } else if ("/_trade_credit/order/voucher".equals(path)) {
            type = ToPageType.TICKET_RETURN;
        } else if ("/_trade_credit/order/cashrepay".equals(path)) {
            type = ToPageType.MONEY_RETURN;
        } else if ("/_trade_newstock/main".equals(path)) {
            type = ToPageType.NEW_STOCK_BUY;
        } else if ("/_trade_login/changepassword".equals(path)) {
            // Same path as in the normal mapping, but the credit-specific type is returned.
            type = ToPageType.CHANGE_PASSWORD_CREDIT;
        } else if ("/_trade_credit_login_set/main".equals(path)) {
            type = ToPageType.LOGIN_CREDIT_SETTING;
        }else if("/trade_newbond/main_new".equals(path)){
            type = ToPageType.NEW_BOND_BUY;
        }

        // Null for any path not listed above.
        return type;
    }
}
