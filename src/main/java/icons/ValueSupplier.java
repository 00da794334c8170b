/*
 * Supplies a value together with the component it belongs to.
 */
package icons;

import java.awt.Component;

public interface ValueSupplier {
    /** The component the value stands for (the parent of dialogs shown on its behalf). */
    public Component getComponent();

    /**
     * The value itself; ComponentSupplier returns its component here.
     */
    public Object getValue();
}
