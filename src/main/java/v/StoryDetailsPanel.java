/*
 * Builds and drives a Swing editor for one user story: a header with an icon button, an inline
 * title, task-pool controls, tag icons, a status combo, a tag editor and a description, above five
 * tabs (conversation, confirmation, scenario, design, references). setModel is the main path: it
 * moves the property listener to the new story, works out three edit permissions from the owning
 * sprint and the story status, rebuilds the first three tab views and enables controls to match.
 * propertyChange keeps the scenario, design and references tab titles showing counts. One static
 * presenter is shared by every instance, and setModel clears it while it rebuilds. attachView and
 * detachView queue snapshot animations on the view context.
 */
package v;

import icons.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

public class StoryDetailsPanel extends AbstractModelView implements PropertyChangeListener, ElementView, SubdiagramController
{
	/**
	 * Shared by all panels; it is null while setModel rebuilds, so the presenter callbacks do
	 * nothing in that window.
	 */
	private static StoryPresenter presenter = null;

	public static void fireDataChanged()
	{
		if(presenter != null)
		{
			presenter.onHide();
		}
	}

	public static void setPresenter(StoryPresenter presenter)
	{
		StoryDetailsPanel.presenter = presenter;
	}

	private static final int PANEL_GAP = 10;

	private static final int STATUS_LOCKED = 2;
	private static final int STATUS_CLOSED = 3;
	private static final int STATUS_DONE = 4;

	private static final String CONFIRMATION_LABEL = "Confirmation";
	private static final String CONFIRMATION_COUNT_FORMAT = CONFIRMATION_LABEL + " ({0}/{1})";

	private static final String SCENARIO_LABEL = "Scenario";
	private static final String SCENARIO_COUNT_FORMAT = SCENARIO_LABEL + " ({0})";

    private static final String DESIGN_LABEL = "Design";
    private static final String DESIGN_COUNT_FORMAT = DESIGN_LABEL + " ({0})";

    private static final String REFERENCES_LABEL = "References";
    private static final String REFERENCES_COUNT_FORMAT = REFERENCES_LABEL + " ({0})";

	private static final String TAB_INDEX_KEY = "storyDetailsSelectedTabIndex";

	private final InlineEditor titleEditor;
	public final JButton taskPoolButton;
	public final TaskPoolChooser tagBar;
	public final JPanel tagPanel;
	private final JButton addButton;
	/**
	 * Maps each Tag shown in tagPanel to its label; updateFields clears and refills it on every
	 * rebuild.
	 */
	public final Map tagLabels = new HashMap();
	public final JComboBox statusBox;
	private final InlineEditor descriptionEditor;
	private final TagPanel tagEditor;
	public final TabPane tabs;

	// tab 1 conversation
	public final JPanel conversationPanel;
	public ConversationPanel conversationView;

	// tab 2 confirmation
	public final JPanel confirmationPanel;
	public ConfirmationListPanel confirmationView;

	// tab 3 scenario
	public final JPanel scenarioPanel;
	public ScenarioPanel scenarioView;

	/**
	 * Package-private so StoryTitleEditor can read the story it renames.
	 */
	UserStory model;

	public final EditorCallback host;
	public final EditorCallbacks statusNames;
	final TransactionManager selectionModel;
	private JPanel buttonPanel;
	public JPanel detailPanel;
	private JLabel emptyHintLabel;

    // Design Panel
    public SubdiagramPanel designTab;
    // References Panel
    public ReferencesTabPanel referencesTab;

