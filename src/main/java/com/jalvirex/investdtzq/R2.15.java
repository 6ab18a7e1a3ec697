package com.jalvirex.investdtzq;
import android.support.annotation.AttrRes;

/**
 * Holds attribute ids as public static final int fields set from literals. These are compile-time
 * constants, so javac copies each value into every class that reads it. A changed value reaches a
 * caller only when that caller is recompiled. Because they are constant expressions, they can
 * appear in annotation arguments and switch case labels, which non-final fields cannot. The class
 * only declares constants and has no behaviour, so using it needs no instance.
 */
public final class R2 {
    /**
     * The ids in this class are contiguous. They run from 0x7f040288 to 0x7f0403be, which is 0x3be
     * - 0x288 + 1 = 958 - 648 + 1 = 311 fields. Each one is exactly one greater than the field
     * before it, with no gaps. A field added in the middle therefore shifts every later value by
     * one. The values must stay equal to the ids in the app's built resource table rather than be
     * picked by hand. An id that disagrees with that table still compiles, but a lookup with it
     * reads some other attribute or none, with no error at the call.
     */
    public static final class attr {
        @AttrRes
        public static final int quickScaleEnabled = 0x7f040288;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040289;
        @AttrRes
        public static final int rateTextSize = 0x7f04028a;
        @AttrRes
        public static final int ratingBarStyle = 0x7f04028b;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04028c;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04028d;
        @AttrRes
        public static final int ratio = 0x7f04028e;
        @AttrRes
        public static final int rectDownColor = 0x7f04028f;
        @AttrRes
        public static final int rectLineColor = 0x7f040290;
        @AttrRes
        public static final int rectUpColor = 0x7f040291;
        @AttrRes
        public static final int relative = 0x7f040292;
        @AttrRes
        public static final int removeCrossTime = 0x7f040293;
        @AttrRes
        public static final int reverseLayout = 0x7f040294;
        @AttrRes
        public static final int rightMargin = 0x7f040295;
        @AttrRes
        public static final int rippleColor = 0x7f040296;
        @AttrRes
        public static final int roundColor = 0x7f040297;
        @AttrRes
        public static final int roundProgressColor = 0x7f040298;
        @AttrRes
        public static final int roundTextColor = 0x7f040299;
        @AttrRes
        public static final int roundTextSize = 0x7f04029a;
        @AttrRes
        public static final int roundWidth = 0x7f04029b;
        @AttrRes
        public static final int rows = 0x7f04029c;
        @AttrRes
        public static final int sb_handlerColor = 0x7f04029d;
        @AttrRes
        public static final int sb_horizontal = 0x7f04029e;
        @AttrRes
        public static final int sb_indicatorColor = 0x7f04029f;
        @AttrRes
        public static final int sb_indicatorTextColor = 0x7f0402a0;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0402a1;
        @AttrRes
        public static final int scrimBackground = 0x7f0402a2;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0402a3;
        @AttrRes
        public static final int searchHintIcon = 0x7f0402a4;
        @AttrRes
        public static final int searchIcon = 0x7f0402a5;
        @AttrRes
        public static final int searchViewStyle = 0x7f0402a6;
        @AttrRes
        public static final int seekBarStyle = 0x7f0402a7;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0402a8;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0402a9;
        @AttrRes
        public static final int selectedTextColor = 0x7f0402aa;
        @AttrRes
        public static final int selectedTextSize = 0x7f0402ab;
        @AttrRes
        public static final int selectionDivider = 0x7f0402ac;
        @AttrRes
        public static final int selectionDividerActiveAlpha = 0x7f0402ad;
        @AttrRes
        public static final int selectionDividerDimmedAlpha = 0x7f0402ae;
        @AttrRes
        public static final int selectionDividerHeight = 0x7f0402af;
        @AttrRes
        public static final int selectionDividerWidth = 0x7f0402b0;
        @AttrRes
        public static final int shhDropHeight = 0x7f0402b1;
        @AttrRes
        public static final int shhEnableFadeAnimation = 0x7f0402b2;
        @AttrRes
        public static final int shhLineWidth = 0x7f0402b3;
        @AttrRes
        public static final int shhText = 0x7f0402b4;
        @AttrRes
        public static final int showAsAction = 0x7f0402b5;
        @AttrRes
        public static final int showDividers = 0x7f0402b6;
        @AttrRes
        public static final int showExpendImg = 0x7f0402b7;
        @AttrRes
        public static final int showIcon = 0x7f0402b8;
        @AttrRes
        public static final int showMotionSpec = 0x7f0402b9;
        @AttrRes
        public static final int showText = 0x7f0402ba;
        @AttrRes
        public static final int showTitle = 0x7f0402bb;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0402bc;
        @AttrRes
        public static final int singleLine = 0x7f0402bd;
        @AttrRes
        public static final int singleSelection = 0x7f0402be;
        @AttrRes
        public static final int sizeToFit = 0x7f0402bf;
        @AttrRes
        public static final int slideCriticalValue = 0x7f0402c0;
        @AttrRes
        public static final int slideDirection = 0x7f0402c1;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f0402c2;
        @AttrRes
        public static final int snackbarStyle = 0x7f0402c3;
        @AttrRes
        public static final int spanCount = 0x7f0402c4;
        @AttrRes
        public static final int spinBars = 0x7f0402c5;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0402c6;
        @AttrRes
        public static final int spinnerStyle = 0x7f0402c7;
        @AttrRes
        public static final int splitTrack = 0x7f0402c8;
        @AttrRes
        public static final int src = 0x7f0402c9;
        /**
         * srcCompat comes right after src because a name that is a prefix of another sorts first.
         * The order of names is what fixes the order of ids here.
         */
        @AttrRes
        public static final int srcCompat = 0x7f0402ca;
        /**
         * The srl-prefixed group and the tk-prefixed group below share most suffixes, but not all.
         * Only srl has AnimatingColor, EnablePullToCloseTwoLevel, EnableTwoLevel, FloorDuration,
         * FloorRage, MaxRage, NormalColor and RefreshRage. Only tk has Corner, PressBgc,
         * PressTxtColor and Stroke. Moving a layout from one prefix to the other needs each
         * attribute checked against the target group.
         */
        @AttrRes
        public static final int srlAccentColor = 0x7f0402cb;
        @AttrRes
        public static final int srlAnimatingColor = 0x7f0402cc;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 0x7f0402cd;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 0x7f0402ce;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 0x7f0402cf;
        @AttrRes
        public static final int srlDragRate = 0x7f0402d0;
        @AttrRes
        public static final int srlDrawableArrow = 0x7f0402d1;
        @AttrRes
        public static final int srlDrawableArrowSize = 0x7f0402d2;
        @AttrRes
        public static final int srlDrawableMarginRight = 0x7f0402d3;
        @AttrRes
        public static final int srlDrawableProgress = 0x7f0402d4;
        @AttrRes
        public static final int srlDrawableProgressSize = 0x7f0402d5;
        @AttrRes
        public static final int srlDrawableSize = 0x7f0402d6;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 0x7f0402d7;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 0x7f0402d8;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f0402d9;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f0402da;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 0x7f0402db;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 0x7f0402dc;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 0x7f0402dd;
        @AttrRes
        public static final int srlEnableLastTime = 0x7f0402de;
        @AttrRes
        public static final int srlEnableLoadMore = 0x7f0402df;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f0402e0;
        @AttrRes
        public static final int srlEnableNestedScrolling = 0x7f0402e1;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 0x7f0402e2;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 0x7f0402e3;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 0x7f0402e4;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 0x7f0402e5;
        @AttrRes
        public static final int srlEnablePureScrollMode = 0x7f0402e6;
        @AttrRes
        public static final int srlEnableRefresh = 0x7f0402e7;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 0x7f0402e8;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 0x7f0402e9;
        @AttrRes
        public static final int srlEnableTwoLevel = 0x7f0402ea;
        @AttrRes
        public static final int srlFinishDuration = 0x7f0402eb;
        @AttrRes
        public static final int srlFixedFooterViewId = 0x7f0402ec;
        @AttrRes
        public static final int srlFixedHeaderViewId = 0x7f0402ed;
        @AttrRes
        public static final int srlFloorDuration = 0x7f0402ee;
        @AttrRes
        public static final int srlFloorRage = 0x7f0402ef;
        @AttrRes
        public static final int srlFooterHeight = 0x7f0402f0;
        @AttrRes
        public static final int srlFooterInsetStart = 0x7f0402f1;
        @AttrRes
        public static final int srlFooterMaxDragRate = 0x7f0402f2;
        @AttrRes
        public static final int srlFooterTranslationViewId = 0x7f0402f3;
        @AttrRes
        public static final int srlFooterTriggerRate = 0x7f0402f4;
        @AttrRes
        public static final int srlHeaderHeight = 0x7f0402f5;
        @AttrRes
        public static final int srlHeaderInsetStart = 0x7f0402f6;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 0x7f0402f7;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 0x7f0402f8;
        @AttrRes
        public static final int srlHeaderTriggerRate = 0x7f0402f9;
        @AttrRes
        public static final int srlMaxRage = 0x7f0402fa;
        @AttrRes
        public static final int srlNormalColor = 0x7f0402fb;
        @AttrRes
        public static final int srlPrimaryColor = 0x7f0402fc;
        @AttrRes
        public static final int srlReboundDuration = 0x7f0402fd;
        @AttrRes
        public static final int srlRefreshRage = 0x7f0402fe;
        @AttrRes
        public static final int srlTextSizeTime = 0x7f0402ff;
        /**
         * The low byte wraps here: 0x7f0402ff + 1 = 0x7f040300. The ids stay consecutive across
         * the byte boundary, and nothing else changes at that point.
         */
        @AttrRes
        public static final int srlTextSizeTitle = 0x7f040300;
        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f040301;
        @AttrRes
        public static final int stackFromEnd = 0x7f040302;
        @AttrRes
        public static final int state_above_anchor = 0x7f040303;
        @AttrRes
        public static final int state_collapsed = 0x7f040304;
        @AttrRes
        public static final int state_collapsible = 0x7f040305;
        @AttrRes
        public static final int state_liftable = 0x7f040306;
        @AttrRes
        public static final int state_lifted = 0x7f040307;
        @AttrRes
        public static final int statusBarBackground = 0x7f040308;
        @AttrRes
        public static final int statusBarScrim = 0x7f040309;
        @AttrRes
        public static final int strokeColor = 0x7f04030a;
        @AttrRes
        public static final int strokeWidth = 0x7f04030b;
        @AttrRes
        public static final int style = 0x7f04030c;
        @AttrRes
        public static final int subMenuArrow = 0x7f04030d;
        @AttrRes
        public static final int subRenderContainerSize = 0x7f04030e;
        @AttrRes
        public static final int submitBackground = 0x7f04030f;
        @AttrRes
        public static final int subtitle = 0x7f040310;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040311;
        @AttrRes
        public static final int subtitleTextColor = 0x7f040312;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f040313;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040314;
        @AttrRes
        public static final int supportClick = 0x7f040315;
        @AttrRes
        public static final int supportTouch = 0x7f040316;
        @AttrRes
        public static final int switchMinWidth = 0x7f040317;
        @AttrRes
        public static final int switchPadding = 0x7f040318;
        @AttrRes
        public static final int switchStyle = 0x7f040319;
        @AttrRes
        public static final int switchTextAppearance = 0x7f04031a;
        @AttrRes
        public static final int tabBackground = 0x7f04031b;
        @AttrRes
        public static final int tabContentStart = 0x7f04031c;
        @AttrRes
        public static final int tabGravity = 0x7f04031d;
        @AttrRes
        public static final int tabIconTint = 0x7f04031e;
        @AttrRes
        public static final int tabIconTintMode = 0x7f04031f;
        @AttrRes
        public static final int tabIndicator = 0x7f040320;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f040321;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f040322;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f040323;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f040324;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040325;
        @AttrRes
        public static final int tabInlineLabel = 0x7f040326;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040327;
        @AttrRes
        public static final int tabMinWidth = 0x7f040328;
        @AttrRes
        public static final int tabMode = 0x7f040329;
        @AttrRes
        public static final int tabPadding = 0x7f04032a;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f04032b;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f04032c;
        @AttrRes
        public static final int tabPaddingStart = 0x7f04032d;
        @AttrRes
        public static final int tabPaddingTop = 0x7f04032e;
        @AttrRes
        public static final int tabRippleColor = 0x7f04032f;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040330;
        @AttrRes
        public static final int tabSpace = 0x7f040331;
        @AttrRes
        public static final int tabStyle = 0x7f040332;
        @AttrRes
        public static final int tabTextAppearance = 0x7f040333;
        @AttrRes
        public static final int tabTextColor = 0x7f040334;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f040335;
        @AttrRes
        public static final int textAllCaps = 0x7f040336;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040337;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040338;
        @AttrRes
        public static final int textAppearanceButton = 0x7f040339;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f04033a;
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f04033b;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f04033c;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f04033d;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f04033e;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f04033f;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f040340;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040341;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f040342;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040343;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040344;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f040345;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040346;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040347;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040348;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040349;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f04034a;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f04034b;
        @AttrRes
        public static final int textColor = 0x7f04034c;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f04034d;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f04034e;
        @AttrRes
        public static final int textEndPadding = 0x7f04034f;
        @AttrRes
        public static final int textInputStyle = 0x7f040350;
        @AttrRes
        public static final int textIsDisplayable = 0x7f040351;
        @AttrRes
        public static final int textSize = 0x7f040352;
        @AttrRes
        public static final int textSkinSupport = 0x7f040353;
        @AttrRes
        public static final int textStartPadding = 0x7f040354;
        /**
         * Names are sorted by ASCII code, not case-insensitively. Uppercase letters come before
         * lowercase ones, so thPrimaryColor ('P' = 0x50) sorts before theme ('e' = 0x65).
         */
        @AttrRes
        public static final int thPrimaryColor = 0x7f040355;
        /**
         * theme, style, title, textColor, textSize, singleLine, src and ratio have the same simple
         * names as framework attributes. These fields are separate constants in this class.
         * Reading one of them through an import of a different R class still compiles, but it uses
         * that class's value instead of the value given here.
         */
        @AttrRes
        public static final int theme = 0x7f040356;
        @AttrRes
        public static final int themeColorSecondary = 0x7f040357;
        @AttrRes
        public static final int thickness = 0x7f040358;
        @AttrRes
        public static final int thumbTextPadding = 0x7f040359;
        @AttrRes
        public static final int thumbTint = 0x7f04035a;
        @AttrRes
        public static final int thumbTintMode = 0x7f04035b;
        @AttrRes
        public static final int tickMark = 0x7f04035c;
        @AttrRes
        public static final int tickMarkTint = 0x7f04035d;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f04035e;
        @AttrRes
        public static final int tileBackgroundColor = 0x7f04035f;
        @AttrRes
        public static final int timeShareAvgLineColor = 0x7f040360;
        @AttrRes
        public static final int timeSharePriceFillAlpha = 0x7f040361;
        @AttrRes
        public static final int timeSharePriceLineColor = 0x7f040362;
        @AttrRes
        public static final int tint = 0x7f040363;
        @AttrRes
        public static final int tintMode = 0x7f040364;
        @AttrRes
        public static final int title = 0x7f040365;
        @AttrRes
        public static final int titleEnabled = 0x7f040366;
        @AttrRes
        public static final int titleMargin = 0x7f040367;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040368;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040369;
        @AttrRes
        public static final int titleMarginStart = 0x7f04036a;
        @AttrRes
        public static final int titleMarginTop = 0x7f04036b;
        @AttrRes
        public static final int titleMargins = 0x7f04036c;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04036d;
        @AttrRes
        public static final int titleTextColor = 0x7f04036e;
        @AttrRes
        public static final int titleTextStyle = 0x7f04036f;
        /**
         * These tk-prefixed attributes follow the same suffix scheme as the srl group above, with
         * the differences listed there. Their ids continue the single run of this class; they are
         * not a separate range.
         */
        @AttrRes
        public static final int tkAccentColor = 0x7f040370;
        @AttrRes
        public static final int tkClassicsSpinnerStyle = 0x7f040371;
        @AttrRes
        public static final int tkCorner = 0x7f040372;
        @AttrRes
        public static final int tkDisableContentWhenLoading = 0x7f040373;
        @AttrRes
        public static final int tkDisableContentWhenRefresh = 0x7f040374;
        @AttrRes
        public static final int tkDragRate = 0x7f040375;
        @AttrRes
        public static final int tkDrawableArrow = 0x7f040376;
        @AttrRes
        public static final int tkDrawableArrowSize = 0x7f040377;
        @AttrRes
        public static final int tkDrawableMarginRight = 0x7f040378;
        @AttrRes
        public static final int tkDrawableProgress = 0x7f040379;
        @AttrRes
        public static final int tkDrawableProgressSize = 0x7f04037a;
        @AttrRes
        public static final int tkDrawableSize = 0x7f04037b;
        @AttrRes
        public static final int tkEnableAutoLoadMore = 0x7f04037c;
        @AttrRes
        public static final int tkEnableClipFooterWhenFixedBehind = 0x7f04037d;
        @AttrRes
        public static final int tkEnableClipHeaderWhenFixedBehind = 0x7f04037e;
        @AttrRes
        public static final int tkEnableFooterFollowWhenLoadFinished = 0x7f04037f;
        @AttrRes
        public static final int tkEnableFooterTranslationContent = 0x7f040380;
        @AttrRes
        public static final int tkEnableHeaderTranslationContent = 0x7f040381;
        @AttrRes
        public static final int tkEnableHorizontalDrag = 0x7f040382;
        @AttrRes
        public static final int tkEnableLastTime = 0x7f040383;
        @AttrRes
        public static final int tkEnableLoadMore = 0x7f040384;
        @AttrRes
        public static final int tkEnableLoadMoreWhenContentNotFull = 0x7f040385;
        @AttrRes
        public static final int tkEnableNestedScrolling = 0x7f040386;
        @AttrRes
        public static final int tkEnableOverScrollBounce = 0x7f040387;
        @AttrRes
        public static final int tkEnableOverScrollDrag = 0x7f040388;
        @AttrRes
        public static final int tkEnablePreviewInEditMode = 0x7f040389;
        @AttrRes
        public static final int tkEnablePureScrollMode = 0x7f04038a;
        @AttrRes
        public static final int tkEnableRefresh = 0x7f04038b;
        @AttrRes
        public static final int tkEnableScrollContentWhenLoaded = 0x7f04038c;
        @AttrRes
        public static final int tkEnableScrollContentWhenRefreshed = 0x7f04038d;
        @AttrRes
        public static final int tkFinishDuration = 0x7f04038e;
        @AttrRes
        public static final int tkFixedFooterViewId = 0x7f04038f;
        @AttrRes
        public static final int tkFixedHeaderViewId = 0x7f040390;
        @AttrRes
        public static final int tkFooterHeight = 0x7f040391;
        @AttrRes
        public static final int tkFooterInsetStart = 0x7f040392;
        @AttrRes
        public static final int tkFooterMaxDragRate = 0x7f040393;
        @AttrRes
        public static final int tkFooterTranslationViewId = 0x7f040394;
        @AttrRes
        public static final int tkFooterTriggerRate = 0x7f040395;
        @AttrRes
        public static final int tkHeaderHeight = 0x7f040396;
        @AttrRes
        public static final int tkHeaderInsetStart = 0x7f040397;
        @AttrRes
        public static final int tkHeaderMaxDragRate = 0x7f040398;
        @AttrRes
        public static final int tkHeaderTranslationViewId = 0x7f040399;
        @AttrRes
        public static final int tkHeaderTriggerRate = 0x7f04039a;
        @AttrRes
        public static final int tkPressBgc = 0x7f04039b;
        @AttrRes
        public static final int tkPressTxtColor = 0x7f04039c;
        @AttrRes
        public static final int tkPrimaryColor = 0x7f04039d;
        @AttrRes
        public static final int tkReboundDuration = 0x7f04039e;
        @AttrRes
        public static final int tkStroke = 0x7f04039f;
        @AttrRes
        public static final int tkTextSizeTime = 0x7f0403a0;
        @AttrRes
        public static final int tkTextSizeTitle = 0x7f0403a1;
        @AttrRes
        public static final int tkTextTimeMarginTop = 0x7f0403a2;
        /**
         * Underscore (0x5F) sorts after every uppercase letter and before every lowercase letter.
         * That is why the whole tk_ group follows tkTextTimeMarginTop instead of sitting among the
         * tk-prefixed camel-case names. A new tk_ name is placed by the same ASCII rule, and every
         * id after it moves up by one.
         */
        @AttrRes
        public static final int tk_autoTextSupport = 0x7f0403a3;
        @AttrRes
        public static final int tk_background = 0x7f0403a4;
        @AttrRes
        public static final int tk_border_width = 0x7f0403a5;
        @AttrRes
        public static final int tk_button_color = 0x7f0403a6;
        @AttrRes
        public static final int tk_checked = 0x7f0403a7;
        @AttrRes
        public static final int tk_checked_color = 0x7f0403a8;
        @AttrRes
        public static final int tk_checkline_color = 0x7f0403a9;
        @AttrRes
        public static final int tk_checkline_width = 0x7f0403aa;
        @AttrRes
        public static final int tk_codes = 0x7f0403ab;
        @AttrRes
        public static final int tk_effect_duration = 0x7f0403ac;
        @AttrRes
        public static final int tk_enable_effect = 0x7f0403ad;
        @AttrRes
        public static final int tk_gravity = 0x7f0403ae;
        @AttrRes
        public static final int tk_keyBgColor = 0x7f0403af;
        @AttrRes
        public static final int tk_keyCellHeight = 0x7f0403b0;
        @AttrRes
        public static final int tk_keyCellWidth = 0x7f0403b1;
        @AttrRes
        public static final int tk_keyIcon = 0x7f0403b2;
        @AttrRes
        public static final int tk_keyIconSelected = 0x7f0403b3;
        @AttrRes
        public static final int tk_keyLabel = 0x7f0403b4;
        @AttrRes
        public static final int tk_keyPressedBgColor = 0x7f0403b5;
        @AttrRes
        public static final int tk_keyTextBold = 0x7f0403b6;
        @AttrRes
        public static final int tk_keyTextColor = 0x7f0403b7;
        @AttrRes
        public static final int tk_keyTextSize = 0x7f0403b8;
        @AttrRes
        public static final int tk_keyboardBgColor = 0x7f0403b9;
        @AttrRes
        public static final int tk_keyboardHeight = 0x7f0403ba;
        @AttrRes
        public static final int tk_keyrandomEnable = 0x7f0403bb;
        @AttrRes
        public static final int tk_keyroundEnable = 0x7f0403bc;
        /**
         * tk_padding sorts before tk_paddingBottom because it is a prefix of that name. Any other
         * tk_padding variant added later is placed by the same rule.
         */
        @AttrRes
        public static final int tk_padding = 0x7f0403bd;
        @AttrRes
        public static final int tk_paddingBottom = 0x7f0403be;
    }

}
