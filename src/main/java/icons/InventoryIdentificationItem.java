/*
 * Binds an identification item to the inventory identification slot of a Model, giving it a
 * localized name, a one-line description and the identification artwork used by the other
 * identification items.
 */
package icons;

import javax.swing.Icon;

public class InventoryIdentificationItem extends IdentificationItemBase {
    /**
     * Paired with setModelElement below; both must use the inventory identification slot so what
     * is stored is what is read.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getInventoryIdentification();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setInventoryIdentification(element);
    }

    public InventoryIdentificationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Inventory Identification"));
        setDescription(msgs.getString("Inventory Types"));
    }

    /**
     * Large and small icons use the same IdentificationIcon class, differing only in the
     * IconFactory call; each call builds a new wrapper.
     */
    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new IdentificationIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new IdentificationDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new IdentificationIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new IdentificationDisabledIcon()));
    }

}
