/*
 * Rebuilds the Deploy submenu each time the EJB menu it is attached to is selected. The rebuilt
 * submenu holds a deploy action followed by the deployment targets fetched from the controller.
 * The rebuild happens only while the application is editable and deploy is enabled; otherwise the
 * submenu keeps whatever it held before.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * A listener used to populate deployment targets.
 */
class DeployMenuListener implements MenuListener
{
    final JMenu menu;
    final EjbMenu owner;

    /**
     * Initializes a new instance of the DeployMenuListener class.
     *
     * @param owner
     *            the owner menu.
     * @param menu
     *            the deploy menu to populate.
     */
    DeployMenuListener(EjbMenu owner, JMenu menu)
    {
        this.owner = owner;
        this.menu = menu;
    }

    /** {@inheritDoc} */
    public void menuSelected(MenuEvent event)
    {
        if (AppState.getInstance().isEditable() && FeatureFlags.deployEnabled)
        {
            // Clearing first stops items from piling up when the menu is opened again and again.
            menu.removeAll();
            DeploymentTarget[] targets = ServiceLocator.getInstance().getService()
                    .getController().getDeploymentTargets();
            // A null target array is treated like an empty one, so in that case only the deploy
            // action is added.
            int len = (targets == null) ? 0 : targets.length;

            menu.add(new DeployAction2(len));

            if (len > 0)
            {
                menu.addSeparator();
            }
            // With three targets the submenu reads: deploy action, separator, first target,
            // separator, then the second and third targets.
            if (len == 1)
            {
                menu.add(new ElementAction(targets[0]));
            }
            else if (len > 1)
            {
                menu.add(new ElementAction(targets[0]));
                menu.addSeparator();

                for (int i = 1; i < len; ++i)
                {
                    menu.add(new ElementAction(targets[i]));
                }
            }
        }
    }

    /** {@inheritDoc} */
    public void menuDeselected(MenuEvent event)
    {
    }

    /** {@inheritDoc} */
    public void menuCanceled(MenuEvent event)
    {
    }
}
