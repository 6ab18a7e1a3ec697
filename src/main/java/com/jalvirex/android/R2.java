/*
 * Gathers Android resource ids as int constants, grouped into nested classes by kind: view ids,
 * drawables, colors, dimensions, booleans, attributes and arrays. There are no methods and no
 * mutable state; callers read a value as R2.kind.name. Each field is a constant variable, so
 * reading one never initializes its nested class at run time. Each field carries the support
 * annotation for its kind, so lint can flag an id of one kind passed where another kind is
 * expected. Within a class the values come in runs, each written either in decimal or in hex, and
 * within a run the names rise in ASCII order as the values rise.
 */
package com.jalvirex.android;

import android.support.annotation.DrawableRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ArrayRes;

/**
 * R2类，用于不同模块的R文件的联合R文件
 */
public final class R2 {
    /**
     * Holds drawable resource ids as static final int fields, so each one is a compile-time constant.
     * That lets it be used as an annotation argument or a switch case label, and javac copies the
     * number into every
    /*
     * Nested dimen and color resource-ID holders, which map resource names to
     * their integer identifiers.
     */
    /**
     * Holds resource IDs as static final int constants. Each field is a compile-time constant, so
     * javac copies its value into every
    /**
     * Holds resource IDs as compile-time constants. Each field is static final and set from an int
     * literal, so it can be used as an annotation argument or a switch case label, where a
     * non-constant field will not compile. The values must match the IDs the app's resource table
     * assigns. Changing one here does not change the resource, so a lookup through the edited field
     * would reach a different entry or none.
     */


    public static final class id {

