/*
 * Applies a style to the editor's active diagram, but only when that diagram's
 * isAllowModifyForLocked check returns true; otherwise the command does nothing.
 */
package icons;

class ApplyStyleAction extends DiagramCommand {
   final DiagramActionManager actions;

   ApplyStyleAction(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   protected void execute() {
      if (this.actions.editor.getActiveDiagram().isAllowModifyForLocked()) {
         this.actions.editor.applyStyle();
      }

   }
}
