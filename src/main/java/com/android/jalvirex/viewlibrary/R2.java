/*
 * Maps names to integer resource identifiers, grouped into nested classes by kind: string,
 * integer, id, drawable, dimen, color, bool and attr. Each field is a static final int set from a
 * literal and tagged with the matching support-library resource annotation, so lint can check that
 * a constant of one kind is not passed where another kind is expected. The numbers hold no text,
 * size or color themselves; that content exists only once a platform lookup resolves a number
 * against the app's packaged resource table. Apart from empty constructors there is no code, so
 * nothing here reads, changes or checks the values.
 */
package com.android.jalvirex.viewlibrary;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The top-level class declares no fields of its own; every constant sits in a nested class named
 * after its resource kind, which lets the same simple name stand for different numbers, as with
 * R2.string.back and R2.id.back. Each field is a compile-time constant, so javac copies its value
 * into every class that references it: editing a number here changes nothing in callers compiled
 * earlier until they are rebuilt. No value occurs twice across all nested classes, because each
 * class uses its own contiguous band of numbers and no two bands overlap.
 */
public final class R2 {
    /**
     * String resource ids. The fields run from 2132082689 to 2132082766, each one more than the
     * field before it in declaration order, so the count follows from the end points: 2132082766 -
     * 2132082689 + 1 = 78 fields. This band holds the highest values of all the nested classes
     * even though the class is declared first, so declaration order of the classes says nothing
     * about their numeric order. As a static nested class it needs no R2 instance, and being final
     * it cannot be subclassed.
     */
    public static final class string {
        /**
         * The value is an id, not text. Resolving it, for example with Context.getString, returns
         * the text stored under 2132082689 for the current configuration, such as the active
         * locale; concatenating the field itself into a message would print the digits 2132082689
         * instead. A lookup for a number absent from the resource table throws
         * Resources.NotFoundException rather than returning null or an empty string, so a stale
         * constant fails loudly at the call that uses it.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        @StringRes
        public static final int account_info = 2132082720;
        @StringRes
        public static final int app_name = 2132082721;
        /**
         * string.back is 2132082722 while id.back is 2131492912, so the same simple name maps to
         * different numbers in different nested classes. Statically importing both would make the
         * bare name ambiguous and stop compilation, so references need the class qualifier;
         * picking the wrong qualifier silently passes a number of another kind, which only the
         * annotation-driven lint check reports.
         */
        @StringRes
        public static final int back = 2132082722;
        @StringRes
        public static final int base_back = 2132082723;
        @StringRes
        public static final int base_sub_title = 2132082724;
        @StringRes
        public static final int base_title = 2132082725;
        @StringRes
        public static final int folder_all = 2132082726;
        @StringRes
        public static final int forget_gesture_pwd = 2132082727;
        @StringRes
        public static final int lockscreen_access_pattern_cell_added = 2132082728;
        @StringRes
        public static final int lockscreen_access_pattern_cleared = 2132082729;
        @StringRes
        public static final int lockscreen_access_pattern_detected = 2132082730;
        @StringRes
        public static final int lockscreen_access_pattern_start = 2132082731;
        @StringRes
        public static final int msg_amount_limit = 2132082732;
        @StringRes
        public static final int msg_no_camera = 2132082733;
        @StringRes
        public static final int next = 2132082734;
        @StringRes
        public static final int pickerview_cancel = 2132082735;
        @StringRes
        public static final int pickerview_day = 2132082736;
        @StringRes
        public static final int pickerview_hours = 2132082737;
        @StringRes
        public static final int pickerview_minutes = 2132082738;
        @StringRes
        public static final int pickerview_month = 2132082739;
        @StringRes
        public static final int pickerview_seconds = 2132082740;
        @StringRes
        public static final int pickerview_submit = 2132082741;
        @StringRes
        public static final int pickerview_year = 2132082742;
        /**
         * preview is 2132082743 here and 2131493011 in id. back, next and preview are the three
         * names this class shares with id, so a search or rename by name has to look at both
         * classes and keep each reference pointing at the kind its call expects.
         */
        @StringRes
        public static final int preview = 2132082743;
        @StringRes
        public static final int reset_gesture_pwd = 2132082744;
        @StringRes
        public static final int rich_editor_img_error = 2132082745;
        @StringRes
        public static final int rich_editor_no = 2132082746;
        @StringRes
        public static final int rich_editor_system_note = 2132082747;
        @StringRes
        public static final int rich_editor_system_note_content = 2132082748;
        @StringRes
        public static final int rich_editor_yes = 2132082749;
        @StringRes
        public static final int scan_text = 2132082750;
        @StringRes
        public static final int search_menu_title = 2132082751;
        @StringRes
        public static final int set_gesture_pwd = 2132082752;
        @StringRes
        public static final int set_gesture_pwd_reason = 2132082753;
        @StringRes
        public static final int set_gesture_pwd_suc = 2132082754;
        @StringRes
        public static final int set_lock_pattern = 2132082755;
        @StringRes
        public static final int set_lock_pattern_again = 2132082756;
        @StringRes
        public static final int set_lock_pattern_inconsistent = 2132082757;
        @StringRes
        public static final int set_lock_pattern_too_short = 2132082758;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082759;
        @StringRes
        public static final int tk_ios_keyboard_title = 2132082760;
        @StringRes
        public static final int unlock_pattern_fail = 2132082761;
        @StringRes
        public static final int unlock_pattern_suc = 2132082762;
        @StringRes
        public static final int use_other_account_login = 2132082763;
        @StringRes
        public static final int view_lib_arrow_up_load_more = 2132082764;
        @StringRes
        public static final int view_lib_permission_camera = 2132082765;
        /**
         * Last string id, 2132082766, closing the band. Continuing the sequence by hand to
         * 2132082767 for a new field would not create a resource: the number names something only
         * if the packaged resource table holds an entry with it, and otherwise every lookup of the
         * new field throws Resources.NotFoundException.
         */
        @StringRes
        public static final int view_lib_permission_phone_state = 2132082766;

        /**
         * Explicit public no-argument constructor. Every member of the class is static, so an
         * instance carries no state and every field is reached through the class name;
         * constructing one compiles but gives access to nothing new.
         */
        public string() {
        }
    }

