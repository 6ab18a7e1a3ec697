package com.jalvirex.investdtzq;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

public final class R2 {

  /**
   * The string resources for this application.
   */
  public static final class string {

    /**
     * The string "trade_buy1".
     */
    @StringRes
    public static final int trade_buy1 = 0x7f100877;

    /**
     * The string "trade_buy2".
     */
    @StringRes
    public static final int trade_buy2 = 0x7f100878;

    /**
     * The string "trade_buy3".
     */
    @StringRes
    public static final int trade_buy3 = 0x7f100879;

    /**
     * The string "trade_buy4".
     */
    @StringRes
    public static final int trade_buy4 = 0x7f10087a;

    /**
     * The string "trade_buy5".
     */
    @StringRes
    public static final int trade_buy5 = 0x7f10087b;

    /**
     * The string "trade_buy_rb1".
     */
    @StringRes
    public static final int trade_buy_rb1 = 0x7f10087c;

    /**
     * The string "trade_buy_rb2".
     */
    @StringRes
    public static final int trade_buy_rb2 = 0x7f10087d;

    /**
     * The string "trade_buying".
     */
    @StringRes
    public static final int trade_buying = 0x7f10087e;

    /**
     * The string "trade_count".
     */
    @StringRes
    public static final int trade_count = 0x7f10087f;

    /**
     * The string "trade_drop_stop".
     */
    @StringRes
    public static final int trade_drop_stop = 0x7f100880;

    /**
     * The string "trade_get_linkage_stock_failed".
     */
    @StringRes
    public static final int trade_get_linkage_stock_failed = 0x7f100881;

    /**
     * The string "trade_get_linkage_stock_failed2".
     */
    @StringRes
    public static final int trade_get_linkage_stock_failed2 = 0x7f100882;

    /**
     * The string "trade_hint_input_buy_price".
     */
    @StringRes
    public static final int trade_hint_input_buy_price = 0x7f100883;

    /**
     * The string "trade_hint_input_sale_price".
     */
    @StringRes
    public static final int trade_hint_input_sale_price = 0x7f100884;

    /**
     * The string "trade_hint_most_buy".
     */
    @StringRes
    public static final int trade_hint_most_buy = 0x7f100885;

    /**
     * The string "trade_hint_most_buy_without_price".
     */
    @StringRes
    public static final int trade_hint_most_buy_without_price = 0x7f100886;

    /**
     * The string "trade_hint_most_sale".
     */
    @StringRes
    public static final int trade_hint_most_sale = 0x7f100887;

    /**
     * The string "trade_home_credit".
     */
    @StringRes
    public static final int trade_home_credit = 0x7f100888;

    /**
     * The string "trade_home_dialog_sure_exit".
     */
    @StringRes
    public static final int trade_home_dialog_sure_exit = 0x7f100889;

    /**
     * The string "trade_home_normal".
     */
    @StringRes
    public static final int trade_home_normal = 0x7f10088a;

    /**
     * The string "trade_home_optional".
     */
    @StringRes
    public static final int trade_home_optional = 0x7f10088b;

    /**
     * The string "trade_lightning_amount_buy_hint_text".
     */
    @StringRes
    public static final int trade_lightning_amount_buy_hint_text = 0x7f10088c;

    /**
     * The string "trade_lightning_amount_sell_hint_text".
     */
    @StringRes
    public static final int trade_lightning_amount_sell_hint_text = 0x7f10088d;

    /**
     * The string "trade_lightning_to_trade".
     */
    @StringRes
    public static final int trade_lightning_to_trade = 0x7f10088e;

    /**
     * The string "trade_logout".
     */
    @StringRes
    public static final int trade_logout = 0x7f10088f;

    /**
     * The string "trade_logout1".
     */
    @StringRes
    public static final int trade_logout1 = 0x7f100890;

    /**
     * The string "trade_money".
     */
    @StringRes
    public static final int trade_money = 0x7f100891;

    /**
     * The string "trade_multi_title".
     */
    @StringRes
    public static final int trade_multi_title = 0x7f100892;

    /**
     * The string "trade_offering_door".
     */
    @StringRes
    public static final int trade_offering_door = 0x7f100893;

    /**
     * The string "trade_price2".
     */
    @StringRes
    public static final int trade_price2 = 0x7f100894;

    /**
     * The string "trade_price3".
     */
    @StringRes
    public static final int trade_price3 = 0x7f100895;

    /**
     * The string "trade_price4".
     */
    @StringRes
    public static final int trade_price4 = 0x7f100896;

    /**
     * The string "trade_price5".
     */
    @StringRes
    public static final int trade_price5 = 0x7f100897;

    /**
     * The string "trade_price6".
     */
    @StringRes
    public static final int trade_price6 = 0x7f100898;

    /**
     * The string "trade_price7".
     */
    @StringRes
    public static final int trade_price7 = 0x7f100899;

    /**
     * The string "trade_price8".
     */
    @StringRes
    public static final int trade_price8 = 0x7f10089a;

