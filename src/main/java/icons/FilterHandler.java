/*
 * Re-runs the owning popup menu's filter on every search text change.
 */
package icons;

class FilterHandler implements SearchListener {
   final TaskPopupMenu owner;

   FilterHandler(TaskPopupMenu menu) {
      this.owner = menu;
   }

   public void textChanged(String text) {
      // The new text is not passed along; applyFilter reads the search field itself.
      this.owner.applyFilter();
   }
}
