/*
 * Zoom command that follows the default zoom preference: 2 zooms to fit, 3 to page, 1 to width, 4
 * to the diagram on the canvas, and any other value to actual size. getZoomType and isEnabled read
 * the same preference, so both stay in step with execute.
 */
package icons;

class ZoomModeAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomModeAction(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   protected void execute() {
      byte zoomType = AppContext2.getInstance().getPreferences().getDefaultZoomType();
      if (zoomType == 2) {
         this.actions.editor.zoomToFit();
      } else if (zoomType == 3) {
         this.actions.editor.zoomToPage();
      } else if (zoomType == 1) {
         this.actions.editor.zoomToWidth();
      } else if (zoomType == 4) {
         this.actions.editor.getDiagramPane().getCanvas().zoomToDiagram();
      } else {
         this.actions.editor.zoomToActual();
      }

   }

   /**
    * Translates the preference into the zoom type passed to canZoom: 2 gives 3, 3 gives 5, 1 gives
    * 4, 4 gives 6, and 0 or any other value gives 1.
    */
   protected int getZoomType() {
      byte zoomType = AppContext2.getInstance().getPreferences().getDefaultZoomType();
      return zoomType == 2 ? 3 : (zoomType == 3 ? 5 : (zoomType == 1 ? 4 : (zoomType == 4 ? 6 : 1)));
   }

   public boolean isEnabled() {
      byte zoomType = AppContext2.getInstance().getPreferences().getDefaultZoomType();
      boolean force = false;
      // Only preference 0 sets force, so canZoom receives (true, 1); an unknown value such as 7
      // receives (false, 1).
      if (zoomType == 0) {
         force = true;
      }

      return this.actions.editor.getSelectionHandler().canZoom(force, this.getZoomType());
   }
}
