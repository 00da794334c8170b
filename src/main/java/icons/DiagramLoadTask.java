/*
 * Event-thread task that loads the extension diagram for the panel's model and looks up its
 * registered editor. If that editor is a UseCaseDiagramEditor, the task attaches and binds it,
 * replays any parked selection and highlight, then lays out again and restores the normal cursor.
 */
package icons;

import java.awt.Cursor;

class DiagramLoadTask implements Runnable {

   final DiagramHostPanel owner;

   DiagramLoadTask(DiagramHostPanel owner){
      this.owner = owner;
   }

   public void run(){
      DiagramSource ueExcel = StoryUtils.getUeXcelerInfo(owner.model, true);
      if (ueExcel != null){
        owner.diagram = ueExcel.getExtensionDiagram(owner.model, true);
	if (owner.diagram != null){
	   DiagramPart editorPart = EditorRegistry.getDefault().lookup(owner.diagram);
	   if (editorPart instanceof UseCaseDiagramEditor){
	      owner.editor = (UseCaseDiagramEditor)editorPart;
	      // Browser popups are hidden before the editor appears, only when the environment check
	      // is enabled.
	      if (EnvironmentChecker.isEnabled()){
		 PanelHolder holder = owner.editor.getPanelHolder();
		 if (holder != null){
		    ProjectBrowserPane browser = holder.getBrowser();
		    if (browser != null){
		       browser.hidePopups();
		    }
		 }
	      }
	      owner.attachEditor();
	      owner.bindEditor();
	      if (owner.pendingElement != null){
		 // finally clears the parked element even if selection throws, so it is never replayed
		 // twice.
		 try{
		   owner.selectElement(owner.pendingElement);
		 }finally{
		   owner.pendingElement = null;
		 }
	      }
	      if (owner.pendingHandle != null){
                 try{
                   ChangeBatch batch = new ChangeBatch();
                   batch.begin(1);
                   owner.highlight(owner.pendingHandle);
                   batch.commit();
		 }finally{
                   owner.pendingHandle = null;
		 }
	      }
              owner.invalidate();
	      owner.validate();
	      owner.repaint();
	      owner.setCursor(Cursor.getDefaultCursor());
	   }
	}
      }
   }

}
