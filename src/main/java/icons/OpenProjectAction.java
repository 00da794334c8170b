/*
 * Swing action wrapper whose label, icon, enabled state and handler all come from
 * OpenProjectActions.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class OpenProjectAction extends AbstractAction
{
   public OpenProjectAction()
   {
      super(OpenProjectActions.getOpenProjectLabel(),
            OpenProjectActions.getOpenProjectIcon());
   }

   @Override
   public boolean isEnabled()
   {
      return OpenProjectActions.isOpenProjectEnabled();
   }

   public void actionPerformed(ActionEvent e)
   {
      OpenProjectActions.runOpenProject();
   }
}
