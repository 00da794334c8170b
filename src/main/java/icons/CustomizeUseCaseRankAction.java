package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the use case rank customizer.
 */
public class CustomizeUseCaseRankAction extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public CustomizeUseCaseRankAction() {
        // Shares the empty toolbar icon used by several other actions.
        super( Messages.getInstance().getString( "Customize Use Case Rank..." ), IconLoader.load( "icons/toolbar/empty.gif" ) );
        setMnemonicKey( 'K' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        return true;
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        // Delegates to the model actions service; no dialog is built here.
        ServiceLocator.getInstance().getService().getModelActions().customizeUseCaseRank();
    }
}
