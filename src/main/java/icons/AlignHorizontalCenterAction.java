/*
 * Action that calls alignHorizontalCenter on the active diagram's editor, available under the
 * shared canAlign check of AlignmentActionBase.
 */
package icons;

public class AlignHorizontalCenterAction extends AlignmentActionBase {
   public AlignHorizontalCenterAction() {
      super("Horizontal Center", 'H', "icons/VPUML/toolbar/AlignJustifyHorizontal.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.alignHorizontalCenter();
   }
}
