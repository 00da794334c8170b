/*
 * Action that calls alignLeft on the active diagram's editor, using AlignmentActionBase's
 * availability checks.
 */
package icons;

public class AlignLeftAction2 extends AlignmentActionBase {
   public AlignLeftAction2() {
      super("Left", 'L', "icons/VPUML/toolbar/AlignLeft.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.alignLeft();
   }
}
