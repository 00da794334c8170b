/*
 * Displays one sprint of a project at a time in a Swing component. A header holds a name editor,
 * date buttons, a state label and a summary, and a card area below it switches between a
 * story/member board and a list of every sprint. refreshSprints picks the sprint to show and
 * rebuilds the list rows. setSprint moves a property-change listener onto the chosen sprint and
 * refreshes the header text and control states through updateSprintDetails and updateButtons. The
 * component's own CardLayout flips between the sprint view, held in a layered pane, and a story
 * details card opened by showStoryDetails and removed by closeDetails. reload, restoreOpened and
 * open snapshot the UI into a Properties object, and later refreshSprints calls reapply it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public abstract class SprintPanel extends JComponent implements CaseStoryController, EditorCallback {
	/**
	 * Property name fired by onStateChanged with old value false and new value true once a story
	 * details view has been closed.
	 */
	public static final String closedStoriesProperty = "closedUserStoriesDetails";
	final Project project;
	final EditorCallbacks viewContext;
	private final InlineEditor sprintHeader;
	private final JButton memberSelectButton;
	private final JButton addStoryButton;
	private final JButton toolbarActionButton;
	private final JComponent topSeparator;
	private final JComponent bottomSeparator;
	private final JLabel stateLabel;
	private final JButton startDateButton;
	private final JButton finishDateButton;
	private final JLabel dateSeparatorLabel;
	private final JLabel summaryLabel;
	final JComboBox viewComboBox;
	private final JPanel cardPanel;
	private final JPanel headerPanel;
	final SprintBoardPanel userStoriesPanel;
	private final JPanel sprintListPanel;
	/**
	 * Maps each Sprint object to the SprintSummaryUpdater for its row in the sprint list;
	 * buildSprintRows refills it and clearSprintPanels empties it, so it always matches the rows
	 * currently shown.
	 */
	Map sprintRows = new HashMap();
	private final JButton newSprintButton;
	/**
	 * Sprint shown in the header and board; setSprint changes it so that sprintListener follows it
	 * from the old sprint to the new one.
	 */
	Sprint currentSprint;
	/**
	 * Non-null while a sprint made by createSprint is still pending; hasPendingSprint reads it,
	 * and canStartSprint returns false while it is set.
	 */
	SprintCreator sprintCreator;
	private final TransactionManager transactionManager;
	private JLayeredPane layeredPane;
	JPanel mainPanel;
	private static final String PROJECT_ID_KEY = "projectId";
	private static final String OPENED_STORY_KEY = "openedUserStory";
	private static final String ACTIVE_SPRINT_KEY = "activeSprint";
	/**
	 * Stored as an Integer with put, so it must be read back with get; Properties.getProperty
	 * returns null for a value that is not a String.
	 */
	private static final Object VIEW_SELECTED_INDEX_KEY = "viewComboSelectedIndex";
	/**
	 * Snapshot made by captureState; while non-null, each refreshSprints call reapplies it, and
	 * only refreshSprints sets it back to null.
	 */
	private Properties savedState = null;
	PropertyChangeListener sprintListener = new StoryPropertyListener(this);
	/**
	 * Makes open and close act only on a real change of state, so repeated calls to either do
	 * nothing.
	 */
	private boolean active = false;
	/**
	 * Set by refreshSprints; until then captureState has nothing to record and returns null.
	 */
	private String projectId = null;
	/**
	 * Details view currently added as the UserStoryDetails card, or null when the sprint view is
	 * showing.
	 */
	private AbstractModelView openedDetails = null;

	public void openFromPanel() {
		userStoriesPanel.layoutView();
	}
	
	public Project getProject() {
		return project;
	}

	/**
	 * Used by updateButtons as the base permission for every editing control.
	 */
	public static boolean isWritable() {
		return !StoryUtils.isRestricted();
	}
	
	public EditorCallbacks getContext() {
		return viewContext;
	}

	/** Same as getContext: the callbacks also give the members' icons. */
	public EditorCallbacks getIconManager() {
		return viewContext;
	}

	/** Same as getContext. */
	public EditorCallbacks getIconProvider() {
		return viewContext;
	}

    /**
     * Keeps an existing snapshot instead of overwriting it, then empties the view and sets no
     * sprint; the sprint list stays empty until refreshSprints runs again.
     */
    public void reload() {
        if (savedState == null) {
            savedState = captureState();
        }
        closeDetails();
        clearSprintPanels();
        setSprint(null, false);
    }

    private void clearSprintPanels() {
        // Each sprint row and the closed-sprint toggle label carry a mouse listener that refers to
        // this panel; the listeners are detached from every child before removeAll.
        Component[] components = sprintListPanel.getComponents();
        if (components != null && components.length > 0) {
            for (Component component : components) {
                MouseListener[] mouseListeners =
                    component.getMouseListeners();
                if (mouseListeners != null &&
                    mouseListeners.length > 0) {
                    for (MouseListener mouseListener :
                        mouseListeners) {
                        component.removeMouseListener(mouseListener);
                    }
                }
            }
        }
        sprintListPanel.removeAll();
        sprintRows.clear();
    }

    /**
	 * Initializes the state of a new SprintPanel instance
	 * @param project the project to which this panel is linked
	 * @param viewContext the view context of this panel
	 */
	public SprintPanel(Project project, EditorCallbacks viewContext) {
		this.project = project;
		this.viewContext = viewContext;
		// Passed to closeSprint and completeSprint, which begin an event sequence on it for each
		// undoable change.
		this.transactionManager = new SprintViewContext(this);
		InlineEditor headerNameLabel = new SprintNameEditor(this, EditMode.Single);
		headerNameLabel.setHint(Messages.getInstance().get("Click to create sprint"));
		JButton selectMemberButton = new JButton(ResourceLoader.getInstance().load("icons/VPUML/toolbar/UeXceler/MemberUngrouped.png"));
		selectMemberButton.setToolTipText(Messages.getInstance().get("Select Members"));
		addStoryButton = new JButton(IconLoader.load("icons/VPUML/toolbar/UeXceler/AddUserStory.png"));
		addStoryButton.setToolTipText(Messages.getInstance().get("Add User Stories"));
		addStoryButton.addActionListener(new UserStoriesPanelListener(this));
		JButton toolbarActionButton = new JButton(new ArrowStyle());
		JComponent topSeparator = new JSeparator(SwingConstants.VERTICAL);
		JComponent bottomSeparator = new JSeparator(SwingConstants.VERTICAL);
		JLabel stateLabel = new JLabel();
		JButton startDateButton = new JButton();
		JButton finishDateButton = new JButton();
		JLabel dateSeparatorLabel = new JLabel("-");
		JLabel summaryLabel = new JLabel();
		// Index order is UserStories 0, Members 1, Sprints 2; updateButtons removes Members when
		// there is no sprint, so a stored index points at a different tab depending on which list
		// was present.
		JComboBox viewComboBox = new JComboBox(new SprintTab[] {
			SprintTab.UserStories,
			SprintTab.Members,
			SprintTab.Sprints});
		Font headerFont = headerNameLabel.getFont().deriveFont(24f);
		headerNameLabel.setFont(headerFont);
		stateLabel.setFont(stateLabel.getFont().deriveFont(24f));
		startDateButton.setFont(startDateButton.getFont().deriveFont(Font.PLAIN, 16f));
		finishDateButton.setFont(finishDateButton.getFont().deriveFont(Font.PLAIN, 16f));
		dateSeparatorLabel.setFont(dateSeparatorLabel.getFont().deriveFont(16f));
		summaryLabel.setFont(summaryLabel.getFont()
			.deriveFont(Font.PLAIN, 12f));
		toolbarActionButton.setForeground(ArrowStyle.getArrowColor());
		summaryLabel.setForeground(Color.gray);
		
		// Fix button look
		for (AbstractButton button : new AbstractButton[] {
			selectMemberButton,
			addStoryButton,
			toolbarActionButton,
			startDateButton,
			finishDateButton}) {
			
			// Remove button padding
			button.setContentAreaFilled(false);
			button.setBorderPainted(false);
			button.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}
		
		JPanel headerRightGroup = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		headerRightGroup.setLayout(layout);
		// One constraints object is reused; GridBagLayout.setConstraints stores a copy, so each
		// component keeps the values set before its own call: no inset for the toolbar buttons, 2
		// px before the date parts, 10 px before the member button, separators and state label.
		GridBagConstraints cst = new GridBagConstraints();
		cst.anchor = GridBagConstraints.WEST;
		layout.setConstraints(addStoryButton, cst);
		layout.setConstraints(toolbarActionButton, cst);
		cst.insets.left = 2;
		layout.setConstraints(startDateButton, cst);
		layout.setConstraints(dateSeparatorLabel, cst);
		layout.setConstraints(finishDateButton, cst);
		cst.insets.left = 10;
		layout.setConstraints(selectMemberButton, cst);
		layout.setConstraints(topSeparator, cst);
		layout.setConstraints(bottomSeparator, cst);
		layout.setConstraints(stateLabel, cst);
		cst.gridwidth = GridBagConstraints.REMAINDER;
		cst.weightx = 1;
		layout.setConstraints(summaryLabel, cst);
		cst.anchor = GridBagConstraints.EAST;
		layout.setConstraints(viewComboBox, cst);
		// With default RELATIVE grid positions, the visual order follows this add order, not the
		// order of the setConstraints calls above.
		headerRightGroup.add(startDateButton);
		headerRightGroup.add(dateSeparatorLabel);
		headerRightGroup.add(finishDateButton);
		headerRightGroup.add(selectMemberButton);
		headerRightGroup.add(topSeparator);
		headerRightGroup.add(addStoryButton);
		headerRightGroup.add(bottomSeparator);
		headerRightGroup.add(toolbarActionButton);
		headerRightGroup.add(stateLabel);
		headerRightGroup.add(viewComboBox);
		headerRightGroup.add(summaryLabel);
		
		JPanel headerInnerPanel = new JPanel();
		SprintLayout innerLayout = new SprintLayout(headerNameLabel, 0, 0);
		innerLayout.setTrailingPanel(headerRightGroup);
		headerInnerPanel.setLayout(innerLayout);
		headerInnerPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
		headerInnerPanel.add(headerNameLabel);
		headerInnerPanel.add(headerRightGroup);
		JPanel headerPanel = new JPanel();
		GridBagLayout headerCst = new GridBagLayout();
		headerPanel.setLayout(headerCst);
		GridBagConstraints cstHeader = new GridBagConstraints();
		cstHeader.anchor = GridBagConstraints.WEST;
		cstHeader.fill = GridBagConstraints.HORIZONTAL;
		cstHeader.gridwidth = GridBagConstraints.REMAINDER;
		cstHeader.weightx = 1;
		// Both header children end their row because of REMAINDER; the summary label also gets a
		// 10 px left inset, so it lines up under the indented name.
		headerCst.setConstraints(headerInnerPanel, cstHeader);
		cstHeader.insets.left = 10;
		headerCst.setConstraints(summaryLabel, cstHeader);
		headerPanel.add(headerInnerPanel);
		// A Swing component has only one parent, so adding summaryLabel here moves it out of
		// headerRightGroup and onto its own row below the name.
		headerPanel.add(summaryLabel);
		
		// header
		this.sprintHeader = headerNameLabel;
		this.memberSelectButton = selectMemberButton;
		this.toolbarActionButton = toolbarActionButton;
		this.topSeparator = topSeparator;
		this.bottomSeparator = bottomSeparator;
		this.stateLabel = stateLabel;
		this.summaryLabel = summaryLabel;
		this.startDateButton = startDateButton;
		this.finishDateButton = finishDateButton;
		this.dateSeparatorLabel = dateSeparatorLabel;
		this.viewComboBox = viewComboBox;
		
		// The board and the sprint list are the two cards of cardPanel, keyed by the ReportKind
		// labels that showView switches between.
		SprintBoardPanel userStoriesPanel = new SprintBoardPanel(this);
		GridPanel sprintListPanel = new GridPanel(new GridBagLayout());
		JScrollPane scrollPane = new JScrollPane(sprintListPanel);
		JPanel summaryPanel = new JPanel(new BorderLayout());
		JButton btnNewSprint = new JButton(Messages.getInstance().get("New Sprint"),
				ResourceLoader.getInstance().load("icons/VPUML/toolbar/UeXceler/AddSprint24.png"));
		JPanel footerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 6));
		footerPanel.add(btnNewSprint);
		summaryPanel.add(scrollPane, BorderLayout.CENTER);
		summaryPanel.add(footerPanel, BorderLayout.SOUTH);
		
		JPanel cardPanel = new JPanel(new CardLayout());
		cardPanel.add(userStoriesPanel, ReportKind.UserStories.label);
		cardPanel.add(summaryPanel, ReportKind.SprintSummaries.label);
		this.cardPanel = cardPanel;
		this.headerPanel = headerPanel;
		this.userStoriesPanel = userStoriesPanel;
		this.sprintListPanel = sprintListPanel;
		this.newSprintButton = btnNewSprint;
		
		// Edge style
		headerPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createMatteBorder(0, 0, 1, 0, Color.decode("#ACACAC")),
			BorderFactory.createEmptyBorder(5, 0, 5, 10)));
		cardPanel.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.decode("#828790")));

        sprintListPanel.setBackground(Color.white);
        scrollPane.setBackground(sprintListPanel.getBackground());
        scrollPane.getViewport().setBackground(sprintListPanel.getBackground());

        // The layered pane has a null layout and holds mainPanel; onEditorEvent and onStateChanged
        // also pass it as the surface for animated transitions.
        layeredPane = new SprintLayeredPane(this);
		layeredPane.setLayout(null);
		mainPanel = new JPanel(new BorderLayout());
		layeredPane.add(mainPanel);
		mainPanel.add(headerPanel, BorderLayout.NORTH);
		mainPanel.add(cardPanel, BorderLayout.CENTER);
		// This component's CardLayout has the sprint view as its lasting card; showStoryDetails
		// adds a second card named UserStoryDetails and closeDetails removes it.
		removeAll();
		setLayout(new CardLayout());
		add(layeredPane, DetailsView.SprintDetails.toString());
		
		selectMemberButton.addActionListener(new SprintMembersActionListener(this));
		// The two date pickers receive the buttons and this panel; no reference to them is kept
		// here.
		new SprintDatePicker(this, startDateButton, true, viewContext);
		new SprintDatePicker(this, finishDateButton, false, viewContext);
		btnNewSprint.addActionListener(new CreateSprintListener(this));
		toolbarActionButton.addActionListener(new SprintPopupListener(this));
		viewComboBox.addItemListener(new ViewSelectionListener(this));

		// savedState is still null at this point, so this first refresh restores nothing and does
		// not reach the abstract createDetails.
		refreshSprints();
		showView(SprintTab.UserStories);
	}
	
	public JPanel getHeaderPanel() {
		return headerPanel;
	}
	
	SprintTab getViewMode() {
		return (SprintTab)viewComboBox.getSelectedItem();
	}
	
	/**
	 * Records the project id, the tab index, the board state, the id of any opened story together
	 * with the details view's own properties, and the current sprint id; returns null before the
	 * first refresh has set projectId.
	 */
	private Properties captureState() {
		Properties properties = null;
		if (projectId != null) {
			properties = new Properties();
			properties.put(PROJECT_ID_KEY, projectId);
			properties.put(
				VIEW_SELECTED_INDEX_KEY,
				Integer.valueOf(viewComboBox.getSelectedIndex()));
			userStoriesPanel.saveState(properties);
			if (openedDetails != null) {
				UserStoryPackage element = openedDetails.getElement();
				if (element != null) {
					properties.put(OPENED_STORY_KEY, element.getId());
					// The open details view gets the same Properties object, and restoreState
					// hands that object back to the recreated view through saveProperties.
					openedDetails.applyProperties(properties);
				}
			}
			if (currentSprint != null) {
				properties.put(ACTIVE_SPRINT_KEY, currentSprint.getId());
			}
		}
		return properties;
	}
	
	/**
	 * Applies only when the snapshot's project id equals the current project's id. A reopened
	 * story is shown without animation, and only if the board still has its card and createDetails
	 * returns a view.
	 */
	private void restoreState(Properties properties) {
		if (project.getProjectId().equals(properties.getProperty(PROJECT_ID_KEY))) {
			viewComboBox.setSelectedIndex(((Integer)properties.get(
				VIEW_SELECTED_INDEX_KEY)).intValue());
			userStoriesPanel.loadState(properties);
			String storyId = properties.getProperty(OPENED_STORY_KEY);
			if (storyId != null) {
				UserStoryCard2 row = userStoriesPanel.findCardByKey(storyId);
				if (row != null) {
					AbstractModelView details =
						createDetails(row.getStory());
					if (details != null) {
						onEditorEvent(details, row, false);
						details.saveProperties(properties);
					}
				}
			}
		}
	}
	
	/**
	 * Picks a sprint in order of preference: the current one if the list still holds that same
	 * object, else the first active one (state 1), else the first planned one (0), else the last
	 * closed one (2). For states [2,2,0,1] this picks the fourth, for [2,0,0] the second, and for
	 * [2,2] the second.
	 */
	final void refreshSprints() {
		projectId = project.getProjectId();
		Sprint[] sprints = getSprints();
		Sprint selectedSprint = null;
		
		// sprint states: 0 planned, 1 active, 2 closed
		if (sprints != null && sprints.length > 0) {
			if (currentSprint != null) {
				for (Sprint sprint : sprints) {
					if (currentSprint == sprint) {
						selectedSprint = sprint;
						break;
					}
				}
			}
			if (selectedSprint == null) {
				for (Sprint sprint : sprints) {
					if (sprint.getState() == 1) {
						selectedSprint = sprint;
						break;
					}
				}
			}
			if (selectedSprint == null) {
				Sprint lastClosedSprint = null;
				for (Sprint sprint : sprints) {
					if (sprint.getState() == 0) {
						selectedSprint = sprint;
						break;
					}
					else if (sprint.getState() == 2) {
						lastClosedSprint = sprint;
					}
				}
				if (selectedSprint == null && lastClosedSprint != null) {
					selectedSprint = lastClosedSprint;
				}
			}
		}
		if (savedState != null) {
			Object activeSprintId = savedState.get(ACTIVE_SPRINT_KEY);
			if (activeSprintId instanceof String &&
				sprints != null &&
				sprints.length > 0) {
				
				Sprint match = null;
				for (int i=0, count=sprints.length; match==null && i<count; i++) {
					Sprint sprint = sprints[i];
					if (activeSprintId.equals(sprint.getId())) {
						match = sprint;
					}
				}
				if (match != null && match != selectedSprint) {
					selectedSprint = match;
				}
			}
		}
		// Shows the sprint and builds the rows before restoreState, so the restored tab index and
		// opened story apply on top of the chosen sprint.
		selectSprint(selectedSprint);
		buildSprintRows(sprints);
		if (savedState != null) {
			restoreState(savedState);
			// The snapshot is dropped when sprints are disabled or the project has a pending
			// update; otherwise it is kept and applied again by the next refresh.
			if (!AppContext.getInstance().isSprintEnabled() || project.getPendingUpdate() != null) {
				savedState = null;
			}
		}
	}
	
	void selectSprint(Sprint selectedSprint) {
		setSprint(selectedSprint, false);
	}
	
	/**
	 * newVolatileSprint is true only from createSprint, so an unsaved sprint gets no listener. The
	 * header is always refreshed, but the board is re-shown only when the sprint changed or is
	 * null; the same non-null sprint updates only the header and controls.
	 */
	private void setSprint(Sprint sprint, boolean newVolatileSprint) {
		Sprint current = currentSprint;
		if (currentSprint != sprint) {
			if (currentSprint != null) {
				currentSprint.removePropertyChangeListener(sprintListener);
			}
			currentSprint = sprint;
			if (sprint != null && !newVolatileSprint) {
				sprint.addPropertyChangeListener(sprintListener);
			}
		}
		updateSprintDetails();
		if (currentSprint != current || currentSprint == null) {
			userStoriesPanel.showSprint(currentSprint);
			userStoriesPanel.repaint();
		}
	}
	
	Sprint getCurrentSprint() {
		return currentSprint;
	}
	
	/**
	 * Editing controls are enabled only when the panel is writable and the sprint exists and is
	 * not closed (state 2). The name editor is also enabled when writable with no sprint, which
	 * fits its hint text; the toolbar and New Sprint buttons depend on writability alone.
	 */
	private void updateButtons() {
		boolean enableControls = isWritable();
		boolean writable = enableControls;
		boolean noSprint = false;
		Sprint sprint = currentSprint;
		if (sprint == null) {
			enableControls = false;
			noSprint = true;
		}
		else if (sprint.getState() == 2) {
			enableControls = false;
		}
		sprintHeader.setEnabled(enableControls || writable && noSprint);
		sprintHeader.setEditable(sprintHeader.isEnabled());
		memberSelectButton.setEnabled(enableControls);
		addStoryButton.setEnabled(enableControls);
		toolbarActionButton.setEnabled(writable);
		startDateButton.setEnabled(enableControls);
		finishDateButton.setEnabled(enableControls);
		dateSeparatorLabel.setEnabled(enableControls);
		newSprintButton.setEnabled(writable);
		// mode is read before the item list is altered, so the visibility switch below uses the
		// tab that was selected on entry.
		SprintTab mode = (SprintTab)viewComboBox.getSelectedItem();
		// With no sprint the Members tab is removed; once a sprint exists and only two items
		// remain, it is put back at index 1.
		if (noSprint) {
			if (mode == SprintTab.Members) {
				viewComboBox.setSelectedItem(SprintTab.UserStories);
			}
			viewComboBox.removeItem(SprintTab.Members);
		}
		else if (viewComboBox.getItemCount() == 2) {
			((DefaultComboBoxModel)viewComboBox.getModel())
				.insertElementAt(SprintTab.Members, 1);
		}
		
		// Check view
		switch (mode) {
			// The Sprints tab hides every sprint-specific toolbar control. The other tabs show the
			// member button only on Members, and show add-story and its separator only when a
			// sprint exists.
			case Sprints:
				memberSelectButton.setVisible(false);
				addStoryButton.setVisible(false);
				topSeparator.setVisible(false);
				toolbarActionButton.setVisible(false);
				bottomSeparator.setVisible(false);
				break;
				
			default:
				boolean members = mode == SprintTab.Members;
				memberSelectButton.setVisible(members);
				addStoryButton.setVisible(!noSprint);
				topSeparator.setVisible(!noSprint);
				toolbarActionButton.setVisible(true);
				bottomSeparator.setVisible(true);
				break;
		}
	}
	
	/**
	 * Either fills the header from the current sprint or resets it to placeholder texts; both
	 * paths end in updateButtons.
	 */
	private void updateSprintDetails() {
		Sprint sprint = currentSprint;
		boolean active = sprint != null;
		if (active) {
			updateTitle(sprint);
			updateStateLabel(sprint);
			updateStartDate(sprint);
			updateFinishDate(sprint);
			updateSummary(sprint);
		}
		else {
			sprintHeader.setText("",  true);
			stateLabel.setText("");
			startDateButton.setText(Messages.getInstance().get("Start Date"));
			finishDateButton.setText(Messages.getInstance().get("Finish Date"));
			summaryLabel.setText("");
		}
		updateButtons();
	}
	
	void updateTitle(Sprint sprint) {
		this.sprintHeader.setText(sprint.getNickname(), true);
	}
	
	/**
	 * An active sprint (state 1) shows no state text; any other state shows the translated enum
	 * label for that state in parentheses.
	 */
	private void updateStateLabel(Sprint sprint) {
		if (sprint.getState() == 1) {
			stateLabel.setText("");
		}
		else {
			String state = EnumLabels.getLabel("Sprint", "state", sprint.getState());
			stateLabel.setText("(" + Messages.getInstance().get(state) + ")");
		}
	}

	/**
	 * Dates are held as strings of epoch milliseconds; a string that is not a number makes
	 * Long.parseLong throw. A new formatter with the settings' date pattern is built on each call.
	 */
	final void updateStartDate(Sprint sprint) {
		if (sprint.getStartDate() != null) {
			SimpleDateFormat format = new SimpleDateFormat(AppContext2.getInstance().getSettings().getDatePattern());
			startDateButton.setText(format.format(new Date(Long.parseLong(sprint.getStartDate()))));
		}
		else {
			startDateButton.setText(Messages.getInstance().get("Start Date"));
		}
	}
	
	final void updateFinishDate(Sprint sprint) {
		if (sprint.getFinishDate() != null) {
			SimpleDateFormat format = new SimpleDateFormat(AppContext2.getInstance().getSettings().getDatePattern());
			finishDateButton.setText(format.format(new Date(Long.parseLong(sprint.getFinishDate()))));
		}
		else {
			finishDateButton.setText(Messages.getInstance().get("Finish Date"));
		}
	}

	/**
	 * A null list counts as 0, and the plural form is used only for counts above 1. For example, 0
	 * stories and 3 members pick "{0} user story, {1} members", which shows as "0 user story, 3
	 * members".
	 */
	final void updateSummary(Sprint sprint) {
		int num1 = sprint.getUserStories(false) == null ? 0 :
			sprint.getUserStories(false).metaModelElementCount();
		int num2 = sprint.getMembers(false) == null ? 0 :
			sprint.getMembers(false).metaModelElementCount();
		String pattern;
		if (num1 > 1 && num2 > 1) {
			pattern = "{0} user stories, {1} members";
		}
		else if (num1 > 1) {
			pattern = "{0} user stories, {1} member";
		}
		else if (num2 > 1) {
			pattern = "{0} user story, {1} members";
		}
		else {
			pattern = "{0} user story, {1} member";
		}
		
		// The member button shows the NoMember icon when the sprint has no members.
		if (num2 > 0) {
			memberSelectButton.setIcon(IconLoader.load("icons/VPUML/toolbar/UeXceler/MemberUngrouped.png"));
		}
		else {
			memberSelectButton.setIcon(IconLoader.load("icons/VPUML/toolbar/UeXceler/NoMember.png"));
		}
		summaryLabel.setText(Messages.getInstance().format(pattern,
			new String[] {
				String.valueOf(num1),
				String.valueOf(num2)}));
	}

	/**
	 * Rebuilds the list from scratch with one card per sprint in array order, each registered in
	 * sprintRows with an updater that fills its labels and member panel. Closed sprints start
	 * hidden and are collected so that a single toggle label can show them.
	 */
	void buildSprintRows(Sprint[] sprints) {
		Messages messages = Messages.getInstance();
		clearSprintPanels();
		if (sprints != null && sprints.length > 0) {
			Collection ghosts = new ArrayList();
			for (Sprint sprint : sprints) {
				JLabel nameLabel = new JLabel();
				JLabel datesLabel = new JLabel();
				JLabel stateLabel = new JLabel();
				JLabel countLabel = new JLabel();
				JPanel memberNamePanel = new JPanel(new GridBagLayout());
				JPanel memberPanel = new WidePanel(this);
				memberPanel.setLayout(new GridLayout(0, 2, 2, 10));
				SprintSummaryUpdater info = new SprintSummaryUpdater(
					nameLabel,
					datesLabel,
					stateLabel,
					countLabel,
					memberNamePanel,
					memberPanel);
				this.sprintRows.put(sprint, info);
				info.updateAll(sprint);
				nameLabel.setFont(nameLabel.getFont().deriveFont(24f));
				stateLabel.setFont(stateLabel.getFont().deriveFont(24f));
				datesLabel.setFont(datesLabel.getFont().deriveFont(Font.PLAIN, 16f));
				countLabel.setFont(countLabel.getFont().deriveFont(Font.PLAIN, 12f));
				// Member labels are styled only after updateAll has filled the row.
				for (JLabel label : info.getMemberLabels()) {
					label.setFont(label.getFont().deriveFont(16f));
				}
				countLabel.setForeground(Color.gray);
				// Every sprint except the active one is drawn in gray text; the active sprint's
				// member labels are dark gray.
				if (sprint.getState() != 1) {
					nameLabel.setForeground(Color.gray);
					stateLabel.setForeground(Color.gray);
					datesLabel.setForeground(Color.gray);
					for (JLabel label : info.getMemberLabels()) {
						label.setForeground(Color.gray);
					}
				} else {
					for (JLabel label : info.getMemberLabels()) {
						label.setForeground(Color.darkGray);
					}
				}
				JPanel infoPanel = new JPanel();
				GridBagLayout infoLayout = new GridBagLayout();
				infoPanel.setLayout(infoLayout);
				GridBagConstraints infoCst = new GridBagConstraints();
				infoCst.anchor = GridBagConstraints.WEST;
				infoCst.insets.right = 20;
				infoLayout.setConstraints(nameLabel, infoCst);
				infoLayout.setConstraints(datesLabel, infoCst);
				infoLayout.setConstraints(stateLabel, infoCst);
				infoCst.weightx = 1;
				infoCst.gridwidth = GridBagConstraints.REMAINDER;
				infoCst.gridy = 1;
				infoLayout.setConstraints(countLabel, infoCst);
				infoCst.gridy = 2;
				infoLayout.setConstraints(memberNamePanel, infoCst);
				infoPanel.add(nameLabel);
				infoPanel.add(datesLabel);
				infoPanel.add(stateLabel);
				infoPanel.add(countLabel);
				infoPanel.add(memberNamePanel);

				JPanel cardPanel = new JPanel();
				GridBagLayout cardLayout = new GridBagLayout();
				cardPanel.setLayout(cardLayout);
				GridBagConstraints cardCst = new GridBagConstraints();
				cardCst.anchor = GridBagConstraints.WEST;
				cardCst.gridwidth = GridBagConstraints.REMAINDER;
				cardCst.weightx = 1;
				cardLayout.setConstraints(infoPanel, cardCst);
				cardLayout.setConstraints(memberPanel, cardCst);
				cardPanel.add(infoPanel);
				cardPanel.add(memberPanel);
				if (sprint.getState() != 2) {
					cardPanel.setBackground(Color.white);
				}
				else {
					cardPanel.setBackground(Color.decode("#E0E0E0"));
				}
				infoPanel.setOpaque(false);
				memberNamePanel.setOpaque(false);
				memberPanel.setOpaque(false);
				// The 15 px top gap is added only when the member panel has children, so rows
				// without members stay compact.
				if(memberPanel.getComponentCount()>0)
					memberPanel.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
				cardPanel.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(0, 0, 1, 0, Color.decode("#D0D0D0")),
					BorderFactory.createEmptyBorder(20, 20, 20, 20)));
				GridBagConstraints sprintListCst = new GridBagConstraints();
				sprintListCst.gridwidth = GridBagConstraints.REMAINDER;
				sprintListCst.fill = GridBagConstraints.HORIZONTAL;
				sprintListCst.weightx = 1;
				// Each card spans the full width on its own row, so rows stack vertically in the
				// order of the sprints array.
				sprintListPanel.add(cardPanel, sprintListCst);
				cardPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				cardPanel.addMouseListener(
					new SprintRowMouseAdapter(this, cardPanel, sprint));
				// Closed sprints also get the darker background set above and remain hidden until
				// the toggle label shows them.
				if (sprint.getState() == 2) {
					ghosts.add(cardPanel);
					cardPanel.setVisible(false);
				}
			}

            // The toggle label is created only when at least one closed sprint exists; adding it
            // at index 0 puts it above every row.
            if (ghosts.size() > 0) {
				JLabel tabLabel = new JLabel(messages.get("Show Closed Sprint"), SwingConstants.CENTER);
				tabLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				tabLabel.setForeground(Color.gray);
				tabLabel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.decode("#D0D0D0")));
				tabLabel.setOpaque(true);
				tabLabel.setPreferredSize(new Dimension(tabLabel.getPreferredSize().width, 20));
				tabLabel.setBackground(Color.decode("#E0E0E0"));
				tabLabel.addMouseListener(
					new TogglePanelMouseAdapter(
						this,
						ghosts));
				GridBagConstraints tabCst = new GridBagConstraints();
				tabCst.gridwidth = GridBagConstraints.REMAINDER;
				tabCst.ipady = 2;
				tabCst.fill = GridBagConstraints.HORIZONTAL;
				tabCst.weightx = 1;
				sprintListPanel.add(tabLabel, tabCst, 0);
			}
		}
	}
	
	/**
	 * Keeps an existing snapshot, switches back to the sprint card and closes any details view
	 * before sprints are looked up again.
	 */
	public void restoreOpened() {
        if (savedState == null) {
            savedState = captureState();
        }
        CardLayout cards = (CardLayout)getLayout();
		cards.show(this, DetailsView.SprintDetails.toString());
		closeDetails();
		if (currentSprint != null) {
			String id = currentSprint.getId();
			int index = -1;
			Sprint[] sprints = getSprints();
			if (sprints != null) {
				for (Sprint sprint : sprints) {
					if (id.equals(sprint.getId())) {
						currentSprint = sprint;
						break;
					}
				}
			}
			if (index == -1) {
				currentSprint = null;
			}
		}
		// The refresh picks the sprint to show; the snapshot's active sprint id wins whenever it
		// matches a sprint in the list.
		refreshSprints();
	}
	
	/**
	 * Runs only on the change from inactive to active. When the refresh kept the same sprint, the
	 * navigator receives the open details view if there is one, and otherwise the board's view
	 * state.
	 */
	public void open() {
		if (!active) {
			active = true;
			Sprint previousSprint = currentSprint;
			refreshSprints();
			if (currentSprint == previousSprint) {
				userStoriesPanel.disposeView();
				if (openedDetails != null) {
                    openedDetails.refreshView();
					CaseStoryNavigator.
						openCaseStory(new CaseStoryRef(
							openedDetails.getElement(), openedDetails));
					openedDetails.clearSelection();
				}
				else {
					CaseStoryNavigator.
						openCaseStory(userStoriesPanel.getViewState());
					userStoriesPanel.clearSelection();
				}
			}
		}
	}
	
	/**
	 * Runs only on the change from active to inactive; it resets any details view and then updates
	 * the layout of whichever view is showing.
	 */
	public void close() {
		if (active) {
			active = false;
			suspendDetails();
            if (openedDetails != null) {
                openedDetails.updateLayout();
            } else {
                userStoriesPanel.updateCards();
            }
        }
	}
	
	/**
	 * Reads back what applyStatus wrote: the note holds a sprint id and the active index holds the
	 * tab. The sprint with that id is selected, and nothing is selected when no id matches.
	 */
	public final void restoreStatus(
		CaseStoryController controller,
		CaseStoryUIState state) {
		
		if (controller == this) {
			restoreOpened();
		}
		String id = state.getNote();
		Sprint[] sprints = getSprints();
		if (sprints != null) {
			for (Sprint sprint : sprints) {
				if (sprint.getId().equals(id)) {
					selectSprint(sprint);
					break;
				}
			}
		}
		viewComboBox.setSelectedIndex(state.getActiveIndex());
		userStoriesPanel.handleDragOver(state);
	}
	
	/**
	 * Stores the current sprint id in the note, or null when there is no sprint, together with the
	 * tab index and the board's own state.
	 */
	public final void applyStatus(CaseStoryUIState state) {
		state.setNote(this.currentSprint == null ? null : this.currentSprint.getId()); 
		state.setActiveIndex(this.viewComboBox.getSelectedIndex());
		userStoriesPanel.handleDrop(state);
	}
	
	/**
	 * The Sprints tab updates and resets the board before showing the list card. Other tabs show
	 * the board with the member list, the story list, or the empty view, depending on the tab and
	 * on whether the sprint has any stories.
	 */
	void showView(SprintTab mode) {
		CardLayout cards = (CardLayout)cardPanel.getLayout();
		
		switch (mode) {
			case Sprints:
				userStoriesPanel.updateCards();
                userStoriesPanel.resetView();
                cards.show(cardPanel, ReportKind.SprintSummaries.label);
				break;
				
			default:
				boolean members = mode == SprintTab.Members;
				UserStoryPackageList packages =
					currentSprint == null ? null : currentSprint.getUserStories(false);
				boolean stories = packages != null &&
					packages.metaModelElementCount() > 0; 
				cards.show(cardPanel, ReportKind.UserStories.label);
				if (members) {
					userStoriesPanel.showMemberList(currentSprint);
				}
				else if (stories) {
					userStoriesPanel.showUserStoryList(currentSprint);
				}
				else {
					userStoriesPanel.showEmptyUserStories(currentSprint);
				}
				userStoriesPanel.clearSelection();
				break;
		}
		updateButtons();
	}
	
	/**
	 * True only for an active sprint (state 1) that has at least one story, whose stories all have
	 * status 3, and with no pending new sprint. Two stories with statuses 3 and 1 give false.
	 */
	final boolean canStartSprint(Sprint sprint) {
		if (sprint != null && sprint.getState() == 1) {
			UserStoryPackageList packageList = sprint.getUserStories(false);
			if (packageList == null || packageList.metaModelElementCount() == 0) {
				return false;
			}
			UserStoryPackage[] packages = packageList.getPackages();
			for (UserStoryPackage element : packages) {
				if (element.getStatus() != 3) {
					return false;
				}
			}
			if (hasPendingSprint()) {
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * The new sprint is made active when no existing sprint is active, and planned otherwise. Its
	 * start date is one day after the last sprint's finish date, or after its start date if it has
	 * no finish date; with no sprints at all it starts now.
	 */
	void createSprint(SprintCreator creator) {
		boolean start = true;
		String lastDate = null;
		Sprint[] sprints = getSprints();
		if (sprints != null && sprints.length > 0) {
			for (Sprint sprint : sprints) {
				if (sprint.getState() == 1) {
					start = false;
					break;
				}
			}
			// The last element of the sorted array supplies the date the new sprint follows.
			lastDate = sprints[sprints.length - 1].getFinishDate();
			if (lastDate == null) {
				lastDate = sprints[sprints.length - 1].getStartDate(); 
			}
		}

		Sprint sprint = (Sprint)project.getElementFactory().create("Sprint");
		sprint.setState(start ? 1 : 0);
		creator.setSavedSprint(sprint);
		Date startDate = null;
		if (lastDate != null) {
			startDate =
				DateUtil.addDays(
					new Date(Long.parseLong(lastDate)),
					1);
		}
		else
			startDate = new Date();
		
		sprint.setStartDate(
			String.valueOf(startDate.getTime()));
		sprint.setFinishDate(
			String.valueOf(DateUtil.addDaysToEnd(startDate, 1).getTime()));
		sprintCreator = creator;
		// The sprint is shown without a listener, and sprintCreator marks it pending until the
		// name editor, opened below, completes it.
		setSprint(sprint, true);
		buildSprintRows(getSprints());
		sprintHeader.startEditing();
	}
	
	final boolean hasPendingSprint() {
		return sprintCreator != null;
	}
	
	/**
	 * Deletes the current sprint inside one change batch: it removes each story's members and
	 * promotes the next planned sprint when the deleted sprint was active. With an undo manager
	 * present, every change is recorded between begin and end boundaries.
	 */
	final void closeSprint() {
		Sprint sprint = currentSprint;
		Sprint previous = findPreviousSprint(sprint);
		ChangeBatch batch = new ChangeBatch();
		batch.setMode(0);
		UndoManager undoComp = UndoManager.active();
		CaseStoryUIStatusHolder.notifyChanged(undoComp);
		EventSequence transaction = transactionManager.beginSequence();
		try {
			if (undoComp != null) {
				// The end boundary is recorded in the finally block, so the pair stays matched
				// even if a step in between throws.
				undoComp.record(new TransactionBoundary(
					transactionManager, true, transaction));
			}
			UserStoryPackageList stories = sprint.getUserStories(false);
			if (stories != null) {
				for (UserStory story : stories.getPackages()) {
					IconSet members = story.getMembers(false);
					if (members != null && members.metaModelElementCount() > 0) {
						if (undoComp != null) {
							undoComp.record(story.getModelPropertyByName("members"));
						}
						for (MetaModelElement m : members.getElements()) {
							members.removeMetaModelElement(m);
							StoryUtils.removeUserStory(m, story, sprint,undoComp);
						}
					}
				}
			}
			// Promotion happens only when the deleted sprint was active, so closing a planned
			// sprint leaves the others unchanged.
			if (previous != null && sprint.getState() == 1) {
				if (undoComp != null) {
					undoComp.record(previous.getModelPropertyByName("state"));
				}
				previous.setState(1);
			}
			ElementInsertCommand deleteSprintCommand;
			if (undoComp != null) {
				deleteSprintCommand = new ElementInsertCommand(sprint,
					false);
				undoComp.record(deleteSprintCommand);
				transaction.add(
					new SequenceStep(
						new SprintChoiceCallback(
							this,
							sprint,
							previous)));
			}
			// The sprint is deleted whether or not an undo manager exists; the delete command and
			// SprintChoiceCallback are recorded only when one does.
			sprint.delete(null);
		}
		finally {
			if (undoComp != null) {
				undoComp.record(new TransactionBoundary(
					transactionManager, false, transaction));
			}
			CaseStoryUIStatusHolder.notifyChanged(undoComp);
			batch.commit();
		}
		// With a promoted sprint, that sprint is shown and the rows are rebuilt; otherwise
		// refreshSprints picks one from the remaining list.
		if (previous != null) {
			selectSprint(previous);
			buildSprintRows(getSprints());
		}
		else {
			refreshSprints();
		}
	}
	
	/**
	 * Like closeSprint but keeps the sprint: it marks it closed (state 2) and promotes the next
	 * planned sprint to active.
	 */
	final void completeSprint() {
		Sprint sprint = currentSprint;
		Sprint previous = findPreviousSprint(sprint);
		ChangeBatch batch = new ChangeBatch();
		batch.setMode(0);
		UndoManager undoComp = UndoManager.active();
		CaseStoryUIStatusHolder.notifyChanged(undoComp);
		EventSequence transaction = transactionManager.beginSequence();
		try {
			if (undoComp != null) {
				undoComp.record(new TransactionBoundary(
					transactionManager, true, transaction));
				// Both state properties are recorded before either value is changed below, so undo
				// can restore the old states.
				undoComp.record(sprint.getModelPropertyByName("state"));
				if (previous != null) {
					undoComp.record(previous.getModelPropertyByName("state"));
				}
				transaction.add(
					new SequenceStep(
						new SprintChoiceCallback(
							this,
							sprint,
							previous)));
			}
			sprint.setState(2);
			if (previous != null) {
				previous.setState(1);
			}
		}
		finally {
			if (undoComp != null) {
				undoComp.record(new TransactionBoundary(
					transactionManager, false, transaction));
			}
			CaseStoryUIStatusHolder.notifyChanged(undoComp);
			batch.commit();
		}
		if (previous != null) {
			selectSprint(previous);
			buildSprintRows(getSprints());
		}
		else {
			refreshSprints();
		}
	}
	
	/**
	 * Walks the list from the end, remembering the most recent planned sprint seen, and returns it
	 * on reaching the given sprint. For [A(2), B(1), C(0), D(0)] and B this returns C; if the
	 * sprint is absent or nothing after it is planned, it returns null.
	 */
	final Sprint findPreviousSprint(Sprint sprint) {
		Sprint previous = null;
		Sprint[] sprints = getSprints();
		if (sprints != null) {
			for (int i=sprints.length - 1; i>=0; i--) {
				Sprint element = sprints[i];
				if (sprint == element) {
					return previous;
				}
				if (element.getState() == 0) {
					previous = element;
				}
			}
		}
		return null;
	}
	
	/**
	 * May return null or an empty array; every caller in this class checks for both.
	 */
	final Sprint[] getSprints() {
		return StoryUtils.getSortedSprintMembers(StoryUtils.getUeXcelerInfo(project, false));
	}

	public abstract AbstractModelView createDetails(UserStory story);
	
	/**
	 * Reuses the open details view when it already shows this story. Otherwise it switches to the
	 * UserStories tab if the board is hidden and asks the board for the story's row in the current
	 * sprint.
	 */
	public AbstractModelView openStory(UserStory element) {
		AbstractModelView row = null;
		if (openedDetails != null && openedDetails.getElement() == element) {
			row = openedDetails;
		}
		else {
			if (!userStoriesPanel.isShowing()) {
				this.viewComboBox.setSelectedItem(SprintTab.UserStories);
			}
			row = userStoriesPanel.getRowFor(element, this.currentSprint);
		}
		return row;
	}

	public void setOpenedDetails(AbstractModelView targetDetails) {
		this.openedDetails = targetDetails;
	}

	/**
	 * Uses an animated transition from the card when animation is allowed, and otherwise shows the
	 * details view at once.
	 */
	public void onEditorEvent(
		AbstractModelView detailsView,
		UserStoryCard2 row,
		boolean animate) {
		
		if (AnimatedTransition.isAnimationAllowed(animate)) {
			new StoryDeferredAction(this, detailsView).startAnimation(row, layeredPane, detailsView);
		}
		else {
			showStoryDetails(detailsView);
		}
	}

	/**
	 * Any earlier details view is closed first, so the component never holds more than one
	 * UserStoryDetails card.
	 */
	void showStoryDetails(AbstractModelView detailsView) {
		closeDetails();
		add(detailsView, DetailsView.UserStoryDetails.toString());
		openedDetails = detailsView;
		CardLayout cards = (CardLayout)getLayout();
		cards.show(this, DetailsView.UserStoryDetails.toString());
		
		CaseStoryNavigator.openCaseStory(
			new CaseStoryRef(
				openedDetails.getElement(), openedDetails));
		openedDetails.clearSelection();
	}
	
	/**
	 * Resets and empties the details view, removes it from this component and clears
	 * openedDetails; does nothing when no view is open.
	 */
	private void closeDetails() {
		AbstractModelView openedRow = openedDetails;
		if (openedRow != null) {
			openedRow.reset();
			openedRow.updateLayout();
			openedRow.repaintAll();
			openedRow.removeAll();
			remove(openedRow);
			openedDetails = null;
		}
	}

	/**
	 * When a details view is open and animation is allowed, a popup is shown from it toward the
	 * story's card on the board. The view then returns to the sprint card, and the story is
	 * removed from the board; story stays null when no details view was open.
	 */
	public void onStateChanged(boolean animate) {
		UserStory story = null;
		if (openedDetails != null) {
			story = openedDetails.getElement();
			if (AnimatedTransition.isAnimationAllowed(animate)) {
				this.userStoriesPanel.layoutView();
                (new PopupPresenter()).showPopup(
                        openedDetails,
                        this.layeredPane,
                        this.userStoriesPanel.cardFor(story));
			}
		}
		closeDetails();
		CardLayout cards = (CardLayout)getLayout();
		cards.show(this, DetailsView.SprintDetails.toString());
		// The old and new values differ, so listeners are notified on every call.
		firePropertyChange(closedStoriesProperty, false, true);
		this.userStoriesPanel.removeItem(story);
	}

	public String getTitle() {
		return Messages.getInstance().get("Back to Sprint"); //$NON-NLS-1$
	}

	/**
	 * Only resets the details view; it stays added as the current card.
	 */
	public void suspendDetails() {
		if (openedDetails != null) {
			openedDetails.reset();
		}
	}
}
