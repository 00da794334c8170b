/*
 * Keeps the registry of diagram windows for one desktop and sends editing, alignment, clipboard
 * and image commands to whichever view is active. Windows come in through openDiagramWith or
 * loadDiagram. Each either reuses a window cached in diagramWindows (keyed by diagram, frame key
 * or file source) or builds one and passes it to registerWindow; removeWindow undoes that
 * registration. setActiveDiagram and setFocusedView move the view listeners between views and call
 * refreshView, which publishes the selection to the application inside a data-store transaction.
 * Most commands go through getCurrentView, where a view set by setFocusedView takes precedence
 * over the current one.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * Tracks the diagram windows of the desktop together with the active window and view.
 */
public class DiagramWindowManager implements ClipboardOwner {

   /**
    * Shared by the current and the pending view; bindView and setFocusedView add it to each new
    * view and remove it from the view being replaced.
    */
   private DiagramListener diagramListener = new WindowSelectionHandler(this);

   private final DiagramDesktop desktop;
   final DesktopApplication application;
   /**
    * The window last accepted by setActiveDiagram, or null when none is active; getDiagram(false)
    * returns it even while a focused window exists.
    */
   private ProjectFrame currentWindow;
   /**
    * Changed only by setFocusedView; while it is non-null, getActiveDiagram returns it in place of
    * currentWindow.
    */
   private ProjectFrame focusedWindow;
   /**
    * Created on the first alignSelected call and kept, so every later dialog is handed the same
    * options object.
    */
   private AlignOptions alignOptions;

   /**
    * Windows passed to registerWindow, in registration order; removeWindow takes single windows
    * out and disposeAll clears the list.
    */
   ArrayList windows = new ArrayList(20);
   /**
    * Receives added, removed, activated, deactivated, shown and selected events for frames, and is
    * reset by each scheduleUpdate.
    */
   WindowTracker windowTracker = new WindowTracker(this);

   /**
    * Window cache keyed by diagram, or by frame key when a window has no diagram, plus the file
    * source for windows from loadDiagram; windows with an active filter get no diagram or frame
    * key entry. One window can sit under several keys, which is why removeWindow also removes it
    * by value.
    */
   private Hashtable diagramWindows = new Hashtable(16);

   /**
    * View of the current editor window, set only through bindView.
    */
   private DiagramView currentView;
   /**
    * View passed to setFocusedView; getCurrentView returns it ahead of currentView while it is
    * non-null.
    */
   private DiagramView pendingView;

   /**
    * Like diagramListener, moved by bindView and setFocusedView so that it is attached to the
    * current and pending views.
    */
   private ModelChangeListener viewListener = new ViewChangeHandler(this);
   private PropertyChangeListener propertyListener = new PropertyListener(this);
   private ShapeManagerListener shapeListener = new ShapeChangeHandler(this);

   /**
    * Created on the first copy of a linked selection and added to that project once; later linked
    * copies reuse it without adding it again.
    */
   ClipboardListener clipboardListener = null;
   private KeyListener keyListener = new KeyHandler(this);

   /**
    * Queued on the event thread by setActiveDiagram and hideDiagram instead of being run directly.
    */
   Runnable updateTask = new UpdateTask(this);
   /**
    * Shared by runGuarded and onShapesChanged, so neither starts while either is running.
    */
   private boolean inProgress = false;

   /**
    * Set after copyToClipboard puts its placeholder on the system clipboard and cleared by
    * lostOwnership; pasteAtPoint reads it to choose between the internal paste session and system
    * clipboard content.
    */
   private boolean clipboardOwned = false;

   /**
    * Refreshes the canvas only when no guarded call is running, so a refresh that raises a shape
    * event, or a shape event that causes a refresh, does not start a nested pass. An exception is
    * logged and the flag is cleared again.
    */
   void runGuarded(Canvas source) {
      if (!inProgress) {
         inProgress = true;
         try {
            source.refreshCanvas();
         }
         catch (Exception ex) {
            ErrorLogger.warn(ex);
         }
         inProgress = false;
      }
   }

   /**
    * Subscribes to settings changes, diagram preference changes and shape manager events. If the
    * application has no shape manager, the error and a stack dump are logged and construction goes
    * on without shape events.
    */
   public DiagramWindowManager(DesktopApplication application, DiagramDesktop desktop) {
      this.desktop = desktop;
      this.application = application;

      AppSettingsRegistry.getInstance().getSettings().addPropertyChangeListener(new SettingsListener(this));

      UserPreferences.getInstance().getDiagramPreferences().addListener(new AppListener(this));

      ShapeManager manager = this.application.getShapeManager();
      if (manager != null) {
         manager.addListener(shapeListener);
      }
      else {
         ErrorLogger.errorMessage("null GenericShapeManager");
         ErrorLogger.dumpStack();
      }
   }

   /**
    * Force all windows to perform a total update of their stored state.
    */
   final void refreshWindows() {
      // Each window is refreshed in its own try, so one failure does not stop the rest. Only
      // editors are refreshed. A refresh may open or close windows, so a copy of the list is
      // walked.
      Iterator iter = new ArrayList(windows).iterator();
      while (iter.hasNext()) {
         try {
            Object cur = iter.next();
            if (cur instanceof EditorFrame) {
               ((EditorFrame) cur).refreshState();
            }
         }
         catch (Exception ex) {
            ErrorLogger.warn(ex);
         }
      }
   }

   /**
    * Leaves the arrangement entirely to the desktop.
    */
   public void layoutDesktop() {
      desktop.arrangeWindows();
   }

   /**
    * This and the other plain alignment, toggle and edit commands call the current view directly,
    * so they need a current view to exist.
    */
   void alignBottom() {
      getCurrentView().alignBottom();
   }

   void alignLeft() {
      getCurrentView().alignLeft();
   }

   void distributeHorizontally(int option) {
      getCurrentView().distributeHorizontally(option);
   }

   void distributeVertically(int option) {
      getCurrentView().distributeVertically(option);
   }

   void alignRight() {
      getCurrentView().alignRight();
   }

   void alignTop() {
      getCurrentView().alignTop();
   }

   /**
    * Returns the focused window if there is one, otherwise the current window.
    */
   public ProjectFrame getActiveDiagram() {
      return this.getDiagram(true);
   }

   /**
    * Returns the editor of the active window's diagram, or null if there is none.
    */
   public DiagramEditor getActiveEditor() {
      // Null when there is no active window or that window has no current document.
      ProjectFrame frame = this.getActiveDiagram();
      DiagramElement3 diagram = frame != null ? frame.getCurrentDocument() : null;
      return diagram != null ? diagram.getEditor() : null;
   }

   /**
    * Shows the diagram element in its window, opening the window if needed, and switches to it.
    */
   public void showElement(DiagramElement3 element) {
      this.showDiagram(element, true, true);
   }

   /**
    * Passing false skips the focused window and returns the window set by setActiveDiagram, which
    * may be null.
    */
   public ProjectFrame getDiagram(boolean searchForFocused) {
      if (searchForFocused && (focusedWindow != null)) {
         return focusedWindow;
      }
      return currentWindow;
   }

   void alignHorizontalCenter() {
      getCurrentView().alignHorizontalCenter();
   }

   void alignVerticalCenter() {
      getCurrentView().alignVerticalCenter();
   }

   void toggleGrid() {
      getCurrentView().toggleGrid();
   }

   void toggleSnap() {
      getCurrentView().toggleSnap();
   }

   void toggleGuides() {
      getCurrentView().toggleGuides();
   }

   void toggleRulers() {
      getCurrentView().toggleRulers();
   }

   /**
    * Shows the alignment dialog and acts only when it returns 0. The vertical alignment is applied
    * first, then the horizontal one, then the vertical and horizontal distributions. Alignment
    * characters that match no case, and distribution values of 0, leave that part untouched.
    */
   public void alignSelected(Component parent) {
      if (alignOptions == null) {
         alignOptions = new AlignOptions();
      }

      int result = AlignmentDialog.showDialog(parent, alignOptions);
      if (result == 0) {
         // Begun before the first align call and committed after the last one under the localised
         // label, so the batch covers every change made in between.
         ChangeBatch batch = new ChangeBatch();
         batch.begin(0);
         // apply alignment.
         switch (alignOptions.getVerticalAlignment()) {
            // bottom alignment.
            case 'b':
               alignBottom();
               break;
            // horizontal center.
            case 'h':
               alignHorizontalCenter();
               break;
            // top alignment.
            case 't':
               alignTop();
               break;
            default:
               break;
         }
         switch (alignOptions.getHorizontalAlignment()) {
            // left alignment.
            case 'l':
               alignLeft();
               break;
            // right alignment.
            case 'r':
               alignRight();
               break;
            // vertical center.
            case 'v':
               alignVerticalCenter();
               break;
            default:
               break;
         }
         // The distributions run after both alignments, on the shapes as alignment left them.
         int vOption = alignOptions.getVerticalDistribution();
         if (vOption != 0) {
            vOption = mapAlignOption(vOption);
            distributeVertically(vOption);
         }
         int hOption = alignOptions.getHorizontalDistribution();
         if (hOption != 0) {
            hOption = mapAlignOption(hOption);
            distributeHorizontally(hOption);
         }
         batch.setLabel(new UndoLabel(Messages.getInstance().getString("Align Shapes")));
         batch.commit();
      }
   }

