/*
 * Action that calls alignRight on the active diagram's editor, using AlignmentActionBase's
 * availability checks.
 */
package icons;

public class AlignRightAction2 extends AlignmentActionBase {
   public AlignRightAction2() {
      super("Right", 'R', "icons/VPUML/toolbar/AlignRight.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.alignRight();
   }
}
