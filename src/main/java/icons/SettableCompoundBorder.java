/*
 * Compound border whose inner and outer borders can be replaced after construction through the
 * inherited protected fields.
 */
package icons;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

class SettableCompoundBorder extends CompoundBorder {
    public void setInsideBorder(Border insideBorder) {
        this.insideBorder = insideBorder;
    }

    public void setOutsideBorder(Border outsideBorder) {
        this.outsideBorder = outsideBorder;
    }
}
