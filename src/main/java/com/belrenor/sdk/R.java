package com.belrenor.sdk;

public final class R {
    private R() {}

    public static final class color {

        public static int sdm_color_40000000 = 0x7f060374;
        public static int sdm_color_73000000 = 0x7f060375;
        public static int sdm_color_99000000 = 0x7f060376;
        public static int sdm_color_999999 = 0x7f060377;
        public static int sdm_color_cccccc = 0x7f060378;
        public static int sdm_color_confirm_dialog_continue = 0x7f060379;
        public static int sdm_color_confirm_dialog_line = 0x7f06037a;
        public static int sdm_color_cta_text = 0x7f06037b;
        public static int sdm_color_d9ffffff = 0x7f06037c;
        public static int sdm_color_ff000000 = 0x7f06037d;
        public static int sdm_color_red_packet_glod = 0x7f06037e;
        public static int sdm_color_red_packet_glod2 = 0x7f06037f;
        public static int sdm_color_reload_button = 0x7f060380;
        public static int sdm_color_spread = 0x7f060381;
        public static int sdm_confirm_dialog_0244e5 = 0x7f060382;
        public static int sdm_confirm_dialog_cccccc = 0x7f060383;
        public static int sdm_confirm_dialog_d8d8d8 = 0x7f060384;
        public static int sdm_confirm_dialog_d9000000 = 0x7f060385;
        public static int sdm_dailog_background_color = 0x7f060386;
        public static int sdm_splash_background_color = 0x7f060387;
        public static int sdm_splash_cta_color_single = 0x7f060388;

        private color() {}
    }

    public static final class dimen {

        public static int sdm_confirm_dialog_btn_height = 0x7f070403;
        public static int sdm_confirm_dialog_margin = 0x7f070404;
        public static int sdm_confirm_dialog_text_size_large = 0x7f070405;
        public static int sdm_confirm_dialog_text_size_normal = 0x7f070406;
        public static int sdm_myoffer_ad_choice_margin_bottom = 0x7f070407;
        public static int sdm_myoffer_ad_choice_margin_right = 0x7f070408;
        public static int sdm_myoffer_ad_choice_margin_right_media_view = 0x7f070409;
        public static int sdm_myoffer_banner_ad_logo_height = 0x7f07040a;
        public static int sdm_myoffer_banner_ad_logo_height_l = 0x7f07040b;
        public static int sdm_myoffer_banner_ad_logo_height_s = 0x7f07040c;
        public static int sdm_myoffer_banner_ad_logo_height_xs = 0x7f07040d;
        public static int sdm_myoffer_banner_ad_logo_width = 0x7f07040e;
        public static int sdm_myoffer_banner_ad_logo_width_l = 0x7f07040f;
        public static int sdm_myoffer_banner_ad_logo_width_s = 0x7f070410;
        public static int sdm_myoffer_banner_ad_logo_width_xs = 0x7f070411;
        public static int sdm_myoffer_half_screen_button_size = 0x7f070412;
        public static int sdm_myoffer_half_screen_desc_size_landscape = 0x7f070413;
        public static int sdm_myoffer_half_screen_desc_size_portrait = 0x7f070414;
        public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 0x7f070415;
        public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 0x7f070416;
        public static int sdm_myoffer_half_screen_icon_size = 0x7f070417;
        public static int sdm_myoffer_half_screen_title_size_landscape = 0x7f070418;
        public static int sdm_myoffer_half_screen_title_size_portrait = 0x7f070419;
        public static int sdm_myoffer_landscape_banner_cta_max_width = 0x7f07041a;
        public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 0x7f07041b;
        public static int sdm_myoffer_normal_ad_logo_height = 0x7f07041c;
        public static int sdm_myoffer_normal_ad_logo_width = 0x7f07041d;
        public static int sdm_myoffer_panel_text_size_large = 0x7f07041e;
        public static int sdm_myoffer_panel_text_size_middle = 0x7f07041f;
        public static int sdm_myoffer_panel_text_size_small = 0x7f070420;
        public static int sdm_myoffer_splash_cta_height = 0x7f070421;
        public static int sdm_myoffer_splash_cta_padding_horizontal = 0x7f070422;
        public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 0x7f070423;
        public static int sdm_myoffer_splash_cta_text_size = 0x7f070424;
        public static int sdm_myoffer_spread_max_distance_large = 0x7f070425;
        public static int sdm_myoffer_spread_max_distance_normal = 0x7f070426;
        public static int sdm_myoffer_template_margin_bottom = 0x7f070427;
        public static int sdm_myoffer_template_margin_white = 0x7f070428;

        private dimen() {}
    }

    public static final class drawable {

        public static int sdm_browser_close_icon = 0x7f08035c;

        public static int sdm_browser_left_icon = 0x7f08035d;

        public static int sdm_browser_refresh_icon = 0x7f08035e;

        public static int sdm_browser_right_icon = 0x7f08035f;

        public static int sdm_browser_unleft_icon = 0x7f080360;

        public static int sdm_browser_unright_icon = 0x7f080361;

        public static int sdm_confirm_dialog_btn_cta = 0x7f080362;

        public static int sdm_core_blue_corner_button_bg = 0x7f080363;

        public static int sdm_core_icon_close = 0x7f080364;

        public static int sdm_core_loading = 0x7f080365;

        public static int sdm_core_warn_icon = 0x7f080366;

        public static int sdm_myoffer_ad_logo = 0x7f080367;

        public static int sdm_myoffer_ad_logo_default = 0x7f080368;

        public static int sdm_myoffer_arrow_down_v2 = 0x7f080369;

        public static int sdm_myoffer_arrow_up = 0x7f08036a;

        public static int sdm_myoffer_banner_close = 0x7f08036b;

        public static int sdm_myoffer_base_close_icon = 0x7f08036c;

        public static int sdm_myoffer_base_skip_icon = 0x7f08036d;

        public static int sdm_myoffer_bg_ambience_border = 0x7f08036e;

        public static int sdm_myoffer_bg_banner = 0x7f08036f;

        public static int sdm_myoffer_bg_banner_ad_choice = 0x7f080370;

        public static int sdm_myoffer_bg_banner_native = 0x7f080371;

        public static int sdm_myoffer_bg_bottom_banner = 0x7f080372;

        public static int sdm_myoffer_bg_btn_cta_banner = 0x7f080373;

        public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 0x7f080374;

        public static int sdm_myoffer_bg_btn_player_action_36 = 0x7f080375;

        public static int sdm_myoffer_bg_button_radius_12 = 0x7f080376;

        public static int sdm_myoffer_bg_button_round_border_white = 0x7f080377;

        public static int sdm_myoffer_bg_circle_white = 0x7f080378;

        public static int sdm_myoffer_bg_feedback_button = 0x7f080379;

        public static int sdm_myoffer_bg_feedback_dialog = 0x7f08037a;

        public static int sdm_myoffer_bg_feedback_submit = 0x7f08037b;

        public static int sdm_myoffer_bg_feedback_submit_normal = 0x7f08037c;

        public static int sdm_myoffer_bg_feedback_submit_pressed = 0x7f08037d;

        public static int sdm_myoffer_bg_feedback_textview = 0x7f08037e;

        public static int sdm_myoffer_bg_feedback_textview_color = 0x7f08037f;

        public static int sdm_myoffer_bg_feedback_textview_cta_color = 0x7f080380;