        @android.support.annotation.IdRes
        public static final int tv_sett_balance = 2131493854;
        /**
         * In the first run each field is exactly one more than the field above it: tv_sett_cycle
         * is 2131493855, one past tv_sett_balance at 2131493854. Because the names rise in ASCII
         * order along with the values, a new name slotted in by spelling finds no free number
         * between two neighbours. Keeping both orders would mean renumbering every later field,
         * and callers compiled against the old numbers keep them until they are recompiled.
         */
        @android.support.annotation.IdRes
        public static final int tv_sett_cycle = 2131493855;
        @android.support.annotation.IdRes
        public static final int tv_sett_rate = 2131493856;
        @android.support.annotation.IdRes
        public static final int tv_start_date = 2131493857;
        @android.support.annotation.IdRes
        public static final int tv_start_distribute = 2131493858;
        @android.support.annotation.IdRes
        public static final int tv_state = 2131493859;
        @android.support.annotation.IdRes
        public static final int tv_statement_entrust_date = 2131493860;
        @android.support.annotation.IdRes
        public static final int tv_status = 2131493861;
        @android.support.annotation.IdRes
        public static final int tv_step_price = 2131493862;
        @android.support.annotation.IdRes
        public static final int tv_stkbal = 2131493863;
        @android.support.annotation.IdRes
        public static final int tv_stock_account = 2131493864;
        @android.support.annotation.IdRes
        public static final int tv_stock_balance = 2131493865;
        @android.support.annotation.IdRes
        public static final int tv_stock_code = 2131493866;
        @android.support.annotation.IdRes
        public static final int tv_stock_codes = 2131493867;
        @android.support.annotation.IdRes
        public static final int tv_stock_icon = 2131493868;
        /**
         * tv_stock_icon2 (2131493869) comes right after tv_stock_icon (2131493868): a name that is
         * a prefix of a longer name sorts first. The trailing 2 is part of the name only and is
         * not derived from the value.
         */
        @android.support.annotation.IdRes
        public static final int tv_stock_icon2 = 2131493869;
        @android.support.annotation.IdRes
        public static final int tv_stock_name = 2131493870;
        @android.support.annotation.IdRes
        public static final int tv_stock_text = 2131493871;
        @android.support.annotation.IdRes
        public static final int tv_stock_type_name = 2131493872;
        @android.support.annotation.IdRes
        public static final int tv_stock_unit = 2131493873;
        @android.support.annotation.IdRes
        public static final int tv_submit = 2131493874;
        @android.support.annotation.IdRes
        public static final int tv_submit_buy = 2131493875;
        @android.support.annotation.IdRes
        public static final int tv_submit_entrust = 2131493876;
        @android.support.annotation.IdRes
        public static final int tv_subscribe_limit_sh = 2131493877;
        @android.support.annotation.IdRes
        public static final int tv_subscribe_limit_sz = 2131493878;
        @android.support.annotation.IdRes
        public static final int tv_sureBtn = 2131493879;
        @android.support.annotation.IdRes
        public static final int tv_surplus_amount = 2131493880;
        @android.support.annotation.IdRes
        public static final int tv_surplus_balance = 2131493881;
        @android.support.annotation.IdRes
        public static final int tv_tab_title = 2131493882;
        @android.support.annotation.IdRes
        public static final int tv_tag = 2131493883;
        /**
         * The four tv_tb_ fields take 2131493884 to 2131493887 in the order back, right,
         * sub_title, title, which is plain ASCII order of the part after tv_tb_. Code that needs
         * one of them has to name it, since no other shown field links them.
         */
        @android.support.annotation.IdRes
        public static final int tv_tb_back = 2131493884;
        @android.support.annotation.IdRes
        public static final int tv_tb_right = 2131493885;
        @android.support.annotation.IdRes
        public static final int tv_tb_sub_title = 2131493886;
        @android.support.annotation.IdRes
        public static final int tv_tb_title = 2131493887;
        /**
         * tv_text1 through tv_text4 take 2131493888 to 2131493891, one apart. tv_value1 through
         * tv_value4 do the same at 2131493968 to 2131493971. The digit suffix matches the offset
         * from the first field only because this run steps by one, for example tv_text3 = tv_text1
         * + 2 = 2131493890. Any edit that shifts one value breaks arithmetic of that kind.
         */
        @android.support.annotation.IdRes
        public static final int tv_text1 = 2131493888;
        @android.support.annotation.IdRes
        public static final int tv_text2 = 2131493889;
        @android.support.annotation.IdRes
        public static final int tv_text3 = 2131493890;
        @android.support.annotation.IdRes
        public static final int tv_text4 = 2131493891;
        @android.support.annotation.IdRes
        public static final int tv_time = 2131493892;
        @android.support.annotation.IdRes
        public static final int tv_timer = 2131493893;
        @android.support.annotation.IdRes
        public static final int tv_tip = 2131493894;
        @android.support.annotation.IdRes
        public static final int tv_tip_yes = 2131493895;
        @android.support.annotation.IdRes
        public static final int tv_tips = 2131493896;
        /**
         * tv_title is 2131493897, which is 0x7f0c0409: 0x7f0c0000 is 2131492864, and 2131493897 -
         * 2131492864 = 1033 = 0x409. Resources.NotFoundException messages print ids in hex, so
         * this conversion is how such a message is matched back to a field in this decimal run.
         */
        @android.support.annotation.IdRes
        public static final int tv_title = 2131493897;
        @android.support.annotation.IdRes
        public static final int tv_title_common_web = 2131493898;
        /**
         * The eight tv_tn_ fields run from 2131493899 to 2131493906. tv_to_history follows at
         * 2131493907 because 'o' sorts after 'n', so tv_tn_ and tv_to_ names never interleave in
         * this run.
         */
        @android.support.annotation.IdRes
        public static final int tv_tn_account = 2131493899;
        @android.support.annotation.IdRes
        public static final int tv_tn_exchange_type_name = 2131493900;
        @android.support.annotation.IdRes
        public static final int tv_tn_fare2 = 2131493901;
        @android.support.annotation.IdRes
        public static final int tv_tn_inaccount = 2131493902;
        @android.support.annotation.IdRes
        public static final int tv_tn_outaccount = 2131493903;
        @android.support.annotation.IdRes
        public static final int tv_tn_post_amount = 2131493904;
        @android.support.annotation.IdRes
        public static final int tv_tn_post_balance = 2131493905;
        @android.support.annotation.IdRes
        public static final int tv_tn_stock_account = 2131493906;
        @android.support.annotation.IdRes
        public static final int tv_to_history = 2131493907;
        @android.support.annotation.IdRes
        public static final int tv_to_trade = 2131493908;
        @android.support.annotation.IdRes
        public static final int tv_today_business = 2131493909;
        @android.support.annotation.IdRes
        public static final int tv_today_capital_flow = 2131493910;
        @android.support.annotation.IdRes
        public static final int tv_today_entrust = 2131493911;
        @android.support.annotation.IdRes
        public static final int tv_today_profit_and_loss = 2131493912;
        @android.support.annotation.IdRes
        public static final int tv_today_profit_text = 2131493913;
        @android.support.annotation.IdRes
        public static final int tv_top_title = 2131493914;
        /**
         * tv_total, tv_total_assets and tv_total_assets_text take 2131493915, 2131493916 and
         * 2131493917. Each name is a prefix of the next, and a prefix sorts first, so the shortest
         * name gets the lowest value.
         */
        @android.support.annotation.IdRes
        public static final int tv_total = 2131493915;
        @android.support.annotation.IdRes
        public static final int tv_total_assets = 2131493916;
        @android.support.annotation.IdRes
        public static final int tv_total_assets_text = 2131493917;
        @android.support.annotation.IdRes
        public static final int tv_total_income_balance = 2131493918;
        @android.support.annotation.IdRes
        public static final int tv_total_price = 2131493919;
        @android.support.annotation.IdRes
        public static final int tv_total_profit_and_loss = 2131493920;
        @android.support.annotation.IdRes
        public static final int tv_total_quota = 2131493921;
        @android.support.annotation.IdRes
        public static final int tv_trade_market = 2131493922;
        @android.support.annotation.IdRes
        public static final int tv_trade_money = 2131493923;
        @android.support.annotation.IdRes
        public static final int tv_trade_query = 2131493924;
        @android.support.annotation.IdRes
        public static final int tv_trade_status = 2131493925;
        @android.support.annotation.IdRes
        public static final int tv_trade_time = 2131493926;
        @android.support.annotation.IdRes
        public static final int tv_trade_type = 2131493927;
        /**
         * tv_tranamt (2131493928) precedes tv_trans_buy (2131493929) because after 'tran' the
         * letter 'a' sorts below 's'. The names share a start but are separate fields with
         * separate values.
         */
        @android.support.annotation.IdRes
        public static final int tv_tranamt = 2131493928;
        @android.support.annotation.IdRes
        public static final int tv_trans_buy = 2131493929;
        @android.support.annotation.IdRes
        public static final int tv_trans_history_trans_date = 2131493930;
        @android.support.annotation.IdRes
        public static final int tv_trans_history_trans_no = 2131493931;
        @android.support.annotation.IdRes
        public static final int tv_trans_name = 2131493932;
        @android.support.annotation.IdRes
        public static final int tv_trans_sale = 2131493933;
        @android.support.annotation.IdRes
        public static final int tv_trans_sub_buy = 2131493934;
        @android.support.annotation.IdRes
        public static final int tv_trans_sub_priority = 2131493935;
        @android.support.annotation.IdRes
        public static final int tv_trans_sub_sale = 2131493936;
        @android.support.annotation.IdRes
        public static final int tv_trans_sure_buy = 2131493937;
        @android.support.annotation.IdRes
        public static final int tv_trans_sure_sale = 2131493938;
        @android.support.annotation.IdRes
        public static final int tv_trans_time = 2131493939;
        /**
         * The seven tv_trans_today_entrust_ fields take 2131493940 to 2131493946 in a row.
         * tv_trans_today_trade_amount follows at 2131493947 because 't' in trade sorts after 'e'
         * in entrust, and tv_trans_today_trans_amount at 2131493948 because 'd' sorts below 'n'.
         */
        @android.support.annotation.IdRes
        public static final int tv_trans_today_entrust_amount = 2131493940;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_entrust_bs = 2131493941;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_entrust_entrust_amount = 2131493942;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_entrust_entrust_price = 2131493943;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_entrust_no = 2131493944;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_entrust_status = 2131493945;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_entrust_time = 2131493946;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_trade_amount = 2131493947;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_trans_amount = 2131493948;
        @android.support.annotation.IdRes
        public static final int tv_trans_today_trans_price = 2131493949;
        @android.support.annotation.IdRes
        public static final int tv_trans_trade_buy = 2131493950;
        @android.support.annotation.IdRes
        public static final int tv_trans_trade_priority = 2131493951;
        @android.support.annotation.IdRes
        public static final int tv_trans_trade_pub_issue = 2131493952;
        @android.support.annotation.IdRes
        public static final int tv_trans_trade_sale = 2131493953;
        /**
         * tv_trans_trade_sale_1 (2131493954) directly follows tv_trans_trade_sale (2131493953).
         * The _1 suffix is name text; the value is simply the next number in the run.
         */
        @android.support.annotation.IdRes
        public static final int tv_trans_trade_sale_1 = 2131493954;
        @android.support.annotation.IdRes
        public static final int tv_transfer = 2131493955;
        /**
         * tv_tv1_text (2131493956) sorts before tv_type (2131493957) because after 'tv_t' the
         * letter 'v' (0x76) ranks below 'y' (0x79); the digit that follows plays no part in that
         * comparison.
         */
        @android.support.annotation.IdRes
        public static final int tv_tv1_text = 2131493956;
        @android.support.annotation.IdRes
        public static final int tv_type = 2131493957;
        @android.support.annotation.IdRes
        public static final int tv_unit = 2131493958;
        @android.support.annotation.IdRes
        public static final int tv_unit_name = 2131493959;
        @android.support.annotation.IdRes
        public static final int tv_up_limit = 2131493960;
        @android.support.annotation.IdRes
        public static final int tv_up_limit_text = 2131493961;
        @android.support.annotation.IdRes
        public static final int tv_up_price = 2131493962;
        @android.support.annotation.IdRes
        public static final int tv_update_date = 2131493963;
        @android.support.annotation.IdRes
        public static final int tv_update_info = 2131493964;
        @android.support.annotation.IdRes
        public static final int tv_uppercent = 2131493965;
        @android.support.annotation.IdRes
        public static final int tv_use_other_account = 2131493966;
        /**
         * tv_value (2131493967) precedes tv_value1 to tv_value4 because a name sorts before every
         * longer name it prefixes. The unsuffixed field is therefore not the fifth one; its value
         * is tv_value1 - 1.
         */
        @android.support.annotation.IdRes
        public static final int tv_value = 2131493967;
        @android.support.annotation.IdRes
        public static final int tv_value1 = 2131493968;
        @android.support.annotation.IdRes
        public static final int tv_value2 = 2131493969;
        @android.support.annotation.IdRes
        public static final int tv_value3 = 2131493970;
        @android.support.annotation.IdRes
        public static final int tv_value4 = 2131493971;
        @android.support.annotation.IdRes
        public static final int tv_waive_amount = 2131493972;
        @android.support.annotation.IdRes
        public static final int tv_whole_hand_status_name = 2131493973;
        @android.support.annotation.IdRes
        public static final int tv_widget_error_info = 2131493974;
        @android.support.annotation.IdRes
        public static final int tv_yes = 2131493975;
        @android.support.annotation.IdRes
        public static final int tv_yk = 2131493976;
        @android.support.annotation.IdRes
        public static final int tv_yk_per = 2131493977;
        /**
         * tv_zero_status_name at 2131493978 closes the tv_ names of the first run. The fields
         * after it, uniform through year, continue the same sequence without a break, since names
         * starting with 'u' or later sort after every 't' name.
         */
        @android.support.annotation.IdRes
        public static final int tv_zero_status_name = 2131493978;
        @android.support.annotation.IdRes
        public static final int uniform = 2131493979;
        @android.support.annotation.IdRes
        public static final int unlabeled = 2131493980;
        @android.support.annotation.IdRes
        public static final int up = 2131493981;
        @android.support.annotation.IdRes
        public static final int useLogo = 2131493982;
        /**
         * v_arrow (2131493983) precedes view_line (2131493984) because '_' (0x5F) ranks below the
         * lower-case 'i'. An underscore therefore sorts ahead of any lower-case letter in the same
         * position.
         */
        @android.support.annotation.IdRes
        public static final int v_arrow = 2131493983;
        @android.support.annotation.IdRes
        public static final int view_line = 2131493984;
        @android.support.annotation.IdRes
        public static final int view_line_dialog = 2131493985;
        @android.support.annotation.IdRes
        public static final int view_market_order = 2131493986;
        @android.support.annotation.IdRes
        public static final int view_offset_helper = 2131493987;
        @android.support.annotation.IdRes
        public static final int view_pager = 2131493988;
        @android.support.annotation.IdRes
        public static final int view_pager_multi = 2131493989;
        @android.support.annotation.IdRes
        public static final int view_price_limits = 2131493990;
        @android.support.annotation.IdRes
        public static final int view_wudang = 2131493991;
        /**
         * viewfinder_view (2131493992) comes after view_wudang (2131493991) for the same
         * underscore rule: 'view_' ranks below 'viewf'. viewpage follows at 2131493993, since 'f'
         * sorts below 'p'.
         */
        @android.support.annotation.IdRes
        public static final int viewfinder_view = 2131493992;
        @android.support.annotation.IdRes
        public static final int viewpage = 2131493993;
        @android.support.annotation.IdRes
        public static final int visible = 2131493994;
        /**
         * The seven vp_ fields, vp_hksc_position through vp_transfer_stock, take 2131493995 to
         * 2131494001 one apart. vs_toolbar follows at 2131494002, as 's' sorts after 'p'.
         */
        @android.support.annotation.IdRes
        public static final int vp_hksc_position = 2131493995;
        @android.support.annotation.IdRes
        public static final int vp_multi = 2131493996;
        @android.support.annotation.IdRes
        public static final int vp_offering_main = 2131493997;
        @android.support.annotation.IdRes
        public static final int vp_quota = 2131493998;
        @android.support.annotation.IdRes
        public static final int vp_tn_position = 2131493999;
        @android.support.annotation.IdRes
        public static final int vp_trade_home = 2131494000;
        @android.support.annotation.IdRes
        public static final int vp_transfer_stock = 2131494001;
        @android.support.annotation.IdRes
        public static final int vs_toolbar = 2131494002;
        @android.support.annotation.IdRes
        public static final int webview = 2131494003;
        @android.support.annotation.IdRes
        public static final int wechat = 2131494004;
        /**
         * wheelPicker (2131494005) comes before wheel_date_picker_day (2131494006) because
         * upper-case 'P' (0x50) ranks below '_' (0x5F). Upper-case letters sort ahead of an
         * underscore at the same position, and an underscore ahead of lower-case letters.
         */
        @android.support.annotation.IdRes
        public static final int wheelPicker = 2131494005;
        /**
         * The six wheel_date_picker_ fields run from 2131494006 to 2131494011, each plain name
         * followed by its _tv twin: day, day_tv, month, month_tv, year, year_tv. The twin is
         * always one above its plain name in this run.
         */
        @android.support.annotation.IdRes
        public static final int wheel_date_picker_day = 2131494006;
        @android.support.annotation.IdRes
        public static final int wheel_date_picker_day_tv = 2131494007;
        @android.support.annotation.IdRes
        public static final int wheel_date_picker_month = 2131494008;
        @android.support.annotation.IdRes
        public static final int wheel_date_picker_month_tv = 2131494009;
        @android.support.annotation.IdRes
        public static final int wheel_date_picker_year = 2131494010;
        @android.support.annotation.IdRes
        public static final int wheel_date_picker_year_tv = 2131494011;
        @android.support.annotation.IdRes
        public static final int withText = 2131494012;
        @android.support.annotation.IdRes
        public static final int wrap = 2131494013;
        /**
         * wrap_content (2131494014) follows wrap (2131494013) by the prefix rule. Both are view
         * ids here; the names carry no link to layout parameter values.
         */
        @android.support.annotation.IdRes
        public static final int wrap_content = 2131494014;
        @android.support.annotation.IdRes
        public static final int wudang = 2131494015;
        /**
         * year is 2131494016, which is 0x7f0c0480, the last of the first run. 0x480 - 0x3de = 162,
         * and counting tv_sett_balance itself gives the run's 163 fields. The next field starts a
         * run far lower, so code working over this class cannot assume the largest id is declared
         * last.
         */
        @android.support.annotation.IdRes
        public static final int year = 2131494016;
        /**
         * btn_submit at 2131296520 opens the second run, 197496 below year (2131494016 -
         * 2131296520). Values still rise with the names in ASCII order up to tv_select_bank, but
         * numbers are skipped: cb_agreement is 15 above btn_submit. This run is sparse, so no
         * field here can be found by stepping from another.
         */
        @android.support.annotation.IdRes
        public static final int btn_submit = 2131296520;
        @android.support.annotation.IdRes
        public static final int cb_agreement = 2131296535;
        @android.support.annotation.IdRes
        public static final int confirm = 2131296577;
        /**
         * The edt_ fields span 2131296665 to 2131296696 with gaps of 7, 1, 2, 1, 7, 1, 4, 4, 2, 2
         * between neighbours. Their names sort as strings, so edt_bank_password precedes
         * edt_confirm_password regardless of where either field appears on screen.
         */
        @android.support.annotation.IdRes
        public static final int edt_amount = 2131296665;
        @android.support.annotation.IdRes
        public static final int edt_bank_password = 2131296672;
        @android.support.annotation.IdRes
        public static final int edt_confirm_password = 2131296673;
        @android.support.annotation.IdRes
        public static final int edt_entrust_amount = 2131296675;
        @android.support.annotation.IdRes
        public static final int edt_fund_password = 2131296676;
        @android.support.annotation.IdRes
        public static final int edt_new_password = 2131296683;
        @android.support.annotation.IdRes
        public static final int edt_old_password = 2131296684;
        @android.support.annotation.IdRes
        public static final int edt_price = 2131296688;
        @android.support.annotation.IdRes
        public static final int edt_select_total_quota = 2131296692;
        @android.support.annotation.IdRes
        public static final int edt_stock_code = 2131296694;
        @android.support.annotation.IdRes
        public static final int edt_tranamt = 2131296696;
        /**
         * fl_entrust (2131296857) and fl_query (2131296861) are four apart, and the group_ fields
         * that follow start at 2131297537, a jump of 676. The size of a gap says nothing about the
         * fields on either side.
         */
        @android.support.annotation.IdRes
        public static final int fl_entrust = 2131296857;
        @android.support.annotation.IdRes
        public static final int fl_query = 2131296861;
        /**
         * group_action, group_limit, group_market and group_now_price sit at 2131297537,
         * 2131297539, 2131297540 and 2131297541. The hole after group_action means these four
         * adjacent names do not form a block of consecutive values.
         */
        @android.support.annotation.IdRes
        public static final int group_action = 2131297537;
        @android.support.annotation.IdRes
        public static final int group_limit = 2131297539;
        @android.support.annotation.IdRes
        public static final int group_market = 2131297540;
        @android.support.annotation.IdRes
        public static final int group_now_price = 2131297541;
        @android.support.annotation.IdRes
        public static final int img_char = 2131297653;
        /**
         * The iv_ fields, iv_close through iv_stock_account_more, run from 2131297735 to
         * 2131297803. iv_eye_confirm, iv_eye_new and iv_eye_old are consecutive at 2131297743 to
         * 2131297745, in ASCII order confirm < new < old.
         */
        @android.support.annotation.IdRes
        public static final int iv_close = 2131297735;
        @android.support.annotation.IdRes
        public static final int iv_eye_confirm = 2131297743;
        @android.support.annotation.IdRes
        public static final int iv_eye_new = 2131297744;
        @android.support.annotation.IdRes
        public static final int iv_eye_old = 2131297745;
        @android.support.annotation.IdRes
        public static final int iv_market_order_more = 2131297767;
        @android.support.annotation.IdRes
        public static final int iv_refresh = 2131297786;
        @android.support.annotation.IdRes
        public static final int iv_right_more = 2131297789;
        @android.support.annotation.IdRes
        public static final int iv_select_entrust_type = 2131297794;
        @android.support.annotation.IdRes
        public static final int iv_stock_account_more = 2131297803;
        /**
         * The line_ fields take 2131297849, 2131297850, 2131297851, 2131297856 and 2131297857.
         * bottom sorts before business because 'o' ranks below 'u', and the top pair follows after
         * a hole of four numbers.
         */
        @android.support.annotation.IdRes
        public static final int line_bottom_amount = 2131297849;
        @android.support.annotation.IdRes
        public static final int line_bottom_price = 2131297850;
        @android.support.annotation.IdRes
        public static final int line_business = 2131297851;
        @android.support.annotation.IdRes
        public static final int line_top_amount = 2131297856;
        @android.support.annotation.IdRes
        public static final int line_top_price = 2131297857;
        /**
         * The ll_ fields of this run start at 2131297904. Three more ll_ fields are declared in
         * the third run, and by value they fall among these: ll_entrust_header, 2131297922, lies
         * between ll_compact_select, 2131297915, and ll_fund_password, 2131297939. Sorting the
         * class by value would interleave the two runs.
         */
        @android.support.annotation.IdRes
        public static final int ll_bank_password = 2131297904;
        @android.support.annotation.IdRes
        public static final int ll_business_type = 2131297905;
        @android.support.annotation.IdRes
        public static final int ll_compact_select = 2131297915;
        @android.support.annotation.IdRes
        public static final int ll_fund_password = 2131297939;
        @android.support.annotation.IdRes
        public static final int ll_report_type = 2131297986;
        @android.support.annotation.IdRes
        public static final int ll_stock_select = 2131298020;
        @android.support.annotation.IdRes
        public static final int ll_tip = 2131298023;
        @android.support.annotation.IdRes
        public static final int ll_total = 2131298028;
        /**
         * The four rb_ fields take 2131298261, 2131298265, 2131298291 and 2131298308, in ASCII
         * order assign < compact < normal < underling. The recy_ fields that follow start at
         * 2131298321.
         */
        @android.support.annotation.IdRes
        public static final int rb_assign = 2131298261;
        @android.support.annotation.IdRes
        public static final int rb_compact = 2131298265;
        @android.support.annotation.IdRes
        public static final int rb_normal = 2131298291;
        @android.support.annotation.IdRes
        public static final int rb_underling = 2131298308;
        @android.support.annotation.IdRes
        public static final int recy_argument = 2131298321;
        @android.support.annotation.IdRes
        public static final int recy_result = 2131298330;
        @android.support.annotation.IdRes
        public static final int recy_today_entrust = 2131298333;
        @android.support.annotation.IdRes
        public static final int rg = 2131298343;
        /**
         * The four rl_more_ fields take 2131298370 to 2131298373 in a row, and
         * rl_query_subscription_info jumps to 2131298377. The third run adds rl_amount at
         * 2131298364 and rl_market_type at 2131298369 just below these, so by value the rl_ names
         * begin in the third run.
         */
        @android.support.annotation.IdRes
        public static final int rl_more_abandon_buy_declare = 2131298370;
        @android.support.annotation.IdRes
        public static final int rl_more_abandon_buy_declare_revocation = 2131298371;
        @android.support.annotation.IdRes
        public static final int rl_more_query_payment_history = 2131298372;
        @android.support.annotation.IdRes
        public static final int rl_more_query_subscribe_record = 2131298373;
        @android.support.annotation.IdRes
        public static final int rl_query_subscription_info = 2131298377;
        /**
         * scrollView has an upper-case V inside its name. Java names are case-sensitive, so
         * R2.id.scrollview would not compile. By value, 2131298412, it falls between
         * rl_query_subscription_info and tl_multi, in line with the name order.
         */
        @android.support.annotation.IdRes
        public static final int scrollView = 2131298412;
        /**
         * tl_multi and tl_offering_main take 2131298749 and 2131298750. They share their tails
         * with vp_multi and vp_offering_main in the first run, but the two pairs lie in different
         * runs and have unrelated values.
         */
        @android.support.annotation.IdRes
        public static final int tl_multi = 2131298749;
        @android.support.annotation.IdRes
        public static final int tl_offering_main = 2131298750;
        /**
         * tv_account at 2131298791 starts this run's tv_ names. No tv_ name appears in both runs:
         * tv_title exists only in the first, tv_account only here. A search for a tv_ field has to
         * cover both runs.
         */
        @android.support.annotation.IdRes
        public static final int tv_account = 2131298791;
        @android.support.annotation.IdRes
        public static final int tv_account_info = 2131298794;
        @android.support.annotation.IdRes
        public static final int tv_agreement_content = 2131298820;
        @android.support.annotation.IdRes
        public static final int tv_all_amount = 2131298824;
        @android.support.annotation.IdRes
        public static final int tv_amount_add = 2131298832;
        @android.support.annotation.IdRes
        public static final int tv_amount_reduce = 2131298838;
        @android.support.annotation.IdRes
        public static final int tv_bank_balance = 2131298879;
        @android.support.annotation.IdRes
        public static final int tv_behavior_code = 2131298898;
        @android.support.annotation.IdRes
        public static final int tv_business_type = 2131298909;
        @android.support.annotation.IdRes
        public static final int tv_compact_text = 2131298949;
        /**
         * tv_entrust_type (2131299026) and tv_exchange_type_name (2131299038) both lie far below
         * every value of the first run, whose lowest is 2131493854, although all of these names
         * start with tv_.
         */
        @android.support.annotation.IdRes
        public static final int tv_entrust_type = 2131299026;
        @android.support.annotation.IdRes
        public static final int tv_exchange_type_name = 2131299038;
        @android.support.annotation.IdRes
        public static final int tv_market_order_type = 2131299237;
        @android.support.annotation.IdRes
        public static final int tv_max_amount = 2131299245;
        @android.support.annotation.IdRes
        public static final int tv_max_quota = 2131299248;
        @android.support.annotation.IdRes
        public static final int tv_max_tip = 2131299249;
        @android.support.annotation.IdRes
        public static final int tv_max_unit = 2131299250;
        @android.support.annotation.IdRes
        public static final int tv_password_type = 2131299316;
        /**
         * tv_position_all, tv_position_half, tv_position_one_fourth and tv_position_one_third are
         * 2131299345 to 2131299348. In ASCII order all < half < one_fourth < one_third, which is
         * why one_fourth precedes one_third.
         */
        @android.support.annotation.IdRes
        public static final int tv_position_all = 2131299345;
        @android.support.annotation.IdRes
        public static final int tv_position_half = 2131299346;
        @android.support.annotation.IdRes
        public static final int tv_position_one_fourth = 2131299347;
        @android.support.annotation.IdRes
        public static final int tv_position_one_third = 2131299348;
        /**
         * The price fields of this run are tv_price_add 2131299357, tv_price_down 2131299363,
         * tv_price_now 2131299364, tv_price_reduce 2131299365 and tv_price_up 2131299372. That
         * leaves holes at 2131299358 to 2131299362 and 2131299366 to 2131299371; tv_price_subtract
         * in the third run, at 2131299371, sits inside the second hole.
         */
        @android.support.annotation.IdRes
        public static final int tv_price_add = 2131299357;
        @android.support.annotation.IdRes
        public static final int tv_price_down = 2131299363;
        @android.support.annotation.IdRes
        public static final int tv_price_now = 2131299364;
        @android.support.annotation.IdRes
        public static final int tv_price_reduce = 2131299365;
        @android.support.annotation.IdRes
        public static final int tv_price_up = 2131299372;
        @android.support.annotation.IdRes
        public static final int tv_query_balance = 2131299381;
        @android.support.annotation.IdRes
        public static final int tv_real_amount = 2131299411;
        @android.support.annotation.IdRes
        public static final int tv_report_type = 2131299426;
        /**
         * tv_select_bank at 2131299468 is the highest value of the second run, yet it is still
         * 194386 below tv_sett_balance, the lowest value of the first run.
         */
        @android.support.annotation.IdRes
        public static final int tv_select_bank = 2131299468;
        /**
         * The third run, ll_entrust_header to tv_price_subtract, holds ten fields whose values
         * again rise with the names. Each lies within the second run's span, 2131296520 to
         * 2131299468, and none equals a value of the second run.
         */
        @android.support.annotation.IdRes
        public static final int ll_entrust_header = 2131297922;
        @android.support.annotation.IdRes
        public static final int ll_entrust_type = 2131297923;
        @android.support.annotation.IdRes
        public static final int ll_price = 2131297984;
        @android.support.annotation.IdRes
        public static final int rl_amount = 2131298364;
        @android.support.annotation.IdRes
        public static final int rl_market_type = 2131298369;
        @android.support.annotation.IdRes
        public static final int tv_down_limit = 2131298995;
        @android.support.annotation.IdRes
        public static final int tv_limit_entrust = 2131299206;
        /**
         * tv_market_entrust 2131299236 and tv_market_type 2131299238 bracket tv_market_order_type
         * 2131299237 from the second run. These are three consecutive values split across two
         * runs, in ASCII order entrust < order < type.
         */
        @android.support.annotation.IdRes
        public static final int tv_market_entrust = 2131299236;
        @android.support.annotation.IdRes
        public static final int tv_market_type = 2131299238;
        /**
         * tv_price_subtract, 2131299371, ends the class and is one below tv_price_up at 2131299372
         * in the second run, in step with 'subtract' sorting below 'up'.
         */
        @android.support.annotation.IdRes
        public static final int tv_price_subtract = 2131299371;
    }


