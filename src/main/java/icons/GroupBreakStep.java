package icons;

import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;

/**
 * Marker class indicating to the band builder to adopt a new group.
 */
class GroupBreakStep implements RibbonBandContributor {
  /**
   * Each step starts a new group in the band at this point.
   */
  public void addTo( JRibbonBand band) {
    band.startGroup();
  }
}
