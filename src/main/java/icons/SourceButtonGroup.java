/*
 * A button group that, after every selection change by click or by code, makes the owning panel
 * enable the inputs for the chosen source.
 */
package icons;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

class SourceButtonGroup extends ButtonGroup {
  private static final long serialVersionUID = -6952364364456775085L;
  final HelpSourcePanel owner;

  SourceButtonGroup(HelpSourcePanel owner) {
    this.owner = owner;
  }

  @Override
  public void setSelected(ButtonModel m, boolean b) {
    super.setSelected(m, b);
    owner.updateFieldStates();
  }
}
