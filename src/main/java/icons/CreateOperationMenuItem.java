/*
 * Creates a popup menu entry showing the property's display name with a blank toolbar icon. Each
 * click goes to a CreateOperationListener built with this owner and the new item.
 */
package icons;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * <p>An operation popup menu item</p>
 *
 */
public class CreateOperationMenuItem extends PropertyMenuComponent {

  /**
   * @param pd
   * @param me
   */
  public CreateOperationMenuItem(PropertyDescriptor pd, ModelElement2 me) {
    super(pd, me);
  }

  @Override
  public JComponent createMenuComponent(ComponentState context, DiagramPosition dPosition) {
    final JMenuItem createItem = new JMenuItem(descriptor.getDisplayName(), IconLoader
                                                                              .getIcon(
        "icons/toolbar/empty.gif"));
    // The listener needs the item to reach its popup's invoker when parenting the confirmation
    // dialog.
    CreateOperationListener listener = new CreateOperationListener(
        this, createItem);
    createItem.addActionListener(listener);

    return createItem;
  }
}
