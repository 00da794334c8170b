/*
 * Registers the binding under its source's model element before binding the target, so the binding
 * is already in the context while bindTarget runs.
 */
package icons;

/**
 * Binds node bindings to their target figures: the binding is stored in the context under its
 * source's model element, and then bound, so that its listener passes the target on.
 */
class TreeBinder {
   public void bind(NodeBinding binding, ClassFigure target, BindingContext context) {
      context.putBinding(binding.source.getModelElement(), binding);
      binding.bindTarget(target, context);
   }
}
