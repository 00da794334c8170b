package icons;

import java.awt.event.ActionEvent;

/**
 * <b>RequirementListAction</b> is the action to show requirement model element
 * list.
 *
 */
public class RequirementListAction extends UmlAction {

    /**
     * Constructor.
     */
    public RequirementListAction() {
        super(Messages.getInstance().getString("Requirement List"), IconLoader
                .getIcon("icons/VPUML/diagram/RequirementList.png"));
        setMnemonicKey('R');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Shares the ELEMENT_LISTS flag with the use case, note and scenario lists. Modeling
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
                .showRequirementList();
    }
}
