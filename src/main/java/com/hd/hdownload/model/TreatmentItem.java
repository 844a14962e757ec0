/*
 * Holds a name string and an int icon id in public, mutable fields.
 */
package com.hd.hdownload.model;

public class TreatmentItem {
    public String name;
    public int iconId;

    public TreatmentItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }
}
