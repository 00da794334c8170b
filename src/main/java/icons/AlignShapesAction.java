/*
 * Opens the editor's alignment dialog instead of aligning directly, yet it is still gated by the
 * base class's canAlign check.
 */
package icons;

public class AlignShapesAction extends AbstractAlignAction {

    public AlignShapesAction() {
        super("Align Shapes", 'A', "icons/VPUML/toolbar/AlignmentDialog.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.showAlignmentDialog();
    }
}