        public static int sdm_myoffer_bg_feedback_textview_normal = 0x7f080381;

        public static int sdm_myoffer_bg_feedback_textview_pressed = 0x7f080382;

        public static int sdm_myoffer_bg_red_radius_4 = 0x7f080383;

        public static int sdm_myoffer_bg_shake_border_thumb = 0x7f080384;

        public static int sdm_myoffer_bg_shake_native_border_thumb = 0x7f080385;

        public static int sdm_myoffer_bg_shake_thumb_hint = 0x7f080386;

        public static int sdm_myoffer_bg_single_pic_splash_shake = 0x7f080387;

        public static int sdm_myoffer_bg_splash_bottom = 0x7f080388;

        public static int sdm_myoffer_bg_splash_card_bottom = 0x7f080389;

        public static int sdm_myoffer_bg_splash_card_cta = 0x7f08038a;

        public static int sdm_myoffer_bg_splash_card_top = 0x7f08038b;

        public static int sdm_myoffer_bg_white_radius_14 = 0x7f08038c;

        public static int sdm_myoffer_close_icon = 0x7f08038d;

        public static int sdm_myoffer_dash_white_line = 0x7f08038e;

        public static int sdm_myoffer_feedback_dialog_close = 0x7f08038f;

        public static int sdm_myoffer_feedback_icon = 0x7f080390;

        public static int sdm_myoffer_finger_white_v1 = 0x7f080391;

        public static int sdm_myoffer_g2c_fullori_bg = 0x7f080392;

        public static int sdm_myoffer_g2c_fullori_corner_bg = 0x7f080393;

        public static int sdm_myoffer_g2c_fullori_finger = 0x7f080394;

        public static int sdm_myoffer_g2c_gesture_arrow = 0x7f080395;

        public static int sdm_myoffer_g2c_gesture_bg = 0x7f080396;

        public static int sdm_myoffer_g2c_gift_chop = 0x7f080397;

        public static int sdm_myoffer_g2c_jump_confirm_bg = 0x7f080398;

        public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 0x7f080399;

        public static int sdm_myoffer_g2c_lucky_bag_arrow = 0x7f08039a;

        public static int sdm_myoffer_g2c_lucky_bag_mask = 0x7f08039b;

        public static int sdm_myoffer_g2c_question_dialog_bg = 0x7f08039c;

        public static int sdm_myoffer_g2c_question_dialog_cta_bg = 0x7f08039d;

        public static int sdm_myoffer_g2c_seek_bar_bg = 0x7f08039e;

        public static int sdm_myoffer_g2c_slide_finger = 0x7f08039f;

        public static int sdm_myoffer_g2c_white_line = 0x7f0803a0;

        public static int sdm_myoffer_g2c_white_line_2 = 0x7f0803a1;

        public static int sdm_myoffer_g2c_white_point = 0x7f0803a2;

        public static int sdm_myoffer_half_screen_bg_feedback_normal = 0x7f0803a3;

        public static int sdm_myoffer_half_screen_bg_feedback_pressed = 0x7f0803a4;

        public static int sdm_myoffer_icon_close_with_border = 0x7f0803a5;

        public static int sdm_myoffer_icon_red_packet = 0x7f0803a6;

        public static int sdm_myoffer_invalid_button_shape = 0x7f0803a7;

        public static int sdm_myoffer_invalid_button_shape_radius_24 = 0x7f0803a8;

        public static int sdm_myoffer_left_white_arrow = 0x7f0803a9;

        public static int sdm_myoffer_letter_bottom = 0x7f0803aa;

        public static int sdm_myoffer_loading = 0x7f0803ab;

        public static int sdm_myoffer_mask_half_shadow_bg = 0x7f0803ac;

        public static int sdm_myoffer_native_bg_desc = 0x7f0803ad;

        public static int sdm_myoffer_open_icon_gold = 0x7f0803ae;

        public static int sdm_myoffer_panel_textview_2 = 0x7f0803af;

        public static int sdm_myoffer_panel_textview_banner = 0x7f0803b0;

        public static int sdm_myoffer_player_fail = 0x7f0803b1;

        public static int sdm_myoffer_player_replay = 0x7f0803b2;

        public static int sdm_myoffer_player_resume = 0x7f0803b3;

        public static int sdm_myoffer_red_packet_bottom_half = 0x7f0803b4;

        public static int sdm_myoffer_red_packet_cta_button = 0x7f0803b5;

        public static int sdm_myoffer_red_packet_ec_bottom = 0x7f0803b6;

        public static int sdm_myoffer_red_packet_ec_icon = 0x7f0803b7;

        public static int sdm_myoffer_red_packet_frame1 = 0x7f0803b8;

        public static int sdm_myoffer_red_packet_frame2 = 0x7f0803b9;

        public static int sdm_myoffer_red_packet_frame3 = 0x7f0803ba;

        public static int sdm_myoffer_red_packet_frame4 = 0x7f0803bb;

        public static int sdm_myoffer_red_packet_frame5 = 0x7f0803bc;

        public static int sdm_myoffer_red_packet_frame6 = 0x7f0803bd;

        public static int sdm_myoffer_red_packet_receive_page_top = 0x7f0803be;

        public static int sdm_myoffer_reward_icon = 0x7f0803bf;

        public static int sdm_myoffer_right_arrow = 0x7f0803c0;

        public static int sdm_myoffer_rp_second_endcard_bg = 0x7f0803c1;

        public static int sdm_myoffer_second_endcard_bg = 0x7f0803c2;

        public static int sdm_myoffer_seek_bar_icon = 0x7f0803c3;

        public static int sdm_myoffer_shake_icon = 0x7f0803c4;

        public static int sdm_myoffer_skip_icon = 0x7f0803c5;

        public static int sdm_myoffer_slide_up_arrow_1 = 0x7f0803c6;

        public static int sdm_myoffer_slide_up_arrow_2 = 0x7f0803c7;

        public static int sdm_myoffer_slide_up_arrow_3 = 0x7f0803c8;

        public static int sdm_myoffer_splash_ad_label_bg = 0x7f0803c9;

        public static int sdm_myoffer_splash_bg_info = 0x7f0803ca;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0803cb;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f0803cc;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f0803cd;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f0803ce;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f0803cf;

        public static int sdm_myoffer_splash_bg_shake_hint_text = 0x7f0803d0;

        public static int sdm_myoffer_splash_bg_skip = 0x7f0803d1;

        public static int sdm_myoffer_splash_star = 0x7f0803d2;

        public static int sdm_myoffer_splash_star_gray = 0x7f0803d3;

        public static int sdm_myoffer_video_mute_icon = 0x7f0803d4;

        public static int sdm_myoffer_video_mute_icon_s = 0x7f0803d5;

        public static int sdm_myoffer_video_mute_v2 = 0x7f0803d6;

        public static int sdm_myoffer_video_no_mute_v2 = 0x7f0803d7;

        public static int sdm_myoffer_webview_bg_reload_button = 0x7f0803d8;

        public static int sdm_myoffer_webview_reload_icon = 0x7f0803d9;

        public static int sdm_player_view_placeholder_icon = 0x7f0803da;

        public static int sdm_reward_tips_icon = 0x7f0803db;

        public static int sdm_reward_tips_icon_check = 0x7f0803dc;

