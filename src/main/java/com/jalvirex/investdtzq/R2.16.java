package com.jalvirex.investdtzq;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Compile-time constant resource ids for this package, grouped by resource type. Every field is
 * static final, so the values can be used where Java requires a constant expression, such as
 * annotation arguments and switch case labels. The R fields of an Android library module are not
 * final and cannot be used there. Each value must equal the id of the same name in the built
 * resource table. Otherwise a lookup by that id silently resolves to a different resource or fails
 * at run time.
 */
public final class R2 {
    /**
     * Ids of type attr, all sharing the 0x7f04 prefix. In the Android id format 0xPPTTEEEE, 0x7f
     * is the application package, 0x04 is the type index, and the low 16 bits are the entry index.
     * For example, 0x7f0403bf is package 0x7f, type 0x04, entry 0x03bf, which is 959.
     */
    public static final class attr {
        
        /**
         * Entries are numbered consecutively in name order, one apart, so inserting or removing a
         * name shifts every later id. Because of that, these values are only usable as a set
         * regenerated together with the resource table, never copied or hardcoded elsewhere.
         */
        @AttrRes
        public static final int tk_paddingLeft=0x7f0403bf;
        @AttrRes
        public static final int tk_paddingRight=0x7f0403c0;
        @AttrRes
        public static final int tk_paddingTop=0x7f0403c1;
        @AttrRes
        public static final int tk_shadow_color=0x7f0403c2;
        @AttrRes
        public static final int tk_shadow_effect=0x7f0403c3;
        @AttrRes
        public static final int tk_shadow_offset=0x7f0403c4;
        @AttrRes
        public static final int tk_shadow_radius=0x7f0403c5;
        @AttrRes
        public static final int tk_show_indicator=0x7f0403c6;
        @AttrRes
        public static final int tk_skinSupport=0x7f0403c7;
        @AttrRes
        public static final int tk_stateClickEnable=0x7f0403c8;
        @AttrRes
        public static final int tk_statePressed=0x7f0403c9;
        @AttrRes
        public static final int tk_text=0x7f0403ca;
        @AttrRes
        public static final int tk_textColor=0x7f0403cb;
        @AttrRes
        public static final int tk_textSize=0x7f0403cc;
        @AttrRes
        public static final int tk_textStyle=0x7f0403cd;
        @AttrRes
        public static final int tk_uncheck_color=0x7f0403ce;
        /**
         * The order compares character codes, not words. tk_uncheck_color sorts before
         * tk_uncheckcircle_color because '_' (0x5f) is less than 'c' (0x63).
         */
        @AttrRes
        public static final int tk_uncheckcircle_color=0x7f0403cf;
        @AttrRes
        public static final int tk_uncheckcircle_radius=0x7f0403d0;
        @AttrRes
        public static final int tk_uncheckcircle_width=0x7f0403d1;
        /**
         * toolbarId follows the tk_ names because 'k' sorts before 'o' at the second character.
         */
        @AttrRes
        public static final int toolbarId=0x7f0403d2;
        @AttrRes
        public static final int toolbarNavigationButtonStyle=0x7f0403d3;
        @AttrRes
        public static final int toolbarStyle=0x7f0403d4;
        @AttrRes
        public static final int tooltipForegroundColor=0x7f0403d5;
        @AttrRes
        public static final int tooltipFrameBackground=0x7f0403d6;
        @AttrRes
        public static final int tooltipText=0x7f0403d7;
        @AttrRes
        public static final int topMargin=0x7f0403d8;
        @AttrRes
        public static final int touchPadding=0x7f0403d9;
        @AttrRes
        public static final int track=0x7f0403da;
        @AttrRes
        public static final int trackTint=0x7f0403db;
        @AttrRes
        public static final int trackTintMode=0x7f0403dc;
        @AttrRes
        public static final int tradeMinTextSize=0x7f0403dd;
        @AttrRes
        public static final int transactionStatus=0x7f0403de;
        @AttrRes
        public static final int ttcIndex=0x7f0403df;
        @AttrRes
        public static final int unCheckBackgroundColor=0x7f0403e0;
        @AttrRes
        public static final int unCheckLineColorHQ=0x7f0403e1;
        @AttrRes
        public static final int unCheckTextColorHQ=0x7f0403e2;
        @AttrRes
        public static final int unitHight=0x7f0403e3;
        @AttrRes
        public static final int useCompatPadding=0x7f0403e4;
        @AttrRes
        public static final int viewInflaterClass=0x7f0403e5;
        @AttrRes
        public static final int viewScaleRadio=0x7f0403e6;
        @AttrRes
        public static final int viewScaleType=0x7f0403e7;
        @AttrRes
        public static final int visibleItems=0x7f0403e8;
        @AttrRes
        public static final int voiceIcon=0x7f0403e9;
        /**
         * wheel_ names come before the window names because 'h' sorts before 'i'. They follow
         * voiceIcon because 'w' sorts after 'v'.
         */
        @AttrRes
        public static final int wheel_atmospheric=0x7f0403ea;
        @AttrRes
        public static final int wheel_curtain=0x7f0403eb;
        @AttrRes
        public static final int wheel_curtain_color=0x7f0403ec;
        @AttrRes
        public static final int wheel_curved=0x7f0403ed;
        @AttrRes
        public static final int wheel_cyclic=0x7f0403ee;
        @AttrRes
        public static final int wheel_data=0x7f0403ef;
        @AttrRes
        public static final int wheel_font_path=0x7f0403f0;
        @AttrRes
        public static final int wheel_indicator=0x7f0403f1;
        @AttrRes
        public static final int wheel_indicator_color=0x7f0403f2;
        @AttrRes
        public static final int wheel_indicator_size=0x7f0403f3;
        @AttrRes
        public static final int wheel_item_align=0x7f0403f4;
        @AttrRes
        public static final int wheel_item_space=0x7f0403f5;
        @AttrRes
        public static final int wheel_item_text_color=0x7f0403f6;
        @AttrRes
        public static final int wheel_item_text_size=0x7f0403f7;
        @AttrRes
        public static final int wheel_maximum_width_text=0x7f0403f8;
        @AttrRes
        public static final int wheel_maximum_width_text_position=0x7f0403f9;
        @AttrRes
        public static final int wheel_same_width=0x7f0403fa;
        @AttrRes
        public static final int wheel_selected_item_position=0x7f0403fb;
        @AttrRes
        public static final int wheel_selected_item_text_color=0x7f0403fc;
        @AttrRes
        public static final int wheel_visible_item_count=0x7f0403fd;
        @AttrRes
        public static final int windowActionBar=0x7f0403fe;
        @AttrRes
        public static final int windowActionBarOverlay=0x7f0403ff;
        @AttrRes
        public static final int windowActionModeOverlay=0x7f040400;
        @AttrRes
        public static final int windowFixedHeightMajor=0x7f040401;
        @AttrRes
        public static final int windowFixedHeightMinor=0x7f040402;
        @AttrRes
        public static final int windowFixedWidthMajor=0x7f040403;
        @AttrRes
        public static final int windowFixedWidthMinor=0x7f040404;
        @AttrRes
        public static final int windowMinWidthMajor=0x7f040405;
        @AttrRes
        public static final int windowMinWidthMinor=0x7f040406;
        @AttrRes
        public static final int windowNoTitle=0x7f040407;
        /**
         * The wsh names follow windowNoTitle because 's' sorts after 'i' at the second character.
         */
        @AttrRes
        public static final int wshAccentColor=0x7f040408;
        @AttrRes
        public static final int wshPrimaryColor=0x7f040409;
        @AttrRes
        public static final int wshShadowColor=0x7f04040a;
        @AttrRes
        public static final int wshShadowRadius=0x7f04040b;

