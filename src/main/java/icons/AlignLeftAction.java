/*
 * Calls alignLeft on the active diagram editor; enablement, label lookup and exception logging
 * live in the alignment base class.
 */
package icons;

public class AlignLeftAction extends AbstractAlignAction {

    public AlignLeftAction() {
        super("Left", 'L', "icons/VPUML/toolbar/AlignLeft.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.alignLeft();
    }
}
