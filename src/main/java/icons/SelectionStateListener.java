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
      boolean enabled = EditPermissions.isEditingAllowed() && this.owner.useCase != null;

      // The button is disabled at the last status, with no use case, or when editing is not
      // allowed. With no selection (-1) it stays enabled.
      this.owner.nextButton.setEnabled(enabled && this.owner.statusBox.getSelectedIndex() < this.owner.statusBox.getItemCount() - 1);

      if (this.owner.changeListener != null) {
         this.owner.changeListener.onStatusChanged(this.owner.useCase);
      }
   }
}
