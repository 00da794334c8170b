/*
 * Swing action wrapper that takes its label, icon, enabled state and handler from
 * SelectInModelActions; the enable check passes false for forPackage, so the non-package selection
 * is checked.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SelectInModelAction extends AbstractAction
{
   public SelectInModelAction()
   {
      super(SelectInModelActions.getSelectInModelLabel(),
            SelectInModelActions.getSelectInModelIcon());
   }

   @Override
   public boolean isEnabled()
   {
      return SelectInModelActions.isSelectInModelEnabled(false);
   }

   public void actionPerformed(ActionEvent e)
   {
      SelectInModelActions.runSelectInModel();
   }
}
