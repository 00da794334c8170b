/*
 * Runnable that scrolls a card's parent so the card's bounds come into view; those bounds are in
 * the parent's coordinates, which is what scrollRectToVisible expects.
 */
package icons;

import java.awt.Container;

import javax.swing.JComponent;

class ScrollToComponentTask implements Runnable {

    final AssigneesPane owner;
    final Container parentContainer;
    final UserStoryCard2 target;

    ScrollToComponentTask(AssigneesPane ap, final Container parent, final UserStoryCard2 component) {
        owner = ap;
        parentContainer = parent;
        target = component;
    }

    public void run() {
        ((JComponent) parentContainer).scrollRectToVisible(target.getBounds());
    }
}