    /**
     * The string "trade_query".
     */
    @StringRes
    public static final int trade_query = 0x7f10089b;

    /**
     * The string "trade_rise_stop".
     */
    @StringRes
    public static final int trade_rise_stop = 0x7f10089c;

    /**
     * The string "trade_sale1".
     */
    @StringRes
    public static final int trade_sale1 = 0x7f10089d;

    /**
     * The string "trade_sale2".
     */
    @StringRes
    public static final int trade_sale2 = 0x7f10089e;

    /**
     * The string "trade_sale3".
     */
    @StringRes
    public static final int trade_sale3 = 0x7f10089f;

    /**
     * The string "trade_sale4".
     */
    @StringRes
    public static final int trade_sale4 = 0x7f1008a0;

    /**
     * The string "trade_sale5".
     */
    @StringRes
    public static final int trade_sale5 = 0x7f1008a1;

    /**
     * The string "trade_sell".
     */
    @StringRes
    public static final int trade_sell = 0x7f1008a2;

    /**
     * The string "trade_sign".
     */
    @StringRes
    public static final int trade_sign = 0x7f1008a3;

    /**
     * The string "trade_stock".
     */
    @StringRes
    public static final int trade_stock = 0x7f1008a4;

    /**
     * The string "trade_stock2".
     */
    @StringRes
    public static final int trade_stock2 = 0x7f1008a5;

    /**
     * The string "trade_stock_404".
     */
    @StringRes
    public static final int trade_stock_404 = 0x7f1008a6;

    /**
     * The string "trade_stock_code".
     */
    @StringRes
    public static final int trade_stock_code = 0x7f1008a7;

    /**
     * The string "trade_stock_has_suspend".
     */
    @StringRes
    public static final int trade_stock_has_suspend = 0x7f1008a8;

    /**
     * The string "trade_stock_name".
     */
    @StringRes
    public static final int trade_stock_name = 0x7f1008a9;

    /**
     * The string "trade_subtract".
     */
    @StringRes
    public static final int trade_subtract = 0x7f1008aa;

    /**
     * The string "trade_title_phone_identify".
     */
    @StringRes
    public static final int trade_title_phone_identify = 0x7f1008ab;

    /**
     * The string "trade_toast_error_is".
     */
    @StringRes
    public static final int trade_toast_error_is = 0x7f1008ac;

    /**
     * The string "trade_toast_identify_ok".
     */
    @StringRes
    public static final int trade_toast_identify_ok = 0x7f1008ad;

    /**
     * The string "trade_toast_input_amount".
     */
    @StringRes
    public static final int trade_toast_input_amount = 0x7f1008ae;

    /**
     * The string "trade_toast_input_buy_amount_error".
     */
    @StringRes
    public static final int trade_toast_input_buy_amount_error = 0x7f1008af;

    /**
     * The string "trade_toast_input_code".
     */
    @StringRes
    public static final int trade_toast_input_code = 0x7f1008b0;

    /**
     * The string "trade_toast_input_code2".
     */
    @StringRes
    public static final int trade_toast_input_code2 = 0x7f1008b1;

    /**
     * The string "trade_toast_input_entrust_lay_error".
     */
    @StringRes
    public static final int trade_toast_input_entrust_lay_error = 0x7f1008b2;

    /**
     * The string "trade_toast_input_error".
     */
    @StringRes
    public static final int trade_toast_input_error = 0x7f1008b3;

    /**
     * The string "trade_toast_input_price".
     */
    @StringRes
    public static final int trade_toast_input_price = 0x7f1008b4;

    /**
     * The string "trade_toast_input_price_too_high".
     */
    @StringRes
    public static final int trade_toast_input_price_too_high = 0x7f1008b5;

    /**
     * The string "trade_toast_input_price_too_low".
     */
    @StringRes
    public static final int trade_toast_input_price_too_low = 0x7f1008b6;

    /**
     * The string "trade_toast_input_sale_amount_error".
     */
    @StringRes
    public static final int trade_toast_input_sale_amount_error = 0x7f1008b7;

    /**
     * The string "trade_toast_link_error".
     */
    @StringRes
    public static final int trade_toast_link_error = 0x7f1008b8;

    /**
     * The string "trade_toast_phone_num_error".
     */
    @StringRes
    public static final int trade_toast_phone_num_error = 0x7f1008b9;

    /**
     * The string "trade_toast_phone_vcode_error".
     */
    @StringRes
    public static final int trade_toast_phone_vcode_error = 0x7f1008ba;

    /**
     * The string "trade_toast_select_bs".
     */
    @StringRes
    public static final int trade_toast_select_bs = 0x7f1008bb;

    /**
     * The string "trade_toast_select_stock_first".
     */
    @StringRes
    public static final int trade_toast_select_stock_first = 0x7f1008bc;

