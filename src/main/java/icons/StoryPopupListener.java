/*
 * Builds and shows a context menu on the story canvas whenever a mouse press or release is the
 * platform's popup trigger. The menu always offers adding a new story at the click point. If the
 * context's stories include any completed or confirmed ones, it also offers a check box for
 * collapsing them, and the label names which kinds are present. Each menu item gets its own
 * listener that keeps a reference back to this object in order to reach the controller.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Show a menu for adding new story when right clicked.
 */
class StoryPopupListener extends MouseAdapter {

   final StoryPaneController owner;

    StoryPopupListener(final StoryPaneController that) {
        this.owner = that;
    }

    @Override
    public void mousePressed(final MouseEvent e) {
        // Both press and release are checked because platforms differ in which of the two reports
        // the popup trigger.
        maybeShowPopup(e);
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
        maybeShowPopup(e);
    }

    private void maybeShowPopup(final MouseEvent e) {
        if (e.isPopupTrigger()) {
            final JPopupMenu menu = new JPopupMenu();
            // Captured once and used both to place the menu and, through AddStoryListener2, as the
            // position of the added story.
            final int eventX = e.getX();
            final int eventY = e.getY();
            JMenuItem newStoryItem = new JMenuItem(Messages.getInstance().getString(
                        "Add New Story"));
            menu.add(newStoryItem);
            newStoryItem.addActionListener(new AddStoryListener2(this, eventX, eventY));

            boolean completed = false;
            boolean confirmed = false;
            // A null result or an empty list leaves both flags false, and the menu then has no
            // collapse item.
            final UserStoryPackageList packages = owner.context.getUserStories(
                    false);

            if (packages != null && !packages.isMetaModelElementEmpty()) {
                // The scan stops once both flags are set and ignores other statuses. For statuses
                // 1, 2, 2, 3 it breaks on the fourth story.
                Iterator i = packages.packageIterator();
                while (i.hasNext()) {
                    final UserStory story = (UserStory) i.next();

                    final int status = story.getStatus();
                    // 2: completed, 3: confirmed
                    if (2 == status) {
                        completed = true;
                        if (confirmed) {
                            break;
                        }
                    } else if (3 == status) {
                        confirmed = true;
                        if (completed) {
                            break;
                        }
                    }
                }
            }

            final JCheckBoxMenuItem toggleCollapsedItem;
            // Uses the combined label when both kinds are present, otherwise the label for the
            // single kind found.
            if (completed && confirmed) {
                toggleCollapsedItem = new JCheckBoxMenuItem(Messages.getInstance().getString(
                            "Collapse Completed or Confirmed Story"));
            } else if (completed) {
                toggleCollapsedItem = new JCheckBoxMenuItem(Messages.getInstance().getString(
                            "Collapse Completed Story"));
            } else if (confirmed) {
                toggleCollapsedItem = new JCheckBoxMenuItem(Messages.getInstance().getString(
                            "Collapse Confirmed Story"));
            } else {
                // With neither kind present no check item is created, and the null test below then
                // leaves it out of the menu.
                toggleCollapsedItem = null;
            }

            if (null != toggleCollapsedItem) {
                // The check mark starts from the canvas's current hide state, so a click flips it
                // from there.
                toggleCollapsedItem.setSelected(owner.canvas.isHideConfirmed());
                toggleCollapsedItem.addActionListener(new CollapseToggleListener(this, toggleCollapsedItem));
                menu.add(toggleCollapsedItem);
            }

            menu.show(e.getComponent(), eventX, eventY);
        }
    }
}
