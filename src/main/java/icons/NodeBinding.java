/*
 * Links a required source figure to a target figure with an optional label. Binding a target is
 * forwarded to an attached TargetBroadcaster.
 */
package icons;

class NodeBinding {
   public final ClassFigure source;
   public ClassFigure       target;
   String label;  // optional label

   private TargetBroadcaster listener;

   public NodeBinding(ClassFigure source) {
      this.source = source;
      // The field is assigned before the null check reports through ErrorLogger.
      if (this.source == null) ErrorLogger.assertFailed();
   }
   public NodeBinding(ClassFigure source, String label) {
      this.source = source;
      if (this.source == null) ErrorLogger.assertFailed();
      this.label = label;
   }
   public void setLabel(String label) { this.label = label; }
   public void bindTarget(ClassFigure target, BindingContext context) {
      // The target is stored before listeners are notified; with no listener the binding stays
      // local.
      this.target = target;
      if (listener != null) {
         listener.notifyTargets(target, context);
      }
   }
   public void setListener(TargetBroadcaster listener) {
      this.listener = listener;
   }
}
