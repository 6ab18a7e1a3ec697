package com.jalvirex.investdtzq;

import android.support.annotation.StringRes;

/**
 * Generated resource identifier class R2.
 * It declares the nested string resource identifiers from setting_hq_refresh_list_item1
 * through tk_hq_address_hk_cloud.
 */
public final class R2 {
  /**
   * Every field in this nested class is static final with a constant initializer, so each one is a
   * compile-time constant. That lets callers use these ids in annotation attributes and in switch
   * case labels, which a non-final field would not allow. The class name matches the resource
   * type, so references read R2.string.name.
   */
  public static final class string {
    @StringRes
    public static final int setting_hq_refresh_list_item1=0x7f10050d;

    @StringRes
    public static final int setting_hq_refresh_list_item2=0x7f10050e;

    @StringRes
    public static final int setting_hq_refresh_list_item3=0x7f10050f;

    @StringRes
    public static final int setting_hq_refresh_list_item4=0x7f100510;

    @StringRes
    public static final int setting_hq_refresh_list_item5=0x7f100511;

    @StringRes
    public static final int setting_list_item1=0x7f100512;

    /**
     * The order follows the names compared as strings, not as numbers. So setting_list_item10 at
     * 0x7f100513 comes right after setting_list_item1 at 0x7f100512, and setting_list_item2 only
     * comes at 0x7f100516. Code that steps through these items by adding to an id would hit item10
     * before item2.
     */
    @StringRes
    public static final int setting_list_item10=0x7f100513;

    @StringRes
    public static final int setting_list_item11=0x7f100514;

    @StringRes
    public static final int setting_list_item12=0x7f100515;

    /**
     * This value is 0x7f100512 + 4, because item10, item11 and item12 sort between item1 and
     * item2.
     */
    @StringRes
    public static final int setting_list_item2=0x7f100516;

    @StringRes
    public static final int setting_list_item3=0x7f100517;

    @StringRes
    public static final int setting_list_item4=0x7f100518;

    @StringRes
    public static final int setting_list_item5=0x7f100519;

    @StringRes
    public static final int setting_list_item6=0x7f10051a;

    @StringRes
    public static final int setting_list_item7=0x7f10051b;

    @StringRes
    public static final int setting_list_item8=0x7f10051c;

    @StringRes
    public static final int setting_list_item9=0x7f10051d;

    @StringRes
    public static final int setting_list_login=0x7f10051e;

    @StringRes
    public static final int slof_buy=0x7f10051f;

    @StringRes
    public static final int slof_ransom=0x7f100520;

    @StringRes
    public static final int slof_subscribe=0x7f100521;

    /**
     * The srl_ header and footer ids here have matching tk_ names further down, such as
     * srl_footer_failed at 0x7f100524 and tk_footer_failed at 0x7f100627. They are separate ids,
     * so code that switches on one family does not match the other.
     */
    @StringRes
    public static final int srl_component_falsify=0x7f100522;

    @StringRes
    public static final int srl_content_empty=0x7f100523;

    @StringRes
    public static final int srl_footer_failed=0x7f100524;

    @StringRes
    public static final int srl_footer_finish=0x7f100525;

    @StringRes
    public static final int srl_footer_loading=0x7f100526;

    @StringRes
    public static final int srl_footer_nothing=0x7f100527;

    @StringRes
    public static final int srl_footer_pulling=0x7f100528;

    @StringRes
    public static final int srl_footer_refreshing=0x7f100529;

    @StringRes
    public static final int srl_footer_release=0x7f10052a;

    @StringRes
    public static final int srl_header_failed=0x7f10052b;

    @StringRes
    public static final int srl_header_finish=0x7f10052c;

    @StringRes
    public static final int srl_header_loading=0x7f10052d;

    @StringRes
    public static final int srl_header_pulling=0x7f10052e;

    @StringRes
    public static final int srl_header_refreshing=0x7f10052f;

