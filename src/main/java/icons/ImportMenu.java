/*
 * Builds the import submenu from menu preferences, adding an item only for each import whose
 * preference is enabled, and for some imports also an edition flag or the XPDL option. Items are
 * first collected into a list in which null marks a separator, then added in order; separators
 * split the model-tool imports, the Word import and the remaining file imports. Non-null items are
 * also stored in menuItems so isEnabled can refresh each one from its action. Some actions are
 * wrapped in ToolbarMenuAction before going into a JMenuItem.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ImportMenu extends JMenu {
   /**
    * Holds only real items, never the separator markers, so isEnabled can call getAction on every
    * entry.
    */
   private final JMenuItem[] menuItems;

   public ImportMenu() {
      // The title is the product name placed into the {0} slot of the localized pattern.
      super(Messages.getInstance().format("{0} Import", new String[]{ProductInfo.getName()}));
      this.setIcon(IconLoader.load("icons/toolbar/empty.gif"));
      this.setMnemonic('I');
      MenuPreferences prefs = MenuPreferences.getInstance(true);
      List items = new ArrayList();
      // List size at the last separator; a separator is added only when items were appended since
      // then, so an empty group gets none.
      int itemsWithCommonSeparatorCount = 0;
      if (prefs.isEnabled("Menu/File/Import/Project")) {
         items.add(new JMenuItem(new ImportUmlModelAction2()));
      }

      if (prefs.isEnabled("Menu/File/Import/Rose Project")) {
         items.add(new JMenuItem(new ImportRoseAction2()));
      }

      if (EditionFeatures.enterpriseArchitect && prefs.isEnabled("Menu/File/Import/Enterprise Architect")) {
         items.add(new JMenuItem(new ImportEnterpriseArchitectAction()));
      }

      if (prefs.isEnabled("Menu/File/Import/XMI")) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportXmiAction())));
      }

      if (prefs.isEnabled("Menu/File/Import/XML")) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportXmlAction())));
      }

      if (prefs.isEnabled("Menu/File/Import/Default Diagram Element Formats")) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportDiagramElementFormatAction())));
      }

      if (prefs.isEnabled("Menu/File/Import/BPMN 2.0")) {
         items.add(new JMenuItem(new ImportBpmnAction2()));
      }

      if (prefs.isEnabled("Menu/File/Import/XPDL 2.1") && AppContext.getInstance().getOptions().isXpdlSupported()) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportXpdlAction())));
      }

      if (prefs.isEnabled("Menu/File/Import/ERwin Project (XML)")) {
         items.add(new JMenuItem(new ImportErwinAction2()));
      }

      if (prefs.isEnabled("Menu/File/Import/Telelogic Rhapsody Project")) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportRhapsodyAction())));
      }

      if (EditionFeatures.systemArchitect && prefs.isEnabled("Menu/File/Import/Telelogic System Architect")) {
         items.add(new JMenuItem(new ImportSystemArchitectAction2()));
      }

      if (prefs.isEnabled("Menu/File/Import/Rational Model")) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportRationalModelAction())));
      }

      if (prefs.isEnabled("Menu/File/Import/Rational DNX")) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportRationalDnxAction())));
      }

      if (prefs.isEnabled("Menu/File/Import/Visual UML")) {
         items.add(new JMenuItem(new ImportVisualUmlAction2()));
      }

      if (EditionFeatures.bizagi && prefs.isEnabled("Menu/File/Import/BizAgi")) {
         items.add(new JMenuItem(new ImportBizagiAction()));
      }

      if (EditionFeatures.textSequence && prefs.isEnabled("Menu/File/Import/Text Based Sequence Diagram")) {
         items.add(new JMenuItem(new ImportTextSequenceAction()));
      }

      if (prefs.isEnabled("Menu/File/Import/Archi")) {
         items.add(new JMenuItem(new ImportArchiAction2()));
      }

      // Example: three model imports give size 3, and 0 < 3 adds a null, making the size 4; if the
      // Word import is then disabled, 4 < 4 is false and no second separator follows.
      if (itemsWithCommonSeparatorCount < items.size()) {
         items.add(null);
         // Recording the size after the null makes the next check count only items appended after
         // this separator.
         itemsWithCommonSeparatorCount = items.size();
      }

      if (prefs.isEnabled("Menu/File/Import/MS Word to Use Case Model")) {
         items.add(new JMenuItem(new ImportUseCaseFromWordAction()));
      }

      if (itemsWithCommonSeparatorCount < items.size()) {
         items.add(null);
         itemsWithCommonSeparatorCount = items.size();
      }

      if (prefs.isEnabled("Menu/File/Import/Excel")) {
         items.add(new JMenuItem(new ToolbarMenuAction(new ImportExcelAction())));
      }

      if (prefs.isEnabled("Menu/File/Import/Visio")) {
         items.add(new JMenuItem(new ImportVisioAction2()));
      }

      if (prefs.isEnabled("Menu/File/Import/NetBeans UML Project")) {
         items.add(new JMenuItem(new ImportNetbeansAction()));
      }

      // null entries in the list stand for separators
      Collection menuItemList = new ArrayList();
      int itemCount = items.size();
      JMenuItem[] allItems = new JMenuItem[itemCount];
      // The array already has the list's length, so toArray fills it in place, leaving the null
      // markers as nulls.
      items.toArray(allItems);

      for (int index = 0; index < itemCount; ++index) {
         JMenuItem item = allItems[index];
         // Only real items go into menuItemList, so separators never reach menuItems.
         if (item != null) {
            menuItemList.add(item);
            this.add(item);
         } else {
            // A null marker becomes a menu separator at the same position.
            this.addSeparator();
         }
      }

      // Sized to the count of real items; for example, five items and two separators give an array
      // of five.
      this.menuItems = new JMenuItem[menuItemList.size()];
      menuItemList.toArray(this.menuItems);
   }

   @Override
   public boolean isEnabled() {
      // Covers any call that arrives before the constructor assigns menuItems, while the final
      // field is still null.
      int menuItemLen = this.menuItems == null ? 0 : this.menuItems.length;

      for (int i = 0; i < menuItemLen; ++i) {
         // Copies each action's current availability onto its item before the menu reports its own
         // state.
         this.menuItems[i].setEnabled(this.menuItems[i].getAction().isEnabled());
      }

      return super.isEnabled();
   }
}
