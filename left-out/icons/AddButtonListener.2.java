package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener called when the Add button is clicked.
 *
 */
class AddButtonListener implements ActionListener
{
  /**
   * The owner this button is associated with.
   */
  final ElementSelectorPanel owner;

  /**
   * Creates a new listener.
   *
   * @param owner The panel owner this listener updates when the button is clicked.
   */
  AddButtonListener(ElementSelectorPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event)
  {
    // The source is the button this listener was attached to. Routing through onAddAction lets
    // subclass overrides take effect.
    owner.onAddAction((Component) event.getSource());
  }
}
