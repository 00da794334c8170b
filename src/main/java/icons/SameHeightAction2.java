/*
 * Action that calls sameHeight on the active diagram's editor, using AlignmentActionBase's
 * availability checks.
 */
package icons;

public class SameHeightAction2 extends AlignmentActionBase {
   public SameHeightAction2() {
      super("Same Height", 'E', "icons/VPUML/toolbar/SameHeight.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.sameHeight();
   }
}