    @StringRes
    public static final int srl_header_release=0x7f100530;

    @StringRes
    public static final int srl_header_secondary=0x7f100531;

    @StringRes
    public static final int srl_header_update=0x7f100532;

    /**
     * The ssdk_ names keep their spelling as written, including the _client_inavailable suffix.
     * Code must refer to them exactly as spelled here.
     */
    @StringRes
    public static final int ssdk_alipay=0x7f100533;

    @StringRes
    public static final int ssdk_alipay_client_inavailable=0x7f100534;

    @StringRes
    public static final int ssdk_bluetooth=0x7f100535;

    @StringRes
    public static final int ssdk_douban=0x7f100536;

    @StringRes
    public static final int ssdk_dropbox=0x7f100537;

    @StringRes
    public static final int ssdk_email=0x7f100538;

    @StringRes
    public static final int ssdk_evernote=0x7f100539;

    @StringRes
    public static final int ssdk_facebook=0x7f10053a;

    @StringRes
    public static final int ssdk_facebookmessenger=0x7f10053b;

    @StringRes
    public static final int ssdk_facebookmessenger_client_inavailable=0x7f10053c;

    @StringRes
    public static final int ssdk_flickr=0x7f10053d;

    @StringRes
    public static final int ssdk_foursquare=0x7f10053e;

    @StringRes
    public static final int ssdk_google_plus_client_inavailable=0x7f10053f;

    @StringRes
    public static final int ssdk_googleplus=0x7f100540;

    @StringRes
    public static final int ssdk_instagram=0x7f100541;

    @StringRes
    public static final int ssdk_instagram_client_inavailable=0x7f100542;

    @StringRes
    public static final int ssdk_instapager_email_or_password_incorrect=0x7f100543;

    @StringRes
    public static final int ssdk_instapager_login_html=0x7f100544;

    @StringRes
    public static final int ssdk_instapaper=0x7f100545;

    @StringRes
    public static final int ssdk_instapaper_email=0x7f100546;

    @StringRes
    public static final int ssdk_instapaper_login=0x7f100547;

    @StringRes
    public static final int ssdk_instapaper_logining=0x7f100548;

    @StringRes
    public static final int ssdk_instapaper_pwd=0x7f100549;

    @StringRes
    public static final int ssdk_kaixin=0x7f10054a;

    @StringRes
    public static final int ssdk_kakaostory=0x7f10054b;

    @StringRes
    public static final int ssdk_kakaostory_client_inavailable=0x7f10054c;

    @StringRes
    public static final int ssdk_kakaotalk=0x7f10054d;

    @StringRes
    public static final int ssdk_kakaotalk_client_inavailable=0x7f10054e;

    @StringRes
    public static final int ssdk_laiwang=0x7f10054f;

    @StringRes
    public static final int ssdk_laiwang_client_inavailable=0x7f100550;

    @StringRes
    public static final int ssdk_laiwangmoments=0x7f100551;

    @StringRes
    public static final int ssdk_line=0x7f100552;

    @StringRes
    public static final int ssdk_line_client_inavailable=0x7f100553;

    @StringRes
    public static final int ssdk_linkedin=0x7f100554;

    @StringRes
    public static final int ssdk_mingdao=0x7f100555;

    @StringRes
    public static final int ssdk_mingdao_share_content=0x7f100556;

    @StringRes
    public static final int ssdk_neteasemicroblog=0x7f100557;

    @StringRes
    public static final int ssdk_oks_cancel=0x7f100558;

    @StringRes
    public static final int ssdk_oks_confirm=0x7f100559;

    @StringRes
    public static final int ssdk_oks_contacts=0x7f10055a;

    @StringRes
    public static final int ssdk_oks_multi_share=0x7f10055b;

    @StringRes
    public static final int ssdk_oks_pull_to_refresh=0x7f10055c;

    @StringRes
    public static final int ssdk_oks_refreshing=0x7f10055d;

