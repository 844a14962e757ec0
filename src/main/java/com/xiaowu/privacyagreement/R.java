package com.xiaowu.privacyagreement;

public final class R {
    private R() {
    }

    public static final class id {
        public static int mTitleBar = 2131362424;
        public static int textAgreement = 2131364106;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_agreement = 2131560708;

        private layout() {
        }
    }

    public static final class string {
        public static int agreement_privacy = 2131953920;
        public static int agreement_user = 2131953921;
        public static int agreement_vip = 2131953922;

        private string() {
        }
    }
}
