/*
 * Declares int constants that name Android resources for the com.jalvirex.android.login package,
 * sorted into nested holder classes by resource kind: attr, bool, color, dimen, drawable, id,
 * integer and string. Nothing here runs or reads anything at run time. Each constant is only an
 * int, and it gains meaning when handed to a platform lookup such as getString, getDrawable or
 * obtainStyledAttributes. Every value shares the top byte 0x7f, and each nested class has its own
 * third byte. Within a class the low 16 bits count up from 0x0001, mostly in name order, so no two
 * constants in the file are equal. Because every field is a static final int set from a literal,
 * javac copies the number into each caller, so the fields can appear in annotation values and
 * switch case labels.
 */
package com.jalvirex.android.login;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Final holder with no fields of its own and no state, only the eight nested classes. Always
 * qualify a constant with its nested class, for example R2.attr.title versus R2.id.title, because
 * one simple name can sit in several classes with different values. Every number here is positive
 * and nonzero, since the top byte 0x7f leaves the sign bit clear. So none can match the sentinel 0
 * or View.NO_ID (-1). Since the values are inlined at compile time, editing one here does not
 * reach classes compiled against the old number until those are recompiled too.
 */
public final class R2 {

    public static final class attr {

        /**
         * First attr entry, with low part 0x0001. Entry numbers in this class run from 1 to 494
         * and none uses 0x0000. Names sort by ASCII code, so capitals come before lowercase
         * letters and '_' (0x5F) falls between the two groups.
         */
        @AttrRes
        public static final int actionBarDivider = 0x7f040001;

        @AttrRes
        public static final int actionBarItemBackground = 0x7f040002;

        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040003;

        @AttrRes
        public static final int actionBarSize = 0x7f040004;

        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040005;

        @AttrRes
        public static final int actionBarStyle = 0x7f040006;

        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040007;

        @AttrRes
        public static final int actionBarTabStyle = 0x7f040008;

        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040009;

        /**
         * The low part 0x000a is decimal 10, so actionBarTheme is the tenth attr entry. Hex digits
         * a to f carry on the count after 9 and do not start a new group.
         */
        @AttrRes
        public static final int actionBarTheme = 0x7f04000a;

        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000b;

        @AttrRes
        public static final int actionButtonStyle = 0x7f04000c;

        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000d;

        @AttrRes
        public static final int actionLayout = 0x7f04000e;

        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000f;

        @AttrRes
        public static final int actionMenuTextColor = 0x7f040010;

        @AttrRes
        public static final int actionModeBackground = 0x7f040011;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040012;

        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040013;

        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040014;

        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040015;

        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040016;

        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040017;

        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040018;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040019;

        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001a;

        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001b;

        @AttrRes
        public static final int actionModeStyle = 0x7f04001c;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001d;

        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001e;

        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001f;

        /**
         * The low part 0x0020 is 32, the 32nd attr entry. The entry number reflects only
         * alphabetical place among attr names and says nothing about what the attribute holds.
         */
        @AttrRes
        public static final int actionProviderClass = 0x7f040020;

        @AttrRes
        public static final int actionViewClass = 0x7f040021;

        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040022;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040023;

        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040024;

        @AttrRes
        public static final int alertDialogStyle = 0x7f040025;

        @AttrRes
        public static final int alertDialogTheme = 0x7f040026;

        @AttrRes
        public static final int allowStacking = 0x7f040027;

        /**
         * Reading this attribute through obtainStyledAttributes yields whatever the XML or theme
         * set for alpha, never the number 0x7f040028 itself. Pass this id to the lookup, and never
         * pass it as the alpha value.
         */
        @AttrRes
        public static final int alpha = 0x7f040028;

        @AttrRes
        public static final int alphabeticModifiers = 0x7f040029;

        /**
         * The low part 0x002a is 42. arrowHeadLength and arrowShaftLength (0x002b) are adjacent
         * only because their names share the prefix "arrow" and differ at 'H' versus 'S'.
         */
        @AttrRes
        public static final int arrowHeadLength = 0x7f04002a;

        @AttrRes
        public static final int arrowShaftLength = 0x7f04002b;

        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002c;

        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04002d;

        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f04002e;

        @AttrRes
        public static final int autoSizePresetSizes = 0x7f04002f;

        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040030;

        @AttrRes
        public static final int autoSizeTextType = 0x7f040031;

        /**
         * background has the low part 0x0032, which is 50. The three following entries,
         * backgroundSplit, backgroundStacked and backgroundTint, come after it because a name that
         * is a prefix of another sorts first.
         */
        @AttrRes
        public static final int background = 0x7f040032;

        @AttrRes
        public static final int backgroundSplit = 0x7f040033;

        @AttrRes
        public static final int backgroundStacked = 0x7f040034;

        @AttrRes
        public static final int backgroundTint = 0x7f040035;

        @AttrRes
        public static final int backgroundTintMode = 0x7f040036;

        @AttrRes
        public static final int barLength = 0x7f040037;

        @AttrRes
        public static final int barrierAllowsGoneWidgets = 0x7f040038;

        @AttrRes
        public static final int barrierDirection = 0x7f040039;

        /**
         * behavior_autoHide (0x003a = 58) falls between barrierDirection and borderWidth because
         * 'a' < 'e' < 'o' at the second character. The underscore only decides order against names
         * that share the whole prefix "behavior".
         */
        @AttrRes
        public static final int behavior_autoHide = 0x7f04003a;

        @AttrRes
        public static final int behavior_hideable = 0x7f04003b;

        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003c;

        @AttrRes
        public static final int behavior_peekHeight = 0x7f04003d;

        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003e;

        /**
         * borderWidth is entry 63 (0x003f). The next id, borderlessButtonStyle, follows it because
         * the capital 'W' sorts below the lowercase 'l'.
         */
        @AttrRes
        public static final int borderWidth = 0x7f04003f;

        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040040;

        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040041;

        @AttrRes
        public static final int bottomSheetStyle = 0x7f040042;

        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040043;

        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040044;

        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040045;

        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040046;

        @AttrRes
        public static final int buttonBarStyle = 0x7f040047;

        @AttrRes
        public static final int buttonGravity = 0x7f040048;

        @AttrRes
        public static final int buttonIconDimen = 0x7f040049;

        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f04004a;

        @AttrRes
        public static final int buttonStyle = 0x7f04004b;

        @AttrRes
        public static final int buttonStyleSmall = 0x7f04004c;

        @AttrRes
        public static final int buttonTint = 0x7f04004d;

        @AttrRes
        public static final int buttonTintMode = 0x7f04004e;

        /**
         * The low part 0x004f is 79. Being an attr id, it selects the attribute in a
         * styled-attribute query, and the color itself comes back from the TypedArray.
         */
        @AttrRes
        public static final int cardBackgroundColor = 0x7f04004f;

        @AttrRes
        public static final int cardCornerRadius = 0x7f040050;

        @AttrRes
        public static final int cardElevation = 0x7f040051;

        @AttrRes
        public static final int cardMaxElevation = 0x7f040052;

        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f040053;

        @AttrRes
        public static final int cardUseCompatPadding = 0x7f040054;

        @AttrRes
        public static final int cardViewStyle = 0x7f040055;

        @AttrRes
        public static final int chainUseRtl = 0x7f040056;

        @AttrRes
        public static final int checkboxStyle = 0x7f040057;

        @AttrRes
        public static final int checkedTextViewStyle = 0x7f040058;

        @AttrRes
        public static final int closeIcon = 0x7f040059;

        @AttrRes
        public static final int closeItemLayout = 0x7f04005a;

        @AttrRes
        public static final int codeBackground = 0x7f04005b;

        /**
         * codeLength is entry 92 (0x005c). The int read back for this attribute comes from XML or
         * the theme and has no link to 0x5c.
         */
        @AttrRes
        public static final int codeLength = 0x7f04005c;

        @AttrRes
        public static final int codeTextSize = 0x7f04005d;

        @AttrRes
        public static final int collapseContentDescription = 0x7f04005e;

        @AttrRes
        public static final int collapseIcon = 0x7f04005f;

        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040060;

        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040061;

        /**
         * R2.attr.color (0x7f040062, entry 98) shares a spelling with the nested class R2.color,
         * but it is one attr id, while R2.color holds 155 color ids. The qualifier decides which
         * one is meant.
         */
        @AttrRes
        public static final int color = 0x7f040062;

        @AttrRes
        public static final int colorAccent = 0x7f040063;

        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040064;

        @AttrRes
        public static final int colorButtonNormal = 0x7f040065;

        @AttrRes
        public static final int colorControlActivated = 0x7f040066;

        @AttrRes
        public static final int colorControlHighlight = 0x7f040067;

        @AttrRes
        public static final int colorControlNormal = 0x7f040068;

        @AttrRes
        public static final int colorError = 0x7f040069;

        @AttrRes
        public static final int colorPrimary = 0x7f04006a;

        @AttrRes
        public static final int colorPrimaryDark = 0x7f04006b;

        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f04006c;

        @AttrRes
        public static final int commitIcon = 0x7f04006d;

        @AttrRes
        public static final int compoundButtonTint = 0x7f04006e;

        @AttrRes
        public static final int compoundButtonTintMode = 0x7f04006f;

        /**
         * constraintSet is entry 112 (0x0070). The next entry, constraint_referenced_ids, follows
         * it because after the shared "constraint" the capital 'S' (0x53) sorts below '_' (0x5F).
         */
        @AttrRes
        public static final int constraintSet = 0x7f040070;

        @AttrRes
        public static final int constraint_referenced_ids = 0x7f040071;

        /**
         * The low part 0x0072 is 114. The entries starting with content, from contentDescription
         * to contentScrim, follow because each has "content" as a prefix.
         */
        @AttrRes
        public static final int content = 0x7f040072;

        @AttrRes
        public static final int contentDescription = 0x7f040073;

        @AttrRes
        public static final int contentInsetEnd = 0x7f040074;

        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040075;

        @AttrRes
        public static final int contentInsetLeft = 0x7f040076;

        @AttrRes
        public static final int contentInsetRight = 0x7f040077;

        @AttrRes
        public static final int contentInsetStart = 0x7f040078;

        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040079;

        /**
         * contentPadding is entry 122. Its four edge variants Bottom, Left, Right and Top take 123
         * to 126 in letter order, not in the order of the edges around a box.
         */
        @AttrRes
        public static final int contentPadding = 0x7f04007a;

        @AttrRes
        public static final int contentPaddingBottom = 0x7f04007b;

        @AttrRes
        public static final int contentPaddingLeft = 0x7f04007c;

        @AttrRes
        public static final int contentPaddingRight = 0x7f04007d;

        @AttrRes
        public static final int contentPaddingTop = 0x7f04007e;

        @AttrRes
        public static final int contentScrim = 0x7f04007f;

        @AttrRes
        public static final int controlBackground = 0x7f040080;

        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f040081;

        /**
         * counterEnabled has the low part 0x0082, which is 130. The attributes whose names start
         * with counter run from 0x0082 to 0x0085, four consecutive ids.
         */
        @AttrRes
        public static final int counterEnabled = 0x7f040082;

        @AttrRes
        public static final int counterMaxLength = 0x7f040083;

        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040084;

        @AttrRes
        public static final int counterTextAppearance = 0x7f040085;

        @AttrRes
        public static final int customNavigationLayout = 0x7f040086;

        @AttrRes
        public static final int defaultQueryHint = 0x7f040087;

        @AttrRes
        public static final int dialogPreferredPadding = 0x7f040088;

        @AttrRes
        public static final int dialogTheme = 0x7f040089;

        @AttrRes
        public static final int displayOptions = 0x7f04008a;

        @AttrRes
        public static final int divider = 0x7f04008b;

        @AttrRes
        public static final int dividerHorizontal = 0x7f04008c;

        @AttrRes
        public static final int dividerPadding = 0x7f04008d;

        @AttrRes
        public static final int dividerVertical = 0x7f04008e;

        /**
         * drawableBottomTint is entry 143 (0x008f). Each side's tint attribute is followed by its
         * TintMode twin, so Bottom, Left and Right each take two adjacent ids.
         */
        @AttrRes
        public static final int drawableBottomTint = 0x7f04008f;

        @AttrRes
        public static final int drawableBottomTintMode = 0x7f040090;

        @AttrRes
        public static final int drawableLeftTint = 0x7f040091;

        @AttrRes
        public static final int drawableLeftTintMode = 0x7f040092;

        @AttrRes
        public static final int drawableRightTint = 0x7f040093;

        @AttrRes
        public static final int drawableRightTintMode = 0x7f040094;

        @AttrRes
        public static final int drawableSize = 0x7f040095;

        @AttrRes
        public static final int drawableTint = 0x7f040096;

        @AttrRes
        public static final int drawableTintMode = 0x7f040097;

        @AttrRes
        public static final int drawableTopTint = 0x7f040098;

        @AttrRes
        public static final int drawableTopTintMode = 0x7f040099;

        @AttrRes
        public static final int drawerArrowStyle = 0x7f04009a;

        @AttrRes
        public static final int dropDownListViewStyle = 0x7f04009b;

        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f04009c;

        @AttrRes
        public static final int editTextBackground = 0x7f04009d;

        @AttrRes
        public static final int editTextColor = 0x7f04009e;

