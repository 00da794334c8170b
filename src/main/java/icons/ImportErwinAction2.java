/*
 * Imports an ERwin XML project through the model actions service, offered only while a project is
 * open and the erwinEnabled setting is true.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports Erwin XML.
 */
public class ImportErwinAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ImportErwinAction2() {
        super( Messages.getInstance().getString( "ERwin Project (XML)..." ), IconLoader.load( "icons/VPUML/toolbar/ImportERWin.png" ), true );
        setMnemonicKey( 'E' );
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
        return ApplicationSettings.erwinEnabled;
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
                .importErwin();
    }
}
