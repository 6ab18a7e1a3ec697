package com.android.thinkive.pull_refresh;

public final class R {

    public static final class anim {
        public static final int activity_in_left = 2130771980;
        public static final int activity_in_right = 2130771981;
        public static final int activity_out_left = 2130771982;
        public static final int activity_out_right = 2130771983;
        public static final int indicator_animator = 2130772027;
        public static final int indicator_animator_reverse = 2130772028;
        public static final int pull_loading_progressbar_anim = 2130772044;
    }

    public static final class color {
        public static final int refresh_progress_bar_color = 2131100041;
    }

    public static final class drawable {
        public static final int loading_refresh_progressbar_drawable = 2131231633;
        public static final int pull_to_refresh_arrow = 2131231779;
        public static final int pull_to_refresh_loading = 2131231780;
    }

    public static final class layout {
        public static final int pull_loading_footer = 2131493920;
        public static final int pull_refresh_header = 2131493921;
    }

    public static final class id {
        public static final int iv_pull_refresh_header_arrow = 2131298249;
        public static final int ll_pull_loading_footer_content = 2131298556;
        public static final int pb_pull_loading_footer_progressbar = 2131298862;
        public static final int pb_pull_refresh_header_progressbar = 2131298863;
        public static final int rl_pull_refresh_header_content = 2131299165;
        public static final int rl_pull_refresh_header_text = 2131299166;
        public static final int tv_pull_loading_footer_hint = 2131300549;
        public static final int tv_pull_refresh_header_hint = 2131300550;
        public static final int tv_pull_refresh_header_last_update_time_text = 2131300551;
        public static final int tv_pull_refresh_header_time = 2131300552;
    }

    public static final class string {
        public static final int app_name = 2131755152;
    }
}
