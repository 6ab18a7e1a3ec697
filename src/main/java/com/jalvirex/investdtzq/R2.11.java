package com.jalvirex.investdtzq;

import android.support.annotation.DimenRes;

public final class R2 {

	
    /**
     * Identifiers are resolved by number, not by name. Each value must equal the identifier the
     * resource table assigns to the same name. Otherwise a lookup returns some other dimension, or
     * fails with Resources.NotFoundException when no resource has that number. The nested class is
     * named after the resource type, so entries are referred to as R2.dimen.name.
     */
    public static final class dimen {
        /**
         * 控件的默认高度
         */
        @DimenRes
        public static final int def_height = 0x7f07006c;
        /**
         * 控件的默认边距
         */
        @DimenRes
        public static final int def_margin = 0x7f07006d;
        /**
         * The modifier order differs from the other entries but means the same thing. This is
         * still a compile-time constant and is inlined into callers like the rest.
         */
        @DimenRes
        public final static int def_margin_info = 0x7f07006e;


        /**
         * From here to the end, entries run in ascending order of value. Only the def_ entries
         * above sit out of place. Keep new entries in this order so gaps and clashes stay easy to
         * see.
         */
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f070021;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f070022;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f070023;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070026;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070027;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f070028;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070029;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f07002a;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f07002c;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f07002d;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f070032;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f070033;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070035;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070036;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070037;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070038;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070039;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
        @DimenRes
        public static final int abc_switch_padding = 0x7f07003c;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f07003d;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f07003e;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003f;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f070040;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f070041;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f070042;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f070043;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f070044;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f070045;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f070046;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f070047;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f070049;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f07004a;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f07004b;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f07004d;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
        /**
         * Field names must match the resource names exactly, case included, as with actionBarSize
         * here. A field renamed on its own still holds the old number, so it keeps pointing at the
         * same resource under a name that no longer matches.
         */
        @DimenRes
        public static final int actionBarSize = 0x7f07004f;
        @DimenRes
        public static final int actionBarTextPadding = 0x7f070050;
        @DimenRes
        public static final int actionBarTextSize = 0x7f070051;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f070052;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f070053;
        @DimenRes
        public static final int ali_feedback_column_up_unit_margin = 0x7f070054;
        @DimenRes
        public static final int ali_feedback_common_text_size = 0x7f070055;
        @DimenRes
        public static final int ali_feedback_title_bar_height = 0x7f070056;
        @DimenRes
        public static final int ali_feedback_title_middle_margin = 0x7f070057;
        @DimenRes
        public static final int base_toolbar_button_text_size = 0x7f070058;
        @DimenRes
        public static final int base_toolbar_height = 0x7f070059;
        @DimenRes
        public static final int base_toolbar_sub_title_text_size = 0x7f07005a;
        @DimenRes
        public static final int base_toolbar_title_text_size = 0x7f07005b;
        @DimenRes
        public static final int button_height = 0x7f07005c;
        @DimenRes
        public static final int buysell_button_text_size = 0x7f07005d;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f07005e;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f07005f;
        @DimenRes
        public static final int cardview_default_radius = 0x7f070060;
        @DimenRes
        public static final int common_line = 0x7f070061;
        @DimenRes
        public static final int common_margin = 0x7f070062;
        @DimenRes
        public static final int common_text_size = 0x7f070063;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f070064;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f070065;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f070066;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f070067;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f070068;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f070069;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f07006a;
        @DimenRes
        public static final int cpb_default_stroke_width = 0x7f07006b;
        /**
         * The numbering jumps from cpb_default_stroke_width to this entry because the three def_
         * entries at the top of the class take the values in between. Values are unique across the
         * class. A new entry reusing a value already taken would make two names resolve to the
         * same dimension, with no error at compile time.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f07006f;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f070070;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f070071;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f070072;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f070073;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f070074;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f070075;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f070076;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f070077;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f070078;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f070079;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f07007a;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f07007b;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f07007c;
        @DimenRes
        public static final int design_fab_border_width = 0x7f07007d;
        @DimenRes
        public static final int design_fab_elevation = 0x7f07007e;
        @DimenRes
        public static final int design_fab_image_size = 0x7f07007f;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f070080;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f070081;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f070082;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f070083;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f070084;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f070085;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f070086;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f070087;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f070088;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f070089;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f07008a;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f07008b;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f07008c;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f07008d;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f07008e;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008f;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f070090;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f070091;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f070092;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f070093;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f070094;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f070095;
        @DimenRes
        public static final int design_tab_max_width = 0x7f070096;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f070097;
        @DimenRes
        public static final int design_tab_text_size = 0x7f070098;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f070099;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f07009a;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f07009b;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f07009c;
        /**
         * The number in names such as dp_10, sp_12 or text_size_177 is part of the identifier
         * only. The size a caller gets comes from the resource definition, and this constant
         * carries no size itself.
         */
        @DimenRes
        public static final int dp_10 = 0x7f07009d;
        @DimenRes
        public static final int dp_12 = 0x7f07009e;
        @DimenRes
        public static final int dp_13 = 0x7f07009f;
        @DimenRes
        public static final int dp_14 = 0x7f0700a0;
        @DimenRes
        public static final int dp_16 = 0x7f0700a1;
        @DimenRes
        public static final int dp_18 = 0x7f0700a2;
        @DimenRes
        public static final int dp_20 = 0x7f0700a3;
        @DimenRes
        public static final int dp_24 = 0x7f0700a4;
        @DimenRes
        public static final int dp_4 = 0x7f0700a5;
        @DimenRes
        public static final int dp_40 = 0x7f0700a6;
        @DimenRes
        public static final int dp_42 = 0x7f0700a7;
        @DimenRes
        public static final int dp_45 = 0x7f0700a8;
        @DimenRes
        public static final int dp_6 = 0x7f0700a9;
        @DimenRes
        public static final int dp_72 = 0x7f0700aa;
        @DimenRes
        public static final int dp_8 = 0x7f0700ab;
        @DimenRes
        public static final int dalravex_text_size = 0x7f0700ac;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0700ad;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0700ae;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0700af;
        @DimenRes
        public static final int folder_cover_size = 0x7f0700b0;
        @DimenRes
        public static final int fund_buy_text = 0x7f0700b1;
        @DimenRes
        public static final int fund_dialog_ll_padding = 0x7f0700b2;
        @DimenRes
        public static final int fund_test_paper_buttons = 0x7f0700b3;
        @DimenRes
        public static final int fund_test_paper_content = 0x7f0700b4;
        @DimenRes
        public static final int fund_test_paper_title = 0x7f0700b5;
        @DimenRes
        public static final int fund_test_paper_title_tip = 0x7f0700b6;
        @DimenRes
        public static final int handicap_details_price_textsize = 0x7f0700b7;
        @DimenRes
        public static final int handicap_details_volume_textsize = 0x7f0700b8;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0700b9;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0700ba;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0700bb;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0700bc;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0700bd;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0700be;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0700bf;
        @DimenRes
        public static final int hq_info_detail_title_size = 0x7f0700c0;
        @DimenRes
        public static final int hq_list_circle = 0x7f0700c1;
        @DimenRes
        public static final int hq_list_more_title_size = 0x7f0700c2;
        @DimenRes
        public static final int hq_optional_adapter_maketcode = 0x7f0700c3;
        @DimenRes
        public static final int hq_optional_adapter_name = 0x7f0700c4;
        @DimenRes
        public static final int hq_optional_adapter_new = 0x7f0700c5;
        @DimenRes
        public static final int hq_optional_edit_finish = 0x7f0700c6;
        @DimenRes
        public static final int hq_optional_second_title = 0x7f0700c7;
        @DimenRes
        public static final int hq_table_height = 0x7f0700c8;
        @DimenRes
        public static final int htjc_img_range_bg_layout_height = 0x7f0700c9;
        @DimenRes
        public static final int htjc_img_range_bg_layout_width = 0x7f0700ca;
        @DimenRes
        public static final int image_size = 0x7f0700cb;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700cc;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700cd;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700ce;
        @DimenRes
        public static final int line_radio_button_height = 0x7f0700cf;
        @DimenRes
        public static final int line_radio_button_height_hr = 0x7f0700d0;
        @DimenRes
        public static final int login_button_text_size = 0x7f0700d1;
        @DimenRes
        public static final int lsv_no_data_text = 0x7f0700d2;
        @DimenRes
        public static final int main_captial_num_size = 0x7f0700d3;
        @DimenRes
        public static final int main_captial_text_size = 0x7f0700d4;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700d5;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700d6;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700d7;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700d8;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0700d9;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0700da;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700db;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0700dc;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0700dd;
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0700de;
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0700df;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0700e0;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700e1;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0700e2;
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0700e3;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0700e4;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0700e5;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0700e6;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0700e7;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0700e8;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0700e9;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0700ea;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0700eb;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0700ec;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0700ed;
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0700ee;
        @DimenRes
        public static final int mtrl_btn_z = 0x7f0700ef;
        @DimenRes
        public static final int mtrl_card_elevation = 0x7f0700f0;
        @DimenRes
        public static final int mtrl_card_spacing = 0x7f0700f1;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f0700f2;
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f0700f3;
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f0700f4;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0700f5;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f0700f6;
        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f0700f7;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f0700f8;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f0700f9;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f0700fa;
        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f0700fb;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f0700fc;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0700fd;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f0700fe;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0700ff;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f070100;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f070101;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070102;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070103;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f070104;
        @DimenRes
        public static final int myhold_text = 0x7f070105;
        @DimenRes
        public static final int navigation_back_text_size = 0x7f070106;
        @DimenRes
        public static final int navigation_bar_height = 0x7f070107;
        @DimenRes
        public static final int navigation_title_text_size = 0x7f070108;
        @DimenRes
        public static final int new_subscribe_text = 0x7f070109;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f07010a;
        @DimenRes
        public static final int notification_action_text_size = 0x7f07010b;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f07010c;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f07010d;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f07010e;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f07010f;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f070110;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f070111;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f070112;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f070113;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f070114;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f070115;
        @DimenRes
        public static final int notification_subtext_size = 0x7f070116;
        @DimenRes
        public static final int notification_top_pad = 0x7f070117;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f070118;
        @DimenRes
        public static final int pankou_base_data_textsize = 0x7f070119;
        @DimenRes
        public static final int pankou_data_title_textsize = 0x7f07011a;
        @DimenRes
        public static final int pankou_expand_data_textsize = 0x7f07011b;
        @DimenRes
        public static final int pankou_now_price_textsize = 0x7f07011c;
        @DimenRes
        public static final int pankou_up_uppercent_price_textsize = 0x7f07011d;
        @DimenRes
        public static final int pickerview_textsize = 0x7f07011e;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f07011f;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f070120;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f070121;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f070122;
        @DimenRes
        public static final int select_table_item_height = 0x7f070123;
        @DimenRes
        public static final int select_table_text = 0x7f070124;
        @DimenRes
        public static final int sp_12 = 0x7f070125;
        @DimenRes
        public static final int sp_14 = 0x7f070126;
        @DimenRes
        public static final int sp_16 = 0x7f070127;
        @DimenRes
        public static final int sp_18 = 0x7f070128;
        @DimenRes
        public static final int space_size = 0x7f070129;
        @DimenRes
        public static final int store_text_size = 0x7f07012a;
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f07012b;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f07012c;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f07012d;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f07012e;
        @DimenRes
        public static final int text_size = 0x7f07012f;
        @DimenRes
        public static final int text_size_10 = 0x7f070130;
        @DimenRes
        public static final int text_size_12 = 0x7f070131;
        @DimenRes
        public static final int text_size_14 = 0x7f070132;
        @DimenRes
        public static final int text_size_16 = 0x7f070133;
        @DimenRes
        public static final int text_size_177 = 0x7f070134;
        @DimenRes
        public static final int text_size_18 = 0x7f070135;
        @DimenRes
        public static final int text_size_20 = 0x7f070136;
        @DimenRes
        public static final int text_size_44 = 0x7f070137;
        @DimenRes
        public static final int text_size_m = 0x7f070138;
        @DimenRes
        public static final int text_size_s = 0x7f070139;
        @DimenRes
        public static final int title_action_icon_size = 0x7f07013a;
        @DimenRes
        public static final int titlebar_sub_title_textsize = 0x7f07013b;
        @DimenRes
        public static final int titlebar_title_textsize = 0x7f07013c;
		/**
		 * 交易行情中actionBar高度
		 */
		@DimenRes
		public static final int tk_hq_actionBar_height = 0x7f07013d;
		/**
		 * These entries continue the same numbering as the rest of the class. Each name here needs
		 * its own value, distinct from the actionBar height above.
		 */
		@DimenRes
		public static final int tk_hq_actionBar_mainTitle_size = 0x7f07013e;
		@DimenRes
		public static final int tk_hq_big_normal_text_size = 0x7f07013f;
    }
}
