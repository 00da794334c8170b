/*
 * Hosts a single story board, with no layout manager, on a background matching the board's colour.
 * A mouse listener lets presses on the panel clear the board's selection. Subclasses can react to
 * each story added to the board through onNodeEvent.
 */
package icons;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class TabPanel extends JPanel
{
  public void refresh()
  {
    node.clearStories();
  }
  
  public void reset()
  {
    node.enterReadOnly();
  }
  
  public final StoryBoard getNode()
  {
    return node;
  }
  
  final StoryBoard node;
  
  protected TabPanel(final Project model, TagFactory factory,
      TagSet sharedState)
  {
    setBackground(StoryBoard.BACKGROUND_COLOR);
    setLayout(null);
    // The board calls back into this panel, so the panel is passed in before the field is set.
    add(node = new TabPanelNode(this, model, factory, sharedState));
    addMouseListener(new TabPanelMouseListener(this));
  }

  /**
   * Called by TabPanelNode after each story is added to a container. It does nothing here so
   * subclasses can override it.
   */
  protected void onNodeEvent(UserStoryPackageList container,
      UserStoryPackage story)
  {
  }
}