   /**
    * Passes 2 and 3 through and maps every other value to 1, so 3 stays 3 and 5 becomes 1;
    * alignSelected calls it only with non-zero values.
    */
   private int mapAlignOption(int option) {
      if (option == 2) {
         return 2;
      }
      else if (option == 3) {
         return 3;
      }
      else {
         return 1;
      }
   }

   public void setLocked(boolean isLocked) {
      getCurrentView().setLocked(isLocked);
   }

   /**
    * Sets the flag on both the view's overlay and its diagram so the two stay in step; isGridShown
    * reads it back from the overlay's active state.
    */
   public void setReadOnly(boolean isReadOnly) {
      DiagramView view = getCurrentView();
      view.getOverlay().setActive(isReadOnly);
      view.getDiagram().setOverlayActive(isReadOnly);
   }

   /**
    * False when no view is current.
    */
   public boolean isGridShown() {
      DiagramView view = getCurrentView();
      return (view != null) ? view.getOverlay().isActive() : false;
   }

   public void setPrintMode(boolean printMode) {
      getCurrentView().setPrintMode(printMode);
   }

   public boolean hasSelection() {
      DiagramView view = getCurrentView();
      return (view != null) ? view.hasSelection() : false;
   }

   /**
    * Sets visibility on both the overlay and the diagram; isViewVisible reads the overlay's flag
    * back.
    */
   public void setViewVisible(boolean visible) {
      DiagramView view = getCurrentView();
      view.getOverlay().setVisible(visible);
      view.getDiagram().setOverlayVisible(visible);
   }

   public boolean isViewVisible() {
      DiagramView view = getCurrentView();
      return (view != null) ? view.getOverlay().isVisible() : false;
   }

   /**
    * Does nothing when there is no current view or the view has no diagram.
    */
   public void setModified(boolean modified) {
      DiagramView view = getCurrentView();
      if (view != null) {
         Diagram diagram = view.getDiagram();
         if (diagram != null) {
            diagram.setModified(modified);
         }
      }
   }

   /**
    * Reports false when there is no current view or it has no diagram.
    */
   public boolean isModified() {
      boolean modified = false;
      DiagramView view = getCurrentView();
      if (view != null) {
         Diagram diagram = view.getDiagram();
         if (diagram != null) {
            modified = diagram.isModified();
         }
      }
      return modified;
   }

   public boolean canEditView() {
      DiagramView view = getCurrentView();
      return (view != null) ? view.isEditable() : false;
   }

   /**
    * Collects the layout of the managed diagram windows.
    */
   DiagramLayout[] collectLayout(boolean layout, boolean sync, boolean readUML, boolean writeUML) {
      // Builds one layout entry per window that has a document, recording bounds, maximized state
      // and scroll position. When layout or sync is set, windows are also refreshed or
      // synchronised along the way. The project's existing layouts are read up front so that
      // editors without a view can keep their stored scroll position.
      ArrayList windowList = new ArrayList(windows.size());
      DiagramProject project = application.getProject().getDiagramProject();
      DiagramLayout[] layouts = project.getLayouts();
      Iterator iter = null;
      // Classic mode walks the registered windows; otherwise the frame manager's open frames are
      // walked, keeping only ProjectFrame instances.
      if (AppContext.getInstance().isClassicMode()) {
         iter = windows.iterator();
      }
      else {
         // When the frame manager returns null or an empty array, iter stays null and the result
         // is an empty array.
         JInternalFrame[] allWindows = application.getMainWindow().getFrameManager().getOpenFrames(true);
         if (allWindows != null) {
            int count = allWindows.length;
            if (count > 0) {
               ArrayList editorWindows = new ArrayList();
               for (int i = 0; i < count; i++) {
                  if (allWindows[i] instanceof ProjectFrame) {
                     editorWindows.add(allWindows[i]);
                  }
               }
               iter = editorWindows.iterator();
            }
         }
      }
      if (iter != null) {
         while (iter.hasNext()) {
            try {
               ProjectFrame window = (ProjectFrame) iter.next();
               // Editor windows that are not managed produce no entry and are not refreshed.
               if ((window instanceof EditorFrame) && !((EditorFrame) window).isManaged()) {
                  continue;
               }
               Diagram diagram = window.getDocument();
               if (diagram != null) {
                  DiagramLayout entry = new DiagramLayout(diagram);
                  entry.setBounds(window.getX(), window.getY(), window.getWidth(), window.getHeight());
                  entry.setMaximized(window.isMaximum());
                  if (layout) {
                     // writeUML may have been forced to true by saveLayoutAndSync in classic mode.
                     window.updateIfNeeded(writeUML);
                  }
                  if (window instanceof EditorFrame) {
                     EditorFrame editor = (EditorFrame) window;
                     DiagramView view = editor.getDiagramView();
                     if (view != null) {
                        entry.setViewPosition(view.getHorizontalScroll().getValue(), view.getVerticalScroll().getValue());
                        if (sync) {
                           editor.synchronize(true, readUML);
                        }
                     }
                     else if (layouts != null) {
                        int size = layouts.length;
                        boolean found = false;
                        // Stops at the first stored layout whose diagram is the same object; when
                        // none matches, setViewPosition is never called for this entry.
                        for (int i = 0; (found == false) && (i < size); i++) {
                           DiagramLayout cur = layouts[i];
                           if (cur.getDiagram() == diagram) {
                              entry.setViewPosition(cur.getViewX(), cur.getViewY());
                              found = true;
                           }
                        }
                     }
                  }
                  else if (window instanceof ShapeFrame) {
                     // Shape windows take their scroll position from the horizontal and vertical
                     // models of their location model.
                     LocationModel model = ((ShapeFrame) window).getLocationModel();
                     entry.setViewPosition(model.getHorizontalModel().getValue(), model.getVerticalModel().getValue());
                  }
                  windowList.add(entry);
               }
               else {
                  // Windows without a document add no entry, but static and use case windows are
                  // still refreshed when layout is set.
                  if (window instanceof StaticFrame) {
                     if (layout) {
                        ((StaticFrame) window).refreshContent();
                     }
                  }
                  else if (window instanceof UseCaseFrame) {
                     if (layout) {
                        ((UseCaseFrame) window).syncContents(sync, readUML);
                     }
                  }
               }
            }
            catch (Throwable error) {
               // Throwable is caught per window, so a failing window loses only its own entry.
               ErrorLogger.warn(error);
            }
         }
      }
      // The array length equals the number of entries built, and is zero when no window had a
      // document.
      DiagramLayout[] target = new DiagramLayout[windowList.size()];
      windowList.toArray(target);
      return target;
   }

   protected Iterator windowIterator() {
      return windows.iterator();
   }

   /**
    * Same as saveLayoutAndSync with writeUML false, which classic mode can still turn on.
    */
   public void saveLayout(boolean layout, boolean sync) {
      this.saveLayoutAndSync(layout, sync, false);
   }

   /**
    * In classic mode a modified project forces writeUML to true even when the caller passed false.
    * The collected layouts, gathered with readUML true, replace the layouts stored in the diagram
    * project.
    */
   public void saveLayoutAndSync(boolean layout, boolean sync, boolean writeUML) {
      if (!writeUML) {
         if (AppContext.getInstance().isClassicMode()) {
            if (application.getProject().isModified()) {
               writeUML = true;
            }
         }
      }
      DiagramProject project = application.getProject().getDiagramProject();
      project.setLayouts(collectLayout(layout, sync, true, writeUML));
   }

   public void closeWindow(ProjectFrame window) {
      closeFrame(window);
   }

   /**
    * Closes the frame on the desktop and refreshes the shared window list model, but leaves the
    * window in windows and in the cache; removeWindow does that part.
    */
   private void closeFrame(ProjectFrame window) {
      desktop.closeFrame(window);
      WindowListModel.getInstance().update();
   }

   /**
    * Reverses registerWindow: detaches the window from the property panel, closes it, drops it
    * from the list, tells the tracker and unregisters it from the desktop.
    */
   private void removeWindow(ProjectFrame window) {
      // Editor and side frames are detached as frames; tool, docked and tool bar frames detach
      // their content component, skipped when that is null.
      if (window instanceof EditorFrame) {
         application.getPropertyPanel().detach(window);
      }
      else if (window instanceof SideFrame) {
         application.getPropertyPanel().detach(window);
      }
      else if (window instanceof ToolFrame) {
         JComponent source = ((ToolFrame) window).getContentComponent();
         if (source != null) {
            application.getPropertyPanel().detach(source);
         }
      }
      else if (window instanceof DockedFrame) {
         JComponent source = ((DockedFrame) window).getContentComponent();
         if (source != null) {
            application.getPropertyPanel().detach(source);
         }
      }
      else if (window instanceof ToolBarFrame) {
         JComponent source = ((ToolBarFrame) window).getContentComponent();
         if (source != null) {
            application.getPropertyPanel().detach(source);
         }
      }
      this.closeFrame(window);
      windows.remove(window);
      windowTracker.frameRemoved(window);
      desktop.unregisterFrame(window);
      // The diagram entry is removed for unfiltered windows with a diagram, and every other entry
      // that maps to the window, such as a frame key or file source, is removed as well.
      if (window != null) {
         Diagram diagram = window.getDocument();
         if ((diagram != null) && !DiagramFilter.isActive(window.getFrameModel())) {
            diagramWindows.remove(diagram);
         }
         diagramWindows.values().removeAll(Collections.singleton(window));
      }
   }

