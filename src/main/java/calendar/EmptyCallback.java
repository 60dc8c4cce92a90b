/*
 * Callback whose run method does nothing when invoked.
 */
package calendar;

public class EmptyCallback {
    public void run() {}
}
