/*
 * Builds the to-scenario popup menu for the active item of the conversation editor, and answers
 * the popup's visibility, enablement and default-action queries from the editor's to-scenario
 * action. An unlinked item gets one entry per existing scenario relation, each linking to that
 * scenario, followed by an entry for a new scenario. A linked item gets a single entry run by the
 * to-scenario action. populate and hasLinkedScenario read the active panel, so one must be set
 * when they run.
 */
package icons;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JMenuItem;

class ScenarioMenuBuilder implements PopupItemProvider {
    final ConversationPanel panel;

    public ScenarioMenuBuilder(ConversationPanel panel) {
        this.panel = panel;
    }

    public void populate(PopupMenuBuilder menu) {
        ControlPanel activePanel = this.panel.diagramView.getActivePanel();
        ControlItem item = activePanel.model;
        EditorActions actions = this.panel.toolState;
        boolean linked = ScenarioLinker.find(item.getModelElement()) != null;
        JMenuItem menuItem;
        if (!linked) {
            ToolAction toScenario = actions.toScenarioAction;
            boolean enabled = toScenario.canExecute();
            ElementRelationList relations = this.panel.model.getScenarios(false);
            // Relation entries appear only when the story has at least one scenario; otherwise the
            // menu holds just the new-scenario entry.
            if (relations != null && relations.metaModelElementCount() > 0) {
                ScenarioLinker linker = null;
                // The linker comes from the first to-scenario sub-action that delegates to a
                // ScenarioLinker, and it builds the link action for each relation entry.
                Iterator iterator = toScenario.getActions().iterator();

                while(iterator.hasNext()) {
                    AbstractAction action = (AbstractAction)iterator.next();
                    if (action instanceof DelegatingAction && ((DelegatingAction)action).getDelegate() instanceof ScenarioLinker) {
                        linker = (ScenarioLinker)((DelegatingAction)action).getDelegate();
                        break;
                    }
                }

                ElementRelation[] relationArray = relations.toScenarioArray();

                // Walks the relations from last to first, so for scenarios A, B, C the menu lists
                // C, B, A.
                for(int index = relationArray.length - 1; index >= 0; --index) {
                    ElementRelation relation = relationArray[index];
                    JMenuItem relationItem = new JMenuItem(relation.getNickname());
                    relationItem.addActionListener(linker.createLinkAction(item.getModelElement(), relation));
                    // Each entry shares the enablement of the to-scenario action.
                    relationItem.setEnabled(enabled);
                    menu.addItem(relationItem);
                }

                menu.addSeparator();
            }

            menuItem = new JMenuItem(Messages.getInstance().getString("To New Scenario"));
            menuItem.addActionListener(toScenario);
            menuItem.setEnabled(enabled);
            menu.addItem(menuItem);
        } else {
            ToolAction toScenario = actions.toScenarioAction;
            boolean enabled = toScenario.canExecute();
            menuItem = new JMenuItem();
            // The linked case uses the action's short description and small icon as the entry's
            // text and icon.
            String description = (String)toScenario.getValue("ShortDescription");
            menuItem.setText(description);
            menuItem.setIcon((Icon)toScenario.getValue("SmallIcon"));
            menuItem.addActionListener(toScenario);
            menuItem.setEnabled(enabled);
            menu.addItem(menuItem);
        }

    }

    public boolean canShow() {
        return this.panel.toolState.toScenarioAction.canShow();
    }

    public boolean canExecute() {
        return this.panel.toolState.toScenarioAction.canExecute();
    }

    boolean hasLinkedScenario() {
        return ScenarioLinker.find(this.panel.diagramView.getActivePanel().model.getModelElement()) != null;
    }

    void performAction(ActionEvent event) {
        this.panel.toolState.toScenarioAction.actionPerformed(event);
    }
}