   /**
    * Collects the floating frames among the frame manager's open frames, or returns an empty list
    * when it reports none; the local list shadows the windows field.
    */
   private List listPanels() {
      List windows = new ArrayList();
      JInternalFrame[] frames = application.getMainWindow().getFrameManager().getOpenFrames(false);
      if (frames != null) {
         for (JInternalFrame frame : frames) {
            if (frame instanceof FloatingFrame) {
               windows.add((FloatingFrame) frame);
            }
         }
      }
      return windows;
   }

   /**
    * Removes registered windows from last to first, then the floating frames, each in its own try
    * so one failure does not stop the rest. Walking an array copy lets removeWindow shrink windows
    * during the loop.
    */
   private void closeAllWindows() {
      try {
         Object[] copy = windows.toArray();
         for (int i = copy.length - 1; i >= 0; i--) {
            try {
               this.removeWindow((ProjectFrame) copy[i]);
            }
            catch (Throwable ex) {
               ErrorLogger.warn(ex);
            }
         }
         Iterator panels = listPanels().iterator();
         while (panels.hasNext()) {
            FloatingFrame window = (FloatingFrame) panels.next();
            try {
               this.removeWindow(window);
            }
            catch (Throwable ex) {
               ErrorLogger.warn(ex);
            }
         }
      }
      catch (Throwable ex) {
         ErrorLogger.warn(ex);
      }
   }

   /**
    * Closes every registered window and floating frame on the desktop without unregistering them
    * here. If the current window was among the registered ones, the active diagram is cleared. A
    * failure anywhere ends the whole sequence and is only logged.
    */
   public void closeAll() {
      try {
         Object[] copy = windows.toArray();
         for (int i = copy.length - 1; i >= 0; i--) {
            this.closeFrame((ProjectFrame) copy[i]);
         }
         Iterator panels = listPanels().iterator();
         while (panels.hasNext()) {
            FloatingFrame window = (FloatingFrame) panels.next();
            this.closeFrame(window);
         }
         // Checked against the copy taken before closing, by identity.
         if (currentWindow != null) {
            int count = copy.length;
            boolean found = false;
            for (int i = 0; (!found) && (i < count); i++) {
               if (currentWindow == copy[i]) {
                  found = true;
               }
            }
            if (found) {
               this.setActiveDiagram(null);
            }
         }
      }
      catch (Throwable ex) {
         ErrorLogger.warn(ex);
      }
      // check to see if the desktop is now empty.
      if (desktop.getFrameCount() == 0) {
         FilterConfiguration.setCanvas((Canvas) null);
         CompartmentDialog.update(null, null, false);
      }
   }

   /**
    * Clear all managed windows.
    */
   public void disposeAll() {
      // The exiting flag stays set for the whole teardown, so setActiveDiagram queues no update
      // task and refreshView skips its work unless refreshImpact is true. finally clears the flag
      // even when teardown fails.
      RuntimeState.setExiting(true);
      try {
         // Taken before closeAll runs, so the floating frames disposed of below are those that
         // were open at the start.
         List panelWindows = listPanels();
         this.closeAll();
         // The loop runs over a copy, so it does not depend on frames staying unchanged while
         // panels reset.
         Iterator frames = new ArrayList(DesktopWindow.frames).iterator();
         while (frames.hasNext()) {
            ((DesktopWindow) frames.next()).refreshCurrentPane();
         }
         // Copied before closeAllWindows removes every entry, so the windows can still be released
         // afterwards.
         Object[] windows = this.windows.toArray();
         closeAllWindows();
         // Release and dispose share one try, so a failure skips whatever is left of both loops.
         try {
            for (int i = 0; i < windows.length; i++) {
               ((ProjectFrame) windows[i]).release();
            }
            Iterator panels = panelWindows.iterator();
            while (panels.hasNext()) {
               FloatingFrame panelWindow = (FloatingFrame) panels.next();
               panelWindow.disposeFrame();
            }
         }
         catch (Throwable ex) {
            ErrorLogger.warn(ex);
         }
         // The list and the cache are cleared even when some release failed, before the desktop is
         // reset.
         this.windows.clear();
         this.diagramWindows.clear();
         desktop.reset();
      }
      catch (Throwable error) {
         ErrorLogger.error(error);
      }
      finally {
         RuntimeState.setExiting(false);
      }
   }

   /**
    * Publishes the selection of the current view.
    */
   void refreshView(boolean refreshImpact) {
      // Skipped while the runtime is exiting unless refreshImpact is true, as setFocusedView
      // passes. With nothing selected, the view's diagram becomes the application's selected
      // diagram; otherwise the selection is sorted into figures, model elements and component
      // nodes and published.
      if (refreshImpact || !RuntimeState.isExiting()) {
         Transaction transaction = application.getProject().getDataStore();
         try {
            if (transaction != null) {
               // The data store is attached and a transaction begun before any selection is read;
               // finally ends it even if publishing fails, and an SQLException from end is logged.
               TransactionUtils.attach(transaction);
               transaction.begin();
            }
            BusyIndicator.clear();
            try {
               DiagramView canvas = getCurrentView();
               // Nothing is published while the view reports that it is updating.
               if ((canvas != null) && !canvas.isUpdating()) {
                  Vector items = canvas.getSelectionModel().getSelectedObjects();
                  if (items.isEmpty()) {
                     application.selectDiagram(canvas.getDiagram());
                  }
                  else {
                     int count = items.size();
                     Vector newComponents = new Vector(count);
                     Vector newNodes = new Vector(count);
                     ArrayList newModels = new ArrayList(count);
                     Object cur = null;
                     // Walks the selection from last to first, so the published arrays are in
                     // reverse selection order. Image shapes add their node, named leaves add
                     // their owner's figure and model element, and links add their link figure;
                     // other items are ignored. Two leaves of the same model element add it once:
                     // selecting A and B, both of M, gives models [M].
                     for (int i = count - 1; i >= 0; i--) {
                        cur = items.get(i);
                        if (cur instanceof ImageCapableShape) {
                           ComponentNode selectedNode = ((ImageCapableShape) cur).getNode();
                           if (selectedNode != null) {
                              newNodes.add(selectedNode);
                           }
                        }
                        else if (cur instanceof NamedLeaf) {
                           NamedLeaf selectedComponent = ((NamedLeaf) cur).getOwnerShape();
                           ClassFigure selectedClassFigure = selectedComponent.getFigure();
                           if (selectedClassFigure != null) {
                              newComponents.add(selectedClassFigure);
                           }
                           ModelElement2 selectedModel = selectedComponent.getModelElement();
                           if ((selectedModel != null) && !newModels.contains(selectedModel)) {
                              newModels.add(selectedModel);
                           }
                        }
                        else if (cur instanceof LinkItem) {
                           LinkItem selectedLink = (LinkItem) cur;
                           if (selectedLink.getLinkFigure() != null) {
                              newComponents.add(selectedLink.getLinkFigure());
                           }
                        }
                     }
                     // When only nodes were found, the application selection is cleared with nulls
                     // before the nodes are selected below.
                     if (newComponents.isEmpty() && newModels.isEmpty()) {
                        application.setSelection((ComponentState[]) null, (ModelElement2[]) null);
                     }
                     else {
                        // An empty group is passed as null, not as an empty array.
                        ComponentState[] componentStates = null;
                        ModelElement2[] modelStates = null;
                        int cs = newComponents.size();
                        if (cs > 0) {
                           componentStates = new ComponentState[cs];
                           newComponents.toArray(componentStates);
                        }
                        int cm = newModels.size();
                        if (cm > 0) {
                           modelStates = new ModelElement2[cm];
                           newModels.toArray(modelStates);
                        }
                        application.setSelection(componentStates, modelStates);
                     }
                     if (!newNodes.isEmpty()) {
                        ApplicationController.getInstance().selectNodes((ComponentNode[]) newNodes.toArray(new ComponentNode[newNodes.size()]));
                     }
                  }
               }
            }
            catch (Throwable error) {
               ErrorLogger.warn(error);
            }
         }
         catch (Exception ex) {
            ErrorLogger.error(ex);
         }
         finally {
            if (transaction != null) {
               try {
                  transaction.end();
               }
               catch (SQLException ex) {
                  ErrorLogger.error(ex);
               }
            }
         }
      }
   }

