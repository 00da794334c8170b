/*
 * Saves the editor's document unless blockIfReportWriterRunning returns true for this editor, in
 * which case no save happens.
 */
package icons;

class CheckSaveAction extends EditorCommand {
   final DiagramActionManager actions;

   CheckSaveAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void doExecute() {
      if (!(new ReportWriterRunningGuard()).blockIfReportWriterRunning(this.actions.editor)) {
         this.actions.editor.save();
      }

   }
}
