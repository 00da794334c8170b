/*
 * Runnable that moves a scroll bar to a stored value when it runs.
 */
package icons;

import javax.swing.JScrollBar;

final class ScrollToValue implements Runnable {
    final JScrollBar scrollBar;
    final int value;
    
    ScrollToValue(JScrollBar scrollBar, int value)
    {
        this.scrollBar = scrollBar;
        this.value = value;
    }
    
    public void run() {
        // A value above the current maximum is dropped: with a maximum of 500, a value of 600
        // leaves the bar where it is.
        if (scrollBar.getMaximum() >= value) {
            scrollBar.setValue(value);
        }
    }

}
