package icons;

class ConvertToBlockAction extends AbstractCommand {
   final DiagramActionManager actions;

   ConvertToBlockAction(DiagramActionManager var1) {
      this.actions = var1;
   }

   public void perform() {
      this.actions.prepareAction();
      // Only the first association in the selection gets a dialog; the loop ends once one is
      // shown.
      ComponentState[] var1 = this.actions.editor.getSelectionHandler().getSelection();
      boolean var2 = false;
      int var3 = var1.length;

      for(int var4 = 0; !var2 && var4 < var3; ++var4) {
         ComponentState var5 = var1[var4];
         if (var5 instanceof AssociationConnection) {
            var2 = true;
            DialogHost var6 = DialogHost.create(this.actions.getParentComponent(), true);
            // The pane receives 1 and the association found.
            var6.setContent(new ConvertToBlockPane(1, (AssociationConnection)var5));
            var6.showDialog();
         }
      }

   }

   public boolean isEnabled() {
      boolean var1 = false;
      DiagramElement3 var2 = this.actions.editor.getActiveDiagram();
      // A null or non-editable active diagram means disabled.
      if (var2 != null && var2.isEditable()) {
         ComponentState[] var3 = this.actions.editor.getSelectionHandler().getSelection();
         if (var3 != null) {
            int var4 = var3.length;

            for(int var5 = 0; !var1 && var5 < var4; ++var5) {
               ComponentState var6 = var3[var5];
               // Enabled once any selected association can be converted to a block.
               if (var6 instanceof AssociationConnection && ((AssociationConnection)var6).canConvertToBlock()) {
                  var1 = true;
               }
            }
         }
      }

      return var1;
   }
}
