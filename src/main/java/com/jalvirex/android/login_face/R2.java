/*
 * Collects plain int constants in one final class, split into eight final nested classes: string,
 * integer, id, drawable, dimen, color, bool and attr. Each nested class holds only public static
 * final int fields with literal values. Nothing here runs or holds mutable state, so there is no
 * call order to respect; other code reads a field as R2.<nested class>.<field>. Each initializer
 * is a constant expression, so Java copies the number into every class that uses it, and a changed
 * value reaches those classes only once they are recompiled. Within each nested class the values
 * rise by exactly one in declaration order, and the eight ranges do not overlap, so no two fields
 * in the file share a value.
 */
package com.jalvirex.android.login_face;

/**
 * R2 is final and declares no constructor, so Java supplies a public no-argument one. An instance
 * would carry nothing, since every member is static. The nested classes are static as well, so
 * code reaches them through the R2 name alone and needs no object.
 */
public final class R2 {
	/**
	 * Lower-case nested names such as string and integer do not clash with java.lang.String or
	 * java.lang.Integer, because Java names are case-sensitive. Inside R2, the simple name string
	 * means this nested class. Its 123 fields run from 2132082689 to 2132082811, the highest range
	 * in the file. The nested classes are declared from the highest range down to the lowest,
	 * attr, which is the reverse of their numeric order.
	 */
	public static final class string {
		/**
		 * This is the lowest value in the string block, and each later field is this number plus
		 * its position. For example, tk_ios_keyboard_title sits 122 places further down, so its
		 * value is 2132082689 + 122 = 2132082811. The abc_ run that starts here has 31 fields,
		 * ending at abc_toolbar_collapse_description = 2132082689 + 30 = 2132082719.
		 */
		public static final int abc_action_bar_home_description = 2132082689;
		public static final int abc_action_bar_home_description_format = 2132082690;
		public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
		public static final int abc_action_bar_up_description = 2132082692;
		public static final int abc_action_menu_overflow_description = 2132082693;
		public static final int abc_action_mode_done = 2132082694;
		public static final int abc_activity_chooser_view_see_all = 2132082695;
		public static final int abc_activitychooserview_choose_application = 2132082696;
		public static final int abc_capital_off = 2132082697;
		public static final int abc_capital_on = 2132082698;
		/**
		 * The twelve abc_font_family_ fields take 2132082699 to 2132082710 with no gap. A field
		 * inserted between two of them has no free number, so keeping the one-step rule means
		 * renumbering every later field in this block. Appending after the last field needs no
		 * renumbering: 2132082812 is not used anywhere in the file.
		 */
		public static final int abc_font_family_body_1_material = 2132082699;
		public static final int abc_font_family_body_2_material = 2132082700;
		public static final int abc_font_family_button_material = 2132082701;
		public static final int abc_font_family_caption_material = 2132082702;
		public static final int abc_font_family_display_1_material = 2132082703;
		public static final int abc_font_family_display_2_material = 2132082704;
		public static final int abc_font_family_display_3_material = 2132082705;
		public static final int abc_font_family_display_4_material = 2132082706;
		public static final int abc_font_family_headline_material = 2132082707;
		public static final int abc_font_family_menu_material = 2132082708;
		public static final int abc_font_family_subhead_material = 2132082709;
		public static final int abc_font_family_title_material = 2132082710;
		/**
		 * The search-related strings, abc_search_hint and the five abc_searchview_description_
		 * fields, occupy the six values 2132082711 to 2132082716. The first of them is 2132082689
		 * + 22, because it is the 23rd field of this block.
		 */
		public static final int abc_search_hint = 2132082711;
		public static final int abc_searchview_description_clear = 2132082712;
		public static final int abc_searchview_description_query = 2132082713;
		public static final int abc_searchview_description_search = 2132082714;
		public static final int abc_searchview_description_submit = 2132082715;
		public static final int abc_searchview_description_voice = 2132082716;
		public static final int abc_shareactionprovider_share_with = 2132082717;
		public static final int abc_shareactionprovider_share_with_application = 2132082718;
		public static final int abc_toolbar_collapse_description = 2132082719;
		/**
		 * app_name is the 32nd field of this block, so its value is 2132082689 + 31 = 2132082720.
		 */
		public static final int app_name = 2132082720;
		public static final int appbar_scrolling_view_behavior = 2132082721;
		public static final int bottom_sheet_behavior = 2132082722;
        public static final int character_counter_pattern = 2132082723;
	    /**
	     * This line is indented differently from its neighbours, which has no effect in Java. Its
	     * value, 2132082724, still follows the one-step rule: 2132082689 + 35, as the 36th field.
	     */
	    public static final int english_number_digits = 2132082724;
		/**
		 * The htjc_ fields are the longest run with one prefix in this block: 67 names from
		 * 2132082725 to 2132082791 (2132082791 - 2132082725 = 66, plus one). Because they are
		 * contiguous, the first and last values alone are enough to test whether an int falls
		 * inside this run.
		 */
		public static final int htjc_app_name = 2132082725;
		public static final int htjc_app_name_overlight = 2132082726;
		public static final int htjc_app_name_picquality = 2132082727;
		public static final int htjc_attention_not_shake = 2132082728;
		/**
		 * The four htjc_btn_ fields are dec, inc, resume and return, in that order, with values
		 * 2132082729 to 2132082732. Their order follows the names, not any pairing of meaning, so
		 * inc and dec are not placed next to resume and return.
		 */
		public static final int htjc_btn_dec = 2132082729;
		public static final int htjc_btn_inc = 2132082730;
		public static final int htjc_btn_resume = 2132082731;
	    public static final int htjc_btn_return = 2132082732;
		public static final int htjc_camera_not_start = 2132082733;
		public static final int htjc_face_in_box = 2132082734;
		public static final int htjc_fail_camera_quanxian = 2132082735;
		public static final int htjc_fail_reason = 2132082736;
		/**
		 * The eleven htjc_fail_remind_ fields run from 2132082737 (htjc_fail_remind_3d) to
		 * 2132082747 (htjc_fail_remind_timeout). The group sits between htjc_fail_reason at
		 * 2132082736 and htjc_fail_result at 2132082748, so it can be read as one closed range of
		 * values.
		 */
		public static final int htjc_fail_remind_3d = 2132082737;
		public static final int htjc_fail_remind_abnormality = 2132082738;
		public static final int htjc_fail_remind_badcolor = 2132082739;
		public static final int htjc_fail_remind_badcontinuity = 2132082740;
		public static final int htjc_fail_remind_badmovementtype = 2132082741;
		public static final int htjc_fail_remind_default = 2132082742;
		public static final int htjc_fail_remind_moreface = 2132082743;
		public static final int htjc_fail_remind_noface = 2132082744;
		public static final int htjc_fail_remind_notlive = 2132082745;
		public static final int htjc_fail_remind_pgp_fail = 2132082746;
		public static final int htjc_fail_remind_timeout = 2132082747;
		public static final int htjc_fail_result = 2132082748;
		public static final int htjc_fail_title = 2132082749;
		/**
		 * The suffix of the four htjc_friendly_tip_ fields equals their distance from
		 * htjc_friendly_tip_0. For example, htjc_friendly_tip_3 = 2132082750 + 3 = 2132082753.
		 * That arithmetic holds only while the four stay adjacent and in suffix order.
		 */
		public static final int htjc_friendly_tip_0 = 2132082750;
		public static final int htjc_friendly_tip_1 = 2132082751;
		public static final int htjc_friendly_tip_2 = 2132082752;
		public static final int htjc_friendly_tip_3 = 2132082753;
		/**
		 * The three htjc_guide_ fields take 2132082754 to 2132082756. htjc_guide_time_out comes
		 * last because the names are ordered by their characters, and 't' follows 'r' in "remind".
		 */
		public static final int htjc_guide_remind_bright = 2132082754;
		public static final int htjc_guide_remind_dark = 2132082755;
		public static final int htjc_guide_time_out = 2132082756;
		public static final int htjc_hello_world = 2132082757;
		public static final int htjc_look_at_me = 2132082758;
		/**
		 * htjc_main_remind1 and htjc_main_remind2 are adjacent, at 2132082759 and 2132082760. Here
		 * the suffix minus one gives the offset from htjc_main_remind1.
		 */
		public static final int htjc_main_remind1 = 2132082759;
		public static final int htjc_main_remind2 = 2132082760;
		public static final int htjc_main_title = 2132082761;
	    public static final int htjc_memory_not_enough = 2132082762;
		public static final int htjc_multi_face = 2132082763;
		/**
		 * The name mixes upper and lower case, and Java field names are case-sensitive, so it must
		 * be written exactly as declared. It is placed before htjc_no_best_pic because the
		 * character 'S' has a lower code than 'b'.
		 */
		public static final int htjc_no_SDCard = 2132082764;
		public static final int htjc_no_best_pic = 2132082765;
		public static final int htjc_no_face = 2132082766;
		public static final int htjc_no_facing_front_camera = 2132082767;
		/**
		 * The ten htjc_no_pass_reason_ fields run from 2132082768 (blur) to 2132082777 (yawangle)
		 * with no other field between them. As with the other prefix runs, the first and last
		 * values bound the group.
		 */
		public static final int htjc_no_pass_reason_blur = 2132082768;
		public static final int htjc_no_pass_reason_mouthclosed = 2132082769;
		public static final int htjc_no_pass_reason_multi_face = 2132082770;
		public static final int htjc_no_pass_reason_no_face = 2132082771;
		public static final int htjc_no_pass_reason_picangle = 2132082772;
		public static final int htjc_no_pass_reason_skew_face = 2132082773;
		public static final int htjc_no_pass_reason_too_bright = 2132082774;
		public static final int htjc_no_pass_reason_too_dark = 2132082775;
		public static final int htjc_no_pass_reason_too_far = 2132082776;
		public static final int htjc_no_pass_reason_yawangle = 2132082777;
		public static final int htjc_pic_decting = 2132082778;
		public static final int htjc_shake_head = 2132082779;
		/**
		 * The eight htjc_str_ fields run from 2132082780 to 2132082787. The four
		 * htjc_str_main_btn_ fields among them are the last four values, 2132082784 to 2132082787.
		 */
		public static final int htjc_str_exit = 2132082780;
		public static final int htjc_str_live_txt_title = 2132082781;
		public static final int htjc_str_look_left_right = 2132082782;
		public static final int htjc_str_main = 2132082783;
		public static final int htjc_str_main_btn_quality_judge = 2132082784;
		public static final int htjc_str_main_btn_setting = 2132082785;
		public static final int htjc_str_main_btn_start_check = 2132082786;
		public static final int htjc_str_main_btn_tip = 2132082787;
		/**
		 * htjc_success_result (2132082788) comes before htjc_success_title (2132082789), the same
		 * order as htjc_fail_result and htjc_fail_title above. In both pairs the name order
		 * decides which value is lower.
		 */
		public static final int htjc_success_result = 2132082788;
		public static final int htjc_success_title = 2132082789;
		public static final int htjc_timerdialog_recheck = 2132082790;
		public static final int htjc_timerdialog_return = 2132082791;
		/**
		 * The three login_ strings take 2132082792 to 2132082794. Each sits directly before the
		 * next, so a fourth login_ field named later in character order could only be appended by
		 * renumbering the fields that follow.
		 */
		public static final int login_personal_relation_title = 2132082792;
		public static final int login_phone_login_tip = 2132082793;
		public static final int login_user_protocol_name = 2132082794;
		public static final int password_toggle_content_description = 2132082795;
		/**
		 * The four path_password_ fields occupy 2132082796 to 2132082799. They follow
		 * password_toggle_content_description at 2132082795, so all five password-named strings
		 * form one unbroken range.
		 */
		public static final int path_password_eye = 2132082796;
		public static final int path_password_eye_mask_strike_through = 2132082797;
		public static final int path_password_eye_mask_visible = 2132082798;
		public static final int path_password_strike_through = 2132082799;
		/**
		 * The eight pickerview_ strings run from 2132082800 (cancel) to 2132082807 (year).
		 * pickerview_submit comes between seconds and year because of character order, so their
		 * values do not follow any calendar order.
		 */
		public static final int pickerview_cancel = 2132082800;
		public static final int pickerview_day = 2132082801;
		public static final int pickerview_hours = 2132082802;
		public static final int pickerview_minutes = 2132082803;
		public static final int pickerview_month = 2132082804;
		public static final int pickerview_seconds = 2132082805;
		public static final int pickerview_submit = 2132082806;
		public static final int pickerview_year = 2132082807;
		public static final int pre_page_tip = 2132082808;
		public static final int search_menu_title = 2132082809;
        public static final int status_bar_notification_info_overflow = 2132082810;
	    /**
	     * This is the last field of the highest block, so 2132082811 is the largest value in R2.
	     * Every other value in the file is smaller than the first string value, 2132082689.
	     */
	    public static final int tk_ios_keyboard_title = 2132082811;
	}
    /**
     * Holds 13 fields from 2131558401 to 2131558413. The whole range lies below the string block,
     * which starts at 2132082689, and above the id block, which ends at 2131493289, so none of
     * these values can equal a field in either neighbour.
     */
    public static final class integer {
	    /**
	     * This is the lowest value in the integer block. The block's last field,
	     * status_bar_notification_info_maxnum, is 12 places further on, so its value is 2131558401
	     * + 12 = 2131558413.
	     */
	    public static final int abc_config_activityDefaultDur = 2131558401;
        public static final int abc_config_activityShortDur = 2131558402;
        public static final int animation_default_duration = 2131558403;
        public static final int app_bar_elevation_anim_duration = 2131558404;
        public static final int bottom_sheet_slide_duration = 2131558405;
        public static final int cancel_button_image_alpha = 2131558406;
        public static final int config_tooltipAnimTime = 2131558407;
        public static final int design_snackbar_text_max_lines = 2131558408;
        public static final int hide_password_duration = 2131558409;
        /**
         * htjc_round_width and htjc_text_size are the 10th and 11th fields, so their values are
         * 2131558401 + 9 = 2131558410 and 2131558401 + 10 = 2131558411.
         */
        public static final int htjc_round_width = 2131558410;
        public static final int htjc_text_size = 2131558411;
        public static final int show_password_duration = 2131558412;
        /**
         * This is the highest value in the integer block. Any field appended to this block would
         * take 2131558414, which no other field in the file uses.
         */
        public static final int status_bar_notification_info_maxnum = 2131558413;
    }
    /**
     * The second-largest nested class: 425 fields from 2131492865 to 2131493289 (2131493289 -
     * 2131492865 = 424, plus one). Several names here also appear in attr or color, such as title,
     * icon, tabMode and showTitle. Each copy lives in its own nested class and has its own value,
     * so code must qualify the name whenever both are in scope.
     */
    public static final class id {
	    /**
	     * This is the lowest value in the id block, and the action_ fields that follow run on from
	     * it. The 17 fields from action_bar (2131492866) to action_text (2131492882) form one
	     * unbroken range. The plain name actions comes after them, at 2131492883, because a name
	     * that continues past "action" with an 's' sorts after "action_".
	     */
	    public static final int action0 = 2131492865;
	    public static final int action_bar = 2131492866;
	    public static final int action_bar_activity_content = 2131492867;
	    public static final int action_bar_container = 2131492868;
	    public static final int action_bar_root = 2131492869;
	    public static final int action_bar_spinner = 2131492870;
	    public static final int action_bar_subtitle = 2131492871;
	    public static final int action_bar_title = 2131492872;
	    public static final int action_container = 2131492873;
        public static final int action_context_bar = 2131492874;
        public static final int action_divider = 2131492875;
	    public static final int action_image = 2131492876;
        public static final int action_menu_divider = 2131492877;
        public static final int action_menu_presenter = 2131492878;
	    public static final int action_mode_bar = 2131492879;
        public static final int action_mode_bar_stub = 2131492880;
        public static final int action_mode_close_button = 2131492881;
        public static final int action_text = 2131492882;
        public static final int actions = 2131492883;
	    public static final int activity_chooser_view_content = 2131492884;
	    public static final int add = 2131492885;
	    public static final int alertTitle = 2131492886;
        public static final int all = 2131492887;
        public static final int always = 2131492888;
        public static final int async = 2131492889;
        public static final int auto = 2131492890;
        public static final int barrier = 2131492891;
        public static final int barrier_acct_type = 2131492892;
        public static final int beginning = 2131492893;
        public static final int blocking = 2131492894;
        public static final int bottom = 2131492895;
        /**
         * bt1 through bt8 are adjacent, so btN = bt1 + (N - 1). For example, bt8 = 2131492896 + 7
         * = 2131492903. The bt_switch_ fields continue the sequence right after bt8.
         */
        public static final int bt1 = 2131492896;
        public static final int bt2 = 2131492897;
        public static final int bt3 = 2131492898;
        public static final int bt4 = 2131492899;
	    public static final int bt5 = 2131492900;
	    public static final int bt6 = 2131492901;
	    public static final int bt7 = 2131492902;
	    public static final int bt8 = 2131492903;
	    /**
	     * The six bt_switch_ fields take 2131492904 to 2131492909. For each of abc, num and
	     * symbols, the _btn field comes first and the _indicator field follows one value later,
	     * for example bt_switch_num_btn = 2131492906 and bt_switch_num_indicator = 2131492907.
	     */
	    public static final int bt_switch_abc_btn = 2131492904;
	    public static final int bt_switch_abc_indicator = 2131492905;
	    public static final int bt_switch_num_btn = 2131492906;
        public static final int bt_switch_num_indicator = 2131492907;
        public static final int bt_switch_symbols_btn = 2131492908;
        public static final int bt_switch_symbols_indicator = 2131492909;
	    /**
	     * btnCancel and btnSubmit come before the btn_ names because the character 'C' has a lower
	     * code than '_'. For the same reason, the btn_ run of 16 fields that follows starts at
	     * 2131492912 with btn_again and ends at 2131492927 with btn_submit.
	     */
	    public static final int btnCancel = 2131492910;
        public static final int btnSubmit = 2131492911;
        public static final int btn_again = 2131492912;
	    /**
	     * btn_comfirm (2131492913) and btn_confirm (2131492914) are two separate fields with
	     * distinct values. Writing one name where the other is meant still compiles, but it yields
	     * the other number.
	     */
	    public static final int btn_comfirm = 2131492913;
	    public static final int btn_confirm = 2131492914;
        public static final int btn_login = 2131492915;
        public static final int btn_next = 2131492916;
        public static final int btn_ok = 2131492917;
	    public static final int btn_onekeyregister = 2131492918;
	    public static final int btn_open = 2131492919;
	    public static final int btn_reentry = 2131492920;
        public static final int btn_register = 2131492921;
        public static final int btn_relation = 2131492922;
        public static final int btn_resume = 2131492923;
        public static final int btn_return = 2131492924;
	    public static final int btn_save = 2131492925;
	    public static final int btn_stop = 2131492926;
        public static final int btn_submit = 2131492927;
        public static final int but_back_common_web = 2131492928;
        public static final int but_finsh_web = 2131492929;
        public static final int buttonPanel = 2131492930;
        public static final int cancel = 2131492931;
        public static final int cancel_action = 2131492932;
        /**
         * The three cb_ fields take 2131492933 to 2131492935. cb_protocol and cb_user_protocol are
         * different fields one value apart.
         */
        public static final int cb_all = 2131492933;
        public static final int cb_protocol = 2131492934;
        public static final int cb_user_protocol = 2131492935;
        public static final int center = 2131492936;
        public static final int center_horizontal = 2131492937;
        public static final int center_vertical = 2131492938;
        public static final int chains = 2131492939;
        public static final int checkbox = 2131492940;
        public static final int chronometer = 2131492941;
        /**
         * The twelve cl_ fields run from 2131492942 (cl_account) to 2131492953 (cl_title) with no
         * gap.
         */
        public static final int cl_account = 2131492942;
        public static final int cl_account_info = 2131492943;
        public static final int cl_acct_type = 2131492944;
        public static final int cl_content = 2131492945;
        public static final int cl_edit = 2131492946;
        public static final int cl_input = 2131492947;
        public static final int cl_old_password = 2131492948;
        public static final int cl_password = 2131492949;
        public static final int cl_phone = 2131492950;
        public static final int cl_sms_ticket = 2131492951;
        public static final int cl_ticket = 2131492952;
        public static final int cl_title = 2131492953;
        public static final int clip_horizontal = 2131492954;
        public static final int clip_vertical = 2131492955;
        public static final int collapseActionView = 2131492956;
        public static final int contentPanel = 2131492957;
        public static final int content_container = 2131492958;
        public static final int custom = 2131492959;
        public static final int customPanel = 2131492960;
        public static final int day = 2131492961;
        public static final int decor_content_parent = 2131492962;
        public static final int default_activity_button = 2131492963;
        public static final int description = 2131492964;
	    /**
	     * The five design_ ids take 2131492965 to 2131492969. design_menu_item_action_area and
	     * design_menu_item_action_area_stub are adjacent because one name is a prefix of the
	     * other.
	     */
	    public static final int design_bottom_sheet = 2131492965;
        public static final int design_menu_item_action_area = 2131492966;
        public static final int design_menu_item_action_area_stub = 2131492967;
        public static final int design_menu_item_text = 2131492968;
        public static final int design_navigation_view = 2131492969;
	    public static final int dialog_title = 2131492970;
        public static final int dimensions = 2131492971;
        public static final int direct = 2131492972;
        public static final int disableHome = 2131492973;
	    public static final int edit_query = 2131492974;
	    /**
	     * The three edtTxt_ fields (2131492975 to 2131492977) are placed before the eight edt_
	     * fields (2131492978 to 2131492985), because 'T' has a lower character code than '_'.
	     */
	    public static final int edtTxt_page_name = 2131492975;
        public static final int edtTxt_widget_name = 2131492976;
        public static final int edtTxt_xpath = 2131492977;
        public static final int edt_account = 2131492978;
        public static final int edt_input = 2131492979;
        public static final int edt_old_password = 2131492980;
        public static final int edt_password = 2131492981;
        public static final int edt_password_again = 2131492982;
        public static final int edt_phone = 2131492983;
        public static final int edt_sms_ticket = 2131492984;
        public static final int edt_ticket = 2131492985;
        /**
         * The seven el_ fields run from 2131492986 to 2131492992. They share most suffixes with
         * the edt_ fields above, for example edt_phone = 2131492983 and el_phone = 2131492990, but
         * the two runs are separate ranges.
         */
        public static final int el_account = 2131492986;
        public static final int el_acct_type = 2131492987;
        public static final int el_password = 2131492988;
        public static final int el_password_again = 2131492989;
        public static final int el_phone = 2131492990;
        public static final int el_sms_ticket = 2131492991;
	    public static final int el_ticket = 2131492992;
        public static final int end = 2131492993;
        public static final int end_padder = 2131492994;
        public static final int enterAlways = 2131492995;
        public static final int enterAlwaysCollapsed = 2131492996;
	    public static final int error_line = 2131492997;
        public static final int et_digtal = 2131492998;
        public static final int exitUntilCollapsed = 2131492999;
        public static final int expand_activities_button = 2131493000;
        public static final int expanded_menu = 2131493001;
	    public static final int fill = 2131493002;
        public static final int fill_horizontal = 2131493003;
        public static final int fill_vertical = 2131493004;
        public static final int fixed = 2131493005;
        public static final int fl_container = 2131493006;
        public static final int fl_content = 2131493007;
        public static final int forever = 2131493008;
        public static final int friendly_tip = 2131493009;
        public static final int gone = 2131493010;
        /**
         * guideline1 to guideline4 are adjacent, so guidelineN = 2131493011 + (N - 1). For
         * example, guideline4 = 2131493014.
         */
        public static final int guideline1 = 2131493011;
	    public static final int guideline2 = 2131493012;
        public static final int guideline3 = 2131493013;
        public static final int guideline4 = 2131493014;
        public static final int half_content = 2131493015;
        public static final int home = 2131493016;
        public static final int homeAsUp = 2131493017;
        public static final int hour = 2131493018;
        /**
         * icon here is 2131493019. attr also has a field named icon, at 2130968796, and R2.id.icon
         * and R2.attr.icon are different numbers even though the simple names match.
         */
        public static final int icon = 2131493019;
        public static final int icon_group = 2131493020;
        public static final int id_keyboard_header = 2131493021;
        public static final int ifRoom = 2131493022;
        public static final int image = 2131493023;
        public static final int img_count = 2131493024;
        public static final int img_wait = 2131493025;
        public static final int info = 2131493026;
	    public static final int invisible = 2131493027;
        public static final int italic = 2131493028;
        public static final int item_touch_helper_previous_elevation = 2131493029;
        /**
         * The iv_ run has 36 fields, from 2131493030 (iv_account_clear) to 2131493065
         * (iv_widget_shot): 2131493065 - 2131493030 = 35, plus one.
         */
        public static final int iv_account_clear = 2131493030;
        public static final int iv_account_icon = 2131493031;
        public static final int iv_account_more = 2131493032;
        public static final int iv_acct_type_more = 2131493033;
        public static final int iv_active = 2131493034;
        public static final int iv_back = 2131493035;
        public static final int iv_cancel = 2131493036;
        public static final int iv_clear = 2131493037;
        public static final int iv_close = 2131493038;
        public static final int iv_close_icon = 2131493039;
        public static final int iv_confirm_password_clear = 2131493040;
	    public static final int iv_confirm_password_eye = 2131493041;
	    public static final int iv_delete = 2131493042;
	    public static final int iv_go = 2131493043;
	    public static final int iv_guider = 2131493044;
	    public static final int iv_icon = 2131493045;
	    public static final int iv_logo = 2131493046;
        public static final int iv_more_account = 2131493047;
        public static final int iv_more_acct_type = 2131493048;
	    public static final int iv_no_data = 2131493049;
        public static final int iv_page_shot = 2131493050;
        public static final int iv_password_clear = 2131493051;
        public static final int iv_password_clear_again = 2131493052;
        public static final int iv_password_eye = 2131493053;
        public static final int iv_password_eye_again = 2131493054;
        public static final int iv_phone_clear = 2131493055;
        public static final int iv_pic = 2131493056;
        public static final int iv_select = 2131493057;
        public static final int iv_share = 2131493058;
        public static final int iv_sms_ticket_clear = 2131493059;
        public static final int iv_succeed = 2131493060;
        public static final int iv_ticket_clear = 2131493061;
        public static final int iv_tip = 2131493062;
        /**
         * iv_titleIcon comes after iv_tip because 'i' comes before 't' at the fourth character,
         * and the capital letter further on plays no part in that comparison.
         */
        public static final int iv_titleIcon = 2131493063;
        public static final int iv_top = 2131493064;
        public static final int iv_widget_shot = 2131493065;
        public static final int largeLabel = 2131493066;
        public static final int left = 2131493067;
	    /**
	     * line, line1, line2 and line3 take 2131493068 to 2131493071. The bare name line sits one
	     * value below line1, so here a suffix N means line + N.
	     */
	    public static final int line = 2131493068;
	    public static final int line1 = 2131493069;
	    public static final int line2 = 2131493070;
        public static final int line3 = 2131493071;
        public static final int line_account = 2131493072;
        public static final int line_acct_type = 2131493073;
        public static final int line_fast = 2131493074;
        public static final int line_verify = 2131493075;
        public static final int listMode = 2131493076;
        public static final int list_item = 2131493077;
        /**
         * The thirteen ll_ fields run from 2131493078 (ll_close) to 2131493090 (ll_verify).
         * ll_listDialogParent comes before ll_login_area because 'i' comes before 'o'.
         */
        public static final int ll_close = 2131493078;
        public static final int ll_content = 2131493079;
        public static final int ll_entry_area = 2131493080;
        public static final int ll_keyboard_root = 2131493081;
        public static final int ll_listDialogParent = 2131493082;
        public static final int ll_login_area = 2131493083;
        public static final int ll_normal_trade_login = 2131493084;
        public static final int ll_parent = 2131493085;
        public static final int ll_protocol = 2131493086;
	    public static final int ll_title = 2131493087;
	    public static final int ll_top = 2131493088;
	    public static final int ll_user_protocol = 2131493089;
        public static final int ll_verify = 2131493090;
        public static final int loading_ProgressBar = 2131493091;
        public static final int loading_text = 2131493092;
	    public static final int loading_view1 = 2131493093;
	    public static final int loading_view2 = 2131493094;
	    public static final int masked = 2131493095;
        public static final int media_actions = 2131493096;
	    public static final int message = 2131493097;
        public static final int middle = 2131493098;
        public static final int min = 2131493099;
        public static final int mini = 2131493100;
        public static final int month = 2131493101;
        public static final int multiply = 2131493102;
        public static final int navigation_header_container = 2131493103;
        public static final int never = 2131493104;
	    public static final int none = 2131493105;
        public static final int normal = 2131493106;
        public static final int notification_background = 2131493107;
        public static final int notification_main_column = 2131493108;
        public static final int notification_main_column_container = 2131493109;
        /**
         * options1 to options3 are adjacent, at 2131493110 to 2131493112, followed by
         * optionspicker at 2131493113. That is options1 + (N - 1) for the numbered names.
         */
        public static final int options1 = 2131493110;
        public static final int options2 = 2131493111;
        public static final int options3 = 2131493112;
        public static final int optionspicker = 2131493113;
        public static final int outmost_container = 2131493114;
        public static final int packed = 2131493115;
        public static final int parallax = 2131493116;
        public static final int parent = 2131493117;
        public static final int parentPanel = 2131493118;
        public static final int percent = 2131493119;
        public static final int pin = 2131493120;
	    public static final int progress_circular = 2131493121;
        public static final int progress_horizontal = 2131493122;
        public static final int radio = 2131493123;
        /**
         * The four recy fields take 2131493124 to 2131493127. The bare name recy is one value
         * below recy_account_list.
         */
        public static final int recy = 2131493124;
        public static final int recy_account_list = 2131493125;
	    public static final int recy_fast_login = 2131493126;
	    public static final int recy_list = 2131493127;
        public static final int right = 2131493128;
        public static final int right_icon = 2131493129;
        public static final int right_side = 2131493130;
        /**
         * The five rl_ fields run from 2131493131 to 2131493135. rl_contentParent comes first
         * because 'c' is the lowest first letter after the underscore among them.
         */
        public static final int rl_contentParent = 2131493131;
        public static final int rl_root = 2131493132;
	    public static final int rl_set_password = 2131493133;
	    public static final int rl_tip = 2131493134;
	    public static final int rl_title = 2131493135;
	    public static final int round_progressbar = 2131493136;
	    public static final int rv_topbar = 2131493137;
	    public static final int screen = 2131493138;
        public static final int scroll = 2131493139;
        public static final int scrollIndicatorDown = 2131493140;
        public static final int scrollIndicatorUp = 2131493141;
        public static final int scrollView = 2131493142;
        public static final int scrollable = 2131493143;
	    /**
	     * The ten search_ fields run from 2131493144 (search_badge) to 2131493153
	     * (search_voice_btn) with no gap.
	     */
	    public static final int search_badge = 2131493144;
	    public static final int search_bar = 2131493145;
	    public static final int search_button = 2131493146;
        public static final int search_close_btn = 2131493147;
        public static final int search_edit_frame = 2131493148;
        public static final int search_go_btn = 2131493149;
        public static final int search_mag_icon = 2131493150;
	    public static final int search_plate = 2131493151;
	    public static final int search_src_text = 2131493152;
	    public static final int search_voice_btn = 2131493153;
	    public static final int second = 2131493154;
        public static final int select_dialog_listview = 2131493155;
        public static final int sfv_preview = 2131493156;
        public static final int shortcut = 2131493157;
        public static final int showCustom = 2131493158;
        public static final int showHome = 2131493159;
        /**
         * showTitle here is 2131493160. attr declares its own showTitle, at 2130968947, and the
         * two values are unrelated except that both are fields of R2.
         */
        public static final int showTitle = 2131493160;
        public static final int smallLabel = 2131493161;
        public static final int snackbar_action = 2131493162;
        public static final int snackbar_text = 2131493163;
	    public static final int snap = 2131493164;
	    public static final int space = 2131493165;
        public static final int spacer = 2131493166;
        public static final int split_action_bar = 2131493167;
        public static final int spread = 2131493168;
	    public static final int spread_inside = 2131493169;
        public static final int src_atop = 2131493170;
	    public static final int src_in = 2131493171;
	    public static final int src_over = 2131493172;
	    public static final int standard = 2131493173;
        public static final int start = 2131493174;
        public static final int static_edit_input = 2131493175;
        public static final int static_ok = 2131493176;
        public static final int status_bar_latest_event_content = 2131493177;
        public static final int submenuarrow = 2131493178;
        public static final int submit_area = 2131493179;
	    public static final int sv_listDialogScrollView = 2131493180;
	    /**
	     * The three switch_ fields, face, fingerprint and strong, take 2131493181 to 2131493183.
	     * The matching tv_*_switch_status fields further down are not adjacent to them, so the two
	     * groups cannot be related by a fixed offset.
	     */
	    public static final int switch_face = 2131493181;
	    public static final int switch_fingerprint = 2131493182;
	    public static final int switch_strong = 2131493183;
	    /**
	     * tabMode here is 2131493184, while attr.tabMode is 2130968979. The nested class decides
	     * which number a reference yields.
	     */
	    public static final int tabMode = 2131493184;
        public static final int tag_transition_group = 2131493185;
	    public static final int text = 2131493186;
        public static final int text2 = 2131493187;
	    public static final int textSpacerNoButtons = 2131493188;
        public static final int textSpacerNoTitle = 2131493189;
	    public static final int textView2 = 2131493190;
	    public static final int textView3 = 2131493191;
        public static final int text_input_password_toggle = 2131493192;
	    public static final int textinput_counter = 2131493193;
        public static final int textinput_error = 2131493194;
        public static final int time = 2131493195;
        public static final int timepicker = 2131493196;
        public static final int tipbox_bg = 2131493197;
	    public static final int tipbox_bgicon = 2131493198;
        /**
         * title also appears in attr, as 2130969011. Inside the id class a bare title means this
         * field, and code outside R2 must write R2.id.title or R2.attr.title.
         */
        public static final int title = 2131493199;
	    public static final int titleDividerNoCustom = 2131493200;
	    public static final int title_template = 2131493201;
	    /**
	     * The three tk_ ids take 2131493202 to 2131493204. tk_keyboard_ names come before
	     * tk_statistic_back_btn because 'k' comes before 's'.
	     */
	    public static final int tk_keyboard_hide_btn = 2131493202;
	    public static final int tk_keyboard_log_icon = 2131493203;
        public static final int tk_statistic_back_btn = 2131493204;
        public static final int top = 2131493205;
	    public static final int topPanel = 2131493206;
        public static final int touch_outside = 2131493207;
        public static final int transition_current_scene = 2131493208;
        public static final int transition_scene_layoutid_cache = 2131493209;
        /**
         * tvTitle (2131493210) comes before the tv_ run because 'T' has a lower character code
         * than '_'. That run then spans 66 fields, from tv_account = 2131493211 to
         * tv_widget_error_info = 2131493276.
         */
        public static final int tvTitle = 2131493210;
        public static final int tv_account = 2131493211;
        public static final int tv_account_name = 2131493212;
        public static final int tv_account_tip = 2131493213;
        public static final int tv_acct_type = 2131493214;
        public static final int tv_acct_type_name = 2131493215;
        public static final int tv_acct_type_tip = 2131493216;
        public static final int tv_add = 2131493217;
        public static final int tv_cancel = 2131493218;
        public static final int tv_cancelBtn = 2131493219;
        public static final int tv_classpath = 2131493220;
        public static final int tv_client_name = 2131493221;
        public static final int tv_confirm = 2131493222;
	    public static final int tv_content = 2131493223;
        public static final int tv_count = 2131493224;
        public static final int tv_cur_account_type = 2131493225;
        public static final int tv_dashboard = 2131493226;
        public static final int tv_delete = 2131493227;
        public static final int tv_description = 2131493228;
	    public static final int tv_edit = 2131493229;
	    public static final int tv_face = 2131493230;
        public static final int tv_face_switch_status = 2131493231;
        public static final int tv_failed_reason = 2131493232;
	    public static final int tv_fingerprint_switch_status = 2131493233;
	    public static final int tv_flt = 2131493234;
	    public static final int tv_go = 2131493235;
	    public static final int tv_header_title = 2131493236;
	    public static final int tv_history = 2131493237;
	    public static final int tv_ignore = 2131493238;
	    public static final int tv_item = 2131493239;
	    public static final int tv_listDialogMessage = 2131493240;
	    public static final int tv_login_now = 2131493241;
        public static final int tv_logout = 2131493242;
	    public static final int tv_main_hint = 2131493243;
	    public static final int tv_message = 2131493244;
        public static final int tv_name = 2131493245;
        public static final int tv_onekeyreg = 2131493246;
        public static final int tv_open_face = 2131493247;
        public static final int tv_original_name = 2131493248;
        public static final int tv_password_login = 2131493249;
        public static final int tv_password_tip = 2131493250;
        public static final int tv_person1 = 2131493251;
        public static final int tv_phone = 2131493252;
        public static final int tv_phone_prefix = 2131493253;
        public static final int tv_phone_tip = 2131493254;
        public static final int tv_protocol = 2131493255;
        public static final int tv_question = 2131493256;
        public static final int tv_remove = 2131493257;
        public static final int tv_reset_password = 2131493258;
        public static final int tv_secondary_hint = 2131493259;
        public static final int tv_security_settings = 2131493260;
        public static final int tv_send_sms = 2131493261;
        public static final int tv_set_password = 2131493262;
        public static final int tv_skip = 2131493263;
        public static final int tv_sms_ticket = 2131493264;
        public static final int tv_strong_small_tip = 2131493265;
        public static final int tv_strong_switch_status = 2131493266;
	    public static final int tv_strong_tip = 2131493267;
	    public static final int tv_sureBtn = 2131493268;
        public static final int tv_tip = 2131493269;
        public static final int tv_title = 2131493270;
        public static final int tv_title_common_web = 2131493271;
        public static final int tv_trade_login = 2131493272;
        public static final int tv_type = 2131493273;
        public static final int tv_update_info = 2131493274;
        public static final int tv_user_protocol = 2131493275;
        public static final int tv_widget_error_info = 2131493276;
	    public static final int uniform = 2131493277;
        public static final int up = 2131493278;
        public static final int useLogo = 2131493279;
        public static final int verify_code = 2131493280;
        public static final int view_line = 2131493281;
	    public static final int view_line2 = 2131493282;
        public static final int view_offset_helper = 2131493283;
        public static final int visible = 2131493284;
        public static final int wechat = 2131493285;
	    public static final int withText = 2131493286;
        public static final int wrap = 2131493287;
        public static final int wrap_content = 2131493288;
	    /**
	     * This is the highest value in the id block. The next block down, drawable, ends at
	     * 2131296502, which is far below id's lowest value, 2131492865, so appending here cannot
	     * reach a value used elsewhere.
	     */
	    public static final int year = 2131493289;
    }
    /**
     * Holds 246 fields from 2131296257 to 2131296502 (2131296502 - 2131296257 = 245, plus one).
     * The range lies between the dimen block below, which ends at 2131230886, and the id block
     * above, which starts at 2131492865.
     */
    public static final class drawable {
        /**
         * The abc_ run that starts here has 83 fields and ends at abc_vector_test = 2131296257 +
         * 82 = 2131296339.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        public static final int abc_action_bar_item_background_material = 2131296258;
        public static final int abc_btn_borderless_material = 2131296259;
        public static final int abc_btn_check_material = 2131296260;
	    /**
	     * The digits at the end of abc_btn_check_to_on_mtrl_000 and _015 are not offsets: the two
	     * values are consecutive, 2131296261 and 2131296262. Arithmetic on these suffixes would
	     * land on the wrong field.
	     */
	    public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
	    public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
	    public static final int abc_btn_colored_material = 2131296263;
	    public static final int abc_btn_default_mtrl_shape = 2131296264;
	    public static final int abc_btn_radio_material = 2131296265;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        public static final int abc_cab_background_internal_bg = 2131296270;
        public static final int abc_cab_background_top_material = 2131296271;
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        public static final int abc_control_background_material = 2131296273;
        public static final int abc_dialog_material_background = 2131296274;
	    public static final int abc_edit_text_material = 2131296275;
	    public static final int abc_ic_ab_back_material = 2131296276;
	    public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
	    public static final int abc_ic_clear_material = 2131296278;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        public static final int abc_ic_go_search_api_material = 2131296280;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        public static final int abc_ic_menu_overflow_material = 2131296283;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
	    public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        public static final int abc_ic_search_api_material = 2131296287;
        public static final int abc_ic_star_black_16dp = 2131296288;
	    public static final int abc_ic_star_black_36dp = 2131296289;
	    public static final int abc_ic_star_black_48dp = 2131296290;
	    public static final int abc_ic_star_half_black_16dp = 2131296291;
	    public static final int abc_ic_star_half_black_36dp = 2131296292;
	    public static final int abc_ic_star_half_black_48dp = 2131296293;
	    public static final int abc_ic_voice_search_api_material = 2131296294;
	    public static final int abc_item_background_holo_dark = 2131296295;
	    public static final int abc_item_background_holo_light = 2131296296;
	    public static final int abc_list_divider_mtrl_alpha = 2131296297;
	    public static final int abc_list_focused_holo = 2131296298;
	    public static final int abc_list_longpressed_holo = 2131296299;
        public static final int abc_list_pressed_holo_dark = 2131296300;
        public static final int abc_list_pressed_holo_light = 2131296301;
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
	    public static final int abc_list_selector_holo_dark = 2131296306;
	    public static final int abc_list_selector_holo_light = 2131296307;
	    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
	    public static final int abc_popup_background_mtrl_mult = 2131296309;
	    public static final int abc_ratingbar_indicator_material = 2131296310;
	    public static final int abc_ratingbar_material = 2131296311;
	    public static final int abc_ratingbar_small_material = 2131296312;
	    public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
	    public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
	    public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
	    public static final int abc_seekbar_thumb_material = 2131296318;
	    public static final int abc_seekbar_tick_mark_material = 2131296319;
	    public static final int abc_seekbar_track_material = 2131296320;
	    public static final int abc_spinner_mtrl_am_alpha = 2131296321;
	    public static final int abc_spinner_textfield_background_material = 2131296322;
        public static final int abc_switch_thumb_material = 2131296323;
	    public static final int abc_switch_track_mtrl_alpha = 2131296324;
	    public static final int abc_tab_indicator_material = 2131296325;
	    public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
	    public static final int abc_text_cursor_material = 2131296327;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
	    public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
	    public static final int abc_textfield_search_material = 2131296338;
	    public static final int abc_vector_test = 2131296339;
	    /**
	     * The eight avd_ fields run from 2131296340 to 2131296347. The hide group
	     * (avd_hide_password plus _1 to _3) comes before the show group, and in each group the
	     * unnumbered name is one value below its _1 field.
	     */
	    public static final int avd_hide_password = 2131296340;
        public static final int avd_hide_password_1 = 2131296341;
        public static final int avd_hide_password_2 = 2131296342;
        public static final int avd_hide_password_3 = 2131296343;
        public static final int avd_show_password = 2131296344;
	    public static final int avd_show_password_1 = 2131296345;
	    public static final int avd_show_password_2 = 2131296346;
	    public static final int avd_show_password_3 = 2131296347;
	    /**
	     * The three bg_key_preview_light fields take 2131296348 to 2131296350. The bare name comes
	     * first, then the _l and _r variants.
	     */
	    public static final int bg_key_preview_light = 2131296348;
	    public static final int bg_key_preview_light_l = 2131296349;
	    public static final int bg_key_preview_light_r = 2131296350;
	    /**
	     * The five btn_keyboard_ios_ fields run from 2131296351 to 2131296355 with no gap.
	     */
	    public static final int btn_keyboard_ios_delete = 2131296351;
	    public static final int btn_keyboard_ios_shift_full_keyboard = 2131296352;
	    public static final int btn_keyboard_ios_shift_fun = 2131296353;
	    public static final int btn_keyboard_ios_shift_lower_case = 2131296354;
	    public static final int btn_keyboard_ios_shift_upper_case = 2131296355;
	    public static final int design_bottom_navigation_item_background = 2131296356;
	    public static final int design_fab_background = 2131296357;
	    public static final int design_ic_visibility = 2131296358;
	    public static final int design_ic_visibility_off = 2131296359;
	    public static final int design_password_eye = 2131296360;
	    public static final int design_snackbar_background = 2131296361;
	    /**
	     * The htjc_ drawables form the longest run with one prefix in this block: 69 fields, from
	     * 2131296362 to 2131296430 (2131296430 - 2131296362 = 68, plus one).
	     */
	    public static final int htjc_anim_garrador_succeed = 2131296362;
	    public static final int htjc_bagpic = 2131296363;
	    public static final int htjc_blink_close = 2131296364;
	    public static final int htjc_btn_again = 2131296365;
        public static final int htjc_btn_again_hover = 2131296366;
        public static final int htjc_btn_return = 2131296367;
        public static final int htjc_btn_return_hover = 2131296368;
        public static final int htjc_btn_start = 2131296369;
        public static final int htjc_btn_start_selecter = 2131296370;
        public static final int htjc_dark = 2131296371;
        public static final int htjc_down = 2131296372;
        public static final int htjc_fail = 2131296373;
        public static final int htjc_fail_face = 2131296374;
        public static final int htjc_hazy_blue = 2131296375;
        public static final int htjc_hazy_face = 2131296376;
        public static final int htjc_ic_launcher = 2131296377;
        public static final int htjc_img = 2131296378;
        /**
         * htjc_img_count_1 to _3 are adjacent, so the value for N is 2131296379 + (N - 1). For
         * example, htjc_img_count_3 = 2131296381.
         */
        public static final int htjc_img_count_1 = 2131296379;
        public static final int htjc_img_count_2 = 2131296380;
	    public static final int htjc_img_count_3 = 2131296381;
        public static final int htjc_img_dialog_bg = 2131296382;
        public static final int htjc_img_dialog_bg_1 = 2131296383;
	    public static final int htjc_img_error_bg = 2131296384;
        public static final int htjc_img_error_bg_1 = 2131296385;
        public static final int htjc_img_info_bg = 2131296386;
        public static final int htjc_img_info_bg_1 = 2131296387;
        public static final int htjc_img_look_bg = 2131296388;
        public static final int htjc_img_look_bg_1 = 2131296389;
        /**
         * Unlike the abc_ suffixes above, the htjc_img_succeed_ digits do match offsets:
         * htjc_img_succeed_N = 2131296390 + N for N from 0 to 5. For example, htjc_img_succeed_5 =
         * 2131296395. This holds only while the six stay adjacent and in suffix order.
         */
        public static final int htjc_img_succeed_0 = 2131296390;
	    public static final int htjc_img_succeed_1 = 2131296391;
	    public static final int htjc_img_succeed_2 = 2131296392;
	    public static final int htjc_img_succeed_3 = 2131296393;
	    public static final int htjc_img_succeed_4 = 2131296394;
        public static final int htjc_img_succeed_5 = 2131296395;
        public static final int htjc_img_succeed_bg = 2131296396;
	    public static final int htjc_img_succeed_bg_1 = 2131296397;
	    public static final int htjc_img_success = 2131296398;
        public static final int htjc_img_titleinfo_bg = 2131296399;
        public static final int htjc_img_wait = 2131296400;
	    /**
	     * htjc_img_waitingbg and htjc_img_waitingbg1 are adjacent, at 2131296401 and 2131296402.
	     * The plain name is the lower of the two.
	     */
	    public static final int htjc_img_waitingbg = 2131296401;
        public static final int htjc_img_waitingbg1 = 2131296402;
	    public static final int htjc_left = 2131296403;
	    public static final int htjc_line2 = 2131296404;
        public static final int htjc_live_rocket = 2131296405;
        public static final int htjc_main_dcim = 2131296406;
        public static final int htjc_main_dcim_hover = 2131296407;
        public static final int htjc_main_dcim_selector = 2131296408;
        public static final int htjc_main_face = 2131296409;
        public static final int htjc_main_face_frame = 2131296410;
        public static final int htjc_main_glasses = 2131296411;
        public static final int htjc_main_start = 2131296412;
        public static final int htjc_main_start_bak = 2131296413;
        public static final int htjc_main_start_hover = 2131296414;
        public static final int htjc_main_start_hover_bak = 2131296415;
        public static final int htjc_main_sun = 2131296416;
        public static final int htjc_music_list_edit_checkbox_normal = 2131296417;
	    public static final int htjc_music_list_edit_checkbox_pressed = 2131296418;
	    public static final int htjc_normal = 2131296419;
	    public static final int htjc_openmouth_open = 2131296420;
        public static final int htjc_progress1 = 2131296421;
        public static final int htjc_progress2 = 2131296422;
        public static final int htjc_progress_horizontal = 2131296423;
        public static final int htjc_remind_bg = 2131296424;
        public static final int htjc_remind_bg_bak = 2131296425;
        public static final int htjc_right = 2131296426;
        public static final int htjc_success = 2131296427;
        public static final int htjc_success_frame = 2131296428;
        public static final int htjc_title_return = 2131296429;
        public static final int htjc_up = 2131296430;
        /**
         * The nine ic_ fields run from 2131296431 (ic_finsh_web) to 2131296439
         * (ic_tk_keyboard_shift_upper_case) with no gap.
         */
        public static final int ic_finsh_web = 2131296431;
        public static final int ic_keyboard_ft_delete = 2131296432;
        public static final int ic_keyboard_ft_done = 2131296433;
	    public static final int ic_keyboard_ios_cmb_logo = 2131296434;
	    public static final int ic_share_but = 2131296435;
	    public static final int ic_tk_keyboard_delete = 2131296436;
	    public static final int ic_tk_keyboard_shift_full_keyboard = 2131296437;
	    public static final int ic_tk_keyboard_shift_lower_case = 2131296438;
        public static final int ic_tk_keyboard_shift_upper_case = 2131296439;
        /**
         * The fourteen login_ drawables take 2131296440 to 2131296453. login_face_shape_ names
         * come first because 'f' is the lowest first letter after "login_" in this run.
         */
        public static final int login_face_shape_main_button_bg = 2131296440;
        public static final int login_face_shape_secondary_button_bg = 2131296441;
        public static final int login_loading_background = 2131296442;
	    public static final int login_loading_circle = 2131296443;
	    public static final int login_selector_checkbox = 2131296444;
	    public static final int login_selector_login_button = 2131296445;
	    public static final int login_selector_status_selected = 2131296446;
	    public static final int login_shape_conner_dialog_background = 2131296447;
        public static final int login_shape_face_exchange_account_bg = 2131296448;
	    public static final int login_shape_input_bg = 2131296449;
        public static final int login_shape_login_light_theme = 2131296450;
        public static final int login_shape_login_theme = 2131296451;
        public static final int login_shape_login_white = 2131296452;
        public static final int login_shape_title_color = 2131296453;
        public static final int navigation_empty_icon = 2131296454;
        /**
         * The eleven notification_ drawables run from 2131296455 to 2131296465.
         * notify_panel_notification_icon_bg follows at 2131296466, because "notify" sorts after
         * "notification".
         */
        public static final int notification_action_background = 2131296455;
        public static final int notification_bg = 2131296456;
        public static final int notification_bg_low = 2131296457;
        public static final int notification_bg_low_normal = 2131296458;
        public static final int notification_bg_low_pressed = 2131296459;
        public static final int notification_bg_normal = 2131296460;
	    public static final int notification_bg_normal_pressed = 2131296461;
	    public static final int notification_icon_background = 2131296462;
	    public static final int notification_template_icon_bg = 2131296463;
	    public static final int notification_template_icon_low_bg = 2131296464;
	    public static final int notification_tile_bg = 2131296465;
	    public static final int notify_panel_notification_icon_bg = 2131296466;
	    public static final int selector_pickerview_btn = 2131296467;
	    public static final int theme_blue_back = 2131296468;
        /**
         * The 23 tk_framework_ drawables run from 2131296469 to 2131296491. The keyboard-named
         * ones come first, then the support-named ones.
         */
        public static final int tk_framework_keyboard_cursor_move_backward = 2131296469;
        public static final int tk_framework_keyboard_cursor_move_forward = 2131296470;
	    public static final int tk_framework_keyboard_key_minus = 2131296471;
	    public static final int tk_framework_keyboard_key_plus = 2131296472;
	    public static final int tk_framework_keyboard_key_plus_minus = 2131296473;
	    public static final int tk_framework_keyboard_ok_btn = 2131296474;
	    public static final int tk_framework_keyboard_space_btn = 2131296475;
	    public static final int tk_framework_support_circle_loading = 2131296476;
        public static final int tk_framework_support_dialog_close_icon = 2131296477;
	    public static final int tk_framework_support_dialog_title_icon = 2131296478;
	    public static final int tk_framework_support_dialog_top = 2131296479;
	    public static final int tk_framework_support_finger_auth_icon = 2131296480;
        public static final int tk_framework_support_lib_update_app_close = 2131296481;
        public static final int tk_framework_support_lib_update_app_info_bg = 2131296482;
	    public static final int tk_framework_support_loading_circle = 2131296483;
	    public static final int tk_framework_support_loading_circle1 = 2131296484;
        public static final int tk_framework_support_loading_icon1 = 2131296485;
        public static final int tk_framework_support_loading_icon2 = 2131296486;
        /**
         * The five tk_framework_support_share_ fields take 2131296487 to 2131296491 and close the
         * tk_framework_ run.
         */
        public static final int tk_framework_support_share_kongjian = 2131296487;
	    public static final int tk_framework_support_share_pyq = 2131296488;
	    public static final int tk_framework_support_share_qq = 2131296489;
	    public static final int tk_framework_support_share_wechat = 2131296490;
	    public static final int tk_framework_support_share_weibo = 2131296491;
	    /**
	     * The remaining tk_ drawables, tk_ic_back through tk_webview_load_close, take 2131296492
	     * to 2131296498. tkfs_shape_title_color comes after them because "tkf" sorts after "tk_".
	     */
	    public static final int tk_ic_back = 2131296492;
	    public static final int tk_keyboard_black_skin_hide_icon = 2131296493;
	    public static final int tk_keyboard_white_skin_hide_icon = 2131296494;
	    public static final int tk_login_loading_background = 2131296495;
	    public static final int tk_login_shape_dialog_bg = 2131296496;
	    public static final int tk_statistic_back_icon = 2131296497;
	    public static final int tk_webview_load_close = 2131296498;
	    public static final int tkfs_shape_title_color = 2131296499;
	    public static final int tooltip_frame_dark = 2131296500;
        public static final int tooltip_frame_light = 2131296501;
	    /**
	     * This is the highest value in the drawable block, so 2131296503 is the next value free of
	     * any clash with this block.
	     */
	    public static final int yt_widgetkit_normal_background = 2131296502;
	}
    /**
     * Holds 166 fields from 2131230721 to 2131230886, between the color block below, which ends at
     * 2131099820, and the drawable block above, which starts at 2131296257.
     */
    public static final class dimen {
		/**
		 * The abc_ run that starts here has 75 fields and ends at
		 * abc_text_size_title_material_toolbar = 2131230721 + 74 = 2131230795.
		 */
		public static final int abc_action_bar_content_inset_material = 2131230721;
		public static final int abc_action_bar_content_inset_with_nav = 2131230722;
		public static final int abc_action_bar_default_height_material = 2131230723;
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        public static final int abc_action_bar_elevation_material = 2131230726;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
	    public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
	    public static final int abc_action_bar_progress_bar_size = 2131230730;
	    public static final int abc_action_bar_stacked_max_height = 2131230731;
	    public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
	    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
	    public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
	    public static final int abc_action_button_min_height_material = 2131230735;
	    public static final int abc_action_button_min_width_material = 2131230736;
	    public static final int abc_action_button_min_width_overflow_material = 2131230737;
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        public static final int abc_button_inset_horizontal_material = 2131230740;
        public static final int abc_button_inset_vertical_material = 2131230741;
	    public static final int abc_button_padding_horizontal_material = 2131230742;
	    public static final int abc_button_padding_vertical_material = 2131230743;
	    public static final int abc_cascading_menus_min_smallest_width = 2131230744;
	    public static final int abc_config_prefDialogWidth = 2131230745;
	    public static final int abc_control_corner_material = 2131230746;
	    public static final int abc_control_inset_material = 2131230747;
	    public static final int abc_control_padding_material = 2131230748;
	    public static final int abc_dialog_fixed_height_major = 2131230749;
	    public static final int abc_dialog_fixed_height_minor = 2131230750;
	    public static final int abc_dialog_fixed_width_major = 2131230751;
	    public static final int abc_dialog_fixed_width_minor = 2131230752;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        public static final int abc_dialog_min_width_major = 2131230755;
        public static final int abc_dialog_min_width_minor = 2131230756;
	    public static final int abc_dialog_padding_material = 2131230757;
	    public static final int abc_dialog_padding_top_material = 2131230758;
	    public static final int abc_dialog_title_divider_material = 2131230759;
	    /**
	     * abc_disabled_alpha_material_dark (2131230760) and the unprefixed
	     * disabled_alpha_material_dark further down (2131230842) are different fields. Only the
	     * nested class and the full name choose between them.
	     */
	    public static final int abc_disabled_alpha_material_dark = 2131230760;
	    public static final int abc_disabled_alpha_material_light = 2131230761;
	    public static final int abc_dropdownitem_icon_width = 2131230762;
	    public static final int abc_dropdownitem_text_padding_left = 2131230763;
	    public static final int abc_dropdownitem_text_padding_right = 2131230764;
        public static final int abc_edit_text_inset_bottom_material = 2131230765;
        public static final int abc_edit_text_inset_horizontal_material = 2131230766;
        public static final int abc_edit_text_inset_top_material = 2131230767;
	    public static final int abc_floating_window_z = 2131230768;
	    public static final int abc_list_item_padding_horizontal_material = 2131230769;
	    public static final int abc_panel_menu_list_width = 2131230770;
	    public static final int abc_progress_bar_height_material = 2131230771;
	    public static final int abc_search_view_preferred_height = 2131230772;
	    public static final int abc_search_view_preferred_width = 2131230773;
	    public static final int abc_seekbar_track_background_height_material = 2131230774;
	    public static final int abc_seekbar_track_progress_height_material = 2131230775;
	    public static final int abc_select_dialog_padding_start_material = 2131230776;
	    public static final int abc_switch_padding = 2131230777;
	    public static final int abc_text_size_body_1_material = 2131230778;
        public static final int abc_text_size_body_2_material = 2131230779;
        public static final int abc_text_size_button_material = 2131230780;
	    public static final int abc_text_size_caption_material = 2131230781;
	    public static final int abc_text_size_display_1_material = 2131230782;
	    public static final int abc_text_size_display_2_material = 2131230783;
	    public static final int abc_text_size_display_3_material = 2131230784;
	    public static final int abc_text_size_display_4_material = 2131230785;
	    public static final int abc_text_size_headline_material = 2131230786;
	    public static final int abc_text_size_large_material = 2131230787;
	    public static final int abc_text_size_medium_material = 2131230788;
	    public static final int abc_text_size_menu_header_material = 2131230789;
        public static final int abc_text_size_menu_material = 2131230790;
        public static final int abc_text_size_small_material = 2131230791;
        public static final int abc_text_size_subhead_material = 2131230792;
	    public static final int abc_text_size_subtitle_material_toolbar = 2131230793;
	    public static final int abc_text_size_title_material = 2131230794;
	    public static final int abc_text_size_title_material_toolbar = 2131230795;
	    /**
	     * The three cardview_ fields take 2131230796 to 2131230798, and the five compat_ fields
	     * after them take 2131230799 to 2131230803.
	     */
	    public static final int cardview_compat_inset_shadow = 2131230796;
	    public static final int cardview_default_elevation = 2131230797;
	    public static final int cardview_default_radius = 2131230798;
	    public static final int compat_button_inset_horizontal_material = 2131230799;
	    public static final int compat_button_inset_vertical_material = 2131230800;
	    public static final int compat_button_padding_horizontal_material = 2131230801;
	    public static final int compat_button_padding_vertical_material = 2131230802;
	    public static final int compat_control_corner_material = 2131230803;
	    /**
	     * The design_ run spans 38 fields, from design_appbar_elevation = 2131230804 to
	     * design_tab_text_size_2line = 2131230841.
	     */
	    public static final int design_appbar_elevation = 2131230804;
	    public static final int design_bottom_navigation_active_item_max_width = 2131230805;
	    public static final int design_bottom_navigation_active_text_size = 2131230806;
	    public static final int design_bottom_navigation_elevation = 2131230807;
	    public static final int design_bottom_navigation_height = 2131230808;
	    public static final int design_bottom_navigation_item_max_width = 2131230809;
	    public static final int design_bottom_navigation_item_min_width = 2131230810;
	    public static final int design_bottom_navigation_margin = 2131230811;
	    public static final int design_bottom_navigation_shadow_height = 2131230812;
	    public static final int design_bottom_navigation_text_size = 2131230813;
	    public static final int design_bottom_sheet_modal_elevation = 2131230814;
	    public static final int design_bottom_sheet_peek_height_min = 2131230815;
	    public static final int design_fab_border_width = 2131230816;
	    public static final int design_fab_elevation = 2131230817;
	    public static final int design_fab_image_size = 2131230818;
	    public static final int design_fab_size_mini = 2131230819;
        public static final int design_fab_size_normal = 2131230820;
        public static final int design_fab_translation_z_pressed = 2131230821;
	    public static final int design_navigation_elevation = 2131230822;
        public static final int design_navigation_icon_padding = 2131230823;
        public static final int design_navigation_icon_size = 2131230824;
        public static final int design_navigation_max_width = 2131230825;
        public static final int design_navigation_padding_bottom = 2131230826;
	    public static final int design_navigation_separator_vertical_padding = 2131230827;
	    public static final int design_snackbar_action_inline_max_width = 2131230828;
	    public static final int design_snackbar_background_corner_radius = 2131230829;
	    public static final int design_snackbar_elevation = 2131230830;
	    public static final int design_snackbar_extra_spacing_horizontal = 2131230831;
	    public static final int design_snackbar_max_width = 2131230832;
	    public static final int design_snackbar_min_width = 2131230833;
	    public static final int design_snackbar_padding_horizontal = 2131230834;
        public static final int design_snackbar_padding_vertical = 2131230835;
        public static final int design_snackbar_padding_vertical_2lines = 2131230836;
	    public static final int design_snackbar_text_size = 2131230837;
	    public static final int design_tab_max_width = 2131230838;
        public static final int design_tab_scrollable_min_width = 2131230839;
        public static final int design_tab_text_size = 2131230840;
        public static final int design_tab_text_size_2line = 2131230841;
        public static final int disabled_alpha_material_dark = 2131230842;
        public static final int disabled_alpha_material_light = 2131230843;
        /**
         * The three fastscroll_ fields take 2131230844 to 2131230846. The highlight_ and hint_
         * fields that follow run on from 2131230847 to 2131230853.
         */
        public static final int fastscroll_default_thickness = 2131230844;
        public static final int fastscroll_margin = 2131230845;
	    public static final int fastscroll_minimum_range = 2131230846;
	    public static final int highlight_alpha_material_colored = 2131230847;
	    public static final int highlight_alpha_material_dark = 2131230848;
	    public static final int highlight_alpha_material_light = 2131230849;
	    public static final int hint_alpha_material_dark = 2131230850;
	    public static final int hint_alpha_material_light = 2131230851;
	    public static final int hint_pressed_alpha_material_dark = 2131230852;
	    public static final int hint_pressed_alpha_material_light = 2131230853;
	    /**
	     * htjc_img_range_bg_layout_height (2131230854) comes before the _width field (2131230855)
	     * because 'h' precedes 'w'.
	     */
	    public static final int htjc_img_range_bg_layout_height = 2131230854;
	    public static final int htjc_img_range_bg_layout_width = 2131230855;
	    /**
	     * The three item_touch_helper_ fields take 2131230856 to 2131230858.
	     */
	    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230856;
	    public static final int item_touch_helper_swipe_escape_max_velocity = 2131230857;
	    public static final int item_touch_helper_swipe_escape_velocity = 2131230858;
	    /**
	     * The fifteen notification_ dimens run from 2131230859 to 2131230873 (2131230873 -
	     * 2131230859 = 14, plus one).
	     */
	    public static final int notification_action_icon_size = 2131230859;
	    public static final int notification_action_text_size = 2131230860;
	    public static final int notification_big_circle_margin = 2131230861;
        public static final int notification_content_margin_start = 2131230862;
        public static final int notification_large_icon_height = 2131230863;
        public static final int notification_large_icon_width = 2131230864;
        public static final int notification_main_column_padding_top = 2131230865;
	    public static final int notification_media_narrow_margin = 2131230866;
	    public static final int notification_right_icon_size = 2131230867;
	    public static final int notification_right_side_padding_top = 2131230868;
	    public static final int notification_small_icon_background_padding = 2131230869;
	    public static final int notification_small_icon_size_as_large = 2131230870;
	    public static final int notification_subtext_size = 2131230871;
	    public static final int notification_top_pad = 2131230872;
	    public static final int notification_top_pad_large_text = 2131230873;
	    /**
	     * The five pickerview_ dimens take 2131230874 to 2131230878, and the three
	     * pickerview_topbar_ names among them are the last three values.
	     */
	    public static final int pickerview_textsize = 2131230874;
	    public static final int pickerview_topbar_btn_textsize = 2131230875;
	    public static final int pickerview_topbar_height = 2131230876;
        public static final int pickerview_topbar_padding = 2131230877;
        public static final int pickerview_topbar_title_textsize = 2131230878;
        /**
         * The eight tooltip_ fields run from 2131230879 to 2131230886 and close the dimen block.
         */
        public static final int tooltip_corner_radius = 2131230879;
	    public static final int tooltip_horizontal_padding = 2131230880;
	    public static final int tooltip_margin = 2131230881;
	    public static final int tooltip_precise_anchor_extra_offset = 2131230882;
	    public static final int tooltip_precise_anchor_threshold = 2131230883;
	    public static final int tooltip_vertical_padding = 2131230884;
	    public static final int tooltip_y_offset_non_touch = 2131230885;
	    /**
	     * This is the highest value in the dimen block. 2131230887 is not used anywhere in the
	     * file.
	     */
	    public static final int tooltip_y_offset_touch = 2131230886;
	}
    /**
     * Holds 172 fields from 2131099649 to 2131099820, between the bool block below, which ends at
     * 2131034118, and the dimen block above, which starts at 2131230721.
     */
    public static final class color {
        /**
         * The abc_ run of colors has 25 fields and ends at abc_tint_switch_track = 2131099649 + 24
         * = 2131099673.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        public static final int abc_btn_colored_text_material = 2131099652;
        public static final int abc_color_highlight_material = 2131099653;
        public static final int abc_hint_foreground_material_dark = 2131099654;
        public static final int abc_hint_foreground_material_light = 2131099655;
        public static final int abc_input_method_navigation_guard = 2131099656;
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        public static final int abc_primary_text_material_dark = 2131099659;
        public static final int abc_primary_text_material_light = 2131099660;
        public static final int abc_search_url_text = 2131099661;
        public static final int abc_search_url_text_normal = 2131099662;
        public static final int abc_search_url_text_pressed = 2131099663;
        public static final int abc_search_url_text_selected = 2131099664;
        public static final int abc_secondary_text_material_dark = 2131099665;
        public static final int abc_secondary_text_material_light = 2131099666;
        public static final int abc_tint_btn_checkable = 2131099667;
	    public static final int abc_tint_default = 2131099668;
        public static final int abc_tint_edittext = 2131099669;
        public static final int abc_tint_seek_thumb = 2131099670;
        public static final int abc_tint_spinner = 2131099671;
        public static final int abc_tint_switch_thumb = 2131099672;
        public static final int abc_tint_switch_track = 2131099673;
        public static final int accent_material_dark = 2131099674;
        public static final int accent_material_light = 2131099675;
	    public static final int background_floating_material_dark = 2131099676;
	    public static final int background_floating_material_light = 2131099677;
	    public static final int background_material_dark = 2131099678;
	    public static final int background_material_light = 2131099679;
	    public static final int bright_foreground_disabled_material_dark = 2131099680;
	    public static final int bright_foreground_disabled_material_light = 2131099681;
	    public static final int bright_foreground_inverse_material_dark = 2131099682;
        public static final int bright_foreground_inverse_material_light = 2131099683;
        public static final int bright_foreground_material_dark = 2131099684;
        public static final int bright_foreground_material_light = 2131099685;
	    public static final int button_material_dark = 2131099686;
	    public static final int button_material_light = 2131099687;
        /**
         * The four cardview_ colors take 2131099688 to 2131099691.
         */
        public static final int cardview_dark_background = 2131099688;
        public static final int cardview_light_background = 2131099689;
        public static final int cardview_shadow_end_color = 2131099690;
        public static final int cardview_shadow_start_color = 2131099691;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark also exist in attr, as 2130968688,
         * 2130968695 and 2130968696. R2.color.colorAccent (2131099692) and R2.attr.colorAccent are
         * different numbers, so code must pick the nested class it means.
         */
        public static final int colorAccent = 2131099692;
        public static final int colorPrimary = 2131099693;
        public static final int colorPrimaryDark = 2131099694;
        /**
         * The thirteen design_ colors run from 2131099695 to 2131099707 with no gap.
         */
        public static final int design_bottom_navigation_shadow_color = 2131099695;
	    public static final int design_error = 2131099696;
	    public static final int design_fab_shadow_end_color = 2131099697;
	    public static final int design_fab_shadow_mid_color = 2131099698;
	    public static final int design_fab_shadow_start_color = 2131099699;
	    public static final int design_fab_stroke_end_inner_color = 2131099700;
	    public static final int design_fab_stroke_end_outer_color = 2131099701;
	    public static final int design_fab_stroke_top_inner_color = 2131099702;
	    public static final int design_fab_stroke_top_outer_color = 2131099703;
	    public static final int design_snackbar_background_color = 2131099704;
	    public static final int design_textinput_error_color_dark = 2131099705;
	    public static final int design_textinput_error_color_light = 2131099706;
	    public static final int design_tint_password_toggle = 2131099707;
	    public static final int dim_foreground_disabled_material_dark = 2131099708;
	    public static final int dim_foreground_disabled_material_light = 2131099709;
	    public static final int dim_foreground_material_dark = 2131099710;
	    public static final int dim_foreground_material_light = 2131099711;
	    public static final int error_color_material = 2131099712;
	    public static final int foreground_material_dark = 2131099713;
	    public static final int foreground_material_light = 2131099714;
	    public static final int highlighted_text_material_dark = 2131099715;
	    public static final int highlighted_text_material_light = 2131099716;
	    /**
	     * The seventeen htjc_ colors take 2131099717 to 2131099733. htjc_bg_blue and htjc_bg_green
	     * come first because "bg" sorts before "black".
	     */
	    public static final int htjc_bg_blue = 2131099717;
	    public static final int htjc_bg_green = 2131099718;
	    public static final int htjc_black = 2131099719;
	    public static final int htjc_blue = 2131099720;
	    public static final int htjc_green = 2131099721;
	    public static final int htjc_live_bg = 2131099722;
        public static final int htjc_main_bg = 2131099723;
        public static final int htjc_orange = 2131099724;
        public static final int htjc_progress_color = 2131099725;
        public static final int htjc_red = 2131099726;
        public static final int htjc_round_color = 2131099727;
	    public static final int htjc_text_color = 2131099728;
	    public static final int htjc_title_bg = 2131099729;
	    public static final int htjc_transparent = 2131099730;
	    public static final int htjc_txt_black = 2131099731;
	    public static final int htjc_txt_blue = 2131099732;
        public static final int htjc_white = 2131099733;
        /**
         * The login_ colors form the longest same-prefix run in this block: 27 fields from
         * 2131099734 to 2131099760.
         */
        public static final int login_black = 2131099734;
        public static final int login_color_f2 = 2131099735;
        public static final int login_confirm_text_color = 2131099736;
	    public static final int login_error_tip_color = 2131099737;
	    public static final int login_light_theme_color = 2131099738;
        public static final int login_line = 2131099739;
        public static final int login_line2 = 2131099740;
	    public static final int login_select_dialog_background_color = 2131099741;
	    public static final int login_select_dialog_cancel_text_color = 2131099742;
	    public static final int login_select_dialog_content_color = 2131099743;
        public static final int login_select_dialog_line_color = 2131099744;
        public static final int login_select_dialog_title_background_color = 2131099745;
        public static final int login_select_dialog_title_text_color = 2131099746;
        public static final int login_send_sms_text_color = 2131099747;
	    public static final int login_text_333 = 2131099748;
	    public static final int login_text_666 = 2131099749;
	    public static final int login_text_999 = 2131099750;
	    public static final int login_text_ccc = 2131099751;
	    public static final int login_text_hint = 2131099752;
	    public static final int login_text_red = 2131099753;
	    public static final int login_text_theme = 2131099754;
        public static final int login_theme_color = 2131099755;
        public static final int login_tip_text_color = 2131099756;
        public static final int login_transparent = 2131099757;
        public static final int login_user_protocol_color = 2131099758;
	    public static final int login_white = 2131099759;
	    public static final int login_window_background_color = 2131099760;
	    /**
	     * The twelve material_ colors run from 2131099761 to 2131099772. Their numeric suffixes
	     * are not in numeric order: material_grey_50 (2131099768) comes after material_grey_300
	     * (2131099767) because '5' sorts after '3'. The value therefore follows the position in
	     * the list, not the number in the name.
	     */
	    public static final int material_blue_grey_800 = 2131099761;
	    public static final int material_blue_grey_900 = 2131099762;
	    public static final int material_blue_grey_950 = 2131099763;
	    public static final int material_deep_teal_200 = 2131099764;
	    public static final int material_deep_teal_500 = 2131099765;
	    public static final int material_grey_100 = 2131099766;
	    public static final int material_grey_300 = 2131099767;
	    public static final int material_grey_50 = 2131099768;
	    public static final int material_grey_600 = 2131099769;
        public static final int material_grey_800 = 2131099770;
        public static final int material_grey_850 = 2131099771;
        public static final int material_grey_900 = 2131099772;
        public static final int notification_action_color_filter = 2131099773;
        public static final int notification_icon_bg_color = 2131099774;
        public static final int notification_material_background_media_default_color = 2131099775;
        /**
         * The nine pickerview_ colors run from 2131099776 to 2131099784, with the three
         * wheelview_textcolor_ names as the last three.
         */
        public static final int pickerview_bgColor_default = 2131099776;
        public static final int pickerview_bgColor_overlay = 2131099777;
        public static final int pickerview_bg_topbar = 2131099778;
        public static final int pickerview_timebtn_nor = 2131099779;
        public static final int pickerview_timebtn_pre = 2131099780;
        public static final int pickerview_topbar_title = 2131099781;
        public static final int pickerview_wheelview_textcolor_center = 2131099782;
        public static final int pickerview_wheelview_textcolor_divider = 2131099783;
	    public static final int pickerview_wheelview_textcolor_out = 2131099784;
	    public static final int primary_dark_material_dark = 2131099785;
	    public static final int primary_dark_material_light = 2131099786;
	    public static final int primary_material_dark = 2131099787;
	    public static final int primary_material_light = 2131099788;
	    public static final int primary_text_default_material_dark = 2131099789;
	    public static final int primary_text_default_material_light = 2131099790;
	    public static final int primary_text_disabled_material_dark = 2131099791;
	    public static final int primary_text_disabled_material_light = 2131099792;
	    public static final int ripple_material_dark = 2131099793;
	    public static final int ripple_material_light = 2131099794;
	    public static final int secondary_text_default_material_dark = 2131099795;
	    public static final int secondary_text_default_material_light = 2131099796;
	    public static final int secondary_text_disabled_material_dark = 2131099797;
	    public static final int secondary_text_disabled_material_light = 2131099798;
	    public static final int switch_thumb_disabled_material_dark = 2131099799;
	    public static final int switch_thumb_disabled_material_light = 2131099800;
	    public static final int switch_thumb_material_dark = 2131099801;
	    public static final int switch_thumb_material_light = 2131099802;
	    public static final int switch_thumb_normal_material_dark = 2131099803;
	    public static final int switch_thumb_normal_material_light = 2131099804;
	    /**
	     * The fourteen tk_ colors run from 2131099805 to 2131099818. tk_framework_actionBar_bg
	     * comes first because 'f' is the lowest letter after "tk_".
	     */
	    public static final int tk_framework_actionBar_bg = 2131099805;
	    public static final int tk_keyboard_bg_color = 2131099806;
	    public static final int tk_keyboard_ios_type_sure_key_background_color = 2131099807;
	    public static final int tk_keyboard_key_background_color_normal = 2131099808;
	    public static final int tk_keyboard_key_background_color_pressed = 2131099809;
	    public static final int tk_keyboard_key_bg_color = 2131099810;
	    public static final int tk_keyboard_key_bg_color_c = 2131099811;
	    public static final int tk_keyboard_key_bg_color_e5 = 2131099812;
	    public static final int tk_login_black = 2131099813;
	    public static final int tk_login_confirm_text_color = 2131099814;
	    public static final int tk_login_content_text_color = 2131099815;
	    public static final int tk_login_dialog_bg = 2131099816;
	    public static final int tk_login_line_color = 2131099817;
	    public static final int tk_login_white = 2131099818;
	    public static final int tooltip_background_dark = 2131099819;
	    /**
	     * This is the highest value in the color block.
	     */
	    public static final int tooltip_background_light = 2131099820;
	}
    /**
     * The smallest nested class: 6 fields from 2131034113 to 2131034118. The range lies between
     * the attr block below, which ends at 2130969083, and the color block above, which starts at
     * 2131099649.
     */
    public static final class bool {
	    public static final int abc_action_bar_embed_tabs = 2131034113;
        public static final int abc_allow_stacked_button_bar = 2131034114;
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
        /**
         * tk_login_debug is the last bool, at 2131034113 + 5 = 2131034118. The five abc_ fields
         * before it fill 2131034113 to 2131034117.
         */
        public static final int tk_login_debug = 2131034118;
    }
    /**
     * The largest nested class: 507 fields from 2130968577 to 2130969083 (2130969083 - 2130968577
     * = 506, plus one). It also holds the lowest values in R2, so every other field in the file is
     * greater than 2130969083.
     */
    public static final class attr {
	    /**
	     * This is the lowest value in the whole file. The action run that starts here has 33
	     * fields and ends at actionViewClass = 2130968577 + 32 = 2130968609.
	     */
	    public static final int actionBarDivider = 2130968577;
		public static final int actionBarItemBackground = 2130968578;
		public static final int actionBarPopupTheme = 2130968579;
        public static final int actionBarSize = 2130968580;
        public static final int actionBarSplitStyle = 2130968581;
        public static final int actionBarStyle = 2130968582;
        public static final int actionBarTabBarStyle = 2130968583;
        public static final int actionBarTabStyle = 2130968584;
        public static final int actionBarTabTextStyle = 2130968585;
        public static final int actionBarTheme = 2130968586;
        public static final int actionBarWidgetTheme = 2130968587;
	    public static final int actionButtonStyle = 2130968588;
	    public static final int actionDropDownStyle = 2130968589;
	    public static final int actionLayout = 2130968590;
	    public static final int actionMenuTextAppearance = 2130968591;
	    public static final int actionMenuTextColor = 2130968592;
	    public static final int actionModeBackground = 2130968593;
	    public static final int actionModeCloseButtonStyle = 2130968594;
	    public static final int actionModeCloseDrawable = 2130968595;
	    public static final int actionModeCopyDrawable = 2130968596;
	    public static final int actionModeCutDrawable = 2130968597;
        public static final int actionModeFindDrawable = 2130968598;
        public static final int actionModePasteDrawable = 2130968599;
        public static final int actionModePopupWindowStyle = 2130968600;
        public static final int actionModeSelectAllDrawable = 2130968601;
        public static final int actionModeShareDrawable = 2130968602;
        public static final int actionModeSplitBackground = 2130968603;
	    public static final int actionModeStyle = 2130968604;
	    public static final int actionModeWebSearchDrawable = 2130968605;
	    public static final int actionOverflowButtonStyle = 2130968606;
	    public static final int actionOverflowMenuStyle = 2130968607;
	    public static final int actionProviderClass = 2130968608;
	    public static final int actionViewClass = 2130968609;
	    public static final int activityChooserViewStyle = 2130968610;
	    public static final int alertDialogButtonGroupStyle = 2130968611;
	    public static final int alertDialogCenterButtons = 2130968612;
	    public static final int alertDialogStyle = 2130968613;
	    public static final int alertDialogTheme = 2130968614;
	    public static final int allowStacking = 2130968615;
	    public static final int alpha = 2130968616;
	    public static final int alphabeticModifiers = 2130968617;
	    /**
	     * The thirteen arc_ fields run from 2130968618 (arc_angle) to 2130968630
	     * (arc_unfinished_color).
	     */
	    public static final int arc_angle = 2130968618;
		public static final int arc_bottom_text = 2130968619;
		public static final int arc_bottom_text_size = 2130968620;
		public static final int arc_finished_color = 2130968621;
        public static final int arc_max = 2130968622;
        public static final int arc_progress = 2130968623;
        public static final int arc_stroke_width = 2130968624;
	    public static final int arc_suffix_text = 2130968625;
        public static final int arc_suffix_text_padding = 2130968626;
        public static final int arc_suffix_text_size = 2130968627;
        public static final int arc_text_color = 2130968628;
        public static final int arc_text_size = 2130968629;
        public static final int arc_unfinished_color = 2130968630;
        public static final int arrowHeadLength = 2130968631;
        public static final int arrowShaftLength = 2130968632;
        public static final int autoCompleteTextViewStyle = 2130968633;
        public static final int autoSizeMaxTextSize = 2130968634;
        public static final int autoSizeMinTextSize = 2130968635;
        public static final int autoSizePresetSizes = 2130968636;
        public static final int autoSizeStepGranularity = 2130968637;
        public static final int autoSizeTextType = 2130968638;
	    public static final int background = 2130968639;
	    public static final int backgroundSplit = 2130968640;
	    public static final int backgroundStacked = 2130968641;
	    public static final int backgroundTint = 2130968642;
        public static final int backgroundTintMode = 2130968643;
        public static final int barLength = 2130968644;
	    public static final int barrierAllowsGoneWidgets = 2130968645;
	    public static final int barrierDirection = 2130968646;
	    public static final int behavior_autoHide = 2130968647;
	    public static final int behavior_hideable = 2130968648;
	    public static final int behavior_overlapTop = 2130968649;
	    public static final int behavior_peekHeight = 2130968650;
	    public static final int behavior_skipCollapsed = 2130968651;
	    public static final int borderWidth = 2130968652;
	    public static final int borderlessButtonStyle = 2130968653;
	    public static final int bottomSheetDialogTheme = 2130968654;
	    public static final int bottomSheetStyle = 2130968655;
        public static final int buttonBarButtonStyle = 2130968656;
        public static final int buttonBarNegativeButtonStyle = 2130968657;
        public static final int buttonBarNeutralButtonStyle = 2130968658;
        public static final int buttonBarPositiveButtonStyle = 2130968659;
        public static final int buttonBarStyle = 2130968660;
        public static final int buttonGravity = 2130968661;
        public static final int buttonIconDimen = 2130968662;
	    public static final int buttonPanelSideLayout = 2130968663;
	    public static final int buttonStyle = 2130968664;
	    public static final int buttonStyleSmall = 2130968665;
	    public static final int buttonTint = 2130968666;
        public static final int buttonTintMode = 2130968667;
        public static final int cardBackgroundColor = 2130968668;
        public static final int cardCornerRadius = 2130968669;
        public static final int cardElevation = 2130968670;
        public static final int cardMaxElevation = 2130968671;
	    public static final int cardPreventCornerOverlap = 2130968672;
	    public static final int cardUseCompatPadding = 2130968673;
	    public static final int cardViewStyle = 2130968674;
	    public static final int chainUseRtl = 2130968675;
	    public static final int checkboxStyle = 2130968676;
	    public static final int checkedTextViewStyle = 2130968677;
	    public static final int closeIcon = 2130968678;
	    public static final int closeItemLayout = 2130968679;
	    public static final int codeBackground = 2130968680;
	    public static final int codeLength = 2130968681;
	    public static final int codeTextSize = 2130968682;
		public static final int collapseContentDescription = 2130968683;
		public static final int collapseIcon = 2130968684;
		public static final int collapsedTitleGravity = 2130968685;
        public static final int collapsedTitleTextAppearance = 2130968686;
        /**
         * This field shares its name with the sibling nested class R2.color. In an expression
         * inside attr, a bare color means this field, because a variable obscures a type of the
         * same name. Code still reaches the nested class by writing R2.color.
         */
        public static final int color = 2130968687;
        /**
         * colorAccent here is 2130968688, and the color block has its own colorAccent at
         * 2131099692. The two are unrelated numbers.
         */
        public static final int colorAccent = 2130968688;
        public static final int colorBackgroundFloating = 2130968689;
        public static final int colorButtonNormal = 2130968690;
	    public static final int colorControlActivated = 2130968691;
        public static final int colorControlHighlight = 2130968692;
        public static final int colorControlNormal = 2130968693;
        public static final int colorError = 2130968694;
        public static final int colorPrimary = 2130968695;
	    public static final int colorPrimaryDark = 2130968696;
	    public static final int colorSwitchThumbNormal = 2130968697;
	    public static final int commitIcon = 2130968698;
	    public static final int compoundButtonTint = 2130968699;
        public static final int compoundButtonTintMode = 2130968700;
        public static final int constraintSet = 2130968701;
        public static final int constraint_referenced_ids = 2130968702;
        public static final int content = 2130968703;
        public static final int contentDescription = 2130968704;
	    public static final int contentInsetEnd = 2130968705;
	    public static final int contentInsetEndWithActions = 2130968706;
	    public static final int contentInsetLeft = 2130968707;
	    public static final int contentInsetRight = 2130968708;
	    public static final int contentInsetStart = 2130968709;
	    public static final int contentInsetStartWithNavigation = 2130968710;
	    public static final int contentPadding = 2130968711;
        public static final int contentPaddingBottom = 2130968712;
        public static final int contentPaddingLeft = 2130968713;
        public static final int contentPaddingRight = 2130968714;
        public static final int contentPaddingTop = 2130968715;
	    public static final int contentScrim = 2130968716;
	    public static final int controlBackground = 2130968717;
	    public static final int coordinatorLayoutStyle = 2130968718;
	    public static final int counterEnabled = 2130968719;
	    public static final int counterMaxLength = 2130968720;
	    public static final int counterOverflowTextAppearance = 2130968721;
	    public static final int counterTextAppearance = 2130968722;
	    public static final int customNavigationLayout = 2130968723;
	    public static final int defaultQueryHint = 2130968724;
	    public static final int dialogPreferredPadding = 2130968725;
	    public static final int dialogTheme = 2130968726;
	    public static final int displayOptions = 2130968727;
	    public static final int divider = 2130968728;
	    public static final int dividerHorizontal = 2130968729;
	    public static final int dividerPadding = 2130968730;
        public static final int dividerVertical = 2130968731;
        public static final int drawableBottomTint = 2130968732;
        public static final int drawableBottomTintMode = 2130968733;
	    public static final int drawableLeftTint = 2130968734;
	    public static final int drawableLeftTintMode = 2130968735;
	    public static final int drawableRightTint = 2130968736;
	    public static final int drawableRightTintMode = 2130968737;
	    public static final int drawableSize = 2130968738;
	    public static final int drawableTint = 2130968739;
	    public static final int drawableTintMode = 2130968740;
	    public static final int drawableTopTint = 2130968741;
	    public static final int drawableTopTintMode = 2130968742;
	    public static final int drawerArrowStyle = 2130968743;
	    public static final int dropDownListViewStyle = 2130968744;
	    public static final int dropdownListPreferredItemHeight = 2130968745;
        public static final int editTextBackground = 2130968746;
        public static final int editTextColor = 2130968747;
        public static final int editTextStyle = 2130968748;
        public static final int elevation = 2130968749;
        public static final int emptyVisibility = 2130968750;
	    public static final int errorEnabled = 2130968751;
	    public static final int errorTextAppearance = 2130968752;
	    public static final int expandActivityOverflowButtonDrawable = 2130968753;
	    public static final int expanded = 2130968754;
        public static final int expandedTitleGravity = 2130968755;
        public static final int expandedTitleMargin = 2130968756;
        public static final int expandedTitleMarginBottom = 2130968757;
	    public static final int expandedTitleMarginEnd = 2130968758;
	    public static final int expandedTitleMarginStart = 2130968759;
	    public static final int expandedTitleMarginTop = 2130968760;
	    public static final int expandedTitleTextAppearance = 2130968761;
	    public static final int fabSize = 2130968762;
	    public static final int fastScrollEnabled = 2130968763;
        public static final int fastScrollHorizontalThumbDrawable = 2130968764;
        public static final int fastScrollHorizontalTrackDrawable = 2130968765;
        public static final int fastScrollVerticalThumbDrawable = 2130968766;
        public static final int fastScrollVerticalTrackDrawable = 2130968767;
	    public static final int font = 2130968768;
	    public static final int fontFamily = 2130968769;
	    public static final int fontProviderAuthority = 2130968770;
	    public static final int fontProviderCerts = 2130968771;
	    public static final int fontProviderFetchStrategy = 2130968772;
	    public static final int fontProviderFetchTimeout = 2130968773;
	    public static final int fontProviderPackage = 2130968774;
	    public static final int fontProviderQuery = 2130968775;
	    public static final int fontStyle = 2130968776;
	    public static final int fontWeight = 2130968777;
	    public static final int foregroundInsidePadding = 2130968778;
	    public static final int foregroundTint = 2130968779;
	    public static final int foregroundTintMode = 2130968780;
	    public static final int gapBetweenBars = 2130968781;
	    public static final int goIcon = 2130968782;
	    public static final int headerLayout = 2130968783;
	    public static final int height = 2130968784;
	    public static final int hideOnContentScroll = 2130968785;
	    public static final int hintAnimationEnabled = 2130968786;
	    public static final int hintEnabled = 2130968787;
	    public static final int hintTextAppearance = 2130968788;
        public static final int homeAsUpIndicator = 2130968789;
        public static final int homeLayout = 2130968790;
        /**
         * The five hzq_ fields take 2130968791 to 2130968795. They come before icon because 'h'
         * precedes 'i'.
         */
        public static final int hzq_errorImage = 2130968791;
	    public static final int hzq_lineErrorColor = 2130968792;
	    public static final int hzq_lineNormalColor = 2130968793;
	    public static final int hzq_textErrorColor = 2130968794;
	    public static final int hzq_textSize = 2130968795;
	    public static final int icon = 2130968796;
	    public static final int iconTint = 2130968797;
	    public static final int iconTintMode = 2130968798;
	    public static final int iconifiedByDefault = 2130968799;
	    public static final int imageButtonStyle = 2130968800;
	    public static final int imageTint = 2130968801;
	    public static final int imageTintMode = 2130968802;
	    public static final int indeterminateProgressStyle = 2130968803;
	    public static final int initialActivityCount = 2130968804;
	    public static final int insetForeground = 2130968805;
	    public static final int isContainChar = 2130968806;
	    public static final int isLightTheme = 2130968807;
	    public static final int itemBackground = 2130968808;
	    public static final int itemIconTint = 2130968809;
	    public static final int itemPadding = 2130968810;
		public static final int itemTextAppearance = 2130968811;
		public static final int itemTextColor = 2130968812;
		public static final int keylines = 2130968813;
        /**
         * layout here is a field of attr with value 2130968814. It comes before layoutManager and
         * the 60 layout_ fields because a shorter name that is a prefix of a longer one sorts
         * first.
         */
        public static final int layout = 2130968814;
        public static final int layoutManager = 2130968815;
	    /**
	     * The layout_ run has 60 fields, from layout_anchor = 2130968816 to
	     * layout_scrollInterpolator = 2130968875.
	     */
	    public static final int layout_anchor = 2130968816;
	    public static final int layout_anchorGravity = 2130968817;
	    public static final int layout_behavior = 2130968818;
	    public static final int layout_collapseMode = 2130968819;
	    public static final int layout_collapseParallaxMultiplier = 2130968820;
	    public static final int layout_constrainedHeight = 2130968821;
	    public static final int layout_constrainedWidth = 2130968822;
	    /**
	     * The 39 layout_constraint fields run from 2130968823 to 2130968861. They sit inside the
	     * larger layout_ run, between layout_constrainedWidth and layout_dodgeInsetEdges.
	     */
	    public static final int layout_constraintBaseline_creator = 2130968823;
	    public static final int layout_constraintBaseline_toBaselineOf = 2130968824;
	    public static final int layout_constraintBottom_creator = 2130968825;
        public static final int layout_constraintBottom_toBottomOf = 2130968826;
        public static final int layout_constraintBottom_toTopOf = 2130968827;
        public static final int layout_constraintCircle = 2130968828;
        public static final int layout_constraintCircleAngle = 2130968829;
        public static final int layout_constraintCircleRadius = 2130968830;
        public static final int layout_constraintDimensionRatio = 2130968831;
        public static final int layout_constraintEnd_toEndOf = 2130968832;
        public static final int layout_constraintEnd_toStartOf = 2130968833;
        public static final int layout_constraintGuide_begin = 2130968834;
        public static final int layout_constraintGuide_end = 2130968835;
        public static final int layout_constraintGuide_percent = 2130968836;
        public static final int layout_constraintHeight_default = 2130968837;
        public static final int layout_constraintHeight_max = 2130968838;
        public static final int layout_constraintHeight_min = 2130968839;
        public static final int layout_constraintHeight_percent = 2130968840;
        public static final int layout_constraintHorizontal_bias = 2130968841;
        public static final int layout_constraintHorizontal_chainStyle = 2130968842;
        public static final int layout_constraintHorizontal_weight = 2130968843;
        public static final int layout_constraintLeft_creator = 2130968844;
        public static final int layout_constraintLeft_toLeftOf = 2130968845;
	    public static final int layout_constraintLeft_toRightOf = 2130968846;
	    public static final int layout_constraintRight_creator = 2130968847;
	    public static final int layout_constraintRight_toLeftOf = 2130968848;
	    public static final int layout_constraintRight_toRightOf = 2130968849;
	    public static final int layout_constraintStart_toEndOf = 2130968850;
	    public static final int layout_constraintStart_toStartOf = 2130968851;
	    public static final int layout_constraintTop_creator = 2130968852;
	    public static final int layout_constraintTop_toBottomOf = 2130968853;
	    public static final int layout_constraintTop_toTopOf = 2130968854;
	    public static final int layout_constraintVertical_bias = 2130968855;
        public static final int layout_constraintVertical_chainStyle = 2130968856;
        public static final int layout_constraintVertical_weight = 2130968857;
        public static final int layout_constraintWidth_default = 2130968858;
        public static final int layout_constraintWidth_max = 2130968859;
        public static final int layout_constraintWidth_min = 2130968860;
        public static final int layout_constraintWidth_percent = 2130968861;
        public static final int layout_dodgeInsetEdges = 2130968862;
        public static final int layout_editor_absoluteX = 2130968863;
        public static final int layout_editor_absoluteY = 2130968864;
        public static final int layout_goneMarginBottom = 2130968865;
        public static final int layout_goneMarginEnd = 2130968866;
        public static final int layout_goneMarginLeft = 2130968867;
        public static final int layout_goneMarginRight = 2130968868;
	    public static final int layout_goneMarginStart = 2130968869;
	    public static final int layout_goneMarginTop = 2130968870;
	    public static final int layout_insetEdge = 2130968871;
	    public static final int layout_keyline = 2130968872;
	    public static final int layout_optimizationLevel = 2130968873;
	    public static final int layout_scrollFlags = 2130968874;
	    public static final int layout_scrollInterpolator = 2130968875;
	    public static final int linNum = 2130968876;
	    public static final int listChoiceBackgroundIndicator = 2130968877;
	    public static final int listDividerAlertDialog = 2130968878;
	    public static final int listItemLayout = 2130968879;
	    public static final int listLayout = 2130968880;
	    public static final int listMenuViewStyle = 2130968881;
	    public static final int listPopupWindowStyle = 2130968882;
	    public static final int listPreferredItemHeight = 2130968883;
	    public static final int listPreferredItemHeightLarge = 2130968884;
	    public static final int listPreferredItemHeightSmall = 2130968885;
	    public static final int listPreferredItemPaddingLeft = 2130968886;
	    public static final int listPreferredItemPaddingRight = 2130968887;
	    public static final int logo = 2130968888;
	    public static final int logoDescription = 2130968889;
	    public static final int maxActionInlineWidth = 2130968890;
	    public static final int maxButtonHeight = 2130968891;
	    public static final int measureWithLargestChild = 2130968892;
	    public static final int menu = 2130968893;
	    public static final int multiChoiceItemLayout = 2130968894;
	    public static final int navigationContentDescription = 2130968895;
	    public static final int navigationIcon = 2130968896;
	    public static final int navigationMode = 2130968897;
	    public static final int numericModifiers = 2130968898;
	    public static final int overlapAnchor = 2130968899;
	    public static final int paddingBottomNoButtons = 2130968900;
	    public static final int paddingEnd = 2130968901;
	    public static final int paddingStart = 2130968902;
	    public static final int paddingTopNoTitle = 2130968903;
	    public static final int panelBackground = 2130968904;
	    public static final int panelMenuListTheme = 2130968905;
	    public static final int panelMenuListWidth = 2130968906;
	    public static final int passwordToggleContentDescription = 2130968907;
	    public static final int passwordToggleDrawable = 2130968908;
	    public static final int passwordToggleEnabled = 2130968909;
	    public static final int passwordToggleTint = 2130968910;
	    public static final int passwordToggleTintMode = 2130968911;
	    /**
	     * The six pickerview_ attrs take 2130968912 to 2130968917. They are separate from the
	     * pickerview_ fields in string, dimen and color, which sit in other ranges.
	     */
	    public static final int pickerview_dividerColor = 2130968912;
	    public static final int pickerview_gravity = 2130968913;
	    public static final int pickerview_lineSpacingMultiplier = 2130968914;
	    public static final int pickerview_textColorCenter = 2130968915;
	    public static final int pickerview_textColorOut = 2130968916;
	    public static final int pickerview_textSize = 2130968917;
	    public static final int pointNum = 2130968918;
	    public static final int popupMenuStyle = 2130968919;
	    public static final int popupTheme = 2130968920;
	    public static final int popupWindowStyle = 2130968921;
	    public static final int preserveIconSpacing = 2130968922;
	    public static final int pressedTranslationZ = 2130968923;
	    public static final int progressBarPadding = 2130968924;
	    public static final int progressBarStyle = 2130968925;
	    public static final int progressIndeterminateTint = 2130968926;
	    public static final int progressTint = 2130968927;
	    public static final int queryBackground = 2130968928;
	    public static final int queryHint = 2130968929;
	    public static final int radioButtonStyle = 2130968930;
	    public static final int ratingBarStyle = 2130968931;
	    public static final int ratingBarStyleIndicator = 2130968932;
	    public static final int ratingBarStyleSmall = 2130968933;
        public static final int reverseLayout = 2130968934;
        public static final int rippleColor = 2130968935;
        public static final int scrimAnimationDuration = 2130968936;
        public static final int scrimVisibleHeightTrigger = 2130968937;
	    public static final int searchHintIcon = 2130968938;
	    public static final int searchIcon = 2130968939;
	    public static final int searchViewStyle = 2130968940;
	    public static final int seekBarStyle = 2130968941;
	    public static final int selectableItemBackground = 2130968942;
	    public static final int selectableItemBackgroundBorderless = 2130968943;
	    public static final int showAsAction = 2130968944;
	    public static final int showDividers = 2130968945;
	    public static final int showText = 2130968946;
	    /**
	     * showTitle here is 2130968947, distinct from R2.id.showTitle at 2131493160.
	     */
	    public static final int showTitle = 2130968947;
	    public static final int singleChoiceItemLayout = 2130968948;
	    public static final int spanCount = 2130968949;
	    public static final int spinBars = 2130968950;
	    public static final int spinnerDropDownItemStyle = 2130968951;
	    public static final int spinnerStyle = 2130968952;
	    public static final int splitTrack = 2130968953;
	    public static final int srcCompat = 2130968954;
	    public static final int stackFromEnd = 2130968955;
	    public static final int state_above_anchor = 2130968956;
	    public static final int state_collapsed = 2130968957;
        public static final int state_collapsible = 2130968958;
        public static final int statusBarBackground = 2130968959;
        public static final int statusBarScrim = 2130968960;
        public static final int subMenuArrow = 2130968961;
        public static final int submitBackground = 2130968962;
        public static final int subtitle = 2130968963;
	    public static final int subtitleTextAppearance = 2130968964;
	    public static final int subtitleTextColor = 2130968965;
	    public static final int subtitleTextStyle = 2130968966;
	    public static final int suggestionRowLayout = 2130968967;
	    public static final int switchMinWidth = 2130968968;
	    public static final int switchPadding = 2130968969;
	    public static final int switchStyle = 2130968970;
	    public static final int switchTextAppearance = 2130968971;
	    /**
	     * The sixteen tab fields run from tabBackground = 2130968972 to tabTextColor = 2130968987.
	     * tabMode within them is 2130968979, and id has its own tabMode at 2131493184.
	     */
	    public static final int tabBackground = 2130968972;
	    public static final int tabContentStart = 2130968973;
	    public static final int tabGravity = 2130968974;
	    public static final int tabIndicatorColor = 2130968975;
	    public static final int tabIndicatorHeight = 2130968976;
	    public static final int tabMaxWidth = 2130968977;
	    public static final int tabMinWidth = 2130968978;
	    public static final int tabMode = 2130968979;
	    public static final int tabPadding = 2130968980;
	    public static final int tabPaddingBottom = 2130968981;
	    public static final int tabPaddingEnd = 2130968982;
	    public static final int tabPaddingStart = 2130968983;
	    public static final int tabPaddingTop = 2130968984;
	    public static final int tabSelectedTextColor = 2130968985;
	    public static final int tabTextAppearance = 2130968986;
	    public static final int tabTextColor = 2130968987;
	    public static final int textAllCaps = 2130968988;
	    public static final int textAppearanceLargePopupMenu = 2130968989;
	    public static final int textAppearanceListItem = 2130968990;
	    public static final int textAppearanceListItemSecondary = 2130968991;
	    public static final int textAppearanceListItemSmall = 2130968992;
	    public static final int textAppearancePopupMenuHeader = 2130968993;
	    public static final int textAppearanceSearchResultSubtitle = 2130968994;
	    public static final int textAppearanceSearchResultTitle = 2130968995;
	    public static final int textAppearanceSmallPopupMenu = 2130968996;
	    public static final int textColorAlertDialogListItem = 2130968997;
	    public static final int textColorError = 2130968998;
	    public static final int textColorSearchUrl = 2130968999;
	    public static final int theme = 2130969000;
	    public static final int themeColorSecondary = 2130969001;
	    public static final int thickness = 2130969002;
	    public static final int thumbTextPadding = 2130969003;
	    public static final int thumbTint = 2130969004;
	    public static final int thumbTintMode = 2130969005;
	    public static final int tickMark = 2130969006;
	    public static final int tickMarkTint = 2130969007;
	    public static final int tickMarkTintMode = 2130969008;
	    public static final int tint = 2130969009;
	    public static final int tintMode = 2130969010;
	    /**
	     * title here is 2130969011, and id has its own title at 2131493199.
	     */
	    public static final int title = 2130969011;
	    public static final int titleEnabled = 2130969012;
	    public static final int titleMargin = 2130969013;
	    public static final int titleMarginBottom = 2130969014;
	    public static final int titleMarginEnd = 2130969015;
	    public static final int titleMarginStart = 2130969016;
	    public static final int titleMarginTop = 2130969017;
	    public static final int titleMargins = 2130969018;
	    public static final int titleTextAppearance = 2130969019;
	    public static final int titleTextColor = 2130969020;
	    public static final int titleTextStyle = 2130969021;
	    /**
	     * The tk_ attrs form one run of 40 fields, from 2130969022 to 2130969061. In it,
	     * tk_keyBgColor through tk_keyTextSize come before tk_keyboardBgColor, because uppercase
	     * letters sort before lowercase ones.
	     */
	    public static final int tk_background = 2130969022;
	    public static final int tk_border_width = 2130969023;
	    public static final int tk_button_color = 2130969024;
	    public static final int tk_checked = 2130969025;
	    public static final int tk_checked_color = 2130969026;
	    public static final int tk_checkline_color = 2130969027;
	    public static final int tk_checkline_width = 2130969028;
	    public static final int tk_codes = 2130969029;
	    public static final int tk_effect_duration = 2130969030;
	    public static final int tk_enable_effect = 2130969031;
	    public static final int tk_keyBgColor = 2130969032;
	    public static final int tk_keyCellHeight = 2130969033;
	    public static final int tk_keyCellWidth = 2130969034;
        public static final int tk_keyIcon = 2130969035;
        public static final int tk_keyIconSelected = 2130969036;
        public static final int tk_keyLabel = 2130969037;
        public static final int tk_keyPressedBgColor = 2130969038;
        public static final int tk_keyTextBold = 2130969039;
	    public static final int tk_keyTextColor = 2130969040;
	    public static final int tk_keyTextSize = 2130969041;
	    public static final int tk_keyboardBgColor = 2130969042;
	    public static final int tk_keyboardHeight = 2130969043;
	    public static final int tk_keyrandomEnable = 2130969044;
	    public static final int tk_keyroundEnable = 2130969045;
	    public static final int tk_padding = 2130969046;
	    public static final int tk_paddingBottom = 2130969047;
	    public static final int tk_paddingLeft = 2130969048;
	    public static final int tk_paddingRight = 2130969049;
	    public static final int tk_paddingTop = 2130969050;
	    public static final int tk_shadow_color = 2130969051;
	    public static final int tk_shadow_effect = 2130969052;
	    public static final int tk_shadow_offset = 2130969053;
	    public static final int tk_shadow_radius = 2130969054;
	    public static final int tk_show_indicator = 2130969055;
	    public static final int tk_stateClickEnable = 2130969056;
	    public static final int tk_statePressed = 2130969057;
	    public static final int tk_uncheck_color = 2130969058;
	    public static final int tk_uncheckcircle_color = 2130969059;
        public static final int tk_uncheckcircle_radius = 2130969060;
        public static final int tk_uncheckcircle_width = 2130969061;
	    public static final int toolbarId = 2130969062;
	    public static final int toolbarNavigationButtonStyle = 2130969063;
	    public static final int toolbarStyle = 2130969064;
	    public static final int tooltipForegroundColor = 2130969065;
	    public static final int tooltipFrameBackground = 2130969066;
	    public static final int tooltipText = 2130969067;
	    public static final int track = 2130969068;
	    public static final int trackTint = 2130969069;
	    public static final int trackTintMode = 2130969070;
	    public static final int useCompatPadding = 2130969071;
	    public static final int viewInflaterClass = 2130969072;
	    public static final int voiceIcon = 2130969073;
	    /**
	     * The ten window fields close the attr block, running from 2130969074 to 2130969083.
	     */
	    public static final int windowActionBar = 2130969074;
	    public static final int windowActionBarOverlay = 2130969075;
	    public static final int windowActionModeOverlay = 2130969076;
	    public static final int windowFixedHeightMajor = 2130969077;
	    public static final int windowFixedHeightMinor = 2130969078;
	    public static final int windowFixedWidthMajor = 2130969079;
	    public static final int windowFixedWidthMinor = 2130969080;
	    public static final int windowMinWidthMajor = 2130969081;
        public static final int windowMinWidthMinor = 2130969082;
        /**
         * This is the highest value in the attr block. The next block up, bool, starts at
         * 2131034113, so values above this one up to that point are unused by any field in R2.
         */
        public static final int windowNoTitle = 2130969083;
    }
}
