/*
 * Binds an element item to the inventory definition slot of a Model; its getter and setter
 * overrides share that slot, and each of its four icons comes from its own artwork class for size
 * and enabled state.
 */
package icons;

import javax.swing.Icon;

public class InventoryDefinitionItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getInventoryDefinition();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setInventoryDefinition(element);
    }

    /**
     * No super() is written here; Java inserts the call, so construction matches the items that
     * write it out.
     */
    public InventoryDefinitionItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Inventory Definition"));
        // The newline in the key yields a two-line description.
        setDescription(msgs.getString("Business Entity\nBusiness Relationship"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new InventoryDefinitionLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new InventoryDefinitionLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventoryDefinitionSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventoryDefinitionSmallDisabledIcon()));
    }

}
