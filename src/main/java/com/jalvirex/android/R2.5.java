package com.jalvirex.android;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as compile-time constants. Each field is static final and set from an int
 * literal, so it can be used as an annotation argument or a switch case label, where a
 * non-constant field will not compile. The values must match the IDs the app's resource table
 * assigns. Changing one here does not change the resource, so a lookup through the edited field
 * would reach a different entry or none.
 */
public final class R2 {
    /**
     * Attribute IDs. Each value follows the Android resource ID layout 0xPPTTEEEE: package byte
     * 0x7f, type byte 0x04 for every attribute here, then a 16-bit entry index. For example,
     * 0x7f040240 splits into package 0x7f, type 0x04 and entry 0x0240, which is 576.
     */
    public static final class attr {
        /**
         * In this listing, entries rise by exactly one per field in name order, from 0x0240 here
         * to 0x033b at the end. That is 0x033b - 0x0240 + 1 = 252 consecutive attribute entries.
         */
        @AttrRes
        public static final int srlReboundDuration = 0x7f040240;

        /**
         * Every constant in this class must stay distinct. Two equal values used as case labels in
         * one switch are a duplicate-label compile error, and two annotation targets with the same
         * ID could not be told apart.
         */
        @AttrRes
        public static final int srlRefreshRage = 0x7f040241;

        @AttrRes
        public static final int srlTextSizeTime = 0x7f040242;

        @AttrRes
        public static final int srlTextSizeTitle = 0x7f040243;

        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f040244;

        @AttrRes
        public static final int stackFromEnd = 0x7f040245;

        @AttrRes
        public static final int state_above_anchor = 0x7f040246;

        @AttrRes
        public static final int state_collapsed = 0x7f040247;

        @AttrRes
        public static final int state_collapsible = 0x7f040248;

        @AttrRes
        public static final int state_liftable = 0x7f040249;

        @AttrRes
        public static final int state_lifted = 0x7f04024a;

        @AttrRes
        public static final int statusBarBackground = 0x7f04024b;

        @AttrRes
        public static final int statusBarScrim = 0x7f04024c;

        @AttrRes
        public static final int strokeColor = 0x7f04024d;

        @AttrRes
        public static final int strokeWidth = 0x7f04024e;

        @AttrRes
        public static final int subMenuArrow = 0x7f04024f;

        @AttrRes
        public static final int submitBackground = 0x7f040250;

        @AttrRes
        public static final int subtitle = 0x7f040251;

        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040252;

        @AttrRes
        public static final int subtitleTextColor = 0x7f040253;

        @AttrRes
        public static final int subtitleTextStyle = 0x7f040254;

        @AttrRes
        public static final int suggestionRowLayout = 0x7f040255;

        @AttrRes
        public static final int switchMinWidth = 0x7f040256;

        @AttrRes
        public static final int switchPadding = 0x7f040257;

        @AttrRes
        public static final int switchStyle = 0x7f040258;

        @AttrRes
        public static final int switchTextAppearance = 0x7f040259;

        @AttrRes
        public static final int tabBackground = 0x7f04025a;

        @AttrRes
        public static final int tabContentStart = 0x7f04025b;

        @AttrRes
        public static final int tabGravity = 0x7f04025c;

        @AttrRes
        public static final int tabIconTint = 0x7f04025d;

        @AttrRes
        public static final int tabIconTintMode = 0x7f04025e;

        @AttrRes
        public static final int tabIndicator = 0x7f04025f;

        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f040260;

        @AttrRes
        public static final int tabIndicatorColor = 0x7f040261;

        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f040262;

        @AttrRes
        public static final int tabIndicatorGravity = 0x7f040263;

        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040264;

        @AttrRes
        public static final int tabInlineLabel = 0x7f040265;

        @AttrRes
        public static final int tabMaxWidth = 0x7f040266;

        @AttrRes
        public static final int tabMinWidth = 0x7f040267;

        @AttrRes
        public static final int tabMode = 0x7f040268;

        @AttrRes
        public static final int tabPadding = 0x7f040269;

        @AttrRes
        public static final int tabPaddingBottom = 0x7f04026a;

        @AttrRes
        public static final int tabPaddingEnd = 0x7f04026b;

        @AttrRes
        public static final int tabPaddingStart = 0x7f04026c;

