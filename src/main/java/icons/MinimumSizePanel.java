/*
 * Panel whose minimum size is its preferred size, so layout managers that respect minimum sizes
 * keep it at least that large.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JPanel;
import v.StoryDetailsPanel;

class MinimumSizePanel extends JPanel {

  MinimumSizePanel(StoryDetailsPanel panel) {
    super();
    owner = panel;
  }

  @Override
  public Dimension getMinimumSize() {
    return super.getPreferredSize();
  }

  final StoryDetailsPanel owner;
}
