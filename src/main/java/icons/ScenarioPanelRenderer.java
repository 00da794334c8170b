package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each scenario of the list by its name.
 */
class ScenarioPanelRenderer extends DefaultListCellRenderer {
    final ScenarioPanel panel;

    ScenarioPanelRenderer(ScenarioPanel panel) {
        this.panel = panel;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        String text = value instanceof UseCaseItem2 ? ((UseCaseItem2) value).useCase.getNickname() : String.valueOf(value);
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
