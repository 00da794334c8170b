package icons;

import java.awt.Component;

import javax.swing.JTabbedPane;

import com.jidesoft.docking.DockingManager.TabbedPaneCustomizer;
import com.jidesoft.swing.JideTabbedPane;

/** Tab style of the docked panes of a main window (MainFrame or DesktopWindow). */
class TabbedPaneStyler implements TabbedPaneCustomizer {
    final Component owner;

TabbedPaneStyler(Component host) {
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
