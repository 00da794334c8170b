package icons;

class ModelChangeHandler implements ItemChangeListener {

  ModelChangeHandler(UserStoryPanel panel) {
    owner = panel;
  }

  /**
   * Hands every changed story to the owning panel as its new model.
   */
  public void notifyChanged(UserStory story) {
    UserStoryPanel.setModel(owner, story);
  }

  final UserStoryPanel owner;
}
