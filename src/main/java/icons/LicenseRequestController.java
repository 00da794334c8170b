/*
 * Connects ControllerBase to the application context: project lookup, the main component and view
 * opening are all forwarded to app. prepareView opens the document through the docking host's view
 * manager and keeps the pane for getPane. It then refreshes, focuses or syncs that pane depending
 * on its type and on the application's read-only and presentation flags. promptKey shows
 * KeyEntryDialog repeatedly until a non-blank key is entered.
 */
package icons;

import java.awt.Component;

import javax.swing.SwingUtilities;

public class LicenseRequestController extends ControllerBase {
  private AppContext4 app;
  /**
   * Passed to every openView call made by prepareView.
   */
  private boolean forceOpen;
  /**
   * Set by prepareView; null until the first call.
   */
  private ProjectFrame pane;
  
  @Override
  protected ModelElement2 findElements(String[] modelPath) {
    return ModelElementFinder.find(modelPath, getProject());
  }
  
  public ProjectFrame getPane() {
    return this.pane;
  }
  
  public LicenseRequestController(AppContext4 app, boolean forceOpen) {
    this.app = app;
    this.forceOpen = forceOpen;
  }
  
  @Override
  protected boolean openView(String viewType, ViewContext context) {
    return app.openView(viewType, context);
  }
  
  @Override
  protected Project getProject() {
    return app.getProject();
  }
  
  @Override
  protected Component getMainComponent() {
    return app.getMainComponent();
  }
  
  @Override
  protected boolean isSupported() {
    if (!Features.isEnabled()) {
    
      return false;
    }
    return true;
  }
  
  @Override
  protected void prepareView(DiagramElement3 doc, ViewOptions viewOptions) {
    DiagramWindowManager manager = app.getDockingHost().getViewManager();
    pane = manager.openView(doc, forceOpen);
    if (viewOptions.activate) {
    
      if (!AppContext.getState().isReadOnly()) {
      
        if (pane instanceof CanvasPane) {
        
          if (!((AppContext.getState().isPresentation()) && ((doc instanceof DiagramElement6)))) {
          
            if (doc instanceof DiagramElement5) {
            
              ((CanvasPane) pane).getCanvas().refresh();
            }
            else
            {
            
              CanvasPane canvasPane = (CanvasPane) pane;
              SwingUtilities.invokeLater(new ViewRefreshTask(this, canvasPane));
            }
          }
          ((CanvasPane) pane).getCanvas().focus();
        }
        else
        {
        
          if (pane instanceof TreePane) {
          
            if (!AppContext.getState().isPresentation()) {
            
              ((TreePane) pane).refresh();
            }
          }
          else
          {
          
            if (pane instanceof ListPane) {
            
              if (!AppContext.getState().isPresentation()) {
              
                ((ListPane) pane).reload();
              }
            }
          }
        }
      }
      // For a ModelPane in read-only or presentation state, a names array that is exactly
      // ["Model"] is cleared to null; ["Model", "X"] stays as it is. Otherwise the pane is synced.
      if (pane instanceof ModelPane) {
      
        ModelPane modelPane = (ModelPane) pane;
        if (AppContext.getState().isReadOnly() || AppContext.getState().isPresentation()) {
        
          DiagramElement3 doc2 = modelPane.getDocument();
          if (doc2 instanceof DiagramElement4) {
          
            DiagramElement4 docWithNames = (DiagramElement4) doc2;
            String[] docParams = docWithNames.getNames();
            if (docParams != null && docParams.length == 1 && "Model".equals(docParams[0])) {
            
              docWithNames.setNames((String[]) null);
            }
          }
        }
        else
        {
        
          modelPane.sync();
        }
      }
    }
    else
    {
    
      ModelUpdater updater = doc.getUpdater();
      if (updater != null) {
      
        updater.refresh();
      }
    }
  }
  
  @Override
  protected String promptKey(String message, String initialKey, String options, Component owner) {
    // Never returns null. Whenever getEnteredKey gives null, a fresh dialog and host are built
    // with the same message and initial key, and the loop shows it again.
    while (true) {
      KeyEntryDialog dialog = new KeyEntryDialog(this, message, initialKey, options);
      DialogHost host = DialogHost.create(owner, true);
      host.setContent(dialog);
      host.pack();
      dialog.setDefaultResult(0);
      host.show();
      String key = dialog.getEnteredKey();
      if (key != null) {
      
        return key;
      }
    }
  }
}
