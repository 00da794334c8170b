/*
 * Binds an element item to the inventory representation slot of a Model, labels it from message
 * keys, and builds each of its four icons from a separate artwork class chosen by size and enabled
 * state.
 */
package icons;

import javax.swing.Icon;

public class InventoryRepresentationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        // Reads the same slot that setModelElement writes, so the two overrides stay a matched
        // pair.
        return modelElement.getInventoryRepresentation();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setInventoryRepresentation(element);
    }

    public InventoryRepresentationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Inventory Representation"));
        setDescription(msgs.getString("System Entity\nSystem Relationship"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new InventoryRepresentationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new InventoryRepresentationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventoryRepresentationSmallIcon()));
    }

    /**
     * Like the other three icon methods, this returns a fresh ButtonIcon on every call.
     */
    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventoryRepresentationSmallDisabledIcon()));
    }

}
