/*
 * Defines string ids for statistic events plus three label keys, all built by concatenation. The
 * ids hang either under app_id plus ".0." or under APP_MODULE_ID, which is app_id plus ".trade".
 * Interface fields are implicitly final, and every value here is a constant expression. Code that
 * reads them therefore holds its own copy of the value and must be rebuilt when one changes.
 */
package com.jalvirex.android.trade_science_creation.tool;

/**
 * Holds no methods, only constants; a class implementing it can use these names unqualified.
 */
public interface StatisticEvents {

    /**
     * Root of every id below except the three "i_" label keys, so editing it shifts all of them at
     * once.
     */
    public static String app_id = "hldjnew.cfb";
    /**
     * Base for A_TRADE_1 to A_TRADE_4 and for all O_TRADE ids.
     */
    public static String APP_MODULE_ID = app_id + ".trade";

    /**
     * These label keys carry no app prefix and all begin with "i_", unlike the dotted ids around
     * them.
     */
    public static String GROUP_NAME = "i_group_name";
    public static String CHANGE_TO = "i_change_to";
    public static String CHANGE_NAME = "i_change_name";

    /**
     * These skip the module part: each is app_id, then ".0.", then the number, so A_TRADE_103 ends
     * in ".0.103".
     */
    public static String A_TRADE_102 = app_id + ".0.102";
    public static String A_TRADE_103 = app_id + ".0.103";
    public static String A_TRADE_104 = app_id + ".0.104";

    /**
     * Follows the same ".0." pattern as the three above; no ids exist for the numbers between 104
     * and 204.
     */
    public static String A_TRADE_204 = app_id + ".0.204";

    /**
     * One-digit suffixes on the module id, so A_TRADE_2 is app_id followed by ".trade.2".
     */
    public static String A_TRADE_1 = APP_MODULE_ID + ".1";
    public static String A_TRADE_2 = APP_MODULE_ID + ".2";
    public static String A_TRADE_3 = APP_MODULE_ID + ".3";
    public static String A_TRADE_4 = APP_MODULE_ID + ".4";
    
    /**
     * Value: APP_MODULE_ID followed by ".100773".
     */
    public static String O_TRADE_100073 = APP_MODULE_ID + ".100773";
    
