package com.jalvirex.investdtzq;
import android.support.annotation.IdRes;

/**
 * Generated resource class R2. This part holds identifier resource ids of the
 * nested {@code id} class; each entry is an {@code int} constant annotated with @IdRes.
 */
public final class R2 {
  /**
   * Each constant here is a static final int initialised with a literal, so the compiler treats it
   * as a constant expression. That lets it appear in annotation arguments and in switch case
   * labels. It also means the value is copied into every class that reads it at compile time.
   * Changing a number here has no effect on already-compiled callers until they are rebuilt.
   */
  public static final class id {
    /**
     * Values use the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte 0x09 and
     * a 16-bit entry index. In this class the entry index rises by exactly one per constant, in
     * name order, and no value repeats. The first entry is 0x01ef (495). Each number has to match
     * the entry in the packaged resource table. A hand-edited value makes a view lookup by that id
     * find a different view or none.
     */
    @IdRes
    public static final int detail_index_chart_pop_rg=0x7f0901ef;

    /**
     * Names sort byte-wise, so a name sorts directly before the same name with a suffix. Here "rg"
     * takes 0x7f0901ef and "rg1" takes the next index, 0x7f0901f0.
     */
    @IdRes
    public static final int detail_index_chart_pop_rg1=0x7f0901f0;

    @IdRes
    public static final int detail_index_chart_pop_shBt_name=0x7f0901f1;

    @IdRes
    public static final int detail_index_chart_pop_shBt_price=0x7f0901f2;

    @IdRes
    public static final int detail_index_chart_pop_shBt_ratio=0x7f0901f3;

    /**
     * Sorting is by character code, so "shBt_..." entries come before "shRb" because 'B' (0x42) is
     * lower than 'R' (0x52). Renaming an id in the layout can shift the index of every id after
     * it. This is why callers must not store these numbers outside the build, such as in saved
     * state across app versions.
     */
    @IdRes
    public static final int detail_index_chart_pop_shRb=0x7f0901f4;

    @IdRes
    public static final int detail_index_chart_pop_siteView=0x7f0901f5;

    @IdRes
    public static final int detail_index_chart_pop_szBt_name=0x7f0901f6;

    @IdRes
    public static final int detail_index_chart_pop_szBt_price=0x7f0901f7;

    @IdRes
    public static final int detail_index_chart_pop_szBt_ratio=0x7f0901f8;

    @IdRes
    public static final int detail_index_chart_pop_szRb=0x7f0901f9;

    @IdRes
    public static final int dgvp_home_page_menu=0x7f0901fa;

    @IdRes
    public static final int dialog_common_line=0x7f0901fb;

    @IdRes
    public static final int dialog_content=0x7f0901fc;

    @IdRes
    public static final int dialog_hq_data_picker_layout_cancel=0x7f0901fd;

    @IdRes
    public static final int dialog_hq_data_picker_layout_sure=0x7f0901fe;

    @IdRes
    public static final int dialog_hq_data_picker_layout_wheel_picker=0x7f0901ff;

    @IdRes
    public static final int dialog_hq_year_picker_layout_cancel=0x7f090200;

    @IdRes
    public static final int dialog_hq_year_picker_layout_sure=0x7f090201;

    @IdRes
    public static final int dialog_hq_year_picker_layout_wheel_picker=0x7f090202;

    @IdRes
    public static final int dialog_line1=0x7f090203;

    @IdRes
    public static final int dialog_loading_layout_img=0x7f090204;

    @IdRes
    public static final int dialog_notice_close=0x7f090205;

    @IdRes
    public static final int dialog_notice_content=0x7f090206;

    @IdRes
    public static final int dialog_notice_frame=0x7f090207;

    @IdRes
    public static final int dialog_notice_layout=0x7f090208;

    @IdRes
    public static final int dialog_notice_title=0x7f090209;

    @IdRes
    public static final int dialog_stock_plate_close_img=0x7f09020a;

    @IdRes
    public static final int dialog_stock_plate_close_ll=0x7f09020b;

    @IdRes
    public static final int dialog_stock_plate_dy_ll=0x7f09020c;

    @IdRes
    public static final int dialog_stock_plate_dy_load_error=0x7f09020d;

    @IdRes
    public static final int dialog_stock_plate_gn_ll=0x7f09020e;

