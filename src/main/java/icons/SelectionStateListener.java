package icons;

class SelectionStateListener implements FieldChangeListener {

   final UseCaseEditPanel owner;

   SelectionStateListener(UseCaseEditPanel owner) {
      super();

      this.owner = owner;
   }

   /**
    * Enables the next button only while editing is allowed and a later status exists, then notifies the panel's
    * change listener.
    */
   public void fieldChanged() {
      boolean enabled = Permissions.canEdit() && this.owner.useCase != null;

      // The button is disabled at the last status, with no use case, or when editing is not
      // allowed. With no selection (-1) it stays enabled.
      this.owner.m_advance.setEnabled(enabled && this.owner.m_status.getSelectedIndex() < this.owner.m_status.getItemCount() - 1);

      if (this.owner.m_controller != null) {
         this.owner.m_controller.onStatusChanged(this.owner.useCase);
      }
   }
}
