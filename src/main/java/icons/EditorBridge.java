/*
 * Implements the project view API as a thin adapter over the shared AppContext4. Most calls
 * forward directly to the context, its view manager, navigator or file manager, or to static
 * helpers. A few methods carry their own logic. selectElements and runWithProgress build a
 * chooser, wrap it in a ModalDialog and return its choice only on RESULT_OK. showRelationsDialog
 * walks the active model's palette tree to collect compatible type names, findOrCreateView finds
 * an existing pane or builds a temporary frame to get one, and openStoryWith falls back from a
 * details view to opening the diagram in the session.
 */
package icons;

import com.jidesoft.docking.DockingManager;

import java.awt.Component;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

class EditorBridge implements ProjectViewApi {

   /**
    * Shared application context; ModelChooserHost and ModelFinder reach it through this field via
    * their bridge reference.
    */
   final AppContext4 context;
   /**
    * Starts null and is created on the first getCachedNames call, then reused for every later
    * call.
    */
   private NameCache nameCache;

   EditorBridge(AppContext4 argContext) {
      context = argContext;
      nameCache = null;
   }

   /**
    * The same controller instance backs both createDialog and showDialog.
    */
   private final DiagramCreationController diagramCreation = new DiagramCreationController();

   /** Links of the browser pages (e.g. "create one" diagram) are answered by a diagram creation dialog. */
   public Object createDialog(LinkRequest argRequest) {
      return diagramCreation.createDialog(argRequest);
   }

   public void showDialog(Component argParent, boolean argModal) {
      diagramCreation.showDialog(argParent, argModal);
   }

   public void refreshDiagram() {
      context.getWorkspace().getPaneCoordinator().refresh();
   }

   /**
    * Reports true only when the main component is a DockingTreeView whose "MessagePane" frame is
    * not visible; any other main component yields false.
    */
   public boolean isMessagePaneAbsent() {
      boolean absent = false;
      Component c = context.getMainComponent(); 
      if (c instanceof DockingTreeView) {
         DockingTreeView dt = (DockingTreeView)c;
         absent = !dt.isFrameVisible("MessagePane");
      }
      return absent;
   }

   /**
    * Builds the reference panel over the document's model repository, handing it a
    * ModelChooserHost so the panel can open diagram selection dialogs through this bridge.
    */
   public Component createPanel(ReferenceDescriptor argRef) {
      return ReferenceFactory.getInstance().create(argRef, context.getDocument().getModelRepository(), new ModelChooserHost(this));
   }



   /**
    * Only the diagram is given to the editor; its other two constructor arguments are null, and
    * only the ignore-newline flag is configured afterwards.
    */
   public JTextComponent createTextEditor(boolean argIgnoreNewLine, DiagramDocument argDiagram) {
      DiagramTextEditor editor = new DiagramTextEditor(argDiagram, null, null);
      editor.setIgnoreNewLine(argIgnoreNewLine);
      return editor;
   }



   /**
    * Expects an editor made by createTextEditor, because it is cast to DiagramTextEditor; any
    * other JTextComponent throws ClassCastException.
    */
   public void setEditorText(JTextComponent argEditor, String argText, boolean argBold) {
      ((DiagramTextEditor)argEditor).setText(argText);
   }

   public void addListener(DiagramListener argListener) {
      context.addDiagramListener(argListener);
   }

   public void removeListener(DiagramListener argListener) {
      context.removeDiagramListener(argListener);
   }

   /**
    * Returns null for a null file; otherwise the file's absolute path is converted to display form
    * by the file manager.
    */
   public String toDisplayPath(File argFile) {
      return argFile == null ? null : context.fileManager.toDisplayPath(argFile.getAbsolutePath());
   }

   public void addElements(DiagramElement[] argElements) {
      context.addElements(argElements);
   }

   /**
    * In plugin mode the desktop's parent component is the host; in standalone mode it is the
    * application's main component.
    */
   public Component getActiveComponent() {
      return Application.getInstance().isPluginMode() ? DesktopContext.getInstance().getParentComponent() : context.getMainComponent(); 
   }