   /**
    * Sets the currently active window.
    */
   public void setActiveDiagram(ProjectFrame frame) {
      // Does nothing when frame is already the current window. Otherwise it clears the focused
      // view, deactivates the old window, activates the new one, rebinds the view, republishes the
      // selection and tells the application which diagram and panel binding are active.
      if (frame != currentWindow) {
         setFocusedView(null, null);
         if (currentWindow != null) {
            windowTracker.frameDeactivated(currentWindow);
            if (currentWindow instanceof EditorFrame) {
               currentWindow.removePropertyChangeListener("0UmlDg", propertyListener);
            }
            // When the closed current window is the last frame on the desktop and nothing replaces
            // it, the filter canvas and compartment dialog are reset, as closeAll does for an
            // empty desktop.
            if ((currentWindow != null) && (frame == null) && currentWindow.isClosed()) {
               // check to see if the desktop is now empty.
               if (desktop.getFrameCount() == 1) {
                  ProjectFrame[] windows = desktop.getOpenFrames();
                  if ((windows == null) || (windows.length == 0) || ((windows.length == 1) && (windows[0] == currentWindow))) {
                     FilterConfiguration.setCanvas((Canvas) null);
                     CompartmentDialog.update(null, null, false);
                  }
               }
            }
         }
         // Assigns and tests in one step; a null frame leaves no window active and nothing is
         // activated.
         if ((currentWindow = frame) != null) {
            windowTracker.frameActivated(currentWindow);
         }
         scheduleUpdate();
         DiagramView canvas = null;
         // Only an editor frame gives a canvas; for any other frame, or null, bindView(null)
         // detaches the old view's listeners.
         if (currentWindow instanceof EditorFrame) {
            EditorFrame selectedFrame = (EditorFrame) currentWindow;
            canvas = selectedFrame.getDiagramView();
            currentWindow.addPropertyChangeListener("0UmlDg", propertyListener);
            // For an editor the update task is queued only when it has content; for other windows
            // it is queued whenever the runtime is not exiting.
            if ((selectedFrame.getContent() != null) && !RuntimeState.isExiting()) {
               SwingUtilities.invokeLater(updateTask);
            }
         }
         else if (!RuntimeState.isExiting()) {
            SwingUtilities.invokeLater(updateTask);
            if ((currentWindow != null) && !RuntimeState.isExiting()) {
               application.selectDiagram(currentWindow.getDocument());
            }
         }
         bindView(canvas);
         refreshView(false);
         // When exactly one item is selected and it exposes model elements, a ModelBinding with
         // those elements, and the figure when the item is a named leaf, is stored on the diagram
         // as a property.
         if (canvas != null) {
            DiagramSelection model = canvas.getSelectionModel();
            if (model != null) {
               Vector items = model.getSelectedObjects();
               if (items.size() == 1) {
                  Object cur = items.firstElement();
                  if (cur instanceof SelectedElementsSource) {
                     ModelElement[] models = ((SelectedElementsSource) cur).getModelElements();
                     if (models != null) {
                        ModelBinding value = new ModelBinding();
                        value.elements = models;
                        if (cur instanceof NamedLeaf) {
                           value.figure = ((NamedLeaf) cur).getFigure();
                        }
                        canvas.getDiagram().setProperty("9SlMdCg", value);
                     }
                  }
               }
            }
         }
         // The diagram passed to the application stays null when frame is null.
         Diagram diagram = null;
         if (frame != null) {
            diagram = frame.getDocument();
         }
         DiagramBinding panelModel = null;
         // A docked frame's content component must be a FrameHeader; its header model, when
         // present, supplies the panel binding, which otherwise stays null.
         if (frame instanceof DockedFrame) {
            FrameHeader panel = (FrameHeader) ((DockedFrame) frame).getContentComponent();
            HeaderBinding model = panel.getModel();
            if (model != null) {
               panelModel = model.getBinding();
            }
         }
         application.diagramActivated(diagram, panelModel);
         // Template mode on the enclosing full-screen panel is turned on only for a
         // TableOfContentsTemplates diagram, and off for every other diagram.
         if (frame != null) {
            FullScreenCapable panel = findHostPanel(frame);
            if (panel != null) {
               panel.setTemplateMode(diagram instanceof TableOfContentsTemplates);
            }
         }
      }
   }

   /**
    * Clears any focused view first. When canvas differs from the current view, the listeners move
    * from the old view to the new one, and the property panel is attached to the current window,
    * or given null when there is no view.
    */
   private void bindView(DiagramView canvas) {
      setFocusedView(null, null);
      if (canvas != currentView) {
         if (currentView != null) {
            currentView.removeModelChangeListener(viewListener);
            currentView.removeDiagramListener(diagramListener);
         }
         currentView = canvas;
         if (currentView != null) {
            currentView.addModelChangeListener(viewListener);
            currentView.addDiagramListener(diagramListener);
         }
         application.getPropertyPanel().attach((currentView == null) ? null : currentWindow);
         scheduleUpdate();
         // With the model-sync flag on, binding a model diagram turns on the show-model view
         // preference.
         if ((canvas != null) && (canvas.getDiagram() instanceof ModelDiagram)) {
            if (FeatureFlags.modelDiagramSync) {
               UserPreferences.getInstance().getViewPreferences().setShowModel(true);
            }
         }
      }
   }

   /**
    * Resets the tracker and posts a refresh task to the change notifier rather than refreshing in
    * place; each call posts its own task.
    */
   public void scheduleUpdate() {
      windowTracker.reset();
      ChangeNotifier.getInstance().post(new RefreshTask(this));
   }

   /**
    * Copies only when the format step reports confirmation; any failure, including a missing
    * current view, is logged rather than thrown.
    */
   public void copyAsImage() {
      try {
         ImageFormatResult holder = new ImageFormatResult(false);
         DiagramView canvas = getCurrentView();
         byte format = chooseImageFormat(canvas, holder);
         if (holder.confirmed) {
            canvas.copyAsImage(format);
         }
      }
      catch (Throwable error) {
         ErrorLogger.warn(error);
      }
   }

   public void exportAsImage() {
      try {
         ImageFormatResult holder = new ImageFormatResult(false);
         DiagramView canvas = getCurrentView();
         byte format = chooseImageFormat(canvas, holder);
         if (holder.confirmed) {
            canvas.exportAsImage(format);
         }
      }
      catch (Throwable error) {
         ErrorLogger.warn(error);
      }
   }

   /**
    * canvas must not be null; its component-view flag picks the variant of the format panel.
    */
   private byte chooseImageFormat(DiagramView canvas, ImageFormatResult holder) {
      byte format;
      format = showImageOptions(canvas.isComponentView(), application.getMainComponent(), holder);

      return format;
   }

   /**
    * Display the option to select the desired image format type
    */
   public byte showImageOptions(boolean cmpView, Component focus, ImageFormatResult holder) {
      // Cleared first so that a cancelled dialog leaves it false. A stored preferred format is
      // returned at once as confirmed; otherwise a dialog asks.
      holder.confirmed = false;
      // the preferred format, 0 when the user has to choose.
      byte format = UserPreferences.getInstance().getDiagramPreferences().getImageFormat();

      if (format == 0) {
         ImageFormatPanel panel = new ImageFormatPanel(cmpView);
         OptionDialog dialog = OptionDialog.create(focus, true);
         dialog.setContent(panel);
         panel.setMessage(Messages.getInstance().getString("Copy Diagram as Image Option"));
         panel.setOptions(4);
         dialog.pack();
         // A confirmed dialog returns the chosen format when it is 1, 2 or 3, and otherwise still
         // returns 0 while marking confirmation; a cancelled dialog returns 0 unconfirmed.
         if (dialog.showDialog() == 0) {
            byte chosenFormat = panel.getSelectedFormat();
            if (chosenFormat == 1) {
               format = 1;
            }
            else if (chosenFormat == 2) {
               format = 2;
            }
            else if (chosenFormat == 3) {
               format = 3;
            }
            holder.confirmed = true;
         }
      }
      else {
         holder.confirmed = true;
      }
      return format;
   }

   /**
    * The view gets the first chance through handleCopy, and the manager copies only when it
    * declines. The system clipboard is replaced by an empty string owned by this manager, so a
    * later paste knows to use the internal paste session.
    */
   public void copyToClipboard(int options) {
      DiagramView canvas = getCurrentView();
      if (!canvas.handleCopy(options)) {
         try {
            boolean link = false;
            DiagramSelection model = canvas.getSelectionModel();
            Iterator selected = model.getSelectedObjects().iterator();
            Transferable data = null;
            Object cur;
            // Stops scanning at the first linked item; one linked item makes the whole selection
            // collected below.
            while (!link && selected.hasNext()) {
               cur = selected.next();
               if (cur instanceof ClipboardItem) {
                  if (((ClipboardItem) cur).isLinked()) {
                     link = true;
                  }
               }
            }
            // erase any system content on the existing clipboard.
            Clipboard out = Toolkit.getDefaultToolkit().getSystemClipboard();
            data = new StringSelection("");
            out.setContents(data, this);
            clipboardOwned = true;
            PasteSession session = PasteSession.getInstance();
            session.clear();
            if (link) {
               Project project = canvas.getProject();
               // The project listener is created and added only on the first linked copy.
               if (clipboardListener == null) {
                  clipboardListener = new ClipboardHandler(this);
                  project.addListener(clipboardListener);
               }
               PasteSink sink = new PasteSink();
               Iterator items = canvas.getSelectionModel().getSelectedObjects().iterator();
               while (items.hasNext()) {
                  sink.collect(items.next(), session);
               }
            }
            session.copy(options);
            // Copy listeners are notified after the session holds the copied data.
            canvas.getEventDispatcher().fireCopy(new ModelChangeEvent(canvas));
         }
         catch (Throwable error) {
            ErrorLogger.warn(error);
         }
      }
   }

