/*
 * Item change listener that hands each changed story to the panel's setModel, reloading the panel
 * with it.
 */
package icons;

import v.StoryDetailsPanel;

public class ModelChangeHandler implements ItemChangeListener {

  public ModelChangeHandler(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void notifyChanged(UserStory story) {
    owner.setModel(story);
  }

  final StoryDetailsPanel owner;
}