	public StoryDetailsPanel(EditorCallback host, EditorCallbacks statusNames, UserStory model)
	{
		this.host = host;
		this.statusNames = statusNames;
		// Each panel gets its own CommandHistory, returned by getSelectionModel.
		selectionModel = new CommandHistory();

		JButton buttonButton = new JButton(IconLoader.getIcon("icons/VPUML/toolbar/UeXceler/ReleaseBoard.png"));
		buttonButton.setToolTipText(host.getTitle());
		InlineEditor titleEditor = new StoryTitleEditor(this, EditMode.Single);

		JButton taskPoolButton = new JButton(IconLoader.getIcon("icons/VPUML/toolbar/UeXceler/TasifierNoYetLink.png"));
		taskPoolButton.setToolTipText(Messages.getInstance().getText("Task Pool"));
		TaskPoolChooser taskPoolBar = new TaskPoolChooser();

		JLabel tagBusyLabel = createTagLabel();

		JPanel tagPanel = new JPanel(new GridBagLayout());

		JButton addButton = createAddButton();

		JComboBox statusBox = new JComboBox();

			// Options follow StatusOption.order; selectStatus later finds the entry whose value
			// equals the story status.
			int[] o = StatusOption.order;
			StatusOption[] states = new StatusOption[o.length];
			for(int i = 0; i < o.length; i++)
			{
				states[i] = new StatusOption(o[i]);
			}
			statusBox.setModel(new DefaultComboBoxModel(states));


		InlineEditor descriptionEditor = new DescriptionEditor(this, 3);
		descriptionEditor.setHint(Messages.getInstance().getText("Click here to write description"));

		// this.model is still null at this point; updateFields passes the real story to
		// tagEditor.setModel.
		TagPanel tagEditor = new TagPanelEditor(this, this, this.model, createTagLabel(), true, true);

		titleEditor.setFont(titleEditor.getFont().deriveFont(24.0f));
		descriptionEditor.setFont(descriptionEditor.getFont().deriveFont(16.0f));

		buttonButton.setForeground(Color.white);
		buttonButton.setBackground(Color.decode("#A0A0A0"));
		buttonButton.setContentAreaFilled(false);


		tagPanel.setOpaque(false);
        tagPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// prune toolbar buttons of appearance
        for(final AbstractButton b : new AbstractButton[]{taskPoolButton})
        {
			b.setContentAreaFilled(false);
			b.setBorderPainted(false);
			b.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}

		buttonButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		// Keeps the header button at 32 by 32 pixels.
		int buttonWidth = 32;
		buttonButton.setPreferredSize(new Dimension(buttonWidth, 32));


		// first line: task pool, tags and status
		JPanel line1 = new JPanel();
		GridBagLayout line1Layout = new GridBagLayout();
		line1.setLayout(line1Layout);
		// setConstraints copies the constraints object, so changing c afterwards affects only the
		// components registered later.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		line1Layout.setConstraints(tagBusyLabel, c);
		c.insets.right = 10;
		line1Layout.setConstraints(taskPoolBar, c);
		line1Layout.setConstraints(taskPoolButton, c);
		c.insets.right = 0;
		c.insets.left = 2;
		line1Layout.setConstraints(statusBox, c);
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.EAST;
		// With weightx 1.0 and an EAST anchor, the tag panel takes all spare width in the row.
		line1Layout.setConstraints(tagPanel, c);
		// The order of add calls sets the column order in the row, not the order in which
		// constraints were registered.
		line1.add(taskPoolButton);
		line1.add(taskPoolBar);
		line1.add(tagBusyLabel);
		line1.add(tagPanel);
		line1.add(statusBox);

		// title above the first line
		JPanel details = new JPanel();
		SprintLayout sprintLayout = new SprintLayout(titleEditor, 0, 0);
		sprintLayout.setSecondaryComponent(line1);
		details.setLayout(sprintLayout);

		details.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

		titleEditor.addDocumentListener2(new RevalidateListener(this));

		details.add(titleEditor);
		details.add(line1);

		// create a panel for the buttons
		JPanel buttonPanel = new JPanel(new GridLayout(1, 1));
		buttonPanel.add(buttonButton);
		// Pinning the minimum to the preferred size keeps GridBagLayout from squeezing the button
		// column.
		buttonPanel.setMinimumSize(buttonPanel.getPreferredSize());
		buttonPanel.setBackground(buttonButton.getBackground());

		JPanel descriptionPane = new JPanel(new BorderLayout());
		descriptionPane.add(descriptionEditor);

		JPanel headerContainer = new JPanel();
		JPanel panelSeparator = new SeparatorPanel(this);
		panelSeparator.setPreferredSize(new Dimension(1, 1));


		GridBagLayout layout = new GridBagLayout();
		headerContainer.setLayout(layout);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		layout.setConstraints(buttonPanel, c);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		layout.setConstraints(panelSeparator, c);
		layout.setConstraints(tagEditor, c);

        layout.setConstraints(descriptionPane, c);
		c.insets.right = 20;
		layout.setConstraints(details, c);

		headerContainer.add(buttonPanel);
		headerContainer.add(details);
		headerContainer.add(panelSeparator);
		headerContainer.add(tagEditor);
		headerContainer.add(descriptionPane);

		panelSeparator.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.decode("#ACACAC")));
		// The left inset subtracts the WrapLayout gap so the first tag starts 20 pixels in; with a
		// gap of 5 the inset is 15. The cast requires tagEditor to use a WrapLayout.
		tagEditor.setBorder(BorderFactory.createEmptyBorder(PANEL_GAP, 20 - ((WrapLayout)tagEditor.getLayout()).getHgap(), 0, PANEL_GAP));
        descriptionPane.setBorder(BorderFactory.createEmptyBorder(PANEL_GAP, PANEL_GAP, PANEL_GAP, PANEL_GAP));

		JPanel conversationPanel = new JPanel(new BorderLayout());
		JPanel confirmationPanel = new JPanel(new BorderLayout());
		JPanel scenarioPanel = new JPanel(new BorderLayout());

		// organize tabs
		TabPane tabs = new TabPane();
		tabs.addTab(Messages.getInstance().getText("Conversation"), conversationPanel);
		tabs.addTab(Messages.getInstance().getText("Confirmation"), confirmationPanel);
		// Tab titles start with a zero count; setModel replaces them once a story is shown, using
		// indexes 1 to 4 that must match this add order.
		tabs.addTab(Messages.getInstance().format(SCENARIO_COUNT_FORMAT, String.valueOf(0)), scenarioPanel);
        tabs.addTab(Messages.getInstance().format(DESIGN_COUNT_FORMAT, String.valueOf(0)), createDesignTab());
        tabs.addTab(Messages.getInstance().format(REFERENCES_COUNT_FORMAT, String.valueOf(0)), createReferencesTab());

        JPanel bodyContainer = new JPanel(new BorderLayout());

		bodyContainer.setBorder(BorderFactory.createEmptyBorder(0, PANEL_GAP, PANEL_GAP, PANEL_GAP));
		bodyContainer.add(tabs);

		setLayout(new BorderLayout());
		add(headerContainer, BorderLayout.NORTH);
		add(bodyContainer, BorderLayout.CENTER);

		// The locals are stored into the final fields only here, after the layout is built.
		this.titleEditor = titleEditor;
		this.taskPoolButton = taskPoolButton;
		this.tagBar = taskPoolBar;
		this.emptyHintLabel = tagBusyLabel;
		this.tagPanel = tagPanel;
		this.addButton = addButton;
		this.statusBox = statusBox;
		this.descriptionEditor = descriptionEditor;
		this.tagEditor = tagEditor;
		this.tabs = tabs;
		this.conversationPanel = conversationPanel;
		this.confirmationPanel = confirmationPanel;
		this.scenarioPanel = scenarioPanel;
		this.buttonPanel = buttonPanel;
		this.detailPanel = details;

		// Listeners are attached before setModel, so the status listener also sees the selection
		// that setModel makes through selectStatus.
		buttonButton.addActionListener(new ApplyAction(this));
		taskPoolBar.setLinkAction(new TaskPoolLinkage(this));
		taskPoolButton.addActionListener(new TaskPoolMenuAction(this));
		statusBox.addItemListener(new StatusChangeListener(this));
		tabs.addChangeListener(new TabSelectionHandler(this));

		// Must come last: setModel reads the fields assigned above.
		setModel(model);
    }

	public final JLabel createTagLabel()
	{
		final JLabel label = new JLabel(IconLoader.getIcon("icons/teamworkserver/TaskManager/tag.png"));
		label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		label.setToolTipText(Messages.getInstance().getText("Add tags"));
		label.addMouseListener(new LabelClickHandler(this, label));
		return label;
	}

    private Component createReferencesTab()
     {
         referencesTab = new ReferencesTabPanel(this);
         return referencesTab;
     }

     public TransactionManager getSelectionModel() {
         return selectionModel;
     }

     @Override
     public void addNotify() {
         super.addNotify();
         revalidate();
     }

     private Component createDesignTab()
     {
         designTab = new SubdiagramPanel(this);
         return designTab;
     }

     // v ElementView implementation
     @Override
     public void refreshView()
     {
         updateFields();

         // When the story has no conversation, the view is cleared with a null conversation rather
         // than left showing the old one.
         if(conversationView != null)
         {
             if(model.getConversation() != null)
             {
                 conversationView.showConversation(model.getConversation(), true);
             }
             else
             {
		conversationView.setConversation((Conversation)null);
             }
         }

         if(confirmationView != null)
         {
             confirmationView.refresh();
         }

         if(scenarioView != null)
         {
             scenarioView.refresh(true);
         }

		updateStatusPanel(model);
	}


	/**
     * Clear selection.
     */
    @Override
    public void clearSelection() {
        if(conversationView != null)
        {
            conversationView.clearSelection();
        }

		if(confirmationView != null)
        {
            confirmationView.clearSelection();
        }

		if(scenarioView != null)
        {
            scenarioView.clearSelection();
        }

		// The first three views are cleared unconditionally; the design and references tabs are
		// cleared only when they are the selected tab.
		Component select = tabs.getSelectedComponent();

        if(select == designTab) {
            if(designTab != null) {
                designTab.clearSelection();
            }
        } else if(select == referencesTab) {
            if(referencesTab != null) {
                referencesTab.clearSelection();
            }
        }
    }


	/**
     * Update layout.
     */
	@Override
	public void updateLayout()
	{
		if(conversationView != null)
		{
			conversationView.updateLayout();
		}

		if(confirmationView != null)
		{
			confirmationView.updateLayout();
		}

		if(scenarioView != null)
		{
			scenarioView.updateLayout();
		}

		// As in clearSelection, only the selected one of the design and references tabs is laid
		// out again.
		Component select = tabs.getSelectedComponent();

        if(select == designTab) {
            if(designTab != null) {
                designTab.updateLayout();
            }
        } else if(select == referencesTab) {
            if(referencesTab != null) {
                referencesTab.updateLayout();
            }
        }
    }

	@Override
	public void repaintAll()
	{
		// Detaches the panel from the story and disposes every tab view; the finally block fires
		// the "disposed" change even if one of the dispose calls throws.
		try
		{
			if(model != null)
			{
				model.removePropertyChangeListener(this);
			}

			if(conversationView != null)
			{
				conversationView.dispose();
			}

			if(confirmationView != null)
			{
				confirmationView.dispose();
			}

			if(scenarioView != null)
			{
				scenarioView.dispose();
			}

            if(designTab != null) {
                designTab.dispose();
            }

            if(referencesTab != null) {
                referencesTab.dispose();
            }
        }
        finally
		{
			firePropertyChange("disposed", false, true);
		}
    }

	/**
	 * True when canEdit allows it and the story status is neither STATUS_LOCKED nor STATUS_CLOSED;
	 * gates the title, description, tags and the conversation and scenario editors.
	 */
	private boolean canModifyInProgress(Sprint sprint)
	{
		boolean result = canEdit(sprint);

		if(result)
		{
			UserStory story = model;
			if(story.getStatus() == STATUS_LOCKED ||
                    story.getStatus() == STATUS_CLOSED)
            {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Looser than canModifyInProgress: only STATUS_CLOSED blocks editing; gates the confirmation
	 * list.
	 */
	private boolean canModifyNotClosed(Sprint sprint)
	{
		boolean result = canEdit(sprint);

		if(result)
		{
			UserStory story = model;
			if(story.getStatus() == STATUS_CLOSED)
			{
				result = false;
			}
		}

		return result;
   }

	/**
	 * Requires, in turn, the writable flag of SprintPanel, story.canModify and
	 * story.isModelEditable, and that the sprint is null or its state is not 2; a null sprint
	 * passes the last check.
	 */
	private boolean canEdit(Sprint sprint)
	{
		boolean result = SprintPanel.isWritable();

		if(result)
		{
			UserStory story = model;
			result = story.canModify();

			if(result)
			{
				result = story.isModelEditable();

				if(result)
				{
					if(sprint != null && sprint.getState() == 2)
					{
						result = false;
					}
				}
			}
		}

		return result;
	}

	public void setModel(UserStory model)
	{
		// Compared by identity; when the same story is set again the listener is neither removed
		// nor added, so it is never registered twice.
		boolean changeModel = model != this.model;
        if(changeModel && this.model != null)
		{
			this.model.removePropertyChangeListener(this);
		}

		// The presenter is cleared while the views are rebuilt and restored in the finally block
		// even if a step throws.
		StoryPresenter savePresenter = presenter;

        presenter = null;

        try
		{
			this.model = model;

			// The owning sprint may be null; the permission checks accept that.
			final Sprint parent = (Sprint)ElementNamer.findOwner(model, "Sprint", "userStories", true);

			final boolean allowInProgress = canModifyInProgress(parent);
			final boolean allowNotClosed = canModifyNotClosed(parent);
			final boolean allowModify = canEdit(parent);

			updateFields();

			// The old tab views are disposed before new ones replace them in their host panels.
			if(conversationView != null)
			{
				conversationView.dispose();
			}

			if(confirmationView != null)
			{
				confirmationView.dispose();
			}

			if(scenarioView != null)
			{
				scenarioView.dispose();
			}

            ConversationPanel conversationView;
			EventBridge rendererKit = new EventBridge();
			EventHub proxy = new EventHub();
			conversationView = new RefreshingEditor(this, model, rendererKit, proxy, allowInProgress);
			conversationView.setConversation(model.getConversation());
			JComponent conversionComp = conversationView.getComponent();
			conversionComp.setBorder(BorderFactory.createEmptyBorder(0, PANEL_GAP, PANEL_GAP, PANEL_GAP));
			conversationPanel.removeAll();
			conversationPanel.add(conversionComp);
			// The conversation component is handed to the tab pane after it is placed in its host
			// panel.
			tabs.prepareTabContent(conversionComp);
			this.conversationView = conversationView;

            confirmationView = new ConfirmationListPanel(model, new ModelChangeHandler(this), allowNotClosed);
			confirmationView.getWrapper().setBorder(BorderFactory.createEmptyBorder(0, PANEL_GAP, PANEL_GAP, PANEL_GAP));
			confirmationPanel.removeAll();
			confirmationPanel.add(confirmationView.getWrapper());
			tabs.prepareTabContent(confirmationView.getWrapper());
			updateConfirmationTitle(model);

			UeXcelerInfo caseModel = StoryUtils.getInfoOwner(model);

			EventBridge scenarioRendererKit = new EventBridge(null, caseModel);
			EventHub scenarioBroadcaster = new EventHub();
			ScenarioPanel scenarioView = new RefreshingPanelEditor(this, new ScenarioModel(model, caseModel), scenarioRendererKit, EditorOptions.getDefault(), scenarioBroadcaster, allowInProgress);
			scenarioView.refreshSelection();
			scenarioView.getRootComponent().setBorder(BorderFactory.createEmptyBorder(0, PANEL_GAP, PANEL_GAP, PANEL_GAP));
			this.scenarioPanel.removeAll();
			this.scenarioPanel.add(scenarioView.getRootComponent());
			// Makes the scenario view's panels, check boxes and radio buttons non-opaque so the
			// tab background shows through.
			makeTransparent(scenarioView.getRootComponent());
			this.scenarioView = scenarioView;

			// story titleEditor
			titleEditor.setEnabled(allowInProgress);
			titleEditor.setEditable(allowInProgress);

			addButton.setEnabled(allowInProgress);

			// story description
			descriptionEditor.setEnabled(allowInProgress);
			descriptionEditor.setEditable(allowInProgress);

			// story status
			statusBox.setEnabled(allowModify);

            tagEditor.setTagsEnabled(allowInProgress);

			// add tags hint
			TagCollection tags = model.getTags(false);
			// Runs after updateFields, so this permission-aware visibility overrides the one set
			// there.
			emptyHintLabel.setVisible(allowInProgress && (tags == null || tags.isMetaModelElementEmpty()));

			updateStatusPanel(this.model);
		}
		finally
		{
			presenter = savePresenter;
		}

		// Title updates that read the new story run only after the listener is added, and only
		// when the story changed and is not null.
		if(changeModel && this.model != null)
		{
			this.model.addPropertyChangeListener(this);
			updateScenarioTitle();
            updateDesignTitle();
            updateReferencesTitle();
		}
	}

	private void updateScenarioTitle()
	{
		ElementRelationList list = model.getScenarios(false);
		int count = (list != null) ? list.metaModelElementCount() : 0;
		final Messages calendar = Messages.getInstance();
		// Index 2 is the scenario tab; a count of 3 gives the format pattern filled with "3", and
		// zero or no list gives the plain label.
		tabs.setTitleAt(2, count == 0 ? calendar.getText(SCENARIO_LABEL) :
		calendar.format(SCENARIO_COUNT_FORMAT, String.valueOf(count)));
    }


    private void updateDesignTitle()
     {
         final Messages messages = Messages.getInstance();
         // Index 3 is the design tab, titled from the story's subdiagram count.
         int count = model.subDiagramCount();
         tabs.setTitleAt(3, count == 0 ? messages.getText(DESIGN_LABEL) :
         messages.format(DESIGN_COUNT_FORMAT, String.valueOf(count)));
     }

     private void updateReferencesTitle()
     {
         ReferenceCollection elements = model.getReferences(false);
         final Messages calendar = Messages.getInstance();
         // Index 4 is the references tab; a missing collection counts as zero.
         int count = (elements != null) ? elements.metaModelElementCount() : 0;
         tabs.setTitleAt(4, count == 0 ? calendar.getText(REFERENCES_LABEL) :
         calendar.format(REFERENCES_COUNT_FORMAT, String.valueOf(count)));
     }

	void fireViewChanged()
	{
		if(presenter != null)
		{
			presenter.onShow();
		}
	}

	public void updateStatusPanel(UserStory model)
	{
		// Without the EditorCallbacks lookup the task-pool controls are left as they are.
		if(statusNames == null)
		{
			return;
		}

		final Sprint sprint = (Sprint)ElementNamer.findOwner(model, "Sprint", "userStories", true);
		final boolean allowInProgress = canModifyInProgress(sprint);

		// A task-pool id above zero means the story is linked: the chooser shows the pool's label,
		// or the story's own pool name when the lookup returns null, and the link button is
		// disabled.
		if(model.getTaskPoolId() > 0)
		{
			String status = statusNames.getLabel(model.getTaskPoolId());

			if(status == null)
			{
				status = model.getTaskPoolName();
			}

			tagBar.setVisible(true);
			tagBar.setTaskPoolName(status);
			taskPoolButton.setEnabled(false);
			tagBar.setActionsEnabled(allowInProgress);
		}
		else
		{
			// Unlinked: the chooser is hidden and the link button follows the in-progress
			// permission.
			tagBar.setVisible(false);
			taskPoolButton.setEnabled(allowInProgress);
			tagBar.setActionsEnabled(allowInProgress);
		}
	}

	public void showTaskPoolMenu(JButton toolbarButton)
	{
		JPopupMenu menu = new JPopupMenu();
		Messages calendar = Messages.getInstance();

		JMenuItem item = new JMenuItem(calendar.getText("New Task Pool..."));
		item.addActionListener(new AttachTaskPoolAction(this));
		menu.add(item);

		item = new JMenuItem(calendar.getText("Existing Task Pool..."));
		item.addActionListener(new ExistingTaskPoolAction(this));
		menu.add(item);

		int x = 0;
		// The popup opens directly below the button, aligned to its left edge.
		int y = toolbarButton.getHeight();
		menu.show(toolbarButton, x, y);
	}

	private void updateConfirmationTitle(UserStory model)
	{
		final Messages calendar = Messages.getInstance();
		int done = 0;
		int count = 0;
		// Counts confirmed entries; with 2 of 5 confirmed the title is the pattern filled with 2
		// and 5, and with none at all it is the plain label on tab index 1.
		ConfirmationCollection list = model.getConfirmations(true);
		if(list != null)
		{
			count = list.metaModelElementCount();
			Confirmation[] confirmations = list.toConfirmationArray();

			for(int i = 0; i < confirmations.length; i++)
			{
				Confirmation confirmation = confirmations[i];
				if(confirmation.getConfirmed())
				{
					done++;
				}
			}
		}
		tabs.setTitleAt(1, done == 0 && count == 0 ? calendar.getText(CONFIRMATION_LABEL) : calendar.format(CONFIRMATION_COUNT_FORMAT, new String[]{String.valueOf(done), String.valueOf(count)}));
	}

	private static void makeTransparent(Component c)
	{
		// A JList and everything inside it are skipped; any other component keeps its opacity, but
		// its children are still visited.
		if(c instanceof JList)
		{
			return;
		}
		else if(c instanceof JPanel || c instanceof JCheckBox || c instanceof JRadioButton)
		{
			((JComponent)c).setOpaque(false);

		}

		if(c instanceof Container)
		{
			final Component[] components = ((Container)c).getComponents();

			if(components != null)
			{
				for(int i = 0; i < components.length; i++)
				{
					Component component = components[i];
					makeTransparent(component);
				}
			}
		}
	}

	public static void selectStatus(JComboBox combo, int status)
	{
		int count = combo.getModel().getSize();

		// Linear search by option value; an unknown status is logged and the current selection
		// stays as it was.
		for(int i = 0; i < count; i++)
		{
			if(status == ((StatusOption)combo.getModel().getElementAt(i)).value)
			{
				combo.setSelectedIndex(i);
				return;
			}
		}

		ErrorLogger.error("Unknown UserStory.status?? " + status);
	}

	@Override
	public void attachView(ViewContext context, Container destination)
	{
		// Animations are inserted at the front of the context list, so the details animation ends
		// up ahead of the button animation.
		ArrayList animations = context.getAnimations();

		Point offset = new Point(0, 0);
		// offset becomes the destination's top-left on screen; the button image moves from one
		// button width to its left onto that point.
		SwingUtilities.convertPointToScreen(offset, destination);
		Dimension size = buttonPanel.getPreferredSize();

		Point destPt = new Point(offset.x - size.width, offset.y);

		// animate the button panel
		buttonPanel.setSize(size);
		// The panel may not be laid out yet, so the layout is forced down the tree before the
		// snapshot is taken.
		layoutRecursively(buttonPanel);
		animations.add(0, new DragImage(destination, DragContext.createSnapshot(buttonPanel, null).getImage(), destPt, offset));

		// animate the details panel
		Container attach = detailPanel.getParent();
		Dimension size1 = attach.getPreferredSize();
		// The header container is sized to the destination's width so the snapshot matches the
		// width it will have there.
		size1.width = destination.getWidth();
		attach.setSize(size1);
		layoutRecursively(attach);

		Point srcPoint = new Point(buttonPanel.getWidth(), 0);
		SwingUtilities.convertPointToScreen(srcPoint, destination);
		// The details image moves from PANEL_GAP pixels above its start point down to a point
		// right of the button column.
		Point destPoint = new Point(srcPoint.x, srcPoint.y - PANEL_GAP);
		animations.add(0, new AttachAnimation(this, destination, DragContext.createSnapshot(detailPanel, null).getImage(), destPoint, srcPoint));
	}

	private void layoutRecursively(Container container)
	{
		container.doLayout();
		for(int i = 0, count = container.getComponentCount(); i < count; i++)
		{
			Component c = container.getComponent(i);
			if(c instanceof Container)
			{
				layoutRecursively((Container)c);
			}
		}
	}

	@Override
	public void detachView(ViewContext context, Container destContainer)
	{
		ArrayList animations = context.getAnimations();

		// The reverse of attachView: the button image slides one button width to the left and the
		// details image moves up by PANEL_GAP, and each panel is hidden after its snapshot is
		// taken.
		Point pos = buttonPanel.getLocation();
		SwingUtilities.convertPointToScreen(pos, buttonPanel.getParent());
		Point dest = new Point(pos.x - buttonPanel.getWidth(), pos.y);
		BufferedImage image = DragContext.createSnapshot(buttonPanel, null).getImage();
		buttonPanel.setVisible(false);
		animations.add(0, new DragImage(destContainer, image, pos, dest));

		Point startPoint = detailPanel.getLocation();
		SwingUtilities.convertPointToScreen(startPoint, detailPanel.getParent());
		Point endPoint = new Point(startPoint.x, startPoint.y - PANEL_GAP);
		animations.add(0, new DetachAnimation(this, destContainer, DragContext.createSnapshot(detailPanel, null).getImage(), startPoint, endPoint));
		detailPanel.setVisible(false);
	}

	@Override
	public UserStory getElement()
	{
		return model;
	}

	/** Same as getElement: the story shown. */
	public UserStory getUserStory()
	{
		return model;
	}

	/** The drop support that editors in the tabs share: the panel's transfer handler. */
	public javax.swing.TransferHandler getDropSupport()
	{
		return getTransferHandler();
	}

	@Override
	public void applyProperties(Properties properties)
	{
		// Stores the selected tab index only when a tab is selected; with none selected the index
		// is -1 and nothing is written.
		int tabIndex = tabs.getSelectedIndex();

		if(tabIndex >= 0)
		{
			properties.put(TAB_INDEX_KEY, tabIndex);
		}
	}

	@Override
	public void saveProperties(Properties properties)
	{
		final Object tabIndex = properties.get(TAB_INDEX_KEY);

		// Only an Integer below the tab count is applied; anything else leaves the selected tab
		// unchanged.
		if(tabIndex instanceof Integer)
		{
			int index = ((Integer)tabIndex).intValue();

			if(index < tabs.getTabCount())
			{
				tabs.setSelectedIndex(index);
			}
		}
	}

	@Override
	public final void addChangeListener(CaseStoryUIState holder)
	{
		// Selects the tab index held in the UI state holder.
		tabs.setSelectedIndex(holder.getActiveIndex());
	}

	@Override
	public final void removeChangeListener(CaseStoryUIState holder)
	{
		// Writes the selected tab index back into the holder.
		holder.setActiveIndex(tabs.getSelectedIndex());
	}

	@Override
	public void setModelElement(ModelElement2 modelElement)
	{
		// Only acts once a scenario view exists; it switches to the scenario tab, selects the
		// matching step by id when a step editor exists, then passes the element, which may be
		// null, to the scenario view.
		if(scenarioView != null)
		{
			tabs.setSelectedComponent(scenarioPanel);

			if(modelElement != null)
			{
				StepEditorPanel view = scenarioView.getStepEditor();

				if(view != null)
				{
					view.selectById(modelElement.getId());
				}
			}

			scenarioView.selectElement(modelElement, true);
		}
	}

    public void refresh()
	{
		updateFields();
		repaint();
	}

	private void updateFields()
	{
		UserStory story = this.model;
		// The sprint here decides only whether the add button is shown.
		Sprint sprint = (Sprint) ElementNamer.findOwner(story, "Sprint", "userStories", true);

		this.titleEditor.setText(story.getNickname(), true);

		TagCollection tags = story.getTags(false);
		// Visibility here ignores permissions; setModel sets it again taking them into account.
		emptyHintLabel.setVisible((tags == null || tags.isMetaModelElementEmpty()));
		selectStatus(statusBox, story.getStatus());

		tagEditor.setModel(story);
		tagEditor.setVisible(!(tags == null || tags.isMetaModelElementEmpty()));

		// story description
		descriptionEditor.setText(story.getDescription(), true);
		descriptionEditor.resetCaret();

		// story tags
		tagPanel.removeAll();
		tagLabels.clear();

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets.right = 5;

		IconSet icons = story.getIconSet(false);

		if(icons != null)
		{
			for(Tag icon : icons.getTags())
			{
				JLabel label = createTagLabel();
				Icon image = icon.getIcon();

				if(image == null)
				{
					// Tags with no stored icon get one built for their label.
					image = icon.createIcon(label);
				}

				label.setIcon(image);
				tagPanel.add(label, c);
				tagLabels.put(icon, label);
			}
		}

		// The add button's weightx of 1.0 absorbs the spare width so the tags stay packed to the
		// left.
		c.weightx = 1.0;
		tagPanel.add(addButton, c);

		// The add button is shown only when the owning sprint has at least one entry in its icon
		// set; with no sprint it stays hidden.
		boolean enableAdd = false;

		if(sprint != null)
		{
			IconSet iconList = sprint.getIconSet(false);
			if(iconList != null)
			{
				if(iconList.metaModelElementCount() > 0)
				{
					enableAdd = true;
				}
			}
		}
		addButton.setVisible(enableAdd);
	}

	private JButton createAddButton()
	{
		final JButton button = new JButton(ResourceLoader.getInstance().getIcon("icons/VPUML/toolbar/UeXceler/Add.png"));
		button.setPressedIcon(ResourceLoader.getInstance().getIcon("icons/VPUML/toolbar/UeXceler/AddPressed.png"));
		// prune toolbar buttons of appearance
		for(final AbstractButton b : new AbstractButton[]{button})
		{
			b.setContentAreaFilled(false);
			b.setBorderPainted(false);
			b.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}
		button.addActionListener(new StoryAddButtonAction(this));
		return button;
	}


	@Override
	public void setActive(final boolean active)
	{
		scenarioView.setActive(active);
	}

	// add empty indicator for tags.
	void updateEmptyState()
	{
		// Shows the hint or the tag editor, never both, and rebuilds the editor only when there
		// are tags to show.
		TagCollection tags = model.getTags(false);
		boolean empty = (tags == null || tags.isMetaModelElementEmpty());
		emptyHintLabel.setVisible(empty);
		tagEditor.setVisible(!empty);
		if(!empty)
		{
			tagEditor.rebuild();
		}
	}

	public void onMetaModelChanged()
	{
		updateEmptyState();
	}

	/** Shows the story's tags again after they were edited. */
	public void refreshStatus()
	{
		// Refreshes the tag area first, then reloads every field and repaints.
		updateEmptyState();
		refresh();
	}

	public void propertyChange(final PropertyChangeEvent evt)
	{
		if(model != null)
		{
			// Only events from the current story are handled; each property name refreshes only
			// its own tab title.
			if(evt.getSource() == model)
			{
				final String name = evt.getPropertyName();
				if("scenarios".equals(name))
				{
					updateScenarioTitle();
                } else if("subdiagramAdded".equals(name) || "subdiagramRemoved".equals(name)) {
                    updateDesignTitle();
                } else if("references".equals(name)) {
                    updateReferencesTitle();
                }
            }
		}
	}

}
