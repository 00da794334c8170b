/*
 * Binds an element item to the motivation specification slot of a Model; the two slot overrides
 * read and write it, while the constructor and icon overrides set its localized labels and four
 * distinct icons.
 */
package icons;

import javax.swing.Icon;

public class MotivationSpecificationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getMotivationSpecification();
    }

    /**
     * Writes the same slot that getModelElement reads; if they drifted apart, stored elements
     * could not be read back.
     */
    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setMotivationSpecification(element);
    }

    public MotivationSpecificationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Motivation Specification"));
        setDescription(msgs.getString("Technology End\nTechnology Means"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationSpecificationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationSpecificationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationSpecificationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        // The disabled small icon comes from its own artwork class, wrapped anew on each call.
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationSpecificationSmallDisabledIcon()));
    }

}
