package com.jalvirex.android;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as static final int constants. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it. A changed value reaches a reading class
 * only after that class is recompiled. The same property lets these fields appear where Java
 * demands a constant, such as annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Boolean resource IDs. Each value follows the Android 0xPPTTEEEE layout of package byte, type
     * byte and entry. For example, 2131034113 is 0x7F050001: package 0x7F, type 0x05, entry
     * 0x0001. All six share type byte 0x05, so the resource type can be read from the ID alone.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
        /**
         * In this list, entries rise by one in character-code order of the names, so mtrl_ sorts
         * after every abc_ name and takes entry 0x0006 (2131034118). Inserting a name in the
         * middle would move every later name to a new number.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 2131034118;
    }

    /**
     * Color resource IDs, type byte 0x06. For example, 2131099946 is 0x7F06012A. The fields here
     * run from entry 0x12A to 0x13A (2131099962), one per name. No two fields in a type may share
     * a value, because the ID alone decides which resource is looked up.
     */
    public static final class color {
        @ColorRes
        public static final int trade_text_999 = 2131099946;
        @ColorRes
        public static final int trade_text_ccc = 2131099947;
        @ColorRes
        public static final int trade_text_transparent = 2131099948;
        @ColorRes
        public static final int trade_theme_color = 2131099949;
        @ColorRes
        public static final int trade_tv_bg_ns_top_tip = 2131099950;
        @ColorRes
        public static final int trade_tv_ns_top_tip_color = 2131099951;
        @ColorRes
        public static final int trade_tv_view_result_color = 2131099952;
        @ColorRes
        public static final int trade_up_red = 2131099953;
        @ColorRes
        public static final int trade_white = 2131099954;
        @ColorRes
        public static final int trade_window_background = 2131099955;
        @ColorRes
        public static final int trade_zero_color = 2131099956;
        /**
         * Each name is its own entry. For example, trade_white (2131099954) and white (2131099961)
         * are different IDs, as are trade_text_transparent and transparent. Swapping one for the
         * other changes which resource is looked up, whatever colors they resolve to.
         */
        @ColorRes
        public static final int transparent = 2131099957;
        @ColorRes
        public static final int viewfinder_mask = 2131099958;
        @ColorRes
        public static final int wheel_timebtn_nor = 2131099959;
        @ColorRes
        public static final int wheel_timebtn_pre = 2131099960;
        @ColorRes
        public static final int white = 2131099961;
        @ColorRes
        public static final int window_background = 2131099962;
    }

    /**
     * Attribute resource IDs, type byte 0x04. The first, 2130968577, is 0x7F040001, and the last,
     * 2130968853, is 0x7F040115, entry 277. Package byte 0x7F leaves the top bit clear, so every
     * ID here is a positive int below Integer.MAX_VALUE (2147483647).
     */
    public static final class attr {
        @AttrRes
        public static final int TradePrecision = 2130968577;
        @AttrRes
        public static final int TradeSizeToFit = 2130968578;
        @AttrRes
        public static final int actionBarDivider = 2130968579;
        @AttrRes
        public static final int actionBarItemBackground = 2130968580;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968581;
        @AttrRes
        public static final int actionBarSize = 2130968582;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968583;
        @AttrRes
        public static final int actionBarStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968585;
        @AttrRes
        public static final int actionBarTabStyle = 2130968586;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968587;
        @AttrRes
        public static final int actionBarTheme = 2130968588;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968589;
        @AttrRes
        public static final int actionButtonStyle = 2130968590;
        @AttrRes
        public static final int actionDropDownStyle = 2130968591;
        @AttrRes
        public static final int actionLayout = 2130968592;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968593;
        @AttrRes
        public static final int actionMenuTextColor = 2130968594;
        @AttrRes
        public static final int actionModeBackground = 2130968595;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968596;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968597;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968598;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968599;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968600;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968601;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968602;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968603;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968604;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968605;
        @AttrRes
        public static final int actionModeStyle = 2130968606;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968607;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968608;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968609;
        @AttrRes
        public static final int actionProviderClass = 2130968610;
        @AttrRes
        public static final int actionViewClass = 2130968611;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968612;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968613;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968614;
        @AttrRes
        public static final int alertDialogStyle = 2130968615;
        @AttrRes
        public static final int alertDialogTheme = 2130968616;
        @AttrRes
        public static final int allowStacking = 2130968617;
        @AttrRes
        public static final int alpha = 2130968618;
        @AttrRes
        public static final int alphabeticModifiers = 2130968619;
        /**
         * An underscore (code 95) sorts after uppercase letters and before lowercase ones.
         * animation_during therefore sits between alphabeticModifiers and arrowHeadLength, at
         * entry 0x2C (2130968620).
         */
        @AttrRes
        public static final int animation_during = 2130968620;
        @AttrRes
        public static final int arrowHeadLength = 2130968621;
        @AttrRes
        public static final int arrowShaftLength = 2130968622;
        @AttrRes
        public static final int aspect = 2130968623;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968624;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968625;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968626;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968627;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968628;
        @AttrRes
        public static final int autoSizeTextType = 2130968629;
        /**
         * background and backgroundColor are separate entries, 2130968630 and 2130968631. A shared
         * prefix says nothing about the IDs except their order.
         */
        @AttrRes
        public static final int background = 2130968630;
        @AttrRes
        public static final int backgroundColor = 2130968631;
        @AttrRes
        public static final int backgroundSplit = 2130968632;
        @AttrRes
        public static final int backgroundStacked = 2130968633;
        @AttrRes
        public static final int backgroundTint = 2130968634;
        @AttrRes
        public static final int backgroundTintMode = 2130968635;
        @AttrRes
        public static final int barLength = 2130968636;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968637;
        @AttrRes
        public static final int barrierDirection = 2130968638;
        @AttrRes
        public static final int bct_image = 2130968639;
        @AttrRes
        public static final int bct_minimal = 2130968640;
        @AttrRes
        public static final int bct_size = 2130968641;
        @AttrRes
        public static final int behavior_autoHide = 2130968642;
        @AttrRes
        public static final int behavior_fitToContents = 2130968643;
        @AttrRes
        public static final int behavior_hideable = 2130968644;
        @AttrRes
        public static final int behavior_overlapTop = 2130968645;
        @AttrRes
        public static final int behavior_peekHeight = 2130968646;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968647;
        @AttrRes
        public static final int borderWidth = 2130968648;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968649;
        @AttrRes
        public static final int bottomAppBarStyle = 2130968650;
        @AttrRes
        public static final int bottomNavigationStyle = 2130968651;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968652;
        @AttrRes
        public static final int bottomSheetStyle = 2130968653;
        @AttrRes
        public static final int boxBackgroundColor = 2130968654;
        @AttrRes
        public static final int boxBackgroundMode = 2130968655;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 2130968656;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 2130968657;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 2130968658;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 2130968659;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 2130968660;
        @AttrRes
        public static final int boxStrokeColor = 2130968661;
        @AttrRes
        public static final int boxStrokeWidth = 2130968662;
        @AttrRes
        public static final int bubbleCornerRadius = 2130968663;
        @AttrRes
        public static final int bubbleHalfBaseOfLeg = 2130968664;
        @AttrRes
        public static final int bubblePadding = 2130968665;
        @AttrRes
        public static final int bubbleShadowColor = 2130968666;
        @AttrRes
        public static final int bubbleStrokeWidth = 2130968667;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968668;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968669;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968670;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968671;
        @AttrRes
        public static final int buttonBarStyle = 2130968672;
        @AttrRes
        public static final int buttonGravity = 2130968673;
        @AttrRes
        public static final int buttonIconDimen = 2130968674;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968675;
        @AttrRes
        public static final int buttonStyle = 2130968676;
        @AttrRes
        public static final int buttonStyleSmall = 2130968677;
        @AttrRes
        public static final int buttonTint = 2130968678;
        @AttrRes
        public static final int buttonTintMode = 2130968679;
        @AttrRes
        public static final int cardBackgroundColor = 2130968680;
        @AttrRes
        public static final int cardCornerRadius = 2130968681;
        @AttrRes
        public static final int cardElevation = 2130968682;
        @AttrRes
        public static final int cardMaxElevation = 2130968683;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968684;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968685;
        @AttrRes
        public static final int cardViewStyle = 2130968686;
        @AttrRes
        public static final int chainUseRtl = 2130968687;
        @AttrRes
        public static final int checkboxStyle = 2130968688;
        @AttrRes
        public static final int checkedChip = 2130968689;
        @AttrRes
        public static final int checkedIcon = 2130968690;
        @AttrRes
        public static final int checkedIconEnabled = 2130968691;
        @AttrRes
        public static final int checkedIconVisible = 2130968692;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968693;
        @AttrRes
        public static final int chipBackgroundColor = 2130968694;
        @AttrRes
        public static final int chipCornerRadius = 2130968695;
        @AttrRes
        public static final int chipEndPadding = 2130968696;
        @AttrRes
        public static final int chipGroupStyle = 2130968697;
        @AttrRes
        public static final int chipIcon = 2130968698;
        @AttrRes
        public static final int chipIconEnabled = 2130968699;
        @AttrRes
        public static final int chipIconSize = 2130968700;
        @AttrRes
        public static final int chipIconTint = 2130968701;
        @AttrRes
        public static final int chipIconVisible = 2130968702;
        @AttrRes
        public static final int chipMinHeight = 2130968703;
        @AttrRes
        public static final int chipSpacing = 2130968704;
        @AttrRes
        public static final int chipSpacingHorizontal = 2130968705;
        @AttrRes
        public static final int chipSpacingVertical = 2130968706;
        @AttrRes
        public static final int chipStandaloneStyle = 2130968707;
        @AttrRes
        public static final int chipStartPadding = 2130968708;
        @AttrRes
        public static final int chipStrokeColor = 2130968709;
        @AttrRes
        public static final int chipStrokeWidth = 2130968710;
        @AttrRes
        public static final int chipStyle = 2130968711;
        @AttrRes
        public static final int closeIcon = 2130968712;
        @AttrRes
        public static final int closeIconEnabled = 2130968713;
        @AttrRes
        public static final int closeIconEndPadding = 2130968714;
        @AttrRes
        public static final int closeIconSize = 2130968715;
        @AttrRes
        public static final int closeIconStartPadding = 2130968716;
        @AttrRes
        public static final int closeIconTint = 2130968717;
        @AttrRes
        public static final int closeIconVisible = 2130968718;
        @AttrRes
        public static final int closeItemLayout = 2130968719;
        @AttrRes
        public static final int codeBackground = 2130968720;
        @AttrRes
        public static final int codeLength = 2130968721;
        @AttrRes
        public static final int codeTextSize = 2130968722;
        @AttrRes
        public static final int collapseContentDescription = 2130968723;
        @AttrRes
        public static final int collapseIcon = 2130968724;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968725;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968726;
        /**
         * This int field named color does not clash with the nested class R2.color. R2.attr.color
         * is an int and R2.color is a class, each reached through its own qualifier. Inside attr,
         * a bare color names the field.
         */
        @AttrRes
        public static final int color = 2130968727;
        @AttrRes
        public static final int colorAccent = 2130968728;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968729;
        @AttrRes
        public static final int colorButtonNormal = 2130968730;
        @AttrRes
        public static final int colorControlActivated = 2130968731;
        @AttrRes
        public static final int colorControlHighlight = 2130968732;
        @AttrRes
        public static final int colorControlNormal = 2130968733;
        @AttrRes
        public static final int colorError = 2130968734;
        @AttrRes
        public static final int colorPrimary = 2130968735;
        @AttrRes
        public static final int colorPrimaryDark = 2130968736;
        @AttrRes
        public static final int colorSecondary = 2130968737;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968738;
        @AttrRes
        public static final int commitIcon = 2130968739;
        @AttrRes
        public static final int compoundButtonTint = 2130968740;
        @AttrRes
        public static final int compoundButtonTintMode = 2130968741;
        @AttrRes
        public static final int constraintSet = 2130968742;
        /**
         * constraintSet comes first because 'S' (83) sorts before '_' (95). That gives
         * constraintSet 2130968742 and constraint_referenced_ids 2130968743.
         */
        @AttrRes
        public static final int constraint_referenced_ids = 2130968743;
        @AttrRes
        public static final int content = 2130968744;
        @AttrRes
        public static final int contentDescription = 2130968745;
        @AttrRes
        public static final int contentInsetEnd = 2130968746;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968747;
        @AttrRes
        public static final int contentInsetLeft = 2130968748;
        @AttrRes
        public static final int contentInsetRight = 2130968749;
        @AttrRes
        public static final int contentInsetStart = 2130968750;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968751;
        @AttrRes
        public static final int contentPadding = 2130968752;
        @AttrRes
        public static final int contentPaddingBottom = 2130968753;
        @AttrRes
        public static final int contentPaddingLeft = 2130968754;
        @AttrRes
        public static final int contentPaddingRight = 2130968755;
        @AttrRes
        public static final int contentPaddingTop = 2130968756;
        @AttrRes
        public static final int contentScrim = 2130968757;
        @AttrRes
        public static final int controlBackground = 2130968758;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968759;
        @AttrRes
        public static final int cornerRadius = 2130968760;
        @AttrRes
        public static final int counterEnabled = 2130968761;
        @AttrRes
        public static final int counterMaxLength = 2130968762;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968763;
        @AttrRes
        public static final int counterTextAppearance = 2130968764;
        @AttrRes
        public static final int cropEnabled = 2130968765;
        @AttrRes
        public static final int cropMode = 2130968766;
        @AttrRes
        public static final int customNavigationLayout = 2130968767;
        @AttrRes
        public static final int defaultQueryHint = 2130968768;
        @AttrRes
        public static final int dhDrawable1 = 2130968769;
        @AttrRes
        public static final int dhDrawable2 = 2130968770;
        @AttrRes
        public static final int dhDrawable3 = 2130968771;
        @AttrRes
        public static final int dialogCornerRadius = 2130968772;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968773;
        @AttrRes
        public static final int dialogTheme = 2130968774;
        @AttrRes
        public static final int displayOptions = 2130968775;
        @AttrRes
        public static final int divider = 2130968776;
        @AttrRes
        public static final int dividerHorizontal = 2130968777;
        @AttrRes
        public static final int dividerPadding = 2130968778;
        @AttrRes
        public static final int dividerVertical = 2130968779;
        @AttrRes
        public static final int drawableBottomTint = 2130968780;
        @AttrRes
        public static final int drawableBottomTintMode = 2130968781;
        @AttrRes
        public static final int drawableLeftTint = 2130968782;
        @AttrRes
        public static final int drawableLeftTintMode = 2130968783;
        @AttrRes
        public static final int drawableRightTint = 2130968784;
        @AttrRes
        public static final int drawableRightTintMode = 2130968785;
        @AttrRes
        public static final int drawableSize = 2130968786;
        @AttrRes
        public static final int drawableTint = 2130968787;
        @AttrRes
        public static final int drawableTintMode = 2130968788;
        @AttrRes
        public static final int drawableTopTint = 2130968789;
        @AttrRes
        public static final int drawableTopTintMode = 2130968790;
        @AttrRes
        public static final int drawerArrowStyle = 2130968791;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968792;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968793;
        @AttrRes
        public static final int editTextBackground = 2130968794;
        @AttrRes
        public static final int editTextColor = 2130968795;
        @AttrRes
        public static final int editTextStyle = 2130968796;
        /**
         * elevation (2130968797) is an attribute ID, not a dimension. Reading its value takes a
         * lookup through the theme or a styled-attributes array, so the int itself is never a
         * size.
         */
        @AttrRes
        public static final int elevation = 2130968797;
        @AttrRes
        public static final int emptyVisibility = 2130968798;
        @AttrRes
        public static final int enforceMaterialTheme = 2130968799;
        @AttrRes
        public static final int enforceTextAppearance = 2130968800;
        @AttrRes
        public static final int errorEnabled = 2130968801;
        @AttrRes
        public static final int errorTextAppearance = 2130968802;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968803;
        @AttrRes
        public static final int expanded = 2130968804;
        @AttrRes
        public static final int expandedTitleGravity = 2130968805;
        @AttrRes
        public static final int expandedTitleMargin = 2130968806;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968807;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968808;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968809;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968810;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968811;
        @AttrRes
        public static final int fabAlignmentMode = 2130968812;
        @AttrRes
        public static final int fabCradleMargin = 2130968813;
        @AttrRes
        public static final int fabCradleRoundedCornerRadius = 2130968814;
        @AttrRes
        public static final int fabCradleVerticalOffset = 2130968815;
        @AttrRes
        public static final int fabCustomSize = 2130968816;
        @AttrRes
        public static final int fabSize = 2130968817;
        @AttrRes
        public static final int fastScrollEnabled = 2130968818;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968819;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968820;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968821;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968822;
        @AttrRes
        public static final int fghBackColor = 2130968823;
        @AttrRes
        public static final int fghBallSpeed = 2130968824;
        @AttrRes
        public static final int fghBlockHorizontalNum = 2130968825;
        @AttrRes
        public static final int fghLeftColor = 2130968826;
        @AttrRes
        public static final int fghMaskTextBottom = 2130968827;
        @AttrRes
        public static final int fghMaskTextSizeBottom = 2130968828;
        @AttrRes
        public static final int fghMaskTextSizeTop = 2130968829;
        @AttrRes
        public static final int fghMaskTextTop = 2130968830;
        @AttrRes
        public static final int fghMaskTextTopPull = 2130968831;
        @AttrRes
        public static final int fghMaskTextTopRelease = 2130968832;
        @AttrRes
        public static final int fghMiddleColor = 2130968833;
        @AttrRes
        public static final int fghRightColor = 2130968834;
        @AttrRes
        public static final int fghTextGameOver = 2130968835;
        @AttrRes
        public static final int fghTextLoading = 2130968836;
        @AttrRes
        public static final int fghTextLoadingFailed = 2130968837;
        @AttrRes
        public static final int fghTextLoadingFinished = 2130968838;
        @AttrRes
        public static final int firstBaselineToTopHeight = 2130968839;
        @AttrRes
        public static final int floatingActionButtonStyle = 2130968840;
        @AttrRes
        public static final int font = 2130968841;
        @AttrRes
        public static final int fontFamily = 2130968842;
        @AttrRes
        public static final int fontProviderAuthority = 2130968843;
        @AttrRes
        public static final int fontProviderCerts = 2130968844;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968845;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968846;
        @AttrRes
        public static final int fontProviderPackage = 2130968847;
        @AttrRes
        public static final int fontProviderQuery = 2130968848;
        @AttrRes
        public static final int fontStyle = 2130968849;
        @AttrRes
        public static final int fontVariationSettings = 2130968850;
        @AttrRes
        public static final int fontWeight = 2130968851;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968852;
        /**
         * Last attribute entry, 0x115 (2130968853). Values stay contiguous from 2130968577, and
         * the 277 fields in this class match the 277 entries in that range, which shows no
         * duplicate or skipped number within attr.
         */
        @AttrRes
        public static final int foregroundTint = 2130968853;
    }
}