        @AttrRes
        public static final int tabPaddingTop = 0x7f04026d;

        @AttrRes
        public static final int tabRippleColor = 0x7f04026e;

        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04026f;

        @AttrRes
        public static final int tabStyle = 0x7f040270;

        @AttrRes
        public static final int tabTextAppearance = 0x7f040271;

        @AttrRes
        public static final int tabTextColor = 0x7f040272;

        @AttrRes
        public static final int tabUnboundedRipple = 0x7f040273;

        @AttrRes
        public static final int textAllCaps = 0x7f040274;

        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040275;

        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040276;

        @AttrRes
        public static final int textAppearanceButton = 0x7f040277;

        @AttrRes
        public static final int textAppearanceCaption = 0x7f040278;

        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f040279;

        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f04027a;

        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f04027b;

        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f04027c;

        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f04027d;

        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f04027e;

        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04027f;

        @AttrRes
        public static final int textAppearanceListItem = 0x7f040280;

        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040281;

        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040282;

        @AttrRes
        public static final int textAppearanceOverline = 0x7f040283;

        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040284;

        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040285;

        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040286;

        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040287;

        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f040288;

        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f040289;

        @AttrRes
        public static final int textColor = 0x7f04028a;

        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f04028b;

        @AttrRes
        public static final int textColorError = 0x7f04028c;

        @AttrRes
        public static final int textColorSearchUrl = 0x7f04028d;

        @AttrRes
        public static final int textEndPadding = 0x7f04028e;

        @AttrRes
        public static final int textInputStyle = 0x7f04028f;

        @AttrRes
        public static final int textSize = 0x7f040290;

        @AttrRes
        public static final int textStartPadding = 0x7f040291;

        /**
         * The sort order places uppercase after lowercase within the same prefix only by character
         * code. That is why this entry falls between textStartPadding and theme, and why
         * tkAccentColor sorts before tk_autoTextSupport further down.
         */
        @AttrRes
        public static final int thPrimaryColor = 0x7f040292;

        @AttrRes
        public static final int theme = 0x7f040293;

        @AttrRes
        public static final int themeColorSecondary = 0x7f040294;

        @AttrRes
        public static final int thickness = 0x7f040295;

        @AttrRes
        public static final int thumbTextPadding = 0x7f040296;

        @AttrRes
        public static final int thumbTint = 0x7f040297;

        @AttrRes
        public static final int thumbTintMode = 0x7f040298;

        @AttrRes
        public static final int tickMark = 0x7f040299;

        @AttrRes
        public static final int tickMarkTint = 0x7f04029a;

        @AttrRes
        public static final int tickMarkTintMode = 0x7f04029b;

        @AttrRes
        public static final int tint = 0x7f04029c;

        @AttrRes
        public static final int tintMode = 0x7f04029d;

        @AttrRes
        public static final int title = 0x7f04029e;

        @AttrRes
        public static final int titleEnabled = 0x7f04029f;

        @AttrRes
        public static final int titleMargin = 0x7f0402a0;

        @AttrRes
        public static final int titleMarginBottom = 0x7f0402a1;

        @AttrRes
        public static final int titleMarginEnd = 0x7f0402a2;

        @AttrRes
        public static final int titleMarginStart = 0x7f0402a3;

        @AttrRes
        public static final int titleMarginTop = 0x7f0402a4;

        @AttrRes
        public static final int titleMargins = 0x7f0402a5;

        @AttrRes
        public static final int titleTextAppearance = 0x7f0402a6;

        @AttrRes
        public static final int titleTextColor = 0x7f0402a7;

        @AttrRes
        public static final int titleTextStyle = 0x7f0402a8;

        /**
         * From here through tkTextTimeMarginTop, the names run in a single ascending block from
         * 0x02a9 to 0x02db. That is 51 entries, all in the same type 0x04 range as the rest of the
         * class.
         */
        @AttrRes
        public static final int tkAccentColor = 0x7f0402a9;

        @AttrRes
        public static final int tkClassicsSpinnerStyle = 0x7f0402aa;

        @AttrRes
        public static final int tkCorner = 0x7f0402ab;

        @AttrRes
        public static final int tkDisableContentWhenLoading = 0x7f0402ac;

