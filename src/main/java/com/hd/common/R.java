package com.hd.common;

public final class R {

    private R() {}

    public static final class attr {
        public static int describe = 0x7f0401cf;
        public static int loadingColor = 0x7f040355;
        public static int radius = 0x7f040454;
        public static int stopColor = 0x7f040531;
        public static int textSize = 0x7f0405af;

        private attr() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int dp_0 = 0x7f0700de;
        public static int dp_1 = 0x7f0700df;
        public static int dp_10 = 0x7f0700e0;
        public static int dp_100 = 0x7f0700e1;
        public static int dp_105 = 0x7f0700e2;
        public static int dp_108 = 0x7f0700e3;
        public static int dp_11 = 0x7f0700e4;
        public static int dp_110 = 0x7f0700e5;
        public static int dp_111 = 0x7f0700e6;
        public static int dp_116 = 0x7f0700e7;
        public static int dp_12 = 0x7f0700e8;
        public static int dp_120 = 0x7f0700e9;
        public static int dp_124 = 0x7f0700ea;
        public static int dp_13 = 0x7f0700eb;
        public static int dp_130 = 0x7f0700ec;
        public static int dp_135 = 0x7f0700ed;
        public static int dp_14 = 0x7f0700ee;
        public static int dp_140 = 0x7f0700ef;
        public static int dp_145 = 0x7f0700f0;
        public static int dp_146 = 0x7f0700f1;
        public static int dp_15 = 0x7f0700f2;
        public static int dp_150 = 0x7f0700f3;
        public static int dp_16 = 0x7f0700f4;
        public static int dp_160 = 0x7f0700f5;
        public static int dp_164 = 0x7f0700f6;
        public static int dp_17 = 0x7f0700f7;
        public static int dp_170 = 0x7f0700f8;
        public static int dp_18 = 0x7f0700f9;
        public static int dp_180 = 0x7f0700fa;
        public static int dp_19 = 0x7f0700fb;
        public static int dp_195 = 0x7f0700fc;
        public static int dp_2 = 0x7f0700fd;
        public static int dp_20 = 0x7f0700fe;
        public static int dp_200 = 0x7f0700ff;
        public static int dp_21 = 0x7f070100;
        public static int dp_210 = 0x7f070101;
        public static int dp_219 = 0x7f070102;
        public static int dp_22 = 0x7f070103;
        public static int dp_220 = 0x7f070104;
        public static int dp_226 = 0x7f070105;
        public static int dp_23 = 0x7f070106;
        public static int dp_230 = 0x7f070107;
        public static int dp_233 = 0x7f070108;
        public static int dp_24 = 0x7f070109;
        public static int dp_240 = 0x7f07010a;
        public static int dp_25 = 0x7f07010b;
        public static int dp_250 = 0x7f07010c;
        public static int dp_26 = 0x7f07010d;
        public static int dp_266 = 0x7f07010e;
        public static int dp_27 = 0x7f07010f;
        public static int dp_271 = 0x7f070110;
        public static int dp_28 = 0x7f070111;
        public static int dp_29 = 0x7f070112;
        public static int dp_3 = 0x7f070113;
        public static int dp_30 = 0x7f070114;
        public static int dp_300 = 0x7f070115;
        public static int dp_306 = 0x7f070116;
        public static int dp_31 = 0x7f070117;
        public static int dp_32 = 0x7f070118;
        public static int dp_320 = 0x7f070119;
        public static int dp_33 = 0x7f07011a;
        public static int dp_34 = 0x7f07011b;
        public static int dp_35 = 0x7f07011c;
        public static int dp_36 = 0x7f07011d;
        public static int dp_37 = 0x7f07011e;
        public static int dp_38 = 0x7f07011f;
        public static int dp_39 = 0x7f070120;
        public static int dp_4 = 0x7f070121;
        public static int dp_40 = 0x7f070122;
        public static int dp_400 = 0x7f070123;
        public static int dp_42 = 0x7f070124;
        public static int dp_43 = 0x7f070125;
        public static int dp_44 = 0x7f070126;
        public static int dp_45 = 0x7f070127;
        public static int dp_46 = 0x7f070128;
        public static int dp_47 = 0x7f070129;
        public static int dp_48 = 0x7f07012a;
        public static int dp_49 = 0x7f07012b;
        public static int dp_5 = 0x7f07012c;
        public static int dp_50 = 0x7f07012d;
        public static int dp_52 = 0x7f07012e;
        public static int dp_53 = 0x7f07012f;
        public static int dp_54 = 0x7f070130;
        public static int dp_55 = 0x7f070131;
        public static int dp_56 = 0x7f070132;
        public static int dp_57 = 0x7f070133;
        public static int dp_59 = 0x7f070134;
        public static int dp_6 = 0x7f070135;
        public static int dp_60 = 0x7f070136;
        public static int dp_61 = 0x7f070137;
        public static int dp_64 = 0x7f070138;
        public static int dp_65 = 0x7f070139;
        public static int dp_66 = 0x7f07013a;
        public static int dp_67 = 0x7f07013b;
        public static int dp_7 = 0x7f07013c;
        public static int dp_70 = 0x7f07013d;
        public static int dp_72 = 0x7f07013e;
        public static int dp_73 = 0x7f07013f;
        public static int dp_75 = 0x7f070140;
        public static int dp_76 = 0x7f070141;
        public static int dp_77 = 0x7f070142;
        public static int dp_78 = 0x7f070143;
        public static int dp_79 = 0x7f070144;
        public static int dp_8 = 0x7f070145;
        public static int dp_80 = 0x7f070146;
        public static int dp_83 = 0x7f070147;
        public static int dp_84 = 0x7f070148;
        public static int dp_85 = 0x7f070149;
        public static int dp_86 = 0x7f07014a;
        public static int dp_89 = 0x7f07014b;
        public static int dp_9 = 0x7f07014c;
        public static int dp_90 = 0x7f07014d;
        public static int dp_91 = 0x7f07014e;
        public static int dp_93 = 0x7f07014f;
        public static int dp_94 = 0x7f070150;
        public static int dp_95 = 0x7f070151;
        public static int dp_96 = 0x7f070152;
        public static int fab_margin = 0x7f070176;
        public static int fixed_height_bottom_padding = 0x7f07017a;
        public static int px_1 = 0x7f070401;
        public static int px_486 = 0x7f070402;
        public static int sp_10 = 0x7f07042a;
        public static int sp_12 = 0x7f07042b;
        public static int sp_13 = 0x7f07042c;
        public static int sp_14 = 0x7f07042d;
        public static int sp_15 = 0x7f07042e;
        public static int sp_16 = 0x7f07042f;
        public static int sp_17 = 0x7f070430;
        public static int sp_18 = 0x7f070431;
        public static int sp_20 = 0x7f070432;
        public static int sp_22 = 0x7f070433;
        public static int sp_24 = 0x7f070434;
        public static int sp_25 = 0x7f070435;
        public static int sp_30 = 0x7f070436;
        public static int sp_33 = 0x7f070437;
        public static int sp_40 = 0x7f070438;
        public static int sp_50 = 0x7f070439;
        public static int sp_8 = 0x7f07043a;

