package com.jalvirex.investdtzq;
import android.support.annotation.IdRes;

// Excerpt of a larger resource-constants class. This part declares view ID constants
// from fragment_tk_hq_hs_head_view through hq_pull_to_refresh_scrollview_content_info.
public final class R2 {
  /**
   * Each constant is a compile-time int, so Java copies its value into every class that reads it.
   * A changed value here reaches those classes only after they are recompiled too.
   */
  public static final class id {
    @IdRes
    public static final int fragment_tk_hq_hs_head_view = 0x7f0905d3;

    @IdRes
    public static final int fragment_tk_hq_hs_main_funds_back_img = 0x7f0905d4;

    @IdRes
    public static final int fragment_tk_hq_hs_main_funds_nav = 0x7f0905d5;

    @IdRes
    public static final int fragment_tk_hq_hs_main_funds_vp = 0x7f0905d6;

    @IdRes
    public static final int fragment_tk_hq_hs_recycle_view = 0x7f0905d7;

    @IdRes
    public static final int fragment_tk_hq_hs_smart_refresh = 0x7f0905d8;

    @IdRes
    public static final int fragment_tk_hq_hs_title_tv = 0x7f0905d9;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_chart = 0x7f0905da;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_name = 0x7f0905db;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_price_and_change_rate = 0x7f0905dc;

    @IdRes
    public static final int fragment_tk_hq_multiple_stocks_item_rl = 0x7f0905dd;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll = 0x7f0905de;

    /**
     * The suffixes run 11–14 and then 21–24, skipping 15–20, while the values stay consecutive
     * (0x7f0905df to 0x7f0905e6). A suffix therefore cannot be turned into a value by adding it to
     * a base. The title and value groups below follow the same pattern.
     */
    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_11 = 0x7f0905df;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_12 = 0x7f0905e0;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_13 = 0x7f0905e1;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_14 = 0x7f0905e2;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_21 = 0x7f0905e3;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_22 = 0x7f0905e4;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_23 = 0x7f0905e5;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_ll_24 = 0x7f0905e6;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_11 = 0x7f0905e7;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_12 = 0x7f0905e8;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_13 = 0x7f0905e9;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_14 = 0x7f0905ea;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_21 = 0x7f0905eb;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_22 = 0x7f0905ec;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_23 = 0x7f0905ed;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_title_24 = 0x7f0905ee;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_11 = 0x7f0905ef;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_12 = 0x7f0905f0;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_13 = 0x7f0905f1;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_14 = 0x7f0905f2;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_21 = 0x7f0905f3;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_22 = 0x7f0905f4;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_23 = 0x7f0905f5;

    @IdRes
    public static final int fragment_tk_hq_pk_mid_value_24 = 0x7f0905f6;

    @IdRes
    public static final int fragment_tk_hq_plate_child_no_data_ll = 0x7f0905f7;

    @IdRes
    public static final int fragment_tk_hq_plate_head_view = 0x7f0905f8;

    @IdRes
    public static final int fragment_tk_hq_plate_recycle_view = 0x7f0905f9;

    @IdRes
    public static final int fragment_tk_hq_plate_smart_refresh = 0x7f0905fa;

    @IdRes
    public static final int fragment_tk_hq_plate_title_ll = 0x7f0905fb;

    @IdRes
    public static final int fragment_tk_hq_plate_title_tv = 0x7f0905fc;

    @IdRes
    public static final int fragment_tk_hq_self_choose_head_view = 0x7f0905fd;

    @IdRes
    public static final int fragment_tk_hq_self_choose_name_tv = 0x7f0905fe;

    @IdRes
    public static final int fragment_tk_hq_self_choose_no_data_ll = 0x7f0905ff;

    @IdRes
    public static final int fragment_tk_hq_self_choose_no_data_tip = 0x7f090600;

    @IdRes
    public static final int fragment_tk_hq_self_choose_recycle_view = 0x7f090601;

    @IdRes
    public static final int fragment_tk_hq_self_choose_smart_refresh = 0x7f090602;

    @IdRes
    public static final int fragmet_level_time_share_game_list_item_name_type = 0x7f090603;

    @IdRes
    public static final int fragmnet_chart_fenshi_bottom_stub = 0x7f090604;

    @IdRes
    public static final int fragmnet_chart_fenshi_detail2_ll = 0x7f090605;