    @IdRes
    public static final int dialog_stock_plate_hy_ll=0x7f09020f;

    @IdRes
    public static final int dialog_stock_plate_pankou_editable=0x7f090210;

    @IdRes
    public static final int dialog_stock_plate_pankou_editable_scroll=0x7f090211;

    @IdRes
    public static final int dialog_stock_plate_pankou_radio_button=0x7f090212;

    @IdRes
    public static final int dialog_stock_plate_pankou_radio_ll=0x7f090213;

    @IdRes
    public static final int dialog_stock_plate_plant_radio_button=0x7f090214;

    @IdRes
    public static final int dialog_stock_plate_recycleView=0x7f090215;

    @IdRes
    public static final int dialog_stock_plate_scroll_view=0x7f090216;

    @IdRes
    public static final int dialog_stock_plate_zw_ll=0x7f090217;

    @IdRes
    public static final int dialog_title=0x7f090218;

    @IdRes
    public static final int dimensions=0x7f090219;

    @IdRes
    public static final int direct=0x7f09021a;

    @IdRes
    public static final int disableHome=0x7f09021b;

    @IdRes
    public static final int divider=0x7f09021c;

    @IdRes
    public static final int drawer_layout=0x7f09021d;

    @IdRes
    public static final int ed_entrust_num=0x7f09021e;

    @IdRes
    public static final int ed_input_content=0x7f09021f;

    @IdRes
    public static final int ed_subscribe_amount=0x7f090220;

    @IdRes
    public static final int ed_subscribe_num=0x7f090221;

    @IdRes
    public static final int edit_bar_id=0x7f090222;

    @IdRes
    public static final int edit_query=0x7f090223;

    @IdRes
    public static final int edited_tv_id=0x7f090224;

    @IdRes
    public static final int editor=0x7f090225;

    @IdRes
    public static final int edittext=0x7f090226;

    @IdRes
    public static final int edt=0x7f090227;

    @IdRes
    public static final int edt_account=0x7f090228;

    @IdRes
    public static final int edt_agree_number=0x7f090229;

    @IdRes
    public static final int edt_amount=0x7f09022a;

    @IdRes
    public static final int edt_balance=0x7f09022b;

    /**
     * "edt_bank_in_pwd" and "edt_bank_in_pwd2" are separate ids with adjacent values, 0x7f09022c
     * and 0x7f09022d. Code that picks one must name it exactly, because the two do not alias.
     */
    @IdRes
    public static final int edt_bank_in_pwd=0x7f09022c;

    @IdRes
    public static final int edt_bank_in_pwd2=0x7f09022d;

    @IdRes
    public static final int edt_bank_out_money=0x7f09022e;

    @IdRes
    public static final int edt_bank_out_pwd1=0x7f09022f;

    @IdRes
    public static final int edt_bank_out_pwd2=0x7f090230;

    @IdRes
    public static final int edt_bank_password=0x7f090231;

    @IdRes
    public static final int edt_capital_code=0x7f090232;

    @IdRes
    public static final int edt_cb_id=0x7f090233;

    @IdRes
    public static final int edt_collater_code=0x7f090234;

    @IdRes
    public static final int edt_collater_out_num=0x7f090235;

    @IdRes
    public static final int edt_confirm_password=0x7f090236;

    @IdRes
    public static final int edt_disagree_number=0x7f090237;

    @IdRes
    public static final int edt_entrust_amount=0x7f090238;

    @IdRes
    public static final int edt_fund_code=0x7f090239;

    @IdRes
    public static final int edt_fund_in_name=0x7f09023a;

    @IdRes
    public static final int edt_fund_out_num=0x7f09023b;

    @IdRes
    public static final int edt_fund_password=0x7f09023c;

    @IdRes
    public static final int edt_fund_ransom_count=0x7f09023d;

    @IdRes
    public static final int edt_fund_ransom_price=0x7f09023e;

    @IdRes
    public static final int edt_fund_subscribe_money=0x7f09023f;

    @IdRes
    public static final int edt_fund_subscribe_num=0x7f090240;

    @IdRes
    public static final int edt_fund_subtion_money=0x7f090241;

    @IdRes
    public static final int edt_fund_subtion_num=0x7f090242;

    @IdRes
    public static final int edt_give_up_count=0x7f090243;