   public String[] getCachedNames() {
      if (nameCache == null) {
         nameCache = new NameCache();
      }

      return nameCache.names();
   }

   /**
    * Unpacks the request's fields into the static importer call; the request object itself is not
    * kept.
    */
   public DiagramElement[] importElements(ImportRequest argRequest) {
      return ElementImporter.importElements(argRequest.owner, argRequest.project, argRequest.document, argRequest.title, argRequest.filter, argRequest.options);
   }

   /**
    * Builds a diagram chooser over the request's selection and project document, lets an optional
    * listener prepare its model and hook into its layout, then shows it in a modal dialog. Returns
    * the selected diagrams only when the dialog ends with RESULT_OK, and null on any other result.
    */
   public DiagramElement3[] selectElements(SelectionRequest argRequest) {
      ModalDialog launcher;
      DiagramChooserPanel dialog = new DiagramChooserPanel(argRequest.selection, argRequest.project.getDocument());
      ChooserListener listener = argRequest.listener;

      // The listener is optional; with none, the chooser is shown without the prepare and attach
      // steps.
      if (listener != null) {
         listener.prepare(dialog.getChooserModel());
         ChooserLayout info = dialog.getChooserLayout();
         listener.attach(dialog, info.getPrimaryComponent(), info.getSecondaryComponent(), new ElementSelector(context));
      }

      launcher = ModalDialog.create(argRequest.parent, true);
      dialog.setHeading(Messages.getInstance().get("Select Diagram"));
      launcher.setContent(dialog);
      DiagramElement3[] result = null;

      if (launcher.showDialog() == DialogContent.RESULT_OK) {
         result = dialog.getSelectedDiagrams();
      }
      return result;
   }

   public void showElement(ProjectDocument argDiagram, DiagramElement argElement) {
      context.getNavigator().showElement(getActiveComponent(), argDiagram, argElement);
   }

   /**
    * Converts the entries that EntryStore.load returns for the byte argument 0 into
    * RecentFileEntry objects, copying name and path one to one in the same order. Returns null,
    * not an empty array, when the store yields null.
    */
   public RecentFileEntry[] getDiagramEntries() {
      StoredEntry entries[] = EntryStore.load((byte)0);
      RecentFileEntry[] eentries = null;

      if (entries != null) {
         int count = entries.length;
         eentries = new RecentFileEntry[count];

         for (int i = 0; i < count; i++) {
            RecentFileEntry entry = new RecentFileEntry();
            StoredEntry sentry = entries[i];
            entry.setName(sentry.getName());
            entry.setPath(sentry.getPath());
            eentries[i] = entry;
         }
      }
      return eentries;
   }

   public void showWithOptions(Component argParent, DiagramElement argElement, DisplayOption[] argOptions) {
      context.getNavigator().showWithOptions(argParent, argElement, argOptions);
   }

   public boolean canAccess(Component argParent) {
      return context.getNavigator().canAccess(argParent, context.document);
   }

   public void showElementIn(Component argParent, DiagramElement argElement) {
      context.getNavigator().showElementIn(argParent, argElement);
   }

   public void generateCode(ActorModel argActor, ModelRelation[] argRelations, DiagramElement argDiagramElement, ComponentState argState, ModelRepository argRepository) {
      CodeGenerator.generate(argActor, argRelations, argDiagramElement, argState, argRepository);
   }

   /**
    * A fresh helper is created on each call, so no state carries over between validations.
    */
   public boolean isValidName(String argName) {
      ProjectBrowserHelper helper;
      helper = new ProjectBrowserHelper();
      return helper.isValidName(argName);
   }

   /**
    * Both relation entry points feed showRelationsDialog, which uses argState when it is non-null
    * and argElement otherwise.
    */
   public void showRelations(ComponentState argState, Component argParent) {
      showRelationsDialog(argState, null, argParent);
   }

