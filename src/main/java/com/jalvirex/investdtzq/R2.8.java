package com.jalvirex.investdtzq;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is static final with a constant initializer, so each value is a compile-time
 * constant. That lets it appear in annotation arguments and switch case labels, and javac copies
 * the number into every class that reads it. After a value changes, the classes that use it must
 * be recompiled, or they keep the old number.
 */
public final class R2 {

	/**
	 * View id constants. All of them share the high bytes 0x7f09, and the low 16 bits count up by
	 * one per entry in name order. For example, z_textView_16 is 0x7f091349 and z_view_9 is
	 * 0x7f09135e, which makes 0x135e - 0x1349 + 1 = 22 entries with no gaps.
	 */
	public static final class id {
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
}

}
