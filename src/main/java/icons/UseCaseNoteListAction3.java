package icons;

import java.awt.event.ActionEvent;

/**
 * <b>UseCaseNoteListAction3</b> is the action to show a list of UseCaseNote
 * model elements.
 *
 */
public class UseCaseNoteListAction3 extends UmlAction {

    /**
     * Constructor.
     */
    public UseCaseNoteListAction3() {
        super(Messages.getInstance().getString("Use Case Note List"), IconLoader
                .getIcon("icons/VPUML/diagram/UseCaseNoteList.png"));
        setMnemonicKey('N');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Shares the ELEMENT_LISTS flag with the other element lists. Modeling availability must
        // also hold.
        if (ProjectFeatures.ELEMENT_LISTS) {
            return AppState.getInstance().isModelingAvailable();
        } else {
            return false;
        }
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
        ServiceLocator.getInstance().getService().getToolActions().showUseCaseNoteList();
    }
}
