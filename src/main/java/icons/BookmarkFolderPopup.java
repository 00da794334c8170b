/*
 * Supplies the Bookmarks submenu. The first "BookmarkFolder" element in the owner's project model
 * is the root, and BookmarkFolderMenuButton.populate lists it.
 */
package icons;

import java.util.Iterator;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class BookmarkFolderPopup implements PopupPanelCallback {
    final BookmarksPopup owner;

    BookmarkFolderPopup(BookmarksPopup owner){
        super();
        this.owner = owner;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Iterator<?> iter = owner.source.getProject().getModel().iterateElements("BookmarkFolder");
        // Only the first element is used. A null or empty iterator, or a first element that is not
        // a BookmarkFolder, leaves the popup empty until the placeholder step.
        if (iter != null && iter.hasNext()) {
            Object next = iter.next();
            if (next instanceof BookmarkFolder) {
                BookmarkFolder bookmarkRoot = (BookmarkFolder) next;
                BookmarkFolderMenuButton.populate(popup, bookmarkRoot);
            }
        }
        // This call is needed when no root was found; after populate has run it adds nothing,
        // since populate already ends with a placeholder check.
        BookmarkFolderMenuButton.addEmptyPlaceholder(popup);
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
