/*
 * Calls distributeRightEdges on the active diagram editor; the distribution base class supplies
 * enablement via canDistribute and exception logging.
 */
package icons;

public class DistributeRightEdgesAction extends AbstractDistributeAction {

    public DistributeRightEdgesAction() {
        super("By Right Edges", 'R', "icons/VPUML/toolbar/DistributeUniformRightEdges.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeRightEdges();
    }
}