    /**
     * Integer resource ids. The field value is the id, not the configured number:
     * abc_config_activityDefaultDur holds 2131558401, and the integer it names comes from
     * Resources.getInteger. Using the field directly as a duration in milliseconds would mean
     * 2131558401 ms, about 24.7 days.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558403;
        /**
         * Last of the four integer ids, which run from 2131558401 to 2131558404. A value read
         * through getInteger is whatever the resource table holds under the number for the current
         * configuration, so the same id can yield different integers on devices whose
         * configuration qualifiers differ.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558404;

        public integer() {
        }
    }

    /**
     * View id constants. View.findViewById returns null when no view in the searched hierarchy
     * carries the given id, so a lookup with an id that the inflated layout does not use yields
     * null rather than an exception, and the failure surfaces only where the result is
     * dereferenced. The fields run from 2131492865 to 2131493106 with no gaps, 3106 - 2865 + 1 =
     * 242 of them.
     */
    public static final class id {
        @IdRes
        public static final int account_large_photo = 2131492865;
        @IdRes
        public static final int action0 = 2131492866;
        /**
         * Because these are compile-time constants, a switch over a clicked view's getId() can
         * list action_align_center, action_align_left and action_align_right (2131492867,
         * 2131492868, 2131492869) as case labels. A duplicate case label would not compile, and
         * within this class none can arise, since every value is one above the value declared
         * before it.
         */
        @IdRes
        public static final int action_align_center = 2131492867;
        @IdRes
        public static final int action_align_left = 2131492868;
        @IdRes
        public static final int action_align_right = 2131492869;
        @IdRes
        public static final int action_bar = 2131492870;
        @IdRes
        public static final int action_bar_activity_content = 2131492871;
        @IdRes
        public static final int action_bar_container = 2131492872;
        @IdRes
        public static final int action_bar_root = 2131492873;
        @IdRes
        public static final int action_bar_spinner = 2131492874;
        @IdRes
        public static final int action_bar_subtitle = 2131492875;
        @IdRes
        public static final int action_bar_title = 2131492876;
        @IdRes
        public static final int action_bold = 2131492877;
        @IdRes
        public static final int action_container = 2131492878;
        @IdRes
        public static final int action_context_bar = 2131492879;
        @IdRes
        public static final int action_divider = 2131492880;
        @IdRes
        public static final int action_heading1 = 2131492881;
        @IdRes
        public static final int action_heading2 = 2131492882;
        @IdRes
        public static final int action_heading3 = 2131492883;
        @IdRes
        public static final int action_heading4 = 2131492884;
        @IdRes
        public static final int action_heading5 = 2131492885;
        @IdRes
        public static final int action_heading6 = 2131492886;
        @IdRes
        public static final int action_image = 2131492887;
        @IdRes
        public static final int action_indent = 2131492888;
        @IdRes
        public static final int action_insert_bullets = 2131492889;
        @IdRes
        public static final int action_insert_image = 2131492890;
        @IdRes
        public static final int action_insert_link = 2131492891;
        @IdRes
        public static final int action_insert_numbers = 2131492892;
        @IdRes
        public static final int action_italic = 2131492893;
        @IdRes
        public static final int action_menu_divider = 2131492894;
        @IdRes
        public static final int action_menu_presenter = 2131492895;
        @IdRes
        public static final int action_mode_bar = 2131492896;
        @IdRes
        public static final int action_mode_bar_stub = 2131492897;
        @IdRes
        public static final int action_mode_close_button = 2131492898;
        @IdRes
        public static final int action_outdent = 2131492899;
        @IdRes
        public static final int action_redo = 2131492900;
        @IdRes
        public static final int action_strike_through = 2131492901;
        @IdRes
        public static final int action_text = 2131492902;
        @IdRes
        public static final int action_underline = 2131492903;
        @IdRes
        public static final int action_undo = 2131492904;
        @IdRes
        public static final int actions = 2131492905;
        @IdRes
        public static final int activity_chooser_view_content = 2131492906;
        @IdRes
        public static final int add = 2131492907;
        @IdRes
        public static final int album = 2131492908;
        @IdRes
        public static final int alertTitle = 2131492909;
        @IdRes
        public static final int always = 2131492910;
        @IdRes
        public static final int auto_focus = 2131492911;
        /**
         * id.back is 2131492912, distinct from string.back at 2132082722. A view looked up with
         * this constant and a text looked up with the string one are unrelated resources that
         * merely share a name, so changing one never affects the other.
         */
        @IdRes
        public static final int back = 2131492912;
        @IdRes
        public static final int beginning = 2131492913;
        @IdRes
        public static final int bottom = 2131492914;
        @IdRes
        public static final int btnCancel = 2131492915;
        @IdRes
        public static final int btnSubmit = 2131492916;
        @IdRes
        public static final int btn_back = 2131492917;
        @IdRes
        public static final int btn_back_image = 2131492918;
        @IdRes
        public static final int button1 = 2131492919;
        @IdRes
        public static final int buttonClick = 2131492920;
        @IdRes
        public static final int buttonPanel = 2131492921;
        @IdRes
        public static final int button_back = 2131492922;
        @IdRes
        public static final int cancel_action = 2131492923;
        @IdRes
        public static final int category_btn = 2131492924;
        @IdRes
        public static final int checkbox = 2131492925;
        @IdRes
        public static final int checkmark = 2131492926;
        @IdRes
        public static final int chronometer = 2131492927;
        @IdRes
        public static final int code_content = 2131492928;
        @IdRes
        public static final int code_image = 2131492929;
        @IdRes
        public static final int collapseActionView = 2131492930;
        @IdRes
        public static final int commit = 2131492931;
        @IdRes
        public static final int container = 2131492932;
        @IdRes
        public static final int contentPanel = 2131492933;
        @IdRes
        public static final int cover = 2131492934;
        @IdRes
        public static final int cropImageView = 2131492935;
        @IdRes
        public static final int custom = 2131492936;
        @IdRes
        public static final int customPanel = 2131492937;
        @IdRes
        public static final int decode = 2131492938;
        @IdRes
        public static final int decode_failed = 2131492939;
        @IdRes
        public static final int decode_succeeded = 2131492940;
        @IdRes
        public static final int decor_content_parent = 2131492941;
        @IdRes
        public static final int default_activity_button = 2131492942;
        @IdRes
        public static final int disableHome = 2131492943;
        @IdRes
        public static final int edit_query = 2131492944;
        @IdRes
        public static final int editor = 2131492945;
        @IdRes
        public static final int encode_failed = 2131492946;
        @IdRes
        public static final int encode_succeeded = 2131492947;
        @IdRes
        public static final int end = 2131492948;
        @IdRes
        public static final int end_padder = 2131492949;
        @IdRes
        public static final int expand_activities_button = 2131492950;
        @IdRes
        public static final int expanded_menu = 2131492951;
        @IdRes
        public static final int fl_base_container = 2131492952;
        @IdRes
        public static final int fl_base_wrapper_container = 2131492953;
        @IdRes
        public static final int fl_content = 2131492954;
        @IdRes
        public static final int fl_tb_back = 2131492955;
        @IdRes
        public static final int footer = 2131492956;
        @IdRes
        public static final int generate_button = 2131492957;
        @IdRes
        public static final int gesture_tip_layout = 2131492958;
        @IdRes
        public static final int grid = 2131492959;
        @IdRes
        public static final int gridview = 2131492960;
        @IdRes
        public static final int hierarchy = 2131492961;
        @IdRes
        public static final int home = 2131492962;
        @IdRes
        public static final int homeAsUp = 2131492963;
        /**
         * id.icon is 2131492964; attr also declares icon, as 2130968701. The attr number names a
         * theme or style attribute and is resolved through a theme, while this one is compared
         * against view ids, so the two cannot be swapped even though both are plain ints.
         */
        @IdRes
        public static final int icon = 2131492964;
        @IdRes
        public static final int icon_group = 2131492965;
        @IdRes
        public static final int ifRoom = 2131492966;
        @IdRes
        public static final int image = 2131492967;
        @IdRes
        public static final int image_grid = 2131492968;
        @IdRes
        public static final int include1 = 2131492969;
        @IdRes
        public static final int indicator = 2131492970;
        @IdRes
        public static final int info = 2131492971;
        @IdRes
        public static final int isexpand = 2131492972;
        @IdRes
        public static final int item_image = 2131492973;
        @IdRes
        public static final int item_text = 2131492974;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492975;
        @IdRes
        public static final int iv_account_phone = 2131492976;
        @IdRes
        public static final int iv_tb_back = 2131492977;
        @IdRes
        public static final int iv_tb_right = 2131492978;
        @IdRes
        public static final int launch_product_query = 2131492979;
        /**
         * id.layout is 2131492980; attr.layout is 2130968713. Searching a hierarchy for
         * attr.layout with findViewById would return null unless some view had been given that
         * exact number as its id.
         */
        @IdRes
        public static final int layout = 2131492980;
        @IdRes
        public static final int layout_root = 2131492981;
        @IdRes
        public static final int line1 = 2131492982;
        @IdRes
        public static final int line3 = 2131492983;
        @IdRes
        public static final int listMode = 2131492984;
        @IdRes
        public static final int list_item = 2131492985;
        @IdRes
        public static final int ll_base_web = 2131492986;
        @IdRes
        public static final int ll_base_web_container = 2131492987;
        @IdRes
        public static final int ll_parent = 2131492988;
        @IdRes
        public static final int ll_title = 2131492989;
        @IdRes
        public static final int lock_pattern_indicator = 2131492990;
        @IdRes
        public static final int lock_pattern_view = 2131492991;
        @IdRes
        public static final int mask = 2131492992;
        @IdRes
        public static final int media_actions = 2131492993;
        @IdRes
        public static final int middle = 2131492994;
        @IdRes
        public static final int multiply = 2131492995;
        @IdRes
        public static final int name = 2131492996;
        @IdRes
        public static final int never = 2131492997;
        @IdRes
        public static final int next = 2131492998;
        @IdRes
        public static final int none = 2131492999;
        @IdRes
        public static final int normal = 2131493000;
        @IdRes
        public static final int not_show = 2131493001;
        @IdRes
        public static final int notification_background = 2131493002;
        @IdRes
        public static final int notification_main_column = 2131493003;
        @IdRes
        public static final int notification_main_column_container = 2131493004;
        @IdRes
        public static final int options1 = 2131493005;
        @IdRes
        public static final int options2 = 2131493006;
        @IdRes
        public static final int options3 = 2131493007;
        @IdRes
        public static final int optionspicker = 2131493008;
        @IdRes
        public static final int parentPanel = 2131493009;
        @IdRes
        public static final int placeholder = 2131493010;
        @IdRes
        public static final int preview = 2131493011;
        @IdRes
        public static final int preview_tip = 2131493012;
        @IdRes
        public static final int preview_view = 2131493013;
        @IdRes
        public static final int progressBar1 = 2131493014;
        @IdRes
        public static final int progress_circular = 2131493015;
        @IdRes
        public static final int progress_horizontal = 2131493016;
        @IdRes
        public static final int qr_picture = 2131493017;
        @IdRes
        public static final int qrcode_bitmap = 2131493018;
        @IdRes
        public static final int quit = 2131493019;
        @IdRes
        public static final int radio = 2131493020;
        @IdRes
        public static final int ratio_16_9 = 2131493021;
        @IdRes
        public static final int ratio_1_1 = 2131493022;
        @IdRes
        public static final int ratio_3_4 = 2131493023;
        @IdRes
        public static final int ratio_4_3 = 2131493024;
        @IdRes
        public static final int ratio_9_16 = 2131493025;
        @IdRes
        public static final int ratio_custom = 2131493026;
        @IdRes
        public static final int ratio_fit_image = 2131493027;
        @IdRes
        public static final int ratio_free = 2131493028;
        @IdRes
        public static final int restart_preview = 2131493029;
        @IdRes
        public static final int result = 2131493030;
        @IdRes
        public static final int return_scan_result = 2131493031;
        @IdRes
        public static final int right_icon = 2131493032;
        @IdRes
        public static final int right_side = 2131493033;
        @IdRes
        public static final int rl_btn = 2131493034;
        @IdRes
        public static final int rl_title_root = 2131493035;
        @IdRes
        public static final int screen = 2131493036;
        @IdRes
        public static final int scrollIndicatorDown = 2131493037;
        @IdRes
        public static final int scrollIndicatorUp = 2131493038;
        @IdRes
        public static final int scrollView = 2131493039;
        @IdRes
        public static final int search_badge = 2131493040;
        @IdRes
        public static final int search_bar = 2131493041;
        @IdRes
        public static final int search_book_contents_failed = 2131493042;
        @IdRes
        public static final int search_book_contents_succeeded = 2131493043;
        @IdRes
        public static final int search_button = 2131493044;
        @IdRes
        public static final int search_close_btn = 2131493045;
        @IdRes
        public static final int search_edit_frame = 2131493046;
        @IdRes
        public static final int search_go_btn = 2131493047;
        @IdRes
        public static final int search_mag_icon = 2131493048;
        @IdRes
        public static final int search_plate = 2131493049;
        @IdRes
        public static final int search_src_text = 2131493050;
        @IdRes
        public static final int search_voice_btn = 2131493051;
        @IdRes
        public static final int select_dialog_listview = 2131493052;
        @IdRes
        public static final int shortcut = 2131493053;
        @IdRes
        public static final int showCustom = 2131493054;
        @IdRes
        public static final int showHome = 2131493055;
        @IdRes
        public static final int showTitle = 2131493056;
        @IdRes
        public static final int show_always = 2131493057;
        @IdRes
        public static final int show_on_touch = 2131493058;
        @IdRes
        public static final int size = 2131493059;
        @IdRes
        public static final int spacer = 2131493060;
        @IdRes
        public static final int split_action_bar = 2131493061;
        @IdRes
        public static final int src_atop = 2131493062;
        @IdRes
        public static final int src_in = 2131493063;
        @IdRes
        public static final int src_over = 2131493064;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493065;
        @IdRes
        public static final int submenuarrow = 2131493066;
        @IdRes
        public static final int submit_area = 2131493067;
        @IdRes
        public static final int tabMode = 2131493068;
        @IdRes
        public static final int tb_base_invest = 2131493069;
        /**
         * id.text is 2131493070 and color.text is 2131099750. Passing color.text to findViewById,
         * or id.text to a color lookup, compiles because both are int, and only lint through the
         * annotations reports the mix-up.
         */
        @IdRes
        public static final int text = 2131493070;
        @IdRes
        public static final int text2 = 2131493071;
        @IdRes
        public static final int textSpacerNoButtons = 2131493072;
        @IdRes
        public static final int textSpacerNoTitle = 2131493073;
        @IdRes
        public static final int textview_title = 2131493074;
        @IdRes
        public static final int time = 2131493075;
        @IdRes
        public static final int timeline_area = 2131493076;
        /**
         * id.title is 2131493077 and attr.title is 2130968811, another name shared between
         * classes; qualify it by class at every use.
         */
        @IdRes
        public static final int title = 2131493077;
        @IdRes
        public static final int titleDividerNoCustom = 2131493078;
        @IdRes
        public static final int title_template = 2131493079;
        @IdRes
        public static final int toolbar = 2131493080;
        @IdRes
        public static final int top = 2131493081;
        @IdRes
        public static final int topPanel = 2131493082;
        @IdRes
        public static final int top_area = 2131493083;
        @IdRes
        public static final int tv = 2131493084;
        @IdRes
        public static final int tv_account = 2131493085;
        @IdRes
        public static final int tv_account_label = 2131493086;
        @IdRes
        public static final int tv_cancel = 2131493087;
        @IdRes
        public static final int tv_confirm = 2131493088;
        @IdRes
        public static final int tv_content = 2131493089;
        @IdRes
        public static final int tv_forget_password = 2131493090;
        @IdRes
        public static final int tv_reset = 2131493091;
        @IdRes
        public static final int tv_tb_back = 2131493092;
        @IdRes
        public static final int tv_tb_right = 2131493093;
        @IdRes
        public static final int tv_tb_sub_title = 2131493094;
        @IdRes
        public static final int tv_tb_title = 2131493095;
        @IdRes
        public static final int tv_tip = 2131493096;
        @IdRes
        public static final int tv_title = 2131493097;
        @IdRes
        public static final int tv_use_other_account = 2131493098;
        @IdRes
        public static final int up = 2131493099;
        @IdRes
        public static final int useLogo = 2131493100;
        @IdRes
        public static final int view_line = 2131493101;
        @IdRes
        public static final int viewfinder_view = 2131493102;
        @IdRes
        public static final int vs_toolbar = 2131493103;
        @IdRes
        public static final int webview = 2131493104;
        @IdRes
        public static final int withText = 2131493105;
        /**
         * Last view id, 2131493106, closing the 242-value band. Since the band is contiguous and
         * ends here, any value in 2131492865 to 2131493106 used as a view id matches exactly one
         * field in this class.
         */
        @IdRes
        public static final int wrap_content = 2131493106;

