package com.jalvirex.investdtzq;

import android.support.annotation.AttrRes;

/**
 * Every member is a static final int set from a literal, so each is a compile-time constant. Java
 * copies its value into any class that refers to it. A changed value only reaches those classes
 * when they are recompiled, but the constants can be used in annotations and switch case labels.
 */
public final class R2 {

    /**
     * The values in this class are contiguous and ascend by one, from 0x7f040008 at actionBarStyle
     * to 0x7f040146 at fifTitleTextColor. That makes 0x146 - 0x008 + 1 = 319 entries with no gaps.
     * Adding or removing one name moves the value of every entry after it.
     */
    public final static class attr {
        @AttrRes
        public final static int actionBarStyle = 0x7f040008;

        @AttrRes
        public final static int actionBarTabBarStyle = 0x7f040009;

        @AttrRes
        public final static int actionBarTabStyle = 0x7f04000a;

        @AttrRes
        public final static int actionBarTabTextStyle = 0x7f04000b;

        @AttrRes
        public final static int actionBarTheme = 0x7f04000c;

        @AttrRes
        public final static int actionBarWidgetTheme = 0x7f04000d;

        @AttrRes
        public final static int actionButtonStyle = 0x7f04000e;

        @AttrRes
        public final static int actionDropDownStyle = 0x7f04000f;

        @AttrRes
        public final static int actionLayout = 0x7f040010;

        @AttrRes
        public final static int actionMenuTextAppearance = 0x7f040011;

        @AttrRes
        public final static int actionMenuTextColor = 0x7f040012;

        @AttrRes
        public final static int actionModeBackground = 0x7f040013;

        @AttrRes
        public final static int actionModeCloseButtonStyle = 0x7f040014;

        @AttrRes
        public final static int actionModeCloseDrawable = 0x7f040015;

        @AttrRes
        public final static int actionModeCopyDrawable = 0x7f040016;

        @AttrRes
        public final static int actionModeCutDrawable = 0x7f040017;

        @AttrRes
        public final static int actionModeFindDrawable = 0x7f040018;

        @AttrRes
        public final static int actionModePasteDrawable = 0x7f040019;

        @AttrRes
        public final static int actionModePopupWindowStyle = 0x7f04001a;

        @AttrRes
        public final static int actionModeSelectAllDrawable = 0x7f04001b;

        @AttrRes
        public final static int actionModeShareDrawable = 0x7f04001c;

        @AttrRes
        public final static int actionModeSplitBackground = 0x7f04001d;

        @AttrRes
        public final static int actionModeStyle = 0x7f04001e;

        @AttrRes
        public final static int actionModeWebSearchDrawable = 0x7f04001f;

        @AttrRes
        public final static int actionOverflowButtonStyle = 0x7f040020;

        @AttrRes
        public final static int actionOverflowMenuStyle = 0x7f040021;

        @AttrRes
        public final static int actionProviderClass = 0x7f040022;

        @AttrRes
        public final static int actionViewClass = 0x7f040023;

        @AttrRes
        public final static int activityChooserViewStyle = 0x7f040024;

        @AttrRes
        public final static int alertDialogButtonGroupStyle = 0x7f040025;

        @AttrRes
        public final static int alertDialogCenterButtons = 0x7f040026;

        @AttrRes
        public final static int alertDialogStyle = 0x7f040027;

        @AttrRes
        public final static int alertDialogTheme = 0x7f040028;

        @AttrRes
        public final static int allowStacking = 0x7f040029;

        /**
         * alpha comes before alphabeticModifiers because a name that is a prefix of another sorts
         * first. The values follow name order: 0x7f04002a, then 0x7f04002b.
         */
        @AttrRes
        public final static int alpha = 0x7f04002a;

        @AttrRes
        public final static int alphabeticModifiers = 0x7f04002b;

        @AttrRes
        public final static int animateType = 0x7f04002c;

        @AttrRes
        public final static int animation_during = 0x7f04002d;

        @AttrRes
        public final static int arc_angle = 0x7f04002e;

        @AttrRes
        public final static int arc_bottom_text = 0x7f04002f;