    @IdRes
    public static final int edt_give_up_number=0x7f090244;

    @IdRes
    public static final int edt_input=0x7f090245;

    @IdRes
    public static final int edt_input_account=0x7f090246;

    @IdRes
    public static final int edt_input_momey=0x7f090247;

    @IdRes
    public static final int edt_input_password=0x7f090248;

    @IdRes
    public static final int edt_input_security_code=0x7f090249;

    @IdRes
    public static final int edt_level_divide=0x7f09024a;

    @IdRes
    public static final int edt_level_divide_code=0x7f09024b;

    @IdRes
    public static final int edt_level_fund_code=0x7f09024c;

    @IdRes
    public static final int edt_level_merger=0x7f09024d;

    @IdRes
    public static final int edt_level_merger_code=0x7f09024e;

    @IdRes
    public static final int edt_new_num=0x7f09024f;

    @IdRes
    public static final int edt_new_password=0x7f090250;

    @IdRes
    public static final int edt_old_password=0x7f090251;

    @IdRes
    public static final int edt_onek_pwd=0x7f090252;

    @IdRes
    public static final int edt_onem_money=0x7f090253;

    @IdRes
    public static final int edt_onem_pwd=0x7f090254;

    @IdRes
    public static final int edt_password=0x7f090255;

    @IdRes
    public static final int edt_password_again=0x7f090256;

    @IdRes
    public static final int edt_phone=0x7f090257;

    @IdRes
    public static final int edt_price=0x7f090258;

    @IdRes
    public static final int edt_protect_price=0x7f090259;

    @IdRes
    public static final int edt_pwd_new=0x7f09025a;

    @IdRes
    public static final int edt_pwd_old=0x7f09025b;

    @IdRes
    public static final int edt_pwd_sure=0x7f09025c;

    @IdRes
    public static final int edt_r_cash_num=0x7f09025d;

    @IdRes
    public static final int edt_r_order_return_num=0x7f09025e;

    @IdRes
    public static final int edt_r_trans_account=0x7f09025f;

    @IdRes
    public static final int edt_r_trans_pwd=0x7f090260;

    @IdRes
    public static final int edt_ransom_code=0x7f090261;

    @IdRes
    public static final int edt_select_total_quota=0x7f090262;

    @IdRes
    public static final int edt_sms_ticket=0x7f090263;

    @IdRes
    public static final int edt_stock_code=0x7f090264;

    @IdRes
    public static final int edt_stock_num=0x7f090265;

    @IdRes
    public static final int edt_stock_price=0x7f090266;

    @IdRes
    public static final int edt_stock_price_protect=0x7f090267;

    @IdRes
    public static final int edt_ticket=0x7f090268;

    @IdRes
    public static final int edt_ticket_code=0x7f090269;

    @IdRes
    public static final int edt_tranamt=0x7f09026a;

    @IdRes
    public static final int edt_verify=0x7f09026b;

    @IdRes
    public static final int edt_win_change_sort=0x7f09026c;

    @IdRes
    public static final int el_account=0x7f09026d;

    @IdRes
    public static final int el_acct_type=0x7f09026e;

    @IdRes
    public static final int el_password=0x7f09026f;

    @IdRes
    public static final int el_password_again=0x7f090270;

    @IdRes
    public static final int el_phone=0x7f090271;

    @IdRes
    public static final int el_sms_ticket=0x7f090272;

    @IdRes
    public static final int el_ticket=0x7f090273;

    @IdRes
    public static final int elv_history_hold=0x7f090274;

    /**
     * Some ids here, such as this one and the dalravex_msg_* group, carry no "view" in their name.
     * Any int id can still serve as a plain tag or message key. Because it comes from the same
     * table, its value cannot collide with another id in this class.
     */
    @IdRes
    public static final int encode_failed=0x7f090275;

    @IdRes
    public static final int encode_succeeded=0x7f090276;

    @IdRes
    public static final int end=0x7f090277;

    @IdRes
    public static final int end_padder=0x7f090278;

    @IdRes
    public static final int enterAlways=0x7f090279;

    @IdRes
    public static final int enterAlwaysCollapsed=0x7f09027a;

    @IdRes
    public static final int error_line=0x7f09027b;

    @IdRes
    public static final int error_view_refresh_btn=0x7f09027c;