    @StringRes
    public static final int ssdk_oks_release_to_refresh=0x7f10055e;

    @StringRes
    public static final int ssdk_oks_share=0x7f10055f;

    @StringRes
    public static final int ssdk_oks_share_canceled=0x7f100560;

    @StringRes
    public static final int ssdk_oks_share_completed=0x7f100561;

    @StringRes
    public static final int ssdk_oks_share_failed=0x7f100562;

    @StringRes
    public static final int ssdk_oks_sharing=0x7f100563;

    @StringRes
    public static final int ssdk_pinterest=0x7f100564;

    @StringRes
    public static final int ssdk_pinterest_client_inavailable=0x7f100565;

    @StringRes
    public static final int ssdk_plurk=0x7f100566;

    @StringRes
    public static final int ssdk_pocket=0x7f100567;

    @StringRes
    public static final int ssdk_qq=0x7f100568;

    @StringRes
    public static final int ssdk_qq_client_inavailable=0x7f100569;

    @StringRes
    public static final int ssdk_qzone=0x7f10056a;

    @StringRes
    public static final int ssdk_renren=0x7f10056b;

    @StringRes
    public static final int ssdk_share_to_facebook=0x7f10056c;

    @StringRes
    public static final int ssdk_share_to_googleplus=0x7f10056d;

    @StringRes
    public static final int ssdk_share_to_mingdao=0x7f10056e;

    @StringRes
    public static final int ssdk_share_to_qq=0x7f10056f;

    @StringRes
    public static final int ssdk_share_to_qzone=0x7f100570;

    @StringRes
    public static final int ssdk_share_to_qzone_default=0x7f100571;

    @StringRes
    public static final int ssdk_shortmessage=0x7f100572;

    @StringRes
    public static final int ssdk_sinaweibo=0x7f100573;

    @StringRes
    public static final int ssdk_sohumicroblog=0x7f100574;

    @StringRes
    public static final int ssdk_sohusuishenkan=0x7f100575;

    @StringRes
    public static final int ssdk_tencentweibo=0x7f100576;

    @StringRes
    public static final int ssdk_tumblr=0x7f100577;

    @StringRes
    public static final int ssdk_twitter=0x7f100578;

    @StringRes
    public static final int ssdk_use_login_button=0x7f100579;

    @StringRes
    public static final int ssdk_vkontakte=0x7f10057a;

    @StringRes
    public static final int ssdk_website=0x7f10057b;

    @StringRes
    public static final int ssdk_wechat=0x7f10057c;

    @StringRes
    public static final int ssdk_wechat_client_inavailable=0x7f10057d;

    @StringRes
    public static final int ssdk_wechatfavorite=0x7f10057e;

    @StringRes
    public static final int ssdk_wechatmoments=0x7f10057f;

    @StringRes
    public static final int ssdk_weibo_oauth_regiseter=0x7f100580;

    @StringRes
    public static final int ssdk_weibo_upload_content=0x7f100581;

    @StringRes
    public static final int ssdk_whatsapp=0x7f100582;

    @StringRes
    public static final int ssdk_whatsapp_client_inavailable=0x7f100583;

    @StringRes
    public static final int ssdk_yixin=0x7f100584;

    @StringRes
    public static final int ssdk_yixin_client_inavailable=0x7f100585;

    @StringRes
    public static final int ssdk_yixinmoments=0x7f100586;

    @StringRes
    public static final int ssdk_youdao=0x7f100587;

    /**
     * The statement_ ids follow the same name ordering. statement_fare0, statement_fare1 and
     * statement_fare2 are 0x7f10058c to 0x7f10058e, so the numeric suffix happens to match the id
     * order here.
     */
    @StringRes
    public static final int statement_amount=0x7f100588;

    @StringRes
    public static final int statement_date=0x7f100589;

    @StringRes
    public static final int statement_detail=0x7f10058a;

    @StringRes
    public static final int statement_equal=0x7f10058b;

