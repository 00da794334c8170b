/*
 * Calls distributeHorizontalSpacing on the active diagram editor; the distribution base class
 * supplies enablement via canDistribute and exception logging.
 */
package icons;

public class DistributeHorizontalSpaceAction extends AbstractDistributeAction {

    public DistributeHorizontalSpaceAction() {
        super("Horizontally", 'H', "icons/VPUML/toolbar/DistributeHorUniformSpace.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeHorizontalSpacing();
    }
}