   public void showRelationsFor(ModelElement argElement, Component argParent) {
      showRelationsDialog(null, argElement, argParent);
   }

   /**
    * Determines the source type, collects other palette types of the active model that may relate
    * to it, and opens the state or element relations browser with those types and a ModelFinder
    * that resolves the states created for them.
    */
   private void showRelationsDialog(ComponentState argState, ModelElement argElement, Component argParent) {
      // For a state, the registered base type of its type key is preferred and the model's own
      // type is the fallback; for an element its model type is used directly, so argElement must
      // be non-null whenever argState is null.
      String type = null;
      if (argState != null) {
         type = ModelTypes.getInstance().getBaseType(argState.getTypeKey());
         if (type == null) {
            type = argState.getModel().getModelType();
         }
      } else {
         type = argElement.getModelType();
      }
      Vector stypes = new Vector();
      // The frame registry's active model supplies the palette whose entries are scanned.
      DiagramModel currentContainer = context.viewManager.getFrameRegistry().getActiveModel();
      // Candidate types are collected only for states and only while a model is active; otherwise
      // an empty type array is passed on.
      if (currentContainer != null && argState != null) {
         Iterator elements = currentContainer.getPalette().items();
         while (elements.hasNext()) {
            collectCompatibleTypes(stypes, elements.next(), type);
         }
      }
      String[] types = new String[stypes.size()];
      stypes.toArray(types);
      // The ModelFinder lets the relations browser turn a chosen type into a component state
      // through this bridge.
      ModelFinder qf = new ModelFinder(this);
      if (argState != null) {
         ProjectBrowserHelper helper = new ProjectBrowserHelper();
         helper.showStateRelations(argParent, context.document, argState, types, qf);
      } else {
         ProjectBrowserHelper helper = new ProjectBrowserHelper();
         helper.showElementRelations(argParent, context.document, argElement, types, qf);
      }
   }

   /**
    * Recursively walks the palette: folders recurse into their children, skipping a null child
    * iterator, and named icon nodes contribute their type. A type is added only if its base type
    * differs from argType, a model schema exists for it, it is a relationship type exactly when
    * argType is, and the feature registry has not disabled it. Example: with argType a
    * relationship type, a node whose base type is not one fails because the two
    * isRelationshipModelType results differ.
    */
   private void collectCompatibleTypes(Vector argValidTypes, Object argHolder, String argType) {
      String type;
      String stype;
      if (argHolder instanceof PaletteFolder) {
         PaletteFolder folder = (PaletteFolder)argHolder;
         Iterator childElements = folder.children();
         if (childElements != null) {
            while (childElements.hasNext()) {
               collectCompatibleTypes(argValidTypes, childElements.next(), argType);
            }
         }
      } else if (argHolder instanceof NamedIconNodeSpec) {
         NamedIconNodeSpec node = (NamedIconNodeSpec)argHolder;
         type = node.getType();
         // The contains check keeps the Vector free of duplicates when the same type appears in
         // several palette folders.
         if (!argValidTypes.contains(type)) {
            stype = ModelTypes.getInstance().getBaseType(type);
            if (!argType.equals(stype) && ModelUtils.findModelSchema(type) != null && ModelTypeRegistry.instance.isRelationshipModelType(argType) == ModelTypeRegistry.instance.isRelationshipModelType(stype)) {
               if (!FeatureRegistry.getInstance().isDisabled(type)) {
                  argValidTypes.add(type);
               }
            }
         }
      }
   }

   public void addItems(List argItems) {
      context.addItems(argItems);
   }

   public void handleDrop(DropTargetDropEvent argEvent) {
      context.handleDrop(argEvent);
   }

   public Iterator getElementIterator() {
      return context.viewManager.getFrameRegistry().frameIterator();
   }

   public Object getSelectionContext() {
      return context.session;
   }