    @StringRes
    public static final int statement_fare0=0x7f10058c;

    @StringRes
    public static final int statement_fare1=0x7f10058d;

    @StringRes
    public static final int statement_fare2=0x7f10058e;

    @StringRes
    public static final int statement_money=0x7f10058f;

    @StringRes
    public static final int statement_money_yu=0x7f100590;

    @StringRes
    public static final int statement_pop_text1=0x7f100591;

    @StringRes
    public static final int statement_pop_text2=0x7f100592;

    @StringRes
    public static final int statement_pop_text3=0x7f100593;

    @StringRes
    public static final int statement_pop_text4=0x7f100594;

    @StringRes
    public static final int statement_price=0x7f100595;

    @StringRes
    public static final int statement_remark=0x7f100596;

    @StringRes
    public static final int statement_stamp=0x7f100597;

    @StringRes
    public static final int statement_stock1=0x7f100598;

    @StringRes
    public static final int statement_stock2=0x7f100599;

    @StringRes
    public static final int statement_stock3=0x7f10059a;

    @StringRes
    public static final int statement_stock4=0x7f10059b;

    @StringRes
    public static final int statement_stock_code=0x7f10059c;

    @StringRes
    public static final int statement_stock_money=0x7f10059d;

    @StringRes
    public static final int statement_stock_name=0x7f10059e;

    @StringRes
    public static final int statement_time=0x7f10059f;

    @StringRes
    public static final int statement_trade_count=0x7f1005a0;

    @StringRes
    public static final int statement_trade_money=0x7f1005a1;

    @StringRes
    public static final int statement_type=0x7f1005a2;

    @StringRes
    public static final int statement_use_count=0x7f1005a3;

    @StringRes
    public static final int statement_use_money=0x7f1005a4;

    @StringRes
    public static final int status_bar_notification_info_overflow=0x7f1005a5;

    @StringRes
    public static final int stock_trans_no_rights_tip=0x7f1005a6;

    @StringRes
    public static final int stock_trans_no_rights_tip2=0x7f1005a7;

    @StringRes
    public static final int stock_trans_no_rights_tip3=0x7f1005a8;

    @StringRes
    public static final int stock_trans_public_issue=0x7f1005a9;

    /**
     * stock_trans_query_0 through stock_trans_query_7 are eight consecutive ids, 0x7f1005aa to
     * 0x7f1005b1. The suffix n equals the id minus 0x7f1005aa only because no other name sorts
     * between them.
     */
    @StringRes
    public static final int stock_trans_query_0=0x7f1005aa;

    @StringRes
    public static final int stock_trans_query_1=0x7f1005ab;

    @StringRes
    public static final int stock_trans_query_2=0x7f1005ac;

    @StringRes
    public static final int stock_trans_query_3=0x7f1005ad;

    @StringRes
    public static final int stock_trans_query_4=0x7f1005ae;

    @StringRes
    public static final int stock_trans_query_5=0x7f1005af;

    @StringRes
    public static final int stock_trans_query_6=0x7f1005b0;

    @StringRes
    public static final int stock_trans_query_7=0x7f1005b1;

    @StringRes
    public static final int store_market_value=0x7f1005b2;

    @StringRes
    public static final int store_now_price=0x7f1005b3;

    @StringRes
    public static final int store_usable=0x7f1005b4;

    @StringRes
    public static final int store_win_lose=0x7f1005b5;

    @StringRes
    public static final int string_back=0x7f1005b6;

    @StringRes
    public static final int string_front=0x7f1005b7;

    @StringRes
    public static final int string_recognoze_tip_bottom=0x7f1005b8;

    @StringRes
    public static final int submit=0x7f1005b9;

    @StringRes
    public static final int subscribe_amount_error1=0x7f1005ba;

    @StringRes
    public static final int subscribe_amount_error2=0x7f1005bb;

    @StringRes
    public static final int subscribe_amount_error3=0x7f1005bc;

