/* Stand-in for SegmentedControl's SegmentedControlItem (com.dld.view), not served on Maven
   Central: one segment of a SegmentedControlView, with its name. */
package com.dld.view;

public class SegmentedControlItem {
    private final String name;

    public SegmentedControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
