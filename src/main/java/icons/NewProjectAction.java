/*
 * Swing action wrapper whose label, icon, enabled state and handler all come from
 * NewProjectActions.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NewProjectAction extends AbstractAction
{
   public NewProjectAction()
   {
      super(NewProjectActions.getNewProjectLabel(),
            NewProjectActions.getNewProjectIcon());
   }

   @Override
   public boolean isEnabled()
   {
      return NewProjectActions.isNewProjectEnabled();
   }

   public void actionPerformed(ActionEvent e)
   {
      NewProjectActions.runNewProject();
   }
}