        private dimen() {}
    }

    public static final class anim {
        public static int dialog_bottom_in = 0x7f010029;
        public static int dialog_bottom_out = 0x7f01002a;
        public static int dialog_ios_in = 0x7f01002b;
        public static int dialog_ios_out = 0x7f01002c;
        public static int dialog_left_in = 0x7f01002d;
        public static int dialog_left_out = 0x7f01002e;
        public static int dialog_right_in = 0x7f01002f;
        public static int dialog_right_out = 0x7f010030;
        public static int dialog_scale_in = 0x7f010031;
        public static int dialog_scale_out = 0x7f010032;
        public static int dialog_top_in = 0x7f010033;
        public static int dialog_top_out = 0x7f010034;

        private anim() {}
    }

    public static final class id {
        public static int click_debounce_action = 0x7f0a013c;
        public static int click_time_stamp = 0x7f0a013d;
        public static int imageNoData = 0x7f0a0211;
        public static int immersion_status_bar_view = 0x7f0a0219;
        public static int ivImage = 0x7f0a0225;
        public static int linearEmpty = 0x7f0a024e;
        public static int nav_status_bar = 0x7f0a0300;
        public static int progress = 0x7f0a033e;
        public static int textHint = 0x7f0a04ff;
        public static int textProgress = 0x7f0a050b;
        public static int textTitle = 0x7f0a0513;
        public static int toast = 0x7f0a052e;
        public static int tvMsg = 0x7f0a055e;
        public static int tv_toast_message = 0x7f0a057d;
        public static int btn_fullscreen = 0x7f0a05c0;
        public static int btn_play_pause = 0x7f0a05c1;
        public static int control_layout = 0x7f0a05c2;
        public static int loading_view = 0x7f0a05c3;
        public static int progress_bar = 0x7f0a0340;
        public static int seek_bar = 0x7f0a05c5;
        public static int surface_view = 0x7f0a05c6;
        public static int tv_current_time = 0x7f0a05c7;
        public static int tv_total_time = 0x7f0a05c8;
        public static int video_container = 0x7f0a05c9;

        private id() {}
    }

    public static final class layout {
        public static int common_empty_layout = 0x7f0d0076;
        public static int dialog_loading = 0x7f0d0089;
        public static int empty_layout = 0x7f0d0090;
        public static int loading_layout = 0x7f0d00af;
        public static int progress_layout = 0x7f0d011a;
        public static int toast = 0x7f0d01ae;
        public static int view_video_player = 0x7f0d01e0;

        private layout() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f14000b;
        public static int BaseDialogStyle = 0x7f14011f;

        public static int BaseTheme = 0x7f140121;
        public static int BlackAppTheme = 0x7f140122;
        public static int BlueAppTheme = 0x7f140123;
        public static int BlueBaseTheme = 0x7f140124;

