/*
 * Binds an element item to the organization specification slot of a Model; reads and writes target
 * that slot, and the constructor and icon overrides supply localized labels and four distinct
 * icons.
 */
package icons;

import javax.swing.Icon;

public class OrganizationSpecificationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getOrganizationSpecification();
    }

    /**
     * Writes the slot getModelElement reads, so changes to one must be mirrored in the other.
     */
    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setOrganizationSpecification(element);
    }

    public OrganizationSpecificationItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Organization Specification"));
        // The newline in the key makes a two-line description.
        setDescription(msgs.getString("Technology Role\nTechnology Work"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationSpecificationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationSpecificationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationSpecificationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationSpecificationSmallDisabledIcon()));
    }

}
