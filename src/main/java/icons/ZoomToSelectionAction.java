/*
 * Zoom command that zooms the editor to the current selection and reports zoom type 7; it records
 * no usage event.
 */
package icons;

class ZoomToSelectionAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToSelectionAction(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   protected int getZoomType() {
      return 7;
   }

   protected void execute() {
      this.actions.editor.zoomToSelection();
   }
}
