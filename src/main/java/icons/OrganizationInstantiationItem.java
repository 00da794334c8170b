/*
 * Binds an element item to the organization instantiation slot of a Model; the two slot overrides
 * read and write it, and the item carries a localized name, a two-line description and four icons
 * from dedicated artwork classes.
 */
package icons;

import javax.swing.Icon;

public class OrganizationInstantiationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getOrganizationInstantiation();
    }

    /**
     * Writes the same slot getModelElement reads; the pair must be changed together.
     */
    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setOrganizationInstantiation(element);
    }

    public OrganizationInstantiationItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Organization Instantiation"));
        setDescription(msgs.getString("Operations Role\nOperations Work"));
    }

    @Override
    protected Icon getLargeIcon() {
        // A new ButtonIcon is built on every call, as in the other icon methods.
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationInstantiationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationInstantiationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationInstantiationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationInstantiationSmallDisabledIcon()));
    }

}
