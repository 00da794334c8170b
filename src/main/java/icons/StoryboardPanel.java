/*
 * Storyboard view with three panes: a scenario list, a tree of the selected scenario's elements,
 * and a detail pane, in nested horizontal split panes. Selection and mouse or key handlers keep
 * the panes in step through package-visible fields. openEditor swaps the splits for a state editor
 * panel, and removeEditor swaps them back. activate and deactivate restore and save a
 * StoryboardState per project name, including any open editor's status. updateDividers re-derives
 * the divider positions from the saved pane widths on every layout.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class StoryboardPanel extends JPanel
{
	/**
	 * Default left and right pane widths, used until valid widths are saved in the user options.
	 */
	private static final int LEFT_PANE_WIDTH = 110;
	private static final int RIGHT_PANE_WIDTH = 250;

	/**
	 * Saved states keyed by project name. The keys are weak, so an entry can be dropped once
	 * nothing else holds its name string.
	 */
	private static WeakHashMap panelCache = new WeakHashMap();

	/**
	 * Shared by all panels: the state saved by the most recent deactivation. It is used only when
	 * its name matches the project.
	 */
	private static StoryboardState lastState = null;

	Project project;
	private boolean active;

	StoryboardSplitPane outerSplit;
	StoryboardSplitPane innerSplit;
	StoryboardPanel2 scenarioList;
	WireframeListPanel treePane;
	WireframePanel detailPane;

	private JPanel editorPanel;
	private EditorHeader editorHeader;
	private StateEditor editor;
	private EditorChangeListener editorListener;
	/**
	 * Snapshot of the tree's elements taken when the editor opens. removeEditor selects whatever
	 * was added after it.
	 */
	private final ArrayList addedItems = new ArrayList();
	/**
	 * Together with pendingRestore, this is written into the saved state so restore can reopen the
	 * editor on the same state.
	 */
	private String selectedId;
	private boolean pendingRestore;

	public StoryboardPanel(Project project)
	{
		this.project = project;

		project.addProjectListener(new StoryboardProjectListener(this));

		scenarioList = new StoryboardPanel2(project, new ModelController(this));
		scenarioList.addStoryboardListener(new ScenarioSelectionHandler(this));
		final JComponent paneScenarioList = scenarioList;
		// Zero minimum sizes let the split panes shrink a pane down to nothing.
		paneScenarioList.setPreferredSize(new Dimension(LEFT_PANE_WIDTH, 0));
		paneScenarioList.setMinimumSize(new Dimension(0, 0));

		treePane = new ScenarioTreePane(this, new ModelController(this));
		treePane.addSelectionListener(new TreeSelectionHandler(this));
		treePane.bindMouseListener(new TreeMouseHandler(this));
		treePane.bindKeyListener(new TreeKeyHandler(this));
		final JComponent paneTreePane = treePane;
		paneTreePane.setPreferredSize(new Dimension(0, 0));
		paneTreePane.setMinimumSize(new Dimension(0, 0));

		detailPane = new ScenarioDetailPane(this, new ModelController(this));
		JComponent paneDetail;
		// The toolbar overlay wraps the detail pane only when the environment check passes.
		// Otherwise the bare detail pane sits in the split.
		if (EnvironmentChecker.isSupported())
		{
			paneDetail = new ScenarioToolbarOverlay(detailPane, this.project, this);
		}
		else
		{
			paneDetail = detailPane;
		}
		paneDetail.setPreferredSize(new Dimension(RIGHT_PANE_WIDTH, 0));
		paneDetail.setMinimumSize(new Dimension(0, 0));

		// One saver is shared by both splits, because it reads both dividers on each release.
		final DividerPositionSaver divider = new DividerPositionSaver(this);

		innerSplit = new StoryboardSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				paneTreePane, paneDetail);
		// All extra width goes to the tree pane, while the outer split (weight 0.0) passes extra
		// width to the inner split. Together they keep the left and right widths fixed.
		innerSplit.setResizeWeight(1.0);
		innerSplit.setContinuousLayout(true);
        innerSplit.setBorder(null);
		innerSplit.addDividerListener(divider);

		outerSplit = new StoryboardSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				paneScenarioList, innerSplit);
		outerSplit.setResizeWeight(0.0);
		outerSplit.setContinuousLayout(true);
        outerSplit.setBorder(null);
		outerSplit.addDividerListener(divider);

		setBorder(UIBorders.PANEL_BORDER);
		setLayout(new BorderLayout());

        // When the edition lacks storyboard support, a bold red notice appears above the splits.
        if (ProductInfo.editionCheckEnabled && !ProductInfo.storyboardSupported) {
            JLabel lblNotSupport = new JLabel(Messages.getInstance().translate("Storyboard supported in " + ProductInfo.getEditionName(ProductInfo.storyboardEdition) + " Edition or above."));
            lblNotSupport.setForeground(Color.RED);
            lblNotSupport.setFont(lblNotSupport.getFont().deriveFont(Font.BOLD));
            add(lblNotSupport, BorderLayout.NORTH);
        }
		add(outerSplit, BorderLayout.CENTER);
	}

	public Project getProject()
	{
		return project;
	}

	/**
	 * Opens the state editor only when exactly one scenario is selected. Any previous editor is
	 * removed first, so without a single selection the split view is shown. The finally block runs
	 * the status restore after the editor is activated, or even if setup throws partway.
	 */
	void openEditor(StateElement curItem, boolean isSelect, EditorStatus editorStatus)
	{
		Runnable postOpen = null;
		try
		{
			removeEditor();

			final ArrayList selected = scenarioList.getSelectedScenarios(false);
			if (selected.size() == 1)
			{
				if (curItem != null)
					selectedId = curItem.getId();
				else
					selectedId = null;

				pendingRestore = isSelect;
				// The snapshot is appended without clearing, and removeEditor empties it again.
				addedItems.addAll(treePane.getAllElements());

				final JPanel panel = new JPanel();
				editorPanel = panel;

				EditorHeader header = new EditorHeader(
						new ButtonIcon(IconFactory.scaleIcon(new HeaderIcon(), 30, 30)),
						new ModelController(this));
				editorHeader = header;

				ScenarioElement model = (ScenarioElement)selected.get(0);

				final StateEditor editor =
						EditorOptions.getInstance().createEditor(model.getNickname());
				this.editor = editor;

				final StateEditorListener listener =
						new StateEditorListener(this, model, curItem, header);
				this.editorListener = listener;

				panel.setLayout(new BorderLayout(0, 0));

				panel.add(header.getComponent(), BorderLayout.NORTH);
				panel.add(editor.getComponent(), BorderLayout.CENTER);

				ArrayList items = getStateItems(model);
				editorHeader.showScenario(model.getNickname(), items.size());

				editor.addEditorListener(listener);

				if (isSelect)
					editor.selectState(curItem);
				else if (curItem != null)
					editor.showState(curItem);

				// The editor status is restored only when one was supplied, which happens for
				// example when restore reopens a saved editor.
				if (editorStatus != null)
					postOpen = new EditorOpener(this, editor, editorStatus, items);

				// The editor panel takes the splits' place in the BorderLayout, so validate and
				// repaint are needed to show it.
				remove(outerSplit);
				add(panel);

				validate();
				repaint();

				editor.activate();
			}
		}
		finally
		{
			if (postOpen != null)
				postOpen.run();
		}
	}

	void closeEditor()
	{
		removeEditor();
	}

	/**
	 * Tears down the editor only when all four parts are set. The fields are cleared first, so a
	 * second call does nothing.
	 */
	private void removeEditor()
	{
		final JPanel panel = editorPanel;
		final EditorHeader header = editorHeader;
		final StateEditor editor = this.editor;
		final EditorChangeListener listener = editorListener;

		if (panel != null && header != null && editor != null &&
				listener != null)
		{
			editorPanel = null;
			editorHeader = null;
			this.editor = null;
			editorListener = null;

			editor.removeEditorListener(listener);
			editor.stopEditing(true);
			editor.deactivate();
			editor.dispose();

			panel.remove(header.getComponent());
			panel.remove(editor.getComponent());
			remove(panel);

			add(outerSplit);

			validate();
			repaint();

			// For example, if the tree held {a, b} when the editor opened and now holds {a, b, c},
			// only c is selected.
			ArrayList all = treePane.getAllElements();
			all.removeAll(addedItems);
			addedItems.clear();
			if (!all.isEmpty())
				treePane.selectItems(all);
		}
	}

	/**
	 * Collects the state of every state scenario of the given scenario.
	 */
	ArrayList getStateItems(ScenarioElement model)
	{
		ArrayList<StateElement> items = new ArrayList<StateElement>();
		StateScenarioList scenarios = model.getStateScenarios(false);
		// Returns an empty list when the scenario has no state scenarios.
		if ((scenarios != null) && (!scenarios.isMetaModelElementEmpty()))
		{
			StateScenario[] scenario = scenarios.getElements();
			for (StateScenario element : scenario)
				items.add(element.getState());
		}
		return items;
	}

	public void activate()
	{
		setActive(true);
	}

	public void deactivate()
	{
		setActive(false);
	}

	/**
	 * Activation refreshes the panes, reactivates any editor, and restores the last state if it is
	 * for this project, or otherwise the cached one. Deactivation stops editing before saving, so
	 * the saved editor status is current.
	 */
	private void setActive(boolean active)
	{
		this.active = active;

		if (active)
		{
			refreshContents();

			final StateEditor editor = this.editor;
			if (editor != null)
				editor.activate();

			StoryboardState state = lastState;
			if (state != null)
			{
				// The saved state is used only when its project name matches this project's name.
				if (!project.getProjectName().equals(
						state.getName()))
					state = null;
			}
			if (state == null)
			{
				state = (StoryboardState)panelCache.get(project.getProjectName());
			}

			if (state != null)
			{
				restore(state);
			}
		}
		else
		{
			final StateEditor editor = this.editor;
			if (editor != null)
			{
				editor.stopEditing(true);
				editor.deactivate();
			}

			StoryboardState state = saveState();
			lastState = state;
			panelCache.put(state.getName(), state);
		}
	}

	public boolean isActive()
	{
		return active;
	}

	/**
	 * Reloads every pane's contents and, when an editor is open, refreshes the header's state
	 * count for the first selected scenario.
	 */
	public void refreshContents()
	{
		scenarioList.refreshList();
		treePane.refreshItems();
		detailPane.updateCard();

		final EditorHeader header = editorHeader;
		if (header != null)
		{
			ArrayList scenarios = scenarioList.getSelectedScenarios(false);
			if (!scenarios.isEmpty())
			{
				ScenarioElement model = (ScenarioElement)scenarios.get(0);
				ArrayList items = getStateItems(model);
				editorHeader.showScenario(model.getNickname(), items.size());
			}
		}
	}

	/**
	 * Lighter than refreshContents: it refreshes names, repaints and re-shows the panes instead of
	 * reloading them, and then updates the editor header the same way.
	 */
	public void updateSelection()
	{
		scenarioList.refreshNames();
		treePane.repaintItems();
		detailPane.onShow();

		final EditorHeader header = editorHeader;
		if (header != null)
		{
			ArrayList scenarios = scenarioList.getSelectedScenarios(false);
			if (!scenarios.isEmpty())
			{
				ScenarioElement model = (ScenarioElement)scenarios.get(0);
				ArrayList items = getStateItems(model);
				editorHeader.showScenario(model.getNickname(), items.size());
			}
		}
	}

	/**
	 * Removes any editor and clears every pane.
	 */
	public void reset()
	{
		removeEditor();

		scenarioList.clearList();
		treePane.clearItems();
		detailPane.refreshPreview();
	}

	/**
	 * Ignores a state saved for another project name. It restores the panes and dividers and, if
	 * the state holds an editor status, reopens the editor on the saved state looked up by id.
	 */
	public void restore(StoryboardState state)
	{
		if (!project.getProjectName().equals(state.getName()))
			return;

		scenarioList.restoreState(state);
		treePane.syncWithSelection(state);
		detailPane.onContextSet(state);

		updateDividers();

		final EditorStatus editorStatus = state.getEditorStatus();
		if (editorStatus != null)
		{
			StateElement curItem = null;
			String selected = state.getLastState();
			boolean isSelect = state.getLastIsSelect();
			if (selected != null)
			{
				curItem = (StateElement)project.getRepository().findById(selected);
			}

			openEditor(curItem, isSelect, editorStatus);
		}
	}

	/**
	 * Editor fields are saved only while an editor is open. Without them, a later restore does not
	 * reopen one.
	 */
	public StoryboardState saveState()
	{
		StoryboardState state = new StoryboardState();
		state.setName(project.getProjectName());
		scenarioList.saveState(state);
		treePane.captureSelection(state);
		detailPane.onContextClear(state);
		final StateEditor editor = this.editor;
		if (editor != null)
		{
			state.setLastState(selectedId);
			state.setLastIsSelect(pendingRestore);
			state.setEditorStatus(editor.getStatus());
		}
		return state;
	}

	public void pause()
	{
		final StateEditor editor = this.editor;
		if (editor != null)
		{
			editor.stopEditing(true);
		}
	}

	/**
	 * Both overrides recompute the dividers, so the saved widths are applied again after any
	 * resize or layout.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		updateDividers();
	}

	@Override
	public void doLayout()
	{
		super.doLayout();
		updateDividers();
	}

	/**
	 * Turns the saved widths into divider locations: the outer divider at the left width, and the
	 * inner divider at what is left after both widths. For example, a width of 800 with 110 and
	 * 250 gives 110 and 440. A width of 300 gives 110 and 0, collapsing the tree, and a width of
	 * 80 gives 80 and 0.
	 */
	private void updateDividers()
	{
		int divider1 = outerSplit.getWidth();

        final UserOptions settings = OptionsManager.getInstance().getOptions();
        int leftTarget = settings.getStoryboardLeftWidth();
        int rightTarget = settings.getStoryboardRightWidth();

        // If either saved width is negative, both defaults are used.
        if (leftTarget < 0 || rightTarget < 0)
        {
            leftTarget = LEFT_PANE_WIDTH;
            rightTarget = RIGHT_PANE_WIDTH;
        }

		int divider2;
		if (divider1 - leftTarget - rightTarget >= 0)
		{
			divider2 = leftTarget;
			divider1 = divider1 - leftTarget - rightTarget;
		}
		else
		{
			divider2 = Math.min(leftTarget, divider1);
			divider1 = Math.max(0, divider1 - divider2 - rightTarget);
		}

		// The dividers are moved only while the panel is active.
		if (isActive())
		{
			outerSplit.setDividerLocation(divider2);
			innerSplit.setDividerLocation(divider1);

		}
	}
}
