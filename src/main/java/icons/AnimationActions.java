/*
 * Action-bar actions for diagrams: an animation button when FeatureFlags.animation is on, followed
 * by the inherited export button. handleEvent lets the base class try each event first. Only then
 * does it check for the animation button's actionPerformed, which invokes a diagram action by its
 * id.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

public class AnimationActions extends DiagramActionSupport {
    private ActionBarButton animationButton;

    public AnimationActions(ActionBar owner) {
        super(owner);
        ArrayList<ActionBarButton> buttons = new ArrayList<>(10);
        if (FeatureFlags.animation) {
            this.animationButton = new ActionBarButton(owner, new AnimationIcon(), Messages.getInstance().getString("Animation"));
            this.animationButton.addPropertyChangeListener("actionPerformed", this);
            buttons.add(this.animationButton);
        }
        buttons.add(this.exportButton);
        owner.setButtons(buttons.toArray(new ActionBarButton[buttons.size()]));
    }

    @Override
    protected boolean handleEvent(PropertyChangeEvent evt) {
        boolean handled = super.handleEvent(evt);
        if (!handled && "actionPerformed".equals(evt.getPropertyName()) && this.animationButton != null && evt.getSource() == this.animationButton) {
            handled = true;
            this.owner.getEditor().getDiagram().invokeAction("nSwAmDlBx");
        }
        return handled;
    }
}
