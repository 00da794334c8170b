/*
 * Binds an element item to the network instantiation slot of a Model, reading and writing only
 * that slot, and labels it with localized text and four icons from separate artwork classes.
 */
package icons;

import javax.swing.Icon;

public class NetworkInstantiationItem extends ElementItemBase {

    /**
     * Must match setModelElement's slot, or an element written there could not be read back
     * through this item.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getNetworkInstantiation();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setNetworkInstantiation(element);
    }

    public NetworkInstantiationItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Network Instantiation"));
        // The key contains a newline, giving a two-line description.
        setDescription(msgs.getString("Operations Location\nOperations Connection"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkInstantiationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkInstantiationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkInstantiationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkInstantiationSmallDisabledIcon()));
    }

}
