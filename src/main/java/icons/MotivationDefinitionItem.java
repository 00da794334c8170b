/*
 * Binds an element item to the motivation definition slot of a Model; the slot overrides share
 * that slot, and the constructor and four icon overrides, each icon with its own artwork class,
 * give the item its look.
 */
package icons;

import javax.swing.Icon;

public class MotivationDefinitionItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getMotivationDefinition();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setMotivationDefinition(element);
    }

    /**
     * With no explicit super(), Java calls the no-argument base constructor first, as in the items
     * that write it.
     */
    public MotivationDefinitionItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Motivation Definition"));
        // The description spans two lines, split by the newline in the key.
        setDescription(msgs.getString("Business End\nBusiness Means"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationDefinitionLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationDefinitionLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationDefinitionSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationDefinitionSmallDisabledIcon()));
    }

}
