/*
 * Text-area editor that can commit itself on demand. flushEdits reports the text with a null
 * event, then removes the editor without restoring focus; with no callback it does nothing.
 */
package icons;

class FrameEditor extends TextAreaEditor implements EditFlushable {
   private final EditCallback editListener;
   final CanvasTextEditor owner;

   public FrameEditor(CanvasTextEditor owner_, Canvas ide, EditCallback editListener_)
   {
      super( ide );
      owner = owner_;
      editListener = editListener_;
   }

   /** Commits the current edit directly and removes the editor. */
   public void flushEdits()
   {
      if (editListener != null)
      {
         owner.notifyCommit(this, editListener, null);
         owner.removeEditor(this, false);
      }
   }
}
