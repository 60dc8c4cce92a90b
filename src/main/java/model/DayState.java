/*
 * Holds two flags for a calendar day and reports when neither is set.
 */
package model;

/**
 * What a calendar day is marked as: today, selected, both or neither. DateStateCache keeps one per
 * marked day and drops it once it is empty.
 */
public class DayState {
    private boolean today;
    private boolean selected;

    public DayState() {
    }

    public DayState(boolean today, boolean selected) {
        this.today = today;
        this.selected = selected;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * True when the day carries no mark at all.
     */
    public boolean isEmpty() {
        // For example, a day that was selected and then deselected, and is not today, is empty, so
        // its cache can drop it.
        return !today && !selected;
    }
}
