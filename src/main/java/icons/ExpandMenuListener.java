/*
 * Builds the auto-expand submenu lazily. On its first selection it reads the two auto-expand flags
 * from DiagramSettings, encodes them as one code, and adds four radio items that share one
 * ExpandChoiceAction, which writes the chosen code back to the settings.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class ExpandMenuListener implements MenuListener
{
    // Fills the menu on first open only
    public void menuSelected(MenuEvent e)
    {
        JMenu menu = (JMenu)e.getSource();
        // Detaching here makes this run once; otherwise every reopening would append another four
        // items.
        menu.removeMenuListener(this);
        DiagramSettings settings = AppContext2.getInstance().getSettings();
        boolean expandRight = settings.isAutoExpandRight();
        boolean expandBottom = settings.isAutoExpandBottom();
        int i;
        // The encoding is right=1 plus bottom=2. Example: right true and bottom false gives 1, and
        // both true gives 3.
        if(expandRight)
            if(expandBottom)
                i = 3;
            else
                i = 1;
            else
            if(expandBottom)
                i = 2;
            else
                i = 0;
        ExpandChoiceAction action;
        action = new ExpandChoiceAction(this);
        // Each call passes the current code i and the item's own code from 0 to 3, the same codes
        // ExpandChoiceAction decodes.
        menu.add(owner.createRadioMenuItem(i, 0, "None", null, action, null, "AutoExpandNone"));
        menu.add(owner.createRadioMenuItem(i, 1, "Right", null, action, null, "AutoExpandRight"));
        menu.add(owner.createRadioMenuItem(i, 2, "Bottom", null, action, null, "AutoExpandBottom"));
        menu.add(owner.createRadioMenuItem(i, 3, "Right and Bottom", null, action, null, "AutoExpandRightBottom"));
    }

    public void menuDeselected(MenuEvent e)
    {
    }

    public void menuCanceled(MenuEvent e)
    {
    }

    ExpandMenuListener(ConnectorActions owner)
    {
        this.owner = owner;
    }

    final ConnectorActions owner;
    /**
     * Names for the four codes, which menuSelected writes as literals.
     */
    private static final int EXPAND_NONE = 0;
    private static final int EXPAND_RIGHT = 1;
    private static final int EXPAND_BOTTOM = 2;
    private static final int EXPAND_RIGHT_BOTTOM = 3;
}
