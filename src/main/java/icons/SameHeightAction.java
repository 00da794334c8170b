/*
 * Calls makeSameHeight on the active diagram editor; the alignment base class gates it on canAlign
 * and logs exceptions.
 */
package icons;

public class SameHeightAction extends AbstractAlignAction {

    public SameHeightAction() {
        super("Same Height", 'S', "icons/VPUML/toolbar/SameHeight.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.makeSameHeight();
    }
}