        @AttrRes
        public static final int editTextStyle = 0x7f04009f;

        /**
         * elevation is entry 160 (0x00a0). This attr id resolves to a dimension value through the
         * TypedArray. The dimension resources in R2.dimen are a separate set of ids with third
         * byte 0x08.
         */
        @AttrRes
        public static final int elevation = 0x7f0400a0;

        @AttrRes
        public static final int emptyVisibility = 0x7f0400a1;

        @AttrRes
        public static final int errorEnabled = 0x7f0400a2;

        @AttrRes
        public static final int errorTextAppearance = 0x7f0400a3;

        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400a4;

        @AttrRes
        public static final int expanded = 0x7f0400a5;

        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400a6;

        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400a7;

        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400a8;

        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400a9;

        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400aa;

        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400ab;

        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400ac;

        /**
         * fabSize has the low part 0x00ad, which is 173. Its place follows from 'a' < 'o' against
         * the later font entries and implies nothing about grouping.
         */
        @AttrRes
        public static final int fabSize = 0x7f0400ad;

        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400ae;

        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400af;

        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400b0;

        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400b1;

        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400b2;

        /**
         * font (0x00b3 = 179) sorts before fontFamily and the fontProvider entries because a name
         * that is a prefix of another comes first. The font attributes span 0x00b3 to 0x00bc.
         */
        @AttrRes
        public static final int font = 0x7f0400b3;

        @AttrRes
        public static final int fontFamily = 0x7f0400b4;

        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400b5;

        @AttrRes
        public static final int fontProviderCerts = 0x7f0400b6;

        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400b7;

        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400b8;

        @AttrRes
        public static final int fontProviderPackage = 0x7f0400b9;

        @AttrRes
        public static final int fontProviderQuery = 0x7f0400ba;

        @AttrRes
        public static final int fontStyle = 0x7f0400bb;

        @AttrRes
        public static final int fontWeight = 0x7f0400bc;

        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400bd;

        @AttrRes
        public static final int foregroundTint = 0x7f0400be;

        @AttrRes
        public static final int foregroundTintMode = 0x7f0400bf;

        @AttrRes
        public static final int gapBetweenBars = 0x7f0400c0;

        @AttrRes
        public static final int goIcon = 0x7f0400c1;

        @AttrRes
        public static final int headerLayout = 0x7f0400c2;

        /**
         * height is entry 195 (0x00c3). The attr value read through it is whatever was set in XML,
         * and it is unrelated to View.getHeight.
         */
        @AttrRes
        public static final int height = 0x7f0400c3;

        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400c4;

        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400c5;

        @AttrRes
        public static final int hintEnabled = 0x7f0400c6;

        @AttrRes
        public static final int hintTextAppearance = 0x7f0400c7;

        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400c8;

        @AttrRes
        public static final int homeLayout = 0x7f0400c9;

        /**
         * The five entries starting with hzq_ take 0x00ca to 0x00ce (202 to 206). They sit between
         * homeLayout and icon by plain ASCII order, and the shared prefix ties them together only
         * in name.
         */
        @AttrRes
        public static final int hzq_errorImage = 0x7f0400ca;

        @AttrRes
        public static final int hzq_lineErrorColor = 0x7f0400cb;

        @AttrRes
        public static final int hzq_lineNormalColor = 0x7f0400cc;

        @AttrRes
        public static final int hzq_textErrorColor = 0x7f0400cd;

        @AttrRes
        public static final int hzq_textSize = 0x7f0400ce;

        /**
         * R2.attr.icon is 0x7f0400cf (entry 207), while R2.id.icon is 0x7f0c0095. Passing this
         * attr id to findViewById returns null unless some view was given exactly this number.
         */
        @AttrRes
        public static final int icon = 0x7f0400cf;

        @AttrRes
        public static final int iconTint = 0x7f0400d0;

        @AttrRes
        public static final int iconTintMode = 0x7f0400d1;

        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400d2;

        @AttrRes
        public static final int imageButtonStyle = 0x7f0400d3;

        @AttrRes
        public static final int imageTint = 0x7f0400d4;

        @AttrRes
        public static final int imageTintMode = 0x7f0400d5;

        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400d6;

        @AttrRes
        public static final int initialActivityCount = 0x7f0400d7;

        @AttrRes
        public static final int insetForeground = 0x7f0400d8;

        /**
         * isContainChar has the low part 0x00d9, which is 217. The capital 'C' inside the name
         * keeps it before isLightTheme, since 'C' (0x43) < 'L' (0x4C).
         */
        @AttrRes
        public static final int isContainChar = 0x7f0400d9;

        @AttrRes
        public static final int isLightTheme = 0x7f0400da;

        @AttrRes
        public static final int itemBackground = 0x7f0400db;

        @AttrRes
        public static final int itemIconTint = 0x7f0400dc;

        @AttrRes
        public static final int itemPadding = 0x7f0400dd;

        @AttrRes
        public static final int itemTextAppearance = 0x7f0400de;

        @AttrRes
        public static final int itemTextColor = 0x7f0400df;

        /**
         * keylines is entry 224 (0x00e0). The next entry, layout, takes 0x00e1, and the long
         * layout_ series starts right after.
         */
        @AttrRes
        public static final int keylines = 0x7f0400e0;

        /**
         * The order is layout (225), then layoutManager (226), then every layout_ attribute from
         * 0x00e3 on. The capital 'M' (0x4D) sorts below '_' (0x5F), so layoutManager comes ahead
         * of layout_anchor.
         */
        @AttrRes
        public static final int layout = 0x7f0400e1;

        @AttrRes
        public static final int layoutManager = 0x7f0400e2;

        @AttrRes
        public static final int layout_anchor = 0x7f0400e3;

        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400e4;

        @AttrRes
        public static final int layout_behavior = 0x7f0400e5;

        @AttrRes
        public static final int layout_collapseMode = 0x7f0400e6;

        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400e7;

        @AttrRes
        public static final int layout_constrainedHeight = 0x7f0400e8;

        @AttrRes
        public static final int layout_constrainedWidth = 0x7f0400e9;

        /**
         * layout_constraintBaseline_creator is entry 234 (0x00ea). The constraint layout
         * attributes run from here through layout_constraintWidth_percent at 0x0110 (272), 39
         * consecutive ids.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0400ea;

        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400eb;

        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0400ec;

        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0400ed;

        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0400ee;

        @AttrRes
        public static final int layout_constraintCircle = 0x7f0400ef;

        @AttrRes
        public static final int layout_constraintCircleAngle = 0x7f0400f0;

        @AttrRes
        public static final int layout_constraintCircleRadius = 0x7f0400f1;

        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0400f2;

        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0400f3;

        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0400f4;

        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0400f5;

        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0400f6;

        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0400f7;

        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f0400f8;

        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f0400f9;

        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f0400fa;

        @AttrRes
        public static final int layout_constraintHeight_percent = 0x7f0400fb;

        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0400fc;

        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0400fd;

        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0400fe;

        /**
         * 0x7f0400ff is entry 255. The next id, layout_constraintLeft_toLeftOf, is 0x7f040100,
         * entry 256. The low part carries into its upper byte with no gap or skipped value.
         */
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0400ff;

        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f040100;

        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f040101;

        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f040102;

        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f040103;

        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f040104;

        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f040105;

        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f040106;

        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f040107;

        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f040108;

        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f040109;

        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f04010a;

        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f04010b;

        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f04010c;

        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f04010d;

        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f04010e;

        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f04010f;

        @AttrRes
        public static final int layout_constraintWidth_percent = 0x7f040110;

        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f040111;

        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f040112;

        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f040113;

        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f040114;

        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f040115;

        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f040116;

        @AttrRes
        public static final int layout_goneMarginRight = 0x7f040117;

        @AttrRes
        public static final int layout_goneMarginStart = 0x7f040118;

        @AttrRes
        public static final int layout_goneMarginTop = 0x7f040119;

        @AttrRes
        public static final int layout_insetEdge = 0x7f04011a;

        @AttrRes
        public static final int layout_keyline = 0x7f04011b;

        @AttrRes
        public static final int layout_optimizationLevel = 0x7f04011c;

        @AttrRes
        public static final int layout_scrollFlags = 0x7f04011d;

        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f04011e;

        /**
         * linNum has the low part 0x011f, which is 287 (256 + 31). It comes before
         * listChoiceBackgroundIndicator because 'n' < 's' at the third character.
         */
        @AttrRes
        public static final int linNum = 0x7f04011f;

        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040120;

        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040121;

        @AttrRes
        public static final int listItemLayout = 0x7f040122;

        @AttrRes
        public static final int listLayout = 0x7f040123;

        @AttrRes
        public static final int listMenuViewStyle = 0x7f040124;

        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040125;

        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040126;

        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040127;

        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040128;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040129;

        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f04012a;

        /**
         * logo is entry 299 (0x012b = 256 + 43). logoDescription follows at 300 because a name
         * that is a prefix of another sorts first.
         */
        @AttrRes
        public static final int logo = 0x7f04012b;

        @AttrRes
        public static final int logoDescription = 0x7f04012c;

        @AttrRes
        public static final int maxActionInlineWidth = 0x7f04012d;

        @AttrRes
        public static final int maxButtonHeight = 0x7f04012e;

        @AttrRes
        public static final int measureWithLargestChild = 0x7f04012f;

        @AttrRes
        public static final int menu = 0x7f040130;

        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040131;

        @AttrRes
        public static final int navigationContentDescription = 0x7f040132;

        @AttrRes
        public static final int navigationIcon = 0x7f040133;

        @AttrRes
        public static final int navigationMode = 0x7f040134;

        @AttrRes
        public static final int numericModifiers = 0x7f040135;

        @AttrRes
        public static final int overlapAnchor = 0x7f040136;

        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040137;

        @AttrRes
        public static final int paddingEnd = 0x7f040138;

        @AttrRes
        public static final int paddingStart = 0x7f040139;

        @AttrRes
        public static final int paddingTopNoTitle = 0x7f04013a;

        @AttrRes
        public static final int panelBackground = 0x7f04013b;

        @AttrRes
        public static final int panelMenuListTheme = 0x7f04013c;

        @AttrRes
        public static final int panelMenuListWidth = 0x7f04013d;

        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f04013e;

        @AttrRes
        public static final int passwordToggleDrawable = 0x7f04013f;

        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040140;

        @AttrRes
        public static final int passwordToggleTint = 0x7f040141;

        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040142;

        /**
         * The six attributes starting with pickerview_ run from 0x0143 to 0x0148 (323 to 328).
         * Their colors, sizes and gravity are read through the TypedArray, and these ids only
         * select which attribute to read.
         */
        @AttrRes
        public static final int pickerview_dividerColor = 0x7f040143;

        @AttrRes
        public static final int pickerview_gravity = 0x7f040144;

        @AttrRes
        public static final int pickerview_lineSpacingMultiplier = 0x7f040145;

        @AttrRes
        public static final int pickerview_textColorCenter = 0x7f040146;

        @AttrRes
        public static final int pickerview_textColorOut = 0x7f040147;

        @AttrRes
        public static final int pickerview_textSize = 0x7f040148;

        /**
         * pointNum is entry 329 (0x0149 = 256 + 73). It falls after the pickerview_ block because
         * "po" > "pi".
         */
        @AttrRes
        public static final int pointNum = 0x7f040149;

        @AttrRes
        public static final int popupMenuStyle = 0x7f04014a;

        @AttrRes
        public static final int popupTheme = 0x7f04014b;

        @AttrRes
        public static final int popupWindowStyle = 0x7f04014c;

        @AttrRes
        public static final int preserveIconSpacing = 0x7f04014d;

        @AttrRes
        public static final int pressedTranslationZ = 0x7f04014e;

        @AttrRes
        public static final int progressBarPadding = 0x7f04014f;

        @AttrRes
        public static final int progressBarStyle = 0x7f040150;

        @AttrRes
        public static final int progressIndeterminateTint = 0x7f040151;

        @AttrRes
        public static final int progressTint = 0x7f040152;

        @AttrRes
        public static final int queryBackground = 0x7f040153;

        @AttrRes
        public static final int queryHint = 0x7f040154;

        @AttrRes
        public static final int radioButtonStyle = 0x7f040155;

        @AttrRes
        public static final int ratingBarStyle = 0x7f040156;

        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040157;

        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040158;

        /**
         * reverseLayout has the low part 0x0159, which is 345. It is the only attr name here that
         * starts with "re", so it sits directly before rippleColor.
         */
        @AttrRes
        public static final int reverseLayout = 0x7f040159;

        @AttrRes
        public static final int rippleColor = 0x7f04015a;

        @AttrRes
        public static final int scrimAnimationDuration = 0x7f04015b;

        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f04015c;

        @AttrRes
        public static final int searchHintIcon = 0x7f04015d;

        @AttrRes
        public static final int searchIcon = 0x7f04015e;

        @AttrRes
        public static final int searchViewStyle = 0x7f04015f;

        @AttrRes
        public static final int seekBarStyle = 0x7f040160;

        @AttrRes
        public static final int selectableItemBackground = 0x7f040161;

        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f040162;

        @AttrRes
        public static final int showAsAction = 0x7f040163;

        @AttrRes
        public static final int showDividers = 0x7f040164;

