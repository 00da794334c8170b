package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * <p>
 * This is the panel holding the statement board and the input card.
 * It turns the user input into a new story card when the input loses
 * focus, and tracks the hovered and dragged cards.
 */
class  StoryMapPanel extends JPanel {
	
	public StoryMapPanel(Project project, StoryCallback callback) {
		//	internal fields...
		this.context = project;
		this.model = new UseCaseButtonPanel(this.context, callback);
		
		//	visuals...
		this.setLayout(new BorderLayout());
		this.board = new StatementPanel(this.context, this.model);
		this.add(BorderLayout.NORTH, this.board);
		// The input card is added here and is expected to stay the last component. New statements
		// are inserted at count - 1, just before it.
		this.board.addStatement(this.inputPanel = new UserStoryCard());
		// In restricted mode the input card is hidden but still built and listened to.
		if (StoryUtils.isRestricted()) {
			this.inputPanel.setVisible(false);
		}
		
		//	listen to all the events
		this.board.addMouseMotionListener(new StoryDragListener(this));
		this.board.addMouseListener(new StoryPressListener(this));
		StoryFocusListener focus = new StoryFocusListener(this);
		// One focus listener is shared by all three input areas.
		this.inputPanel.getRoleArea().addFocusListener(focus);
		this.inputPanel.getObjectiveArea().addFocusListener(focus);
		this.inputPanel.getValueArea().addFocusListener(focus);
		
		//	none of this is opaque...
		this.setOpaque(false);
		this.board.setOpaque(false);
	}
	
	final			Project				context;
	final			StatementPanel	board;
	final			UserStoryCard		inputPanel;
	final			UseCaseButtonPanel	model;
	
	/**
	 * A null hovered means no card is highlighted. dragged is set only between a left press on a
	 * card and its release.
	 */
	StoryCard				hovered = null, dragged;

	public StatementPanel getBoard() {
		return board;
	}

	public void refresh() {
		this.board.loadStatements();
	}
	
	public void clearHover() {
		this.hovered = null;
		this.board.clearStatements();
	}

	public void setData(StoryDescription description) {
		this.board.scrollToStatement(description);
	}
	
}	//	end of class
