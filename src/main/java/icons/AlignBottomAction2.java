/*
 * Action that calls alignBottom on the active diagram's editor, using AlignmentActionBase's
 * availability checks.
 */
package icons;

public class AlignBottomAction2 extends AlignmentActionBase {
   public AlignBottomAction2() {
      super("Bottom", 'B', "icons/VPUML/toolbar/AlignBottom.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.alignBottom();
   }
}
