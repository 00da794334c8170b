/*
 * Opens a convert-to-block dialog for an association connection in the editor's selection.
 * isEnabled allows this only on an editable active diagram with at least one selected
 * AssociationConnection whose canConvertToBlock is true. perform takes the first
 * AssociationConnection in the selection and shows a ConvertToBlockPane for it in a dialog
 * parented to the manager's component.
 */
package icons;

class ConvertToBlockAction extends AbstractCommand {
   final DiagramActionManager actions;

   ConvertToBlockAction(DiagramActionManager actions) {
      this.actions = actions;
   }

   public void perform() {
      this.actions.prepareAction();
      ComponentState[] selection = this.actions.editor.getSelectionHandler().getSelection();
      boolean found = false;
      int count = selection.length;

      // The !found test ends the loop at the first association, so at most one dialog opens even
      // when several are selected.
      for(int i = 0; !found && i < count; ++i) {
         ComponentState state = selection[i];
         if (state instanceof AssociationConnection) {
            found = true;
            DialogHost dialog = DialogHost.create(this.actions.getParentComponent(), true);
            dialog.setContent(new ConvertToBlockPane(1, (AssociationConnection)state));
            dialog.showDialog();
         }
      }

   }

   public boolean isEnabled() {
      boolean enabled = false;
      DiagramElement3 diagram = this.actions.editor.getActiveDiagram();
      if (diagram != null && diagram.isEditable()) {
         ComponentState[] selection = this.actions.editor.getSelectionHandler().getSelection();
         if (selection != null) {
            int count = selection.length;

            // Stops at the first convertible association; a null or empty selection leaves the
            // command disabled.
            for(int i = 0; !enabled && i < count; ++i) {
               ComponentState state = selection[i];
               if (state instanceof AssociationConnection && ((AssociationConnection)state).canConvertToBlock()) {
                  enabled = true;
               }
            }
         }
      }

      return enabled;
   }
}