        private drawable() {}
    }

    public static final class id {

        public static int sdm_base_media_ad_close = 0x7f0a0376;
        public static int sdm_base_media_view_content = 0x7f0a0377;
        public static int sdm_confirm_dialog_center_line = 0x7f0a0378;
        public static int sdm_confirm_dialog_center_line2 = 0x7f0a0379;
        public static int sdm_confirm_dialog_container = 0x7f0a037a;
        public static int sdm_confirm_dialog_desc = 0x7f0a037b;
        public static int sdm_confirm_dialog_download_now = 0x7f0a037c;
        public static int sdm_confirm_dialog_give_up = 0x7f0a037d;
        public static int sdm_confirm_dialog_icon = 0x7f0a037e;
        public static int sdm_confirm_dialog_permission_manage = 0x7f0a037f;
        public static int sdm_confirm_dialog_privacy_agreement = 0x7f0a0380;
        public static int sdm_confirm_dialog_publisher_name = 0x7f0a0381;
        public static int sdm_confirm_dialog_title = 0x7f0a0382;
        public static int sdm_confirm_dialog_version_name = 0x7f0a0383;
        public static int sdm_iv_left = 0x7f0a0384;
        public static int sdm_iv_left_01 = 0x7f0a0385;
        public static int sdm_iv_left_02 = 0x7f0a0386;
        public static int sdm_iv_left_03 = 0x7f0a0387;
        public static int sdm_iv_left_04 = 0x7f0a0388;
        public static int sdm_iv_left_bottom = 0x7f0a0389;
        public static int sdm_iv_left_top = 0x7f0a038a;
        public static int sdm_iv_right_01 = 0x7f0a038b;
        public static int sdm_iv_right_02 = 0x7f0a038c;
        public static int sdm_iv_right_03 = 0x7f0a038d;
        public static int sdm_iv_right_bottom = 0x7f0a038e;
        public static int sdm_iv_right_top = 0x7f0a038f;
        public static int sdm_ll_title_desc = 0x7f0a0390;
        public static int sdm_myoffer_ad_lable = 0x7f0a0391;
        public static int sdm_myoffer_ad_local_logo = 0x7f0a0392;
        public static int sdm_myoffer_ad_logo = 0x7f0a0393;
        public static int sdm_myoffer_ad_logo_container = 0x7f0a0394;
        public static int sdm_myoffer_banner_ad_desc = 0x7f0a0395;
        public static int sdm_myoffer_banner_ad_from = 0x7f0a0396;
        public static int sdm_myoffer_banner_ad_install_btn = 0x7f0a0397;
        public static int sdm_myoffer_banner_ad_install_btn_container = 0x7f0a0398;
        public static int sdm_myoffer_banner_ad_logo_container = 0x7f0a0399;
        public static int sdm_myoffer_banner_ad_title = 0x7f0a039a;
        public static int sdm_myoffer_banner_center_line = 0x7f0a039b;
        public static int sdm_myoffer_banner_center_line2 = 0x7f0a039c;
        public static int sdm_myoffer_banner_close = 0x7f0a039d;
        public static int sdm_myoffer_banner_desc = 0x7f0a039e;
        public static int sdm_myoffer_banner_icon = 0x7f0a039f;
        public static int sdm_myoffer_banner_icon_container = 0x7f0a03a0;
        public static int sdm_myoffer_banner_root = 0x7f0a03a1;
        public static int sdm_myoffer_banner_self_ad_logo = 0x7f0a03a2;
        public static int sdm_myoffer_banner_self_ad_logo_label = 0x7f0a03a3;
        public static int sdm_myoffer_banner_template_view = 0x7f0a03a4;
        public static int sdm_myoffer_banner_view_for_anim_player_id = 0x7f0a03a5;
        public static int sdm_myoffer_banner_view_id = 0x7f0a03a6;
        public static int sdm_myoffer_banner_web = 0x7f0a03a7;
        public static int sdm_myoffer_btn_close_ch_id = 0x7f0a03a8;
        public static int sdm_myoffer_btn_close_header_view_id = 0x7f0a03a9;
        public static int sdm_myoffer_btn_close_id = 0x7f0a03aa;
        public static int sdm_myoffer_btn_countdown_close_id = 0x7f0a03ab;
        public static int sdm_myoffer_btn_mute_id = 0x7f0a03ac;
        public static int sdm_myoffer_button_group = 0x7f0a03ad;
        public static int sdm_myoffer_center_line = 0x7f0a03ae;
        public static int sdm_myoffer_center_line1 = 0x7f0a03af;
        public static int sdm_myoffer_center_line2 = 0x7f0a03b0;
        public static int sdm_myoffer_center_line3 = 0x7f0a03b1;
        public static int sdm_myoffer_confirm_continue = 0x7f0a03b2;
        public static int sdm_myoffer_confirm_give_up = 0x7f0a03b3;
        public static int sdm_myoffer_confirm_line_1 = 0x7f0a03b4;
        public static int sdm_myoffer_confirm_line_2 = 0x7f0a03b5;
        public static int sdm_myoffer_confirm_msg = 0x7f0a03b6;
        public static int sdm_myoffer_count_down_view_id = 0x7f0a03b7;
        public static int sdm_myoffer_cta_button_major = 0x7f0a03b8;
        public static int sdm_myoffer_cta_button_minor = 0x7f0a03b9;
        public static int sdm_myoffer_disclaimer = 0x7f0a03ba;
        public static int sdm_myoffer_end_card_id = 0x7f0a03bb;
        public static int sdm_myoffer_feedback_container = 0x7f0a03bc;
        public static int sdm_myoffer_feedback_et = 0x7f0a03bd;
        public static int sdm_myoffer_feedback_iv_close = 0x7f0a03be;
        public static int sdm_myoffer_feedback_ll_abnormal = 0x7f0a03bf;
        public static int sdm_myoffer_feedback_ll_id = 0x7f0a03c0;
        public static int sdm_myoffer_feedback_ll_nobg_id = 0x7f0a03c1;
        public static int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f0a03c2;
        public static int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f0a03c3;
        public static int sdm_myoffer_feedback_privacy_web_container = 0x7f0a03c4;
        public static int sdm_myoffer_feedback_tv_1 = 0x7f0a03c5;
        public static int sdm_myoffer_feedback_tv_2 = 0x7f0a03c6;
        public static int sdm_myoffer_feedback_tv_3 = 0x7f0a03c7;
        public static int sdm_myoffer_feedback_tv_4 = 0x7f0a03c8;
        public static int sdm_myoffer_feedback_tv_5 = 0x7f0a03c9;
        public static int sdm_myoffer_feedback_tv_6 = 0x7f0a03ca;
        public static int sdm_myoffer_feedback_tv_7 = 0x7f0a03cb;
        public static int sdm_myoffer_feedback_tv_8 = 0x7f0a03cc;
        public static int sdm_myoffer_feedback_tv_9 = 0x7f0a03cd;
        public static int sdm_myoffer_feedback_tv_abnormal = 0x7f0a03ce;
        public static int sdm_myoffer_feedback_tv_commit = 0x7f0a03cf;
        public static int sdm_myoffer_feedback_tv_other_suggestion = 0x7f0a03d0;
        public static int sdm_myoffer_feedback_tv_report_ad = 0x7f0a03d1;
        public static int sdm_myoffer_feedback_tv_title = 0x7f0a03d2;
        public static int sdm_myoffer_fl_invalid_btn = 0x7f0a03d3;
        public static int sdm_myoffer_four_element_container = 0x7f0a03d4;
        public static int sdm_myoffer_four_element_container_bg = 0x7f0a03d5;
        public static int sdm_myoffer_four_element_container_subinfo = 0x7f0a03d6;
        public static int sdm_myoffer_full_screen_top_banner_cta = 0x7f0a03d7;
        public static int sdm_myoffer_full_screen_top_banner_desc = 0x7f0a03d8;
        public static int sdm_myoffer_full_screen_top_banner_icon = 0x7f0a03d9;
        public static int sdm_myoffer_full_screen_top_banner_title = 0x7f0a03da;
        public static int sdm_myoffer_full_screen_view_id = 0x7f0a03db;
        public static int sdm_myoffer_function_manage = 0x7f0a03dc;
        public static int sdm_myoffer_g2c_click_text = 0x7f0a03dd;
        public static int sdm_myoffer_g2c_ct_cta = 0x7f0a03de;
        public static int sdm_myoffer_g2c_ct_min = 0x7f0a03df;
        public static int sdm_myoffer_g2c_ct_sec = 0x7f0a03e0;
        public static int sdm_myoffer_g2c_fullori_bg = 0x7f0a03e1;
        public static int sdm_myoffer_g2c_fullori_container = 0x7f0a03e2;
        public static int sdm_myoffer_g2c_fullori_finger = 0x7f0a03e3;
        public static int sdm_myoffer_g2c_fullori_text = 0x7f0a03e4;
        public static int sdm_myoffer_g2c_gift_chop = 0x7f0a03e5;
        public static int sdm_myoffer_g2c_gift_group = 0x7f0a03e6;
        public static int sdm_myoffer_g2c_hint_text = 0x7f0a03e7;
        public static int sdm_myoffer_g2c_item_close_iv = 0x7f0a03e8;
        public static int sdm_myoffer_g2c_item_container = 0x7f0a03e9;
        public static int sdm_myoffer_g2c_item_finger = 0x7f0a03ea;
        public static int sdm_myoffer_g2c_item_g2c_finger = 0x7f0a03eb;
        public static int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f0a03ec;
        public static int sdm_myoffer_g2c_item_gift_icon = 0x7f0a03ed;
        public static int sdm_myoffer_g2c_item_line = 0x7f0a03ee;
        public static int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f0a03ef;
        public static int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f0a03f0;
        public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0a03f1;
        public static int sdm_myoffer_g2c_item_point = 0x7f0a03f2;
        public static int sdm_myoffer_g2c_item_ribbon = 0x7f0a03f3;
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f0a03f4;
        public static int sdm_myoffer_g2c_picvertify = 0x7f0a03f5;
        public static int sdm_myoffer_g2c_picvertify_seekbar = 0x7f0a03f6;
        public static int sdm_myoffer_g2c_question_answer1 = 0x7f0a03f7;
        public static int sdm_myoffer_g2c_question_answer2 = 0x7f0a03f8;
        public static int sdm_myoffer_g2c_question_title = 0x7f0a03f9;
        public static int sdm_myoffer_g2c_slide_finger = 0x7f0a03fa;
        public static int sdm_myoffer_g2c_slide_hint = 0x7f0a03fb;
        public static int sdm_myoffer_g2c_white_line = 0x7f0a03fc;
        public static int sdm_myoffer_guide2click_container = 0x7f0a03fd;
        public static int sdm_myoffer_guide2click_mask = 0x7f0a03fe;
        public static int sdm_myoffer_guide_to_click_finger = 0x7f0a03ff;
        public static int sdm_myoffer_guide_to_click_hint = 0x7f0a0400;
        public static int sdm_myoffer_half_screen_view_id = 0x7f0a0401;
        public static int sdm_myoffer_header_panel_view_id = 0x7f0a0402;
        public static int sdm_myoffer_img_red_packet_header = 0x7f0a0403;
        public static int sdm_myoffer_include_4_element = 0x7f0a0404;
        public static int sdm_myoffer_include_invalid_button_full_screen = 0x7f0a0405;
        public static int sdm_myoffer_inctask_answer_hint = 0x7f0a0406;
        public static int sdm_myoffer_inctask_answer_right = 0x7f0a0407;
        public static int sdm_myoffer_inctask_answer_wrong = 0x7f0a0408;
        public static int sdm_myoffer_inctask_close_view = 0x7f0a0409;
        public static int sdm_myoffer_inctask_container = 0x7f0a040a;
        public static int sdm_myoffer_inctask_cta = 0x7f0a040b;
        public static int sdm_myoffer_inctask_desc = 0x7f0a040c;
        public static int sdm_myoffer_inctask_icon = 0x7f0a040d;
        public static int sdm_myoffer_inctask_right_hint = 0x7f0a040e;
        public static int sdm_myoffer_inctask_subtitle = 0x7f0a040f;
        public static int sdm_myoffer_inctask_title = 0x7f0a0410;
        public static int sdm_myoffer_invalid_btn = 0x7f0a0411;
        public static int sdm_myoffer_iv_banner_icon = 0x7f0a0412;
        public static int sdm_myoffer_letter_icon = 0x7f0a0413;
        public static int sdm_myoffer_letter_top = 0x7f0a0414;
        public static int sdm_myoffer_ll_ad_mute = 0x7f0a0415;
        public static int sdm_myoffer_ll_jump_confirm_container = 0x7f0a0416;
        public static int sdm_myoffer_ll_red_packet_price = 0x7f0a0417;
        public static int sdm_myoffer_ll_title_desc_container = 0x7f0a0418;
        public static int sdm_myoffer_ll_top_content = 0x7f0a0419;
        public static int sdm_myoffer_loading_id = 0x7f0a041a;
        public static int sdm_myoffer_main_resouce_container = 0x7f0a041b;
        public static int sdm_myoffer_media_ad_bg_blur = 0x7f0a041c;
        public static int sdm_myoffer_media_ad_container = 0x7f0a041d;
        public static int sdm_myoffer_media_ad_cta = 0x7f0a041e;
        public static int sdm_myoffer_media_ad_cta_container = 0x7f0a041f;
        public static int sdm_myoffer_media_ad_icon = 0x7f0a0420;
        public static int sdm_myoffer_media_ad_main_image = 0x7f0a0421;
        public static int sdm_myoffer_media_ad_main_image_container = 0x7f0a0422;
        public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 0x7f0a0423;
        public static int sdm_myoffer_media_ad_video_player = 0x7f0a0424;
        public static int sdm_myoffer_panel_cta_layout = 0x7f0a0425;
        public static int sdm_myoffer_panel_view_blank = 0x7f0a0426;
        public static int sdm_myoffer_permission_manage = 0x7f0a0427;
        public static int sdm_myoffer_player_view_container_id = 0x7f0a0428;
        public static int sdm_myoffer_player_view_cover_icon_id = 0x7f0a0429;
        public static int sdm_myoffer_player_view_cover_img_id = 0x7f0a042a;
        public static int sdm_myoffer_player_view_fail_id = 0x7f0a042b;
        public static int sdm_myoffer_player_view_id = 0x7f0a042c;
        public static int sdm_myoffer_player_view_progress_bar_id = 0x7f0a042d;
        public static int sdm_myoffer_player_view_replay_img_id = 0x7f0a042e;
        public static int sdm_myoffer_player_view_resume_img_id = 0x7f0a042f;
        public static int sdm_myoffer_privacy_agreement = 0x7f0a0430;
        public static int sdm_myoffer_publisher_name = 0x7f0a0431;
        public static int sdm_myoffer_red_packet_ad_bless = 0x7f0a0432;
        public static int sdm_myoffer_red_packet_ad_bless_2 = 0x7f0a0433;
        public static int sdm_myoffer_red_packet_ad_hint_link = 0x7f0a0434;
        public static int sdm_myoffer_red_packet_ad_icon = 0x7f0a0435;
        public static int sdm_myoffer_red_packet_ad_icon_2 = 0x7f0a0436;
        public static int sdm_myoffer_red_packet_ad_title = 0x7f0a0437;
        public static int sdm_myoffer_red_packet_ad_title_2 = 0x7f0a0438;
        public static int sdm_myoffer_red_packet_anim_open_icon = 0x7f0a0439;
        public static int sdm_myoffer_red_packet_cover = 0x7f0a043a;
        public static int sdm_myoffer_red_packet_cta = 0x7f0a043b;
        public static int sdm_myoffer_red_packet_half_bottombg = 0x7f0a043c;
        public static int sdm_myoffer_red_packet_half_topbg = 0x7f0a043d;
        public static int sdm_myoffer_red_packet_open_icon = 0x7f0a043e;
        public static int sdm_myoffer_red_packet_receive_page = 0x7f0a043f;
        public static int sdm_myoffer_rl = 0x7f0a0440;
        public static int sdm_myoffer_rl_root = 0x7f0a0441;
        public static int sdm_myoffer_rl_title = 0x7f0a0442;
        public static int sdm_myoffer_second_ec_ad_desc = 0x7f0a0443;
        public static int sdm_myoffer_second_ec_ad_icon = 0x7f0a0444;
        public static int sdm_myoffer_second_ec_ad_poster = 0x7f0a0445;
        public static int sdm_myoffer_second_ec_ad_title = 0x7f0a0446;
        public static int sdm_myoffer_second_ec_container = 0x7f0a0447;
        public static int sdm_myoffer_second_ec_cta = 0x7f0a0448;
        public static int sdm_myoffer_shake_border_view = 0x7f0a0449;
        public static int sdm_myoffer_shake_hint_text = 0x7f0a044a;
        public static int sdm_myoffer_shake_text_hint_img = 0x7f0a044b;
        public static int sdm_myoffer_shake_text_hint_title = 0x7f0a044c;
        public static int sdm_myoffer_simple_background = 0x7f0a044d;
        public static int sdm_myoffer_simple_main_image = 0x7f0a044e;
        public static int sdm_myoffer_special_cancel_text = 0x7f0a044f;
        public static int sdm_myoffer_special_countdown_text = 0x7f0a0450;
        public static int sdm_myoffer_splash_ad_bottom_bg = 0x7f0a0451;
        public static int sdm_myoffer_splash_ad_bottom_container = 0x7f0a0452;
        public static int sdm_myoffer_splash_ad_bottom_slide_hint = 0x7f0a0453;
        public static int sdm_myoffer_splash_ad_bottom_slide_icon = 0x7f0a0454;
        public static int sdm_myoffer_splash_ad_bottom_slide_title = 0x7f0a0455;
        public static int sdm_myoffer_splash_ad_content_image_area = 0x7f0a0456;
        public static int sdm_myoffer_splash_ad_cta_layout = 0x7f0a0457;
        public static int sdm_myoffer_splash_ad_lable = 0x7f0a0458;
        public static int sdm_myoffer_splash_ad_lable_area = 0x7f0a0459;
        public static int sdm_myoffer_splash_ad_title = 0x7f0a045a;
        public static int sdm_myoffer_splash_ambience_bg = 0x7f0a045b;
        public static int sdm_myoffer_splash_bg = 0x7f0a045c;
        public static int sdm_myoffer_splash_cta_shake = 0x7f0a045d;
        public static int sdm_myoffer_splash_cta_text = 0x7f0a045e;
        public static int sdm_myoffer_splash_desc = 0x7f0a045f;
        public static int sdm_myoffer_splash_endcard_count_down_text = 0x7f0a0460;
        public static int sdm_myoffer_splash_endcard_cta = 0x7f0a0461;
        public static int sdm_myoffer_splash_endcard_desc = 0x7f0a0462;
        public static int sdm_myoffer_splash_endcard_header_container = 0x7f0a0463;
        public static int sdm_myoffer_splash_endcard_icon = 0x7f0a0464;
        public static int sdm_myoffer_splash_endcard_shake_hint_text = 0x7f0a0465;
        public static int sdm_myoffer_splash_endcard_title = 0x7f0a0466;
        public static int sdm_myoffer_splash_endcard_top_bg = 0x7f0a0467;
        public static int sdm_myoffer_splash_icon = 0x7f0a0468;
        public static int sdm_myoffer_splash_root = 0x7f0a0469;
        public static int sdm_myoffer_splash_shake_border_img = 0x7f0a046a;
        public static int sdm_myoffer_splash_shake_hint_text = 0x7f0a046b;
        public static int sdm_myoffer_splash_skip = 0x7f0a046c;
        public static int sdm_myoffer_splash_skip_area = 0x7f0a046d;
        public static int sdm_myoffer_splash_web = 0x7f0a046e;
        public static int sdm_myoffer_template_bg_desc = 0x7f0a046f;
        public static int sdm_myoffer_title_desc = 0x7f0a0470;
        public static int sdm_myoffer_tv_banner_desc = 0x7f0a0471;
        public static int sdm_myoffer_tv_banner_desc2 = 0x7f0a0472;
        public static int sdm_myoffer_tv_banner_title = 0x7f0a0473;
        public static int sdm_myoffer_tv_countdown_text = 0x7f0a0474;
        public static int sdm_myoffer_tv_red_packet_number = 0x7f0a0475;
        public static int sdm_myoffer_tv_reward_tips_icon_id = 0x7f0a0476;
        public static int sdm_myoffer_tv_reward_tips_id = 0x7f0a0477;
        public static int sdm_myoffer_tv_reward_tips_ll_id = 0x7f0a0478;
        public static int sdm_myoffer_version_name = 0x7f0a0479;
        public static int sdm_myoffer_wave_anim_image = 0x7f0a047a;
        public static int sdm_myoffer_wave_anim_image2 = 0x7f0a047b;
        public static int sdm_tv_splash_shake_hint_icon = 0x7f0a047c;
        public static int sdm_tv_splash_shake_hint_text = 0x7f0a047d;
        public static int sdm_tv_splash_shake_view_hint_text = 0x7f0a047e;
        public static int sdm_tv_splash_shake_view_icon = 0x7f0a047f;
        public static int sdm_web_load_fail_refresh = 0x7f0a0480;
        public static int view_main = 0x7f0a058a;

