/*
 * Forwards each dialog request and the name check unchanged to DialogUtil. The overload is chosen
 * by argument shape: one element, several elements, a message, or none.
 */
package icons;

import java.awt.Component;

final class MessageDialogs implements DialogFacade {
   public void showDialog(Project project, Component owner, ModelElement2 element) {
      DialogUtil.show(project, owner, element);
   }

   public void showDialogs(Project project, Component owner, ModelElement2... elements) {
      DialogUtil.show(project, owner, elements);
   }

   public void showMessage(Project project, Component owner, String message) {
      DialogUtil.show(project, owner, message);
   }

   public void showSimpleDialog(Project project, Component owner) {
      DialogUtil.show(project, owner);
   }

   public boolean checkName(String name) {
      return DialogUtil.check(name);
   }
}