   public void exportNames(Component argParent, DiagramDocument argDiagram, String[] argNames) {
      ExportDialog dialog = new ExportDialog(context.fileManager);
      dialog.exportNames(argParent, argDiagram, argNames);
   }

   /**
    * The cache is cleared before the navigator reload, so the reload starts with an empty
    * ModelCache.
    */
   public void reloadModel() {
      ModelCache.clear();
      context.getNavigator().reload(context.getMainWindow());
   }

   /**
    * The shared export selection is cleared first so items from an earlier export do not carry
    * into this one.
    */
   public void exportElements(Component argParent, DiagramDocument argDiagram, DiagramElement[] argElements, ComponentState[] argStates, ModelElement[] argModelElements) {
      ExportSelection.getInstance().getSelection().clear();
      ExportDialog dialog = new ExportDialog(context.fileManager);
      dialog.exportElements(argParent, argDiagram, argElements, argStates, argModelElements);
   }

   /**
    * Editing is allowed only for an open document whose view access mode is 0, 5, 7 or 9; a closed
    * document gives false. canModifyDiagram uses the same set without 7, so mode 7 permits editing
    * but not modification.
    */
   public boolean canEditDiagram() {
      boolean result = false;
        
      if (context.document.isOpen()) {
         int access = context.document.getView().getAccessMode();

         result = (0 == access) || (5 == access) || (9 == access) || (7 == access); 
      }
      return result;
   }

   public boolean canModifyDiagram() {
      boolean result = false;
        
      if (context.document.isOpen()) {
         int access = context.document.getView().getAccessMode();
         result = (0 == access) || (5 == access) || (9 == access); 
      }
      return result;
   }

   /**
    * True only when the editor options request read-only and the diagram would otherwise be
    * modifiable, that is, an open document with access mode 0, 5 or 9.
    */
   public boolean isReadOnlyMode() {
      return AppContext2.getInstance().getEditorOptions().isReadOnly() && canModifyDiagram();
   }


   public void clearCache() {
      ModelCache.clear();
   }

   public void refreshTree() {
      context.getMainView().refreshTree();
   }

   /**
    * A closed document is never reported as modified, whatever the file manager says.
    */
   public boolean isModified() {
      return context.document.isOpen() && context.fileManager.isModified();
   }

   public void openByName(String argName) {
      context.openByName(argName, false);
   }

   public void setEditable() {
      context.setEditing(false);
   }

   public boolean hasPendingChanges() {
      return context.hasPendingChanges();
   }



   /**
    * The change tracker may be absent; then the diagram counts as not dirty, and setHighlight
    * below does nothing.
    */
   public boolean isDirty() {
      return context.changeTracker != null ? context.changeTracker.isDirty() : false;
   }

   public void setHighlight(boolean state) {
      if (context.changeTracker != null) {
         context.changeTracker.setHighlight(state);
      }
   }



   public DiagramElement findElement(ElementId argUUID) {
      return DiagramIndex.find(argUUID);
   }

   /**
    * Lookup only: argAdd is false, so no frame is built when no pane exists.
    */
   public ElementView getElementView(DiagramElement3 argElement) {
      return findOrCreateView(argElement, false);
   }