        private id() {}
    }

    public static final class layout {

        public static int sdm_base_myoffer_media_ad_view = 0x7f0d0132;

        public static int sdm_confirm = 0x7f0d0133;

        public static int sdm_myoffer_banner_ad_layout_300x250 = 0x7f0d0134;

        public static int sdm_myoffer_banner_ad_layout_320x50 = 0x7f0d0135;

        public static int sdm_myoffer_banner_ad_layout_320x90 = 0x7f0d0136;

        public static int sdm_myoffer_banner_ad_layout_728x90 = 0x7f0d0137;

        public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 0x7f0d0138;

        public static int sdm_myoffer_banner_ad_layout_pure_picture = 0x7f0d0139;

        public static int sdm_myoffer_banner_ad_layout_template = 0x7f0d013a;

        public static int sdm_myoffer_banner_native_ad_layout_300x250 = 0x7f0d013b;

        public static int sdm_myoffer_banner_native_ad_layout_320x50 = 0x7f0d013c;

        public static int sdm_myoffer_banner_native_ad_layout_320x90 = 0x7f0d013d;

        public static int sdm_myoffer_banner_native_ad_layout_728x90 = 0x7f0d013e;

        public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0d013f;

        public static int sdm_myoffer_close_cta_button_layout = 0x7f0d0140;

