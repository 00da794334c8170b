/*
 * Builds the EJB submenu once from menu preferences: the configuration actions, the reverse and
 * synchronize actions, descriptor generation, and a Deploy submenu that is always present. A
 * DeployMenuListener registered on this menu fills the Deploy submenu with targets each time the
 * menu is selected. isEnabled refreshes the enabled state of every action-backed item before it
 * reports the menu's own state.
 */
package icons;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JSeparator;

/*
 * A menu containing EJB-related actions.
 */
public class EjbMenu extends MnemonicMenu
{
    /**
     * Initializes a new instance of the EjbMenu class.
     */
    public EjbMenu()
    {
        super(Messages.getInstance().getString("EJB")); //$NON-NLS-1$
        setIcon(IconLoader.load("icons/toolbar/empty.gif")); //$NON-NLS-1$
        setMnemonicChar('E');

        MenuPreferences menuPrefs = MenuPreferences.getInstance(true);

        // The outer test makes the trailing separator appear only when at least one configuration
        // action was added.
        if (menuPrefs.isEnabled("Menu/Tools/EJB/Database Configuration")
                || menuPrefs
                        .isEnabled("Menu/Tools/EJB/Application Server Configuration"))
        {
            if (menuPrefs.isEnabled("Menu/Tools/EJB/Database Configuration"))
            {
                add(new EjbDatabaseConfigurationAction2());
            }

            if (menuPrefs
                    .isEnabled("Menu/Tools/EJB/Application Server Configuration"))
            {
                add(new ApplicationServerConfigAction2());
            }
            add(new JSeparator());
        }

        if (menuPrefs.isEnabled("Menu/Tools/EJB/Reverse Database"))
        {
            add(new GuardedPaneAction());
        }

        if (menuPrefs
                .isEnabled("Menu/Tools/EJB/Synchronize to EJB Diagram"))
        {
            add(new SyncEjbDiagramAction());
        }

        if (menuPrefs
                .isEnabled("Menu/Tools/EJB/Synchronize to Entity Relationship Diagram"))
        {
            add(new GuardedItemAction());
        }

        if (menuPrefs
                .isEnabled("Menu/Tools/EJB/Generate Deployment Descriptor"))
        {
            // The separator is added only together with the descriptor action, which sets that
            // action apart from the items above it.
            add(new JSeparator());
            add(new GenerateDescriptorAction());
        }

        JMenu deployMenu = new JMenu(Messages.getInstance().getString("Deploy")); //$NON-NLS-1$
        deployMenu.setIcon(IconLoader.load("icons/toolbar/empty.gif")); //$NON-NLS-1$
        add(deployMenu);
        // The listener is attached to this menu, not to the Deploy submenu, so the targets are
        // reloaded whenever the EJB menu is selected.
        addMenuListener(new DeployMenuListener(this, deployMenu));
    }

    public boolean isEnabled()
    {
        Component[] items = getMenuComponents();
        int len = (items == null) ? 0 : items.length;

        for (int i = 0; i < len; ++i)
        {
            // Separators are not buttons and the Deploy submenu has no action, so both are
            // skipped; only items built from an Action get their enabled state copied from it.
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
