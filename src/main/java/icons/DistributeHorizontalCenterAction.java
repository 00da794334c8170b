/*
 * Calls distributeHorizontalCenters on the active diagram editor; the distribution base class
 * supplies enablement via canDistribute and exception logging.
 */
package icons;

public class DistributeHorizontalCenterAction extends AbstractDistributeAction {

    public DistributeHorizontalCenterAction() {
        super("Horizontal Center", 'O', "icons/VPUML/toolbar/DistributeUniformHorCenter.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeHorizontalCenters();
    }
}