    public static final class drawable {

        /**
         * 2131296257 is 0x7f090001: subtract 0x7f000000 (2130706432) and 589825 remains, which is
         * 0x90001. The decimal run steps by one through 124 fields, from here to
         * default_scroll_handle_bottom.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @android.support.annotation.DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        /**
         * The suffixes 000 and 015 are name text, not offsets: abc_btn_check_to_on_mtrl_000 is
         * 2131296261 and abc_btn_check_to_on_mtrl_015 is 2131296262, one apart. The radio and
         * switch pairs below behave the same way.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @android.support.annotation.DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @android.support.annotation.DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        /**
         * abc_ic_star_black_16dp, _36dp and _48dp take 2131296288 to 2131296290. They sort as
         * strings, so 16 < 36 < 48 holds here only because the numbers have two digits each; a
         * name ending _8dp would sort after _48dp, because '8' ranks above '4'.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @android.support.annotation.DrawableRes
        public static final int abc_list_divider_material = 2131296297;
        @android.support.annotation.DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296298;
        @android.support.annotation.DrawableRes
        public static final int abc_list_focused_holo = 2131296299;
        @android.support.annotation.DrawableRes
        public static final int abc_list_longpressed_holo = 2131296300;
        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296301;
        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296302;
        /**
         * Long names sort character by character like short ones:
         * abc_list_selector_background_transition_holo_dark (2131296303) precedes
         * abc_list_selector_disabled_holo_dark (2131296305) because 'b' ranks below 'd'. Length
         * plays no part unless one name is a prefix of the other.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296303;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296304;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296305;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296306;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296307;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_light = 2131296308;
        @android.support.annotation.DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296309;
        @android.support.annotation.DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296310;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296311;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_material = 2131296312;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_small_material = 2131296313;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296314;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296315;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296316;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296317;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296318;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296319;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296320;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_track_material = 2131296321;
        @android.support.annotation.DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296322;
        @android.support.annotation.DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296323;
        @android.support.annotation.DrawableRes
        public static final int abc_switch_thumb_material = 2131296324;
        @android.support.annotation.DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296325;
        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_material = 2131296326;
        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296327;
        @android.support.annotation.DrawableRes
        public static final int abc_text_cursor_material = 2131296328;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296329;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296330;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296331;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296332;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296333;
        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296334;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296335;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296336;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296337;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296338;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_material = 2131296339;
        @android.support.annotation.DrawableRes
        public static final int abc_vector_test = 2131296340;
        /**
         * account_selection is 2131296341, which is 0x7f090055, since 2131296341 - 2131296256 = 85
         * = 0x55. The abc_ names end just above at 2131296340, because 'ab' sorts below 'ac'.
         */
        @android.support.annotation.DrawableRes
        public static final int account_selection = 2131296341;
        @android.support.annotation.DrawableRes
        public static final int account_type_selected = 2131296342;
        @android.support.annotation.DrawableRes
        public static final int account_type_unselected = 2131296343;
        @android.support.annotation.DrawableRes
        public static final int action_btn = 2131296344;
        @android.support.annotation.DrawableRes
        public static final int arrow_boot = 2131296345;
        @android.support.annotation.DrawableRes
        public static final int asv = 2131296346;
        @android.support.annotation.DrawableRes
        public static final int asy = 2131296347;
        /**
         * avd_hide_password (2131296348) precedes avd_hide_password_1 to _3 (2131296349 to
         * 2131296351), because a name sorts before every longer name it prefixes.
         * avd_show_password and its three suffixed names follow at 2131296352 to 2131296355.
         */
        @android.support.annotation.DrawableRes
        public static final int avd_hide_password = 2131296348;
        @android.support.annotation.DrawableRes
        public static final int avd_hide_password_1 = 2131296349;
        @android.support.annotation.DrawableRes
        public static final int avd_hide_password_2 = 2131296350;
        @android.support.annotation.DrawableRes
        public static final int avd_hide_password_3 = 2131296351;
        @android.support.annotation.DrawableRes
        public static final int avd_show_password = 2131296352;
        @android.support.annotation.DrawableRes
        public static final int avd_show_password_1 = 2131296353;
        @android.support.annotation.DrawableRes
        public static final int avd_show_password_2 = 2131296354;
        @android.support.annotation.DrawableRes
        public static final int avd_show_password_3 = 2131296355;
        /**
         * back_black is 2131296356, which is 0x7f090064, since the offset from 0x7f090000 is 100.
         * The decimal literal hides the 0x7f09 prefix that the hex run below shows directly.
         */
        @android.support.annotation.DrawableRes
        public static final int back_black = 2131296356;
        @android.support.annotation.DrawableRes
        public static final int bg_above_timepicker = 2131296357;
        @android.support.annotation.DrawableRes
        public static final int bg_key_preview_light = 2131296358;
        @android.support.annotation.DrawableRes
        public static final int bg_key_preview_light_l = 2131296359;
        @android.support.annotation.DrawableRes
        public static final int bg_key_preview_light_r = 2131296360;
        @android.support.annotation.DrawableRes
        public static final int bg_line_timepicker = 2131296361;
        @android.support.annotation.DrawableRes
        public static final int btn_keyboard_ios_delete = 2131296362;
        @android.support.annotation.DrawableRes
        public static final int btn_keyboard_ios_shift_full_keyboard = 2131296363;
        @android.support.annotation.DrawableRes
        public static final int btn_keyboard_ios_shift_fun = 2131296364;
        @android.support.annotation.DrawableRes
        public static final int btn_keyboard_ios_shift_lower_case = 2131296365;
        @android.support.annotation.DrawableRes
        public static final int btn_keyboard_ios_shift_upper_case = 2131296366;
        @android.support.annotation.DrawableRes
        public static final int btn_selected = 2131296367;
        @android.support.annotation.DrawableRes
        public static final int btn_unselected = 2131296368;
        @android.support.annotation.DrawableRes
        public static final int circle_thumbnail_container = 2131296369;
        @android.support.annotation.DrawableRes
        public static final int circular_corner_gray_e5_trans_solid = 2131296370;
        @android.support.annotation.DrawableRes
        public static final int circular_corner_white_25 = 2131296371;
        @android.support.annotation.DrawableRes
        public static final int circular_ns_tab_red_shape = 2131296372;
        @android.support.annotation.DrawableRes
        public static final int circular_ns_tv_big_red_shape = 2131296373;
        @android.support.annotation.DrawableRes
        public static final int credit_position_quotation = 2131296374;
        @android.support.annotation.DrawableRes
        public static final int credit_shape_position_buy = 2131296375;
        @android.support.annotation.DrawableRes
        public static final int credit_shape_position_hq = 2131296376;
        @android.support.annotation.DrawableRes
        public static final int credit_shape_position_sell = 2131296377;
        @android.support.annotation.DrawableRes
        public static final int default_check = 2131296378;
        @android.support.annotation.DrawableRes
        public static final int default_error = 2131296379;
        /**
         * default_scroll_handle_bottom, 2131296380 or 0x7f09007c, ends the decimal run. 2131296380
         * - 2131296257 = 123, and counting the first field gives 124 values, one for each of the
         * run's 124 fields.
         */
        @android.support.annotation.DrawableRes
        public static final int default_scroll_handle_bottom = 2131296380;



