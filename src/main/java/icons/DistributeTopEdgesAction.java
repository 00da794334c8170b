/*
 * Calls distributeTopEdges on the active diagram editor; the distribution base class supplies
 * enablement via canDistribute and logging.
 */
package icons;

public class DistributeTopEdgesAction extends AbstractDistributeAction {

    public DistributeTopEdgesAction() {
        super("By Top Edges", 'T', "icons/VPUML/toolbar/DistributeUniformTopEdges.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.distributeTopEdges();
    }
}