        @AttrRes
        public static final int showText = 0x7f040165;

        @AttrRes
        public static final int showTitle = 0x7f040166;

        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040167;

        /**
         * spanCount is entry 360 (0x0168). The count itself is read as an int from the TypedArray.
         * Using 0x7f040168 as a span count would ask for over two billion spans.
         */
        @AttrRes
        public static final int spanCount = 0x7f040168;

        @AttrRes
        public static final int spinBars = 0x7f040169;

        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f04016a;

        @AttrRes
        public static final int spinnerStyle = 0x7f04016b;

        @AttrRes
        public static final int splitTrack = 0x7f04016c;

        @AttrRes
        public static final int srcCompat = 0x7f04016d;

        @AttrRes
        public static final int stackFromEnd = 0x7f04016e;

        /**
         * state_above_anchor is entry 367 (0x016f = 256 + 111). The three state_ attributes take
         * 367 to 369, ahead of statusBarBackground because '_' (0x5F) < 'u' (0x75).
         */
        @AttrRes
        public static final int state_above_anchor = 0x7f04016f;

        @AttrRes
        public static final int state_collapsed = 0x7f040170;

        @AttrRes
        public static final int state_collapsible = 0x7f040171;

        @AttrRes
        public static final int statusBarBackground = 0x7f040172;

        @AttrRes
        public static final int statusBarScrim = 0x7f040173;

        @AttrRes
        public static final int subMenuArrow = 0x7f040174;

        @AttrRes
        public static final int submitBackground = 0x7f040175;

        @AttrRes
        public static final int subtitle = 0x7f040176;

        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040177;

        @AttrRes
        public static final int subtitleTextColor = 0x7f040178;

        @AttrRes
        public static final int subtitleTextStyle = 0x7f040179;

        @AttrRes
        public static final int suggestionRowLayout = 0x7f04017a;

        @AttrRes
        public static final int switchMinWidth = 0x7f04017b;

        @AttrRes
        public static final int switchPadding = 0x7f04017c;

        @AttrRes
        public static final int switchStyle = 0x7f04017d;

        @AttrRes
        public static final int switchTextAppearance = 0x7f04017e;

        /**
         * tabBackground has the low part 0x017f, which is 383. The attributes starting with tab
         * run to tabTextColor at 0x018e, 16 ids in all.
         */
        @AttrRes
        public static final int tabBackground = 0x7f04017f;

        @AttrRes
        public static final int tabContentStart = 0x7f040180;

        @AttrRes
        public static final int tabGravity = 0x7f040181;

        @AttrRes
        public static final int tabIndicatorColor = 0x7f040182;

        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040183;

        @AttrRes
        public static final int tabMaxWidth = 0x7f040184;

        @AttrRes
        public static final int tabMinWidth = 0x7f040185;

        @AttrRes
        public static final int tabMode = 0x7f040186;

        @AttrRes
        public static final int tabPadding = 0x7f040187;

        @AttrRes
        public static final int tabPaddingBottom = 0x7f040188;

        @AttrRes
        public static final int tabPaddingEnd = 0x7f040189;

        @AttrRes
        public static final int tabPaddingStart = 0x7f04018a;

        @AttrRes
        public static final int tabPaddingTop = 0x7f04018b;

        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04018c;

        @AttrRes
        public static final int tabTextAppearance = 0x7f04018d;

        @AttrRes
        public static final int tabTextColor = 0x7f04018e;

        /**
         * textAllCaps is entry 399 (0x018f). The textAppearance and textColor entries follow
         * because 'A' and 'C' are both capitals that come after 'A'llCaps in order.
         */
        @AttrRes
        public static final int textAllCaps = 0x7f04018f;

        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040190;

        @AttrRes
        public static final int textAppearanceListItem = 0x7f040191;

        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040192;

        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040193;

        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040194;

        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040195;

        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040196;

        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040197;

        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040198;

        @AttrRes
        public static final int textColorError = 0x7f040199;

        @AttrRes
        public static final int textColorSearchUrl = 0x7f04019a;

        /**
         * theme is entry 411 (0x019b = 256 + 155). As an attr id it names the theme attribute and
         * is not a style resource that could be applied directly.
         */
        @AttrRes
        public static final int theme = 0x7f04019b;

        @AttrRes
        public static final int themeColorSecondary = 0x7f04019c;

        @AttrRes
        public static final int thickness = 0x7f04019d;

        @AttrRes
        public static final int thumbTextPadding = 0x7f04019e;

        @AttrRes
        public static final int thumbTint = 0x7f04019f;

        @AttrRes
        public static final int thumbTintMode = 0x7f0401a0;

        @AttrRes
        public static final int tickMark = 0x7f0401a1;

        @AttrRes
        public static final int tickMarkTint = 0x7f0401a2;

        @AttrRes
        public static final int tickMarkTintMode = 0x7f0401a3;

        /**
         * tint has the low part 0x01a4, which is 420. tintMode follows at 421. The many other tint
         * attributes sit elsewhere because their names start with other words.
         */
        @AttrRes
        public static final int tint = 0x7f0401a4;

        @AttrRes
        public static final int tintMode = 0x7f0401a5;

        /**
         * R2.attr.title is 0x7f0401a6 (entry 422), while R2.id.title is 0x7f0c013e. A switch over
         * view ids must use the R2.id one, or the case never matches.
         */
        @AttrRes
        public static final int title = 0x7f0401a6;

        @AttrRes
        public static final int titleEnabled = 0x7f0401a7;

        @AttrRes
        public static final int titleMargin = 0x7f0401a8;

        @AttrRes
        public static final int titleMarginBottom = 0x7f0401a9;

        @AttrRes
        public static final int titleMarginEnd = 0x7f0401aa;

        @AttrRes
        public static final int titleMarginStart = 0x7f0401ab;

        @AttrRes
        public static final int titleMarginTop = 0x7f0401ac;

        @AttrRes
        public static final int titleMargins = 0x7f0401ad;

        @AttrRes
        public static final int titleTextAppearance = 0x7f0401ae;

        @AttrRes
        public static final int titleTextColor = 0x7f0401af;

        @AttrRes
        public static final int titleTextStyle = 0x7f0401b0;

        /**
         * The tk_ attributes run from 0x01b1 (433) to 0x01d8 (472), 40 consecutive ids. They are
         * separate ints that share only a name prefix.
         */
        @AttrRes
        public static final int tk_background = 0x7f0401b1;

        @AttrRes
        public static final int tk_border_width = 0x7f0401b2;

        @AttrRes
        public static final int tk_button_color = 0x7f0401b3;

        @AttrRes
        public static final int tk_checked = 0x7f0401b4;

        @AttrRes
        public static final int tk_checked_color = 0x7f0401b5;

        @AttrRes
        public static final int tk_checkline_color = 0x7f0401b6;

        @AttrRes
        public static final int tk_checkline_width = 0x7f0401b7;

        @AttrRes
        public static final int tk_codes = 0x7f0401b8;

        @AttrRes
        public static final int tk_effect_duration = 0x7f0401b9;

        @AttrRes
        public static final int tk_enable_effect = 0x7f0401ba;

        /**
         * tk_keyBgColor (443) through tk_keyTextSize (451) come before tk_keyboardBgColor (453)
         * because capital letters sort below the lowercase 'b' that follows "tk_key".
         */
        @AttrRes
        public static final int tk_keyBgColor = 0x7f0401bb;

        @AttrRes
        public static final int tk_keyCellHeight = 0x7f0401bc;

        @AttrRes
        public static final int tk_keyCellWidth = 0x7f0401bd;

        @AttrRes
        public static final int tk_keyIcon = 0x7f0401be;

        @AttrRes
        public static final int tk_keyIconSelected = 0x7f0401bf;

        @AttrRes
        public static final int tk_keyLabel = 0x7f0401c0;

        @AttrRes
        public static final int tk_keyPressedBgColor = 0x7f0401c1;

        @AttrRes
        public static final int tk_keyTextBold = 0x7f0401c2;

        @AttrRes
        public static final int tk_keyTextColor = 0x7f0401c3;

        @AttrRes
        public static final int tk_keyTextSize = 0x7f0401c4;

        @AttrRes
        public static final int tk_keyboardBgColor = 0x7f0401c5;

        @AttrRes
        public static final int tk_keyboardHeight = 0x7f0401c6;

        /**
         * tk_keyrandomEnable has the low part 0x01c7, which is 455. tk_keyroundEnable follows at
         * 456 because 'a' < 'o' at the fifth character after "tk_key".
         */
        @AttrRes
        public static final int tk_keyrandomEnable = 0x7f0401c7;

        @AttrRes
        public static final int tk_keyroundEnable = 0x7f0401c8;

        @AttrRes
        public static final int tk_padding = 0x7f0401c9;

        @AttrRes
        public static final int tk_paddingBottom = 0x7f0401ca;

        @AttrRes
        public static final int tk_paddingLeft = 0x7f0401cb;

        @AttrRes
        public static final int tk_paddingRight = 0x7f0401cc;

        @AttrRes
        public static final int tk_paddingTop = 0x7f0401cd;

        @AttrRes
        public static final int tk_shadow_color = 0x7f0401ce;

        @AttrRes
        public static final int tk_shadow_effect = 0x7f0401cf;

        @AttrRes
        public static final int tk_shadow_offset = 0x7f0401d0;

        @AttrRes
        public static final int tk_shadow_radius = 0x7f0401d1;

        @AttrRes
        public static final int tk_show_indicator = 0x7f0401d2;

        @AttrRes
        public static final int tk_stateClickEnable = 0x7f0401d3;

        @AttrRes
        public static final int tk_statePressed = 0x7f0401d4;

        @AttrRes
        public static final int tk_uncheck_color = 0x7f0401d5;

        @AttrRes
        public static final int tk_uncheckcircle_color = 0x7f0401d6;

        @AttrRes
        public static final int tk_uncheckcircle_radius = 0x7f0401d7;

        @AttrRes
        public static final int tk_uncheckcircle_width = 0x7f0401d8;

        /**
         * toolbarId is entry 473 (0x01d9), the first attr after the tk_ block. It is an attr id,
         * and the view id it may refer to comes back as a value through the TypedArray.
         */
        @AttrRes
        public static final int toolbarId = 0x7f0401d9;

        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0401da;

        @AttrRes
        public static final int toolbarStyle = 0x7f0401db;

        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0401dc;

        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0401dd;

        @AttrRes
        public static final int tooltipText = 0x7f0401de;

        @AttrRes
        public static final int track = 0x7f0401df;

        @AttrRes
        public static final int trackTint = 0x7f0401e0;

        @AttrRes
        public static final int trackTintMode = 0x7f0401e1;

        /**
         * useCompatPadding is entry 482 (0x01e2 = 256 + 226). It is the only attr starting with
         * 'u', so it sits between trackTintMode and viewInflaterClass.
         */
        @AttrRes
        public static final int useCompatPadding = 0x7f0401e2;

        @AttrRes
        public static final int viewInflaterClass = 0x7f0401e3;

        @AttrRes
        public static final int voiceIcon = 0x7f0401e4;

        @AttrRes
        public static final int windowActionBar = 0x7f0401e5;

        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0401e6;

        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0401e7;

        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0401e8;

        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0401e9;

        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0401ea;

        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0401eb;

        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0401ec;

        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0401ed;

        /**
         * Last attr entry. 0x01ee is 494, equal to the entry count, which confirms that the run
         * starting at 0x0001 has no gaps.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f0401ee;
    }

    /**
     * Ids of boolean resources, with third byte 0x05 and five entries from 0x0001 to 0x0005. Read
     * the flag with Resources.getBoolean(id). The id itself is a nonzero int, so testing it as if
     * it were the flag would make every check look true.
     */
    public static final class bool {

        /**
         * Entry 1 of 5. The value behind this id may differ by device configuration, but the id
         * stays 0x7f050001 in every configuration, so caching the id is fine while the looked-up
         * boolean may change with configuration.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050002;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;

        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;

        /**
         * 0x0005 is the last bool entry and matches the count of five. The name is a prefix of
         * nothing else, so its place is set by 's' following 'c' in "abc_config_".
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;
    }

    /**
     * Ids of color resources, with third byte 0x06 and 155 entries from 0x0001 to 0x009b. The int
     * here is not a color. Passing it straight to setTextColor or setBackgroundColor paints with
     * the bits of the id, so resolve it first with ContextCompat.getColor, or with
     * getColorStateList where the resource is a state list.
     */
    public static final class color {

        /**
         * First color entry, 0x0001. The color entries whose names start with abc_ take 0x0001 to
         * 0x0019, 25 ids, before accent_material_dark.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;

        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;

        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;

        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;

        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;

        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000e;

        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000f;

        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060010;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060011;

        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060012;

        /**
         * abc_tint_btn_checkable is entry 19 (0x0013). A resource that defines per-state colors
         * must be read with getColorStateList, because getColor returns only its default color.
         */
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060013;

        @ColorRes
        public static final int abc_tint_default = 0x7f060014;

        @ColorRes
        public static final int abc_tint_edittext = 0x7f060015;

        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060016;

        @ColorRes
        public static final int abc_tint_spinner = 0x7f060017;

        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060018;

        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060019;

