/*
 * Keeps confirmation rows in an ArrayList in the order they were added; getConfirmations returns
 * that same list, not a copy, so callers see any later additions.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

class ConfirmationRowList implements ConfirmationRowContainer {
    private Collection confirmations;

    public ConfirmationRowList() {
        super();
        this.confirmations = new ArrayList();
    }

    public void addConfirmation(ConfirmationRow confirmation) {
        this.confirmations.add(confirmation);
    }

    public Collection getConfirmations() {
        return this.confirmations;
    }
}