    /**
     * The string "trade_toast_send_vcode_ok".
     */
    @StringRes
    public static final int trade_toast_send_vcode_ok = 0x7f1008bd;

    /**
     * The string "trans_stock0".
     */
    @StringRes
    public static final int trans_stock0 = 0x7f1008be;

    /**
     * The string "trans_stock_0".
     */
    @StringRes
    public static final int trans_stock_0 = 0x7f1008bf;

    /**
     * The string "trans_stock_1".
     */
    @StringRes
    public static final int trans_stock_1 = 0x7f1008c0;

    /**
     * The string "trans_stock_10".
     */
    @StringRes
    public static final int trans_stock_10 = 0x7f1008c1;

    /**
     * The string "trans_stock_2".
     */
    @StringRes
    public static final int trans_stock_2 = 0x7f1008c2;

    /**
     * The string "trans_stock_3".
     */
    @StringRes
    public static final int trans_stock_3 = 0x7f1008c3;

    /**
     * The string "trans_stock_4".
     */
    @StringRes
    public static final int trans_stock_4 = 0x7f1008c4;

    /**
     * The string "trans_stock_5".
     */
    @StringRes
    public static final int trans_stock_5 = 0x7f1008c5;

    /**
     * The string "trans_stock_6".
     */
    @StringRes
    public static final int trans_stock_6 = 0x7f1008c6;

    /**
     * The string "trans_stock_7".
     */
    @StringRes
    public static final int trans_stock_7 = 0x7f1008c7;

    /**
     * The string "trans_stock_8".
     */
    @StringRes
    public static final int trans_stock_8 = 0x7f1008c8;

    /**
     * The string "trans_stock_9".
     */
    @StringRes
    public static final int trans_stock_9 = 0x7f1008c9;

    /**
     * The string "transfer".
     */
    @StringRes
    public static final int transfer = 0x7f1008ca;

    /**
     * The string "transfer_in".
     */
    @StringRes
    public static final int transfer_in = 0x7f1008cb;

    /**
     * The string "transfer_out".
     */
    @StringRes
    public static final int transfer_out = 0x7f1008cc;

    /**
     * The string "transfer_query".
     */
    @StringRes
    public static final int transfer_query = 0x7f1008cd;

    /**
     * The string "transfer_revocation".
     */
    @StringRes
    public static final int transfer_revocation = 0x7f1008ce;

    /**
     * The string "unlock_pattern_fail".
     */
    @StringRes
    public static final int unlock_pattern_fail = 0x7f1008cf;

    /**
     * The string "unlock_pattern_suc".
     */
    @StringRes
    public static final int unlock_pattern_suc = 0x7f1008d0;

    /**
     * The string "upgrade_download_state_cancel".
     */
    @StringRes
    public static final int upgrade_download_state_cancel = 0x7f1008d1;

    /**
     * The string "upgrade_download_state_downloading".
     */
    @StringRes
    public static final int upgrade_download_state_downloading = 0x7f1008d2;

    /**
     * The string "upgrade_download_state_failed".
     */
    @StringRes
    public static final int upgrade_download_state_failed = 0x7f1008d3;

    /**
     * The string "upgrade_download_state_finish".
     */
    @StringRes
    public static final int upgrade_download_state_finish = 0x7f1008d4;

    /**
     * The string "upgrade_download_state_pause".
     */
    @StringRes
    public static final int upgrade_download_state_pause = 0x7f1008d5;

    /**
     * The string "upgrade_download_state_resume".
     */
    @StringRes
    public static final int upgrade_download_state_resume = 0x7f1008d6;

    /**
     * The string "upgrade_download_state_success".
     */
    @StringRes
    public static final int upgrade_download_state_success = 0x7f1008d7;

    /**
     * The string "use_other_account_login".
     */
    @StringRes
    public static final int use_other_account_login = 0x7f1008d8;

    /**
     * The string "view_lib_arrow_up_load_more".
     */
    @StringRes
    public static final int view_lib_arrow_up_load_more = 0x7f1008d9;

    /**
     * The string "view_lib_permission_camera".
     */
    @StringRes
    public static final int view_lib_permission_camera = 0x7f1008da;

    /**
     * The string "view_lib_permission_phone_state".
     */
    @StringRes
    public static final int view_lib_permission_phone_state = 0x7f1008db;

    /**
     * The string "water_entrust_no".
     */
    @StringRes
    public static final int water_entrust_no = 0x7f1008dc;

    /**
     * The string "wifi_refresh_time".
     */
    @StringRes
    public static final int wifi_refresh_time = 0x7f1008dd;
  }

  /**
   * The integer resources for this application.
   */
  public static final class integer {

    /**
     * The integer "abc_config_activityDefaultDur".
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;

    /**
     * The integer "abc_config_activityShortDur".
     */
    @IntegerRes
    public static final int abc_config_activityShortDur = 0x7f0a0001;

    /**
     * The integer "animation_default_duration".
     */
    @IntegerRes
    public static final int animation_default_duration = 0x7f0a0002;

