/*
 * Names the three positions a collapsing app bar can be in.
 */
package state;

/**
 * Where a collapsing app bar stands: fully EXPANDED, fully COLLAPSED, or IDLE anywhere between.
 */
public enum ScrollState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