   /**
    * Puts the selected shapes, together with a PNG rendering of them, into an image canvas.
    */
   public void saveThumbnail() {
      // Shifts the selected figures so the content bounds start at the origin, serialises them
      // with the diagram, paints a PNG, archives both and encodes the archive as the image canvas
      // data. It then paints onto the canvas, shifts the figures back and copies the canvas. Any
      // failure is logged.
      try {
         DiagramView canvas = getCurrentView();
         canvas.prepareExport();
         Diagram diagram = canvas.getDiagram();
         ArrayList selected = new ArrayList(20);
         Iterator items = canvas.getSelectionModel().getSelectedObjects().iterator();
         Object cur;
         Rectangle bounds;
         while (items.hasNext()) {
            cur = items.next();
            if (cur instanceof NamedLeaf) {
               NamedLeaf c_shape = (NamedLeaf) cur;
               if (c_shape.getFigure() != null) {
                  selected.add(c_shape.getFigure());
               }
            }
            else if (cur instanceof LinkItem) {
               LinkItem c_link = (LinkItem) cur;
               if (c_link.getLinkFigure() != null) {
                  selected.add(c_link.getLinkFigure());
               }
            }
         }
         // The bounds come from the view's whole content, not from the selection, and the width
         // and height gain 10 pixels; content at (40, 30) sized 200 by 100 gives a 210 by 110
         // image with every figure moved 40 left and 30 up.
         bounds = canvas.getContentBounds();
         int offsetX = bounds.x;
         int offsetY = bounds.y;
         int width = bounds.width + 10;
         int height = bounds.height + 10;
         ComponentState[] writeComponents = (ComponentState[]) selected.toArray(new ComponentState[selected.size()]);
         // Shared across the loop so a shape reached both directly and as a child of another
         // selected shape is shifted once.
         ArrayList processed = new ArrayList(20);

         for (int j = writeComponents.length - 1; j >= 0; j--) {
            offsetShape(writeComponents[j], offsetX, offsetY, processed);
         }

         ExportOptions options = new ExportOptions();
         byte[] serialData = application.getProject().serialize(diagram, writeComponents, options);

         // draw the shapes to a buffered image.
         BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
         this.paintImage((Graphics2D) image.getGraphics(), offsetX, offsetY, width, height, canvas);

         ImageArchive thumbnail = new ImageArchive();
         thumbnail.add(new ImageArchiveEntry("project", serialData));

         ByteArrayOutputStream stream = new ByteArrayOutputStream(1024);
         ImageIO.write(image, "png", stream);
         stream.close();
         thumbnail.add(new ImageArchiveEntry("png_image", stream.toByteArray()));
         stream.reset();

         String data = ImageEncoder.encode(thumbnail.toByteArray());
         ImageCanvas imageCanvas = new ImageCanvas(width, height);
         imageCanvas.setData(data);
         this.paintImage(imageCanvas.createGraphics(), offsetX, offsetY, width, height, canvas);
         // Cleared so the reverse pass visits every shape again, this time with the negated
         // offsets.
         processed.clear();
         for (int j = writeComponents.length - 1; j >= 0; j--) {
            offsetShape(writeComponents[j], -offsetX, -offsetY, processed);
         }
         ImageCanvasManager.getInstance().copy(imageCanvas);
      }
      catch (Throwable error) {
         ErrorLogger.warn(error);
      }
   }

   /**
    * Subtracts the offset from the shape's position, from each point of a connection and from a
    * labeled node's label bounds, then recurses into the children. The processed list marks shapes
    * already moved, so a shape met again is skipped.
    */
   private void offsetShape(ComponentState c_shape, int offsetX, int offsetY, ArrayList processed) {
      if (!processed.contains(c_shape)) {
         processed.add(c_shape);
         c_shape.setLeft(c_shape.getLeft() - offsetX);
         c_shape.setTop(c_shape.getTop() - offsetY);
         if (c_shape instanceof AssociationConnection) {
            Iterator points = ((AssociationConnection) c_shape).getPoints();
            while (points.hasNext()) {
               Point cur = (Point) points.next();
               cur.x -= offsetX;
               cur.y -= offsetY;
            }
         }
         Rectangle linkBounds = (c_shape instanceof LabeledNode) ? ((LabeledNode) c_shape).getLabelBounds() : null;
         if (linkBounds != null) {
            linkBounds.x -= offsetX;
            linkBounds.y -= offsetY;
         }
         Iterator members = c_shape.getChildren();
         while (members.hasNext()) {
            this.offsetShape((ComponentState) members.next(), offsetX, offsetY, processed);
         }
      }
   }

   /**
    * Fills the whole width and height with the view's background, then paints the diagram and the
    * watermark over it; the watermark call gets true for an edition value of 3 or less.
    */
   private void paintImage(Graphics2D g2d, int offsetX, int offsetY, int width, int height, DiagramView canvas) {
      g2d.setColor(canvas.getBackground());
      g2d.fillRect(0, 0, width, height);
      canvas.paintDiagram(g2d);
      LicenseRegistry.getInstance().paintWatermark(g2d, width, height, (ProductInfo.edition <= 3));
   }

   public void refreshSelection() {
      getCurrentView().getDiagram().clearCache();
   }

   /**
    * Sets the focused window and view, which take precedence over the current ones.
    */
   public void setFocusedView(ProjectFrame window, DiagramView canvas) {
      // Runs only when the window or the view differs from the stored one. The tracker sees a
      // deactivation and activation only when the window changed. The listeners move from the old
      // pending view to the new one, and refreshView gets true, so it runs even while exiting.
      // setActiveDiagram and bindView call this with nulls, which is a no-op when nothing is
      // focused.
      if ((focusedWindow != window) || (pendingView != canvas)) {
         if (focusedWindow != window) {
            if (focusedWindow != null) {
               windowTracker.frameDeactivated(focusedWindow);
            }
            focusedWindow = window;
            if (focusedWindow != null) {
               windowTracker.frameActivated(focusedWindow);
            }
         }
         if (pendingView != null) {
            pendingView.removeModelChangeListener(viewListener);
            pendingView.removeDiagramListener(diagramListener);
         }
         pendingView = canvas;
         if (pendingView != null) {
            pendingView.addModelChangeListener(viewListener);
            pendingView.addDiagramListener(diagramListener);
         }
         scheduleUpdate();
         refreshView(true);
      }
   }

   /**
    * The state the manager is in, as a value that changes whenever another view becomes the
    * current one: the current view itself.
    */
   public DiagramView getState() {
      return getCurrentView();
   }

   /**
    * Null when neither a pending nor a current view is set.
    */
   public DiagramView getCurrentView() {
      if (pendingView != null) {
         return pendingView;
      }
      return currentView;
   }

   void undoEdit() {
      getCurrentView().undo();
   }

   void redoEdit() {
      getCurrentView().redo();
   }

   void cutSelection() {
      getCurrentView().cut();
   }

   void copySelection() {
      getCurrentView().copy();
   }

   void pasteSelection() {
      getCurrentView().paste();
   }

   /** Follows the frames in the order they were last activated. */
   WindowTracker getFrameTracker() {
      return windowTracker;
   }

   public ProjectFrame[] getAllDiagrams() {
      // Returns a new array in registration order, so changing it does not change the list.
      return (ProjectFrame[]) windows.toArray(new ProjectFrame[windows.size()]);
   }

   /**
    * Opens without persisting and without a filter.
    */
   public ProjectFrame openDiagram(Diagram diagram, boolean load, boolean intelliManage) {
      return this.openDiagramNoPlace(diagram, load, intelliManage, false);
   }

   /**
    * Opens without a filter, passing persist through.
    */
   public ProjectFrame openDiagramNoPlace(Diagram diagram, boolean load, boolean intelliManage, boolean persist) {
      return this.openDiagramWith(diagram, load, intelliManage, persist, null);
   }

