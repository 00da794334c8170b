/*
 * Binds an identification item to the network identification slot of a Model, with a localized
 * name, a one-line description and the same identification icons as the other identification
 * items.
 */
package icons;

import javax.swing.Icon;

public class NetworkIdentificationItem extends IdentificationItemBase {
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getNetworkIdentification();
    }

    /**
     * Writes the slot getModelElement reads; the two must name the same slot.
     */
    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setNetworkIdentification(element);
    }

    public NetworkIdentificationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Network Identification"));
        setDescription(msgs.getString("Network Types"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new IdentificationIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new IdentificationDisabledIcon()));
    }

    /**
     * Reuses IdentificationIcon from the large icon; createSmallIcon is the only difference.
     */
    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new IdentificationIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new IdentificationDisabledIcon()));
    }

}
