/*
 * Builds the State Machine Code submenu once from two menu preferences, adding a reverse code item
 * and a generate code item. It keeps these items so that isEnabled can copy each item's enabled
 * state from its action when asked.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

/*
 * A menu containing code engineering-related actions.
 */
public class StateMachineCodeMenu extends MnemonicMenu
{
    /**
     * Holds the items added to the menu, in order; it is empty when both preferences are off, and
     * then isEnabled loops zero times.
     */
    private JMenuItem[] items = null;

    public StateMachineCodeMenu()
    {
        super(Messages.getInstance().getString("State Machine Code"));
        setMnemonicChar('A');

        MenuPreferences menuPrefs = MenuPreferences.getInstance(true);
        ArrayList<JMenuItem> iList = new ArrayList<JMenuItem>();

        if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/State Machine Code/Reverse Code"))
        {
            iList.add(new JMenuItem(new ReverseCodeMenuAction()));
        }

        if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/State Machine Code/Generate Code"))
        {
            iList.add(new JMenuItem(new GenerateCodeAction3()));
        }

        Collection<JMenuItem> muiList = new ArrayList<JMenuItem>();
        int len = iList.size();
        // The array is sized exactly to the list, so toArray fills it in place.
        JMenuItem[] itemArray = new JMenuItem[len];

        for (JMenuItem item : iList.toArray(itemArray))
        {
            if (item != null)
            {
                muiList.add(item);
                add(item);
            }
            else
            {
                addSeparator();
            }
        }
        items = new JMenuItem[muiList.size()];
        muiList.toArray(items);
    }

    @Override
    public boolean isEnabled()
    {
        int len = (items == null) ? 0 : items.length;

        for (int i = 0; i < len; i++)
        {
            // Each item's enabled flag follows its action's availability at the moment the menu is
            // queried.
            items[i].setEnabled(items[i].getAction().isEnabled());
        }

        return super.isEnabled();
    }
}
