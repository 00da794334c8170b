package v;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The tabs of a story's details: the tab left is deactivated and the tab shown is activated, so
 * only the shown tab follows the model; the confirmation tab reads the story again when shown.
 */
class StoryTabSelectionHandler implements ChangeListener {
    final StoryDetailsPanel owner;
    private Component selected;

    StoryTabSelectionHandler(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event) {
        Component component = owner.tabs.getSelectedComponent();
        if (component == selected) {
            return;
        }
        if (selected != null) {
            deactivate(selected);
        }
        selected = component;
        if (component == owner.designTab && owner.designTab != null) {
            owner.designTab.activate();
        } else if (component == owner.referencesTab && owner.referencesTab != null) {
            owner.referencesTab.activate();
        } else if (component == owner.conversationPanel && owner.conversationView != null) {
            owner.conversationView.activate();
        } else if (component == owner.scenarioPanel && owner.scenarioView != null) {
            owner.scenarioView.activate();
        } else if (component == owner.confirmationPanel && owner.confirmationView != null) {
            owner.confirmationView.refresh();
        }
    }

    private void deactivate(Component component) {
        if (component == owner.designTab && owner.designTab != null) {
            owner.designTab.deactivate();
        } else if (component == owner.referencesTab && owner.referencesTab != null) {
            owner.referencesTab.deactivate();
        } else if (component == owner.conversationPanel && owner.conversationView != null) {
            owner.conversationView.deactivate();
        } else if (component == owner.scenarioPanel && owner.scenarioView != null) {
            owner.scenarioView.deactivate();
        }
    }
}
