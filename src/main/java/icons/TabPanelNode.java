/*
 * A story board owned by a TabPanel; after each story is added it notifies the panel, and it
 * reports the panel's parent as its parent container.
 */
package icons;

class TabPanelNode extends StoryBoard
{
  final TabPanel panel;
  
  TabPanelNode(TabPanel panel, Project model, TagFactory factory,
      TagSet sharedState)
  {
    super(model, factory, sharedState);
    this.panel = panel;
  }
  
  @Override
  protected void addStoryTo(UserStoryPackageList container, UserStoryPackage story)
  {
    super.addStoryTo(container, story);
    // The superclass adds the story first, so the panel's hook sees the story already in the
    // container.
    panel.onNodeEvent(container, story);
  }
  
  @Override
  protected java.awt.Container getParentContainer()
  {
    java.awt.Container cont = panel.getParent();
    // Until the panel has been added to a parent, the superclass's container is used instead.
    return cont != null ? cont : super.getParentContainer();
  }
}