        @AttrRes
        public static final int tkDisableContentWhenRefresh = 0x7f0402ad;

        @AttrRes
        public static final int tkDragRate = 0x7f0402ae;

        @AttrRes
        public static final int tkDrawableArrow = 0x7f0402af;

        @AttrRes
        public static final int tkDrawableArrowSize = 0x7f0402b0;

        @AttrRes
        public static final int tkDrawableMarginRight = 0x7f0402b1;

        @AttrRes
        public static final int tkDrawableProgress = 0x7f0402b2;

        @AttrRes
        public static final int tkDrawableProgressSize = 0x7f0402b3;

        @AttrRes
        public static final int tkDrawableSize = 0x7f0402b4;

        @AttrRes
        public static final int tkEnableAutoLoadMore = 0x7f0402b5;

        @AttrRes
        public static final int tkEnableClipFooterWhenFixedBehind = 0x7f0402b6;

        @AttrRes
        public static final int tkEnableClipHeaderWhenFixedBehind = 0x7f0402b7;

        @AttrRes
        public static final int tkEnableFooterFollowWhenLoadFinished = 0x7f0402b8;

        @AttrRes
        public static final int tkEnableFooterTranslationContent = 0x7f0402b9;

        @AttrRes
        public static final int tkEnableHeaderTranslationContent = 0x7f0402ba;

        @AttrRes
        public static final int tkEnableHorizontalDrag = 0x7f0402bb;

        @AttrRes
        public static final int tkEnableLastTime = 0x7f0402bc;

        @AttrRes
        public static final int tkEnableLoadMore = 0x7f0402bd;

        @AttrRes
        public static final int tkEnableLoadMoreWhenContentNotFull = 0x7f0402be;

        @AttrRes
        public static final int tkEnableNestedScrolling = 0x7f0402bf;

        @AttrRes
        public static final int tkEnableOverScrollBounce = 0x7f0402c0;

        @AttrRes
        public static final int tkEnableOverScrollDrag = 0x7f0402c1;

        @AttrRes
        public static final int tkEnablePreviewInEditMode = 0x7f0402c2;

        @AttrRes
        public static final int tkEnablePureScrollMode = 0x7f0402c3;

        @AttrRes
        public static final int tkEnableRefresh = 0x7f0402c4;

        @AttrRes
        public static final int tkEnableScrollContentWhenLoaded = 0x7f0402c5;

        @AttrRes
        public static final int tkEnableScrollContentWhenRefreshed = 0x7f0402c6;

        @AttrRes
        public static final int tkFinishDuration = 0x7f0402c7;

        @AttrRes
        public static final int tkFixedFooterViewId = 0x7f0402c8;

        @AttrRes
        public static final int tkFixedHeaderViewId = 0x7f0402c9;

        @AttrRes
        public static final int tkFooterHeight = 0x7f0402ca;

        @AttrRes
        public static final int tkFooterInsetStart = 0x7f0402cb;

        @AttrRes
        public static final int tkFooterMaxDragRate = 0x7f0402cc;

        @AttrRes
        public static final int tkFooterTranslationViewId = 0x7f0402cd;

        @AttrRes
        public static final int tkFooterTriggerRate = 0x7f0402ce;

        @AttrRes
        public static final int tkHeaderHeight = 0x7f0402cf;

        @AttrRes
        public static final int tkHeaderInsetStart = 0x7f0402d0;

        @AttrRes
        public static final int tkHeaderMaxDragRate = 0x7f0402d1;

        @AttrRes
        public static final int tkHeaderTranslationViewId = 0x7f0402d2;

        @AttrRes
        public static final int tkHeaderTriggerRate = 0x7f0402d3;

        @AttrRes
        public static final int tkPressBgc = 0x7f0402d4;

        @AttrRes
        public static final int tkPressTxtColor = 0x7f0402d5;

        @AttrRes
        public static final int tkPrimaryColor = 0x7f0402d6;

        @AttrRes
        public static final int tkReboundDuration = 0x7f0402d7;

        @AttrRes
        public static final int tkStroke = 0x7f0402d8;

        @AttrRes
        public static final int tkTextSizeTime = 0x7f0402d9;

        @AttrRes
        public static final int tkTextSizeTitle = 0x7f0402da;

