/*
 * A press on the panel background clears the board's selected card and gives keyboard focus to the
 * panel.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TabPanelMouseListener extends MouseAdapter
{
  final TabPanel panel;
  TabPanelMouseListener(TabPanel panel) { this.panel = panel; }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    // The cast fixes the parameter type that this null argument resolves against.
    panel.node.setSelectedComponent((UserStoryCard2)null);
    panel.requestFocus();
  }
}
