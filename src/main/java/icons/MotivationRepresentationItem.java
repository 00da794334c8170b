/*
 * Binds an element item to the motivation representation slot of a Model, giving it a localized
 * name, a two-line description and four icons, one artwork class per size and enabled state; the
 * slot overrides come last in the class.
 */
package icons;

import javax.swing.Icon;

public class MotivationRepresentationItem extends ElementItemBase {

    /**
     * Labels are read from message keys once, at construction; the newline in the description key
     * gives two lines.
     */
    public MotivationRepresentationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Motivation Representation"));
        setDescription(msgs.getString("System End\nSystem Means"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationRepresentationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationRepresentationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationRepresentationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationRepresentationSmallDisabledIcon()));
    }

    /**
     * Reads the slot setModelElement below writes; the two must stay matched.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getMotivationRepresentation();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setMotivationRepresentation(element);
    }

}