        @AttrRes
        public final static int arc_bottom_text_size = 0x7f040030;

        @AttrRes
        public final static int arc_finished_color = 0x7f040031;

        @AttrRes
        public final static int arc_max = 0x7f040032;

        @AttrRes
        public final static int arc_progress = 0x7f040033;

        @AttrRes
        public final static int arc_stroke_width = 0x7f040034;

        @AttrRes
        public final static int arc_suffix_text = 0x7f040035;

        @AttrRes
        public final static int arc_suffix_text_padding = 0x7f040036;

        @AttrRes
        public final static int arc_suffix_text_size = 0x7f040037;

        @AttrRes
        public final static int arc_text_color = 0x7f040038;

        @AttrRes
        public final static int arc_text_size = 0x7f040039;

        @AttrRes
        public final static int arc_unfinished_color = 0x7f04003a;

        @AttrRes
        public final static int arrowHeadLength = 0x7f04003b;

        @AttrRes
        public final static int arrowShaftLength = 0x7f04003c;

        @AttrRes
        public final static int arrowVisiable = 0x7f04003d;

        @AttrRes
        public final static int aspect = 0x7f04003e;

        @AttrRes
        public final static int assetName = 0x7f04003f;

        @AttrRes
        public final static int autoCompleteTextViewStyle = 0x7f040040;

        @AttrRes
        public final static int autoFixSpace = 0x7f040041;

        @AttrRes
        public final static int autoSizeMaxTextSize = 0x7f040042;

        @AttrRes
        public final static int autoSizeMinTextSize = 0x7f040043;

        @AttrRes
        public final static int autoSizePresetSizes = 0x7f040044;

        @AttrRes
        public final static int autoSizeStepGranularity = 0x7f040045;

        @AttrRes
        public final static int autoSizeTextType = 0x7f040046;

        @AttrRes
        public final static int averageColor = 0x7f040047;

        @AttrRes
        public final static int background = 0x7f040048;

        @AttrRes
        public final static int backgroundColor = 0x7f040049;

        @AttrRes
        public final static int backgroundSplit = 0x7f04004a;

        @AttrRes
        public final static int backgroundStacked = 0x7f04004b;

        @AttrRes
        public final static int backgroundTint = 0x7f04004c;

        @AttrRes
        public final static int backgroundTintMode = 0x7f04004d;

        @AttrRes
        public final static int badgeColor = 0x7f04004e;

        @AttrRes
        public final static int badgeIcon = 0x7f04004f;

        @AttrRes
        public final static int badgeMagnification = 0x7f040050;

        @AttrRes
        public final static int badgeXYOffSet = 0x7f040051;

        @AttrRes
        public final static int barLength = 0x7f040052;

        @AttrRes
        public final static int barrierAllowsGoneWidgets = 0x7f040053;

        @AttrRes
        public final static int barrierDirection = 0x7f040054;

        @AttrRes
        public final static int bct_image = 0x7f040055;

        @AttrRes
        public final static int bct_minimal = 0x7f040056;

        @AttrRes
        public final static int bct_size = 0x7f040057;

        @AttrRes
        public final static int behavior_autoHide = 0x7f040058;

        @AttrRes
        public final static int behavior_fitToContents = 0x7f040059;

        @AttrRes
        public final static int behavior_hideable = 0x7f04005a;

        @AttrRes
        public final static int behavior_overlapTop = 0x7f04005b;

        @AttrRes
        public final static int behavior_peekHeight = 0x7f04005c;

        @AttrRes
        public final static int behavior_skipCollapsed = 0x7f04005d;

        @AttrRes
        public final static int bgSkinSupport = 0x7f04005e;

        /**
         * Names are ordered by character code, not case-insensitively. borderWidth gets 0x7f04005f
         * and border_color gets 0x7f040060 because 'W' (0x57) precedes '_' (0x5f). Keep this order
         * in mind when predicting where a new name would fall.
         */
        @AttrRes
        public final static int borderWidth = 0x7f04005f;

