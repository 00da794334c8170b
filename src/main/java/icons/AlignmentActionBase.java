/*
 * Shared base for the alignment and same-size actions: it decides availability from the open
 * project and the active diagram, and on perform hands the active diagram's editor to the
 * subclass's applyToShape. Both methods are final, so subclasses supply only the label key,
 * mnemonic, icon path and the one editor call.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public abstract class AlignmentActionBase extends UmlAction {
   public AlignmentActionBase(String nameKey, char mnemonicKey, String iconPath) {
      super(Messages.getInstance().get(nameKey), IconLoader.load(iconPath), true);
      this.setMnemonicKey(mnemonicKey);
   }

   @Override
   protected final boolean isAvailable() {
      // With no project open no diagram can be aligned, so the action is unavailable.
      if (!AppState.getInstance().isProjectOpen()) {
         return false;
      } else if (EditorManager.getInstance().hasActiveComponent()) {
         try {
            DiagramComponent diagramComp = EditorManager.getInstance().getActiveComponent();
            if (diagramComp == null) {
               return false;
            }

            DiagramEditor diagramEditor = DiagramLookup.getDiagram(diagramComp);
            if (diagramEditor == null) {
               return false;
            }

            // Availability ends up with the editor's own canAlign answer once a component and its
            // editor are found.
            return diagramEditor.canAlign();
         } catch (Exception e) {
            // Any failure during the lookup is logged and reported as unavailable rather than
            // thrown to the caller.
            ErrorLogger.log(e);
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   protected final void perform(ActionEvent ae) {
      DiagramComponent diagramComp = EditorManager.getInstance().getActiveComponent();
      // A null active component skips the call; the editor comes from the same lookup isAvailable
      // uses.
      if (diagramComp != null) {
         this.applyToShape(DiagramLookup.getDiagram(diagramComp));
      }
   }

   protected abstract void applyToShape(DiagramEditor editor);
}
