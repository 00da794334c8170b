package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

class LabelClickHandler extends MouseAdapter {

  LabelClickHandler(UserStoryPanel panel, JLabel label) {
    owner = panel;
    this.label = label;
  }

  @Override
  public void mouseClicked(MouseEvent event) {
    // The status choices are rebuilt from the current story on each click. The popup opens just
    // below the label.
    StatusItemModel status_items = StoryUtils.createStatusItemModel(owner.userStory);
    SelectionPopup popup = new SelectionPopup(
        status_items,
        owner.userStory,
        new PopupCallback(this));
    popup.show(label, 0, label.getHeight());
  }

  final JLabel label;

  final UserStoryPanel owner;
}
