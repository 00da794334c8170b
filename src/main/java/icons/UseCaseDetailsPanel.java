/*
 * Shows one use case in a Swing panel with a header and a set of tabs, and keeps those tabs in
 * step with the model. The constructor only wires listeners on the use case and its diagram
 * context. attach() builds the tabs once, inside a project transaction, and then activates them;
 * detach() and dispose() undo that work. refresh/updateTabs push model values into the tabs, and
 * saveState pulls pending edits back into the model and stores the diagram-preview option in the
 * project's file store. The tabs share one EventHub, Disposer and UpdateGuard, which are passed to
 * each tab as it is created. Legacy description items can also be converted into tagged values and
 * step containers.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Most operations need the UI to exist. Public entry points check `built` and return, or defer the
 * work, until buildUi has completed.
 */
public class UseCaseDetailsPanel extends JPanel {

  /**
   * Name of the file store entry that holds this panel's options. saveOptions writes it as a
   * single "key=value" text and loadOptions scans it line by line.
   */
  private final static String OPTIONS_FILE_NAME = "UseCaseDetailsOptions.txt";
  /**
   * The only option key written; its value is whether the diagrams tab currently shows its
   * preview.
   */
  private final static String PREVIEW_OPTION_KEY = "showPreview";  
  /**
   * Client property under which each tab's root component carries its help topic id;
   * openSelectedHelp reads it from whichever tab is selected.
   */
  private final static Object HELP_ID_KEY = "helpId";
  final UseCase useCase;
  private OptionChooser context;
  private final Project project;
  /**
   * Becomes true only at the end of a successful buildUi. An exception during the build leaves it
   * false.
   */
  private boolean built = false;
  /**
   * Set by onUseCaseChanged for the length of the generateSequenceDiagram call; refreshAll returns
   * without work while it is set.
   */
  private boolean refreshing;
  // set when a refresh is requested before the UI has been built
  private boolean showPending = false;
  /**
   * The wrapper panel added as the References tab. selectTab and getSelectedTab compare tab
   * components against this wrapper, not against referencePanel.
   */
  JPanel referenceContainer;
  RequirementsPanel requirementsTab;
  JLabel nameLabel;
  UseCaseEditPanel infoTab;
  NotesTab notesTab;
  ScenarioPanel flowTab;
  DescriptionEditor2 descriptionEditor;
  JPanel descriptionCards;
  private DiagramsTab diagramsTab;
  ReferencePanel referencePanel;
  JTabbedPane tabbedPane;
  /**
   * Shared with the info, details, test plan and description tabs. refreshFields and refreshAll
   * mark it as updating while they push model values into the UI.
   */
  UpdateGuard updateGuard = new UpdateGuard();
  private DiagramActionService changeHandler;
  private RepoListener repoListener;
  private ProjectListener projectListener;
  private PropertyChangeListener nickListener;
  private PropertyChangeListener nodeSync;
  private PropertyChangeListener repoChangeListener;
  private PropertyChangeListener cacheListener;
  private ChangeNotifier2 selectionHandler;
  private DetailPanel detailsTab;
  private final EditorCallbacks settings;
  /**
   * Text of the options last written. saveOptions skips the file write when the new text equals
   * it, and null forces a write.
   */
  private String lastOptions;
  private TestPlanTab testPlanTab;
  private final EventBridge eventBridge;
  /**
   * Handed to every tab. attach registers this panel on it, detach deactivates it and dispose
   * unregisters it.
   */
  private EventHub eventHub = new EventHub();
  /**
   * One per use case element; passed to the tabs and disposed as the final step of dispose().
   */
  final Disposer disposer; 
  DiagramElement3 modelContext;
  
  /**
   * Decides whether the User Stories tab is added and whether empty optional tabs are hidden. It
   * also feeds checkEditable.
   */
  public final boolean readOnly; 

  // guards the one-time construction of the UI
  private Object layoutLock = new Object();

  /**
   * Creates a use case details panel.
   */
  public UseCaseDetailsPanel(ModelElement2 uc, DiagramElement3 context, OptionChooser refContext,
      Project proj, EditorCallbacks fields) {
    // Same as the full constructor with isReadOnly false.
    this(uc, context, refContext, proj, fields, false);
  }
  
  /**
   * Creates a use case details panel.
   */
  public UseCaseDetailsPanel(ModelElement2 uc, DiagramElement3 context, OptionChooser refContext,
      Project proj, EditorCallbacks fields, final boolean isReadOnly) {
    
    settings = fields;
    readOnly = isReadOnly;
    
    // A null use case or project is only reported; construction continues with the remaining
    // steps.
    if (uc == null || proj == null) {
      ErrorLogger.report(new NullPointerException("use case and project cannot null"));
    }
    
    // The context must be a UseCaseDiagram2, or this cast throws ClassCastException;
    // createNotesTab and createFlowTab make the same cast.
    eventBridge = new EventBridge(new DiagramStyleListener(this), (UseCaseDiagram2) context);
    
    modelContext = context;
    useCase = (UseCase) uc;
    project = proj;
    // Obtained from the use case element and shared by all tabs; dispose() calls its dispose last.
    disposer = Disposer.forElement(uc);
    
    this.context = refContext;
    // Listeners added through addSelectionListener are registered on this notifier.
    selectionHandler = new DefaultChangeNotifier(uc, context, proj);
    changeHandler = new LoggingDiagramActionService(this);
    
    // Both property listeners are attached only for a non-null use case. dispose() removes them
    // under the same null check.
    if (uc != null) {
      nickListener = new NicknameListener(this);
      uc.addPropertyChangeListener(nickListener);
      // the info tab follows the use case's own values (rank, status, user id...) as they change
      nodeSync = new NodePropertySync(this);
      uc.addPropertyChangeListener(nodeSync);
    }

    // Registered at construction, before any UI exists, and removed again in dispose().
    repoChangeListener = new UseCaseEventListener(this);
    modelContext.addModelListener(repoChangeListener);    
  }
  
  public DiagramElement3 getModelContext() {
    return modelContext;
  }

  /**
   * Despite its name, this asks the info tab to save its description.
   */
  protected void refreshInfoTab() {
    infoTab.saveDescription();
  }

  /**
   * Needs a built UI, because nameLabel, infoTab and diagramsTab are dereferenced without null
   * checks.
   */
  protected void refreshFields() {
    // The previous guard value is saved and restored in finally, so a call nested inside another
    // update does not clear the flag early.
    boolean was = updateGuard.isUpdating();
    updateGuard.setUpdating(true);
    try {
        // The label is rewritten only when the nickname actually differs from what it shows.
        if (!Strings.isEqual(nameLabel.getText(), useCase.getNickname())) {
            nameLabel.setText(useCase.getNickname());
        }
        infoTab.refreshDescription();
        if (flowTab != null) {
            flowTab.refresh();
        }
        if (notesTab != null) {
            notesTab.refresh();
        }
        diagramsTab.refresh();
    } finally {
        updateGuard.setUpdating(was);
    }
  }

