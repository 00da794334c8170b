/*
 * Binds an element item to the organization definition slot of a Model; its slot overrides share
 * that slot, and four dedicated artwork classes give its icons by size and enabled state.
 */
package icons;

import javax.swing.Icon;

public class OrganizationDefinitionItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getOrganizationDefinition();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setOrganizationDefinition(element);
    }

    /**
     * Java calls the no-argument base constructor before this body, though super() is not written.
     */
    public OrganizationDefinitionItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Organization Definition"));
        // The newline splits the description into two lines.
        setDescription(msgs.getString("Business Role\nBusiness Work"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationDefinitionLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationDefinitionLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationDefinitionSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationDefinitionSmallDisabledIcon()));
    }

}
