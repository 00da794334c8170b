/*
 * Toolbar action that starts animation of the diagram in the active editor through the model
 * actions service. It is available only with an open model, the animation setting on, an active
 * component, and a diagram editor that reports it can animate.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Animates the active diagram.
 */
public class AnimationAction extends UmlAction {

    public AnimationAction() {
        super( Messages.getInstance().getString( "Animation" ), IconLoader.load( "icons/VPUML/toolbar/Animacian.png" ) );
        setMnemonicKey( 'A' );

    }

    @Override
    protected boolean isAvailable() {
        if( !AppState.getInstance().isModelOpen() || !ApplicationSettings.animationEnabled ) {
            return false;
        }
        if( !EditorManager.getInstance().hasActiveComponent() ) {
            return false;
        }
        // Any exception thrown while finding the editor is logged and turns into false, so it
        // disables the action instead of propagating.
        try {
            DiagramComponent dc = EditorManager.getInstance().getActiveComponent();
            if( dc == null ) {
                return false;
            }
            DiagramEditor de = DiagramLookup.find( dc );
            return de.canAnimate();
        }
        catch ( Exception ex ) {
            ErrorLogger.log( ex );
            return false;
        }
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
                .startAnimation();
    }

}
