/*
 * ORM menu action that asks the controller to reverse Hibernate. It becomes available only with a
 * project open, as ConditionalAction3 checks, and with the ORM flag set, as isAvailable4 checks.
 */
package icons;

import java.awt.event.ActionEvent;

public class ReverseHibernateAction2 extends ConditionalAction3
{
    public ReverseHibernateAction2()
    {
        super(Messages.getInstance().getString(
                "Reverse Hibernate..."), IconLoader.load("icons/VPUML/toolbar/ORM/ReverseHibernate.png")); //$NON-NLS-1$
        setMnemonicKey('H');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().reverseHibernate();
    }
}
