package icons;

/**
 * Menu item exposing a new AlignmentDialogAction through WrappedAction.
 */
public class AlignmentDialogItem extends WrappedAction {
    public AlignmentDialogItem() {
        super(new AlignmentDialogAction());
    }
}