    /**
     * The integer "app_bar_elevation_anim_duration".
     */
    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 0x7f0a0003;

    /**
     * The integer "bottom_sheet_slide_duration".
     */
    @IntegerRes
    public static final int bottom_sheet_slide_duration = 0x7f0a0004;

    /**
     * The integer "cancel_button_image_alpha".
     */
    @IntegerRes
    public static final int cancel_button_image_alpha = 0x7f0a0005;

    /**
     * The integer "config_tooltipAnimTime".
     */
    @IntegerRes
    public static final int config_tooltipAnimTime = 0x7f0a0006;

    /**
     * The integer "cpb_default_max_sweep_angle".
     */
    @IntegerRes
    public static final int cpb_default_max_sweep_angle = 0x7f0a0007;

    /**
     * The integer "cpb_default_min_sweep_angle".
     */
    @IntegerRes
    public static final int cpb_default_min_sweep_angle = 0x7f0a0008;

    /**
     * The integer "design_snackbar_text_max_lines".
     */
    @IntegerRes
    public static final int design_snackbar_text_max_lines = 0x7f0a0009;

    /**
     * The integer "design_tab_indicator_anim_duration_ms".
     */
    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0a000a;

    /**
     * The integer "hide_password_duration".
     */
    @IntegerRes
    public static final int hide_password_duration = 0x7f0a000b;

    /**
     * The integer "htjc_round_width".
     */
    @IntegerRes
    public static final int htjc_round_width = 0x7f0a000c;

    /**
     * The integer "htjc_text_size".
     */
    @IntegerRes
    public static final int htjc_text_size = 0x7f0a000d;

    /**
     * The integer "mtrl_btn_anim_delay_ms".
     */
    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 0x7f0a000e;

    /**
     * The integer "mtrl_btn_anim_duration_ms".
     */
    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 0x7f0a000f;

    /**
     * The integer "mtrl_chip_anim_duration".
     */
    @IntegerRes
    public static final int mtrl_chip_anim_duration = 0x7f0a0010;

    /**
     * The integer "mtrl_tab_indicator_anim_duration_ms".
     */
    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a0011;

    /**
     * The integer "show_password_duration".
     */
    @IntegerRes
    public static final int show_password_duration = 0x7f0a0012;

    /**
     * The integer "status_bar_notification_info_maxnum".
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0x7f0a0013;
  }

  /**
   * The id resources for this application.
   */
  public static final class id {

    /**
     * The id "ALT".
     */
    @IdRes
    public static final int ALT = 0x7f090000;

    /**
     * The id "BaseQuickAdapter_databinding_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 0x7f090001;

    /**
     * The id "BaseQuickAdapter_dragging_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 0x7f090002;

    /**
     * The id "BaseQuickAdapter_swiping_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 0x7f090003;

    /**
     * The id "BaseQuickAdapter_viewholder_support".
     */
    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;

    /**
     * The id "CTRL".
     */
    @IdRes
    public static final int CTRL = 0x7f090005;

    /**
     * The id "DRpreview_view".
     */
    @IdRes
    public static final int DRpreview_view = 0x7f090006;

    /**
     * The id "FILL".
     */
    @IdRes
    public static final int FILL = 0x7f090007;

    /**
     * The id "FUNCTION".
     */
    @IdRes
    public static final int FUNCTION = 0x7f090008;

    /**
     * The id "FixedBehind".
     */
    @IdRes
    public static final int FixedBehind = 0x7f090009;

    /**
     * The id "FixedFront".
     */
    @IdRes
    public static final int FixedFront = 0x7f09000a;

    /**
     * The id "IDpreview_view".
     */
    @IdRes
    public static final int IDpreview_view = 0x7f09000b;

    /**
     * The id "LinearLayout".
     */
    @IdRes
    public static final int LinearLayout = 0x7f09000c;

    /**
     * The id "META".
     */
    @IdRes
    public static final int META = 0x7f09000d;

    /**
     * The id "MatchLayout".
     */
    @IdRes
    public static final int MatchLayout = 0x7f09000e;

    /**
     * The id "PullToRefreshListView".
     */
    @IdRes
    public static final int PullToRefreshListView = 0x7f09000f;

    /**
     * The id "SHIFT".
     */
    @IdRes
    public static final int SHIFT = 0x7f090010;

    /**
     * The id "STROKE".
     */
    @IdRes
    public static final int STROKE = 0x7f090011;

    /**
     * The id "SYM".
     */
    @IdRes
    public static final int SYM = 0x7f090012;

    /**
     * The id "Scale".
     */
    @IdRes
    public static final int Scale = 0x7f090013;

    /**
     * The id "Translate".
     */
    @IdRes
    public static final int Translate = 0x7f090014;

    /**
     * The id "VEpreview_view".
     */
    @IdRes
    public static final int VEpreview_view = 0x7f090015;

    /**
     * The id "account_large_photo".
     */
    @IdRes
    public static final int account_large_photo = 0x7f090016;

