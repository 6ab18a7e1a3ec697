package com.jalvirex.investdtzq;

import android.support.annotation.StringRes;

/**
 * Holds string resource ids as constant fields, so each one can appear where Java demands a
 * constant expression, such as an annotation argument or a switch case label. Every value here
 * must match the id the app's resource table holds for the same name. If one drifts, a lookup with
 * Resources.getString shows another entry's text or throws Resources.NotFoundException. Because
 * the class is final and has only static members, it only ever serves as a namespace, never as an
 * instance or a base class.
 */
public final class R2 {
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
    }
}
