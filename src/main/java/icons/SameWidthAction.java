/*
 * Calls makeSameWidth on the active diagram editor; the alignment base class gates it on canAlign
 * and logs exceptions.
 */
package icons;

public class SameWidthAction extends AbstractAlignAction {

    public SameWidthAction() {
        super("Same Width", 'W', "icons/VPUML/toolbar/SameWidth.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.makeSameWidth();
    }
}