        public id() {
        }
    }

    /**
     * Drawable resource ids, from 2131296257 to 2131296391, 391 - 257 + 1 = 135 fields. A drawable
     * is obtained from the number through a lookup such as ContextCompat.getDrawable or
     * ImageView.setImageResource; a number with no drawable entry in the resource table throws
     * Resources.NotFoundException at that call.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        @DrawableRes
        public static final int action_btn = 2131296340;
        @DrawableRes
        public static final int asv = 2131296341;
        @DrawableRes
        public static final int asy = 2131296342;
        @DrawableRes
        public static final int back_black = 2131296343;
        @DrawableRes
        public static final int bg_above_timepicker = 2131296344;
        @DrawableRes
        public static final int bg_key_preview_light = 2131296345;
        @DrawableRes
        public static final int bg_key_preview_light_l = 2131296346;
        @DrawableRes
        public static final int bg_key_preview_light_r = 2131296347;
        @DrawableRes
        public static final int bg_line_timepicker = 2131296348;
        @DrawableRes
        public static final int btn_keyboard_ios_delete = 2131296349;
        @DrawableRes
        public static final int btn_keyboard_ios_shift_full_keyboard = 2131296350;
        @DrawableRes
        public static final int btn_keyboard_ios_shift_fun = 2131296351;
        @DrawableRes
        public static final int btn_keyboard_ios_shift_lower_case = 2131296352;
        @DrawableRes
        public static final int btn_keyboard_ios_shift_upper_case = 2131296353;
        @DrawableRes
        public static final int btn_selected = 2131296354;
        @DrawableRes
        public static final int btn_unselected = 2131296355;
        @DrawableRes
        public static final int circle_thumbnail_container = 2131296356;
        @DrawableRes
        public static final int default_check = 2131296357;
        @DrawableRes
        public static final int default_error = 2131296358;
        @DrawableRes
        public static final int ic_keyboard_ft_delete = 2131296359;
        @DrawableRes
        public static final int ic_keyboard_ft_done = 2131296360;
        @DrawableRes
        public static final int ic_keyboard_ios_cmb_logo = 2131296361;
        @DrawableRes
        public static final int ic_menu_back = 2131296362;
        @DrawableRes
        public static final int ic_tk_keyboard_delete = 2131296363;
        @DrawableRes
        public static final int ic_tk_keyboard_shift_full_keyboard = 2131296364;
        @DrawableRes
        public static final int ic_tk_keyboard_shift_lower_case = 2131296365;
        @DrawableRes
        public static final int ic_tk_keyboard_shift_upper_case = 2131296366;
        @DrawableRes
        public static final int mm_title_back_btn = 2131296367;
        @DrawableRes
        public static final int mm_title_back_focused = 2131296368;
        @DrawableRes
        public static final int mm_title_back_normal = 2131296369;
        @DrawableRes
        public static final int mm_title_back_pressed = 2131296370;
        @DrawableRes
        public static final int mmtitle_bg_alpha = 2131296371;
        @DrawableRes
        public static final int next_black = 2131296372;
        @DrawableRes
        public static final int notification_action_background = 2131296373;
        @DrawableRes
        public static final int notification_bg = 2131296374;
        @DrawableRes
        public static final int notification_bg_low = 2131296375;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296376;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296377;
        @DrawableRes
        public static final int notification_bg_normal = 2131296378;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296379;
        @DrawableRes
        public static final int notification_icon_background = 2131296380;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296381;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296382;
        @DrawableRes
        public static final int notification_tile_bg = 2131296383;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296384;
        @DrawableRes
        public static final int selector_indicator = 2131296385;
        @DrawableRes
        public static final int shape_white_corner_3 = 2131296386;
        @DrawableRes
        public static final int text_indicator = 2131296387;
        @DrawableRes
        public static final int tk_vl_btn_back_icon = 2131296388;
        @DrawableRes
        public static final int tk_vl_btn_w_back = 2131296389;
        @DrawableRes
        public static final int wheel_timebtn = 2131296390;
        /**
         * Last drawable id, 2131296391. A drawable loaded from an id and later mutated can share
         * state with other drawables loaded from the same id unless mutate() is called first, so
         * the id alone does not guarantee an independent copy.
         */
        @DrawableRes
        public static final int wheel_val = 2131296391;

