/*
 * Menu button for a single bookmark; it is its own action listener and asks the application
 * controller to open that bookmark when clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

class BookmarkMenuButton extends JCommandMenuButton implements ActionListener {
    private final BookmarkElement bookmark;

    public BookmarkMenuButton(String text, ResizableIcon icon, BookmarkElement bookmark){
        super(text, icon);
        this.bookmark = bookmark;
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppController controller = ApplicationManager.getInstance().getController();
        // SwingUtilities.getRoot returns the topmost Window or Applet ancestor of this button, or
        // null if it has none.
        controller.openBookmark(bookmark, SwingUtilities.getRoot(this));
    }
}
