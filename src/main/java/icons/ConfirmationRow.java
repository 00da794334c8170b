/*
 * Wraps one user story confirmation so UserStoryConfirmationTable can queue it as a row before
 * writing it.
 */
package icons;

import com.vp.plugin.model.IUserStoryConfirmation;

class ConfirmationRow {
    private final IUserStoryConfirmation confirmation;

    public ConfirmationRow(IUserStoryConfirmation confirmation) {
        super();
        this.confirmation = confirmation;
    }

    public IUserStoryConfirmation getConfirmation() {
        return this.confirmation;
    }
}