        /**
         * border_color and border_width are separate entries from borderWidth and carry their own
         * IDs. Code that reads one of them does not see a value set through the other.
         */
        @AttrRes
        public final static int border_color = 0x7f040060;

        @AttrRes
        public final static int border_width = 0x7f040061;

        @AttrRes
        public final static int borderlessButtonStyle = 0x7f040062;

        @AttrRes
        public final static int bottomAppBarStyle = 0x7f040063;

        @AttrRes
        public final static int bottomMargin = 0x7f040064;

        @AttrRes
        public final static int bottomNavigationStyle = 0x7f040065;

        @AttrRes
        public final static int bottomSheetDialogTheme = 0x7f040066;

        @AttrRes
        public final static int bottomSheetStyle = 0x7f040067;

        @AttrRes
        public final static int boxBackgroundColor = 0x7f040068;

        @AttrRes
        public final static int boxBackgroundMode = 0x7f040069;

        @AttrRes
        public final static int boxCollapsedPaddingTop = 0x7f04006a;

        @AttrRes
        public final static int boxCornerRadiusBottomEnd = 0x7f04006b;

        @AttrRes
        public final static int boxCornerRadiusBottomStart = 0x7f04006c;

        @AttrRes
        public final static int boxCornerRadiusTopEnd = 0x7f04006d;

        @AttrRes
        public final static int boxCornerRadiusTopStart = 0x7f04006e;

        @AttrRes
        public final static int boxStrokeColor = 0x7f04006f;

        @AttrRes
        public final static int boxStrokeWidth = 0x7f040070;

        @AttrRes
        public final static int brokenLineWidth = 0x7f040071;

        @AttrRes
        public final static int bubbleCornerRadius = 0x7f040072;

        @AttrRes
        public final static int bubbleHalfBaseOfLeg = 0x7f040073;

        @AttrRes
        public final static int bubblePadding = 0x7f040074;

        @AttrRes
        public final static int bubbleShadowColor = 0x7f040075;

        @AttrRes
        public final static int bubbleStrokeWidth = 0x7f040076;

        @AttrRes
        public final static int buttonBarButtonStyle = 0x7f040077;

        @AttrRes
        public final static int buttonBarNegativeButtonStyle = 0x7f040078;

        @AttrRes
        public final static int buttonBarNeutralButtonStyle = 0x7f040079;

        @AttrRes
        public final static int buttonBarPositiveButtonStyle = 0x7f04007a;

        @AttrRes
        public final static int buttonBarStyle = 0x7f04007b;

        @AttrRes
        public final static int buttonGravity = 0x7f04007c;

        @AttrRes
        public final static int buttonIconDimen = 0x7f04007d;

        @AttrRes
        public final static int buttonPanelSideLayout = 0x7f04007e;

        @AttrRes
        public final static int buttonStyle = 0x7f04007f;

        @AttrRes
        public final static int buttonStyleSmall = 0x7f040080;

        @AttrRes
        public final static int buttonTint = 0x7f040081;

        @AttrRes
        public final static int buttonTintMode = 0x7f040082;

        @AttrRes
        public final static int candleCustomWidth = 0x7f040083;

        @AttrRes
        public final static int cardBackgroundColor = 0x7f040084;

        @AttrRes
        public final static int cardCornerRadius = 0x7f040085;

        @AttrRes
        public final static int cardElevation = 0x7f040086;

        @AttrRes
        public final static int cardMaxElevation = 0x7f040087;

        @AttrRes
        public final static int cardPreventCornerOverlap = 0x7f040088;

        @AttrRes
        public final static int cardUseCompatPadding = 0x7f040089;

        @AttrRes
        public final static int cardViewStyle = 0x7f04008a;

        /**
         * chainUseRtl is followed by chartViewDirection and then checkBackgroundColor. The sort
         * compares character by character, so "chai" < "char" < "chec" decides the order here.
         */
        @AttrRes
        public final static int chainUseRtl = 0x7f04008b;

        @AttrRes
        public final static int chartViewDirection = 0x7f04008c;

        @AttrRes
        public final static int checkBackgroundColor = 0x7f04008d;