    @IdRes
    public static final int fragmnet_chart_fenshi_detail2_stub = 0x7f090606;

    @IdRes
    public static final int fragmnet_chart_fenshi_detail_stub = 0x7f090607;

    /**
     * These names share the 0x7f09 range with the other view IDs. Only findViewById-style lookups
     * take them; they cannot stand in for layout or direction constants of the same name.
     */
    @IdRes
    public static final int frameLayout = 0x7f090608;

    @IdRes
    public static final int frame_local_area = 0x7f090609;

    @IdRes
    public static final int friendly_tip = 0x7f09060a;

    /**
     * fromBottom, fromLeft, fromRight and fromTop are view IDs here, not Gravity or animation
     * direction flags. Passing one where a direction is expected compiles, because both are ints,
     * but gives an unrelated number.
     */
    @IdRes
    public static final int fromBottom = 0x7f09060b;

    @IdRes
    public static final int fromLeft = 0x7f09060c;

    @IdRes
    public static final int fromRight = 0x7f09060d;

    @IdRes
    public static final int fromTop = 0x7f09060e;

    @IdRes
    public static final int fund_hold_text = 0x7f09060f;

    @IdRes
    public static final int fv_webview_container = 0x7f090610;

    @IdRes
    public static final int fxc_kh_apply_cs_icon = 0x7f090611;

    @IdRes
    public static final int fxc_kh_apply_cs_name = 0x7f090612;

    @IdRes
    public static final int fxc_kh_apply_surface = 0x7f090613;

    @IdRes
    public static final int fxc_kh_apply_wait_notice = 0x7f090614;

    @IdRes
    public static final int fxc_kh_content_main = 0x7f090615;

    @IdRes
    public static final int fxc_kh_face_photo_reload = 0x7f090616;

    @IdRes
    public static final int fxc_kh_face_photo_submit = 0x7f090617;

    @IdRes
    public static final int fxc_kh_face_photo_sv = 0x7f090618;

    @IdRes
    public static final int fxc_kh_face_photo_take = 0x7f090619;

    @IdRes
    public static final int fxc_kh_face_result_notice = 0x7f09061a;

    @IdRes
    public static final int fxc_kh_face_result_record = 0x7f09061b;

    @IdRes
    public static final int fxc_kh_face_result_try_again = 0x7f09061c;

    @IdRes
    public static final int fxc_kh_face_submit_lay = 0x7f09061d;

    @IdRes
    public static final int fxc_kh_face_verify_assist = 0x7f09061e;

    @IdRes
    public static final int fxc_kh_face_verify_notice = 0x7f09061f;

    @IdRes
    public static final int fxc_kh_face_verify_reload = 0x7f090620;

    @IdRes
    public static final int fxc_kh_face_verify_submit_photo = 0x7f090621;

    @IdRes
    public static final int fxc_kh_face_verify_sv = 0x7f090622;

    @IdRes
    public static final int fxc_kh_face_verify_take_lay = 0x7f090623;

    @IdRes
    public static final int fxc_kh_face_verify_take_photo = 0x7f090624;

    @IdRes
    public static final int fxc_kh_identity_photo_content = 0x7f090625;

    @IdRes
    public static final int fxc_kh_iv_sample_pic = 0x7f090626;

    @IdRes
    public static final int fxc_kh_iv_takePhoto_bank = 0x7f090627;

    @IdRes
    public static final int fxc_kh_iv_takePhoto_idCard = 0x7f090628;

    @IdRes
    public static final int fxc_kh_launcher_logo = 0x7f090629;

    @IdRes
    public static final int fxc_kh_launcher_version = 0x7f09062a;

    @IdRes
    public static final int fxc_kh_lock_tips = 0x7f09062b;

    @IdRes
    public static final int fxc_kh_new_photograph_main_bg = 0x7f09062c;

    @IdRes
    public static final int fxc_kh_pdf_signed = 0x7f09062d;

    @IdRes
    public static final int fxc_kh_photo_view = 0x7f09062e;

    @IdRes
    public static final int fxc_kh_photograph_main_bg = 0x7f09062f;

    @IdRes
    public static final int fxc_kh_picture_scan_line = 0x7f090630;

    @IdRes
    public static final int fxc_kh_single_video__record_time = 0x7f090631;

