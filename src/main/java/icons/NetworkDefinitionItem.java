/*
 * Binds an element item to the network definition slot of a Model; the getter and setter overrides
 * share that slot, and four dedicated artwork classes supply the icons by size and enabled state.
 */
package icons;

import javax.swing.Icon;

public class NetworkDefinitionItem extends ElementItemBase {

    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getNetworkDefinition();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setNetworkDefinition(element);
    }

    /**
     * No super() is written; Java calls the base no-argument constructor before these lines run.
     */
    public NetworkDefinitionItem() {
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Network Definition"));
        // The newline in the key splits the description into two lines.
        setDescription(msgs.getString("Business Location\nBusiness Connection"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkDefinitionLargeIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new NetworkDefinitionLargeDisabledIcon()));
    }

    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkDefinitionSmallIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new NetworkDefinitionSmallDisabledIcon()));
    }
}
