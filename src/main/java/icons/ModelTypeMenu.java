package icons;

import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * Radio menu for a property that holds a model element. It lists "<Unspecified>" plus every
 * allowed model type.
 */
public class ModelTypeMenu extends PropertyMenuComponent {

  /**
   * Reset on every createMenuComponent. ModelTypeMenuListener acts on the property fetched when
   * the menu was last built.
   */
  ElementProperty modelProperty;

  /**
   * @param pd
   * @param me
   */
  public ModelTypeMenu(PropertyDescriptor pd, ModelElement2 me) {
    super(pd, me);
  }

  private ActionListener listener = new ModelTypeMenuListener(
      this); //This listener will handle the change in the model type.

  /**
   * Must equal the literal ModelTypeMenuListener compares the action command with.
   */
  private static final String UNSPECIFIED = "<Unspecified>";

  @Override
  public JComponent createMenuComponent(ComponentState menuContext,
                                              DiagramPosition dPosition) {
    JMenu menu = new JMenu(label);

    // Fetch the property once and reuse it for all menu items.
    modelProperty = (ElementProperty) element.getModelPropertyByName(
        propertyName);
    String modelType = null;
    ModelElement2 e = modelProperty.getValue();
    if (e != null) {
      modelType = e.getModelType();
    }

    // The action command carries the choice to the listener: this placeholder, or a type name.
    JMenuItem item = new JRadioButtonMenuItem(UNSPECIFIED);
    item.setActionCommand(UNSPECIFIED);
    item.addActionListener(listener);
    menu.add(item);

    // If the property does not hold a model element,
    // then modelProperty.getValue() returns null. So, select this menu item
    // by default.
    if (e == null) {
      item.setSelected(true);
    }

    String[] modelTypes = modelProperty.getAllowModelTypes();

    // Add menu items for a list of the model element types
    // that this property supports.
    if (modelTypes != null) {
      // The items share no ButtonGroup, so selection marks only the current type at build time. A
      // null current type matches no item.
      for (String modelType1 : modelTypes) {
        item = new JRadioButtonMenuItem(modelType1);
        if (modelType1.equals(modelType)) {
          // Then this is the current type.
          item.setSelected(true);
        }
        item.setActionCommand(modelType1);
        item.addActionListener(listener);

        menu.add(item);
      }
    }

    return menu;
  }
}