  /**
   * Pushes the flow and notes editors' content into their models; each tab that was not created is
   * skipped.
   */
  protected void deactivateTabs() {
    if (flowTab != null) {
      flowTab.syncModels();
    }

    if (notesTab != null) {
      notesTab.syncModel();
    }
  }

  /*
   * ensures all gui elements are created and placed in the tree.
   */
  private void buildUi() {
    // Any exception is logged and swallowed; `built` then stays false, so ensureBuilt or a later
    // attach will call this method again.
    try {
      synchronized (layoutLock) {
        // A second caller finds the UI already built and leaves the lock at once.
        if (built) {
          return;
        }
        OptionChooser refContext = context;
        int sepX = 5;
        int sepY = 5;
        JPanel wrapper = new JPanel();
        // The 5-pixel BorderLayout gaps together with the four rigid areas leave a 5-pixel margin
        // around the wrapper.
        this.setLayout(new BorderLayout(sepX, sepY));
        this.add(wrapper, BorderLayout.CENTER);
        this.add(Box.createRigidArea(new Dimension(sepX, sepY)), BorderLayout.NORTH);
        this.add(Box.createRigidArea(new Dimension(sepX, sepY)), BorderLayout.SOUTH);
        this.add(Box.createRigidArea(new Dimension(sepX, sepY)), BorderLayout.WEST);
        this.add(Box.createRigidArea(new Dimension(sepX, sepY)), BorderLayout.EAST);
        wrapper.setLayout(new BorderLayout(sepX, sepY));
        wrapper.add(createHeader(), BorderLayout.NORTH);
        // The header must be created before the tabs, because nameLabel is assigned inside
        // createHeader.
        wrapper.add(createTabbedPane(refContext), BorderLayout.CENTER);
  
        // Repository and project listeners are added only after the tabs exist, since they act on
        // the built UI; dispose() removes them.
        repoListener = new UseCaseRepoListener(this);
        useCase.getModelRepository().addRepoListener(repoListener);
        projectListener = new ProjectOpenedListener(this);
        this.project.addProjectListener(projectListener);
        built = true;
      }
    } catch (Exception er) {
      ErrorLogger.log(er);
    }
    // Layout runs even when the build returned early because the UI already existed.
    this.validate();
    this.doLayout();
    
    // Replays a refresh that refresh(boolean) recorded before the UI existed, passing true as the
    // attaching flag.
    if (showPending) {
      refresh(true);
    }
  }

  private Component createTabbedPane(OptionChooser refContext) {
    // This local shadows the field, which is assigned only after every tab has been added.
    JTabbedPane tabbedPane = new TabPane();
    Messages resources = Messages.getInstance();
    boolean isReadOnly = readOnly;
    boolean isCaseStory = isCaseStory();
    // The tab order is: Info, then User Stories (read-only panels only), optional Notes and Flow,
    // the fixed Details through References, and optional Description. Indices therefore shift with
    // the optional tabs.
    tabbedPane.add(resources.translate("Info"), createInfoTab());
    if (isReadOnly) {
      userStoriesTab = new UseCasePane(project.getModelRepository().getModelContext());
      userStoriesTab.setUseCase(useCase);
      tabbedPane.add(resources.translate("User Stories"), userStoriesTab);
    }
    // showNotesTab decides visibility for the Notes, Flow and Description tabs alike.
    if (showNotesTab(hasNotes(), isReadOnly, isCaseStory)) {
      tabbedPane.add(resources.translate("Use Case Notes"), createNotesTab());
    }
    if (showNotesTab(hasFlow(), isReadOnly, isCaseStory)) {
      tabbedPane.add(resources.translate("Flow of Events"), createFlowTab());
    }
    tabbedPane.add(resources.translate("Details"), createDetailsTab());
    tabbedPane.add(resources.translate("Requirements"), createRequirementsTab());
    tabbedPane.add(resources.translate("Diagrams"), createDiagramsTab());
    tabbedPane.add(resources.translate("Test Plan"), createTestPlanTab());
    tabbedPane.add(resources.translate("References"), createReferencesTab(refContext));
    if (showNotesTab(hasDescription(), isReadOnly, isCaseStory)) {
      tabbedPane.add(resources.translate("Description"), createDescriptionTab());
    }

    tabbedPane.addChangeListener(new TabChangeListener3(this));
    // The preferred index is applied only when it lies in 0..tabCount-1; otherwise the first tab
    // stays selected. For example, a preference of 3 selects Details when Notes and Flow are both
    // absent, but selects Flow when both are present.
    int pref = AppContext2.getInstance().getOptions().getDefaultDetailsTab();
    if (pref > -1 && pref < tabbedPane.getTabCount()) {
      tabbedPane.setSelectedIndex(pref);
    }
    this.tabbedPane = tabbedPane;
    return tabbedPane;
  }

  public JTabbedPane getTabbedPane() {
    return tabbedPane;
  }
  
  public void selectDetailsTab() {
    // Selects the Details tab by its component, whatever optional tabs were added before it.
    tabbedPane.setSelectedComponent(detailsTab.getPanel());
  }
  
  private Component createDiagramsTab() {
    diagramsTab = new DiagramsTab(useCase, this, eventHub, disposer);
    diagramsTab.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabDiagrams");
    return diagramsTab;
  }

