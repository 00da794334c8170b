package icons;

/**
 * Popup menu look used by the task card menus; the same flat look as TaskPopupMenuUI.
 */
public class PopupMenuUi extends TaskPopupMenuUI {
}
