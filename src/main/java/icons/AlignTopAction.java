/*
 * Calls alignTop on the active diagram editor; the alignment base class handles enablement, label
 * lookup and exception logging.
 */
package icons;

public class AlignTopAction extends AbstractAlignAction {

    public AlignTopAction() {
        super("Top", 'T', "icons/VPUML/toolbar/AlignTop.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.alignTop();
    }
}
