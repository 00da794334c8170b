package icons;

import java.awt.Component;

import javax.swing.JButton;

/**
 * Chooser for the primary actors of the use case. When elements are applied, the supporting actors picker is
 * refreshed.
 */
class PrimaryActorChooser extends ItemChooser {

   final UseCaseEditPanel owner;

   PrimaryActorChooser(UseCaseEditPanel owner, CollectionProperty actors, ChooserSource source, ModelRepository model, String title, Component owningPanel, DiagramElement3 context, ChooserOptions showIcons, Object[] elements) {
      super(actors, source, model, title, owningPanel, context, showIcons, elements);

      this.owner = owner;
   }

   @Override
   protected JButton createAddButton() {
      // The add button shows only an ellipsis as its text.
      JButton button = new JButton("...");

      return (button);
   }

   /**
    * Overridden to make the created entry non-opaque.
    * @param element -- The actor to be shown.
    * @return The entry showing the actor.
    */
   @Override
   protected ActorEntry createItem(DiagramElement element) {
      ActorEntry entry = super.createItem(element);

      entry.setOpaque(false);
      return (entry);
   }

   /**
    * Overridden to refresh the supporting actors picker and to notify the panel's change listener.
    */
   @Override
   protected void onElementsApplied() {
      // The supporting actors picker is refreshed so that it reflects the changed primary actors.
      super.onElementsApplied();

      this.owner.m_supporting.refreshItems();

      // The change listener is optional. It is notified after every apply, removal and model
      // change of primary actors.
      if (this.owner.m_controller != null) {
         this.owner.m_controller.onActorsChanged(this.owner.useCase);
      }
   }

   @Override
   protected void onElementRemoved() {
      super.onElementRemoved();

      if (this.owner.m_controller != null) {
         this.owner.m_controller.onActorsChanged(this.owner.useCase);
      }
   }

   @Override
   public void onModelChanged(Object subject, boolean added) {
      // The superclass handles the change first, then the panel's listener, if any, is told.
      super.onModelChanged(subject, added);

      if (this.owner.m_controller != null) {
         this.owner.m_controller.onActorsChanged(this.owner.useCase);
      }
   }
}