        /**
         * 0x7f09018b, the first hex drawable, is 2131296651 in decimal (2131296256 + 395). It lies
         * 0x10f above the decimal run's end at 0x7f09007c, so ids from the two drawable runs never
         * coincide. With 0x7f as the high byte the sign bit is clear, so every value here is a
         * positive int; a hex literal from 0x80000000 up would still compile as an int but be
         * negative.
         */
        @DrawableRes
        public static final int tc_selector_check_box = 0x7f09018b;
        @DrawableRes
        public static final int tc_selector_rg_left = 0x7f09018c;
        @DrawableRes
        public static final int tc_selector_rg_mid = 0x7f09018d;
        @DrawableRes
        public static final int tc_selector_rg_right = 0x7f09018e;
        @DrawableRes
        public static final int tc_shape_button_bg = 0x7f09018f;
        @DrawableRes
        public static final int tc_shape_button_boot = 0x7f090190;
        @DrawableRes
        public static final int tc_shape_buy_text_bg = 0x7f090191;
        @DrawableRes
        public static final int tc_shape_dan_bao_pin_header_button_bg = 0x7f090192;
        @DrawableRes
        public static final int tc_shape_dan_bao_pin_header_edt_bg = 0x7f090193;
        @DrawableRes
        public static final int tc_shape_divider_item = 0x7f090194;
        @DrawableRes
        public static final int tc_shape_other_text_bg = 0x7f090195;
        @DrawableRes
        public static final int tc_shape_radio_dark = 0x7f090196;
        @DrawableRes
        public static final int tc_shape_radio_light = 0x7f090197;
        /**
         * The six tc_shape_rb_ fields take 0x7f090198 to 0x7f09019d: left, mid and right, each as
         * a normal then selected pair. Within a pair, normal sorts before selected in plain ASCII
         * order.
         */
        @DrawableRes
        public static final int tc_shape_rb_left_normal = 0x7f090198;
        @DrawableRes
        public static final int tc_shape_rb_left_selected = 0x7f090199;
        @DrawableRes
        public static final int tc_shape_rb_mid_normal = 0x7f09019a;
        @DrawableRes
        public static final int tc_shape_rb_mid_selected = 0x7f09019b;
        @DrawableRes
        public static final int tc_shape_rb_right_normal = 0x7f09019c;
        @DrawableRes
        public static final int tc_shape_rb_right_selected = 0x7f09019d;
        @DrawableRes
        public static final int tc_shape_rb_text_color = 0x7f09019e;
        @DrawableRes
        public static final int tc_shape_rg_bg = 0x7f09019f;
        @DrawableRes
        public static final int tc_shape_sell_text_bg = 0x7f0901a0;
        @DrawableRes
        public static final int tc_shape_stock_icon_technology = 0x7f0901a1;
        @DrawableRes
        public static final int tc_shape_theme_corners5_bg = 0x7f0901a2;
        @DrawableRes
        public static final int tc_shape_theme_noclick_bg = 0x7f0901a3;
        @DrawableRes
        public static final int tc_shape_white_soild_corner = 0x7f0901a4;
        /**
         * tc_voucher (0x7f0901a5) precedes tcs_bank_selected (0x7f0901a6) because '_' ranks below
         * 's'. A run of tc_ names therefore ends before any tcs_ name starts.
         */
        @DrawableRes
        public static final int tc_voucher = 0x7f0901a5;
        @DrawableRes
        public static final int tcs_bank_selected = 0x7f0901a6;
        @DrawableRes
        public static final int te_entrust_type_check_buy = 0x7f0901a7;
        @DrawableRes
        public static final int te_entrust_type_check_sell = 0x7f0901a8;
        @DrawableRes
        public static final int te_entrust_type_uncheck = 0x7f0901a9;
        @DrawableRes
        public static final int te_right_allow = 0x7f0901aa;
        @DrawableRes
        public static final int te_selector_buy_entrust_way = 0x7f0901ab;
        @DrawableRes
        public static final int te_selector_sell_entrust_way = 0x7f0901ac;
        @DrawableRes
        public static final int te_shape_buy_edt_bg = 0x7f0901ad;
        @DrawableRes
        public static final int te_shape_buy_submit = 0x7f0901ae;
        @DrawableRes
        public static final int te_shape_hk_icon = 0x7f0901af;
        @DrawableRes
        public static final int te_shape_sell_edt_bg = 0x7f0901b0;
        @DrawableRes
        public static final int te_shape_sell_submit = 0x7f0901b1;
        @DrawableRes
        public static final int te_shape_sk_icon = 0x7f0901b2;
        @DrawableRes
        public static final int te_shape_white_soild_corner = 0x7f0901b3;
        /**
         * text_indicator at 0x7f0901b4 sits between the te_ and th_ names. 'te_' sorts below 'tex'
         * because '_' ranks below 'x', and 'text' sorts below 'th' because 'e' ranks below 'h'.
         */
        @DrawableRes
        public static final int text_indicator = 0x7f0901b4;
        @DrawableRes
        public static final int th_account_tip = 0x7f0901b5;
        @DrawableRes
        public static final int th_accrual_repay = 0x7f0901b6;
        @DrawableRes
        public static final int th_add_account = 0x7f0901b7;
        @DrawableRes
        public static final int th_bank_transfer = 0x7f0901b8;
        @DrawableRes
        public static final int th_credit_accrual_repay = 0x7f0901b9;
        @DrawableRes
        public static final int th_credit_apply_limit = 0x7f0901ba;
        @DrawableRes
        public static final int th_credit_buy = 0x7f0901bb;
        @DrawableRes
        public static final int th_credit_buy_coupons = 0x7f0901bc;
        @DrawableRes
        public static final int th_credit_cash_repay = 0x7f0901bd;
        @DrawableRes
        public static final int th_credit_contract_extension = 0x7f0901be;
        @DrawableRes
        public static final int th_credit_new_bond = 0x7f0901bf;
        @DrawableRes
        public static final int th_credit_new_stock = 0x7f0901c0;
        @DrawableRes
        public static final int th_credit_normal_buy = 0x7f0901c1;
        @DrawableRes
        public static final int th_credit_normal_sell = 0x7f0901c2;
        @DrawableRes
        public static final int th_credit_position = 0x7f0901c3;
        @DrawableRes
        public static final int th_credit_query = 0x7f0901c4;
        @DrawableRes
        public static final int th_credit_repay_coupons = 0x7f0901c5;
        @DrawableRes
        public static final int th_credit_revocation = 0x7f0901c6;
        @DrawableRes
        public static final int th_credit_sell = 0x7f0901c7;
        @DrawableRes
        public static final int th_credit_transfer = 0x7f0901c8;
        @DrawableRes
        public static final int th_credit_voucher = 0x7f0901c9;
        @DrawableRes
        public static final int th_down_allow = 0x7f0901ca;
        @DrawableRes
        public static final int th_eye_close = 0x7f0901cb;
        @DrawableRes
        public static final int th_eye_open = 0x7f0901cc;
        @DrawableRes
        public static final int th_fingerprint_login = 0x7f0901cd;
        @DrawableRes
        public static final int th_icon_selected = 0x7f0901ce;
        @DrawableRes
        public static final int th_login_bg = 0x7f0901cf;
        @DrawableRes
        public static final int th_logout = 0x7f0901d0;
        @DrawableRes
        public static final int th_modify_password = 0x7f0901d1;
        @DrawableRes
        public static final int th_normal_buy = 0x7f0901d2;
        @DrawableRes
        public static final int th_normal_cash_sweep = 0x7f0901d3;
        @DrawableRes
        public static final int th_normal_fund_in = 0x7f0901d4;
        @DrawableRes
        public static final int th_normal_fund_level = 0x7f0901d5;
        @DrawableRes
        public static final int th_normal_fund_out = 0x7f0901d6;
        @DrawableRes
        public static final int th_normal_hksc = 0x7f0901d7;
        @DrawableRes
        public static final int th_normal_national_reverse = 0x7f0901d8;
        @DrawableRes
        public static final int th_normal_net_vote = 0x7f0901d9;
        @DrawableRes
        public static final int th_normal_new_bond = 0x7f0901da;
        @DrawableRes
        public static final int th_normal_new_stock = 0x7f0901db;
        @DrawableRes
        public static final int th_normal_new_tree = 0x7f0901dc;
        @DrawableRes
        public static final int th_normal_position = 0x7f0901dd;
        @DrawableRes
        public static final int th_normal_presell_offer = 0x7f0901de;
        @DrawableRes
        public static final int th_normal_query = 0x7f0901df;
        @DrawableRes
        public static final int th_normal_revocation = 0x7f0901e0;
        @DrawableRes
        public static final int th_normal_sell = 0x7f0901e1;
        @DrawableRes
        public static final int th_refresh = 0x7f0901e2;
        @DrawableRes
        public static final int th_right_allow = 0x7f0901e3;
        @DrawableRes
        public static final int th_selector_radio_button_left = 0x7f0901e4;
        @DrawableRes
        public static final int th_selector_radio_button_mid = 0x7f0901e5;
        @DrawableRes
        public static final int th_selector_radio_button_right = 0x7f0901e6;
        @DrawableRes
        public static final int th_shape_home_emphasize = 0x7f0901e7;
        @DrawableRes
        public static final int th_shape_logout_white = 0x7f0901e8;
        @DrawableRes
        public static final int th_shape_radio_dark = 0x7f0901e9;
        @DrawableRes
        public static final int th_shape_radio_group_bg = 0x7f0901ea;
        @DrawableRes
        public static final int th_shape_radio_light = 0x7f0901eb;
        /**
         * th_trade_gem (0x7f0901ec) precedes theme_blue_back (0x7f0901ed) for the same reason:
         * 'th_' ranks below 'the'. All th_ names in this run come before it.
         */
        @DrawableRes
        public static final int th_trade_gem = 0x7f0901ec;
        @DrawableRes
        public static final int theme_blue_back = 0x7f0901ed;
        /**
         * The tk_framework_ fields span 0x7f0901ee to 0x7f090207, 26 consecutive values, since
         * 0x207 - 0x1ee = 25. tk_ic_back follows at 0x7f090208.
         */
        @DrawableRes
        public static final int tk_framework_finsh_web = 0x7f0901ee;
        @DrawableRes
        public static final int tk_framework_keyboard_cursor_move_backward = 0x7f0901ef;
        @DrawableRes
        public static final int tk_framework_keyboard_cursor_move_forward = 0x7f0901f0;
        @DrawableRes
        public static final int tk_framework_keyboard_key_minus = 0x7f0901f1;
        @DrawableRes
        public static final int tk_framework_keyboard_key_plus = 0x7f0901f2;
        @DrawableRes
        public static final int tk_framework_keyboard_key_plus_minus = 0x7f0901f3;
        @DrawableRes
        public static final int tk_framework_keyboard_ok_btn = 0x7f0901f4;
        @DrawableRes
        public static final int tk_framework_keyboard_space_btn = 0x7f0901f5;
        @DrawableRes
        public static final int tk_framework_load_error = 0x7f0901f6;
        @DrawableRes
        public static final int tk_framework_share_but = 0x7f0901f7;
        @DrawableRes
        public static final int tk_framework_support_circle_loading = 0x7f0901f8;
        @DrawableRes
        public static final int tk_framework_support_dialog_close_icon = 0x7f0901f9;
        @DrawableRes
        public static final int tk_framework_support_dialog_title_icon = 0x7f0901fa;
        @DrawableRes
        public static final int tk_framework_support_dialog_top = 0x7f0901fb;
        @DrawableRes
        public static final int tk_framework_support_finger_auth_icon = 0x7f0901fc;
        @DrawableRes
        public static final int tk_framework_support_lib_update_app_close = 0x7f0901fd;
        @DrawableRes
        public static final int tk_framework_support_lib_update_app_info_bg = 0x7f0901fe;
        @DrawableRes
        public static final int tk_framework_support_loading_circle = 0x7f0901ff;
        @DrawableRes
        public static final int tk_framework_support_loading_circle1 = 0x7f090200;
        @DrawableRes
        public static final int tk_framework_support_loading_icon1 = 0x7f090201;
        @DrawableRes
        public static final int tk_framework_support_loading_icon2 = 0x7f090202;
        @DrawableRes
        public static final int tk_framework_support_share_kongjian = 0x7f090203;
        @DrawableRes
        public static final int tk_framework_support_share_pyq = 0x7f090204;
        @DrawableRes
        public static final int tk_framework_support_share_qq = 0x7f090205;
        @DrawableRes
        public static final int tk_framework_support_share_wechat = 0x7f090206;
        @DrawableRes
        public static final int tk_framework_support_share_weibo = 0x7f090207;
        @DrawableRes
        public static final int tk_ic_back = 0x7f090208;
        @DrawableRes
        public static final int tk_keyboard_black_skin_hide_icon = 0x7f090209;
        @DrawableRes
        public static final int tk_keyboard_white_skin_hide_icon = 0x7f09020a;
        @DrawableRes
        public static final int tk_login_loading_background = 0x7f09020b;
        @DrawableRes
        public static final int tk_shape_conner_dialog_background = 0x7f09020c;
        @DrawableRes
        public static final int tk_statistic_back_icon = 0x7f09020d;
        @DrawableRes
        public static final int tk_vl_btn_back_icon = 0x7f09020e;
        @DrawableRes
        public static final int tk_vl_btn_w_back = 0x7f09020f;
        @DrawableRes
        public static final int tk_webview_load_close = 0x7f090210;
        /**
         * tkfs_shape_title_color (0x7f090211) follows every tk_ name because 'f' ranks above '_'.
         * tl_shape_btn_bg comes next at 0x7f090212.
         */
        @DrawableRes
        public static final int tkfs_shape_title_color = 0x7f090211;
        @DrawableRes
        public static final int tl_shape_btn_bg = 0x7f090212;
        /**
         * The tn_ fields span tn_about at 0x7f090213 to tn_shape_white_soild_corner at 0x7f090249,
         * 55 values. The tnb_ and tns_ names follow because 'b' and 's' rank above '_'.
         */
        @DrawableRes
        public static final int tn_about = 0x7f090213;
        @DrawableRes
        public static final int tn_bank_securities_transfer = 0x7f090214;
        @DrawableRes
        public static final int tn_cast_price = 0x7f090215;
        @DrawableRes
        public static final int tn_cost_price = 0x7f090216;
        @DrawableRes
        public static final int tn_cost_price_info = 0x7f090217;
        @DrawableRes
        public static final int tn_down_allow = 0x7f090218;
        @DrawableRes
        public static final int tn_entrust_type_check_buy = 0x7f090219;
        @DrawableRes
        public static final int tn_entrust_type_check_sell = 0x7f09021a;
        @DrawableRes
        public static final int tn_entrust_type_uncheck = 0x7f09021b;
        @DrawableRes
        public static final int tn_icon_buy_selected = 0x7f09021c;
        @DrawableRes
        public static final int tn_icon_sell_selected = 0x7f09021d;
        @DrawableRes
        public static final int tn_position_buy = 0x7f09021e;
        @DrawableRes
        public static final int tn_position_quotation = 0x7f09021f;
        @DrawableRes
        public static final int tn_position_sell = 0x7f090220;
        @DrawableRes
        public static final int tn_right_allow = 0x7f090221;
        @DrawableRes
        public static final int tn_selector_bg_entrust_position_buy = 0x7f090222;
        @DrawableRes
        public static final int tn_selector_bg_entrust_position_sell = 0x7f090223;
        /**
         * tn_selector_bg_entrust_submit_buy, _sale and _sell take 0x7f090224, 0x7f090225 and
         * 0x7f090226: buy < sale < sell in ASCII order. These are three independent ids with
         * nothing linking one to another.
         */
        @DrawableRes
        public static final int tn_selector_bg_entrust_submit_buy = 0x7f090224;
        @DrawableRes
        public static final int tn_selector_bg_entrust_submit_sale = 0x7f090225;
        @DrawableRes
        public static final int tn_selector_bg_entrust_submit_sell = 0x7f090226;
        @DrawableRes
        public static final int tn_selector_buy_entrust_way = 0x7f090227;
        @DrawableRes
        public static final int tn_selector_sell_entrust_way = 0x7f090228;
        @DrawableRes
        public static final int tn_shape_btn_bg = 0x7f090229;
        @DrawableRes
        public static final int tn_shape_btn_notionalpooling = 0x7f09022a;
        @DrawableRes
        public static final int tn_shape_buy_edt_bg = 0x7f09022b;
        @DrawableRes
        public static final int tn_shape_buy_entrust_way_normal = 0x7f09022c;
        @DrawableRes
        public static final int tn_shape_buy_entrust_way_selected = 0x7f09022d;
        @DrawableRes
        public static final int tn_shape_buy_hollow_corner = 0x7f09022e;
        @DrawableRes
        public static final int tn_shape_buy_hollow_corner_after = 0x7f09022f;
        @DrawableRes
        public static final int tn_shape_buy_submit = 0x7f090230;
        @DrawableRes
        public static final int tn_shape_cost_price = 0x7f090231;
        @DrawableRes
        public static final int tn_shape_entrust_bg_buy_1dp = 0x7f090232;
        @DrawableRes
        public static final int tn_shape_entrust_bg_left_buy_1dp = 0x7f090233;
        @DrawableRes
        public static final int tn_shape_entrust_bg_left_sell_1dp = 0x7f090234;
        @DrawableRes
        public static final int tn_shape_entrust_bg_sell_1dp = 0x7f090235;
        @DrawableRes
        public static final int tn_shape_entrust_price_limits_bg = 0x7f090236;
        @DrawableRes
        public static final int tn_shape_entrust_second_btn_buy_1dp = 0x7f090237;
        @DrawableRes
        public static final int tn_shape_entrust_second_btn_sell_1dp = 0x7f090238;
        @DrawableRes
        public static final int tn_shape_non_hollow_corner = 0x7f090239;
        @DrawableRes
        public static final int tn_shape_non_hollow_corner_after = 0x7f09023a;
        @DrawableRes
        public static final int tn_shape_position_buy = 0x7f09023b;
        @DrawableRes
        public static final int tn_shape_position_hq = 0x7f09023c;
        @DrawableRes
        public static final int tn_shape_position_price = 0x7f09023d;
        @DrawableRes
        public static final int tn_shape_position_purchase = 0x7f09023e;
        @DrawableRes
        public static final int tn_shape_sell_edt_bg = 0x7f09023f;
        @DrawableRes
        public static final int tn_shape_sell_hollow_corner = 0x7f090240;
        @DrawableRes
        public static final int tn_shape_sell_hollow_corner_after = 0x7f090241;
        @DrawableRes
        public static final int tn_shape_sell_submit = 0x7f090242;
        /**
         * tn_shape_stock_icon_cdr, _innovate and _kc are 0x7f090243 to 0x7f090245, in ASCII order
         * of their last segment. tc_shape_stock_icon_technology and the te_ icon shapes are
         * separate fields with unrelated values.
         */
        @DrawableRes
        public static final int tn_shape_stock_icon_cdr = 0x7f090243;
        @DrawableRes
        public static final int tn_shape_stock_icon_innovate = 0x7f090244;
        @DrawableRes
        public static final int tn_shape_stock_icon_kc = 0x7f090245;
        @DrawableRes
        public static final int tn_shape_theme_soid_corner = 0x7f090246;
        @DrawableRes
        public static final int tn_shape_total_money = 0x7f090247;
        @DrawableRes
        public static final int tn_shape_triangle = 0x7f090248;
        @DrawableRes
        public static final int tn_shape_white_soild_corner = 0x7f090249;
        @DrawableRes
        public static final int tnb_circular_corner_gray_e5_trans_solid = 0x7f09024a;
        @DrawableRes
        public static final int tnb_selector_blue_circular = 0x7f09024b;
        @DrawableRes
        public static final int tnb_shape_ensure_5dp = 0x7f09024c;
        @DrawableRes
        public static final int tns_more_fine = 0x7f09024d;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f09024e;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f09024f;
        @DrawableRes
        public static final int trade_cdr_checkbox_bg = 0x7f090250;
        @DrawableRes
        public static final int trade_cdr_point = 0x7f090251;
        @DrawableRes
        public static final int trade_cdr_selector_button_bg = 0x7f090252;
        /**
         * The trade_lightning_ fields run from 0x7f090253 to 0x7f09027b, 41 values, since 0x27b -
         * 0x253 = 40. trade_maincard_icon follows at 0x7f09027c because 'm' ranks above 'l'.
         */
        @DrawableRes
        public static final int trade_lightning_account_add = 0x7f090253;
        @DrawableRes
        public static final int trade_lightning_account_icon = 0x7f090254;
        @DrawableRes
        public static final int trade_lightning_add = 0x7f090255;
        @DrawableRes
        public static final int trade_lightning_close = 0x7f090256;
        @DrawableRes
        public static final int trade_lightning_drop_down = 0x7f090257;
        @DrawableRes
        public static final int trade_lightning_gray_right_go = 0x7f090258;
        @DrawableRes
        public static final int trade_lightning_loading = 0x7f090259;
        @DrawableRes
        public static final int trade_lightning_no_data = 0x7f09025a;
        @DrawableRes
        public static final int trade_lightning_reduce = 0x7f09025b;
        @DrawableRes
        public static final int trade_lightning_refresh = 0x7f09025c;
        @DrawableRes
        public static final int trade_lightning_right_go = 0x7f09025d;
        @DrawableRes
        public static final int trade_lightning_selected = 0x7f09025e;
        @DrawableRes
        public static final int trade_lightning_selector_buy_edt = 0x7f09025f;
        @DrawableRes
        public static final int trade_lightning_selector_buy_position_rb_bg = 0x7f090260;
        @DrawableRes
        public static final int trade_lightning_selector_buy_submit_bg = 0x7f090261;
        @DrawableRes
        public static final int trade_lightning_selector_sell_edt = 0x7f090262;
        @DrawableRes
        public static final int trade_lightning_selector_sell_position_rb_bg = 0x7f090263;
        @DrawableRes
        public static final int trade_lightning_selector_sell_submit_bg = 0x7f090264;
        @DrawableRes
        public static final int trade_lightning_shape_buy_edt_stroke = 0x7f090265;
        @DrawableRes
        public static final int trade_lightning_shape_buy_left_corner = 0x7f090266;
        @DrawableRes
        public static final int trade_lightning_shape_buy_oval = 0x7f090267;
        @DrawableRes
        public static final int trade_lightning_shape_buy_right_corner = 0x7f090268;
        /**
         * trade_lightning_shape_buy_submit_enable_bg (0x7f090269) and
         * trade_lightning_shape_buy_submit_unable_bg (0x7f09026a) are adjacent because 'e' sorts
         * below 'u'. The sell side has only an enable field, at 0x7f090279.
         */
        @DrawableRes
        public static final int trade_lightning_shape_buy_submit_enable_bg = 0x7f090269;
        @DrawableRes
        public static final int trade_lightning_shape_buy_submit_unable_bg = 0x7f09026a;
        @DrawableRes
        public static final int trade_lightning_shape_credit_oval = 0x7f09026b;
        @DrawableRes
        public static final int trade_lightning_shape_debit_oval = 0x7f09026c;
        @DrawableRes
        public static final int trade_lightning_shape_disable_edt_stroke = 0x7f09026d;
        @DrawableRes
        public static final int trade_lightning_shape_disable_left = 0x7f09026e;
        @DrawableRes
        public static final int trade_lightning_shape_disable_right = 0x7f09026f;
        @DrawableRes
        public static final int trade_lightning_shape_export_oval = 0x7f090270;
        @DrawableRes
        public static final int trade_lightning_shape_fund_oval = 0x7f090271;
        @DrawableRes
        public static final int trade_lightning_shape_normal_submit_bg = 0x7f090272;
        @DrawableRes
        public static final int trade_lightning_shape_rent_oval = 0x7f090273;
        @DrawableRes
        public static final int trade_lightning_shape_revocation_btn_bg = 0x7f090274;
        @DrawableRes
        public static final int trade_lightning_shape_sell_edt_stroke = 0x7f090275;
        @DrawableRes
        public static final int trade_lightning_shape_sell_left_corner = 0x7f090276;
        @DrawableRes
        public static final int trade_lightning_shape_sell_oval = 0x7f090277;
        @DrawableRes
        public static final int trade_lightning_shape_sell_right_corner = 0x7f090278;
        @DrawableRes
        public static final int trade_lightning_shape_sell_submit_enable_bg = 0x7f090279;
        @DrawableRes
        public static final int trade_lightning_shape_storage_oval = 0x7f09027a;
        @DrawableRes
        public static final int trade_lightning_shape_transfer_oval = 0x7f09027b;
        @DrawableRes
        public static final int trade_maincard_icon = 0x7f09027c;
        @DrawableRes
        public static final int trade_right_arrow = 0x7f09027d;
        @DrawableRes
        public static final int trade_select_blue = 0x7f09027e;
        @DrawableRes
        public static final int trade_select_red = 0x7f09027f;
        @DrawableRes
        public static final int trade_select_zero = 0x7f090280;
        @DrawableRes
        public static final int trade_subcard_icon = 0x7f090281;
        /**
         * tts_selector_submit_bg (0x7f090282) follows trade_subcard_icon (0x7f090281) because 'r'
         * ranks below 't' in the second letter. tts_shape_white_soild_corner is 0x7f090283.
         */
        @DrawableRes
        public static final int tts_selector_submit_bg = 0x7f090282;
        @DrawableRes
        public static final int tts_shape_white_soild_corner = 0x7f090283;
        @DrawableRes
        public static final int wheel_timebtn = 0x7f090284;
        @DrawableRes
        public static final int wheel_val = 0x7f090285;
        /**
         * yt_widgetkit_normal_background is 0x7f090286, or 2131296902, the last drawable. 0x286 -
         * 0x18b = 251, and counting tc_selector_check_box gives the hex run's 252 fields.
         */
        @DrawableRes
        public static final int yt_widgetkit_normal_background = 0x7f090286;
    }