        /**
         * accent_material_dark is entry 26 (0x001a). It follows every abc_ color because 'b' < 'c'
         * at the second character.
         */
        @ColorRes
        public static final int accent_material_dark = 0x7f06001a;

        @ColorRes
        public static final int accent_material_light = 0x7f06001b;

        @ColorRes
        public static final int background_floating_material_dark = 0x7f06001c;

        @ColorRes
        public static final int background_floating_material_light = 0x7f06001d;

        @ColorRes
        public static final int background_material_dark = 0x7f06001e;

        @ColorRes
        public static final int background_material_light = 0x7f06001f;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060020;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060021;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060022;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060023;

        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060024;

        @ColorRes
        public static final int bright_foreground_material_light = 0x7f060025;

        @ColorRes
        public static final int button_material_dark = 0x7f060026;

        @ColorRes
        public static final int button_material_light = 0x7f060027;

        @ColorRes
        public static final int cardview_dark_background = 0x7f060028;

        @ColorRes
        public static final int cardview_light_background = 0x7f060029;

        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f06002a;

        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f06002b;

        @ColorRes
        public static final int colorAccent = 0x7f06002c;

        /**
         * colorPrimary is entry 45, followed by colorPrimaryDark at 46. Note that
         * R2.attr.colorPrimary is 0x7f04006a, a different id with the same simple name.
         */
        @ColorRes
        public static final int colorPrimary = 0x7f06002d;

        @ColorRes
        public static final int colorPrimaryDark = 0x7f06002e;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f06002f;

        @ColorRes
        public static final int design_error = 0x7f060030;

        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060031;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060032;

        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f060033;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f060034;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f060035;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f060036;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f060037;

        @ColorRes
        public static final int design_snackbar_background_color = 0x7f060038;

        @ColorRes
        public static final int design_textinput_error_color_dark = 0x7f060039;

        @ColorRes
        public static final int design_textinput_error_color_light = 0x7f06003a;

        @ColorRes
        public static final int design_tint_password_toggle = 0x7f06003b;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f06003c;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f06003d;

        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f06003e;

        @ColorRes
        public static final int dim_foreground_material_light = 0x7f06003f;

        @ColorRes
        public static final int error_color_material = 0x7f060040;

        @ColorRes
        public static final int foreground_material_dark = 0x7f060041;

        @ColorRes
        public static final int foreground_material_light = 0x7f060042;

        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f060043;

        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060044;

        /**
         * The login_ colors span 0x0045 (69) to 0x005f (95), 27 consecutive ids. login_black opens
         * the block because 'b' is the lowest first letter after "login_".
         */
        @ColorRes
        public static final int login_black = 0x7f060045;

        @ColorRes
        public static final int login_color_f2 = 0x7f060046;

        @ColorRes
        public static final int login_confirm_text_color = 0x7f060047;

        @ColorRes
        public static final int login_error_tip_color = 0x7f060048;

        @ColorRes
        public static final int login_light_theme_color = 0x7f060049;

        @ColorRes
        public static final int login_line = 0x7f06004a;

        @ColorRes
        public static final int login_line2 = 0x7f06004b;

        @ColorRes
        public static final int login_select_dialog_background_color = 0x7f06004c;

        @ColorRes
        public static final int login_select_dialog_cancel_text_color = 0x7f06004d;

        @ColorRes
        public static final int login_select_dialog_content_color = 0x7f06004e;

        @ColorRes
        public static final int login_select_dialog_line_color = 0x7f06004f;

        @ColorRes
        public static final int login_select_dialog_title_background_color = 0x7f060050;

        @ColorRes
        public static final int login_select_dialog_title_text_color = 0x7f060051;

        @ColorRes
        public static final int login_send_sms_text_color = 0x7f060052;

        /**
         * login_text_333, login_text_666, login_text_999 and login_text_ccc are four separate ids,
         * 0x0053 to 0x0056. Their names are kept as they stand, and this class fixes only the ids,
         * not the colors they resolve to.
         */
        @ColorRes
        public static final int login_text_333 = 0x7f060053;

        @ColorRes
        public static final int login_text_666 = 0x7f060054;

        @ColorRes
        public static final int login_text_999 = 0x7f060055;

        @ColorRes
        public static final int login_text_ccc = 0x7f060056;

        @ColorRes
        public static final int login_text_hint = 0x7f060057;

        @ColorRes
        public static final int login_text_red = 0x7f060058;

        @ColorRes
        public static final int login_text_theme = 0x7f060059;

        @ColorRes
        public static final int login_theme_color = 0x7f06005a;

        @ColorRes
        public static final int login_tip_text_color = 0x7f06005b;

        @ColorRes
        public static final int login_transparent = 0x7f06005c;

        @ColorRes
        public static final int login_user_protocol_color = 0x7f06005d;

        /**
         * login_white is entry 94 (0x005e), while tk_login_white is 0x0099 (153). They are two
         * distinct color ids despite the shared suffix.
         */
        @ColorRes
        public static final int login_white = 0x7f06005e;

        @ColorRes
        public static final int login_window_background_color = 0x7f06005f;

        @ColorRes
        public static final int material_blue_grey_800 = 0x7f060060;

        @ColorRes
        public static final int material_blue_grey_900 = 0x7f060061;

        @ColorRes
        public static final int material_blue_grey_950 = 0x7f060062;

        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060063;

        @ColorRes
        public static final int material_deep_teal_500 = 0x7f060064;

        @ColorRes
        public static final int material_grey_100 = 0x7f060065;

        @ColorRes
        public static final int material_grey_300 = 0x7f060066;

        @ColorRes
        public static final int material_grey_50 = 0x7f060067;

        @ColorRes
        public static final int material_grey_600 = 0x7f060068;

        @ColorRes
        public static final int material_grey_800 = 0x7f060069;

        @ColorRes
        public static final int material_grey_850 = 0x7f06006a;

        @ColorRes
        public static final int material_grey_900 = 0x7f06006b;

        @ColorRes
        public static final int notification_action_color_filter = 0x7f06006c;

        @ColorRes
        public static final int notification_icon_bg_color = 0x7f06006d;

        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f06006e;

        /**
         * pickerview_bgColor_default is entry 111 (0x006f). The nine pickerview_ color ids take
         * 0x006f to 0x0077, apart from the six pickerview_ attr ids with third byte 0x04.
         */
        @ColorRes
        public static final int pickerview_bgColor_default = 0x7f06006f;

        @ColorRes
        public static final int pickerview_bgColor_overlay = 0x7f060070;

        @ColorRes
        public static final int pickerview_bg_topbar = 0x7f060071;

        @ColorRes
        public static final int pickerview_timebtn_nor = 0x7f060072;

        @ColorRes
        public static final int pickerview_timebtn_pre = 0x7f060073;

        @ColorRes
        public static final int pickerview_topbar_title = 0x7f060074;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 0x7f060075;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 0x7f060076;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 0x7f060077;

        @ColorRes
        public static final int primary_dark_material_dark = 0x7f060078;

        @ColorRes
        public static final int primary_dark_material_light = 0x7f060079;

        @ColorRes
        public static final int primary_material_dark = 0x7f06007a;

        @ColorRes
        public static final int primary_material_light = 0x7f06007b;

        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f06007c;

        @ColorRes
        public static final int primary_text_default_material_light = 0x7f06007d;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f06007e;

        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f06007f;

        @ColorRes
        public static final int ripple_material_dark = 0x7f060080;

        @ColorRes
        public static final int ripple_material_light = 0x7f060081;

        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f060082;

        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f060083;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f060084;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f060085;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f060086;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f060087;

        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f060088;

        @ColorRes
        public static final int switch_thumb_material_light = 0x7f060089;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f06008a;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f06008b;

        /**
         * tk_framework_actionBar_bg is entry 140 (0x008c). The tk_ colors then run through
         * tk_login_white at 0x0099, 14 ids.
         */
        @ColorRes
        public static final int tk_framework_actionBar_bg = 0x7f06008c;

        @ColorRes
        public static final int tk_keyboard_bg_color = 0x7f06008d;

        @ColorRes
        public static final int tk_keyboard_ios_type_sure_key_background_color = 0x7f06008e;

        @ColorRes
        public static final int tk_keyboard_key_background_color_normal = 0x7f06008f;

        @ColorRes
        public static final int tk_keyboard_key_background_color_pressed = 0x7f060090;

        @ColorRes
        public static final int tk_keyboard_key_bg_color = 0x7f060091;

        @ColorRes
        public static final int tk_keyboard_key_bg_color_c = 0x7f060092;

        @ColorRes
        public static final int tk_keyboard_key_bg_color_e5 = 0x7f060093;

        /**
         * tk_login_black (0x0094 = 148) and login_black (0x0045 = 69) are different ids. Swapping
         * one for the other still compiles and still yields some color.
         */
        @ColorRes
        public static final int tk_login_black = 0x7f060094;

        @ColorRes
        public static final int tk_login_confirm_text_color = 0x7f060095;

        @ColorRes
        public static final int tk_login_content_text_color = 0x7f060096;

        @ColorRes
        public static final int tk_login_dialog_bg = 0x7f060097;

        @ColorRes
        public static final int tk_login_line_color = 0x7f060098;

        @ColorRes
        public static final int tk_login_white = 0x7f060099;

        @ColorRes
        public static final int tooltip_background_dark = 0x7f06009a;

        /**
         * Last color entry. 0x009b is 155, matching the count of entries in the class.
         */
        @ColorRes
        public static final int tooltip_background_light = 0x7f06009b;
    }

    /**
     * Ids of dimension resources, with third byte 0x08 and 164 entries from 0x0001 to 0x00a4. The
     * int is not a size. Get pixels with Resources.getDimensionPixelSize (rounded int),
     * getDimensionPixelOffset (truncated int) or getDimension (float). Used raw, 0x7f080001 would
     * be 2131230721 pixels.
     */
    public static final class dimen {

        /**
         * First dimen entry. The abc_ dimens take 0x0001 to 0x004b (75 ids), ahead of
         * cardview_compat_inset_shadow.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080001;

        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;

        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080003;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080004;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080005;

        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080006;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080007;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080008;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080009;

        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000a;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000b;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000c;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000d;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000e;

        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f08000f;

        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080010;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080011;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080012;

        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080013;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080014;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080015;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080016;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080017;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080018;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080019;

        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001a;

        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001b;

        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001c;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001d;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001e;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f08001f;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080020;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080021;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080022;

        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080023;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080024;

        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080025;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080026;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080027;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080028;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080029;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002a;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002b;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002c;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002d;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002e;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f08002f;

        @DimenRes
        public static final int abc_floating_window_z = 0x7f080030;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080031;

        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080032;

        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080033;

        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080034;

        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080035;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080036;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080037;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080038;

        @DimenRes
        public static final int abc_switch_padding = 0x7f080039;

        /**
         * getDimension returns pixels, while TextView.setTextSize(float) takes sp. Pass the pixel
         * result through setTextSize(TypedValue.COMPLEX_UNIT_PX, px), or the text size is scaled
         * twice. This is entry 58 (0x003a).
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003a;

        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003b;

        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003c;

        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003d;

        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f08003e;

        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f08003f;

        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080040;

        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080041;

        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080042;

        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080043;

        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080044;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080045;

        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080046;

        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080047;

        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080048;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080049;

        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004a;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004b;

        /**
         * cardview_compat_inset_shadow is entry 76 (0x004c). The three cardview_ dimens take 76 to
         * 78 and sort before compat_ because 'a' < 'o'.
         */
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f08004c;

        @DimenRes
        public static final int cardview_default_elevation = 0x7f08004d;

        @DimenRes
        public static final int cardview_default_radius = 0x7f08004e;

        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08004f;

        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080050;

        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080051;

        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080052;

        @DimenRes
        public static final int compat_control_corner_material = 0x7f080053;

        /**
         * design_appbar_elevation is entry 84 (0x0054). View.setElevation takes pixels as a float,
         * which getDimension returns directly, so no cast or rounding is needed.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080054;

        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080055;

        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080056;

        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080057;

        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080058;

        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080059;

        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08005a;

        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08005b;

        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08005c;

        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08005d;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08005e;

        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08005f;

        @DimenRes
        public static final int design_fab_border_width = 0x7f080060;

        @DimenRes
        public static final int design_fab_elevation = 0x7f080061;

        @DimenRes
        public static final int design_fab_image_size = 0x7f080062;

        @DimenRes
        public static final int design_fab_size_mini = 0x7f080063;

        @DimenRes
        public static final int design_fab_size_normal = 0x7f080064;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080065;

        @DimenRes
        public static final int design_navigation_elevation = 0x7f080066;

        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080067;

        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080068;

        @DimenRes
        public static final int design_navigation_max_width = 0x7f080069;

        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08006a;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08006b;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08006c;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f08006d;

        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08006e;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08006f;

        @DimenRes
        public static final int design_snackbar_max_width = 0x7f080070;

        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080071;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080072;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080073;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080074;

        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080075;

        @DimenRes
        public static final int design_tab_max_width = 0x7f080076;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080077;

        @DimenRes
        public static final int design_tab_text_size = 0x7f080078;

        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080079;

        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08007a;

        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08007b;

        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08007c;

        @DimenRes
        public static final int fastscroll_margin = 0x7f08007d;

        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f08007e;

        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f08007f;

        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f080080;

        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f080081;

        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f080082;

        @DimenRes
        public static final int hint_alpha_material_light = 0x7f080083;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f080084;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f080085;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080086;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080087;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080088;

        @DimenRes
        public static final int notification_action_icon_size = 0x7f080089;

        @DimenRes
        public static final int notification_action_text_size = 0x7f08008a;

        @DimenRes
        public static final int notification_big_circle_margin = 0x7f08008b;

        @DimenRes
        public static final int notification_content_margin_start = 0x7f08008c;

        @DimenRes
        public static final int notification_large_icon_height = 0x7f08008d;

        @DimenRes
        public static final int notification_large_icon_width = 0x7f08008e;

        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f08008f;

        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f080090;

        @DimenRes
        public static final int notification_right_icon_size = 0x7f080091;

        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f080092;

        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f080093;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f080094;

        @DimenRes
        public static final int notification_subtext_size = 0x7f080095;

        @DimenRes
        public static final int notification_top_pad = 0x7f080096;

        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f080097;

        /**
         * pickerview_textsize has the low part 0x0098, which is 152. Read it as pixels and pass it
         * with COMPLEX_UNIT_PX where a TextView takes it, as with the other text-size dimens.
         */
        @DimenRes
        public static final int pickerview_textsize = 0x7f080098;

        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f080099;

