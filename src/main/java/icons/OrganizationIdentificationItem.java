/*
 * Binds an identification item to the organization identification slot of a Model, giving it a
 * localized name, a one-line description and the identification icons shared with the other
 * identification items.
 */
package icons;

import javax.swing.Icon;

public class OrganizationIdentificationItem extends IdentificationItemBase {
    /**
     * Reads the slot setModelElement writes; if the two named different slots, a stored element
     * would not come back.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getOrganizationIdentification();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setOrganizationIdentification(element);
    }

    public OrganizationIdentificationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Organization Identification"));
        setDescription(msgs.getString("Organization Types"));
    }

    /**
     * Large and small icons share IdentificationIcon and differ only by IconFactory method; each
     * call wraps a new instance.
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
