/*
 * Lets card actions share one final reference to the UserStoryCard2 they act on.
 */
package icons;

import java.awt.event.ActionListener;

/**
 * Base for ActionListeners tied to one card, which is kept in item.
 */
abstract class ItemAction2 implements ActionListener {
    protected final UserStoryCard2 item;

    public ItemAction2(UserStoryCard2 item) {
        this.item = item;
    }
}
