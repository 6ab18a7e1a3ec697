package com.jalvirex.investdtzq;

import android.support.annotation.StringRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.ArrayRes;

/**
 * Holds string resource ids as constant fields, so each one can appear where Java demands a
 * constant expression, such as an annotation argument or a switch case label. Every value here
 * must match the id the app's resource table holds for the same name. If one drifts, a lookup with
 * Resources.getString shows another entry's text or throws Resources.NotFoundException. Because
 * the
class is final and has only static members, it only ever serves as a namespace, never as an
 * instance or a base class.
 */
public final class R2 {
    /**
     * Generated resource identifier
    /**
     * Generated resource class R2. This part holds identifier resource ids of the
     * nested {@code id} class; each entry is an {@code int} constant annotated with @IdRes.
     */
    /**
     * Resource identifier constants.
     */
    // Excerpt of a larger resource-constants class. This part declares view ID constants
    // from fragment_tk_hq_hs_head_view through hq_pull_to_refresh_scrollview_content_info.
    /**
     * Every field below is a static final int set from a literal, so javac copies the number into each
     *
    /**
     * Every field here is static final with a constant initializer, so each value is a compile-time
     * constant. That lets it appear in annotation arguments and switch case labels, and javac copies
     * the number into every
    /**
     * Holds drawable resource ids as public static final int constants. Java inlines such constants
     * into every
    /**
     * Holds drawable ids as static final int fields with constant initializers, so each one is a
     * constant expression. Callers can use them in annotation arguments and switch labels. The
     * compiler also copies the number into every
    /**
     * Compile-time resource ID constants for the app's colors and dimensions. Each field is a static
     * final int with a literal value, so javac copies the number into every
    /**
     * Holds only int constants. Each is a compile-time constant because it is static, final and set
     * from a literal. That lets it serve as a switch case label or an annotation value. It also means
     * code compiled against this
    /**
     * Every member is a static final int set from a literal, so each is a compile-time constant. Java
     * copies its value into any
    /**
     * Holds attribute ids as public static final int fields set from literals. These are compile-time
     * constants, so javac copies each value into every
    /**
     * Compile-time constant resource ids for this package, grouped by resource type. Every field is
     * static final, so the values can be used where Java requires a constant expression, such as
     * annotation arguments and switch case labels. The R fields of an Android library module are not
     * final and cannot be used there. Each value must equal the id of the same name in the built
     * resource table. Otherwise a lookup by that id silently resolves to a different resource or fails
     * at run time.
     */

    /**
     * The lowercase nested name mirrors the resource type, so callers write R2.string.name just as
     * they would with the platform's own resource class. Renaming this class breaks every such
     * reference at once.
     */
    public static final class string {

        @StringRes public static final int offering_subscribe_amount_3 = 0x7f1003bd;
        @StringRes public static final int offering_subscribe_edit_num = 0x7f1003be;
        @StringRes public static final int offering_subscribe_help = 0x7f1003bf;
        @StringRes public static final int offering_subscribe_issue_price = 0x7f1003c0;
        @StringRes public static final int offering_subscribe_max_price = 0x7f1003c1;
        @StringRes public static final int offering_subscribe_num_text = 0x7f1003c2;
        @StringRes public static final int offering_subscribe_select_all = 0x7f1003c3;
        @StringRes public static final int offering_subscribe_stock_code = 0x7f1003c4;
        @StringRes public static final int offering_subscribe_stock_unit = 0x7f1003c5;
        @StringRes public static final int offering_subscribe_submit = 0x7f1003c6;
        @StringRes public static final int offering_subscribe_success = 0x7f1003c7;
        @StringRes public static final int offering_subscribe_title = 0x7f1003c8;
        @StringRes public static final int one_key_account = 0x7f1003c9;
        @StringRes public static final int one_key_account_type = 0x7f1003ca;
        @StringRes public static final int one_key_bank_name = 0x7f1003cb;
        @StringRes public static final int one_key_can_transfer = 0x7f1003cc;
        @StringRes public static final int one_key_click = 0x7f1003cd;
        @StringRes public static final int one_key_click_transfer = 0x7f1003ce;
        @StringRes public static final int one_key_dialog_no_limit = 0x7f1003cf;
        @StringRes public static final int one_key_dialog_no_stock = 0x7f1003d0;
        @StringRes public static final int one_key_dialog_price = 0x7f1003d1;
        @StringRes public static final int one_key_dialog_title = 0x7f1003d2;
        @StringRes public static final int one_key_four = 0x7f1003d3;
        @StringRes public static final int one_key_fragment_title = 0x7f1003d4;
        @StringRes public static final int one_key_fu = 0x7f1003d5;
        @StringRes public static final int one_key_hint_select = 0x7f1003d6;
        @StringRes public static final int one_key_in_account = 0x7f1003d7;
        @StringRes public static final int one_key_money_other = 0x7f1003d8;
        @StringRes public static final int one_key_money_pwd = 0x7f1003d9;
        @StringRes public static final int one_key_no_text_in = 0x7f1003da;
        @StringRes public static final int one_key_no_text_no = 0x7f1003db;
        @StringRes public static final int one_key_no_text_out = 0x7f1003dc;
        @StringRes public static final int one_key_out_account = 0x7f1003dd;
        @StringRes public static final int one_key_reminder = 0x7f1003de;
        @StringRes public static final int one_key_select_money_type = 0x7f1003df;
        @StringRes public static final int one_key_text = 0x7f1003e0;
        @StringRes public static final int one_key_three = 0x7f1003e1;
        @StringRes public static final int one_key_title = 0x7f1003e2;
        @StringRes public static final int one_key_transfer_money = 0x7f1003e3;
        @StringRes public static final int one_key_unit = 0x7f1003e4;
        @StringRes public static final int one_key_you = 0x7f1003e5;
        @StringRes public static final int one_key_zhu = 0x7f1003e6;
        @StringRes public static final int one_key_zuo = 0x7f1003e7;
        @StringRes public static final int open_date = 0x7f1003e8;
        @StringRes public static final int out_fund_convert0 = 0x7f1003e9;
        @StringRes public static final int out_fund_convert1 = 0x7f1003ea;
        @StringRes public static final int out_fund_convert2 = 0x7f1003eb;
        @StringRes public static final int out_fund_convert3 = 0x7f1003ec;
        @StringRes public static final int out_fund_convert4 = 0x7f1003ed;
        @StringRes public static final int out_fund_convert5 = 0x7f1003ee;
        @StringRes public static final int out_fund_convert6 = 0x7f1003ef;
        @StringRes public static final int out_fund_convert7 = 0x7f1003f0;
        @StringRes public static final int out_fund_convert8 = 0x7f1003f1;
        @StringRes public static final int out_fund_pledge5 = 0x7f1003f2;
        @StringRes public static final int out_fund_pledge6 = 0x7f1003f3;
        @StringRes public static final int out_fund_transe1 = 0x7f1003f4;
        @StringRes public static final int out_fund_transe2 = 0x7f1003f5;
        @StringRes public static final int out_fund_transe3 = 0x7f1003f6;
        @StringRes public static final int out_fund_transe4 = 0x7f1003f7;
        @StringRes public static final int out_fund_transe5 = 0x7f1003f8;
        @StringRes public static final int out_fund_transe6 = 0x7f1003f9;
        @StringRes public static final int out_fund_transe7 = 0x7f1003fa;
        @StringRes public static final int out_share_set0 = 0x7f1003fb;
        @StringRes public static final int out_share_set1 = 0x7f1003fc;
        @StringRes public static final int out_share_set2 = 0x7f1003fd;
        @StringRes public static final int out_share_set3 = 0x7f1003fe;
        @StringRes public static final int out_share_set4 = 0x7f1003ff;
        @StringRes public static final int out_share_set5 = 0x7f100400;
        /**
         * The run of ids has no break where the low digits roll over: out_share_set5 holds
         * 0x7f100400, and this field follows at 0x7f100401. In the same way, 0x7f1003ff on
         * out_share_set4 steps straight to 0x7f100400. The order of ids follows the order of names
         * and ignores digit boundaries in the values.
         */
        @StringRes public static final int password_toggle_content_description = 0x7f100401;
        @StringRes public static final int path_password_eye = 0x7f100402;
        @StringRes public static final int path_password_eye_mask_strike_through = 0x7f100403;
        @StringRes public static final int path_password_eye_mask_visible = 0x7f100404;
        @StringRes public static final int path_password_strike_through = 0x7f100405;
        @StringRes public static final int photograph_album = 0x7f100406;
        @StringRes public static final int photograph_notice_bottom = 0x7f100407;
        @StringRes public static final int photograph_notice_top = 0x7f100408;
        @StringRes public static final int photograph_recognition = 0x7f100409;
        @StringRes public static final int photograph_reload = 0x7f10040a;
        @StringRes public static final int photograph_take = 0x7f10040b;
        @StringRes public static final int pickerview_cancel = 0x7f10040c;
        @StringRes public static final int pickerview_day = 0x7f10040d;
        @StringRes public static final int pickerview_hours = 0x7f10040e;
        @StringRes public static final int pickerview_minutes = 0x7f10040f;
        @StringRes public static final int pickerview_month = 0x7f100410;
        @StringRes public static final int pickerview_seconds = 0x7f100411;
        @StringRes public static final int pickerview_submit = 0x7f100412;
        @StringRes public static final int pickerview_year = 0x7f100413;
        @StringRes public static final int pl_trend_a_month = 0x7f100414;
        @StringRes public static final int pl_trend_a_week = 0x7f100415;
        @StringRes public static final int pl_trend_a_week_chart = 0x7f100416;
        @StringRes public static final int pl_trend_a_year = 0x7f100417;
        @StringRes public static final int pl_trend_index_trend = 0x7f100418;
        @StringRes public static final int pl_trend_today = 0x7f100419;
        @StringRes public static final int pl_trend_total = 0x7f10041a;
        @StringRes public static final int pl_trend_tree_month = 0x7f10041b;
        @StringRes public static final int please_input = 0x7f10041c;
        @StringRes public static final int please_input_fund_code = 0x7f10041d;
        @StringRes public static final int post_fare = 0x7f10041e;
        @StringRes public static final int post_interest = 0x7f10041f;
        @StringRes public static final int pre_page_tip = 0x7f100420;
        @StringRes public static final int preview = 0x7f100421;
        @StringRes public static final int public_issue_inquiry = 0x7f100422;
        @StringRes public static final int public_issue_inquiry_ensure = 0x7f100423;
        @StringRes public static final int public_issue_my_declare = 0x7f100424;
        @StringRes public static final int public_issue_tips = 0x7f100425;
        @StringRes public static final int public_issue_today_subscribe = 0x7f100426;
        @StringRes public static final int purchase_confirm_tips = 0x7f100427;
        @StringRes public static final int query = 0x7f100428;
        @StringRes public static final int query_record = 0x7f100429;
        @StringRes public static final int r_all_cash = 0x7f10042a;
        @StringRes public static final int r_choose_contract = 0x7f10042b;
        @StringRes public static final int r_choose_contract_loading = 0x7f10042c;
        @StringRes public static final int r_choose_contract_title = 0x7f10042d;
        @StringRes public static final int r_choose_no_contract = 0x7f10042e;
        /**
         * Names are ordered as plain text, not by the number at the end, and the ids follow that
         * order. As a result, r_collater10 (0x7f100431) sits between r_collater1 (0x7f100430) and
         * r_collater2 (0x7f100432). A loop that steps through r_collater0 to r_collater10 by
         * adding one to an id would therefore reach the wrong entries. Read each field by its name
         * instead.
         */
        @StringRes public static final int r_collater0 = 0x7f10042f;
        @StringRes public static final int r_collater1 = 0x7f100430;
        @StringRes public static final int r_collater10 = 0x7f100431;
        @StringRes public static final int r_collater2 = 0x7f100432;
        @StringRes public static final int r_collater3 = 0x7f100433;
        @StringRes public static final int r_collater4 = 0x7f100434;
        @StringRes public static final int r_collater5 = 0x7f100435;
        @StringRes public static final int r_collater6 = 0x7f100436;
        @StringRes public static final int r_collater7 = 0x7f100437;
        @StringRes public static final int r_collater8 = 0x7f100438;
        @StringRes public static final int r_collater9 = 0x7f100439;
        @StringRes public static final int r_collater_bt_hint = 0x7f10043a;
        @StringRes public static final int r_collater_ed_hint = 0x7f10043b;
        @StringRes public static final int r_collater_select_title = 0x7f10043c;
        @StringRes public static final int r_collater_title = 0x7f10043d;
        @StringRes public static final int r_collater_tv_hint = 0x7f10043e;
        @StringRes public static final int r_commit_apply = 0x7f10043f;
        @StringRes public static final int r_commit_delegation = 0x7f100440;
        @StringRes public static final int r_contract_extension_prompting = 0x7f100441;
        @StringRes public static final int r_contract_not_title = 0x7f100442;
        @StringRes public static final int r_contract_not_title_60 = 0x7f100443;
        @StringRes public static final int r_contract_prompting_describe = 0x7f100444;
        @StringRes public static final int r_contract_time_title = 0x7f100445;
        @StringRes public static final int r_contract_yes_title = 0x7f100446;
        @StringRes public static final int r_contract_yes_title_60 = 0x7f100447;
        @StringRes public static final int r_do_title = 0x7f100448;
        @StringRes public static final int r_entrust0 = 0x7f100449;
        @StringRes public static final int r_entrust1 = 0x7f10044a;
        @StringRes public static final int r_entrust2 = 0x7f10044b;
        @StringRes public static final int r_entrust3 = 0x7f10044c;
        @StringRes public static final int r_entrust4 = 0x7f10044d;
        @StringRes public static final int r_entrust_no = 0x7f10044e;
        @StringRes public static final int r_exchange_type = 0x7f10044f;
        @StringRes public static final int r_fin_compact_face = 0x7f100450;
        @StringRes public static final int r_fin_compact_interest = 0x7f100451;
        @StringRes public static final int r_head_code = 0x7f100452;
        @StringRes public static final int r_head_market = 0x7f100453;
        @StringRes public static final int r_head_name = 0x7f100454;
        @StringRes public static final int r_head_profit = 0x7f100455;
        @StringRes public static final int r_head_ratio = 0x7f100456;
        @StringRes public static final int r_head_ratio2 = 0x7f100457;
        @StringRes public static final int r_head_ticket = 0x7f100458;
        /**
         * The same text ordering applies to the r_hold_pager fields. r_hold_pager1 at 0x7f10045a
         * is followed by r_hold_pager10 at 0x7f10045b, while r_hold_pager2 only comes at
         * 0x7f100465. No field's numeric suffix can be turned into an id offset from
         * r_hold_pager0.
         */
        @StringRes public static final int r_hold_pager0 = 0x7f100459;
        @StringRes public static final int r_hold_pager1 = 0x7f10045a;
        @StringRes public static final int r_hold_pager10 = 0x7f10045b;
        @StringRes public static final int r_hold_pager11 = 0x7f10045c;
        @StringRes public static final int r_hold_pager12 = 0x7f10045d;
        @StringRes public static final int r_hold_pager13 = 0x7f10045e;
        @StringRes public static final int r_hold_pager14 = 0x7f10045f;
        @StringRes public static final int r_hold_pager15 = 0x7f100460;
        @StringRes public static final int r_hold_pager16 = 0x7f100461;
        @StringRes public static final int r_hold_pager17 = 0x7f100462;
        @StringRes public static final int r_hold_pager18 = 0x7f100463;
        @StringRes public static final int r_hold_pager19 = 0x7f100464;
        @StringRes public static final int r_hold_pager2 = 0x7f100465;
        @StringRes public static final int r_hold_pager20 = 0x7f100466;
        @StringRes public static final int r_hold_pager21 = 0x7f100467;
        @StringRes public static final int r_hold_pager23 = 0x7f100468;
        @StringRes public static final int r_hold_pager24 = 0x7f100469;
        @StringRes public static final int r_hold_pager25 = 0x7f10046a;
        @StringRes public static final int r_hold_pager26 = 0x7f10046b;
        @StringRes public static final int r_hold_pager27 = 0x7f10046c;
        @StringRes public static final int r_hold_pager28 = 0x7f10046d;
        @StringRes public static final int r_hold_pager29 = 0x7f10046e;
        @StringRes public static final int r_hold_pager3 = 0x7f10046f;
        @StringRes public static final int r_hold_pager30 = 0x7f100470;
        @StringRes public static final int r_hold_pager4 = 0x7f100471;
        @StringRes public static final int r_hold_pager5 = 0x7f100472;
        @StringRes public static final int r_hold_pager6 = 0x7f100473;
        @StringRes public static final int r_hold_pager7 = 0x7f100474;
        @StringRes public static final int r_hold_pager8 = 0x7f100475;
        @StringRes public static final int r_hold_pager9 = 0x7f100476;
        @StringRes public static final int r_hold_title = 0x7f100477;
        @StringRes public static final int r_layout_rb1 = 0x7f100478;
        @StringRes public static final int r_layout_rb2 = 0x7f100479;
        @StringRes public static final int r_layout_rb3 = 0x7f10047a;
        @StringRes public static final int r_layout_rb4 = 0x7f10047b;
        @StringRes public static final int r_limit_all = 0x7f10047c;
        @StringRes public static final int r_limit_other_quan = 0x7f10047d;
        @StringRes public static final int r_limit_other_zi = 0x7f10047e;
        @StringRes public static final int r_limit_quan = 0x7f10047f;
        @StringRes public static final int r_limit_title = 0x7f100480;
        @StringRes public static final int r_limit_use_quan = 0x7f100481;
        @StringRes public static final int r_limit_use_zi = 0x7f100482;
        @StringRes public static final int r_limit_zi = 0x7f100483;
        @StringRes public static final int r_new_stock_tip = 0x7f100484;
        @StringRes public static final int r_object_bar1 = 0x7f100485;
        @StringRes public static final int r_object_bar2 = 0x7f100486;
        @StringRes public static final int r_one_all_money = 0x7f100487;
        @StringRes public static final int r_one_can_money = 0x7f100488;
        @StringRes public static final int r_one_can_qu = 0x7f100489;
        @StringRes public static final int r_one_can_use = 0x7f10048a;
        @StringRes public static final int r_one_cash = 0x7f10048b;
        @StringRes public static final int r_one_market_value = 0x7f10048c;
        @StringRes public static final int r_one_money_per = 0x7f10048d;
        @StringRes public static final int r_one_other_money = 0x7f10048e;
        @StringRes public static final int r_one_out_collater = 0x7f10048f;
        @StringRes public static final int r_one_shell_out = 0x7f100490;
        @StringRes public static final int r_one_var = 0x7f100491;
        @StringRes public static final int r_order_buy = 0x7f100492;
        @StringRes public static final int r_order_contract = 0x7f100493;
        @StringRes public static final int r_order_d_buy = 0x7f100494;
        @StringRes public static final int r_order_d_sell = 0x7f100495;
        @StringRes public static final int r_order_four = 0x7f100496;
        @StringRes public static final int r_order_more = 0x7f100497;
        @StringRes public static final int r_order_one = 0x7f100498;
        @StringRes public static final int r_order_revocation = 0x7f100499;
        @StringRes public static final int r_order_sell = 0x7f10049a;
        @StringRes public static final int r_order_subscribut = 0x7f10049b;
        @StringRes public static final int r_order_three = 0x7f10049c;
        @StringRes public static final int r_order_two = 0x7f10049d;
        /**
         * In this group too, ids follow the text order of the names. r_property_list10,
         * r_property_list12 and r_property_list13 take 0x7f10049e to 0x7f1004a0, ahead of
         * r_property_list4 at 0x7f1004a1.
         */
        @StringRes public static final int r_property_list10 = 0x7f10049e;
        @StringRes public static final int r_property_list12 = 0x7f10049f;
        @StringRes public static final int r_property_list13 = 0x7f1004a0;
        @StringRes public static final int r_property_list4 = 0x7f1004a1;
        @StringRes public static final int r_property_list5 = 0x7f1004a2;
        @StringRes public static final int r_property_list6 = 0x7f1004a3;
        @StringRes public static final int r_property_list7 = 0x7f1004a4;
        @StringRes public static final int r_property_list8 = 0x7f1004a5;
        @StringRes public static final int r_property_list9 = 0x7f1004a6;
        @StringRes public static final int r_property_unit = 0x7f1004a7;
        @StringRes public static final int r_rap_success = 0x7f1004a8;
        @StringRes public static final int r_rap_success_new = 0x7f1004a9;
        @StringRes public static final int r_rb_one = 0x7f1004aa;
        @StringRes public static final int r_rb_three = 0x7f1004ab;
        @StringRes public static final int r_rb_two = 0x7f1004ac;
        @StringRes public static final int r_return_contract = 0x7f1004ad;
        @StringRes public static final int r_return_stock_all = 0x7f1004ae;
        @StringRes public static final int r_return_stock_max_number = 0x7f1004af;
        @StringRes public static final int r_return_stock_number = 0x7f1004b0;
        @StringRes public static final int r_revocation1 = 0x7f1004b1;
        @StringRes public static final int r_revocation2 = 0x7f1004b2;
        @StringRes public static final int r_revocation3 = 0x7f1004b3;
        @StringRes public static final int r_revocation4 = 0x7f1004b4;
        @StringRes public static final int r_revocation_error = 0x7f1004b5;
        @StringRes public static final int r_revocation_title = 0x7f1004b6;
        @StringRes public static final int r_select_assurance = 0x7f1004b7;
        @StringRes public static final int r_select_contract_not = 0x7f1004b8;
        @StringRes public static final int r_select_contract_yes = 0x7f1004b9;
        @StringRes public static final int r_select_credit = 0x7f1004ba;
        @StringRes public static final int r_select_delivery = 0x7f1004bb;
        @StringRes public static final int r_select_history_entrust = 0x7f1004bc;
        @StringRes public static final int r_select_history_money = 0x7f1004bd;
        @StringRes public static final int r_select_history_trade = 0x7f1004be;
        @StringRes public static final int r_select_hold = 0x7f1004bf;
        @StringRes public static final int r_select_money = 0x7f1004c0;
        @StringRes public static final int r_select_not = 0x7f1004c1;
        @StringRes public static final int r_select_object = 0x7f1004c2;
        @StringRes public static final int r_select_title = 0x7f1004c3;
        @StringRes public static final int r_select_today_entrust = 0x7f1004c4;
        @StringRes public static final int r_select_today_trade = 0x7f1004c5;
        /**
         * The number words in these names sort as text, so r_three_five (0x7f1004c6) comes before
         * r_three_one (0x7f1004c8). The ids give no hint of the order in which a screen shows
         * these strings.
         */
        @StringRes public static final int r_three_five = 0x7f1004c6;
        @StringRes public static final int r_three_four = 0x7f1004c7;
        @StringRes public static final int r_three_one = 0x7f1004c8;
        @StringRes public static final int r_three_seven = 0x7f1004c9;
        @StringRes public static final int r_three_six = 0x7f1004ca;
        @StringRes public static final int r_three_three = 0x7f1004cb;
        @StringRes public static final int r_three_two = 0x7f1004cc;
        @StringRes public static final int r_title = 0x7f1004cd;
        @StringRes public static final int r_title_bar_save = 0x7f1004ce;
        @StringRes public static final int r_title_three = 0x7f1004cf;
        @StringRes public static final int r_title_two = 0x7f1004d0;
        @StringRes public static final int r_today_trade_title = 0x7f1004d1;
        @StringRes public static final int r_trans_num = 0x7f1004d2;
        @StringRes public static final int r_transfer_title = 0x7f1004d3;
        @StringRes public static final int r_transferred_collateral_security_in = 0x7f1004d4;
        @StringRes public static final int r_transferred_collateral_security_out = 0x7f1004d5;
        @StringRes public static final int r_transferred_collateral_security_revocation = 0x7f1004d6;
        /**
         * Underscore and digit suffixes also sort after the shorter name. That places this field
         * one id after r_transferred_collateral_security_revocation, at 0x7f1004d7 against
         * 0x7f1004d6.
         */
        @StringRes public static final int r_transferred_collateral_security_revocation_1 = 0x7f1004d7;
        @StringRes public static final int r_two_all = 0x7f1004d8;
        @StringRes public static final int r_two_cash = 0x7f1004d9;
        @StringRes public static final int r_two_cash_per = 0x7f1004da;
        @StringRes public static final int r_two_cash_var = 0x7f1004db;
        @StringRes public static final int r_two_lb_money = 0x7f1004dc;
        @StringRes public static final int r_two_lb_stock = 0x7f1004dd;
        @StringRes public static final int r_two_market = 0x7f1004de;
        @StringRes public static final int r_two_money = 0x7f1004df;
        @StringRes public static final int r_two_money_per = 0x7f1004e0;
        @StringRes public static final int r_two_year_var = 0x7f1004e1;
        @StringRes public static final int r_water_title = 0x7f1004e2;
        @StringRes public static final int ready_money = 0x7f1004e3;
        @StringRes public static final int real_compact_fare = 0x7f1004e4;
        @StringRes public static final int regex = 0x7f1004e5;
        @StringRes public static final int repaid_balance = 0x7f1004e6;
        @StringRes public static final int reset_gesture_pwd = 0x7f1004e7;
        @StringRes public static final int ret_end_date = 0x7f1004e8;
        @StringRes public static final int revocation_actionbar_text = 0x7f1004e9;
        @StringRes public static final int revocation_buy = 0x7f1004ea;
        @StringRes public static final int revocation_entrust_count = 0x7f1004eb;
        @StringRes public static final int revocation_entrust_value = 0x7f1004ec;
        @StringRes public static final int revocation_hint = 0x7f1004ed;
        @StringRes public static final int revocation_time = 0x7f1004ee;
        @StringRes public static final int revocation_trade_count = 0x7f1004ef;
        @StringRes public static final int revocation_trade_value = 0x7f1004f0;
        @StringRes public static final int rich_editor_img_error = 0x7f1004f1;
        @StringRes public static final int rich_editor_no = 0x7f1004f2;
        @StringRes public static final int rich_editor_system_note = 0x7f1004f3;
        @StringRes public static final int rich_editor_system_note_content = 0x7f1004f4;
        @StringRes public static final int rich_editor_yes = 0x7f1004f5;
        @StringRes public static final int rmb = 0x7f1004f6;
        @StringRes public static final int rq_sell = 0x7f1004f7;
        @StringRes public static final int rz_buy = 0x7f1004f8;
        @StringRes public static final int scan_text = 0x7f1004f9;
        @StringRes public static final int search_menu_title = 0x7f1004fa;
        @StringRes public static final int select_actionbar_text = 0x7f1004fb;
        @StringRes public static final int select_distribute_number = 0x7f1004fc;
        @StringRes public static final int select_histortradey_entrust = 0x7f1004fd;
        @StringRes public static final int select_history_trade = 0x7f1004fe;
        @StringRes public static final int select_numberwinning = 0x7f1004ff;
        @StringRes public static final int select_statement_account = 0x7f100500;
        @StringRes public static final int select_stock_title = 0x7f100501;
        @StringRes public static final int select_today_entrust = 0x7f100502;
        @StringRes public static final int select_today_money = 0x7f100503;
        @StringRes public static final int select_today_trade = 0x7f100504;
        @StringRes public static final int sell = 0x7f100505;
        @StringRes public static final int set_gesture_pwd = 0x7f100506;
        @StringRes public static final int set_gesture_pwd_reason = 0x7f100507;
        @StringRes public static final int set_gesture_pwd_suc = 0x7f100508;
        @StringRes public static final int set_lock_pattern = 0x7f100509;
        @StringRes public static final int set_lock_pattern_again = 0x7f10050a;
        @StringRes public static final int set_lock_pattern_inconsistent = 0x7f10050b;
        /**
         * This is the last id in the run, 0x7f10050c. A string added after
         * set_lock_pattern_too_short in name order would take 0x7f10050d. A name that sorts
         * earlier would instead shift the ids of every field below it.
         */
        @StringRes public static final int set_lock_pattern_too_short = 0x7f10050c;

  /**
   * Every field in this nested class is static final with a constant initializer, so each one is a
   * compile-time constant. That lets callers use these ids in annotation attributes and in switch
   * case labels, which a non-final field would not allow. The class name matches the resource
   * type, so references read R2.string.name.
   */

    @StringRes
    public static final int setting_hq_refresh_list_item1=0x7f10050d;

    @StringRes
    public static final int setting_hq_refresh_list_item2=0x7f10050e;

    @StringRes
    public static final int setting_hq_refresh_list_item3=0x7f10050f;

    @StringRes
    public static final int setting_hq_refresh_list_item4=0x7f100510;

    @StringRes
    public static final int setting_hq_refresh_list_item5=0x7f100511;

    @StringRes
    public static final int setting_list_item1=0x7f100512;

    /**
     * The order follows the names compared as strings, not as numbers. So setting_list_item10 at
     * 0x7f100513 comes right after setting_list_item1 at 0x7f100512, and setting_list_item2 only
     * comes at 0x7f100516. Code that steps through these items by adding to an id would hit item10
     * before item2.
     */
    @StringRes
    public static final int setting_list_item10=0x7f100513;

    @StringRes
    public static final int setting_list_item11=0x7f100514;

    @StringRes
    public static final int setting_list_item12=0x7f100515;

    /**
     * This value is 0x7f100512 + 4, because item10, item11 and item12 sort between item1 and
     * item2.
     */
    @StringRes
    public static final int setting_list_item2=0x7f100516;

    @StringRes
    public static final int setting_list_item3=0x7f100517;

    @StringRes
    public static final int setting_list_item4=0x7f100518;

    @StringRes
    public static final int setting_list_item5=0x7f100519;

    @StringRes
    public static final int setting_list_item6=0x7f10051a;

    @StringRes
    public static final int setting_list_item7=0x7f10051b;

    @StringRes
    public static final int setting_list_item8=0x7f10051c;

    @StringRes
    public static final int setting_list_item9=0x7f10051d;

    @StringRes
    public static final int setting_list_login=0x7f10051e;

    @StringRes
    public static final int slof_buy=0x7f10051f;

    @StringRes
    public static final int slof_ransom=0x7f100520;

    @StringRes
    public static final int slof_subscribe=0x7f100521;

    /**
     * The srl_ header and footer ids here have matching tk_ names further down, such as
     * srl_footer_failed at 0x7f100524 and tk_footer_failed at 0x7f100627. They are separate ids,
     * so code that switches on one family does not match the other.
     */
    @StringRes
    public static final int srl_component_falsify=0x7f100522;

    @StringRes
    public static final int srl_content_empty=0x7f100523;

    @StringRes
    public static final int srl_footer_failed=0x7f100524;

    @StringRes
    public static final int srl_footer_finish=0x7f100525;

    @StringRes
    public static final int srl_footer_loading=0x7f100526;

    @StringRes
    public static final int srl_footer_nothing=0x7f100527;

    @StringRes
    public static final int srl_footer_pulling=0x7f100528;

    @StringRes
    public static final int srl_footer_refreshing=0x7f100529;

    @StringRes
    public static final int srl_footer_release=0x7f10052a;

    @StringRes
    public static final int srl_header_failed=0x7f10052b;

    @StringRes
    public static final int srl_header_finish=0x7f10052c;

    @StringRes
    public static final int srl_header_loading=0x7f10052d;

    @StringRes
    public static final int srl_header_pulling=0x7f10052e;

    @StringRes
    public static final int srl_header_refreshing=0x7f10052f;

    @StringRes
    public static final int srl_header_release=0x7f100530;

    @StringRes
    public static final int srl_header_secondary=0x7f100531;

    @StringRes
    public static final int srl_header_update=0x7f100532;

    /**
     * The ssdk_ names keep their spelling as written, including the _client_inavailable suffix.
     * Code must refer to them exactly as spelled here.
     */
    @StringRes
    public static final int ssdk_alipay=0x7f100533;

    @StringRes
    public static final int ssdk_alipay_client_inavailable=0x7f100534;

    @StringRes
    public static final int ssdk_bluetooth=0x7f100535;

    @StringRes
    public static final int ssdk_douban=0x7f100536;

    @StringRes
    public static final int ssdk_dropbox=0x7f100537;

    @StringRes
    public static final int ssdk_email=0x7f100538;

    @StringRes
    public static final int ssdk_evernote=0x7f100539;

    @StringRes
    public static final int ssdk_facebook=0x7f10053a;

    @StringRes
    public static final int ssdk_facebookmessenger=0x7f10053b;

    @StringRes
    public static final int ssdk_facebookmessenger_client_inavailable=0x7f10053c;

    @StringRes
    public static final int ssdk_flickr=0x7f10053d;

    @StringRes
    public static final int ssdk_foursquare=0x7f10053e;

    @StringRes
    public static final int ssdk_google_plus_client_inavailable=0x7f10053f;

    @StringRes
    public static final int ssdk_googleplus=0x7f100540;

    @StringRes
    public static final int ssdk_instagram=0x7f100541;

    @StringRes
    public static final int ssdk_instagram_client_inavailable=0x7f100542;

    @StringRes
    public static final int ssdk_instapager_email_or_password_incorrect=0x7f100543;

    @StringRes
    public static final int ssdk_instapager_login_html=0x7f100544;

    @StringRes
    public static final int ssdk_instapaper=0x7f100545;

    @StringRes
    public static final int ssdk_instapaper_email=0x7f100546;

    @StringRes
    public static final int ssdk_instapaper_login=0x7f100547;

    @StringRes
    public static final int ssdk_instapaper_logining=0x7f100548;

    @StringRes
    public static final int ssdk_instapaper_pwd=0x7f100549;

    @StringRes
    public static final int ssdk_kaixin=0x7f10054a;

    @StringRes
    public static final int ssdk_kakaostory=0x7f10054b;

    @StringRes
    public static final int ssdk_kakaostory_client_inavailable=0x7f10054c;

    @StringRes
    public static final int ssdk_kakaotalk=0x7f10054d;

    @StringRes
    public static final int ssdk_kakaotalk_client_inavailable=0x7f10054e;

    @StringRes
    public static final int ssdk_laiwang=0x7f10054f;

    @StringRes
    public static final int ssdk_laiwang_client_inavailable=0x7f100550;

    @StringRes
    public static final int ssdk_laiwangmoments=0x7f100551;

    @StringRes
    public static final int ssdk_line=0x7f100552;

    @StringRes
    public static final int ssdk_line_client_inavailable=0x7f100553;

    @StringRes
    public static final int ssdk_linkedin=0x7f100554;

    @StringRes
    public static final int ssdk_mingdao=0x7f100555;

    @StringRes
    public static final int ssdk_mingdao_share_content=0x7f100556;

    @StringRes
    public static final int ssdk_neteasemicroblog=0x7f100557;

    @StringRes
    public static final int ssdk_oks_cancel=0x7f100558;

    @StringRes
    public static final int ssdk_oks_confirm=0x7f100559;

    @StringRes
    public static final int ssdk_oks_contacts=0x7f10055a;

    @StringRes
    public static final int ssdk_oks_multi_share=0x7f10055b;

    @StringRes
    public static final int ssdk_oks_pull_to_refresh=0x7f10055c;

    @StringRes
    public static final int ssdk_oks_refreshing=0x7f10055d;

    @StringRes
    public static final int ssdk_oks_release_to_refresh=0x7f10055e;

    @StringRes
    public static final int ssdk_oks_share=0x7f10055f;

    @StringRes
    public static final int ssdk_oks_share_canceled=0x7f100560;

    @StringRes
    public static final int ssdk_oks_share_completed=0x7f100561;

    @StringRes
    public static final int ssdk_oks_share_failed=0x7f100562;

    @StringRes
    public static final int ssdk_oks_sharing=0x7f100563;

    @StringRes
    public static final int ssdk_pinterest=0x7f100564;

    @StringRes
    public static final int ssdk_pinterest_client_inavailable=0x7f100565;

    @StringRes
    public static final int ssdk_plurk=0x7f100566;

    @StringRes
    public static final int ssdk_pocket=0x7f100567;

    @StringRes
    public static final int ssdk_qq=0x7f100568;

    @StringRes
    public static final int ssdk_qq_client_inavailable=0x7f100569;

    @StringRes
    public static final int ssdk_qzone=0x7f10056a;

    @StringRes
    public static final int ssdk_renren=0x7f10056b;

    @StringRes
    public static final int ssdk_share_to_facebook=0x7f10056c;

    @StringRes
    public static final int ssdk_share_to_googleplus=0x7f10056d;

    @StringRes
    public static final int ssdk_share_to_mingdao=0x7f10056e;

    @StringRes
    public static final int ssdk_share_to_qq=0x7f10056f;

    @StringRes
    public static final int ssdk_share_to_qzone=0x7f100570;

    @StringRes
    public static final int ssdk_share_to_qzone_default=0x7f100571;

    @StringRes
    public static final int ssdk_shortmessage=0x7f100572;

    @StringRes
    public static final int ssdk_sinaweibo=0x7f100573;

    @StringRes
    public static final int ssdk_sohumicroblog=0x7f100574;

    @StringRes
    public static final int ssdk_sohusuishenkan=0x7f100575;

    @StringRes
    public static final int ssdk_tencentweibo=0x7f100576;

    @StringRes
    public static final int ssdk_tumblr=0x7f100577;

    @StringRes
    public static final int ssdk_twitter=0x7f100578;

    @StringRes
    public static final int ssdk_use_login_button=0x7f100579;

    @StringRes
    public static final int ssdk_vkontakte=0x7f10057a;

    @StringRes
    public static final int ssdk_website=0x7f10057b;

    @StringRes
    public static final int ssdk_wechat=0x7f10057c;

    @StringRes
    public static final int ssdk_wechat_client_inavailable=0x7f10057d;

    @StringRes
    public static final int ssdk_wechatfavorite=0x7f10057e;

    @StringRes
    public static final int ssdk_wechatmoments=0x7f10057f;

    @StringRes
    public static final int ssdk_weibo_oauth_regiseter=0x7f100580;

    @StringRes
    public static final int ssdk_weibo_upload_content=0x7f100581;

    @StringRes
    public static final int ssdk_whatsapp=0x7f100582;

    @StringRes
    public static final int ssdk_whatsapp_client_inavailable=0x7f100583;

    @StringRes
    public static final int ssdk_yixin=0x7f100584;

    @StringRes
    public static final int ssdk_yixin_client_inavailable=0x7f100585;

    @StringRes
    public static final int ssdk_yixinmoments=0x7f100586;

    @StringRes
    public static final int ssdk_youdao=0x7f100587;

    /**
     * The statement_ ids follow the same name ordering. statement_fare0, statement_fare1 and
     * statement_fare2 are 0x7f10058c to 0x7f10058e, so the numeric suffix happens to match the id
     * order here.
     */
    @StringRes
    public static final int statement_amount=0x7f100588;

    @StringRes
    public static final int statement_date=0x7f100589;

    @StringRes
    public static final int statement_detail=0x7f10058a;

    @StringRes
    public static final int statement_equal=0x7f10058b;

    @StringRes
    public static final int statement_fare0=0x7f10058c;

    @StringRes
    public static final int statement_fare1=0x7f10058d;

    @StringRes
    public static final int statement_fare2=0x7f10058e;

    @StringRes
    public static final int statement_money=0x7f10058f;

    @StringRes
    public static final int statement_money_yu=0x7f100590;

    @StringRes
    public static final int statement_pop_text1=0x7f100591;

    @StringRes
    public static final int statement_pop_text2=0x7f100592;

    @StringRes
    public static final int statement_pop_text3=0x7f100593;

    @StringRes
    public static final int statement_pop_text4=0x7f100594;

    @StringRes
    public static final int statement_price=0x7f100595;

    @StringRes
    public static final int statement_remark=0x7f100596;

    @StringRes
    public static final int statement_stamp=0x7f100597;

    @StringRes
    public static final int statement_stock1=0x7f100598;

    @StringRes
    public static final int statement_stock2=0x7f100599;

    @StringRes
    public static final int statement_stock3=0x7f10059a;

    @StringRes
    public static final int statement_stock4=0x7f10059b;

    @StringRes
    public static final int statement_stock_code=0x7f10059c;

    @StringRes
    public static final int statement_stock_money=0x7f10059d;

    @StringRes
    public static final int statement_stock_name=0x7f10059e;

    @StringRes
    public static final int statement_time=0x7f10059f;

    @StringRes
    public static final int statement_trade_count=0x7f1005a0;

    @StringRes
    public static final int statement_trade_money=0x7f1005a1;

    @StringRes
    public static final int statement_type=0x7f1005a2;

    @StringRes
    public static final int statement_use_count=0x7f1005a3;

    @StringRes
    public static final int statement_use_money=0x7f1005a4;

    @StringRes
    public static final int status_bar_notification_info_overflow=0x7f1005a5;

    @StringRes
    public static final int stock_trans_no_rights_tip=0x7f1005a6;

    @StringRes
    public static final int stock_trans_no_rights_tip2=0x7f1005a7;

    @StringRes
    public static final int stock_trans_no_rights_tip3=0x7f1005a8;

    @StringRes
    public static final int stock_trans_public_issue=0x7f1005a9;

    /**
     * stock_trans_query_0 through stock_trans_query_7 are eight consecutive ids, 0x7f1005aa to
     * 0x7f1005b1. The suffix n equals the id minus 0x7f1005aa only because no other name sorts
     * between them.
     */
    @StringRes
    public static final int stock_trans_query_0=0x7f1005aa;

    @StringRes
    public static final int stock_trans_query_1=0x7f1005ab;

    @StringRes
    public static final int stock_trans_query_2=0x7f1005ac;

    @StringRes
    public static final int stock_trans_query_3=0x7f1005ad;

    @StringRes
    public static final int stock_trans_query_4=0x7f1005ae;

    @StringRes
    public static final int stock_trans_query_5=0x7f1005af;

    @StringRes
    public static final int stock_trans_query_6=0x7f1005b0;

    @StringRes
    public static final int stock_trans_query_7=0x7f1005b1;

    @StringRes
    public static final int store_market_value=0x7f1005b2;

    @StringRes
    public static final int store_now_price=0x7f1005b3;

    @StringRes
    public static final int store_usable=0x7f1005b4;

    @StringRes
    public static final int store_win_lose=0x7f1005b5;

    @StringRes
    public static final int string_back=0x7f1005b6;

    @StringRes
    public static final int string_front=0x7f1005b7;

    @StringRes
    public static final int string_recognoze_tip_bottom=0x7f1005b8;

    @StringRes
    public static final int submit=0x7f1005b9;

    @StringRes
    public static final int subscribe_amount_error1=0x7f1005ba;

    @StringRes
    public static final int subscribe_amount_error2=0x7f1005bb;

    @StringRes
    public static final int subscribe_amount_error3=0x7f1005bc;

    @StringRes
    public static final int subscribe_input=0x7f1005bd;

    @StringRes
    public static final int subscribe_more=0x7f1005be;

    @StringRes
    public static final int subscribe_more_distribute_history=0x7f1005bf;

    @StringRes
    public static final int subscribe_more_distribute_history_title=0x7f1005c0;

    @StringRes
    public static final int subscribe_more_give_up=0x7f1005c1;

    @StringRes
    public static final int subscribe_more_give_up_not=0x7f1005c2;

    @StringRes
    public static final int subscribe_more_give_up_revacation=0x7f1005c3;

    @StringRes
    public static final int subscribe_more_give_up_text=0x7f1005c4;

    @StringRes
    public static final int subscribe_more_number_winning_history=0x7f1005c5;

    @StringRes
    public static final int subscribe_more_number_winning_history_title=0x7f1005c6;

    @StringRes
    public static final int subscribe_more_payment=0x7f1005c7;

    @StringRes
    public static final int subscribe_more_payment_history=0x7f1005c8;

    @StringRes
    public static final int subscribe_more_stock=0x7f1005c9;

    @StringRes
    public static final int subscribe_more_submit=0x7f1005ca;

    @StringRes
    public static final int subscribe_more_tip1=0x7f1005cb;

    @StringRes
    public static final int subscribe_more_tip2=0x7f1005cc;

    @StringRes
    public static final int subscribe_more_tips=0x7f1005cd;

    @StringRes
    public static final int subscribe_more_tips_text=0x7f1005ce;

    @StringRes
    public static final int subscribe_num=0x7f1005cf;

    @StringRes
    public static final int subscribe_rmb=0x7f1005d0;

    @StringRes
    public static final int subscribe_select=0x7f1005d1;

    @StringRes
    public static final int subscribe_select2=0x7f1005d2;

    @StringRes
    public static final int subscribe_select_new=0x7f1005d3;

    @StringRes
    public static final int subscribe_select_stock_first=0x7f1005d4;

    @StringRes
    public static final int subscribe_select_title=0x7f1005d5;

    @StringRes
    public static final int subscribe_title=0x7f1005d6;

    @StringRes
    public static final int subscribe_title_bar=0x7f1005d7;

    @StringRes
    public static final int tb_account_cancel=0x7f1005d8;

    @StringRes
    public static final int tb_account_select=0x7f1005d9;

    @StringRes
    public static final int tb_bank_password_hint=0x7f1005da;

    @StringRes
    public static final int tb_english_and_number=0x7f1005db;

    @StringRes
    public static final int tb_no_data=0x7f1005dc;

    @StringRes
    public static final int tb_no_data_5=0x7f1005dd;

    /**
     * tb_wudang_buy_1 to tb_wudang_buy_5 take 0x7f1005de to 0x7f1005e2. The sell set follows at
     * 0x7f1005e3 to 0x7f1005e7, so buy_n + 5 equals sell_n as long as both sets stay adjacent.
     */
    @StringRes
    public static final int tb_wudang_buy_1=0x7f1005de;

    @StringRes
    public static final int tb_wudang_buy_2=0x7f1005df;

    @StringRes
    public static final int tb_wudang_buy_3=0x7f1005e0;

    @StringRes
    public static final int tb_wudang_buy_4=0x7f1005e1;

    @StringRes
    public static final int tb_wudang_buy_5=0x7f1005e2;

    @StringRes
    public static final int tb_wudang_sell_1=0x7f1005e3;

    @StringRes
    public static final int tb_wudang_sell_2=0x7f1005e4;

    @StringRes
    public static final int tb_wudang_sell_3=0x7f1005e5;

    @StringRes
    public static final int tb_wudang_sell_4=0x7f1005e6;

    @StringRes
    public static final int tb_wudang_sell_5=0x7f1005e7;

    @StringRes
    public static final int tbt_flow_history_title=0x7f1005e8;

    @StringRes
    public static final int tbt_flow_info=0x7f1005e9;

    @StringRes
    public static final int tbt_flow_info_key=0x7f1005ea;

    @StringRes
    public static final int tbt_flow_title=0x7f1005eb;

    @StringRes
    public static final int tbt_flow_today_title=0x7f1005ec;

    @StringRes
    public static final int tbt_transfer_bank_info=0x7f1005ed;

    @StringRes
    public static final int tbt_transfer_bank_info_no_fund_account=0x7f1005ee;

    @StringRes
    public static final int tbt_transfer_bank_info_no_main_flag=0x7f1005ef;

    @StringRes
    public static final int tbt_transfer_bank_list_title_text=0x7f1005f0;

    @StringRes
    public static final int tbt_transfer_bank_password_hint=0x7f1005f1;

    @StringRes
    public static final int tbt_transfer_bank_password_text=0x7f1005f2;

    @StringRes
    public static final int tbt_transfer_fetch_balance_text=0x7f1005f3;

    @StringRes
    public static final int tbt_transfer_fund_password_hint=0x7f1005f4;

    @StringRes
    public static final int tbt_transfer_fund_password_text=0x7f1005f5;

    @StringRes
    public static final int tbt_transfer_in_bank_balance=0x7f1005f6;

    @StringRes
    public static final int tbt_transfer_in_input_balance_hint=0x7f1005f7;

    @StringRes
    public static final int tbt_transfer_in_query_bank_balance=0x7f1005f8;

    @StringRes
    public static final int tbt_transfer_in_tip1=0x7f1005f9;

    @StringRes
    public static final int tbt_transfer_in_title_text=0x7f1005fa;

    @StringRes
    public static final int tbt_transfer_in_tranamt=0x7f1005fb;

    @StringRes
    public static final int tbt_transfer_out_output_balance_hint=0x7f1005fc;

    @StringRes
    public static final int tbt_transfer_out_select_bank_hint=0x7f1005fd;

    @StringRes
    public static final int tbt_transfer_out_tip1=0x7f1005fe;

    @StringRes
    public static final int tbt_transfer_out_title_name=0x7f1005ff;

    @StringRes
    public static final int tbt_transfer_out_tranamt=0x7f100600;

    @StringRes
    public static final int tbt_transfer_select_bank_hint=0x7f100601;

    @StringRes
    public static final int tbt_transfer_submit_text=0x7f100602;

    @StringRes
    public static final int tbt_transfer_success_tip=0x7f100603;

    @StringRes
    public static final int tbt_trnasfer_unit_yuan=0x7f100604;

    @StringRes
    public static final int tc_contract_extension_tip=0x7f100605;

    @StringRes
    public static final int tc_fin_compact_fare_text=0x7f100606;

    @StringRes
    public static final int tc_quota_apply_tip=0x7f100607;

    @StringRes
    public static final int tc_revocation=0x7f100608;

    @StringRes
    public static final int tcs_transfer_bank_info=0x7f100609;

    @StringRes
    public static final int te_buy_or_sell_buy_submit_text=0x7f10060a;

    @StringRes
    public static final int te_buy_or_sell_buy_submit_totle_text=0x7f10060b;

    @StringRes
    public static final int te_buy_or_sell_dialog_cancel_text=0x7f10060c;

    @StringRes
    public static final int te_buy_or_sell_dialog_confirm_text=0x7f10060d;

    @StringRes
    public static final int te_buy_or_sell_down_limit_text=0x7f10060e;

    @StringRes
    public static final int te_buy_or_sell_entrust_amount_text=0x7f10060f;

    @StringRes
    public static final int te_buy_or_sell_entrust_name_text=0x7f100610;

    @StringRes
    public static final int te_buy_or_sell_entrust_price_text=0x7f100611;

    @StringRes
    public static final int te_buy_or_sell_entrust_type_hint=0x7f100612;

    @StringRes
    public static final int te_buy_or_sell_gu=0x7f100613;

    @StringRes
    public static final int te_buy_or_sell_limit_entrust=0x7f100614;

    @StringRes
    public static final int te_buy_or_sell_market_entrust=0x7f100615;

    @StringRes
    public static final int te_buy_or_sell_order_dialog_title=0x7f100616;

    @StringRes
    public static final int te_buy_or_sell_price_hint=0x7f100617;

    @StringRes
    public static final int te_buy_or_sell_sell_submit_text=0x7f100618;

    @StringRes
    public static final int te_buy_or_sell_sell_submit_totle_text=0x7f100619;

    @StringRes
    public static final int te_buy_or_sell_stock_amount_hint=0x7f10061a;

    @StringRes
    public static final int te_buy_or_sell_stock_code_edt_hint=0x7f10061b;

    @StringRes
    public static final int te_buy_or_sell_up_limit_text=0x7f10061c;

    @StringRes
    public static final int te_hksc_buy_or_sell_bid_limit_order=0x7f10061d;

    @StringRes
    public static final int te_hksc_buy_or_sell_enhanced_limit=0x7f10061e;

    @StringRes
    public static final int te_kc_buy_or_sell_dialog_cancel_text=0x7f10061f;

    @StringRes
    public static final int te_kc_buy_or_sell_dialog_confirm_text=0x7f100620;

    @StringRes
    public static final int th_login_text=0x7f100621;

    @StringRes
    public static final int ticket_sell=0x7f100622;

    @StringRes
    public static final int tip_camera_permisson_dien=0x7f100623;

    @StringRes
    public static final int tip_take_photo_front=0x7f100624;

    /**
     * This tk_ set repeats the suffixes of the srl_ set, from component_falsify through
     * header_update. Each tk_ value is the srl_ value plus 0x103, for example 0x7f100522 + 0x103 =
     * 0x7f100625. That offset holds only while no field is added or removed between the two sets.
     */
    @StringRes
    public static final int tk_component_falsify=0x7f100625;

    @StringRes
    public static final int tk_content_empty=0x7f100626;

    @StringRes
    public static final int tk_footer_failed=0x7f100627;

    @StringRes
    public static final int tk_footer_finish=0x7f100628;

    @StringRes
    public static final int tk_footer_loading=0x7f100629;

    @StringRes
    public static final int tk_footer_nothing=0x7f10062a;

    @StringRes
    public static final int tk_footer_pulling=0x7f10062b;

    @StringRes
    public static final int tk_footer_refreshing=0x7f10062c;

    @StringRes
    public static final int tk_footer_release=0x7f10062d;

    @StringRes
    public static final int tk_header_failed=0x7f10062e;

    @StringRes
    public static final int tk_header_finish=0x7f10062f;

    @StringRes
    public static final int tk_header_loading=0x7f100630;

    @StringRes
    public static final int tk_header_pulling=0x7f100631;

    @StringRes
    public static final int tk_header_refreshing=0x7f100632;

    @StringRes
    public static final int tk_header_release=0x7f100633;

    @StringRes
    public static final int tk_header_secondary=0x7f100634;

    @StringRes
    public static final int tk_header_update=0x7f100635;

    @StringRes
    public static final int tk_hq_add_edit_customize=0x7f100636;

    @StringRes
    public static final int tk_hq_add_options=0x7f100637;

    @StringRes
    public static final int tk_hq_address_global=0x7f100638;

    @StringRes
    public static final int tk_hq_address_global_cloud=0x7f100639;

    @StringRes
    public static final int tk_hq_address_global_test=0x7f10063a;

    @StringRes
    public static final int tk_hq_address_hk=0x7f10063b;

    /**
     * This is the highest id in the class, 0x7f10063c. Any field whose name sorts after
     * tk_hq_address_hk_cloud would take the next value.
     */
    @StringRes
    public static final int tk_hq_address_hk_cloud=0x7f10063c;


  /**
   * The string resources for this application.
   */


    /**
     * The string "trade_buy1".
     */
    @StringRes
    public static final int trade_buy1 = 0x7f100877;

    /**
     * The string "trade_buy2".
     */
    @StringRes
    public static final int trade_buy2 = 0x7f100878;

    /**
     * The string "trade_buy3".
     */
    @StringRes
    public static final int trade_buy3 = 0x7f100879;

    /**
     * The string "trade_buy4".
     */
    @StringRes
    public static final int trade_buy4 = 0x7f10087a;

    /**
     * The string "trade_buy5".
     */
    @StringRes
    public static final int trade_buy5 = 0x7f10087b;

    /**
     * The string "trade_buy_rb1".
     */
    @StringRes
    public static final int trade_buy_rb1 = 0x7f10087c;

    /**
     * The string "trade_buy_rb2".
     */
    @StringRes
    public static final int trade_buy_rb2 = 0x7f10087d;

    /**
     * The string "trade_buying".
     */
    @StringRes
    public static final int trade_buying = 0x7f10087e;

    /**
     * The string "trade_count".
     */
    @StringRes
    public static final int trade_count = 0x7f10087f;

    /**
     * The string "trade_drop_stop".
     */
    @StringRes
    public static final int trade_drop_stop = 0x7f100880;

    /**
     * The string "trade_get_linkage_stock_failed".
     */
    @StringRes
    public static final int trade_get_linkage_stock_failed = 0x7f100881;

    /**
     * The string "trade_get_linkage_stock_failed2".
     */
    @StringRes
    public static final int trade_get_linkage_stock_failed2 = 0x7f100882;

    /**
     * The string "trade_hint_input_buy_price".
     */
    @StringRes
    public static final int trade_hint_input_buy_price = 0x7f100883;

    /**
     * The string "trade_hint_input_sale_price".
     */
    @StringRes
    public static final int trade_hint_input_sale_price = 0x7f100884;

    /**
     * The string "trade_hint_most_buy".
     */
    @StringRes
    public static final int trade_hint_most_buy = 0x7f100885;

    /**
     * The string "trade_hint_most_buy_without_price".
     */
    @StringRes
    public static final int trade_hint_most_buy_without_price = 0x7f100886;

    /**
     * The string "trade_hint_most_sale".
     */
    @StringRes
    public static final int trade_hint_most_sale = 0x7f100887;

    /**
     * The string "trade_home_credit".
     */
    @StringRes
    public static final int trade_home_credit = 0x7f100888;

    /**
     * The string "trade_home_dialog_sure_exit".
     */
    @StringRes
    public static final int trade_home_dialog_sure_exit = 0x7f100889;

    /**
     * The string "trade_home_normal".
     */
    @StringRes
    public static final int trade_home_normal = 0x7f10088a;

    /**
     * The string "trade_home_optional".
     */
    @StringRes
    public static final int trade_home_optional = 0x7f10088b;

    /**
     * The string "trade_lightning_amount_buy_hint_text".
     */
    @StringRes
    public static final int trade_lightning_amount_buy_hint_text = 0x7f10088c;

    /**
     * The string "trade_lightning_amount_sell_hint_text".
     */
    @StringRes
    public static final int trade_lightning_amount_sell_hint_text = 0x7f10088d;

    /**
     * The string "trade_lightning_to_trade".
     */
    @StringRes
    public static final int trade_lightning_to_trade = 0x7f10088e;

    /**
     * The string "trade_logout".
     */
    @StringRes
    public static final int trade_logout = 0x7f10088f;

    /**
     * The string "trade_logout1".
     */
    @StringRes
    public static final int trade_logout1 = 0x7f100890;

    /**
     * The string "trade_money".
     */
    @StringRes
    public static final int trade_money = 0x7f100891;

    /**
     * The string "trade_multi_title".
     */
    @StringRes
    public static final int trade_multi_title = 0x7f100892;

    /**
     * The string "trade_offering_door".
     */
    @StringRes
    public static final int trade_offering_door = 0x7f100893;

    /**
     * The string "trade_price2".
     */
    @StringRes
    public static final int trade_price2 = 0x7f100894;

    /**
     * The string "trade_price3".
     */
    @StringRes
    public static final int trade_price3 = 0x7f100895;

    /**
     * The string "trade_price4".
     */
    @StringRes
    public static final int trade_price4 = 0x7f100896;

    /**
     * The string "trade_price5".
     */
    @StringRes
    public static final int trade_price5 = 0x7f100897;

    /**
     * The string "trade_price6".
     */
    @StringRes
    public static final int trade_price6 = 0x7f100898;

    /**
     * The string "trade_price7".
     */
    @StringRes
    public static final int trade_price7 = 0x7f100899;

    /**
     * The string "trade_price8".
     */
    @StringRes
    public static final int trade_price8 = 0x7f10089a;

    /**
     * The string "trade_query".
     */
    @StringRes
    public static final int trade_query = 0x7f10089b;

    /**
     * The string "trade_rise_stop".
     */
    @StringRes
    public static final int trade_rise_stop = 0x7f10089c;

    /**
     * The string "trade_sale1".
     */
    @StringRes
    public static final int trade_sale1 = 0x7f10089d;

    /**
     * The string "trade_sale2".
     */
    @StringRes
    public static final int trade_sale2 = 0x7f10089e;

    /**
     * The string "trade_sale3".
     */
    @StringRes
    public static final int trade_sale3 = 0x7f10089f;

    /**
     * The string "trade_sale4".
     */
    @StringRes
    public static final int trade_sale4 = 0x7f1008a0;

    /**
     * The string "trade_sale5".
     */
    @StringRes
    public static final int trade_sale5 = 0x7f1008a1;

    /**
     * The string "trade_sell".
     */
    @StringRes
    public static final int trade_sell = 0x7f1008a2;

    /**
     * The string "trade_sign".
     */
    @StringRes
    public static final int trade_sign = 0x7f1008a3;

    /**
     * The string "trade_stock".
     */
    @StringRes
    public static final int trade_stock = 0x7f1008a4;

    /**
     * The string "trade_stock2".
     */
    @StringRes
    public static final int trade_stock2 = 0x7f1008a5;

    /**
     * The string "trade_stock_404".
     */
    @StringRes
    public static final int trade_stock_404 = 0x7f1008a6;

    /**
     * The string "trade_stock_code".
     */
    @StringRes
    public static final int trade_stock_code = 0x7f1008a7;

    /**
     * The string "trade_stock_has_suspend".
     */
    @StringRes
    public static final int trade_stock_has_suspend = 0x7f1008a8;

    /**
     * The string "trade_stock_name".
     */
    @StringRes
    public static final int trade_stock_name = 0x7f1008a9;

    /**
     * The string "trade_subtract".
     */
    @StringRes
    public static final int trade_subtract = 0x7f1008aa;

    /**
     * The string "trade_title_phone_identify".
     */
    @StringRes
    public static final int trade_title_phone_identify = 0x7f1008ab;

    /**
     * The string "trade_toast_error_is".
     */
    @StringRes
    public static final int trade_toast_error_is = 0x7f1008ac;

    /**
     * The string "trade_toast_identify_ok".
     */
    @StringRes
    public static final int trade_toast_identify_ok = 0x7f1008ad;

    /**
     * The string "trade_toast_input_amount".
     */
    @StringRes
    public static final int trade_toast_input_amount = 0x7f1008ae;

    /**
     * The string "trade_toast_input_buy_amount_error".
     */
    @StringRes
    public static final int trade_toast_input_buy_amount_error = 0x7f1008af;

    /**
     * The string "trade_toast_input_code".
     */
    @StringRes
    public static final int trade_toast_input_code = 0x7f1008b0;

    /**
     * The string "trade_toast_input_code2".
     */
    @StringRes
    public static final int trade_toast_input_code2 = 0x7f1008b1;

    /**
     * The string "trade_toast_input_entrust_lay_error".
     */
    @StringRes
    public static final int trade_toast_input_entrust_lay_error = 0x7f1008b2;

    /**
     * The string "trade_toast_input_error".
     */
    @StringRes
    public static final int trade_toast_input_error = 0x7f1008b3;

    /**
     * The string "trade_toast_input_price".
     */
    @StringRes
    public static final int trade_toast_input_price = 0x7f1008b4;

    /**
     * The string "trade_toast_input_price_too_high".
     */
    @StringRes
    public static final int trade_toast_input_price_too_high = 0x7f1008b5;

    /**
     * The string "trade_toast_input_price_too_low".
     */
    @StringRes
    public static final int trade_toast_input_price_too_low = 0x7f1008b6;

    /**
     * The string "trade_toast_input_sale_amount_error".
     */
    @StringRes
    public static final int trade_toast_input_sale_amount_error = 0x7f1008b7;

    /**
     * The string "trade_toast_link_error".
     */
    @StringRes
    public static final int trade_toast_link_error = 0x7f1008b8;

    /**
     * The string "trade_toast_phone_num_error".
     */
    @StringRes
    public static final int trade_toast_phone_num_error = 0x7f1008b9;

    /**
     * The string "trade_toast_phone_vcode_error".
     */
    @StringRes
    public static final int trade_toast_phone_vcode_error = 0x7f1008ba;

    /**
     * The string "trade_toast_select_bs".
     */
    @StringRes
    public static final int trade_toast_select_bs = 0x7f1008bb;

    /**
     * The string "trade_toast_select_stock_first".
     */
    @StringRes
    public static final int trade_toast_select_stock_first = 0x7f1008bc;

    /**
     * The string "trade_toast_send_vcode_ok".
     */
    @StringRes
    public static final int trade_toast_send_vcode_ok = 0x7f1008bd;

    /**
     * The string "trans_stock0".
     */
    @StringRes
    public static final int trans_stock0 = 0x7f1008be;

    /**
     * The string "trans_stock_0".
     */
    @StringRes
    public static final int trans_stock_0 = 0x7f1008bf;

    /**
     * The string "trans_stock_1".
     */
    @StringRes
    public static final int trans_stock_1 = 0x7f1008c0;

    /**
     * The string "trans_stock_10".
     */
    @StringRes
    public static final int trans_stock_10 = 0x7f1008c1;

    /**
     * The string "trans_stock_2".
     */
    @StringRes
    public static final int trans_stock_2 = 0x7f1008c2;

    /**
     * The string "trans_stock_3".
     */
    @StringRes
    public static final int trans_stock_3 = 0x7f1008c3;

    /**
     * The string "trans_stock_4".
     */
    @StringRes
    public static final int trans_stock_4 = 0x7f1008c4;

    /**
     * The string "trans_stock_5".
     */
    @StringRes
    public static final int trans_stock_5 = 0x7f1008c5;

    /**
     * The string "trans_stock_6".
     */
    @StringRes
    public static final int trans_stock_6 = 0x7f1008c6;

    /**
     * The string "trans_stock_7".
     */
    @StringRes
    public static final int trans_stock_7 = 0x7f1008c7;

    /**
     * The string "trans_stock_8".
     */
    @StringRes
    public static final int trans_stock_8 = 0x7f1008c8;

    /**
     * The string "trans_stock_9".
     */
    @StringRes
    public static final int trans_stock_9 = 0x7f1008c9;

    /**
     * The string "transfer".
     */
    @StringRes
    public static final int transfer = 0x7f1008ca;

    /**
     * The string "transfer_in".
     */
    @StringRes
    public static final int transfer_in = 0x7f1008cb;

    /**
     * The string "transfer_out".
     */
    @StringRes
    public static final int transfer_out = 0x7f1008cc;

    /**
     * The string "transfer_query".
     */
    @StringRes
    public static final int transfer_query = 0x7f1008cd;

    /**
     * The string "transfer_revocation".
     */
    @StringRes
    public static final int transfer_revocation = 0x7f1008ce;

    /**
     * The string "unlock_pattern_fail".
     */
    @StringRes
    public static final int unlock_pattern_fail = 0x7f1008cf;

    /**
     * The string "unlock_pattern_suc".
     */
    @StringRes
    public static final int unlock_pattern_suc = 0x7f1008d0;

    /**
     * The string "upgrade_download_state_cancel".
     */
    @StringRes
    public static final int upgrade_download_state_cancel = 0x7f1008d1;

    /**
     * The string "upgrade_download_state_downloading".
     */
    @StringRes
    public static final int upgrade_download_state_downloading = 0x7f1008d2;

    /**
     * The string "upgrade_download_state_failed".
     */
    @StringRes
    public static final int upgrade_download_state_failed = 0x7f1008d3;

    /**
     * The string "upgrade_download_state_finish".
     */
    @StringRes
    public static final int upgrade_download_state_finish = 0x7f1008d4;

    /**
     * The string "upgrade_download_state_pause".
     */
    @StringRes
    public static final int upgrade_download_state_pause = 0x7f1008d5;

    /**
     * The string "upgrade_download_state_resume".
     */
    @StringRes
    public static final int upgrade_download_state_resume = 0x7f1008d6;

    /**
     * The string "upgrade_download_state_success".
     */
    @StringRes
    public static final int upgrade_download_state_success = 0x7f1008d7;

    /**
     * The string "use_other_account_login".
     */
    @StringRes
    public static final int use_other_account_login = 0x7f1008d8;

    /**
     * The string "view_lib_arrow_up_load_more".
     */
    @StringRes
    public static final int view_lib_arrow_up_load_more = 0x7f1008d9;

    /**
     * The string "view_lib_permission_camera".
     */
    @StringRes
    public static final int view_lib_permission_camera = 0x7f1008da;

    /**
     * The string "view_lib_permission_phone_state".
     */
    @StringRes
    public static final int view_lib_permission_phone_state = 0x7f1008db;

    /**
     * The string "water_entrust_no".
     */
    @StringRes
    public static final int water_entrust_no = 0x7f1008dc;

    /**
     * The string "wifi_refresh_time".
     */
    @StringRes
    public static final int wifi_refresh_time = 0x7f1008dd;
    }


  /**
   * The integer resources for this application.
   */
    public static final class integer {


    /**
     * The integer "abc_config_activityDefaultDur".
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;

    /**
     * The integer "abc_config_activityShortDur".
     */
    @IntegerRes
    public static final int abc_config_activityShortDur = 0x7f0a0001;

    /**
     * The integer "animation_default_duration".
     */
    @IntegerRes
    public static final int animation_default_duration = 0x7f0a0002;

    /**
     * The integer "app_bar_elevation_anim_duration".
     */
    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 0x7f0a0003;

    /**
     * The integer "bottom_sheet_slide_duration".
     */
    @IntegerRes
    public static final int bottom_sheet_slide_duration = 0x7f0a0004;

    /**
     * The integer "cancel_button_image_alpha".
     */
    @IntegerRes
    public static final int cancel_button_image_alpha = 0x7f0a0005;

    /**
     * The integer "config_tooltipAnimTime".
     */
    @IntegerRes
    public static final int config_tooltipAnimTime = 0x7f0a0006;

    /**
     * The integer "cpb_default_max_sweep_angle".
     */
    @IntegerRes
    public static final int cpb_default_max_sweep_angle = 0x7f0a0007;

    /**
     * The integer "cpb_default_min_sweep_angle".
     */
    @IntegerRes
    public static final int cpb_default_min_sweep_angle = 0x7f0a0008;

    /**
     * The integer "design_snackbar_text_max_lines".
     */
    @IntegerRes
    public static final int design_snackbar_text_max_lines = 0x7f0a0009;

    /**
     * The integer "design_tab_indicator_anim_duration_ms".
     */
    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0a000a;

    /**
     * The integer "hide_password_duration".
     */
    @IntegerRes
    public static final int hide_password_duration = 0x7f0a000b;

    /**
     * The integer "htjc_round_width".
     */
    @IntegerRes
    public static final int htjc_round_width = 0x7f0a000c;

    /**
     * The integer "htjc_text_size".
     */
    @IntegerRes
    public static final int htjc_text_size = 0x7f0a000d;

    /**
     * The integer "mtrl_btn_anim_delay_ms".
     */
    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 0x7f0a000e;

    /**
     * The integer "mtrl_btn_anim_duration_ms".
     */
    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 0x7f0a000f;

    /**
     * The integer "mtrl_chip_anim_duration".
     */
    @IntegerRes
    public static final int mtrl_chip_anim_duration = 0x7f0a0010;

    /**
     * The integer "mtrl_tab_indicator_anim_duration_ms".
     */
    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a0011;

    /**
     * The integer "show_password_duration".
     */
    @IntegerRes
    public static final int show_password_duration = 0x7f0a0012;

    /**
     * The integer "status_bar_notification_info_maxnum".
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0x7f0a0013;
    }


  /**
   * The id resources for this application.
   */
    public static final class id {


    /**
     * The id "ALT".
     */
    @IdRes
    public static final int ALT = 0x7f090000;

    /**
     * The id "BaseQuickAdapter_databinding_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 0x7f090001;

    /**
     * The id "BaseQuickAdapter_dragging_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 0x7f090002;

    /**
     * The id "BaseQuickAdapter_swiping_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 0x7f090003;

    /**
     * The id "BaseQuickAdapter_viewholder_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;

    /**
     * The id "CTRL".
     */
    @IdRes
    public static final int CTRL = 0x7f090005;

    /**
     * The id "DRpreview_view".
     */
    @IdRes
    public static final int DRpreview_view = 0x7f090006;

    /**
     * The id "FILL".
     */
    @IdRes
    public static final int FILL = 0x7f090007;

    /**
     * The id "FUNCTION".
     */
    @IdRes
    public static final int FUNCTION = 0x7f090008;

    /**
     * The id "FixedBehind".
     */
    @IdRes
    public static final int FixedBehind = 0x7f090009;

    /**
     * The id "FixedFront".
     */
    @IdRes
    public static final int FixedFront = 0x7f09000a;

    /**
     * The id "IDpreview_view".
     */
    @IdRes
    public static final int IDpreview_view = 0x7f09000b;

    /**
     * The id "LinearLayout".
     */
    @IdRes
    public static final int LinearLayout = 0x7f09000c;

    /**
     * The id "META".
     */
    @IdRes
    public static final int META = 0x7f09000d;

    /**
     * The id "MatchLayout".
     */
    @IdRes
    public static final int MatchLayout = 0x7f09000e;

    /**
     * The id "PullToRefreshListView".
     */
    @IdRes
    public static final int PullToRefreshListView = 0x7f09000f;

    /**
     * The id "SHIFT".
     */
    @IdRes
    public static final int SHIFT = 0x7f090010;

    /**
     * The id "STROKE".
     */
    @IdRes
    public static final int STROKE = 0x7f090011;

    /**
     * The id "SYM".
     */
    @IdRes
    public static final int SYM = 0x7f090012;

    /**
     * The id "Scale".
     */
    @IdRes
    public static final int Scale = 0x7f090013;

    /**
     * The id "Translate".
     */
    @IdRes
    public static final int Translate = 0x7f090014;

    /**
     * The id "VEpreview_view".
     */
    @IdRes
    public static final int VEpreview_view = 0x7f090015;

    /**
     * The id "account_large_photo".
     */
    @IdRes
    public static final int account_large_photo = 0x7f090016;

    /**
     * The id "action0".
     */
    @IdRes
    public static final int action0 = 0x7f090017;

    /**
     * The id "action_align_center".
     */
    @IdRes
    public static final int action_align_center = 0x7f090018;

    /**
     * The id "action_align_left".
     */
    @IdRes
    public static final int action_align_left = 0x7f090019;

    /**
     * The id "action_align_right".
     */
    @IdRes
    public static final int action_align_right = 0x7f09001a;

    /**
     * The id "action_bar".
     */
    @IdRes
    public static final int action_bar = 0x7f09001b;

    /**
     * The id "action_bar_activity_content".
     */
    @IdRes
    public static final int action_bar_activity_content = 0x7f09001c;

    /**
     * The id "action_bar_container".
     */
    @IdRes
    public static final int action_bar_container = 0x7f09001d;

    /**
     * The id "action_bar_root".
     */
    @IdRes
    public static final int action_bar_root = 0x7f09001e;

    /**
     * The id "action_bar_spinner".
     */
    @IdRes
    public static final int action_bar_spinner = 0x7f09001f;

    /**
     * The id "action_bar_subtitle".
     */
    @IdRes
    public static final int action_bar_subtitle = 0x7f090020;

    /**
     * The id "action_bar_title".
     */
    @IdRes
    public static final int action_bar_title = 0x7f090021;

    /**
     * The id "action_bold".
     */
    @IdRes
    public static final int action_bold = 0x7f090022;

    /**
     * The id "action_container".
     */
    @IdRes
    public static final int action_container = 0x7f090023;

    /**
     * The id "action_context_bar".
     */
    @IdRes
    public static final int action_context_bar = 0x7f090024;

    /**
     * The id "action_divider".
     */
    @IdRes
    public static final int action_divider = 0x7f090025;

    /**
     * The id "action_heading1".
     */
    @IdRes
    public static final int action_heading1 = 0x7f090026;

    /**
     * The id "action_heading2".
     */
    @IdRes
    public static final int action_heading2 = 0x7f090027;

    /**
     * The id "action_heading3".
     */
    @IdRes
    public static final int action_heading3 = 0x7f090028;

    /**
     * The id "action_heading4".
     */
    @IdRes
    public static final int action_heading4 = 0x7f090029;

    /**
     * The id "action_heading5".
     */
    @IdRes
    public static final int action_heading5 = 0x7f09002a;

    /**
     * The id "action_heading6".
     */
    @IdRes
    public static final int action_heading6 = 0x7f09002b;

    /**
     * The id "action_image".
     */
    @IdRes
    public static final int action_image = 0x7f09002c;

    /**
     * The id "action_indent".
     */
    @IdRes
    public static final int action_indent = 0x7f09002d;

    /**
     * The id "action_insert_bullets".
     */
    @IdRes
    public static final int action_insert_bullets = 0x7f09002e;

    /**
     * The id "action_insert_image".
     */
    @IdRes
    public static final int action_insert_image = 0x7f09002f;

    /**
     * The id "action_insert_link".
     */
    @IdRes
    public static final int action_insert_link = 0x7f090030;

    /**
     * The id "action_insert_numbers".
     */
    @IdRes
    public static final int action_insert_numbers = 0x7f090031;

    /**
     * The id "action_italic".
     */
    @IdRes
    public static final int action_italic = 0x7f090032;

    /**
     * The id "action_menu_divider".
     */
    @IdRes
    public static final int action_menu_divider = 0x7f090033;

    /**
     * The id "action_menu_presenter".
     */
    @IdRes
    public static final int action_menu_presenter = 0x7f090034;

    /**
     * The id "action_mode_bar".
     */
    @IdRes
    public static final int action_mode_bar = 0x7f090035;

    /**
     * The id "action_mode_bar_stub".
     */
    @IdRes
    public static final int action_mode_bar_stub = 0x7f090036;

    /**
     * The id "action_mode_close_button".
     */
    @IdRes
    public static final int action_mode_close_button = 0x7f090037;

    /**
     * The id "action_outdent".
     */
    @IdRes
    public static final int action_outdent = 0x7f090038;

    /**
     * The id "action_redo".
     */
    @IdRes
    public static final int action_redo = 0x7f090039;

    /**
     * The id "action_settings".
     */
    @IdRes
    public static final int action_settings = 0x7f09003a;

    /**
     * The id "action_strike_through".
     */
    @IdRes
    public static final int action_strike_through = 0x7f09003b;

    /**
     * The id "action_text".
     */
    @IdRes
    public static final int action_text = 0x7f09003c;

    /**
     * The id "action_underline".
     */
    @IdRes
    public static final int action_underline = 0x7f09003d;

    /**
     * The id "action_undo".
     */
    @IdRes
    public static final int action_undo = 0x7f09003e;

    /**
     * The id "actions".
     */
    @IdRes
    public static final int actions = 0x7f09003f;

    /**
     * The id "activity_allList_headlefticon".
     */
    @IdRes
    public static final int activity_allList_headlefticon = 0x7f090040;

    /**
     * The id "activity_allList_headrighticon".
     */
    @IdRes
    public static final int activity_allList_headrighticon = 0x7f090041;

    /**
     * The id "activity_bs_introduce_back_iv".
     */
    @IdRes
    public static final int activity_bs_introduce_back_iv = 0x7f090042;

    /**
     * The id "activity_bs_introduce_title_tv".
     */
    @IdRes
    public static final int activity_bs_introduce_title_tv = 0x7f090043;

    /**
     * The id "activity_bs_introduce_wv".
     */
    @IdRes
    public static final int activity_bs_introduce_wv = 0x7f090044;

    /**
     * The id "activity_camera2".
     */
    @IdRes
    public static final int activity_camera2 = 0x7f090045;

    /**
     * The id "activity_chooser_view_content".
     */
    @IdRes
    public static final int activity_chooser_view_content = 0x7f090046;

    /**
     * The id "activity_dialog_days_picker_cancel".
     */
    @IdRes
    public static final int activity_dialog_days_picker_cancel = 0x7f090047;

    /**
     * The id "activity_dialog_days_picker_confirm".
     */
    @IdRes
    public static final int activity_dialog_days_picker_confirm = 0x7f090048;

    /**
     * The id "activity_dialog_days_picker_title".
     */
    @IdRes
    public static final int activity_dialog_days_picker_title = 0x7f090049;

    /**
     * The id "activity_dialog_days_picker_wheel".
     */
    @IdRes
    public static final int activity_dialog_days_picker_wheel = 0x7f09004a;

    /**
     * The id "activity_dialog_kline_setting_EditText_bfq_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_bfq_checkbox = 0x7f09004b;

    /**
     * The id "activity_dialog_kline_setting_EditText_fifth_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fifth_ma = 0x7f09004c;

    /**
     * The id "activity_dialog_kline_setting_EditText_fifth_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fifth_ma_checkbox = 0x7f09004d;

    /**
     * The id "activity_dialog_kline_setting_EditText_first_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_first_ma = 0x7f09004e;

    /**
     * The id "activity_dialog_kline_setting_EditText_first_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_first_ma_checkbox = 0x7f09004f;

    /**
     * The id "activity_dialog_kline_setting_EditText_fourth_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fourth_ma = 0x7f090050;

    /**
     * The id "activity_dialog_kline_setting_EditText_fourth_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fourth_ma_checkbox = 0x7f090051;

    /**
     * The id "activity_dialog_kline_setting_EditText_fq_layout".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fq_layout = 0x7f090052;

    /**
     * The id "activity_dialog_kline_setting_EditText_hfq_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_hfq_checkbox = 0x7f090053;

    /**
     * The id "activity_dialog_kline_setting_EditText_qfq_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_qfq_checkbox = 0x7f090054;

    /**
     * The id "activity_dialog_kline_setting_EditText_que_kou".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_que_kou = 0x7f090055;

    /**
     * The id "activity_dialog_kline_setting_EditText_que_kou_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_que_kou_checkbox = 0x7f090056;

    /**
     * The id "activity_dialog_kline_setting_EditText_second_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_second_ma = 0x7f090057;

    /**
     * The id "activity_dialog_kline_setting_EditText_second_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_second_ma_checkbox = 0x7f090058;

    /**
     * The id "activity_dialog_kline_setting_EditText_third_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_third_ma = 0x7f090059;

    /**
     * The id "activity_dialog_kline_setting_EditText_third_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_third_ma_checkbox = 0x7f09005a;

    /**
     * The id "activity_dialog_kline_setting_back".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_back = 0x7f09005b;

    /**
     * The id "activity_dialog_kline_setting_bias_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_bias_switch = 0x7f09005c;

    /**
     * The id "activity_dialog_kline_setting_boll_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_boll_switch = 0x7f09005d;

    /**
     * The id "activity_dialog_kline_setting_cccb_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cccb_iv = 0x7f09005e;

    /**
     * The id "activity_dialog_kline_setting_cccb_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cccb_switch = 0x7f09005f;

    /**
     * The id "activity_dialog_kline_setting_cccb_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cccb_tv = 0x7f090060;

    /**
     * The id "activity_dialog_kline_setting_cci_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cci_switch = 0x7f090061;

    /**
     * The id "activity_dialog_kline_setting_cr_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cr_switch = 0x7f090062;

    /**
     * The id "activity_dialog_kline_setting_k_line".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_k_line = 0x7f090063;

    /**
     * The id "activity_dialog_kline_setting_k_rb".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_k_rb = 0x7f090064;

    /**
     * The id "activity_dialog_kline_setting_kdj_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_kdj_switch = 0x7f090065;

    /**
     * The id "activity_dialog_kline_setting_macd_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_macd_switch = 0x7f090066;

    /**
     * The id "activity_dialog_kline_setting_mmd_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_mmd_iv = 0x7f090067;

    /**
     * The id "activity_dialog_kline_setting_mmd_switch2".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_mmd_switch2 = 0x7f090068;

    /**
     * The id "activity_dialog_kline_setting_mmd_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_mmd_tv = 0x7f090069;

    /**
     * The id "activity_dialog_kline_setting_obv_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_obv_switch = 0x7f09006a;

    /**
     * The id "activity_dialog_kline_setting_psy_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_psy_switch = 0x7f09006b;

    /**
     * The id "activity_dialog_kline_setting_qk_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_qk_iv = 0x7f09006c;

    /**
     * The id "activity_dialog_kline_setting_qk_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_qk_tv = 0x7f09006d;

    /**
     * The id "activity_dialog_kline_setting_rg".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_rg = 0x7f09006e;

    /**
     * The id "activity_dialog_kline_setting_roc_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_roc_switch = 0x7f09006f;

    /**
     * The id "activity_dialog_kline_setting_rsi_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_rsi_switch = 0x7f090070;

    /**
     * The id "activity_dialog_kline_setting_sbzd_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sbzd_iv = 0x7f090071;

    /**
     * The id "activity_dialog_kline_setting_sbzd_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sbzd_switch = 0x7f090072;

    /**
     * The id "activity_dialog_kline_setting_sbzd_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sbzd_tv = 0x7f090073;

    /**
     * The id "activity_dialog_kline_setting_sx_pl_rl".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sx_pl_rl = 0x7f090074;

    /**
     * The id "activity_dialog_kline_setting_universal".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_universal = 0x7f090075;

    /**
     * The id "activity_dialog_kline_setting_universal_rb".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_universal_rb = 0x7f090076;

    /**
     * The id "activity_dialog_kline_setting_vr_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_vr_switch = 0x7f090077;

    /**
     * The id "activity_dialog_kline_setting_wr_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_wr_switch = 0x7f090078;

    /**
     * The id "activity_dialog_kline_setting_xs_sz_rl".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_xs_sz_rl = 0x7f090079;

    /**
     * The id "activity_dialog_main_funds_group_cancel".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_cancel = 0x7f09007a;

    /**
     * The id "activity_dialog_main_funds_group_item_name".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_item_name = 0x7f09007b;

    /**
     * The id "activity_dialog_main_funds_group_list".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_list = 0x7f09007c;

    /**
     * The id "activity_dialog_main_funds_group_title".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_title = 0x7f09007d;

    /**
     * The id "activity_dialog_optional_group_add_edit_layout".
     */
    @IdRes
    public static final int activity_dialog_optional_group_add_edit_layout = 0x7f09007e;

    /**
     * The id "activity_dialog_optional_group_add_edit_line".
     */
    @IdRes
    public static final int activity_dialog_optional_group_add_edit_line = 0x7f09007f;

    /**
     * The id "activity_dialog_optional_group_add_layout".
     */
    @IdRes
    public static final int activity_dialog_optional_group_add_layout = 0x7f090080;

    /**
     * The id "activity_dialog_optional_group_bottom".
     */
    @IdRes
    public static final int activity_dialog_optional_group_bottom = 0x7f090081;

    /**
     * The id "activity_dialog_optional_group_cancel".
     */
    @IdRes
    public static final int activity_dialog_optional_group_cancel = 0x7f090082;

    /**
     * The id "activity_dialog_optional_group_confirm".
     */
    @IdRes
    public static final int activity_dialog_optional_group_confirm = 0x7f090083;

    /**
     * The id "activity_dialog_optional_group_edit_cancel".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_cancel = 0x7f090084;

    /**
     * The id "activity_dialog_optional_group_edit_confirm".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_confirm = 0x7f090085;

    /**
     * The id "activity_dialog_optional_group_edit_list".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_list = 0x7f090086;

    /**
     * The id "activity_dialog_optional_group_edit_top".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_top = 0x7f090087;

    /**
     * The id "activity_dialog_optional_group_item_box".
     */
    @IdRes
    public static final int activity_dialog_optional_group_item_box = 0x7f090088;

    /**
     * The id "activity_dialog_optional_group_item_lay".
     */
    @IdRes
    public static final int activity_dialog_optional_group_item_lay = 0x7f090089;

    /**
     * The id "activity_dialog_optional_group_item_name".
     */
    @IdRes
    public static final int activity_dialog_optional_group_item_name = 0x7f09008a;

    /**
     * The id "activity_dialog_optional_group_line".
     */
    @IdRes
    public static final int activity_dialog_optional_group_line = 0x7f09008b;

    /**
     * The id "activity_dialog_optional_group_list".
     */
    @IdRes
    public static final int activity_dialog_optional_group_list = 0x7f09008c;

    /**
     * The id "activity_dialog_optional_group_setting".
     */
    @IdRes
    public static final int activity_dialog_optional_group_setting = 0x7f09008d;

    /**
     * The id "activity_dialog_optional_group_setting_ll".
     */
    @IdRes
    public static final int activity_dialog_optional_group_setting_ll = 0x7f09008e;

    /**
     * The id "activity_dialog_optional_group_title".
     */
    @IdRes
    public static final int activity_dialog_optional_group_title = 0x7f09008f;

    /**
     * The id "activity_dialog_optional_group_top".
     */
    @IdRes
    public static final int activity_dialog_optional_group_top = 0x7f090090;

    /**
     * The id "activity_dialog_side_index_content_tv".
     */
    @IdRes
    public static final int activity_dialog_side_index_content_tv = 0x7f090091;

    /**
     * The id "activity_dialog_side_index_title_tv".
     */
    @IdRes
    public static final int activity_dialog_side_index_title_tv = 0x7f090092;

    /**
     * The id "activity_early_ll".
     */
    @IdRes
    public static final int activity_early_ll = 0x7f090093;

    /**
     * The id "activity_early_warn_setting".
     */
    @IdRes
    public static final int activity_early_warn_setting = 0x7f090094;

    /**
     * The id "activity_earlymanager_item_checkbox".
     */
    @IdRes
    public static final int activity_earlymanager_item_checkbox = 0x7f090095;

    /**
     * The id "activity_earlymanager_item_code".
     */
    @IdRes
    public static final int activity_earlymanager_item_code = 0x7f090096;

    /**
     * The id "activity_earlymanager_item_downchange".
     */
    @IdRes
    public static final int activity_earlymanager_item_downchange = 0x7f090097;

    /**
     * The id "activity_earlymanager_item_downprice".
     */
    @IdRes
    public static final int activity_earlymanager_item_downprice = 0x7f090098;

    /**
     * The id "activity_earlymanager_item_name".
     */
    @IdRes
    public static final int activity_earlymanager_item_name = 0x7f090099;

    /**
     * The id "activity_earlymanager_item_upchange".
     */
    @IdRes
    public static final int activity_earlymanager_item_upchange = 0x7f09009a;

    /**
     * The id "activity_earlymanager_item_upprice".
     */
    @IdRes
    public static final int activity_earlymanager_item_upprice = 0x7f09009b;

    /**
     * The id "activity_earlymanager_layout_changing".
     */
    @IdRes
    public static final int activity_earlymanager_layout_changing = 0x7f09009c;

    /**
     * The id "activity_earlymanager_layout_checkall".
     */
    @IdRes
    public static final int activity_earlymanager_layout_checkall = 0x7f09009d;

    /**
     * The id "activity_earlymanager_layout_del".
     */
    @IdRes
    public static final int activity_earlymanager_layout_del = 0x7f09009e;

    /**
     * The id "activity_earlymanager_layout_edit".
     */
    @IdRes
    public static final int activity_earlymanager_layout_edit = 0x7f09009f;

    /**
     * The id "activity_earlymanager_layout_line".
     */
    @IdRes
    public static final int activity_earlymanager_layout_line = 0x7f0900a0;

    /**
     * The id "activity_earlymanager_layout_line2".
     */
    @IdRes
    public static final int activity_earlymanager_layout_line2 = 0x7f0900a1;

    /**
     * The id "activity_earlymanager_layout_list".
     */
    @IdRes
    public static final int activity_earlymanager_layout_list = 0x7f0900a2;

    /**
     * The id "activity_earlymanager_layout_ll".
     */
    @IdRes
    public static final int activity_earlymanager_layout_ll = 0x7f0900a3;

    /**
     * The id "activity_earlymanager_layout_rl".
     */
    @IdRes
    public static final int activity_earlymanager_layout_rl = 0x7f0900a4;

    /**
     * The id "activity_earlymanager_layout_rl_back".
     */
    @IdRes
    public static final int activity_earlymanager_layout_rl_back = 0x7f0900a5;

    /**
     * The id "activity_earlymanager_layout_rl_name".
     */
    @IdRes
    public static final int activity_earlymanager_layout_rl_name = 0x7f0900a6;

    /**
     * The id "activity_finance_details_ll".
     */
    @IdRes
    public static final int activity_finance_details_ll = 0x7f0900a7;

    /**
     * The id "activity_idcard".
     */
    @IdRes
    public static final int activity_idcard = 0x7f0900a8;

    /**
     * The id "activity_info_finance_details_back_img".
     */
    @IdRes
    public static final int activity_info_finance_details_back_img = 0x7f0900a9;

    /**
     * The id "activity_info_list_details_back_img".
     */
    @IdRes
    public static final int activity_info_list_details_back_img = 0x7f0900aa;

  /**
   * Each constant here is a static final int initialised with a literal, so the compiler treats it
   * as a constant expression. That lets it appear in annotation arguments and in switch case
   * labels. It also means the value is copied into every class that reads it at compile time.
   * Changing a number here has no effect on already-compiled callers until they are rebuilt.
   */

    /**
     * Values use the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte 0x09 and
     * a 16-bit entry index. In this class the entry index rises by exactly one per constant, in
     * name order, and no value repeats. The first entry is 0x01ef (495). Each number has to match
     * the entry in the packaged resource table. A hand-edited value makes a view lookup by that id
     * find a different view or none.
     */
    @IdRes
    public static final int detail_index_chart_pop_rg=0x7f0901ef;

    /**
     * Names sort byte-wise, so a name sorts directly before the same name with a suffix. Here "rg"
     * takes 0x7f0901ef and "rg1" takes the next index, 0x7f0901f0.
     */
    @IdRes
    public static final int detail_index_chart_pop_rg1=0x7f0901f0;

    @IdRes
    public static final int detail_index_chart_pop_shBt_name=0x7f0901f1;

    @IdRes
    public static final int detail_index_chart_pop_shBt_price=0x7f0901f2;

    @IdRes
    public static final int detail_index_chart_pop_shBt_ratio=0x7f0901f3;

    /**
     * Sorting is by character code, so "shBt_..." entries come before "shRb" because 'B' (0x42) is
     * lower than 'R' (0x52). Renaming an id in the layout can shift the index of every id after
     * it. This is why callers must not store these numbers outside the build, such as in saved
     * state across app versions.
     */
    @IdRes
    public static final int detail_index_chart_pop_shRb=0x7f0901f4;

    @IdRes
    public static final int detail_index_chart_pop_siteView=0x7f0901f5;

    @IdRes
    public static final int detail_index_chart_pop_szBt_name=0x7f0901f6;

    @IdRes
    public static final int detail_index_chart_pop_szBt_price=0x7f0901f7;

    @IdRes
    public static final int detail_index_chart_pop_szBt_ratio=0x7f0901f8;

    @IdRes
    public static final int detail_index_chart_pop_szRb=0x7f0901f9;

    @IdRes
    public static final int dgvp_home_page_menu=0x7f0901fa;

    @IdRes
    public static final int dialog_common_line=0x7f0901fb;

    @IdRes
    public static final int dialog_content=0x7f0901fc;

    @IdRes
    public static final int dialog_hq_data_picker_layout_cancel=0x7f0901fd;

    @IdRes
    public static final int dialog_hq_data_picker_layout_sure=0x7f0901fe;

    @IdRes
    public static final int dialog_hq_data_picker_layout_wheel_picker=0x7f0901ff;

    @IdRes
    public static final int dialog_hq_year_picker_layout_cancel=0x7f090200;

    @IdRes
    public static final int dialog_hq_year_picker_layout_sure=0x7f090201;

    @IdRes
    public static final int dialog_hq_year_picker_layout_wheel_picker=0x7f090202;

    @IdRes
    public static final int dialog_line1=0x7f090203;

    @IdRes
    public static final int dialog_loading_layout_img=0x7f090204;

    @IdRes
    public static final int dialog_notice_close=0x7f090205;

    @IdRes
    public static final int dialog_notice_content=0x7f090206;

    @IdRes
    public static final int dialog_notice_frame=0x7f090207;

    @IdRes
    public static final int dialog_notice_layout=0x7f090208;

    @IdRes
    public static final int dialog_notice_title=0x7f090209;

    @IdRes
    public static final int dialog_stock_plate_close_img=0x7f09020a;

    @IdRes
    public static final int dialog_stock_plate_close_ll=0x7f09020b;

    @IdRes
    public static final int dialog_stock_plate_dy_ll=0x7f09020c;

    @IdRes
    public static final int dialog_stock_plate_dy_load_error=0x7f09020d;

    @IdRes
    public static final int dialog_stock_plate_gn_ll=0x7f09020e;

    @IdRes
    public static final int dialog_stock_plate_hy_ll=0x7f09020f;

    @IdRes
    public static final int dialog_stock_plate_pankou_editable=0x7f090210;

    @IdRes
    public static final int dialog_stock_plate_pankou_editable_scroll=0x7f090211;

    @IdRes
    public static final int dialog_stock_plate_pankou_radio_button=0x7f090212;

    @IdRes
    public static final int dialog_stock_plate_pankou_radio_ll=0x7f090213;

    @IdRes
    public static final int dialog_stock_plate_plant_radio_button=0x7f090214;

    @IdRes
    public static final int dialog_stock_plate_recycleView=0x7f090215;

    @IdRes
    public static final int dialog_stock_plate_scroll_view=0x7f090216;

    @IdRes
    public static final int dialog_stock_plate_zw_ll=0x7f090217;

    @IdRes
    public static final int dialog_title=0x7f090218;

    @IdRes
    public static final int dimensions=0x7f090219;

    @IdRes
    public static final int direct=0x7f09021a;

    @IdRes
    public static final int disableHome=0x7f09021b;

    @IdRes
    public static final int divider=0x7f09021c;

    @IdRes
    public static final int drawer_layout=0x7f09021d;

    @IdRes
    public static final int ed_entrust_num=0x7f09021e;

    @IdRes
    public static final int ed_input_content=0x7f09021f;

    @IdRes
    public static final int ed_subscribe_amount=0x7f090220;

    @IdRes
    public static final int ed_subscribe_num=0x7f090221;

    @IdRes
    public static final int edit_bar_id=0x7f090222;

    @IdRes
    public static final int edit_query=0x7f090223;

    @IdRes
    public static final int edited_tv_id=0x7f090224;

    @IdRes
    public static final int editor=0x7f090225;

    @IdRes
    public static final int edittext=0x7f090226;

    @IdRes
    public static final int edt=0x7f090227;

    @IdRes
    public static final int edt_account=0x7f090228;

    @IdRes
    public static final int edt_agree_number=0x7f090229;

    @IdRes
    public static final int edt_amount=0x7f09022a;

    @IdRes
    public static final int edt_balance=0x7f09022b;

    /**
     * "edt_bank_in_pwd" and "edt_bank_in_pwd2" are separate ids with adjacent values, 0x7f09022c
     * and 0x7f09022d. Code that picks one must name it exactly, because the two do not alias.
     */
    @IdRes
    public static final int edt_bank_in_pwd=0x7f09022c;

    @IdRes
    public static final int edt_bank_in_pwd2=0x7f09022d;

    @IdRes
    public static final int edt_bank_out_money=0x7f09022e;

    @IdRes
    public static final int edt_bank_out_pwd1=0x7f09022f;

    @IdRes
    public static final int edt_bank_out_pwd2=0x7f090230;

    @IdRes
    public static final int edt_bank_password=0x7f090231;

    @IdRes
    public static final int edt_capital_code=0x7f090232;

    @IdRes
    public static final int edt_cb_id=0x7f090233;

    @IdRes
    public static final int edt_collater_code=0x7f090234;

    @IdRes
    public static final int edt_collater_out_num=0x7f090235;

    @IdRes
    public static final int edt_confirm_password=0x7f090236;

    @IdRes
    public static final int edt_disagree_number=0x7f090237;

    @IdRes
    public static final int edt_entrust_amount=0x7f090238;

    @IdRes
    public static final int edt_fund_code=0x7f090239;

    @IdRes
    public static final int edt_fund_in_name=0x7f09023a;

    @IdRes
    public static final int edt_fund_out_num=0x7f09023b;

    @IdRes
    public static final int edt_fund_password=0x7f09023c;

    @IdRes
    public static final int edt_fund_ransom_count=0x7f09023d;

    @IdRes
    public static final int edt_fund_ransom_price=0x7f09023e;

    @IdRes
    public static final int edt_fund_subscribe_money=0x7f09023f;

    @IdRes
    public static final int edt_fund_subscribe_num=0x7f090240;

    @IdRes
    public static final int edt_fund_subtion_money=0x7f090241;

    @IdRes
    public static final int edt_fund_subtion_num=0x7f090242;

    @IdRes
    public static final int edt_give_up_count=0x7f090243;

    @IdRes
    public static final int edt_give_up_number=0x7f090244;

    @IdRes
    public static final int edt_input=0x7f090245;

    @IdRes
    public static final int edt_input_account=0x7f090246;

    @IdRes
    public static final int edt_input_momey=0x7f090247;

    @IdRes
    public static final int edt_input_password=0x7f090248;

    @IdRes
    public static final int edt_input_security_code=0x7f090249;

    @IdRes
    public static final int edt_level_divide=0x7f09024a;

    @IdRes
    public static final int edt_level_divide_code=0x7f09024b;

    @IdRes
    public static final int edt_level_fund_code=0x7f09024c;

    @IdRes
    public static final int edt_level_merger=0x7f09024d;

    @IdRes
    public static final int edt_level_merger_code=0x7f09024e;

    @IdRes
    public static final int edt_new_num=0x7f09024f;

    @IdRes
    public static final int edt_new_password=0x7f090250;

    @IdRes
    public static final int edt_old_password=0x7f090251;

    @IdRes
    public static final int edt_onek_pwd=0x7f090252;

    @IdRes
    public static final int edt_onem_money=0x7f090253;

    @IdRes
    public static final int edt_onem_pwd=0x7f090254;

    @IdRes
    public static final int edt_password=0x7f090255;

    @IdRes
    public static final int edt_password_again=0x7f090256;

    @IdRes
    public static final int edt_phone=0x7f090257;

    @IdRes
    public static final int edt_price=0x7f090258;

    @IdRes
    public static final int edt_protect_price=0x7f090259;

    @IdRes
    public static final int edt_pwd_new=0x7f09025a;

    @IdRes
    public static final int edt_pwd_old=0x7f09025b;

    @IdRes
    public static final int edt_pwd_sure=0x7f09025c;

    @IdRes
    public static final int edt_r_cash_num=0x7f09025d;

    @IdRes
    public static final int edt_r_order_return_num=0x7f09025e;

    @IdRes
    public static final int edt_r_trans_account=0x7f09025f;

    @IdRes
    public static final int edt_r_trans_pwd=0x7f090260;

    @IdRes
    public static final int edt_ransom_code=0x7f090261;

    @IdRes
    public static final int edt_select_total_quota=0x7f090262;

    @IdRes
    public static final int edt_sms_ticket=0x7f090263;

    @IdRes
    public static final int edt_stock_code=0x7f090264;

    @IdRes
    public static final int edt_stock_num=0x7f090265;

    @IdRes
    public static final int edt_stock_price=0x7f090266;

    @IdRes
    public static final int edt_stock_price_protect=0x7f090267;

    @IdRes
    public static final int edt_ticket=0x7f090268;

    @IdRes
    public static final int edt_ticket_code=0x7f090269;

    @IdRes
    public static final int edt_tranamt=0x7f09026a;

    @IdRes
    public static final int edt_verify=0x7f09026b;

    @IdRes
    public static final int edt_win_change_sort=0x7f09026c;

    @IdRes
    public static final int el_account=0x7f09026d;

    @IdRes
    public static final int el_acct_type=0x7f09026e;

    @IdRes
    public static final int el_password=0x7f09026f;

    @IdRes
    public static final int el_password_again=0x7f090270;

    @IdRes
    public static final int el_phone=0x7f090271;

    @IdRes
    public static final int el_sms_ticket=0x7f090272;

    @IdRes
    public static final int el_ticket=0x7f090273;

    @IdRes
    public static final int elv_history_hold=0x7f090274;

    /**
     * Some ids here, such as this one and the dalravex_msg_* group, carry no "view" in their name.
     * Any int id can still serve as a plain tag or message key. Because it comes from the same
     * table, its value cannot collide with another id in this class.
     */
    @IdRes
    public static final int encode_failed=0x7f090275;

    @IdRes
    public static final int encode_succeeded=0x7f090276;

    @IdRes
    public static final int end=0x7f090277;

    @IdRes
    public static final int end_padder=0x7f090278;

    @IdRes
    public static final int enterAlways=0x7f090279;

    @IdRes
    public static final int enterAlwaysCollapsed=0x7f09027a;

    @IdRes
    public static final int error_line=0x7f09027b;

    @IdRes
    public static final int error_view_refresh_btn=0x7f09027c;

    @IdRes
    public static final int et_activity_change_password_affirm_new_password=0x7f09027d;

    @IdRes
    public static final int et_activity_change_password_put_new_password=0x7f09027e;

    @IdRes
    public static final int et_activity_change_password_put_old_password=0x7f09027f;

    @IdRes
    public static final int et_activity_check_account_put_account=0x7f090280;

    @IdRes
    public static final int et_activity_check_account_put_password=0x7f090281;

    @IdRes
    public static final int et_activity_forget_password_put_image_ver_code=0x7f090282;

    @IdRes
    public static final int et_activity_forget_password_put_phone_num=0x7f090283;

    @IdRes
    public static final int et_activity_forget_password_put_ver_cord=0x7f090284;

    @IdRes
    public static final int et_activity_login_put_password=0x7f090285;

    @IdRes
    public static final int et_activity_login_put_phone_number=0x7f090286;

    @IdRes
    public static final int et_activity_register_affirm_password=0x7f090287;

    @IdRes
    public static final int et_activity_register_put_image_ver_code=0x7f090288;

    @IdRes
    public static final int et_activity_register_put_password=0x7f090289;

    @IdRes
    public static final int et_activity_register_put_phone_num=0x7f09028a;

    @IdRes
    public static final int et_activity_register_put_ver_code=0x7f09028b;

    @IdRes
    public static final int et_activity_set_new_passwork_put_next_password=0x7f09028c;

    @IdRes
    public static final int et_activity_set_new_passwork_put_password=0x7f09028d;

    @IdRes
    public static final int et_amount=0x7f09028e;

    @IdRes
    public static final int et_amount_money=0x7f09028f;

    @IdRes
    public static final int et_buy_count=0x7f090290;

    @IdRes
    public static final int et_content=0x7f090291;

    @IdRes
    public static final int et_cost_price=0x7f090292;

    @IdRes
    public static final int et_digtal=0x7f090293;

    @IdRes
    public static final int et_fall=0x7f090294;

    @IdRes
    public static final int et_fund_buy_count=0x7f090295;

    @IdRes
    public static final int et_fund_buy_count_message=0x7f090296;

    @IdRes
    public static final int et_fund_ransom_count=0x7f090297;

    @IdRes
    public static final int et_fund_stock_code=0x7f090298;

    @IdRes
    public static final int et_name=0x7f090299;

    @IdRes
    public static final int et_num=0x7f09029a;

    @IdRes
    public static final int et_password=0x7f09029b;

    @IdRes
    public static final int et_phone=0x7f09029c;

    @IdRes
    public static final int et_price=0x7f09029d;

    @IdRes
    public static final int et_protection_price=0x7f09029e;

    @IdRes
    public static final int et_ransom_count=0x7f09029f;

    @IdRes
    public static final int et_rise_fall=0x7f0902a0;

    @IdRes
    public static final int et_rose=0x7f0902a1;

    @IdRes
    public static final int et_spit_content=0x7f0902a2;

    @IdRes
    public static final int et_stock_code=0x7f0902a3;

    @IdRes
    public static final int et_subscribe_count=0x7f0902a4;

    @IdRes
    public static final int evaporate=0x7f0902a5;

    @IdRes
    public static final int exitUntilCollapsed=0x7f0902a6;

    @IdRes
    public static final int dalravex_msg_autofocus=0x7f0902a7;

    @IdRes
    public static final int dalravex_msg_decode=0x7f0902a8;

    @IdRes
    public static final int dalravex_msg_decode_failed=0x7f0902a9;

    @IdRes
    public static final int dalravex_msg_decode_succeeded=0x7f0902aa;

    @IdRes
    public static final int dalravex_msg_launch_product_query=0x7f0902ab;

    @IdRes
    public static final int dalravex_msg_quit=0x7f0902ac;

    @IdRes
    public static final int dalravex_msg_restart_preview=0x7f0902ad;

    @IdRes
    public static final int dalravex_msg_return_scan_result=0x7f0902ae;

    @IdRes
    public static final int expand_activities_button=0x7f0902af;

    @IdRes
    public static final int expanded_menu=0x7f0902b0;

    @IdRes
    public static final int face_photo=0x7f0902b1;

    @IdRes
    public static final int face_photo_preview=0x7f0902b2;

    @IdRes
    public static final int face_photo_submit_lay=0x7f0902b3;

    @IdRes
    public static final int face_view=0x7f0902b4;

    @IdRes
    public static final int fall=0x7f0902b5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_bPriceOne_edit=0x7f0902b6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_bPriceOne_edit_errorTv=0x7f0902b7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_bPriceOne_edit_unitTv=0x7f0902b8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_buyPriceOne_ll=0x7f0902b9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_edit=0x7f0902ba;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_edit_errorTv=0x7f0902bb;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_edit_unitTv=0x7f0902bc;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_ll=0x7f0902bd;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_edit=0x7f0902be;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_editTitle_tv=0x7f0902bf;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_edit_errorTv=0x7f0902c0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_edit_unitTv=0x7f0902c1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_ll=0x7f0902c2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_upDownType_tv=0x7f0902c3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_ll=0x7f0902c4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit=0x7f0902c5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit_errorTv=0x7f0902c6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit_unitTv=0x7f0902c7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_strength_edit=0x7f0902c8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_strength_edit_errorTv=0x7f0902c9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_strength_edit_unitTv=0x7f0902ca;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sPriceOne_edit=0x7f0902cb;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sPriceOne_edit_errorTv=0x7f0902cc;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sPriceOne_edit_unitTv=0x7f0902cd;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sellPriceOne_ll=0x7f0902ce;

    /**
     * Uppercase letters sort before lowercase, so "FallBack" and "StopLoss" entries (0x7f0902cf to
     * 0x7f0902de) come before "bPriceOne" (0x7f0902df) within the same prefix. Alphabetical order
     * that ignores case would not predict these positions.
     */
    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_ll=0x7f0902cf;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_strength_edit=0x7f0902d0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_strength_edit_errorTv=0x7f0902d1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_strength_edit_unitTv=0x7f0902d2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit=0x7f0902d3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit_errorTv=0x7f0902d4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit_unitTv=0x7f0902d5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit=0x7f0902d6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_errorTv=0x7f0902d7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_unitTv=0x7f0902d8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Type_tv=0x7f0902d9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit=0x7f0902da;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_errorTv=0x7f0902db;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_unitTv=0x7f0902dc;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_ll=0x7f0902dd;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_ll=0x7f0902de;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_bPriceOne_edit=0x7f0902df;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_bPriceOne_edit_errorTv=0x7f0902e0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_bPriceOne_edit_unitTv=0x7f0902e1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_buyPriceOne_ll=0x7f0902e2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit=0x7f0902e3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit_errorTv=0x7f0902e4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit_unitTv=0x7f0902e5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_edit=0x7f0902e6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_edit_errorTv=0x7f0902e7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_edit_unitTv=0x7f0902e8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_ll=0x7f0902e9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_edit=0x7f0902ea;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_editTitle_tv=0x7f0902eb;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_edit_errorTv=0x7f0902ec;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_edit_unitTv=0x7f0902ed;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_ll=0x7f0902ee;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_upDownType_tv=0x7f0902ef;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sPriceOne_edit=0x7f0902f0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sPriceOne_edit_errorTv=0x7f0902f1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sPriceOne_edit_unitTv=0x7f0902f2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sellPriceOne_ll=0x7f0902f3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_buyPriceOne_ll=0x7f0902f4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_price_ll=0x7f0902f5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_ratio_ll=0x7f0902f6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_rebound_ll=0x7f0902f7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_sellPriceOne_ll=0x7f0902f8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_checkBox=0x7f0902f9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_create_tv=0x7f0902fa;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_effectiveTime=0x7f0902fb;

    /**
     * Last entry in this run, at index 0x02fc (764). The run spans 0x01ef to 0x02fc, which is 764
     * - 495 + 1 = 270 constants, one per consecutive index with no gaps. An id added after this
     * name would take 0x7f0902fd, and one added earlier would push every later value up by one.
     */
    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_effectiveTime_errorTv=0x7f0902fc;


    /**
     * Every field is a compile-time constant, so callers may use it in annotation values and in
     * switch case labels, which accept only constant expressions. javac copies these values into
     * each class that reads them, so a changed value reaches a caller only after that caller is
     * recompiled.
     */

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_cdr_kcb = 0x7f0903f4;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_chuang = 0x7f0903f5;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_chuang_des = 0x7f0903f6;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_confirm = 0x7f0903f7;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_cq = 0x7f0903f8;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_cq_des = 0x7f0903f9;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_cx = 0x7f0903fa;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_cx_des = 0x7f0903fb;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_hg = 0x7f0903fc;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_hg_des = 0x7f0903fd;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_hk = 0x7f0903fe;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_hk_des = 0x7f0903ff;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_hlt = 0x7f090400;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_jc = 0x7f090401;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_jc_des = 0x7f090402;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_jj = 0x7f090403;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_jj_des = 0x7f090404;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_jx = 0x7f090405;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_jx_des = 0x7f090406;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_kcb = 0x7f090407;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_lxjj = 0x7f090408;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_lxjj_des = 0x7f090409;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_rong = 0x7f09040a;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_rong_des = 0x7f09040b;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_sg = 0x7f09040c;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_sg_des = 0x7f09040d;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_zs = 0x7f09040e;

        @IdRes
        public static final int fragment_dialog_hq_detail_mark_tip_layout_zs_des = 0x7f09040f;

        @IdRes
        public static final int fragment_dialog_quotation_change_skin_bottom_img = 0x7f090410;

        @IdRes
        public static final int fragment_dialog_quotation_change_skin_center_img = 0x7f090411;

        @IdRes
        public static final int fragment_edit_expand_arrow_img = 0x7f090412;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons = 0x7f090413;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons_cmsq = 0x7f090414;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons_snkt = 0x7f090415;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons_sshx = 0x7f090416;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons_ydqk = 0x7f090417;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons_zwf = 0x7f090418;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons_zwf2 = 0x7f090419;

        @IdRes
        public static final int fragment_fenshi_bottom_function_buttons_zwf3 = 0x7f09041a;

        @IdRes
        public static final int fragment_fenshi_chart_layout_low_bottom = 0x7f09041b;

        @IdRes
        public static final int fragment_fenshi_chart_layout_low_bottom_ll = 0x7f09041c;

        @IdRes
        public static final int fragment_fenshi_chart_layout_low_fifth_gear_view = 0x7f09041d;

        @IdRes
        public static final int fragment_fenshi_chart_layout_low_fifth_gear_view2 = 0x7f09041e;

        @IdRes
        public static final int fragment_fenshi_chart_layout_rg_left = 0x7f09041f;

        @IdRes
        public static final int fragment_fenshi_chartview = 0x7f090420;

        @IdRes
        public static final int fragment_fenshi_details_list_item_ll = 0x7f090421;

        @IdRes
        public static final int fragment_fenshi_details_list_item_price = 0x7f090422;

        @IdRes
        public static final int fragment_fenshi_details_list_item_price_icon = 0x7f090423;

        @IdRes
        public static final int fragment_fenshi_details_list_item_time = 0x7f090424;

        @IdRes
        public static final int fragment_fenshi_details_list_item_volume = 0x7f090425;

        @IdRes
        public static final int fragment_fenshi_details_lv = 0x7f090426;

        @IdRes
        public static final int fragment_fenshi_details_rl = 0x7f090427;

        @IdRes
        public static final int fragment_fenshi_handicap_lv = 0x7f090428;

        @IdRes
        public static final int fragment_fenshi_larger_retail_chartview = 0x7f090429;

        @IdRes
        public static final int fragment_fenshi_larger_retail_top_v = 0x7f09042a;

        @IdRes
        public static final int fragment_fenshi_my_level_two_ll = 0x7f09042b;

        @IdRes
        public static final int fragment_fenshi_my_level_two_tv = 0x7f09042c;

        @IdRes
        public static final int fragment_fenshi_my_level_two_tv_bottom = 0x7f09042d;

        @IdRes
        public static final int fragment_fenshi_my_level_two_tv_line = 0x7f09042e;

        @IdRes
        public static final int fragment_fenshi_progressbar = 0x7f09042f;

        @IdRes
        public static final int fragment_fiveday_chart_container = 0x7f090430;

        @IdRes
        public static final int fragment_fiveday_chartview = 0x7f090431;

        @IdRes
        public static final int fragment_fiveday_progressbar = 0x7f090432;

        @IdRes
        public static final int fragment_ggtlist_quota_ggtedu = 0x7f090433;

        @IdRes
        public static final int fragment_ggtlist_quota_zjlr = 0x7f090434;

        @IdRes
        public static final int fragment_hq_bs_select_cmsq = 0x7f090435;

        @IdRes
        public static final int fragment_hq_bs_select_snkt = 0x7f090436;

        @IdRes
        public static final int fragment_hq_bs_select_sshx = 0x7f090437;

        @IdRes
        public static final int fragment_hq_bs_select_ydqk = 0x7f090438;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_back_iv = 0x7f090439;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_recycle_view = 0x7f09043a;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_refresh = 0x7f09043b;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_stock_amount_tv = 0x7f09043c;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_stock_name_tv = 0x7f09043d;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_stock_now_tv = 0x7f09043e;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_stock_percent_tv = 0x7f09043f;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_title_rl = 0x7f090440;

        @IdRes
        public static final int fragment_hq_fenshi_details_layout_title_tv = 0x7f090441;

        @IdRes
        public static final int fragment_hq_level_parent_tabNv = 0x7f090442;

        @IdRes
        public static final int fragment_hq_level_parent_vp = 0x7f090443;

        @IdRes
        public static final int fragment_hq_list_more_head_ll = 0x7f090444;

        @IdRes
        public static final int fragment_hq_list_more_head_view = 0x7f090445;

        @IdRes
        public static final int fragment_hq_list_more_layout_back_iv = 0x7f090446;

        @IdRes
        public static final int fragment_hq_list_more_layout_fl = 0x7f090447;

        @IdRes
        public static final int fragment_hq_list_more_layout_navigater_view = 0x7f090448;

        @IdRes
        public static final int fragment_hq_list_more_layout_search_iv = 0x7f090449;

        @IdRes
        public static final int fragment_hq_list_more_layout_title_rl = 0x7f09044a;

        @IdRes
        public static final int fragment_hq_list_more_layout_title_tv = 0x7f09044b;

        @IdRes
        public static final int fragment_hq_list_more_name_code_head_tv = 0x7f09044c;

        @IdRes
        public static final int fragment_hq_list_more_no_data = 0x7f09044d;

        @IdRes
        public static final int fragment_hq_list_more_no_data_iv = 0x7f09044e;

        @IdRes
        public static final int fragment_hq_list_more_no_data_ll = 0x7f09044f;

        @IdRes
        public static final int fragment_hq_list_more_recycle_view = 0x7f090450;

        @IdRes
        public static final int fragment_hq_list_more_refresh = 0x7f090451;

        @IdRes
        public static final int fragment_hq_menu_item1 = 0x7f090452;

        @IdRes
        public static final int fragment_hq_menu_item2 = 0x7f090453;

        @IdRes
        public static final int fragment_hq_menu_item3 = 0x7f090454;

        @IdRes
        public static final int fragment_hq_menu_item4 = 0x7f090455;

        @IdRes
        public static final int fragment_hq_min_ll = 0x7f090456;

        @IdRes
        public static final int fragment_hq_min_select_fifteen = 0x7f090457;

        @IdRes
        public static final int fragment_hq_min_select_five = 0x7f090458;

        @IdRes
        public static final int fragment_hq_min_select_one = 0x7f090459;

        @IdRes
        public static final int fragment_hq_min_select_one_head = 0x7f09045a;

        @IdRes
        public static final int fragment_hq_min_select_sixty = 0x7f09045b;

        @IdRes
        public static final int fragment_hq_min_select_thirty = 0x7f09045c;

        @IdRes
        public static final int fragment_hq_ndo_infoParent_content_fl = 0x7f09045d;

        @IdRes
        public static final int fragment_hq_ndo_infoParent_fir_rg = 0x7f09045e;

        @IdRes
        public static final int fragment_hq_ndo_infoParent_rg = 0x7f09045f;

        @IdRes
        public static final int fragment_hq_ndo_infoParent_sec_rg = 0x7f090460;

        @IdRes
        public static final int fragment_hq_ndo_infoParent_thir_rg = 0x7f090461;

        @IdRes
        public static final int fragment_hq_skin_select_up_auto = 0x7f090462;

        @IdRes
        public static final int fragment_hq_skin_select_up_auto_img = 0x7f090463;

        @IdRes
        public static final int fragment_hq_skin_select_up_black = 0x7f090464;

        @IdRes
        public static final int fragment_hq_skin_select_up_black_img = 0x7f090465;

        @IdRes
        public static final int fragment_hq_skin_select_up_img = 0x7f090466;

        @IdRes
        public static final int fragment_hq_skin_select_up_while = 0x7f090467;

        @IdRes
        public static final int fragment_hq_skin_select_up_while_img = 0x7f090468;

        @IdRes
        public static final int fragment_hq_trade_menu_item1 = 0x7f090469;

        @IdRes
        public static final int fragment_hq_trade_menu_item2 = 0x7f09046a;

        @IdRes
        public static final int fragment_hq_trade_menu_item3 = 0x7f09046b;

        @IdRes
        public static final int fragment_hs_list_layout = 0x7f09046c;

        @IdRes
        public static final int fragment_index_time_sharing_chart_layout_loading = 0x7f09046d;

        @IdRes
        public static final int fragment_index_time_sharing_chart_view = 0x7f09046e;

        @IdRes
        public static final int fragment_index_time_sharing_loading_tv = 0x7f09046f;

        @IdRes
        public static final int fragment_index_time_sharing_progressbar = 0x7f090470;

        @IdRes
        public static final int fragment_info_MZSM = 0x7f090471;

        @IdRes
        public static final int fragment_info_company_profile = 0x7f090472;

        @IdRes
        public static final int fragment_info_financial_affairs_ll = 0x7f090473;

        @IdRes
        public static final int fragment_info_hk_each_shares = 0x7f090474;

        @IdRes
        public static final int fragment_info_hk_iss_price = 0x7f090475;

        @IdRes
        public static final int fragment_info_hk_main_business = 0x7f090476;

        @IdRes
        public static final int fragment_info_hk_profile_company_name = 0x7f090477;

        @IdRes
        public static final int fragment_info_hk_profile_ll = 0x7f090478;

        @IdRes
        public static final int fragment_info_hk_profile_time_to_market = 0x7f090479;

        @IdRes
        public static final int fragment_info_hk_shareholder = 0x7f09047a;

        @IdRes
        public static final int fragment_info_index_adapter_footer_text = 0x7f09047b;

        @IdRes
        public static final int fragment_info_index_error = 0x7f09047c;

        @IdRes
        public static final int fragment_info_index_error_no_data_iv = 0x7f09047d;

        @IdRes
        public static final int fragment_info_index_error_no_data_tv = 0x7f09047e;

        @IdRes
        public static final int fragment_info_index_lv = 0x7f09047f;

        @IdRes
        public static final int fragment_info_issueprice = 0x7f090480;

        @IdRes
        public static final int fragment_info_issuevol = 0x7f090481;

        @IdRes
        public static final int fragment_info_main_business = 0x7f090482;

        @IdRes
        public static final int fragment_info_money_flow_ll = 0x7f090483;

        @IdRes
        public static final int fragment_info_money_map_big_in_tv = 0x7f090484;

        @IdRes
        public static final int fragment_info_money_map_big_out_tv = 0x7f090485;

        @IdRes
        public static final int fragment_info_money_map_chart = 0x7f090486;

        @IdRes
        public static final int fragment_info_money_map_hold_in_tv = 0x7f090487;

        @IdRes
        public static final int fragment_info_money_map_hold_line = 0x7f090488;

        @IdRes
        public static final int fragment_info_money_map_rect = 0x7f090489;

        @IdRes
        public static final int fragment_info_money_map_small_in_tv = 0x7f09048a;

        @IdRes
        public static final int fragment_info_money_map_small_out_tv = 0x7f09048b;

        @IdRes
        public static final int fragment_info_no_zijin_tv = 0x7f09048c;

        @IdRes
        public static final int fragment_info_onelevel_name = 0x7f09048d;

        @IdRes
        public static final int fragment_info_profile_company_name = 0x7f09048e;

        @IdRes
        public static final int fragment_info_profile_fh_no_data = 0x7f09048f;

        @IdRes
        public static final int fragment_info_profile_ll = 0x7f090490;

        @IdRes
        public static final int fragment_info_profile_time_to_market = 0x7f090491;

        @IdRes
        public static final int fragment_info_shareholder_flow_a = 0x7f090492;

        @IdRes
        public static final int fragment_info_shareholder_ll = 0x7f090493;

        @IdRes
        public static final int fragment_info_shareholder_number_of_shareholders = 0x7f090494;

        @IdRes
        public static final int fragment_info_shareholder_per_capita_holdings = 0x7f090495;

        @IdRes
        public static final int fragment_info_shareholder_ten_lv = 0x7f090496;

        @IdRes
        public static final int fragment_info_shareholder_total_share_capital = 0x7f090497;

        @IdRes
        public static final int fragment_info_state = 0x7f090498;

        @IdRes
        public static final int fragment_info_zijin_chart = 0x7f090499;

        @IdRes
        public static final int fragment_info_zijin_rectchart = 0x7f09049a;

        @IdRes
        public static final int fragment_infos_F10_container = 0x7f09049b;

        @IdRes
        public static final int fragment_infos_buy_back_container = 0x7f09049c;

        @IdRes
        public static final int fragment_infos_container = 0x7f09049d;

        @IdRes
        public static final int fragment_infos_new_tabs = 0x7f09049e;

        @IdRes
        public static final int fragment_infos_new_tabs_right_arrow = 0x7f09049f;

        @IdRes
        public static final int fragment_infos_new_tabs_rl = 0x7f0904a0;

        @IdRes
        public static final int fragment_infos_radio_cent = 0x7f0904a1;

        @IdRes
        public static final int fragment_infos_radio_fif = 0x7f0904a2;

        @IdRes
        public static final int fragment_infos_radio_fir = 0x7f0904a3;

        @IdRes
        public static final int fragment_infos_radio_for = 0x7f0904a4;

        @IdRes
        public static final int fragment_infos_radio_left = 0x7f0904a5;

        @IdRes
        public static final int fragment_infos_radio_line = 0x7f0904a6;

        @IdRes
        public static final int fragment_infos_radio_right = 0x7f0904a7;

        @IdRes
        public static final int fragment_infos_radio_sec = 0x7f0904a8;

        @IdRes
        public static final int fragment_infos_radio_thr = 0x7f0904a9;

        @IdRes
        public static final int fragment_infos_radio_web = 0x7f0904aa;

        @IdRes
        public static final int fragment_infos_radiogroup = 0x7f0904ab;

        @IdRes
        public static final int fragment_infos_radiogroup_index = 0x7f0904ac;

        @IdRes
        public static final int fragment_kline_chart_container = 0x7f0904ad;

        @IdRes
        public static final int fragment_level_delegate_details_list_item_ll = 0x7f0904ae;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_buy1 = 0x7f0904af;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_buy2 = 0x7f0904b0;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_buy3 = 0x7f0904b1;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_in_flow = 0x7f0904b2;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_ll = 0x7f0904b3;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_net_in_flow = 0x7f0904b4;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_out_flow = 0x7f0904b5;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_sell1 = 0x7f0904b6;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_sell2 = 0x7f0904b7;

        @IdRes
        public static final int fragment_level_delegate_queue_list_item_sell3 = 0x7f0904b8;

        @IdRes
        public static final int fragment_level_delegate_queue_list_layout_big_buy_hand = 0x7f0904b9;

        @IdRes
        public static final int fragment_level_delegate_queue_list_layout_big_buy_hand_horPillar = 0x7f0904ba;

        @IdRes
        public static final int fragment_level_delegate_queue_list_layout_big_sell_hand = 0x7f0904bb;

        @IdRes
        public static final int fragment_level_delegate_queue_list_layout_big_sell_hand_horPillar = 0x7f0904bc;

        @IdRes
        public static final int fragment_level_delegate_queue_list_layout_click = 0x7f0904bd;

        @IdRes
        public static final int fragment_level_delegate_queue_list_layout_list = 0x7f0904be;

        @IdRes
        public static final int fragment_level_delegate_queue_list_layout_ll = 0x7f0904bf;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_icon_left = 0x7f0904c0;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_icon_right = 0x7f0904c1;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_price_left = 0x7f0904c2;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_price_right = 0x7f0904c3;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_time_left = 0x7f0904c4;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_time_right = 0x7f0904c5;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_volume_left = 0x7f0904c6;

        @IdRes
        public static final int fragment_level_detailed_details_list_item_volume_right = 0x7f0904c7;

        @IdRes
        public static final int fragment_level_detailed_details_list_layout_click = 0x7f0904c8;

        @IdRes
        public static final int fragment_level_detailed_details_list_layout_list = 0x7f0904c9;

        @IdRes
        public static final int fragment_level_entrust_queue_buy_trade_num = 0x7f0904ca;

        @IdRes
        public static final int fragment_level_entrust_queue_buyl_trade_hand_ratio = 0x7f0904cb;

        @IdRes
        public static final int fragment_level_entrust_queue_sell_trade_hand_ratio = 0x7f0904cc;

        @IdRes
        public static final int fragment_level_entrust_queue_sell_trade_num = 0x7f0904cd;

        @IdRes
        public static final int fragment_level_game_list_chart_view = 0x7f0904ce;

        @IdRes
        public static final int fragment_level_game_list_layout_list = 0x7f0904cf;

        @IdRes
        public static final int fragment_level_share_price_list_item_ll = 0x7f0904d0;

        @IdRes
        public static final int fragment_level_share_price_list_item_price = 0x7f0904d1;

        @IdRes
        public static final int fragment_level_share_price_list_item_volume = 0x7f0904d2;

        @IdRes
        public static final int fragment_level_share_price_list_item_volume_pro = 0x7f0904d3;

        @IdRes
        public static final int fragment_level_share_price_list_layout_click = 0x7f0904d4;

        @IdRes
        public static final int fragment_level_share_price_list_layout_list = 0x7f0904d5;

        @IdRes
        public static final int fragment_level_share_price_list_layout_price = 0x7f0904d6;

        @IdRes
        public static final int fragment_level_share_price_list_layout_price_arrow = 0x7f0904d7;

        @IdRes
        public static final int fragment_level_share_price_list_layout_volume = 0x7f0904d8;

        @IdRes
        public static final int fragment_level_share_price_list_layout_volume_arrow = 0x7f0904d9;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_buy_price = 0x7f0904da;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_buy_title = 0x7f0904db;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_buy_view = 0x7f0904dc;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_buy_volume = 0x7f0904dd;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_ll = 0x7f0904de;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_sell_price = 0x7f0904df;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_sell_title = 0x7f0904e0;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_sell_view = 0x7f0904e1;

        @IdRes
        public static final int fragment_level_ten_stalls_list_item_sell_volume = 0x7f0904e2;

        @IdRes
        public static final int fragment_level_ten_stalls_list_layout_list = 0x7f0904e3;

        @IdRes
        public static final int fragment_level_ten_stalls_total_buy_price = 0x7f0904e4;

        @IdRes
        public static final int fragment_level_ten_stalls_total_buy_vol = 0x7f0904e5;

        @IdRes
        public static final int fragment_level_ten_stalls_total_sell_price = 0x7f0904e6;

        @IdRes
        public static final int fragment_level_ten_stalls_total_sell_vol = 0x7f0904e7;

        /**
         * Keep every value distinct when adding a field. Two equal constants used as case labels
         * in one switch will not compile, and lookups by id could not tell the two views apart.
         */
        @IdRes
        public static final int fragment_level_time_game_list_item_in = 0x7f0904e8;

  /**
   * Each constant is a compile-time int, so Java copies its value into every class that reads it.
   * A changed value here reaches those classes only after they are recompiled too.
   */

    @IdRes
    public static final int fragment_tk_hq_hs_head_view = 0x7f0905d3;

    @IdRes
    public static final int fragment_tk_hq_hs_main_funds_back_img = 0x7f0905d4;

    @IdRes
    public static final int fragment_tk_hq_hs_main_funds_nav = 0x7f0905d5;

    @IdRes
    public static final int fragment_tk_hq_hs_main_funds_vp = 0x7f0905d6;

    @IdRes
    public static final int fragment_tk_hq_hs_recycle_view = 0x7f0905d7;

    @IdRes
    public static final int fragment_tk_hq_hs_smart_refresh = 0x7f0905d8;

    @IdRes
    public static final int fragment_tk_hq_hs_title_tv = 0x7f0905d9;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_chart = 0x7f0905da;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_name = 0x7f0905db;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_price_and_change_rate = 0x7f0905dc;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_rl = 0x7f0905dd;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll = 0x7f0905de;

    /**
     * The suffixes run 11–14 and then 21–24, skipping 15–20, while the values stay consecutive
     * (0x7f0905df to 0x7f0905e6). A suffix therefore cannot be turned into a value by adding it to
     * a base. The title and value groups below follow the same pattern.
     */
    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_11 = 0x7f0905df;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_12 = 0x7f0905e0;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_13 = 0x7f0905e1;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_14 = 0x7f0905e2;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_21 = 0x7f0905e3;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_22 = 0x7f0905e4;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_23 = 0x7f0905e5;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_24 = 0x7f0905e6;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_11 = 0x7f0905e7;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_12 = 0x7f0905e8;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_13 = 0x7f0905e9;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_14 = 0x7f0905ea;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_21 = 0x7f0905eb;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_22 = 0x7f0905ec;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_23 = 0x7f0905ed;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_24 = 0x7f0905ee;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_11 = 0x7f0905ef;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_12 = 0x7f0905f0;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_13 = 0x7f0905f1;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_14 = 0x7f0905f2;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_21 = 0x7f0905f3;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_22 = 0x7f0905f4;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_23 = 0x7f0905f5;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_24 = 0x7f0905f6;

    @IdRes
    public static final int fragment_tk_hq_plate_child_no_data_ll = 0x7f0905f7;

    @IdRes
    public static final int fragment_tk_hq_plate_head_view = 0x7f0905f8;

    @IdRes
    public static final int fragment_tk_hq_plate_recycle_view = 0x7f0905f9;

    @IdRes
    public static final int fragment_tk_hq_plate_smart_refresh = 0x7f0905fa;

    @IdRes
    public static final int fragment_tk_hq_plate_title_ll = 0x7f0905fb;

    @IdRes
    public static final int fragment_tk_hq_plate_title_tv = 0x7f0905fc;

    @IdRes
    public static final int fragment_tk_hq_self_choose_head_view = 0x7f0905fd;

    @IdRes
    public static final int fragment_tk_hq_self_choose_name_tv = 0x7f0905fe;

    @IdRes
    public static final int fragment_tk_hq_self_choose_no_data_ll = 0x7f0905ff;

    @IdRes
    public static final int fragment_tk_hq_self_choose_no_data_tip = 0x7f090600;

    @IdRes
    public static final int fragment_tk_hq_self_choose_recycle_view = 0x7f090601;

    @IdRes
    public static final int fragment_tk_hq_self_choose_smart_refresh = 0x7f090602;

    @IdRes
    public static final int fragmet_level_time_share_game_list_item_name_type = 0x7f090603;

    @IdRes
    public static final int fragmnet_chart_fenshi_bottom_stub = 0x7f090604;

    @IdRes
    public static final int fragmnet_chart_fenshi_detail2_ll = 0x7f090605;

    @IdRes
    public static final int fragmnet_chart_fenshi_detail2_stub = 0x7f090606;

    @IdRes
    public static final int fragmnet_chart_fenshi_detail_stub = 0x7f090607;

    /**
     * These names share the 0x7f09 range with the other view IDs. Only findViewById-style lookups
     * take them; they cannot stand in for layout or direction constants of the same name.
     */
    @IdRes
    public static final int frameLayout = 0x7f090608;

    @IdRes
    public static final int frame_local_area = 0x7f090609;

    @IdRes
    public static final int friendly_tip = 0x7f09060a;

    /**
     * fromBottom, fromLeft, fromRight and fromTop are view IDs here, not Gravity or animation
     * direction flags. Passing one where a direction is expected compiles, because both are ints,
     * but gives an unrelated number.
     */
    @IdRes
    public static final int fromBottom = 0x7f09060b;

    @IdRes
    public static final int fromLeft = 0x7f09060c;

    @IdRes
    public static final int fromRight = 0x7f09060d;

    @IdRes
    public static final int fromTop = 0x7f09060e;

    @IdRes
    public static final int fund_hold_text = 0x7f09060f;

    @IdRes
    public static final int fv_webview_container = 0x7f090610;

    @IdRes
    public static final int fxc_kh_apply_cs_icon = 0x7f090611;

    @IdRes
    public static final int fxc_kh_apply_cs_name = 0x7f090612;

    @IdRes
    public static final int fxc_kh_apply_surface = 0x7f090613;

    @IdRes
    public static final int fxc_kh_apply_wait_notice = 0x7f090614;

    @IdRes
    public static final int fxc_kh_content_main = 0x7f090615;

    @IdRes
    public static final int fxc_kh_face_photo_reload = 0x7f090616;

    @IdRes
    public static final int fxc_kh_face_photo_submit = 0x7f090617;

    @IdRes
    public static final int fxc_kh_face_photo_sv = 0x7f090618;

    @IdRes
    public static final int fxc_kh_face_photo_take = 0x7f090619;

    @IdRes
    public static final int fxc_kh_face_result_notice = 0x7f09061a;

    @IdRes
    public static final int fxc_kh_face_result_record = 0x7f09061b;

    @IdRes
    public static final int fxc_kh_face_result_try_again = 0x7f09061c;

    @IdRes
    public static final int fxc_kh_face_submit_lay = 0x7f09061d;

    @IdRes
    public static final int fxc_kh_face_verify_assist = 0x7f09061e;

    @IdRes
    public static final int fxc_kh_face_verify_notice = 0x7f09061f;

    @IdRes
    public static final int fxc_kh_face_verify_reload = 0x7f090620;

    @IdRes
    public static final int fxc_kh_face_verify_submit_photo = 0x7f090621;

    @IdRes
    public static final int fxc_kh_face_verify_sv = 0x7f090622;

    @IdRes
    public static final int fxc_kh_face_verify_take_lay = 0x7f090623;

    @IdRes
    public static final int fxc_kh_face_verify_take_photo = 0x7f090624;

    @IdRes
    public static final int fxc_kh_identity_photo_content = 0x7f090625;

    @IdRes
    public static final int fxc_kh_iv_sample_pic = 0x7f090626;

    @IdRes
    public static final int fxc_kh_iv_takePhoto_bank = 0x7f090627;

    @IdRes
    public static final int fxc_kh_iv_takePhoto_idCard = 0x7f090628;

    @IdRes
    public static final int fxc_kh_launcher_logo = 0x7f090629;

    @IdRes
    public static final int fxc_kh_launcher_version = 0x7f09062a;

    @IdRes
    public static final int fxc_kh_lock_tips = 0x7f09062b;

    @IdRes
    public static final int fxc_kh_new_photograph_main_bg = 0x7f09062c;

    @IdRes
    public static final int fxc_kh_pdf_signed = 0x7f09062d;

    @IdRes
    public static final int fxc_kh_photo_view = 0x7f09062e;

    @IdRes
    public static final int fxc_kh_photograph_main_bg = 0x7f09062f;

    @IdRes
    public static final int fxc_kh_picture_scan_line = 0x7f090630;

    @IdRes
    public static final int fxc_kh_single_video__record_time = 0x7f090631;

    @IdRes
    public static final int fxc_kh_single_video_bottom_lay = 0x7f090632;

    @IdRes
    public static final int fxc_kh_single_video_long_text = 0x7f090633;

    @IdRes
    public static final int fxc_kh_single_video_long_text_scroll = 0x7f090634;

    @IdRes
    public static final int fxc_kh_single_video_notice_text = 0x7f090635;

    @IdRes
    public static final int fxc_kh_single_video_play_btn = 0x7f090636;

    @IdRes
    public static final int fxc_kh_single_video_play_lay = 0x7f090637;

    @IdRes
    public static final int fxc_kh_single_video_progressBar = 0x7f090638;

    @IdRes
    public static final int fxc_kh_single_video_record = 0x7f090639;

    @IdRes
    public static final int fxc_kh_single_video_reload = 0x7f09063a;

    @IdRes
    public static final int fxc_kh_single_video_stop = 0x7f09063b;

    @IdRes
    public static final int fxc_kh_single_video_surfaceview = 0x7f09063c;

    @IdRes
    public static final int fxc_kh_single_video_top_lay = 0x7f09063d;

    @IdRes
    public static final int fxc_kh_single_video_upload = 0x7f09063e;

    @IdRes
    public static final int fxc_kh_takephoto_btn_back = 0x7f09063f;

    @IdRes
    public static final int fxc_kh_takephoto_btn_reload = 0x7f090640;

    @IdRes
    public static final int fxc_kh_takephoto_btn_rotation = 0x7f090641;

    @IdRes
    public static final int fxc_kh_takephoto_btn_selectphoto = 0x7f090642;

    @IdRes
    public static final int fxc_kh_takephoto_btn_takephoto = 0x7f090643;

    @IdRes
    public static final int fxc_kh_takephoto_btn_upload = 0x7f090644;

    @IdRes
    public static final int fxc_kh_takephoto_img_guohui = 0x7f090645;

    @IdRes
    public static final int fxc_kh_takephoto_img_touxiang = 0x7f090646;

    @IdRes
    public static final int fxc_kh_takephoto_preview_layout = 0x7f090647;

    @IdRes
    public static final int fxc_kh_takephoto_surface = 0x7f090648;

    @IdRes
    public static final int fxc_kh_takephoto_tv_notice1 = 0x7f090649;

    @IdRes
    public static final int fxc_kh_takephoto_tv_notice2 = 0x7f09064a;

    @IdRes
    public static final int fxc_kh_title_bar = 0x7f09064b;

    @IdRes
    public static final int fxc_kh_toast_tips = 0x7f09064c;

    @IdRes
    public static final int fxc_kh_two_way_custom_surface = 0x7f09064d;

    @IdRes
    public static final int fxc_kh_two_way_hold_down = 0x7f09064e;

    @IdRes
    public static final int fxc_kh_two_way_scroll_notice = 0x7f09064f;

    @IdRes
    public static final int fxc_kh_two_way_sv_local = 0x7f090650;

    @IdRes
    public static final int fxc_kh_two_way_sv_notice = 0x7f090651;

    @IdRes
    public static final int fxc_kh_two_way_sv_remote = 0x7f090652;

    @IdRes
    public static final int fxc_kh_two_way_tv_custom_id = 0x7f090653;

    @IdRes
    public static final int fxc_kh_two_way_tv_notice = 0x7f090654;

    @IdRes
    public static final int fxc_kh_two_way_user_down_text = 0x7f090655;

    @IdRes
    public static final int fxc_kh_two_way_user_up_text = 0x7f090656;

    @IdRes
    public static final int fxc_kh_two_way_video_notice = 0x7f090657;

    @IdRes
    public static final int gem_checkbox = 0x7f090658;

    @IdRes
    public static final int generate_button = 0x7f090659;

    @IdRes
    public static final int gesture_tip_layout = 0x7f09065a;

    @IdRes
    public static final int ghost_view = 0x7f09065b;

    /**
     * This is the ID 0x7f09065c, not the visibility value View.GONE (8). setVisibility(R2.id.gone)
     * would compile, because both are ints, and would not hide the view.
     */
    @IdRes
    public static final int gone = 0x7f09065c;

    @IdRes
    public static final int grid = 0x7f09065d;

    @IdRes
    public static final int gridview = 0x7f09065e;

    @IdRes
    public static final int group_divider = 0x7f09065f;

    @IdRes
    public static final int group_limit = 0x7f090660;

    @IdRes
    public static final int group_market = 0x7f090661;

    @IdRes
    public static final int group_price = 0x7f090662;

    @IdRes
    public static final int group_price_limits = 0x7f090663;

    @IdRes
    public static final int group_price_now = 0x7f090664;

    @IdRes
    public static final int group_protect_price = 0x7f090665;

    @IdRes
    public static final int guide1 = 0x7f090666;

    @IdRes
    public static final int guide_order_center = 0x7f090667;

    @IdRes
    public static final int guide_pager = 0x7f090668;

    /**
     * guideline without a suffix is its own ID (0x7f090669) and is not guideline0. guideline1
     * through guideline4 follow it at 0x7f09066a to 0x7f09066d.
     */
    @IdRes
    public static final int guideline = 0x7f090669;

    @IdRes
    public static final int guideline1 = 0x7f09066a;

    @IdRes
    public static final int guideline2 = 0x7f09066b;

    @IdRes
    public static final int guideline3 = 0x7f09066c;

    @IdRes
    public static final int guideline4 = 0x7f09066d;

    @IdRes
    public static final int gv_dialog_custom_add_menu = 0x7f09066e;

    @IdRes
    public static final int gv_home_pager_short_cut = 0x7f09066f;

    @IdRes
    public static final int gv_spit_pic = 0x7f090670;

    @IdRes
    public static final int h5pay = 0x7f090671;

    @IdRes
    public static final int half_content = 0x7f090672;

    @IdRes
    public static final int height = 0x7f090673;

    @IdRes
    public static final int hierarchy = 0x7f090674;

    /**
     * home and homeAsUp are app IDs. Checking a menu item against android.R.id.home, the platform
     * constant for the action bar home button, does not match these values.
     */
    @IdRes
    public static final int home = 0x7f090675;

    @IdRes
    public static final int homeAsUp = 0x7f090676;

    @IdRes
    public static final int home_page_message_notification_iv = 0x7f090677;

    @IdRes
    public static final int home_page_search_ll = 0x7f090678;

    @IdRes
    public static final int home_page_search_tv = 0x7f090679;

    @IdRes
    public static final int home_page_tsukkomi_des_tv = 0x7f09067a;

    @IdRes
    public static final int home_page_tsukkomi_iv = 0x7f09067b;

    @IdRes
    public static final int home_page_tsukkomi_rl = 0x7f09067c;

    @IdRes
    public static final int home_page_tsukkomi_tv = 0x7f09067d;

    /**
     * This is a view ID, not LinearLayout.HORIZONTAL (0). Passing it to setOrientation would give
     * an out-of-range value.
     */
    @IdRes
    public static final int horizontal = 0x7f09067e;

    @IdRes
    public static final int hour = 0x7f09067f;

    @IdRes
    public static final int hpm_line_1 = 0x7f090680;

    @IdRes
    public static final int hpm_line_2 = 0x7f090681;

    @IdRes
    public static final int hpm_line_3 = 0x7f090682;

    @IdRes
    public static final int hpm_trade_line_1 = 0x7f090683;

    @IdRes
    public static final int hpm_trade_line_2 = 0x7f090684;

    /**
     * Names are ordered by character code, so capitals sort before lower case. That is why
     * HoldRateTv, NinetyFocusTv, ProfitRateTv and SeventyFocusTv come before avgPriceTv, and the
     * values follow that order.
     */
    @IdRes
    public static final int hq_bs_chip_HoldRateTv = 0x7f090685;

    @IdRes
    public static final int hq_bs_chip_NinetyFocusTv = 0x7f090686;

    @IdRes
    public static final int hq_bs_chip_ProfitRateTv = 0x7f090687;

    @IdRes
    public static final int hq_bs_chip_SeventyFocusTv = 0x7f090688;

    @IdRes
    public static final int hq_bs_chip_avgPriceTv = 0x7f090689;

    @IdRes
    public static final int hq_bs_chip_chipChart = 0x7f09068a;

    @IdRes
    public static final int hq_bs_chip_horPillarView = 0x7f09068b;

    @IdRes
    public static final int hq_dialog_calendar_select_month_lastImg = 0x7f09068c;

    @IdRes
    public static final int hq_dialog_calendar_select_month_nextImg = 0x7f09068d;

    @IdRes
    public static final int hq_dialog_calendar_select_month_tv = 0x7f09068e;

    @IdRes
    public static final int hq_dialog_calendar_select_prv = 0x7f09068f;

    @IdRes
    public static final int hq_editer_expand_item_title = 0x7f090690;

    @IdRes
    public static final int hq_editer_expand_item_value = 0x7f090691;

    @IdRes
    public static final int hq_fragment_optional_item_code = 0x7f090692;

    @IdRes
    public static final int hq_fragment_optional_item_head_view = 0x7f090693;

    @IdRes
    public static final int hq_fragment_optional_item_name = 0x7f090694;

    /**
     * tag0 to tag3 hold 0x7f090695 to 0x7f090698, so tag0 + n equals tagn only while the values
     * stay as listed. Indexing through an array of these constants keeps working if the numbers
     * change.
     */
    @IdRes
    public static final int hq_fragment_optional_item_tag0 = 0x7f090695;

    @IdRes
    public static final int hq_fragment_optional_item_tag1 = 0x7f090696;

    @IdRes
    public static final int hq_fragment_optional_item_tag2 = 0x7f090697;

    @IdRes
    public static final int hq_fragment_optional_item_tag3 = 0x7f090698;

    @IdRes
    public static final int hq_fragment_optional_item_warn_tag = 0x7f090699;

    @IdRes
    public static final int hq_historical_time_sharing_pop_after_day = 0x7f09069a;

    @IdRes
    public static final int hq_historical_time_sharing_pop_after_day_parent = 0x7f09069b;

    @IdRes
    public static final int hq_historical_time_sharing_pop_average = 0x7f09069c;

    @IdRes
    public static final int hq_historical_time_sharing_pop_before_day = 0x7f09069d;

    @IdRes
    public static final int hq_historical_time_sharing_pop_before_day_parent = 0x7f09069e;

    @IdRes
    public static final int hq_historical_time_sharing_pop_chart_view = 0x7f09069f;

    @IdRes
    public static final int hq_historical_time_sharing_pop_close = 0x7f0906a0;

    @IdRes
    public static final int hq_historical_time_sharing_pop_data = 0x7f0906a1;

    @IdRes
    public static final int hq_historical_time_sharing_pop_info = 0x7f0906a2;

    @IdRes
    public static final int hq_hs_list_index_setting_itemImg = 0x7f0906a3;

    @IdRes
    public static final int hq_hs_list_index_setting_itemTv = 0x7f0906a4;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_contentCl = 0x7f0906a5;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_deleteTv = 0x7f0906a6;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_endTime = 0x7f0906a7;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_slideView = 0x7f0906a8;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_strategyTip_tv = 0x7f0906a9;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_strategyType_tv = 0x7f0906aa;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_trade_tv = 0x7f0906ab;

    @IdRes
    public static final int hq_k_chart_simple_big = 0x7f0906ac;

    @IdRes
    public static final int hq_k_chart_simple_chuang = 0x7f0906ad;

    @IdRes
    public static final int hq_k_chart_simple_expend = 0x7f0906ae;

    @IdRes
    public static final int hq_k_chart_simple_hu = 0x7f0906af;

    @IdRes
    public static final int hq_k_chart_simple_left = 0x7f0906b0;

    @IdRes
    public static final int hq_k_chart_simple_more_layout = 0x7f0906b1;

    @IdRes
    public static final int hq_k_chart_simple_right = 0x7f0906b2;

    @IdRes
    public static final int hq_k_chart_simple_shen = 0x7f0906b3;

    @IdRes
    public static final int hq_k_chart_simple_small = 0x7f0906b4;

    @IdRes
    public static final int hq_k_chart_simple_switch = 0x7f0906b5;

    @IdRes
    public static final int hq_k_chart_simple_there_index_layout = 0x7f0906b6;

    @IdRes
    public static final int hq_ndo_search_bdTv = 0x7f0906b7;

    @IdRes
    public static final int hq_ndo_search_list = 0x7f0906b8;

    @IdRes
    public static final int hq_ndo_search_rengouRl = 0x7f0906b9;

    @IdRes
    public static final int hq_ndo_search_rengou_img = 0x7f0906ba;

    @IdRes
    public static final int hq_ndo_search_rengou_tv = 0x7f0906bb;

    @IdRes
    public static final int hq_ndo_search_renguRl = 0x7f0906bc;

    @IdRes
    public static final int hq_ndo_search_rengu_img = 0x7f0906bd;

    @IdRes
    public static final int hq_ndo_search_rengu_tv = 0x7f0906be;

    @IdRes
    public static final int hq_ndo_search_timeTv = 0x7f0906bf;

    @IdRes
    public static final int hq_optional_actionBar_StatusBarView = 0x7f0906c0;

    @IdRes
    public static final int hq_optional_addOptional_root_rl = 0x7f0906c1;

    @IdRes
    public static final int hq_optional_addOptional_tip_bt_tv = 0x7f0906c2;

    @IdRes
    public static final int hq_optional_addOptional_tip_tv = 0x7f0906c3;

    @IdRes
    public static final int hq_optional_cancel_sort_tv = 0x7f0906c4;

    @IdRes
    public static final int hq_optional_change_rg = 0x7f0906c5;

    @IdRes
    public static final int hq_optional_content_fl = 0x7f0906c6;

    @IdRes
    public static final int hq_optional_head_chart_icon_down = 0x7f0906c7;

    /**
     * dg_layout_r2 sorts before dg_layout_rl only because '2' has a lower character code than 'l'.
     * The two are separate IDs, 0x7f0906c8 and 0x7f0906c9.
     */
    @IdRes
    public static final int hq_optional_head_dg_layout_r2 = 0x7f0906c8;

    @IdRes
    public static final int hq_optional_head_dg_layout_rl = 0x7f0906c9;

    @IdRes
    public static final int hq_optional_head_fenshi_view_pager = 0x7f0906ca;

    /**
     * hq_optional_head_index_1 to _3 are consecutive (0x7f0906cb to 0x7f0906cd), but
     * hq_optional_head_index_layout follows them. A loop that steps from _1 by one would reach the
     * layout ID after three steps.
     */
    @IdRes
    public static final int hq_optional_head_index_1 = 0x7f0906cb;

    @IdRes
    public static final int hq_optional_head_index_2 = 0x7f0906cc;

    @IdRes
    public static final int hq_optional_head_index_3 = 0x7f0906cd;

    @IdRes
    public static final int hq_optional_head_index_layout = 0x7f0906ce;

    @IdRes
    public static final int hq_optional_head_index_name_ratio = 0x7f0906cf;

    @IdRes
    public static final int hq_optional_head_index_price = 0x7f0906d0;

    @IdRes
    public static final int hq_optional_head_news_layout_rl = 0x7f0906d1;

    @IdRes
    public static final int hq_optional_indexHead_ll = 0x7f0906d2;

    @IdRes
    public static final int hq_optional_left_back_img = 0x7f0906d3;

    @IdRes
    public static final int hq_optional_left_edit_tv = 0x7f0906d4;

    @IdRes
    public static final int hq_optional_list_rb = 0x7f0906d5;

    @IdRes
    public static final int hq_optional_optional_rb = 0x7f0906d6;

    @IdRes
    public static final int hq_optional_refreshList_rfl = 0x7f0906d7;

    @IdRes
    public static final int hq_optional_search_img = 0x7f0906d8;

    @IdRes
    public static final int hq_optional_skinning = 0x7f0906d9;

    @IdRes
    public static final int hq_optional_title_rl = 0x7f0906da;

    @IdRes
    public static final int hq_optional_toolbar_clo1_tv = 0x7f0906db;

    @IdRes
    public static final int hq_optional_toolbar_item_head_view = 0x7f0906dc;

    @IdRes
    public static final int hq_optional_toolbar_ll = 0x7f0906dd;

    @IdRes
    public static final int hq_optional_toolbar_refresh = 0x7f0906de;

    @IdRes
    public static final int hq_pop_arrow_img = 0x7f0906df;

    @IdRes
    public static final int hq_pull_to_refresh_scrollview_content_chart = 0x7f0906e0;

    @IdRes
    public static final int hq_pull_to_refresh_scrollview_content_de = 0x7f0906e1;

    @IdRes
    public static final int hq_pull_to_refresh_scrollview_content_info = 0x7f0906e2;

	/**
	 * Values in this class run without gaps and in the alphabetical order of their names, from
	 * 0x7f0906e3 to 0x7f090827. That is 0x827 - 0x6e3 + 1 = 325 constants, one per field.
	 * Inserting a name in the middle without renumbering everything after it would give two names
	 * the same value.
	 */

		/**
		 * The lowest value here is 0x7f0906e3, which is 2131298019 in decimal. The top byte 0x7f
		 * keeps the sign bit clear, so every value is positive and signed int comparison sorts
		 * them in the same order as their hex form.
		 */
		public static final int hq_simple_view_expend_img = 0x7f0906e3;
		public static final int hq_simple_view_side_index_tv = 0x7f0906e4;
		public static final int hq_smart_watch_index_chang_lv = 0x7f0906e5;
		public static final int hq_smart_watch_mySelf_FrameLayout = 0x7f0906e6;
		public static final int hq_smart_watch_mySelf_list_rv = 0x7f0906e7;
		public static final int hq_smart_watch_mySelf_list_smf = 0x7f0906e8;
		public static final int hq_smart_watch_mySelf_loading = 0x7f0906e9;
		public static final int hq_smart_watch_mySelf_nav = 0x7f0906ea;
		public static final int hq_smart_watch_mySelf_no_data_iv = 0x7f0906eb;
		public static final int hq_smart_watch_mySelf_no_data_ll = 0x7f0906ec;
		public static final int hq_smart_watch_mySelf_no_data_tv = 0x7f0906ed;
		public static final int hq_smart_watch_mySelf_viewPager = 0x7f0906ee;
		public static final int hq_view_toast_text = 0x7f0906ef;
		public static final int hsll_content = 0x7f0906f0;
		public static final int hsll_part1 = 0x7f0906f1;
		public static final int hsll_part2 = 0x7f0906f2;
		public static final int hybird_container = 0x7f0906f3;
		public static final int ib_dialog_custom_close = 0x7f0906f4;
		public static final int ib_submit = 0x7f0906f5;
		public static final int ibt_add = 0x7f0906f6;
		public static final int ibt_add_protect = 0x7f0906f7;
		public static final int ibt_subtract = 0x7f0906f8;
		public static final int ibt_subtract_protect = 0x7f0906f9;
		/**
		 * The names icon, image, info, invisible, italic, layout and left are general words, yet
		 * each holds a single number that appears nowhere else in this class. The number, not the
		 * word, is what any reader of it receives.
		 */
		public static final int icon = 0x7f0906fa;
		public static final int icon_group = 0x7f0906fb;
		public static final int id_keyboard_header = 0x7f0906fc;
		public static final int id_tv_loadingmsg = 0x7f0906fd;
		public static final int ifRoom = 0x7f0906fe;
		public static final int im_icon = 0x7f0906ff;
		/**
		 * The low byte carries over here, from 0x7f0906ff to 0x7f090700, but the sequence still
		 * steps by exactly one. Code that pulls out the low 16 bits as an index sees 0x06ff
		 * followed by 0x0700, so it has to read more than a single byte.
		 */
		public static final int im_right = 0x7f090700;
		public static final int image = 0x7f090701;
		public static final int imageView_back = 0x7f090702;
		public static final int imageView_overturn = 0x7f090703;
		public static final int imageView_start = 0x7f090704;
		public static final int imageView_timebg = 0x7f090705;
		public static final int imageView_use = 0x7f090706;
		public static final int imageView_video_prompt = 0x7f090707;
		public static final int imageView_video_prompt2 = 0x7f090708;
		public static final int image_grid = 0x7f090709;
		public static final int image_view = 0x7f09070a;
		public static final int imageview = 0x7f09070b;
		public static final int img_count = 0x7f09070c;
		public static final int img_edit = 0x7f09070d;
		public static final int img_firist_pic = 0x7f09070e;
		public static final int img_four_pic = 0x7f09070f;
		public static final int img_head = 0x7f090710;
		public static final int img_pic = 0x7f090711;
		public static final int img_second_pic = 0x7f090712;
		public static final int img_status_fail = 0x7f090713;
		public static final int img_three_pic = 0x7f090714;
		public static final int img_wait = 0x7f090715;
		public static final int imgbtn_back = 0x7f090716;
		public static final int include1 = 0x7f090717;
		public static final int indicator = 0x7f090718;
		public static final int info = 0x7f090719;
		public static final int info_error_tv = 0x7f09071a;
		public static final int info_list_dvr_line = 0x7f09071b;
		public static final int info_list_media_tv = 0x7f09071c;
		public static final int info_list_name = 0x7f09071d;
		public static final int info_list_publdate_tv = 0x7f09071e;
		public static final int info_list_ratioll = 0x7f09071f;
		public static final int info_list_ratiotv = 0x7f090720;
		public static final int info_list_readcount_tv = 0x7f090721;
		public static final int info_list_root_Ll = 0x7f090722;
		public static final int info_list_summary_tv = 0x7f090723;
		public static final int info_list_title_tv = 0x7f090724;
		public static final int info_loading_pro = 0x7f090725;
		public static final int info_lv = 0x7f090726;
		public static final int info_zijin_zjlc_img = 0x7f090727;
		public static final int info_zijin_zjlc_text = 0x7f090728;
		public static final int info_zijin_zjlr_img = 0x7f090729;
		public static final int info_zijin_zjlr_text = 0x7f09072a;
		public static final int invisible = 0x7f09072b;
		public static final int isexpand = 0x7f09072c;
		public static final int italic = 0x7f09072d;
		public static final int itemContent = 0x7f09072e;
		public static final int itemName = 0x7f09072f;
		public static final int item_alllistactivity_itemView = 0x7f090730;
		public static final int item_alllistactivity_nameLayout = 0x7f090731;
		public static final int item_alllistactivity_root = 0x7f090732;
		public static final int item_contrast_instruction_color = 0x7f090733;
		public static final int item_contrast_instruction_name = 0x7f090734;
		public static final int item_detail_bottom_menu_image = 0x7f090735;
		public static final int item_detail_bottom_menu_rootll = 0x7f090736;
		public static final int item_detail_bottom_menu_title = 0x7f090737;
		public static final int item_detail_pop_menu_image = 0x7f090738;
		public static final int item_detail_pop_menu_rootll = 0x7f090739;
		public static final int item_detail_pop_menu_title = 0x7f09073a;
		public static final int item_expend_details = 0x7f09073b;
		public static final int item_expend_redeem = 0x7f09073c;
		public static final int item_hot_product_rush_to_purchase_time_tv = 0x7f09073d;
		public static final int item_image = 0x7f09073e;
		public static final int item_layout = 0x7f09073f;
		public static final int item_ndo_details_addDepot_tv = 0x7f090740;
		public static final int item_ndo_details_hand_tv = 0x7f090741;
		public static final int item_ndo_details_multiLevel_tv = 0x7f090742;
		public static final int item_ndo_details_price_tv = 0x7f090743;
		public static final int item_ndo_details_time_tv = 0x7f090744;
		public static final int item_ndo_ntype_twoway_code_tv = 0x7f090745;
		public static final int item_ndo_ntype_twoway_name_tv = 0x7f090746;
		public static final int item_ndo_ntype_twoway_twiv = 0x7f090747;
		public static final int item_ndo_profit_loss_ProfitRatio_tv = 0x7f090748;
		public static final int item_ndo_profit_loss_Profit_tv = 0x7f090749;
		public static final int item_ndo_profit_loss_price_tv = 0x7f09074a;
		public static final int item_stock_plate_first_stockName_tv = 0x7f09074b;
		public static final int item_stock_plate_first_stockRatio_tv = 0x7f09074c;
		public static final int item_stock_plate_plate_name_tv = 0x7f09074d;
		public static final int item_stock_plate_plate_raion_tv = 0x7f09074e;
		public static final int item_text = 0x7f09074f;
		public static final int item_toggle_view = 0x7f090750;
		/**
		 * Like every other field here, this value is usable as a case label in a switch because it
		 * is a compile-time constant. Two cases with equal values would not compile, and that
		 * holds only while the numbers stay unique.
		 */
		public static final int item_touch_helper_previous_elevation = 0x7f090751;
		public static final int iv_about = 0x7f090752;
		public static final int iv_account_clear = 0x7f090753;
		public static final int iv_account_icon = 0x7f090754;
		public static final int iv_account_more = 0x7f090755;
		public static final int iv_account_phone = 0x7f090756;
		public static final int iv_account_select = 0x7f090757;
		public static final int iv_acct_type_more = 0x7f090758;
		public static final int iv_active = 0x7f090759;
		public static final int iv_activity_account_infor_head_image_view = 0x7f09075a;
		public static final int iv_activity_activity_change_password_see_affirm_new_password = 0x7f09075b;
		public static final int iv_activity_activity_change_password_see_new_password = 0x7f09075c;
		public static final int iv_activity_activity_change_password_see_old_password = 0x7f09075d;
		public static final int iv_activity_change_password_back = 0x7f09075e;
		public static final int iv_activity_check_account_back = 0x7f09075f;
		public static final int iv_activity_check_account_see_password = 0x7f090760;
		public static final int iv_activity_check_account_show_pop = 0x7f090761;
		public static final int iv_activity_forget_password_back = 0x7f090762;
		public static final int iv_activity_forget_password_image_ver_code = 0x7f090763;
		public static final int iv_activity_govern_account_back = 0x7f090764;
		public static final int iv_activity_login_close_password = 0x7f090765;
		public static final int iv_activity_login_close_phone_number = 0x7f090766;
		public static final int iv_activity_login_see_password = 0x7f090767;
		public static final int iv_activity_net_work_back = 0x7f090768;
		public static final int iv_activity_pdf_back = 0x7f090769;
		public static final int iv_activity_register_back = 0x7f09076a;
		public static final int iv_activity_register_close_phone_number = 0x7f09076b;
		public static final int iv_activity_register_image_ver_code = 0x7f09076c;
		public static final int iv_activity_register_see_affirm_password = 0x7f09076d;
		public static final int iv_activity_register_see_password = 0x7f09076e;
		public static final int iv_activity_set_new_passwork_back = 0x7f09076f;
		public static final int iv_activity_set_new_passwork_see_new_password = 0x7f090770;
		public static final int iv_activity_set_new_passwork_see_next_new_password = 0x7f090771;
		public static final int iv_activity_setting_hq_refresh_back = 0x7f090772;
		public static final int iv_ad_img = 0x7f090773;
		public static final int iv_agreement_column_back = 0x7f090774;
		public static final int iv_agreement_details_back = 0x7f090775;
		public static final int iv_amount_add = 0x7f090776;
		public static final int iv_amount_delete = 0x7f090777;
		public static final int iv_amount_reduce = 0x7f090778;
		public static final int iv_arrow = 0x7f090779;
		public static final int iv_back = 0x7f09077a;
		public static final int iv_backToMe = 0x7f09077b;
		/**
		 * iv_back_id and iv_id_back (0x7f09077c and 0x7f090797) are separate constants despite
		 * using the same words. Mixing up the two names compiles without error and quietly targets
		 * the other value.
		 */
		public static final int iv_back_id = 0x7f09077c;
		public static final int iv_banner_img = 0x7f09077d;
		public static final int iv_cancel = 0x7f09077e;
		public static final int iv_change_entrust_amount = 0x7f09077f;
		public static final int iv_charView = 0x7f090780;
		public static final int iv_clear = 0x7f090781;
		public static final int iv_close = 0x7f090782;
		public static final int iv_close_icon = 0x7f090783;
		public static final int iv_collect_state = 0x7f090784;
		public static final int iv_confirm_password_clear = 0x7f090785;
		public static final int iv_confirm_password_eye = 0x7f090786;
		public static final int iv_delete = 0x7f090787;
		public static final int iv_drag = 0x7f090788;
		public static final int iv_entrust_state = 0x7f090789;
		public static final int iv_eye = 0x7f09078a;
		public static final int iv_eye_confirm = 0x7f09078b;
		public static final int iv_eye_new = 0x7f09078c;
		public static final int iv_eye_old = 0x7f09078d;
		public static final int iv_flash = 0x7f09078e;
		/**
		 * iv_flash_id is a separate constant from iv_flash just above it, and the two differ by
		 * exactly one. An off-by-one in code that walks these values would quietly select the
		 * neighbouring name.
		 */
		public static final int iv_flash_id = 0x7f09078f;
		public static final int iv_go = 0x7f090790;
		public static final int iv_guider = 0x7f090791;
		public static final int iv_hang_up = 0x7f090792;
		public static final int iv_head = 0x7f090793;
		public static final int iv_home_me = 0x7f090794;
		public static final int iv_home_me_arrow = 0x7f090795;
		public static final int iv_icon = 0x7f090796;
		public static final int iv_id_back = 0x7f090797;
		public static final int iv_id_front = 0x7f090798;
		public static final int iv_ip_station_choose = 0x7f090799;
		public static final int iv_item_custom_menu_icon = 0x7f09079a;
		public static final int iv_item_hot_information_bitmap = 0x7f09079b;
		public static final int iv_item_image = 0x7f09079c;
		public static final int iv_item_menu_delete = 0x7f09079d;
		public static final int iv_item_menu_menu = 0x7f09079e;
		public static final int iv_item_ns_bond_top = 0x7f09079f;
		public static final int iv_item_short_cut_add = 0x7f0907a0;
		public static final int iv_item_short_cut_menu = 0x7f0907a1;
		public static final int iv_kcb_info_more = 0x7f0907a2;
		public static final int iv_launcher = 0x7f0907a3;
		public static final int iv_left = 0x7f0907a4;
		public static final int iv_left_selected = 0x7f0907a5;
		public static final int iv_liveness_box = 0x7f0907a6;
		public static final int iv_load_error = 0x7f0907a7;
		public static final int iv_loading = 0x7f0907a8;
		public static final int iv_login_head = 0x7f0907a9;
		public static final int iv_logo = 0x7f0907aa;
		public static final int iv_main_flag = 0x7f0907ab;
		public static final int iv_mall_banner = 0x7f0907ac;
		public static final int iv_mall_ioc = 0x7f0907ad;
		public static final int iv_mall_more = 0x7f0907ae;
		public static final int iv_market_order_more = 0x7f0907af;
		public static final int iv_masker = 0x7f0907b0;
		public static final int iv_message_ioc = 0x7f0907b1;
		public static final int iv_more = 0x7f0907b2;
		public static final int iv_more_abandon_buy_declare = 0x7f0907b3;
		public static final int iv_more_abandon_buy_declare_revocation = 0x7f0907b4;
		public static final int iv_more_account = 0x7f0907b5;
		public static final int iv_more_acct_type = 0x7f0907b6;
		public static final int iv_more_query_payment_history = 0x7f0907b7;
		public static final int iv_more_query_subscribe_record = 0x7f0907b8;
		public static final int iv_more_query_subscription_info_icon = 0x7f0907b9;
		public static final int iv_new_stock_bond_top_more = 0x7f0907ba;
		public static final int iv_no_data = 0x7f0907bb;
		public static final int iv_password_clear = 0x7f0907bc;
		public static final int iv_password_clear_again = 0x7f0907bd;
		public static final int iv_password_eye = 0x7f0907be;
		public static final int iv_password_eye_again = 0x7f0907bf;
		public static final int iv_pdf_back_icon = 0x7f0907c0;
		public static final int iv_pdf_back_text = 0x7f0907c1;
		public static final int iv_phone_clear = 0x7f0907c2;
		public static final int iv_pic = 0x7f0907c3;
		public static final int iv_price_add = 0x7f0907c4;
		public static final int iv_price_delete = 0x7f0907c5;
		public static final int iv_price_reduce = 0x7f0907c6;
		public static final int iv_protect_price_add = 0x7f0907c7;
		public static final int iv_protect_price_reduce = 0x7f0907c8;
		public static final int iv_pull_refresh_header_arrow = 0x7f0907c9;
		public static final int iv_refresh = 0x7f0907ca;
		public static final int iv_remind_close = 0x7f0907cb;
		public static final int iv_remove = 0x7f0907cc;
		public static final int iv_right = 0x7f0907cd;
		public static final int iv_right_more = 0x7f0907ce;
		public static final int iv_right_selected = 0x7f0907cf;
		public static final int iv_room_select = 0x7f0907d0;
		public static final int iv_room_site_info_back = 0x7f0907d1;
		public static final int iv_scanline = 0x7f0907d2;
		public static final int iv_select = 0x7f0907d3;
		public static final int iv_select_entrust_type = 0x7f0907d4;
		public static final int iv_select_market = 0x7f0907d5;
		public static final int iv_selected = 0x7f0907d6;
		public static final int iv_share = 0x7f0907d7;
		public static final int iv_show = 0x7f0907d8;
		public static final int iv_show_acct_info = 0x7f0907d9;
		public static final int iv_show_charview = 0x7f0907da;
		public static final int iv_show_security_code = 0x7f0907db;
		public static final int iv_sms_ticket_clear = 0x7f0907dc;
		public static final int iv_start_txt = 0x7f0907dd;
		public static final int iv_stock_account_more = 0x7f0907de;
		public static final int iv_succeed = 0x7f0907df;
		public static final int iv_switch_account = 0x7f0907e0;
		public static final int iv_tab_red = 0x7f0907e1;
		public static final int iv_take = 0x7f0907e2;
		public static final int iv_tb_back = 0x7f0907e3;
		public static final int iv_tb_right = 0x7f0907e4;
		public static final int iv_ticket_clear = 0x7f0907e5;
		public static final int iv_tip = 0x7f0907e6;
		public static final int iv_titleIcon = 0x7f0907e7;
		public static final int iv_top = 0x7f0907e8;
		public static final int iv_triangle = 0x7f0907e9;
		public static final int iv_turnover_camera = 0x7f0907ea;
		public static final int iv_verify = 0x7f0907eb;
		public static final int iv_video_head_rect = 0x7f0907ec;
		public static final int iv_video_loading = 0x7f0907ed;
		public static final int iv_video_preview_image = 0x7f0907ee;
		/**
		 * kView is stored as 0x7f0907ef. It comes after iv_video_preview_image because uppercase V
		 * sorts after lowercase letters only within the same prefix, and here the prefix "k" is
		 * what decides the order.
		 */
		public static final int kView = 0x7f0907ef;
		public static final int labeled = 0x7f0907f0;
		public static final int largeLabel = 0x7f0907f1;
		public static final int launch_product_query = 0x7f0907f2;
		public static final int layout = 0x7f0907f3;
		public static final int layout_bottom = 0x7f0907f4;
		public static final int layout_loading = 0x7f0907f5;
		public static final int layout_preview = 0x7f0907f6;
		/**
		 * layout_preview_ and layout_preview differ only by the trailing underscore, yet they hold
		 * separate values, 0x7f0907f7 and 0x7f0907f6. A lookup or switch must not merge them, and
		 * editing one name so it collides with the other would not compile.
		 */
		public static final int layout_preview_ = 0x7f0907f7;
		public static final int layout_preview_tip = 0x7f0907f8;
		public static final int layout_product_title = 0x7f0907f9;
		public static final int layout_protect = 0x7f0907fa;
		public static final int layout_record = 0x7f0907fb;
		public static final int layout_repay_type = 0x7f0907fc;
		public static final int layout_root = 0x7f0907fd;
		public static final int layout_stock_title = 0x7f0907fe;
		public static final int layout_submit = 0x7f0907ff;
		public static final int layout_surfaceView = 0x7f090800;
		public static final int left = 0x7f090801;
		public static final int lin_choose_contract = 0x7f090802;
		public static final int lin_entrust_type = 0x7f090803;
		public static final int lin_have_data = 0x7f090804;
		public static final int lin_head = 0x7f090805;
		public static final int lin_head_contract = 0x7f090806;
		public static final int lin_head_expand_contract = 0x7f090807;
		public static final int lin_head_hold = 0x7f090808;
		public static final int lin_head_return_money = 0x7f090809;
		public static final int lin_head_return_stock = 0x7f09080a;
		public static final int lin_head_trade = 0x7f09080b;
		public static final int lin_in_pwd_text1 = 0x7f09080c;
		public static final int lin_in_pwd_text2 = 0x7f09080d;
		public static final int lin_lay_collater = 0x7f09080e;
		public static final int lin_lay_ticket = 0x7f09080f;
		public static final int lin_level_revocation = 0x7f090810;
		public static final int lin_lin = 0x7f090811;
		public static final int lin_lin_fund_revocation = 0x7f090812;
		public static final int lin_lin_r = 0x7f090813;
		public static final int lin_lin_revocation = 0x7f090814;
		public static final int lin_loading_set = 0x7f090815;
		public static final int lin_no_data = 0x7f090816;
		public static final int lin_no_data_history = 0x7f090817;
		public static final int lin_not_data_set = 0x7f090818;
		public static final int lin_object_capital = 0x7f090819;
		public static final int lin_onekey_for_pop = 0x7f09081a;
		public static final int lin_out_fund_convert = 0x7f09081b;
		public static final int lin_out_pwd_text1 = 0x7f09081c;
		public static final int lin_out_pwd_text2 = 0x7f09081d;
		public static final int lin_pop_click = 0x7f09081e;
		public static final int lin_pop_click_in = 0x7f09081f;
		public static final int lin_pop_click_out = 0x7f090820;
		public static final int lin_proper_one = 0x7f090821;
		public static final int lin_proper_three = 0x7f090822;
		public static final int lin_proper_two = 0x7f090823;
		public static final int lin_r_head_contract = 0x7f090824;
		public static final int lin_r_head_hold = 0x7f090825;
		public static final int lin_r_head_object = 0x7f090826;
		/**
		 * This is the highest value in the class, 0x7f090827, which is 2131298343 in decimal. Any
		 * range check over these ids must include it as the upper bound, or this last entry falls
		 * outside the range.
		 */
		public static final int lin_r_revocation = 0x7f090827;


	/**
	 * View id constants. All of them share the high bytes 0x7f09, and the low 16 bits count up by
	 * one per entry in name order. For example, z_textView_16 is 0x7f091349 and z_view_9 is
	 * 0x7f09135e, which makes 0x135e - 0x1349 + 1 = 22 entries with no gaps.
	 */

		@IdRes
		public static final int z_textView_16 = 0x7f091349;
		@IdRes
		public static final int z_textView_17 = 0x7f09134a;
		@IdRes
		public static final int z_textView_18 = 0x7f09134b;

		/**
		 * The order is by string, not by number. "z_textView_2" sorts after "z_textView_18"
		 * because '2' > '1', which is why it gets the next value, 0x7f09134c.
		 */
		@IdRes
		public static final int z_textView_2 = 0x7f09134c;

		@IdRes
		public static final int z_textView_9 = 0x7f09134d;

		/**
		 * Android resource ids follow the layout 0xPPTTEEEE: package byte, type byte, entry index.
		 * Here the package is 0x7f, the type is 0x09 and the entry is 0x134e.
		 */
		@IdRes
		public static final int z_view_1 = 0x7f09134e;
		/**
		 * The same string ordering applies here. z_view_10 through z_view_19 sort between z_view_1
		 * and z_view_20, so z_view_10 gets the very next value, 0x7f09134f.
		 */
		@IdRes
		public static final int z_view_10 = 0x7f09134f;

		@IdRes
		public static final int z_view_11 = 0x7f091350;

		@IdRes
		public static final int z_view_12 = 0x7f091351;

		@IdRes
		public static final int z_view_13 = 0x7f091352;

		@IdRes
		public static final int z_view_14 = 0x7f091353;

		@IdRes
		public static final int z_view_15 = 0x7f091354;

		@IdRes
		public static final int z_view_16 = 0x7f091355;

		@IdRes
		public static final int z_view_17 = 0x7f091356;

		@IdRes
		public static final int z_view_18 = 0x7f091357;

		@IdRes
		public static final int z_view_19 = 0x7f091358;

		/**
		 * z_view_20 is followed by z_view_4, not z_view_21, because "20" < "4" as strings. The
		 * values stay consecutive: 0x7f091359, then 0x7f09135a.
		 */
		@IdRes
		public static final int z_view_20 = 0x7f091359;
		@IdRes
		public static final int z_view_4 = 0x7f09135a;

		@IdRes
		public static final int z_view_6 = 0x7f09135b;

		@IdRes
		public static final int z_view_7 = 0x7f09135c;

		@IdRes
		public static final int z_view_8 = 0x7f09135d;

		/**
		 * This is the last id entry, 0x7f09135e. Adding a name that sorts before it would move
		 * every following value by one.
		 */
		@IdRes
		public static final int z_view_9 = 0x7f09135e;
    }


	/**
	 * Drawable id constants. All of them share the high bytes 0x7f08, and the entries run without
	 * gaps from 0x0006 (abc_ab_share_pack_mtrl_alpha) to 0x0113 (crh_video_back), so 0x113 - 0x6 +
	 * 1 = 270 names. Because the type byte is 0x08 here and 0x09 for ids, a drawable value and a
	 * view id value can never be equal.
	 */
	
    public static final class drawable {

		@DrawableRes
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

		@DrawableRes
		public static final int abc_action_bar_item_background_material = 0x7f080007;

		@DrawableRes
		public static final int abc_btn_borderless_material = 0x7f080008;

		@DrawableRes
		public static final int abc_btn_check_material = 0x7f080009;

		/**
		 * Names ending in _000 and _015 sort by their digits as text. The two check frames
		 * therefore sit next to each other at 0x7f08000a and 0x7f08000b.
		 */
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

		@DrawableRes
		public static final int abc_btn_colored_material = 0x7f08000c;

		@DrawableRes
		public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

		@DrawableRes
		public static final int abc_btn_radio_material = 0x7f08000e;

		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

		/**
		 * The digits in _00001 and _00012 only decide the sort order. These two entries are
		 * consecutive, 0x7f080011 and 0x7f080012.
		 */
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

		@DrawableRes
		public static final int abc_cab_background_internal_bg = 0x7f080013;

		@DrawableRes
		public static final int abc_cab_background_top_material = 0x7f080014;

		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

		@DrawableRes
		public static final int abc_control_background_material = 0x7f080016;

		@DrawableRes
		public static final int abc_dialog_material_background = 0x7f080017;

		@DrawableRes
		public static final int abc_edit_text_material = 0x7f080018;

		@DrawableRes
		public static final int abc_ic_ab_back_material = 0x7f080019;

		@DrawableRes
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

		@DrawableRes
		public static final int abc_ic_clear_material = 0x7f08001b;

		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

		@DrawableRes
		public static final int abc_ic_go_search_api_material = 0x7f08001d;

		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

		@DrawableRes
		public static final int abc_ic_menu_overflow_material = 0x7f080020;

		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

		@DrawableRes
		public static final int abc_ic_search_api_material = 0x7f080024;

		@DrawableRes
		public static final int abc_ic_star_black_16dp = 0x7f080025;

		@DrawableRes
		public static final int abc_ic_star_black_36dp = 0x7f080026;

		@DrawableRes
		public static final int abc_ic_star_black_48dp = 0x7f080027;

		@DrawableRes
		public static final int abc_ic_star_half_black_16dp = 0x7f080028;

		@DrawableRes
		public static final int abc_ic_star_half_black_36dp = 0x7f080029;

		@DrawableRes
		public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

		@DrawableRes
		public static final int abc_ic_voice_search_api_material = 0x7f08002b;

		@DrawableRes
		public static final int abc_item_background_holo_dark = 0x7f08002c;

		@DrawableRes
		public static final int abc_item_background_holo_light = 0x7f08002d;

		@DrawableRes
		public static final int abc_list_divider_material = 0x7f08002e;

		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

		@DrawableRes
		public static final int abc_list_focused_holo = 0x7f080030;

		@DrawableRes
		public static final int abc_list_longpressed_holo = 0x7f080031;

		@DrawableRes
		public static final int abc_list_pressed_holo_dark = 0x7f080032;

		@DrawableRes
		public static final int abc_list_pressed_holo_light = 0x7f080033;

		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

		@DrawableRes
		public static final int abc_list_selector_holo_dark = 0x7f080038;

		@DrawableRes
		public static final int abc_list_selector_holo_light = 0x7f080039;

		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

		@DrawableRes
		public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

		@DrawableRes
		public static final int abc_ratingbar_indicator_material = 0x7f08003c;

		@DrawableRes
		public static final int abc_ratingbar_material = 0x7f08003d;

		@DrawableRes
		public static final int abc_ratingbar_small_material = 0x7f08003e;

		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

		@DrawableRes
		public static final int abc_seekbar_thumb_material = 0x7f080044;

		@DrawableRes
		public static final int abc_seekbar_tick_mark_material = 0x7f080045;

		@DrawableRes
		public static final int abc_seekbar_track_material = 0x7f080046;

		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

		@DrawableRes
		public static final int abc_spinner_textfield_background_material = 0x7f080048;

		@DrawableRes
		public static final int abc_switch_thumb_material = 0x7f080049;

		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

		@DrawableRes
		public static final int abc_tab_indicator_material = 0x7f08004b;

		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

		@DrawableRes
		public static final int abc_text_cursor_material = 0x7f08004d;

		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

		@DrawableRes
		public static final int abc_textfield_search_material = 0x7f080058;

		@DrawableRes
		public static final int abc_vector_test = 0x7f080059;

		/**
		 * "ac_price_down" comes right after the whole abc_ block because "abc" < "ac" (the third
		 * characters compare 'b' < 'c'). That gives it 0x7f08005a, straight after abc_vector_test
		 * at 0x7f080059.
		 */
		@DrawableRes
		public static final int ac_price_down = 0x7f08005a;

		/**
		 * The _down and _up pair stays adjacent because "down" < "up". The values are 0x7f08005a
		 * and 0x7f08005b.
		 */
		@DrawableRes
		public static final int ac_price_up = 0x7f08005b;

		@DrawableRes
		public static final int account_remove_binding = 0x7f08005c;

		@DrawableRes
		public static final int account_selection = 0x7f08005d;

		@DrawableRes
		public static final int account_type_selected = 0x7f08005e;

		@DrawableRes
		public static final int account_type_unselected = 0x7f08005f;

		@DrawableRes
		public static final int action_btn = 0x7f080060;

		@DrawableRes
		public static final int activity_back = 0x7f080061;

		@DrawableRes
		public static final int advisable_gz = 0x7f080062;

		@DrawableRes
		public static final int agreement_etails_error = 0x7f080063;

		@DrawableRes
		public static final int ali_feedback_common_back_btn_bg = 0x7f080064;

		@DrawableRes
		public static final int ali_feedback_common_back_btn_normal = 0x7f080065;

		@DrawableRes
		public static final int ali_feedback_common_back_btn_pressed = 0x7f080066;

		@DrawableRes
		public static final int ali_feedback_commont_title_btn_text = 0x7f080067;

		@DrawableRes
		public static final int ali_feedback_ic_element_noresult = 0x7f080068;

		@DrawableRes
		public static final int ali_feedback_icon_back_white = 0x7f080069;

		@DrawableRes
		public static final int ali_feedback_icon_more = 0x7f08006a;

		@DrawableRes
		public static final int ali_feedback_popup_bg = 0x7f08006b;

		@DrawableRes
		public static final int ali_feedback_progress_bar_states = 0x7f08006c;

		@DrawableRes
		public static final int ali_feedback_pub_btn_white_nor = 0x7f08006d;

		@DrawableRes
		public static final int app_hq_theme_color = 0x7f08006e;

		@DrawableRes
		public static final int app_theme_color = 0x7f08006f;

		@DrawableRes
		public static final int argentina = 0x7f080070;

		@DrawableRes
		public static final int arr_icon = 0x7f080071;

		@DrawableRes
		public static final int arrow_boot = 0x7f080072;

		@DrawableRes
		public static final int arrows_down_blue = 0x7f080073;

		@DrawableRes
		public static final int arrows_down_red = 0x7f080074;

		@DrawableRes
		public static final int arrows_down_white = 0x7f080075;

		@DrawableRes
		public static final int arrows_down_yellow = 0x7f080076;

		@DrawableRes
		public static final int arrows_right_gray = 0x7f080077;

		@DrawableRes
		public static final int asv = 0x7f080078;

		@DrawableRes
		public static final int asy = 0x7f080079;

		/**
		 * Each currency-pair name is its own constant. audcny and audcnyc differ only by the
		 * trailing 'c', and that is why they are neighbours, 0x7f08007a and 0x7f08007b.
		 */
		@DrawableRes
		public static final int audcny = 0x7f08007a;

		@DrawableRes
		public static final int audcnyc = 0x7f08007b;

		@DrawableRes
		public static final int audusd = 0x7f08007c;

		@DrawableRes
		public static final int australia = 0x7f08007d;

		@DrawableRes
		public static final int austria = 0x7f08007e;

		@DrawableRes
		public static final int avd_hide_password = 0x7f08007f;

		@DrawableRes
		public static final int avd_show_password = 0x7f080080;

		/**
		 * A name that is a prefix of another sorts first. back (0x7f080081) comes before
		 * back_black and back_icon, and backbank comes after those two because '_' (0x5f) < 'b'
		 * (0x62).
		 */
		@DrawableRes
		public static final int back = 0x7f080081;

		@DrawableRes
		public static final int back_black = 0x7f080082;

		@DrawableRes
		public static final int back_icon = 0x7f080083;

		@DrawableRes
		public static final int backbank = 0x7f080084;

		@DrawableRes
		public static final int background_gradient_blue = 0x7f080085;

		@DrawableRes
		public static final int bahrain = 0x7f080086;

		@DrawableRes
		public static final int banner_error = 0x7f080087;

		@DrawableRes
		public static final int banner_loading_default = 0x7f080088;

		@DrawableRes
		public static final int bansers = 0x7f080089;

		@DrawableRes
		public static final int base_dialog_shape_white = 0x7f08008a;

		@DrawableRes
		public static final int belgium = 0x7f08008b;

		@DrawableRes
		public static final int bengal = 0x7f08008c;

		@DrawableRes
		public static final int bermuda = 0x7f08008d;

		@DrawableRes
		public static final int bg_above_timepicker = 0x7f08008e;

		@DrawableRes
		public static final int bg_key_preview_light = 0x7f08008f;

		@DrawableRes
		public static final int bg_key_preview_light_l = 0x7f080090;

		@DrawableRes
		public static final int bg_key_preview_light_r = 0x7f080091;

		@DrawableRes
		public static final int bg_line_timepicker = 0x7f080092;

		@DrawableRes
		public static final int bg_rd_ip_choose = 0x7f080093;

		@DrawableRes
		public static final int bigicon1 = 0x7f080094;

		@DrawableRes
		public static final int bigicon2 = 0x7f080095;

		@DrawableRes
		public static final int bigicon3 = 0x7f080096;

		@DrawableRes
		public static final int bigicon4 = 0x7f080097;

		@DrawableRes
		public static final int bigicon_buy = 0x7f080098;

		@DrawableRes
		public static final int bigicon_revotion = 0x7f080099;

		@DrawableRes
		public static final int bigicon_sale = 0x7f08009a;

		@DrawableRes
		public static final int bigicon_search = 0x7f08009b;

		@DrawableRes
		public static final int black_radius_square = 0x7f08009c;

		@DrawableRes
		public static final int border_green = 0x7f08009d;

		@DrawableRes
		public static final int bosniaandherzegovina = 0x7f08009e;

		@DrawableRes
		public static final int botswana = 0x7f08009f;

		@DrawableRes
		public static final int bottom_trans = 0x7f0800a0;

		@DrawableRes
		public static final int bottom_trans_night = 0x7f0800a1;

		@DrawableRes
		public static final int box_checked = 0x7f0800a2;

		@DrawableRes
		public static final int box_uncheck = 0x7f0800a3;

		@DrawableRes
		public static final int brazil = 0x7f0800a4;

		@DrawableRes
		public static final int btn_arrow_ac = 0x7f0800a5;

		@DrawableRes
		public static final int btn_arrow_right = 0x7f0800a6;

		@DrawableRes
		public static final int btn_detail_more_content = 0x7f0800a7;

		@DrawableRes
		public static final int btn_fair_open = 0x7f0800a8;

		@DrawableRes
		public static final int btn_keyboard_ios_delete = 0x7f0800a9;

		@DrawableRes
		public static final int btn_keyboard_ios_shift_full_keyboard = 0x7f0800aa;

		@DrawableRes
		public static final int btn_keyboard_ios_shift_fun = 0x7f0800ab;

		@DrawableRes
		public static final int btn_keyboard_ios_shift_lower_case = 0x7f0800ac;

		@DrawableRes
		public static final int btn_keyboard_ios_shift_upper_case = 0x7f0800ad;

		@DrawableRes
		public static final int btn_selected = 0x7f0800ae;

		@DrawableRes
		public static final int btn_unselected = 0x7f0800af;

		@DrawableRes
		public static final int buy_arrow = 0x7f0800b0;

		@DrawableRes
		public static final int buy_commit = 0x7f0800b1;

		@DrawableRes
		public static final int buy_left_corner_kong = 0x7f0800b2;

		@DrawableRes
		public static final int buy_left_corner_shi = 0x7f0800b3;

		/**
		 * buy_no_corner_kong sits between the left and right corner entries because "n" falls
		 * between "l" and "r". Renaming any one of these reorders the group.
		 */
		@DrawableRes
		public static final int buy_no_corner_kong = 0x7f0800b4;

		/**
		 * The spelling "conner" here, like in common_no_conner_white, is part of the constant
		 * name. Code that reads it must use this exact name.
		 */
		@DrawableRes
		public static final int buy_right_conner_kong = 0x7f0800b5;

		@DrawableRes
		public static final int buy_right_corner_shi = 0x7f0800b6;

		@DrawableRes
		public static final int buy_selector_button = 0x7f0800b7;

		@DrawableRes
		public static final int buy_selector_left = 0x7f0800b8;

		@DrawableRes
		public static final int buy_selector_right = 0x7f0800b9;

		@DrawableRes
		public static final int buy_trade_button = 0x7f0800ba;

		@DrawableRes
		public static final int buying = 0x7f0800bb;

		@DrawableRes
		public static final int cache_text_bg = 0x7f0800bc;

		@DrawableRes
		public static final int cadcny = 0x7f0800bd;

		@DrawableRes
		public static final int cadcnyc = 0x7f0800be;

		@DrawableRes
		public static final int call_center_arrow_down = 0x7f0800bf;

		@DrawableRes
		public static final int call_center_contact_customer = 0x7f0800c0;

		@DrawableRes
		public static final int call_center_mail_icon = 0x7f0800c1;

		@DrawableRes
		public static final int call_center_phone_icon = 0x7f0800c2;

		@DrawableRes
		public static final int call_center_question = 0x7f0800c3;

		@DrawableRes
		public static final int call_center_wx_icon = 0x7f0800c4;

		@DrawableRes
		public static final int canada = 0x7f0800c5;

		@DrawableRes
		public static final int cancel_white = 0x7f0800c6;

		@DrawableRes
		public static final int check_box_false_checked = 0x7f0800c7;

		@DrawableRes
		public static final int check_box_true_checked = 0x7f0800c8;

		@DrawableRes
		public static final int chfcny = 0x7f0800c9;

		@DrawableRes
		public static final int china = 0x7f0800ca;

		@DrawableRes
		public static final int choose_custom_dialog_bg = 0x7f0800cb;

		@DrawableRes
		public static final int circle_thumbnail_container = 0x7f0800cc;

		@DrawableRes
		public static final int circular_corner_gray_e5_trans_solid = 0x7f0800cd;

		@DrawableRes
		public static final int circular_corner_white_25 = 0x7f0800ce;

		@DrawableRes
		public static final int circular_ns_tab_red_shape = 0x7f0800cf;

		@DrawableRes
		public static final int circular_ns_tv_big_red_shape = 0x7f0800d0;

		/**
		 * The cny-prefixed names sort after "cnyhkd" by their later letters, giving hkd, jpy, krw,
		 * myrc, rubc at 0x7f0800d1 through 0x7f0800d5.
		 */
		@DrawableRes
		public static final int cnyhkd = 0x7f0800d1;

		@DrawableRes
		public static final int cnyjpy = 0x7f0800d2;

		@DrawableRes
		public static final int cnykrw = 0x7f0800d3;

		@DrawableRes
		public static final int cnymyrc = 0x7f0800d4;

		@DrawableRes
		public static final int cnyrubc = 0x7f0800d5;

		@DrawableRes
		public static final int colombia = 0x7f0800d6;

		@DrawableRes
		public static final int common_all_corner_gray = 0x7f0800d7;

		@DrawableRes
		public static final int common_all_corner_shi = 0x7f0800d8;

		@DrawableRes
		public static final int common_all_corner_transparent = 0x7f0800d9;

		@DrawableRes
		public static final int common_all_corner_white = 0x7f0800da;

		@DrawableRes
		public static final int common_left_corner_kong = 0x7f0800db;

		@DrawableRes
		public static final int common_left_corner_shi = 0x7f0800dc;

		/**
		 * common_left_corner_shi2 follows common_left_corner_shi directly (0x7f0800dc, 0x7f0800dd)
		 * because a longer name that starts with a shorter one sorts after it.
		 */
		@DrawableRes
		public static final int common_left_corner_shi2 = 0x7f0800dd;

		@DrawableRes
		public static final int common_left_corner_white = 0x7f0800de;

		@DrawableRes
		public static final int common_no_conner_white = 0x7f0800df;

		@DrawableRes
		public static final int common_no_corner_shi = 0x7f0800e0;

		@DrawableRes
		public static final int common_no_corner_transparent = 0x7f0800e1;

		@DrawableRes
		public static final int common_only_top_buttom = 0x7f0800e2;

		@DrawableRes
		public static final int common_only_top_buttom2 = 0x7f0800e3;

		@DrawableRes
		public static final int common_revocation_press = 0x7f0800e4;

		@DrawableRes
		public static final int common_right_corner_kong = 0x7f0800e5;

		@DrawableRes
		public static final int common_right_corner_shi = 0x7f0800e6;

		@DrawableRes
		public static final int common_right_corner_shi2 = 0x7f0800e7;

		@DrawableRes
		public static final int common_right_corner_white = 0x7f0800e8;

		@DrawableRes
		public static final int common_selector_center1 = 0x7f0800e9;

		@DrawableRes
		public static final int common_selector_center2 = 0x7f0800ea;

		@DrawableRes
		public static final int common_selector_left1 = 0x7f0800eb;

		@DrawableRes
		public static final int common_selector_left2 = 0x7f0800ec;

		@DrawableRes
		public static final int common_selector_right1 = 0x7f0800ed;

		@DrawableRes
		public static final int common_selector_right2 = 0x7f0800ee;

		@DrawableRes
		public static final int costarica = 0x7f0800ef;

		@DrawableRes
		public static final int credit_position_quotation = 0x7f0800f0;

		@DrawableRes
		public static final int credit_shape_position_buy = 0x7f0800f1;

		@DrawableRes
		public static final int credit_shape_position_hq = 0x7f0800f2;

		@DrawableRes
		public static final int credit_shape_position_sell = 0x7f0800f3;

		/**
		 * The crh_ entries fill 0x7f0800f4 through 0x7f080113, which is 0x113 - 0xf4 + 1 = 32
		 * consecutive values.
		 */
		@DrawableRes
		public static final int crh_back = 0x7f0800f4;

		@DrawableRes
		public static final int crh_btn_cancel_take_pic = 0x7f0800f5;

		@DrawableRes
		public static final int crh_btn_cancel_take_pic_normal = 0x7f0800f6;

		@DrawableRes
		public static final int crh_btn_cancel_take_pic_press = 0x7f0800f7;

		@DrawableRes
		public static final int crh_btn_take_pic = 0x7f0800f8;

		@DrawableRes
		public static final int crh_btn_take_pic_normal = 0x7f0800f9;

		@DrawableRes
		public static final int crh_btn_take_pic_press = 0x7f0800fa;

		@DrawableRes
		public static final int crh_end = 0x7f0800fb;

		@DrawableRes
		public static final int crh_face_photo = 0x7f0800fc;

		@DrawableRes
		public static final int crh_flash = 0x7f0800fd;

		@DrawableRes
		public static final int crh_ic_kuang = 0x7f0800fe;

		@DrawableRes
		public static final int crh_icon_phonehangup = 0x7f0800ff;

		@DrawableRes
		public static final int crh_icon_qq = 0x7f080100;

		@DrawableRes
		public static final int crh_icon_take_photo = 0x7f080101;

		@DrawableRes
		public static final int crh_icon_warning = 0x7f080102;

		@DrawableRes
		public static final int crh_icon_wx = 0x7f080103;

		@DrawableRes
		public static final int crh_icon_wx_friends = 0x7f080104;

		@DrawableRes
		public static final int crh_img_head = 0x7f080105;

		@DrawableRes
		public static final int crh_rec_back = 0x7f080106;

		@DrawableRes
		public static final int crh_rec_ic_id_back = 0x7f080107;

		@DrawableRes
		public static final int crh_rec_ic_id_front = 0x7f080108;

		@DrawableRes
		public static final int crh_rec_ic_take_photo = 0x7f080109;

		@DrawableRes
		public static final int crh_rec_recognize_kuang = 0x7f08010a;

		@DrawableRes
		public static final int crh_rec_start = 0x7f08010b;

		@DrawableRes
		public static final int crh_restart = 0x7f08010c;

		@DrawableRes
		public static final int crh_start = 0x7f08010d;

		@DrawableRes
		public static final int crh_time_bg = 0x7f08010e;

		@DrawableRes
		public static final int crh_turn_camera = 0x7f08010f;

		@DrawableRes
		public static final int crh_upload = 0x7f080110;

		@DrawableRes
		public static final int crh_use = 0x7f080111;

		@DrawableRes
		public static final int crh_vdieo_bj = 0x7f080112;

		/**
		 * This is the highest drawable value here. A drawable whose name sorts after
		 * "crh_video_back" would take 0x7f080114 and change none of the values above.
		 */
		@DrawableRes
		public static final int crh_video_back = 0x7f080113;


    /**
     * The nested class takes the lowercase resource type name, so a reference reads as
     * R2.drawable.name. Every field in it is a drawable id, and no other resource type is mixed
     * in.
     */

        @DrawableRes
        public static final int textenable_bg_night = 0x7f080593;
        @DrawableRes
        public static final int textenable_textcolor = 0x7f080594;
        /**
         * In this list the entry index rises by exactly one per field, in ASCII order of the field
         * names. For example, textenable_textcolor is 0x0594 and textenable_textcolor_night is
         * 0x0595. Because the numbering depends on position, adding or removing a name shifts
         * every later id. Stored or hard-coded copies of these numbers outside the build therefore
         * stop matching, so refer to the field name instead.
         */
        @DrawableRes
        public static final int textenable_textcolor_night = 0x7f080595;
        @DrawableRes
        public static final int textsize_button_big = 0x7f080596;
        @DrawableRes
        public static final int textsize_button_small = 0x7f080597;
        @DrawableRes
        public static final int th_account_tip = 0x7f080598;
        @DrawableRes
        public static final int th_accrual_repay = 0x7f080599;
        @DrawableRes
        public static final int th_add_account = 0x7f08059a;
        @DrawableRes
        public static final int th_bank_transfer = 0x7f08059b;
        @DrawableRes
        public static final int th_credit_accrual_repay = 0x7f08059c;
        @DrawableRes
        public static final int th_credit_apply_limit = 0x7f08059d;
        @DrawableRes
        public static final int th_credit_buy = 0x7f08059e;
        @DrawableRes
        public static final int th_credit_buy_coupons = 0x7f08059f;
        @DrawableRes
        public static final int th_credit_cash_repay = 0x7f0805a0;
        @DrawableRes
        public static final int th_credit_contract_extension = 0x7f0805a1;
        @DrawableRes
        public static final int th_credit_new_bond = 0x7f0805a2;
        @DrawableRes
        public static final int th_credit_new_stock = 0x7f0805a3;
        @DrawableRes
        public static final int th_credit_normal_buy = 0x7f0805a4;
        @DrawableRes
        public static final int th_credit_normal_sell = 0x7f0805a5;
        @DrawableRes
        public static final int th_credit_position = 0x7f0805a6;
        @DrawableRes
        public static final int th_credit_query = 0x7f0805a7;
        @DrawableRes
        public static final int th_credit_repay_coupons = 0x7f0805a8;
        @DrawableRes
        public static final int th_credit_revocation = 0x7f0805a9;
        @DrawableRes
        public static final int th_credit_sell = 0x7f0805aa;
        @DrawableRes
        public static final int th_credit_transfer = 0x7f0805ab;
        @DrawableRes
        public static final int th_credit_voucher = 0x7f0805ac;
        @DrawableRes
        public static final int th_down_allow = 0x7f0805ad;
        @DrawableRes
        public static final int th_dt_credit_sell = 0x7f0805ae;
        @DrawableRes
        public static final int th_eye_close = 0x7f0805af;
        @DrawableRes
        public static final int th_eye_open = 0x7f0805b0;
        @DrawableRes
        public static final int th_face_setting = 0x7f0805b1;
        @DrawableRes
        public static final int th_fingerprint_login = 0x7f0805b2;
        @DrawableRes
        public static final int th_hq_close_gray = 0x7f0805b3;
        @DrawableRes
        public static final int th_hq_close_gray_night = 0x7f0805b4;
        @DrawableRes
        public static final int th_hq_close_white = 0x7f0805b5;
        @DrawableRes
        public static final int th_hq_menu_add_optional = 0x7f0805b6;
        @DrawableRes
        public static final int th_hq_menu_after_trade_buy = 0x7f0805b7;
        @DrawableRes
        public static final int th_hq_menu_after_trade_sell = 0x7f0805b8;
        @DrawableRes
        public static final int th_hq_menu_bjfz = 0x7f0805b9;
        @DrawableRes
        public static final int th_hq_menu_buy = 0x7f0805ba;
        @DrawableRes
        public static final int th_hq_menu_cd = 0x7f0805bb;
        @DrawableRes
        public static final int th_hq_menu_change_def = 0x7f0805bc;
        @DrawableRes
        public static final int th_hq_menu_change_rong = 0x7f0805bd;
        @DrawableRes
        public static final int th_hq_menu_delete_optional = 0x7f0805be;
        @DrawableRes
        public static final int th_hq_menu_diagnosis = 0x7f0805bf;
        @DrawableRes
        public static final int th_hq_menu_early = 0x7f0805c0;
        @DrawableRes
        public static final int th_hq_menu_edit_class = 0x7f0805c1;
        @DrawableRes
        public static final int th_hq_menu_more = 0x7f0805c2;
        @DrawableRes
        public static final int th_hq_menu_more_zd = 0x7f0805c3;
        @DrawableRes
        public static final int th_hq_menu_mqhq = 0x7f0805c4;
        @DrawableRes
        public static final int th_hq_menu_normal_trade_buy = 0x7f0805c5;
        @DrawableRes
        public static final int th_hq_menu_normal_trade_sell = 0x7f0805c6;
        @DrawableRes
        public static final int th_hq_menu_r_dbmc = 0x7f0805c7;
        @DrawableRes
        public static final int th_hq_menu_r_dbmr = 0x7f0805c8;
        @DrawableRes
        public static final int th_hq_menu_r_mqhk = 0x7f0805c9;
        @DrawableRes
        public static final int th_hq_menu_r_mqhq = 0x7f0805ca;
        @DrawableRes
        public static final int th_hq_menu_r_rqmc = 0x7f0805cb;
        @DrawableRes
        public static final int th_hq_menu_r_rzmr = 0x7f0805cc;
        @DrawableRes
        public static final int th_hq_menu_sell = 0x7f0805cd;
        @DrawableRes
        public static final int th_hq_menu_shape_stock = 0x7f0805ce;
        @DrawableRes
        public static final int th_hq_menu_shear = 0x7f0805cf;
        @DrawableRes
        public static final int th_hq_menu_smart_early = 0x7f0805d0;
        @DrawableRes
        public static final int th_hq_menu_stock_cmfb = 0x7f0805d1;
        @DrawableRes
        public static final int th_hq_menu_stock_contrast = 0x7f0805d2;
        @DrawableRes
        public static final int th_hq_menu_stock_lshk = 0x7f0805d3;
        @DrawableRes
        public static final int th_hq_menu_stock_rzzj = 0x7f0805d4;
        @DrawableRes
        public static final int th_hq_menu_stock_xskx = 0x7f0805d5;
        @DrawableRes
        public static final int th_hq_menu_stock_xtxg = 0x7f0805d6;
        @DrawableRes
        public static final int th_hq_menu_stock_znzg = 0x7f0805d7;
        @DrawableRes
        public static final int th_hq_menu_un_buy = 0x7f0805d8;
        @DrawableRes
        public static final int th_hq_menu_un_buy_night = 0x7f0805d9;
        @DrawableRes
        public static final int th_hq_menu_un_cd = 0x7f0805da;
        @DrawableRes
        public static final int th_hq_menu_un_cd_night = 0x7f0805db;
        @DrawableRes
        public static final int th_hq_menu_un_sell = 0x7f0805dc;
        @DrawableRes
        public static final int th_hq_menu_un_sell_night = 0x7f0805dd;
        @DrawableRes
        public static final int th_hq_menu_with_plate = 0x7f0805de;
        @DrawableRes
        public static final int th_hq_setting_icon = 0x7f0805df;
        @DrawableRes
        public static final int th_icon_selected = 0x7f0805e0;
        @DrawableRes
        public static final int th_login_bg = 0x7f0805e1;
        @DrawableRes
        public static final int th_logout = 0x7f0805e2;
        @DrawableRes
        public static final int th_modify_password = 0x7f0805e3;
        @DrawableRes
        public static final int th_normal_buy = 0x7f0805e4;
        @DrawableRes
        public static final int th_normal_cash_sweep = 0x7f0805e5;
        @DrawableRes
        public static final int th_normal_fund_in = 0x7f0805e6;
        @DrawableRes
        public static final int th_normal_fund_in_sz = 0x7f0805e7;
        @DrawableRes
        public static final int th_normal_fund_level = 0x7f0805e8;
        @DrawableRes
        public static final int th_normal_fund_out = 0x7f0805e9;
        @DrawableRes
        public static final int th_normal_hksc = 0x7f0805ea;
        @DrawableRes
        public static final int th_normal_national_reverse = 0x7f0805eb;
        @DrawableRes
        public static final int th_normal_net_vote = 0x7f0805ec;
        @DrawableRes
        public static final int th_normal_new_bond = 0x7f0805ed;
        @DrawableRes
        public static final int th_normal_new_stock = 0x7f0805ee;
        @DrawableRes
        public static final int th_normal_new_tree = 0x7f0805ef;
        @DrawableRes
        public static final int th_normal_position = 0x7f0805f0;
        @DrawableRes
        public static final int th_normal_presell_offer = 0x7f0805f1;
        @DrawableRes
        public static final int th_normal_query = 0x7f0805f2;
        @DrawableRes
        public static final int th_normal_revocation = 0x7f0805f3;
        @DrawableRes
        public static final int th_normal_sell = 0x7f0805f4;
        @DrawableRes
        public static final int th_refresh = 0x7f0805f5;
        @DrawableRes
        public static final int th_right_allow = 0x7f0805f6;
        @DrawableRes
        public static final int th_selector_radio_button_left = 0x7f0805f7;
        @DrawableRes
        public static final int th_selector_radio_button_mid = 0x7f0805f8;
        @DrawableRes
        public static final int th_selector_radio_button_right = 0x7f0805f9;
        @DrawableRes
        public static final int th_shape_home_emphasize = 0x7f0805fa;
        @DrawableRes
        public static final int th_shape_logout_white = 0x7f0805fb;
        @DrawableRes
        public static final int th_shape_radio_dark = 0x7f0805fc;
        @DrawableRes
        public static final int th_shape_radio_group_bg = 0x7f0805fd;
        @DrawableRes
        public static final int th_shape_radio_light = 0x7f0805fe;
        @DrawableRes
        public static final int th_trade_gem = 0x7f0805ff;
        /**
         * The entry index rolls from 0x05ff on th_trade_gem to 0x0600 here. This is plain
         * hexadecimal carry, and the one-step sequence continues unbroken.
         */
        @DrawableRes
        public static final int th_trade_kc = 0x7f080600;
        /**
         * '_' (0x5F) sorts before 'a' (0x61) in ASCII, which is why every th_ name sits above
         * thailand. The same rule decides where a new name would land: a name beginning "th_" goes
         * before this line, and "tha..." goes after it.
         */
        @DrawableRes
        public static final int thailand = 0x7f080601;
        @DrawableRes
        public static final int theeuropeanunion = 0x7f080602;
        @DrawableRes
        public static final int them_gray_progress = 0x7f080603;
        @DrawableRes
        public static final int them_white_progress = 0x7f080604;
        @DrawableRes
        public static final int theme_blue_add_optional = 0x7f080605;
        @DrawableRes
        public static final int theme_blue_add_zxg = 0x7f080606;
        @DrawableRes
        public static final int theme_blue_add_zxg_big = 0x7f080607;
        @DrawableRes
        public static final int theme_blue_add_zxg_nomal = 0x7f080608;
        @DrawableRes
        public static final int theme_blue_add_zxg_press = 0x7f080609;
        @DrawableRes
        public static final int theme_blue_add_zxg_selector = 0x7f08060a;
        @DrawableRes
        public static final int theme_blue_add_zxg_selector_night = 0x7f08060b;
        @DrawableRes
        public static final int theme_blue_alertbell_drag = 0x7f08060c;
        @DrawableRes
        public static final int theme_blue_back = 0x7f08060d;
        @DrawableRes
        public static final int theme_blue_buy = 0x7f08060e;
        @DrawableRes
        public static final int theme_blue_cancel = 0x7f08060f;
        @DrawableRes
        public static final int theme_blue_checkbox_selector = 0x7f080610;
        @DrawableRes
        public static final int theme_blue_checkbox_selector_night = 0x7f080611;
        @DrawableRes
        public static final int theme_blue_checkbtn_selected = 0x7f080612;
        @DrawableRes
        public static final int theme_blue_common_functionbar_arrow_down = 0x7f080613;
        @DrawableRes
        public static final int theme_blue_common_functionbar_arrow_nomal = 0x7f080614;
        @DrawableRes
        public static final int theme_blue_common_functionbar_arrow_up = 0x7f080615;
        /**
         * A _night variant is not always the next id after its day variant. Here
         * theme_blue_cornner is 0x0616, but theme_blue_cornner_night is 0x061b, because the
         * _borderline names sort between them. Finding a night id by adding one to the day id
         * gives the wrong drawable, so each variant must be looked up by its own field.
         */
        @DrawableRes
        public static final int theme_blue_cornner = 0x7f080616;
        @DrawableRes
        public static final int theme_blue_cornner_borderline = 0x7f080617;
        @DrawableRes
        public static final int theme_blue_cornner_borderline_night = 0x7f080618;
        @DrawableRes
        public static final int theme_blue_cornner_borderline_solid = 0x7f080619;
        @DrawableRes
        public static final int theme_blue_cornner_borderline_solid_night = 0x7f08061a;
        @DrawableRes
        public static final int theme_blue_cornner_night = 0x7f08061b;
        @DrawableRes
        public static final int theme_blue_cornner_solid = 0x7f08061c;
        @DrawableRes
        public static final int theme_blue_cornner_solid_night = 0x7f08061d;
        @DrawableRes
        public static final int theme_blue_cornner_solid_shade = 0x7f08061e;
        @DrawableRes
        public static final int theme_blue_delete_optional = 0x7f08061f;
        @DrawableRes
        public static final int theme_blue_deriver_line = 0x7f080620;
        @DrawableRes
        public static final int theme_blue_deriver_line_night = 0x7f080621;
        @DrawableRes
        public static final int theme_blue_down_arrow = 0x7f080622;
        @DrawableRes
        public static final int theme_blue_edit_zxg = 0x7f080623;
        @DrawableRes
        public static final int theme_blue_gray_text_shap = 0x7f080624;
        @DrawableRes
        public static final int theme_blue_gray_text_shap_night = 0x7f080625;
        @DrawableRes
        public static final int theme_blue_group_more = 0x7f080626;
        @DrawableRes
        public static final int theme_blue_ic_cyb = 0x7f080627;
        @DrawableRes
        public static final int theme_blue_ic_hk = 0x7f080628;
        @DrawableRes
        public static final int theme_blue_line_dialog_divider = 0x7f080629;
        @DrawableRes
        public static final int theme_blue_line_dialog_divider_night = 0x7f08062a;
        @DrawableRes
        public static final int theme_blue_line_divider = 0x7f08062b;
        @DrawableRes
        public static final int theme_blue_line_divider_night = 0x7f08062c;
        @DrawableRes
        public static final int theme_blue_line_divider_no_color = 0x7f08062d;
        @DrawableRes
        public static final int theme_blue_line_divider_no_theme = 0x7f08062e;
        @DrawableRes
        public static final int theme_blue_more = 0x7f08062f;
        @DrawableRes
        public static final int theme_blue_no_cornner_borderline = 0x7f080630;
        @DrawableRes
        public static final int theme_blue_no_cornner_borderline_night = 0x7f080631;
        @DrawableRes
        public static final int theme_blue_optinal_edit_selector = 0x7f080632;
        @DrawableRes
        public static final int theme_blue_optinal_edit_selector_night = 0x7f080633;
        /**
         * The progressbar drawable and its _night variant are adjacent, at 0x0634 and 0x0635, only
         * because no other name sorts between them. Adjacency of a pair is a side effect of the
         * names, not a guarantee, as the cornner pair above shows.
         */
        @DrawableRes
        public static final int theme_blue_price_refresh_progressbar_drawable = 0x7f080634;
        @DrawableRes
        public static final int theme_blue_price_refresh_progressbar_drawable_night = 0x7f080635;
        @DrawableRes
        public static final int theme_blue_pull_to_refresh_arrow = 0x7f080636;
        @DrawableRes
        public static final int theme_blue_pull_to_refresh_loading = 0x7f080637;
        @DrawableRes
        public static final int theme_blue_pull_to_refresh_refresh = 0x7f080638;
        @DrawableRes
        public static final int theme_blue_quotation_group_bg = 0x7f080639;
        @DrawableRes
        public static final int theme_blue_quotation_group_bg_night = 0x7f08063a;
        @DrawableRes
        public static final int theme_blue_refresh = 0x7f08063b;
        @DrawableRes
        public static final int theme_blue_right_arrow = 0x7f08063c;
        @DrawableRes
        public static final int theme_blue_search = 0x7f08063d;
        @DrawableRes
        public static final int theme_blue_searchbox_search = 0x7f08063e;
        @DrawableRes
        public static final int theme_blue_selector_edit = 0x7f08063f;
        @DrawableRes
        public static final int theme_blue_selector_edit_night = 0x7f080640;
        @DrawableRes
        public static final int theme_blue_selector_gird_item_gray = 0x7f080641;
        @DrawableRes
        public static final int theme_blue_selector_gird_item_gray_night = 0x7f080642;
        @DrawableRes
        public static final int theme_blue_selector_list_item_gray = 0x7f080643;
        @DrawableRes
        public static final int theme_blue_selector_list_item_gray_night = 0x7f080644;
        @DrawableRes
        public static final int theme_blue_selector_ndo_target_contract_lv_item_bg = 0x7f080645;
        @DrawableRes
        public static final int theme_blue_selector_ndo_target_contract_lv_item_bg_night = 0x7f080646;
        @DrawableRes
        public static final int theme_blue_selector_ndo_target_contract_lv_item_tc = 0x7f080647;
        @DrawableRes
        public static final int theme_blue_selector_ndo_target_contract_lv_item_tc_night = 0x7f080648;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor = 0x7f080649;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_dc = 0x7f08064a;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_dc_night = 0x7f08064b;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_hori2 = 0x7f08064c;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_hori2_night = 0x7f08064d;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_night = 0x7f08064e;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_themecolor = 0x7f08064f;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_themecolor2 = 0x7f080650;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_themecolor2_night = 0x7f080651;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_textcolor_themecolor_night = 0x7f080652;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg = 0x7f080653;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg_hori = 0x7f080654;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg_hori2 = 0x7f080655;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg_hori2_night = 0x7f080656;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg_hori_night = 0x7f080657;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg_night = 0x7f080658;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg_wudel = 0x7f080659;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_bg_wudel_night = 0x7f08065a;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_dc = 0x7f08065b;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_dc_night = 0x7f08065c;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_ndo_type = 0x7f08065d;
        @DrawableRes
        public static final int theme_blue_selector_radiobutton_threeline_ndo_type_night = 0x7f08065e;
        @DrawableRes
        public static final int theme_blue_sell = 0x7f08065f;
        @DrawableRes
        public static final int theme_blue_shape_cb_normal = 0x7f080660;
        @DrawableRes
        public static final int theme_blue_shape_cb_normal_night = 0x7f080661;
        @DrawableRes
        public static final int theme_blue_shape_edit_normal = 0x7f080662;
        @DrawableRes
        public static final int theme_blue_shape_edit_normal_night = 0x7f080663;
        @DrawableRes
        public static final int theme_blue_shape_edit_press = 0x7f080664;
        @DrawableRes
        public static final int theme_blue_shape_edit_press_night = 0x7f080665;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border = 0x7f080666;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border1_gray = 0x7f080667;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border1_gray_night = 0x7f080668;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border1_green = 0x7f080669;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border1_green_night = 0x7f08066a;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border1_red = 0x7f08066b;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border1_red_night = 0x7f08066c;
        /**
         * The suffix "_1" sorts after "1_gray", "1_green" and "1_red" because '_' (0x5F) is
         * greater than '1' (0x31). That puts theme_blue_shape_grid_list_border_1 at 0x066d, after
         * all the border1 entries, and not beside the plain border entry at 0x0666.
         */
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border_1 = 0x7f08066d;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border_1_night = 0x7f08066e;
        @DrawableRes
        public static final int theme_blue_shape_grid_list_border_night = 0x7f08066f;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_normal = 0x7f080670;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_normal2 = 0x7f080671;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_normal2_night = 0x7f080672;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_normal_night = 0x7f080673;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_press = 0x7f080674;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_press2 = 0x7f080675;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_press2_night = 0x7f080676;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_hori_press_night = 0x7f080677;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_normal = 0x7f080678;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_normal_night = 0x7f080679;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_normal_wd = 0x7f08067a;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_normal_wd_night = 0x7f08067b;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_press = 0x7f08067c;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_press_night = 0x7f08067d;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_press_wd = 0x7f08067e;
        @DrawableRes
        public static final int theme_blue_shape_radiobutton_press_wd_night = 0x7f08067f;
        @DrawableRes
        public static final int theme_blue_share = 0x7f080680;
        @DrawableRes
        public static final int theme_blue_slide_close = 0x7f080681;
        @DrawableRes
        public static final int theme_blue_stocks_delete = 0x7f080682;
        @DrawableRes
        public static final int theme_blue_style_rect_line = 0x7f080683;
        @DrawableRes
        public static final int theme_blue_switch_btn_bg_green = 0x7f080684;
        @DrawableRes
        public static final int theme_blue_switch_btn_bg_green_trade = 0x7f080685;
        @DrawableRes
        public static final int theme_blue_switch_btn_bg_white = 0x7f080686;
        @DrawableRes
        public static final int theme_blue_switch_btn_bg_white_trade = 0x7f080687;
        @DrawableRes
        public static final int theme_blue_switch_btn_normal = 0x7f080688;
        @DrawableRes
        public static final int theme_blue_switch_btn_normal_trade = 0x7f080689;
        @DrawableRes
        public static final int theme_blue_switch_btn_pressed = 0x7f08068a;
        @DrawableRes
        public static final int theme_blue_switch_btn_pressed_trade = 0x7f08068b;
        @DrawableRes
        public static final int theme_blue_unadd_zxg = 0x7f08068c;
        @DrawableRes
        public static final int theme_blue_up_arrow = 0x7f08068d;
        @DrawableRes
        public static final int theme_blue_warn = 0x7f08068e;
        @DrawableRes
        public static final int theme_blue_zhiding = 0x7f08068f;
        @DrawableRes
        public static final int theme_circle_black_text = 0x7f080690;
        @DrawableRes
        public static final int theme_circle_grad_back_ground = 0x7f080691;
        @DrawableRes
        public static final int theme_circle_grad_back_ground_night = 0x7f080692;
        @DrawableRes
        public static final int theme_circle_grad_green = 0x7f080693;
        @DrawableRes
        public static final int theme_circle_grad_red = 0x7f080694;
        @DrawableRes
        public static final int theme_circle_grad_skin_pop_ground = 0x7f080695;
        @DrawableRes
        public static final int theme_circle_grad_skin_pop_ground_night = 0x7f080696;
        /**
         * This is the last field, at entry 0x0697. The list runs from 0x0593 to 0x0697 inclusive:
         * 0x0697 − 0x0593 = 0x0104 = 260 steps, which makes 261 fields with no gaps. A field added
         * at the end would take 0x0698 only if it also sorts last by name.
         */
        @DrawableRes
        public static final int theme_circle_gray2_text = 0x7f080697;


    /**
     * Each field names one drawable. The ids rise with the field names in alphabetical order, not
     * with the order the fields are listed in. So the right number for a new or renamed field
     * depends on where its name sorts among the others, not on the last line of the class.
     */

        @DrawableRes
        public static final int theme_gray_warn = 2131232503;
        @DrawableRes
        public static final int theme_progress = 2131232525;
        /**
         * Where a name and the same name ending in _night both exist, the _night id is one higher.
         * For example, theme_progress is 2131232525 and theme_progress_night is 2131232526. Keep
         * such pairs in step when editing either one.
         */
        @DrawableRes
        public static final int theme_progress_night = 2131232526;
        @DrawableRes
        public static final int theme_red_down_arrow = 2131232550;
        @DrawableRes
        public static final int theme_red_new_stock_calendar_arrow = 2131232551;
        @DrawableRes
        public static final int theme_red_no_cornner_borderline = 2131232552;
        @DrawableRes
        public static final int theme_red_no_cornner_borderline_night = 2131232553;
        @DrawableRes
        public static final int theme_red_price_refresh_progressbar_drawable = 2131232554;
        @DrawableRes
        public static final int theme_red_price_refresh_progressbar_drawable_night = 2131232555;
        @DrawableRes
        public static final int theme_red_select = 2131232556;
        @DrawableRes
        public static final int theme_red_selector_ndo_target_contract_lv_item_bg = 2131232557;
        @DrawableRes
        public static final int theme_red_selector_ndo_target_contract_lv_item_bg_night = 2131232558;
        @DrawableRes
        public static final int theme_red_selector_ndo_target_contract_lv_item_tc = 2131232559;
        @DrawableRes
        public static final int theme_red_selector_ndo_target_contract_lv_item_tc_night = 2131232560;
        /**
         * This _night field has no counterpart without the suffix in this class. Unlike the pairs
         * around it, there is no day variant here to keep in step with.
         */
        @DrawableRes
        public static final int theme_red_selector_radiobutton_textcolor_night = 2131232561;
        @DrawableRes
        public static final int theme_red_selector_radiobutton_threeline_bg = 2131232562;
        @DrawableRes
        public static final int theme_red_selector_radiobutton_threeline_bg_night = 2131232563;
        @DrawableRes
        public static final int theme_red_shape_radiobutton_normal = 2131232564;
        @DrawableRes
        public static final int theme_red_shape_radiobutton_normal_night = 2131232565;
        @DrawableRes
        public static final int theme_red_shape_radiobutton_press = 2131232566;
        @DrawableRes
        public static final int theme_red_shape_radiobutton_press_night = 2131232567;
        @DrawableRes
        public static final int theme_red_unadd_zxg = 2131232568;
        @DrawableRes
        public static final int theme_red_up_arrow = 2131232569;
        @DrawableRes
        public static final int theme_tk_hq_simple_chart_chuang_index_select = 2131232570;
        @DrawableRes
        public static final int theme_tk_hq_simple_chart_hu_index_select = 2131232571;
        @DrawableRes
        public static final int theme_tk_hq_simple_chart_shen_index_select = 2131232572;
        @DrawableRes
        public static final int theme_tk_info_selector_rb_left_bg = 2131232573;
        @DrawableRes
        public static final int theme_tk_info_selector_rb_right_bg = 2131232574;
        @DrawableRes
        public static final int theme_tk_selector_rb_cent_bg = 2131232575;
        @DrawableRes
        public static final int theme_tk_selector_rb_cent_bg_night = 2131232576;
        @DrawableRes
        public static final int theme_tk_selector_rb_left_bg = 2131232577;
        @DrawableRes
        public static final int theme_tk_selector_rb_left_bg_night = 2131232578;
        @DrawableRes
        public static final int theme_tk_selector_rb_right_bg = 2131232579;
        @DrawableRes
        public static final int theme_tk_selector_rb_right_bg_night = 2131232580;
        @DrawableRes
        public static final int theme_white_price_refresh_progressbar_drawable = 2131232581;
        @DrawableRes
        public static final int theme_white_price_refresh_progressbar_drawable_night = 2131232582;
        @DrawableRes
        public static final int tk_framework_finsh_web = 2131232583;
        @DrawableRes
        public static final int tk_framework_keyboard_cursor_move_backward = 2131232584;
        @DrawableRes
        public static final int tk_framework_keyboard_cursor_move_forward = 2131232585;
        @DrawableRes
        public static final int tk_framework_keyboard_key_minus = 2131232586;
        @DrawableRes
        public static final int tk_framework_keyboard_key_plus = 2131232587;
        @DrawableRes
        public static final int tk_framework_keyboard_key_plus_minus = 2131232588;
        @DrawableRes
        public static final int tk_framework_keyboard_ok_btn = 2131232589;
        @DrawableRes
        public static final int tk_framework_keyboard_space_btn = 2131232590;
        @DrawableRes
        public static final int tk_framework_load_error = 2131232591;
        @DrawableRes
        public static final int tk_framework_share_but = 2131232592;
        @DrawableRes
        public static final int tk_framework_support_circle_loading = 2131232593;
        @DrawableRes
        public static final int tk_framework_support_dialog_close_icon = 2131232594;
        @DrawableRes
        public static final int tk_framework_support_dialog_title_icon = 2131232595;
        /**
         * Declaration order jumps back here. 2131232457 follows 2131232595 on the line above. The
         * fields are listed in blocks rather than sorted by value, so the last field declared is
         * not the largest id.
         */
        @DrawableRes
        public static final int theme_common_functionbar_triangle_blue = 2131232457;
        @DrawableRes
        public static final int theme_common_functionbar_triangle_gray = 2131232458;
        @DrawableRes
        public static final int theme_def_add_optional_shape = 2131232459;
        @DrawableRes
        public static final int theme_def_add_optional_shape_night = 2131232460;
        @DrawableRes
        public static final int theme_def_cy_stockcontrast_cb_checked_shape_night = 2131232461;
        @DrawableRes
        public static final int theme_def_cy_stockcontrast_cb_normal_shape_night = 2131232462;
        @DrawableRes
        public static final int theme_def_cy_stockcontrast_cb_select = 2131232463;
        @DrawableRes
        public static final int theme_def_cy_stockcontrast_cb_select_night = 2131232464;
        @DrawableRes
        public static final int theme_def_cy_stockcontrast_cb_tv_select = 2131232465;
        @DrawableRes
        public static final int theme_def_cy_stockcontrast_cb_tv_select_night = 2131232466;
        @DrawableRes
        public static final int theme_def_my_level_two_shape = 2131232467;
        @DrawableRes
        public static final int theme_def_my_level_two_shape_night = 2131232468;
        @DrawableRes
        public static final int theme_def_sh_stockcontrast_cb_checked_shape_night = 2131232469;
        @DrawableRes
        public static final int theme_def_sh_stockcontrast_cb_normal_shape_night = 2131232470;
        @DrawableRes
        public static final int theme_def_sh_stockcontrast_cb_select = 2131232471;
        @DrawableRes
        public static final int theme_def_sh_stockcontrast_cb_select_night = 2131232472;
        @DrawableRes
        public static final int theme_def_sh_stockcontrast_cb_tv_select = 2131232473;
        @DrawableRes
        public static final int theme_def_sh_stockcontrast_cb_tv_select_night = 2131232474;
        @DrawableRes
        public static final int theme_def_sz_stockcontrast_cb_checked_shape_night = 2131232475;
        @DrawableRes
        public static final int theme_def_sz_stockcontrast_cb_normal_shape_night = 2131232476;
        @DrawableRes
        public static final int theme_def_sz_stockcontrast_cb_select = 2131232477;
        @DrawableRes
        public static final int theme_def_sz_stockcontrast_cb_select_night = 2131232478;
        @DrawableRes
        public static final int theme_def_sz_stockcontrast_cb_tv_select = 2131232479;
        @DrawableRes
        public static final int theme_def_sz_stockcontrast_cb_tv_select_night = 2131232480;
        @DrawableRes
        public static final int theme_gray_add_del = 2131232481;
        @DrawableRes
        public static final int theme_gray_add_optional = 2131232482;
        @DrawableRes
        public static final int theme_gray_add_optional_de = 2131232483;
        @DrawableRes
        public static final int theme_gray_buy = 2131232484;
        @DrawableRes
        public static final int theme_gray_date_pick_icon = 2131232485;
        @DrawableRes
        public static final int theme_gray_down_arrow = 2131232486;
        @DrawableRes
        public static final int theme_gray_line = 2131232487;
        @DrawableRes
        public static final int theme_gray_line_night = 2131232488;
        @DrawableRes
        public static final int theme_gray_min_select_text_bg = 2131232489;
        @DrawableRes
        public static final int theme_gray_min_select_text_bg_night = 2131232490;
        @DrawableRes
        public static final int theme_gray_restrict_time_down = 2131232491;
        @DrawableRes
        public static final int theme_gray_selector_radiobutton_textcolor = 2131232492;
        @DrawableRes
        public static final int theme_gray_selector_radiobutton_textcolor_night = 2131232493;
        @DrawableRes
        public static final int theme_gray_selector_radiobutton_threeline_bg = 2131232494;
        @DrawableRes
        public static final int theme_gray_selector_radiobutton_threeline_bg_night = 2131232495;
        /**
         * theme_gray_shape_radiobutton_normal is 2131232497, two past
         * theme_gray_selector_radiobutton_threeline_bg_night at 2131232495. The number in between,
         * 2131232496, belongs to theme_gray_sell further down, because "sell" sorts between
         * "selector" and "shape".
         */
        @DrawableRes
        public static final int theme_gray_shape_radiobutton_normal = 2131232497;
        @DrawableRes
        public static final int theme_gray_shape_radiobutton_normal_night = 2131232498;
        @DrawableRes
        public static final int theme_gray_shape_radiobutton_press = 2131232499;
        @DrawableRes
        public static final int theme_gray_shape_radiobutton_press_night = 2131232500;
        @DrawableRes
        public static final int theme_gray_share = 2131232501;
        /**
         * This field breaks the rising run of its neighbours. 2131232496 is lower than
         * theme_gray_share (2131232501) on the line above, because the ids follow name order
         * ("sell" before "shape"), not line order.
         */
        @DrawableRes
        public static final int theme_gray_sell = 2131232496;
        @DrawableRes
        public static final int theme_gray_up_arrow = 2131232502;
        /**
         * theme_gray_warn, declared first in this class, holds 2131232503. That number sits
         * between theme_gray_up_arrow at 2131232502 and theme_green_down_arrow at 2131232504,
         * which matches its place in name order.
         */
        @DrawableRes
        public static final int theme_green_down_arrow = 2131232504;
        @DrawableRes
        public static final int theme_green_selector_radiobutton_textcolor = 2131232505;
        @DrawableRes
        public static final int theme_green_selector_radiobutton_textcolor_night = 2131232506;
        @DrawableRes
        public static final int theme_green_selector_radiobutton_threeline_bg = 2131232507;
        @DrawableRes
        public static final int theme_green_selector_radiobutton_threeline_bg_night = 2131232508;
        @DrawableRes
        public static final int theme_green_shape_radiobutton_normal = 2131232509;
        @DrawableRes
        public static final int theme_green_shape_radiobutton_normal_night = 2131232510;
        @DrawableRes
        public static final int theme_green_shape_radiobutton_press = 2131232511;
        @DrawableRes
        public static final int theme_green_shape_radiobutton_press_night = 2131232512;
        @DrawableRes
        public static final int theme_green_up_arrow = 2131232513;
        /**
         * Another block starts here, at 2131232408. That is lower than every id declared above it,
         * so the lowest value cannot be found by looking at the first field.
         */
        @DrawableRes
        public static final int theme_circle_gray2_text_night = 2131232408;
        @DrawableRes
        public static final int theme_circle_gray_pop = 2131232409;
        @DrawableRes
        public static final int theme_circle_gray_pop_night = 2131232410;
        @DrawableRes
        public static final int theme_circle_gray_text = 2131232411;
        @DrawableRes
        public static final int theme_circle_gray_text_night = 2131232412;
        @DrawableRes
        public static final int theme_circle_graycolor_text = 2131232413;
        @DrawableRes
        public static final int theme_circle_graycolor_text_night = 2131232414;
        @DrawableRes
        public static final int theme_circle_green_text = 2131232415;
        @DrawableRes
        public static final int theme_circle_green_text_night = 2131232416;
        @DrawableRes
        public static final int theme_circle_hk_text_night = 2131232417;
        @DrawableRes
        public static final int theme_circle_icon_grad_red = 2131232418;
        @DrawableRes
        public static final int theme_circle_icon_grad_red_night = 2131232419;
        @DrawableRes
        public static final int theme_circle_ndo_choose_blue_text = 2131232420;
        @DrawableRes
        public static final int theme_circle_ndo_choose_blue_text_night = 2131232421;
        @DrawableRes
        public static final int theme_circle_ndo_choose_gray_text = 2131232422;
        @DrawableRes
        public static final int theme_circle_ndo_choose_gray_text_night = 2131232423;
        @DrawableRes
        public static final int theme_circle_ndo_choose_selector = 2131232424;
        @DrawableRes
        public static final int theme_circle_ndo_choose_selector_night = 2131232425;
        @DrawableRes
        public static final int theme_circle_ndo_t_type_blue = 2131232426;
        @DrawableRes
        public static final int theme_circle_ndo_t_type_blue_night = 2131232427;
        @DrawableRes
        public static final int theme_circle_ndo_t_type_gray = 2131232428;
        @DrawableRes
        public static final int theme_circle_ndo_t_type_gray_night = 2131232429;
        @DrawableRes
        public static final int theme_circle_optional_dialog_layout = 2131232430;
        @DrawableRes
        public static final int theme_circle_optional_dialog_layout_night = 2131232431;
        @DrawableRes
        public static final int theme_circle_others_color_text = 2131232432;
        @DrawableRes
        public static final int theme_circle_others_color_text_night = 2131232433;
        @DrawableRes
        public static final int theme_circle_prompt_dialog_layout = 2131232434;
        @DrawableRes
        public static final int theme_circle_prompt_dialog_layout_night = 2131232435;
        @DrawableRes
        public static final int theme_circle_prompt_dialog_layout_no_theme = 2131232436;
        @DrawableRes
        public static final int theme_circle_radio_themecolor = 2131232437;
        @DrawableRes
        public static final int theme_circle_radio_themecolor_night = 2131232438;
        @DrawableRes
        public static final int theme_circle_radio_white = 2131232439;
        @DrawableRes
        public static final int theme_circle_radio_white_night = 2131232440;
        @DrawableRes
        public static final int theme_circle_red_text = 2131232441;
        @DrawableRes
        public static final int theme_circle_red_text_night = 2131232442;
        @DrawableRes
        public static final int theme_circle_red_text_no_padding = 2131232443;
        @DrawableRes
        public static final int theme_circle_share_price_right = 2131232444;
        @DrawableRes
        public static final int theme_circle_share_price_right_night = 2131232445;
        @DrawableRes
        public static final int theme_circle_smt_text_night = 2131232446;
        @DrawableRes
        public static final int theme_circle_text = 2131232447;
        @DrawableRes
        public static final int theme_circle_text_night = 2131232448;
        @DrawableRes
        public static final int theme_circle_text_or = 2131232449;
        @DrawableRes
        public static final int theme_circle_text_or_night = 2131232450;
        @DrawableRes
        public static final int theme_circle_themecolor_text = 2131232451;
        @DrawableRes
        public static final int theme_circle_themecolor_text_night = 2131232452;
        @DrawableRes
        public static final int theme_circle_transparent_text = 2131232453;
        @DrawableRes
        public static final int theme_circle_transparent_text_night = 2131232454;
        @DrawableRes
        public static final int theme_circle_white_ll = 2131232455;
        @DrawableRes
        public static final int theme_circle_white_ll_night = 2131232456;
        /**
         * theme_marktet_textelc and its _night pair (2131232523, 2131232524) sit just below
         * theme_progress at 2131232525. They keep the spelling "marktet" as it stands, and their
         * place in the number order follows from that spelling.
         */
        @DrawableRes
        public static final int theme_marktet_textelc = 2131232523;
        @DrawableRes
        public static final int theme_marktet_textelc_night = 2131232524;
        /**
         * The theme_red_* fields from here to theme_red_cornner_solid_night take
         * 2131232539–2131232549. They end one below theme_red_down_arrow at 2131232550, the first
         * theme_red field in the opening block. That block and this one together form one unbroken
         * run.
         */
        @DrawableRes
        public static final int theme_red_add_zxg = 2131232539;
        @DrawableRes
        public static final int theme_red_add_zxg_big = 2131232540;
        @DrawableRes
        public static final int theme_red_cancel = 2131232541;
        @DrawableRes
        public static final int theme_red_common_functionbar_arrow_down = 2131232542;
        @DrawableRes
        public static final int theme_red_common_functionbar_arrow_up = 2131232543;
        @DrawableRes
        public static final int theme_red_cornner_borderline = 2131232544;
        @DrawableRes
        public static final int theme_red_cornner_borderline_night = 2131232545;
        @DrawableRes
        public static final int theme_red_cornner_borderline_solid = 2131232546;
        @DrawableRes
        public static final int theme_red_cornner_borderline_solid_night = 2131232547;
        @DrawableRes
        public static final int theme_red_cornner_solid = 2131232548;
        @DrawableRes
        public static final int theme_red_cornner_solid_night = 2131232549;
        /**
         * tk_framework_support_dialog_top, at 2131232596, continues directly after
         * tk_framework_support_dialog_title_icon at 2131232595 at the end of the opening block.
         */
        @DrawableRes
        public static final int tk_framework_support_dialog_top = 2131232596;
        @DrawableRes
        public static final int tk_framework_support_finger_auth_icon = 2131232597;
        @DrawableRes
        public static final int tk_framework_support_lib_update_app_close = 2131232598;
        @DrawableRes
        public static final int tk_framework_support_lib_update_app_info_bg = 2131232599;
        @DrawableRes
        public static final int tk_framework_support_loading_circle = 2131232600;
        @DrawableRes
        public static final int tk_framework_support_loading_circle1 = 2131232601;
        @DrawableRes
        public static final int tk_framework_support_loading_icon1 = 2131232602;
        @DrawableRes
        public static final int tk_framework_support_loading_icon2 = 2131232603;
        @DrawableRes
        public static final int tk_framework_support_share_kongjian = 2131232604;
        @DrawableRes
        public static final int tk_framework_support_share_pyq = 2131232605;
        @DrawableRes
        public static final int tk_framework_support_share_qq = 2131232606;
        @DrawableRes
        public static final int tk_framework_support_share_wechat = 2131232607;
        @DrawableRes
        public static final int tk_framework_support_share_weibo = 2131232608;
        /**
         * The tk_hq_* fields run from 2131232609 upward without a gap, one after
         * tk_framework_support_share_weibo at 2131232608. Names here keep their own spellings
         * ("cancle", "gird", "shap"), and those spellings decide their order.
         */
        @DrawableRes
        public static final int tk_hq_add_options_icon = 2131232609;
        @DrawableRes
        public static final int tk_hq_add_options_icon_svg = 2131232610;
        @DrawableRes
        public static final int tk_hq_add_options_setting_icon = 2131232611;
        @DrawableRes
        public static final int tk_hq_app_theme_bg = 2131232612;
        @DrawableRes
        public static final int tk_hq_app_theme_bg_night = 2131232613;
        @DrawableRes
        public static final int tk_hq_auto_skin_icon = 2131232614;
        @DrawableRes
        public static final int tk_hq_bs_pop_bg = 2131232615;
        @DrawableRes
        public static final int tk_hq_bs_pop_bg_night = 2131232616;
        @DrawableRes
        public static final int tk_hq_calendar_icon = 2131232617;
        @DrawableRes
        public static final int tk_hq_cancle_sort_bg = 2131232618;
        @DrawableRes
        public static final int tk_hq_cancle_sort_bg_night = 2131232619;
        @DrawableRes
        public static final int tk_hq_chart_setting_prompt_icon = 2131232620;
        @DrawableRes
        public static final int tk_hq_color_cursor = 2131232621;
        @DrawableRes
        public static final int tk_hq_customline_btn_enable = 2131232622;
        @DrawableRes
        public static final int tk_hq_customline_btn_unable = 2131232623;
        @DrawableRes
        public static final int tk_hq_dash_text_bg = 2131232624;
        @DrawableRes
        public static final int tk_hq_dash_text_bg_night = 2131232625;
        @DrawableRes
        public static final int tk_hq_data_center_icon = 2131232626;
        @DrawableRes
        public static final int tk_hq_debt_help_img = 2131232627;
        @DrawableRes
        public static final int tk_hq_debt_help_img_night = 2131232628;
        @DrawableRes
        public static final int tk_hq_detail_wd_low_guide_1 = 2131232629;
        @DrawableRes
        public static final int tk_hq_detail_wd_right_guide_1 = 2131232630;
        @DrawableRes
        public static final int tk_hq_detailed_five_down = 2131232631;
        @DrawableRes
        public static final int tk_hq_detailed_five_up = 2131232632;
        @DrawableRes
        public static final int tk_hq_details_function_bg_shap = 2131232633;
        @DrawableRes
        public static final int tk_hq_details_function_bg_shap_night = 2131232634;
        @DrawableRes
        public static final int tk_hq_details_function_red_bg_shap = 2131232635;
        @DrawableRes
        public static final int tk_hq_details_function_red_bg_shap_night = 2131232636;
        @DrawableRes
        public static final int tk_hq_details_pankou_updown_bg_shap = 2131232637;
        @DrawableRes
        public static final int tk_hq_details_pankou_updown_bg_shap_night = 2131232638;
        @DrawableRes
        public static final int tk_hq_fenshi_ten_icon = 2131232639;
        @DrawableRes
        public static final int tk_hq_gird_button_select_bg = 2131232640;
        @DrawableRes
        public static final int tk_hq_gird_button_select_bg_night = 2131232641;
        @DrawableRes
        public static final int tk_hq_history_time_chart_nor_icon = 2131232642;
        @DrawableRes
        public static final int tk_hq_history_time_chart_nor_icon_night = 2131232643;
        @DrawableRes
        public static final int tk_hq_home_lhb = 2131232644;
        @DrawableRes
        public static final int tk_hq_home_newshare = 2131232645;
        @DrawableRes
        public static final int tk_hq_horizontal_buy = 2131232646;
        @DrawableRes
        public static final int tk_hq_horizontal_cancle = 2131232647;
        @DrawableRes
        public static final int tk_hq_horizontal_sell = 2131232648;
        @DrawableRes
        public static final int tk_hq_hs_right_arrow = 2131232649;
        @DrawableRes
        public static final int tk_hq_loading_icon = 2131232650;
        @DrawableRes
        public static final int tk_hq_main_funds_icon = 2131232651;
        @DrawableRes
        public static final int tk_hq_money_map_main_green = 2131232652;
        @DrawableRes
        public static final int tk_hq_money_map_main_red = 2131232653;
        @DrawableRes
        public static final int tk_hq_money_map_sub_green = 2131232654;
        @DrawableRes
        public static final int tk_hq_money_map_sub_red = 2131232655;
        @DrawableRes
        public static final int tk_hq_ndo_filter = 2131232656;
        @DrawableRes
        public static final int tk_hq_netsetting_choose_false = 2131232657;
        @DrawableRes
        public static final int tk_hq_netsetting_choose_true = 2131232658;
        /**
         * The theme_hq_* ids, 2131232514–2131232522, fill the gap between theme_green_up_arrow at
         * 2131232513 and theme_marktet_textelc at 2131232523.
         */
        @DrawableRes
        public static final int theme_hq_ndo_self_menu_selected = 2131232514;
        @DrawableRes
        public static final int theme_hq_ndo_sift_selcet_type = 2131232515;
        @DrawableRes
        public static final int theme_hq_netsetting_choose_selector = 2131232516;
        @DrawableRes
        public static final int theme_hq_theme_black = 2131232517;
        @DrawableRes
        public static final int theme_hq_theme_white = 2131232518;
        @DrawableRes
        public static final int theme_hq_wheel_bg = 2131232519;
        @DrawableRes
        public static final int theme_hq_wheel_bg_night = 2131232520;
        @DrawableRes
        public static final int theme_hq_wheel_val = 2131232521;
        @DrawableRes
        public static final int theme_hq_wheel_val_night = 2131232522;
        /**
         * The theme_rect_* ids, 2131232527–2131232538, sit between theme_progress_night at
         * 2131232526 and theme_red_add_zxg at 2131232539. "rect" sorts after "progress" and before
         * "red", so they fit that gap in name order.
         */
        @DrawableRes
        public static final int theme_rect_black_layout = 2131232527;
        @DrawableRes
        public static final int theme_rect_black_layout_night = 2131232528;
        @DrawableRes
        public static final int theme_rect_gray_pankou_change = 2131232529;
        @DrawableRes
        public static final int theme_rect_gray_pankou_change_night = 2131232530;
        @DrawableRes
        public static final int theme_rect_green_optional_change = 2131232531;
        @DrawableRes
        public static final int theme_rect_green_optional_change_night = 2131232532;
        @DrawableRes
        public static final int theme_rect_green_pankou_change = 2131232533;
        @DrawableRes
        public static final int theme_rect_green_pankou_change_night = 2131232534;
        @DrawableRes
        public static final int theme_rect_red_optional_change = 2131232535;
        @DrawableRes
        public static final int theme_rect_red_optional_change_night = 2131232536;
        @DrawableRes
        public static final int theme_rect_red_pankou_change = 2131232537;
        @DrawableRes
        public static final int theme_rect_red_pankou_change_night = 2131232538;
    }


	
    /**
     * Identifiers are resolved by number, not by name. Each value must equal the identifier the
     * resource table assigns to the same name. Otherwise a lookup returns some other dimension, or
     * fails with Resources.NotFoundException when no resource has that number. The nested class is
     * named after the resource type, so entries are referred to as R2.dimen.name.
     */
    public static final class dimen {

        /**
         * 控件的默认高度
         */
        @DimenRes
        public static final int def_height = 0x7f07006c;
        /**
         * 控件的默认边距
         */
        @DimenRes
        public static final int def_margin = 0x7f07006d;
        /**
         * The modifier order differs from the other entries but means the same thing. This is
         * still a compile-time constant and is inlined into callers like the rest.
         */
        @DimenRes
        public final static int def_margin_info = 0x7f07006e;


        /**
         * From here to the end, entries run in ascending order of value. Only the def_ entries
         * above sit out of place. Keep new entries in this order so gaps and clashes stay easy to
         * see.
         */
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f070021;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f070022;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f070023;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070026;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070027;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f070028;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070029;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f07002a;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f07002c;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f07002d;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f070032;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f070033;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070035;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070036;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070037;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070038;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070039;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
        @DimenRes
        public static final int abc_switch_padding = 0x7f07003c;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f07003d;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f07003e;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003f;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f070040;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f070041;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f070042;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f070043;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f070044;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f070045;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f070046;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f070047;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f070049;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f07004a;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f07004b;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f07004d;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
        /**
         * Field names must match the resource names exactly, case included, as with actionBarSize
         * here. A field renamed on its own still holds the old number, so it keeps pointing at the
         * same resource under a name that no longer matches.
         */
        @DimenRes
        public static final int actionBarSize = 0x7f07004f;
        @DimenRes
        public static final int actionBarTextPadding = 0x7f070050;
        @DimenRes
        public static final int actionBarTextSize = 0x7f070051;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f070052;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f070053;
        @DimenRes
        public static final int ali_feedback_column_up_unit_margin = 0x7f070054;
        @DimenRes
        public static final int ali_feedback_common_text_size = 0x7f070055;
        @DimenRes
        public static final int ali_feedback_title_bar_height = 0x7f070056;
        @DimenRes
        public static final int ali_feedback_title_middle_margin = 0x7f070057;
        @DimenRes
        public static final int base_toolbar_button_text_size = 0x7f070058;
        @DimenRes
        public static final int base_toolbar_height = 0x7f070059;
        @DimenRes
        public static final int base_toolbar_sub_title_text_size = 0x7f07005a;
        @DimenRes
        public static final int base_toolbar_title_text_size = 0x7f07005b;
        @DimenRes
        public static final int button_height = 0x7f07005c;
        @DimenRes
        public static final int buysell_button_text_size = 0x7f07005d;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f07005e;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f07005f;
        @DimenRes
        public static final int cardview_default_radius = 0x7f070060;
        @DimenRes
        public static final int common_line = 0x7f070061;
        @DimenRes
        public static final int common_margin = 0x7f070062;
        @DimenRes
        public static final int common_text_size = 0x7f070063;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f070064;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f070065;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f070066;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f070067;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f070068;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f070069;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f07006a;
        @DimenRes
        public static final int cpb_default_stroke_width = 0x7f07006b;
        /**
         * The numbering jumps from cpb_default_stroke_width to this entry because the three def_
         * entries at the top of the class take the values in between. Values are unique across the
         * class. A new entry reusing a value already taken would make two names resolve to the
         * same dimension, with no error at compile time.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f07006f;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f070070;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f070071;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f070072;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f070073;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f070074;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f070075;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f070076;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f070077;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f070078;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f070079;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f07007a;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f07007b;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f07007c;
        @DimenRes
        public static final int design_fab_border_width = 0x7f07007d;
        @DimenRes
        public static final int design_fab_elevation = 0x7f07007e;
        @DimenRes
        public static final int design_fab_image_size = 0x7f07007f;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f070080;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f070081;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f070082;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f070083;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f070084;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f070085;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f070086;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f070087;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f070088;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f070089;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f07008a;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f07008b;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f07008c;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f07008d;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f07008e;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008f;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f070090;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f070091;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f070092;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f070093;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f070094;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f070095;
        @DimenRes
        public static final int design_tab_max_width = 0x7f070096;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f070097;
        @DimenRes
        public static final int design_tab_text_size = 0x7f070098;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f070099;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f07009a;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f07009b;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f07009c;
        /**
         * The number in names such as dp_10, sp_12 or text_size_177 is part of the identifier
         * only. The size a caller gets comes from the resource definition, and this constant
         * carries no size itself.
         */
        @DimenRes
        public static final int dp_10 = 0x7f07009d;
        @DimenRes
        public static final int dp_12 = 0x7f07009e;
        @DimenRes
        public static final int dp_13 = 0x7f07009f;
        @DimenRes
        public static final int dp_14 = 0x7f0700a0;
        @DimenRes
        public static final int dp_16 = 0x7f0700a1;
        @DimenRes
        public static final int dp_18 = 0x7f0700a2;
        @DimenRes
        public static final int dp_20 = 0x7f0700a3;
        @DimenRes
        public static final int dp_24 = 0x7f0700a4;
        @DimenRes
        public static final int dp_4 = 0x7f0700a5;
        @DimenRes
        public static final int dp_40 = 0x7f0700a6;
        @DimenRes
        public static final int dp_42 = 0x7f0700a7;
        @DimenRes
        public static final int dp_45 = 0x7f0700a8;
        @DimenRes
        public static final int dp_6 = 0x7f0700a9;
        @DimenRes
        public static final int dp_72 = 0x7f0700aa;
        @DimenRes
        public static final int dp_8 = 0x7f0700ab;
        @DimenRes
        public static final int dalravex_text_size = 0x7f0700ac;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0700ad;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0700ae;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0700af;
        @DimenRes
        public static final int folder_cover_size = 0x7f0700b0;
        @DimenRes
        public static final int fund_buy_text = 0x7f0700b1;
        @DimenRes
        public static final int fund_dialog_ll_padding = 0x7f0700b2;
        @DimenRes
        public static final int fund_test_paper_buttons = 0x7f0700b3;
        @DimenRes
        public static final int fund_test_paper_content = 0x7f0700b4;
        @DimenRes
        public static final int fund_test_paper_title = 0x7f0700b5;
        @DimenRes
        public static final int fund_test_paper_title_tip = 0x7f0700b6;
        @DimenRes
        public static final int handicap_details_price_textsize = 0x7f0700b7;
        @DimenRes
        public static final int handicap_details_volume_textsize = 0x7f0700b8;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0700b9;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0700ba;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0700bb;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0700bc;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0700bd;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0700be;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0700bf;
        @DimenRes
        public static final int hq_info_detail_title_size = 0x7f0700c0;
        @DimenRes
        public static final int hq_list_circle = 0x7f0700c1;
        @DimenRes
        public static final int hq_list_more_title_size = 0x7f0700c2;
        @DimenRes
        public static final int hq_optional_adapter_maketcode = 0x7f0700c3;
        @DimenRes
        public static final int hq_optional_adapter_name = 0x7f0700c4;
        @DimenRes
        public static final int hq_optional_adapter_new = 0x7f0700c5;
        @DimenRes
        public static final int hq_optional_edit_finish = 0x7f0700c6;
        @DimenRes
        public static final int hq_optional_second_title = 0x7f0700c7;
        @DimenRes
        public static final int hq_table_height = 0x7f0700c8;
        @DimenRes
        public static final int htjc_img_range_bg_layout_height = 0x7f0700c9;
        @DimenRes
        public static final int htjc_img_range_bg_layout_width = 0x7f0700ca;
        @DimenRes
        public static final int image_size = 0x7f0700cb;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700cc;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700cd;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700ce;
        @DimenRes
        public static final int line_radio_button_height = 0x7f0700cf;
        @DimenRes
        public static final int line_radio_button_height_hr = 0x7f0700d0;
        @DimenRes
        public static final int login_button_text_size = 0x7f0700d1;
        @DimenRes
        public static final int lsv_no_data_text = 0x7f0700d2;
        @DimenRes
        public static final int main_captial_num_size = 0x7f0700d3;
        @DimenRes
        public static final int main_captial_text_size = 0x7f0700d4;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700d5;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700d6;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700d7;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700d8;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0700d9;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0700da;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700db;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0700dc;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0700dd;
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0700de;
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0700df;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0700e0;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700e1;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0700e2;
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0700e3;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0700e4;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0700e5;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0700e6;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0700e7;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0700e8;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0700e9;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0700ea;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0700eb;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0700ec;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0700ed;
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0700ee;
        @DimenRes
        public static final int mtrl_btn_z = 0x7f0700ef;
        @DimenRes
        public static final int mtrl_card_elevation = 0x7f0700f0;
        @DimenRes
        public static final int mtrl_card_spacing = 0x7f0700f1;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f0700f2;
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f0700f3;
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f0700f4;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0700f5;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f0700f6;
        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f0700f7;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f0700f8;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f0700f9;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f0700fa;
        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f0700fb;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f0700fc;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0700fd;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f0700fe;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0700ff;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f070100;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f070101;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070102;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070103;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f070104;
        @DimenRes
        public static final int myhold_text = 0x7f070105;
        @DimenRes
        public static final int navigation_back_text_size = 0x7f070106;
        @DimenRes
        public static final int navigation_bar_height = 0x7f070107;
        @DimenRes
        public static final int navigation_title_text_size = 0x7f070108;
        @DimenRes
        public static final int new_subscribe_text = 0x7f070109;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f07010a;
        @DimenRes
        public static final int notification_action_text_size = 0x7f07010b;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f07010c;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f07010d;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f07010e;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f07010f;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f070110;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f070111;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f070112;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f070113;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f070114;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f070115;
        @DimenRes
        public static final int notification_subtext_size = 0x7f070116;
        @DimenRes
        public static final int notification_top_pad = 0x7f070117;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f070118;
        @DimenRes
        public static final int pankou_base_data_textsize = 0x7f070119;
        @DimenRes
        public static final int pankou_data_title_textsize = 0x7f07011a;
        @DimenRes
        public static final int pankou_expand_data_textsize = 0x7f07011b;
        @DimenRes
        public static final int pankou_now_price_textsize = 0x7f07011c;
        @DimenRes
        public static final int pankou_up_uppercent_price_textsize = 0x7f07011d;
        @DimenRes
        public static final int pickerview_textsize = 0x7f07011e;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f07011f;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f070120;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f070121;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f070122;
        @DimenRes
        public static final int select_table_item_height = 0x7f070123;
        @DimenRes
        public static final int select_table_text = 0x7f070124;
        @DimenRes
        public static final int sp_12 = 0x7f070125;
        @DimenRes
        public static final int sp_14 = 0x7f070126;
        @DimenRes
        public static final int sp_16 = 0x7f070127;
        @DimenRes
        public static final int sp_18 = 0x7f070128;
        @DimenRes
        public static final int space_size = 0x7f070129;
        @DimenRes
        public static final int store_text_size = 0x7f07012a;
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f07012b;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f07012c;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f07012d;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f07012e;
        @DimenRes
        public static final int text_size = 0x7f07012f;
        @DimenRes
        public static final int text_size_10 = 0x7f070130;
        @DimenRes
        public static final int text_size_12 = 0x7f070131;
        @DimenRes
        public static final int text_size_14 = 0x7f070132;
        @DimenRes
        public static final int text_size_16 = 0x7f070133;
        @DimenRes
        public static final int text_size_177 = 0x7f070134;
        @DimenRes
        public static final int text_size_18 = 0x7f070135;
        @DimenRes
        public static final int text_size_20 = 0x7f070136;
        @DimenRes
        public static final int text_size_44 = 0x7f070137;
        @DimenRes
        public static final int text_size_m = 0x7f070138;
        @DimenRes
        public static final int text_size_s = 0x7f070139;
        @DimenRes
        public static final int title_action_icon_size = 0x7f07013a;
        @DimenRes
        public static final int titlebar_sub_title_textsize = 0x7f07013b;
        @DimenRes
        public static final int titlebar_title_textsize = 0x7f07013c;
		/**
		 * 交易行情中actionBar高度
		 */
		@DimenRes
		public static final int tk_hq_actionBar_height = 0x7f07013d;
		/**
		 * These entries continue the same numbering as the rest of the class. Each name here needs
		 * its own value, distinct from the actionBar height above.
		 */
		@DimenRes
		public static final int tk_hq_actionBar_mainTitle_size = 0x7f07013e;
		@DimenRes
		public static final int tk_hq_big_normal_text_size = 0x7f07013f;

	/**
	 * Dimension resource IDs share the prefix 0x7F07, so the type byte is 0x07. The first field
	 * shown is not entry 0: entries 0 to 319 belong to names sorted before
	 * tk_hq_layout_normal_height, and the fields here cover only indexes 320 to 345.
	 */

		
		@DimenRes
		public static final int tk_hq_layout_normal_height = 2131165504;
		@DimenRes
		public static final int tk_hq_layout_split_height = 2131165505;
		@DimenRes
		public static final int tk_hq_list_fold_layout_height = 2131165506;
		@DimenRes
		public static final int tk_hq_list_item_layout_height = 2131165507;
		@DimenRes
		public static final int tk_hq_list_item_title_layout_height = 2131165508;
		@DimenRes
		public static final int tk_hq_nav_height = 2131165509;
		@DimenRes
		public static final int tk_hq_normal_small_text_size = 2131165510;
		@DimenRes
		public static final int tk_hq_normal_text_size = 2131165511;
		/**
		 * radioGroup has a capital G, yet it sorts before radio_button. 'G' (0x47) has a lower
		 * character code than '_' (0x5F), and it is the byte value that sets the order, not the
		 * visual case.
		 */
		@DimenRes
		public static final int tk_hq_radioGroup_height = 2131165512;
		@DimenRes
		public static final int tk_hq_radio_button_dialog_text_size = 2131165513;
		@DimenRes
		public static final int tk_hq_radio_button_small_text_size = 2131165514;
		@DimenRes
		public static final int tk_hq_radio_button_text_size = 2131165515;
		@DimenRes
		public static final int tk_hq_split_lint_height = 2131165516;
		@DimenRes
		public static final int tk_hq_wd_mx_text_size = 2131165517;
		@DimenRes
		public static final int tooltip_corner_radius = 2131165518;
		@DimenRes
		public static final int tooltip_horizontal_padding = 2131165519;
		@DimenRes
		public static final int tooltip_margin = 2131165520;
		@DimenRes
		public static final int tooltip_precise_anchor_extra_offset = 2131165521;
		@DimenRes
		public static final int tooltip_precise_anchor_threshold = 2131165522;
		@DimenRes
		public static final int tooltip_vertical_padding = 2131165523;
		@DimenRes
		public static final int tooltip_y_offset_non_touch = 2131165524;
		@DimenRes
		public static final int tooltip_y_offset_touch = 2131165525;
		@DimenRes
		public static final int trade_buysell_text_size = 2131165526;
		@DimenRes
		public static final int trade_lightning_pop_text_size = 2131165527;
		@DimenRes
		public static final int trade_lightning_pop_title_text_size = 2131165528;
		/**
		 * This is the highest dimension ID, 2131165529 = 0x7F070159, entry 345. It is the only
		 * camel-case name in this block, and it sorts last because 'v' comes after 't'.
		 */
		@DimenRes
		public static final int viewTradeSelectDateHeight = 2131165529;
    }

	/**
	 * Color resource IDs. Each value is the packed form 0xPPTTEEEE: package byte, type byte, then
	 * a 16-bit entry index. Every ID in this class shares the prefix 0x7F06, so the package byte
	 * is 0x7F and the type byte is 0x06. The entries run from index 0 to index 273 (0x111), 274
	 * colors in all, and each field is exactly one more than the field above it.
	 */
	
    public static final class color {

		
		@ColorRes
		public static final int BondsListFragment_ll_bg = 2131099648;
		@ColorRes
		public static final int BondsListFragment_tv_name = 2131099649;
		@ColorRes
		public static final int BondsListFragment_tv_subtitle = 2131099650;
		@ColorRes
		public static final int DetialFragmentActivity_nv_subtitlebar = 2131099651;
		@ColorRes
		public static final int DetialFragmentActivity_pankoufragment_titlecolor = 2131099652;
		@ColorRes
		public static final int DetialFragmentActivity_refreshview_background = 2131099653;
		@ColorRes
		public static final int DetialFragmentActivity_rl_bottombar = 2131099654;
		@ColorRes
		public static final int DetialFragmentActivity_rl_titlebar = 2131099655;
		@ColorRes
		public static final int DetialFragmentActivity_tv_text = 2131099656;
		@ColorRes
		public static final int EarlyWarnActivity_rl_titlebar = 2131099657;
		@ColorRes
		public static final int FuturesListFragment_ll_bg = 2131099658;
		@ColorRes
		public static final int FuturesListFragment_tv_name = 2131099659;
		@ColorRes
		public static final int FuturesListFragment_tv_subtitle = 2131099660;
		@ColorRes
		public static final int GGTListFragment_ll_bg = 2131099661;
		@ColorRes
		public static final int GGTListFragment_tv_name = 2131099662;
		@ColorRes
		public static final int GGTListFragment_tv_subtitle = 2131099663;
		@ColorRes
		public static final int HSListFragment_ll_bg = 2131099664;
		@ColorRes
		public static final int HSListFragment_tv_name = 2131099665;
		@ColorRes
		public static final int HSListFragment_tv_subtitle = 2131099666;
		@ColorRes
		public static final int IndexListFragment_ll_bg = 2131099667;
		@ColorRes
		public static final int IndexListFragment_tv_name = 2131099668;
		@ColorRes
		public static final int IndexListFragment_tv_subtitle = 2131099669;
		@ColorRes
		public static final int InfoListDetailsActivity_rl_titlebar = 2131099670;
		@ColorRes
		public static final int InfoListMoreActivity_rl_titlebar = 2131099671;
		@ColorRes
		public static final int ListFragmentActivity_nv_subtitlebar = 2131099672;
		@ColorRes
		public static final int ListFragmentActivity_rl_titlebar = 2131099673;
		@ColorRes
		public static final int ListFragmentActivity_tv_text = 2131099674;
		@ColorRes
		public static final int ListMoreActivity_rl_titlebar = 2131099675;
		@ColorRes
		public static final int NDOTargetListFragment_ll_bg = 2131099676;
		@ColorRes
		public static final int NDOTargetListFragment_tv_name = 2131099677;
		@ColorRes
		public static final int NDOTargetListFragment_tv_subtitle = 2131099678;
		@ColorRes
		public static final int NewStockListFragment_ll_bg = 2131099679;
		@ColorRes
		public static final int NewStockListFragment_tv_name = 2131099680;
		@ColorRes
		public static final int NewStockListFragment_tv_subtitle = 2131099681;
		/**
		 * Names beginning with a capital letter take the lowest indexes, and this is the first
		 * lowercase name. So the order of entries is by character code, not by case-insensitive
		 * spelling, and a new name is not simply appended at the end. Adding or removing one color
		 * resource moves every later index by one, and regenerating this file changes all those
		 * numbers.
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 2131099682;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 2131099683;
		@ColorRes
		public static final int abc_btn_colored_borderless_text_material = 2131099684;
		@ColorRes
		public static final int abc_btn_colored_text_material = 2131099685;
		@ColorRes
		public static final int abc_color_highlight_material = 2131099686;
		@ColorRes
		public static final int abc_hint_foreground_material_dark = 2131099687;
		@ColorRes
		public static final int abc_hint_foreground_material_light = 2131099688;
		@ColorRes
		public static final int abc_input_method_navigation_guard = 2131099689;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 2131099690;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 2131099691;
		@ColorRes
		public static final int abc_primary_text_material_dark = 2131099692;
		@ColorRes
		public static final int abc_primary_text_material_light = 2131099693;
		@ColorRes
		public static final int abc_search_url_text = 2131099694;
		@ColorRes
		public static final int abc_search_url_text_normal = 2131099695;
		@ColorRes
		public static final int abc_search_url_text_pressed = 2131099696;
		@ColorRes
		public static final int abc_search_url_text_selected = 2131099697;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 2131099698;
		@ColorRes
		public static final int abc_secondary_text_material_light = 2131099699;
		@ColorRes
		public static final int abc_tint_btn_checkable = 2131099700;
		@ColorRes
		public static final int abc_tint_default = 2131099701;
		@ColorRes
		public static final int abc_tint_edittext = 2131099702;
		@ColorRes
		public static final int abc_tint_seek_thumb = 2131099703;
		@ColorRes
		public static final int abc_tint_spinner = 2131099704;
		@ColorRes
		public static final int abc_tint_switch_track = 2131099705;
		@ColorRes
		public static final int ac_index_assets = 2131099706;
		@ColorRes
		public static final int ac_index_hu = 2131099707;
		@ColorRes
		public static final int accent_material_dark = 2131099708;
		@ColorRes
		public static final int accent_material_light = 2131099709;
		@ColorRes
		public static final int actionbar_color = 2131099710;
		@ColorRes
		public static final int after_hours_trading_background_fff = 2131099711;
		@ColorRes
		public static final int after_hours_trading_line_de = 2131099712;
		@ColorRes
		public static final int after_hours_trading_order_color = 2131099713;
		@ColorRes
		public static final int after_hours_trading_order_text_999 = 2131099714;
		@ColorRes
		public static final int after_hours_trading_text_000 = 2131099715;
		@ColorRes
		public static final int ali_feedback_black = 2131099716;
		@ColorRes
		public static final int ali_feedback_color_white = 2131099717;
		@ColorRes
		public static final int ali_feedback_grey_btn_default = 2131099718;
		@ColorRes
		public static final int ali_feedback_halftransparentwhite = 2131099719;
		@ColorRes
		public static final int ali_feedback_normal_title_bg = 2131099720;
		@ColorRes
		public static final int ali_feedback_white = 2131099721;
		@ColorRes
		public static final int ali_feedback_wxtribe_title_color = 2131099722;
		@ColorRes
		public static final int app_function_content_color = 2131099723;
		@ColorRes
		public static final int app_function_font_color = 2131099724;
		@ColorRes
		public static final int app_function_line_color = 2131099725;
		@ColorRes
		public static final int baby_gray7 = 2131099726;
		@ColorRes
		public static final int background_floating_material_dark = 2131099727;
		@ColorRes
		public static final int background_floating_material_light = 2131099728;
		@ColorRes
		public static final int background_material_dark = 2131099729;
		@ColorRes
		public static final int background_material_light = 2131099730;
		@ColorRes
		public static final int base = 2131099731;
		@ColorRes
		public static final int base_black = 2131099732;
		@ColorRes
		public static final int base_red = 2131099733;
		@ColorRes
		public static final int base_white = 2131099734;
		@ColorRes
		public static final int black = 2131099735;
		@ColorRes
		public static final int blue = 2131099736;
		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 2131099737;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 2131099738;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 2131099739;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 2131099740;
		@ColorRes
		public static final int bright_foreground_material_dark = 2131099741;
		@ColorRes
		public static final int bright_foreground_material_light = 2131099742;
		@ColorRes
		public static final int bthumbnail_background = 2131099743;
		@ColorRes
		public static final int bthumbnail_border = 2131099744;
		@ColorRes
		public static final int bthumbnail_font = 2131099745;
		@ColorRes
		public static final int button_material_dark = 2131099746;
		@ColorRes
		public static final int button_material_light = 2131099747;
		@ColorRes
		public static final int button_unable_backgroud = 2131099748;
		/**
		 * A name ending in _selector still sits in the color type. What it resolves to is not
		 * visible in this file, but it must be loaded through the same color lookup as the plain
		 * colors.
		 */
		@ColorRes
		public static final int buy_selector = 2131099749;
		@ColorRes
		public static final int cardview_dark_background = 2131099750;
		@ColorRes
		public static final int cardview_light_background = 2131099751;
		@ColorRes
		public static final int cardview_shadow_end_color = 2131099752;
		@ColorRes
		public static final int cardview_shadow_start_color = 2131099753;
		@ColorRes
		public static final int colorAccent = 2131099754;
		@ColorRes
		public static final int colorPressed = 2131099755;
		@ColorRes
		public static final int colorPrimary = 2131099756;
		@ColorRes
		public static final int colorPrimaryDark = 2131099757;
		@ColorRes
		public static final int common_pop_item = 2131099758;
		@ColorRes
		public static final int contrast_line1_color = 2131099759;
		@ColorRes
		public static final int contrast_line2_color = 2131099760;
		@ColorRes
		public static final int contrast_line3_color = 2131099761;
		@ColorRes
		public static final int contrast_line4_color = 2131099762;
		@ColorRes
		public static final int contrast_line5_color = 2131099763;
		@ColorRes
		public static final int cpb_default_color = 2131099764;
		@ColorRes
		public static final int crh_default_status_bar_color = 2131099765;
		@ColorRes
		public static final int crh_dialog_bg = 2131099766;
		@ColorRes
		public static final int crh_gray = 2131099767;
		@ColorRes
		public static final int crh_green = 2131099768;
		@ColorRes
		public static final int crh_orange = 2131099769;
		@ColorRes
		public static final int crh_translate_masker = 2131099770;
		@ColorRes
		public static final int custom_menu_delete_color = 2131099771;
		@ColorRes
		public static final int cyindex_line_color = 2131099772;
		@ColorRes
		public static final int dark_gray7 = 2131099773;
		@ColorRes
		public static final int default_text_color = 2131099774;
		@ColorRes
		public static final int design_bottom_navigation_shadow_color = 2131099775;
		@ColorRes
		public static final int design_default_color_primary = 2131099776;
		@ColorRes
		public static final int design_default_color_primary_dark = 2131099777;
		@ColorRes
		public static final int design_error = 2131099778;
		@ColorRes
		public static final int design_fab_shadow_end_color = 2131099779;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 2131099780;
		@ColorRes
		public static final int design_fab_shadow_start_color = 2131099781;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 2131099782;
		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 2131099783;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 2131099784;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 2131099785;
		@ColorRes
		public static final int design_snackbar_background_color = 2131099786;
		@ColorRes
		public static final int design_textinput_error_color = 2131099787;
		@ColorRes
		public static final int design_tint_password_toggle = 2131099788;
		@ColorRes
		public static final int dialog_setting_top = 2131099789;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 2131099790;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 2131099791;
		@ColorRes
		public static final int dim_foreground_material_dark = 2131099792;
		@ColorRes
		public static final int dim_foreground_material_light = 2131099793;
		@ColorRes
		public static final int dissable_text_bg_color = 2131099794;
		@ColorRes
		public static final int dissable_text_color = 2131099795;
		@ColorRes
		public static final int divide_color = 2131099796;
		@ColorRes
		public static final int divide_line_color = 2131099797;
		@ColorRes
		public static final int down_green = 2131099798;
		@ColorRes
		public static final int drawer_arrow_second_color = 2131099799;
		@ColorRes
		public static final int earnings_text_color = 2131099800;
		@ColorRes
		public static final int editOptional_btn_finish = 2131099801;
		@ColorRes
		public static final int editOptional_ll_bg = 2131099802;
		@ColorRes
		public static final int editOptional_lv_list = 2131099803;
		@ColorRes
		public static final int editOptional_rl_titlebar = 2131099804;
		@ColorRes
		public static final int editOptional_tv_move = 2131099805;
		@ColorRes
		public static final int editOptional_tv_namecode = 2131099806;
		@ColorRes
		public static final int editOptional_tv_top = 2131099807;
		@ColorRes
		public static final int entrust_bs_buy = 2131099808;
		@ColorRes
		public static final int entrust_bs_sell = 2131099809;
		@ColorRes
		public static final int error_color_material_dark = 2131099810;
		@ColorRes
		public static final int error_color_material_light = 2131099811;
		@ColorRes
		public static final int folder_text_color = 2131099812;
		@ColorRes
		public static final int foreground_material_dark = 2131099813;
		@ColorRes
		public static final int foreground_material_light = 2131099814;
		@ColorRes
		public static final int frame = 2131099815;
		@ColorRes
		public static final int fund_test_button_backgroud = 2131099816;
		@ColorRes
		public static final int fund_test_paper_content = 2131099817;
		@ColorRes
		public static final int fund_test_paper_title_tip = 2131099818;
		@ColorRes
		public static final int fund_test_result_text_color = 2131099819;
		@ColorRes
		public static final int fund_test_result_value_color = 2131099820;
		@ColorRes
		public static final int fxc_kh_idscaner_pink = 2131099821;
		@ColorRes
		public static final int gem_buy_main_color = 2131099822;
		@ColorRes
		public static final int gem_dialog_tips = 2131099823;
		@ColorRes
		public static final int gem_new_price = 2131099824;
		@ColorRes
		public static final int gem_sell_main_color = 2131099825;
		@ColorRes
		public static final int gem_sell_second_color = 2131099826;
		@ColorRes
		public static final int gem_trade_status = 2131099827;
		@ColorRes
		public static final int gem_white = 2131099828;
		@ColorRes
		public static final int gplus_color_1 = 2131099829;
		@ColorRes
		public static final int gplus_color_2 = 2131099830;
		@ColorRes
		public static final int gplus_color_3 = 2131099831;
		@ColorRes
		public static final int gplus_color_4 = 2131099832;
		@ColorRes
		public static final int gray = 2131099833;
		@ColorRes
		public static final int gray_666 = 2131099834;
		@ColorRes
		public static final int gray_999 = 2131099835;
		@ColorRes
		public static final int gray_e5 = 2131099836;
		@ColorRes
		public static final int gray_one = 2131099837;
		@ColorRes
		public static final int gray_two = 2131099838;
		@ColorRes
		public static final int green = 2131099839;
		@ColorRes
		public static final int guide = 2131099840;
		@ColorRes
		public static final int gz_type_selector = 2131099841;
		@ColorRes
		public static final int handle = 2131099842;
		@ColorRes
		public static final int highlighted_text_material_dark = 2131099843;
		@ColorRes
		public static final int highlighted_text_material_light = 2131099844;
		@ColorRes
		public static final int hksc_buy_main_color = 2131099845;
		@ColorRes
		public static final int hksc_hk_bg = 2131099846;
		@ColorRes
		public static final int hksc_item_text_color_enable = 2131099847;
		@ColorRes
		public static final int hksc_position_buy = 2131099848;
		@ColorRes
		public static final int hksc_position_quotation = 2131099849;
		@ColorRes
		public static final int hksc_position_sell = 2131099850;
		@ColorRes
		public static final int hksc_sell_main_color = 2131099851;
		@ColorRes
		public static final int hksc_sk_bg = 2131099852;
		@ColorRes
		public static final int home_follow_color = 2131099853;
		@ColorRes
		public static final int home_font_color = 2131099854;
		@ColorRes
		public static final int home_line_color = 2131099855;
		@ColorRes
		public static final int home_new_stock_color = 2131099856;
		@ColorRes
		public static final int home_page_menu_background_enable_false = 2131099857;
		@ColorRes
		public static final int home_page_menu_background_enable_true = 2131099858;
		@ColorRes
		public static final int home_secondary_text_color_tab = 2131099859;
		@ColorRes
		public static final int home_tab_background_color = 2131099860;
		@ColorRes
		public static final int home_tab_background_color_night = 2131099861;
		@ColorRes
		public static final int home_tab_excision_color = 2131099862;
		@ColorRes
		public static final int home_tab_excision_color_night = 2131099863;
		@ColorRes
		public static final int home_theme_color = 2131099864;
		@ColorRes
		public static final int hot_product_down_text_color = 2131099865;
		@ColorRes
		public static final int hot_product_up_text_color = 2131099866;
		@ColorRes
		public static final int htjc_bg_blue = 2131099867;
		@ColorRes
		public static final int htjc_bg_green = 2131099868;
		@ColorRes
		public static final int htjc_black = 2131099869;
		@ColorRes
		public static final int htjc_blue = 2131099870;
		@ColorRes
		public static final int htjc_green = 2131099871;
		@ColorRes
		public static final int htjc_live_bg = 2131099872;
		@ColorRes
		public static final int htjc_main_bg = 2131099873;
		@ColorRes
		public static final int htjc_orange = 2131099874;
		@ColorRes
		public static final int htjc_progress_color = 2131099875;
		@ColorRes
		public static final int htjc_red = 2131099876;
		@ColorRes
		public static final int htjc_round_color = 2131099877;
		@ColorRes
		public static final int htjc_text_color = 2131099878;
		@ColorRes
		public static final int htjc_title_bg = 2131099879;
		@ColorRes
		public static final int htjc_transparent = 2131099880;
		@ColorRes
		public static final int htjc_txt_black = 2131099881;
		@ColorRes
		public static final int htjc_txt_blue = 2131099882;
		@ColorRes
		public static final int htjc_white = 2131099883;
		@ColorRes
		public static final int im_message = 2131099884;
		@ColorRes
		public static final int indicator_background = 2131099885;
		@ColorRes
		public static final int info_detail_radio_button_text_color = 2131099886;
		@ColorRes
		public static final int info_divide_line = 2131099887;
		@ColorRes
		public static final int info_table_col1_text_color = 2131099888;
		@ColorRes
		public static final int info_table_title_text_color = 2131099889;
		@ColorRes
		public static final int item_hot_product_rush_to_purchase_time_tv_pink = 2131099890;
		@ColorRes
		public static final int item_im = 2131099891;
		@ColorRes
		public static final int item_im_up = 2131099892;
		@ColorRes
		public static final int item_pressed_color = 2131099893;
		@ColorRes
		public static final int kc_color_blue = 2131099894;
		@ColorRes
		public static final int kcb_buy_color = 2131099895;
		@ColorRes
		public static final int kcb_crquota_status_cancel = 2131099896;
		@ColorRes
		public static final int kcb_revocation_color_666 = 2131099897;
		@ColorRes
		public static final int kcb_revocation_color_black = 2131099898;
		@ColorRes
		public static final int kcb_revocation_color_line = 2131099899;
		@ColorRes
		public static final int kcb_sell_color = 2131099900;
		@ColorRes
		public static final int kcb_stock_icon_innovate = 2131099901;
		@ColorRes
		public static final int kchart_top_textcolor = 2131099902;
		@ColorRes
		public static final int kchart_top_textcolorv = 2131099903;
		@ColorRes
		public static final int launcher_color = 2131099904;
		@ColorRes
		public static final int ldrawer_color = 2131099905;
		@ColorRes
		public static final int line_background_color = 2131099906;
		@ColorRes
		public static final int login_black = 2131099907;
		@ColorRes
		public static final int login_color_f2 = 2131099908;
		@ColorRes
		public static final int login_confirm_text_color = 2131099909;
		@ColorRes
		public static final int login_error_tip_color = 2131099910;
		@ColorRes
		public static final int login_light_theme_color = 2131099911;
		@ColorRes
		public static final int login_line = 2131099912;
		@ColorRes
		public static final int login_line2 = 2131099913;
		@ColorRes
		public static final int login_select_dialog_background_color = 2131099914;
		@ColorRes
		public static final int login_select_dialog_cancel_text_color = 2131099915;
		@ColorRes
		public static final int login_select_dialog_content_color = 2131099916;
		@ColorRes
		public static final int login_select_dialog_line_color = 2131099917;
		@ColorRes
		public static final int login_select_dialog_title_background_color = 2131099918;
		@ColorRes
		public static final int login_select_dialog_title_text_color = 2131099919;
		@ColorRes
		public static final int login_send_sms_text_color = 2131099920;
		/**
		 * This is the highest color ID, 2131099921 = 0x7F060111, entry 273. A new color whose name
		 * sorts after this one would get 0x7F060112.
		 */
		@ColorRes
		public static final int login_text_333 = 2131099921;


    /**
     * Every value here shares the upper half 0x7F06. The lower half runs from 0x022A for the first
     * entry to 0x0334 for the last. That gives 267 consecutive values, one per entry in name
     * order, with no gaps.
     */

        /**
         * The first index is 0x022A, not 0x0000. For example, 2131100202 minus 0x7F060000, which
         * is 2131099648, leaves 554, or 0x022A. Code that turns these IDs into array positions
         * must subtract the real first value, not assume a zero start.
         */
        public static final int tk_hq_nav_select_color_night = 2131100202;
        /**
         * Where a name also exists with a _night suffix, name order places the two side by side,
         * so the night ID is one more than the day ID. Here 2131100203 pairs with 2131100204. That
         * offset comes only from ordering. It is not a rule a caller can rely on to compute one ID
         * from the other.
         */
        public static final int tk_hq_ndo_t_equal_pri_line_bg = 2131100203;
        public static final int tk_hq_ndo_t_equal_pri_line_bg_night = 2131100204;
        public static final int tk_hq_ndo_t_price_layout_bg = 2131100205;
        public static final int tk_hq_ndo_t_price_layout_bg_night = 2131100206;
        public static final int tk_hq_no_color = 2131100207;
        public static final int tk_hq_optional_edit_buttonlayout_bg = 2131100208;
        public static final int tk_hq_optional_edit_buttonlayout_bg_night = 2131100209;
        public static final int tk_hq_optional_edit_select_all_bg = 2131100210;
        public static final int tk_hq_optional_edit_select_all_bg_night = 2131100211;
        public static final int tk_hq_optional_edit_selected_all_bg = 2131100212;
        public static final int tk_hq_optional_edit_selected_all_bg_night = 2131100213;
        public static final int tk_hq_optional_rb_index_selected = 2131100214;
        public static final int tk_hq_optional_rb_index_unselected = 2131100215;
        public static final int tk_hq_optional_rb_selected_bg = 2131100216;
        public static final int tk_hq_optional_rb_selected_bg_night = 2131100217;
        public static final int tk_hq_optional_rb_selected_tv_color = 2131100218;
        public static final int tk_hq_optional_rb_selected_tv_color_night = 2131100219;
        public static final int tk_hq_optional_rb_unselected_bg = 2131100220;
        public static final int tk_hq_optional_rb_unselected_bg_night = 2131100221;
        public static final int tk_hq_optional_rb_unselected_tv_color = 2131100222;
        public static final int tk_hq_optional_rb_unselected_tv_color_night = 2131100223;
        public static final int tk_hq_optional_tag_gz_color = 2131100224;
        public static final int tk_hq_optional_tag_hk_market_color = 2131100225;
        public static final int tk_hq_optional_tag_kc_market_color = 2131100226;
        public static final int tk_hq_optional_tag_rong_chuang_color = 2131100227;
        public static final int tk_hq_optional_tag_sk_market_color = 2131100228;
        public static final int tk_hq_optional_tb_borderColor = 2131100229;
        public static final int tk_hq_optional_tb_borderColor_night = 2131100230;
        public static final int tk_hq_optional_tb_offBorderColor = 2131100231;
        public static final int tk_hq_optional_tb_offBorderColor_night = 2131100232;
        public static final int tk_hq_optional_tb_offColor = 2131100233;
        public static final int tk_hq_optional_tb_offColor_night = 2131100234;
        public static final int tk_hq_optional_tb_onColor = 2131100235;
        public static final int tk_hq_optional_tb_onColor_night = 2131100236;
        public static final int tk_hq_optional_tb_spotColor = 2131100237;
        public static final int tk_hq_optional_tb_spotColor_night = 2131100238;
        public static final int tk_hq_other_hint_color = 2131100239;
        public static final int tk_hq_other_hint_color_night = 2131100240;
        public static final int tk_hq_other_list_item_bg = 2131100241;
        public static final int tk_hq_other_list_item_bg_night = 2131100242;
        public static final int tk_hq_other_list_item_frame_bg = 2131100243;
        public static final int tk_hq_other_list_item_frame_bg_night = 2131100244;
        public static final int tk_hq_other_tv_color = 2131100245;
        public static final int tk_hq_other_tv_color_night = 2131100246;
        public static final int tk_hq_point_more_color = 2131100247;
        public static final int tk_hq_pop_skin_bg = 2131100248;
        public static final int tk_hq_pop_skin_bg_night = 2131100249;
        public static final int tk_hq_price_nor_color = 2131100250;
        public static final int tk_hq_price_nor_color_night = 2131100251;
        public static final int tk_hq_profit_lineColor = 2131100252;
        public static final int tk_hq_profit_lineColor_night = 2131100253;
        public static final int tk_hq_search_tag_market_color = 2131100254;
        public static final int tk_hq_secondary_tv_color = 2131100255;
        public static final int tk_hq_secondary_tv_color_night = 2131100256;
        public static final int tk_hq_spinner_pop_bg = 2131100257;
        public static final int tk_hq_spinner_pop_bg_night = 2131100258;
        public static final int tk_hq_spinner_pop_line = 2131100259;
        public static final int tk_hq_spinner_pop_line_night = 2131100260;
        public static final int tk_hq_stockCodeSearch_add_tv = 2131100261;
        public static final int tk_hq_stock_detail_large_chart_bg = 2131100262;
        public static final int tk_hq_stock_detail_large_chart_bg_night = 2131100263;
        public static final int tk_hq_stock_detail_menu_layout_bg = 2131100264;
        public static final int tk_hq_stock_detail_menu_layout_bg_night = 2131100265;
        public static final int tk_hq_stock_detail_more_layout_bg = 2131100266;
        public static final int tk_hq_stock_detail_more_layout_bg_night = 2131100267;
        /**
         * This entry has no _night partner. The next value belongs to a different name, so adding
         * one to this ID does not give a night variant.
         */
        public static final int tk_hq_stock_detail_trade_buy_bg = 2131100268;
        public static final int tk_hq_stock_detail_trade_divide_line = 2131100269;
        public static final int tk_hq_stock_detail_trade_divide_line_night = 2131100270;
        /**
         * This night entry has no matching day entry. Its neighbours are
         * tk_hq_stock_detail_trade_divide_line_night and tk_hq_stock_detail_trade_sell_bg, so
         * subtracting one from its ID gives an unrelated color.
         */
        public static final int tk_hq_stock_detail_trade_layout_bg_night = 2131100271;
        public static final int tk_hq_stock_detail_trade_sell_bg = 2131100272;
        public static final int tk_hq_text_color_00 = 2131100273;
        public static final int tk_hq_text_color_33 = 2131100274;
        public static final int tk_hq_text_color_66 = 2131100275;
        public static final int tk_hq_text_color_99 = 2131100276;
        public static final int tk_hq_text_color_ee = 2131100277;
        public static final int tk_hq_text_color_transparent = 2131100278;
        public static final int tk_hq_text_color_white_66 = 2131100279;
        public static final int tk_hq_theme_color = 2131100280;
        public static final int tk_hq_theme_color_blue = 2131100281;
        public static final int tk_hq_theme_color_blue_lv2 = 2131100282;
        public static final int tk_hq_theme_color_shade = 2131100283;
        public static final int tk_hq_theme_index_setting_color = 2131100284;
        public static final int tk_hq_theme_index_setting_color_night = 2131100285;
        public static final int tk_hq_theme_layout_background = 2131100286;
        public static final int tk_hq_theme_layout_background_night = 2131100287;
        public static final int tk_hq_theme_layout_background_sec = 2131100288;
        public static final int tk_hq_theme_layout_background_sec_night = 2131100289;
        public static final int tk_hq_theme_wd_line_color = 2131100290;
        public static final int tk_hq_theme_wd_line_color_night = 2131100291;
        public static final int tk_hq_theme_window_background = 2131100292;
        public static final int tk_hq_theme_window_background_night = 2131100293;
        public static final int tk_hq_warn_input_color_red = 2131100294;
        public static final int tk_hq_web_title_bottom_lineColor = 2131100295;
        public static final int tk_hq_web_title_bottom_lineColor_night = 2131100296;
        public static final int tk_keyboard_bg_color = 2131100297;
        public static final int tk_keyboard_ios_type_sure_key_background_color = 2131100298;
        public static final int tk_keyboard_key_background_color_normal = 2131100299;
        public static final int tk_keyboard_key_background_color_pressed = 2131100300;
        public static final int tk_keyboard_key_bg_color = 2131100301;
        public static final int tk_keyboard_key_bg_color_c = 2131100302;
        public static final int tk_keyboard_key_bg_color_e5 = 2131100303;
        public static final int tk_login_black = 2131100304;
        public static final int tk_login_confirm_text_color = 2131100305;
        public static final int tk_login_content_text_color = 2131100306;
        public static final int tk_login_dialog_bg = 2131100307;
        public static final int tk_login_line_color = 2131100308;
        public static final int tk_login_white = 2131100309;
        public static final int tn_account_select_bg = 2131100310;
        public static final int tn_after_red = 2131100311;
        public static final int tn_buy_after_color = 2131100312;
        public static final int tn_buy_main_color = 2131100313;
        public static final int tn_buy_revocation_color = 2131100314;
        public static final int tn_buy_second_color = 2131100315;
        public static final int tn_color_entrust_position_text_buy = 2131100316;
        public static final int tn_color_entrust_position_text_sell = 2131100317;
        public static final int tn_color_entrust_submit_text = 2131100318;
        public static final int tn_down_green = 2131100319;
        public static final int tn_entrust_position_line_color = 2131100320;
        public static final int tn_entrust_price_limits_bg = 2131100321;
        public static final int tn_entrust_price_limits_bg_line = 2131100322;
        public static final int tn_kc_label_color = 2131100323;
        public static final int tn_other_after_color = 2131100324;
        public static final int tn_other_revocation_color = 2131100325;
        public static final int tn_position_color = 2131100326;
        public static final int tn_position_loss_color = 2131100327;
        public static final int tn_position_profit_color = 2131100328;
        public static final int tn_position_transfer_text_color = 2131100329;
        public static final int tn_quotation_main_color = 2131100330;
        public static final int tn_sell_after_color = 2131100331;
        public static final int tn_sell_main_color = 2131100332;
        public static final int tn_sell_revocation_color = 2131100333;
        public static final int tn_sell_second_color = 2131100334;
        public static final int tn_stock_icon_cdr = 2131100335;
        public static final int tn_stock_icon_innovate = 2131100336;
        public static final int tn_tk_buy_main_color = 2131100337;
        public static final int tn_tk_buy_second_color = 2131100338;
        public static final int tn_tk_line_color = 2131100339;
        public static final int tn_tk_sell_main_color = 2131100340;
        public static final int tn_tk_sell_second_color = 2131100341;
        public static final int tn_up_red = 2131100342;
        public static final int tooltip_background_dark = 2131100343;
        public static final int tooltip_background_light = 2131100344;
        public static final int trade_baby_blue = 2131100345;
        public static final int trade_black = 2131100346;
        public static final int trade_blue = 2131100347;
        public static final int trade_btn_blue = 2131100348;
        public static final int trade_buy_main_color = 2131100349;
        public static final int trade_cdr_open_failed = 2131100350;
        public static final int trade_cdr_open_success = 2131100351;
        public static final int trade_color1 = 2131100352;
        /**
         * Name order is by character, not by number. So trade_color10 through trade_color15 sit
         * between trade_color1 and trade_color2. The numbered names skip 5 and 8, yet the IDs
         * still run on without a gap. An entry's numeric suffix therefore does not predict its
         * position or its value.
         */
        public static final int trade_color10 = 2131100353;
        public static final int trade_color11 = 2131100354;
        public static final int trade_color12 = 2131100355;
        public static final int trade_color13 = 2131100356;
        public static final int trade_color14 = 2131100357;
        public static final int trade_color15 = 2131100358;
        public static final int trade_color2 = 2131100359;
        public static final int trade_color3 = 2131100360;
        public static final int trade_color4 = 2131100361;
        /**
         * trade_color4 is followed directly by trade_color6 at the next ID, 2131100362. Code must
         * not step through these colors by adding to an ID and expect to land on a particular
         * numbered name.
         */
        public static final int trade_color6 = 2131100362;
        public static final int trade_color7 = 2131100363;
        public static final int trade_color9 = 2131100364;
        public static final int trade_color_black = 2131100365;
        public static final int trade_color_buy = 2131100366;
        public static final int trade_color_buy_back = 2131100367;
        public static final int trade_color_buysale_gray_baby = 2131100368;
        public static final int trade_color_buysale_gray_dark = 2131100369;
        public static final int trade_color_buysale_gray_mid = 2131100370;
        public static final int trade_color_buysale_gray_wudang = 2131100371;
        public static final int trade_color_hold_line01 = 2131100372;
        public static final int trade_color_hold_line02 = 2131100373;
        public static final int trade_color_hold_line04 = 2131100374;
        public static final int trade_color_hold_list_item_expand_backgound = 2131100375;
        public static final int trade_color_list_title_backgound = 2131100376;
        public static final int trade_color_orange = 2131100377;
        public static final int trade_color_red = 2131100378;
        public static final int trade_color_sale = 2131100379;
        public static final int trade_color_seekbar_blank = 2131100380;
        public static final int trade_color_sell_back = 2131100381;
        public static final int trade_color_sell_red_stroke = 2131100382;
        public static final int trade_color_weituo = 2131100383;
        public static final int trade_color_white = 2131100384;
        public static final int trade_dialog_cancel = 2131100385;
        public static final int trade_divide_line = 2131100386;
        public static final int trade_down_green = 2131100387;
        public static final int trade_font_gray_1 = 2131100388;
        public static final int trade_font_gray_2 = 2131100389;
        public static final int trade_fuzzy_query_bg = 2131100390;
        public static final int trade_gray_e5 = 2131100391;
        public static final int trade_gray_f5 = 2131100392;
        public static final int trade_hold_color_blue = 2131100393;
        public static final int trade_hold_color_orange = 2131100394;
        public static final int trade_hold_color_red2 = 2131100395;
        public static final int trade_lightning_buy_color = 2131100396;
        public static final int trade_lightning_buy_total_price_color = 2131100397;
        public static final int trade_lightning_color_submit_text = 2131100398;
        public static final int trade_lightning_credit_color = 2131100399;
        public static final int trade_lightning_debit_color = 2131100400;
        public static final int trade_lightning_dialog_confirm_text_color = 2131100401;
        public static final int trade_lightning_disable_color = 2131100402;
        public static final int trade_lightning_export_color = 2131100403;
        public static final int trade_lightning_fund_color = 2131100404;
        public static final int trade_lightning_price_down_color = 2131100405;
        public static final int trade_lightning_price_up_color = 2131100406;
        public static final int trade_lightning_rb_bg_color = 2131100407;
        public static final int trade_lightning_rent_color = 2131100408;
        public static final int trade_lightning_revocation_little_title_color = 2131100409;
        public static final int trade_lightning_sell_color = 2131100410;
        public static final int trade_lightning_sell_total_price_color = 2131100411;
        public static final int trade_lightning_storage_color = 2131100412;
        public static final int trade_lightning_submit_normal_color = 2131100413;
        public static final int trade_lightning_theme_text_color = 2131100414;
        public static final int trade_lightning_today_entrust_little_title_color = 2131100415;
        public static final int trade_lightning_transfer_color = 2131100416;
        public static final int trade_list_item = 2131100417;
        public static final int trade_list_press = 2131100418;
        public static final int trade_list_redeem = 2131100419;
        public static final int trade_mark_kc = 2131100420;
        public static final int trade_no_transaction = 2131100421;
        public static final int trade_normal_background = 2131100422;
        public static final int trade_part_transaction = 2131100423;
        public static final int trade_pop = 2131100424;
        public static final int trade_pop_normal = 2131100425;
        public static final int trade_pop_selected = 2131100426;
        public static final int trade_popupwindow_divider = 2131100427;
        public static final int trade_query_normal = 2131100428;
        public static final int trade_query_selected = 2131100429;
        public static final int trade_red_text = 2131100430;
        public static final int trade_sell_main_color = 2131100431;
        public static final int trade_subscribe_background1 = 2131100432;
        public static final int trade_subscribe_background2 = 2131100433;
        public static final int trade_subscribe_text1 = 2131100434;
        public static final int trade_subscribe_text2 = 2131100435;
        public static final int trade_subscribe_text3 = 2131100436;
        public static final int trade_subscribe_text4 = 2131100437;
        public static final int trade_subscribe_text5 = 2131100438;
        public static final int trade_subscribe_text6 = 2131100439;
        /**
         * These names end in digits or letters that look like shades. Their IDs are still only
         * positions in name order and carry no color data. For example, trade_text_333 is
         * 2131100440, not a color value.
         */
        public static final int trade_text_333 = 2131100440;
        public static final int trade_text_666 = 2131100441;
        public static final int trade_text_999 = 2131100442;
        public static final int trade_text_ccc = 2131100443;
        public static final int trade_text_color0 = 2131100444;
        public static final int trade_text_color1 = 2131100445;
        public static final int trade_text_color3 = 2131100446;
        public static final int trade_text_color6 = 2131100447;
        public static final int trade_text_color9 = 2131100448;
        public static final int trade_text_transparent = 2131100449;
        public static final int trade_theme_color = 2131100450;
        public static final int trade_theme_color_blue = 2131100451;
        public static final int trade_theme_layout_background = 2131100452;
        public static final int trade_transaction = 2131100453;
        public static final int trade_tv_bg_ns_top_tip = 2131100454;
        public static final int trade_tv_ns_top_tip_color = 2131100455;
        public static final int trade_tv_view_result_color = 2131100456;
        public static final int trade_up_red = 2131100457;
        public static final int trade_white = 2131100458;
        public static final int trade_window_background = 2131100459;
        public static final int trade_zero_color = 2131100460;
        /**
         * This entry and white have IDs only. Like the rest of the class, they hold no ARGB value,
         * so passing one where a color integer is expected gives an unrelated color instead of an
         * error.
         */
        public static final int transparent = 2131100461;
        public static final int up_red = 2131100462;
        public static final int viewfinder_mask = 2131100463;
        public static final int wheel_timebtn_nor = 2131100464;
        public static final int wheel_timebtn_pre = 2131100465;
        public static final int white = 2131100466;
        /**
         * window_backgroun and window_background are two separate entries with separate IDs,
         * 2131100467 and 2131100468. Replacing one name with the other in a caller changes which
         * resource is used. The compiler will not flag it, because both are valid ints.
         */
        public static final int window_backgroun = 2131100467;
        public static final int window_background = 2131100468;
    }

    /**
     * Every value here shares the same upper 16 bits, 0x7F04. Only the lower 16 bits count up, one
     * per entry. For example, 2130968576 is 0x7F040000 and 2130968583 is 0x7F040007. Any entry
     * added here has to keep that upper half and take an unused lower index.
     */
    public static final class attr {

        /**
         * Entries are ordered by name in plain character order, so upper-case names come before
         * lower-case ones. That is why TradePrecision and TradeSizeToFit take indexes 0 and 1
         * ahead of abstractWheelViewStyle. Because the IDs run consecutively in that order, a name
         * inserted in the middle would shift every later value by one.
         */
        public static final int TradePrecision = 2130968576;
        public static final int TradeSizeToFit = 2130968577;
        public static final int abstractWheelViewStyle = 2130968578;
        public static final int actionBarDivider = 2130968579;
        public static final int actionBarItemBackground = 2130968580;
        public static final int actionBarPopupTheme = 2130968581;
        public static final int actionBarSize = 2130968582;
        public static final int actionBarSplitStyle = 2130968583;


    /**
     * The values in this class are contiguous and ascend by one, from 0x7f040008 at actionBarStyle
     * to 0x7f040146 at fifTitleTextColor. That makes 0x146 - 0x008 + 1 = 319 entries with no gaps.
     * Adding or removing one name moves the value of every entry after it.
     */

        @AttrRes
        public final static int actionBarStyle = 0x7f040008;

        @AttrRes
        public final static int actionBarTabBarStyle = 0x7f040009;

        @AttrRes
        public final static int actionBarTabStyle = 0x7f04000a;

        @AttrRes
        public final static int actionBarTabTextStyle = 0x7f04000b;

        @AttrRes
        public final static int actionBarTheme = 0x7f04000c;

        @AttrRes
        public final static int actionBarWidgetTheme = 0x7f04000d;

        @AttrRes
        public final static int actionButtonStyle = 0x7f04000e;

        @AttrRes
        public final static int actionDropDownStyle = 0x7f04000f;

        @AttrRes
        public final static int actionLayout = 0x7f040010;

        @AttrRes
        public final static int actionMenuTextAppearance = 0x7f040011;

        @AttrRes
        public final static int actionMenuTextColor = 0x7f040012;

        @AttrRes
        public final static int actionModeBackground = 0x7f040013;

        @AttrRes
        public final static int actionModeCloseButtonStyle = 0x7f040014;

        @AttrRes
        public final static int actionModeCloseDrawable = 0x7f040015;

        @AttrRes
        public final static int actionModeCopyDrawable = 0x7f040016;

        @AttrRes
        public final static int actionModeCutDrawable = 0x7f040017;

        @AttrRes
        public final static int actionModeFindDrawable = 0x7f040018;

        @AttrRes
        public final static int actionModePasteDrawable = 0x7f040019;

        @AttrRes
        public final static int actionModePopupWindowStyle = 0x7f04001a;

        @AttrRes
        public final static int actionModeSelectAllDrawable = 0x7f04001b;

        @AttrRes
        public final static int actionModeShareDrawable = 0x7f04001c;

        @AttrRes
        public final static int actionModeSplitBackground = 0x7f04001d;

        @AttrRes
        public final static int actionModeStyle = 0x7f04001e;

        @AttrRes
        public final static int actionModeWebSearchDrawable = 0x7f04001f;

        @AttrRes
        public final static int actionOverflowButtonStyle = 0x7f040020;

        @AttrRes
        public final static int actionOverflowMenuStyle = 0x7f040021;

        @AttrRes
        public final static int actionProviderClass = 0x7f040022;

        @AttrRes
        public final static int actionViewClass = 0x7f040023;

        @AttrRes
        public final static int activityChooserViewStyle = 0x7f040024;

        @AttrRes
        public final static int alertDialogButtonGroupStyle = 0x7f040025;

        @AttrRes
        public final static int alertDialogCenterButtons = 0x7f040026;

        @AttrRes
        public final static int alertDialogStyle = 0x7f040027;

        @AttrRes
        public final static int alertDialogTheme = 0x7f040028;

        @AttrRes
        public final static int allowStacking = 0x7f040029;

        /**
         * alpha comes before alphabeticModifiers because a name that is a prefix of another sorts
         * first. The values follow name order: 0x7f04002a, then 0x7f04002b.
         */
        @AttrRes
        public final static int alpha = 0x7f04002a;

        @AttrRes
        public final static int alphabeticModifiers = 0x7f04002b;

        @AttrRes
        public final static int animateType = 0x7f04002c;

        @AttrRes
        public final static int animation_during = 0x7f04002d;

        @AttrRes
        public final static int arc_angle = 0x7f04002e;

        @AttrRes
        public final static int arc_bottom_text = 0x7f04002f;

        @AttrRes
        public final static int arc_bottom_text_size = 0x7f040030;

        @AttrRes
        public final static int arc_finished_color = 0x7f040031;

        @AttrRes
        public final static int arc_max = 0x7f040032;

        @AttrRes
        public final static int arc_progress = 0x7f040033;

        @AttrRes
        public final static int arc_stroke_width = 0x7f040034;

        @AttrRes
        public final static int arc_suffix_text = 0x7f040035;

        @AttrRes
        public final static int arc_suffix_text_padding = 0x7f040036;

        @AttrRes
        public final static int arc_suffix_text_size = 0x7f040037;

        @AttrRes
        public final static int arc_text_color = 0x7f040038;

        @AttrRes
        public final static int arc_text_size = 0x7f040039;

        @AttrRes
        public final static int arc_unfinished_color = 0x7f04003a;

        @AttrRes
        public final static int arrowHeadLength = 0x7f04003b;

        @AttrRes
        public final static int arrowShaftLength = 0x7f04003c;

        @AttrRes
        public final static int arrowVisiable = 0x7f04003d;

        @AttrRes
        public final static int aspect = 0x7f04003e;

        @AttrRes
        public final static int assetName = 0x7f04003f;

        @AttrRes
        public final static int autoCompleteTextViewStyle = 0x7f040040;

        @AttrRes
        public final static int autoFixSpace = 0x7f040041;

        @AttrRes
        public final static int autoSizeMaxTextSize = 0x7f040042;

        @AttrRes
        public final static int autoSizeMinTextSize = 0x7f040043;

        @AttrRes
        public final static int autoSizePresetSizes = 0x7f040044;

        @AttrRes
        public final static int autoSizeStepGranularity = 0x7f040045;

        @AttrRes
        public final static int autoSizeTextType = 0x7f040046;

        @AttrRes
        public final static int averageColor = 0x7f040047;

        @AttrRes
        public final static int background = 0x7f040048;

        @AttrRes
        public final static int backgroundColor = 0x7f040049;

        @AttrRes
        public final static int backgroundSplit = 0x7f04004a;

        @AttrRes
        public final static int backgroundStacked = 0x7f04004b;

        @AttrRes
        public final static int backgroundTint = 0x7f04004c;

        @AttrRes
        public final static int backgroundTintMode = 0x7f04004d;

        @AttrRes
        public final static int badgeColor = 0x7f04004e;

        @AttrRes
        public final static int badgeIcon = 0x7f04004f;

        @AttrRes
        public final static int badgeMagnification = 0x7f040050;

        @AttrRes
        public final static int badgeXYOffSet = 0x7f040051;

        @AttrRes
        public final static int barLength = 0x7f040052;

        @AttrRes
        public final static int barrierAllowsGoneWidgets = 0x7f040053;

        @AttrRes
        public final static int barrierDirection = 0x7f040054;

        @AttrRes
        public final static int bct_image = 0x7f040055;

        @AttrRes
        public final static int bct_minimal = 0x7f040056;

        @AttrRes
        public final static int bct_size = 0x7f040057;

        @AttrRes
        public final static int behavior_autoHide = 0x7f040058;

        @AttrRes
        public final static int behavior_fitToContents = 0x7f040059;

        @AttrRes
        public final static int behavior_hideable = 0x7f04005a;

        @AttrRes
        public final static int behavior_overlapTop = 0x7f04005b;

        @AttrRes
        public final static int behavior_peekHeight = 0x7f04005c;

        @AttrRes
        public final static int behavior_skipCollapsed = 0x7f04005d;

        @AttrRes
        public final static int bgSkinSupport = 0x7f04005e;

        /**
         * Names are ordered by character code, not case-insensitively. borderWidth gets 0x7f04005f
         * and border_color gets 0x7f040060 because 'W' (0x57) precedes '_' (0x5f). Keep this order
         * in mind when predicting where a new name would fall.
         */
        @AttrRes
        public final static int borderWidth = 0x7f04005f;

        /**
         * border_color and border_width are separate entries from borderWidth and carry their own
         * IDs. Code that reads one of them does not see a value set through the other.
         */
        @AttrRes
        public final static int border_color = 0x7f040060;

        @AttrRes
        public final static int border_width = 0x7f040061;

        @AttrRes
        public final static int borderlessButtonStyle = 0x7f040062;

        @AttrRes
        public final static int bottomAppBarStyle = 0x7f040063;

        @AttrRes
        public final static int bottomMargin = 0x7f040064;

        @AttrRes
        public final static int bottomNavigationStyle = 0x7f040065;

        @AttrRes
        public final static int bottomSheetDialogTheme = 0x7f040066;

        @AttrRes
        public final static int bottomSheetStyle = 0x7f040067;

        @AttrRes
        public final static int boxBackgroundColor = 0x7f040068;

        @AttrRes
        public final static int boxBackgroundMode = 0x7f040069;

        @AttrRes
        public final static int boxCollapsedPaddingTop = 0x7f04006a;

        @AttrRes
        public final static int boxCornerRadiusBottomEnd = 0x7f04006b;

        @AttrRes
        public final static int boxCornerRadiusBottomStart = 0x7f04006c;

        @AttrRes
        public final static int boxCornerRadiusTopEnd = 0x7f04006d;

        @AttrRes
        public final static int boxCornerRadiusTopStart = 0x7f04006e;

        @AttrRes
        public final static int boxStrokeColor = 0x7f04006f;

        @AttrRes
        public final static int boxStrokeWidth = 0x7f040070;

        @AttrRes
        public final static int brokenLineWidth = 0x7f040071;

        @AttrRes
        public final static int bubbleCornerRadius = 0x7f040072;

        @AttrRes
        public final static int bubbleHalfBaseOfLeg = 0x7f040073;

        @AttrRes
        public final static int bubblePadding = 0x7f040074;

        @AttrRes
        public final static int bubbleShadowColor = 0x7f040075;

        @AttrRes
        public final static int bubbleStrokeWidth = 0x7f040076;

        @AttrRes
        public final static int buttonBarButtonStyle = 0x7f040077;

        @AttrRes
        public final static int buttonBarNegativeButtonStyle = 0x7f040078;

        @AttrRes
        public final static int buttonBarNeutralButtonStyle = 0x7f040079;

        @AttrRes
        public final static int buttonBarPositiveButtonStyle = 0x7f04007a;

        @AttrRes
        public final static int buttonBarStyle = 0x7f04007b;

        @AttrRes
        public final static int buttonGravity = 0x7f04007c;

        @AttrRes
        public final static int buttonIconDimen = 0x7f04007d;

        @AttrRes
        public final static int buttonPanelSideLayout = 0x7f04007e;

        @AttrRes
        public final static int buttonStyle = 0x7f04007f;

        @AttrRes
        public final static int buttonStyleSmall = 0x7f040080;

        @AttrRes
        public final static int buttonTint = 0x7f040081;

        @AttrRes
        public final static int buttonTintMode = 0x7f040082;

        @AttrRes
        public final static int candleCustomWidth = 0x7f040083;

        @AttrRes
        public final static int cardBackgroundColor = 0x7f040084;

        @AttrRes
        public final static int cardCornerRadius = 0x7f040085;

        @AttrRes
        public final static int cardElevation = 0x7f040086;

        @AttrRes
        public final static int cardMaxElevation = 0x7f040087;

        @AttrRes
        public final static int cardPreventCornerOverlap = 0x7f040088;

        @AttrRes
        public final static int cardUseCompatPadding = 0x7f040089;

        @AttrRes
        public final static int cardViewStyle = 0x7f04008a;

        /**
         * chainUseRtl is followed by chartViewDirection and then checkBackgroundColor. The sort
         * compares character by character, so "chai" < "char" < "chec" decides the order here.
         */
        @AttrRes
        public final static int chainUseRtl = 0x7f04008b;

        @AttrRes
        public final static int chartViewDirection = 0x7f04008c;

        @AttrRes
        public final static int checkBackgroundColor = 0x7f04008d;

        /**
         * checkLineColorHQ and checkTextColorHQ are ordered by the character after "check", 'L'
         * before 'T'. The shared suffix plays no part.
         */
        @AttrRes
        public final static int checkLineColorHQ = 0x7f04008e;

        @AttrRes
        public final static int checkTextColorHQ = 0x7f04008f;

        @AttrRes
        public final static int checkboxStyle = 0x7f040090;

        @AttrRes
        public final static int checkedChip = 0x7f040091;

        @AttrRes
        public final static int checkedIcon = 0x7f040092;

        @AttrRes
        public final static int checkedIconEnabled = 0x7f040093;

        @AttrRes
        public final static int checkedIconVisible = 0x7f040094;

        @AttrRes
        public final static int checkedTextViewStyle = 0x7f040095;

        @AttrRes
        public final static int chipBackgroundColor = 0x7f040096;

        @AttrRes
        public final static int chipCornerRadius = 0x7f040097;

        @AttrRes
        public final static int chipEndPadding = 0x7f040098;

        @AttrRes
        public final static int chipGroupStyle = 0x7f040099;

        @AttrRes
        public final static int chipIcon = 0x7f04009a;

        @AttrRes
        public final static int chipIconEnabled = 0x7f04009b;

        @AttrRes
        public final static int chipIconSize = 0x7f04009c;

        @AttrRes
        public final static int chipIconTint = 0x7f04009d;

        @AttrRes
        public final static int chipIconVisible = 0x7f04009e;

        @AttrRes
        public final static int chipMinHeight = 0x7f04009f;

        @AttrRes
        public final static int chipSpacing = 0x7f0400a0;

        @AttrRes
        public final static int chipSpacingHorizontal = 0x7f0400a1;

        @AttrRes
        public final static int chipSpacingVertical = 0x7f0400a2;

        @AttrRes
        public final static int chipStandaloneStyle = 0x7f0400a3;

        @AttrRes
        public final static int chipStartPadding = 0x7f0400a4;

        @AttrRes
        public final static int chipStrokeColor = 0x7f0400a5;

        @AttrRes
        public final static int chipStrokeWidth = 0x7f0400a6;

        @AttrRes
        public final static int chipStyle = 0x7f0400a7;

        @AttrRes
        public final static int ci_animator = 0x7f0400a8;

        @AttrRes
        public final static int ci_animator_reverse = 0x7f0400a9;

        @AttrRes
        public final static int ci_drawable = 0x7f0400aa;

        @AttrRes
        public final static int ci_drawable_unselected = 0x7f0400ab;

        @AttrRes
        public final static int ci_height = 0x7f0400ac;

        @AttrRes
        public final static int ci_margin = 0x7f0400ad;

        @AttrRes
        public final static int ci_width = 0x7f0400ae;

        @AttrRes
        public final static int closeIcon = 0x7f0400af;

        @AttrRes
        public final static int closeIconEnabled = 0x7f0400b0;

        @AttrRes
        public final static int closeIconEndPadding = 0x7f0400b1;

        @AttrRes
        public final static int closeIconSize = 0x7f0400b2;

        @AttrRes
        public final static int closeIconStartPadding = 0x7f0400b3;

        @AttrRes
        public final static int closeIconTint = 0x7f0400b4;

        @AttrRes
        public final static int closeIconVisible = 0x7f0400b5;

        @AttrRes
        public final static int closeItemLayout = 0x7f0400b6;

        @AttrRes
        public final static int closeToRight = 0x7f0400b7;

        @AttrRes
        public final static int codeBackground = 0x7f0400b8;

        @AttrRes
        public final static int codeLength = 0x7f0400b9;

        @AttrRes
        public final static int codeTextSize = 0x7f0400ba;

        @AttrRes
        public final static int collapseContentDescription = 0x7f0400bb;

        @AttrRes
        public final static int collapseIcon = 0x7f0400bc;

        @AttrRes
        public final static int collapsedTitleGravity = 0x7f0400bd;

        @AttrRes
        public final static int collapsedTitleTextAppearance = 0x7f0400be;

        /**
         * color is immediately followed by colorAccent, 0x7f0400bf then 0x7f0400c0. The bare name
         * sorts ahead of every longer name that starts with it.
         */
        @AttrRes
        public final static int color = 0x7f0400bf;

        @AttrRes
        public final static int colorAccent = 0x7f0400c0;

        @AttrRes
        public final static int colorBackgroundFloating = 0x7f0400c1;

        @AttrRes
        public final static int colorButtonNormal = 0x7f0400c2;

        @AttrRes
        public final static int colorControlActivated = 0x7f0400c3;

        @AttrRes
        public final static int colorControlHighlight = 0x7f0400c4;

        @AttrRes
        public final static int colorControlNormal = 0x7f0400c5;

        @AttrRes
        public final static int colorError = 0x7f0400c6;

        @AttrRes
        public final static int colorPrimary = 0x7f0400c7;

        @AttrRes
        public final static int colorPrimaryDark = 0x7f0400c8;

        @AttrRes
        public final static int colorSecondary = 0x7f0400c9;

        @AttrRes
        public final static int colorSwitchThumbNormal = 0x7f0400ca;

        @AttrRes
        public final static int columns = 0x7f0400cb;

        @AttrRes
        public final static int commitIcon = 0x7f0400cc;

        @AttrRes
        public final static int compoundButtonTint = 0x7f0400cd;

        @AttrRes
        public final static int compoundButtonTintMode = 0x7f0400ce;

        /**
         * constraintSet comes before constraint_referenced_ids. 'S' (0x53) is lower than '_'
         * (0x5f), the same rule that orders borderWidth and border_color.
         */
        @AttrRes
        public final static int constraintSet = 0x7f0400cf;

        @AttrRes
        public final static int constraint_referenced_ids = 0x7f0400d0;

        @AttrRes
        public final static int content = 0x7f0400d1;

        @AttrRes
        public final static int contentDescription = 0x7f0400d2;

        @AttrRes
        public final static int contentInsetEnd = 0x7f0400d3;

        @AttrRes
        public final static int contentInsetEndWithActions = 0x7f0400d4;

        @AttrRes
        public final static int contentInsetLeft = 0x7f0400d5;

        @AttrRes
        public final static int contentInsetRight = 0x7f0400d6;

        @AttrRes
        public final static int contentInsetStart = 0x7f0400d7;

        @AttrRes
        public final static int contentInsetStartWithNavigation = 0x7f0400d8;

        @AttrRes
        public final static int contentPadding = 0x7f0400d9;

        @AttrRes
        public final static int contentPaddingBottom = 0x7f0400da;

        @AttrRes
        public final static int contentPaddingLeft = 0x7f0400db;

        @AttrRes
        public final static int contentPaddingRight = 0x7f0400dc;

        @AttrRes
        public final static int contentPaddingTop = 0x7f0400dd;

        @AttrRes
        public final static int contentScrim = 0x7f0400de;

        @AttrRes
        public final static int controlBackground = 0x7f0400df;

        @AttrRes
        public final static int coordinatesLineColor = 0x7f0400e0;

        @AttrRes
        public final static int coordinatesTextColor = 0x7f0400e1;

        @AttrRes
        public final static int coordinatesTextSize = 0x7f0400e2;

        @AttrRes
        public final static int coordinatorLayoutStyle = 0x7f0400e3;

        @AttrRes
        public final static int cornerRadius = 0x7f0400e4;

        @AttrRes
        public final static int counterEnabled = 0x7f0400e5;

        @AttrRes
        public final static int counterMaxLength = 0x7f0400e6;

        @AttrRes
        public final static int counterOverflowTextAppearance = 0x7f0400e7;

        @AttrRes
        public final static int counterTextAppearance = 0x7f0400e8;

        @AttrRes
        public final static int cpbStyle = 0x7f0400e9;

        @AttrRes
        public final static int cpb_color = 0x7f0400ea;

        @AttrRes
        public final static int cpb_colors = 0x7f0400eb;

        @AttrRes
        public final static int cpb_max_sweep_angle = 0x7f0400ec;

        @AttrRes
        public final static int cpb_min_sweep_angle = 0x7f0400ed;

        @AttrRes
        public final static int cpb_rotation_speed = 0x7f0400ee;

        @AttrRes
        public final static int cpb_stroke_width = 0x7f0400ef;

        @AttrRes
        public final static int cpb_sweep_speed = 0x7f0400f0;

        @AttrRes
        public final static int cropEnabled = 0x7f0400f1;

        @AttrRes
        public final static int cropMode = 0x7f0400f2;

        @AttrRes
        public final static int crossLineColor = 0x7f0400f3;

        @AttrRes
        public final static int crossRectBgColor = 0x7f0400f4;

        @AttrRes
        public final static int crossRectTvColor = 0x7f0400f5;

        @AttrRes
        public final static int currentDate = 0x7f0400f6;

        @AttrRes
        public final static int currentTime = 0x7f0400f7;

        @AttrRes
        public final static int customNavigationLayout = 0x7f0400f8;

        @AttrRes
        public final static int defaultQueryHint = 0x7f0400f9;

        @AttrRes
        public final static int dhDrawable1 = 0x7f0400fa;

        @AttrRes
        public final static int dhDrawable2 = 0x7f0400fb;

        @AttrRes
        public final static int dhDrawable3 = 0x7f0400fc;

        @AttrRes
        public final static int dialogCornerRadius = 0x7f0400fd;

        @AttrRes
        public final static int dialogPreferredPadding = 0x7f0400fe;

        /**
         * dialogTheme holds 0x7f0400ff and the next entry, direction, holds 0x7f040100. The low
         * byte rolls over into the next one. The IDs are plain ints, so this is ordinary addition
         * and not a boundary between groups.
         */
        @AttrRes
        public final static int dialogTheme = 0x7f0400ff;

        @AttrRes
        public final static int direction = 0x7f040100;

        @AttrRes
        public final static int displayOptions = 0x7f040101;

        @AttrRes
        public final static int divider = 0x7f040102;

        @AttrRes
        public final static int dividerHorizontal = 0x7f040103;

        @AttrRes
        public final static int dividerPadding = 0x7f040104;

        @AttrRes
        public final static int dividerVertical = 0x7f040105;

        @AttrRes
        public final static int drawableBottomTint = 0x7f040106;

        @AttrRes
        public final static int drawableBottomTintMode = 0x7f040107;

        /**
         * drawableLeft sits between drawableBottomTintMode and drawableLeftTint. There is no entry
         * here for every side, so the side-named entries do not form a complete set to loop over.
         */
        @AttrRes
        public final static int drawableLeft = 0x7f040108;

        @AttrRes
        public final static int drawableLeftTint = 0x7f040109;

        @AttrRes
        public final static int drawableLeftTintMode = 0x7f04010a;

        @AttrRes
        public final static int drawableRightTint = 0x7f04010b;

        @AttrRes
        public final static int drawableRightTintMode = 0x7f04010c;

        @AttrRes
        public final static int drawableSize = 0x7f04010d;

        @AttrRes
        public final static int drawableTint = 0x7f04010e;

        @AttrRes
        public final static int drawableTintMode = 0x7f04010f;

        @AttrRes
        public final static int drawableTopTint = 0x7f040110;

        @AttrRes
        public final static int drawableTopTintMode = 0x7f040111;

        @AttrRes
        public final static int drawerArrowStyle = 0x7f040112;

        @AttrRes
        public final static int dropDownListViewStyle = 0x7f040113;

        @AttrRes
        public final static int dropdownListPreferredItemHeight = 0x7f040114;

        @AttrRes
        public final static int editTextBackground = 0x7f040115;

        @AttrRes
        public final static int editTextColor = 0x7f040116;

        @AttrRes
        public final static int editTextStyle = 0x7f040117;

        @AttrRes
        public final static int elevation = 0x7f040118;

        @AttrRes
        public final static int emptyVisibility = 0x7f040119;

        @AttrRes
        public final static int enforceMaterialTheme = 0x7f04011a;

        @AttrRes
        public final static int enforceTextAppearance = 0x7f04011b;

        @AttrRes
        public final static int errorEnabled = 0x7f04011c;

        @AttrRes
        public final static int errorTextAppearance = 0x7f04011d;

        @AttrRes
        public final static int expandActivityOverflowButtonDrawable = 0x7f04011e;

        @AttrRes
        public final static int expandRows = 0x7f04011f;

        /**
         * expanded comes before expandedTitleGravity, and expendHor comes after
         * expandedTitleTextAppearance. "expa" sorts before "expe", so the similar-looking names
         * are not adjacent.
         */
        @AttrRes
        public final static int expanded = 0x7f040120;

        @AttrRes
        public final static int expandedTitleGravity = 0x7f040121;

        @AttrRes
        public final static int expandedTitleMargin = 0x7f040122;

        @AttrRes
        public final static int expandedTitleMarginBottom = 0x7f040123;

        @AttrRes
        public final static int expandedTitleMarginEnd = 0x7f040124;

        @AttrRes
        public final static int expandedTitleMarginStart = 0x7f040125;

        @AttrRes
        public final static int expandedTitleMarginTop = 0x7f040126;

        @AttrRes
        public final static int expandedTitleTextAppearance = 0x7f040127;

        @AttrRes
        public final static int expendHor = 0x7f040128;

        @AttrRes
        public final static int fabAlignmentMode = 0x7f040129;

        @AttrRes
        public final static int fabCradleMargin = 0x7f04012a;

        @AttrRes
        public final static int fabCradleRoundedCornerRadius = 0x7f04012b;

        @AttrRes
        public final static int fabCradleVerticalOffset = 0x7f04012c;

        @AttrRes
        public final static int fabCustomSize = 0x7f04012d;

        @AttrRes
        public final static int fabSize = 0x7f04012e;

        @AttrRes
        public final static int fastScrollEnabled = 0x7f04012f;

        @AttrRes
        public final static int fastScrollHorizontalThumbDrawable = 0x7f040130;

        @AttrRes
        public final static int fastScrollHorizontalTrackDrawable = 0x7f040131;

        @AttrRes
        public final static int fastScrollVerticalThumbDrawable = 0x7f040132;

        @AttrRes
        public final static int fastScrollVerticalTrackDrawable = 0x7f040133;

        /**
         * The fgh-prefixed entries run contiguously from 0x7f040134 to 0x7f040143, 16 values. They
         * only stay together because no other name sorts between "fgh" and "fghT".
         */
        @AttrRes
        public final static int fghBackColor = 0x7f040134;

        @AttrRes
        public final static int fghBallSpeed = 0x7f040135;

        @AttrRes
        public final static int fghBlockHorizontalNum = 0x7f040136;

        @AttrRes
        public final static int fghLeftColor = 0x7f040137;

        @AttrRes
        public final static int fghMaskTextBottom = 0x7f040138;

        @AttrRes
        public final static int fghMaskTextSizeBottom = 0x7f040139;

        @AttrRes
        public final static int fghMaskTextSizeTop = 0x7f04013a;

        @AttrRes
        public final static int fghMaskTextTop = 0x7f04013b;

        @AttrRes
        public final static int fghMaskTextTopPull = 0x7f04013c;

        @AttrRes
        public final static int fghMaskTextTopRelease = 0x7f04013d;

        @AttrRes
        public final static int fghMiddleColor = 0x7f04013e;

        @AttrRes
        public final static int fghRightColor = 0x7f04013f;

        @AttrRes
        public final static int fghTextGameOver = 0x7f040140;

        @AttrRes
        public final static int fghTextLoading = 0x7f040141;

        @AttrRes
        public final static int fghTextLoadingFailed = 0x7f040142;

        @AttrRes
        public final static int fghTextLoadingFinished = 0x7f040143;

        @AttrRes
        public final static int fifItemBgColor = 0x7f040144;

        @AttrRes
        public final static int fifLineColor = 0x7f040145;

        /**
         * This is the highest value in the class. A name that sorts after fifTitleTextColor would
         * take 0x7f040147, and nothing before it would move.
         */
        @AttrRes
        public final static int fifTitleTextColor = 0x7f040146;

    /**
     * The ids in this class are contiguous. They run from 0x7f040288 to 0x7f0403be, which is 0x3be
     * - 0x288 + 1 = 958 - 648 + 1 = 311 fields. Each one is exactly one greater than the field
     * before it, with no gaps. A field added in the middle therefore shifts every later value by
     * one. The values must stay equal to the ids in the app's built resource table rather than be
     * picked by hand. An id that disagrees with that table still compiles, but a lookup with it
     * reads some other attribute or none, with no error at the call.
     */

        @AttrRes
        public static final int quickScaleEnabled = 0x7f040288;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040289;
        @AttrRes
        public static final int rateTextSize = 0x7f04028a;
        @AttrRes
        public static final int ratingBarStyle = 0x7f04028b;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04028c;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04028d;
        @AttrRes
        public static final int ratio = 0x7f04028e;
        @AttrRes
        public static final int rectDownColor = 0x7f04028f;
        @AttrRes
        public static final int rectLineColor = 0x7f040290;
        @AttrRes
        public static final int rectUpColor = 0x7f040291;
        @AttrRes
        public static final int relative = 0x7f040292;
        @AttrRes
        public static final int removeCrossTime = 0x7f040293;
        @AttrRes
        public static final int reverseLayout = 0x7f040294;
        @AttrRes
        public static final int rightMargin = 0x7f040295;
        @AttrRes
        public static final int rippleColor = 0x7f040296;
        @AttrRes
        public static final int roundColor = 0x7f040297;
        @AttrRes
        public static final int roundProgressColor = 0x7f040298;
        @AttrRes
        public static final int roundTextColor = 0x7f040299;
        @AttrRes
        public static final int roundTextSize = 0x7f04029a;
        @AttrRes
        public static final int roundWidth = 0x7f04029b;
        @AttrRes
        public static final int rows = 0x7f04029c;
        @AttrRes
        public static final int sb_handlerColor = 0x7f04029d;
        @AttrRes
        public static final int sb_horizontal = 0x7f04029e;
        @AttrRes
        public static final int sb_indicatorColor = 0x7f04029f;
        @AttrRes
        public static final int sb_indicatorTextColor = 0x7f0402a0;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0402a1;
        @AttrRes
        public static final int scrimBackground = 0x7f0402a2;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0402a3;
        @AttrRes
        public static final int searchHintIcon = 0x7f0402a4;
        @AttrRes
        public static final int searchIcon = 0x7f0402a5;
        @AttrRes
        public static final int searchViewStyle = 0x7f0402a6;
        @AttrRes
        public static final int seekBarStyle = 0x7f0402a7;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0402a8;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0402a9;
        @AttrRes
        public static final int selectedTextColor = 0x7f0402aa;
        @AttrRes
        public static final int selectedTextSize = 0x7f0402ab;
        @AttrRes
        public static final int selectionDivider = 0x7f0402ac;
        @AttrRes
        public static final int selectionDividerActiveAlpha = 0x7f0402ad;
        @AttrRes
        public static final int selectionDividerDimmedAlpha = 0x7f0402ae;
        @AttrRes
        public static final int selectionDividerHeight = 0x7f0402af;
        @AttrRes
        public static final int selectionDividerWidth = 0x7f0402b0;
        @AttrRes
        public static final int shhDropHeight = 0x7f0402b1;
        @AttrRes
        public static final int shhEnableFadeAnimation = 0x7f0402b2;
        @AttrRes
        public static final int shhLineWidth = 0x7f0402b3;
        @AttrRes
        public static final int shhText = 0x7f0402b4;
        @AttrRes
        public static final int showAsAction = 0x7f0402b5;
        @AttrRes
        public static final int showDividers = 0x7f0402b6;
        @AttrRes
        public static final int showExpendImg = 0x7f0402b7;
        @AttrRes
        public static final int showIcon = 0x7f0402b8;
        @AttrRes
        public static final int showMotionSpec = 0x7f0402b9;
        @AttrRes
        public static final int showText = 0x7f0402ba;
        @AttrRes
        public static final int showTitle = 0x7f0402bb;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0402bc;
        @AttrRes
        public static final int singleLine = 0x7f0402bd;
        @AttrRes
        public static final int singleSelection = 0x7f0402be;
        @AttrRes
        public static final int sizeToFit = 0x7f0402bf;
        @AttrRes
        public static final int slideCriticalValue = 0x7f0402c0;
        @AttrRes
        public static final int slideDirection = 0x7f0402c1;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f0402c2;
        @AttrRes
        public static final int snackbarStyle = 0x7f0402c3;
        @AttrRes
        public static final int spanCount = 0x7f0402c4;
        @AttrRes
        public static final int spinBars = 0x7f0402c5;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0402c6;
        @AttrRes
        public static final int spinnerStyle = 0x7f0402c7;
        @AttrRes
        public static final int splitTrack = 0x7f0402c8;
        @AttrRes
        public static final int src = 0x7f0402c9;
        /**
         * srcCompat comes right after src because a name that is a prefix of another sorts first.
         * The order of names is what fixes the order of ids here.
         */
        @AttrRes
        public static final int srcCompat = 0x7f0402ca;
        /**
         * The srl-prefixed group and the tk-prefixed group below share most suffixes, but not all.
         * Only srl has AnimatingColor, EnablePullToCloseTwoLevel, EnableTwoLevel, FloorDuration,
         * FloorRage, MaxRage, NormalColor and RefreshRage. Only tk has Corner, PressBgc,
         * PressTxtColor and Stroke. Moving a layout from one prefix to the other needs each
         * attribute checked against the target group.
         */
        @AttrRes
        public static final int srlAccentColor = 0x7f0402cb;
        @AttrRes
        public static final int srlAnimatingColor = 0x7f0402cc;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 0x7f0402cd;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 0x7f0402ce;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 0x7f0402cf;
        @AttrRes
        public static final int srlDragRate = 0x7f0402d0;
        @AttrRes
        public static final int srlDrawableArrow = 0x7f0402d1;
        @AttrRes
        public static final int srlDrawableArrowSize = 0x7f0402d2;
        @AttrRes
        public static final int srlDrawableMarginRight = 0x7f0402d3;
        @AttrRes
        public static final int srlDrawableProgress = 0x7f0402d4;
        @AttrRes
        public static final int srlDrawableProgressSize = 0x7f0402d5;
        @AttrRes
        public static final int srlDrawableSize = 0x7f0402d6;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 0x7f0402d7;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 0x7f0402d8;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f0402d9;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f0402da;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 0x7f0402db;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 0x7f0402dc;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 0x7f0402dd;
        @AttrRes
        public static final int srlEnableLastTime = 0x7f0402de;
        @AttrRes
        public static final int srlEnableLoadMore = 0x7f0402df;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f0402e0;
        @AttrRes
        public static final int srlEnableNestedScrolling = 0x7f0402e1;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 0x7f0402e2;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 0x7f0402e3;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 0x7f0402e4;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 0x7f0402e5;
        @AttrRes
        public static final int srlEnablePureScrollMode = 0x7f0402e6;
        @AttrRes
        public static final int srlEnableRefresh = 0x7f0402e7;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 0x7f0402e8;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 0x7f0402e9;
        @AttrRes
        public static final int srlEnableTwoLevel = 0x7f0402ea;
        @AttrRes
        public static final int srlFinishDuration = 0x7f0402eb;
        @AttrRes
        public static final int srlFixedFooterViewId = 0x7f0402ec;
        @AttrRes
        public static final int srlFixedHeaderViewId = 0x7f0402ed;
        @AttrRes
        public static final int srlFloorDuration = 0x7f0402ee;
        @AttrRes
        public static final int srlFloorRage = 0x7f0402ef;
        @AttrRes
        public static final int srlFooterHeight = 0x7f0402f0;
        @AttrRes
        public static final int srlFooterInsetStart = 0x7f0402f1;
        @AttrRes
        public static final int srlFooterMaxDragRate = 0x7f0402f2;
        @AttrRes
        public static final int srlFooterTranslationViewId = 0x7f0402f3;
        @AttrRes
        public static final int srlFooterTriggerRate = 0x7f0402f4;
        @AttrRes
        public static final int srlHeaderHeight = 0x7f0402f5;
        @AttrRes
        public static final int srlHeaderInsetStart = 0x7f0402f6;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 0x7f0402f7;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 0x7f0402f8;
        @AttrRes
        public static final int srlHeaderTriggerRate = 0x7f0402f9;
        @AttrRes
        public static final int srlMaxRage = 0x7f0402fa;
        @AttrRes
        public static final int srlNormalColor = 0x7f0402fb;
        @AttrRes
        public static final int srlPrimaryColor = 0x7f0402fc;
        @AttrRes
        public static final int srlReboundDuration = 0x7f0402fd;
        @AttrRes
        public static final int srlRefreshRage = 0x7f0402fe;
        @AttrRes
        public static final int srlTextSizeTime = 0x7f0402ff;
        /**
         * The low byte wraps here: 0x7f0402ff + 1 = 0x7f040300. The ids stay consecutive across
         * the byte boundary, and nothing else changes at that point.
         */
        @AttrRes
        public static final int srlTextSizeTitle = 0x7f040300;
        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f040301;
        @AttrRes
        public static final int stackFromEnd = 0x7f040302;
        @AttrRes
        public static final int state_above_anchor = 0x7f040303;
        @AttrRes
        public static final int state_collapsed = 0x7f040304;
        @AttrRes
        public static final int state_collapsible = 0x7f040305;
        @AttrRes
        public static final int state_liftable = 0x7f040306;
        @AttrRes
        public static final int state_lifted = 0x7f040307;
        @AttrRes
        public static final int statusBarBackground = 0x7f040308;
        @AttrRes
        public static final int statusBarScrim = 0x7f040309;
        @AttrRes
        public static final int strokeColor = 0x7f04030a;
        @AttrRes
        public static final int strokeWidth = 0x7f04030b;
        @AttrRes
        public static final int style = 0x7f04030c;
        @AttrRes
        public static final int subMenuArrow = 0x7f04030d;
        @AttrRes
        public static final int subRenderContainerSize = 0x7f04030e;
        @AttrRes
        public static final int submitBackground = 0x7f04030f;
        @AttrRes
        public static final int subtitle = 0x7f040310;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040311;
        @AttrRes
        public static final int subtitleTextColor = 0x7f040312;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f040313;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040314;
        @AttrRes
        public static final int supportClick = 0x7f040315;
        @AttrRes
        public static final int supportTouch = 0x7f040316;
        @AttrRes
        public static final int switchMinWidth = 0x7f040317;
        @AttrRes
        public static final int switchPadding = 0x7f040318;
        @AttrRes
        public static final int switchStyle = 0x7f040319;
        @AttrRes
        public static final int switchTextAppearance = 0x7f04031a;
        @AttrRes
        public static final int tabBackground = 0x7f04031b;
        @AttrRes
        public static final int tabContentStart = 0x7f04031c;
        @AttrRes
        public static final int tabGravity = 0x7f04031d;
        @AttrRes
        public static final int tabIconTint = 0x7f04031e;
        @AttrRes
        public static final int tabIconTintMode = 0x7f04031f;
        @AttrRes
        public static final int tabIndicator = 0x7f040320;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f040321;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f040322;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f040323;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f040324;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040325;
        @AttrRes
        public static final int tabInlineLabel = 0x7f040326;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040327;
        @AttrRes
        public static final int tabMinWidth = 0x7f040328;
        @AttrRes
        public static final int tabMode = 0x7f040329;
        @AttrRes
        public static final int tabPadding = 0x7f04032a;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f04032b;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f04032c;
        @AttrRes
        public static final int tabPaddingStart = 0x7f04032d;
        @AttrRes
        public static final int tabPaddingTop = 0x7f04032e;
        @AttrRes
        public static final int tabRippleColor = 0x7f04032f;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040330;
        @AttrRes
        public static final int tabSpace = 0x7f040331;
        @AttrRes
        public static final int tabStyle = 0x7f040332;
        @AttrRes
        public static final int tabTextAppearance = 0x7f040333;
        @AttrRes
        public static final int tabTextColor = 0x7f040334;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f040335;
        @AttrRes
        public static final int textAllCaps = 0x7f040336;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040337;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040338;
        @AttrRes
        public static final int textAppearanceButton = 0x7f040339;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f04033a;
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f04033b;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f04033c;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f04033d;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f04033e;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f04033f;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f040340;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040341;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f040342;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040343;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040344;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f040345;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040346;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040347;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040348;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040349;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f04034a;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f04034b;
        @AttrRes
        public static final int textColor = 0x7f04034c;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f04034d;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f04034e;
        @AttrRes
        public static final int textEndPadding = 0x7f04034f;
        @AttrRes
        public static final int textInputStyle = 0x7f040350;
        @AttrRes
        public static final int textIsDisplayable = 0x7f040351;
        @AttrRes
        public static final int textSize = 0x7f040352;
        @AttrRes
        public static final int textSkinSupport = 0x7f040353;
        @AttrRes
        public static final int textStartPadding = 0x7f040354;
        /**
         * Names are sorted by ASCII code, not case-insensitively. Uppercase letters come before
         * lowercase ones, so thPrimaryColor ('P' = 0x50) sorts before theme ('e' = 0x65).
         */
        @AttrRes
        public static final int thPrimaryColor = 0x7f040355;
        /**
         * theme, style, title, textColor, textSize, singleLine, src and ratio have the same simple
         * names as framework attributes. These fields are separate constants in this class.
         * Reading one of them through an import of a different R class still compiles, but it uses
         * that class's value instead of the value given here.
         */
        @AttrRes
        public static final int theme = 0x7f040356;
        @AttrRes
        public static final int themeColorSecondary = 0x7f040357;
        @AttrRes
        public static final int thickness = 0x7f040358;
        @AttrRes
        public static final int thumbTextPadding = 0x7f040359;
        @AttrRes
        public static final int thumbTint = 0x7f04035a;
        @AttrRes
        public static final int thumbTintMode = 0x7f04035b;
        @AttrRes
        public static final int tickMark = 0x7f04035c;
        @AttrRes
        public static final int tickMarkTint = 0x7f04035d;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f04035e;
        @AttrRes
        public static final int tileBackgroundColor = 0x7f04035f;
        @AttrRes
        public static final int timeShareAvgLineColor = 0x7f040360;
        @AttrRes
        public static final int timeSharePriceFillAlpha = 0x7f040361;
        @AttrRes
        public static final int timeSharePriceLineColor = 0x7f040362;
        @AttrRes
        public static final int tint = 0x7f040363;
        @AttrRes
        public static final int tintMode = 0x7f040364;
        @AttrRes
        public static final int title = 0x7f040365;
        @AttrRes
        public static final int titleEnabled = 0x7f040366;
        @AttrRes
        public static final int titleMargin = 0x7f040367;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040368;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040369;
        @AttrRes
        public static final int titleMarginStart = 0x7f04036a;
        @AttrRes
        public static final int titleMarginTop = 0x7f04036b;
        @AttrRes
        public static final int titleMargins = 0x7f04036c;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04036d;
        @AttrRes
        public static final int titleTextColor = 0x7f04036e;
        @AttrRes
        public static final int titleTextStyle = 0x7f04036f;
        /**
         * These tk-prefixed attributes follow the same suffix scheme as the srl group above, with
         * the differences listed there. Their ids continue the single run of this class; they are
         * not a separate range.
         */
        @AttrRes
        public static final int tkAccentColor = 0x7f040370;
        @AttrRes
        public static final int tkClassicsSpinnerStyle = 0x7f040371;
        @AttrRes
        public static final int tkCorner = 0x7f040372;
        @AttrRes
        public static final int tkDisableContentWhenLoading = 0x7f040373;
        @AttrRes
        public static final int tkDisableContentWhenRefresh = 0x7f040374;
        @AttrRes
        public static final int tkDragRate = 0x7f040375;
        @AttrRes
        public static final int tkDrawableArrow = 0x7f040376;
        @AttrRes
        public static final int tkDrawableArrowSize = 0x7f040377;
        @AttrRes
        public static final int tkDrawableMarginRight = 0x7f040378;
        @AttrRes
        public static final int tkDrawableProgress = 0x7f040379;
        @AttrRes
        public static final int tkDrawableProgressSize = 0x7f04037a;
        @AttrRes
        public static final int tkDrawableSize = 0x7f04037b;
        @AttrRes
        public static final int tkEnableAutoLoadMore = 0x7f04037c;
        @AttrRes
        public static final int tkEnableClipFooterWhenFixedBehind = 0x7f04037d;
        @AttrRes
        public static final int tkEnableClipHeaderWhenFixedBehind = 0x7f04037e;
        @AttrRes
        public static final int tkEnableFooterFollowWhenLoadFinished = 0x7f04037f;
        @AttrRes
        public static final int tkEnableFooterTranslationContent = 0x7f040380;
        @AttrRes
        public static final int tkEnableHeaderTranslationContent = 0x7f040381;
        @AttrRes
        public static final int tkEnableHorizontalDrag = 0x7f040382;
        @AttrRes
        public static final int tkEnableLastTime = 0x7f040383;
        @AttrRes
        public static final int tkEnableLoadMore = 0x7f040384;
        @AttrRes
        public static final int tkEnableLoadMoreWhenContentNotFull = 0x7f040385;
        @AttrRes
        public static final int tkEnableNestedScrolling = 0x7f040386;
        @AttrRes
        public static final int tkEnableOverScrollBounce = 0x7f040387;
        @AttrRes
        public static final int tkEnableOverScrollDrag = 0x7f040388;
        @AttrRes
        public static final int tkEnablePreviewInEditMode = 0x7f040389;
        @AttrRes
        public static final int tkEnablePureScrollMode = 0x7f04038a;
        @AttrRes
        public static final int tkEnableRefresh = 0x7f04038b;
        @AttrRes
        public static final int tkEnableScrollContentWhenLoaded = 0x7f04038c;
        @AttrRes
        public static final int tkEnableScrollContentWhenRefreshed = 0x7f04038d;
        @AttrRes
        public static final int tkFinishDuration = 0x7f04038e;
        @AttrRes
        public static final int tkFixedFooterViewId = 0x7f04038f;
        @AttrRes
        public static final int tkFixedHeaderViewId = 0x7f040390;
        @AttrRes
        public static final int tkFooterHeight = 0x7f040391;
        @AttrRes
        public static final int tkFooterInsetStart = 0x7f040392;
        @AttrRes
        public static final int tkFooterMaxDragRate = 0x7f040393;
        @AttrRes
        public static final int tkFooterTranslationViewId = 0x7f040394;
        @AttrRes
        public static final int tkFooterTriggerRate = 0x7f040395;
        @AttrRes
        public static final int tkHeaderHeight = 0x7f040396;
        @AttrRes
        public static final int tkHeaderInsetStart = 0x7f040397;
        @AttrRes
        public static final int tkHeaderMaxDragRate = 0x7f040398;
        @AttrRes
        public static final int tkHeaderTranslationViewId = 0x7f040399;
        @AttrRes
        public static final int tkHeaderTriggerRate = 0x7f04039a;
        @AttrRes
        public static final int tkPressBgc = 0x7f04039b;
        @AttrRes
        public static final int tkPressTxtColor = 0x7f04039c;
        @AttrRes
        public static final int tkPrimaryColor = 0x7f04039d;
        @AttrRes
        public static final int tkReboundDuration = 0x7f04039e;
        @AttrRes
        public static final int tkStroke = 0x7f04039f;
        @AttrRes
        public static final int tkTextSizeTime = 0x7f0403a0;
        @AttrRes
        public static final int tkTextSizeTitle = 0x7f0403a1;
        @AttrRes
        public static final int tkTextTimeMarginTop = 0x7f0403a2;
        /**
         * Underscore (0x5F) sorts after every uppercase letter and before every lowercase letter.
         * That is why the whole tk_ group follows tkTextTimeMarginTop instead of sitting among the
         * tk-prefixed camel-case names. A new tk_ name is placed by the same ASCII rule, and every
         * id after it moves up by one.
         */
        @AttrRes
        public static final int tk_autoTextSupport = 0x7f0403a3;
        @AttrRes
        public static final int tk_background = 0x7f0403a4;
        @AttrRes
        public static final int tk_border_width = 0x7f0403a5;
        @AttrRes
        public static final int tk_button_color = 0x7f0403a6;
        @AttrRes
        public static final int tk_checked = 0x7f0403a7;
        @AttrRes
        public static final int tk_checked_color = 0x7f0403a8;
        @AttrRes
        public static final int tk_checkline_color = 0x7f0403a9;
        @AttrRes
        public static final int tk_checkline_width = 0x7f0403aa;
        @AttrRes
        public static final int tk_codes = 0x7f0403ab;
        @AttrRes
        public static final int tk_effect_duration = 0x7f0403ac;
        @AttrRes
        public static final int tk_enable_effect = 0x7f0403ad;
        @AttrRes
        public static final int tk_gravity = 0x7f0403ae;
        @AttrRes
        public static final int tk_keyBgColor = 0x7f0403af;
        @AttrRes
        public static final int tk_keyCellHeight = 0x7f0403b0;
        @AttrRes
        public static final int tk_keyCellWidth = 0x7f0403b1;
        @AttrRes
        public static final int tk_keyIcon = 0x7f0403b2;
        @AttrRes
        public static final int tk_keyIconSelected = 0x7f0403b3;
        @AttrRes
        public static final int tk_keyLabel = 0x7f0403b4;
        @AttrRes
        public static final int tk_keyPressedBgColor = 0x7f0403b5;
        @AttrRes
        public static final int tk_keyTextBold = 0x7f0403b6;
        @AttrRes
        public static final int tk_keyTextColor = 0x7f0403b7;
        @AttrRes
        public static final int tk_keyTextSize = 0x7f0403b8;
        @AttrRes
        public static final int tk_keyboardBgColor = 0x7f0403b9;
        @AttrRes
        public static final int tk_keyboardHeight = 0x7f0403ba;
        @AttrRes
        public static final int tk_keyrandomEnable = 0x7f0403bb;
        @AttrRes
        public static final int tk_keyroundEnable = 0x7f0403bc;
        /**
         * tk_padding sorts before tk_paddingBottom because it is a prefix of that name. Any other
         * tk_padding variant added later is placed by the same rule.
         */
        @AttrRes
        public static final int tk_padding = 0x7f0403bd;
        @AttrRes
        public static final int tk_paddingBottom = 0x7f0403be;

    /**
     * Ids of type attr, all sharing the 0x7f04 prefix. In the Android id format 0xPPTTEEEE, 0x7f
     * is the application package, 0x04 is the type index, and the low 16 bits are the entry index.
     * For example, 0x7f0403bf is package 0x7f, type 0x04, entry 0x03bf, which is 959.
     */

        
        /**
         * Entries are numbered consecutively in name order, one apart, so inserting or removing a
         * name shifts every later id. Because of that, these values are only usable as a set
         * regenerated together with the resource table, never copied or hardcoded elsewhere.
         */
        @AttrRes
        public static final int tk_paddingLeft=0x7f0403bf;
        @AttrRes
        public static final int tk_paddingRight=0x7f0403c0;
        @AttrRes
        public static final int tk_paddingTop=0x7f0403c1;
        @AttrRes
        public static final int tk_shadow_color=0x7f0403c2;
        @AttrRes
        public static final int tk_shadow_effect=0x7f0403c3;
        @AttrRes
        public static final int tk_shadow_offset=0x7f0403c4;
        @AttrRes
        public static final int tk_shadow_radius=0x7f0403c5;
        @AttrRes
        public static final int tk_show_indicator=0x7f0403c6;
        @AttrRes
        public static final int tk_skinSupport=0x7f0403c7;
        @AttrRes
        public static final int tk_stateClickEnable=0x7f0403c8;
        @AttrRes
        public static final int tk_statePressed=0x7f0403c9;
        @AttrRes
        public static final int tk_text=0x7f0403ca;
        @AttrRes
        public static final int tk_textColor=0x7f0403cb;
        @AttrRes
        public static final int tk_textSize=0x7f0403cc;
        @AttrRes
        public static final int tk_textStyle=0x7f0403cd;
        @AttrRes
        public static final int tk_uncheck_color=0x7f0403ce;
        /**
         * The order compares character codes, not words. tk_uncheck_color sorts before
         * tk_uncheckcircle_color because '_' (0x5f) is less than 'c' (0x63).
         */
        @AttrRes
        public static final int tk_uncheckcircle_color=0x7f0403cf;
        @AttrRes
        public static final int tk_uncheckcircle_radius=0x7f0403d0;
        @AttrRes
        public static final int tk_uncheckcircle_width=0x7f0403d1;
        /**
         * toolbarId follows the tk_ names because 'k' sorts before 'o' at the second character.
         */
        @AttrRes
        public static final int toolbarId=0x7f0403d2;
        @AttrRes
        public static final int toolbarNavigationButtonStyle=0x7f0403d3;
        @AttrRes
        public static final int toolbarStyle=0x7f0403d4;
        @AttrRes
        public static final int tooltipForegroundColor=0x7f0403d5;
        @AttrRes
        public static final int tooltipFrameBackground=0x7f0403d6;
        @AttrRes
        public static final int tooltipText=0x7f0403d7;
        @AttrRes
        public static final int topMargin=0x7f0403d8;
        @AttrRes
        public static final int touchPadding=0x7f0403d9;
        @AttrRes
        public static final int track=0x7f0403da;
        @AttrRes
        public static final int trackTint=0x7f0403db;
        @AttrRes
        public static final int trackTintMode=0x7f0403dc;
        @AttrRes
        public static final int tradeMinTextSize=0x7f0403dd;
        @AttrRes
        public static final int transactionStatus=0x7f0403de;
        @AttrRes
        public static final int ttcIndex=0x7f0403df;
        @AttrRes
        public static final int unCheckBackgroundColor=0x7f0403e0;
        @AttrRes
        public static final int unCheckLineColorHQ=0x7f0403e1;
        @AttrRes
        public static final int unCheckTextColorHQ=0x7f0403e2;
        @AttrRes
        public static final int unitHight=0x7f0403e3;
        @AttrRes
        public static final int useCompatPadding=0x7f0403e4;
        @AttrRes
        public static final int viewInflaterClass=0x7f0403e5;
        @AttrRes
        public static final int viewScaleRadio=0x7f0403e6;
        @AttrRes
        public static final int viewScaleType=0x7f0403e7;
        @AttrRes
        public static final int visibleItems=0x7f0403e8;
        @AttrRes
        public static final int voiceIcon=0x7f0403e9;
        /**
         * wheel_ names come before the window names because 'h' sorts before 'i'. They follow
         * voiceIcon because 'w' sorts after 'v'.
         */
        @AttrRes
        public static final int wheel_atmospheric=0x7f0403ea;
        @AttrRes
        public static final int wheel_curtain=0x7f0403eb;
        @AttrRes
        public static final int wheel_curtain_color=0x7f0403ec;
        @AttrRes
        public static final int wheel_curved=0x7f0403ed;
        @AttrRes
        public static final int wheel_cyclic=0x7f0403ee;
        @AttrRes
        public static final int wheel_data=0x7f0403ef;
        @AttrRes
        public static final int wheel_font_path=0x7f0403f0;
        @AttrRes
        public static final int wheel_indicator=0x7f0403f1;
        @AttrRes
        public static final int wheel_indicator_color=0x7f0403f2;
        @AttrRes
        public static final int wheel_indicator_size=0x7f0403f3;
        @AttrRes
        public static final int wheel_item_align=0x7f0403f4;
        @AttrRes
        public static final int wheel_item_space=0x7f0403f5;
        @AttrRes
        public static final int wheel_item_text_color=0x7f0403f6;
        @AttrRes
        public static final int wheel_item_text_size=0x7f0403f7;
        @AttrRes
        public static final int wheel_maximum_width_text=0x7f0403f8;
        @AttrRes
        public static final int wheel_maximum_width_text_position=0x7f0403f9;
        @AttrRes
        public static final int wheel_same_width=0x7f0403fa;
        @AttrRes
        public static final int wheel_selected_item_position=0x7f0403fb;
        @AttrRes
        public static final int wheel_selected_item_text_color=0x7f0403fc;
        @AttrRes
        public static final int wheel_visible_item_count=0x7f0403fd;
        @AttrRes
        public static final int windowActionBar=0x7f0403fe;
        @AttrRes
        public static final int windowActionBarOverlay=0x7f0403ff;
        @AttrRes
        public static final int windowActionModeOverlay=0x7f040400;
        @AttrRes
        public static final int windowFixedHeightMajor=0x7f040401;
        @AttrRes
        public static final int windowFixedHeightMinor=0x7f040402;
        @AttrRes
        public static final int windowFixedWidthMajor=0x7f040403;
        @AttrRes
        public static final int windowFixedWidthMinor=0x7f040404;
        @AttrRes
        public static final int windowMinWidthMajor=0x7f040405;
        @AttrRes
        public static final int windowMinWidthMinor=0x7f040406;
        @AttrRes
        public static final int windowNoTitle=0x7f040407;
        /**
         * The wsh names follow windowNoTitle because 's' sorts after 'i' at the second character.
         */
        @AttrRes
        public static final int wshAccentColor=0x7f040408;
        @AttrRes
        public static final int wshPrimaryColor=0x7f040409;
        @AttrRes
        public static final int wshShadowColor=0x7f04040a;
        @AttrRes
        public static final int wshShadowRadius=0x7f04040b;

        /**
         * zoomEnabled is the last attr entry here, at 0x040c. That is 0x040c - 0x03bf = 0x4d = 77
         * entries after tk_paddingLeft, so this block holds 78 consecutive attr ids.
         */
        @AttrRes
        public static final int zoomEnabled=0x7f04040c;
    }


    /**
     * Every value here shares the upper half 0x7F05, and the lower half runs from 0 to 4. For
     * example, 2131034112 is 0x7F050000 and 2131034116 is 0x7F050004. The upper half differs from
     * both attr and color, which keeps the three groups apart even where their lower indexes
     * match.
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_allow_stacked_button_bar = 2131034113;
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        public static final int mtrl_btn_textappearance_all_caps = 2131034115;
        /**
         * Like every entry here, this holds an ID number only. The boolean value it stands for is
         * not stored in this class.
         */
        public static final int tk_login_debug = 2131034116;
    }

    /**
     * Ids of type array, with prefix 0x7f03 and type index 0x03. Entry numbering starts at 0x0000
     * with the first name in order and runs without gaps to 0x00cf, which makes 208 arrays.
     */
    public static final class array {

        
        @ArrayRes
        public static final int AbOtherListHead=0x7f030000;
        @ArrayRes
        public static final int BaseThreeBoardListMore=0x7f030001;
        @ArrayRes
        public static final int BondOtherListHead=0x7f030002;
        @ArrayRes
        public static final int CBOTFuturesTypeListMore=0x7f030003;
        @ArrayRes
        public static final int CDRListMore=0x7f030004;
        @ArrayRes
        public static final int CFFEXFuturesTypeListMore=0x7f030005;
        @ArrayRes
        public static final int CommonListMore=0x7f030006;
        @ArrayRes
        public static final int CommonThreeBoardListHead=0x7f030007;
        @ArrayRes
        public static final int DCEFuturesTypeListMore=0x7f030008;
        @ArrayRes
        public static final int DownPercentListMoreHead=0x7f030009;
        @ArrayRes
        public static final int FluxListMoreHead=0x7f03000a;
        @ArrayRes
        public static final int FundOtherListHead=0x7f03000b;
        @ArrayRes
        public static final int FuturesListHead=0x7f03000c;
        @ArrayRes
        public static final int GGTListMoreHead=0x7f03000d;
        @ArrayRes
        public static final int GatherBiddingThreeBoardListMore=0x7f03000e;
        @ArrayRes
        public static final int GlobalIndexListMoreHead=0x7f03000f;
        @ArrayRes
        public static final int GlobalListMoreHead=0x7f030010;
        @ArrayRes
        public static final int GlobalRateListMoreHead=0x7f030011;
        @ArrayRes
        public static final int HKEXFuturesTypeListMore=0x7f030012;
        /**
         * The Hk names sort after HKEXFuturesTypeListMore because 'K' (0x4b) is less than 'k'
         * (0x6b) at the second character.
         */
        @ArrayRes
        public static final int HkDownListMoreHead=0x7f030013;
        @ArrayRes
        public static final int HkTurnoverListMoreHead=0x7f030014;
        @ArrayRes
        public static final int HkUpListMoreHead=0x7f030015;
        @ArrayRes
        public static final int HkUpPlateListMoreHead=0x7f030016;
        @ArrayRes
        public static final int HsMainFunds=0x7f030017;
        @ArrayRes
        public static final int HsMainFundsPlate=0x7f030018;
        @ArrayRes
        public static final int HslListMoreHead=0x7f030019;
        @ArrayRes
        public static final int INCFuturesTypeListMore=0x7f03001a;
        @ArrayRes
        public static final int IPEFuturesTypeListMore=0x7f03001b;
        @ArrayRes
        public static final int InFlowListMoreHead=0x7f03001c;
        @ArrayRes
        public static final int IndexOtherListHead=0x7f03001d;
        @ArrayRes
        public static final int IndexThreeBoardListHead=0x7f03001e;
        @ArrayRes
        public static final int InnovationThreeBoardListMore=0x7f03001f;
        @ArrayRes
        public static final int LMEFuturesTypeListMore=0x7f030020;
        @ArrayRes
        public static final int LbListMoreHead=0x7f030021;
        @ArrayRes
        public static final int MakeMarketThreeBoardListMore=0x7f030022;
        @ArrayRes
        public static final int MoneyFlowListMore=0x7f030023;
        @ArrayRes
        public static final int MoneyFlowListMoreHead=0x7f030024;
        @ArrayRes
        public static final int NYBOTFuturesTypeListMore=0x7f030025;
        @ArrayRes
        public static final int NYMEXTFuturesTypeListMore=0x7f030026;
        @ArrayRes
        public static final int NdoOtherListHead=0x7f030027;
        @ArrayRes
        public static final int NewStockListMoreHead=0x7f030028;
        @ArrayRes
        public static final int OutFlowListMoreHead=0x7f030029;
        @ArrayRes
        public static final int PaceListMoreHead=0x7f03002a;
        /**
         * PaceListMoreHeadFall follows PaceListMoreHead because a name sorts after any name that
         * is a prefix of it.
         */
        @ArrayRes
        public static final int PaceListMoreHeadFall=0x7f03002b;
        @ArrayRes
        public static final int PlateListMore=0x7f03002c;
        @ArrayRes
        public static final int PlateListMoreHead=0x7f03002d;
        @ArrayRes
        public static final int PlateMemberListMoreHead=0x7f03002e;
        @ArrayRes
        public static final int PlateSpeedListMoreHead=0x7f03002f;
        @ArrayRes
        public static final int RiskWarningListMore=0x7f030030;
        @ArrayRes
        public static final int SHFEFuturesTypeListMore=0x7f030031;
        @ArrayRes
        public static final int StockChangeInfo=0x7f030032;
        @ArrayRes
        public static final int SubNewListMoreHead=0x7f030033;
        @ArrayRes
        public static final int SzyBaseThreeBoardListMore=0x7f030034;
        @ArrayRes
        public static final int SzyCommonListMore=0x7f030035;
        @ArrayRes
        public static final int SzyGatherBiddingThreeBoardListMore=0x7f030036;
        @ArrayRes
        public static final int SzyHltOtherListHead=0x7f030037;
        @ArrayRes
        public static final int SzyInnovationThreeBoardListMore=0x7f030038;
        @ArrayRes
        public static final int SzyMakeMarketThreeBoardListMore=0x7f030039;
        @ArrayRes
        public static final int SzyMoneyFlowListMore=0x7f03003a;
        @ArrayRes
        public static final int SzyPlateListMore=0x7f03003b;
        @ArrayRes
        public static final int SzyPlateListMoreHead=0x7f03003c;
        @ArrayRes
        public static final int TOCOMFuturesTypeListMore=0x7f03003d;
        @ArrayRes
        public static final int TurnoverListMoreHead=0x7f03003e;
        @ArrayRes
        public static final int UpPercentListMoreHead=0x7f03003f;
        @ArrayRes
        public static final int WheelArrayDefault=0x7f030040;
        @ArrayRes
        public static final int WheelArrayWeek=0x7f030041;
        @ArrayRes
        public static final int ZCEFuturesTypeListMore=0x7f030042;
        @ArrayRes
        public static final int crh_img_source=0x7f030043;
        /**
         * The detail_hk_ entries hold one column and one key array per table (cashFlow, debt,
         * profit). The detail_table_ entries have _1 and _2 variants of each. Renaming one member
         * of a pair moves the other relative to its neighbours only if the sort position changes.
         */
        @ArrayRes
        public static final int detail_hk_table_finance_col1_cashFlow_1=0x7f030044;
        @ArrayRes
        public static final int detail_hk_table_finance_col1_debt_1=0x7f030045;
        @ArrayRes
        public static final int detail_hk_table_finance_col1_profit_1=0x7f030046;
        @ArrayRes
        public static final int detail_hk_table_finance_json_key_cashFlow_1=0x7f030047;
        @ArrayRes
        public static final int detail_hk_table_finance_json_key_debt_1=0x7f030048;
        @ArrayRes
        public static final int detail_hk_table_finance_json_key_profit_1=0x7f030049;
        @ArrayRes
        public static final int detail_table_finance_col1_cashFlow_1=0x7f03004a;
        @ArrayRes
        public static final int detail_table_finance_col1_cashFlow_2=0x7f03004b;
        @ArrayRes
        public static final int detail_table_finance_col1_debt_1=0x7f03004c;
        @ArrayRes
        public static final int detail_table_finance_col1_debt_2=0x7f03004d;
        @ArrayRes
        public static final int detail_table_finance_col1_profit_1=0x7f03004e;
        @ArrayRes
        public static final int detail_table_finance_col1_profit_2=0x7f03004f;
        @ArrayRes
        public static final int detail_table_finance_json_key_cashFlow_1=0x7f030050;
        @ArrayRes
        public static final int detail_table_finance_json_key_cashFlow_2=0x7f030051;
        @ArrayRes
        public static final int detail_table_finance_json_key_debt_1=0x7f030052;
        @ArrayRes
        public static final int detail_table_finance_json_key_debt_2=0x7f030053;
        @ArrayRes
        public static final int detail_table_finance_json_key_profit_1=0x7f030054;
        @ArrayRes
        public static final int detail_table_finance_json_key_profit_2=0x7f030055;
        /**
         * The entrust_type_bs_ and entrust_type_name_ arrays come in buy and sell pairs per kc, sh
         * and sz prefix. Because the names differ only after the shared prefix, each pair sits on
         * adjacent ids.
         */
        @ArrayRes
        public static final int entrust_type_bs_kc_buy=0x7f030056;
        @ArrayRes
        public static final int entrust_type_bs_kc_sell=0x7f030057;
        @ArrayRes
        public static final int entrust_type_bs_sh_buy=0x7f030058;
        @ArrayRes
        public static final int entrust_type_bs_sh_sell=0x7f030059;
        @ArrayRes
        public static final int entrust_type_bs_sz_buy=0x7f03005a;
        @ArrayRes
        public static final int entrust_type_bs_sz_sell=0x7f03005b;
        @ArrayRes
        public static final int entrust_type_name_kc_buy=0x7f03005c;
        @ArrayRes
        public static final int entrust_type_name_kc_sell=0x7f03005d;
        @ArrayRes
        public static final int entrust_type_name_sh_buy=0x7f03005e;
        @ArrayRes
        public static final int entrust_type_name_sh_sell=0x7f03005f;
        @ArrayRes
        public static final int entrust_type_name_sz_buy=0x7f030060;
        @ArrayRes
        public static final int entrust_type_name_sz_sell=0x7f030061;
        @ArrayRes
        public static final int gplus_colors=0x7f030062;
        /**
         * The hu_ num and ways arrays are interleaved by name, so each num array is adjacent to
         * its ways array only when the shared prefix is identical. hu_buy_num and hu_buy_ways are
         * 0x0063 and 0x0064.
         */
        @ArrayRes
        public static final int hu_buy_num=0x7f030063;
        @ArrayRes
        public static final int hu_buy_ways=0x7f030064;
        @ArrayRes
        public static final int hu_kc_buy_num=0x7f030065;
        @ArrayRes
        public static final int hu_kc_buy_ways=0x7f030066;
        @ArrayRes
        public static final int hu_kc_sell_num=0x7f030067;
        @ArrayRes
        public static final int hu_kc_sell_ways=0x7f030068;
        @ArrayRes
        public static final int hu_sell_num=0x7f030069;
        @ArrayRes
        public static final int hu_sell_ways=0x7f03006a;
        @ArrayRes
        public static final int login_password_type=0x7f03006b;
        @ArrayRes
        public static final int repayment_settings=0x7f03006c;
        @ArrayRes
        public static final int shen_buy_num=0x7f03006d;
        @ArrayRes
        public static final int shen_buy_ways=0x7f03006e;
        @ArrayRes
        public static final int shen_sell_num=0x7f03006f;
        @ArrayRes
        public static final int shen_sell_ways=0x7f030070;
        @ArrayRes
        public static final int table_finance_col1_cashFlow=0x7f030071;
        @ArrayRes
        public static final int table_finance_col1_debt=0x7f030072;
        @ArrayRes
        public static final int table_finance_col1_profit=0x7f030073;
        @ArrayRes
        public static final int table_finance_json_key_cashFlow=0x7f030074;
        @ArrayRes
        public static final int table_finance_json_key_debt=0x7f030075;
        @ArrayRes
        public static final int table_finance_json_key_profit=0x7f030076;
        @ArrayRes
        public static final int table_hk_finance_col1_cashFlow=0x7f030077;
        @ArrayRes
        public static final int table_hk_finance_col1_debt=0x7f030078;
        @ArrayRes
        public static final int table_hk_finance_col1_profit=0x7f030079;
        @ArrayRes
        public static final int table_hk_finance_json_key_cashFlow=0x7f03007a;
        @ArrayRes
        public static final int table_hk_finance_json_key_debt=0x7f03007b;
        @ArrayRes
        public static final int table_hk_finance_json_key_profit=0x7f03007c;
        /**
         * The table_index_country_ entries run in name order from Argentina at 0x007d to
         * new_Zealand at 0x00c9, which is 77 arrays.
         */
        @ArrayRes
        public static final int table_index_country_Argentina=0x7f03007d;
        @ArrayRes
        public static final int table_index_country_Australia=0x7f03007e;
        @ArrayRes
        public static final int table_index_country_Austria=0x7f03007f;
        @ArrayRes
        public static final int table_index_country_Bahrain=0x7f030080;
        @ArrayRes
        public static final int table_index_country_Belgium=0x7f030081;
        @ArrayRes
        public static final int table_index_country_Bengal=0x7f030082;
        @ArrayRes
        public static final int table_index_country_Bermuda=0x7f030083;
        @ArrayRes
        public static final int table_index_country_Bosnia_and_Herzegovina=0x7f030084;
        @ArrayRes
        public static final int table_index_country_Botswana=0x7f030085;
        @ArrayRes
        public static final int table_index_country_Brazil=0x7f030086;
        @ArrayRes
        public static final int table_index_country_Canada=0x7f030087;
        @ArrayRes
        public static final int table_index_country_Colombia=0x7f030088;
        @ArrayRes
        public static final int table_index_country_Costa_Rica=0x7f030089;
        @ArrayRes
        public static final int table_index_country_Croatia=0x7f03008a;
        @ArrayRes
        public static final int table_index_country_Denmark=0x7f03008b;
        @ArrayRes
        public static final int table_index_country_Egypt=0x7f03008c;
        @ArrayRes
        public static final int table_index_country_Estonia=0x7f03008d;
        @ArrayRes
        public static final int table_index_country_Finland=0x7f03008e;
        @ArrayRes
        public static final int table_index_country_France=0x7f03008f;
        @ArrayRes
        public static final int table_index_country_Germany=0x7f030090;
        @ArrayRes
        public static final int table_index_country_Greece=0x7f030091;
        @ArrayRes
        public static final int table_index_country_Hong_Kong=0x7f030092;
        @ArrayRes
        public static final int table_index_country_Hungary=0x7f030093;
        @ArrayRes
        public static final int table_index_country_Iceland=0x7f030094;
        @ArrayRes
        public static final int table_index_country_India=0x7f030095;
        @ArrayRes
        public static final int table_index_country_Indonesia=0x7f030096;
        @ArrayRes
        public static final int table_index_country_Ireland=0x7f030097;
        @ArrayRes
        public static final int table_index_country_Italy=0x7f030098;
        @ArrayRes
        public static final int table_index_country_Jamaica=0x7f030099;
        @ArrayRes
        public static final int table_index_country_Japan=0x7f03009a;
        @ArrayRes
        public static final int table_index_country_Jordan=0x7f03009b;
        @ArrayRes
        public static final int table_index_country_Kenya=0x7f03009c;
        @ArrayRes
        public static final int table_index_country_Korea=0x7f03009d;
        @ArrayRes
        public static final int table_index_country_Kuwait=0x7f03009e;
        @ArrayRes
        public static final int table_index_country_Latvia=0x7f03009f;
        @ArrayRes
        public static final int table_index_country_Lebanon=0x7f0300a0;
        @ArrayRes
        public static final int table_index_country_Lithuania=0x7f0300a1;
        @ArrayRes
        public static final int table_index_country_Luxembourg=0x7f0300a2;
        @ArrayRes
        public static final int table_index_country_Malaysia=0x7f0300a3;
        @ArrayRes
        public static final int table_index_country_Malta=0x7f0300a4;
        @ArrayRes
        public static final int table_index_country_Mauritius=0x7f0300a5;
        @ArrayRes
        public static final int table_index_country_Mexico=0x7f0300a6;
        @ArrayRes
        public static final int table_index_country_Morocco=0x7f0300a7;
        @ArrayRes
        public static final int table_index_country_Namibia=0x7f0300a8;
        @ArrayRes
        public static final int table_index_country_Netherlands=0x7f0300a9;
        @ArrayRes
        public static final int table_index_country_Nigeria=0x7f0300aa;
        @ArrayRes
        public static final int table_index_country_Norway=0x7f0300ab;
        @ArrayRes
        public static final int table_index_country_Oman=0x7f0300ac;
        @ArrayRes
        public static final int table_index_country_Pakistan=0x7f0300ad;
        @ArrayRes
        public static final int table_index_country_Peru=0x7f0300ae;
        @ArrayRes
        public static final int table_index_country_Philippines=0x7f0300af;
        @ArrayRes
        public static final int table_index_country_Portugal=0x7f0300b0;
        @ArrayRes
        public static final int table_index_country_Qatar=0x7f0300b1;
        @ArrayRes
        public static final int table_index_country_Romania=0x7f0300b2;
        @ArrayRes
        public static final int table_index_country_Russia=0x7f0300b3;
        @ArrayRes
        public static final int table_index_country_Saudi_Arabia=0x7f0300b4;
        @ArrayRes
        public static final int table_index_country_Serbia=0x7f0300b5;
        @ArrayRes
        public static final int table_index_country_Singapore=0x7f0300b6;
        @ArrayRes
        public static final int table_index_country_Slovakia=0x7f0300b7;
        @ArrayRes
        public static final int table_index_country_Slovenia=0x7f0300b8;
        @ArrayRes
        public static final int table_index_country_South_Africa=0x7f0300b9;
        @ArrayRes
        public static final int table_index_country_Spain=0x7f0300ba;
        @ArrayRes
        public static final int table_index_country_Sri_Lanka=0x7f0300bb;
        @ArrayRes
        public static final int table_index_country_Sweden=0x7f0300bc;
        @ArrayRes
        public static final int table_index_country_Switzerland=0x7f0300bd;
        @ArrayRes
        public static final int table_index_country_Taiwan=0x7f0300be;
        @ArrayRes
        public static final int table_index_country_Thailand=0x7f0300bf;
        /**
         * The_European_Union sits between Thailand and Tunisia because comparison is by character.
         * 'h' then 'e' sorts after 'h' then 'a' and before 'u'.
         */
        @ArrayRes
        public static final int table_index_country_The_European_Union=0x7f0300c0;
        @ArrayRes
        public static final int table_index_country_Tunisia=0x7f0300c1;
        @ArrayRes
        public static final int table_index_country_Turkey=0x7f0300c2;
        @ArrayRes
        public static final int table_index_country_UAE=0x7f0300c3;
        @ArrayRes
        public static final int table_index_country_Ukraine=0x7f0300c4;
        @ArrayRes
        public static final int table_index_country_United_Kingdom=0x7f0300c5;
        @ArrayRes
        public static final int table_index_country_United_States=0x7f0300c6;
        @ArrayRes
        public static final int table_index_country_Venezuela=0x7f0300c7;
        @ArrayRes
        public static final int table_index_country_Vietnam=0x7f0300c8;
        /**
         * new_Zealand starts with a lower-case 'n', so it sorts after Vietnam and every other
         * capitalised country name instead of between Netherlands and Nigeria. Capitalising it
         * would move it to that position and shift every id between them.
         */
        @ArrayRes
        public static final int table_index_country_new_Zealand=0x7f0300c9;
        /**
         * table_notfinance_ names follow all table_index_ names because 'n' sorts after 'i'. They
         * are the last arrays, ending at 0x00cf.
         */
        @ArrayRes
        public static final int table_notfinance_col1_cashFlow=0x7f0300ca;
        @ArrayRes
        public static final int table_notfinance_col1_debt=0x7f0300cb;
        @ArrayRes
        public static final int table_notfinance_col1_profit=0x7f0300cc;
        @ArrayRes
        public static final int table_notfinance_json_key_cashFlow=0x7f0300cd;
        @ArrayRes
        public static final int table_notfinance_json_key_debt=0x7f0300ce;
        @ArrayRes
        public static final int table_notfinance_json_key_profit=0x7f0300cf;
    }
}