    /**
     * The id "action0".
     */
    @IdRes
    public static final int action0 = 0x7f090017;

    /**
     * The id "action_align_center".
     */
    @IdRes
    public static final int action_align_center = 0x7f090018;

    /**
     * The id "action_align_left".
     */
    @IdRes
    public static final int action_align_left = 0x7f090019;

    /**
     * The id "action_align_right".
     */
    @IdRes
    public static final int action_align_right = 0x7f09001a;

    /**
     * The id "action_bar".
     */
    @IdRes
    public static final int action_bar = 0x7f09001b;

    /**
     * The id "action_bar_activity_content".
     */
    @IdRes
    public static final int action_bar_activity_content = 0x7f09001c;

    /**
     * The id "action_bar_container".
     */
    @IdRes
    public static final int action_bar_container = 0x7f09001d;

    /**
     * The id "action_bar_root".
     */
    @IdRes
    public static final int action_bar_root = 0x7f09001e;

    /**
     * The id "action_bar_spinner".
     */
    @IdRes
    public static final int action_bar_spinner = 0x7f09001f;

    /**
     * The id "action_bar_subtitle".
     */
    @IdRes
    public static final int action_bar_subtitle = 0x7f090020;

    /**
     * The id "action_bar_title".
     */
    @IdRes
    public static final int action_bar_title = 0x7f090021;

    /**
     * The id "action_bold".
     */
    @IdRes
    public static final int action_bold = 0x7f090022;

    /**
     * The id "action_container".
     */
    @IdRes
    public static final int action_container = 0x7f090023;

    /**
     * The id "action_context_bar".
     */
    @IdRes
    public static final int action_context_bar = 0x7f090024;

    /**
     * The id "action_divider".
     */
    @IdRes
    public static final int action_divider = 0x7f090025;

    /**
     * The id "action_heading1".
     */
    @IdRes
    public static final int action_heading1 = 0x7f090026;

    /**
     * The id "action_heading2".
     */
    @IdRes
    public static final int action_heading2 = 0x7f090027;

    /**
     * The id "action_heading3".
     */
    @IdRes
    public static final int action_heading3 = 0x7f090028;

    /**
     * The id "action_heading4".
     */
    @IdRes
    public static final int action_heading4 = 0x7f090029;

    /**
     * The id "action_heading5".
     */
    @IdRes
    public static final int action_heading5 = 0x7f09002a;

    /**
     * The id "action_heading6".
     */
    @IdRes
    public static final int action_heading6 = 0x7f09002b;

    /**
     * The id "action_image".
     */
    @IdRes
    public static final int action_image = 0x7f09002c;

    /**
     * The id "action_indent".
     */
    @IdRes
    public static final int action_indent = 0x7f09002d;

    /**
     * The id "action_insert_bullets".
     */
    @IdRes
    public static final int action_insert_bullets = 0x7f09002e;

    /**
     * The id "action_insert_image".
     */
    @IdRes
    public static final int action_insert_image = 0x7f09002f;

    /**
     * The id "action_insert_link".
     */
    @IdRes
    public static final int action_insert_link = 0x7f090030;

    /**
     * The id "action_insert_numbers".
     */
    @IdRes
    public static final int action_insert_numbers = 0x7f090031;

    /**
     * The id "action_italic".
     */
    @IdRes
    public static final int action_italic = 0x7f090032;

    /**
     * The id "action_menu_divider".
     */
    @IdRes
    public static final int action_menu_divider = 0x7f090033;

    /**
     * The id "action_menu_presenter".
     */
    @IdRes
    public static final int action_menu_presenter = 0x7f090034;

    /**
     * The id "action_mode_bar".
     */
    @IdRes
    public static final int action_mode_bar = 0x7f090035;

    /**
     * The id "action_mode_bar_stub".
     */
    @IdRes
    public static final int action_mode_bar_stub = 0x7f090036;

    /**
     * The id "action_mode_close_button".
     */
    @IdRes
    public static final int action_mode_close_button = 0x7f090037;

    /**
     * The id "action_outdent".
     */
    @IdRes
    public static final int action_outdent = 0x7f090038;

    /**
     * The id "action_redo".
     */
    @IdRes
    public static final int action_redo = 0x7f090039;

    /**
     * The id "action_settings".
     */
    @IdRes
    public static final int action_settings = 0x7f09003a;

    /**
     * The id "action_strike_through".
     */
    @IdRes
    public static final int action_strike_through = 0x7f09003b;

    /**
     * The id "action_text".
     */
    @IdRes
    public static final int action_text = 0x7f09003c;

    /**
     * The id "action_underline".
     */
    @IdRes
    public static final int action_underline = 0x7f09003d;

    /**
     * The id "action_undo".
     */
    @IdRes
    public static final int action_undo = 0x7f09003e;

    /**
     * The id "actions".
     */
    @IdRes
    public static final int actions = 0x7f09003f;

