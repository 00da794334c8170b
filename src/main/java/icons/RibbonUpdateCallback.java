/*
 * Runs when the teamwork listener fires. It recomputes the visibility of the two teamwork ribbon
 * bands, then fires change notifications on the commands registered under "e91" and "e89", so
 * controls bound to them refresh their state.
 */
package icons;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;

class RibbonUpdateCallback implements TeamworkListener {
  final JRibbon ribbon;
  final JRibbonBand band;
  final JRibbonBand secondBand;
  final ProjectContext2 model;
  final RibbonMenuBuilder owner;

  RibbonUpdateCallback(RibbonMenuBuilder owner, JRibbon ribbon,
      JRibbonBand band, JRibbonBand secondBand, ProjectContext2 model) {
    this.owner = owner;
    this.ribbon = ribbon;
    this.band = band;
    this.secondBand = secondBand;
    this.model = model;
  }

  @Override
  public void execute() {
    RibbonMenuBuilder.updateTeamworkVisibility(ribbon, band, secondBand);

    // The lookup is cast to AbstractCommand without a check; a missing key or another command type
    // makes this call throw, and the second command is then not notified.
    AbstractCommand undoCmd = (AbstractCommand) model.getCommand("e91");
    undoCmd.fireChanged();
    AbstractCommand redoCmd = (AbstractCommand) model.getCommand("e89");
    redoCmd.fireChanged();
    
  }

}
