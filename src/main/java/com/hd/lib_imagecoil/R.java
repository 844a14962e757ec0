package com.hd.lib_imagecoil;

public final class R {
    private R() {
    }
}
