/*
 * Builds the bookmarks popup with up to three entries: add bookmark, a Bookmarks submenu and
 * organize bookmarks, in that order. The flags are fixed at construction. The add and organize
 * flags go to owner.addMenuItem, which decides how those entries appear. showBookmarks decides
 * here whether the submenu exists at all. BookmarkFolderPopup fills the submenu by reading source
 * through this object.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class BookmarksPopup implements PopupPanelCallback {
    final ProjectContext2 source;
    final boolean addBookmark;
    final boolean showBookmarks;
    final boolean organizeBookmarks;
    final RibbonMenuBuilder owner;

    BookmarksPopup(
        RibbonMenuBuilder owner,
        ProjectContext2 source,
        boolean addBookmark,
        boolean showBookmarks,
        boolean organizeBookmarks){
        super();
        this.owner = owner;
        this.source = source;
        this.addBookmark = addBookmark;
        this.showBookmarks = showBookmarks;
        this.organizeBookmarks = organizeBookmarks;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        owner.addMenuItem(source, popup, msg, mp, addBookmark, null, "Add Bookmark...", new AddBookmarkIcon(), "c44");
        if (showBookmarks) {
            JCommandMenuButton bookmarks = new JCommandMenuButton(msg.get("Bookmarks"), new BookmarksMenuAction());
            popup.addMenuButton(bookmarks);
            // Set after the button is added. A click then opens the folder list instead of firing
            // an action, and BookmarkFolderPopup rebuilds that list each time it opens.
            bookmarks.setCommandButtonKind(JCommandButton.CommandButtonKind.POPUP_ONLY);
            bookmarks.setPopupCallback(new BookmarkFolderPopup(this));
        }
        owner.addMenuItem(source, popup, msg, mp, organizeBookmarks, null, "Organize Bookmarks...", new OrganizeBookmarksIcon(), "c46");
        // Applied last so every entry added above takes the orientation of the button that opened
        // the popup.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
