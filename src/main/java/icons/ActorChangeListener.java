/*
 * Passes each field change to the panel's controller as onDetailsChanged for the current use case;
 * with no controller set, the change is dropped.
 */
package icons;

class ActorChangeListener implements FieldChangeListener {

   final UseCaseEditPanel owner;

   ActorChangeListener(UseCaseEditPanel owner) {
      super();

      this.owner = owner;
   }

   /**
    * Notifies the panel's change listener, if any.
    */
   public void fieldChanged() {

      if (this.owner.m_controller != null) {
         this.owner.m_controller.onDetailsChanged(this.owner.useCase);
      }
   }
}
