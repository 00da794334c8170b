/*
 * Hands any focus that a header label gains on to the section panel the label belongs to.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class HeaderLabelFocusListener extends FocusAdapter {

    HeaderLabelFocusListener(HeaderLabel label, SectionPanel panel) {
        super();
        this.label = label;
        this.panel = panel;
    }

    /**
     * Redirects focus to our enclosing panel.
     */
    @Override
    public void focusGained(FocusEvent e) {
        this.label.panel.requestFocus();
    }
    
    final SectionPanel panel;
    final HeaderLabel label;
}
