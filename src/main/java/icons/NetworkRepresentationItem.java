/*
 * Binds an element item to the network representation slot of a Model; the constructor sets a
 * localized name and two-line description and the icon overrides wrap four distinct artwork
 * classes.
 */
package icons;

import javax.swing.Icon;

public class NetworkRepresentationItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getNetworkRepresentation();
    }

    /**
     * Writes the slot getModelElement reads; keep the two in step when changing either.
     */
    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setNetworkRepresentation(element);
    }

    public NetworkRepresentationItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Network Representation"));
        setDescription(msgs.getString("System Location\nSystem Connection"));
    }

    /**
     * Each icon method returns a freshly built ButtonIcon; nothing is cached between calls.
     */
    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkRepresentationLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkRepresentationLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkRepresentationSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkRepresentationSmallDisabledIcon()));
    }

}
