/*
 * Zoom command for actual size: it reports zoom type 1, zooms the editor and records a zoom usage
 * event under c4.
 */
package icons;

class ZoomToActualAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToActualAction(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   protected int getZoomType() {
      return 1;
   }

   protected void execute() {
      this.actions.editor.zoomToActual();
      AppContext2.getInstance().getUsageTracker().trackZoom("c4");
   }
}
