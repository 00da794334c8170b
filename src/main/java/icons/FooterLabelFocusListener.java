/*
 * Hands any focus that a footer label gains on to the section panel the label belongs to.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FooterLabelFocusListener extends FocusAdapter {

    FooterLabelFocusListener(FooterLabel label, SectionPanel panel) {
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
    final FooterLabel label;
}
