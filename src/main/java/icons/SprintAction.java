/*
 * Action whose handle re-selects the owner's currently selected element and reports the event as
 * handled.
 */
package icons;

public class SprintAction extends Notifier {
   public SprintAction(ModelElement4 soleElement, String actionName) {
      super(soleElement, actionName);
   }

   @Override
   public boolean handle(InputEvent2 event) {
      ModelElement4 sprint = this.getOwner().getSelectedElement();
      this.getOwner().select(sprint);
      return true;
   }
}