        /**
         * checkLineColorHQ and checkTextColorHQ are ordered by the character after "check", 'L'
         * before 'T'. The shared suffix plays no part.
         */
        @AttrRes
        public final static int checkLineColorHQ = 0x7f04008e;

        @AttrRes
        public final static int checkTextColorHQ = 0x7f04008f;

        @AttrRes
        public final static int checkboxStyle = 0x7f040090;

        @AttrRes
        public final static int checkedChip = 0x7f040091;

        @AttrRes
        public final static int checkedIcon = 0x7f040092;

        @AttrRes
        public final static int checkedIconEnabled = 0x7f040093;

        @AttrRes
        public final static int checkedIconVisible = 0x7f040094;

        @AttrRes
        public final static int checkedTextViewStyle = 0x7f040095;

        @AttrRes
        public final static int chipBackgroundColor = 0x7f040096;

        @AttrRes
        public final static int chipCornerRadius = 0x7f040097;

        @AttrRes
        public final static int chipEndPadding = 0x7f040098;

        @AttrRes
        public final static int chipGroupStyle = 0x7f040099;

        @AttrRes
        public final static int chipIcon = 0x7f04009a;

        @AttrRes
        public final static int chipIconEnabled = 0x7f04009b;

        @AttrRes
        public final static int chipIconSize = 0x7f04009c;

        @AttrRes
        public final static int chipIconTint = 0x7f04009d;

        @AttrRes
        public final static int chipIconVisible = 0x7f04009e;

        @AttrRes
        public final static int chipMinHeight = 0x7f04009f;

        @AttrRes
        public final static int chipSpacing = 0x7f0400a0;

        @AttrRes
        public final static int chipSpacingHorizontal = 0x7f0400a1;

        @AttrRes
        public final static int chipSpacingVertical = 0x7f0400a2;

        @AttrRes
        public final static int chipStandaloneStyle = 0x7f0400a3;

        @AttrRes
        public final static int chipStartPadding = 0x7f0400a4;

        @AttrRes
        public final static int chipStrokeColor = 0x7f0400a5;

        @AttrRes
        public final static int chipStrokeWidth = 0x7f0400a6;

        @AttrRes
        public final static int chipStyle = 0x7f0400a7;

        @AttrRes
        public final static int ci_animator = 0x7f0400a8;

        @AttrRes
        public final static int ci_animator_reverse = 0x7f0400a9;

        @AttrRes
        public final static int ci_drawable = 0x7f0400aa;

        @AttrRes
        public final static int ci_drawable_unselected = 0x7f0400ab;

        @AttrRes
        public final static int ci_height = 0x7f0400ac;

        @AttrRes
        public final static int ci_margin = 0x7f0400ad;

        @AttrRes
        public final static int ci_width = 0x7f0400ae;

        @AttrRes
        public final static int closeIcon = 0x7f0400af;

        @AttrRes
        public final static int closeIconEnabled = 0x7f0400b0;

        @AttrRes
        public final static int closeIconEndPadding = 0x7f0400b1;

        @AttrRes
        public final static int closeIconSize = 0x7f0400b2;

        @AttrRes
        public final static int closeIconStartPadding = 0x7f0400b3;

        @AttrRes
        public final static int closeIconTint = 0x7f0400b4;

        @AttrRes
        public final static int closeIconVisible = 0x7f0400b5;

        @AttrRes
        public final static int closeItemLayout = 0x7f0400b6;

        @AttrRes
        public final static int closeToRight = 0x7f0400b7;

        @AttrRes
        public final static int codeBackground = 0x7f0400b8;

        @AttrRes
        public final static int codeLength = 0x7f0400b9;

        @AttrRes
        public final static int codeTextSize = 0x7f0400ba;

        @AttrRes
        public final static int collapseContentDescription = 0x7f0400bb;

        @AttrRes
        public final static int collapseIcon = 0x7f0400bc;

        @AttrRes
        public final static int collapsedTitleGravity = 0x7f0400bd;

        @AttrRes
        public final static int collapsedTitleTextAppearance = 0x7f0400be;

