package dalravex.com;

public final class R {
    public static final class drawable {
        public static final int dalravex_bt_backapp = 0x7f080142;
        public static final int dalravex_bt_download = 0x7f080143;
        public static final int dalravex_bt_edit = 0x7f080144;
        public static final int dalravex_bt_finish = 0x7f080145;
        public static final int dalravex_bt_fullscreen = 0x7f080146;
        public static final int dalravex_bt_initial = 0x7f080147;
        public static final int dalravex_bt_left = 0x7f080148;
        public static final int dalravex_bt_right = 0x7f080149;
        public static final int dalravex_bt_rotate = 0x7f08014a;
        public static final int dalravex_bt_takephoto = 0x7f08014b;
        public static final int dalravex_inital_full_selector = 0x7f08014c;
        public static final int dalravex_logo = 0x7f08014d;
        public static final int dalravex_view_back = 0x7f08014e;
        public static final int dalravex_view_flash = 0x7f08014f;
        public static final int dalravex_view_flashon = 0x7f080150;
        public static final int dalravex_view_magnifier = 0x7f080151;
        public static final int dalravex_view_photo = 0x7f080152;
        public static final int dalravex_view_quadback = 0x7f080153;
        public static final int dalravex_view_quadflash = 0x7f080154;
        public static final int dalravex_view_quadflashon = 0x7f080155;
        public static final int dalravex_view_quadphoto = 0x7f080156;
        public static final int dalravex_view_scan_line = 0x7f080157;
        public static final int dalravex_view_tipsbackground = 0x7f080158;
    }

    public static final class layout {
        public static final int dalravex_activity_client_edit = 0x7f0c00d0;
        public static final int dalravex_activity_client_show = 0x7f0c00d1;
        public static final int dalravex_client_preview = 0x7f0c00d2;
        public static final int dalravex_dr_preview = 0x7f0c00d3;
        public static final int dalravex_form_item = 0x7f0c00d4;
        public static final int dalravex_id_preview = 0x7f0c00d5;
        public static final int dalravex_native_preview = 0x7f0c00d6;
        public static final int dalravex_ve_preview = 0x7f0c00d7;
    }

    public static final class dimen {
        public static final int dalravex_text_size = 0x7f0700ac;
    }

    public static final class id {
        public static final int DRpreview_view = 0x7f090006;
        public static final int IDpreview_view = 0x7f09000b;
        public static final int VEpreview_view = 0x7f090015;
        public static final int activity_idcard = 0x7f0900a8;
        public static final int bottom_ll_id = 0x7f090114;
        public static final int capature = 0x7f09017c;
        public static final int client_logo_rtv_id = 0x7f0901b3;
        public static final int crop_id = 0x7f0901c8;
        public static final int edit_bar_id = 0x7f090222;
        public static final int edited_tv_id = 0x7f090224;
        public static final int edt_cb_id = 0x7f090233;
        public static final int dalravex_msg_autofocus = 0x7f0902a7;
        public static final int dalravex_msg_decode = 0x7f0902a8;
        public static final int dalravex_msg_decode_failed = 0x7f0902a9;
        public static final int dalravex_msg_decode_succeeded = 0x7f0902aa;
        public static final int dalravex_msg_launch_product_query = 0x7f0902ab;
        public static final int dalravex_msg_quit = 0x7f0902ac;
        public static final int dalravex_msg_restart_preview = 0x7f0902ad;
        public static final int dalravex_msg_return_scan_result = 0x7f0902ae;
        public static final int fl_id = 0x7f090337;
        public static final int itemContent = 0x7f09072e;
        public static final int itemName = 0x7f09072f;
        public static final int iv_back_id = 0x7f09077c;
        public static final int iv_flash_id = 0x7f09078f;
        public static final int native_IDpreview_view = 0x7f0909ef;
        public static final int ok_tv_id = 0x7f090a0a;
        public static final int pb_id = 0x7f090a2a;
        public static final int rl_edit = 0x7f090b4f;
        public static final int roll_left_id = 0x7f090b83;
        public static final int roll_right_id = 0x7f090b84;
        public static final int roll_tv_id = 0x7f090b85;
        public static final int rotate_iv_id = 0x7f090b8b;
        public static final int save_tv_id = 0x7f090b95;
        public static final int title_bar_id = 0x7f090c57;
        public static final int top_ll_id = 0x7f090d48;
        public static final int touch_bar_id = 0x7f090d4d;
        public static final int viewfinder_viewID = 0x7f0912fe;
    }
}