        public static int sdm_myoffer_close_header_view = 0x7f0d0141;

        public static int sdm_myoffer_confirm_dialog = 0x7f0d0142;

        public static int sdm_myoffer_cta_button_layout = 0x7f0d0143;

        public static int sdm_myoffer_endcard_improve_red_packet = 0x7f0d0144;

        public static int sdm_myoffer_endcard_improve_rp_second_endcard = 0x7f0d0145;

        public static int sdm_myoffer_endcard_improve_second_endcard = 0x7f0d0146;

        public static int sdm_myoffer_feedback = 0x7f0d0147;

        public static int sdm_myoffer_feedback_button = 0x7f0d0148;

        public static int sdm_myoffer_feedback_land = 0x7f0d0149;

        public static int sdm_myoffer_full_screen = 0x7f0d014a;

        public static int sdm_myoffer_full_screen_top_panel = 0x7f0d014b;

        public static int sdm_myoffer_g2c_inner_count_down_view = 0x7f0d014c;

        public static int sdm_myoffer_g2c_v2_chop_once = 0x7f0d014d;

        public static int sdm_myoffer_g2c_v2_finger_slide_up = 0x7f0d014e;

        public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 0x7f0d014f;

        public static int sdm_myoffer_g2c_v2_full_orientation = 0x7f0d0150;

