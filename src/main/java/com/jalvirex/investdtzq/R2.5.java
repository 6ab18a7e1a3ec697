package com.jalvirex.investdtzq;

import android.support.annotation.IdRes;

/**
 * Resource identifier constants.
 */
public final class R2 {

    /**
     * Every field is a compile-time constant, so callers may use it in annotation values and in
     * switch case labels, which accept only constant expressions. javac copies these values into
     * each class that reads them, so a changed value reaches a caller only after that caller is
     * recompiled.
     */
    public static final class id {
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
    }
}
