/*
 * Action that calls alignTop on the active diagram's editor, using AlignmentActionBase's
 * availability checks.
 */
package icons;

public class AlignTopAction2 extends AlignmentActionBase {
   public AlignTopAction2() {
      super("Top", 'T', "icons/VPUML/toolbar/AlignTop.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.alignTop();
   }
}