  /**
   * Returns a card panel with an editor card ("Description") and a prompt card ("Button"), and
   * picks which card is shown from the state of the use case's descriptions.
   */
  private Component createDescriptionTab() {
    UseCase uc = useCase;
	UseCaseDescriptionItemContainer desc = uc.getDescription();
    UseCaseDescriptionItemContainer[] descs = uc.getExtraDescriptions().toArray();
    // The primary description and the extras are combined with the primary first; one primary plus
    // two extras gives an array of three with the primary at index 0.
    if (desc != null && descs != null && descs.length > 0) {
        UseCaseDescriptionItemContainer[] newDescs = new UseCaseDescriptionItemContainer[1 + descs.length]; 
        newDescs[0] = desc;
        System.arraycopy(descs, 0, newDescs, 1, descs.length);
        descs = newDescs;
    } else if (desc != null) {
        descs = new UseCaseDescriptionItemContainer[1];
        descs[0] = desc;
    }
    
    int mode;   // mode indicates which card this use case will display (editor/converted/show button)
    if (descs == null || descs.length <= 0) {
    	// mode 1: show "Create/Open Description" button
    	mode = 1;
	} else {		
		boolean allConverted = true;
		int size = descs.length;
		// Any element with a null name, or a name not ending in "_converted", stops the scan. For
		// example, names "Main_converted" and "Alt" give mode 3, while "Main_converted" alone
		// gives mode 2.
		for (int index = 0; index < size; ++index) {
			String name = descs[index].getName();
			if (name == null || !name.endsWith("_converted")) {
				allConverted = false;
				break;
			}
		}
		if (allConverted) {
			// mode 2: all descriptions are already converted
			mode = 2;
		} else {
			// mode 3: show description editor
			mode = 3;
		}
    }
    
    // The two cards added below are switched with CardLayout.show using the names "Description"
    // and "Button".
    descriptionCards = new JPanel(new CardLayout());
    JPanel descriptionTab = new JPanel(new BorderLayout());
   
    
    // conversion
    final JTextArea txtMessage = new JTextArea();
    txtMessage.setEditable(false);
    txtMessage.setLineWrap(true);
    txtMessage.setWrapStyleWord(true);
    txtMessage.setFocusable(false);
    // An italic red, non-focusable message area. It is passed to the description editor together
    // with the convert button.
    txtMessage.setFont(UIManager.getFont("Label.font").deriveFont(Font.ITALIC));
    txtMessage.setForeground(Color.RED);
    txtMessage.setOpaque(false);
    final JButton btnConvert = new JButton(Messages.getInstance().translate("Convert"));   
    JPanel pnlConvertButton = new JPanel(new FlowLayout());
    pnlConvertButton.add(btnConvert);
    JPanel pnlConvertComponent = new JPanel(new BorderLayout());
    pnlConvertComponent.add(txtMessage, BorderLayout.CENTER); 
    pnlConvertComponent.add(pnlConvertButton, BorderLayout.EAST);
    // The convert button exists in every case but stays hidden unless the conversion feature flag
    // is on.
    if (!FeatureFlags.convertEnabled) {
    	btnConvert.setVisible(false);
    }

    // The editor receives the result of canEdit() at build time; later changes in editability are
    // not passed to it.
    descriptionEditor = new DescriptionEditor2(this, useCase, project, selectionHandler,
    		modelContext, txtMessage, btnConvert, eventHub, canEdit(), disposer, updateGuard);
    descriptionTab.add(descriptionEditor, BorderLayout.CENTER);
    descriptionTab.add(pnlConvertComponent, BorderLayout.SOUTH);
    
    // Pressing Convert is handled by CommitActionListener, which is bound to this panel.
    btnConvert.addActionListener(new CommitActionListener(this));
    // ui: create/open description button
    JButton btn = new JButton(Messages.getInstance().translate("Create/Open Description"));        
    JComponent descTip;
    
    // Editable panels show an explanatory text above the button. Other panels show a centered grey
    // bold "No Description" label, and the button is hidden below.
    if (canEdit()) {
        String desc1;

        // The edition code only chooses which closing sentence is appended to the text.
        if (EditionInfo.edition == 'g') {
            desc1 = "\"Flow of Events\" tab is supported in Professional Edition.";
        } else {
            desc1 = "\"Flow of Events\" tab is supported in Professional Edition or above.";
        }

        desc1 = new StringBuilder()
                .append("The Description tab is obsolete. Please use ")
                .append("\"Flow of Events\" tab to write flow of events ")
                .append("and \"Details\" tab to specify use case details. ")
                .append(desc1)
                .append(" ")
                .append("If you still want to use the old \"Description\", ")
                .append("please click [Create/Open Description] button to create/open old \"Description\".")
                .toString();

        // The whole assembled paragraph is passed to translate as one string.
        JTextArea descArea = new JTextArea(Messages.getInstance().translate(desc1));        
        descArea.setEditable(false);
        descArea.setLineWrap(true);
        descArea.setWrapStyleWord(true);
        descArea.setFocusable(false);
        descArea.setFont(UIManager.getFont("Label.font"));
        descArea.setOpaque(false);

        descTip = descArea;
    } else {
        Color grey = Color.GRAY;
        JLabel noDescLabel = new JLabel(Messages.getInstance().translate("No Description"));
        noDescLabel.setHorizontalAlignment(SwingConstants.CENTER);        
        noDescLabel.setForeground(grey);
        Font f = noDescLabel.getFont();
        noDescLabel.setFont(f.deriveFont(Font.BOLD));

        descTip = noDescLabel;
    }
    JPanel pnl = new JPanel();
    GridBagLayout gbag = new GridBagLayout();
    pnl.setLayout(gbag);
    GridBagConstraints gbc = new GridBagConstraints();        
    // The 100-pixel side insets and REMAINDER width place the tip and the button on separate rows.
    // setConstraints copies the constraints, so the button keeps the values set before weightx and
    // fill were changed for the tip.
    gbc.insets.left = 100;
    gbc.insets.right = 100;
    gbc.insets.bottom = 10;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbag.setConstraints(btn, gbc);
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbag.setConstraints(descTip, gbc);
    pnl.add(descTip);
    pnl.add(btn);
    // The listener receives the mode computed above, so the button can act differently for the
    // empty and the converted cases.
    if (canEdit()) {
    	btn.addActionListener(new ShowDescriptionListener(this, mode));
    }
    else {
    	btn.setVisible(false);
    }

    descriptionCards.add(descriptionTab, "Description");
    descriptionCards.add(pnl, "Button");
    // Only mode 3 opens on the editor card; modes 1 and 2 show the prompt card with its button.
    if (mode == 3) {
    	((CardLayout) descriptionCards.getLayout()).show(descriptionCards, "Description");
    }
    else {
    	((CardLayout) descriptionCards.getLayout()).show(descriptionCards, "Button");
    }
    descriptionCards.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabDescription");
    descriptionEditor.setBorder(UIBorders.panelBorder);
    return descriptionCards;
  }

  private Component createInfoTab() {
      // The info tab shares the update guard, the selection notifier and the editor callbacks
      // given to the constructor.
      infoTab = new UseCaseEditPanel(useCase, project.getModelRepository().getModelContext(),
              selectionHandler, eventHub, updateGuard, this, disposer, settings);
      infoTab.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabInfo");
      return infoTab;
  }

  private Component createNotesTab() {
    // The notes tab, like the flow tab below, is given canConvert() rather than canEdit().
    notesTab = new NotesTab((UseCaseDiagram2) modelContext, useCase, project.getModelRepository(), eventBridge, eventHub, canConvert());
    return notesTab.getComponent();
  }

  private Component createFlowTab() {
    // The flow model is built from the use case, the diagram context and the project repository.
    flowTab = new ScenarioPanel(new FlowModel(useCase, (UseCaseDiagram2) modelContext, project.getModelRepository()), eventBridge, EditorOptions.getInstance(), eventHub, canConvert());
    JComponent com = flowTab.getRootComponent();
    com.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabFlowOfEvents");
    return com;
  }

