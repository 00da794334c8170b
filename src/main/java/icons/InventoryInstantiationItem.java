/*
 * Binds an element item to the inventory instantiation slot of a Model; the getter and setter
 * overrides share that slot, the constructor sets localized labels, and four dedicated artwork
 * classes supply the large, small, enabled and disabled icons.
 */
package icons;

import javax.swing.Icon;

public class InventoryInstantiationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getInventoryInstantiation();
    }

    /**
     * Writes the slot that getModelElement reads; changing one without the other would leave
     * stored elements unreachable.
     */
    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setInventoryInstantiation(element);
    }

    public InventoryInstantiationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Inventory Instantiation"));
        // The key holds a newline, so the description shows two lines.
        setDescription(msgs.getString("Operations Entity\nOperations Relationship"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new InventoryInstantiationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new InventoryInstantiationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventoryInstantiationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new InventoryInstantiationSmallDisabledIcon()));
    }

}
