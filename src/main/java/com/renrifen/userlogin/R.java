package com.renrifen.userlogin;

public final class R {
    private R() {
    }

    public static final class color {
        public static int white = 2131100665;

        private color() {
        }
    }

    public static final class id {
        public static int imageBack = 2131364101;
        public static int linearWeiXinLogin = 2131364102;
        public static int mCheckBox = 2131364103;
        public static int textYingsi = 2131364104;
        public static int textYongyuxieyi = 2131364105;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131560707;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int login_logo = 2131757317;

        private mipmap() {
        }
    }
}
