/*
 * Sizes its single content component to the whole pane on every layout. It reports the content's
 * preferred and minimum sizes unless sizes were set on the pane itself.
 */
package icons;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

/**
 * The layered pane of a scenario panel: its content fills it on the default layer, and components
 * put on higher layers (popups, drag images) float over it.
 */
class ScenarioPanelLayer extends JLayeredPane {
    private final JComponent content;

    ScenarioPanelLayer(JComponent content) {
        this.content = content;
        add(content, JLayeredPane.DEFAULT_LAYER);
    }

    @Override
    public void doLayout() {
        // JLayeredPane has no layout manager by default, so without this the content would keep a
        // zero size.
        content.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public java.awt.Dimension getPreferredSize() {
        // An explicit setPreferredSize on the pane takes precedence over the content's size.
        return isPreferredSizeSet() ? super.getPreferredSize() : content.getPreferredSize();
    }

    @Override
    public java.awt.Dimension getMinimumSize() {
        return isMinimumSizeSet() ? super.getMinimumSize() : content.getMinimumSize();
    }
}