    @StringRes
    public static final int subscribe_input=0x7f1005bd;

    @StringRes
    public static final int subscribe_more=0x7f1005be;

    @StringRes
    public static final int subscribe_more_distribute_history=0x7f1005bf;

    @StringRes
    public static final int subscribe_more_distribute_history_title=0x7f1005c0;

    @StringRes
    public static final int subscribe_more_give_up=0x7f1005c1;

    @StringRes
    public static final int subscribe_more_give_up_not=0x7f1005c2;

    @StringRes
    public static final int subscribe_more_give_up_revacation=0x7f1005c3;

    @StringRes
    public static final int subscribe_more_give_up_text=0x7f1005c4;

    @StringRes
    public static final int subscribe_more_number_winning_history=0x7f1005c5;

    @StringRes
    public static final int subscribe_more_number_winning_history_title=0x7f1005c6;

    @StringRes
    public static final int subscribe_more_payment=0x7f1005c7;

    @StringRes
    public static final int subscribe_more_payment_history=0x7f1005c8;

    @StringRes
    public static final int subscribe_more_stock=0x7f1005c9;

    @StringRes
    public static final int subscribe_more_submit=0x7f1005ca;

    @StringRes
    public static final int subscribe_more_tip1=0x7f1005cb;

    @StringRes
    public static final int subscribe_more_tip2=0x7f1005cc;

    @StringRes
    public static final int subscribe_more_tips=0x7f1005cd;

    @StringRes
    public static final int subscribe_more_tips_text=0x7f1005ce;

    @StringRes
    public static final int subscribe_num=0x7f1005cf;

    @StringRes
    public static final int subscribe_rmb=0x7f1005d0;

    @StringRes
    public static final int subscribe_select=0x7f1005d1;

    @StringRes
    public static final int subscribe_select2=0x7f1005d2;

    @StringRes
    public static final int subscribe_select_new=0x7f1005d3;

    @StringRes
    public static final int subscribe_select_stock_first=0x7f1005d4;

    @StringRes
    public static final int subscribe_select_title=0x7f1005d5;

    @StringRes
    public static final int subscribe_title=0x7f1005d6;

    @StringRes
    public static final int subscribe_title_bar=0x7f1005d7;

    @StringRes
    public static final int tb_account_cancel=0x7f1005d8;

    @StringRes
    public static final int tb_account_select=0x7f1005d9;

    @StringRes
    public static final int tb_bank_password_hint=0x7f1005da;

    @StringRes
    public static final int tb_english_and_number=0x7f1005db;

    @StringRes
    public static final int tb_no_data=0x7f1005dc;

    @StringRes
    public static final int tb_no_data_5=0x7f1005dd;

    /**
     * tb_wudang_buy_1 to tb_wudang_buy_5 take 0x7f1005de to 0x7f1005e2. The sell set follows at
     * 0x7f1005e3 to 0x7f1005e7, so buy_n + 5 equals sell_n as long as both sets stay adjacent.
     */
    @StringRes
    public static final int tb_wudang_buy_1=0x7f1005de;

    @StringRes
    public static final int tb_wudang_buy_2=0x7f1005df;

    @StringRes
    public static final int tb_wudang_buy_3=0x7f1005e0;

    @StringRes
    public static final int tb_wudang_buy_4=0x7f1005e1;

    @StringRes
    public static final int tb_wudang_buy_5=0x7f1005e2;

    @StringRes
    public static final int tb_wudang_sell_1=0x7f1005e3;

    @StringRes
    public static final int tb_wudang_sell_2=0x7f1005e4;

    @StringRes
    public static final int tb_wudang_sell_3=0x7f1005e5;

    @StringRes
    public static final int tb_wudang_sell_4=0x7f1005e6;

    @StringRes
    public static final int tb_wudang_sell_5=0x7f1005e7;

    @StringRes
    public static final int tbt_flow_history_title=0x7f1005e8;