  private Component createDetailsTab() {
    // isPreviewEnabled() is read once here; the details, requirements and test plan tabs keep the
    // value they were created with.
    detailsTab = new DetailPanel(useCase, project, eventBridge, eventHub, updateGuard, isPreviewEnabled(), disposer);
    JComponent comp = detailsTab.getPanel();
    comp.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabDetails");
    return comp;
  }

  private Component createRequirementsTab() {
      ModelRepository repo = project.getModelRepository();
      requirementsTab = new RequirementsPanel(repo, useCase, eventHub, canConvert(), isPreviewEnabled(), disposer);
      JComponent comp = requirementsTab.getComponent();
      comp.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabRequirements");
      return comp;
  }
  
  private Component createTestPlanTab() {
    testPlanTab = new TestPlanTab(useCase, eventHub, updateGuard, isPreviewEnabled(), disposer); 
    JComponent comp = testPlanTab.getComponent();
    comp.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabTestPlan");
    return comp;
  }

  private Component createReferencesTab(OptionChooser refContext) {
    ModelRepository repo = project.getModelRepository();
    // The factory decides the panel type; only a ReferenceTab is given the event hub.
    ReferencePanel refTab = ReferenceFactory.getInstance().createPanel(new ReferenceOwner(useCase), repo, refContext);
    if (refTab instanceof ReferenceTab) {
        ((ReferenceTab) refTab).setEventHub(eventHub);
    }
    referencePanel = refTab;
    JPanel panel = new JPanel(new BorderLayout());
    referenceContainer = panel;
    panel.setBorder(UIBorders.panelBorder);
    panel.add(refTab, BorderLayout.CENTER);
    
    // Editable panels listen for reference changes; other panels get a panel that is made
    // non-editable.
    if (canEdit()) {
      refTab.addReferenceListener(new ModelChangeListener2(this));
    } else {
      refTab.setEditable(false);
    }
    
    panel.putClientProperty(HELP_ID_KEY, "useCaseDetailsTabReference");
    return panel;
  }

  public boolean isUseCaseDetailsPanel() {
    return true;
  }

  private Component createHeader() {
    // This label becomes nameLabel and stays empty until a refresh writes the nickname into it.
    JLabel label = new JLabel();
    JButton help = new JButton(IconLoader.loadIcon("icons/VPUML/toolbar/FeatureGear.png"));
    nameLabel = label;
    Font f = label.getFont();
    label.setFont(f.deriveFont(Font.BOLD, 24f));
    label.setIcon(BpmnIconFactory.getInstance().getTypeIcon("UseCase"));
    // The listener receives the button itself as well as the panel.
    help.addActionListener(new OpenHelpListener(this, help));
    
    JPanel panel = new JPanel();
    GridBagLayout gbag = new GridBagLayout();
    panel.setLayout(gbag);
    GridBagConstraints gbc = new GridBagConstraints();
    // The help button is anchored east with a 10-pixel left inset. The label then takes weightx 1
    // and horizontal fill, so it uses all remaining width; the constraints are copied for each
    // component.
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets.left = 10;
    gbag.setConstraints(help, gbc);
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 0;
    gbag.setConstraints(label, gbc);
    panel.add(label);
    panel.add(help);
    return panel;
  }

  /**
   * Returns the model of the flow tab, or null if there is no flow tab.
   */
  public DiagramElement3 getFlowModel() {
    if (flowTab != null) {
        return flowTab.getStepModel();
    }
    return null;
  }
  
  /**
   * Returns the current target of the flow tab, or null if there is no flow tab.
   */
  public Object getFlowSelection() {
    if (flowTab != null) {
        return flowTab.getStepTarget();
    }
    return null;
  }

  /**
   * Saves the pending changes of the tabs and the panel options.
   */
  public void saveState() {
    // Nothing is saved before the UI exists, because the tabs have not been created yet.
    if (!built) {
      return;
    }

    // Save order is: info tab, description editor, flow step, diagrams tab, and then the options
    // file.
    infoTab.saveToUseCase();
    
    if (descriptionEditor != null) {
        descriptionEditor.save();
    }

    if (flowTab != null) {
      flowTab.refreshStep();
    }

    diagramsTab.save();

    // save out the options
    saveOptions();
  }

  /**
   * Before the UI is built, this only records the request. buildUi replays it once the tabs exist.
   */
  public void refresh(boolean isAttaching) {
    if (built) {
      refreshAll(isAttaching);
    } else {
      showPending = true;
    }
  }

  /**
   * Refreshes all of the tabs to ensure any model changes are reflected in the display.
   */
  private void refreshAll(boolean firstLoad) {
    // This returns at once while onUseCaseChanged is generating a sequence diagram.
    if (refreshing) {
      return;
    }
    // The guard is forced to true and set to false in finally, not restored to its earlier value
    // as refreshFields does.
    updateGuard.setUpdating(true);
    try {
        // The nickname, info values and diagrams are reloaded unconditionally, so these members
        // must exist; optional tabs are null-checked.
        nameLabel.setText(useCase.getNickname());
        infoTab.loadFromUseCase();

        if (detailsTab != null) {
            detailsTab.rebuild();
        }
        if (notesTab != null) {
            notesTab.reload(true);
        }
        if (flowTab != null) {
            flowTab.refreshSelection();
        }
        if (requirementsTab != null) {
            requirementsTab.refresh();
        }
        if (testPlanTab != null) {
            testPlanTab.refresh();
        }
        if (referencePanel != null) {
            referencePanel.setOwner(new ReferenceOwner(useCase));
        }
        if (descriptionEditor != null) {
            // The description editor is told whether this refresh belongs to an attach.
            descriptionEditor.load(firstLoad);
        }

        diagramsTab.reload();

        // get the options
        loadOptions();
    } finally {
        updateGuard.setUpdating(false);
    }
  }

  public void reloadDescription() {
    if (descriptionEditor != null) {
      descriptionEditor.reloadDescription();
    }
  }

  private void saveOptions() {
    // The options text is a single line, for example "showPreview=true".
    String contents = PREVIEW_OPTION_KEY + '=' + diagramsTab.isPreviewShown();
    if (!contents.equals(lastOptions)) {
        lastOptions = contents;
        FileStore store = project.getFileStore();
        FileEntry entry = store.getEntry(OPTIONS_FILE_NAME);
        // The entry is created on the first save that finds it missing.
        if (entry == null) {
          entry = store.createEntry(OPTIONS_FILE_NAME);
        }

        // Write errors are only logged. lastOptions was already updated, so unchanged content is
        // not written again on the next save.
        try {
          OutputStream out = entry.getOutputStream();
          PrintWriter writer = new PrintWriter(out);
          writer.print(contents);
          writer.flush();
          writer.close();
          out.close();
        } catch (Exception ex) {
          ErrorLogger.log(ex);
        }
    }
  }

