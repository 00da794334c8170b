/*
 * Action that calls distributeBottomEdges on the active diagram's editor, available under the
 * shared canDistribute check of DistributeActionBase.
 */
package icons;

public class DistributeBottomEdgesAction2 extends DistributeActionBase {
   public DistributeBottomEdgesAction2() {
      super("By Bottom Edges", 'B', "icons/VPUML/toolbar/DistributeUniformBottomEdges.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.distributeBottomEdges();
   }
}
