/*
 * Action that opens the shape editor through the controller. It is available while the application
 * state is editable and the shape editor flag is set, and no project needs to be open.
 */
package icons;

import java.awt.event.ActionEvent;

public class ShapeEditorAction2 extends UmlAction
{
    public ShapeEditorAction2()
    {
        super(Messages.getInstance().getString("Shape Editor..."), IconLoader
                .load("icons/ShapeEditor/ShapeEditorLogo16.png")); //$NON-NLS-1$
        setMnemonicKey('S');
    }

    protected boolean isAvailable()
    {
        return AppState.getInstance().isEditable() && FeatureFlags.shapeEditorEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().shapeEditor();
    }
}
