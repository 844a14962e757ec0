package com.hd.compress;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int compress_select_bg = 2131230978;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnCaoDiZhiLiang = 2131362038;
        public static int btnDel = 2131362041;
        public static int btnDiZhiLiang = 2131362042;
        public static int btnGaoZhiLiang = 2131362043;
        public static int btnSaveGallery = 2131362049;
        public static int btnZhongZhiLiang = 2131362050;
        public static int mTitleBar = 2131362424;
        public static int preview = 2131362618;
        public static int preview_layout = 2131362620;
        public static int textFileSize = 2131363070;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_compress = 2131558447;
        public static int activity_compress_preview = 2131558448;

        private layout() {
        }
    }
}
