/*
 * Tag panel variant that reports its preferred size as its minimum size, so layouts that respect
 * minimum sizes do not squeeze it. All constructor arguments except the panel pass straight to
 * TagPanel.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JLabel;
import v.StoryDetailsPanel;

class MinimumSizeTagPanel extends TagPanel {

  MinimumSizeTagPanel(StoryDetailsPanel panel, TagPanelCallback model, UserStory story, JLabel label,
      boolean wrap, boolean hover) {
    super(model, story, label, wrap, hover);
    owner = panel;
  }

  @Override
  public Dimension getMinimumSize() {
    return super.getPreferredSize();
  }

  final StoryDetailsPanel owner;
}
