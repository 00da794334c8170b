/*
 * Builds a popup menu entry labelled with the property's display name and a blank toolbar icon.
 * Clicking it is handled by a CreateAttributeMenuItemListener.
 */
package icons;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * <p>An attribute popup menu item</p>
 *
 */
public class CreateAttributeMenuItem extends PropertyMenuComponent {

  /**
   * @param pd
   * @param me
   */
  public CreateAttributeMenuItem(PropertyDescriptor pd, ModelElement2 me) {
    super(pd, me);
  }

  @Override
  public JComponent createMenuComponent(ComponentState context, DiagramPosition dPosition) {
    JMenuItem createItem = new JMenuItem(descriptor.getDisplayName(), IconLoader
                                                                        .getIcon("icons/toolbar/empty.gif"));
    // The listener receives this owner, for the element and label, and the item itself, so it can
    // find the popup's invoker.
    CreateAttributeMenuItemListener listener = new
                                               CreateAttributeMenuItemListener(
        this, createItem);
    createItem.addActionListener(listener);

    return createItem;
  }
}
