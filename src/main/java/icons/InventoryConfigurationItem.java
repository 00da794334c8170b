/*
 * Binds an element item to the inventory configuration slot of a Model, with a localized name, a
 * two-line description and four icons built from the configuration artwork shared with the other
 * configuration items.
 */
package icons;

import javax.swing.Icon;

public class InventoryConfigurationItem extends ConfigurationItemBase {

    /**
     * Reads the slot that setModelElement writes; both overrides must name the same slot, or a
     * stored element would not be read back.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getInventoryConfiguration();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setInventoryConfiguration(element);
    }

    public InventoryConfigurationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Inventory Configuration"));
        setDescription(msgs.getString("Component Entity\nComponent Relationship"));
    }

    /**
     * Each call wraps a new icon; large and small use the same ConfigurationIcon class, differing
     * only in the IconFactory method.
     */
    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new ConfigurationIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new ConfigurationDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new ConfigurationIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new ConfigurationDisabledIcon()));
    }

}
