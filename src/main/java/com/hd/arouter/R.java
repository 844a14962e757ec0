package com.hd.arouter;

public final class R {

    private R() {}
}
