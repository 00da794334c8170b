/*
 * Reacts to tab switches in the details panel's tabbed pane. It tracks the active tab so the user
 * stories tab can be deactivated and activated. It then refreshes or activates the newly shown
 * tab, updates the flow toolbar and records the selected index in the application history. In
 * debug mode none of this runs.
 */
package icons;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener3 implements ChangeListener {
	final UseCaseDetailsPanel diagram;
	private Component activeComponent;
    
    TabChangeListener3(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }

    /**
     * Only a change of component counts. The user stories tab is deactivated when it is left and
     * activated when it is entered, in that order.
     */
    private void setActiveComponent(Component c) {
        if (activeComponent != c) {
        	if (diagram.userStoriesTab != null && activeComponent == diagram.userStoriesTab) {
        		diagram.userStoriesTab.deactivate();
            }
        	activeComponent = c;
        	if (diagram.userStoriesTab != null && c == diagram.userStoriesTab) {
        		diagram.userStoriesTab.activate();
            }
        }
    }
    
    public void stateChanged(ChangeEvent e) {
        if (RuntimeFlags.getDebugMode()) {
            return;
        }
        
        JTabbedPane tp = (JTabbedPane) e.getSource();
        Component selected = tp.getSelectedComponent();
        
        setActiveComponent(selected);
        
        // The checks run in order and the first match wins. A tab that matches none still gets the
        // toolbar update and the history record.
        if (selected instanceof DiagramsTab) {
            DiagramsTab dt = (DiagramsTab) selected;
            dt.refresh();
        } else if (selected == diagram.descriptionCards) {
        	diagram.descriptionEditor.activate();
        } else if (diagram.isFlowComponent(selected)) {
            diagram.flowTab.activate();
            diagram.flowTab.refresh();
        } else if (diagram.notesTab != null && selected == diagram.notesTab.getComponent()) {
            diagram.notesTab.activate();
        } else if (diagram.isReferencesComponent(selected)) {
            // Each time this tab is shown, the reference panel reloads with a new ReferenceOwner
            // for the use case.
            diagram.referencePanel.load(new ReferenceOwner(diagram.useCase));
        } else if (selected == diagram.requirementsTab.getComponent()) {
            diagram.requirementsTab.refresh();
        }
        
        if (diagram.flowTab != null) {
        	diagram.flowTab.updateToolbarState();
        }
        AppContext2.getInstance().getHistory().recordTabIndex(tp.getSelectedIndex());
    }

}
