/*
 * ORM menu action that asks the controller to reverse Java classes. It becomes available only with
 * a project open, as ConditionalAction3 checks, and with the ORM flag set, as isAvailable4 checks.
 */
package icons;

import java.awt.event.ActionEvent;

public class ReverseJavaClassesAction2 extends ConditionalAction3
{
    public ReverseJavaClassesAction2()
    {
        super(Messages.getInstance().getString(
                "Reverse Java Classes..."), IconLoader.load("icons/VPUML/toolbar/ORM/ReverseJavaClasses.png")); //$NON-NLS-1$
        setMnemonicKey('J');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().reverseJavaClasses();
    }
}
