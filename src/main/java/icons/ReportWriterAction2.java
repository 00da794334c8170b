/*
 * Documentation menu action that opens the report writer through the controller. It is available
 * only when a project is open and the report writer flag is set, checked in that order.
 */
package icons;

import java.awt.event.ActionEvent;

public class ReportWriterAction2 extends UmlAction
{
    public ReportWriterAction2()
    {
        super(Messages.getInstance().getString("Report Writer..."), IconLoader.load("icons/VPUML/toolbar/Writer.png"), true); //$NON-NLS-1$
        setMnemonicKey('R');
    }

    protected boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        return FeatureFlags.reportWriterEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().reportWriter();
    }
}
