/*
 * Delegate that StateNode creates for itself; each hook calls the matching StateNode access
 * method, which runs the inherited StateBase version on the host node.
 */
package icons;

import java.io.IOException;

class StateDelegateAdapter extends StateDelegate {
   /**
    * The node whose inherited behavior the hooks reach; StateNode passes itself both as this host
    * and as the owner.
    */
   final StateNode host;

   StateDelegateAdapter(StateNode node, StateOwner owner) {
      super(owner);
      this.host = node;
   }

   @Override
   protected JsonObject loadPropertiesHook(SaveContext saveContext) throws IOException {
      // The hooks use the inherited versions because StateNode's own overrides forward to the
      // delegate, so calling them here would loop back.
      return StateNode.access$1700(this.host, saveContext);
   }

   @Override
   protected void savePropertiesHook(JsonObject json, PropertyWriter writer) throws IOException, SaveException {
      StateNode.access$1800(this.host, json, writer);
   }

   @Override
   protected ClassFigure ownerElementHook() {
      return StateNode.access$1900(this.host);
   }

   @Override
   protected boolean checkAccessHook(TimeRange range, Project project) {
      return StateNode.access$2000(this.host, range, project);
   }

   @Override
   protected boolean isEnabledHook() {
      // Enabled maps to the inherited isVisible, since StateNode.isVisible asks the delegate for
      // isEnabled.
      return StateNode.access$2100(this.host);
   }

   @Override
   protected ComponentState createViewHook(CopyContext context, ModelRepository repository, boolean flag) {
      return StateNode.access$2300(this.host, context, repository, flag);
   }

   /**
    * Attaching a view runs the inherited copyTo on the target.
    */
   @Override
   protected void attachViewHook(ComponentState target) {
      StateNode.access$2400(this.host, target);
   }
}
