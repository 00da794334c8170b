/*
 * Swing action wrapper that takes its label, icon, enabled state and handler from
 * SelectInExtraActions, passing false to both the enable check and the run call.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SelectInExtraAction extends AbstractAction
{
   public SelectInExtraAction()
   {
      super(SelectInExtraActions.getSelectInExtraLabel(), SelectInExtraActions.getSelectInExtraIcon());
   }

   @Override
   public boolean isEnabled()
   {
      return SelectInExtraActions.isSelectInExtraEnabled(false);
   }

   public void actionPerformed(ActionEvent e)
   {
      SelectInExtraActions.runSelectInExtra(false);
   }
}