   /**
    * Looks for an open pane showing the element, searching within the project's file store when
    * the element has a project with a document. With no pane and argAdd true, a temporary frame is
    * built, its model refreshed, and the method calls itself with argAdd false to pick up the pane
    * that now exists; the frame is then released. A null element gives null.
    */
   public ElementView findOrCreateView(DiagramElement3 argElement, boolean argAdd) {
      ElementView view = null;

      if (argElement != null) {
         FileStore filestore;
         boolean error = false;
         DiagramProject project = argElement.getProject();
         
         // An element whose project has no document yields null without any search, while an
         // element with no project is searched without a file store.
         if (project != null) {
            ProjectDocument diagram = project.getDocument();
            if (diagram != null) {
               filestore = diagram.getFileStore();
            } else {
               filestore = null;
               error = true;
            }
         } else {
            filestore = null;
         }

         if (!error) {
            ProjectFrame pane;

            if (filestore != null) {
               pane = context.paneRegistry.findPane(argElement.getId(), true, false, filestore);
            } else {
               pane = context.paneRegistry.findPane(argElement.getId(), true, false);
            }
            if (pane != null) {
               view = new PaneElementView(argElement, pane);
            } else if (argAdd) {
               DiagramFrameBuilder factory = new DiagramFrameBuilder(context.session);
               // The old sizing is captured before building and written back in the finally block,
               // so the element leaves with the sizing it came in with even if the build or
               // refresh throws.
               Sizing oldSizing = argElement.getSizing();

               try {
                  DiagramFrame baseFrame = factory.build(argElement, true, false);
                  
                  if (baseFrame instanceof ModelFrame) {
                     ModelFrame frame = (ModelFrame)baseFrame;
                     DiagramModel model = frame.getModel();
                     
                     model.refresh();
                     // The recursive call uses argAdd false, so it can only look up a pane and
                     // never builds again; recursion depth is at most one.
                     view = findOrCreateView(argElement, false);
                  }
                  // Release sits inside the try, so it runs only on the normal path; on an
                  // exception only the sizing is restored.
                  factory.release(argElement);
               } 
               finally {
                  argElement.setSizing(oldSizing);
               }
            }
         }
      }
      return view;
   }

   /**
    * Each model change is followed by a context refresh so open views pick up the removal or
    * addition.
    */
   public void removeElement(DiagramElement argElement) {
      ModelTools.removeDiagram(argElement);
      context.refreshModel();
   }

   public void addElement(ComponentState argState) {
      ModelTools.addState(argState);
      context.refreshModel();
   }

   public boolean canCopy() {
      return context.fileManager.canCopy(context.document);
   }

   public boolean canCut() { 
      return context.fileManager.canCut(context.document);
   }

   public boolean canPaste() {
      return context.fileManager.canPaste(context.document);
   }

   public boolean canDelete() {
      return context.fileManager.canDelete(context.document);
   }

   public boolean toggleEditing(boolean argState) {
      return context.toggleEditing(argState);
   }



   /**
    * Informs the view manager's change observer when one exists, then always updates the diagram
    * search with the notifier and diagram packed as a two-element array.
    */
   public void notifyChange(ChangeNotifier argNotifier, DiagramDocument argDiagram) {
      ChangeObserver observer;

      observer = context.viewManager.getChangeObserver();
      if (observer != null) {
         observer.changed(argNotifier, argDiagram);
      }

      DiagramSearch.getInstance().update(new Object[]{argNotifier, argDiagram});
   }

   /**
    * In plugin mode the command is not run here but shown in a modal CommandPanel under the
    * desktop parent, or the main component when that is null; with neither, nothing happens.
    * Otherwise the workspace executes and commits the command.
    */
   public void executeCommand(Command argCommand) {
      if (Application.getInstance().isPluginMode()) {
         Component parent;

         parent = DesktopContext.getInstance().getParentComponent();
         
         if (parent == null) {
            parent = context.getMainComponent();
         }
         
         if (parent != null) {
            ModalDialog dl;

            dl = ModalDialog.create(parent, true);
            dl.setContent(new CommandPanel(argCommand));
            dl.showDialog();
         }
      } else {
         WorkspaceController workspace = context.getWorkspace();
         // Captured before execution so the later runnable receives the client data as it was
         // before the command ran.
         Object currentSelection = workspace.getClientData();
       
         try {
            workspace.execute(argCommand);
            context.commitCommand();
         } finally {
          // invokeLater defers the runnable until after the current event finishes, and the
          // finally block queues it even when execute or commitCommand throws.
          SwingUtilities.invokeLater(new ValueRunnable(context, workspace, currentSelection));
         }
      }
   }

   public ProjectDocument getCurrentDiagram() {
      return context.document;
   }