        public drawable() {
        }
    }

    /**
     * Dimension resource ids, from 2131230721 to 2131230833, 113 fields. The field holds an id,
     * not a size: treating base_toolbar_height, 2131230798, as a height in pixels would ask for a
     * view over two billion pixels tall. The size comes from Resources.getDimension,
     * getDimensionPixelSize or getDimensionPixelOffset, converted from its declared unit for the
     * current display.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230739;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230740;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230742;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230743;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230744;
        @DimenRes
        public static final int abc_control_corner_material = 2131230745;
        @DimenRes
        public static final int abc_control_inset_material = 2131230746;
        @DimenRes
        public static final int abc_control_padding_material = 2131230747;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230751;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230753;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230754;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230755;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230756;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230757;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230758;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230759;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230760;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230761;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230763;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230764;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230766;
        @DimenRes
        public static final int abc_floating_window_z = 2131230767;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230768;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230769;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230770;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230771;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230772;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230773;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230774;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230775;
        @DimenRes
        public static final int abc_switch_padding = 2131230776;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230777;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230778;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230792;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230794;
        @DimenRes
        public static final int activity_horizontal_margin = 2131230795;
        @DimenRes
        public static final int activity_vertical_margin = 2131230796;
        @DimenRes
        public static final int base_toolbar_button_text_size = 2131230797;
        /**
         * The pixel accessors round differently: if a dimension resolves to 10.6 px,
         * getDimensionPixelSize returns 11 and getDimensionPixelOffset returns 10, while
         * getDimension returns the unrounded float. getDimensionPixelSize also turns a nonzero
         * value smaller than one pixel into 1 rather than 0.
         */
        @DimenRes
        public static final int base_toolbar_height = 2131230798;
        @DimenRes
        public static final int base_toolbar_sub_title_text_size = 2131230799;
        @DimenRes
        public static final int base_toolbar_title_text_size = 2131230800;
        @DimenRes
        public static final int button_height = 2131230801;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230802;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230803;
        @DimenRes
        public static final int folder_cover_size = 2131230804;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230805;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230806;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230807;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230808;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230809;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230810;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230811;
        @DimenRes
        public static final int image_size = 2131230812;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230813;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230814;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230815;
        @DimenRes
        public static final int notification_action_icon_size = 2131230816;
        @DimenRes
        public static final int notification_action_text_size = 2131230817;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230818;
        @DimenRes
        public static final int notification_content_margin_start = 2131230819;
        @DimenRes
        public static final int notification_large_icon_height = 2131230820;
        @DimenRes
        public static final int notification_large_icon_width = 2131230821;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230822;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230823;
        @DimenRes
        public static final int notification_right_icon_size = 2131230824;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230825;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230826;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230827;
        @DimenRes
        public static final int notification_subtext_size = 2131230828;
        @DimenRes
        public static final int notification_top_pad = 2131230829;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230830;
        @DimenRes
        public static final int space_size = 2131230831;
        @DimenRes
        public static final int text_size_m = 2131230832;
        /**
         * Last dimension id, 2131230833, closing the 113-value band.
         */
        @DimenRes
        public static final int text_size_s = 2131230833;

        /**
         * Explicit public constructor; the class could be instantiated, but every field is static
         * and is read as R2.dimen.name without an instance.
         */
        public dimen() {
        }
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int baby_gray7 = 2131099676;
        @ColorRes
        public static final int background_floating_material_dark = 2131099677;
        @ColorRes
        public static final int background_floating_material_light = 2131099678;
        @ColorRes
        public static final int background_material_dark = 2131099679;
        @ColorRes
        public static final int background_material_light = 2131099680;
        @ColorRes
        public static final int base = 2131099681;
        @ColorRes
        public static final int base_black = 2131099682;
        @ColorRes
        public static final int base_red = 2131099683;
        @ColorRes
        public static final int base_white = 2131099684;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099685;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099686;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099687;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099688;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099689;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099690;
        @ColorRes
        public static final int bthumbnail_background = 2131099691;
        @ColorRes
        public static final int bthumbnail_border = 2131099692;
        @ColorRes
        public static final int bthumbnail_font = 2131099693;
        @ColorRes
        public static final int button_material_dark = 2131099694;
        @ColorRes
        public static final int button_material_light = 2131099695;
        @ColorRes
        public static final int dark_gray7 = 2131099696;
        @ColorRes
        public static final int default_text_color = 2131099697;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099698;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099699;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099700;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099701;
        @ColorRes
        public static final int folder_text_color = 2131099702;
        @ColorRes
        public static final int foreground_material_dark = 2131099703;
        @ColorRes
        public static final int foreground_material_light = 2131099704;
        @ColorRes
        public static final int frame = 2131099705;
        @ColorRes
        public static final int guide = 2131099706;
        @ColorRes
        public static final int handle = 2131099707;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099708;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099709;
        @ColorRes
        public static final int indicator_background = 2131099710;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099711;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099712;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099713;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099714;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099715;
        @ColorRes
        public static final int material_grey_100 = 2131099716;
        @ColorRes
        public static final int material_grey_300 = 2131099717;
        @ColorRes
        public static final int material_grey_50 = 2131099718;
        @ColorRes
        public static final int material_grey_600 = 2131099719;
        @ColorRes
        public static final int material_grey_800 = 2131099720;
        @ColorRes
        public static final int material_grey_850 = 2131099721;
        @ColorRes
        public static final int material_grey_900 = 2131099722;
        @ColorRes
        public static final int menu_bg = 2131099723;
        @ColorRes
        public static final int notification_action_color_filter = 2131099724;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099725;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099726;
        @ColorRes
        public static final int overlay = 2131099727;
        @ColorRes
        public static final int possible_result_points = 2131099728;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099729;
        @ColorRes
        public static final int primary_dark_material_light = 2131099730;
        @ColorRes
        public static final int primary_material_dark = 2131099731;
        @ColorRes
        public static final int primary_material_light = 2131099732;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099733;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099734;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099735;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099736;
        @ColorRes
        public static final int result_view = 2131099737;
        @ColorRes
        public static final int ripple_material_dark = 2131099738;
        @ColorRes
        public static final int ripple_material_light = 2131099739;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099740;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099741;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099742;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099743;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099744;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099745;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099746;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099747;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099748;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099749;
        /**
         * color.text is 2131099750, while id.text is 2131493070; the shared simple name does not
         * link the two.
         */
        @ColorRes
        public static final int text = 2131099750;
        /**
         * Declared out of name order between text and transparent, yet its value 2131099751 is
         * exactly one above text's 2131099750: values follow declaration order within the class,
         * not the alphabetical order of the names.
         */
        @ColorRes
        public static final int jalvirex_standard = 2131099751;
        @ColorRes
        public static final int transparent = 2131099752;
        @ColorRes
        public static final int viewfinder_mask = 2131099753;
        @ColorRes
        public static final int wheel_timebtn_nor = 2131099754;
        @ColorRes
        public static final int wheel_timebtn_pre = 2131099755;
        /**
         * Last color id, 2131099756, closing the 108-value band.
         */
        @ColorRes
        public static final int window_background = 2131099756;

        public color() {
        }
    }

    /**
     * Boolean resource ids, read through Resources.getBoolean. Like every other kind here, the
     * result can differ by configuration, so code that caches the boolean has to read it again
     * after a configuration change to stay in step with the resource table.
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
        /**
         * Last of the five boolean ids, 2131034113 to 2131034117.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;

        public bool() {
        }
    }

    /**
     * Theme and style attribute ids, from 2130968577 to 2130968838, 262 fields. An attribute id
     * names a slot, not a value: the value comes from resolving it against a theme, for example
     * Theme.resolveAttribute into a TypedValue, or from obtainStyledAttributes with an int array
     * of attribute ids. If the theme does not define the attribute, resolveAttribute returns false
     * and the TypedValue holds no usable data.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968611;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968612;
        @AttrRes
        public static final int alertDialogStyle = 2130968613;
        @AttrRes
        public static final int alertDialogTheme = 2130968614;
        @AttrRes
        public static final int allowStacking = 2130968615;
        @AttrRes
        public static final int alpha = 2130968616;
        @AttrRes
        public static final int arrowHeadLength = 2130968617;
        @AttrRes
        public static final int arrowShaftLength = 2130968618;
        @AttrRes
        public static final int aspect = 2130968619;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968620;
        @AttrRes
        public static final int background = 2130968621;
        @AttrRes
        public static final int backgroundColor = 2130968622;
        @AttrRes
        public static final int backgroundSplit = 2130968623;
        @AttrRes
        public static final int backgroundStacked = 2130968624;
        @AttrRes
        public static final int backgroundTint = 2130968625;
        @AttrRes
        public static final int backgroundTintMode = 2130968626;
        @AttrRes
        public static final int barLength = 2130968627;
        @AttrRes
        public static final int bct_image = 2130968628;
        @AttrRes
        public static final int bct_minimal = 2130968629;
        @AttrRes
        public static final int bct_size = 2130968630;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968631;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968632;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968633;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968634;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968635;
        @AttrRes
        public static final int buttonBarStyle = 2130968636;
        @AttrRes
        public static final int buttonGravity = 2130968637;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968638;
        @AttrRes
        public static final int buttonStyle = 2130968639;
        @AttrRes
        public static final int buttonStyleSmall = 2130968640;
        @AttrRes
        public static final int buttonTint = 2130968641;
        @AttrRes
        public static final int buttonTintMode = 2130968642;
        @AttrRes
        public static final int checkboxStyle = 2130968643;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968644;
        @AttrRes
        public static final int closeIcon = 2130968645;
        @AttrRes
        public static final int closeItemLayout = 2130968646;
        @AttrRes
        public static final int collapseContentDescription = 2130968647;
        @AttrRes
        public static final int collapseIcon = 2130968648;
        /**
         * attr.color is an int field, 2130968649, while R2.color is a nested class. Java keeps
         * fields and types in separate namespaces and this field sits inside attr, so
         * R2.attr.color and R2.color.text both compile without clashing.
         */
        @AttrRes
        public static final int color = 2130968649;
        @AttrRes
        public static final int colorAccent = 2130968650;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968651;
        @AttrRes
        public static final int colorButtonNormal = 2130968652;
        @AttrRes
        public static final int colorControlActivated = 2130968653;
        @AttrRes
        public static final int colorControlHighlight = 2130968654;
        @AttrRes
        public static final int colorControlNormal = 2130968655;
        @AttrRes
        public static final int colorPrimary = 2130968656;
        @AttrRes
        public static final int colorPrimaryDark = 2130968657;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968658;
        @AttrRes
        public static final int commitIcon = 2130968659;
        @AttrRes
        public static final int contentInsetEnd = 2130968660;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968661;
        @AttrRes
        public static final int contentInsetLeft = 2130968662;
        @AttrRes
        public static final int contentInsetRight = 2130968663;
        @AttrRes
        public static final int contentInsetStart = 2130968664;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968665;
        @AttrRes
        public static final int controlBackground = 2130968666;
        /**
         * obtainStyledAttributes expects its attribute array sorted by ascending id, and within
         * this class ascending id equals declaration order. cropEnabled (2130968667) therefore
         * belongs before cropMode (2130968668), and the TypedArray index of each attribute is its
         * position in that array, not its id.
         */
        @AttrRes
        public static final int cropEnabled = 2130968667;
        @AttrRes
        public static final int cropMode = 2130968668;
        @AttrRes
        public static final int customNavigationLayout = 2130968669;
        @AttrRes
        public static final int defaultQueryHint = 2130968670;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968671;
        @AttrRes
        public static final int dialogTheme = 2130968672;
        @AttrRes
        public static final int displayOptions = 2130968673;
        @AttrRes
        public static final int divider = 2130968674;
        @AttrRes
        public static final int dividerHorizontal = 2130968675;
        @AttrRes
        public static final int dividerPadding = 2130968676;
        @AttrRes
        public static final int dividerVertical = 2130968677;
        @AttrRes
        public static final int drawableSize = 2130968678;
        @AttrRes
        public static final int drawerArrowStyle = 2130968679;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968680;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968681;
        @AttrRes
        public static final int editTextBackground = 2130968682;
        @AttrRes
        public static final int editTextColor = 2130968683;
        @AttrRes
        public static final int editTextStyle = 2130968684;
        @AttrRes
        public static final int elevation = 2130968685;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968686;
        /**
         * frameColor (2130968687) names an attribute, while color.frame (2131099705) names a color
         * value; guideColor with color.guide and handleColor with color.handle follow the same
         * split. A style can set such an attribute to such a color, but no declaration here links
         * the two numbers.
         */
        @AttrRes
        public static final int frameColor = 2130968687;
        @AttrRes
        public static final int frameStrokeWeight = 2130968688;
        @AttrRes
        public static final int gapBetweenBars = 2130968689;
        @AttrRes
        public static final int goIcon = 2130968690;
        @AttrRes
        public static final int guideColor = 2130968691;
        @AttrRes
        public static final int guideShowMode = 2130968692;
        @AttrRes
        public static final int guideStrokeWeight = 2130968693;
        @AttrRes
        public static final int handleColor = 2130968694;
        @AttrRes
        public static final int handleShowMode = 2130968695;
        @AttrRes
        public static final int handleSize = 2130968696;
        @AttrRes
        public static final int height = 2130968697;
        @AttrRes
        public static final int hideOnContentScroll = 2130968698;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968699;
        @AttrRes
        public static final int homeLayout = 2130968700;
        @AttrRes
        public static final int icon = 2130968701;
        @AttrRes
        public static final int iconifiedByDefault = 2130968702;
        @AttrRes
        public static final int imageButtonStyle = 2130968703;
        @AttrRes
        public static final int imgSrc = 2130968704;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968705;
        @AttrRes
        public static final int initialActivityCount = 2130968706;
        @AttrRes
        public static final int isEnable = 2130968707;
        @AttrRes
        public static final int isLightTheme = 2130968708;
        @AttrRes
        public static final int itemNumber = 2130968709;
        @AttrRes
        public static final int itemPadding = 2130968710;
        @AttrRes
        public static final int itemlineColor = 2130968711;
        @AttrRes
        public static final int itemlineHeight = 2130968712;
        @AttrRes
        public static final int layout = 2130968713;
        @AttrRes
        public static final int layoutManager = 2130968714;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968715;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968716;
        @AttrRes
        public static final int listItemLayout = 2130968717;
        @AttrRes
        public static final int listLayout = 2130968718;
        @AttrRes
        public static final int listMenuViewStyle = 2130968719;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968720;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968721;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968722;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968723;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968724;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968725;
        @AttrRes
        public static final int logo = 2130968726;
        @AttrRes
        public static final int logoDescription = 2130968727;
        @AttrRes
        public static final int maskHight = 2130968728;
        @AttrRes
        public static final int maxButtonHeight = 2130968729;
        @AttrRes
        public static final int measureWithLargestChild = 2130968730;
        @AttrRes
        public static final int minFrameSize = 2130968731;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968732;
        @AttrRes
        public static final int navigationContentDescription = 2130968733;
        @AttrRes
        public static final int navigationIcon = 2130968734;
        @AttrRes
        public static final int navigationMode = 2130968735;
        @AttrRes
        public static final int noEmpty = 2130968736;
        @AttrRes
        public static final int normalTextColor = 2130968737;
        @AttrRes
        public static final int normalTextSize = 2130968738;
        @AttrRes
        public static final int overlapAnchor = 2130968739;
        @AttrRes
        public static final int overlayColor = 2130968740;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968741;
        @AttrRes
        public static final int paddingEnd = 2130968742;
        @AttrRes
        public static final int paddingStart = 2130968743;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968744;
        @AttrRes
        public static final int panelBackground = 2130968745;
        @AttrRes
        public static final int panelMenuListTheme = 2130968746;
        @AttrRes
        public static final int panelMenuListWidth = 2130968747;
        @AttrRes
        public static final int popupMenuStyle = 2130968748;
        @AttrRes
        public static final int popupTheme = 2130968749;
        @AttrRes
        public static final int popupWindowStyle = 2130968750;
        @AttrRes
        public static final int preserveIconSpacing = 2130968751;
        @AttrRes
        public static final int progressBarPadding = 2130968752;
        @AttrRes
        public static final int progressBarStyle = 2130968753;
        @AttrRes
        public static final int queryBackground = 2130968754;
        @AttrRes
        public static final int queryHint = 2130968755;
        @AttrRes
        public static final int radioButtonStyle = 2130968756;
        @AttrRes
        public static final int ratingBarStyle = 2130968757;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968758;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968759;
        @AttrRes
        public static final int reverseLayout = 2130968760;
        @AttrRes
        public static final int searchHintIcon = 2130968761;
        @AttrRes
        public static final int searchIcon = 2130968762;
        @AttrRes
        public static final int searchViewStyle = 2130968763;
        @AttrRes
        public static final int seekBarStyle = 2130968764;
        @AttrRes
        public static final int selectableItemBackground = 2130968765;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968766;
        @AttrRes
        public static final int selectedTextColor = 2130968767;
        @AttrRes
        public static final int selectedTextSize = 2130968768;
        @AttrRes
        public static final int showAsAction = 2130968769;
        @AttrRes
        public static final int showDividers = 2130968770;
        @AttrRes
        public static final int showText = 2130968771;
        @AttrRes
        public static final int showTitle = 2130968772;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968773;
        @AttrRes
        public static final int spanCount = 2130968774;
        @AttrRes
        public static final int spinBars = 2130968775;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968776;
        @AttrRes
        public static final int spinnerStyle = 2130968777;
        @AttrRes
        public static final int splitTrack = 2130968778;
        @AttrRes
        public static final int srcCompat = 2130968779;
        @AttrRes
        public static final int stackFromEnd = 2130968780;
        @AttrRes
        public static final int state_above_anchor = 2130968781;
        @AttrRes
        public static final int subMenuArrow = 2130968782;
        @AttrRes
        public static final int submitBackground = 2130968783;
        @AttrRes
        public static final int subtitle = 2130968784;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968785;
        @AttrRes
        public static final int subtitleTextColor = 2130968786;
        @AttrRes
        public static final int subtitleTextStyle = 2130968787;
        @AttrRes
        public static final int suggestionRowLayout = 2130968788;
        @AttrRes
        public static final int switchMinWidth = 2130968789;
        @AttrRes
        public static final int switchPadding = 2130968790;
        @AttrRes
        public static final int switchStyle = 2130968791;
        @AttrRes
        public static final int switchTextAppearance = 2130968792;
        @AttrRes
        public static final int textAllCaps = 2130968793;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968794;
        @AttrRes
        public static final int textAppearanceListItem = 2130968795;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968796;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968797;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968798;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968799;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968800;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968801;
        @AttrRes
        public static final int textColorSearchUrl = 2130968802;
        @AttrRes
        public static final int theme = 2130968803;
        @AttrRes
        public static final int thickness = 2130968804;
        @AttrRes
        public static final int thumbTextPadding = 2130968805;
        @AttrRes
        public static final int thumbTint = 2130968806;
        @AttrRes
        public static final int thumbTintMode = 2130968807;
        @AttrRes
        public static final int tickMark = 2130968808;
        @AttrRes
        public static final int tickMarkTint = 2130968809;
        @AttrRes
        public static final int tickMarkTintMode = 2130968810;
        /**
         * attr.title is 2130968811 and id.title is 2131493077; resolve the attr one through a
         * theme or TypedArray and use the id one only for views.
         */
        @AttrRes
        public static final int title = 2130968811;
        @AttrRes
        public static final int titleMargin = 2130968812;
        @AttrRes
        public static final int titleMarginBottom = 2130968813;
        @AttrRes
        public static final int titleMarginEnd = 2130968814;
        @AttrRes
        public static final int titleMarginStart = 2130968815;
        @AttrRes
        public static final int titleMarginTop = 2130968816;
        @AttrRes
        public static final int titleMargins = 2130968817;
        @AttrRes
        public static final int titleTextAppearance = 2130968818;
        @AttrRes
        public static final int titleTextColor = 2130968819;
        @AttrRes
        public static final int titleTextStyle = 2130968820;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968821;
        @AttrRes
        public static final int toolbarStyle = 2130968822;
        @AttrRes
        public static final int touchPadding = 2130968823;
        @AttrRes
        public static final int track = 2130968824;
        @AttrRes
        public static final int trackTint = 2130968825;
        @AttrRes
        public static final int trackTintMode = 2130968826;
        @AttrRes
        public static final int unitHight = 2130968827;
        @AttrRes
        public static final int voiceIcon = 2130968828;
        @AttrRes
        public static final int windowActionBar = 2130968829;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968830;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968831;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968832;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968833;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130968834;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130968835;
        @AttrRes
        public static final int windowMinWidthMajor = 2130968836;
        @AttrRes
        public static final int windowMinWidthMinor = 2130968837;
        /**
         * Last attribute id, 2130968838, closing the 262-value band, the lowest band of all the
         * nested classes.
         */
        @AttrRes
        public static final int windowNoTitle = 2130968838;

        public attr() {
        }
    }

    /**
     * Explicit public constructor of the outer class. R2 has no instance members and every nested
     * class is static, so no instance is needed to reach any constant.
     */
    public R2() {
    }
}
