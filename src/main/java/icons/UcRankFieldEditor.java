/*
 * Connects the use case's rank to the panel's rank combo: the model side reads and writes the rank
 * directly on the use case, the editor side reads the rank field of the selected UseCaseRank item,
 * and the combo binding is created with the path ucRank.
 */
package icons;

/**
 * Binds the rank of the use case to the rank combo of the panel.
 */
class UcRankFieldEditor extends PropertyFieldEditor {

   final UseCaseEditPanel owner;

   UcRankFieldEditor(UseCaseEditPanel owner, ModelElement2 subject, String path, ChoiceBox container, TransactionManager transactionManager, AccessPolicy observer, Disposer disposer) {
      super(subject, path, container, transactionManager, observer, disposer);

      this.owner = owner;
   }

   @Override
   protected Object getModelValue() {
      return (this.owner.useCase.getRank());
   }

   @Override
   protected void setModelValue(Object value) {
      this.owner.useCase.setRank((Integer) value);
   }

   @Override
   protected Object getEditorValue() {
      return (((UseCaseRank) this.owner.m_rank.getSelectedItem()).rank);
   }

   @Override
   protected ComboFieldBinding createEditorBinding() {
      return (new UcRankComboEditor(this, this.owner.m_rank, this.owner.useCase, "ucRank"));
   }
}
