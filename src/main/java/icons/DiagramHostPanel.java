/*
 * Swing container that hosts a use case diagram editor for one Project. Loading is deferred:
 * initView shows a wait cursor and queues DiagramLoadTask, which fills diagram and editor and then
 * calls attachEditor and bindEditor. open and close set or clear the active flag and bind or
 * release the editor's registry, controller and view wiring. Selections and highlights asked for
 * before the editor exists are parked in pendingElement and pendingHandle for the load task to
 * replay.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class DiagramHostPanel extends JComponent implements CaseStoryController, DiagramPart {

   Project model;
   UseCaseDiagramBase diagram;
   UseCaseDiagramEditor editor;

   public void openFromPanel(){
   }

   public DiagramHostPanel(Project model){
      this.model = model;
      setLayout(new BorderLayout());
      initView();
   }

   /**
    * Runs on construction and again from DiagramResetTask; editor stays null until the queued task
    * runs.
    */
   final void initView(){
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      SwingUtilities.invokeLater(new DiagramLoadTask(this));
   }


   /**
    * Called by the load task once editor is set; validate lays out the new child at once.
    */
   final void attachEditor(){
      add(BorderLayout.CENTER, editor.getComponent());
      invalidate();
      validate();
   }

   /**
    * True between open and close; decides whether deactivateInternal reloads now or only sets
    * pendingDeactivate.
    */
   private boolean active = false;

   public void restoreOpened(){
     deactivateInternal(true);
   }

   /**
    * When active with restore true, a reload is scheduled only if the model still yields an
    * extension diagram; otherwise the dialog is closed unless settings are trial and the model has
    * no primary. When inactive, nothing reloads until the next open.
    */
   private void deactivateInternal(boolean restore){
      if (active){
	 diagram = null;
	 detachEditor();
	 if (restore){
            UseCaseDiagramBase xpv = null;
	    DiagramSource ueExcel = StoryUtils.getUeXcelerInfo(model, false);
	    if (ueExcel != null){
	       xpv = ueExcel.getExtensionDiagram(model, false);
	    }
	    if (xpv != null){
              scheduleLoad();
	    }else if (!AppContext.getSettings().isTrial() || model.getPrimary() != null){
	      AppEvents.getInstance().getController().closeDialog();
	    }
	 }else{
	   scheduleLoad();
	 }
      }else{
         diagram = null;
         detachEditor();
         pendingDeactivate = true;
      }
   }

   private void scheduleLoad(){
     SwingUtilities.invokeLater(new DiagramResetTask(this));
   }

   /**
    * The dispose listener is removed with the component so a dropped editor cannot call back into
    * this panel.
    */
   final void detachEditor(){
      if (editor != null){
	        remove(editor.getComponent());
          editor.removePropertyChangeListener("useCaseDiagramWillPrepareDispose", disposeListener);
	        editor = null;
      }
   }

   public Component getComponent(){
      return this;
   }

   public void reattachEditor(){
      if (editor != null){
        attachEditor();
      }
   }

   public void onEnter(){
   }

   public void onExit(){
   }

   /**
    * A pending deactivate, a shown extension point or a modified editor forces a reload instead of
    * rebinding; finally clears the flag even if the reload throws.
    */
   public void open(){
      if (!active){
         active = true;
	 if (pendingDeactivate){
            try{
              deactivateInternal(false);
	    }finally{
              pendingDeactivate = false;
	    }
	 }else{
	    if (diagram != null && diagram.isExtensionPointShown()){
	       deactivateInternal(false);
	    }else if (editor != null && editor.isModified()){
               deactivateInternal(false);
	    }else{
	      bindEditor();
	    }
	 }
      }
   }

   private PropertyChangeListener disposeListener =
	 new DiagramDisposeListener(this);

   AssociationConnection pendingHandle = null;
   private static final String ACTIVATED_KEY = "diagramActivatedClientProperty";

   /**
    * The client property marks the editor as bound, so repeated calls add the dispose listener and
    * registry bindings only once; close clears it.
    */
   final void bindEditor(){
      if (editor != null){
	 if (editor.getClientProperty(ACTIVATED_KEY) == null){
	    editor.putClientProperty(ACTIVATED_KEY, Boolean.TRUE);
            editor.addPropertyChangeListener("useCaseDiagramWillPrepareDispose", disposeListener);
	    EditorRegistry.getDefault().bind(diagram, this);
	    EditController c = editor.getEditController();
	    c.setEnabled(false);
	    EditorRegistry.getDefault().bind(editor, c);
	    AppEvents.getInstance().getController().setCurrentView(editor);
	    editor.activate();
	 }
      }
   }

   public void close(){
       if (active){
          active = false;
	  if (editor != null){
	       if (editor.getClientProperty(ACTIVATED_KEY) != null){
	           editor.putClientProperty(ACTIVATED_KEY, null);
                editor.removePropertyChangeListener("useCaseDiagramWillPrepareDispose", disposeListener);
	       editor.getEditController().release();
		   EditorRegistry.getDefault().bind((Object) null, (Object) null);
		   AppEvents.getInstance().getController().setCurrentView((Component) null);
               editor.deactivate();
	   }
        }
     }
   }

   public final void restoreStatus(CaseStoryController state, CaseStoryUIState uiState){
   }

   public final void applyStatus(CaseStoryUIState uiState){
   }

   /**
    * Without an editor the element is parked and selected by DiagramLoadTask after loading; a
    * later call replaces an earlier one.
    */
   public void selectElement(ComponentState element){
      if (editor != null){
         element.getOwner().getSelection().select(new ComponentState[]{element},
						   true, true);
      }else{
	pendingElement = element;
      }
   }

   ComponentState pendingElement = null;

   public void updateView(boolean changedElementsOnly,
			  boolean recursive){
      if (editor != null){
         editor.setUpdating(true);
	 if (changedElementsOnly){
	    editor.refreshView(true, recursive);
	 }
      }
   }

   /**
    * The selection is released in finally, so it is dropped even if the request throws; without an
    * editor the connection is parked in pendingHandle instead.
    */
   public void highlight(AssociationConnection connection){
      if (editor != null){
	EditController c = editor.getEditController();
	EditPartHandle h = c.findHandle(connection);
	if (h != null){
	   EditPartSelectionManager selManager = c.getSelectionManager();
	   selManager.select(h, false);
	   try{
	      RequestData request = new RequestData();
	      request.type = 2;
              request.detail = 15;
	      c.request(request);
	   }finally{
	      selManager.release((ColumnType) h);
	   }
	}
      }else{
	 pendingHandle = connection;
      }
   }

   public void resetDecorations(){
      if (editor != null){
         EditController ec = editor.getEditController();
	 if (ec != null){
            DiagramElement3 diagram = ec.getCurrentDiagram();
	    if (diagram != null){
               diagram.applyDecoration("8Wr2Um");
               diagram.applyDecoration("9Wr2DmOv");
	    }
	 }
      }
   }

   public boolean isDetached(){
      return editor == null;
   }

   public UseCaseDiagramBase getDiagram(){
     return diagram;
   }

   public void reload(){
      diagram = null;
      detachEditor();
   }

   /**
    * Set by teardown while inactive or by editor dispose; the next open consumes and clears it.
    */
   boolean pendingDeactivate = false;

}
