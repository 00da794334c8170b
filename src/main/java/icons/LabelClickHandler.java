/*
 * Mouse handler that, on a click, opens a tag popup menu for the panel's current story just below
 * its label. The popup gets a PopupCallback that refreshes the panel's status when run.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import v.StoryDetailsPanel;

public class LabelClickHandler extends MouseAdapter {

  public LabelClickHandler(StoryDetailsPanel panel, JLabel label) {
    owner = panel;
    this.label = label;
  }

  @Override
  public void mouseClicked(MouseEvent event) {
    UeXcelerInfo status_items = StoryUtils.getInfoOwner(owner.getElement());
    TagPopupMenu popup = new TagPopupMenu(
        status_items,
        owner.getElement(),
        new PopupCallback(this));
    popup.show(label, 0, label.getHeight());
  }

  final JLabel label;

  final StoryDetailsPanel owner;
}
