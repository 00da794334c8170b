/*
 * Contributes the File menu entries to the folder named File. install builds a list of entries for
 * the actions and submenus that the preferences mark as shown, each with an increasing position
 * number, and attaches that list. uninstall deletes the data object behind each entry and empties
 * the list.
 */
package icons;

import org.openide.loaders.DataFolder;

public class FileMenuContribution extends MenuContribution
{
    /**
     * Shared by install and uninstall; uninstall removes what install added here.
     */
    private MenuEntryList fileActions = new MenuEntryList();

    @Override
    public void install(MenuFolderContext context)
    {
        // Determine target folder for contributions.
        DataFolder folder = context.getFolder("File");

        MenuPreferences preferences = MenuPreferences.getInstance(true);

        int index = 1;

        // New Diagram.
        if (preferences.isShown("Menu/File") && preferences.isShown("Menu/File/New Diagram"))
        {
            fileActions.add(new MenuEntry(NewDiagramAction.class, index++));
        }
        // The index moves by 8 whether or not New Diagram was added: 1 becomes 2 and then 10 when
        // it was added, and 1 becomes 9 when it was not.
        index += 8;

        // Save Options.
        if (preferences.isShown("Menu/File") && preferences.isShown("Menu/File/Save Project"))
        {
            fileActions.add(new MenuEntry(SaveProjectAction2.class, index++));
            fileActions.add(new MenuEntry(true, index++)); // Separator.
        }

        // Both close actions are added without any preference check; their own availability
        // decides whether they can be used.
        fileActions.add(new MenuEntry(CloseDiagramAction.class, index++));
        fileActions.add(new MenuEntry(CloseAllDiagramsAction2.class, index++));

        fileActions.add(new MenuEntry(true, index++)); // Separator.

        // Project Options.
        if (preferences.isShown("Menu/File") && preferences.isShown("Menu/File/Project Properties"))
        {
            fileActions.add(new MenuEntry(ProjectPropertiesAction.class,
                    index++));
            fileActions.add(new MenuEntry(true, index++)); // Separator.
        }

        // Quality Checker.
        if (preferences.isShown("Menu/File/Project-based Quality Checker"))
        {
            fileActions.add(new MenuEntry(ProjectQualityCheckerAction.class,
                    index++));
        }

        // Import/Export.
        if (preferences.isShown("Menu/File") && preferences.isShown("Menu/File/Import"))
        {
            fileActions.add(new MenuEntry(ImportMenu.class, index++));
        }

        if (preferences.isShown("Menu/File") && preferences.isShown("Menu/File/Export"))
        {
            fileActions.add(new MenuEntry(ExportMenu.class, index++));
        }

        if (preferences.isShown("Menu/File") && preferences.isShown("Menu/File/Print"))
        {
            fileActions.add(new MenuEntry(PrintDiagramsAction.class, index++));
        }


        context.attach(folder, fileActions);
    }

    @Override
    public void uninstall(MenuFolderContext context)
    {
        MenuEntry[] entries = fileActions.getEntries();
        if (entries != null)
        {
            try
            {
                for (MenuEntry entry : entries)
                {
                    // A failed deletion ends the loop and is logged, and clear is skipped, so the
                    // entries stay listed.
                    entry.getDataObject().delete();
                }
                fileActions.clear();
            }
            catch (Exception ex)
            {
                ErrorLogger.log(ex);
            }
        }
    }
}
