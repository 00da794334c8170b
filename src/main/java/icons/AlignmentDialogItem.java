package icons;

/**
 * Menu item exposing a new AlignShapesAction (the alignment dialog) through WrappedAction.
 */
public class AlignmentDialogItem extends WrappedAction {
    public AlignmentDialogItem() {
        super(new AlignShapesAction());
    }
}
