/*
 * Runnable queued by ShowKeyboardFocusAction that later shows keyboard focus through that action's
 * manager, editor and parent component.
 */
package icons;

class InvokeLaterFocusAction implements Runnable {
   final ShowKeyboardFocusAction action;

   InvokeLaterFocusAction(ShowKeyboardFocusAction action) {
      this.action = action;
   }

   public void run() {
      this.action.actions.editor.showKeyboardFocus(this.action.actions.getParentComponent());
   }
}
