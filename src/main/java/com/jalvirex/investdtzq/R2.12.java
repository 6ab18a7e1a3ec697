package com.jalvirex.investdtzq;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Compile-time resource ID constants for the app's colors and dimensions. Each field is a static
 * final int with a literal value, so javac copies the number into every class that reads it,
 * including annotation arguments and switch case labels. After any value here changes, every user
 * must be recompiled, or it keeps the old number. The numbers must stay identical to the IDs the
 * resource build wrote into the packaged resource table. A lookup with an ID that has no entry
 * throws Resources.NotFoundException, and an ID that hits a different entry silently loads the
 * wrong color or size.
 */
public final class R2 {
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
	}
	/**
	 * Dimension resource IDs share the prefix 0x7F07, so the type byte is 0x07. The first field
	 * shown is not entry 0: entries 0 to 319 belong to names sorted before
	 * tk_hq_layout_normal_height, and the fields here cover only indexes 320 to 345.
	 */
	public static final class dimen {
		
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
}
