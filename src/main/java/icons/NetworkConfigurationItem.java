/*
 * Binds an element item to the network configuration slot of a Model and gives it a localized
 * name, a two-line description and the configuration icons shared with the other configuration
 * items; the constructor sits last in the class.
 */
package icons;

import javax.swing.Icon;

public class NetworkConfigurationItem extends ConfigurationItemBase {
    /**
     * Paired with setModelElement; both must use the network configuration slot.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getNetworkConfiguration();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setNetworkConfiguration(element);
    }

    @Override
    protected Icon getLargeIcon() {
        // Large and small icons start from the same ConfigurationIcon class; only the IconFactory
        // method differs, and each call wraps a new one.
        return new ButtonIcon(IconFactory.createLargeIcon(new ConfigurationIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new ConfigurationDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new ConfigurationIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new ConfigurationDisabledIcon()));
    }

    public NetworkConfigurationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Network Configuration"));
        setDescription(msgs.getString("Component Location\nComponent Connection"));
    }

}
