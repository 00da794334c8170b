/*
 * Gives nickname validation the pane's diagram and the pane itself as references, and can put
 * focus back into the pane's edit field with its text selected.
 */
package icons;

import java.awt.Component;

/**
 * Returns the target diagram and component to the editor.
 */
class FocusTarget implements EditTarget
{
   final ProjectBrowserPane owner;

   FocusTarget(final ProjectBrowserPane pbp)
   {
      super();
      this.owner = pbp;
   }

   public DiagramElement3 getDiagram()
   {
      return this.owner.parentModel;
   }

   public Component getComponent()
   {
      return this.owner;
   }

   public void restoreFocus()
   {
      // The editor is null once editing has ended, so there is nothing to refocus.
      if (this.owner.editor != null)
      {
         this.owner.editor.requestFocus();
         this.owner.editor.selectAll();
      }
   }
}