        @DimenRes
        public static final int pickerview_topbar_height = 0x7f08009a;

        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f08009b;

        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f08009c;

        /**
         * tooltip_corner_radius is entry 157 (0x009d). The tooltip_ dimens fill 0x009d to 0x00a4,
         * the last eight of the class.
         */
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f08009d;

        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f08009e;

        @DimenRes
        public static final int tooltip_margin = 0x7f08009f;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800a0;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800a1;

        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800a2;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800a3;

        /**
         * Last dimen entry. 0x00a4 is 164, equal to the count, so the ids from 0x0001 are
         * consecutive with none skipped.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800a4;
    }

    public static final class drawable {

        /**
         * First drawable entry. Drawables whose names start with abc_ take 0x0001 to 0x0053, 83
         * ids, before the avd_ entries.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;

        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;

        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;

        /**
         * The digits 000 and 015 are part of the names only. The ids are 5 and 6 (0x0005, 0x0006)
         * and have no arithmetic relation to those suffixes.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;

        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;

        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f090009;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;

        /**
         * abc_btn_switch_to_on_mtrl_00001 is entry 12 (0x000c), and its _00012 twin is 13. They
         * sort by their digit strings, where '0' < '1' at the fourth digit.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000c;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000d;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f09000e;

        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f09000f;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090010;

        @DrawableRes
        public static final int abc_control_background_material = 0x7f090011;

        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090012;

        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090013;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090014;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f090015;

        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f090016;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f090017;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f090018;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090019;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f09001a;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f09001b;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f09001c;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f09001d;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f09001e;

        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f09001f;

        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090020;

        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f090021;

        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f090022;

        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f090023;

        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f090024;

        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f090025;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f090026;

        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090027;

        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090028;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090029;

        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f09002a;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f09002b;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f09002c;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f09002d;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f09002e;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f09002f;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f090030;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f090031;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f090032;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f090033;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090034;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f090035;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090036;

        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090037;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090038;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090039;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f09003a;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f09003b;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f09003c;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f09003d;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f09003e;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f09003f;

        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f090040;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f090041;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f090042;

        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f090043;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f090044;

        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090045;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090046;

        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090047;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090048;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f090049;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f09004a;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f09004b;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f09004c;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f09004d;

        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f09004e;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f09004f;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f090050;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f090051;

        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f090052;

        @DrawableRes
        public static final int abc_vector_test = 0x7f090053;

        /**
         * avd_hide_password and its _1, _2 and _3 siblings are four independent ids, 0x0054 to
         * 0x0057. Nothing in these constants links loading one to the others.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f090054;

        @DrawableRes
        public static final int avd_hide_password_1 = 0x7f090055;

        @DrawableRes
        public static final int avd_hide_password_2 = 0x7f090056;

        @DrawableRes
        public static final int avd_hide_password_3 = 0x7f090057;

        @DrawableRes
        public static final int avd_show_password = 0x7f090058;

        @DrawableRes
        public static final int avd_show_password_1 = 0x7f090059;

        @DrawableRes
        public static final int avd_show_password_2 = 0x7f09005a;

        @DrawableRes
        public static final int avd_show_password_3 = 0x7f09005b;

        /**
         * bg_key_preview_light is entry 92 (0x005c). Its _l and _r variants follow at 93 and 94,
         * since a name that is a prefix of another sorts first.
         */
        @DrawableRes
        public static final int bg_key_preview_light = 0x7f09005c;

        @DrawableRes
        public static final int bg_key_preview_light_l = 0x7f09005d;

        @DrawableRes
        public static final int bg_key_preview_light_r = 0x7f09005e;

        @DrawableRes
        public static final int btn_keyboard_ios_delete = 0x7f09005f;

        @DrawableRes
        public static final int btn_keyboard_ios_shift_full_keyboard = 0x7f090060;

        @DrawableRes
        public static final int btn_keyboard_ios_shift_fun = 0x7f090061;

        @DrawableRes
        public static final int btn_keyboard_ios_shift_lower_case = 0x7f090062;

        @DrawableRes
        public static final int btn_keyboard_ios_shift_upper_case = 0x7f090063;

        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f090064;

        @DrawableRes
        public static final int design_fab_background = 0x7f090065;

        @DrawableRes
        public static final int design_ic_visibility = 0x7f090066;

        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f090067;

        @DrawableRes
        public static final int design_password_eye = 0x7f090068;

        @DrawableRes
        public static final int design_snackbar_background = 0x7f090069;

        /**
         * ic_finsh_web is kept as it stands. It is entry 106 (0x006a), a drawable id separate from
         * the view id but_finsh_web, which has third byte 0x0c.
         */
        @DrawableRes
        public static final int ic_finsh_web = 0x7f09006a;

        @DrawableRes
        public static final int ic_keyboard_ft_delete = 0x7f09006b;

        @DrawableRes
        public static final int ic_keyboard_ft_done = 0x7f09006c;

        @DrawableRes
        public static final int ic_keyboard_ios_cmb_logo = 0x7f09006d;

        @DrawableRes
        public static final int ic_share_but = 0x7f09006e;

        @DrawableRes
        public static final int ic_tk_keyboard_delete = 0x7f09006f;

        @DrawableRes
        public static final int ic_tk_keyboard_shift_full_keyboard = 0x7f090070;

        @DrawableRes
        public static final int ic_tk_keyboard_shift_lower_case = 0x7f090071;

        @DrawableRes
        public static final int ic_tk_keyboard_shift_upper_case = 0x7f090072;

        /**
         * The login_ drawables run from 0x0073 (115) to 0x007d (125), 11 consecutive ids.
         */
        @DrawableRes
        public static final int login_loading_background = 0x7f090073;

        @DrawableRes
        public static final int login_loading_circle = 0x7f090074;

        @DrawableRes
        public static final int login_selector_checkbox = 0x7f090075;

        @DrawableRes
        public static final int login_selector_login_button = 0x7f090076;

        @DrawableRes
        public static final int login_selector_status_selected = 0x7f090077;

        @DrawableRes
        public static final int login_shape_conner_dialog_background = 0x7f090078;

        @DrawableRes
        public static final int login_shape_input_bg = 0x7f090079;

        @DrawableRes
        public static final int login_shape_login_light_theme = 0x7f09007a;

        @DrawableRes
        public static final int login_shape_login_theme = 0x7f09007b;

        @DrawableRes
        public static final int login_shape_login_white = 0x7f09007c;

        @DrawableRes
        public static final int login_shape_title_color = 0x7f09007d;

        @DrawableRes
        public static final int navigation_empty_icon = 0x7f09007e;

        @DrawableRes
        public static final int notification_action_background = 0x7f09007f;

        @DrawableRes
        public static final int notification_bg = 0x7f090080;

        @DrawableRes
        public static final int notification_bg_low = 0x7f090081;

        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f090082;

        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f090083;

        @DrawableRes
        public static final int notification_bg_normal = 0x7f090084;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f090085;

        @DrawableRes
        public static final int notification_icon_background = 0x7f090086;

        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090087;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090088;

        @DrawableRes
        public static final int notification_tile_bg = 0x7f090089;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f09008a;

        @DrawableRes
        public static final int selector_checkbox_style_bg = 0x7f09008b;

        @DrawableRes
        public static final int selector_pickerview_btn = 0x7f09008c;

        /**
         * theme_blue_back is entry 141 (0x008d) and sorts right after selector_pickerview_btn. It
         * is a drawable id and not a theme or style.
         */
        @DrawableRes
        public static final int theme_blue_back = 0x7f09008d;

        /**
         * tk_framework_keyboard_cursor_move_backward is entry 142 (0x008e). The
         * tk_framework_keyboard_ drawables take 142 to 148, ahead of the tk_framework_support_
         * group, since 'k' < 's'.
         */
        @DrawableRes
        public static final int tk_framework_keyboard_cursor_move_backward = 0x7f09008e;

        @DrawableRes
        public static final int tk_framework_keyboard_cursor_move_forward = 0x7f09008f;

        @DrawableRes
        public static final int tk_framework_keyboard_key_minus = 0x7f090090;

        @DrawableRes
        public static final int tk_framework_keyboard_key_plus = 0x7f090091;

        @DrawableRes
        public static final int tk_framework_keyboard_key_plus_minus = 0x7f090092;

        @DrawableRes
        public static final int tk_framework_keyboard_ok_btn = 0x7f090093;

        @DrawableRes
        public static final int tk_framework_keyboard_space_btn = 0x7f090094;

        /**
         * tk_framework_support_circle_loading has the low part 0x0095, which is 149. The support
         * group runs to 0x00a4 (164), 16 ids.
         */
        @DrawableRes
        public static final int tk_framework_support_circle_loading = 0x7f090095;

        @DrawableRes
        public static final int tk_framework_support_dialog_close_icon = 0x7f090096;

        @DrawableRes
        public static final int tk_framework_support_dialog_title_icon = 0x7f090097;

        @DrawableRes
        public static final int tk_framework_support_dialog_top = 0x7f090098;

        @DrawableRes
        public static final int tk_framework_support_finger_auth_icon = 0x7f090099;

        @DrawableRes
        public static final int tk_framework_support_lib_update_app_close = 0x7f09009a;

        @DrawableRes
        public static final int tk_framework_support_lib_update_app_info_bg = 0x7f09009b;

        @DrawableRes
        public static final int tk_framework_support_loading_circle = 0x7f09009c;

        @DrawableRes
        public static final int tk_framework_support_loading_circle1 = 0x7f09009d;

        @DrawableRes
        public static final int tk_framework_support_loading_icon1 = 0x7f09009e;

        @DrawableRes
        public static final int tk_framework_support_loading_icon2 = 0x7f09009f;

        /**
         * The five tk_framework_support_share_ drawables sit at 0x00a0 to 0x00a4 (160 to 164) in
         * letter order of their last word, not grouped any other way.
         */
        @DrawableRes
        public static final int tk_framework_support_share_kongjian = 0x7f0900a0;

        @DrawableRes
        public static final int tk_framework_support_share_pyq = 0x7f0900a1;

        @DrawableRes
        public static final int tk_framework_support_share_qq = 0x7f0900a2;

        @DrawableRes
        public static final int tk_framework_support_share_wechat = 0x7f0900a3;

        @DrawableRes
        public static final int tk_framework_support_share_weibo = 0x7f0900a4;

        @DrawableRes
        public static final int tk_ic_back = 0x7f0900a5;

        @DrawableRes
        public static final int tk_keyboard_black_skin_hide_icon = 0x7f0900a6;

        @DrawableRes
        public static final int tk_keyboard_white_skin_hide_icon = 0x7f0900a7;

        /**
         * tk_login_loading_background (0x00a8 = 168) and login_loading_background (0x0073 = 115)
         * are distinct drawable ids.
         */
        @DrawableRes
        public static final int tk_login_loading_background = 0x7f0900a8;

        @DrawableRes
        public static final int tk_login_shape_dialog_bg = 0x7f0900a9;

        @DrawableRes
        public static final int tk_statistic_back_icon = 0x7f0900aa;

        @DrawableRes
        public static final int tk_webview_load_close = 0x7f0900ab;

        @DrawableRes
        public static final int tkfs_shape_title_color = 0x7f0900ac;

        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0900ad;

        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0900ae;

        /**
         * Last drawable entry. 0x00af is 175, equal to the number of entries in the class.
         */
        @DrawableRes
        public static final int yt_widgetkit_normal_background = 0x7f0900af;
    }

    /**
     * Id resources with third byte 0x0c: 410 entries, ending at 0x19a with vc_ticket. They serve
     * findViewById, setId, view tag keys and similar lookups. Many names below share their
     * spelling with platform constants. Each is still only an id, a large positive number, and
     * never has the value of the like-named constant.
     */
    public static final class id {

        /**
         * action0 comes before action_bar because the digit '0' (0x30) sorts below '_' (0x5F). It
         * is the first id entry, 0x0001.
         */
        @IdRes
        public static final int action0 = 0x7f0c0001;

