/*
 * Builds cascading bookmark menus. Each folder button is popup-only and fills a new popup with its
 * subfolders, then the folder's bookmarks, then an empty marker if nothing was added. Each
 * subfolder entry is another BookmarkFolderMenuButton, so a deeper level is built only when its
 * own popup is requested. populate and addEmptyPlaceholder are static so other popups can apply
 * them to a root folder.
 */
package icons;

import java.util.Iterator;
import java.util.List;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class BookmarkFolderMenuButton extends JCommandMenuButton implements PopupPanelCallback {
    private final BookmarkFolder folder;

    public BookmarkFolderMenuButton(String text, ResizableIcon icon, BookmarkFolder folder){
        super(text, icon);
        this.folder = folder;
        // POPUP_ONLY makes a click open the popup instead of firing an action; the callback
        // registered next supplies its content through getPopupPanel.
        setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
        setPopupCallback(this);
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        // A new menu is built on every request, so the folder's current children are shown each
        // time it opens.
        JCommandPopupMenu popup = new JCommandPopupMenu();
        populate(popup, folder);
        // Applied after populating because applyComponentOrientation also reaches the child
        // buttons that already exist.
        popup.applyComponentOrientation(getComponentOrientation());
        return popup;
    }

    public static void populate(JCommandPopupMenu popup, BookmarkFolder folder) {
        Iterator<?> iter = folder.childIterator();
        if (iter != null && iter.hasNext()) {
            // The loop body runs at least once because hasNext was already checked. Children that
            // are not BookmarkFolder are skipped.
            for(;;) {
                Object next = iter.next();
                if (next instanceof BookmarkFolder) {
                    BookmarkFolder child = (BookmarkFolder) next;
                    popup.addMenuButton(new BookmarkFolderMenuButton(child.getNickname(), null, child));
                }
                if (!iter.hasNext()) {
                    break;
                }
            }
        }
        // Bookmarks come from the folder's meta model, queried for the "Bookmark" type; with a
        // null model this part is skipped and only subfolders are listed.
        MetaModelProxy model = folder.getMetaModel();
        if (model != null) {
            Iterator<?> it = model.metaModelProxyIterator(new String[] {"Bookmark"}, false);
            if (it != null && it.hasNext()) {
                for(;;) {
                    Object nxt = it.next();
                    if (nxt instanceof BookmarkElement) {
                        BookmarkElement bookmark = (BookmarkElement) nxt;
                        popup.addMenuButton(new BookmarkMenuButton(bookmark.getNickname(), new BookmarksMenuAction(), bookmark));
                    }
                    if (!it.hasNext()) {
                        break;
                    }
                }
            }
        }
        // Runs after both loops, so the marker appears only when neither a subfolder nor a
        // bookmark was added.
        addEmptyPlaceholder(popup);
    }

    /**
     * Adds one button labelled with the localized "Empty" text in angle brackets, such as
     * "<Empty>", when the popup has no menu components; a null list counts as empty. A second call
     * on the same popup adds nothing, because it finds the entry added by the first.
     */
    public static void addEmptyPlaceholder(JCommandPopupMenu popup) {
        List<?> children = popup.getMenuComponents();
        if (children == null || children.isEmpty()) {
            Messages msg = Messages.getInstance();
            JCommandMenuButton item = new JCommandMenuButton(new StringBuilder()
                .append('<').append(msg.get("Empty")).append('>').toString(), null);
            popup.addMenuButton(item);
        }
    }
}