    @IdRes
    public static final int fxc_kh_single_video_bottom_lay = 0x7f090632;

    @IdRes
    public static final int fxc_kh_single_video_long_text = 0x7f090633;

    @IdRes
    public static final int fxc_kh_single_video_long_text_scroll = 0x7f090634;

    @IdRes
    public static final int fxc_kh_single_video_notice_text = 0x7f090635;

    @IdRes
    public static final int fxc_kh_single_video_play_btn = 0x7f090636;

    @IdRes
    public static final int fxc_kh_single_video_play_lay = 0x7f090637;

    @IdRes
    public static final int fxc_kh_single_video_progressBar = 0x7f090638;

    @IdRes
    public static final int fxc_kh_single_video_record = 0x7f090639;

    @IdRes
    public static final int fxc_kh_single_video_reload = 0x7f09063a;

    @IdRes
    public static final int fxc_kh_single_video_stop = 0x7f09063b;

    @IdRes
    public static final int fxc_kh_single_video_surfaceview = 0x7f09063c;

    @IdRes
    public static final int fxc_kh_single_video_top_lay = 0x7f09063d;

    @IdRes
    public static final int fxc_kh_single_video_upload = 0x7f09063e;

    @IdRes
    public static final int fxc_kh_takephoto_btn_back = 0x7f09063f;

    @IdRes
    public static final int fxc_kh_takephoto_btn_reload = 0x7f090640;

    @IdRes
    public static final int fxc_kh_takephoto_btn_rotation = 0x7f090641;

    @IdRes
    public static final int fxc_kh_takephoto_btn_selectphoto = 0x7f090642;

    @IdRes
    public static final int fxc_kh_takephoto_btn_takephoto = 0x7f090643;

    @IdRes
    public static final int fxc_kh_takephoto_btn_upload = 0x7f090644;

    @IdRes
    public static final int fxc_kh_takephoto_img_guohui = 0x7f090645;

    @IdRes
    public static final int fxc_kh_takephoto_img_touxiang = 0x7f090646;

    @IdRes
    public static final int fxc_kh_takephoto_preview_layout = 0x7f090647;

    @IdRes
    public static final int fxc_kh_takephoto_surface = 0x7f090648;

    @IdRes
    public static final int fxc_kh_takephoto_tv_notice1 = 0x7f090649;

    @IdRes
    public static final int fxc_kh_takephoto_tv_notice2 = 0x7f09064a;

    @IdRes
    public static final int fxc_kh_title_bar = 0x7f09064b;

    @IdRes
    public static final int fxc_kh_toast_tips = 0x7f09064c;

    @IdRes
    public static final int fxc_kh_two_way_custom_surface = 0x7f09064d;

    @IdRes
    public static final int fxc_kh_two_way_hold_down = 0x7f09064e;

    @IdRes
    public static final int fxc_kh_two_way_scroll_notice = 0x7f09064f;

    @IdRes
    public static final int fxc_kh_two_way_sv_local = 0x7f090650;

    @IdRes
    public static final int fxc_kh_two_way_sv_notice = 0x7f090651;

    @IdRes
    public static final int fxc_kh_two_way_sv_remote = 0x7f090652;

    @IdRes
    public static final int fxc_kh_two_way_tv_custom_id = 0x7f090653;

    @IdRes
    public static final int fxc_kh_two_way_tv_notice = 0x7f090654;

    @IdRes
    public static final int fxc_kh_two_way_user_down_text = 0x7f090655;

    @IdRes
    public static final int fxc_kh_two_way_user_up_text = 0x7f090656;

    @IdRes
    public static final int fxc_kh_two_way_video_notice = 0x7f090657;

    @IdRes
    public static final int gem_checkbox = 0x7f090658;

    @IdRes
    public static final int generate_button = 0x7f090659;

    @IdRes
    public static final int gesture_tip_layout = 0x7f09065a;

    @IdRes
    public static final int ghost_view = 0x7f09065b;

    /**
     * This is the ID 0x7f09065c, not the visibility value View.GONE (8). setVisibility(R2.id.gone)
     * would compile, because both are ints, and would not hide the view.
     */
    @IdRes
    public static final int gone = 0x7f09065c;

    @IdRes
    public static final int grid = 0x7f09065d;

    @IdRes
    public static final int gridview = 0x7f09065e;