    /**
     * Through O_TRADE_100785, the suffix after APP_MODULE_ID is the six digits in each field's
     * name, ascending with gaps such as 100752 to 100759. For example, O_TRADE_100750 ends in
     * ".trade.100750".
     */
    public static String O_TRADE_100750 = APP_MODULE_ID + ".100750";
    public static String O_TRADE_100751 = APP_MODULE_ID + ".100751";
    public static String O_TRADE_100760 = APP_MODULE_ID + ".100760";
    public static String O_TRADE_100761 = APP_MODULE_ID + ".100761";
    public static String O_TRADE_100762 = APP_MODULE_ID + ".100762";
    public static String O_TRADE_100763 = APP_MODULE_ID + ".100763";
    public static String O_TRADE_100764 = APP_MODULE_ID + ".100764";
    public static String O_TRADE_100765 = APP_MODULE_ID + ".100765";
    public static String O_TRADE_100766 = APP_MODULE_ID + ".100766";
    public static String O_TRADE_100767 = APP_MODULE_ID + ".100767";
    public static String O_TRADE_100769 = APP_MODULE_ID + ".100769";
    public static String O_TRADE_100770 = APP_MODULE_ID + ".100770";
    public static String O_TRADE_100771 = APP_MODULE_ID + ".100771";
    public static String O_TRADE_100774 = APP_MODULE_ID + ".100774";
    public static String O_TRADE_100775 = APP_MODULE_ID + ".100775";
    public static String O_TRADE_100776 = APP_MODULE_ID + ".100776";
    public static String O_TRADE_100777 = APP_MODULE_ID + ".100777";
    public static String O_TRADE_100779 = APP_MODULE_ID + ".100779";
    public static String O_TRADE_100780 = APP_MODULE_ID + ".100780";
    public static String O_TRADE_100781 = APP_MODULE_ID + ".100781";
    public static String O_TRADE_100782 = APP_MODULE_ID + ".100782";
    public static String O_TRADE_100785 = APP_MODULE_ID + ".100785";
    /**
     * The run from 101068 to 101085 follows the same scheme, with no ids for 101083 or 101084.
     */
    public static String O_TRADE_101068 = APP_MODULE_ID + ".101068";
    public static String O_TRADE_101069 = APP_MODULE_ID + ".101069";
    public static String O_TRADE_101070 = APP_MODULE_ID + ".101070";
    public static String O_TRADE_101071 = APP_MODULE_ID + ".101071";
    public static String O_TRADE_101072 = APP_MODULE_ID + ".101072";
    public static String O_TRADE_101073 = APP_MODULE_ID + ".101073";
    public static String O_TRADE_101074 = APP_MODULE_ID + ".101074";
    public static String O_TRADE_101075 = APP_MODULE_ID + ".101075";
    public static String O_TRADE_101076 = APP_MODULE_ID + ".101076";
    public static String O_TRADE_101077 = APP_MODULE_ID + ".101077";
    public static String O_TRADE_101078 = APP_MODULE_ID + ".101078";
    public static String O_TRADE_101079 = APP_MODULE_ID + ".101079";
    public static String O_TRADE_101080 = APP_MODULE_ID + ".101080";
    public static String O_TRADE_101081 = APP_MODULE_ID + ".101081";
    public static String O_TRADE_101082 = APP_MODULE_ID + ".101082";
    public static String O_TRADE_101085 = APP_MODULE_ID + ".101085";
    /**
     * A contiguous run from 101102 to 101107; each value is APP_MODULE_ID, then ".", then those
     * digits.
     */
    public static String O_TRADE_101102 = APP_MODULE_ID + ".101102";
    public static String O_TRADE_101103 = APP_MODULE_ID + ".101103";
    public static String O_TRADE_101104 = APP_MODULE_ID + ".101104";
    public static String O_TRADE_101105 = APP_MODULE_ID + ".101105";
    public static String O_TRADE_101106 = APP_MODULE_ID + ".101106";
    public static String O_TRADE_101107 = APP_MODULE_ID + ".101107";
    /**
     * Starts at 101116, then runs 101119 to 101126; 101117 and 101118 have no constant.
     */
    public static String O_TRADE_101116 = APP_MODULE_ID + ".101116";
    public static String O_TRADE_101119 = APP_MODULE_ID + ".101119";
    public static String O_TRADE_101120 = APP_MODULE_ID + ".101120";
    public static String O_TRADE_101121 = APP_MODULE_ID + ".101121";
    public static String O_TRADE_101122 = APP_MODULE_ID + ".101122";
    public static String O_TRADE_101123 = APP_MODULE_ID + ".101123";
    public static String O_TRADE_101124 = APP_MODULE_ID + ".101124";
    public static String O_TRADE_101125 = APP_MODULE_ID + ".101125";
    public static String O_TRADE_101126 = APP_MODULE_ID + ".101126";
    /**
     * A contiguous run from 101136 to 101146, with suffixes matching the names.
     */
    public static String O_TRADE_101136 = APP_MODULE_ID + ".101136";
    public static String O_TRADE_101137 = APP_MODULE_ID + ".101137";
    public static String O_TRADE_101138 = APP_MODULE_ID + ".101138";
    public static String O_TRADE_101139 = APP_MODULE_ID + ".101139";
    public static String O_TRADE_101140 = APP_MODULE_ID + ".101140";
    public static String O_TRADE_101141 = APP_MODULE_ID + ".101141";
    public static String O_TRADE_101142 = APP_MODULE_ID + ".101142";
    public static String O_TRADE_101143 = APP_MODULE_ID + ".101143";
    public static String O_TRADE_101144 = APP_MODULE_ID + ".101144";
    public static String O_TRADE_101145 = APP_MODULE_ID + ".101145";
    public static String O_TRADE_101146 = APP_MODULE_ID + ".101146";
    /**
     * Runs 101150 to 101165, with 101152, 101155 and 101160 absent.
     */
    public static String O_TRADE_101150 = APP_MODULE_ID + ".101150";
    public static String O_TRADE_101151 = APP_MODULE_ID + ".101151";
    public static String O_TRADE_101153 = APP_MODULE_ID + ".101153";
    public static String O_TRADE_101154 = APP_MODULE_ID + ".101154";
    public static String O_TRADE_101156 = APP_MODULE_ID + ".101156";
    public static String O_TRADE_101157 = APP_MODULE_ID + ".101157";
    public static String O_TRADE_101158 = APP_MODULE_ID + ".101158";
    public static String O_TRADE_101159 = APP_MODULE_ID + ".101159";
    public static String O_TRADE_101161 = APP_MODULE_ID + ".101161";
    public static String O_TRADE_101162 = APP_MODULE_ID + ".101162";
    public static String O_TRADE_101163 = APP_MODULE_ID + ".101163";
    public static String O_TRADE_101164 = APP_MODULE_ID + ".101164";
    public static String O_TRADE_101165 = APP_MODULE_ID + ".101165";
    /**
     * 101187, 101188, 101190 and 101191 each end in their own name's digits.
     */
    public static String O_TRADE_101187 = APP_MODULE_ID + ".101187";
    public static String O_TRADE_101188 = APP_MODULE_ID + ".101188";
    public static String O_TRADE_101190 = APP_MODULE_ID + ".101190";
    public static String O_TRADE_101191 = APP_MODULE_ID + ".101191";
    /**
     * Value: APP_MODULE_ID followed by ".101192".
     */
    public static String O_TRADE_101193 = APP_MODULE_ID + ".101192";
    /**
     * From here to 101202, names and suffixes match; 101197 has no constant.
     */
    public static String O_TRADE_101194 = APP_MODULE_ID + ".101194";
    public static String O_TRADE_101195 = APP_MODULE_ID + ".101195";
    public static String O_TRADE_101196 = APP_MODULE_ID + ".101196";
    public static String O_TRADE_101198 = APP_MODULE_ID + ".101198";
    public static String O_TRADE_101199 = APP_MODULE_ID + ".101199";
    public static String O_TRADE_101200 = APP_MODULE_ID + ".101200";
    public static String O_TRADE_101201 = APP_MODULE_ID + ".101201";
    public static String O_TRADE_101202 = APP_MODULE_ID + ".101202";
    /**
     * A contiguous run from 101214 to 101218.
     */
    public static String O_TRADE_101214 = APP_MODULE_ID + ".101214";
    public static String O_TRADE_101215 = APP_MODULE_ID + ".101215";
    public static String O_TRADE_101216 = APP_MODULE_ID + ".101216";
    public static String O_TRADE_101217 = APP_MODULE_ID + ".101217";
    public static String O_TRADE_101218 = APP_MODULE_ID + ".101218";
    /**
     * A contiguous run from 101247 to 101252.
     */
    public static String O_TRADE_101247 = APP_MODULE_ID + ".101247";
    public static String O_TRADE_101248 = APP_MODULE_ID + ".101248";
    public static String O_TRADE_101249 = APP_MODULE_ID + ".101249";
    public static String O_TRADE_101250 = APP_MODULE_ID + ".101250";
    public static String O_TRADE_101251 = APP_MODULE_ID + ".101251";
    public static String O_TRADE_101252 = APP_MODULE_ID + ".101252";
    /**
     * Runs 101260 to 101263; the block of 101270 to 101273 below closes the list.
     */
    public static String O_TRADE_101260 = APP_MODULE_ID + ".101260";
    public static String O_TRADE_101261 = APP_MODULE_ID + ".101261";
    public static String O_TRADE_101262 = APP_MODULE_ID + ".101262";
    public static String O_TRADE_101263 = APP_MODULE_ID + ".101263";
    public static String O_TRADE_101270 = APP_MODULE_ID + ".101270";
    public static String O_TRADE_101271 = APP_MODULE_ID + ".101271";
    public static String O_TRADE_101272 = APP_MODULE_ID + ".101272";
    public static String O_TRADE_101273 = APP_MODULE_ID + ".101273";
}
