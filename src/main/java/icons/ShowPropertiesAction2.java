/*
 * Diagram command that opens properties only when the properties pane is available and the active
 * diagram passes isAllowModifyForLocked. The pane check is tested first.
 */
package icons;

class ShowPropertiesAction2 extends DiagramCommand {
   final DiagramActionManager actions;

   ShowPropertiesAction2(DiagramActionManager actions, boolean requireEditable) {
      super(actions, requireEditable);
      this.actions = actions;
   }

   protected void execute() {
      if (this.actions.propertiesPane.isAvailable() && this.actions.editor.getActiveDiagram().isAllowModifyForLocked()) {
         this.actions.editor.showProperties();
      }

   }
}
