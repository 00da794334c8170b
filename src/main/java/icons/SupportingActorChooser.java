package icons;

import java.awt.Component;

import javax.swing.JButton;

/**
 * Chooser for the supporting actors of the use case. When elements are applied, the primary actors picker is
 * refreshed.
 */
class SupportingActorChooser extends ItemChooser {

   final UseCaseEditPanel owner;

   SupportingActorChooser(UseCaseEditPanel owner, CollectionProperty actors, ChooserSource source, ModelRepository model, String title, Component owningPanel, DiagramElement3 context, ChooserOptions showIcons, Object[] elements) {
      super(actors, source, model, title, owningPanel, context, showIcons, elements);

      this.owner = owner;
   }

   @Override
   protected JButton createAddButton() {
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
    * Overridden to refresh the primary actors picker.
    */
   @Override
   protected void onElementsApplied() {
      super.onElementsApplied();

      // The primary actors picker is refreshed so that it reflects the changed supporting actors.
      this.owner.m_primaries.refreshItems();
   }
}
