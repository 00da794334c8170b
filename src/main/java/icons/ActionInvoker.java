/*
 * Declares one call that runs a property-changing action, given its listener, component state,
 * handler and repository.
 */
package icons;

import java.awt.event.ActionListener;

/**
 * Runs an action that changes a model property through a shown element.
 */
interface ActionInvoker {
    void invokeAction(ActionListener listener, ComponentState context, ActionHandler handler, ModelRepository repository);
}
