package icons;

import java.awt.event.ActionEvent;

/**
 * Implements an application action to open the visual diff.
 */
public class VisualDiffAction2 extends UmlAction
{
    /**
     * Initializes a new instance of the VisualDiffAction2 class.
     */
    public VisualDiffAction2()
    {
        super(Messages.getInstance().getString("Visual Diff..."), IconLoader.load("icons/VPUML/toolbar/VisualDiff.png")); //$NON-NLS-1$
        setMnemonicKey('V');
    }

    /** {@inheritDoc} */
    protected boolean isAvailable()
    {
        // Needs the editable state and the visual diff feature flag. Whether a project is open is
        // not checked here.
        return AppState.getInstance().isEditable() && FeatureFlags.visualDiffEnabled;
    }

    /** {@inheritDoc} */
    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().visualDiff();
    }
}
