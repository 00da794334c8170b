/*
 * Opens a modal component dialog for the element, anchored on the owner component, but only when
 * the edit check allows it for that owner; otherwise nothing happens.
 */
package icons;

import java.awt.Component;

final class ComponentCommandHandler implements ComponentCommandListener {
   public void handleAction(Component owner, ModelElement2 element, Project project) {
      if ((new EditChecker()).isAllowed(owner)) {
         ComponentDialog componentCommand = new ComponentDialog(element, project, element);
         componentCommand.setModal(true);
         DialogHost dialogHost = DialogHost.forComponent(owner, true);
         dialogHost.setContent(componentCommand);
         dialogHost.show();
      }

   }
}
