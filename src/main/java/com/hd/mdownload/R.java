package com.hd.mdownload;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int blurMode = 2130774784;
        public static int blurRadius = 2130774785;
        public static int textAlpha = 2130774786;
        public static int useRealtime = 2130774787;

        private attr() {
        }
    }

    public static final class array {
        public static int download_tab = 2130903043;
        public static int m3u8_tab = 2130903045;

        private array() {
        }
    }

    public static final class drawable {
        public static int app_search_edit_bg = 2131230875;
        public static int app_white_found_bg = 2131230877;
        public static int file_downloading_btn_bg = 2131231072;
        public static int file_open_btn_bg = 2131231074;
        public static int item_checkbox_select = 2131231287;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnCopyContent = 2131364608;
        public static int btnOrEditor = 2131362045;
        public static int btnParse = 2131362046;
        public static int btnSave = 2131362048;
        public static int btnSaveGallery = 2131362049;
        public static int btnShare = 2131364353;
        public static int checkbox = 2131362103;
        public static int download_size = 2131362176;
        public static int iconLayout = 2131362307;
        public static int image = 2131362317;
        public static int imageCover = 2131363842;
        public static int imageLayout = 2131364609;
        public static int imageMore = 2131362320;
        public static int imagePlayVideo = 2131364610;
        public static int itemLayout = 2131364611;
        public static int item_layout = 2131362338;
        public static int layouVideoControl = 2131364354;
        public static int layoutAddLocalVideo = 2131364612;
        public static int layoutAddVideo = 2131364613;
        public static int layoutBody = 2131362359;
        public static int layoutBottomMoreInfo = 2131364614;
        public static int layoutContent = 2131364615;
        public static int layoutEditExtractContent = 2131364616;
        public static int layoutEditExtractText = 2131364617;
        public static int layoutFragmentGroup = 2131364618;
        public static int layoutIntroduction = 2131362360;
        public static int layoutMenuApp = 2131362362;
        public static int layoutMenuImage = 2131362363;
        public static int layoutMenuMusic = 2131362364;
        public static int layoutMenuOther = 2131362365;
        public static int layoutMenuVideo = 2131362366;
        public static int layoutMenuWord = 2131362367;
        public static int layoutSaveVideo = 2131364619;
        public static int layoutTitle = 2131364620;
        public static int linearAd = 2131362380;
        public static int linearList = 2131362384;
        public static int mEmptyLayout = 2131362420;
        public static int mListView = 2131363840;
        public static int mRecyclerView = 2131362422;
        public static int mTitleBar = 2131362424;
        public static int mVideoView = 2131362427;
        public static int mViewPager = 2131362428;
        public static int mspace = 2131363841;
        public static int name = 2131362559;
        public static int percentage = 2131362603;
        public static int player_view = 2131362608;
        public static int progress_bar = 2131362624;
        public static int recyclerView = 2131362651;
        public static int spaceone = 2131364621;
        public static int tabLayout = 2131363040;
        public static int tab_layout = 2131364098;
        public static int textContent = 2131364622;
        public static int textCopyTitle = 2131364623;
        public static int textDownloadControl = 2131363065;
        public static int textDownloadDate = 2131363066;
        public static int textFileSize = 2131363070;
        public static int textHint = 2131363071;
        public static int textHintContent = 2131364624;
        public static int textIcon = 2131363072;
        public static int textMore = 2131363076;
        public static int textOpen = 2131363080;
        public static int textRecognizeType = 2131364625;
        public static int textRemove = 2131363084;
        public static int textSaveVideo = 2131364626;
        public static int textTime = 2131364627;
        public static int textTitle = 2131363091;
        public static int textVideoLink = 2131363095;
        public static int textVideoName = 2131363096;
        public static int textVideoText = 2131364628;
        public static int textVideoTitle = 2131364629;
        public static int videoLayout = 2131363205;
        public static int webview = 2131363226;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_download_tab = 2131558449;
        public static int activity_extract_handler = 2131561216;
        public static int activity_fuzzy_extract_handler = 2131561217;
        public static int activity_list = 2131558451;
        public static int activity_local_extract_handler = 2131561218;
        public static int activity_msub = 2131558453;
        public static int activity_recognize_history_group = 2131561219;
        public static int activity_short_image_parse = 2131560448;
        public static int activity_short_video_clear_watermark = 2131558457;
        public static int activity_short_video_parse = 2131558458;
        public static int activity_video_editor_player = 2131560961;
        public static int activity_video_to_text_tab = 2131561220;
        public static int download_complete_header = 2131558539;
        public static int download_complete_item = 2131558540;
        public static int download_file_item = 2131558542;
        public static int download_image_item = 2131558543;
        public static int file_downloading_item = 2131558556;
        public static int fragment_add_local_video = 2131561221;
        public static int fragment_download_complete = 2131558559;
        public static int fragment_like_extract = 2131561222;
        public static int fragment_list = 2131558560;
        public static int fragment_msub = 2131558561;
        public static int fragment_msub_parse = 2131558562;
        public static int fragment_recognize_history = 2131561223;
        public static int item_recognize_history = 2131561224;
        public static int item_short_image_parse = 2131560449;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_recognze_item = 2131692288;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int dfileselector_file_type_apk = 2131755014;
        public static int dfileselector_file_type_doc = 2131755015;
        public static int dfileselector_file_type_folder = 2131755016;
        public static int dfileselector_file_type_htm = 2131755017;
        public static int dfileselector_file_type_mp3 = 2131755018;
        public static int dfileselector_file_type_mp4 = 2131755019;
        public static int dfileselector_file_type_pdf = 2131755020;
        public static int dfileselector_file_type_png = 2131755021;
        public static int dfileselector_file_type_ppt = 2131755022;
        public static int dfileselector_file_type_rar = 2131755023;
        public static int dfileselector_file_type_txt = 2131755024;
        public static int dfileselector_file_type_unknow = 2131755025;
        public static int dfileselector_file_type_xls = 2131755026;
        public static int dfileselector_file_type_xml = 2131755027;
        public static int dfileselector_file_type_yiwen = 2131755028;
        public static int dfileselector_icon_activity_back = 2131755029;
        public static int dfileselector_icon_folder_back_step = 2131755030;
        public static int dfileselector_icon_folder_empty = 2131755031;
        public static int file_downloading = 2131755036;
        public static int ic_item_download_more = 2131755049;
        public static int login_check_select = 2131755070;
        public static int login_check_unselect = 2131755071;
        public static int menu_download_file = 2131755072;
        public static int menu_download_other = 2131755073;
        public static int menu_home_app = 2131755074;
        public static int menu_home_cat = 2131755075;
        public static int menu_home_collection = 2131755076;
        public static int menu_home_download = 2131755077;
        public static int menu_home_image = 2131755078;
        public static int menu_home_music = 2131755079;
        public static int menu_home_video = 2131755080;
        public static int menu_home_word = 2131755081;
        public static int remove_download_file = 2131755087;

        private mipmap() {
        }
    }

    public static final class style {
        public static int roundedCornerImageStyle = 2132018426;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] FuzzyTextView = {2130774784, 2130774785, 2130774786, 2130774787};
        public static int FuzzyTextView_blurMode = 0;
        public static int FuzzyTextView_blurRadius = 1;
        public static int FuzzyTextView_textAlpha = 2;
        public static int FuzzyTextView_useRealtime = 3;

        private styleable() {
        }
    }
}