        /**
         * color is immediately followed by colorAccent, 0x7f0400bf then 0x7f0400c0. The bare name
         * sorts ahead of every longer name that starts with it.
         */
        @AttrRes
        public final static int color = 0x7f0400bf;

        @AttrRes
        public final static int colorAccent = 0x7f0400c0;

        @AttrRes
        public final static int colorBackgroundFloating = 0x7f0400c1;

        @AttrRes
        public final static int colorButtonNormal = 0x7f0400c2;

        @AttrRes
        public final static int colorControlActivated = 0x7f0400c3;

        @AttrRes
        public final static int colorControlHighlight = 0x7f0400c4;

        @AttrRes
        public final static int colorControlNormal = 0x7f0400c5;

        @AttrRes
        public final static int colorError = 0x7f0400c6;

        @AttrRes
        public final static int colorPrimary = 0x7f0400c7;

        @AttrRes
        public final static int colorPrimaryDark = 0x7f0400c8;

        @AttrRes
        public final static int colorSecondary = 0x7f0400c9;

        @AttrRes
        public final static int colorSwitchThumbNormal = 0x7f0400ca;

        @AttrRes
        public final static int columns = 0x7f0400cb;

        @AttrRes
        public final static int commitIcon = 0x7f0400cc;

        @AttrRes
        public final static int compoundButtonTint = 0x7f0400cd;

        @AttrRes
        public final static int compoundButtonTintMode = 0x7f0400ce;

        /**
         * constraintSet comes before constraint_referenced_ids. 'S' (0x53) is lower than '_'
         * (0x5f), the same rule that orders borderWidth and border_color.
         */
        @AttrRes
        public final static int constraintSet = 0x7f0400cf;

        @AttrRes
        public final static int constraint_referenced_ids = 0x7f0400d0;

        @AttrRes
        public final static int content = 0x7f0400d1;

        @AttrRes
        public final static int contentDescription = 0x7f0400d2;

        @AttrRes
        public final static int contentInsetEnd = 0x7f0400d3;

        @AttrRes
        public final static int contentInsetEndWithActions = 0x7f0400d4;

        @AttrRes
        public final static int contentInsetLeft = 0x7f0400d5;

        @AttrRes
        public final static int contentInsetRight = 0x7f0400d6;

        @AttrRes
        public final static int contentInsetStart = 0x7f0400d7;

        @AttrRes
        public final static int contentInsetStartWithNavigation = 0x7f0400d8;

        @AttrRes
        public final static int contentPadding = 0x7f0400d9;

        @AttrRes
        public final static int contentPaddingBottom = 0x7f0400da;

        @AttrRes
        public final static int contentPaddingLeft = 0x7f0400db;

        @AttrRes
        public final static int contentPaddingRight = 0x7f0400dc;

        @AttrRes
        public final static int contentPaddingTop = 0x7f0400dd;

        @AttrRes
        public final static int contentScrim = 0x7f0400de;

        @AttrRes
        public final static int controlBackground = 0x7f0400df;

        @AttrRes
        public final static int coordinatesLineColor = 0x7f0400e0;

        @AttrRes
        public final static int coordinatesTextColor = 0x7f0400e1;

        @AttrRes
        public final static int coordinatesTextSize = 0x7f0400e2;

        @AttrRes
        public final static int coordinatorLayoutStyle = 0x7f0400e3;

        @AttrRes
        public final static int cornerRadius = 0x7f0400e4;

        @AttrRes
        public final static int counterEnabled = 0x7f0400e5;

        @AttrRes
        public final static int counterMaxLength = 0x7f0400e6;

        @AttrRes
        public final static int counterOverflowTextAppearance = 0x7f0400e7;

        @AttrRes
        public final static int counterTextAppearance = 0x7f0400e8;

        @AttrRes
        public final static int cpbStyle = 0x7f0400e9;

        @AttrRes
        public final static int cpb_color = 0x7f0400ea;

        @AttrRes
        public final static int cpb_colors = 0x7f0400eb;

        @AttrRes
        public final static int cpb_max_sweep_angle = 0x7f0400ec;

        @AttrRes
        public final static int cpb_min_sweep_angle = 0x7f0400ed;

