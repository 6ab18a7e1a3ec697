package com.jalvirex.android;

/**
 * R2类，用于不同模块的R文件的联合R文件
 */
public final class R2 {

    /**
     * Every field here is a static final int with a constant value, so it can be used as an
     * annotation argument or a switch case label. The compiler copies the number into each class
     * that reads it, so after a value changes here, every such class must be recompiled or it
     * keeps the old number.
     */
    public static final class id {
        /**
         * The annotation lets lint flag code that passes this value where another resource type,
         * such as a drawable, is expected. It changes nothing at run time.
         */
        @android.support.annotation.IdRes
        public static final int tv_sett_balance = 2131493854;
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
        /**
         * The comparison is per character, so a mixed-case name still falls by its letters. After
         * the shared "sur", 'e' precedes 'p', so tv_sureBtn (2131493879) sits between
         * tv_subscribe_limit_sz and tv_surplus_amount.
         */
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
        @android.support.annotation.IdRes
        public static final int tv_tb_back = 2131493884;
        @android.support.annotation.IdRes
        public static final int tv_tb_right = 2131493885;
        @android.support.annotation.IdRes
        public static final int tv_tb_sub_title = 2131493886;
        @android.support.annotation.IdRes
        public static final int tv_tb_title = 2131493887;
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
        @android.support.annotation.IdRes
        public static final int tv_title = 2131493897;
        @android.support.annotation.IdRes
        public static final int tv_title_common_web = 2131493898;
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
         * A name that is a prefix of another sorts first, so tv_trans_trade_sale (2131493953)
         * precedes tv_trans_trade_sale_1 (2131493954). tv_value and tv_value1 follow the same rule
         * further down.
         */
        @android.support.annotation.IdRes
        public static final int tv_trans_trade_sale_1 = 2131493954;
        @android.support.annotation.IdRes
        public static final int tv_transfer = 2131493955;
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
        @android.support.annotation.IdRes
        public static final int tv_zero_status_name = 2131493978;
        /**
         * From here on the names lack the tv_ prefix but continue the same sequence.
         * tv_zero_status_name is 2131493978 and uniform follows at 2131493979, because 't' sorts
         * before 'u'.
         */
        @android.support.annotation.IdRes
        public static final int uniform = 2131493979;
        @android.support.annotation.IdRes
        public static final int unlabeled = 2131493980;
        @android.support.annotation.IdRes
        public static final int up = 2131493981;
        @android.support.annotation.IdRes
        public static final int useLogo = 2131493982;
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
        @android.support.annotation.IdRes
        public static final int viewfinder_view = 2131493992;
        @android.support.annotation.IdRes
        public static final int viewpage = 2131493993;
        @android.support.annotation.IdRes
        public static final int visible = 2131493994;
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
         * Names are ordered by character code, not alphabetically ignoring case. Here uppercase P
         * (0x50) precedes underscore (0x5F), so wheelPicker (2131494005) comes before
         * wheel_date_picker_day (2131494006).
         */
        @android.support.annotation.IdRes
        public static final int wheelPicker = 2131494005;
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
        @android.support.annotation.IdRes
        public static final int wrap_content = 2131494014;
        @android.support.annotation.IdRes
        public static final int wudang = 2131494015;
        /**
         * This is the highest value in the id block, 162 above tv_sett_balance. It stays below
         * Integer.MAX_VALUE (2147483647), so every id here is a positive int.
         */
        @android.support.annotation.IdRes
        public static final int year = 2131494016;
    }

    /**
     * Drawable values occupy a range separate from the view ids above. Here they run from
     * 2131296257 to 2131296380, while the id block starts at 2131493854. A drawable value from
     * this file therefore never equals a view id from this file, so passing one where the other is
     * expected cannot silently match an entry of the other kind.
     */
    public static final class drawable {
        /**
         * This field starts the drawable sequence and each following field adds one, up to
         * default_scroll_handle_bottom at 2131296380, 124 fields in all. In hex this first value
         * is 0x7F090101, so every drawable here shares the upper 16 bits 0x7F09 and differs only
         * in the low 16 bits.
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
         * Numeric suffixes compare as text, character by character. So _000 precedes _015 here,
         * and _00001 precedes _00012 in the switch entries below, with the values following that
         * order.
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
        /**
         * This is the last name with the abc_ prefix, at 2131296340. account_selection follows at
         * 2131296341 because "abc" sorts before "acc". Names from the app's own modules continue
         * the same sequence without a gap.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_vector_test = 2131296340;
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
        /**
         * The values stay consecutive up to the end of the block, so default_error at 2131296379
         * is one below default_scroll_handle_bottom. A field added after it would take 2131296381
         * only if no name sorted between them.
         */
        @android.support.annotation.DrawableRes
        public static final int default_error = 2131296379;
        @android.support.annotation.DrawableRes
        public static final int default_scroll_handle_bottom = 2131296380;

    }
}
