/*
 * Hosts a split pane of the checkable backlog board and the sprint's user story list, and swaps it
 * for a single story's detail panel. Stories move into the sprint by the add button, a card's
 * action, or a drag released over the list. Each moved card is kept in pendingStories and hidden,
 * then shown again when the list reports its story removed. doLayout sizes whichever view is
 * current to fill the panel. The detail panel is tracked through its "disposed" property, so the
 * split pane comes back when that panel goes away.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Split view of the backlog and the sprint's user story list, which can be
 * swapped for the detail view of a single user story.
 */
public class SprintStoryPanel extends JLayeredPane implements PropertyChangeListener, ItemEventListener, EditorCallback
{
	private final Project project;
	/**
	 * Package visible so that DividerPositioner can set its divider once the panel is shown.
	 */
	final JSplitPane splitPane;
	private JLabel countLabel;
	private JButton addButton;
	/**
	 * Assigned inside createBacklogPanel during construction; the constructor and
	 * updateCheckedCount rely on it being set by then.
	 */
	AbstractStoryBoard backlogPane;
	private final UserStoryListPanel storyListPane;
	private final Sprint sprint;
	private final SprintPanel sprintView;
	/**
	 * The detail view shown in place of the split pane, or null while the split pane shows; it is
	 * changed through setDetailPanel so that the disposed listener moves with it.
	 */
	private AbstractModelView currentDetailPanel = null;
	/**
	 * Maps each story moved out of the backlog to its hidden backlog card, so the card can be
	 * shown again when the story leaves the sprint.
	 */
	final Map pendingStories;
	/**
	 * Set by activate, so that the dispose and clear steps run only once.
	 */
	private boolean closed = false;

	/**
	 * Passed to Messages with the checked count as its argument.
	 */
	private static final String CHECKED_FORMAT = "{0} user stories checked";

	public UserStoryListPanel getStoryListPane()
	{
		return storyListPane;
	}

