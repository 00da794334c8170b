/*
 * Binds an element item to the motivation instantiation slot of a Model; reads and writes go to
 * that one slot, and the item shows a localized name, a two-line description and four icons from
 * dedicated artwork classes.
 */
package icons;

import javax.swing.Icon;

public class MotivationInstantiationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        // Reads the slot setModelElement fills; both overrides must agree on it.
        return modelElement.getMotivationInstantiation();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setMotivationInstantiation(element);
    }

    public MotivationInstantiationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Motivation Instantiation"));
        setDescription(msgs.getString("Operations End\nOperations Means"));
    }

    @Override
    protected Icon getLargeIcon() {
        // Every icon method builds a new ButtonIcon per call rather than caching one.
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationInstantiationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new MotivationInstantiationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationInstantiationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new MotivationInstantiationSmallDisabledIcon()));
    }

}
