/*
 * Tab content that shows either a message or the user stories of the selected use case, switching
 * cards in a CardLayout. Stories appear only for use cases with the "Case Story" stereotype.
 * Opening a card puts the story's editor in place of the story list in the layered pane, after an
 * animation when allowed. onStateChanged puts the list back and reselects the story. currentEditor
 * is the shared state: ContentLayeredPane sizes it, and activate, deactivate, saveState and
 * restoreState act on it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class UseCasePane extends JComponent implements EditorCallback {
	
	private static final String CARD_USE_CASE = "UseCasePane";
	private static final String CARD_MESSAGE = "MessagePane";
	private static final String NO_USE_CASE_MESSAGE = Messages.getInstance().get("No use case selected");
	private static final String NON_CASE_STORY_MESSAGE = Messages.getInstance().get("Cannot manage user stories for non <<Case Story>> use case");
	
	private StoryBoard storyList;
	private JPanel cards;
	private MessageLabel messagePane;
	private CardLayout cardLayout;

	/**
	 * Turns on shape and text antialiasing for the whole child tree and restores the caller's
	 * hints afterward, so later painting with the same graphics is unaffected.
	 */
	@Override
	public void paint(Graphics g) {
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D)g;
			Object oldAntialiasing = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
			Object oldTextAntialiasing = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
			try {
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				super.paint(g);
			}
			finally {
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, oldTextAntialiasing);
			}
		}
		else {
			super.paint(g);
		}
	}

	private UseCase useCase = null;

	private final JLayeredPane layers;

	/**
	 * Package-private so ContentLayeredPane can size it when no editor is open.
	 */
	final JScrollPane storyListScroll;

	/**
	 * Null while the story list is shown.
	 */
	AbstractModelView currentEditor = null;

	private static final String OPENED_STORY_KEY = "openedUserStory";

	/**
	 * Results that are not an AbstractModelView are ignored. With animation, showEditor runs only
	 * after the animation ends.
	 */
	void openStory(UserStoryCard2 item, boolean animated) {
		JComponent editor = Application.getInstance().getController().createView(this, item.getStory(), item.getBoard().getActionHandler());
		// currentEditor is set at once, but the list stays in the layers until showEditor swaps
		// the two.
		if (editor instanceof AbstractModelView) {
			currentEditor = (AbstractModelView)editor;
			if (AnimatedTransition.isAnimationAllowed(animated)) {
				DeferredAction2 action = new DeferredAction2(this);
				action.startAnimation(item, layers, currentEditor);
			}
			else {
				showEditor();
			}
		}
	}

	/**
	 * Swaps the list for the editor, relays out and repaints the layers, reports the opened story
	 * to CaseStoryNavigator, and clears the editor's selection. currentEditor must be non-null.
	 */
	void showEditor() {
		layers.remove(storyListScroll);
		layers.add(currentEditor);
		layers.invalidate();
		layers.validate();
		layers.repaint();
		CaseStoryNavigator.openCaseStory(new CaseStoryRef(currentEditor.getElement(), currentEditor));
		currentEditor.clearSelection();
	}

	/**
	 * Builds two cards: the layered pane holding the story list, and the message label. Opening a
	 * story card calls openStory through OpenStoryListener.
	 */
	public UseCasePane(ModelContext modelPart) {
		super();
		setLayout(new BorderLayout());
		add("Center", cards = new JPanel());
		cards.setLayout(cardLayout = new CardLayout());
		storyListScroll = new JScrollPane(storyList = new StoryBoard(modelPart, new StoryFilter(), null));
		layers = new ContentLayeredPane(this);
		// No layout manager is used, because ContentLayeredPane.doLayout sizes its visible child
		// itself.
		layers.setLayout(null);
		layers.add(storyListScroll);
		cards.add(CARD_USE_CASE, layers);
		storyList.setChangeListener(new OpenStoryListener(this));
		TabContentPanel.configureScrollBars(storyListScroll);
		cards.add(CARD_MESSAGE, createMessagePane());
		// Starts on the message card until a use case is set.
		cardLayout.show(cards, CARD_MESSAGE);
		messagePane.setMessage(NO_USE_CASE_MESSAGE);
		if (StoryUtils.isRestricted()) {
			storyList.hidePlaceholder();
			// In restricted mode the board is not deletable, which also turns off adding by
			// double-click and by popup.
			storyList.setDeletable(false);
		}
	}

	private Component createMessagePane() {
		messagePane = new MessageLabel();
		return messagePane;
	}

	/**
	 * Only a change of use case does anything. A Case Story use case shows its stories. Any other
	 * use case, or null, clears the board and shows a matching message. For example, a use case
	 * with no stereotype holder gets the non-Case-Story message.
	 */
	public void setUseCase(UseCase newUseCase) {
		if (newUseCase != useCase) {
			useCase = newUseCase;
			if (useCase != null) {
				StereotypeHolder stereotypeHolder = useCase.getStereotypeHolder(false);
				if (stereotypeHolder != null && stereotypeHolder.hasStereotype("Case Story")) {
					cardLayout.show(cards, CARD_USE_CASE);
					storyList.setStoryMap(useCase);
					messagePane.setMessage(null);
				}
				else {
					cardLayout.show(cards, CARD_MESSAGE);
					storyList.setStoryMap((UseCase)null);
					messagePane.setMessage(NON_CASE_STORY_MESSAGE);
				}
			}
			else {
				cardLayout.show(cards, CARD_MESSAGE);
				storyList.setStoryMap((UseCase)null);
				messagePane.setMessage(NO_USE_CASE_MESSAGE);
			}
			cards.repaint();
		}
	}

	public static Font getLabelFont() {
		return UIManager.getFont("Label.font");
	}

	public void onEditorEvent(AbstractModelView anEditor, UserStoryCard2 item, boolean animated) {
	}

	/**
	 * Closes the editor. The list is added back first, so PopupPresenter can work with the story's
	 * card on it. The editor is then reset and removed, the list reloaded and the story
	 * reselected. Nothing happens when no editor is open.
	 */
	public void onStateChanged(boolean animated) {
		if (currentEditor != null) {
			layers.add(storyListScroll);
			UserStory story = currentEditor.getElement();
			if (AnimatedTransition.isAnimationAllowed(animated)) {
				PopupPresenter presenter = new PopupPresenter();
				presenter.showPopup(currentEditor, layers, storyList.findComponent(story));
			}
			currentEditor.reset();
			currentEditor.updateLayout();
			layers.remove(currentEditor);
			currentEditor.repaintAll();
			currentEditor = null;
			storyList.reloadStories();
			layers.invalidate();
			layers.validate();
			layers.repaint();
			storyList.selectStory(story);
		}
	}

	/**
	 * Only clears the selection of an open editor.
	 */
	public void revalidateEditor() {
		if(currentEditor != null) {
			currentEditor.clearSelection();
		}
	}

	public void updateEditor() {
		if(currentEditor != null) {
			currentEditor.setActive(true);
			currentEditor.updateLayout();
		}
	}

	/** The tab is shown: the open story editor is active again, else the story list is read again. */
	public void activate() {
		if (currentEditor != null) {
			currentEditor.setActive(true);
			currentEditor.updateLayout();
		} else {
			storyList.reloadStories();
		}
	}

	/** The tab is hidden: the open story editor is no longer active. */
	public void deactivate() {
		if (currentEditor != null) {
			currentEditor.setActive(false);
		}
	}

	/**
	 * Closes any open editor without animation, then opens the story whose id the state carries.
	 * The state is registered as the new editor's change listener. An unknown id leaves the list
	 * shown.
	 */
	public final void openStoryFromEvent(CaseStoryUIState aState) {
		onStateChanged(false);
		UserStoryCard2 item = storyList.findComponentById(aState.getUserStoryId());
		if (item != null) {
			openStory(item, false);
			currentEditor.addChangeListener(aState);
		}
	}

	/**
	 * Counterpart of openStoryFromEvent: stores the open story's id in the state and detaches the
	 * state from the editor.
	 */
	public final void dispatchEvent(CaseStoryUIState aState) {
		if(currentEditor != null) {
			aState.setUserStoryId(currentEditor.getElement().getId());
			currentEditor.removeChangeListener(aState);
		}
	}

	public String getTitle() {
		return Messages.getInstance().get("Back to User Stories");
	}

	/**
	 * Stores the open story's id under the openedUserStory key and lets the editor add its own
	 * properties. Nothing is stored while the list is shown.
	 */
	public void saveState(Properties props) {
		if (currentEditor != null) {
			UserStory story = currentEditor.getElement();
			if (story != null) {
				props.put(OPENED_STORY_KEY, story.getId());
				currentEditor.applyProperties(props);
			}
		}
	}

	/**
	 * Reopens the saved story without animation, then passes the properties to the editor. A
	 * missing id or an unknown story leaves the list shown and the editor untouched.
	 */
	public void restoreState(Properties props) {
		String storyId = props.getProperty(OPENED_STORY_KEY);
		if (storyId != null && storyId.length() > 0) {
			UserStoryCard2 item = storyList.findComponentById(storyId);
			if (item != null) {
				openStory(item, false);
			}
			else {
				return;
			}
			if (currentEditor != null) {
				currentEditor.saveProperties(props);
			}
		}
	}

	public AbstractModelView getEditor() {
		return currentEditor;
	}

}
