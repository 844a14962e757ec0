package com.cydadex.ad.click.model;

import com.cydadex.ad.utils.DateUtils;

/**
 * Stored ad click count of a day and the time ("yyyy-MM-dd HH:mm:ss") it was last stamped.
 */
public class AdClickInfo {
    private int clickCount = 0;
    private String clickTime = DateUtils.getDate(DateUtils.DATE_FORMAT_2);

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }
}
