package com.hd.download;

public final class R {
    private R() {
    }
}
