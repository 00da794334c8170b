/*
 * Fills a submenu the first time it is selected, not when it is built.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class LazyMenuListener implements MenuListener {
  final JMenu menu;
  final DiagramProject itemsProvider;
  final ElementPopupMenu owner;

  LazyMenuListener(ElementPopupMenu owner, JMenu menu, DiagramProject itemsProvider) {
    this.owner = owner;
    this.menu = menu;
    this.itemsProvider = itemsProvider;
  }

  public void menuSelected(MenuEvent event) {
    // Removing itself first means later selections do not populate the menu again.
    menu.removeMenuListener(this);
    // The populator reads the owner's element and this listener's items provider back through its
    // reference to this listener.
    MenuPopulatorBase populator = new LazyMenuPopulator(this);
    populator.populate(menu);
  }

  public void menuDeselected(MenuEvent event) {}
  public void menuCanceled(MenuEvent event) {}
}
