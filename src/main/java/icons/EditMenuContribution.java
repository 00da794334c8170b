/*
 * Adds the Edit menu entries to a menu folder and takes them out again. install puts an EditMenu
 * action entry at position 0 and a separator at position 1 when the menu preference allows it,
 * then passes the list to the context; uninstall deletes each entry's data object and empties the
 * list.
 */
package icons;

import org.openide.loaders.DataFolder;

public class EditMenuContribution extends MenuContribution {
    /** Menu Entries. */
    private MenuEntryList menuEntries = new MenuEntryList();

	@Override
	public void install(MenuFolderContext context) {
		DataFolder menuFolder = context.getMenuFolder("Edit");

        // When the preference disables the Edit menu, the list stays empty but is still passed to
        // addEntries.
        if (MenuPreferences.getInstance(true).isMenuEnabled("Menu/Edit")){

			menuEntries.add(new MenuEntry(EditMenu.class, 0));
			menuEntries.add(new MenuEntry(true, 1));
		}

        context.addEntries(menuFolder, menuEntries);
	}

	@Override
	public void uninstall(MenuFolderContext context) {
		MenuEntry[] entries = menuEntries.getEntries();

        if (entries != null){
			try {
				// A failed delete skips clear, so the list keeps all its entries, including those
				// already deleted.
				for (MenuEntry menuEntry : entries) {
					menuEntry.getDataObject().delete();
				}
				menuEntries.clear();
			} catch (Exception e) {
			    ErrorLogger.log(e);
			}
		}
	}
}