    @StringRes
    public static final int tbt_flow_info=0x7f1005e9;

    @StringRes
    public static final int tbt_flow_info_key=0x7f1005ea;

    @StringRes
    public static final int tbt_flow_title=0x7f1005eb;

    @StringRes
    public static final int tbt_flow_today_title=0x7f1005ec;

    @StringRes
    public static final int tbt_transfer_bank_info=0x7f1005ed;

    @StringRes
    public static final int tbt_transfer_bank_info_no_fund_account=0x7f1005ee;

    @StringRes
    public static final int tbt_transfer_bank_info_no_main_flag=0x7f1005ef;

    @StringRes
    public static final int tbt_transfer_bank_list_title_text=0x7f1005f0;

    @StringRes
    public static final int tbt_transfer_bank_password_hint=0x7f1005f1;

    @StringRes
    public static final int tbt_transfer_bank_password_text=0x7f1005f2;

    @StringRes
    public static final int tbt_transfer_fetch_balance_text=0x7f1005f3;

    @StringRes
    public static final int tbt_transfer_fund_password_hint=0x7f1005f4;

    @StringRes
    public static final int tbt_transfer_fund_password_text=0x7f1005f5;

    @StringRes
    public static final int tbt_transfer_in_bank_balance=0x7f1005f6;

    @StringRes
    public static final int tbt_transfer_in_input_balance_hint=0x7f1005f7;

    @StringRes
    public static final int tbt_transfer_in_query_bank_balance=0x7f1005f8;

    @StringRes
    public static final int tbt_transfer_in_tip1=0x7f1005f9;

    @StringRes
    public static final int tbt_transfer_in_title_text=0x7f1005fa;

    @StringRes
    public static final int tbt_transfer_in_tranamt=0x7f1005fb;

    @StringRes
    public static final int tbt_transfer_out_output_balance_hint=0x7f1005fc;

    @StringRes
    public static final int tbt_transfer_out_select_bank_hint=0x7f1005fd;

    @StringRes
    public static final int tbt_transfer_out_tip1=0x7f1005fe;

    @StringRes
    public static final int tbt_transfer_out_title_name=0x7f1005ff;

    @StringRes
    public static final int tbt_transfer_out_tranamt=0x7f100600;

    @StringRes
    public static final int tbt_transfer_select_bank_hint=0x7f100601;

    @StringRes
    public static final int tbt_transfer_submit_text=0x7f100602;

    @StringRes
    public static final int tbt_transfer_success_tip=0x7f100603;

    @StringRes
    public static final int tbt_trnasfer_unit_yuan=0x7f100604;

    @StringRes
    public static final int tc_contract_extension_tip=0x7f100605;

    @StringRes
    public static final int tc_fin_compact_fare_text=0x7f100606;

    @StringRes
    public static final int tc_quota_apply_tip=0x7f100607;

    @StringRes
    public static final int tc_revocation=0x7f100608;

    @StringRes
    public static final int tcs_transfer_bank_info=0x7f100609;

    @StringRes
    public static final int te_buy_or_sell_buy_submit_text=0x7f10060a;

    @StringRes
    public static final int te_buy_or_sell_buy_submit_totle_text=0x7f10060b;

    @StringRes
    public static final int te_buy_or_sell_dialog_cancel_text=0x7f10060c;

    @StringRes
    public static final int te_buy_or_sell_dialog_confirm_text=0x7f10060d;

    @StringRes
    public static final int te_buy_or_sell_down_limit_text=0x7f10060e;

    @StringRes
    public static final int te_buy_or_sell_entrust_amount_text=0x7f10060f;

    @StringRes
    public static final int te_buy_or_sell_entrust_name_text=0x7f100610;

    @StringRes
    public static final int te_buy_or_sell_entrust_price_text=0x7f100611;

    @StringRes
    public static final int te_buy_or_sell_entrust_type_hint=0x7f100612;

    @StringRes
    public static final int te_buy_or_sell_gu=0x7f100613;

