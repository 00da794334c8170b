/*
 * Supplies the controller host's component to ActivationHelper. It looks it up through the handler
 * on each call, and getValue returns the same component.
 */
package icons;

import java.awt.Component;

class ComponentProvider implements ValueSupplier {
    final ActivationHandler handler;
    
    ComponentProvider(ActivationHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public Component getComponent() {
        return handler.controller.host.getComponent();
    }
    
    @Override
    public Object getValue() {
        return getComponent();
    }
}
