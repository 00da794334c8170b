/*
 * Adds a Format menu folder holding the Align Shapes and Distribute Shapes submenus, each only
 * when both the Edit menu and that submenu's own preference are enabled. Uninstall deletes the
 * folder and the data objects of the entries install added.
 */
package icons;

import org.openide.loaders.DataFolder;

public class FormatMenuContributor extends MenuContribution {
   /**
    * Remembers the entries install added so uninstall can delete their data objects and empty the
    * list.
    */
   private MenuEntryList actions = new MenuEntryList();

   @Override
   public void install(MenuFolderContext folderContext) {
      DataFolder formatFolder = folderContext.createFolder("F&ormat", 5);
      MenuPreferences prefs = MenuPreferences.getInstance(true);
      if (prefs.isEnabled("Menu/Edit") && prefs.isEnabled("Menu/Edit/Align Shapes")) {
         this.actions.add(new MenuEntry(AlignShapesMenu.class));
      }

      if (prefs.isEnabled("Menu/Edit") && prefs.isEnabled("Menu/Edit/Distribute Shapes")) {
         this.actions.add(new MenuEntry(DistributeShapesMenu.class));
      }

      folderContext.addEntries(formatFolder, this.actions);
   }

   @Override
   public void uninstall(MenuFolderContext folderContext) {
      try {
         folderContext.findFolder("F&ormat").delete();
         MenuEntry[] entries = this.actions.getEntries();
         if (entries != null && entries.length > 0) {
            for (MenuEntry entry : entries) {
               entry.getDataObject().delete();
            }
         }

         // Emptying the list keeps a later install from adding the same entries a second time.
         this.actions.clear();
      } catch (Exception e) {
         // A failure at any step is logged and the remaining cleanup steps are skipped.
         ErrorLogger.log(e);
      }

   }
}
