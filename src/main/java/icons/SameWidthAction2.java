/*
 * Action that calls sameWidth on the active diagram's editor, using AlignmentActionBase's
 * availability checks.
 */
package icons;

public class SameWidthAction2 extends AlignmentActionBase {
   public SameWidthAction2() {
      super("Same Width", 'W', "icons/VPUML/toolbar/SameWidth.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.sameWidth();
   }
}