	public SprintStoryPanel(Project project, Sprint sprint, SprintPanel view)
	{
		this.project = project;
		this.sprint = sprint;
		this.sprintView = view;
		pendingStories = new HashMap(50);
		setLayout(null);
		// The backlog panel is built while this call's arguments are evaluated, so backlogPane,
		// countLabel and addButton exist before updateCheckedCount below reads them.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, createBacklogPanel(),
				storyListPane = new UserStoryListPanel(this.project, this.sprint));
		// A resize weight of 1 gives all extra width to the backlog side.
		splitPane.setResizeWeight(1);
		// The list fires this property when stories are removed from it; the listener shows their
		// backlog cards again.
		storyListPane.addPropertyChangeListener("removedUserStories",
				new RemovedStoriesListener(this));
		add(splitPane);
		updateCheckedCount();
		// Cards of stories already in the sprint start hidden and pending, as if they had just
		// been added.
		UserStoryPackageList packageList = this.sprint.getUserStories(false);
		if(packageList != null)
		{
			Iterator iterator = packageList.packageIterator();
			if(iterator != null && iterator.hasNext())
			{
				Map byElement = backlogPane.getItemsByKey();
				do
				{
					Object next = iterator.next();
					if(next instanceof UserStory)
					{
						UserStory story = (UserStory)next;
						UserStoryCard2 card = (UserStoryCard2)byElement.get(story);
						// Stories with no card on the backlog board are skipped.
						if(card != null)
						{
							pendingStories.put(story, card);
							card.setVisible(false);
						}
					}
				}
				while(iterator.hasNext());
			}
		}
	}

	@Override
	public void doLayout()
	{
		// With a null layout only the current view is sized, and the detail panel takes priority;
		// the other component keeps its old bounds.
		Component view;
		if(currentDetailPanel != null)
		{
			view = currentDetailPanel;
		}
		else
		{
			view = splitPane;
		}
		view.setBounds(0, 0, this.getWidth(), this.getHeight());
	}

	private Component createBacklogPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add("Center", backlogPane = new SprintBacklogPane(this, project,
				sprint, this, this));
		backlogPane.setCheckable(true);
		panel.add("South", createButtonPanel());
		return panel;
	}

	/**
	 * Returns the detail view for the card's story. It reuses the current view when that view
	 * already shows the same story (compared by identity). Otherwise the controller builds a new
	 * view, which replaces any current one. A null card gives null.
	 */
	public AbstractModelView showDetail(UserStoryCard2 card, boolean animate)
	{
		AbstractModelView result = null;
		if(card != null)
		{
			if(currentDetailPanel != null && currentDetailPanel.getElement() == card.getStory())
			{
				result = currentDetailPanel;
			}
			else
			{
				Controller controller = Application.getInstance().getController();
				JComponent editor = controller.createView(this, card.getStory(),
						sprintView.getContext());
				// An editor that is not a AbstractModelView is dropped and null is returned.
				if(editor instanceof AbstractModelView)
				{
					result = (AbstractModelView)editor;
					if(currentDetailPanel != null)
					{
						remove(currentDetailPanel);
					}
					setDetailPanel(result);
					// With animation allowed, the swap to the detail panel waits for
					// BacklogTransition to end; otherwise it happens at once.
					if(AnimatedTransition.isAnimationAllowed(animate))
					{
						new BacklogTransition(this).startAnimation(card, this, currentDetailPanel);
					}
					else
					{
						restoreBacklogView();
					}
				}
			}
		}
		return result;
	}

	protected void setDetailPanel(AbstractModelView detailView)
	{
		if(currentDetailPanel != null)
		{
			currentDetailPanel.removePropertyChangeListener("disposed", this);
		}
		currentDetailPanel = detailView;
		if(currentDetailPanel != null)
		{
			currentDetailPanel.addPropertyChangeListener("disposed", this);
		}
	}

	/**
	 * Puts the detail panel in place of the split pane and opens the case story for its element;
	 * currentDetailPanel must already be set, as showDetail does before calling it.
	 */
	void restoreBacklogView()
	{
		remove(splitPane);
		add(currentDetailPanel);
		invalidate();
		validate();
		repaint();
		CaseStoryOpener.openCaseStory(new CaseStoryRef(currentDetailPanel.getElement(),
				currentDetailPanel));
		currentDetailPanel.clearSelection();
	}

	private Component createButtonPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add("West", createCountLabel());
		panel.add("East", createAddButton());
		panel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 4));
		return panel;
	}

	private Component createAddButton()
	{
		addButton = new JButton(Messages.getInstance().getMessage("Add checked user stories to sprint"));
		addButton.addActionListener(new AddCheckedStoriesListener(this));
		return addButton;
	}

	void hideStories(UserStory[] stories)
	{
		// Only the stories the list reports as added have their cards hidden; cards of rejected
		// stories stay visible but remain in pendingStories.
		UserStory[] added = storyListPane.addElements(stories);
		if(added != null && added.length > 0)
		{
			for (UserStory story : added)
			{
				UserStoryCard2 card = (UserStoryCard2)pendingStories.get(story);
				if(card != null)
				{
					if(card.isExpanded())
					{
						card.getBoard().select((UserStoryCard2)null);
					}
					// Unchecking keeps the hidden card out of the next checked count and add
					// action.
					card.getCheckBox().setSelected(false);
					card.setVisible(false);
				}
			}
			// Revalidating the backlog makes its layout reflect the cards just hidden.
			backlogPane.invalidate();
			backlogPane.validate();
		}
	}

	private Component createCountLabel()
	{
		return countLabel = new JLabel();
	}

	@Override
	public void addNotify()
	{
		super.addNotify();
		// Deferred, because a proportional divider location only takes effect once the split pane
		// has a size.
		SwingUtilities.invokeLater(new DividerPositioner(this));
	}

	public void activate()
	{
		// Guarded by closed: the first call disposes the backlog board and clears the sprint list,
		// and later calls do nothing.
		if(!closed)
		{
			closed = true;
			backlogPane.dispose();
			storyListPane.clear();
		}
	}

	public void refreshLists()
	{
		backlogPane.refresh();
		storyListPane.refreshElements();
		updateCheckedCount();
	}

	public void resetLists()
	{
		backlogPane.activate();
		storyListPane.repaintList();
	}

	public void onItemPressed(UserStoryCard2 pane, MouseEvent event)
	{
		storyListPane.dragOver(pane, event);
	}

	public void onItemReleased(UserStoryCard2 pane, MouseEvent event)
	{
		// A drop index of zero or more means the dragged card is over the list, so its story is
		// added just as with the add button.
		if(storyListPane.getDropIndex() >= 0)
		{
			UserStory story = pane.getStory();
			pendingStories.put(story, pane);
			hideStories(new UserStory[]
			{ story });
		}
		// The drag feedback is cleared whether or not the story was added.
		storyListPane.dragExited(pane, event);
	}

	public void onItemSelected(UserStoryCard2 pane)
	{
		storyListPane.dragDone(pane);
	}

	public void onEditorEvent(AbstractModelView view, UserStoryCard2 state, boolean closing)
	{
	}

	/**
	 * Leaves the detail view: it puts the split pane back, animates the detail panel toward the
	 * story's backlog card when allowed, removes the detail panel, and reveals the story in the
	 * backlog. Nothing happens when no detail panel is shown.
	 */
	public void onStateChanged(boolean animate)
	{
		if(currentDetailPanel != null)
		{
			add(splitPane);
			UserStory element = currentDetailPanel.getElement();
			if(AnimatedTransition.isAnimationAllowed(animate))
			{
				new PopupPresenter().showPopup(currentDetailPanel, this,
						backlogPane.getNodeFor(element));
			}
			currentDetailPanel.reset();
			currentDetailPanel.updateLayout();
			remove(currentDetailPanel);
			currentDetailPanel.repaintAll();
			// Going through setDetailPanel also drops the disposed listener, so a later dispose of
			// this view no longer affects the panel.
			setDetailPanel(null);
			invalidate();
			validate();
			repaint();
			backlogPane.revealNode(element);
			int status = element.getStatus();
			// For status 3 or 2, the board holding the story's card reloads its stories.
			if(status == 3 || status == 2)
			{
				UserStoryCard2 pane = backlogPane.getNodeFor(element);
				if(pane != null)
				{
					pane.getBoard().reloadStories();
				}
			}
		}
	}

	public String getTitle()
	{
		return Messages.getInstance().getMessage("Back to Sprint");
	}

	public AbstractModelView showDetailFor(UserStory story)
	{
		AbstractModelView result = null;
		UserStoryCard2 pane = backlogPane.getNodeFor(story);
		if(pane != null)
		{
			result = showDetail(pane, false);
		}
		return result;
	}

	public UserStoryCard2 findStoryPane(String userStoryId)
	{
		return userStoryId != null ? backlogPane.findByName(userStoryId) : null;
	}

	public void selectStory(UserStory story)
	{
		backlogPane.revealNode(story);
	}

	public CaseStoryRef getStoryPane()
	{
		return backlogPane.getSelection();
	}

	public void activateDetail()
	{
		if(currentDetailPanel != null)
		{
			currentDetailPanel.clearSelection();
		}
	}

	public void deactivateDetail()
	{
		if(currentDetailPanel != null)
		{
			currentDetailPanel.updateLayout();
		}
	}

	/**
	 * Attaches the UI state to the backlog and reopens the detail view of
	 * the user story it names, if that story is found.
	 *
	 * @param uiState the CaseStoryUIState instance.
	 */
	public final void addStoryToSprint(CaseStoryUIState uiState)
	{
		backlogPane.addListener(uiState);
		// Any open detail view is closed first, so the lookup below opens a fresh one without
		// animation.
		onStateChanged(false);
		UserStoryCard2 pane = findStoryPane(uiState.getUserStoryId());
		if(pane != null)
		{
			showDetail(pane, false);
			currentDetailPanel.addChangeListener(uiState);
		}
	}

	/**
	 * Detaches the UI state from the backlog and the detail view, storing
	 * the id of the user story shown in the detail view.
	 *
	 * @param uiState the CaseStoryUIState instance.
	 */
	public final void removeStoryFromSprint(CaseStoryUIState uiState)
	{
		backlogPane.removeListener(uiState);
		if(currentDetailPanel != null)
		{
			uiState.setUserStoryId(currentDetailPanel.getElement().getId());
			currentDetailPanel.removeChangeListener(uiState);
		}
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		// Only a disposal of the current detail panel counts; an event from any other source is
		// ignored.
		if("disposed".equals(event.getPropertyName()))
		{
			// The detail panel was disposed: bring the split pane back.
			if(currentDetailPanel != null && currentDetailPanel == event.getSource())
			{
				add(splitPane);
				remove(currentDetailPanel);
				setDetailPanel(null);
				invalidate();
				validate();
				repaint();
			}
		}
	}

	final void updateCheckedCount()
	{
		// The checked count drives both the label and the add button, which is enabled only when
		// at least one card is checked; for example, 0 checked disables it.
		int count = backlogPane.getSelectedItems().size();
		countLabel.setText(Messages.getInstance().getMessage(CHECKED_FORMAT, String.valueOf(count)));
		addButton.setEnabled(count > 0);
	}
}