    @IdRes
    public static final int group_divider = 0x7f09065f;

    @IdRes
    public static final int group_limit = 0x7f090660;

    @IdRes
    public static final int group_market = 0x7f090661;

    @IdRes
    public static final int group_price = 0x7f090662;

    @IdRes
    public static final int group_price_limits = 0x7f090663;

    @IdRes
    public static final int group_price_now = 0x7f090664;

    @IdRes
    public static final int group_protect_price = 0x7f090665;

    @IdRes
    public static final int guide1 = 0x7f090666;

    @IdRes
    public static final int guide_order_center = 0x7f090667;

    @IdRes
    public static final int guide_pager = 0x7f090668;

    /**
     * guideline without a suffix is its own ID (0x7f090669) and is not guideline0. guideline1
     * through guideline4 follow it at 0x7f09066a to 0x7f09066d.
     */
    @IdRes
    public static final int guideline = 0x7f090669;

    @IdRes
    public static final int guideline1 = 0x7f09066a;

    @IdRes
    public static final int guideline2 = 0x7f09066b;

    @IdRes
    public static final int guideline3 = 0x7f09066c;

    @IdRes
    public static final int guideline4 = 0x7f09066d;

    @IdRes
    public static final int gv_dialog_custom_add_menu = 0x7f09066e;

    @IdRes
    public static final int gv_home_pager_short_cut = 0x7f09066f;

    @IdRes
    public static final int gv_spit_pic = 0x7f090670;

    @IdRes
    public static final int h5pay = 0x7f090671;

    @IdRes
    public static final int half_content = 0x7f090672;

    @IdRes
    public static final int height = 0x7f090673;

    @IdRes
    public static final int hierarchy = 0x7f090674;

    /**
     * home and homeAsUp are app IDs. Checking a menu item against android.R.id.home, the platform
     * constant for the action bar home button, does not match these values.
     */
    @IdRes
    public static final int home = 0x7f090675;

    @IdRes
    public static final int homeAsUp = 0x7f090676;

    @IdRes
    public static final int home_page_message_notification_iv = 0x7f090677;

    @IdRes
    public static final int home_page_search_ll = 0x7f090678;

    @IdRes
    public static final int home_page_search_tv = 0x7f090679;

    @IdRes
    public static final int home_page_tsukkomi_des_tv = 0x7f09067a;

    @IdRes
    public static final int home_page_tsukkomi_iv = 0x7f09067b;

    @IdRes
    public static final int home_page_tsukkomi_rl = 0x7f09067c;

    @IdRes
    public static final int home_page_tsukkomi_tv = 0x7f09067d;

    /**
     * This is a view ID, not LinearLayout.HORIZONTAL (0). Passing it to setOrientation would give
     * an out-of-range value.
     */
    @IdRes
    public static final int horizontal = 0x7f09067e;

    @IdRes
    public static final int hour = 0x7f09067f;

    @IdRes
    public static final int hpm_line_1 = 0x7f090680;

    @IdRes
    public static final int hpm_line_2 = 0x7f090681;

    @IdRes
    public static final int hpm_line_3 = 0x7f090682;

    @IdRes
    public static final int hpm_trade_line_1 = 0x7f090683;

    @IdRes
    public static final int hpm_trade_line_2 = 0x7f090684;

    /**
     * Names are ordered by character code, so capitals sort before lower case. That is why
     * HoldRateTv, NinetyFocusTv, ProfitRateTv and SeventyFocusTv come before avgPriceTv, and the
     * values follow that order.
     */
    @IdRes
    public static final int hq_bs_chip_HoldRateTv = 0x7f090685;

    @IdRes
    public static final int hq_bs_chip_NinetyFocusTv = 0x7f090686;

    @IdRes
    public static final int hq_bs_chip_ProfitRateTv = 0x7f090687;

    @IdRes
    public static final int hq_bs_chip_SeventyFocusTv = 0x7f090688;

    @IdRes
    public static final int hq_bs_chip_avgPriceTv = 0x7f090689;

    @IdRes
    public static final int hq_bs_chip_chipChart = 0x7f09068a;

    @IdRes
    public static final int hq_bs_chip_horPillarView = 0x7f09068b;

    @IdRes
    public static final int hq_dialog_calendar_select_month_lastImg = 0x7f09068c;