   /**
    * A cached window is used only when the filter is not active; an unmanaged cached editor under
    * intelliManage is also disposed before a fresh one is built. A reused editor without a view
    * gets one, unless persist is set. With load false and no cached window the result is null,
    * which is how closeDiagram, hideDiagram and destroyDiagram use this as a lookup.
    */
   public ProjectFrame openDiagramWith(Diagram diagram, boolean load, boolean intelliManage, boolean persist, DiagramFilter filter) {
      ProjectFrame window = null;
      if (!DiagramFilter.isActive(filter)) {
         // filtered diagram views are not cached.
         window = (ProjectFrame) diagramWindows.get(diagram);
      }
      if (intelliManage) {
         // a cached window that is not managed is replaced by a fresh one.
         if ((window instanceof EditorFrame) && (!((EditorFrame) window).isManaged())) {
            this.removeWindow(window);
            window.disposeFrame();
            window = null;
         }
      }
      if (window != null) {
         if (!persist && (window instanceof EditorFrame)) {
            EditorFrame frame = (EditorFrame) window;
            DiagramView canvas = frame.getDiagramView();
            if (canvas == null) {
               // The earlier loading flag is restored in finally, so a diagram already loading
               // before this call stays loading after it.
               boolean wasLoading = diagram.isLoading();
               diagram.setLoading(true);
               try {
                  frame.createView(intelliManage);
               }
               finally {
                  diagram.setLoading(wasLoading);
               }
            }
         }
      }
      else {
         if (load) {
            window = FrameFactory.instance.createFrame(diagram, application.getModelBrowser(), application.getModelBrowserPanel(), intelliManage, filter);
            if (window != null) {
               DiagramLayout filed = null;
               // When layouts are persisted, editors load the stored layouts from the view info
               // store and write them into the project, falling back to the project's own layouts
               // when the store has none. The first layout whose diagram id equals this diagram's
               // id supplies the starting scroll position.
               if (AppContext.getInstance().isLayoutPersisted() && (window instanceof EditorFrame)) {
                  DiagramLayout[] layouts = new ProjectViewInfoStore().load(this.application.getProject()).getDiagrams();
                  DiagramProject project = application.getProject().getDiagramProject();
                  if (layouts == null) {
                     layouts = project.getLayouts();
                  }
                  else {
                     project.setLayouts(layouts);
                  }
                  if (layouts != null) {
                     int len = layouts.length;
                     String id = diagram.getId();
                     for (int i = 0; (filed == null) && (i < len); i++) {
                        DiagramLayout info = layouts[i];
                        if (id.equals(info.getDiagramId())) {
                           filed = info;
                        }
                     }
                  }
               }
               // A persisted editor is set up hidden and gets no stored scroll position; other
               // windows are initialised normally, tool bar frames through initializeTools.
               if (persist && (window instanceof EditorFrame)) {
                  window.initHidden();
               }
               else {
                  if (window instanceof ToolBarFrame) {
                     ((ToolBarFrame) window).initializeTools(intelliManage);
                  }
                  else {
                     window.initialize();
                  }
                  if (filed != null) {
                     ((EditorFrame) window).getDiagramView().setViewPosition(new Point(filed.getViewX(), filed.getViewY()));
                  }
               }
               this.registerWindow(window, intelliManage);
               // Outside classic mode, annotation and note frames opened under intelliManage
               // without persist get their deferred step queued on the event thread.
               if ((intelliManage && !persist) && (window instanceof AnnotationFrame)) {
                  if (!AppContext.getInstance().isClassicMode()) {
                     SwingUtilities.invokeLater(new DeferredInit(this, window));
                  }
               }
               if ((intelliManage && !persist) && (window instanceof NoteFrame)) {
                  if (!AppContext.getInstance().isClassicMode()) {
                     SwingUtilities.invokeLater(new DeferredOpen(this, window));
                  }
               }
            }
         }
      }
      // The project is told the diagram was opened whenever intelliManage yields a window, whether
      // cached or new.
      if (intelliManage && (window != null)) {
         DiagramProject project = diagram.getDiagramProject();
         if (project != null) {
            project.diagramOpened(diagram);
         }
      }
      return window;
   }

