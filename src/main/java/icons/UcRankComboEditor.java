package icons;

import javax.swing.JComboBox;

class UcRankComboEditor extends ComboFieldBinding {

   final UcRankFieldEditor owner;

   UcRankComboEditor(UcRankFieldEditor owner, JComboBox editor, ModelElement2 subject, String path) {
      super(editor, subject, path);

      this.owner = owner;
   }

   /**
    * Overridden to return the combo's own item for the use case's current rank, or null if there is none.
    */
   @Override
   protected Object findEditorItem() {
      // Items are matched by rank number because the use case stores only the number. A rank with
      // no matching item gives null.
      int current = this.owner.owner.useCase.getRank();

      for (int n = 0; n < this.owner.owner.m_rank.getItemCount(); n++) {
         UseCaseRank test = (UseCaseRank) this.owner.owner.m_rank.getItemAt(n);

         if (current == test.rank) {
            return (test);
         }
      }

      return (null);
   }

   /**
    * Overridden to notify the panel's change listener.
    */
   @Override
   public void refresh(boolean rehash) {
      // The listener is told after every refresh, whether or not the rank changed.
      super.refresh(rehash);

      if (this.owner.owner.m_controller != null) {
         this.owner.owner.m_controller.onRankChanged(this.owner.owner.useCase);
      }
   }
}
