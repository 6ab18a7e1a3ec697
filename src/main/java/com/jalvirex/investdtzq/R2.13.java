package com.jalvirex.investdtzq;

/**
 * Holds only int constants. Each is a compile-time constant because it is static, final and set
 * from a literal. That lets it serve as a switch case label or an annotation value. It also means
 * code compiled against this class keeps the literal number rather than reading the field. So if a
 * value here changes, every caller must be recompiled, or the old number stays in use. Across the
 * three nested classes every value is distinct, and the ranges do not overlap. Switch labels built
 * from these constants depend on that, since a duplicate case label will not compile.
 */
public final class R2 {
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
     * Every value here shares the upper half 0x7F06. The lower half runs from 0x022A for the first
     * entry to 0x0334 for the last. That gives 267 consecutive values, one per entry in name
     * order, with no gaps.
     */
    public static final class color {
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
}
