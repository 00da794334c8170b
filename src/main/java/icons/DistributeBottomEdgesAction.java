/*
 * Calls distributeBottomEdges on the active diagram editor; the distribution base class supplies
 * enablement via canDistribute and exception logging.
 */
package icons;

public class DistributeBottomEdgesAction extends AbstractDistributeAction {

    public DistributeBottomEdgesAction() {
        super("By Bottom Edges", 'B', "icons/VPUML/toolbar/DistributeUniformBottomEdges.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeBottomEdges();
    }
}
