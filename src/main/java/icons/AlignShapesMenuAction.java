/*
 * Menu entry whose per-shape step only opens the editor's alignment dialog. Its title, the
 * character 'A' and an icon path go to AlignmentActionBase.
 */
package icons;

public class AlignShapesMenuAction extends AlignmentActionBase {
   public AlignShapesMenuAction() {
      // The ellipsis marks that this entry opens the alignment dialog instead of aligning.
      super("Align Shapes...", 'A', "icons/VPUML/toolbar/AlignmentDialog.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.showAlignDialog();
   }
}
