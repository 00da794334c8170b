/*
 * Binds an element item to the inventory specification slot of a Model; the two slot overrides
 * read and write it, and the constructor and icon overrides give the item a localized name, a
 * two-line description and four distinct icons.
 */
package icons;

import javax.swing.Icon;

public class InventorySpecificationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getInventorySpecification();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setInventorySpecification(element);
    }

    /**
     * The message keys are looked up once, here; the description key's newline gives two lines.
     */
    public InventorySpecificationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Inventory Specification"));
        setDescription(msgs.getString("Technology Entity\nTechnology Relationship"));
    }

    @Override
    protected Icon getLargeIcon() {
        // Large icons pass through createLargeIcon, small ones through createSmallIcon; each call
        // wraps a new ButtonIcon.
        return new ButtonIcon(IconFactory.createLargeIcon(new InventorySpecificationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new InventorySpecificationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventorySpecificationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventorySpecificationSmallDisabledIcon()));
    }

}
