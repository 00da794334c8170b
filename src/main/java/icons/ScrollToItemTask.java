/*
 * Scrolls a scrolling popup menu to its preselected item when run.
 */
package icons;

class ScrollToItemTask implements Runnable {
   final ScrollingPopupMenu owner;

   ScrollToItemTask(ScrollingPopupMenu menu) {
      this.owner = menu;
   }

   public void run() {
      // The item is read when the task runs, not when it is created.
      this.owner.scrollToComponent(owner.selectedItem);
   }
}
