package com.hd.db;

public final class R {

    private R() {}

}
