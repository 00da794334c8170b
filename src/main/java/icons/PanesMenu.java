/*
 * Builds a submenu titled with the product name and holding one item per enabled
 * "Menu/View/Panes/..." preference key. Each item wraps a new pane-opening action, and items
 * appear in the order the keys are checked. The items are also kept in an array, so that each
 * isEnabled query first copies every action's enabled state onto its item.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class PanesMenu extends JMenu {

  private JMenuItem[] items = null;

  public PanesMenu() {
    // The title is the "{0} View" message with the product name filled in as its argument.
    super(Messages.getInstance().getString("{0} View", new String[]{ProductInfo.getProductName()}));
    setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
    // Preferences are read only here; a key switched on or off later does not add or remove items
    // from an existing menu.
    MenuPreferences menuPrefs = MenuPreferences.getInstance(true);
    ArrayList menuItems = new ArrayList();

    if (menuPrefs.isEnabled("Menu/View/Panes/Diagram Navigator"))
      menuItems.add(new JMenuItem(new DiagramNavigatorPaneAction()));
    
    if (menuPrefs.isEnabled("Menu/View/Panes/Class Repository")) 
      menuItems.add(new JMenuItem(new ClassRepositoryPaneAction()));   
    
    if (menuPrefs.isEnabled("Menu/View/Panes/Model Explorer"))       
      menuItems.add(new JMenuItem(new ModelExplorerPaneAction()));
    if (menuPrefs.isEnabled("Menu/View/Panes/Property")) 
      menuItems.add(new JMenuItem(new PropertyPaneAction()));
    if (menuPrefs.isEnabled("Menu/View/Panes/Diagram Overview"))
      menuItems.add(new JMenuItem(new DiagramOverviewPaneAction()));
    
    // The "Description" key controls the DocumentationPaneAction item.
    if (menuPrefs.isEnabled("Menu/View/Panes/Description")) 
      menuItems.add(new JMenuItem(new DocumentationPaneAction()));
    if (menuPrefs.isEnabled("Menu/View/Panes/Logical View")) 
      menuItems.add(new JMenuItem(new LogicalViewPaneAction()));
    if (menuPrefs.isEnabled("Menu/View/Panes/Stencil")) 
      menuItems.add(new JMenuItem(new StencilPaneAction()));
    if (menuPrefs.isEnabled("Menu/View/Panes/Message")) 
      menuItems.add(new JMenuItem(new MessagePaneAction2()));    

    if (menuPrefs.isEnabled("Menu/View/Panes/ORM")) 
      menuItems.add(new JMenuItem(new OrmPaneAction()));

    if (menuPrefs.isEnabled("Menu/View/Panes/Teamwork Files")) 
      menuItems.add(new JMenuItem(new TeamworkFilesPaneAction()));

    // Copies the list into an array and adds each item to the menu; a null element would become a
    // separator, but each element added above is a new item.
    Collection menuItemCollection = new ArrayList();
    int size = menuItems.size();
    JMenuItem[] items = new JMenuItem[size];
    menuItems.toArray(items);

    for (int i = 0; i < size; i++) {
      JMenuItem menuItem = items[i];

      if (menuItem != null) {
        menuItemCollection.add(menuItem);
        add(menuItem);
      } else {
        addSeparator();
      }
    }
    // The items field holds only the added items, in menu order, for isEnabled to refresh.
    this.items = new JMenuItem[menuItemCollection.size()];
    menuItemCollection.toArray(this.items);
  }

  @Override
  public boolean isEnabled() {
    // Each call pushes every action's current enabled state onto its item; with no panes enabled
    // the array is empty, and only the menu's own flag is returned.
    int l = items == null ? 0 : items.length;
    for (int i = 0; i < l; i++) {
      items[i].setEnabled(items[i].getAction()
          .isEnabled());
    }
    return super.isEnabled();
  }

}