   /**
    * Keys pressed with a mouse button or Control held count as actions and get no handling here;
    * otherwise Escape clears the current view's renderer.
    */
   void handleKey(KeyEvent e) {
      boolean action = false;
      int mask = e.getModifiersEx();
      if (((mask & KeyEvent.BUTTON1_DOWN_MASK) > 0) ||
         ((mask & KeyEvent.BUTTON2_DOWN_MASK) > 0)) {
         action = true;
      }
      else if ((mask & KeyEvent.BUTTON3_DOWN_MASK) > 0) {
         action = true;
      }
      else if (e.isControlDown()) {
         action = true;
      }
      if (!action) {
         if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            clearSelection();
         }
         else if ((e.getKeyCode() == KeyEvent.VK_F1) &&
            (e.getSource() instanceof ColumnType)) {
            ColumnType source = (ColumnType) e.getSource();
            source.getHelpId();
            if (source.getOwner() instanceof Canvas) {
               Diagram diagram = source.getOwner().getDiagram();
               if (diagram != null) {
                  String helpId = diagram.getTypeName() + "-" + source.getHelpId() + "";
               }
            }
         }
      }
   }

   /**
    * Removes the view's renderer rather than changing the selection model; does nothing without a
    * view.
    */
   private void clearSelection() {
      DiagramView view = getCurrentView();
      if (view != null) {
         view.setRenderer((Renderer) null);
      }
   }

   /**
    * Caches unfiltered windows under their diagram, or under the frame key when there is none,
    * then appends the window to the list and tells the tracker. The desktop registers the frame
    * last.
    */
   private void registerWindow(ProjectFrame window, boolean intelliManage) {
      if (window != null) {
         if (!DiagramFilter.isActive(window.getFrameModel())) {
            Diagram diagram = window.getDocument();
            if (diagram != null) {
               diagramWindows.put(diagram, window);
            }
            else {
               diagramWindows.put(window.getFrameKey(), window);
            }
         }

         boolean added = windows.add(window);
         windowTracker.frameAdded(window);
         // ArrayList.add always returns true, so the editor set-up here depends only on
         // intelliManage and the window being an editor: it becomes its own user object, is
         // attached to the property panel and gets the key listener.
         if (intelliManage && added) {
            if (window instanceof EditorFrame) {
               EditorFrame editor = (EditorFrame) window;
               editor.setUserObject((Object) editor);
               application.getPropertyPanel().attach(editor);
               editor.addViewKeyListener(keyListener);
            }
         }
         desktop.registerFrame(window);
      }
   }

   /**
    * Shows without intelliManage and without a filter.
    */
   public ProjectFrame openDiagramView(Diagram diagram, boolean switchTo) {
      return this.showDiagram(diagram, switchTo, false);
   }

   /**
    * Shows with the given filter; a filtered window is not taken from or stored in the cache.
    */
   public ProjectFrame openDiagramIn(Diagram diagram, boolean switchTo, DiagramFilter filter) {
      return this.showDiagramInternal(diagram, switchTo, false, false, filter);
   }

   public ProjectFrame showDiagram(Diagram diagram, boolean switchTo, boolean intelliManage) {
      return this.showDiagramInternal(diagram, switchTo, intelliManage, false, null);
   }

   /**
    * Opens the document's window and switches to it; with forceOpen a cached window that is not
    * managed is replaced by a fresh one (as showDiagram's intelliManage).
    */
   public ProjectFrame openView(DiagramElement3 doc, boolean forceOpen) {
      return this.showDiagram(doc, true, forceOpen);
   }

   /**
    * Opens the diagram and then restores the previously active window.
    */
   public ProjectFrame showFreshDiagram(Diagram diagram, boolean switchTo, boolean intelliManage) {
      return this.showDiagramInternal(diagram, switchTo, intelliManage, true, null);
   }

   private ProjectFrame showDiagramInternal(Diagram diagram, boolean switchTo, boolean intelliManage, boolean fromTemplate, DiagramFilter filter) {
      // Captures the active window first so fromTemplate can restore it. The frame is brought
      // forward only when switchTo is set and the diagram is neither external nor from a template.
      // A detached extension point selects its extension point in the navigator instead of showing
      // a frame.
      ProjectFrame originalWindow = getActiveDiagram();
      ProjectFrame window = this.openDiagramWith(diagram, true, intelliManage, false, filter);
      if (window != null) {
         if (!(diagram instanceof ExternalDiagram) && switchTo && !fromTemplate) {
            if (isDetachedDiagram(diagram)) {
               ApplicationEvents.getInstance().getNavigator().selectExtensionPoint();
            }
            else {
               DiagramDesktop parent = this.desktop;
               FullScreenCapable fp = diagram.getHost();
               if (fp instanceof DiagramDesktop) {
                  parent = (DiagramDesktop) fp;
                  if (fp instanceof DesktopWindow) {
                     ((DesktopWindow) fp).toFront();
                  }
               }
               else if (fp instanceof MainWindow) {
                  ((MainWindow) fp).toFront();
               }
               else {
                  // The target desktop is the diagram's host when that is a desktop, otherwise the
                  // first visible desktop among the active window's ancestors, falling back to
                  // this manager's desktop.
                  KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                  Container ancestor = focusManager.getActiveWindow();
                  while (ancestor != null) {
                     if ((ancestor instanceof DiagramDesktop) && ancestor.isVisible()) {
                        parent = (DiagramDesktop) ancestor;
                        break;
                     }
                     ancestor = ancestor.getParent();
                  }
               }
               parent.showFrame(window);
               windowTracker.frameShown(window);
            }
         }
      }
      // Activation is cleared first and then set to the earlier window because setActiveDiagram
      // ignores the frame that is already current.
      if (fromTemplate) {
         if (originalWindow != null) {
            this.setActiveDiagram(null);
            this.setActiveDiagram(originalWindow);
         }
      }
      return window;
   }

   /**
    * Returns the content component itself or its nearest ancestor that is FullScreenCapable, or
    * null when none is found.
    */
   private FullScreenCapable findHostPanel(ProjectFrame window) {
      FullScreenCapable hostpane = null;
      Component cur = window.getContentComponent();
      while (cur != null) {
         if (cur instanceof FullScreenCapable) {
            hostpane = (FullScreenCapable) cur;
            break;
         }
         cur = cur.getParent();
      }
      return hostpane;
   }

   /**
    * True only when the feature flags allow it, the diagram is an extension point node with its
    * extension point shown, and its project has no parent project; any missing link gives false.
    */
   private boolean isDetachedDiagram(Diagram diagram) {
      boolean detached = false;
      if (FeatureFlags.extensionPoints || !FeatureFlags.useCaseEditor) {
         if (diagram instanceof ExtensionPointNode) {
            ExtensionPointNode extPoint = (ExtensionPointNode) diagram;
            if (extPoint.isExtensionPointShown()) {
               DiagramProject diagramProject = diagram.getDiagramProject();
               if (diagramProject != null) {
                  Project project = diagramProject.getProject();
                  if (project != null) {
                     detached = (project.getParentProject() == null);
                  }
               }
            }
         }
      }
      return detached;
   }

   /**
    * Loads with manage true, persist equal to switchTo and intelliManage false, then brings the
    * window forward only when switchTo is set.
    */
   public ProjectFrame loadDiagram(DiagramFileSource file, boolean switchTo) {
      getActiveDiagram();
      ProjectFrame window = this.loadDiagram(file, true, switchTo, false);
      if (window != null) {
         if (switchTo) {
            // In floating mode a JFrame root is brought to front; otherwise the frame is shown on
            // the active window when that is a desktop, else on this manager's desktop.
            if (WindowMode.isFloating()) {
               Component root = SwingUtilities.getRoot(window);
               if (root instanceof JFrame) {
                  ((JFrame) root).toFront();
               }
               else {
                  Window wnd = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
                  if (wnd instanceof DiagramDesktop) {
                     ((DiagramDesktop) wnd).showFrame(window);
                  }
                  else {
                     desktop.showFrame(window);
                  }
               }
            }
            else {
               desktop.showFrame(window);
            }
            windowTracker.frameShown(window);
         }
      }
      return window;
   }

   /**
    * Returns null without looking when manage is false. A new window is marked managed according
    * to persist, set up hidden only for an intelliManage editor, and registered with persist in
    * the intelliManage role.
    */
   public ProjectFrame loadDiagram(DiagramFileSource file, boolean manage, boolean persist, boolean intelliManage) {
      ProjectFrame window = null;

      // Lookup by file source first, so a second load of the same file returns the same window.
      if (manage) {
         window = (ProjectFrame) diagramWindows.get(file);
         if (window == null) {
            window = file.openFrame();
            window.setManaged(persist);
            if (window != null) {
               AppContext.getInstance().isLayoutPersisted();
               if (intelliManage && (window instanceof EditorFrame)) {
                  window.initHidden();
               }
               else {
                  window.initialize();
               }
               this.registerWindow(window, persist);
               // kept under its source, where the lookup above finds it
               diagramWindows.put(file, window);
            }
         }
      }
      return window;
   }

   public void selectWindow(ProjectFrame frame) {
      windowTracker.frameSelected(frame);
   }

   void selectNextWindow() {
      desktop.selectNextFrame();
   }

   void selectPreviousWindow() {
      desktop.selectPreviousFrame();
   }

   boolean hasNextWindow() {
      return desktop.hasNextFrame();
   }

   boolean hasPreviousWindow() {
      return desktop.hasPreviousFrame();
   }

   void pasteAt(boolean fromDrop, Point mouseLocation) {
      this.pasteAtPoint(fromDrop, mouseLocation, false);
   }

   /**
    * Does nothing while the current view is editing. When this manager owns the clipboard, the
    * internal session is pasted into the active editor's view, which may differ from the current
    * view, if the session has content and accepts that view.
    */
   void pasteAtPoint(boolean fromDrop, Point mouseLocation, boolean maintainMode) {
      DiagramView canvas = getCurrentView();
      if ((canvas == null) || (!canvas.isEditing())) {
         try {
            if (clipboardOwned) {
               PasteSession session = PasteSession.getInstance();
               if (session.hasContent()) {
                  ProjectFrame window = getActiveDiagram();
                  if (window instanceof EditorFrame) {
                     DiagramView target = ((EditorFrame) window).getDiagramView();
                     if (session.canPaste(target)) {
                        pasteWith(fromDrop, mouseLocation, session, target, maintainMode);
                     }
                  }
               }
            }
            else {
               // Without ownership, element names go first and land at the centre of the visible
               // area: a visible area at (100, 50) sized 400 by 300 places them at (300, 200).
               // Otherwise an image file or image is imported, and failing both the best text
               // flavour is pasted.
               if (canvas != null) {
                  ClipboardManager copy = ClipboardManager.getInstance();
                  if (copy.hasData(ClipboardKeys.ELEMENT_NAMES)) {
                     Rectangle bounds = canvas.getVisibleRect();
                     canvas.pasteNames(
                        (String[]) copy.get(ClipboardKeys.ELEMENT_NAMES),
                        application.getProject().getPasteTarget(),
                        new Point(bounds.x + (bounds.width / 2), bounds.y + ((bounds.height / 2))));
                  }
                  else {
                     Rectangle bounds = canvas.getVisibleRect();
                     boolean disposed = false;
                     Object obj = ClipboardProvider.getImageContent();
                     // The clipboard file is deleted after the import, whether or not the import
                     // succeeded.
                     if (obj instanceof File) {
                        File file = (File) obj;
                        try {
                           canvas.importFile(file);
                           disposed = true;
                        }
                        finally {
                           file.delete();
                        }
                     }
                     else if (obj instanceof BufferedImage) {
                        canvas.importImage((BufferedImage) obj, null);
                        disposed = true;
                     }
                     // Text is tried only when neither a file nor an image was imported and the
                     // clipboard offers at least one flavour.
                     if (!disposed) {
                        DataFlavor[] dflavours = ClipboardManager.getInstance().getAvailableFlavors();
                        if (dflavours.length > 0) {
                           DataFlavor bestFlavour = DataFlavor.selectBestTextFlavor(dflavours);
                           if (bestFlavour != null) {
                              // rich text is pasted as plain text.
                              if ("text".equals(bestFlavour.getPrimaryType()) && "rtf".equals(bestFlavour.getSubType())) {
                                 bestFlavour = DataFlavor.stringFlavor;
                              }
                              canvas.pasteData(bestFlavour, Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null));
                           }
                        }
                     }
                     // Repaints only when the paste changed the visible area.
                     if (!bounds.equals(canvas.getVisibleRect())) {
                        canvas.repaint();
                     }
                  }
               }
            }
         }
         catch (Throwable error) {
            ErrorLogger.warn(error);
         }
      }
   }

   void pasteWith(boolean fromDrop, Point mouseLocation, PasteSession session, DiagramView canvas) {
      this.pasteWith(fromDrop, mouseLocation, session, canvas, false);
   }

   /**
    * Pastes through the session, notifies paste listeners, and repaints only when the visible area
    * moved.
    */
   void pasteWith(boolean fromDrop, Point mouseLocation, PasteSession session, DiagramView canvas, boolean maintainMode) {
      Rectangle bounds = canvas.getVisibleRect();
      session.paste(canvas, fromDrop, mouseLocation, maintainMode);
      canvas.getEventDispatcher().firePaste(new ModelChangeEvent(canvas));
      if (!bounds.equals(canvas.getVisibleRect())) {
         canvas.repaint();
      }
   }

   void selectAll() {
      DiagramView canvas = getCurrentView();
      if (canvas != null) {
         canvas.selectAll();
      }
   }

   void deleteSelection() {
      getCurrentView().deleteSelection();
   }

   public DiagramDesktop getDesktop() {
      return desktop;
   }

   /**
    * Close the diagram view in any frame.
    */
   void closeDiagram(Diagram diagram) {
      // openDiagram with load false acts as a lookup, so no window is created; the found window is
      // closed but stays registered.
      ProjectFrame window = openDiagram(diagram, false, false);
      if (window != null) {
         closeFrame(window);
      }
   }

   public void restoreWindows() {
      desktop.restoreFrames();
   }

   public void addListener(WindowCallback l) {
      windowTracker.addListener(l);
   }

   /**
    * currentWindow is closed but not unregistered; an empty desktop then resets the filter canvas
    * and compartment dialog.
    */
   void closeCurrentWindow() {
      closeFrame(currentWindow);
      // check to see if the desktop is now empty.
      if (desktop.getFrameCount() == 0) {
         FilterConfiguration.setCanvas((Canvas) null);
         CompartmentDialog.update(null, null, false);
      }
   }

   /**
    * Uses the same guard as runGuarded, so shape events arriving during a guarded refresh are
    * ignored.
    */
   void onShapesChanged(ShapeManager shapes, Shape[] items) {
      if (!inProgress) {
         inProgress = true;
         try {
            ProjectFrame window = getActiveDiagram();
            if ((window != null) && (window instanceof EditorFrame)) {
               EditorFrame editor = (EditorFrame) window;
               // An empty or null shape list removes the active editor's renderer; this needs the
               // editor to have a view.
               if ((items == null) || (items.length == 0)) {
                  // force current renderer to be removed.
                  DiagramView canvas = editor.getDiagramView();
                  canvas.setRenderer((Renderer) null);
               }
               else {
                  char shapeType = items[0].getType();
                  if (shapeType == 's') {
                  }
               }
            }
         }
         catch (Exception ex) {
            ErrorLogger.warn(ex);
         }
         inProgress = false;
      }
   }

   /**
    * Hide the view of a diagram in any frame.
    */
   void hideDiagram(Diagram diagram) {
      // The lookup uses load false and persist true, so a cached editor without a view is not
      // given one. A found window is unregistered, deselected and closed; the update task is
      // queued even when no window was found.
      try {
         ProjectFrame window = this.openDiagramNoPlace(diagram, false, false, true);
         if (window != null) {
            removeWindow(window);
            if (window.isSelected()) {
               window.setSelected(false);
            }
            desktop.closeFrame(window);
            WindowListModel.getInstance().update();
         }
         SwingUtilities.invokeLater(updateTask);
      }
      catch (Exception ex) {
         ErrorLogger.warn(ex);
      }
   }

   /**
    * False when there is no active window.
    */
   boolean canSaveActiveWindow() {
      ProjectFrame diagram = getActiveDiagram();
      return (diagram != null) && diagram.canSaveState();
   }

   /**
    * Unlike copyAsImage and exportAsImage, failures here are not caught.
    */
   void printAsImage() {
      ImageFormatResult holder = new ImageFormatResult(false);
      DiagramView canvas = getCurrentView();
      byte format = chooseImageFormat(canvas, holder);
      if (holder.confirmed) {
         canvas.printAsImage(format);
      }
   }

   /**
    * Removes the shape nodes of a diagram and disposes of its window.
    */
   void destroyDiagram(Diagram diagram) {
      // Acts only on a cached window; load false means nothing is opened. Only ShapeNode states
      // are removed from the diagram; other states stay.
      ProjectFrame window = openDiagram(diagram, false, false);
      if (window != null) {
         ComponentState[] components = diagram.getComponentStates();
         if (components != null) {
            // Walks the array returned before the removals.
            for (int i = 0, len = components.length; i < len; i++) {
               ComponentState cur = components[i];
               if (cur instanceof ShapeNode) {
                  diagram.removeComponentState(cur);
               }
            }
         }
         // When the project is closing, the window's pending flag is cleared before it is removed
         // and disposed.
         DiagramProject project = diagram.getDiagramProject();
         if ((project != null) && project.isClosing()) {
            window.setPending(false);
         }
         // dispose of the window.
         removeWindow(window);
         window.disposeFrame();
      }
   }

   /**
    * Called by the clipboard when other content replaces ours; later pastes then read system
    * clipboard content instead of the paste session.
    */
   public void lostOwnership(Clipboard system, Transferable content) {
      clipboardOwned = false;
   }

   /**
    * Sets the mode only on the first view of the current diagram.
    */
   void applyViewMode() {
      getCurrentView().getDiagram().getViews()[0].setMode("9DlVwOl");
   }

   public boolean hasWindows() {
      return !windows.isEmpty();
   }

   void setZoom(int zoom) {
      getCurrentView().setZoom(zoom);
   }

   /**
    * Detaches the current window from the desktop and refreshes the window list model.
    */
   void detachCurrentWindow() {
      desktop.detachFrame(currentWindow);
      WindowListModel.getInstance().update();
   }

   /**
    * Garbage collection <ul>
    * <li>Visible diagram views must be preserved</li>
    * </ul>
    *
    */
   void collectGarbage(HashSet persist) {
      // Does nothing in batch mode. Unloads the diagram of each cached window that is managed,
      // unfiltered, not open, with a diagram whose id is not in persist, and, for editors, whose
      // view and tool bar are not hosted inside another open window. Each unload failure is logged
      // and the loop continues.
      if (AppContext.getInstance().isBatchMode()) {
         return;
      }
      int count = 0;
      List activeDiagrams = listOpenWindows();
      // Copied into an array first, so the loop does not depend on the cache staying unchanged
      // while diagrams unload.
      ProjectFrame[] freeWindows = (ProjectFrame[]) diagramWindows.values().toArray(new ProjectFrame[diagramWindows.size()]);
      for (int i = 0, j = freeWindows.length; i < j; i++) {
         ProjectFrame free = freeWindows[i];
         if (free.isManaged() && !DiagramFilter.isActive(free.getFrameModel())) {
            if (!activeDiagrams.contains(free)) {
               Diagram diagram = free.getDocument();
               if ((diagram != null) && !persist.contains(diagram.getId())) {
                  if (free instanceof EditorFrame) {
                     boolean bDontDiscard = false;
                     EditorFrame free_editorframe = (EditorFrame) free;
                     DiagramView view = free_editorframe.getDiagramView();
                     if (view != null) {
                        // Walks up from the view; meeting an open ProjectFrame other than this
                        // window means the view is shown elsewhere and the diagram is kept.
                        Container cur = view.getParent();
                        while (cur != null) {
                           if (cur != free) {
                              if ((cur instanceof ProjectFrame) && activeDiagrams.contains(cur)) {
                                 bDontDiscard = true;
                                 break;
                              }
                           }
                           cur = cur.getParent();
                        }
                        if (!bDontDiscard) {
                           // The same ancestor check for the view's tool bar, applied only when
                           // the tool bar is a Component.
                           ToolBarContent aDiagramViewToolBar = view.getToolBar();
                           if (aDiagramViewToolBar instanceof Component) {
                              cur = ((Component) aDiagramViewToolBar).getParent();
                              while (cur != null) {
                                 if (cur != free) {
                                    if ((cur instanceof ProjectFrame) && activeDiagrams.contains(cur)) {
                                       bDontDiscard = true;
                                       break;
                                    }
                                 }
                                 cur = cur.getParent();
                              }
                           }
                        }
                        if (bDontDiscard) {
                           // the diagram is still shown in an open window, so must be preserved
                           continue;
                        }
                     }
                  }
                  // no matches, free the diagram.
                  ErrorLogger.debug("Garbage collection diagram " + diagram.getId());
                  try {
                     diagram.unload("0RlClDm");
                     count++;
                  }
                  catch (Throwable error) {
                     ErrorLogger.warnMessage("Exception found during garbage collection diagram " + diagram.getId());
                     ErrorLogger.debugException(error);
                  }
               }
            }
         }
      }
      if (count > 0) {
         ErrorLogger.debug("Finished garbage collection " + count + " diagram(s)");
      }
   }

   /**
    * Returns a new list; a null from the desktop starts it empty.
    */
   private List listOpenWindows() {
      List active;
      // The open set is the union of the desktop's open frames, the internal frames when the
      // desktop is a JDesktopPane, and the keys of DesktopWindow.frameByPane. The contains check keeps
      // entries unique.
      ProjectFrame[] activeDocuments = desktop.getOpenFrames();
      if (activeDocuments != null) {
         active = new ArrayList(Arrays.asList(activeDocuments));
      }
      else {
         active = new ArrayList();
      }
      // Internal frames are added only when the desktop is a JDesktopPane, and only if they are
      // ProjectFrame instances.
      if (desktop instanceof JDesktopPane) {
         JDesktopPane internalDesktop = (JDesktopPane) desktop;
         JInternalFrame[] activeFrames = internalDesktop.getAllFrames();
         if (activeFrames != null) {
            for (int i = 0, j = activeFrames.length; i < j; i++) {
               JInternalFrame cur = activeFrames[i];
               if (cur instanceof ProjectFrame) {
                  ProjectFrame frame = (ProjectFrame) cur;
                  if (!active.contains(frame)) {
                     active.add(frame);
                  }
               }
            }
         }
      }
      // ensure that any stored internal frames are preserved.
      Iterator stored = DesktopWindow.frameByPane.keySet().iterator();
      while (stored.hasNext()) {
         ProjectFrame frame = (ProjectFrame) stored.next();
         if (!active.contains(frame)) {
            active.add(frame);
         }
      }
      return active;
   }

   /**
    * Disposes the cached window for the diagram only when it is not managed.
    */
   void replaceWindow(Diagram diagram, ProjectFrame newWindow) {
      ProjectFrame oldWindow = (ProjectFrame) diagramWindows.get(diagram);
      if ((oldWindow != null) && !oldWindow.isManaged()) {
         removeWindow(oldWindow);
         oldWindow.disposeFrame();
      }
      // A newWindow with an active filter is removed and disposed; otherwise it is neither cached
      // nor registered here.
      if ((newWindow != null) && DiagramFilter.isActive(newWindow.getFrameModel())) {
         removeWindow(newWindow);
         newWindow.disposeFrame();
      }
   }

   public DesktopWindow createDiagramWindow() {
      return this.createWindow(true);
   }

   /**
    * Builds a window titled with the localised product title on the frame manager's desktop pane,
    * then refreshes the main window's window menu.
    */
   public DesktopWindow createWindow(boolean addPanel) {
      String title = null;
      title = Messages.getInstance().getString(ProductInfo.getTitle());
      DesktopWindow target = new DesktopWindow(title, application, application.getMainWindow().getFrameManager(),
         application.getMainWindow().getFrameManager().getDesktopPane(), addPanel);
      application.getMainWindow().updateWindowMenu();
      return target;
   }

}
