package icons;

import java.awt.event.ActionListener;

/**
 * Each invocation goes to the shared PropertyActionRunner; no state is kept between calls.
 */
final class ActionListenerInvoker implements ActionInvoker {
   public void invokeAction(ActionListener listener, ComponentState context, ActionHandler handler, ModelRepository repository) {
      PropertyActionRunner.getInstance().run(listener, context, handler, repository);
   }
}