        @IdRes
        public static final int action_bar = 0x7f0c0002;

        @IdRes
        public static final int action_bar_activity_content = 0x7f0c0003;

        @IdRes
        public static final int action_bar_container = 0x7f0c0004;

        @IdRes
        public static final int action_bar_root = 0x7f0c0005;

        @IdRes
        public static final int action_bar_spinner = 0x7f0c0006;

        @IdRes
        public static final int action_bar_subtitle = 0x7f0c0007;

        @IdRes
        public static final int action_bar_title = 0x7f0c0008;

        @IdRes
        public static final int action_container = 0x7f0c0009;

        @IdRes
        public static final int action_context_bar = 0x7f0c000a;

        @IdRes
        public static final int action_divider = 0x7f0c000b;

        @IdRes
        public static final int action_image = 0x7f0c000c;

        @IdRes
        public static final int action_menu_divider = 0x7f0c000d;

        @IdRes
        public static final int action_menu_presenter = 0x7f0c000e;

        @IdRes
        public static final int action_mode_bar = 0x7f0c000f;

        @IdRes
        public static final int action_mode_bar_stub = 0x7f0c0010;

        @IdRes
        public static final int action_mode_close_button = 0x7f0c0011;

        @IdRes
        public static final int action_text = 0x7f0c0012;

        @IdRes
        public static final int actions = 0x7f0c0013;

        @IdRes
        public static final int activity_chooser_view_content = 0x7f0c0014;

        @IdRes
        public static final int add = 0x7f0c0015;

        @IdRes
        public static final int alertTitle = 0x7f0c0016;

        @IdRes
        public static final int all = 0x7f0c0017;

        @IdRes
        public static final int always = 0x7f0c0018;

        @IdRes
        public static final int async = 0x7f0c0019;

        @IdRes
        public static final int auto = 0x7f0c001a;

        /**
         * barrier (0x001b = 27) and barrier_acct_type (0x001c) are unrelated ints. Code that finds
         * one view does not get the other through the shared prefix.
         */
        @IdRes
        public static final int barrier = 0x7f0c001b;

        @IdRes
        public static final int barrier_acct_type = 0x7f0c001c;

        @IdRes
        public static final int beginning = 0x7f0c001d;

        @IdRes
        public static final int blocking = 0x7f0c001e;

        @IdRes
        public static final int bottom = 0x7f0c001f;

        /**
         * bt1 through bt8 take consecutive ids 0x0020 to 0x0027. Nothing here promises that they
         * stay in a run, so code should compare against each constant rather than compute an
         * offset from bt1.
         */
        @IdRes
        public static final int bt1 = 0x7f0c0020;

        @IdRes
        public static final int bt2 = 0x7f0c0021;

        @IdRes
        public static final int bt3 = 0x7f0c0022;

        @IdRes
        public static final int bt4 = 0x7f0c0023;

        @IdRes
        public static final int bt5 = 0x7f0c0024;

        @IdRes
        public static final int bt6 = 0x7f0c0025;

        @IdRes
        public static final int bt7 = 0x7f0c0026;

        @IdRes
        public static final int bt8 = 0x7f0c0027;

        @IdRes
        public static final int bt_switch_abc_btn = 0x7f0c0028;

        @IdRes
        public static final int bt_switch_abc_indicator = 0x7f0c0029;

        @IdRes
        public static final int bt_switch_num_btn = 0x7f0c002a;

        @IdRes
        public static final int bt_switch_num_indicator = 0x7f0c002b;

        @IdRes
        public static final int bt_switch_symbols_btn = 0x7f0c002c;

        @IdRes
        public static final int bt_switch_symbols_indicator = 0x7f0c002d;

        /**
         * btnCancel (46) and btnSubmit (47) precede btn_comfirm because capitals sort below '_'.
         */
        @IdRes
        public static final int btnCancel = 0x7f0c002e;

        @IdRes
        public static final int btnSubmit = 0x7f0c002f;

        /**
         * btn_comfirm (0x0030) and btn_confirm (0x0031) are different ids. A view given one cannot
         * be found with the other.
         */
        @IdRes
        public static final int btn_comfirm = 0x7f0c0030;

        @IdRes
        public static final int btn_confirm = 0x7f0c0031;

        @IdRes
        public static final int btn_login = 0x7f0c0032;

        @IdRes
        public static final int btn_next = 0x7f0c0033;

        @IdRes
        public static final int btn_ok = 0x7f0c0034;

        @IdRes
        public static final int btn_onekeyregister = 0x7f0c0035;

        @IdRes
        public static final int btn_open = 0x7f0c0036;

        @IdRes
        public static final int btn_register = 0x7f0c0037;

        @IdRes
        public static final int btn_relation = 0x7f0c0038;

        @IdRes
        public static final int btn_save = 0x7f0c0039;

        @IdRes
        public static final int btn_submit = 0x7f0c003a;

        @IdRes
        public static final int but_back_common_web = 0x7f0c003b;

        @IdRes
        public static final int but_finsh_web = 0x7f0c003c;

        @IdRes
        public static final int buttonPanel = 0x7f0c003d;

        @IdRes
        public static final int cancel = 0x7f0c003e;

        @IdRes
        public static final int cancel_action = 0x7f0c003f;

        /**
         * cb_all is entry 64 (0x0040). The four cb_ ids take 64 to 67, and cb_user_protocol
         * (0x0043) is distinct from ll_user_protocol and tv_user_protocol.
         */
        @IdRes
        public static final int cb_all = 0x7f0c0040;

        @IdRes
        public static final int cb_check_box = 0x7f0c0041;

        @IdRes
        public static final int cb_protocol = 0x7f0c0042;

        @IdRes
        public static final int cb_user_protocol = 0x7f0c0043;

        @IdRes
        public static final int center = 0x7f0c0044;

        @IdRes
        public static final int center_horizontal = 0x7f0c0045;

        @IdRes
        public static final int center_vertical = 0x7f0c0046;

        @IdRes
        public static final int chains = 0x7f0c0047;

        @IdRes
        public static final int checkbox = 0x7f0c0048;

        @IdRes
        public static final int chronometer = 0x7f0c0049;

        /**
         * The cl_ ids run from 0x004a (74) to 0x0055 (85), 12 entries. cl_sms_ticket (0x0053) and
         * cl_ticket (0x0054) are separate ids.
         */
        @IdRes
        public static final int cl_account = 0x7f0c004a;

        @IdRes
        public static final int cl_account_info = 0x7f0c004b;

        @IdRes
        public static final int cl_acct_type = 0x7f0c004c;

        @IdRes
        public static final int cl_content = 0x7f0c004d;

        @IdRes
        public static final int cl_edit = 0x7f0c004e;

        @IdRes
        public static final int cl_input = 0x7f0c004f;

        @IdRes
        public static final int cl_old_password = 0x7f0c0050;

        @IdRes
        public static final int cl_password = 0x7f0c0051;

        @IdRes
        public static final int cl_phone = 0x7f0c0052;

        @IdRes
        public static final int cl_sms_ticket = 0x7f0c0053;

        @IdRes
        public static final int cl_ticket = 0x7f0c0054;

        @IdRes
        public static final int cl_title = 0x7f0c0055;

        /**
         * clip_horizontal (86) follows cl_title (85) because, after "cl", '_' (0x5F) sorts below
         * 'i' (0x69).
         */
        @IdRes
        public static final int clip_horizontal = 0x7f0c0056;

        @IdRes
        public static final int clip_vertical = 0x7f0c0057;

        @IdRes
        public static final int collapseActionView = 0x7f0c0058;

        @IdRes
        public static final int contentPanel = 0x7f0c0059;

        @IdRes
        public static final int content_container = 0x7f0c005a;

        @IdRes
        public static final int custom = 0x7f0c005b;

        @IdRes
        public static final int customPanel = 0x7f0c005c;

        /**
         * Date and time ids are scattered by alphabetical place: day 0x005d, hour 0x0094, min
         * 0x00df, month 0x00e1, second 0x0114, year 0x0194. Their numeric order does not follow
         * calendar order.
         */
        @IdRes
        public static final int day = 0x7f0c005d;

        @IdRes
        public static final int decor_content_parent = 0x7f0c005e;

        @IdRes
        public static final int default_activity_button = 0x7f0c005f;

        @IdRes
        public static final int description = 0x7f0c0060;

        @IdRes
        public static final int design_bottom_sheet = 0x7f0c0061;

        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c0062;

        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c0063;

        @IdRes
        public static final int design_menu_item_text = 0x7f0c0064;

        @IdRes
        public static final int design_navigation_view = 0x7f0c0065;

        @IdRes
        public static final int dimensions = 0x7f0c0066;

        @IdRes
        public static final int direct = 0x7f0c0067;

        @IdRes
        public static final int disableHome = 0x7f0c0068;

        @IdRes
        public static final int edit_query = 0x7f0c0069;

        /**
         * edtTxt_page_name (106) comes before every edt_ id because 'T' (0x54) sorts below '_'
         * (0x5F).
         */
        @IdRes
        public static final int edtTxt_page_name = 0x7f0c006a;

        @IdRes
        public static final int edtTxt_widget_name = 0x7f0c006b;

        @IdRes
        public static final int edtTxt_xpath = 0x7f0c006c;

        /**
         * The edt_ ids take 0x006d to 0x0074, eight entries. edt_password (0x0070) and
         * edt_password_again (0x0071) are distinct, as are edt_sms_ticket and edt_ticket.
         */
        @IdRes
        public static final int edt_account = 0x7f0c006d;

        @IdRes
        public static final int edt_input = 0x7f0c006e;

        @IdRes
        public static final int edt_old_password = 0x7f0c006f;

        @IdRes
        public static final int edt_password = 0x7f0c0070;

        @IdRes
        public static final int edt_password_again = 0x7f0c0071;

        @IdRes
        public static final int edt_phone = 0x7f0c0072;

        @IdRes
        public static final int edt_sms_ticket = 0x7f0c0073;

        @IdRes
        public static final int edt_ticket = 0x7f0c0074;

        /**
         * The el_ ids run from 0x0075 (117) to 0x007b (123), seven entries that parallel several
         * edt_ names but share no numbers with them.
         */
        @IdRes
        public static final int el_account = 0x7f0c0075;

        @IdRes
        public static final int el_acct_type = 0x7f0c0076;

        @IdRes
        public static final int el_password = 0x7f0c0077;

        @IdRes
        public static final int el_password_again = 0x7f0c0078;

        @IdRes
        public static final int el_phone = 0x7f0c0079;

        @IdRes
        public static final int el_sms_ticket = 0x7f0c007a;

        @IdRes
        public static final int el_ticket = 0x7f0c007b;

        @IdRes
        public static final int end = 0x7f0c007c;

        @IdRes
        public static final int end_padder = 0x7f0c007d;

        @IdRes
        public static final int enterAlways = 0x7f0c007e;

        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0c007f;

        @IdRes
        public static final int error_line = 0x7f0c0080;

        /**
         * et_digtal is kept as it stands. It is entry 129 (0x0081) and has no relation to the edt_
         * ids.
         */
        @IdRes
        public static final int et_digtal = 0x7f0c0081;

        @IdRes
        public static final int exitUntilCollapsed = 0x7f0c0082;

        @IdRes
        public static final int expand_activities_button = 0x7f0c0083;

        @IdRes
        public static final int expanded_menu = 0x7f0c0084;

        @IdRes
        public static final int fill = 0x7f0c0085;

        @IdRes
        public static final int fill_horizontal = 0x7f0c0086;

        @IdRes
        public static final int fill_vertical = 0x7f0c0087;

        @IdRes
        public static final int fixed = 0x7f0c0088;

        @IdRes
        public static final int fl_container = 0x7f0c0089;

        @IdRes
        public static final int fl_content = 0x7f0c008a;

        @IdRes
        public static final int forever = 0x7f0c008b;

        @IdRes
        public static final int gone = 0x7f0c008c;

        /**
         * guideline1 to guideline4 take 0x008d to 0x0090 in digit order.
         */
        @IdRes
        public static final int guideline1 = 0x7f0c008d;

        @IdRes
        public static final int guideline2 = 0x7f0c008e;

        @IdRes
        public static final int guideline3 = 0x7f0c008f;

        @IdRes
        public static final int guideline4 = 0x7f0c0090;

        @IdRes
        public static final int half_content = 0x7f0c0091;

        @IdRes
        public static final int home = 0x7f0c0092;

        @IdRes
        public static final int homeAsUp = 0x7f0c0093;

        @IdRes
        public static final int hour = 0x7f0c0094;

        /**
         * R2.id.icon is 0x7f0c0095 (entry 149). Casting it into a TypedArray index or an attr
         * query fails to match R2.attr.icon (0x7f0400cf).
         */
        @IdRes
        public static final int icon = 0x7f0c0095;

        @IdRes
        public static final int icon_group = 0x7f0c0096;

        @IdRes
        public static final int id_keyboard_header = 0x7f0c0097;

        @IdRes
        public static final int ifRoom = 0x7f0c0098;

        @IdRes
        public static final int image = 0x7f0c0099;

        @IdRes
        public static final int info = 0x7f0c009a;

        @IdRes
        public static final int invisible = 0x7f0c009b;

        @IdRes
        public static final int italic = 0x7f0c009c;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c009d;

