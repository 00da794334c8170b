package icons;

import javax.swing.JTabbedPane;

import com.jidesoft.docking.DockingManager.TabbedPaneCustomizer;
import com.jidesoft.swing.JideTabbedPane;

class TabbedPaneStyler implements TabbedPaneCustomizer {
    final DockingHost owner;

TabbedPaneStyler(DockingHost host) {
    owner = host;
}

@Override
public void customize(JideTabbedPane tabbedPane) {
    // Applied to every tabbed pane the docking manager passes to this customizer.
    tabbedPane.setTabPlacement(JTabbedPane.TOP);
    tabbedPane.setTabResizeMode(2);
    tabbedPane.setTabShape(0);
}
}