        @AttrRes
        public static final int tkTextTimeMarginTop = 0x7f0402db;

        /**
         * The underscore names sort after the camel-case tk names because '_' (0x5f) has a higher
         * character code than every uppercase letter. This block therefore starts at 0x02dc, right
         * after tkTextTimeMarginTop at 0x02db.
         */
        @AttrRes
        public static final int tk_autoTextSupport = 0x7f0402dc;

        @AttrRes
        public static final int tk_background = 0x7f0402dd;

        @AttrRes
        public static final int tk_border_width = 0x7f0402de;

        @AttrRes
        public static final int tk_button_color = 0x7f0402df;

        @AttrRes
        public static final int tk_checked = 0x7f0402e0;

        @AttrRes
        public static final int tk_checked_color = 0x7f0402e1;

        @AttrRes
        public static final int tk_checkline_color = 0x7f0402e2;

        @AttrRes
        public static final int tk_checkline_width = 0x7f0402e3;

        @AttrRes
        public static final int tk_codes = 0x7f0402e4;

        @AttrRes
        public static final int tk_effect_duration = 0x7f0402e5;

        @AttrRes
        public static final int tk_enable_effect = 0x7f0402e6;

        @AttrRes
        public static final int tk_gravity = 0x7f0402e7;

        @AttrRes
        public static final int tk_keyBgColor = 0x7f0402e8;

        @AttrRes
        public static final int tk_keyCellHeight = 0x7f0402e9;

        @AttrRes
        public static final int tk_keyCellWidth = 0x7f0402ea;

        @AttrRes
        public static final int tk_keyIcon = 0x7f0402eb;

        @AttrRes
        public static final int tk_keyIconSelected = 0x7f0402ec;

        @AttrRes
        public static final int tk_keyLabel = 0x7f0402ed;

        @AttrRes
        public static final int tk_keyPressedBgColor = 0x7f0402ee;

        @AttrRes
        public static final int tk_keyTextBold = 0x7f0402ef;

        @AttrRes
        public static final int tk_keyTextColor = 0x7f0402f0;

        @AttrRes
        public static final int tk_keyTextSize = 0x7f0402f1;

        @AttrRes
        public static final int tk_keyboardBgColor = 0x7f0402f2;

        @AttrRes
        public static final int tk_keyboardHeight = 0x7f0402f3;

        @AttrRes
        public static final int tk_keyrandomEnable = 0x7f0402f4;

        @AttrRes
        public static final int tk_keyroundEnable = 0x7f0402f5;

        @AttrRes
        public static final int tk_padding = 0x7f0402f6;

        @AttrRes
        public static final int tk_paddingBottom = 0x7f0402f7;

        @AttrRes
        public static final int tk_paddingLeft = 0x7f0402f8;

        @AttrRes
        public static final int tk_paddingRight = 0x7f0402f9;

        @AttrRes
        public static final int tk_paddingTop = 0x7f0402fa;

        @AttrRes
        public static final int tk_shadow_color = 0x7f0402fb;

        @AttrRes
        public static final int tk_shadow_effect = 0x7f0402fc;

        @AttrRes
        public static final int tk_shadow_offset = 0x7f0402fd;

        @AttrRes
        public static final int tk_shadow_radius = 0x7f0402fe;

        @AttrRes
        public static final int tk_show_indicator = 0x7f0402ff;

        @AttrRes
        public static final int tk_skinSupport = 0x7f040300;

        @AttrRes
        public static final int tk_stateClickEnable = 0x7f040301;

        @AttrRes
        public static final int tk_statePressed = 0x7f040302;

        @AttrRes
        public static final int tk_text = 0x7f040303;

        @AttrRes
        public static final int tk_textColor = 0x7f040304;

        @AttrRes
        public static final int tk_textSize = 0x7f040305;

        @AttrRes
        public static final int tk_textStyle = 0x7f040306;

        @AttrRes
        public static final int tk_uncheck_color = 0x7f040307;

        @AttrRes
        public static final int tk_uncheckcircle_color = 0x7f040308;

        @AttrRes
        public static final int tk_uncheckcircle_radius = 0x7f040309;

        @AttrRes
        public static final int tk_uncheckcircle_width = 0x7f04030a;

        @AttrRes
        public static final int toolbarId = 0x7f04030b;

        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f04030c;

