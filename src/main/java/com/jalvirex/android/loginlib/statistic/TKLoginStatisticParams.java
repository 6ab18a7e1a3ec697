/*
 * Static helpers that build the attribute maps passed as action_attrs to
 * TkLoginStatisticAgent.onEvent. Each method returns a new HashMap whose keys are fixed strings,
 * so callers never share or alter one another's maps.
 */
package com.jalvirex.android.loginlib.statistic;

import java.util.HashMap;

public class TKLoginStatisticParams {
    /**
     * Puts the argument under "i_group_name" even when it is null, because HashMap accepts null
     * values.
     */
    public static HashMap<String, String> addAttrs_103(String i_group_name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("i_group_name", i_group_name);
        return map;
    }
    public static HashMap<String, String> addAttrs_104(String i_change_name, String i_change_to) {
        HashMap<String, String> map = new HashMap<>();
        map.put("i_change_name", i_change_name);
        map.put("i_change_to", i_change_to);
        return map;
    }

    /**
     * Builds a map with three keys. Passing "a", "b", "c" gives {i_login_type=a, i_login_name=b,
     * i_account_type=c}.
     */
    public static HashMap<String, String> addAttrs_106(String i_login_type, String i_login_name, String i_account_type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("i_login_type", i_login_type);
        map.put("i_login_name", i_login_name);
        map.put("i_account_type", i_account_type);
        return map;
    }

}
