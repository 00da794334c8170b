/*
 * Contributes Tools menu entries: install gets the "Tools" folder and adds a StartProjectAction
 * entry at 0 and a MenuEntry(true, 1) to it. The entries are remembered in a field so that
 * uninstall can delete each entry's data object.
 */
package icons;

import org.openide.loaders.DataFolder;

public class EjbToolsMenuInstaller extends MenuContribution {

    private MenuEntryList menuEntries = new MenuEntryList();

    @Override
    public void install(MenuFolderContext context) {

        DataFolder folder = context.getFolder("Tools");

        // Each install appends to the same list, so a second install without an uninstall in
        // between adds the entries again.
        menuEntries.add(new MenuEntry(StartProjectAction.class, 0));

        menuEntries.add(new MenuEntry(true, 1));

        context.addEntries(folder, menuEntries);
    }

    @Override
    public void uninstall(MenuFolderContext context) {

        MenuEntry[] menuEntries_ = menuEntries.getEntries();

        // If any delete throws, the exception is logged and clear is skipped, leaving every entry
        // in the list.
        try {
            if (menuEntries_ != null) {
                for (MenuEntry menuEntry : menuEntries_){
                    menuEntry.getDataObject().delete();
                }
            } else {
                ErrorLogger.error("Not delete menu \"Start Model Studio\" in Tools");
            }

            menuEntries.clear();

        } catch (Exception e) {
            ErrorLogger.error(e);
        }

    }


}
