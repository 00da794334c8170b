/*
 * Builds the Export submenu from the export actions that the menu preferences mark as shown, in
 * four groups: model and interchange formats, image exports, the use case document export, and
 * spreadsheet exports. Items are gathered into a list where null stands for a separator, then
 * replayed into the menu. The non-null items are kept so isEnabled can copy each action's enabled
 * flag onto its item.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

/**
 * Concrete implementation of Export menu.
 */
public class ExportMenu extends MnemonicMenu
{
    /**
     * Non-separator items in menu order; the enabled refresh walks this array.
     */
    private final JMenuItem[] menuItems;

    public ExportMenu()
    {
        // The {0} placeholder takes the product name.
        super(Messages.getInstance().get("{0} Export", new String[]{ProductInfo.getName()}));

        setIcon(IconLoader.load("icons/toolbar/empty.gif"));

        // Extend interface to surface mnemonic shortcut.
        setMnemonicChar('E');

        MenuPreferences preferences = MenuPreferences.getInstance(true);

        // Enumerate all menu items.
        Collection<JMenuItem> menuItemList = new ArrayList<JMenuItem>();

        // Populate items handling demarcation by separators where appropriate.
        int previousOffset = 0; // Avoids leading and duplicate separators.

        if (preferences.isShown("Menu/File/Export/Project"))
        {
            menuItemList.add(new JMenuItem(new ExportUmlModelAction2()));
        }
        if (preferences.isShown("Menu/File/Export/XMI"))
        {
            menuItemList.add(new JMenuItem(new ExportXmiAction2()));
        }
        if (preferences.isShown("Menu/File/Export/XML"))
        {
            menuItemList.add(new JMenuItem(new ExportXmlAction3()));
        }
        if (preferences.isShown("Menu/File/Export/Default Diagram Element Formats"))
        {
            menuItemList.add(new JMenuItem(new ExportDiagramElementFormatAction2()));
        }
        if (preferences.isShown("Menu/File/Export/BPMN 2.0"))
        {
            menuItemList.add(new JMenuItem(new ExportBpmnAction2()));
        }
        // XPDL export needs both its preference key and support reported by the application
        // options; if either is false, it is left out.
        if (preferences.isShown("Menu/File/Export/XPDL 2.1")
                && AppContext2.getInstance().getOptions().supportsXpdl())
        {
            menuItemList.add(new JMenuItem(new ExportXpdlAction2()));
        }

        // A separator follows a group only when that group added an item, because previousOffset
        // is the list size after the last separator. For example, with no format item shown, 0 < 0
        // fails and the menu does not open with a separator.
        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        if (preferences.isShown("Menu/File/Export/Active Diagram as Image"))
        {
            menuItemList.add(new JMenuItem(new ExportActiveDiagramAsImageAction()));
        }
        if (preferences.isShown("Menu/File/Export/Diagrams as Image"))
        {
            menuItemList.add(new JMenuItem(new ExportDiagramsAsImageAction()));
        }
        if (preferences.isShown("Menu/File/Export/Selection as Image"))
        {
            menuItemList.add(new JMenuItem(new ExportSelectionAsImageAction()));
        }

        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        if (preferences.isShown("Menu/File/Export/Use Case Model to MS Word"))
        {
            menuItemList.add(new JMenuItem(new ExportUseCaseToWordAction()));
        }

        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        if (preferences.isShown("Menu/File/Export/Active Diagram to Excel"))
        {
            menuItemList.add(new JMenuItem(new ExportActiveDiagramToExcelAction2()));
        }
        if (preferences.isShown("Menu/File/Export/Excel"))
        {
            menuItemList.add(new JMenuItem(new ExportExcelAction2()));
        }


        // Establish actual menu appearance and record items.
        Collection<JMenuItem> validItemList = new ArrayList<JMenuItem>();
        // Nulls are turned into addSeparator calls and left out of validItemList, so menuItems
        // never contains null.
        int itemCount = menuItemList.size();
        JMenuItem[] tempItems = new JMenuItem[itemCount];
        menuItemList.toArray(tempItems);
        for (int i = 0; i < itemCount; i++)
        {
            JMenuItem item = tempItems[i];
            if (item != null)
            {
                validItemList.add(item);
                add(item);
            }
            else
            {
                addSeparator();
            }
        }
        JMenuItem[] tempValidItems = new JMenuItem[validItemList.size()];
        validItemList.toArray(tempValidItems);
        menuItems = tempValidItems;
    }

    /**
     * menuItems is null until the constructor assigns it at its end; before then the loop runs
     * zero times and only the menu's own flag is returned.
     */
    @Override
    public boolean isEnabled()
    {
        // Refresh each item's enabled state from its action.
        int itemCount = menuItems == null ? 0 : menuItems.length;
        for (int i = 0; i < itemCount; i++)
        {
            // Copies the action's current enabled state onto the item each time the menu's enabled
            // state is asked for.
            menuItems[i].setEnabled(menuItems[i].getAction().isEnabled());
        }

        return super.isEnabled();
    }
}
