package icons;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import v.StoryDetailsPanel;

/** Change listener for component selection of the tab panel. */
class TabSelectionHandler implements ChangeListener {

  private Component selectedComponent;

  TabSelectionHandler(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void stateChanged(ChangeEvent event) {
    // Selection changes made while CaseStoryUIStatusHolder reports an update are ignored
    // completely, so selectedComponent does not move on during that time.
    if (CaseStoryUIStatusHolder.isUpdating()) {
      return;
    }
    Component component = ((JTabbedPane)event.getSource()).getSelectedComponent();
    // Only a real change of tab releases the old tab and activates the new one. Reselecting the
    // same component skips this, but the content refresh below still runs.
    if (component != selectedComponent) {
      if (selectedComponent == owner.scenarioTab) {
        owner.scenarioPanel.setSuspended(true);
      }
      if (selectedComponent == owner.activatablePanel) {
        if (owner.activatablePanel != null) {
          owner.activatablePanel.deactivate();
        }
      }
      else if (selectedComponent == owner.referencesPanel) {
        if (owner.referencesPanel != null) {
          owner.referencesPanel.stopListening();
        }
      }
      // Assigned after the old tab is released and before the new one is activated, because both
      // checks compare against this field.
      selectedComponent = component;
      if (selectedComponent == owner.activatablePanel) {
        if (owner.activatablePanel != null) {
          owner.activatablePanel.activate();
        }
      }
      else if (selectedComponent == owner.referencesPanel) {
        if (owner.referencesPanel != null) {
          owner.referencesPanel.startListening();
        }
      }
    }
    // Runs on every event that is not suppressed, even when the selection did not change.
    if (owner.conversationTab != null && component == owner.conversationTab) {
      owner.conversationPanel.showContent();
    }
    else if (owner.confirmationsTab != null && component == owner.confirmationsTab) {
      owner.confirmationsPanel.updateContent();
    }
    else if (owner.scenarioTab != null && component == owner.scenarioTab) {
      owner.scenarioPanel.prepareContent();
      owner.scenarioPanel.updateContent();
    }
  }

  final StoryDetailsPanel owner;
}