    @IdRes
    public static final int hq_dialog_calendar_select_month_nextImg = 0x7f09068d;

    @IdRes
    public static final int hq_dialog_calendar_select_month_tv = 0x7f09068e;

    @IdRes
    public static final int hq_dialog_calendar_select_prv = 0x7f09068f;

    @IdRes
    public static final int hq_editer_expand_item_title = 0x7f090690;

    @IdRes
    public static final int hq_editer_expand_item_value = 0x7f090691;

    @IdRes
    public static final int hq_fragment_optional_item_code = 0x7f090692;

    @IdRes
    public static final int hq_fragment_optional_item_head_view = 0x7f090693;

    @IdRes
    public static final int hq_fragment_optional_item_name = 0x7f090694;

    /**
     * tag0 to tag3 hold 0x7f090695 to 0x7f090698, so tag0 + n equals tagn only while the values
     * stay as listed. Indexing through an array of these constants keeps working if the numbers
     * change.
     */
    @IdRes
    public static final int hq_fragment_optional_item_tag0 = 0x7f090695;

    @IdRes
    public static final int hq_fragment_optional_item_tag1 = 0x7f090696;

    @IdRes
    public static final int hq_fragment_optional_item_tag2 = 0x7f090697;

    @IdRes
    public static final int hq_fragment_optional_item_tag3 = 0x7f090698;

    @IdRes
    public static final int hq_fragment_optional_item_warn_tag = 0x7f090699;

    @IdRes
    public static final int hq_historical_time_sharing_pop_after_day = 0x7f09069a;

    @IdRes
    public static final int hq_historical_time_sharing_pop_after_day_parent = 0x7f09069b;

    @IdRes
    public static final int hq_historical_time_sharing_pop_average = 0x7f09069c;

    @IdRes
    public static final int hq_historical_time_sharing_pop_before_day = 0x7f09069d;

    @IdRes
    public static final int hq_historical_time_sharing_pop_before_day_parent = 0x7f09069e;

    @IdRes
    public static final int hq_historical_time_sharing_pop_chart_view = 0x7f09069f;

    @IdRes
    public static final int hq_historical_time_sharing_pop_close = 0x7f0906a0;

    @IdRes
    public static final int hq_historical_time_sharing_pop_data = 0x7f0906a1;

    @IdRes
    public static final int hq_historical_time_sharing_pop_info = 0x7f0906a2;

    @IdRes
    public static final int hq_hs_list_index_setting_itemImg = 0x7f0906a3;

    @IdRes
    public static final int hq_hs_list_index_setting_itemTv = 0x7f0906a4;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_contentCl = 0x7f0906a5;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_deleteTv = 0x7f0906a6;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_endTime = 0x7f0906a7;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_slideView = 0x7f0906a8;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_strategyTip_tv = 0x7f0906a9;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_strategyType_tv = 0x7f0906aa;

    @IdRes
    public static final int hq_item_smartWatch_myself_item_trade_tv = 0x7f0906ab;

    @IdRes
    public static final int hq_k_chart_simple_big = 0x7f0906ac;

    @IdRes
    public static final int hq_k_chart_simple_chuang = 0x7f0906ad;

    @IdRes
    public static final int hq_k_chart_simple_expend = 0x7f0906ae;

    @IdRes
    public static final int hq_k_chart_simple_hu = 0x7f0906af;

    @IdRes
    public static final int hq_k_chart_simple_left = 0x7f0906b0;

    @IdRes
    public static final int hq_k_chart_simple_more_layout = 0x7f0906b1;

    @IdRes
    public static final int hq_k_chart_simple_right = 0x7f0906b2;

    @IdRes
    public static final int hq_k_chart_simple_shen = 0x7f0906b3;

    @IdRes
    public static final int hq_k_chart_simple_small = 0x7f0906b4;

    @IdRes
    public static final int hq_k_chart_simple_switch = 0x7f0906b5;

    @IdRes
    public static final int hq_k_chart_simple_there_index_layout = 0x7f0906b6;

    @IdRes
    public static final int hq_ndo_search_bdTv = 0x7f0906b7;

    @IdRes
    public static final int hq_ndo_search_list = 0x7f0906b8;

    @IdRes
    public static final int hq_ndo_search_rengouRl = 0x7f0906b9;

    @IdRes
    public static final int hq_ndo_search_rengou_img = 0x7f0906ba;

