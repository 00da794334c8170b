/*
 * Opens the editor's distribute dialog, enabled by the same canDistribute check as the direct
 * distribute commands.
 */
package icons;

public class DistributeShapesDialogAction extends DistributeActionBase {
   public DistributeShapesDialogAction() {
      super("Distribute Shapes...", 'D', "icons/VPUML/toolbar/DistributeShapeDialog.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.showDistributeDialog();
   }
}