        public static int BottomAnimStyle = 0x7f140125;

        public static int BottomSheetDialogStyle = 0x7f140127;

        public static int IOSAnimStyle = 0x7f140162;
        public static int LaunchAppTheme = 0x7f140163;
        public static int LaunchBaseTheme = 0x7f140164;
        public static int LeftAnimStyle = 0x7f140165;

        public static int PoppupMenu = 0x7f140190;

        public static int RightAnimStyle = 0x7f1401b3;

        public static int ScaleAnimStyle = 0x7f1401c6;

        public static int TopAnimStyle = 0x7f140372;
        public static int dialog = 0x7f1404f5;
        public static int loading_dialog = 0x7f1404f7;
        public static int progressStyle = 0x7f1404f8;

        private style() {}
    }

    public static final class drawable {
        public static int app_glay_round_bt_bg = 0x7f080099;
        public static int app_useless_round_bt_bg = 0x7f08009c;
        public static int dialog_loading_bg = 0x7f080109;
        public static int progress_bar = 0x7f0802ef;
        public static int public_btn_bg = 0x7f08032e;
        public static int ripple_btn_bg = 0x7f08035a;
        public static int round_ripple_btn_bg = 0x7f08035b;
        public static int toast_bg = 0x7f0803e0;
        public static int top_round_layout_bg = 0x7f0803e3;
        public static int transparent_drawable = 0x7f0803e4;

        private drawable() {}
    }

    public static final class mipmap {
        public static int bg_mine_head = 0x7f100003;
        public static int bg_refresh_header1 = 0x7f100004;
        public static int bg_refresh_header2 = 0x7f100005;
        public static int empty_data = 0x7f10001b;
        public static int flicker = 0x7f10001d;
        public static int ic_delete = 0x7f100023;
        public static int ic_delete_text = 0x7f100024;
        public static int ic_left_arrow = 0x7f10002c;
        public static int ic_loading = 0x7f10002d;
        public static int white_arrows = 0x7f100050;

        private mipmap() {}
    }

    public static final class color {
        public static int actionbar_color = 0x7f060022;
        public static int black = 0x7f06003b;
        public static int colorAccent = 0x7f060063;
        public static int colorPrimary = 0x7f060064;
        public static int colorPrimaryDark = 0x7f060065;
        public static int color_0159A5 = 0x7f060066;
        public static int color_0165B8 = 0x7f060067;
        public static int color_B2D0E9 = 0x7f06006a;
        public static int color_B8CFE6 = 0x7f06006b;
        public static int color_F2AF00 = 0x7f06006c;
        public static int color_translucence = 0x7f06006d;
        public static int deep_text_373737 = 0x7f060079;
        public static int home_search_scan_right_divider = 0x7f0600b2;
        public static int layout_bg = 0x7f0600b3;
        public static int light_text_7F7F7F = 0x7f0600b4;
        public static int line = 0x7f0600b5;
        public static int pledgeendcolor = 0x7f060339;
        public static int pledgestartcolor = 0x7f06033a;
        public static int purple_200 = 0x7f06036f;
        public static int purple_500 = 0x7f060370;
        public static int purple_700 = 0x7f060371;
        public static int status_bar_bg = 0x7f06038d;
        public static int task_item_device_line = 0x7f060395;
        public static int task_progress = 0x7f060396;
        public static int task_progress_backround = 0x7f060397;
        public static int teal_200 = 0x7f060398;
        public static int teal_700 = 0x7f060399;
        public static int text_3781FF = 0x7f06039a;
        public static int text_444152 = 0x7f06039b;
        public static int text_4E4E4E = 0x7f06039c;
        public static int text_7F7F7F = 0x7f06039d;
        public static int text_B620E0 = 0x7f06039f;
        public static int text_F7633B = 0x7f0603a0;
        public static int text_FDF3E8 = 0x7f0603a1;
        public static int text_FF2626 = 0x7f0603a2;
        public static int text_FFA032 = 0x7f0603a3;
        public static int text_FFD8D8D8 = 0x7f0603a4;
        public static int text_FFD900 = 0x7f0603a5;
        public static int text_FFECEC = 0x7f0603a6;
        public static int text_fff7f7f7 = 0x7f0603a7;
        public static int theme_color = 0x7f0603a8;
        public static int title_b = 0x7f0603a9;
        public static int title_bg = 0x7f0603aa;
        public static int transparent = 0x7f0603ae;
        public static int white = 0x7f0603f9;
        private color() {}
    }

    public static final class styleable {
        public static int[] FlikerProgressBar = {0x7f0401cf, 0x7f040355, 0x7f040454, 0x7f040531, 0x7f0405af};
        public static int FlikerProgressBar_describe = 0;
        public static int FlikerProgressBar_loadingColor = 1;
        public static int FlikerProgressBar_radius = 2;
        public static int FlikerProgressBar_stopColor = 3;
        public static int FlikerProgressBar_textSize = 4;

        private styleable() {}
    }

}