    public static final class color {

        /**
         * 0x7f060001 is 2131099649 in decimal. The hex abc_ color run steps by one to
         * abc_primary_text_material_light at 0x7f06000c.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;
        /**
         * abc_primary_text_material_light, 0x7f06000c or 2131099660, ends the hex color run. It
         * follows abc_primary_text_material_dark because 'd' ranks below 'l'.
         */
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;



        /**
         * trade_text_999 is 2131099946, which is 0x7f06012a, since 2131099946 - 2131099648 = 298 =
         * 0x12a. The decimal run steps by one through window_background. The 999 and ccc in these
         * names are name text; nothing here fixes which color either resolves to.
         */
        @ColorRes
        public static final int trade_text_999 = 2131099946;
        @ColorRes
        public static final int trade_text_ccc = 2131099947;
        @ColorRes
        public static final int trade_text_transparent = 2131099948;
        /**
         * trade_theme_color (2131099949) follows trade_text_transparent because after 'trade_t'
         * the letter 'h' ranks above 'e'. trade_tv_ names follow, 'v' ranking above 'h'.
         */
        @ColorRes
        public static final int trade_theme_color = 2131099949;
        @ColorRes
        public static final int trade_tv_bg_ns_top_tip = 2131099950;
        @ColorRes
        public static final int trade_tv_ns_top_tip_color = 2131099951;
        @ColorRes
        public static final int trade_tv_view_result_color = 2131099952;
        @ColorRes
        public static final int trade_up_red = 2131099953;
        @ColorRes
        public static final int trade_white = 2131099954;
        @ColorRes
        public static final int trade_window_background = 2131099955;
        @ColorRes
        public static final int trade_zero_color = 2131099956;
        /**
         * transparent is a resource id, 0x7f060135, not the ARGB value 0 that means fully
         * transparent. Passed straight to a method that takes a color value, it would be read as
         * alpha 0x7f, red 0x06, green 0x01, blue 0x35.
         */
        @ColorRes
        public static final int transparent = 2131099957;
        @ColorRes
        public static final int viewfinder_mask = 2131099958;
        @ColorRes
        public static final int wheel_timebtn_nor = 2131099959;
        @ColorRes
        public static final int wheel_timebtn_pre = 2131099960;
        /**
         * white is 2131099961, which is 0x7f060139. Used directly as an ARGB value it would mean
         * alpha 0x7f with red 0x06, green 0x01 and blue 0x39, not white; the color only comes from
         * a resource lookup.
         */
        @ColorRes
        public static final int white = 2131099961;
        /**
         * window_background, 2131099962 or 0x7f06013a, ends the color class. It is a separate
         * field from trade_window_background at 2131099955; the shared tail links nothing.
         */
        @ColorRes
        public static final int window_background = 2131099962;
    }


    public static final class dimen {

        /**
         * The four Wheel names come first because upper-case 'W' (0x57) ranks below lower-case 'a'
         * (0x61). WheelIndicatorSize is 0x7f080001, or 2131230721.
         */
        @DimenRes
        public static final int WheelIndicatorSize = 0x7f080001;
        @DimenRes
        public static final int WheelItemSpace = 0x7f080002;
        @DimenRes
        public static final int WheelItemTextSize = 0x7f080003;
        @DimenRes
        public static final int WheelMargins = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000f;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f080010;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080011;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080012;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080013;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080014;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080015;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080016;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080017;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080018;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080019;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f08001a;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f08001b;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f08001c;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f08001d;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001e;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001f;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f080022;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080028;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080029;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f08002a;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f08002b;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f08002c;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f08002d;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f08002e;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002f;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f080030;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f080031;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f080032;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f080033;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080034;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080035;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080036;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080037;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080038;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080039;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f08003a;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f08003b;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f08003c;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f08003d;
        @DimenRes
        public static final int abc_switch_padding = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f08004d;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004e;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004f;
        /**
         * abc_text_size_title_material_toolbar (0x7f080050) follows abc_text_size_title_material
         * (0x7f08004f) by the prefix rule. In the same way, subtitle_material_toolbar sits just
         * before title_material, because 'subtitle' sorts below 'title'.
         */
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f080050;
        /**
         * activity_horizontal_margin is 0x7f080051, or 2131230801, the first value after the abc_
         * block; the abc_ names end at 0x7f080050.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f080051;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f080052;
        @DimenRes
        public static final int base_toolbar_button_text_size = 0x7f080053;
        @DimenRes
        public static final int base_toolbar_height = 0x7f080054;
        @DimenRes
        public static final int base_toolbar_sub_title_text_size = 0x7f080055;
        @DimenRes
        public static final int base_toolbar_title_text_size = 0x7f080056;
        @DimenRes
        public static final int button_height = 0x7f080057;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f080058;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f080059;
        @DimenRes
        public static final int cardview_default_radius = 0x7f08005a;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08005b;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08005c;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f08005d;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f08005e;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f08005f;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f080060;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f080061;
        /**
         * The design_ fields run from design_appbar_elevation at 0x7f080062 to
         * design_textinput_caption_translate_y at 0x7f08008d, 44 values, since 0x8d - 0x62 = 43.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080062;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080063;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f080064;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080065;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080066;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080067;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f080068;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080069;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08006a;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08006b;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08006c;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08006d;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08006e;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08006f;
        @DimenRes
        public static final int design_fab_border_width = 0x7f080070;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080071;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080072;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080073;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080074;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f080075;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080076;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080077;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080078;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080079;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f08007a;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f08007b;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f08007c;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08007d;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08007e;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08007f;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f080080;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f080081;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f080082;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f080083;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080084;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080085;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080086;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080087;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080088;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080089;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f08008a;
        @DimenRes
        public static final int design_tab_text_size = 0x7f08008b;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f08008c;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f08008d;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08008e;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08008f;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f080090;
        @DimenRes
        public static final int fastscroll_margin = 0x7f080091;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080092;
        @DimenRes
        public static final int folder_cover_size = 0x7f080093;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f080094;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f080095;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f080096;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f080097;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f080098;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f080099;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f08009a;
        @DimenRes
        public static final int image_size = 0x7f08009b;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08009c;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f08009d;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f08009e;
        /**
         * mtrl_bottomappbar_fabOffsetEndMode (0x7f08009f) precedes
         * mtrl_bottomappbar_fab_cradle_margin (0x7f0800a0) because upper-case 'O' (0x4F) ranks
         * below '_' (0x5F).
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f08009f;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0800a0;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0800a1;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0800a2;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0800a3;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0800a4;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0800a5;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0800a6;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0800a7;
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0800a8;
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0800a9;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0800aa;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0800ab;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0800ac;
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0800ad;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0800ae;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0800af;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0800b0;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0800b1;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0800b2;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0800b3;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0800b4;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0800b5;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0800b6;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0800b7;
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0800b8;
        @DimenRes
        public static final int mtrl_btn_z = 0x7f0800b9;
        @DimenRes
        public static final int mtrl_card_elevation = 0x7f0800ba;
        @DimenRes
        public static final int mtrl_card_spacing = 0x7f0800bb;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f0800bc;
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f0800bd;
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f0800be;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0800bf;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f0800c0;
        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f0800c1;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f0800c2;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f0800c3;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f0800c4;
        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f0800c5;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f0800c6;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0800c7;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f0800c8;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0800c9;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f0800ca;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f0800cb;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0800cc;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0800cd;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f0800ce;
        /**
         * The notification_ fields span 0x7f0800cf to 0x7f0800dd, 15 values.
         * notification_top_pad_large_text closes them by the prefix rule, right after
         * notification_top_pad.
         */
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0800cf;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0800d0;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0800d1;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0800d2;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800d3;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800d4;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800d5;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800d6;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800d7;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800d8;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800d9;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800da;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0800db;
        @DimenRes
        public static final int notification_top_pad = 0x7f0800dc;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800dd;
        @DimenRes
        public static final int pickerview_textsize = 0x7f0800de;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f0800df;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f0800e0;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f0800e1;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f0800e2;
        @DimenRes
        public static final int space_size = 0x7f0800e3;
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f0800e4;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f0800e5;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f0800e6;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f0800e7;
        /**
         * The text_size_ names sort as strings, so text_size_177 (0x7f0800ec) falls between
         * text_size_16 and text_size_18, and text_size_m and text_size_s follow every digit, since
         * letters rank above digits. The digits in these names say nothing about the sizes the ids
         * resolve to.
         */
        @DimenRes
        public static final int text_size_10 = 0x7f0800e8;
        @DimenRes
        public static final int text_size_12 = 0x7f0800e9;
        @DimenRes
        public static final int text_size_14 = 0x7f0800ea;
        @DimenRes
        public static final int text_size_16 = 0x7f0800eb;
        @DimenRes
        public static final int text_size_177 = 0x7f0800ec;
        @DimenRes
        public static final int text_size_18 = 0x7f0800ed;
        @DimenRes
        public static final int text_size_20 = 0x7f0800ee;
        @DimenRes
        public static final int text_size_44 = 0x7f0800ef;
        @DimenRes
        public static final int text_size_m = 0x7f0800f0;
        @DimenRes
        public static final int text_size_s = 0x7f0800f1;
        /**
         * The tooltip_ fields span 0x7f0800f2 to 0x7f0800f9, eight values.
         * tooltip_precise_anchor_extra_offset precedes tooltip_precise_anchor_threshold because
         * 'e' ranks below 't'.
         */
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0800f2;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0800f3;
        @DimenRes
        public static final int tooltip_margin = 0x7f0800f4;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800f5;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800f6;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800f7;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800f8;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800f9;
        @DimenRes
        public static final int trade_lightning_pop_text_size = 0x7f0800fa;
        @DimenRes
        public static final int trade_lightning_pop_title_text_size = 0x7f0800fb;
        /**
         * viewTradeSelectDateHeight, 0x7f0800fc or 2131230972, ends the dimen class; 0xfc is 252,
         * matching its 252 fields.
         */
        @DimenRes
        public static final int viewTradeSelectDateHeight = 0x7f0800fc;
    }


