/*
 * Flips the button's selected state on each action and then passes the new state to the target.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;

class ToggleButtonListener implements ActionListener {
    final JCommandButton button;
    final ValueSource target;
    final RibbonMenuBuilder owner;

    ToggleButtonListener(RibbonMenuBuilder owner, JCommandButton button, ValueSource target){
        super();
        this.owner = owner;
        this.button = button;
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionButtonModel model = button.getActionModel();
        // The model is flipped here, then read back, so the target gets the state after the flip:
        // a button that was unselected becomes selected and true is sent.
        model.setSelected(!model.isSelected());
        target.setValue(model.isSelected());
    }
}
