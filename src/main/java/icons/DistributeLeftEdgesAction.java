/*
 * Calls distributeLeftEdges on the active diagram editor; the distribution base class supplies
 * enablement via canDistribute and logging.
 */
package icons;

public class DistributeLeftEdgesAction extends AbstractDistributeAction {

    public DistributeLeftEdgesAction() {
        super("By Left Edges", 'L', "icons/VPUML/toolbar/DistributeUniformLeftEdges.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeLeftEdges();
    }
}
