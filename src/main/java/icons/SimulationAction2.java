/*
 * Action that starts a simulation through the controller. It is available only when the state is
 * editable, the simulation flag is on, and there is an active diagram that its lookup reports as
 * simulatable.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class SimulationAction2 extends UmlAction
{
    public SimulationAction2()
    {
        super(Messages.getInstance().getString("Simulation"), //$NON-NLS-1$
              IconLoader
                        .load("icons/VPUML/toolbar/Simulacian.png")); //$NON-NLS-1$
        setMnemonicKey('S');
    }

    protected boolean isAvailable()
    {
        // The cheap checks come first, and the active component is fetched only after all three of
        // them pass.
        if (!(AppState.getInstance().isEditable() && FeatureFlags.simulationEnabled && EditorManager
                .getInstance().hasActiveComponent()))
        {
            return false;
        }
        try
        {
            DiagramComponent diagram = EditorManager.getInstance()
                    .getActiveComponent();

            if (diagram == null)
            {
                return false;
            }
            return DiagramLookup.find(diagram).isSimulatable();
        }
        catch (Exception ex)
        {
            // Any exception from the lookup is logged and treated as unavailable, not passed on to
            // the caller.
            ErrorLogger.log(ex);
            return false;
        }
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().simulate();
    }
}
