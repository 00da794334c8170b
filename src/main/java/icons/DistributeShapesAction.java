/*
 * Opens the editor's distribute-shapes dialog rather than distributing directly, yet it is still
 * gated by the base class's canDistribute check.
 */
package icons;

public class DistributeShapesAction extends AbstractDistributeAction {

    public DistributeShapesAction() {
        super("Distribute Shapes...", 'D', "icons/VPUML/toolbar/DistributeShapeDialog.png");
    }

    @Override
    protected void applyDistribution(DiagramEditor e) {
        e.showDistributeShapesDialog();
    }
}
