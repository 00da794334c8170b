/*
 * Toolbar action that asks for a use case name, makes it unique in the repository and has the
 * panel create it.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CreateUseCaseAction extends AbstractAction {

  final UseCasePanel            panel;

  CreateUseCaseAction(UseCasePanel panel) {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) {

    // Collect the name of the new use case.
    String name = InputDialogs.showInputDialog(Messages.getInstance().get("New Use Case"), Messages.getInstance().get("Please input the name of the new use case."), "", panel);
    // A cancelled dialog (null) or an empty name creates nothing.
    if (name != null && name.length() > 0) {

      // Make the name unique.
      String nname = name;
      ModelRepository repo = panel.project.getRepository();
      // Suffixes start at 2 and are always appended to the original name: if "Login" and "Login2"
      // exist, the result is "Login3", not "Login22".
      int i = 2;
      while (repo.exists("UseCase", nname)) {
        StringBuffer sb = new StringBuffer();
        sb.append(name);
        sb.append(i++);
        nname = sb.toString();
      }

      // Create the use case.
      panel.createUseCase(nname);
    }
  }
}
