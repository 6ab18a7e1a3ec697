/*
 * Reads a saved match result from preferences, keyed by account type and account value, and parses
 * it from JSON with Gson.
 */
package com.jalvirex.investdtzq.utils;

import android.text.TextUtils;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.investdtzq.beans.MatchBean;

import java.util.ArrayList;

/**
 * 适当性匹配结果：按账户类型和账户保存的 MatchBean（JSON）
 */
public class ApsUtils {

    private static String key(String acctType, String acctValue) {
        // Account type "1" and account "A" give the key aps_match_1_A.
        return "aps_match_" + acctType + "_" + acctValue;
    }

    /**
     * 取保存的匹配结果；没有时返回条目为空的结果
     */
    public static MatchBean getMatch(String acctType, String acctValue) {
        String json = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), key(acctType, acctValue));
        // An empty string or a null parse result becomes a new bean, and a missing list becomes an
        // empty one, so neither the result nor its list is null.
        MatchBean bean = TextUtils.isEmpty(json) ? null : GsonParsingUtils.getGsonToBean(json, MatchBean.class);
        if (bean == null) {
            bean = new MatchBean();
        }
        if (bean.getMatch_list() == null) {
            bean.setMatch_list(new ArrayList<MatchBean.MatchListBean>());
        }
        return bean;
    }
}
