/*
 * Builds the ORM submenu once from menu preferences, with each preference key deciding whether one
 * action is added. Wizards and database configuration each bring their own trailing separator, the
 * reverse and synchronize actions follow without separators, and a final separator comes before
 * the generate group. isEnabled copies the enabled state of every action-backed item from its
 * action before it returns the menu's own state.
 */
package icons;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JSeparator;

public class OrmMenu extends MnemonicMenu
{
    public OrmMenu()
    {
        super(Messages.getInstance().getString("ORM")); //$NON-NLS-1$
        setIcon(IconLoader.load("icons/toolbar/empty.gif")); //$NON-NLS-1$
        setMnemonicChar('O');

        MenuPreferences menuPrefs = MenuPreferences.getInstance(true);

        if (menuPrefs.isEnabled("Menu/Tools/Hibernate/Wizards"))
        {
            // This separator belongs to the wizards entry, so it is left out when that preference
            // is off.
            add(new WizardsAction2());
            add(new JSeparator());
        }

        if (menuPrefs.isEnabled("Menu/Tools/Database/Database Configuration"))
        {
            add(new DatabaseConfigurationMenuAction());
            // The same pairing applies here: with no database configuration item there is no
            // separator either.
            add(new JSeparator());
        }

        if (menuPrefs.isEnabled("Menu/Tools/Database/Reverse Database"))
        {
            add(new ReverseDatabaseMenuAction());
        }

        if (menuPrefs.isEnabled("Menu/Tools/Hibernate/Reverse Java Classes"))
        {
            add(new ReverseJavaClassesAction2());
        }

        if (menuPrefs.isEnabled("Menu/Tools/Hibernate/Reverse Hibernate"))
        {
            add(new ReverseHibernateAction2());
        }

        if (menuPrefs
                .isEnabled("Menu/Tools/Hibernate/Synchronize to Class Diagram"))
        {
            add(new SyncToClassDiagramAction2());
        }

        if (menuPrefs
                .isEnabled("Menu/Tools/Hibernate/Synchronize to Entity Relationship Diagram"))
        {
            add(new SyncToErdAction2());
        }

        if (menuPrefs.isEnabled("Menu/Tools/Hibernate/Select Synchronize Entities"))
        {
            add(new SelectSynchronizeEntitiesAction2());
        }

        if (menuPrefs.isEnabled("Menu/Tools/Hibernate/Select Synchronize Classes"))
        {
            add(new SelectSynchronizeClassesAction2());
        }

        // The separator is added only when at least one of the two generate actions will follow
        // it, so this group's separator never stands without an item after it.
        if (menuPrefs.isEnabled("Menu/Tools/Database/Generate Database")
                || menuPrefs.isEnabled("Menu/Tools/Hibernate/Generate Code"))
        {
            add(new JSeparator());

            if (menuPrefs.isEnabled("Menu/Tools/Database/Generate Database"))
            {
                add(new GenerateDatabaseMenuAction());
            }

            if (menuPrefs.isEnabled("Menu/Tools/Hibernate/Generate Code"))
            {
                add(new GenerateCodeAction4());
            }
        }
    }

    public boolean isEnabled()
    {
        Component[] items = getMenuComponents();
        int len = (items == null) ? 0 : items.length;

        for (int i = 0; i < len; ++i)
        {
            // JSeparator entries are not AbstractButtons and are skipped, and items whose action
            // is null keep their current state.
            if (items[i] instanceof AbstractButton)
            {
                AbstractButton item = (AbstractButton) items[i];
                Action action = item.getAction();

                if (action != null)
                {
                    item.setEnabled(action.isEnabled());
                }
            }
        }

        return super.isEnabled();
    }
}