    /**
     * Six boolean ids, 2131034113 to 2131034118, which are 0x7f050001 to 0x7f050006. Each is an
     * id, never 0 here, so a numeric test such as value != 0 holds for all six whatever the
     * resource says; the flag itself comes from a resource lookup such as Resources.getBoolean.
     */
    public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
        /**
         * mtrl_btn_textappearance_all_caps, 2131034118 or 0x7f050006, ends the bool class and
         * follows the five abc_ names because 'm' ranks above 'a'.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 2131034118;
    }


    public static final class attr {

        /**
         * TradePrecision and TradeSizeToFit take 2130968577 and 2130968578, ahead of
         * actionBarDivider at 2130968579, because upper-case 'T' ranks below lower-case 'a'.
         */
        @AttrRes
        public static final int TradePrecision = 2130968577;
        @AttrRes
        public static final int TradeSizeToFit = 2130968578;
        @AttrRes
        public static final int actionBarDivider = 2130968579;
        @AttrRes
        public static final int actionBarItemBackground = 2130968580;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968581;
        @AttrRes
        public static final int actionBarSize = 2130968582;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968583;
        @AttrRes
        public static final int actionBarStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968585;
        @AttrRes
        public static final int actionBarTabStyle = 2130968586;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968587;
        @AttrRes
        public static final int actionBarTheme = 2130968588;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968589;
        @AttrRes
        public static final int actionButtonStyle = 2130968590;
        @AttrRes
        public static final int actionDropDownStyle = 2130968591;
        @AttrRes
        public static final int actionLayout = 2130968592;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968593;
        @AttrRes
        public static final int actionMenuTextColor = 2130968594;
        @AttrRes
        public static final int actionModeBackground = 2130968595;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968596;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968597;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968598;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968599;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968600;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968601;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968602;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968603;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968604;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968605;
        @AttrRes
        public static final int actionModeStyle = 2130968606;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968607;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968608;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968609;
        @AttrRes
        public static final int actionProviderClass = 2130968610;
        @AttrRes
        public static final int actionViewClass = 2130968611;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968612;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968613;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968614;
        @AttrRes
        public static final int alertDialogStyle = 2130968615;
        @AttrRes
        public static final int alertDialogTheme = 2130968616;
        @AttrRes
        public static final int allowStacking = 2130968617;
        @AttrRes
        public static final int alpha = 2130968618;
        @AttrRes
        public static final int alphabeticModifiers = 2130968619;
        @AttrRes
        public static final int animation_during = 2130968620;
        @AttrRes
        public static final int arrowHeadLength = 2130968621;
        @AttrRes
        public static final int arrowShaftLength = 2130968622;
        @AttrRes
        public static final int aspect = 2130968623;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968624;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968625;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968626;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968627;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968628;
        @AttrRes
        public static final int autoSizeTextType = 2130968629;
        @AttrRes
        public static final int background = 2130968630;
        @AttrRes
        public static final int backgroundColor = 2130968631;
        @AttrRes
        public static final int backgroundSplit = 2130968632;
        @AttrRes
        public static final int backgroundStacked = 2130968633;
        @AttrRes
        public static final int backgroundTint = 2130968634;
        @AttrRes
        public static final int backgroundTintMode = 2130968635;
        @AttrRes
        public static final int barLength = 2130968636;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968637;
        @AttrRes
        public static final int barrierDirection = 2130968638;
        @AttrRes
        public static final int bct_image = 2130968639;
        @AttrRes
        public static final int bct_minimal = 2130968640;
        @AttrRes
        public static final int bct_size = 2130968641;
        /**
         * The six behavior_ fields take 2130968642 to 2130968647, one apart, in ASCII order from
         * autoHide to skipCollapsed. Upper-case letters inside a name count only at the position
         * where two names first differ.
         */
        @AttrRes
        public static final int behavior_autoHide = 2130968642;
        @AttrRes
        public static final int behavior_fitToContents = 2130968643;
        @AttrRes
        public static final int behavior_hideable = 2130968644;
        @AttrRes
        public static final int behavior_overlapTop = 2130968645;
        @AttrRes
        public static final int behavior_peekHeight = 2130968646;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968647;
        @AttrRes
        public static final int borderWidth = 2130968648;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968649;
        @AttrRes
        public static final int bottomAppBarStyle = 2130968650;
        @AttrRes
        public static final int bottomNavigationStyle = 2130968651;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968652;
        @AttrRes
        public static final int bottomSheetStyle = 2130968653;
        @AttrRes
        public static final int boxBackgroundColor = 2130968654;
        @AttrRes
        public static final int boxBackgroundMode = 2130968655;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 2130968656;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 2130968657;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 2130968658;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 2130968659;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 2130968660;
        @AttrRes
        public static final int boxStrokeColor = 2130968661;
        @AttrRes
        public static final int boxStrokeWidth = 2130968662;
        @AttrRes
        public static final int bubbleCornerRadius = 2130968663;
        @AttrRes
        public static final int bubbleHalfBaseOfLeg = 2130968664;
        @AttrRes
        public static final int bubblePadding = 2130968665;
        @AttrRes
        public static final int bubbleShadowColor = 2130968666;
        @AttrRes
        public static final int bubbleStrokeWidth = 2130968667;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968668;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968669;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968670;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968671;
        @AttrRes
        public static final int buttonBarStyle = 2130968672;
        @AttrRes
        public static final int buttonGravity = 2130968673;
        @AttrRes
        public static final int buttonIconDimen = 2130968674;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968675;
        @AttrRes
        public static final int buttonStyle = 2130968676;
        @AttrRes
        public static final int buttonStyleSmall = 2130968677;
        @AttrRes
        public static final int buttonTint = 2130968678;
        @AttrRes
        public static final int buttonTintMode = 2130968679;
        @AttrRes
        public static final int cardBackgroundColor = 2130968680;
        @AttrRes
        public static final int cardCornerRadius = 2130968681;
        @AttrRes
        public static final int cardElevation = 2130968682;
        @AttrRes
        public static final int cardMaxElevation = 2130968683;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968684;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968685;
        @AttrRes
        public static final int cardViewStyle = 2130968686;
        @AttrRes
        public static final int chainUseRtl = 2130968687;
        @AttrRes
        public static final int checkboxStyle = 2130968688;
        @AttrRes
        public static final int checkedChip = 2130968689;
        @AttrRes
        public static final int checkedIcon = 2130968690;
        @AttrRes
        public static final int checkedIconEnabled = 2130968691;
        @AttrRes
        public static final int checkedIconVisible = 2130968692;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968693;
        /**
         * The chip fields run from chipBackgroundColor at 2130968694 to chipStyle at 2130968711.
         * chipSpacing precedes chipSpacingHorizontal and chipSpacingVertical by the prefix rule.
         */
        @AttrRes
        public static final int chipBackgroundColor = 2130968694;
        @AttrRes
        public static final int chipCornerRadius = 2130968695;
        @AttrRes
        public static final int chipEndPadding = 2130968696;
        @AttrRes
        public static final int chipGroupStyle = 2130968697;
        @AttrRes
        public static final int chipIcon = 2130968698;
        @AttrRes
        public static final int chipIconEnabled = 2130968699;
        @AttrRes
        public static final int chipIconSize = 2130968700;
        @AttrRes
        public static final int chipIconTint = 2130968701;
        @AttrRes
        public static final int chipIconVisible = 2130968702;
        @AttrRes
        public static final int chipMinHeight = 2130968703;
        @AttrRes
        public static final int chipSpacing = 2130968704;
        @AttrRes
        public static final int chipSpacingHorizontal = 2130968705;
        @AttrRes
        public static final int chipSpacingVertical = 2130968706;
        @AttrRes
        public static final int chipStandaloneStyle = 2130968707;
        @AttrRes
        public static final int chipStartPadding = 2130968708;
        @AttrRes
        public static final int chipStrokeColor = 2130968709;
        @AttrRes
        public static final int chipStrokeWidth = 2130968710;
        @AttrRes
        public static final int chipStyle = 2130968711;
        @AttrRes
        public static final int closeIcon = 2130968712;
        @AttrRes
        public static final int closeIconEnabled = 2130968713;
        @AttrRes
        public static final int closeIconEndPadding = 2130968714;
        @AttrRes
        public static final int closeIconSize = 2130968715;
        @AttrRes
        public static final int closeIconStartPadding = 2130968716;
        @AttrRes
        public static final int closeIconTint = 2130968717;
        @AttrRes
        public static final int closeIconVisible = 2130968718;
        @AttrRes
        public static final int closeItemLayout = 2130968719;
        @AttrRes
        public static final int codeBackground = 2130968720;
        @AttrRes
        public static final int codeLength = 2130968721;
        @AttrRes
        public static final int codeTextSize = 2130968722;
        @AttrRes
        public static final int collapseContentDescription = 2130968723;
        @AttrRes
        public static final int collapseIcon = 2130968724;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968725;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968726;
        /**
         * This field is named color, the same simple name as the nested class R2.color. Inside
         * this class a bare color means this int field, because Java prefers a variable over a
         * type when a simple name could be either, so code placed here would have to write
         * R2.color to reach the color ids. Its value is 2130968727, which is 0x7f040097.
         */
        @AttrRes
        public static final int color = 2130968727;
        @AttrRes
        public static final int colorAccent = 2130968728;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968729;
        @AttrRes
        public static final int colorButtonNormal = 2130968730;
        @AttrRes
        public static final int colorControlActivated = 2130968731;
        @AttrRes
        public static final int colorControlHighlight = 2130968732;
        @AttrRes
        public static final int colorControlNormal = 2130968733;
        @AttrRes
        public static final int colorError = 2130968734;
        @AttrRes
        public static final int colorPrimary = 2130968735;
        @AttrRes
        public static final int colorPrimaryDark = 2130968736;
        @AttrRes
        public static final int colorSecondary = 2130968737;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968738;
        @AttrRes
        public static final int commitIcon = 2130968739;
        @AttrRes
        public static final int compoundButtonTint = 2130968740;
        @AttrRes
        public static final int compoundButtonTintMode = 2130968741;
        @AttrRes
        public static final int constraintSet = 2130968742;
        @AttrRes
        public static final int constraint_referenced_ids = 2130968743;
        @AttrRes
        public static final int content = 2130968744;
        @AttrRes
        public static final int contentDescription = 2130968745;
        @AttrRes
        public static final int contentInsetEnd = 2130968746;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968747;
        @AttrRes
        public static final int contentInsetLeft = 2130968748;
        @AttrRes
        public static final int contentInsetRight = 2130968749;
        @AttrRes
        public static final int contentInsetStart = 2130968750;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968751;
        @AttrRes
        public static final int contentPadding = 2130968752;
        @AttrRes
        public static final int contentPaddingBottom = 2130968753;
        @AttrRes
        public static final int contentPaddingLeft = 2130968754;
        @AttrRes
        public static final int contentPaddingRight = 2130968755;
        @AttrRes
        public static final int contentPaddingTop = 2130968756;
        @AttrRes
        public static final int contentScrim = 2130968757;
        @AttrRes
        public static final int controlBackground = 2130968758;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968759;
        @AttrRes
        public static final int cornerRadius = 2130968760;
        @AttrRes
        public static final int counterEnabled = 2130968761;
        @AttrRes
        public static final int counterMaxLength = 2130968762;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968763;
        @AttrRes
        public static final int counterTextAppearance = 2130968764;
        @AttrRes
        public static final int cropEnabled = 2130968765;
        @AttrRes
        public static final int cropMode = 2130968766;
        @AttrRes
        public static final int customNavigationLayout = 2130968767;
        @AttrRes
        public static final int defaultQueryHint = 2130968768;
        @AttrRes
        public static final int dhDrawable1 = 2130968769;
        @AttrRes
        public static final int dhDrawable2 = 2130968770;
        @AttrRes
        public static final int dhDrawable3 = 2130968771;
        @AttrRes
        public static final int dialogCornerRadius = 2130968772;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968773;
        @AttrRes
        public static final int dialogTheme = 2130968774;
        @AttrRes
        public static final int displayOptions = 2130968775;
        @AttrRes
        public static final int divider = 2130968776;
        @AttrRes
        public static final int dividerHorizontal = 2130968777;
        @AttrRes
        public static final int dividerPadding = 2130968778;
        @AttrRes
        public static final int dividerVertical = 2130968779;
        /**
         * Each drawable tint attribute is followed by its TintMode twin, for example
         * drawableBottomTint 2130968780 and drawableBottomTintMode 2130968781, because each plain
         * name is a prefix of its twin.
         */
        @AttrRes
        public static final int drawableBottomTint = 2130968780;
        @AttrRes
        public static final int drawableBottomTintMode = 2130968781;
        @AttrRes
        public static final int drawableLeftTint = 2130968782;
        @AttrRes
        public static final int drawableLeftTintMode = 2130968783;
        @AttrRes
        public static final int drawableRightTint = 2130968784;
        @AttrRes
        public static final int drawableRightTintMode = 2130968785;
        @AttrRes
        public static final int drawableSize = 2130968786;
        @AttrRes
        public static final int drawableTint = 2130968787;
        @AttrRes
        public static final int drawableTintMode = 2130968788;
        @AttrRes
        public static final int drawableTopTint = 2130968789;
        @AttrRes
        public static final int drawableTopTintMode = 2130968790;
        @AttrRes
        public static final int drawerArrowStyle = 2130968791;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968792;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968793;
        @AttrRes
        public static final int editTextBackground = 2130968794;
        @AttrRes
        public static final int editTextColor = 2130968795;
        @AttrRes
        public static final int editTextStyle = 2130968796;
        @AttrRes
        public static final int elevation = 2130968797;
        @AttrRes
        public static final int emptyVisibility = 2130968798;
        @AttrRes
        public static final int enforceMaterialTheme = 2130968799;
        @AttrRes
        public static final int enforceTextAppearance = 2130968800;
        @AttrRes
        public static final int errorEnabled = 2130968801;
        @AttrRes
        public static final int errorTextAppearance = 2130968802;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968803;
        @AttrRes
        public static final int expanded = 2130968804;
        @AttrRes
        public static final int expandedTitleGravity = 2130968805;
        @AttrRes
        public static final int expandedTitleMargin = 2130968806;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968807;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968808;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968809;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968810;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968811;
        @AttrRes
        public static final int fabAlignmentMode = 2130968812;
        @AttrRes
        public static final int fabCradleMargin = 2130968813;
        @AttrRes
        public static final int fabCradleRoundedCornerRadius = 2130968814;
        @AttrRes
        public static final int fabCradleVerticalOffset = 2130968815;
        @AttrRes
        public static final int fabCustomSize = 2130968816;
        @AttrRes
        public static final int fabSize = 2130968817;
        @AttrRes
        public static final int fastScrollEnabled = 2130968818;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968819;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968820;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968821;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968822;
        @AttrRes
        public static final int fghBackColor = 2130968823;
        @AttrRes
        public static final int fghBallSpeed = 2130968824;
        @AttrRes
        public static final int fghBlockHorizontalNum = 2130968825;
        @AttrRes
        public static final int fghLeftColor = 2130968826;
        @AttrRes
        public static final int fghMaskTextBottom = 2130968827;
        @AttrRes
        public static final int fghMaskTextSizeBottom = 2130968828;
        @AttrRes
        public static final int fghMaskTextSizeTop = 2130968829;
        @AttrRes
        public static final int fghMaskTextTop = 2130968830;
        @AttrRes
        public static final int fghMaskTextTopPull = 2130968831;
        @AttrRes
        public static final int fghMaskTextTopRelease = 2130968832;
        @AttrRes
        public static final int fghMiddleColor = 2130968833;
        @AttrRes
        public static final int fghRightColor = 2130968834;
        @AttrRes
        public static final int fghTextGameOver = 2130968835;
        @AttrRes
        public static final int fghTextLoading = 2130968836;
        @AttrRes
        public static final int fghTextLoadingFailed = 2130968837;
        @AttrRes
        public static final int fghTextLoadingFinished = 2130968838;
        @AttrRes
        public static final int firstBaselineToTopHeight = 2130968839;
        @AttrRes
        public static final int floatingActionButtonStyle = 2130968840;
        /**
         * font (2130968841) precedes fontFamily (2130968842) and the fontProvider names by the
         * prefix rule. fontStyle, fontVariationSettings and fontWeight follow in ASCII order of
         * their tails.
         */
        @AttrRes
        public static final int font = 2130968841;
        @AttrRes
        public static final int fontFamily = 2130968842;
        @AttrRes
        public static final int fontProviderAuthority = 2130968843;
        @AttrRes
        public static final int fontProviderCerts = 2130968844;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968845;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968846;
        @AttrRes
        public static final int fontProviderPackage = 2130968847;
        @AttrRes
        public static final int fontProviderQuery = 2130968848;
        @AttrRes
        public static final int fontStyle = 2130968849;
        @AttrRes
        public static final int fontVariationSettings = 2130968850;
        @AttrRes
        public static final int fontWeight = 2130968851;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968852;
        /**
         * foregroundTint is 2130968853, which is 0x7f040115, the last decimal attribute.
         * 2130968853 - 2130968577 = 276, and counting TradePrecision gives 277 values for the
         * run's 277 fields.
         */
        @AttrRes
        public static final int foregroundTint = 2130968853;


