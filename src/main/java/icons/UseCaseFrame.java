/*
 * Hosts five tabs (statements, diagram, use cases, user stories and sprints) above a card panel.
 * Each tab's controller is created the first time switchTab selects that tab and is then kept in
 * tabComponents for later lookups. Selection changes reach switchTab through TabChangeListener,
 * which closes the old controller, opens the new one and shows its card. Activating or
 * deactivating the frame opens or closes the selected controller, attaches or detaches the undo
 * listener and sets the story details presenter. The show methods select a tab and then drive its
 * controller.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameEvent;

@SuppressWarnings("serial")
public class UseCaseFrame extends ProjectFrame implements StoryPresenter, NamedDocument, RefreshableView {
    private JPanel mainPanel;
    private Tab statementsTab;
    Tab diagramTab;
    private Tab useCasesTab;
    private Tab userStoriesTab;
    private Tab sprintsTab;
    private JPanel cardPanel;
    TabStrip tabs;
    final Project project;
    final AppContext4 environment;

	@Override
	public String getDocumentName() {
		return this.getTitle();
	}

	@Override
	public void updateIfNeeded(boolean alwaysUpdate) {
		this.refreshTabs();
	}

	/**
	 * Brings the tabs in step before the window layout is saved: with sync, pending use case edits
	 * are committed. The tabs read the model when they are shown, so readModel asks nothing more.
	 */
	public void syncContents(boolean sync, boolean readModel) {
		if (sync) {
			this.refreshTabs();
		}
	}

	/**
	 * Commits pending use case edits and suspends open details in the user story and sprint
	 * panels. The instanceof checks also skip tabs whose controllers have not been created yet.
	 */
	private void refreshTabs()
	{
        CaseStoryController component = (CaseStoryController)tabComponents.get(useCasesTab);
        if (component instanceof UseCasePanel)
        {
            UseCasePanel editor = (UseCasePanel)component;
            editor.commitEdits();
        }

        component = (CaseStoryController)tabComponents.get(userStoriesTab);
        if (component instanceof CaseStoryPane)
        {
        	CaseStoryPane pane = (CaseStoryPane)component;
        	pane.suspendDetail();
        }
        
        component = (CaseStoryController)tabComponents.get(sprintsTab);
        if (component instanceof SprintPanel) {
            SprintPanel sprintPanel = (SprintPanel)component;
            sprintPanel.suspendDetails();
        }
	}

	public Project getProject() {
		return project;
	}

    public UseCaseFrame(Project aProject, AppContext4 env)
    {
        super("UeXceler", true, true, true, false);
        this.project = aProject;
        this.environment = env;
        this.project.addProjectListener(new UseCaseProjectListener(this));
		setFrameIcon(IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/UeXceler18.png"));
		this.setSize(100, 100);
		setTitle("UeXceler");
		this.getContentPane().add(this.mainPanel = new JPanel());
		this.mainPanel.setLayout(new BorderLayout());

		// A TabsPane adds a navigator and a filter bar beside the tabs, which buildControls
		// creates further down.
		this.tabs = (EnvironmentChecker.isTabStripEnabled() ? new TabsPane(this.project, this) : new TabStrip());
		Messages lang = Messages.getInstance();
		this.tabs.setTabs(new Tab[] { this.statementsTab = createTab(this.tabs, lang.get("Use Case Statement")), this.diagramTab = createTab(this.tabs, lang.get("Use Case Diagram")), this.useCasesTab = createTab(this.tabs, lang.get("Use Case")), this.userStoriesTab = createTab(this.tabs, lang.get("User Story")), this.sprintsTab = createTab(this.tabs, lang.get("Sprint")) });

		this.tabs.setSelectedTab(this.statementsTab);
		// The listener is registered after the first selection, so that selection reaches no
		// listener and the explicit switchTab below handles it.
		this.tabs.addPropertyChangeListener("selectedTabComponent", new TabChangeListener(this));
		if (this.tabs instanceof TabsPane) {
			((TabsPane)this.tabs).buildControls();
		}
		this.mainPanel.add("North", this.tabs);
		this.mainPanel.add("Center", createCardPanel());

		// Opens the statements tab. This call must follow createCardPanel, because switchTab adds
		// the new controller to the card panel.
		switchTab();
    }

    // While the frame is inactive the tabs are reloaded once and marked for a refresh on activation.
    public void notifyTabs()
    {
        if (!this.frameActive) {
            // Example: three changes while the frame is inactive reload the tabs only on the
            // first. activateTab later clears the flag and calls back here with frameActive true,
            // so each controller then gets restoreOpened.
            if (!this.pendingRefresh) {
                this.pendingRefresh = true;
                for (Tab tab : this.tabs.getTabs()) {
                	CaseStoryController component = (CaseStoryController)tabComponents.get(tab);
                    if (component != null) {
                        component.reload();
                    }
                }
            }
        } else {
            for (Tab tab : this.tabs.getTabs()) {
            	CaseStoryController component = (CaseStoryController)tabComponents.get(tab);
                if (component != null) {
                    component.restoreOpened();
                }
            }
        }
    }

    /**
     * Options exist only while the diagram tab is current and its controller is a
     * UseCaseDiagramPane; in every other case the result is null.
     */
    public DiagramElement3 getDiagramOptions()
    {
        DiagramElement3 diagramOptions2 = null;
        if (this.currentTab == this.diagramTab) {
        	CaseStoryController component = (CaseStoryController)tabComponents.get(this.diagramTab);
            if ((component instanceof UseCaseDiagramPane)) {
                diagramOptions2 = ((UseCaseDiagramPane)component).getDiagramOptions();
            }
        }
        if (diagramOptions2 != null) {
            return diagramOptions2;
        }
        return null;
    }

    private Tab currentTab = null;
  
	/**
	 * Runs for each change of the selected tab component and once from the constructor. The link
	 * pane, if any, is reset first. Reselecting the current tab does nothing more; otherwise the
	 * old controller is closed before the new one is opened.
	 */
	final void switchTab() {
		ProjectBrowserPane link = getLink();
		if (link != null) {
			link.resetLink();
		}
		Tab tab = this.tabs.getSelectedTab();
		if (tab != this.currentTab) {
			if (this.currentTab != null) {
           		CaseStoryController component = (CaseStoryController)tabComponents.get(this.currentTab);
				if (component != null) {
					component.close();
				}
			}
			String tabTitle = tab.getTitle();
       		CaseStoryController component = (CaseStoryController)tabComponents.get(tab);
			// Controllers are created on first use only; a tab that matches none of the five
			// fields gets an EmptyTabPanel.
			if (component == null) {
				if (tab == statementsTab) {
					component = new CaseStoryView(this.project, new DiagramNavigationCallback(this));
				}
               else if (tab == diagramTab) {
					component = new UseCaseDiagramPane(this.project);
				}
               else if (tab == useCasesTab) {
					component = new UseCasePanel(this.project, new OptionDialogHelper(this));
				}
               else if (tab == userStoriesTab) {
					component = new UserStoryPanel(this, this.project);
				}
               else if (tab == sprintsTab) {
					component = new SprintTabPanel(this, this.project, this.environment.getEditorCallbacks());
				}
               else {
					component = new EmptyTabPanel();
				}
				this.tabComponents.put(tab, component);
				// The card is named by the tab title, so the show call below finds it by the same
				// string.
				this.cardPanel.add(tabTitle, (Component)component);
			}
			component.open();
			((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, tabTitle);
			this.currentTab = tab;
		}
	}

    /**
     * Maps each Tab to its CaseStoryController. A tab has no entry until switchTab first selects
     * it, so lookups elsewhere check for null or use instanceof.
     */
    Map tabComponents = new HashMap(5);
    private JPanel linkPanel = null;
    private boolean frameActive;
    /**
     * Set when notifyTabs reloads the tabs while the frame is inactive; activateTab clears it and
     * runs notifyTabs again.
     */
    private boolean pendingRefresh;

    @Override
    public void ensureLinkShown()
    {
        // On the diagram tab no link is built here. On any other tab, a link is made once and the
        // tab strip moves into linkPanel, with the link below it.
        if (this.tabs.getSelectedTab() != this.diagramTab) {
            if (getLink() == null)
            {
                ProjectBrowserPane link = (ProjectBrowserPane)WorkspaceManager.getInstance().getController().createLink(new FrameProjectContext(this));
                setLink(link);
                // Adding linkPanel at North of the BorderLayout replaces the tab strip there, and
                // adding the strip to linkPanel moves it out of mainPanel.
                this.mainPanel.add("North", this.linkPanel = new JPanel());
                this.linkPanel.setLayout(new BorderLayout());
                this.linkPanel.add("Center", this.tabs);
                if (link != null) {
                    this.linkPanel.add("South", link);
                    link.addPropertyChangeListener("endShowLink", this);
                }
                this.mainPanel.invalidate();
                this.mainPanel.validate();
            }
        }
        super.ensureLinkShown();
    }

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
        boolean eventHandled = false;
        if ("endShowLink".equals(e.getPropertyName()))
        {
            ProjectBrowserPane link = getLink();
            // Only the end of the link this frame is showing is handled here; every other event
            // goes to the superclass.
            if (e.getSource() == link)
            {
                eventHandled = true;
                link.removePropertyChangeListener("endShowLink", this);
                // Reverses ensureLinkShown: the strip goes back to North of mainPanel and the link
                // is dropped.
                this.mainPanel.remove(this.linkPanel);
                this.mainPanel.add("North", this.tabs);
                this.linkPanel = null;
                setLink(null);
                this.mainPanel.invalidate();
                this.mainPanel.validate();
            }
        }
        if (!eventHandled) {
            super.propertyChange(e);
        }
    }

    private Component createCardPanel() {
        this.cardPanel = new JPanel();
        this.cardPanel.setLayout(new CardLayout());
        return this.cardPanel;
    }

    /**
     * Returns the card panel that holds the tab controllers; TabsPane uses it as both its content
     * panel and its view component.
     */
    JPanel isActivationAllowed()
    {
        return this.cardPanel;
    }

	private Tab createTab(TabStrip tabs, String name) {
		Tab tab = new Tab(tabs);
		tab.setTitle(name);
		return tab;
	}

	@Override
	public final String getFrameName() {
		return "UeXceler";
	}

	@Override
	public String getTitle() {
		Messages messages = Messages.getInstance();
		return messages.get("UeXceler");
	}

	@Override
	protected void doUpdate() {
	}

	@Override
	protected FrameDisplay createDisplay() {
		return null;
	}

	@Override
	public JComponent createPanel() {
		return this.mainPanel;
	}

	@Override
	public void onDataChanged() {
		getContentPane().add(this.mainPanel, "Center");
	}

	@Override
	public void onReady() {}

	/** The close button takes the frame off the desktop; the window manager keeps it for the next opening. */
	@Override
	protected void onFrameClosing(InternalFrameEvent e) {
		Workbench.getInstance().getWindowManager().closeWindow(this);
	}

	@Override
	public void onFrameActivated(InternalFrameEvent e)
	{
		super.onFrameActivated(e);
		activateTab();
	}

	/**
	 * Shared by frame activation, onShow2 and onRestore. frameActive is set before notifyTabs, so
	 * a pending refresh takes the restoreOpened path.
	 */
	private void activateTab() {
		this.frameActive = true;
		if (this.pendingRefresh) {
			this.pendingRefresh = false;
			notifyTabs();
		}
		CaseStoryController component = (CaseStoryController)this.tabComponents.get(this.tabs.getSelectedTab());
		if (component != null) {
			component.open();
		}
		UndoHistory undoHistory = UndoHistory.getCurrent();
		if (undoHistory != null) {
			// Pairs with removeListener in deactivateTab, so undo history changes reach
			// notifyListeners through ProjectStateListener while the frame is active.
			undoHistory.addListener(this.projectStateListener);
		}
		v.StoryDetailsPanel.setPresenter(this);
		if ((this.tabs instanceof TabsPane)) {
			((TabsPane)this.tabs).refreshNavigator();
		}
	}

	private final UndoHistoryListener projectStateListener = new ProjectStateListener(this);

	@Override
	public void onFrameDeactivated(InternalFrameEvent e)
	{
		super.onFrameDeactivated(e);
		deactivateTab();
	}

	@Override
	protected void onFrameDeactivatedSilent(InternalFrameEvent e) {
		super.onFrameDeactivatedSilent(e);
		// Marks the frame inactive without closing the controller, detaching the undo listener or
		// clearing the presenter, as deactivateTab would.
		this.frameActive = false;
	}

	private void deactivateTab() {
		CaseStoryController component = (CaseStoryController)this.tabComponents.get(this.tabs.getSelectedTab());
		if (component != null) {
			component.close();
		}
		UndoHistory undoHistory = UndoHistory.getCurrent();
		if (undoHistory != null) {
			undoHistory.removeListener(this.projectStateListener);
		}
		v.StoryDetailsPanel.setPresenter(null);
		this.frameActive = false;
	}

	public void onShow2()
	{
		activateTab();
	}

	public void onRestore() {
		activateTab();
	}

	public void onHide2() {
		deactivateTab();
	}

	@Override
	public void loadData() {}

	@Override
	public void release()
	{
		clearFocusOwner();
	}

	/**
	 * The cast lookup expects switchTab to have created the statements controller when the tab was
	 * selected.
	 */
	public void showStatementDetail(UseCaseStatement detail) {
		this.tabs.setSelectedTab(this.statementsTab);
		CaseStoryView pane = (CaseStoryView)this.tabComponents.get(this.statementsTab);
		pane.setSource(detail);
	}

	/**
	 * Forwards openFromPanel to the selected tab's controller, if that controller has been
	 * created.
	 */
	public void getTrackedListeners() {
		CaseStoryController component = (CaseStoryController)this.tabComponents.get(this.tabs.getSelectedTab());
		if (component != null)
			component.openFromPanel();
	}

	public void showUseCaseDetail(UseCase useCase) {
		this.tabs.setSelectedTab(this.useCasesTab);
		((UseCasePanel)this.tabComponents.get(this.useCasesTab)).selectUseCase(useCase);
	}

	public void showStatements() {
		this.tabs.setSelectedTab(this.statementsTab);
	}

	/**
	 * Options are set only if the diagram controller exists; refreshTabs runs in either case.
	 */
	public void updateDiagramOptions(boolean showExtendCondition, boolean showExtensionPoint) {
		CaseStoryController component = (CaseStoryController)this.tabComponents.get(this.diagramTab);
		if ((component instanceof UseCaseDiagramPane)) {
			((UseCaseDiagramPane)component).setDiagramOptions(showExtendCondition, showExtensionPoint);
		}
		refreshTabs();
	}

	public void showDiagram()
	{
		// When the diagram is already shown and modified, switching to statements and back makes
		// switchTab close and then reopen the diagram controller.
		if ((this.tabs.getSelectedTab() == this.diagramTab) && (((UseCaseDiagramPane)this.tabComponents.get(this.diagramTab)).isModified())) {
			showStatements();
		}

		this.tabs.setSelectedTab(this.diagramTab);
	}

	public void showStory(UserStory story) {
		showStoryWithCallback(story, null);
	}

	public void showStoryWithCallback(UserStory story, ModelElement element) {
		if (story != null) {
			AbstractModelView pane2 = null;
			// A story for which hasUserStory holds opens in the sprints tab, and any other story
			// opens in the user stories tab; a null story does nothing.
			if (story.hasUserStory()) {
				this.tabs.setSelectedTab(this.sprintsTab);
				pane2 = ((SprintPanel)this.tabComponents.get(this.sprintsTab)).openStory(story);
			} else {
				this.tabs.setSelectedTab(this.userStoriesTab);
				pane2 = ((CaseStoryPane)this.tabComponents.get(this.userStoriesTab)).selectStory(story);
			}
			// The element is applied only when a view was returned and an element was given;
			// showStory never passes an element.
			if ((pane2 != null) && (element != null)) {
				pane2.setModelElement(element);
			}
		}
	}

	/**
	 * Always uses the user stories tab, unlike showStoryWithCallback, which may choose the sprints
	 * tab.
	 */
	public void showStoryEdit(UserStory story, boolean startDiscussion) {
		if (story != null) {
			this.tabs.setSelectedTab(this.userStoriesTab);
			((CaseStoryPane)this.tabComponents.get(this.userStoriesTab)).openStory(story, startDiscussion);
		}
	}

	public void applyState(CaseStoryUIState state) {
		if (state != null) {
			CaseStoryTab tabType = state.getTab();
            Tab tab = null;
			if (CaseStoryTab.USE_CASE_STATEMENTS == tabType) {
				tab = this.statementsTab;
			}
            else if (CaseStoryTab.USE_CASE_DIAGRAM == tabType) {
				tab = this.diagramTab;
			}
            else if (CaseStoryTab.USE_CASES == tabType) {
				tab = this.useCasesTab;
			}
            else if (CaseStoryTab.USER_STORIES == tabType) {
				tab = this.userStoriesTab;
			}
            else if (CaseStoryTab.SPRINTS == tabType) {
				tab = this.sprintsTab;
			}

			if (tab != null) {
				// Fetched before the selection changes, so the new tab's restoreStatus receives
				// the controller that was showing; if the target tab was already selected, both
				// are the same controller. An unknown tab type does nothing.
				CaseStoryController oldComponent = (CaseStoryController)this.tabComponents.get(this.tabs.getSelectedTab());
				this.tabs.setSelectedTab(tab);
				((CaseStoryController)this.tabComponents.get(this.tabs.getSelectedTab()))
                        .restoreStatus(oldComponent, state);
			}
		}
	}

	public CaseStoryUIState captureState()
	{
		// Returns null unless the holder reports this frame as showing. Otherwise the selected
		// tab's type is recorded, and that tab's controller adds its own status through
		// applyStatus.
		if (CaseStoryUIStatusHolder.isShowingComponent(this)) {
			CaseStoryUIState providerState = new CaseStoryUIState();
			Tab tab = this.tabs.getSelectedTab();
			if (tab == this.statementsTab) {
				providerState.setTab(CaseStoryTab.USE_CASE_STATEMENTS);
			}
            else if (tab == this.diagramTab) {
				providerState.setTab(CaseStoryTab.USE_CASE_DIAGRAM);
			}
            else if (tab == this.useCasesTab) {
				providerState.setTab(CaseStoryTab.USE_CASES);
			}
            else if (tab == this.userStoriesTab) {
				providerState.setTab(CaseStoryTab.USER_STORIES);
			}
            else if (tab == this.sprintsTab) {
				providerState.setTab(CaseStoryTab.SPRINTS);
			}
			CaseStoryController component = (CaseStoryController)this.tabComponents.get(tab);
			component.applyStatus(providerState);
			return providerState;
		}
		return null;
	}

	FrameChangeListener[] listeners = null;

	public void addListener(FrameChangeListener listener)
	{
		if (listener != null) {
			// Copy-on-write: each add builds a new array one element longer, so two listeners
			// become three with the new one last. A null listener is ignored and duplicates are
			// kept, so a listener added twice is notified twice.
			if ((this.listeners == null) || (this.listeners.length == 0)) {
				this.listeners = new FrameChangeListener[] { listener };
			}
         else {
				int len = this.listeners.length;
				FrameChangeListener[] newListeners = new FrameChangeListener[len + 1];
				System.arraycopy(this.listeners, 0, newListeners, 0, len);
				newListeners[len] = listener;
				this.listeners = newListeners;
			}
		}
	}

	/**
	 * ResetFlagTask sets this back to false; while it is true, notifyListeners sends nothing.
	 */
	boolean projectBusy = false;

	public void notifyListeners() {
		// Nothing is sent while the project is busy or while the overview is switching state.
		if ((!this.projectBusy) && (!OverviewCanvas.isSwitchingState()))
		{
			// Because the loop runs over the array read into copy, a listener added during
			// notification is not called in this round.
			FrameChangeListener[] copy = this.listeners;
			if ((copy != null) && (copy.length > 0))
				for (FrameChangeListener listener : copy)
					listener.notifyChanged();
		}
	}
	public void onDiagramChanged()
	{
		// The diagram is redrawn only when its tab is current, while refreshTabs runs in every
		// case.
		if (this.currentTab == this.diagramTab) {
			((UseCaseDiagramPane)this.tabComponents.get(this.diagramTab)).refreshDiagram();
		}
		refreshTabs();
	}

	public void onShow() {
		notifyListeners();
	}

	public void onHide() {
		notifyListeners();
	}}
