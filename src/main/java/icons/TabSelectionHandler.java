/*
 * Tab change listener that remembers the last selected tab. When the selection moves, it suspends
 * or deactivates the tab being left and activates, or starts listening on, the tab entered. It
 * then refreshes the conversation, confirmation or scenario tab whenever one of them is selected,
 * even without a change. Events during a status update are ignored.
 */
package icons;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import v.StoryDetailsPanel;

/** Change listener for component selection of the tab panel. */
public class TabSelectionHandler implements ChangeListener {

  private Component selectedComponent;

  public TabSelectionHandler(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void stateChanged(ChangeEvent event) {
    // Ignored events leave selectedComponent as it was, so the next real change is compared
    // against the tab seen before.
    if (CaseStoryUIStatusHolder.isUpdating()) {
      return;
    }
    Component component = ((JTabbedPane)event.getSource()).getSelectedComponent();
    if (component != selectedComponent) {
      if (selectedComponent == owner.scenarioPanel) {
        owner.scenarioView.setSuspended(true);
      }
      if (selectedComponent == owner.designTab) {
        if (owner.designTab != null) {
          owner.designTab.deactivate();
        }
      }
      else if (selectedComponent == owner.referencesTab) {
        if (owner.referencesTab != null) {
          owner.referencesTab.stopListening();
        }
      }
      // Stored before activation so the next change knows which tab it is leaving.
      selectedComponent = component;
      if (selectedComponent == owner.designTab) {
        if (owner.designTab != null) {
          owner.designTab.activate();
        }
      }
      else if (selectedComponent == owner.referencesTab) {
        if (owner.referencesTab != null) {
          owner.referencesTab.startListening();
        }
      }
    }
    if (owner.conversationPanel != null && component == owner.conversationPanel) {
      owner.conversationView.showContent();
    }
    else if (owner.confirmationPanel != null && component == owner.confirmationPanel) {
      owner.confirmationView.updateContent();
    }
    else if (owner.scenarioPanel != null && component == owner.scenarioPanel) {
      owner.scenarioView.prepareContent();
      owner.scenarioView.updateContent();
    }
  }

  final StoryDetailsPanel owner;
}
