/*
 * A TemplateElement carrying a ModelRoot2 target and an enabled flag, each with a plain getter and
 * setter; enabled starts false.
 */
package icons;

public class PropertyHolder extends TemplateElement {
   private ModelRoot2 target;
   
   private boolean enabled;

   public ModelRoot2 getTarget() {
      return target;
   }

   public void setTarget(ModelRoot2 target) {
      this.target = target;
   }
   
   public boolean getEnabled() {
      return enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
