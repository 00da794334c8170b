package icons;

/**
 * Menu item look used by the task card menus; the same flat look as TaskMenuItemUI.
 */
public class MenuItemUi extends TaskMenuItemUI {
}