        public static int sdm_myoffer_g2c_v2_gesture = 0x7f0d0151;

        public static int sdm_myoffer_g2c_v2_gesture_v2 = 0x7f0d0152;

        public static int sdm_myoffer_g2c_v2_hint_text = 0x7f0d0153;

        public static int sdm_myoffer_g2c_v2_jump_confirm = 0x7f0d0154;

        public static int sdm_myoffer_g2c_v2_lucky_bag = 0x7f0d0155;

        public static int sdm_myoffer_g2c_v2_pic_vertify = 0x7f0d0156;

        public static int sdm_myoffer_g2c_v2_puzzle_v2 = 0x7f0d0157;

        public static int sdm_myoffer_g2c_v2_question_dialog = 0x7f0d0158;

        public static int sdm_myoffer_guide_to_click = 0x7f0d0159;

        public static int sdm_myoffer_guide_to_click_v2 = 0x7f0d015a;

        public static int sdm_myoffer_h5_template_half_screen = 0x7f0d015b;

        public static int sdm_myoffer_h5_template_splash = 0x7f0d015c;

        public static int sdm_myoffer_half_screen_empty_info = 0x7f0d015d;

        public static int sdm_myoffer_half_screen_horizontal = 0x7f0d015e;

        public static int sdm_myoffer_half_screen_letter_vertical = 0x7f0d015f;

        public static int sdm_myoffer_half_screen_vertical = 0x7f0d0160;

        public static int sdm_myoffer_include_4_element = 0x7f0d0161;

        public static int sdm_myoffer_include_4_element_banner = 0x7f0d0162;

        public static int sdm_myoffer_include_4_element_with_disclaimer = 0x7f0d0163;

        public static int sdm_myoffer_include_4_element_with_feedback = 0x7f0d0164;

        public static int sdm_myoffer_include_4_element_withbg = 0x7f0d0165;

        public static int sdm_myoffer_include_banner_video_play_fail = 0x7f0d0166;

        public static int sdm_myoffer_include_guide2click_container = 0x7f0d0167;

        public static int sdm_myoffer_include_guide2click_mask = 0x7f0d0168;

        public static int sdm_myoffer_include_invalid_button = 0x7f0d0169;

        public static int sdm_myoffer_include_splash_ad_layout_ad_label = 0x7f0d016a;

        public static int sdm_myoffer_include_splash_ad_layout_skip_area = 0x7f0d016b;

        public static int sdm_myoffer_include_video_play_fail = 0x7f0d016c;

        public static int sdm_myoffer_inctask_count_down_skip = 0x7f0d016d;

        public static int sdm_myoffer_inctask_qa = 0x7f0d016e;

        public static int sdm_myoffer_large_cta_button_layout = 0x7f0d016f;

        public static int sdm_myoffer_letter_full_screen = 0x7f0d0170;

        public static int sdm_myoffer_letter_top_layout = 0x7f0d0171;

        public static int sdm_myoffer_media_ad_view = 0x7f0d0172;

        public static int sdm_myoffer_native_player_view = 0x7f0d0173;

        public static int sdm_myoffer_panel_view_bottom_banner = 0x7f0d0174;

        public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 0x7f0d0175;

        public static int sdm_myoffer_panel_view_empty_info = 0x7f0d0176;

        public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0d0177;

        public static int sdm_myoffer_panel_view_endcard_landscape = 0x7f0d0178;

        public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0d0179;

        public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0d017a;

        public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 0x7f0d017b;

        public static int sdm_myoffer_panel_view_full_screen_empty_info = 0x7f0d017c;

        public static int sdm_myoffer_panel_view_horizontal = 0x7f0d017d;

        public static int sdm_myoffer_panel_view_horizontal_without_icon = 0x7f0d017e;

        public static int sdm_myoffer_panel_view_letter = 0x7f0d017f;

        public static int sdm_myoffer_panel_view_vertical = 0x7f0d0180;

        public static int sdm_myoffer_panel_view_vertical_without_icon = 0x7f0d0181;

        public static int sdm_myoffer_scale_first = 0x7f0d0182;

        public static int sdm_myoffer_scale_second = 0x7f0d0183;

        public static int sdm_myoffer_scale_third = 0x7f0d0184;

        public static int sdm_myoffer_shake_border_thumb = 0x7f0d0185;

        public static int sdm_myoffer_shake_native_border_thumb = 0x7f0d0186;

        public static int sdm_myoffer_shake_text_hint = 0x7f0d0187;

        public static int sdm_myoffer_shake_text_hint_splash = 0x7f0d0188;

        public static int sdm_myoffer_shake_text_hint_splash_bottom = 0x7f0d0189;

        public static int sdm_myoffer_shake_text_hint_white = 0x7f0d018a;

        public static int sdm_myoffer_simple_guide_to_click = 0x7f0d018b;

        public static int sdm_myoffer_simple_guide_to_click_cta = 0x7f0d018c;

        public static int sdm_myoffer_simple_guide_to_click_s = 0x7f0d018d;

        public static int sdm_myoffer_simple_media_ad_view = 0x7f0d018e;

