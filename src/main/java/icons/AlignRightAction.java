/*
 * Calls alignRight on the active diagram editor; enablement, label lookup and exception logging
 * live in the alignment base class.
 */
package icons;

public class AlignRightAction extends AbstractAlignAction {

    public AlignRightAction() {
        super("Right", 'R', "icons/VPUML/toolbar/AlignRight.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.alignRight();
    }
}
