/*
 * Zoom-to-fit command that reports zoom type 3 and records a zoom usage event under c6. It is
 * enabled only when the selection handler reports shapes.
 */
package icons;

class ZoomToFitAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToFitAction(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   public boolean isEnabled() {
      return this.actions.editor.getSelectionHandler().hasShapes();
   }

   protected void execute() {
      this.actions.editor.zoomToFit();
      AppContext2.getInstance().getUsageTracker().trackZoom("c6");
   }

   protected int getZoomType() {
      return 3;
   }
}