        public static int sdm_myoffer_simple_player_banner_media_ad_view = 0x7f0d018f;

        public static int sdm_myoffer_simple_player_media_ad_view = 0x7f0d0190;

        public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 0x7f0d0191;

        public static int sdm_myoffer_special_note = 0x7f0d0192;

        public static int sdm_myoffer_special_note_simple = 0x7f0d0193;

        public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 0x7f0d0194;

        public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 0x7f0d0195;

        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0d0196;

        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0d0197;

        public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 0x7f0d0198;

        public static int sdm_myoffer_splash_ad_layout_single_land = 0x7f0d0199;

        public static int sdm_myoffer_splash_ad_layout_single_port = 0x7f0d019a;

        public static int sdm_myoffer_splash_endcard = 0x7f0d019b;

        public static int sdm_myoffer_splash_shake_button = 0x7f0d019c;

        public static int sdm_myoffer_splash_shake_hint_text = 0x7f0d019d;

        public static int sdm_myoffer_template_left_image = 0x7f0d019e;

        public static int sdm_myoffer_template_left_text = 0x7f0d019f;

        public static int sdm_myoffer_template_text_float = 0x7f0d01a0;

        public static int sdm_myoffer_template_top_image = 0x7f0d01a1;

        public static int sdm_myoffer_template_top_text = 0x7f0d01a2;

        public static int sdm_myoffer_thirdparty_full_screen = 0x7f0d01a3;

        public static int sdm_myoffer_web_banner_ad_layout = 0x7f0d01a4;

        public static int sdm_myoffer_web_splash_ad_layout = 0x7f0d01a5;

        public static int sdm_web_load_fail_refresh = 0x7f0d01a6;

        private layout() {}
    }

    public static final class string {

        public static int sdm_basead_ad_text = 0x7f1301d5;

        public static int sdm_basead_click_empty = 0x7f1301d6;

        public static int sdm_basead_click_fail = 0x7f1301d7;

        public static int sdm_btn_cancel = 0x7f1301d8;

        public static int sdm_btn_install = 0x7f1301d9;

        public static int sdm_btn_install_tip = 0x7f1301da;

        public static int sdm_btn_open = 0x7f1301db;

        public static int sdm_btn_open_tip = 0x7f1301dc;

        public static int sdm_confirm_dialog_application_desc = 0x7f1301dd;

        public static int sdm_confirm_dialog_application_permission = 0x7f1301de;

        public static int sdm_confirm_dialog_download_now = 0x7f1301df;

        public static int sdm_confirm_dialog_give_up = 0x7f1301e0;

        public static int sdm_confirm_dialog_install_give_up = 0x7f1301e1;

        public static int sdm_confirm_dialog_privacy_agreement = 0x7f1301e2;

        public static int sdm_confirm_dialog_publisher = 0x7f1301e3;

        public static int sdm_confirm_dialog_version = 0x7f1301e4;

        public static int sdm_cta_download_finished = 0x7f1301e5;

        public static int sdm_cta_download_installed = 0x7f1301e6;

        public static int sdm_cta_download_paused = 0x7f1301e7;

        public static int sdm_cta_downloading = 0x7f1301e8;

        public static int sdm_location_allow = 0x7f1301e9;

        public static int sdm_location_ask_title = 0x7f1301ea;

        public static int sdm_location_deny = 0x7f1301eb;

        public static int sdm_myoffer_anim_reward_exit_confirm_continue = 0x7f1301ec;

        public static int sdm_myoffer_anim_reward_exit_confirm_msg = 0x7f1301ed;

        public static int sdm_myoffer_click_no_response = 0x7f1301ee;

        public static int sdm_myoffer_confirm_msg = 0x7f1301ef;

        public static int sdm_myoffer_continue = 0x7f1301f0;

        public static int sdm_myoffer_count_down_finish_rewarded = 0x7f1301f1;

        public static int sdm_myoffer_count_down_to_rewarded = 0x7f1301f2;

        public static int sdm_myoffer_cta_install_now = 0x7f1301f3;

        public static int sdm_myoffer_cta_learn_more = 0x7f1301f4;

        public static int sdm_myoffer_feedback_abnormal = 0x7f1301f5;

        public static int sdm_myoffer_feedback_black_white_screen = 0x7f1301f6;

        public static int sdm_myoffer_feedback_can_not_close = 0x7f1301f7;

        public static int sdm_myoffer_feedback_fraud_ads = 0x7f1301f8;

        public static int sdm_myoffer_feedback_hint = 0x7f1301f9;

        public static int sdm_myoffer_feedback_induce_click = 0x7f1301fa;

        public static int sdm_myoffer_feedback_not_interesting = 0x7f1301fb;

        public static int sdm_myoffer_feedback_plagiarism = 0x7f1301fc;

        public static int sdm_myoffer_feedback_report = 0x7f1301fd;

        public static int sdm_myoffer_feedback_submit = 0x7f1301fe;

        public static int sdm_myoffer_feedback_suggestion = 0x7f1301ff;

        public static int sdm_myoffer_feedback_text = 0x7f130200;

        public static int sdm_myoffer_feedback_video_freeze = 0x7f130201;

        public static int sdm_myoffer_feedback_violation_of_laws = 0x7f130202;

        public static int sdm_myoffer_feedback_vulgar_porn = 0x7f130203;

        public static int sdm_myoffer_g2c_chop_once_subtitle = 0x7f130204;

        public static int sdm_myoffer_g2c_chop_once_title = 0x7f130205;

        public static int sdm_myoffer_g2c_fuu_ori_hint = 0x7f130206;

        public static int sdm_myoffer_g2c_fuu_ori_hint_small = 0x7f130207;

        public static int sdm_myoffer_g2c_hint_text = 0x7f130208;

        public static int sdm_myoffer_g2c_inner_ct_cta = 0x7f130209;

        public static int sdm_myoffer_g2c_inner_ct_hint = 0x7f13020a;

        public static int sdm_myoffer_g2c_inner_ct_subtitle = 0x7f13020b;

        public static int sdm_myoffer_g2c_inner_ct_tile_end = 0x7f13020c;

        public static int sdm_myoffer_g2c_inner_ct_tile_start = 0x7f13020d;

        public static int sdm_myoffer_g2c_inner_ct_title = 0x7f13020e;

        public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 0x7f13020f;

        public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 0x7f130210;

        public static int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f130211;

        public static int sdm_myoffer_g2c_lucky_bag_subtitle = 0x7f130212;

        public static int sdm_myoffer_g2c_lucky_bag_title = 0x7f130213;

        public static int sdm_myoffer_g2c_puzzle_v2_hint = 0x7f130214;

        public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 0x7f130215;

        public static int sdm_myoffer_g2c_puzzle_v2_title = 0x7f130216;

        public static int sdm_myoffer_g2c_question_dialog_default_answer = 0x7f130217;

        public static int sdm_myoffer_g2c_question_dialog_hint = 0x7f130218;

        public static int sdm_myoffer_g2c_question_dialog_title = 0x7f130219;

        public static int sdm_myoffer_g2c_seek_to_click = 0x7f13021a;

        public static int sdm_myoffer_g2c_slide_to_click = 0x7f13021b;

        public static int sdm_myoffer_g2c_slide_to_click2 = 0x7f13021c;

        public static int sdm_myoffer_give_up = 0x7f13021d;