    @StringRes
    public static final int te_buy_or_sell_limit_entrust=0x7f100614;

    @StringRes
    public static final int te_buy_or_sell_market_entrust=0x7f100615;

    @StringRes
    public static final int te_buy_or_sell_order_dialog_title=0x7f100616;

    @StringRes
    public static final int te_buy_or_sell_price_hint=0x7f100617;

    @StringRes
    public static final int te_buy_or_sell_sell_submit_text=0x7f100618;

    @StringRes
    public static final int te_buy_or_sell_sell_submit_totle_text=0x7f100619;

    @StringRes
    public static final int te_buy_or_sell_stock_amount_hint=0x7f10061a;

    @StringRes
    public static final int te_buy_or_sell_stock_code_edt_hint=0x7f10061b;

    @StringRes
    public static final int te_buy_or_sell_up_limit_text=0x7f10061c;

    @StringRes
    public static final int te_hksc_buy_or_sell_bid_limit_order=0x7f10061d;

    @StringRes
    public static final int te_hksc_buy_or_sell_enhanced_limit=0x7f10061e;

    @StringRes
    public static final int te_kc_buy_or_sell_dialog_cancel_text=0x7f10061f;

    @StringRes
    public static final int te_kc_buy_or_sell_dialog_confirm_text=0x7f100620;

    @StringRes
    public static final int th_login_text=0x7f100621;

    @StringRes
    public static final int ticket_sell=0x7f100622;

    @StringRes
    public static final int tip_camera_permisson_dien=0x7f100623;

    @StringRes
    public static final int tip_take_photo_front=0x7f100624;

    /**
     * This tk_ set repeats the suffixes of the srl_ set, from component_falsify through
     * header_update. Each tk_ value is the srl_ value plus 0x103, for example 0x7f100522 + 0x103 =
     * 0x7f100625. That offset holds only while no field is added or removed between the two sets.
     */
    @StringRes
    public static final int tk_component_falsify=0x7f100625;

    @StringRes
    public static final int tk_content_empty=0x7f100626;

    @StringRes
    public static final int tk_footer_failed=0x7f100627;

    @StringRes
    public static final int tk_footer_finish=0x7f100628;

    @StringRes
    public static final int tk_footer_loading=0x7f100629;

    @StringRes
    public static final int tk_footer_nothing=0x7f10062a;

    @StringRes
    public static final int tk_footer_pulling=0x7f10062b;

    @StringRes
    public static final int tk_footer_refreshing=0x7f10062c;

    @StringRes
    public static final int tk_footer_release=0x7f10062d;

    @StringRes
    public static final int tk_header_failed=0x7f10062e;

    @StringRes
    public static final int tk_header_finish=0x7f10062f;

    @StringRes
    public static final int tk_header_loading=0x7f100630;

    @StringRes
    public static final int tk_header_pulling=0x7f100631;

    @StringRes
    public static final int tk_header_refreshing=0x7f100632;

    @StringRes
    public static final int tk_header_release=0x7f100633;

    @StringRes
    public static final int tk_header_secondary=0x7f100634;

    @StringRes
    public static final int tk_header_update=0x7f100635;

    @StringRes
    public static final int tk_hq_add_edit_customize=0x7f100636;

    @StringRes
    public static final int tk_hq_add_options=0x7f100637;

    @StringRes
    public static final int tk_hq_address_global=0x7f100638;

    @StringRes
    public static final int tk_hq_address_global_cloud=0x7f100639;

    @StringRes
    public static final int tk_hq_address_global_test=0x7f10063a;

    @StringRes
    public static final int tk_hq_address_hk=0x7f10063b;

    /**
     * This is the highest id in the class, 0x7f10063c. Any field whose name sorts after
     * tk_hq_address_hk_cloud would take the next value.
     */
    @StringRes
    public static final int tk_hq_address_hk_cloud=0x7f10063c;
  }
}