  private void loadOptions() {
    FileStore store = project.getFileStore();
    FileEntry entry = store.getEntry(OPTIONS_FILE_NAME);
    // With no options entry, the diagrams tab keeps its current preview setting.
    if (entry != null) {
        try {
          InputStream is = entry.getInputStream();
          String options = "";

          BufferedReader reader = new BufferedReader(new InputStreamReader(is));
          String line = reader.readLine();
          while (line != null) {
            if (line.startsWith(PREVIEW_OPTION_KEY)) {
                // The key and the character after it are skipped. Boolean.valueOf is true only for
                // "true", ignoring case, so "showPreview=true" shows the preview and any other
                // value hides it.
                line = line.substring(PREVIEW_OPTION_KEY.length() + 1);
                diagramsTab.setPreviewShown(Boolean.valueOf(line).booleanValue());
            }
            line = reader.readLine();
          }

          // options is still empty at this point, so lastOptions is reset to null and the next
          // saveOptions writes the file.
          lastOptions = options.equals("") ? null : options;
          is.close();
        } catch (Exception ex) {
          ErrorLogger.log(ex);
        }
    }
  }

  /**
   * Reloads the tabs much like refreshAll, but without setting the update guard and without
   * reading options. Notes are reloaded with false, and the description editor is refreshed rather
   * than loaded.
   */
  public void updateTabs() {
    if (!built) {
        return;
    }
    if (!built) {
      return;
    }
    nameLabel.setText(useCase.getNickname());
    infoTab.loadFromUseCase();

    if (detailsTab != null) {
      detailsTab.rebuild();
    }
    if (notesTab != null) {
      notesTab.reload(false);
    }
    if (flowTab != null) {
      flowTab.refreshSelection();
    }
    if (requirementsTab != null) {
      requirementsTab.refresh();
    }
    if (testPlanTab != null) {
      testPlanTab.refresh();
    }
    if (referencePanel != null) {
      referencePanel.setOwner(new ReferenceOwner(useCase));
    }
    if (descriptionEditor != null) {
      descriptionEditor.refresh();
    }

    diagramsTab.reload();
  }

  /**
   * Sets the handler that is notified when another model element is chosen for the use case.
   *
   * @param service
   */
  public void setChangeHandler(DiagramActionService service) {
    changeHandler = service;
  }

  public void onUseCaseChanged(ModelElement2 modelElement) {
    if (changeHandler != null) {
      // Pending edits are saved first only when the application's save-on-change option is on.
      if (AppContext.getInstance().isSaveOnChange()) {
        saveState();
      }
      // The earlier refreshing value is kept and put back after the call, so a refreshAll
      // triggered during diagram generation is skipped.
      boolean restore = refreshing;
      refreshing = true;
      changeHandler.generateSequenceDiagram(useCase, modelElement);
      refreshing = restore;
    }
  }

  public DescriptionEditor2 getDescriptionEditor() {
    return descriptionEditor;
  }
  
  /**
   * Copies the description text stored for the source element to an entry for the target element,
   * rewriting child ids by position. Returns true only when non-empty text was written.
   */
  public static boolean copyDiagramText(FileStore store, ModelElement2 source, ModelElement2 target) {
    FileEntry sourceEntry = store.getEntry(UseCaseDiagram2.getDescriptionPath(source.getId()));
    // The target entry is created before the source is read, even if nothing ends up being written
    // to it.
    FileEntry targetEntry = store.createEntry(UseCaseDiagram2.getDescriptionPath(target.getId()));
    String diagramText = "";
    // A missing source entry makes the read throw; the exception is logged and false is returned.
    try {
        InputStream input = sourceEntry.getInputStream();
        byte[] bytes = new byte[input.available()];
        int read;
        while ((read = input.read(bytes)) > 0) {
            diagramText += new String(bytes, 0, read);
        }
        input.close();
        // Empty source text returns false without writing the target entry.
        if (diagramText.length() > 0) {
            int count = source.childrenCount();
            // The i-th child id of the source is replaced with the i-th child id of the target;
            // for example, with source children a1, a2 and target children b1, b2, every a1
            // becomes b1 and every a2 becomes b2.
            for (int i = 0; i < count; i++) {
                ModelElement2 oldChild = source.getChildAt(i);
                ModelElement2 newChild = target.getChildAt(i);
                diagramText = diagramText.replaceAll(oldChild.getId(), newChild.getId());
            }
            try {
              OutputStream output = targetEntry.getOutputStream();
              PrintWriter writer = new PrintWriter(output);
              try {
                  writer.write(diagramText);
              } finally {
                  writer.close();
              }
              return true;
            } catch (Exception e2) {
              ErrorLogger.log(e2);
            }
        }
    } catch (Exception e1) {
      ErrorLogger.log(e1);
    }
    return false;
  }

  /**
   * Undoes the registrations made by the constructor, buildUi and attach: the event hub, the tabs'
   * resources, the property, model, repository and project listeners, and finally the disposer.
   */
  public void dispose() {
      eventHub.unregister(this);
    if (descriptionEditor != null) {
        descriptionEditor.dispose();
    }
    if (notesTab != null) {
      notesTab.dispose();
    }
    if (flowTab != null) {
      flowTab.dispose();
    }
    if (requirementsTab != null) {
        requirementsTab.dispose();
    }
    // Uses the same null check as the constructor, which only added these listeners for a non-null
    // use case.
    if (useCase != null) {
      useCase.removePropertyChangeListener(nickListener);
      useCase.removePropertyChangeListener(nodeSync);
    }
    modelContext.removeModelListener(repoChangeListener);
    project.getModelRepository().removeRepoListener(repoListener);
    project.removeProjectListener(projectListener);
    disposer.dispose();
  }

  public void addSelectionListener(Refreshable2 refreshable) {
    selectionHandler.addChangeListener(refreshable);
  }

