package icons;

import javax.swing.JTabbedPane;

import com.jidesoft.docking.DockingManager;
import com.jidesoft.swing.JideTabbedPane;

class TabbedPaneStyler implements DockingManager.TabbedPaneCustomizer {
    final DiagramFrame owner;

    TabbedPaneStyler(DiagramFrame owner) {
        this.owner = owner;
    }

    /**
     * Applied to each tabbed pane the docking manager passes in. Tabs always sit on top.
     */
    public void customize(JideTabbedPane pane) {
        pane.setTabPlacement(JTabbedPane.TOP);
        pane.setTabResizeMode(2);
        pane.setTabShape(0);
    }
}
