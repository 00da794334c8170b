package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import v.StoryDetailsPanel;

/** Restores the components of the passed container on undo or redo. */
class ComponentRestorer implements ChangeCallback {

  /**
   * The container's components are captured at construction, so the same restorer holds the state
   * from the moment it was created.
   */
  public ComponentRestorer(StoryDetailsPanel panel, Container target, boolean onUndo) {
    owner = panel;
    container = target;
    // Components present when this object is created; they are restored later.
    savedComponents = container.getComponents();
    
    expectedFlag = onUndo;
  }
  
  public void restore(Object source, boolean undo_done) {
    // Acts only in the direction it was made for; a call with the other flag value does nothing.
    if (undo_done == expectedFlag) {
      // The last component of the container is left in place.
      Component old_components[] = container.getComponents();
      int n = old_components.length;
      // The last index is skipped. For example, with 4 components the first 3 are removed.
      for (int i = 0; i < n - 1; i++)
        container.remove(old_components[i]);
  
      // Add saved components again in order to restore previous state
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.anchor = GridBagConstraints.WEST;
      constraints.insets.right = 5;
      
      Component saved_components[] = savedComponents;
      int m = saved_components.length;
      // The saved last component is not added back. With 4 saved, saved 0 to 2 go back at indexes
      // 0 to 2, ahead of the component that was kept.
      for (int i = 0; i < m - 1; i++) {
        container.add(
          saved_components[i],
          constraints,
          i);
      }
      // Invalidated and then validated, so the layout is redone at once.
      container.invalidate();
      container.validate();
    }
  }

  private final Container container;
  // Components which will be restored into the container
  private final Component savedComponents[];
  private final boolean expectedFlag;
  
  final StoryDetailsPanel owner;
}
