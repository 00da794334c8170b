/*
 * Fills a stereotype submenu the first time it is selected. The project is resolved through the
 * locator. Each of its root Stereotype elements whose name equals the stored name, and that the
 * element does not already carry, becomes a checkbox item, and all of these items share one apply
 * listener. A menu that ends up empty gets a disabled italic placeholder instead.
 */
package icons;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

class StereotypeMenuListener implements MenuListener {
  Project elementRef;
  private ProjectReference locator;
  String stereotypeName;
  final ElementPopupMenu owner;

  StereotypeMenuListener(ElementPopupMenu owner, Project elementRef,
                         ProjectReference locator, String stereotypeName) {
    this.owner = owner;
    this.elementRef = elementRef;
    this.locator = locator;
    this.stereotypeName = stereotypeName;
  }
  public void menuSelected(MenuEvent e) {
    JMenu menu = (JMenu) e.getSource();
    // Removed before filling so later openings keep the existing items and do not add duplicates.
    menu.removeMenuListener(this);

    Project project = locator.resolve(elementRef);
    if (project != null) {
      Iterator iterator = project.getRootElements().iterateOfType("Stereotype");
      if (iterator != null) {
        StereotypeApplyListener listener = new StereotypeApplyListener(this);
        while (iterator.hasNext()) {
          Stereotype stereotype = (Stereotype) iterator.next();
          // Matches on getName, while items are labelled and applied by nickname.
          if (stereotypeName.equals(stereotype.getName())) {
            boolean ok = true;
            ElementCollection stereotypes =
              owner.metaModelElement.getModelPropertyAsMetaModelElementCollection("stereotypes");
            if (stereotypes != null) {
              // When the element has no stereotypes collection, every match is offered.
              ok = !stereotypes.containsMetaModelElement(stereotype);
            }
            if (ok) {
              PropertyMenuItem item = owner.createCheckBoxMenuItem(stereotype.getNickname(),
                false, listener);
              // The apply listener reads this property back to learn which stereotype was clicked.
              item.putProperty("Stereotype", stereotype);
              menu.add(item);
            }
          }
        }
      }
    }

    // Also true when the project did not resolve or gave no Stereotype iterator, so the
    // placeholder covers those cases too.
    if (menu.getMenuComponentCount() == 0) {
      StringBuffer name = new StringBuffer("<");
      name.append(Messages.getInstance().get("No stereotypes"));
      name.append('>');
      String caption = name.toString();
      JMenuItem item = owner.createMenuItem(caption, (ResizableIcon) null, 
                                         (ActionListener) null);
      item.setEnabled(false);
      Font font = item.getFont();
      item.setFont(font.deriveFont(Font.ITALIC));
      menu.add(item);
    }
  }
  public void menuDeselected(MenuEvent e) {}
  public void menuCanceled(MenuEvent e) {}
}
