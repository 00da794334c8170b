package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ActorListAction2</b> is the action to show a list of Actor model elements.
 *
 */
public class ActorListAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public ActorListAction2() {
        super(Messages.getInstance().getString("Actor List"), IconLoader
                .getIcon("icons/VPUML/diagram/ActorList.png"));
        setMnemonicKey('T');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Uses its own ACTOR_LIST flag, while the other element lists share ELEMENT_LISTS.
        // Modeling availability must also hold.
        if (ProjectFeatures.ACTOR_LIST) {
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
        ServiceLocator.getInstance().getService().getToolActions().showActorList();
    }
}
