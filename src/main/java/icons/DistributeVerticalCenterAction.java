/*
 * Calls distributeVerticalCenters on the active diagram editor; the distribution base class
 * supplies enablement via canDistribute and exception logging.
 */
package icons;

public class DistributeVerticalCenterAction extends AbstractDistributeAction {

    public DistributeVerticalCenterAction() {
        super("Vertical Center", 'C', "icons/VPUML/toolbar/DistributeUniformVerCenter.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeVerticalCenters();
    }
}