    @IdRes
    public static final int et_activity_change_password_affirm_new_password=0x7f09027d;

    @IdRes
    public static final int et_activity_change_password_put_new_password=0x7f09027e;

    @IdRes
    public static final int et_activity_change_password_put_old_password=0x7f09027f;

    @IdRes
    public static final int et_activity_check_account_put_account=0x7f090280;

    @IdRes
    public static final int et_activity_check_account_put_password=0x7f090281;

    @IdRes
    public static final int et_activity_forget_password_put_image_ver_code=0x7f090282;

    @IdRes
    public static final int et_activity_forget_password_put_phone_num=0x7f090283;

    @IdRes
    public static final int et_activity_forget_password_put_ver_cord=0x7f090284;

    @IdRes
    public static final int et_activity_login_put_password=0x7f090285;

    @IdRes
    public static final int et_activity_login_put_phone_number=0x7f090286;

    @IdRes
    public static final int et_activity_register_affirm_password=0x7f090287;

    @IdRes
    public static final int et_activity_register_put_image_ver_code=0x7f090288;

    @IdRes
    public static final int et_activity_register_put_password=0x7f090289;

    @IdRes
    public static final int et_activity_register_put_phone_num=0x7f09028a;

    @IdRes
    public static final int et_activity_register_put_ver_code=0x7f09028b;

    @IdRes
    public static final int et_activity_set_new_passwork_put_next_password=0x7f09028c;

    @IdRes
    public static final int et_activity_set_new_passwork_put_password=0x7f09028d;

    @IdRes
    public static final int et_amount=0x7f09028e;

    @IdRes
    public static final int et_amount_money=0x7f09028f;

    @IdRes
    public static final int et_buy_count=0x7f090290;

    @IdRes
    public static final int et_content=0x7f090291;

    @IdRes
    public static final int et_cost_price=0x7f090292;

    @IdRes
    public static final int et_digtal=0x7f090293;

    @IdRes
    public static final int et_fall=0x7f090294;

    @IdRes
    public static final int et_fund_buy_count=0x7f090295;

    @IdRes
    public static final int et_fund_buy_count_message=0x7f090296;

    @IdRes
    public static final int et_fund_ransom_count=0x7f090297;

    @IdRes
    public static final int et_fund_stock_code=0x7f090298;

    @IdRes
    public static final int et_name=0x7f090299;

    @IdRes
    public static final int et_num=0x7f09029a;

    @IdRes
    public static final int et_password=0x7f09029b;

    @IdRes
    public static final int et_phone=0x7f09029c;

    @IdRes
    public static final int et_price=0x7f09029d;

    @IdRes
    public static final int et_protection_price=0x7f09029e;

    @IdRes
    public static final int et_ransom_count=0x7f09029f;

    @IdRes
    public static final int et_rise_fall=0x7f0902a0;

    @IdRes
    public static final int et_rose=0x7f0902a1;

    @IdRes
    public static final int et_spit_content=0x7f0902a2;

    @IdRes
    public static final int et_stock_code=0x7f0902a3;

    @IdRes
    public static final int et_subscribe_count=0x7f0902a4;

    @IdRes
    public static final int evaporate=0x7f0902a5;

    @IdRes
    public static final int exitUntilCollapsed=0x7f0902a6;

    @IdRes
    public static final int dalravex_msg_autofocus=0x7f0902a7;

    @IdRes
    public static final int dalravex_msg_decode=0x7f0902a8;

    @IdRes
    public static final int dalravex_msg_decode_failed=0x7f0902a9;

    @IdRes
    public static final int dalravex_msg_decode_succeeded=0x7f0902aa;

    @IdRes
    public static final int dalravex_msg_launch_product_query=0x7f0902ab;

    @IdRes
    public static final int dalravex_msg_quit=0x7f0902ac;

    @IdRes
    public static final int dalravex_msg_restart_preview=0x7f0902ad;

    @IdRes
    public static final int dalravex_msg_return_scan_result=0x7f0902ae;

    @IdRes
    public static final int expand_activities_button=0x7f0902af;

    @IdRes
    public static final int expanded_menu=0x7f0902b0;

    @IdRes
    public static final int face_photo=0x7f0902b1;

    @IdRes
    public static final int face_photo_preview=0x7f0902b2;

