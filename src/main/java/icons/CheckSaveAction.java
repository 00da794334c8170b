package icons;

class CheckSaveAction extends EditorCommand {
   final DiagramActionManager actions;

   CheckSaveAction(DiagramActionManager var1) {
      super(var1);
      this.actions = var1;
   }

   protected void doExecute() {
      // Saving is skipped entirely while the guard reports running for this editor.
      if (!(new ReportWriterRunningGuard()).blockIfReportWriterRunning(this.actions.editor)) {
         this.actions.editor.save();
      }

   }
}