        /**
         * srlReboundDuration is 0x7f040240, or 2130969152, and begins the hex attribute run, which
         * steps by one through wshShadowRadius.
         */
        @AttrRes
        public static final int srlReboundDuration = 0x7f040240;

        @AttrRes
        public static final int srlRefreshRage = 0x7f040241;

        @AttrRes
        public static final int srlTextSizeTime = 0x7f040242;

        @AttrRes
        public static final int srlTextSizeTitle = 0x7f040243;

        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f040244;

        @AttrRes
        public static final int stackFromEnd = 0x7f040245;

        @AttrRes
        public static final int state_above_anchor = 0x7f040246;

        @AttrRes
        public static final int state_collapsed = 0x7f040247;

        @AttrRes
        public static final int state_collapsible = 0x7f040248;

        @AttrRes
        public static final int state_liftable = 0x7f040249;

        @AttrRes
        public static final int state_lifted = 0x7f04024a;

        @AttrRes
        public static final int statusBarBackground = 0x7f04024b;

        @AttrRes
        public static final int statusBarScrim = 0x7f04024c;

        @AttrRes
        public static final int strokeColor = 0x7f04024d;

        @AttrRes
        public static final int strokeWidth = 0x7f04024e;

        @AttrRes
        public static final int subMenuArrow = 0x7f04024f;

        @AttrRes
        public static final int submitBackground = 0x7f040250;

        @AttrRes
        public static final int subtitle = 0x7f040251;

        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040252;

        @AttrRes
        public static final int subtitleTextColor = 0x7f040253;

        @AttrRes
        public static final int subtitleTextStyle = 0x7f040254;

        @AttrRes
        public static final int suggestionRowLayout = 0x7f040255;

        @AttrRes
        public static final int switchMinWidth = 0x7f040256;

        @AttrRes
        public static final int switchPadding = 0x7f040257;

        @AttrRes
        public static final int switchStyle = 0x7f040258;

        @AttrRes
        public static final int switchTextAppearance = 0x7f040259;

        /**
         * The tab fields span tabBackground at 0x7f04025a to tabUnboundedRipple at 0x7f040273, 26
         * values. tabPadding precedes tabPaddingBottom, tabPaddingEnd, tabPaddingStart and
         * tabPaddingTop by the prefix rule.
         */
        @AttrRes
        public static final int tabBackground = 0x7f04025a;

        @AttrRes
        public static final int tabContentStart = 0x7f04025b;

        @AttrRes
        public static final int tabGravity = 0x7f04025c;

        @AttrRes
        public static final int tabIconTint = 0x7f04025d;

        @AttrRes
        public static final int tabIconTintMode = 0x7f04025e;

        @AttrRes
        public static final int tabIndicator = 0x7f04025f;

        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f040260;

        @AttrRes
        public static final int tabIndicatorColor = 0x7f040261;

        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f040262;

        @AttrRes
        public static final int tabIndicatorGravity = 0x7f040263;

        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040264;

        @AttrRes
        public static final int tabInlineLabel = 0x7f040265;

        @AttrRes
        public static final int tabMaxWidth = 0x7f040266;

        @AttrRes
        public static final int tabMinWidth = 0x7f040267;

        @AttrRes
        public static final int tabMode = 0x7f040268;

        @AttrRes
        public static final int tabPadding = 0x7f040269;

        @AttrRes
        public static final int tabPaddingBottom = 0x7f04026a;

        @AttrRes
        public static final int tabPaddingEnd = 0x7f04026b;

        @AttrRes
        public static final int tabPaddingStart = 0x7f04026c;

        @AttrRes
        public static final int tabPaddingTop = 0x7f04026d;

        @AttrRes
        public static final int tabRippleColor = 0x7f04026e;

        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04026f;

        @AttrRes
        public static final int tabStyle = 0x7f040270;

        @AttrRes
        public static final int tabTextAppearance = 0x7f040271;

        @AttrRes
        public static final int tabTextColor = 0x7f040272;

        @AttrRes
        public static final int tabUnboundedRipple = 0x7f040273;

        @AttrRes
        public static final int textAllCaps = 0x7f040274;

        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040275;

        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040276;

        @AttrRes
        public static final int textAppearanceButton = 0x7f040277;

        @AttrRes
        public static final int textAppearanceCaption = 0x7f040278;

        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f040279;

        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f04027a;

        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f04027b;

        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f04027c;

        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f04027d;

        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f04027e;

        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04027f;

        @AttrRes
        public static final int textAppearanceListItem = 0x7f040280;

        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040281;

        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040282;

        @AttrRes
        public static final int textAppearanceOverline = 0x7f040283;

        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040284;

        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040285;

        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040286;

        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040287;

        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f040288;

        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f040289;

        @AttrRes
        public static final int textColor = 0x7f04028a;

        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f04028b;

        @AttrRes
        public static final int textColorError = 0x7f04028c;

        @AttrRes
        public static final int textColorSearchUrl = 0x7f04028d;

        @AttrRes
        public static final int textEndPadding = 0x7f04028e;

        @AttrRes
        public static final int textInputStyle = 0x7f04028f;

        @AttrRes
        public static final int textSize = 0x7f040290;

        @AttrRes
        public static final int textStartPadding = 0x7f040291;

        /**
         * thPrimaryColor (0x7f040292) precedes theme (0x7f040293) because upper-case 'P' (0x50)
         * ranks below 'e'. themeColorSecondary follows theme by the prefix rule.
         */
        @AttrRes
        public static final int thPrimaryColor = 0x7f040292;

        @AttrRes
        public static final int theme = 0x7f040293;

        @AttrRes
        public static final int themeColorSecondary = 0x7f040294;

        @AttrRes
        public static final int thickness = 0x7f040295;

        @AttrRes
        public static final int thumbTextPadding = 0x7f040296;

        @AttrRes
        public static final int thumbTint = 0x7f040297;

        @AttrRes
        public static final int thumbTintMode = 0x7f040298;

        @AttrRes
        public static final int tickMark = 0x7f040299;

        @AttrRes
        public static final int tickMarkTint = 0x7f04029a;

        @AttrRes
        public static final int tickMarkTintMode = 0x7f04029b;

        @AttrRes
        public static final int tint = 0x7f04029c;

        @AttrRes
        public static final int tintMode = 0x7f04029d;

        @AttrRes
        public static final int title = 0x7f04029e;

        @AttrRes
        public static final int titleEnabled = 0x7f04029f;

        @AttrRes
        public static final int titleMargin = 0x7f0402a0;

        @AttrRes
        public static final int titleMarginBottom = 0x7f0402a1;

        @AttrRes
        public static final int titleMarginEnd = 0x7f0402a2;

        @AttrRes
        public static final int titleMarginStart = 0x7f0402a3;

        @AttrRes
        public static final int titleMarginTop = 0x7f0402a4;

        @AttrRes
        public static final int titleMargins = 0x7f0402a5;

        @AttrRes
        public static final int titleTextAppearance = 0x7f0402a6;

        @AttrRes
        public static final int titleTextColor = 0x7f0402a7;

        @AttrRes
        public static final int titleTextStyle = 0x7f0402a8;

        /**
         * The tk names that continue with an upper-case letter, tkAccentColor through
         * tkTextTimeMarginTop, take 0x7f0402a9 to 0x7f0402db. They come before every tk_ name
         * because upper-case letters rank below '_'.
         */
        @AttrRes
        public static final int tkAccentColor = 0x7f0402a9;

        @AttrRes
        public static final int tkClassicsSpinnerStyle = 0x7f0402aa;

        @AttrRes
        public static final int tkCorner = 0x7f0402ab;

        @AttrRes
        public static final int tkDisableContentWhenLoading = 0x7f0402ac;

        @AttrRes
        public static final int tkDisableContentWhenRefresh = 0x7f0402ad;

        @AttrRes
        public static final int tkDragRate = 0x7f0402ae;

        @AttrRes
        public static final int tkDrawableArrow = 0x7f0402af;

        @AttrRes
        public static final int tkDrawableArrowSize = 0x7f0402b0;

        @AttrRes
        public static final int tkDrawableMarginRight = 0x7f0402b1;

        @AttrRes
        public static final int tkDrawableProgress = 0x7f0402b2;

        @AttrRes
        public static final int tkDrawableProgressSize = 0x7f0402b3;

        @AttrRes
        public static final int tkDrawableSize = 0x7f0402b4;

        @AttrRes
        public static final int tkEnableAutoLoadMore = 0x7f0402b5;

        @AttrRes
        public static final int tkEnableClipFooterWhenFixedBehind = 0x7f0402b6;

        @AttrRes
        public static final int tkEnableClipHeaderWhenFixedBehind = 0x7f0402b7;

        @AttrRes
        public static final int tkEnableFooterFollowWhenLoadFinished = 0x7f0402b8;

        @AttrRes
        public static final int tkEnableFooterTranslationContent = 0x7f0402b9;

        @AttrRes
        public static final int tkEnableHeaderTranslationContent = 0x7f0402ba;

        @AttrRes
        public static final int tkEnableHorizontalDrag = 0x7f0402bb;

        @AttrRes
        public static final int tkEnableLastTime = 0x7f0402bc;

        @AttrRes
        public static final int tkEnableLoadMore = 0x7f0402bd;

        @AttrRes
        public static final int tkEnableLoadMoreWhenContentNotFull = 0x7f0402be;

        @AttrRes
        public static final int tkEnableNestedScrolling = 0x7f0402bf;

        @AttrRes
        public static final int tkEnableOverScrollBounce = 0x7f0402c0;

        @AttrRes
        public static final int tkEnableOverScrollDrag = 0x7f0402c1;

        @AttrRes
        public static final int tkEnablePreviewInEditMode = 0x7f0402c2;

        @AttrRes
        public static final int tkEnablePureScrollMode = 0x7f0402c3;

        @AttrRes
        public static final int tkEnableRefresh = 0x7f0402c4;

