/*
 * Watches the hosted diagram editor for its pre-dispose notice and unhooks the host panel. It
 * clears the registry binding and closes the dialog while extension points are shown, then
 * detaches the editor and flags the panel so its next open reloads.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DiagramDisposeListener implements PropertyChangeListener {

   final DiagramHostPanel owner;

   DiagramDisposeListener(DiagramHostPanel owner){
      this.owner = owner;
   }

   public void propertyChange(PropertyChangeEvent evt){
      if ("useCaseDiagramWillPrepareDispose".equals(evt.getPropertyName())){
         EditorRegistry.getDefault().bind((Object) null, (Object) null);
	 if (owner.editor.getDiagramView().isExtensionPointShown()){
            AppEvents.getInstance().getController().closeDialog();
	 }
	 owner.detachEditor();
         owner.pendingDeactivate = true;
      }
   }

}
