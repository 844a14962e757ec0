package com.hw.videoprocessor;

public final class R {

    private R() {
    }

    public static final class string {

        public static int app_name = 0x7f13003d;

        private string() {
        }
    }

}