        @AttrRes
        public static final int toolbarStyle = 0x7f04030d;

        @AttrRes
        public static final int tooltipForegroundColor = 0x7f04030e;

        @AttrRes
        public static final int tooltipFrameBackground = 0x7f04030f;

        @AttrRes
        public static final int tooltipText = 0x7f040310;

        @AttrRes
        public static final int touchPadding = 0x7f040311;

        @AttrRes
        public static final int track = 0x7f040312;

        @AttrRes
        public static final int trackTint = 0x7f040313;

        @AttrRes
        public static final int trackTintMode = 0x7f040314;

        @AttrRes
        public static final int tradeMinTextSize = 0x7f040315;

        @AttrRes
        public static final int ttcIndex = 0x7f040316;

        @AttrRes
        public static final int unitHight = 0x7f040317;

        @AttrRes
        public static final int useCompatPadding = 0x7f040318;

        @AttrRes
        public static final int viewInflaterClass = 0x7f040319;

        @AttrRes
        public static final int voiceIcon = 0x7f04031a;

        /**
         * This wheel_ block holds 18 attributes, 0x031b through 0x032c, followed by
         * wheel_visible_item_count at 0x032d. The IDs stay contiguous across the whole group, so
         * no value inside the range is free for a new name.
         */
        @AttrRes
        public static final int wheel_atmospheric = 0x7f04031b;

        @AttrRes
        public static final int wheel_curtain = 0x7f04031c;

        @AttrRes
        public static final int wheel_curtain_color = 0x7f04031d;

        @AttrRes
        public static final int wheel_curved = 0x7f04031e;

        @AttrRes
        public static final int wheel_cyclic = 0x7f04031f;

        @AttrRes
        public static final int wheel_data = 0x7f040320;

        @AttrRes
        public static final int wheel_indicator = 0x7f040321;

        @AttrRes
        public static final int wheel_indicator_color = 0x7f040322;

        @AttrRes
        public static final int wheel_indicator_size = 0x7f040323;

        @AttrRes
        public static final int wheel_item_align = 0x7f040324;

        @AttrRes
        public static final int wheel_item_space = 0x7f040325;

        @AttrRes
        public static final int wheel_item_text_color = 0x7f040326;

        @AttrRes
        public static final int wheel_item_text_size = 0x7f040327;

        @AttrRes
        public static final int wheel_maximum_width_text = 0x7f040328;

        @AttrRes
        public static final int wheel_maximum_width_text_position = 0x7f040329;

        @AttrRes
        public static final int wheel_same_width = 0x7f04032a;

        @AttrRes
        public static final int wheel_selected_item_position = 0x7f04032b;

        @AttrRes
        public static final int wheel_selected_item_text_color = 0x7f04032c;

        @AttrRes
        public static final int wheel_visible_item_count = 0x7f04032d;

        @AttrRes
        public static final int windowActionBar = 0x7f04032e;

        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04032f;

        @AttrRes
        public static final int windowActionModeOverlay = 0x7f040330;

        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f040331;

        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f040332;

        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f040333;

        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040334;

        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040335;

        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040336;

        @AttrRes
        public static final int windowNoTitle = 0x7f040337;

        @AttrRes
        public static final int wshAccentColor = 0x7f040338;

        @AttrRes
        public static final int wshPrimaryColor = 0x7f040339;

        @AttrRes
        public static final int wshShadowColor = 0x7f04033a;

        /**
         * This is the highest attribute entry in the class. A value added after it would be
         * 0x7f04033c only if the generated table assigns it in the same order, so new IDs must
         * come from the generated resources and not from arithmetic on this one.
         */
        @AttrRes
        public static final int wshShadowRadius = 0x7f04033b;

    }

    /**
     * Array resource IDs. They use the same layout as the attributes with type byte 0x03. The
     * entries start at 0x0001, so WheelArrayDefault is 0x7f030001, and the last shown entry is
     * 0x2a, which is 42.
     */
    public static final class array {
        @ArrayRes
        public static final int WheelArrayDefault = 0x7f030001;

        @ArrayRes
        public static final int WheelArrayWeek = 0x7f030002;

