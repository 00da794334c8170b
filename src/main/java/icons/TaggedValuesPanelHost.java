/*
 * Adapts the panel to the editor's host interface. It selects the panel's tab in its specification
 * dialog, reports activity from the tabbed pane's parent, supplies titled borders, and fixes an
 * editable tag column labelled Tag.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

class TaggedValuesPanelHost implements TabPanelHost {
    final TaggedValuesPanel panel;

    TaggedValuesPanelHost(TaggedValuesPanel panel) {
        this.panel = panel;
    }

    public void selectTab() {
        panel.getSpecDialog().getTabbedPane().setSelectedComponent(panel);
    }

    public boolean isHostActive() {
        // The tabbed pane's parent must be a ModelLoadResult; any other parent makes this cast
        // throw.
        return ((ModelLoadResult) panel.getSpecDialog().getTabbedPane().getParent()).isActive();
    }

    public Border createBorder(String title) {
        return BorderFactory.createTitledBorder(title);
    }

    public String getTagLabel() {
        return "Tag";
    }

    public boolean isTagEditable() {
        return true;
    }
}
