/*
 * Calls distributeVerticalSpacing on the active diagram editor; the distribution base class
 * supplies enablement via canDistribute and exception logging.
 */
package icons;

public class DistributeVerticalSpaceAction extends AbstractDistributeAction {

    public DistributeVerticalSpaceAction() {
        super("Vertically", 'V', "icons/VPUML/toolbar/DistributeVerUniformSpace.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeVerticalSpacing();
    }
}