    @IdRes
    public static final int face_photo_submit_lay=0x7f0902b3;

    @IdRes
    public static final int face_view=0x7f0902b4;

    @IdRes
    public static final int fall=0x7f0902b5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_bPriceOne_edit=0x7f0902b6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_bPriceOne_edit_errorTv=0x7f0902b7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_bPriceOne_edit_unitTv=0x7f0902b8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_buyPriceOne_ll=0x7f0902b9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_edit=0x7f0902ba;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_edit_errorTv=0x7f0902bb;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_edit_unitTv=0x7f0902bc;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_price_ll=0x7f0902bd;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_edit=0x7f0902be;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_editTitle_tv=0x7f0902bf;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_edit_errorTv=0x7f0902c0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_edit_unitTv=0x7f0902c1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_ll=0x7f0902c2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_ratio_upDownType_tv=0x7f0902c3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_ll=0x7f0902c4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit=0x7f0902c5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit_errorTv=0x7f0902c6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit_unitTv=0x7f0902c7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_strength_edit=0x7f0902c8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_strength_edit_errorTv=0x7f0902c9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_rebound_strength_edit_unitTv=0x7f0902ca;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sPriceOne_edit=0x7f0902cb;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sPriceOne_edit_errorTv=0x7f0902cc;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sPriceOne_edit_unitTv=0x7f0902cd;

    @IdRes
    public static final int fg_hq_smartWatch_ab_buy_sellPriceOne_ll=0x7f0902ce;

    /**
     * Uppercase letters sort before lowercase, so "FallBack" and "StopLoss" entries (0x7f0902cf to
     * 0x7f0902de) come before "bPriceOne" (0x7f0902df) within the same prefix. Alphabetical order
     * that ignores case would not predict these positions.
     */
    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_ll=0x7f0902cf;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_strength_edit=0x7f0902d0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_strength_edit_errorTv=0x7f0902d1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_FallBack_strength_edit_unitTv=0x7f0902d2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit=0x7f0902d3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit_errorTv=0x7f0902d4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit_unitTv=0x7f0902d5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit=0x7f0902d6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_errorTv=0x7f0902d7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_unitTv=0x7f0902d8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_Type_tv=0x7f0902d9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit=0x7f0902da;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_errorTv=0x7f0902db;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_unitTv=0x7f0902dc;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_basePrice_ll=0x7f0902dd;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_StopLoss_ll=0x7f0902de;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_bPriceOne_edit=0x7f0902df;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_bPriceOne_edit_errorTv=0x7f0902e0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_bPriceOne_edit_unitTv=0x7f0902e1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_buyPriceOne_ll=0x7f0902e2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit=0x7f0902e3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit_errorTv=0x7f0902e4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit_unitTv=0x7f0902e5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_edit=0x7f0902e6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_edit_errorTv=0x7f0902e7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_edit_unitTv=0x7f0902e8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_price_ll=0x7f0902e9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_edit=0x7f0902ea;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_editTitle_tv=0x7f0902eb;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_edit_errorTv=0x7f0902ec;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_edit_unitTv=0x7f0902ed;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_ll=0x7f0902ee;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_ratio_upDownType_tv=0x7f0902ef;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sPriceOne_edit=0x7f0902f0;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sPriceOne_edit_errorTv=0x7f0902f1;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sPriceOne_edit_unitTv=0x7f0902f2;

    @IdRes
    public static final int fg_hq_smartWatch_ab_sell_sellPriceOne_ll=0x7f0902f3;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_buyPriceOne_ll=0x7f0902f4;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_price_ll=0x7f0902f5;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_ratio_ll=0x7f0902f6;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_rebound_ll=0x7f0902f7;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_buy_sellPriceOne_ll=0x7f0902f8;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_checkBox=0x7f0902f9;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_create_tv=0x7f0902fa;

    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_effectiveTime=0x7f0902fb;

    /**
     * Last entry in this run, at index 0x02fc (764). The run spans 0x01ef to 0x02fc, which is 764
     * - 495 + 1 = 270 constants, one per consecutive index with no gaps. An id added after this
     * name would take 0x7f0902fd, and one added earlier would push every later value up by one.
     */
    @IdRes
    public static final int fg_hq_smartWatch_ab_setting_effectiveTime_errorTv=0x7f0902fc;
  }
}