  public void attach() {
      // The transaction is begun around building and activating the UI. A failure while beginning
      // is logged, and the build still goes ahead.
      Transaction transaction = null;
      if (project != null) {
          transaction = project.getTransaction();
      }
      try {
          if (transaction != null) {
            try {
                TransactionUtils.prepare(transaction);
                transaction.begin();
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
          }
          // Builds the UI only on the first call; later attaches reuse the existing tabs.
          buildUi();

          // Registration happens on every attach; detach only deactivates the hub, and dispose
          // unregisters the panel.
          eventHub.register(this);
          if (infoTab != null) {
              infoTab.refreshTaskPool();
          }
          if (notesTab != null) {
              notesTab.activate();
          }
          if (flowTab != null) {
              flowTab.activate();
          }
          if (requirementsTab != null) {
              requirementsTab.activate();
          }
          Component component = tabbedPane.getSelectedComponent();
          // A selected User Stories tab has its editor revalidated when the panel is attached.
          if (userStoriesTab == component) {
              userStoriesTab.revalidateEditor();
          }
          // pendingTabIndex is applied once and then reset to -1. It is static, so a pending index
          // is consumed by the first panel that attaches.
          if (pendingTabIndex >= 0) {
              tabbedPane.setSelectedIndex(pendingTabIndex);
              pendingTabIndex = -1;
          }
          ModelCache cache = project.getModelRepository().getCache();
          if (cache != null) {
              // The cache listener is created once and added again on every attach; detach removes
              // it.
              if (cacheListener == null) {
                  cacheListener = new RefreshPropertyListener(this);
              }
              cache.getPropertySupport().addPropertyChangeListener("cacheRebuilt", cacheListener);
          }
      } finally {
          // end() runs even when the build or the activation throws, and its own failure is only
          // logged.
          if (transaction != null) {
            try {
                transaction.end();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
          }
      }
  }

  /**
   * Mirrors attach: deactivates the hub and the tabs, saves a selected User Stories editor, and
   * removes the cache listener. It does nothing before the UI exists.
   */
  public void detach() {
    if (!built) {
        return;
    }
    eventHub.deactivate();
    if (notesTab != null) {
        notesTab.deactivate();
    }
    if (flowTab != null) {
      flowTab.deactivate();
    }
    if (requirementsTab != null) {
      requirementsTab.deactivate();
    }
    if (userStoriesTab != null) {
        Component c = tabbedPane.getSelectedComponent();
        if (userStoriesTab == c) {
            userStoriesTab.updateEditor();
        }
    }

    ModelCache cache = project.getModelRepository().getCache();
    if (cache != null && cacheListener != null) {
        cache.getPropertySupport().removePropertyChangeListener("cacheRebuilt", cacheListener);
    }    
  }
  
  /**
   * Maps a story section to its tab component. Any other section leaves the selection unchanged.
   * USER_STORIES needs the User Stories tab, which exists only on read-only panels.
   */
  public final void selectTab(CaseStoryUIState args) {
    CaseStorySection section = args.getSection();
    if (CaseStorySection.INFO == section) {
        tabbedPane.setSelectedComponent(infoTab);
    } else if (CaseStorySection.USER_STORIES == section) {
      tabbedPane.setSelectedComponent(userStoriesTab);
      userStoriesTab.openStoryFromEvent(args);
    } else if (CaseStorySection.DETAILS == section) {
        tabbedPane.setSelectedComponent(detailsTab.getPanel());
    } else if (CaseStorySection.REQUIREMENTS == section) {
        tabbedPane.setSelectedComponent(requirementsTab.getComponent());
    } else if (CaseStorySection.DIAGRAMS == section) {
        tabbedPane.setSelectedComponent(diagramsTab);
    } else if (CaseStorySection.TEST_PLAN == section) {
        tabbedPane.setSelectedComponent(testPlanTab.getComponent());
    } else if (CaseStorySection.REFERENCES == section) {
        tabbedPane.setSelectedComponent(referenceContainer);
    }
  }

  /**
   * The reverse of selectTab. For the User Stories tab the state is also passed to that tab. When
   * Notes, Flow or Description is selected, args keeps its earlier section.
   */
  public final void getSelectedTab(CaseStoryUIState args) {
    Component component = tabbedPane.getSelectedComponent();
    if (infoTab == component) {
        args.setSection(CaseStorySection.INFO);
    } else if (userStoriesTab == component) {
        args.setSection(CaseStorySection.USER_STORIES);
        userStoriesTab.dispatchEvent(args);
    } else if (detailsTab.getPanel() == component) {
        args.setSection(CaseStorySection.DETAILS);
    } else if (requirementsTab.getComponent() == component) {
        args.setSection(CaseStorySection.REQUIREMENTS);
    } else if (diagramsTab == component) {
        args.setSection(CaseStorySection.DIAGRAMS);
    } else if (testPlanTab.getComponent() == component) {
        args.setSection(CaseStorySection.TEST_PLAN);
    } else if (referenceContainer == component) {
        args.setSection(CaseStorySection.REFERENCES);
    }
  }
  
  /**
   * Converts the legacy description items into use case fields and tagged values. It then turns
   * each flow container into a new step container and marks the description as converted. It ends
   * by reloading the tabs.
   */
  final void convertLegacyDescriptions() {
    ModelElementNode descriptionNode = descriptionEditor.getDescriptionNode();
    if (descriptionNode == null) {
        return;
    }
    // The node's content is loaded before its element is read as a description container.
    descriptionNode.ensureLoaded();
    UseCaseDescriptionItemContainer container = (UseCaseDescriptionItemContainer) descriptionNode.getModelElement();
    UseCase source = useCase;
    HandlerFactory factory = new HandlerFactory();
    // Editors are created for the use case's own fields, and each description item is offered to
    // them in turn.
    EditorRow[] editors = factory.createEditors(
            new HashMap(), source, new String[]{"UseCase"},
            false, project, null, eventBridge, eventHub, updateGuard, canEdit(), disposer);
    
    ModelElement2[] items = container.toChildrenArray("UseCaseDescriptionItem");
    int count = items == null ? 0 : items.length;
    for (int row = 0; row < count; row++) {
        UseCaseDescriptionItem item = (UseCaseDescriptionItem) items[row];
        boolean handled = false;
        int editorCount = editors == null ? 0 : editors.length;
        // The loop stops at the first editor whose applyEdit returns true.
        for (int index = 0; !handled && index < editorCount; index++) {
          handled = editors[index].applyEdit(item);
        }
        if (!handled) {
          // An item that no editor accepts is stored as a tagged value under the "UseCase"
          // stereotype, using a definition named after the item. That definition is created, and
          // the stereotype copied out, only when missing.
          Stereotype stereotype = (Stereotype) source.getOwnerModel().getStereotypeElemByName("UseCase");
          if (stereotype != null) {
            TaggedValueDefinitionContainer container2 = stereotype.getTaggedValueDefinitions();
            TaggedValueDefinition definition = (TaggedValueDefinition) container2.getChildByName("TaggedValueDefinition", item.getName());
            if (definition == null) {
              definition = (TaggedValueDefinition) container2.createChild("TaggedValueDefinition", item.getName());
              definition.setStereotype(stereotype);
              definition.setType(4);
              applyStereotype(stereotype, project);
            }
            TaggedValueContainer container3 = source.getTaggedValues();
            TaggedValue value = DetailPanel.findTaggedValue(container3, definition);
            // A tagged value is created only when none exists for the definition; it starts with
            // the definition's default value.
            if (value == null) {
                value = (TaggedValue) container3.createChild("TaggedValue", item.getName());
                value.setDefinition(definition);
                value.setValue(definition.getDefaultValue());
            }
            // An editor bound to this definition and value then applies the item, as the field
            // editors did above.
            EditorRow editor = HandlerBuilder.createEditor(
                    new HandlerBinding(definition, value), project, source,
                    null, eventBridge, eventHub, updateGuard, canEdit(),
                    disposer, new HandlerFactory());
            if (editor != null) {
                editor.applyEdit(item);
            }
          }
        }
    }
    
    ModelRepository model = project.getModelRepository();
    ModelElement2[] contain = container.toChildrenArray("FlowOfEventItemContainer");
    int contCount = contain == null ? 0 : contain.length;
    for (int km = 0; km < contCount; km++) {
        FlowOfEventContainer fec = (FlowOfEventContainer) contain[km];
        ModelElement2[] steps = fec.toChildrenArray("FlowOfEventItem");
        if (steps != null) {
            // Steps are sorted with ElementOrderComparator2 so the new steps are created in that
            // order.
            Arrays.sort(steps, new ElementOrderComparator2(this));
        }
        int len = steps == null ? 0 : steps.length;
        if (len > 0) {
            String temp;
            // With more than one flow container, the flow container's name is appended; for
            // example, description "Login" with container "Basic" gives "Login (Basic)".
            if (contCount > 1) {
                temp = container.getName() + " (" + fec.getName() + ")";
            } else {
                temp = container.getName();
            }
            final String roget = temp;
            int ix = 0;
            // ix is incremented before use, so the first suffix is B: if "Login" is taken the name
            // tried next is "Login (B)", then "Login (C)".
            while (source.getStepContainers().getMetaModelElementByName(temp) != null) {
                ix ++;
                temp = roget + " (" + ((char) ('A' + ix)) + ")";
            }
            // The step container is created in the project repository and then given one Step per
            // legacy item, each carrying the item's text.
            ElementRelation rel = (ElementRelation) model.createElement("StepContainer", temp);
            source.getStepContainers().addMetaModelElement(rel);
            for (int jm = 0; jm < len; jm++) {
                FlowOfEventItem rem = (FlowOfEventItem) steps[jm];
                Step step = (Step) model.createElement("Step", rem.getText());
                rel.getSteps().addMetaModelElement(step);
            }
        }                        
    }

    String name = container.getName();
    // Appending "_converted" once makes createDescriptionTab choose mode 2 for this description
    // the next time it runs; a null name becomes "_converted".
    if (name != null) {
        if (!name.endsWith("_converted")) {
            container.setName(name + "_converted");
        }
    } else {
        container.setName("_converted");
    }
    // now back the info down to the tabs
    updateTabs();
  }

  // sync a stereotype to the specified project
  private void applyStereotype(Stereotype original, Project project) {
    // Stereotypes without a base type are not synced.
    if (original.getBaseType() == null) {
        return;
    }
    
    ModelRepository dstModel = ModelRepositoryProvider.getInstance().getRepository();
    if (dstModel == null) {
        return;
    }
    
    // The first stereotype in the target repository with the same key and an equal base type is
    // reused; otherwise a new stereotype is created.
    Iterator iter = dstModel.iterateElements("Stereotype");
    Stereotype target = null;
    while (target == null && iter.hasNext()) {
        Stereotype test = (Stereotype) iter.next();
        if (ModelKeys.keyOf(test).equals(ModelKeys.keyOf(original))) {
            if (test.getBaseType() != null) {
                if (test.getBaseType().equals(original.getBaseType())) {
                    target = test;
                }
            } else if (original.getBaseType() == null) {
                target = test;
            }
        }
    }

    if (target == null) {
        target = (Stereotype) dstModel.newElement("Stereotype");
    }
    // The copy is made into the target repository's root under this project.
    ModelCopier.getInstance().copy(original, target, new CopyContext(project, dstModel.getRoot()));
    // Tagged value definitions are merged child by child by key. A child without a match is
    // created with the same model type and then overwritten by the copy.
    TaggedValueDefinitionContainer originDefDest = original.getTaggedValueDefinitions();
    if (originDefDest != null) {
      TaggedValueDefinitionContainer mergeTarget = target.getTaggedValueDefinitions();
      if (mergeTarget == null) {
        mergeTarget = (TaggedValueDefinitionContainer) dstModel.newElement("TaggedValueDefinitionContainer");
        target.setTaggedValueDefinitions(mergeTarget);
      }
      ModelElement2[] children = originDefDest.toChildrenArray();
      int len = children == null ? 0 : children.length;
      for (int i = 0; i < len; i++) {
        ModelElement2 child = children[i];
        ModelElement2 match = ModelKeys.findByKey(mergeTarget, ModelKeys.keyOf(child));
        if (match == null) {
          match = mergeTarget.createChild(child.getModelType());
        }
        ModelCopier.getInstance().copy(child, match, new CopyContext(project, dstModel.getRoot()));
      }
    }
  }
  
  public UseCaseEditPanel getInfoTab() {
    return infoTab;
  }
  
  NotesTab getNotesTab() {
    return notesTab;
  }
  
  ScenarioPanel getFlowTab() {
    return flowTab;
  }
  
  DetailPanel getDetailsTab() {
    return detailsTab;
  }
  
  RequirementsPanel getRequirementsTab() {
    return requirementsTab;
  }

  EventBridge getEventBridge() {
    return eventBridge;
  }
  
  /**
   * Builds the UI if needed; buildUi already logs its own exceptions, and this catch logs any
   * others.
   */
  void ensureBuilt() {
      if (!built) {
        try {
            buildUi();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
      }
  }

  private DiagramHelper diagramHelper;
  /**
   * The helper is created lazily under the panel's monitor, so concurrent callers get one
   * instance; the methods below only delegate to it.
   */
  private synchronized DiagramHelper getDiagramHelper() {
    if (diagramHelper == null) {
        diagramHelper = new DiagramHelper(this, useCase, project);
    }
    return diagramHelper;
  }
  
  public void paintDiagram(Graphics g, double x, double y) {
    getDiagramHelper().paintDiagram(g, x, y);
  }
  
  public synchronized void addDiagramComponent(Component comp) {
    getDiagramHelper().addDiagramComponent(comp);
  }
  
  public void clearDiagram() {
    getDiagramHelper().clearDiagram();
  }

  public void setZoom(float zoom) {
    getDiagramHelper().setZoom(zoom);
  }
  
  public void setGridSpacing(float gtdSize) {
    getDiagramHelper().setGridSpacing(gtdSize);
  }
  
  public int hitTest(double x, double y) {
    return getDiagramHelper().hitTest(x, y);
  }
  
  public int hitTestEdge(double x, double y) {
    return getDiagramHelper().hitTestEdge(x, y);
  }

  /**
   * Returns whether the use case can be edited in this panel.
   */
  public final boolean canEdit() {
    return checkEditable(readOnly, useCase, modelContext, project);
  }
  
  private final boolean canConvert() {
      return checkConvertible(readOnly, useCase, modelContext, project);
  }
  
  public final boolean isPreviewEnabled() {
      return canEdit() && FeatureFlags.previewEnabled;
  }
  
  /**
   * A read-only panel is refused outright only when stories are restricted. Otherwise the edit
   * flag, the context, the use case's own checks and the repository must all allow editing.
   */
  public static final boolean checkEditable(final boolean isReadOnly,
          final UseCase useCase,
          final DiagramElement3 context, 
          final Project project) {
    if (isReadOnly && StoryUtils.isRestricted()) {
        return false;
    }
    return FeatureFlags.editEnabled
      && context.isEditable()
      && useCase.canModify()
      && useCase.isModelEditable()
      && project.getModelRepository().isEditable(useCase);
  }

  /**
   * Conversion also needs the conversion and preview feature flags on top of editability.
   */
  public static final boolean checkConvertible(boolean isReadOnly, UseCase useCase, 
          final DiagramElement3 context, Project project) {
      return checkEditable(isReadOnly, useCase, context, project)
              && FeatureFlags.convertEnabled
              && FeatureFlags.previewEnabled;
  }
  
  /**
   * Opens the help topic of the selected tab.
   * @return true if a help topic was opened, false otherwise.
   */
  public boolean openSelectedHelp() {
      // Returns false when there is no tabbed pane, when the selected tab is not a JComponent, or
      // when it carries no String help id.
      boolean success = false;
      if (tabbedPane != null) {
          Component component = tabbedPane.getSelectedComponent();
          String helpID = null;
          if (component instanceof JComponent) {
              JComponent jcomp = (JComponent) component;
              Object refID = jcomp.getClientProperty(HELP_ID_KEY);
              if (refID instanceof String) {
                  helpID = (String) refID;
              }
          }

          if (helpID != null) {
              HelpManager.showHelp(helpID, SwingUtilities.getRoot(this));
              success = true;
          }
      }
      return success;
  }
  
  public boolean isFlowComponent(Component component) {
    if (flowTab != null) {
        return (component == flowTab.getRootComponent());
    } else {
        return false;
    }
  }
  
  public boolean isReferencesComponent(Component component) {
    return (component == referenceContainer);
  }
  
  /**
   * -1 means no pending tab. Being static, the value is shared by every instance.
   */
  private static int pendingTabIndex = -1;    
  /**
   * A space is inserted at the caret and removed again in each text area that needs a refresh,
   * which leaves the text unchanged. The focused area is skipped in the loop and handled
   * afterwards.
   */
  static void nudgeTextAreas(EditablePanel... panels) {
     for (EditablePanel panel: panels) {
         JComponent comp = panel.getFocusedComponent();
         JScrollBar bar = panel.getScrollPane().getVerticalScrollBar();
         int value = bar.getValue();
         ControlPanel[] infoPanes = panel.getControlGroup().getControlPanels();
         if (infoPanes != null) {
             boolean hasExt = panel.getControlGroup().hasExtendedFields();
             for (ControlPanel cp: infoPanes) {
                // Each control panel's areas are touched between startHooks and stopHooks, and
                // stopHooks runs even if an edit throws.
                cp.startHooks();
                try {
                    // With extended fields, three areas per control panel are checked; otherwise
                    // only the main text area is checked.
                    JTextArea[] areas = hasExt ? new JTextArea[]{cp.textArea, cp.valueArea, cp.secondaryArea} : new JTextArea[]{cp.textArea};
                    for (JTextArea ta: areas) {
                        if (ta != comp && TextUtils2.needsRefresh(ta.getText())) {
                            int pos = ta.getCaretPosition();
                            ta.insert(" ", pos);
                            ta.replaceRange("", pos, pos + 1);
                        }
                    }
                } finally {
                    cp.stopHooks();
                }
            }
        }
        // The focused area gets the same touch when it needs one. Otherwise the scroll value read
        // before the edits is reapplied after pending events.
        if (comp instanceof JTextArea && TextUtils2.needsRefresh(((JTextArea) comp).getText())) {
            JTextArea text = (JTextArea) comp;
            int pos = text.getCaretPosition();
            text.insert(" ", pos);
            text.replaceRange("", pos, pos + 1);
        } else {
            // restore the scroll position later
            Runnable run = new ScrollToValue(bar, value);
            SwingUtilities.invokeLater(run);
        }
    }
  }

  public JList getFlowList() {
    return flowTab != null ? flowTab.getScenarioList() : null;
  }

  public ElementRelation getFlowMetaElement() {
    return flowTab != null ? flowTab.getSelectedScenario() : null;
  }
  
  /**
   * True only when a notes container exists and holds at least one element.
   */
  private boolean hasNotes() {
    NoteList container = useCase.getNotes(false);
    if (container != null && container.metaModelElementCount() > 0) {
      return true;
    }

    return false;
  }
  
  /**
   * True only when a flow-of-events container exists and holds at least one element.
   */
  private boolean hasFlow() {
    ElementRelationList container = useCase.getFlowOfEvents(false);
    if (container != null && container.metaModelElementCount() > 0) {
      return true;
    }

    return false;
  }
  
  /**
   * A primary description alone is enough; otherwise at least one general description must exist.
   */
  private boolean hasDescription() {
    UseCaseDescriptionItemContainer desc = useCase.getDescription();
    ElementCollection gendesc = useCase.getDescriptions(false);
    return desc != null
      || (gendesc != null && gendesc.metaModelElementCount() > 0);
  }
  
  /**
   * True when the use case carries the stereotype named "Case Story"; a use case without
   * stereotypes gives false.
   */
  private boolean isCaseStory() {
    StereotypeHolder stereotypes = useCase.getStereotypes(false);
    return stereotypes != null ? stereotypes.hasStereotype("Case Story") : false;
  }
  
  private boolean showNotesTab(boolean hasContent, boolean isReadOnly, boolean isCaseStory) {
    // Content always shows the tab. Without content, the tab is hidden for read-only panels and
    // for Case Story use cases and shown otherwise. The readOnly field and isCaseStory() are read
    // directly.
    return hasContent ? true : readOnly ? false : isCaseStory() ? false : true;
  }
  
  public void loadTabState(Properties props) {
    // Tab state is restored only when the selected tab is a UseCasePane; any other tab is left
    // alone.
    Component c = tabbedPane.getSelectedComponent();
    if (c instanceof UseCasePane) {
        UseCasePane ucp = (UseCasePane) c;
        ucp.restoreState(props);
    }
  }
  
  public void saveTabState(Properties props) {
    // Like loadTabState, state is saved only from a selected UseCasePane.
    Component c = tabbedPane.getSelectedComponent();
    if (c instanceof UseCasePane) {
        UseCasePane ucp = (UseCasePane) c;
        ucp.saveState(props);
    }
  }
  
  public UseCasePane getUserStoriesTab() {
    return userStoriesTab;
  }
  
  /**
   * Created only for read-only panels; it stays null otherwise.
   */
  UseCasePane userStoriesTab;  
}
