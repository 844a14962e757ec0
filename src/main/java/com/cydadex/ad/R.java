package com.cydadex.ad;

public final class R {

    private R() {
    }

    public static final class anim {

        public static int download_confirm_dialog_slide_right_in = 0x7f010035;

        public static int download_confirm_dialog_slide_up = 0x7f010036;

        private anim() {
        }
    }

    public static final class color {

        public static int ad_white = 0x7f060023;

        public static int translucent = 0x7f0603ad;

        private color() {
        }
    }

    public static final class drawable {

        public static int download_confirm_background_confirm = 0x7f08010a;

        public static int download_confirm_background_landscape = 0x7f08010b;

        public static int download_confirm_background_portrait = 0x7f08010c;

        public static int ic_download_confirm_close = 0x7f080178;

        public static int ks_ad_logo = 0x7f080238;

        public static int native_item_btn_bg = 0x7f0802df;

        public static int test_app_default_icon = 0x7f0803dd;

        public static int test_dislike_gray = 0x7f0803de;

        private drawable() {
        }
    }

    public static final class id {

        public static int banner_image = 0x7f0a00e3;

        public static int change_orientation_button = 0x7f0a0135;

        public static int download_confirm_close = 0x7f0a0179;

        public static int download_confirm_confirm = 0x7f0a017a;

        public static int download_confirm_content = 0x7f0a017b;

        public static int download_confirm_holder = 0x7f0a017c;

        public static int download_confirm_progress_bar = 0x7f0a017d;

        public static int download_confirm_reload_button = 0x7f0a017e;

        public static int download_confirm_root = 0x7f0a017f;

        public static int id_spinner = 0x7f0a0209;

        public static int layoutAdBody = 0x7f0a0236;

        public static int load_ad_button = 0x7f0a0269;

        public static int position_id = 0x7f0a0334;

        public static int show_ad_button = 0x7f0a04a7;

        public static int show_ad_button_activity = 0x7f0a04a8;

        public static int textTitle = 0x7f0a0513;

        public static int volume_on_checkbox = 0x7f0a0594;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_reward_video = 0x7f0d0038;

        public static int banner_ad_item = 0x7f0d006c;

        public static int download_confirm_dialog = 0x7f0d008d;

        private layout() {
        }
    }

    public static final class string {

        public static int app_name = 0x7f13003d;

        private string() {
        }
    }

    public static final class style {

        public static int AdTheme = 0x7f140000;

        public static int DownloadConfirmDialogAnimationRight = 0x7f140136;

        public static int DownloadConfirmDialogAnimationUp = 0x7f140137;

        public static int DownloadConfirmDialogFullScreen = 0x7f140138;

        private style() {
        }
    }

    public static final class xml {

        public static int ad_file_paths = 0x7f160000;

        private xml() {
        }
    }

}
