package com.jalvirex.android;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as static final int fields, so each one is a compile-time constant.
 * That lets it be used as an annotation argument or a switch case label, and javac copies the
 * number into every class that reads it. If a value here changes, those readers keep the old
 * number until they are recompiled too.
 */
public final class R2 {

    /**
     * One constant per drawable resource. A value is only right if it equals the id that the
     * packaged resource table gives the same name. Passing a mismatched id to a resource lookup
     * loads a different drawable, or throws Resources.NotFoundException if no resource has that
     * id.
     */
    public static final class drawable {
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
        /**
         * tc_shape_radio_dark (0x7f090196) and th_shape_radio_dark (0x7f0901e9) are separate
         * resources with separate ids, as are the two radio_light entries. Moving a caller from
         * one prefix to the other changes which drawable it gets, even though the rest of the name
         * matches.
         */
        @DrawableRes
        public static final int tc_shape_radio_dark = 0x7f090196;
        @DrawableRes
        public static final int tc_shape_radio_light = 0x7f090197;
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
        @DrawableRes
        public static final int tc_voucher = 0x7f0901a5;
        @DrawableRes
        public static final int tcs_bank_selected = 0x7f0901a6;
        /**
         * te_entrust_type_check_buy (0x7f0901a7) and tn_entrust_type_check_buy (0x7f090219) are
         * distinct ids. The same holds for the check_sell and uncheck pairs, so the te_ and tn_
         * names cannot be swapped without changing the drawable shown.
         */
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
        /**
         * Four drawables share the shape_white_soild_corner suffix, each with its own id: tc_
         * 0x7f0901a4, te_ 0x7f0901b3, tn_ 0x7f090249 and tts_ 0x7f090283.
         */
        @DrawableRes
        public static final int te_shape_white_soild_corner = 0x7f0901b3;
        /**
         * text_indicator has none of the short prefixes around it, yet it still sits in plain
         * string order. "tex" sorts after "te_" and before "th", so the sequence is by full name,
         * not grouped by prefix.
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
        @DrawableRes
        public static final int th_trade_gem = 0x7f0901ec;
        @DrawableRes
        public static final int theme_blue_back = 0x7f0901ed;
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
        /**
         * The trailing digit makes tk_framework_support_loading_circle1 (0x7f090200) a different
         * resource from tk_framework_support_loading_circle (0x7f0901ff). It sorts directly after
         * the name without the digit.
         */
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
        @DrawableRes
        public static final int tkfs_shape_title_color = 0x7f090211;
        @DrawableRes
        public static final int tl_shape_btn_bg = 0x7f090212;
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
        @DrawableRes
        public static final int tts_selector_submit_bg = 0x7f090282;
        @DrawableRes
        public static final int tts_shape_white_soild_corner = 0x7f090283;
        @DrawableRes
        public static final int wheel_timebtn = 0x7f090284;
        @DrawableRes
        public static final int wheel_val = 0x7f090285;
        @DrawableRes
        public static final int yt_widgetkit_normal_background = 0x7f090286;
    }

}
