/*
 * Action that calls alignVerticalCenter on the active diagram's editor, available under the shared
 * canAlign check of AlignmentActionBase.
 */
package icons;

public class AlignVerticalCenterAction extends AlignmentActionBase {
   public AlignVerticalCenterAction() {
      super("Vertical Center", 'V', "icons/VPUML/toolbar/AlignJustifyVertical.png");
   }

   @Override
   protected void applyToShape(DiagramEditor editor) {
      editor.alignVerticalCenter();
   }
}
