/*
 * Adapts a fixed Component to ValueSupplier, returning the same component as both component and
 * value.
 */
package icons;

import java.awt.Component;

final class ComponentSupplier implements ValueSupplier {
    final Component component;

    ComponentSupplier(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }

    public Object getValue() {
        return getComponent();
    }
}