        /**
         * The iv_ ids span 0x009e (158) to 0x00be (190), 33 entries, plus iv_acct_more and
         * iv_verify_clear appended at 0x0195 and 0x0196.
         */
        @IdRes
        public static final int iv_account_clear = 0x7f0c009e;

        @IdRes
        public static final int iv_account_icon = 0x7f0c009f;

        /**
         * iv_account_more (0x00a0), iv_more_account (0x00ae) and iv_acct_more (0x0195) are three
         * different ids. Layout and code must use the same one for a lookup to succeed.
         */
        @IdRes
        public static final int iv_account_more = 0x7f0c00a0;

        /**
         * iv_acct_type_more (0x00a1) and iv_more_acct_type (0x00af) are distinct ids despite their
         * matching words.
         */
        @IdRes
        public static final int iv_acct_type_more = 0x7f0c00a1;

        @IdRes
        public static final int iv_active = 0x7f0c00a2;

        @IdRes
        public static final int iv_back = 0x7f0c00a3;

        @IdRes
        public static final int iv_cancel = 0x7f0c00a4;

        @IdRes
        public static final int iv_clear = 0x7f0c00a5;

        @IdRes
        public static final int iv_close = 0x7f0c00a6;

        @IdRes
        public static final int iv_close_icon = 0x7f0c00a7;

        @IdRes
        public static final int iv_confirm_password_clear = 0x7f0c00a8;

        @IdRes
        public static final int iv_confirm_password_eye = 0x7f0c00a9;

        @IdRes
        public static final int iv_delete = 0x7f0c00aa;

        @IdRes
        public static final int iv_go = 0x7f0c00ab;

        @IdRes
        public static final int iv_icon = 0x7f0c00ac;

        @IdRes
        public static final int iv_logo = 0x7f0c00ad;

        @IdRes
        public static final int iv_more_account = 0x7f0c00ae;

        @IdRes
        public static final int iv_more_acct_type = 0x7f0c00af;

        @IdRes
        public static final int iv_no_data = 0x7f0c00b0;

        @IdRes
        public static final int iv_page_shot = 0x7f0c00b1;

        @IdRes
        public static final int iv_password_clear = 0x7f0c00b2;

        @IdRes
        public static final int iv_password_clear_again = 0x7f0c00b3;

        @IdRes
        public static final int iv_password_eye = 0x7f0c00b4;

        @IdRes
        public static final int iv_password_eye_again = 0x7f0c00b5;

        @IdRes
        public static final int iv_phone_clear = 0x7f0c00b6;

        @IdRes
        public static final int iv_select = 0x7f0c00b7;

        @IdRes
        public static final int iv_share = 0x7f0c00b8;

        @IdRes
        public static final int iv_sms_ticket_clear = 0x7f0c00b9;

        @IdRes
        public static final int iv_ticket_clear = 0x7f0c00ba;

        @IdRes
        public static final int iv_tip = 0x7f0c00bb;

        /**
         * iv_titleIcon is entry 188 (0x00bc). It sorts before iv_top because "ti" < "to".
         */
        @IdRes
        public static final int iv_titleIcon = 0x7f0c00bc;

        @IdRes
        public static final int iv_top = 0x7f0c00bd;

        @IdRes
        public static final int iv_widget_shot = 0x7f0c00be;

        @IdRes
        public static final int largeLabel = 0x7f0c00bf;

        @IdRes
        public static final int left = 0x7f0c00c0;

        @IdRes
        public static final int line = 0x7f0c00c1;

        @IdRes
        public static final int line1 = 0x7f0c00c2;

        @IdRes
        public static final int line2 = 0x7f0c00c3;

        @IdRes
        public static final int line3 = 0x7f0c00c4;

        /**
         * The four line_ ids take 0x00c5 to 0x00c8 and follow line1 to line3, because digits sort
         * below '_'.
         */
        @IdRes
        public static final int line_account = 0x7f0c00c5;

        @IdRes
        public static final int line_acct_type = 0x7f0c00c6;

        @IdRes
        public static final int line_fast = 0x7f0c00c7;

        @IdRes
        public static final int line_verify = 0x7f0c00c8;

        @IdRes
        public static final int listMode = 0x7f0c00c9;

        @IdRes
        public static final int list_item = 0x7f0c00ca;

        /**
         * The ll_ ids run from 0x00cb (203) to 0x00d6 (214), 12 entries.
         */
        @IdRes
        public static final int ll_close = 0x7f0c00cb;

        @IdRes
        public static final int ll_content = 0x7f0c00cc;

        @IdRes
        public static final int ll_dialog_confirm_head = 0x7f0c00cd;

        @IdRes
        public static final int ll_keyboard_root = 0x7f0c00ce;

        @IdRes
        public static final int ll_listDialogParent = 0x7f0c00cf;

        @IdRes
        public static final int ll_normal_trade_login = 0x7f0c00d0;

        @IdRes
        public static final int ll_parent = 0x7f0c00d1;

        @IdRes
        public static final int ll_protocol = 0x7f0c00d2;

        @IdRes
        public static final int ll_title = 0x7f0c00d3;

        @IdRes
        public static final int ll_top = 0x7f0c00d4;

        @IdRes
        public static final int ll_user_protocol = 0x7f0c00d5;

        @IdRes
        public static final int ll_verify = 0x7f0c00d6;

        /**
         * loading_ProgressBar (215) comes before loading_text (216) because the capital 'P' sorts
         * below the lowercase 't'.
         */
        @IdRes
        public static final int loading_ProgressBar = 0x7f0c00d7;

        @IdRes
        public static final int loading_text = 0x7f0c00d8;

        @IdRes
        public static final int loading_view1 = 0x7f0c00d9;

        @IdRes
        public static final int loading_view2 = 0x7f0c00da;

        @IdRes
        public static final int masked = 0x7f0c00db;

        @IdRes
        public static final int media_actions = 0x7f0c00dc;

        @IdRes
        public static final int message = 0x7f0c00dd;

        @IdRes
        public static final int middle = 0x7f0c00de;

        @IdRes
        public static final int min = 0x7f0c00df;

        @IdRes
        public static final int mini = 0x7f0c00e0;

        @IdRes
        public static final int month = 0x7f0c00e1;

        @IdRes
        public static final int multiply = 0x7f0c00e2;

        @IdRes
        public static final int navigation_header_container = 0x7f0c00e3;

        @IdRes
        public static final int never = 0x7f0c00e4;

        @IdRes
        public static final int none = 0x7f0c00e5;

        @IdRes
        public static final int normal = 0x7f0c00e6;

        @IdRes
        public static final int notification_background = 0x7f0c00e7;

        @IdRes
        public static final int notification_main_column = 0x7f0c00e8;

        @IdRes
        public static final int notification_main_column_container = 0x7f0c00e9;

        /**
         * options1 to options3 take 0x00ea to 0x00ec, and optionspicker follows at 0x00ed because
         * digits sort below letters.
         */
        @IdRes
        public static final int options1 = 0x7f0c00ea;

        @IdRes
        public static final int options2 = 0x7f0c00eb;

        @IdRes
        public static final int options3 = 0x7f0c00ec;

        @IdRes
        public static final int optionspicker = 0x7f0c00ed;

        @IdRes
        public static final int outmost_container = 0x7f0c00ee;

        @IdRes
        public static final int packed = 0x7f0c00ef;

        @IdRes
        public static final int parallax = 0x7f0c00f0;

        @IdRes
        public static final int parent = 0x7f0c00f1;

        @IdRes
        public static final int parentPanel = 0x7f0c00f2;

        @IdRes
        public static final int percent = 0x7f0c00f3;

        @IdRes
        public static final int pin = 0x7f0c00f4;

        @IdRes
        public static final int progress_circular = 0x7f0c00f5;

        @IdRes
        public static final int progress_horizontal = 0x7f0c00f6;

        @IdRes
        public static final int radio = 0x7f0c00f7;

        /**
         * recy is entry 248 (0x00f8). recy_fast_login (0x00fa = 250) and recycler_fast_login
         * (0x0197 = 407) are different ids.
         */
        @IdRes
        public static final int recy = 0x7f0c00f8;

        @IdRes
        public static final int recy_account_list = 0x7f0c00f9;

        @IdRes
        public static final int recy_fast_login = 0x7f0c00fa;

        @IdRes
        public static final int recy_list = 0x7f0c00fb;

        @IdRes
        public static final int right = 0x7f0c00fc;

        @IdRes
        public static final int right_icon = 0x7f0c00fd;

        @IdRes
        public static final int right_side = 0x7f0c00fe;

        /**
         * rl_contentParent is 0x00ff (255) and rl_root is 0x0100 (256), where the low part carries
         * into its upper byte with no gap.
         */
        @IdRes
        public static final int rl_contentParent = 0x7f0c00ff;

        @IdRes
        public static final int rl_root = 0x7f0c0100;

        @IdRes
        public static final int rl_set_password = 0x7f0c0101;

        @IdRes
        public static final int rl_title = 0x7f0c0102;

        @IdRes
        public static final int rv_topbar = 0x7f0c0103;

        @IdRes
        public static final int screen = 0x7f0c0104;

        @IdRes
        public static final int scroll = 0x7f0c0105;

        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c0106;

        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c0107;

        @IdRes
        public static final int scrollView = 0x7f0c0108;

        @IdRes
        public static final int scrollable = 0x7f0c0109;

        /**
         * The ten search_ ids take 0x010a to 0x0113 (266 to 275).
         */
        @IdRes
        public static final int search_badge = 0x7f0c010a;

        @IdRes
        public static final int search_bar = 0x7f0c010b;

        @IdRes
        public static final int search_button = 0x7f0c010c;

        @IdRes
        public static final int search_close_btn = 0x7f0c010d;

        @IdRes
        public static final int search_edit_frame = 0x7f0c010e;

        @IdRes
        public static final int search_go_btn = 0x7f0c010f;

        @IdRes
        public static final int search_mag_icon = 0x7f0c0110;

        @IdRes
        public static final int search_plate = 0x7f0c0111;

        @IdRes
        public static final int search_src_text = 0x7f0c0112;

        @IdRes
        public static final int search_voice_btn = 0x7f0c0113;

        @IdRes
        public static final int second = 0x7f0c0114;

        @IdRes
        public static final int select_dialog_listview = 0x7f0c0115;

        @IdRes
        public static final int shortcut = 0x7f0c0116;

        @IdRes
        public static final int showCustom = 0x7f0c0117;

        @IdRes
        public static final int showHome = 0x7f0c0118;

        @IdRes
        public static final int showTitle = 0x7f0c0119;

        @IdRes
        public static final int smallLabel = 0x7f0c011a;

        @IdRes
        public static final int snackbar_action = 0x7f0c011b;

        @IdRes
        public static final int snackbar_text = 0x7f0c011c;

        @IdRes
        public static final int snap = 0x7f0c011d;

        @IdRes
        public static final int space = 0x7f0c011e;

        @IdRes
        public static final int spacer = 0x7f0c011f;

        @IdRes
        public static final int split_action_bar = 0x7f0c0120;

        @IdRes
        public static final int spread = 0x7f0c0121;

        @IdRes
        public static final int spread_inside = 0x7f0c0122;

        @IdRes
        public static final int src_atop = 0x7f0c0123;

        @IdRes
        public static final int src_in = 0x7f0c0124;

        @IdRes
        public static final int src_over = 0x7f0c0125;

        @IdRes
        public static final int standard = 0x7f0c0126;

        @IdRes
        public static final int start = 0x7f0c0127;

        @IdRes
        public static final int static_edit_input = 0x7f0c0128;

        @IdRes
        public static final int static_ok = 0x7f0c0129;

        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c012a;

        @IdRes
        public static final int submenuarrow = 0x7f0c012b;

        @IdRes
        public static final int submit_area = 0x7f0c012c;

        @IdRes
        public static final int sv_listDialogScrollView = 0x7f0c012d;

        /**
         * The three switch_ ids take 0x012e to 0x0130 (302 to 304). tv_face_switch_status,
         * tv_fingerprint_switch_status and tv_strong_switch_status are separate ids further on.
         */
        @IdRes
        public static final int switch_face = 0x7f0c012e;

        @IdRes
        public static final int switch_fingerprint = 0x7f0c012f;

        @IdRes
        public static final int switch_strong = 0x7f0c0130;

        @IdRes
        public static final int tabMode = 0x7f0c0131;

        @IdRes
        public static final int tag_transition_group = 0x7f0c0132;

        @IdRes
        public static final int text = 0x7f0c0133;

        @IdRes
        public static final int text2 = 0x7f0c0134;

        @IdRes
        public static final int textSpacerNoButtons = 0x7f0c0135;

        @IdRes
        public static final int textSpacerNoTitle = 0x7f0c0136;

        @IdRes
        public static final int textView2 = 0x7f0c0137;

        @IdRes
        public static final int textView3 = 0x7f0c0138;

        @IdRes
        public static final int text_input_password_toggle = 0x7f0c0139;

        @IdRes
        public static final int textinput_counter = 0x7f0c013a;

        @IdRes
        public static final int textinput_error = 0x7f0c013b;

        @IdRes
        public static final int time = 0x7f0c013c;

        @IdRes
        public static final int timepicker = 0x7f0c013d;

