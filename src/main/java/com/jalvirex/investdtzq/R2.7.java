package com.jalvirex.investdtzq;

/**
 * Every field below is a static final int set from a literal, so javac copies the number into each
 * class that reads it. Changing a value here has no effect on classes compiled earlier until they
 * are rebuilt too, and rebuilding only this file can leave callers holding old numbers.
 */
public final class R2 {
	/**
	 * Values in this class run without gaps and in the alphabetical order of their names, from
	 * 0x7f0906e3 to 0x7f090827. That is 0x827 - 0x6e3 + 1 = 325 constants, one per field.
	 * Inserting a name in the middle without renumbering everything after it would give two names
	 * the same value.
	 */
	public static final class id {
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
	}
}
