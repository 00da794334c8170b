/*
 * Binds an element item to the network specification slot of a Model; reads and writes go to that
 * slot, and the item is labelled from message keys with four icons, one artwork class per size and
 * state.
 */
package icons;

import javax.swing.Icon;

public class NetworkSpecificationItem extends ElementItemBase {

    /**
     * Reads the slot setModelElement writes; the pair must stay matched.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getNetworkSpecification();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setNetworkSpecification(element);
    }

    public NetworkSpecificationItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Network Specification"));
        // Two lines of description, split at the key's newline.
        setDescription(msgs.getString("Technology Location\nTechnology Connection"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkSpecificationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkSpecificationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkSpecificationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkSpecificationSmallDisabledIcon()));
    }

}