        /**
         * R2.id.title is 0x7f0c013e (entry 318), distinct from R2.attr.title (0x7f0401a6).
         */
        @IdRes
        public static final int title = 0x7f0c013e;

        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c013f;

        @IdRes
        public static final int title_template = 0x7f0c0140;

        @IdRes
        public static final int tk_keyboard_hide_btn = 0x7f0c0141;

        @IdRes
        public static final int tk_keyboard_log_icon = 0x7f0c0142;

        @IdRes
        public static final int tk_statistic_back_btn = 0x7f0c0143;

        @IdRes
        public static final int top = 0x7f0c0144;

        @IdRes
        public static final int topPanel = 0x7f0c0145;

        @IdRes
        public static final int touch_outside = 0x7f0c0146;

        @IdRes
        public static final int transition_current_scene = 0x7f0c0147;

        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0c0148;

        /**
         * tvTitle (329) precedes every tv_ id because 'T' sorts below '_'. The tv_ ids then run
         * from 0x014a to 0x0187, 62 entries.
         */
        @IdRes
        public static final int tvTitle = 0x7f0c0149;

        @IdRes
        public static final int tv_account = 0x7f0c014a;

        @IdRes
        public static final int tv_account_name = 0x7f0c014b;

        @IdRes
        public static final int tv_account_tip = 0x7f0c014c;

        @IdRes
        public static final int tv_acct_type = 0x7f0c014d;

        @IdRes
        public static final int tv_acct_type_name = 0x7f0c014e;

        @IdRes
        public static final int tv_acct_type_tip = 0x7f0c014f;

        @IdRes
        public static final int tv_add = 0x7f0c0150;

        @IdRes
        public static final int tv_cancel = 0x7f0c0151;

        @IdRes
        public static final int tv_cancelBtn = 0x7f0c0152;

        @IdRes
        public static final int tv_classpath = 0x7f0c0153;

        @IdRes
        public static final int tv_client_name = 0x7f0c0154;

        @IdRes
        public static final int tv_confirm = 0x7f0c0155;

        @IdRes
        public static final int tv_content = 0x7f0c0156;

        @IdRes
        public static final int tv_cur_account_type = 0x7f0c0157;

        @IdRes
        public static final int tv_dashboard = 0x7f0c0158;

        @IdRes
        public static final int tv_delete = 0x7f0c0159;

        @IdRes
        public static final int tv_description = 0x7f0c015a;

        @IdRes
        public static final int tv_dialog_confirm_content = 0x7f0c015b;

        @IdRes
        public static final int tv_dialog_confirm_title = 0x7f0c015c;

        @IdRes
        public static final int tv_edit = 0x7f0c015d;

        @IdRes
        public static final int tv_entrust_protocol = 0x7f0c015e;

        @IdRes
        public static final int tv_face = 0x7f0c015f;

        @IdRes
        public static final int tv_face_switch_status = 0x7f0c0160;

        @IdRes
        public static final int tv_fingerprint_switch_status = 0x7f0c0161;

        @IdRes
        public static final int tv_flt = 0x7f0c0162;

        @IdRes
        public static final int tv_go = 0x7f0c0163;

        @IdRes
        public static final int tv_header_title = 0x7f0c0164;

        @IdRes
        public static final int tv_history = 0x7f0c0165;

        @IdRes
        public static final int tv_ignore = 0x7f0c0166;

        @IdRes
        public static final int tv_item = 0x7f0c0167;

        @IdRes
        public static final int tv_listDialogMessage = 0x7f0c0168;

        @IdRes
        public static final int tv_logout = 0x7f0c0169;

        @IdRes
        public static final int tv_message = 0x7f0c016a;

        @IdRes
        public static final int tv_name = 0x7f0c016b;

        @IdRes
        public static final int tv_onekeyreg = 0x7f0c016c;

        @IdRes
        public static final int tv_open_face = 0x7f0c016d;

        @IdRes
        public static final int tv_original_name = 0x7f0c016e;

        @IdRes
        public static final int tv_password_tip = 0x7f0c016f;

        /**
         * tv_phone (0x0170 = 368) and tv_phone_num (0x0198 = 408) are separate ids, and
         * tv_phone_prefix and tv_phone_tip sit at 369 and 370.
         */
        @IdRes
        public static final int tv_phone = 0x7f0c0170;

        @IdRes
        public static final int tv_phone_prefix = 0x7f0c0171;

        @IdRes
        public static final int tv_phone_tip = 0x7f0c0172;

        @IdRes
        public static final int tv_protocol = 0x7f0c0173;

        @IdRes
        public static final int tv_question = 0x7f0c0174;

        @IdRes
        public static final int tv_remove = 0x7f0c0175;

        @IdRes
        public static final int tv_reset_password = 0x7f0c0176;

        @IdRes
        public static final int tv_security_settings = 0x7f0c0177;

        @IdRes
        public static final int tv_send_sms = 0x7f0c0178;

        @IdRes
        public static final int tv_set_password = 0x7f0c0179;

        @IdRes
        public static final int tv_skip = 0x7f0c017a;

        @IdRes
        public static final int tv_sms_ticket = 0x7f0c017b;

        @IdRes
        public static final int tv_strong_small_tip = 0x7f0c017c;

        @IdRes
        public static final int tv_strong_switch_status = 0x7f0c017d;

        @IdRes
        public static final int tv_strong_tip = 0x7f0c017e;

        @IdRes
        public static final int tv_sureBtn = 0x7f0c017f;

        @IdRes
        public static final int tv_tip = 0x7f0c0180;

        @IdRes
        public static final int tv_title = 0x7f0c0181;

        @IdRes
        public static final int tv_title_common_web = 0x7f0c0182;

        @IdRes
        public static final int tv_trade_login = 0x7f0c0183;

        @IdRes
        public static final int tv_type = 0x7f0c0184;

        @IdRes
        public static final int tv_update_info = 0x7f0c0185;

        @IdRes
        public static final int tv_user_protocol = 0x7f0c0186;

        @IdRes
        public static final int tv_widget_error_info = 0x7f0c0187;

        @IdRes
        public static final int uniform = 0x7f0c0188;

        @IdRes
        public static final int up = 0x7f0c0189;

        @IdRes
        public static final int useLogo = 0x7f0c018a;

        /**
         * verify_code (0x018b = 395) and vc_code (0x0199 = 409) are distinct ids.
         */
        @IdRes
        public static final int verify_code = 0x7f0c018b;

        @IdRes
        public static final int view_line = 0x7f0c018c;

        @IdRes
        public static final int view_line2 = 0x7f0c018d;

        @IdRes
        public static final int view_offset_helper = 0x7f0c018e;

        @IdRes
        public static final int visible = 0x7f0c018f;

        @IdRes
        public static final int wechat = 0x7f0c0190;

        @IdRes
        public static final int withText = 0x7f0c0191;

        @IdRes
        public static final int wrap = 0x7f0c0192;

        @IdRes
        public static final int wrap_content = 0x7f0c0193;

        /**
         * year is entry 404 (0x0194), the last id placed in name order.
         */
        @IdRes
        public static final int year = 0x7f0c0194;

        /**
         * From iv_acct_more to vc_ticket, six ids continue numbering after year instead of falling
         * in name order. Value order and name order part ways here.
         */
        @IdRes
        public static final int iv_acct_more = 0x7f0c0195;

        @IdRes
        public static final int iv_verify_clear = 0x7f0c0196;

        @IdRes
        public static final int recycler_fast_login = 0x7f0c0197;

        @IdRes
        public static final int tv_phone_num = 0x7f0c0198;

        @IdRes
        public static final int vc_code = 0x7f0c0199;

        /**
         * Last id entry, 0x019a. vc_ticket is distinct from edt_ticket (0x0074), el_ticket
         * (0x007b) and cl_ticket (0x0054).
         */
        @IdRes
        public static final int vc_ticket = 0x7f0c019a;
    }

    /**
     * Ids of integer resources, with third byte 0x0d and 11 entries from 0x0001 to 0x000b. Get the
     * number with Resources.getInteger(id). Used raw as a duration or count, 0x7f0d0003 would be
     * 2131558403.
     */
    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;

        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;

        /**
         * animation_default_duration is entry 3. The duration is read with getInteger, and its
         * unit is whatever the resource's consumers assume.
         */
        @IntegerRes
        public static final int animation_default_duration = 0x7f0d0003;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0d0004;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0d0005;

        /**
         * cancel_button_image_alpha is entry 6 (0x0006). Its int value comes from getInteger, and
         * the id itself far exceeds any alpha range.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0006;

        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0d0007;

        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0d0008;

        /**
         * hide_password_duration (9) and show_password_duration (10) are separate ids that sort
         * apart by their first letter.
         */
        @IntegerRes
        public static final int hide_password_duration = 0x7f0d0009;

        @IntegerRes
        public static final int show_password_duration = 0x7f0d000a;

        /**
         * Last integer entry. 0x000b is 11, equal to the count.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000b;
    }

    /**
     * Ids of string resources, with third byte 0x15 and 57 entries from 0x0001 to 0x0039. Resolve
     * them with getString or getText. TextView.setText(int) also takes the id, but
     * setText(String.valueOf(id)) would show the digits of the id. getString(id, formatArgs) fills
     * placeholders the way String.format does.
     */
    public static final class string {

        /**
         * First string entry. The abc_ strings take 0x0001 to 0x001f (31 ids), ahead of app_name.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f150001;

        /**
         * abc_action_bar_home_description_format (2) follows abc_action_bar_home_description (1)
         * because a name that is a prefix of another sorts first.
         */
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f150002;

        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f150003;

        @StringRes
        public static final int abc_action_bar_up_description = 0x7f150004;

        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f150005;

        @StringRes
        public static final int abc_action_mode_done = 0x7f150006;

        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f150007;

        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f150008;

        @StringRes
        public static final int abc_capital_off = 0x7f150009;

        @StringRes
        public static final int abc_capital_on = 0x7f15000a;

        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f15000b;

        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f15000c;

        @StringRes
        public static final int abc_font_family_button_material = 0x7f15000d;

        @StringRes
        public static final int abc_font_family_caption_material = 0x7f15000e;

        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f15000f;

        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f150010;

        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f150011;

        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f150012;

        @StringRes
        public static final int abc_font_family_headline_material = 0x7f150013;

        @StringRes
        public static final int abc_font_family_menu_material = 0x7f150014;

        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f150015;

        @StringRes
        public static final int abc_font_family_title_material = 0x7f150016;

        @StringRes
        public static final int abc_search_hint = 0x7f150017;

        @StringRes
        public static final int abc_searchview_description_clear = 0x7f150018;

        @StringRes
        public static final int abc_searchview_description_query = 0x7f150019;

        @StringRes
        public static final int abc_searchview_description_search = 0x7f15001a;

        @StringRes
        public static final int abc_searchview_description_submit = 0x7f15001b;

        @StringRes
        public static final int abc_searchview_description_voice = 0x7f15001c;

        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f15001d;

        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f15001e;

        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f15001f;

        /**
         * app_name is entry 32 (0x0020). It is a string id, so code that needs the label text must
         * call getString on it.
         */
        @StringRes
        public static final int app_name = 0x7f150020;

        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f150021;

        @StringRes
        public static final int bottom_sheet_behavior = 0x7f150022;

        /**
         * character_counter_pattern is entry 35 (0x0023). Its text is read with getString like any
         * other string entry.
         */
        @StringRes
        public static final int character_counter_pattern = 0x7f150023;

        @StringRes
        public static final int english_number_digits = 0x7f150024;

        @StringRes
        public static final int login_personal_relation_title = 0x7f150025;

        @StringRes
        public static final int login_phone_login_tip = 0x7f150026;

        @StringRes
        public static final int login_user_protocol_name = 0x7f150027;

        @StringRes
        public static final int net_entrust_rights = 0x7f150028;

        @StringRes
        public static final int password_toggle_content_description = 0x7f150029;

        /**
         * The four path_ strings take 0x002a to 0x002d. Their text is fetched with getString like
         * any other entry.
         */
        @StringRes
        public static final int path_password_eye = 0x7f15002a;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f15002b;

        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f15002c;

        @StringRes
        public static final int path_password_strike_through = 0x7f15002d;

        /**
         * The pickerview_ strings run from 0x002e (46) to 0x0035 (53), eight ids in letter order,
         * so cancel and submit are not adjacent.
         */
        @StringRes
        public static final int pickerview_cancel = 0x7f15002e;

        @StringRes
        public static final int pickerview_day = 0x7f15002f;

        @StringRes
        public static final int pickerview_hours = 0x7f150030;

        @StringRes
        public static final int pickerview_minutes = 0x7f150031;

        @StringRes
        public static final int pickerview_month = 0x7f150032;

        @StringRes
        public static final int pickerview_seconds = 0x7f150033;

        @StringRes
        public static final int pickerview_submit = 0x7f150034;

        @StringRes
        public static final int pickerview_year = 0x7f150035;

        @StringRes
        public static final int pre_page_tip = 0x7f150036;

        @StringRes
        public static final int search_menu_title = 0x7f150037;

        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f150038;

        /**
         * Last string entry. 0x0039 is 57, the number of strings in the class.
         */
        @StringRes
        public static final int tk_ios_keyboard_title = 0x7f150039;
    }
}