        @AttrRes
        public static final int tkEnableScrollContentWhenLoaded = 0x7f0402c5;

        @AttrRes
        public static final int tkEnableScrollContentWhenRefreshed = 0x7f0402c6;

        @AttrRes
        public static final int tkFinishDuration = 0x7f0402c7;

        @AttrRes
        public static final int tkFixedFooterViewId = 0x7f0402c8;

        @AttrRes
        public static final int tkFixedHeaderViewId = 0x7f0402c9;

        @AttrRes
        public static final int tkFooterHeight = 0x7f0402ca;

        @AttrRes
        public static final int tkFooterInsetStart = 0x7f0402cb;

        @AttrRes
        public static final int tkFooterMaxDragRate = 0x7f0402cc;

        @AttrRes
        public static final int tkFooterTranslationViewId = 0x7f0402cd;

        @AttrRes
        public static final int tkFooterTriggerRate = 0x7f0402ce;

        @AttrRes
        public static final int tkHeaderHeight = 0x7f0402cf;

        @AttrRes
        public static final int tkHeaderInsetStart = 0x7f0402d0;

        @AttrRes
        public static final int tkHeaderMaxDragRate = 0x7f0402d1;

        @AttrRes
        public static final int tkHeaderTranslationViewId = 0x7f0402d2;

        @AttrRes
        public static final int tkHeaderTriggerRate = 0x7f0402d3;

        @AttrRes
        public static final int tkPressBgc = 0x7f0402d4;

        @AttrRes
        public static final int tkPressTxtColor = 0x7f0402d5;

        @AttrRes
        public static final int tkPrimaryColor = 0x7f0402d6;

        @AttrRes
        public static final int tkReboundDuration = 0x7f0402d7;

        @AttrRes
        public static final int tkStroke = 0x7f0402d8;

        @AttrRes
        public static final int tkTextSizeTime = 0x7f0402d9;

        @AttrRes
        public static final int tkTextSizeTitle = 0x7f0402da;

        @AttrRes
        public static final int tkTextTimeMarginTop = 0x7f0402db;

        /**
         * tk_autoTextSupport at 0x7f0402dc starts the tk_ names, directly after
         * tkTextTimeMarginTop at 0x7f0402db. The tk_ names end at tk_uncheckcircle_width,
         * 0x7f04030a, and toolbarId follows because '_' ranks below 'o'.
         */
        @AttrRes
        public static final int tk_autoTextSupport = 0x7f0402dc;

        @AttrRes
        public static final int tk_background = 0x7f0402dd;

        @AttrRes
        public static final int tk_border_width = 0x7f0402de;

        @AttrRes
        public static final int tk_button_color = 0x7f0402df;

        @AttrRes
        public static final int tk_checked = 0x7f0402e0;

        @AttrRes
        public static final int tk_checked_color = 0x7f0402e1;

        @AttrRes
        public static final int tk_checkline_color = 0x7f0402e2;

        @AttrRes
        public static final int tk_checkline_width = 0x7f0402e3;

        @AttrRes
        public static final int tk_codes = 0x7f0402e4;

        @AttrRes
        public static final int tk_effect_duration = 0x7f0402e5;

        @AttrRes
        public static final int tk_enable_effect = 0x7f0402e6;

        @AttrRes
        public static final int tk_gravity = 0x7f0402e7;

        @AttrRes
        public static final int tk_keyBgColor = 0x7f0402e8;

        @AttrRes
        public static final int tk_keyCellHeight = 0x7f0402e9;

        @AttrRes
        public static final int tk_keyCellWidth = 0x7f0402ea;

        @AttrRes
        public static final int tk_keyIcon = 0x7f0402eb;

        @AttrRes
        public static final int tk_keyIconSelected = 0x7f0402ec;

        @AttrRes
        public static final int tk_keyLabel = 0x7f0402ed;

        @AttrRes
        public static final int tk_keyPressedBgColor = 0x7f0402ee;

        @AttrRes
        public static final int tk_keyTextBold = 0x7f0402ef;

        @AttrRes
        public static final int tk_keyTextColor = 0x7f0402f0;

        @AttrRes
        public static final int tk_keyTextSize = 0x7f0402f1;

        @AttrRes
        public static final int tk_keyboardBgColor = 0x7f0402f2;

        @AttrRes
        public static final int tk_keyboardHeight = 0x7f0402f3;

        @AttrRes
        public static final int tk_keyrandomEnable = 0x7f0402f4;

        @AttrRes
        public static final int tk_keyroundEnable = 0x7f0402f5;

        @AttrRes
        public static final int tk_padding = 0x7f0402f6;

        @AttrRes
        public static final int tk_paddingBottom = 0x7f0402f7;

        @AttrRes
        public static final int tk_paddingLeft = 0x7f0402f8;

        @AttrRes
        public static final int tk_paddingRight = 0x7f0402f9;

        @AttrRes
        public static final int tk_paddingTop = 0x7f0402fa;

        @AttrRes
        public static final int tk_shadow_color = 0x7f0402fb;

        @AttrRes
        public static final int tk_shadow_effect = 0x7f0402fc;

        @AttrRes
        public static final int tk_shadow_offset = 0x7f0402fd;

        @AttrRes
        public static final int tk_shadow_radius = 0x7f0402fe;

        @AttrRes
        public static final int tk_show_indicator = 0x7f0402ff;

        @AttrRes
        public static final int tk_skinSupport = 0x7f040300;

        @AttrRes
        public static final int tk_stateClickEnable = 0x7f040301;

        @AttrRes
        public static final int tk_statePressed = 0x7f040302;

        @AttrRes
        public static final int tk_text = 0x7f040303;

        @AttrRes
        public static final int tk_textColor = 0x7f040304;

        @AttrRes
        public static final int tk_textSize = 0x7f040305;

        @AttrRes
        public static final int tk_textStyle = 0x7f040306;

        @AttrRes
        public static final int tk_uncheck_color = 0x7f040307;

        @AttrRes
        public static final int tk_uncheckcircle_color = 0x7f040308;

        @AttrRes
        public static final int tk_uncheckcircle_radius = 0x7f040309;

        @AttrRes
        public static final int tk_uncheckcircle_width = 0x7f04030a;

        /**
         * toolbarId is 0x7f04030b, or 2130969355. toolbarNavigationButtonStyle and toolbarStyle
         * follow in ASCII order, 'N' ranking below 'S'.
         */
        @AttrRes
        public static final int toolbarId = 0x7f04030b;

        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f04030c;

        @AttrRes
        public static final int toolbarStyle = 0x7f04030d;

        @AttrRes
        public static final int tooltipForegroundColor = 0x7f04030e;

        @AttrRes
        public static final int tooltipFrameBackground = 0x7f04030f;

        @AttrRes
        public static final int tooltipText = 0x7f040310;

        @AttrRes
        public static final int touchPadding = 0x7f040311;

        @AttrRes
        public static final int track = 0x7f040312;

        @AttrRes
        public static final int trackTint = 0x7f040313;

        @AttrRes
        public static final int trackTintMode = 0x7f040314;

        @AttrRes
        public static final int tradeMinTextSize = 0x7f040315;

        @AttrRes
        public static final int ttcIndex = 0x7f040316;

        @AttrRes
        public static final int unitHight = 0x7f040317;

        @AttrRes
        public static final int useCompatPadding = 0x7f040318;

        @AttrRes
        public static final int viewInflaterClass = 0x7f040319;

        @AttrRes
        public static final int voiceIcon = 0x7f04031a;

        /**
         * The wheel_ attributes span wheel_atmospheric at 0x7f04031b to wheel_visible_item_count
         * at 0x7f04032d, 19 values. windowActionBar follows at 0x7f04032e because 'h' ranks below
         * 'i'.
         */
        @AttrRes
        public static final int wheel_atmospheric = 0x7f04031b;

        @AttrRes
        public static final int wheel_curtain = 0x7f04031c;

        @AttrRes
        public static final int wheel_curtain_color = 0x7f04031d;

        @AttrRes
        public static final int wheel_curved = 0x7f04031e;

        @AttrRes
        public static final int wheel_cyclic = 0x7f04031f;

        @AttrRes
        public static final int wheel_data = 0x7f040320;

        @AttrRes
        public static final int wheel_indicator = 0x7f040321;

        @AttrRes
        public static final int wheel_indicator_color = 0x7f040322;

        @AttrRes
        public static final int wheel_indicator_size = 0x7f040323;

        @AttrRes
        public static final int wheel_item_align = 0x7f040324;

        @AttrRes
        public static final int wheel_item_space = 0x7f040325;

        @AttrRes
        public static final int wheel_item_text_color = 0x7f040326;

        @AttrRes
        public static final int wheel_item_text_size = 0x7f040327;

        @AttrRes
        public static final int wheel_maximum_width_text = 0x7f040328;

        @AttrRes
        public static final int wheel_maximum_width_text_position = 0x7f040329;

        @AttrRes
        public static final int wheel_same_width = 0x7f04032a;

        @AttrRes
        public static final int wheel_selected_item_position = 0x7f04032b;

        @AttrRes
        public static final int wheel_selected_item_text_color = 0x7f04032c;

        @AttrRes
        public static final int wheel_visible_item_count = 0x7f04032d;

        @AttrRes
        public static final int windowActionBar = 0x7f04032e;

        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04032f;

        @AttrRes
        public static final int windowActionModeOverlay = 0x7f040330;

        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f040331;

        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f040332;

        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f040333;

        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040334;

        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040335;

        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040336;

        @AttrRes
        public static final int windowNoTitle = 0x7f040337;

        @AttrRes
        public static final int wshAccentColor = 0x7f040338;

        @AttrRes
        public static final int wshPrimaryColor = 0x7f040339;

        @AttrRes
        public static final int wshShadowColor = 0x7f04033a;

        /**
         * wshShadowRadius, 0x7f04033b or 2130969403, ends the attr class. 0x33b - 0x240 = 251, and
         * counting srlReboundDuration gives the hex run's 252 fields.
         */
        @AttrRes
        public static final int wshShadowRadius = 0x7f04033b;
    }


    public static final class array {

        /**
         * WheelArrayDefault is 0x7f030001, or 2130903041. The two Wheel names come first because
         * upper-case 'W' ranks below lower-case letters.
         */
        @ArrayRes
        public static final int WheelArrayDefault = 0x7f030001;

        @ArrayRes
        public static final int WheelArrayWeek = 0x7f030002;

        /**
         * The twelve entrust_type_ fields span 0x7f030003 to 0x7f03000e. All six bs names sort
         * before all six name names, because 'b' ranks below 'n', so each entrust_type_bs_ field
         * sits exactly 6 below its entrust_type_name_ field with the same tail:
         * entrust_type_bs_kc_buy is 0x7f030003 and entrust_type_name_kc_buy is 0x7f030009.
         */
        @ArrayRes
        public static final int entrust_type_bs_kc_buy = 0x7f030003;

        @ArrayRes
        public static final int entrust_type_bs_kc_sell = 0x7f030004;

        @ArrayRes
        public static final int entrust_type_bs_sh_buy = 0x7f030005;

        @ArrayRes
        public static final int entrust_type_bs_sh_sell = 0x7f030006;

        @ArrayRes
        public static final int entrust_type_bs_sz_buy = 0x7f030007;

        @ArrayRes
        public static final int entrust_type_bs_sz_sell = 0x7f030008;

        @ArrayRes
        public static final int entrust_type_name_kc_buy = 0x7f030009;

        @ArrayRes
        public static final int entrust_type_name_kc_sell = 0x7f03000a;

        @ArrayRes
        public static final int entrust_type_name_sh_buy = 0x7f03000b;

        @ArrayRes
        public static final int entrust_type_name_sh_sell = 0x7f03000c;

        @ArrayRes
        public static final int entrust_type_name_sz_buy = 0x7f03000d;

        @ArrayRes
        public static final int entrust_type_name_sz_sell = 0x7f03000e;

        /**
         * login_password_type (0x7f03000f) and repayment_settings (0x7f030010) sit between the
         * entrust_type_ and smssdk_ names, in ASCII order 'e' < 'l' < 'r' < 's'.
         */
        @ArrayRes
        public static final int login_password_type = 0x7f03000f;

        @ArrayRes
        public static final int repayment_settings = 0x7f030010;

        /**
         * The 26 smssdk_country_group_ fields, a to z, take 0x7f030011 to 0x7f03002a one apart. A
         * letter's position in the alphabet, counting a as 0, equals value - 0x7f030011 here; for
         * example, group_c is 0x7f030013. That holds only while the run keeps this layout.
         */
        @ArrayRes
        public static final int smssdk_country_group_a = 0x7f030011;

        @ArrayRes
        public static final int smssdk_country_group_b = 0x7f030012;

        @ArrayRes
        public static final int smssdk_country_group_c = 0x7f030013;

        @ArrayRes
        public static final int smssdk_country_group_d = 0x7f030014;

        @ArrayRes
        public static final int smssdk_country_group_e = 0x7f030015;

        @ArrayRes
        public static final int smssdk_country_group_f = 0x7f030016;

        @ArrayRes
        public static final int smssdk_country_group_g = 0x7f030017;

        @ArrayRes
        public static final int smssdk_country_group_h = 0x7f030018;

        @ArrayRes
        public static final int smssdk_country_group_i = 0x7f030019;

        @ArrayRes
        public static final int smssdk_country_group_j = 0x7f03001a;

        @ArrayRes
        public static final int smssdk_country_group_k = 0x7f03001b;

        @ArrayRes
        public static final int smssdk_country_group_l = 0x7f03001c;

        @ArrayRes
        public static final int smssdk_country_group_m = 0x7f03001d;

        @ArrayRes
        public static final int smssdk_country_group_n = 0x7f03001e;

        @ArrayRes
        public static final int smssdk_country_group_o = 0x7f03001f;

        @ArrayRes
        public static final int smssdk_country_group_p = 0x7f030020;

        @ArrayRes
        public static final int smssdk_country_group_q = 0x7f030021;

        @ArrayRes
        public static final int smssdk_country_group_r = 0x7f030022;

        @ArrayRes
        public static final int smssdk_country_group_s = 0x7f030023;

        @ArrayRes
        public static final int smssdk_country_group_t = 0x7f030024;

        @ArrayRes
        public static final int smssdk_country_group_u = 0x7f030025;

        @ArrayRes
        public static final int smssdk_country_group_v = 0x7f030026;

        @ArrayRes
        public static final int smssdk_country_group_w = 0x7f030027;

        @ArrayRes
        public static final int smssdk_country_group_x = 0x7f030028;

        @ArrayRes
        public static final int smssdk_country_group_y = 0x7f030029;

        /**
         * smssdk_country_group_z, 0x7f03002a or 2130903082, ends the array class and the last
         * nested class; 0x2a is 42, matching the class's 42 fields.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 0x7f03002a;
    }
}