        /**
         * The entrust_type arrays come in two families, bs and name, each with the same six
         * suffixes: kc, sh and sz combined with buy and sell. The bs family runs from 0x03 to 0x08
         * and the name family from 0x09 to 0x0e. A code path that picks one family by suffix must
         * use the matching suffix in the other, since the IDs alone do not link the two.
         */
        @ArrayRes
        public static final int entrust_type_bs_kc_buy = 0x7f030003;

        @ArrayRes
        public static final int entrust_type_bs_kc_sell = 0x7f030004;

        @ArrayRes
        public static final int entrust_type_bs_sh_buy = 0x7f030005;

        @ArrayRes
        public static final int entrust_type_bs_sh_sell = 0x7f030006;

        @ArrayRes
        public static final int entrust_type_bs_sz_buy = 0x7f030007;

        @ArrayRes
        public static final int entrust_type_bs_sz_sell = 0x7f030008;

        @ArrayRes
        public static final int entrust_type_name_kc_buy = 0x7f030009;

        @ArrayRes
        public static final int entrust_type_name_kc_sell = 0x7f03000a;

        @ArrayRes
        public static final int entrust_type_name_sh_buy = 0x7f03000b;

        @ArrayRes
        public static final int entrust_type_name_sh_sell = 0x7f03000c;

        @ArrayRes
        public static final int entrust_type_name_sz_buy = 0x7f03000d;

        @ArrayRes
        public static final int entrust_type_name_sz_sell = 0x7f03000e;

        @ArrayRes
        public static final int login_password_type = 0x7f03000f;

        @ArrayRes
        public static final int repayment_settings = 0x7f030010;

        /**
         * The smssdk_country_group arrays run from _a to _z with consecutive IDs 0x11 through
         * 0x2a, which is 26 entries. For example, _a is 0x7f030011 and _c is 0x7f030013. Code that
         * computes a group's ID by adding a letter offset to _a only works while this exact order
         * and spacing hold.
         */
        @ArrayRes
        public static final int smssdk_country_group_a = 0x7f030011;

        @ArrayRes
        public static final int smssdk_country_group_b = 0x7f030012;

        @ArrayRes
        public static final int smssdk_country_group_c = 0x7f030013;

        @ArrayRes
        public static final int smssdk_country_group_d = 0x7f030014;

        @ArrayRes
        public static final int smssdk_country_group_e = 0x7f030015;

        @ArrayRes
        public static final int smssdk_country_group_f = 0x7f030016;

        @ArrayRes
        public static final int smssdk_country_group_g = 0x7f030017;

        @ArrayRes
        public static final int smssdk_country_group_h = 0x7f030018;

        @ArrayRes
        public static final int smssdk_country_group_i = 0x7f030019;

        @ArrayRes
        public static final int smssdk_country_group_j = 0x7f03001a;

        @ArrayRes
        public static final int smssdk_country_group_k = 0x7f03001b;

        @ArrayRes
        public static final int smssdk_country_group_l = 0x7f03001c;

        @ArrayRes
        public static final int smssdk_country_group_m = 0x7f03001d;

        @ArrayRes
        public static final int smssdk_country_group_n = 0x7f03001e;

        @ArrayRes
        public static final int smssdk_country_group_o = 0x7f03001f;

        @ArrayRes
        public static final int smssdk_country_group_p = 0x7f030020;

        @ArrayRes
        public static final int smssdk_country_group_q = 0x7f030021;

        @ArrayRes
        public static final int smssdk_country_group_r = 0x7f030022;

        @ArrayRes
        public static final int smssdk_country_group_s = 0x7f030023;

        @ArrayRes
        public static final int smssdk_country_group_t = 0x7f030024;

        @ArrayRes
        public static final int smssdk_country_group_u = 0x7f030025;

        @ArrayRes
        public static final int smssdk_country_group_v = 0x7f030026;

        @ArrayRes
        public static final int smssdk_country_group_w = 0x7f030027;

        @ArrayRes
        public static final int smssdk_country_group_x = 0x7f030028;

        @ArrayRes
        public static final int smssdk_country_group_y = 0x7f030029;

        /**
         * This is the last group in the run, at 0x2a, which is 0x11 + 25. Any loop over the 26
         * groups that uses these constants as bounds must stop here inclusively, or it would read
         * the ID just past the array range.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 0x7f03002a;

    }
}