        @AttrRes
        public final static int cpb_rotation_speed = 0x7f0400ee;

        @AttrRes
        public final static int cpb_stroke_width = 0x7f0400ef;

        @AttrRes
        public final static int cpb_sweep_speed = 0x7f0400f0;

        @AttrRes
        public final static int cropEnabled = 0x7f0400f1;

        @AttrRes
        public final static int cropMode = 0x7f0400f2;

        @AttrRes
        public final static int crossLineColor = 0x7f0400f3;

        @AttrRes
        public final static int crossRectBgColor = 0x7f0400f4;

        @AttrRes
        public final static int crossRectTvColor = 0x7f0400f5;

        @AttrRes
        public final static int currentDate = 0x7f0400f6;

        @AttrRes
        public final static int currentTime = 0x7f0400f7;

        @AttrRes
        public final static int customNavigationLayout = 0x7f0400f8;

        @AttrRes
        public final static int defaultQueryHint = 0x7f0400f9;

        @AttrRes
        public final static int dhDrawable1 = 0x7f0400fa;

        @AttrRes
        public final static int dhDrawable2 = 0x7f0400fb;

        @AttrRes
        public final static int dhDrawable3 = 0x7f0400fc;

        @AttrRes
        public final static int dialogCornerRadius = 0x7f0400fd;

        @AttrRes
        public final static int dialogPreferredPadding = 0x7f0400fe;

        /**
         * dialogTheme holds 0x7f0400ff and the next entry, direction, holds 0x7f040100. The low
         * byte rolls over into the next one. The IDs are plain ints, so this is ordinary addition
         * and not a boundary between groups.
         */
        @AttrRes
        public final static int dialogTheme = 0x7f0400ff;

        @AttrRes
        public final static int direction = 0x7f040100;

        @AttrRes
        public final static int displayOptions = 0x7f040101;

        @AttrRes
        public final static int divider = 0x7f040102;

        @AttrRes
        public final static int dividerHorizontal = 0x7f040103;

        @AttrRes
        public final static int dividerPadding = 0x7f040104;

        @AttrRes
        public final static int dividerVertical = 0x7f040105;

        @AttrRes
        public final static int drawableBottomTint = 0x7f040106;

        @AttrRes
        public final static int drawableBottomTintMode = 0x7f040107;

        /**
         * drawableLeft sits between drawableBottomTintMode and drawableLeftTint. There is no entry
         * here for every side, so the side-named entries do not form a complete set to loop over.
         */
        @AttrRes
        public final static int drawableLeft = 0x7f040108;

        @AttrRes
        public final static int drawableLeftTint = 0x7f040109;

        @AttrRes
        public final static int drawableLeftTintMode = 0x7f04010a;

        @AttrRes
        public final static int drawableRightTint = 0x7f04010b;

        @AttrRes
        public final static int drawableRightTintMode = 0x7f04010c;

        @AttrRes
        public final static int drawableSize = 0x7f04010d;

        @AttrRes
        public final static int drawableTint = 0x7f04010e;

        @AttrRes
        public final static int drawableTintMode = 0x7f04010f;

        @AttrRes
        public final static int drawableTopTint = 0x7f040110;

        @AttrRes
        public final static int drawableTopTintMode = 0x7f040111;

        @AttrRes
        public final static int drawerArrowStyle = 0x7f040112;

        @AttrRes
        public final static int dropDownListViewStyle = 0x7f040113;

        @AttrRes
        public final static int dropdownListPreferredItemHeight = 0x7f040114;

        @AttrRes
        public final static int editTextBackground = 0x7f040115;

        @AttrRes
        public final static int editTextColor = 0x7f040116;

        @AttrRes
        public final static int editTextStyle = 0x7f040117;

        @AttrRes
        public final static int elevation = 0x7f040118;

        @AttrRes
        public final static int emptyVisibility = 0x7f040119;

        @AttrRes
        public final static int enforceMaterialTheme = 0x7f04011a;

        @AttrRes
        public final static int enforceTextAppearance = 0x7f04011b;

        @AttrRes
        public final static int errorEnabled = 0x7f04011c;

