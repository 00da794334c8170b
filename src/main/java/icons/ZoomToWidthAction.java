/*
 * Zoom-to-width command that reports zoom type 4, the same type ZoomModeAction uses for preference
 * 1. It records a zoom usage event under c5.
 */
package icons;

class ZoomToWidthAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToWidthAction(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   protected int getZoomType() {
      return 4;
   }

   protected void execute() {
      this.actions.editor.zoomToWidth();
      AppContext2.getInstance().getUsageTracker().trackZoom("c5");
   }
}
