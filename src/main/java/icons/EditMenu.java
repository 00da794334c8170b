/*
 * Builds the Edit menu once, in its constructor, from the items that the menu preferences mark as
 * shown, and keeps those items so their enabled state can follow their actions. Items are first
 * collected in a list in which null marks a separator between groups: undo and redo, clipboard and
 * selection, grouping, bookmarks, find and jump, and open link. The list is then replayed into the
 * menu. isEnabled copies each action's enabled flag onto its item before answering with the menu's
 * own flag.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

public class EditMenu extends MnemonicMenu
{
    /**
     * Holds only the real items, in menu order, without the separator markers; it is assigned once
     * at the end of the constructor.
     */
    private final JMenuItem[] menuItems;

    public EditMenu()
    {
        super(Messages.getInstance().get("Visual Paradigm Edit"));

        setIcon(IconLoader.load("icons/toolbar/empty.gif"));

        Collection<JMenuItem> menuItemList = new ArrayList<JMenuItem>();

        // Populate items handling demarcation by separators where appropriate.
        MenuPreferences preferences = MenuPreferences.getInstance(true);
        // Size of the list just after the last separator, zero here, so a group that adds nothing
        // gets no separator and the menu never starts with one.
        int previousOffset = menuItemList.size();
        if (preferences.isShown("Menu/Edit/Undo"))
        {
            menuItemList.add(new JMenuItem(new UndoAction4()));
        }

        if (preferences.isShown("Menu/Edit/Redo"))
        {
            menuItemList.add(new JMenuItem(new RedoAction2()));
        }

        // Example: with Undo and Redo shown the list has 2 entries and 0 < 2, so a null marker is
        // added and the offset becomes 3; if no clipboard or selection item is then shown, 3 < 3
        // fails and no second separator follows.
        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        // Each copy entry needs both the Copy parent key and its own sub-key; the JPG sub-key
        // alone brings in three items: JPG, EMF and generic image copy.
        if (preferences.isShown("Menu/Edit/Copy")
                && preferences.isShown("Menu/Edit/Copy/Default Copy"))
        {
            menuItemList.add(new JMenuItem(new CopyAction2()));
        }
        if (preferences.isShown("Menu/Edit/Copy")
                && preferences.isShown("Menu/Edit/Copy/To Clipboard as Image (JPG)"))
        {
            menuItemList.add(new JMenuItem(new CopyAsJpgAction2()));
            menuItemList.add(new JMenuItem(new CopyAsEmfAction2()));
            menuItemList.add(new JMenuItem(new CopyAsImageAction()));
        }
        if (preferences.isShown("Menu/Edit/Copy")
                && preferences.isShown("Menu/Edit/Copy/To Clipboard as XML (Traditional)"))
        {
            menuItemList.add(new JMenuItem(new CopyAsXmlAction2()));
        }

        if (preferences.isShown("Menu/Edit/Paste View"))
        {
            menuItemList.add(new JMenuItem(new PasteAction2()));
        }

        if (preferences.isShown("Menu/Edit/Cut"))
        {
            menuItemList.add(new JMenuItem(new CutAction2()));
        }
        if (preferences.isShown("Menu/Edit/Delete"))
        {
            menuItemList.add(new JMenuItem(new DeleteAction3()));
        }

        if (preferences.isShown("Menu/Edit/Select All"))
        {
            menuItemList.add(new JMenuItem(new SelectAllAction3()));
        }
        if (preferences.isShown("Menu/Edit/Select All of Same Type"))
        {
            menuItemList.add(new JMenuItem(new SelectAllOfSameTypeAction()));
        }
        if (preferences.isShown("Menu/Edit/Select Inverse"))
        {
            menuItemList.add(new JMenuItem(new SelectInverseAction2()));
        }
        if (preferences.isShown("Menu/Edit/Deselect"))
        {
            menuItemList.add(new JMenuItem(new DeselectAllAction2()));
        }

        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        if (preferences.isShown("Menu/Edit/Group"))
        {
            menuItemList.add(new JMenuItem(new GroupAction2()));
        }
        if (preferences.isShown("Menu/Edit/Ungroup"))
        {
            menuItemList.add(new JMenuItem(new UngroupAction2()));
        }


        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        if (preferences.isShown("Menu/Edit/Bookmark/Add Bookmark"))
        {
            menuItemList.add(new JMenuItem(new AddBookmarkAction2()));
        }
        if (preferences.isShown("Menu/Edit/Bookmark/Bookmarks"))
        {
            menuItemList.add(new JMenuItem(new OpenBookmarkDialogAction2()));
        }
        if (preferences.isShown("Menu/Edit/Bookmark/Organize Bookmarks"))
        {
            menuItemList.add(new JMenuItem(new OrganizeBookmarksAction2()));
        }

        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        if (preferences.isShown("Menu/Edit/Find"))
        {
            menuItemList.add(new JMenuItem(new FindAction2()));
        }
        if (preferences.isShown("Menu/Edit/Jump/Jump to Element in Active Diagram"))
        {
            menuItemList.add(new JMenuItem(new JumpToElementInActiveDiagramAction()));
        }
        if (preferences.isShown("Menu/Edit/Jump/Jump to Element"))
        {
            menuItemList.add(new JMenuItem(new JumpToElementAction2()));
        }
        if (preferences.isShown("Menu/Edit/Jump/Jump to Diagram"))
        {
            menuItemList.add(new JMenuItem(new JumpToDiagramAction2()));
        }

        if (previousOffset < menuItemList.size())
        {
            menuItemList.add(null); // Separator.
            previousOffset = menuItemList.size();
        }

        if (preferences.isShown("Menu/Edit/Open Link"))
        {
            menuItemList.add(new JMenuItem(new OpenLinkAction2()));
        }

        // Establish actual menu appearance and record items.
        Collection<JMenuItem> validItemList = new ArrayList<JMenuItem>();
        // Nulls become calls to addSeparator and are left out of the recorded items, so menuItems
        // holds only non-null entries whose actions can be read in isEnabled.
        int itemCount = menuItemList.size();
        JMenuItem[] tempItems = new JMenuItem[itemCount];
        menuItemList.toArray(tempItems);
        for (int i = 0; i < itemCount; i++)
        {
            JMenuItem item = tempItems[i];
            if (item != null)
            {
                add(item);
                validItemList.add(item);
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
     * menuItems stays null until the constructor's last statement assigns it, so a call before
     * then refreshes nothing and only returns the menu's own flag.
     */
    @Override
    public boolean isEnabled()
    {
        // Refresh each item's enabled state from its action.
        int itemCount = menuItems == null ? 0 : menuItems.length;
        for (int i = 0; i < itemCount; i++)
        {
            // Each item was built from an action, so getAction gives that action, and its
            // isEnabled decides whether the item can be clicked.
            menuItems[i].setEnabled(menuItems[i].getAction().isEnabled());
        }

        return super.isEnabled();
    }
}
