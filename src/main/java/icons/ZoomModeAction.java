package icons;

class ZoomModeAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomModeAction(DiagramActionManager var1, boolean var2) {
      super(var1, var2);
      this.actions = var1;
   }

   protected void execute() {
      // The preference is read on every run; values outside 1 to 4 fall back to actual size.
      byte var1 = AppContext2.getInstance().getPreferences().getDefaultZoomType();
      if (var1 == 2) {
         this.actions.editor.zoomToFit();
      } else if (var1 == 3) {
         this.actions.editor.zoomToPage();
      } else if (var1 == 1) {
         this.actions.editor.zoomToWidth();
      } else if (var1 == 4) {
         this.actions.editor.getDiagramPane().getCanvas().zoomToDiagram();
      } else {
         this.actions.editor.zoomToActual();
      }

   }

   protected int getZoomType() {
      byte var1 = AppContext2.getInstance().getPreferences().getDefaultZoomType();
      // Maps the preference to a zoom type, e.g. 2 gives 3 and 3 gives 5; others give 1.
      return var1 == 2 ? 3 : (var1 == 3 ? 5 : (var1 == 1 ? 4 : (var1 == 4 ? 6 : 1)));
   }

   public boolean isEnabled() {
      byte var1 = AppContext2.getInstance().getPreferences().getDefaultZoomType();
      boolean var2 = false;
      // Only preference 0 passes true to canZoom.
      if (var1 == 0) {
         var2 = true;
      }

      return this.actions.editor.getSelectionHandler().canZoom(var2, this.getZoomType());
   }
}
