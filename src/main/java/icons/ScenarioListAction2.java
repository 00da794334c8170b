package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ScenarioListAction2</b> is the action to show list of scenarios
 *
 */
public class ScenarioListAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public ScenarioListAction2() {
        super(Messages.getInstance().getString("Scenario List"), IconLoader
                .getIcon("icons/VPUML/diagram/FlowOfEventsList.png"));
        setMnemonicKey('e');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Shares the ELEMENT_LISTS flag with the use case, note and requirement lists. Modeling
        // availability must also hold.
        if (ProjectFeatures.ELEMENT_LISTS) {
            return AppState.getInstance().isModelingAvailable();
        }
        return false;

    }

    /**
     * Called when the action is actually performed.
     * 
     * @param e
     *            an <code>ActionEvent</code>.
     */
    @Override
    protected void perform(ActionEvent e) {
        // Showing the list is delegated entirely to the tool actions service.
        ServiceLocator.getInstance().getService().getToolActions()
                .showScenarioList();
    }
}