        @AttrRes
        public final static int errorTextAppearance = 0x7f04011d;

        @AttrRes
        public final static int expandActivityOverflowButtonDrawable = 0x7f04011e;

        @AttrRes
        public final static int expandRows = 0x7f04011f;

        /**
         * expanded comes before expandedTitleGravity, and expendHor comes after
         * expandedTitleTextAppearance. "expa" sorts before "expe", so the similar-looking names
         * are not adjacent.
         */
        @AttrRes
        public final static int expanded = 0x7f040120;

        @AttrRes
        public final static int expandedTitleGravity = 0x7f040121;

        @AttrRes
        public final static int expandedTitleMargin = 0x7f040122;

        @AttrRes
        public final static int expandedTitleMarginBottom = 0x7f040123;

        @AttrRes
        public final static int expandedTitleMarginEnd = 0x7f040124;

        @AttrRes
        public final static int expandedTitleMarginStart = 0x7f040125;

        @AttrRes
        public final static int expandedTitleMarginTop = 0x7f040126;

        @AttrRes
        public final static int expandedTitleTextAppearance = 0x7f040127;

        @AttrRes
        public final static int expendHor = 0x7f040128;

        @AttrRes
        public final static int fabAlignmentMode = 0x7f040129;

        @AttrRes
        public final static int fabCradleMargin = 0x7f04012a;

        @AttrRes
        public final static int fabCradleRoundedCornerRadius = 0x7f04012b;

        @AttrRes
        public final static int fabCradleVerticalOffset = 0x7f04012c;

        @AttrRes
        public final static int fabCustomSize = 0x7f04012d;

        @AttrRes
        public final static int fabSize = 0x7f04012e;

        @AttrRes
        public final static int fastScrollEnabled = 0x7f04012f;

        @AttrRes
        public final static int fastScrollHorizontalThumbDrawable = 0x7f040130;

        @AttrRes
        public final static int fastScrollHorizontalTrackDrawable = 0x7f040131;

        @AttrRes
        public final static int fastScrollVerticalThumbDrawable = 0x7f040132;

        @AttrRes
        public final static int fastScrollVerticalTrackDrawable = 0x7f040133;

        /**
         * The fgh-prefixed entries run contiguously from 0x7f040134 to 0x7f040143, 16 values. They
         * only stay together because no other name sorts between "fgh" and "fghT".
         */
        @AttrRes
        public final static int fghBackColor = 0x7f040134;

        @AttrRes
        public final static int fghBallSpeed = 0x7f040135;

        @AttrRes
        public final static int fghBlockHorizontalNum = 0x7f040136;

        @AttrRes
        public final static int fghLeftColor = 0x7f040137;

        @AttrRes
        public final static int fghMaskTextBottom = 0x7f040138;

        @AttrRes
        public final static int fghMaskTextSizeBottom = 0x7f040139;

        @AttrRes
        public final static int fghMaskTextSizeTop = 0x7f04013a;

        @AttrRes
        public final static int fghMaskTextTop = 0x7f04013b;

        @AttrRes
        public final static int fghMaskTextTopPull = 0x7f04013c;

        @AttrRes
        public final static int fghMaskTextTopRelease = 0x7f04013d;

        @AttrRes
        public final static int fghMiddleColor = 0x7f04013e;

        @AttrRes
        public final static int fghRightColor = 0x7f04013f;

        @AttrRes
        public final static int fghTextGameOver = 0x7f040140;

        @AttrRes
        public final static int fghTextLoading = 0x7f040141;

        @AttrRes
        public final static int fghTextLoadingFailed = 0x7f040142;

        @AttrRes
        public final static int fghTextLoadingFinished = 0x7f040143;

        @AttrRes
        public final static int fifItemBgColor = 0x7f040144;

        @AttrRes
        public final static int fifLineColor = 0x7f040145;

        /**
         * This is the highest value in the class. A name that sorts after fifTitleTextColor would
         * take 0x7f040147, and nothing before it would move.
         */
        @AttrRes
        public final static int fifTitleTextColor = 0x7f040146;
    }

}
