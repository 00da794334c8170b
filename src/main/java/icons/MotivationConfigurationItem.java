/*
 * Binds an element item to the motivation configuration slot of a Model, naming and describing it
 * from message keys and drawing all four icons from the configuration artwork it shares with the
 * other configuration items.
 */
package icons;

import javax.swing.Icon;

public class MotivationConfigurationItem extends ConfigurationItemBase {

    /**
     * Must name the same slot as setModelElement, or an element written could not be read back.
     */
    @Override
    protected ModelElement getModelElement(Model modelElement) {
        return modelElement.getMotivationConfiguration();
    }

    @Override
    protected void setModelElement(Model modelElement, ModelElement element) {
        modelElement.setMotivationConfiguration(element);
    }

    public MotivationConfigurationItem() {
        super();
        Messages msgs = Messages.getInstance();
        setName(msgs.getString("Motivation Configuration"));
        setDescription(msgs.getString("Component End\nComponent Means"));
    }

    @Override
    protected Icon getLargeIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new ConfigurationIcon()));
    }

    @Override
    protected Icon getLargeDisabledIcon() {
        return new ButtonIcon(IconFactory.createLargeIcon(new ConfigurationDisabledIcon()));
    }

    /**
     * Same ConfigurationIcon class as the large icon; only the IconFactory method differs.
     */
    @Override
    protected Icon getSmallIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new ConfigurationIcon()));
    }

    @Override
    protected Icon getSmallDisabledIcon() {
        return new ButtonIcon(IconFactory.createSmallIcon(new ConfigurationDisabledIcon()));
    }

}
