/*
 * Chooses a renderer for each cell. Items with step containers go to the inherited use case
 * renderer; everything else goes to a plain Swing list renderer that shows a single text.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each scenario of the list as {@link UseCaseCellRenderer2} draws it (name, wireframe mark,
 * use case and rank); a scenario that no use case holds yet is shown by its name.
 */
class ScenarioPanelRenderer extends UseCaseCellRenderer2 {
    final ScenarioPanel panel;

    private final DefaultListCellRenderer plain = new DefaultListCellRenderer();

    ScenarioPanelRenderer(ScenarioPanel panel) {
        this.panel = panel;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (value instanceof UseCaseItem2 && ((UseCaseItem2) value).getStepContainers() != null) {
            return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }
        // The fallback text is the use case nickname for an item, or String.valueOf for any other
        // value, so a null cell shows "null".
        String text = value instanceof UseCaseItem2 ? ((UseCaseItem2) value).useCase.getNickname() : String.valueOf(value);
        return plain.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
