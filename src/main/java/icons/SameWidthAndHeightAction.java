/*
 * Action that calls sameWidthAndHeight on the active diagram's editor, available under the shared
 * canAlign check of AlignmentActionBase.
 */
package icons;

public class SameWidthAndHeightAction extends AlignmentActionBase {
   public SameWidthAndHeightAction() {
      super("Same Width and Height", 'S', "icons/VPUML/toolbar/SameWidthSameHeight.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.sameWidthAndHeight();
   }
}