   /**
    * Finds a stored perspective handle whose name equals argName and adds it to the docking
    * window. Returns false for a null or empty name, a docking component that is not a
    * DockingTreeView, no handles, or no match.
    */
   public boolean selectStyleByName(String argName) {
      boolean result = false;
        
      if ((argName != null) && (argName.length() > 0)) {
         Component launchedWindow = context.viewManager.getDockingComponent();
          
         if (launchedWindow instanceof DockingTreeView) {
            DockingTreeView window = (DockingTreeView)launchedWindow;
            ElementHandle[] handles = AppContext2.getInstance().getStyleSettings().getPerspectives();
            
            if ((handles != null) && (handles.length > 0)) {
               ElementHandle foundHandle = null;
               int count = handles.length;
               ElementHandle handle;
               // The loop stops at the first match, so with duplicate names the earliest handle in
               // the array wins.
               for (int i = 0; (foundHandle == null) && (i < count); i++) {
                  handle = handles[i];
                  if (argName.equals(handle.getName())) {
                     foundHandle = handle;
                  }
               }
               if (foundHandle != null) {
                  window.addItem(foundHandle);
                  result = true;
               }
            }
         }
      }
      return result;
   }

   public void clearSelectionState() {
      setActivePane(null);
   }

   public void openDiagramNavigator() {
      context.openDiagramNavigator();
   }

   public void openModelView() {
      context.openModelView();
   }

   public void openDiagramView() {
      context.openDiagramView();
   }

   public void openPropertyEditor() {
      context.openPropertyEditor();
   }

   /**
    * Selects the use case only when it is non-null, the active frame is a PanelFrame and its
    * content is a CasePanel; otherwise nothing changes.
    */
   public void setActivePane(UseCase argUseCase) {
      DiagramFrame baseFrame = context.getActiveFrame();
        
      if ((argUseCase != null) && (baseFrame instanceof PanelFrame)) {          
         PanelFrame frame = (PanelFrame)baseFrame;
         JComponent panel = frame.getContentComponent();
        
         if (panel instanceof CasePanel) {
            CasePanel helper = (CasePanel)panel;
            helper.select(argUseCase);
         }
      }
   }

   /**
    * Only DiagramFrame instances or null reach the view manager; any other component is ignored.
    */
   public void closeView(Component argFrame) {
      if ((argFrame instanceof DiagramFrame) || (argFrame == null)) {
         context.viewManager.closeFrame((DiagramFrame)argFrame);
      }
   }

   /**
    * Does nothing when the document has no view.
    */
   public void setZoomLevel(int argRatio) {
      DocumentView view = context.document.getView();
        
      if (view != null) {
         view.setRatio(argRatio);
      }        
   }

   public void addToDiagram(ComponentState[] argStates) {
      context.viewManager.addStates(argStates);
   }

   /**
    * The details area is made visible before the item is shown in it; showInDetails,
    * showAllStories and showDetailsFor follow the same order.
    */
   public void showDetails(DetailsItem argItem) {
      context.getMainView().showDetails();
      context.viewManager.getDetailsView().showItem(argItem);
   }

   public void openStory(UseCase argUseCase) {
      openStoryWith(argUseCase, null, null);
   }

