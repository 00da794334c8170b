package icons;

import java.awt.event.ActionEvent;

/**
 * Displays documentation on mouse gestures.
 */
public class MouseGesturesAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public MouseGesturesAction2() {
        // Uses a plain lookup instead of format, so the label has no product-name placeholder.
        super( Messages.getInstance().getString( "Mouse Gestures..." ) );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // Always available.
        return true;
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        ServiceLocator
                .getInstance()
                .getService()
                .getHelpActions()
                .showMouseGestures();
    }
}
