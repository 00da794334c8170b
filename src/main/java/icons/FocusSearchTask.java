/*
 * Moves keyboard focus to the popup menu's search text field when run.
 */
package icons;

class FocusSearchTask implements Runnable {
   final TaskPopupMenu owner;

   FocusSearchTask(TaskPopupMenu menu) {
      this.owner = menu;
   }

   public void run() {
      this.owner.searchBox.getTextField().requestFocus();
   }
}