    /**
     * The id "activity_allList_headlefticon".
     */
    @IdRes
    public static final int activity_allList_headlefticon = 0x7f090040;

    /**
     * The id "activity_allList_headrighticon".
     */
    @IdRes
    public static final int activity_allList_headrighticon = 0x7f090041;

    /**
     * The id "activity_bs_introduce_back_iv".
     */
    @IdRes
    public static final int activity_bs_introduce_back_iv = 0x7f090042;

    /**
     * The id "activity_bs_introduce_title_tv".
     */
    @IdRes
    public static final int activity_bs_introduce_title_tv = 0x7f090043;

    /**
     * The id "activity_bs_introduce_wv".
     */
    @IdRes
    public static final int activity_bs_introduce_wv = 0x7f090044;

    /**
     * The id "activity_camera2".
     */
    @IdRes
    public static final int activity_camera2 = 0x7f090045;

    /**
     * The id "activity_chooser_view_content".
     */
    @IdRes
    public static final int activity_chooser_view_content = 0x7f090046;

    /**
     * The id "activity_dialog_days_picker_cancel".
     */
    @IdRes
    public static final int activity_dialog_days_picker_cancel = 0x7f090047;

    /**
     * The id "activity_dialog_days_picker_confirm".
     */
    @IdRes
    public static final int activity_dialog_days_picker_confirm = 0x7f090048;

    /**
     * The id "activity_dialog_days_picker_title".
     */
    @IdRes
    public static final int activity_dialog_days_picker_title = 0x7f090049;

    /**
     * The id "activity_dialog_days_picker_wheel".
     */
    @IdRes
    public static final int activity_dialog_days_picker_wheel = 0x7f09004a;

    /**
     * The id "activity_dialog_kline_setting_EditText_bfq_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_bfq_checkbox = 0x7f09004b;

    /**
     * The id "activity_dialog_kline_setting_EditText_fifth_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fifth_ma = 0x7f09004c;

    /**
     * The id "activity_dialog_kline_setting_EditText_fifth_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fifth_ma_checkbox = 0x7f09004d;

    /**
     * The id "activity_dialog_kline_setting_EditText_first_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_first_ma = 0x7f09004e;

    /**
     * The id "activity_dialog_kline_setting_EditText_first_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_first_ma_checkbox = 0x7f09004f;

    /**
     * The id "activity_dialog_kline_setting_EditText_fourth_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fourth_ma = 0x7f090050;

    /**
     * The id "activity_dialog_kline_setting_EditText_fourth_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fourth_ma_checkbox = 0x7f090051;

    /**
     * The id "activity_dialog_kline_setting_EditText_fq_layout".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_fq_layout = 0x7f090052;

    /**
     * The id "activity_dialog_kline_setting_EditText_hfq_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_hfq_checkbox = 0x7f090053;

    /**
     * The id "activity_dialog_kline_setting_EditText_qfq_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_qfq_checkbox = 0x7f090054;

    /**
     * The id "activity_dialog_kline_setting_EditText_que_kou".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_que_kou = 0x7f090055;

    /**
     * The id "activity_dialog_kline_setting_EditText_que_kou_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_que_kou_checkbox = 0x7f090056;

    /**
     * The id "activity_dialog_kline_setting_EditText_second_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_second_ma = 0x7f090057;

    /**
     * The id "activity_dialog_kline_setting_EditText_second_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_second_ma_checkbox = 0x7f090058;

    /**
     * The id "activity_dialog_kline_setting_EditText_third_ma".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_third_ma = 0x7f090059;

    /**
     * The id "activity_dialog_kline_setting_EditText_third_ma_checkbox".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_EditText_third_ma_checkbox = 0x7f09005a;

    /**
     * The id "activity_dialog_kline_setting_back".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_back = 0x7f09005b;

    /**
     * The id "activity_dialog_kline_setting_bias_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_bias_switch = 0x7f09005c;

    /**
     * The id "activity_dialog_kline_setting_boll_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_boll_switch = 0x7f09005d;

    /**
     * The id "activity_dialog_kline_setting_cccb_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cccb_iv = 0x7f09005e;

    /**
     * The id "activity_dialog_kline_setting_cccb_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cccb_switch = 0x7f09005f;

    /**
     * The id "activity_dialog_kline_setting_cccb_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cccb_tv = 0x7f090060;

    /**
     * The id "activity_dialog_kline_setting_cci_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cci_switch = 0x7f090061;

    /**
     * The id "activity_dialog_kline_setting_cr_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_cr_switch = 0x7f090062;

    /**
     * The id "activity_dialog_kline_setting_k_line".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_k_line = 0x7f090063;

    /**
     * The id "activity_dialog_kline_setting_k_rb".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_k_rb = 0x7f090064;

    /**
     * The id "activity_dialog_kline_setting_kdj_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_kdj_switch = 0x7f090065;

    /**
     * The id "activity_dialog_kline_setting_macd_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_macd_switch = 0x7f090066;

    /**
     * The id "activity_dialog_kline_setting_mmd_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_mmd_iv = 0x7f090067;

    /**
     * The id "activity_dialog_kline_setting_mmd_switch2".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_mmd_switch2 = 0x7f090068;

    /**
     * The id "activity_dialog_kline_setting_mmd_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_mmd_tv = 0x7f090069;

    /**
     * The id "activity_dialog_kline_setting_obv_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_obv_switch = 0x7f09006a;

    /**
     * The id "activity_dialog_kline_setting_psy_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_psy_switch = 0x7f09006b;

    /**
     * The id "activity_dialog_kline_setting_qk_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_qk_iv = 0x7f09006c;

    /**
     * The id "activity_dialog_kline_setting_qk_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_qk_tv = 0x7f09006d;

    /**
     * The id "activity_dialog_kline_setting_rg".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_rg = 0x7f09006e;

    /**
     * The id "activity_dialog_kline_setting_roc_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_roc_switch = 0x7f09006f;

    /**
     * The id "activity_dialog_kline_setting_rsi_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_rsi_switch = 0x7f090070;

    /**
     * The id "activity_dialog_kline_setting_sbzd_iv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sbzd_iv = 0x7f090071;

    /**
     * The id "activity_dialog_kline_setting_sbzd_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sbzd_switch = 0x7f090072;

    /**
     * The id "activity_dialog_kline_setting_sbzd_tv".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sbzd_tv = 0x7f090073;

    /**
     * The id "activity_dialog_kline_setting_sx_pl_rl".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_sx_pl_rl = 0x7f090074;

    /**
     * The id "activity_dialog_kline_setting_universal".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_universal = 0x7f090075;

    /**
     * The id "activity_dialog_kline_setting_universal_rb".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_universal_rb = 0x7f090076;

    /**
     * The id "activity_dialog_kline_setting_vr_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_vr_switch = 0x7f090077;

    /**
     * The id "activity_dialog_kline_setting_wr_switch".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_wr_switch = 0x7f090078;

    /**
     * The id "activity_dialog_kline_setting_xs_sz_rl".
     */
    @IdRes
    public static final int activity_dialog_kline_setting_xs_sz_rl = 0x7f090079;

