/*
 * Two-way binding between a toggle button and a ValueSource. Clicks push the button's selected
 * state to the target. Target notifications arrive through refresh, which copies the enabled state
 * and the selection back to the button through ToggleSelectionSync.syncSelected. The constructor
 * registers with the target, and detach unregisters.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;

class ToggleCommandButtonBinding implements ActionListener, Detachable, Refreshable {
    private final AbstractCommandButton button;
    private final ValueSource target;

    public ToggleCommandButtonBinding(AbstractCommandButton button, ValueSource target){
        super();
        this.button = button;
        this.target = target;
        // The initial state is applied here; later changes arrive through refresh.
        this.button.setEnabled(this.target.isEnabled());
        this.target.addListener(this);
        ToggleSelectionSync.syncSelected(this.button, this.target);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The model's selection is read as it stands, not flipped, unlike ToggleButtonListener.
        target.setValue(button.getActionModel().isSelected());
    }

    @Override
    public void refresh() {
        // Enabled state is copied before the selection, matching the order in the constructor.
        button.setEnabled(target.isEnabled());
        ToggleSelectionSync.syncSelected(button, target);
    }

    @Override
    public void detach() {
        target.removeListener(this);
    }
}