   /**
    * Tries the details view first: only a use case stereotyped "Case Story", with a story in the
    * document and a model view named like the story's view, qualifies. On a match the details view
    * shows the case and argKey, if given, is set on the case's diagram. Example: a story view
    * named "Main" and model views "Alt", "Main" stops the loop at "Main". A null use case does
    * nothing.
    */
   public void openStoryWith(UseCase argUseCase, String argKey, Object argValue) {
      if (argUseCase != null) {
         boolean opened = false;
         StereotypeHolder holder = argUseCase.getStereotypeHolder(false);
         
         if ((holder != null) && holder.hasStereotype("Case Story")) {
            CaseStory caseStory = StoryUtils.findStory(context.document, false);
        
            if (caseStory != null) {
               String name = caseStory.getViewName();
            
               if ((name != null) && (name.length() > 0)) {
                  Iterator views = argUseCase.modelViewIterator();
                
                  if ((views != null) && (views.hasNext()))  {
                     Object value;
                    
                     // The do-while body runs at least once, which holds because hasNext was
                     // checked just before; the loop ends at the first view whose name matches.
                     do {
                        value = views.next();
                        if (value instanceof ModelView) {
                           ModelView view = (ModelView)value;
                        
                           if (name.equals(view.getName())) {
                              opened = true;
                              context.getMainView().showDetails();
                              context.viewManager.getDetailsView().showCase(argUseCase);
                            
                              if (argKey != null) {
                                 DiagramElement3 diagram = UseCaseDiagrams.getDiagram(argUseCase, true);
                            
                                 if (diagram != null) {
                                    diagram.setProperty(argKey, argValue);
                                 }
                              }
                           }
                        }
                     } while ((opened == false) && (views.hasNext()));
                  }
               }
            }
         }
        
         // If no matching view was shown, the case's diagram is opened in the session instead.
         // argKey is applied as a property only when a diagram is found.
         if (opened == false) {
            DiagramElement3 diagram = UseCaseDiagrams.getDiagram(argUseCase, true);
        
            if (diagram != null) {
               context.session.open(diagram, true);
               if (argKey != null) {
                  diagram.setProperty(argKey, argValue);
               }
            }
         }
      }
   }

   public void openUseCaseFlow() {
      context.viewManager.getDetailsView().showFlow();
   }

   /**
    * Returns null unless argCallback is an EditorCallback; argCallbacks is used when it is an
    * EditorCallbacks, otherwise the context's default callbacks are supplied.
    */
   public JComponent createStoryPanel(Object argCallback, DetailsTarget argTarget, Object argCallbacks) {
      JComponent panel;        
      if (argCallback instanceof EditorCallback) {
         EditorCallback callback = (EditorCallback)argCallback;
         EditorCallbacks callbacks;
            
         if (argCallbacks instanceof EditorCallbacks) { 
            callbacks = (EditorCallbacks)argCallbacks;
         } else {
            callbacks = context.getEditorCallbacks();
         }
         panel = new StoryEditorPanel(callback, callbacks, argTarget);  
      } else {
         panel = null;
      }
        
      return panel;
   }

   public void showAllStories() {
      context.getMainView().showDetails();
      context.viewManager.getDetailsView().showAll();
   }

   /**
    * Shows a FilteredDialog seeded with argElement in a modal dialog over the main window, after
    * initializing it. The chosen element is returned on RESULT_OK; on any other result argElement
    * comes back unchanged.
    */
   public ModelElement runWithProgress(ModelElement argElement, DiagramDocument argDiagram, SelectionFilter argFilter) {
      ModelElement selected = argElement;
      ElementChooserDialog worker;

      worker = new FilteredDialog(this, argElement, argDiagram, argFilter);
      worker.initialize();
      ModalDialog launcher = ModalDialog.create(context.getMainWindow(), true);

      launcher.setContent(worker);
      if (launcher.showDialog() == DialogContent.RESULT_OK) {
         selected = worker.getSelectedElement();
      }
      return selected;
   }

   public void showInDetails(DetailsTarget argTarget, ModelElement argElement) {
      context.getMainView().showDetails();
      context.viewManager.getDetailsView().showElement(argTarget, argElement);
   }

   public void openSpecialView() {
      context.openSpecialView();
   }

   /**
    * A null target is ignored, so the details area is not opened for it.
    */
   public void showDetailsFor(DetailsTarget argTarget, boolean argEditable) {
      if (argTarget != null) {
         context.getMainView().showDetails();
         context.viewManager.getDetailsView().showTarget(argTarget, argEditable);
      }
   }

   public void flushPending() {
      context.commands.flush();
   }

