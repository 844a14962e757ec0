package com.hd.hdownload;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099707;
        public static int white = 2131100665;

        private color() {
        }
    }

    public static final class drawable {
        public static int banner_selector_point_hollow = 2131230880;
        public static int browser_item_bg = 2131230891;
        public static int collect_item_bg = 2131230958;
        public static int download_item_bg = 2131230989;
        public static int file_item_bg = 2131231073;
        public static int home_search_bg = 2131231079;
        public static int home_top_bg = 2131231080;
        public static int ic_launcher_background = 2131231131;
        public static int ic_launcher_foreground = 2131231132;
        public static int my_item_bg = 2131231454;
        public static int qq_item_bg = 2131231535;
        public static int ripple_btn_bg = 2131231578;
        public static int weixin_item_bg = 2131231904;

        private drawable() {
        }
    }

    public static final class id {
        public static int adSwitcher = 2131361880;
        public static int btnPay = 2131362047;
        public static int btnSave = 2131362048;
        public static int imageTreatmentIcon = 2131364099;
        public static int imageVip = 2131362324;
        public static int linearAd = 2131362380;
        public static int linearAdSplash = 2131362381;
        public static int linearFuWuXieYi = 2131362383;
        public static int linearMenuCollection = 2131362385;
        public static int linearMenuCompress = 2131362386;
        public static int linearMenuDownload = 2131362387;
        public static int linearMenuM3u8 = 2131362388;
        public static int linearMenuMy = 2131362389;
        public static int linearMenuShortVideo = 2131362390;
        public static int linearMenuWeb = 2131362391;
        public static int linearPermissionSetting = 2131362392;
        public static int linearPrivateSetting = 2131362393;
        public static int linearWeiXinPay = 2131362396;
        public static int linearYingSiXieYi = 2131362397;
        public static int mBanner = 2131362418;
        public static int mRecyclerView = 2131362422;
        public static int mTitleBar = 2131362424;
        public static int mVideoView = 2131362427;
        public static int mViewPager = 2131362428;
        public static int scv = 2131364096;
        public static int tab_layout = 2131364098;
        public static int textCollection = 2131363060;
        public static int textCompress = 2131363061;
        public static int textDownload = 2131363064;
        public static int textFileMdCode = 2131364352;
        public static int textLocalVideo = 2131363074;
        public static int textM3u8 = 2131363075;
        public static int textMy = 2131363077;
        public static int textPaySuccess = 2131363081;
        public static int textPrice = 2131363082;
        public static int textSearch = 2131363085;
        public static int textShort = 2131363086;
        public static int textTilte1 = 2131363090;
        public static int textTitle2 = 2131363092;
        public static int textVersion = 2131363094;
        public static int textVipServiceArgeement = 2131364097;
        public static int textVipTreatmentName = 2131364100;
        public static int textWeb = 2131363098;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_ad_private = 2131558445;
        public static int activity_launch = 2131558450;
        public static int activity_main = 2131558452;
        public static int activity_pay = 2131558454;
        public static int activity_person_center = 2131558455;
        public static int activity_svip_pay = 2131560704;
        public static int activity_vip_tab = 2131560705;
        public static int item_pay_vip_treatment = 2131560706;
        public static int activity_vid_md_modify = 2131560960;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int banner_point_disabled = 2131755009;
        public static int banner_point_enabled = 2131755010;
        public static int download_logo = 2131755033;
        public static int download_vid_logo = 2131755034;
        public static int home_banner1 = 2131755038;
        public static int home_bg1 = 2131755039;
        public static int home_vip = 2131755040;
        public static int ic_compress_file = 2131755042;
        public static int ic_douying_file = 2131755045;
        public static int ic_home_collect = 2131755047;
        public static int ic_home_download_file = 2131755048;
        public static int ic_launcher = 2131755050;
        public static int ic_launcher_round = 2131755051;
        public static int ic_m3u8_download = 2131757314;
        public static int ic_m3u8_file = 2131755054;
        public static int ic_my_file = 2131755056;
        public static int ic_vid_compress = 2131757315;
        public static int ic_vid_extract = 2131757313;
        public static int ic_vid_md = 2131757316;
        public static int ic_vid_parse = 2131757312;
        public static int ic_web_file = 2131755058;
        public static int icon_gray_right_arrows = 2131755062;
        public static int icon_search_file = 2131755063;
        public static int jishu_download_logo = 2131755064;
        public static int jishu_download_logo_one = 2131755065;
        public static int jishu_download_logo_three = 2131755066;
        public static int jishu_download_logo_two = 2131755067;
        public static int white_item_next = 2131755089;
        public static int wx2 = 2131755090;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951677;

        private string() {
        }
    }

    public static final class style {
        public static int BannerDefaultStyle = 2132017164;
        public static int Base_Theme_HdDownload = 2132017243;
        public static int Theme_HdDownload = 2132017841;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148227;
        public static int data_extraction_rules = 2132148228;
        public static int file_provider_paths = 2132148229;
        public static int network_security_config = 2132148231;

        private xml() {
        }
    }
}
