/*
 * Runs later on the event thread to give the search field focus back and restore a saved selection
 * range.
 */
package icons;

class FocusSelectTask implements Runnable {
   final int selectionStart;
   final int selectionEnd;
   final TaskPopupMenu owner;

   FocusSelectTask(TaskPopupMenu menu, int start, int end) {
      this.owner = menu;
      this.selectionStart = start;
      this.selectionEnd = end;
   }

   /**
    * Focus is requested before select, so the restored range is applied to the focused field and
    * typing replaces or extends it as before.
    */
   public void run() {
      this.owner.searchBox.getTextField().requestFocus();
      this.owner.searchBox.getTextField().select(this.selectionStart, this.selectionEnd);
   }
}
