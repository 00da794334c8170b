package icons;

import java.awt.KeyboardFocusManager;

import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.JCommandButton;

class ShowKeyboardFocusAction extends EditorCommand {
   final DiagramActionManager actions;

   ShowKeyboardFocusAction(DiagramActionManager actions) {
      super(actions);
      this.actions = actions;
   }

   protected void doExecute() {
      // While a ribbon button holds the focus, run after the current event has been handled
      if (EnvironmentChecker.needsDeferredFocus() && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JCommandButton) {
         // The queued task reads the parent component when it runs, not now, then shows focus the
         // same way.
         SwingUtilities.invokeLater(new InvokeLaterFocusAction(this));
      } else {
         // Otherwise focus is shown at once, within the current event.
         this.actions.editor.showKeyboardFocus(this.actions.getParentComponent());
      }

   }
}
