package com.jalvirex.investdtzq;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as public static final int constants. Java inlines such constants
 * into every class that reads them when it is compiled. A class compiled against older values
 * keeps the old numbers until it is rebuilt, so a change here means recompiling everything that
 * uses these fields. The values are compile-time constants, so they can also appear as annotation
 * arguments and switch case labels, which a non-final field cannot.
 */
public final class R2 {

    /**
     * The nested class takes the lowercase resource type name, so a reference reads as
     * R2.drawable.name. Every field in it is a drawable id, and no other resource type is mixed
     * in.
     */
    public static final class drawable {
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
    }
}
