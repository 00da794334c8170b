/*
 * Binds an element item to the organization representation slot of a Model, labels it from message
 * keys and builds four icons from separate artwork classes, one per size and enabled state.
 */
package icons;

import javax.swing.Icon;

public class OrganizationRepresentationItem extends ElementItemBase {

    /**
     * Reads the slot that setModelElement fills; both must name the same slot.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getOrganizationRepresentation();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setOrganizationRepresentation(element);
    }

    /**
     * No explicit super(); the implicit base call runs first. The description key's newline gives
     * two lines.
     */
    public OrganizationRepresentationItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Organization Representation"));
        setDescription(msgs.getString("System Role\nSystem Work"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationRepresentationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new OrganizationRepresentationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationRepresentationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new OrganizationRepresentationSmallDisabledIcon()));
    }

}
