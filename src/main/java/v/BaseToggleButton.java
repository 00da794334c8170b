/*
 * A toolbar toggle button that never takes keyboard focus and calls activate whenever a click
 * leaves it selected.
 */
package v;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * A flat toggle button of a workspace tool bar: a click that leaves it selected activates it.
 */
public abstract class BaseToggleButton extends JToggleButton {

    protected BaseToggleButton(ImageIcon icon) {
        super(icon);
        setFocusable(false);
        setRolloverEnabled(true);
        addActionListener(e -> {
            // A click that deselects the button calls nothing.
            if (isSelected()) {
                activate();
            }
        });
    }

    public abstract void activate();
}