    /**
     * The id "activity_dialog_main_funds_group_cancel".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_cancel = 0x7f09007a;

    /**
     * The id "activity_dialog_main_funds_group_item_name".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_item_name = 0x7f09007b;

    /**
     * The id "activity_dialog_main_funds_group_list".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_list = 0x7f09007c;

    /**
     * The id "activity_dialog_main_funds_group_title".
     */
    @IdRes
    public static final int activity_dialog_main_funds_group_title = 0x7f09007d;

    /**
     * The id "activity_dialog_optional_group_add_edit_layout".
     */
    @IdRes
    public static final int activity_dialog_optional_group_add_edit_layout = 0x7f09007e;

    /**
     * The id "activity_dialog_optional_group_add_edit_line".
     */
    @IdRes
    public static final int activity_dialog_optional_group_add_edit_line = 0x7f09007f;

    /**
     * The id "activity_dialog_optional_group_add_layout".
     */
    @IdRes
    public static final int activity_dialog_optional_group_add_layout = 0x7f090080;

    /**
     * The id "activity_dialog_optional_group_bottom".
     */
    @IdRes
    public static final int activity_dialog_optional_group_bottom = 0x7f090081;

    /**
     * The id "activity_dialog_optional_group_cancel".
     */
    @IdRes
    public static final int activity_dialog_optional_group_cancel = 0x7f090082;

    /**
     * The id "activity_dialog_optional_group_confirm".
     */
    @IdRes
    public static final int activity_dialog_optional_group_confirm = 0x7f090083;

    /**
     * The id "activity_dialog_optional_group_edit_cancel".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_cancel = 0x7f090084;

    /**
     * The id "activity_dialog_optional_group_edit_confirm".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_confirm = 0x7f090085;

    /**
     * The id "activity_dialog_optional_group_edit_list".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_list = 0x7f090086;

    /**
     * The id "activity_dialog_optional_group_edit_top".
     */
    @IdRes
    public static final int activity_dialog_optional_group_edit_top = 0x7f090087;

    /**
     * The id "activity_dialog_optional_group_item_box".
     */
    @IdRes
    public static final int activity_dialog_optional_group_item_box = 0x7f090088;

    /**
     * The id "activity_dialog_optional_group_item_lay".
     */
    @IdRes
    public static final int activity_dialog_optional_group_item_lay = 0x7f090089;

    /**
     * The id "activity_dialog_optional_group_item_name".
     */
    @IdRes
    public static final int activity_dialog_optional_group_item_name = 0x7f09008a;

    /**
     * The id "activity_dialog_optional_group_line".
     */
    @IdRes
    public static final int activity_dialog_optional_group_line = 0x7f09008b;

