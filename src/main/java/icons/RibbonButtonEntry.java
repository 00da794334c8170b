/*
 * Holds a command button and the ribbon priority it is added with. addTo adds that exact pair to
 * the given band. The getters return the same two values that were passed in.
 */
package icons;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;

class RibbonButtonEntry implements RibbonBandContributor {
    private final AbstractCommandButton button;
    private final RibbonElementPriority priority;

    public RibbonButtonEntry(AbstractCommandButton button, RibbonElementPriority priority){
        this.button = button;
        this.priority = priority;
    }

    public AbstractCommandButton getButton() {
        return button;
    }

    public RibbonElementPriority getPriority() {
        return priority;
    }

    @Override
    public void addTo(JRibbonBand band) {
        // The band receives the stored priority unchanged for every band this entry is added to.
        band.addCommandButton(button, priority);
    }
}