   /**
    * Ignored in plugin mode; only the standalone application activates views here.
    */
   public void activateView(Component argComponent, ViewRequest argRequest) {
      if (!Application.getInstance().isPluginMode()) {
         context.activateView(argComponent, argRequest);
      }
   }

   /**
    * A DesktopWindow is brought to front. Otherwise the "Diagram" frame is shown when forced, or
    * when an active frame exists and is not the start page; with no active frame and no force,
    * nothing happens.
    */
   public void activateView(Component argComponent, boolean argForce) {
      if (argComponent instanceof DesktopWindow) {
         ((DesktopWindow)argComponent).bringToFront();
      } else {
         DiagramFrame baseFrame = context.viewManager.getFrameRegistry().getActiveFrame();
        
         if (argForce || ((baseFrame != null) && (baseFrame instanceof StartPageFrame == false))) {
            context.viewManager.showFrame("Diagram", null);
         }
      }
   }

   public void addAction(Component argComponent, String argName, ActionListener argListener) {
      context.viewManager.addAction(argComponent, argName, argListener);
   }

   public void addAction(Component argComponent, ActionListener argListener) {
      context.viewManager.addDefaultAction(argComponent, argListener);
   }

   public void addModelElements(ModelElement[] argElements) {
      context.addModelElements(argElements);
   }

   public void addModelElement(ModelElement argElement, boolean argSelect) {
      context.addModelElement(argElement, argSelect);
   }

   public void loadModel(String argName) {
      ModelCache.load(argName, context);
   }

   public JComponent[] getToolComponents() {
      return context.getToolComponents();
   }

   public PaletteState getPaletteState() {
      return context.viewManager.getFrameRegistry().getPaletteState(false);
   }

   public void showModelEditor() {
      // Relies on the command registered under "d23" being a ModelBrowser, since the lookup result
      // is cast to it.
      ModelBrowser browser = (ModelBrowser)context.commands.lookup("d23");
      browser.open();
   }

   public void showContextMenu(BookmarkElement argBookmark, Component argAnchor) {
      context.showContextMenu(argBookmark, argAnchor);
   }

   /**
    * Returns a ProjectBrowserPane only for a PaneContext argument; anything else, including null,
    * gives null.
    */
   public JComponent createLinkPanel(Object argContext) {
      JComponent panel;

      if (argContext instanceof PaneContext) {
         panel = new ProjectBrowserPane((PaneContext)argContext);
      } else {
         panel = null;
      }
      return panel;
   }

   /**
    * Refreshes the navigator, model tree and class repository for each of their frame keys
    * currently visible in the docking manager; other keys are ignored, and a null or empty key
    * list does nothing.
    */
   public void restoreDockedViews(DockingManager argManager) {
      String[] keys = argManager.getAllVisibleFrameKeys();

      if (keys != null && keys.length > 0) {
         for (String key : keys) {
            if ("Diagram Navigator".equals(key)) {
               context.viewManager.getDiagramNavigator().refresh();
            } else if ("Model".equals(key)) {
               context.viewManager.getModelTree().refresh();
            } else if ("Class Repository".equals(key)) {
               context.viewManager.getClassRepository().refresh();
            }
         }
      }
   }

   public ModelElement openModelEditor(Component argParent, ModelRepository argRepository, ModelElement argElement, boolean argModal) {
      return ModelElementEditor.edit(argParent, argRepository, argElement, argModal);
   }

   public void showModelElement(ModelElement modelElement, ProjectDocument argDocument, Component argParent) {
        
      // Repository comes from argDocument when given, else from the element itself; nothing is shown
      // without one.
      if ((modelElement != null) && (ModelTypeRules.isEditable(modelElement.getModelType()))) {
         ModelRepository repository = argDocument != null ? argDocument.getModelRepository() : modelElement.getModelRepository();
            
         if (repository != null) {
            ModelElementViewer.show(modelElement, false, repository, argParent);
         }
      }
   }

   public void showComponent(Component argComponent) {
      context.showComponent(argComponent);
   }

}
