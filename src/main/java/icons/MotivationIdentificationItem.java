/*
 * Binds an identification item to the motivation identification slot of a Model, with a localized
 * name, a one-line description and the same identification artwork as the other identification
 * items.
 */
package icons;

import javax.swing.Icon;

public class MotivationIdentificationItem extends IdentificationItemBase {
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getMotivationIdentification();
    }

    /**
     * Writes the slot getModelElement reads, keeping the pair matched.
     */
    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setMotivationIdentification(element);
    }

    public MotivationIdentificationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Motivation Identification"));
        setDescription(msgs.getString("Motivation Types"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new IdentificationIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new IdentificationDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        // The small icon reuses IdentificationIcon and differs from the large one only by going
        // through createSmallIcon.
        return new ButtonIcon(IconFactory.createSmallIcon(new IdentificationIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new IdentificationDisabledIcon()));
    }

}
