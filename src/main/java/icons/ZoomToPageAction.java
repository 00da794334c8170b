/*
 * Zoom-to-page command that zooms the editor to the page, records a zoom usage event under c6 and
 * reports zoom type 3.
 */
package icons;

class ZoomToPageAction extends ZoomCommand {
   final DiagramActionManager actions;

   ZoomToPageAction(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   protected void execute() {
      this.actions.editor.zoomToPage();
      AppContext2.getInstance().getUsageTracker().trackZoom("c6");
   }

   protected int getZoomType() {
      return 3;
   }
}