        /**
         * zoomEnabled is the last attr entry here, at 0x040c. That is 0x040c - 0x03bf = 0x4d = 77
         * entries after tk_paddingLeft, so this block holds 78 consecutive attr ids.
         */
        @AttrRes
        public static final int zoomEnabled=0x7f04040c;
    }
    /**
     * Ids of type array, with prefix 0x7f03 and type index 0x03. Entry numbering starts at 0x0000
     * with the first name in order and runs without gaps to 0x00cf, which makes 208 arrays.
     */
    public static final class array {
        
        @ArrayRes
        public static final int AbOtherListHead=0x7f030000;
        @ArrayRes
        public static final int BaseThreeBoardListMore=0x7f030001;
        @ArrayRes
        public static final int BondOtherListHead=0x7f030002;
        @ArrayRes
        public static final int CBOTFuturesTypeListMore=0x7f030003;
        @ArrayRes
        public static final int CDRListMore=0x7f030004;
        @ArrayRes
        public static final int CFFEXFuturesTypeListMore=0x7f030005;
        @ArrayRes
        public static final int CommonListMore=0x7f030006;
        @ArrayRes
        public static final int CommonThreeBoardListHead=0x7f030007;
        @ArrayRes
        public static final int DCEFuturesTypeListMore=0x7f030008;
        @ArrayRes
        public static final int DownPercentListMoreHead=0x7f030009;
        @ArrayRes
        public static final int FluxListMoreHead=0x7f03000a;
        @ArrayRes
        public static final int FundOtherListHead=0x7f03000b;
        @ArrayRes
        public static final int FuturesListHead=0x7f03000c;
        @ArrayRes
        public static final int GGTListMoreHead=0x7f03000d;
        @ArrayRes
        public static final int GatherBiddingThreeBoardListMore=0x7f03000e;
        @ArrayRes
        public static final int GlobalIndexListMoreHead=0x7f03000f;
        @ArrayRes
        public static final int GlobalListMoreHead=0x7f030010;
        @ArrayRes
        public static final int GlobalRateListMoreHead=0x7f030011;
        @ArrayRes
        public static final int HKEXFuturesTypeListMore=0x7f030012;
        /**
         * The Hk names sort after HKEXFuturesTypeListMore because 'K' (0x4b) is less than 'k'
         * (0x6b) at the second character.
         */
        @ArrayRes
        public static final int HkDownListMoreHead=0x7f030013;
        @ArrayRes
        public static final int HkTurnoverListMoreHead=0x7f030014;
        @ArrayRes
        public static final int HkUpListMoreHead=0x7f030015;
        @ArrayRes
        public static final int HkUpPlateListMoreHead=0x7f030016;
        @ArrayRes
        public static final int HsMainFunds=0x7f030017;
        @ArrayRes
        public static final int HsMainFundsPlate=0x7f030018;
        @ArrayRes
        public static final int HslListMoreHead=0x7f030019;
        @ArrayRes
        public static final int INCFuturesTypeListMore=0x7f03001a;
        @ArrayRes
        public static final int IPEFuturesTypeListMore=0x7f03001b;
        @ArrayRes
        public static final int InFlowListMoreHead=0x7f03001c;
        @ArrayRes
        public static final int IndexOtherListHead=0x7f03001d;
        @ArrayRes
        public static final int IndexThreeBoardListHead=0x7f03001e;
        @ArrayRes
        public static final int InnovationThreeBoardListMore=0x7f03001f;
        @ArrayRes
        public static final int LMEFuturesTypeListMore=0x7f030020;
        @ArrayRes
        public static final int LbListMoreHead=0x7f030021;
        @ArrayRes
        public static final int MakeMarketThreeBoardListMore=0x7f030022;
        @ArrayRes
        public static final int MoneyFlowListMore=0x7f030023;
        @ArrayRes
        public static final int MoneyFlowListMoreHead=0x7f030024;
        @ArrayRes
        public static final int NYBOTFuturesTypeListMore=0x7f030025;
        @ArrayRes
        public static final int NYMEXTFuturesTypeListMore=0x7f030026;
        @ArrayRes
        public static final int NdoOtherListHead=0x7f030027;
        @ArrayRes
        public static final int NewStockListMoreHead=0x7f030028;
        @ArrayRes
        public static final int OutFlowListMoreHead=0x7f030029;
        @ArrayRes
        public static final int PaceListMoreHead=0x7f03002a;
        /**
         * PaceListMoreHeadFall follows PaceListMoreHead because a name sorts after any name that
         * is a prefix of it.
         */
        @ArrayRes
        public static final int PaceListMoreHeadFall=0x7f03002b;
        @ArrayRes
        public static final int PlateListMore=0x7f03002c;
        @ArrayRes
        public static final int PlateListMoreHead=0x7f03002d;
        @ArrayRes
        public static final int PlateMemberListMoreHead=0x7f03002e;
        @ArrayRes
        public static final int PlateSpeedListMoreHead=0x7f03002f;
        @ArrayRes
        public static final int RiskWarningListMore=0x7f030030;
        @ArrayRes
        public static final int SHFEFuturesTypeListMore=0x7f030031;
        @ArrayRes
        public static final int StockChangeInfo=0x7f030032;
        @ArrayRes
        public static final int SubNewListMoreHead=0x7f030033;
        @ArrayRes
        public static final int SzyBaseThreeBoardListMore=0x7f030034;
        @ArrayRes
        public static final int SzyCommonListMore=0x7f030035;
        @ArrayRes
        public static final int SzyGatherBiddingThreeBoardListMore=0x7f030036;
        @ArrayRes
        public static final int SzyHltOtherListHead=0x7f030037;
        @ArrayRes
        public static final int SzyInnovationThreeBoardListMore=0x7f030038;
        @ArrayRes
        public static final int SzyMakeMarketThreeBoardListMore=0x7f030039;
        @ArrayRes
        public static final int SzyMoneyFlowListMore=0x7f03003a;
        @ArrayRes
        public static final int SzyPlateListMore=0x7f03003b;
        @ArrayRes
        public static final int SzyPlateListMoreHead=0x7f03003c;
        @ArrayRes
        public static final int TOCOMFuturesTypeListMore=0x7f03003d;
        @ArrayRes
        public static final int TurnoverListMoreHead=0x7f03003e;
        @ArrayRes
        public static final int UpPercentListMoreHead=0x7f03003f;
        @ArrayRes
        public static final int WheelArrayDefault=0x7f030040;
        @ArrayRes
        public static final int WheelArrayWeek=0x7f030041;
        @ArrayRes
        public static final int ZCEFuturesTypeListMore=0x7f030042;
        @ArrayRes
        public static final int crh_img_source=0x7f030043;
        /**
         * The detail_hk_ entries hold one column and one key array per table (cashFlow, debt,
         * profit). The detail_table_ entries have _1 and _2 variants of each. Renaming one member
         * of a pair moves the other relative to its neighbours only if the sort position changes.
         */
        @ArrayRes
        public static final int detail_hk_table_finance_col1_cashFlow_1=0x7f030044;
        @ArrayRes
        public static final int detail_hk_table_finance_col1_debt_1=0x7f030045;
        @ArrayRes
        public static final int detail_hk_table_finance_col1_profit_1=0x7f030046;
        @ArrayRes
        public static final int detail_hk_table_finance_json_key_cashFlow_1=0x7f030047;
        @ArrayRes
        public static final int detail_hk_table_finance_json_key_debt_1=0x7f030048;
        @ArrayRes
        public static final int detail_hk_table_finance_json_key_profit_1=0x7f030049;
        @ArrayRes
        public static final int detail_table_finance_col1_cashFlow_1=0x7f03004a;
        @ArrayRes
        public static final int detail_table_finance_col1_cashFlow_2=0x7f03004b;
        @ArrayRes
        public static final int detail_table_finance_col1_debt_1=0x7f03004c;
        @ArrayRes
        public static final int detail_table_finance_col1_debt_2=0x7f03004d;
        @ArrayRes
        public static final int detail_table_finance_col1_profit_1=0x7f03004e;
        @ArrayRes
        public static final int detail_table_finance_col1_profit_2=0x7f03004f;
        @ArrayRes
        public static final int detail_table_finance_json_key_cashFlow_1=0x7f030050;
        @ArrayRes
        public static final int detail_table_finance_json_key_cashFlow_2=0x7f030051;
        @ArrayRes
        public static final int detail_table_finance_json_key_debt_1=0x7f030052;
        @ArrayRes
        public static final int detail_table_finance_json_key_debt_2=0x7f030053;
        @ArrayRes
        public static final int detail_table_finance_json_key_profit_1=0x7f030054;
        @ArrayRes
        public static final int detail_table_finance_json_key_profit_2=0x7f030055;
        /**
         * The entrust_type_bs_ and entrust_type_name_ arrays come in buy and sell pairs per kc, sh
         * and sz prefix. Because the names differ only after the shared prefix, each pair sits on
         * adjacent ids.
         */
        @ArrayRes
        public static final int entrust_type_bs_kc_buy=0x7f030056;
        @ArrayRes
        public static final int entrust_type_bs_kc_sell=0x7f030057;
        @ArrayRes
        public static final int entrust_type_bs_sh_buy=0x7f030058;
        @ArrayRes
        public static final int entrust_type_bs_sh_sell=0x7f030059;
        @ArrayRes
        public static final int entrust_type_bs_sz_buy=0x7f03005a;
        @ArrayRes
        public static final int entrust_type_bs_sz_sell=0x7f03005b;
        @ArrayRes
        public static final int entrust_type_name_kc_buy=0x7f03005c;
        @ArrayRes
        public static final int entrust_type_name_kc_sell=0x7f03005d;
        @ArrayRes
        public static final int entrust_type_name_sh_buy=0x7f03005e;
        @ArrayRes
        public static final int entrust_type_name_sh_sell=0x7f03005f;
        @ArrayRes
        public static final int entrust_type_name_sz_buy=0x7f030060;
        @ArrayRes
        public static final int entrust_type_name_sz_sell=0x7f030061;
        @ArrayRes
        public static final int gplus_colors=0x7f030062;
        /**
         * The hu_ num and ways arrays are interleaved by name, so each num array is adjacent to
         * its ways array only when the shared prefix is identical. hu_buy_num and hu_buy_ways are
         * 0x0063 and 0x0064.
         */
        @ArrayRes
        public static final int hu_buy_num=0x7f030063;
        @ArrayRes
        public static final int hu_buy_ways=0x7f030064;
        @ArrayRes
        public static final int hu_kc_buy_num=0x7f030065;
        @ArrayRes
        public static final int hu_kc_buy_ways=0x7f030066;
        @ArrayRes
        public static final int hu_kc_sell_num=0x7f030067;
        @ArrayRes
        public static final int hu_kc_sell_ways=0x7f030068;
        @ArrayRes
        public static final int hu_sell_num=0x7f030069;
        @ArrayRes
        public static final int hu_sell_ways=0x7f03006a;
        @ArrayRes
        public static final int login_password_type=0x7f03006b;
        @ArrayRes
        public static final int repayment_settings=0x7f03006c;
        @ArrayRes
        public static final int shen_buy_num=0x7f03006d;
        @ArrayRes
        public static final int shen_buy_ways=0x7f03006e;
        @ArrayRes
        public static final int shen_sell_num=0x7f03006f;
        @ArrayRes
        public static final int shen_sell_ways=0x7f030070;
        @ArrayRes
        public static final int table_finance_col1_cashFlow=0x7f030071;
        @ArrayRes
        public static final int table_finance_col1_debt=0x7f030072;
        @ArrayRes
        public static final int table_finance_col1_profit=0x7f030073;
        @ArrayRes
        public static final int table_finance_json_key_cashFlow=0x7f030074;
        @ArrayRes
        public static final int table_finance_json_key_debt=0x7f030075;
        @ArrayRes
        public static final int table_finance_json_key_profit=0x7f030076;
        @ArrayRes
        public static final int table_hk_finance_col1_cashFlow=0x7f030077;
        @ArrayRes
        public static final int table_hk_finance_col1_debt=0x7f030078;
        @ArrayRes
        public static final int table_hk_finance_col1_profit=0x7f030079;
        @ArrayRes
        public static final int table_hk_finance_json_key_cashFlow=0x7f03007a;
        @ArrayRes
        public static final int table_hk_finance_json_key_debt=0x7f03007b;
        @ArrayRes
        public static final int table_hk_finance_json_key_profit=0x7f03007c;
        /**
         * The table_index_country_ entries run in name order from Argentina at 0x007d to
         * new_Zealand at 0x00c9, which is 77 arrays.
         */
        @ArrayRes
        public static final int table_index_country_Argentina=0x7f03007d;
        @ArrayRes
        public static final int table_index_country_Australia=0x7f03007e;
        @ArrayRes
        public static final int table_index_country_Austria=0x7f03007f;
        @ArrayRes
        public static final int table_index_country_Bahrain=0x7f030080;
        @ArrayRes
        public static final int table_index_country_Belgium=0x7f030081;
        @ArrayRes
        public static final int table_index_country_Bengal=0x7f030082;
        @ArrayRes
        public static final int table_index_country_Bermuda=0x7f030083;
        @ArrayRes
        public static final int table_index_country_Bosnia_and_Herzegovina=0x7f030084;
        @ArrayRes
        public static final int table_index_country_Botswana=0x7f030085;
        @ArrayRes
        public static final int table_index_country_Brazil=0x7f030086;
        @ArrayRes
        public static final int table_index_country_Canada=0x7f030087;
        @ArrayRes
        public static final int table_index_country_Colombia=0x7f030088;
        @ArrayRes
        public static final int table_index_country_Costa_Rica=0x7f030089;
        @ArrayRes
        public static final int table_index_country_Croatia=0x7f03008a;
        @ArrayRes
        public static final int table_index_country_Denmark=0x7f03008b;
        @ArrayRes
        public static final int table_index_country_Egypt=0x7f03008c;
        @ArrayRes
        public static final int table_index_country_Estonia=0x7f03008d;
        @ArrayRes
        public static final int table_index_country_Finland=0x7f03008e;
        @ArrayRes
        public static final int table_index_country_France=0x7f03008f;
        @ArrayRes
        public static final int table_index_country_Germany=0x7f030090;
        @ArrayRes
        public static final int table_index_country_Greece=0x7f030091;
        @ArrayRes
        public static final int table_index_country_Hong_Kong=0x7f030092;
        @ArrayRes
        public static final int table_index_country_Hungary=0x7f030093;
        @ArrayRes
        public static final int table_index_country_Iceland=0x7f030094;
        @ArrayRes
        public static final int table_index_country_India=0x7f030095;
        @ArrayRes
        public static final int table_index_country_Indonesia=0x7f030096;
        @ArrayRes
        public static final int table_index_country_Ireland=0x7f030097;
        @ArrayRes
        public static final int table_index_country_Italy=0x7f030098;
        @ArrayRes
        public static final int table_index_country_Jamaica=0x7f030099;
        @ArrayRes
        public static final int table_index_country_Japan=0x7f03009a;
        @ArrayRes
        public static final int table_index_country_Jordan=0x7f03009b;
        @ArrayRes
        public static final int table_index_country_Kenya=0x7f03009c;
        @ArrayRes
        public static final int table_index_country_Korea=0x7f03009d;
        @ArrayRes
        public static final int table_index_country_Kuwait=0x7f03009e;
        @ArrayRes
        public static final int table_index_country_Latvia=0x7f03009f;
        @ArrayRes
        public static final int table_index_country_Lebanon=0x7f0300a0;
        @ArrayRes
        public static final int table_index_country_Lithuania=0x7f0300a1;
        @ArrayRes
        public static final int table_index_country_Luxembourg=0x7f0300a2;
        @ArrayRes
        public static final int table_index_country_Malaysia=0x7f0300a3;
        @ArrayRes
        public static final int table_index_country_Malta=0x7f0300a4;
        @ArrayRes
        public static final int table_index_country_Mauritius=0x7f0300a5;
        @ArrayRes
        public static final int table_index_country_Mexico=0x7f0300a6;
        @ArrayRes
        public static final int table_index_country_Morocco=0x7f0300a7;
        @ArrayRes
        public static final int table_index_country_Namibia=0x7f0300a8;
        @ArrayRes
        public static final int table_index_country_Netherlands=0x7f0300a9;
        @ArrayRes
        public static final int table_index_country_Nigeria=0x7f0300aa;
        @ArrayRes
        public static final int table_index_country_Norway=0x7f0300ab;
        @ArrayRes
        public static final int table_index_country_Oman=0x7f0300ac;
        @ArrayRes
        public static final int table_index_country_Pakistan=0x7f0300ad;
        @ArrayRes
        public static final int table_index_country_Peru=0x7f0300ae;
        @ArrayRes
        public static final int table_index_country_Philippines=0x7f0300af;
        @ArrayRes
        public static final int table_index_country_Portugal=0x7f0300b0;
        @ArrayRes
        public static final int table_index_country_Qatar=0x7f0300b1;
        @ArrayRes
        public static final int table_index_country_Romania=0x7f0300b2;
        @ArrayRes
        public static final int table_index_country_Russia=0x7f0300b3;
        @ArrayRes
        public static final int table_index_country_Saudi_Arabia=0x7f0300b4;
        @ArrayRes
        public static final int table_index_country_Serbia=0x7f0300b5;
        @ArrayRes
        public static final int table_index_country_Singapore=0x7f0300b6;
        @ArrayRes
        public static final int table_index_country_Slovakia=0x7f0300b7;
        @ArrayRes
        public static final int table_index_country_Slovenia=0x7f0300b8;
        @ArrayRes
        public static final int table_index_country_South_Africa=0x7f0300b9;
        @ArrayRes
        public static final int table_index_country_Spain=0x7f0300ba;
        @ArrayRes
        public static final int table_index_country_Sri_Lanka=0x7f0300bb;
        @ArrayRes
        public static final int table_index_country_Sweden=0x7f0300bc;
        @ArrayRes
        public static final int table_index_country_Switzerland=0x7f0300bd;
        @ArrayRes
        public static final int table_index_country_Taiwan=0x7f0300be;
        @ArrayRes
        public static final int table_index_country_Thailand=0x7f0300bf;
        /**
         * The_European_Union sits between Thailand and Tunisia because comparison is by character.
         * 'h' then 'e' sorts after 'h' then 'a' and before 'u'.
         */
        @ArrayRes
        public static final int table_index_country_The_European_Union=0x7f0300c0;
        @ArrayRes
        public static final int table_index_country_Tunisia=0x7f0300c1;
        @ArrayRes
        public static final int table_index_country_Turkey=0x7f0300c2;
        @ArrayRes
        public static final int table_index_country_UAE=0x7f0300c3;
        @ArrayRes
        public static final int table_index_country_Ukraine=0x7f0300c4;
        @ArrayRes
        public static final int table_index_country_United_Kingdom=0x7f0300c5;
        @ArrayRes
        public static final int table_index_country_United_States=0x7f0300c6;
        @ArrayRes
        public static final int table_index_country_Venezuela=0x7f0300c7;
        @ArrayRes
        public static final int table_index_country_Vietnam=0x7f0300c8;
        /**
         * new_Zealand starts with a lower-case 'n', so it sorts after Vietnam and every other
         * capitalised country name instead of between Netherlands and Nigeria. Capitalising it
         * would move it to that position and shift every id between them.
         */
        @ArrayRes
        public static final int table_index_country_new_Zealand=0x7f0300c9;
        /**
         * table_notfinance_ names follow all table_index_ names because 'n' sorts after 'i'. They
         * are the last arrays, ending at 0x00cf.
         */
        @ArrayRes
        public static final int table_notfinance_col1_cashFlow=0x7f0300ca;
        @ArrayRes
        public static final int table_notfinance_col1_debt=0x7f0300cb;
        @ArrayRes
        public static final int table_notfinance_col1_profit=0x7f0300cc;
        @ArrayRes
        public static final int table_notfinance_json_key_cashFlow=0x7f0300cd;
        @ArrayRes
        public static final int table_notfinance_json_key_debt=0x7f0300ce;
        @ArrayRes
        public static final int table_notfinance_json_key_profit=0x7f0300cf;
    }
}
