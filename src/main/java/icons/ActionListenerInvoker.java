package icons;

import java.awt.event.ActionListener;

/**
 * Each invocation uses a fresh ActionExecutor; no state is kept between calls.
 */
final class ActionListenerInvoker implements ActionInvoker {
   public void invokeAction(ActionListener listener, ComponentState context, ActionHandler handler, ModelRepository repository) {
      (new ActionExecutor()).execute(listener, context, handler, repository);
   }
}
