package com.hd.web;

public final class R {

    private R() {
    }

    public static final class mipmap {
        public static int app_btn_login = 2131755008;
        public static int download_admin = 2131755032;
        public static int ic_collection_more = 2131755041;
        public static int ic_geng_zhong = 2131755046;
        public static int ic_menu_data_clear = 2131755055;
        public static int ic_video_download = 2131755057;
        public static int ic_web_more = 2131755059;
        public static int ic_web_reload = 2131755060;
        public static int ic_web_share = 2131755061;
        public static int menu_web_collect = 2131755082;
        public static int menu_web_download = 2131755083;
        public static int menu_web_goback = 2131755084;
        public static int menu_web_home = 2131755085;
        public static int projection_screen_tv = 2131755086;

        private mipmap() {
        }
    }

    public static final class array {
        public static int collection_tabs = 2130903042;

        private array() {
        }
    }

    public static final class drawable {
        public static int app_navigation_bar = 2131230874;
        public static int bg_search_editor = 2131230886;
        public static int dialog_download_bg = 2131230984;
        public static int red_round_shape = 2131231577;

        private drawable() {
        }
    }

    public static final class menu {
        public static int browser_more_menu = 2131689472;

        private menu() {
        }
    }

    public static final class id {
        public static int btnClearData = 2131362040;
        public static int coordinatorLayout = 2131362129;
        public static int downloadAdmin = 2131362166;
        public static int downloadAdminLayout = 2131362167;
        public static int downloadRoundTag = 2131362168;
        public static int imageDownload = 2131362318;
        public static int imageDownloadIcon = 2131362319;
        public static int imageMore = 2131362320;
        public static int imageProjection = 2131362322;
        public static int imageReload = 2131362323;
        public static int image_forward = 2131362325;
        public static int layoutItem = 2131362361;
        public static int layoutMore = 2131362368;
        public static int layoutSearch = 2131362369;
        public static int linearAd = 2131362380;
        public static int linearList = 2131362384;
        public static int linearToolbar = 2131362394;
        public static int linearWebBottomMenu = 2131362395;
        public static int mAutomaticPromptList = 2131362417;
        public static int mContainerView = 2131362419;
        public static int mProgress = 2131362421;
        public static int mSearchResultList = 2131362423;
        public static int mTitleBar = 2131362424;
        public static int mVideoLayout = 2131362426;
        public static int mViewPager = 2131362428;
        public static int menuBack = 2131362459;
        public static int menuClearData = 2131362460;
        public static int menuCollect = 2131362461;
        public static int menuDownload = 2131362462;
        public static int menuHome = 2131362463;
        public static int menu_collect = 2131362464;
        public static int menu_copy_like = 2131362465;
        public static int menu_copy_title = 2131362466;
        public static int menu_download = 2131362467;
        public static int menu_refresh = 2131362468;
        public static int menu_share = 2131362469;
        public static int navigation_bar = 2131362561;
        public static int player_view = 2131362608;
        public static int recyclerView = 2131362651;
        public static int switchAutoClearData = 2131363034;
        public static int switchCollectionClearData = 2131363035;
        public static int switchCookiesClearData = 2131363036;
        public static int switchPlayerClearData = 2131363037;
        public static int switchSearchRecordClearData = 2131363038;
        public static int tabLayout = 2131363040;
        public static int text = 2131363056;
        public static int textCancel = 2131363059;
        public static int textConfirm = 2131363062;
        public static int textDownloadFileSize = 2131363067;
        public static int textDownloadName = 2131363068;
        public static int textLike = 2131363073;
        public static int textName = 2131363078;
        public static int textSearch = 2131363085;
        public static int webCustomView = 2131363223;
        public static int webLayout = 2131363224;
        public static int webiew = 2131363225;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_collection_tab = 2131558446;
        public static int activity_web = 2131558459;
        public static int automatic_hint_item = 2131558507;
        public static int collection_item = 2131558517;
        public static int data_clear_popup = 2131558520;
        public static int dialog_download = 2131558536;
        public static int fragment_browser = 2131558557;
        public static int fragment_collection = 2131558558;
        public static int video_player = 2131558845;
        public static int web_bottom_menu = 2131558848;
        public static int web_video_play = 2131558849;

        private layout() {
        }
    }
}
