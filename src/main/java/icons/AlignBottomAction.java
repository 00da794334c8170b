/*
 * Calls alignBottom on the active diagram editor; enablement, label lookup and exception logging
 * live in the alignment base class.
 */
package icons;

public class AlignBottomAction extends AbstractAlignAction {

    public AlignBottomAction() {
        super("Bottom", 'B', "icons/VPUML/toolbar/AlignBottom.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.alignBottom();
    }
}