    @IdRes
    public static final int hq_ndo_search_rengou_tv = 0x7f0906bb;

    @IdRes
    public static final int hq_ndo_search_renguRl = 0x7f0906bc;

    @IdRes
    public static final int hq_ndo_search_rengu_img = 0x7f0906bd;

    @IdRes
    public static final int hq_ndo_search_rengu_tv = 0x7f0906be;

    @IdRes
    public static final int hq_ndo_search_timeTv = 0x7f0906bf;

    @IdRes
    public static final int hq_optional_actionBar_StatusBarView = 0x7f0906c0;

    @IdRes
    public static final int hq_optional_addOptional_root_rl = 0x7f0906c1;

    @IdRes
    public static final int hq_optional_addOptional_tip_bt_tv = 0x7f0906c2;

    @IdRes
    public static final int hq_optional_addOptional_tip_tv = 0x7f0906c3;

    @IdRes
    public static final int hq_optional_cancel_sort_tv = 0x7f0906c4;

    @IdRes
    public static final int hq_optional_change_rg = 0x7f0906c5;

    @IdRes
    public static final int hq_optional_content_fl = 0x7f0906c6;

    @IdRes
    public static final int hq_optional_head_chart_icon_down = 0x7f0906c7;

    /**
     * dg_layout_r2 sorts before dg_layout_rl only because '2' has a lower character code than 'l'.
     * The two are separate IDs, 0x7f0906c8 and 0x7f0906c9.
     */
    @IdRes
    public static final int hq_optional_head_dg_layout_r2 = 0x7f0906c8;

    @IdRes
    public static final int hq_optional_head_dg_layout_rl = 0x7f0906c9;

    @IdRes
    public static final int hq_optional_head_fenshi_view_pager = 0x7f0906ca;

    /**
     * hq_optional_head_index_1 to _3 are consecutive (0x7f0906cb to 0x7f0906cd), but
     * hq_optional_head_index_layout follows them. A loop that steps from _1 by one would reach the
     * layout ID after three steps.
     */
    @IdRes
    public static final int hq_optional_head_index_1 = 0x7f0906cb;

    @IdRes
    public static final int hq_optional_head_index_2 = 0x7f0906cc;

    @IdRes
    public static final int hq_optional_head_index_3 = 0x7f0906cd;

    @IdRes
    public static final int hq_optional_head_index_layout = 0x7f0906ce;

    @IdRes
    public static final int hq_optional_head_index_name_ratio = 0x7f0906cf;

    @IdRes
    public static final int hq_optional_head_index_price = 0x7f0906d0;

    @IdRes
    public static final int hq_optional_head_news_layout_rl = 0x7f0906d1;

    @IdRes
    public static final int hq_optional_indexHead_ll = 0x7f0906d2;

    @IdRes
    public static final int hq_optional_left_back_img = 0x7f0906d3;

    @IdRes
    public static final int hq_optional_left_edit_tv = 0x7f0906d4;

    @IdRes
    public static final int hq_optional_list_rb = 0x7f0906d5;

    @IdRes
    public static final int hq_optional_optional_rb = 0x7f0906d6;

    @IdRes
    public static final int hq_optional_refreshList_rfl = 0x7f0906d7;

    @IdRes
    public static final int hq_optional_search_img = 0x7f0906d8;

    @IdRes
    public static final int hq_optional_skinning = 0x7f0906d9;

    @IdRes
    public static final int hq_optional_title_rl = 0x7f0906da;

    @IdRes
    public static final int hq_optional_toolbar_clo1_tv = 0x7f0906db;

    @IdRes
    public static final int hq_optional_toolbar_item_head_view = 0x7f0906dc;

    @IdRes
    public static final int hq_optional_toolbar_ll = 0x7f0906dd;

    @IdRes
    public static final int hq_optional_toolbar_refresh = 0x7f0906de;

    @IdRes
    public static final int hq_pop_arrow_img = 0x7f0906df;

    @IdRes
    public static final int hq_pull_to_refresh_scrollview_content_chart = 0x7f0906e0;

    @IdRes
    public static final int hq_pull_to_refresh_scrollview_content_de = 0x7f0906e1;

    @IdRes
    public static final int hq_pull_to_refresh_scrollview_content_info = 0x7f0906e2;
  }
}
