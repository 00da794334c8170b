/*
 * Action that opens a popup for choosing which elements belong to the current story. It offers the
 * elements of the story's owning sprint and marks those the story already uses. First it loads
 * member actions from the status-name source, gives them 24-pixel icons and synchronizes them with
 * the repository.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import v.StoryDetailsPanel;

class SelectUserStoriesAction implements ActionListener {

  SelectUserStoriesAction(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {

    Sprint sprint = (Sprint)ElementNamer.findOwner(owner.getElement(), "Sprint", "userStories", true);

    Component source = (Component)event.getSource();
    // Tries getActions with false first and falls back to true only when that returns null. With
    // no actions at all, no popup is shown.
    MemberInfo items[] = owner.statusNames.getActions(source, false);
    if (items == null)
      items = owner.statusNames.getActions(source, true);
    if (items != null) {
      for (MemberInfo item : items) {
        item.setIcon(
          owner.statusNames.getIcon(item, 24));
      }
      owner.tagPanel.revalidate();
    }

    if (items == null)
      return;
    ActionKeyUtils.synchronize(items, owner.getElement().getModelRepository());

    // The sprint's element set is read without creating it; with no set there is nothing to offer.
    IconSet icon_set = sprint.getElementSet(false);
    if (icon_set == null)
      return;
    
    UserStory user_story = owner.getElement();
    MetaModelElement[] elements_saved;
    {
      elements_saved = icon_set.getElements();
    }
    MetaModelElement[] elements_in_use;
    {
      IconSet ic_set = user_story.getElementSet(false);
      // A story without an element set passes null as its in-use list.
      elements_in_use = (ic_set == null ? null : ic_set.getElements());
    }
    
    MetaModelElement selected_elements[] =
      ElementNamer.copy(elements_saved);

    StoryElementPopup popup = new StoryElementPopup(
      this,
      null, // Title
      selected_elements,
      elements_in_use,
      user_story,
      sprint);
    popup.show(source, 0, source.getHeight());
  }

  final StoryDetailsPanel owner;
}
