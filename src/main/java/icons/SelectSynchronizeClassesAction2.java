package icons;

import java.awt.event.ActionEvent;

/**
 * Implements an application action to select classes for synchronization.
 */
public class SelectSynchronizeClassesAction2 extends ConditionalAction3
{
    /**
     * Initializes a new instance of the SelectSynchronizeClassesAction2 class.
     */
    public SelectSynchronizeClassesAction2()
    {
        super(Messages.getInstance().getString(
                "Select Synchronize Classes..."), IconLoader.load("icons/toolbar/empty.gif"));
        setMnemonicKey('L');
    }

    /** {@inheritDoc} */
    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    /** {@inheritDoc} */
    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().selectSynchronizeClasses();
    }
}