        public static int sdm_myoffer_inctask_cts_completed = 0x7f13021e;

        public static int sdm_myoffer_inctask_cts_completed_cta = 0x7f13021f;

        public static int sdm_myoffer_inctask_cts_cta_text = 0x7f130220;

        public static int sdm_myoffer_inctask_cts_hint = 0x7f130221;

        public static int sdm_myoffer_inctask_cts_hint2 = 0x7f130222;

        public static int sdm_myoffer_inctask_cts_subtitle = 0x7f130223;

        public static int sdm_myoffer_inctask_cts_time = 0x7f130224;

        public static int sdm_myoffer_inctask_cts_title = 0x7f130225;

        public static int sdm_myoffer_inctask_qa_default_wrong = 0x7f130226;

        public static int sdm_myoffer_inctask_qa_subtitle = 0x7f130227;

        public static int sdm_myoffer_inctask_qa_title = 0x7f130228;

        public static int sdm_myoffer_inctask_qa_toast_right = 0x7f130229;

        public static int sdm_myoffer_inctask_qa_toast_wrong = 0x7f13022a;

        public static int sdm_myoffer_intercept_web_file_download = 0x7f13022b;

        public static int sdm_myoffer_minor_cta_text = 0x7f13022c;

        public static int sdm_myoffer_next_step = 0x7f13022d;

        public static int sdm_myoffer_panel_disclaimer = 0x7f13022e;

        public static int sdm_myoffer_panel_funtion = 0x7f13022f;

        public static int sdm_myoffer_panel_permission = 0x7f130230;

        public static int sdm_myoffer_panel_privacy = 0x7f130231;

        public static int sdm_myoffer_panel_version = 0x7f130232;

        public static int sdm_myoffer_red_packet_bless_text = 0x7f130233;

        public static int sdm_myoffer_red_packet_cta_text = 0x7f130234;

        public static int sdm_myoffer_red_packet_currency = 0x7f130235;

        public static int sdm_myoffer_red_packet_hint_link4_text = 0x7f130236;

        public static int sdm_myoffer_red_packet_hint_linkother_text = 0x7f130237;

        public static int sdm_myoffer_red_packet_title_text = 0x7f130238;

        public static int sdm_myoffer_reward_exit_confirm_continue = 0x7f130239;

        public static int sdm_myoffer_reward_exit_confirm_give_up = 0x7f13023a;

        public static int sdm_myoffer_reward_exit_confirm_msg = 0x7f13023b;

        public static int sdm_myoffer_reward_exit_tips_msg = 0x7f13023c;

        public static int sdm_myoffer_reward_tips = 0x7f13023d;

        public static int sdm_myoffer_reward_tips_rewarded = 0x7f13023e;

        public static int sdm_myoffer_rp_second_endcard_title = 0x7f13023f;

        public static int sdm_myoffer_rp_second_hint_link4_text = 0x7f130240;

        public static int sdm_myoffer_rp_second_hint_linkother_text = 0x7f130241;

        public static int sdm_myoffer_second_endcard_title = 0x7f130242;

        public static int sdm_myoffer_shake_desc = 0x7f130243;

        public static int sdm_myoffer_shake_full_title = 0x7f130244;

        public static int sdm_myoffer_shake_full_title_download_type = 0x7f130245;

        public static int sdm_myoffer_shake_simple_title = 0x7f130246;

        public static int sdm_myoffer_shake_simple_title2 = 0x7f130247;

        public static int sdm_myoffer_shake_title = 0x7f130248;

        public static int sdm_myoffer_slide_hint = 0x7f130249;

        public static int sdm_myoffer_special_note_cancel = 0x7f13024a;

        public static int sdm_myoffer_special_note_delay_click = 0x7f13024b;

        public static int sdm_myoffer_special_note_delay_click_simple = 0x7f13024c;

        public static int sdm_myoffer_splash_asseblem_card_cta_text = 0x7f13024d;

        public static int sdm_myoffer_splash_asseblem_card_title = 0x7f13024e;

        public static int sdm_myoffer_splash_bottom_hint = 0x7f13024f;

        public static int sdm_myoffer_splash_bottom_hint2 = 0x7f130250;

        public static int sdm_myoffer_splash_skip_text = 0x7f130251;

        public static int sdm_myoffer_sub_close_default_skip_text = 0x7f130252;

        public static int sdm_myoffer_sub_close_default_text = 0x7f130253;

        public static int sdm_myoffer_sub_close_default_title = 0x7f130254;

        public static int sdm_myoffer_tap_for_detail = 0x7f130255;

        public static int sdm_myoffer_tap_for_detail2 = 0x7f130256;

        public static int sdm_myoffer_video_paly_fail_tips = 0x7f130257;

        public static int sdm_myoffer_webview_reload = 0x7f130258;

        public static int sdm_notification_click_to_install = 0x7f130259;

        public static int sdm_notification_click_to_open = 0x7f13025a;

        public static int sdm_notification_click_to_retry = 0x7f13025b;

        public static int sdm_notification_continue_to_download = 0x7f13025c;

        public static int sdm_notification_in_download = 0x7f13025d;

        public static int sdm_notification_in_download_or_pause = 0x7f13025e;

        public static int sdm_notification_waiting_for_download = 0x7f13025f;

        public static int sdm_notification_waiting_for_download_or_pause = 0x7f130260;

        public static int sdm_sample_dialog_confirm = 0x7f130261;

        public static int sdm_sample_dialog_download_app = 0x7f130262;

        public static int sdm_sample_dialog_give_up = 0x7f130263;

        public static int sdm_sample_dialog_install_app = 0x7f130264;

        public static int sdm_web_download_file_cancel = 0x7f130265;

        public static int sdm_web_download_file_confirm = 0x7f130266;

        public static int sdm_web_download_file_confirm_title = 0x7f130267;

        public static int sdm_web_land_page_dialog_stay = 0x7f130268;

        public static int sdm_web_land_page_dialog_title = 0x7f130269;

        public static int sdm_web_land_page_dialog_yes = 0x7f13026a;

        public static int sdm_web_load_fail_hint = 0x7f13026b;

        public static int sdm_web_load_fail_refresh = 0x7f13026c;

        private string() {}
    }

    public static final class style {

        public static int sdm_myoffer_banner_close_view = 0x7f1404fb;

        public static int sdm_myoffer_banner_privacy_text_style = 0x7f1404fc;

        public static int sdm_myoffer_banner_versionname_text_style = 0x7f1404fd;

        public static int sdm_myoffer_feedback_dialog = 0x7f1404fe;

        public static int sdm_myoffer_feedback_textview_style = 0x7f1404ff;

        public static int sdm_myoffer_feedback_textview_style_land = 0x7f140500;

        public static int sdm_myoffer_feedback_title = 0x7f140501;

        public static int sdm_myoffer_half_screen = 0x7f140502;

        public static int sdm_myoffer_half_screen_fit_by_o = 0x7f140503;

        public static int sdm_myoffer_single_line = 0x7f140504;

        public static int sdm_myoffer_single_line_nofontpadding = 0x7f140505;

        public static int sdm_style_full_screen_translucent_dialog = 0x7f140506;

        public static int sdm_system_dialog = 0x7f140507;

        private style() {}
    }

    public static final class xml {

        public static int sdm_file_paths = 0x7f160009;

        private xml() {}
    }
}