    /**
     * The id "activity_dialog_optional_group_list".
     */
    @IdRes
    public static final int activity_dialog_optional_group_list = 0x7f09008c;

    /**
     * The id "activity_dialog_optional_group_setting".
     */
    @IdRes
    public static final int activity_dialog_optional_group_setting = 0x7f09008d;

    /**
     * The id "activity_dialog_optional_group_setting_ll".
     */
    @IdRes
    public static final int activity_dialog_optional_group_setting_ll = 0x7f09008e;

    /**
     * The id "activity_dialog_optional_group_title".
     */
    @IdRes
    public static final int activity_dialog_optional_group_title = 0x7f09008f;

    /**
     * The id "activity_dialog_optional_group_top".
     */
    @IdRes
    public static final int activity_dialog_optional_group_top = 0x7f090090;

    /**
     * The id "activity_dialog_side_index_content_tv".
     */
    @IdRes
    public static final int activity_dialog_side_index_content_tv = 0x7f090091;

    /**
     * The id "activity_dialog_side_index_title_tv".
     */
    @IdRes
    public static final int activity_dialog_side_index_title_tv = 0x7f090092;

    /**
     * The id "activity_early_ll".
     */
    @IdRes
    public static final int activity_early_ll = 0x7f090093;

    /**
     * The id "activity_early_warn_setting".
     */
    @IdRes
    public static final int activity_early_warn_setting = 0x7f090094;

    /**
     * The id "activity_earlymanager_item_checkbox".
     */
    @IdRes
    public static final int activity_earlymanager_item_checkbox = 0x7f090095;

    /**
     * The id "activity_earlymanager_item_code".
     */
    @IdRes
    public static final int activity_earlymanager_item_code = 0x7f090096;

    /**
     * The id "activity_earlymanager_item_downchange".
     */
    @IdRes
    public static final int activity_earlymanager_item_downchange = 0x7f090097;

    /**
     * The id "activity_earlymanager_item_downprice".
     */
    @IdRes
    public static final int activity_earlymanager_item_downprice = 0x7f090098;

    /**
     * The id "activity_earlymanager_item_name".
     */
    @IdRes
    public static final int activity_earlymanager_item_name = 0x7f090099;

    /**
     * The id "activity_earlymanager_item_upchange".
     */
    @IdRes
    public static final int activity_earlymanager_item_upchange = 0x7f09009a;

    /**
     * The id "activity_earlymanager_item_upprice".
     */
    @IdRes
    public static final int activity_earlymanager_item_upprice = 0x7f09009b;

    /**
     * The id "activity_earlymanager_layout_changing".
     */
    @IdRes
    public static final int activity_earlymanager_layout_changing = 0x7f09009c;

    /**
     * The id "activity_earlymanager_layout_checkall".
     */
    @IdRes
    public static final int activity_earlymanager_layout_checkall = 0x7f09009d;

    /**
     * The id "activity_earlymanager_layout_del".
     */
    @IdRes
    public static final int activity_earlymanager_layout_del = 0x7f09009e;

    /**
     * The id "activity_earlymanager_layout_edit".
     */
    @IdRes
    public static final int activity_earlymanager_layout_edit = 0x7f09009f;

    /**
     * The id "activity_earlymanager_layout_line".
     */
    @IdRes
    public static final int activity_earlymanager_layout_line = 0x7f0900a0;

    /**
     * The id "activity_earlymanager_layout_line2".
     */
    @IdRes
    public static final int activity_earlymanager_layout_line2 = 0x7f0900a1;

    /**
     * The id "activity_earlymanager_layout_list".
     */
    @IdRes
    public static final int activity_earlymanager_layout_list = 0x7f0900a2;

    /**
     * The id "activity_earlymanager_layout_ll".
     */
    @IdRes
    public static final int activity_earlymanager_layout_ll = 0x7f0900a3;

    /**
     * The id "activity_earlymanager_layout_rl".
     */
    @IdRes
    public static final int activity_earlymanager_layout_rl = 0x7f0900a4;

    /**
     * The id "activity_earlymanager_layout_rl_back".
     */
    @IdRes
    public static final int activity_earlymanager_layout_rl_back = 0x7f0900a5;

    /**
     * The id "activity_earlymanager_layout_rl_name".
     */
    @IdRes
    public static final int activity_earlymanager_layout_rl_name = 0x7f0900a6;

    /**
     * The id "activity_finance_details_ll".
     */
    @IdRes
    public static final int activity_finance_details_ll = 0x7f0900a7;

    /**
     * The id "activity_idcard".
     */
    @IdRes
    public static final int activity_idcard = 0x7f0900a8;

    /**
     * The id "activity_info_finance_details_back_img".
     */
    @IdRes
    public static final int activity_info_finance_details_back_img = 0x7f0900a9;

    /**
     * The id "activity_info_list_details_back_img".
     */
    @IdRes
    public static final int activity_info_list_details_back_img = 0x7f0900aa;
  }
}
