/*
 * Generates HTML documentation through the model actions service, offered only while a project is
 * open and the HTML doc setting is on.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Generates HTML documentation.
 */
public class GenerateHtmlDocAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public GenerateHtmlDocAction2() {
        super( Messages.getInstance().getString( "Generate HTML Doc..." ), IconLoader.load( "icons/VPUML/toolbar/html.png" ), true );
        setMnemonicKey( 'H' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // The open-project check comes first, so the setting is read only when a project exists.
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        return ApplicationSettings.htmlDocEnabled;
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        ServiceLocator
                .getInstance()
                .getService()
                .getModelActions()
                .generateHtmlDoc();
    }
}
