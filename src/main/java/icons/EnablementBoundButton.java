/*
 * Ties a command button's enabled state to the project's "d3" action handler. It registers as that
 * handler's listener. On each refresh it copies isEnabled to the button and then calls the
 * inherited sync. detach removes the listener.
 */
package icons;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;

class EnablementBoundButton extends ToggleSelectionSync implements Detachable, Refreshable{
    private final ActionHandler2 model;

    public EnablementBoundButton(
        AbstractCommandButton button,
        ValueSource target,
        ProjectContext2 project){
        super(button, target);
        model = project.getActionHandler("d3");
        model.addListener(this);
        // Called once here so the button is correct before any change notification arrives.
        updateEnabled();
    }

    private void updateEnabled() {
        boolean enabled = model.isEnabled();
        button.setEnabled(enabled);
        sync();
    }

    @Override
    public void refresh() {
        updateEnabled();
    }

    @Override
    public void detach() {
        model.removeListener(this);
    }
}
