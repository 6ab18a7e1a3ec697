package com.jalvirex.investdtzq;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable ids as static final int fields with constant initializers, so each one is a
 * constant expression. Callers can use them in annotation arguments and switch labels. The
 * compiler also copies the number into every class that reads a field, so a changed value only
 * reaches callers that are compiled again. The class is final and holds nothing but the nested
 * holder, so it only groups names.
 */
public final class R2 {

    /**
     * Each field names one drawable. The ids rise with the field names in alphabetical order, not
     * with the order the fields are listed in. So the right number for a new or renamed field
     * depends on where its name sorts among the others, not on the last line of the class.
     */
    public static final class drawable {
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
}
