package icons;

import java.awt.Dimension;

import javax.swing.JLabel;
import v.StoryDetailsPanel;

class MinimumSizeTagPanel extends TagPanel {

  MinimumSizeTagPanel(StoryDetailsPanel panel, TagPanelCallback model, UserStory story, JLabel jlabel,
      boolean flag, boolean flag1) {
    super(model, story, jlabel, flag, flag1);
    owner = panel;
  }

  @Override
  public Dimension getMinimumSize() {
    // Minimum equals preferred size, so the layout never shrinks the tags below what they need.
    return super.getPreferredSize();
  }

  final StoryDetailsPanel owner;
}
