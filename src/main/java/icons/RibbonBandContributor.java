/*
 * Something that can place itself into a ribbon band through addTo.
 */
package icons;

import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;

interface RibbonBandContributor {
    void addTo(JRibbonBand band);
}
