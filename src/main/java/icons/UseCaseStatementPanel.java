/*
 * Lays out a centred title and subtitle, a horizontal rule and a scroll pane holding a
 * StoryMapPanel. While a card is dragged, a drop marker is drawn over the cards. updateDropTarget
 * turns a mouse event into dropIndex, the gap before which the card would land, and dropStory
 * moves the card and resets dropIndex to -1. paintChildren draws the marker whenever dropIndex is
 * non-negative. With a null layout manager, doLayout places each child by hand, and paintComponent
 * fills the background and draws the rule.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * <p>
 * This is the use case statement component. It shows a title and a
 * subtitle above a rule, with the scrollable story board below, and
 * paints a drop marker while a story card is being dragged.
 */
class UseCaseStatementPanel extends JComponent {
	
	public UseCaseStatementPanel(Project project, StoryCallback callback) {
		//	start-up...
		this.setBackground(new Color(255, 255, 255));
		this.setBorder(BorderFactory.createLineBorder(new Color(64, 64, 64)));
		
		//	start-up...
		this.setLayout(null);
		Messages messages = Messages.getInstance();
		
		//	build labels...
		this.title = new JLabel(messages.getMessage(("Use Case Statement")));
		this.title.setFont(this.title.getFont().deriveFont(24.0f));
		this.title.setForeground(new Color(0, 0, 0));
		this.add(this.title);
		this.subtitle = new JLabel(messages.getMessage(("Identify actors and use cases from simple statements")));
		this.subtitle.setFont(this.subtitle.getFont().deriveFont(18.0f));
		this.subtitle.setForeground(new Color(96, 96, 96));
		this.add(this.subtitle);
		
		//	add the panel itself
		this.board = new StoryMapPanel(project, callback);
		// The scroll pane's border and opacity are cleared so this component's background and rule
		// show around the board.
		this.scrollPane = new JScrollPane(this.board);
		this.add(this.scrollPane);
		TabContentPanel.configureScrollBars(this.scrollPane);
		this.scrollPane.setBorder(null);
		this.scrollPane.setOpaque(false);
		this.scrollPane.getViewport().setOpaque(false);
	}

	private JLabel				title;
	private JLabel				subtitle;
	private StoryMapPanel	board;
	private JScrollPane			scrollPane;

	public void refreshBoard() {
		this.board.refresh();
	}
	
	public void clearHover() {
		this.board.clearHover();
	}

	public void setData(StoryDescription description) {
		this.board.setData(description);
	}

	//	Dropping...
	
	public void dropStory(StoryPanel storyItem, boolean canceling) {
		// A negative dropIndex means there is no target, so nothing moves; the finally block
		// clears the marker for both completed and canceled drops.
		if (dropIndex >= 0) try {
			if (!canceling) {
				//	okay work out index and if different, move it...
				StatementPanel statementPanel = this.board.getBoard();
				int index = statementPanel.indexOf(storyItem);
				//	if there's a real change...
				if ((dropIndex != index) && (dropIndex != (index + 1))) {
					ChangeBatch batch = new ChangeBatch();
					batch.start(0);
					UndoManager undoMgr = UndoManager.getEditable();
					CaseStoryUIStatusHolder.notifyChanged(undoMgr);
					// A gap after the card is reduced by one and a gap before it is used as is;
					// for example, a card at 1 dropped at gap 4 is moved to index 3.
					statementPanel.moveStatement(storyItem, (dropIndex > index)? (dropIndex - 1): dropIndex);
					CaseStoryUIStatusHolder.notifyChanged(undoMgr);
					batch.finish();
				}
			}
		} finally {
			dropIndex = -1;
			this.repaint();
		}
	}
	
	public void updateDropTarget(StoryPanel storyItem, MouseEvent event) {
		StatementPanel statementPanel = this.board.getBoard();
		// The point is converted from the event source's coordinates into the statement panel's,
		// so getComponentAt finds the card under the pointer.
		Point pt = SwingUtilities.convertPoint(event.getComponent(),
											   event.getX(), 
											   event.getY(), 
											   statementPanel);
		Component component = statementPanel.getComponentAt(pt);
		// Over a gap or a non-card, the previous dropIndex stays as it was.
		if (component instanceof StoryCard) {
			StoryCard card = (StoryCard) component;
			int index = statementPanel.indexOf(card);
			//	if index is good, then need to do midpoint computation
			if (index >= 0) {
				// Below a card's vertical midpoint, the gap after it is chosen; for a card at y
				// 100 with height 40, any pt.y above 120 selects index + 1.
				if (pt.y > (card.getY() + (card.getHeight() / 2))) {
					++index;
				}
			}
			//	if it's at or beyond size, just flag at -1
			if (index >= statementPanel.itemCount()) {
				// A gap at or past itemCount becomes -1, which hides the marker and makes
				// dropStory do nothing.
				index = -1;
			}
			this.setDropIndex(index);
		}
	}
	
	private int dropIndex = -1;
	
	/**
	 * Repaints only when the target actually changes.
	 */
	private void setDropIndex(int index) {
		if (index != dropIndex) {
			dropIndex = index;
			this.repaint();
		}
	}
	
	/**
	 * Pixel distances used by doLayout and paintComponent; GAP separates the subtitle from the
	 * rule and the scroll pane.
	 */
	private final static int TOP_MARGIN = 40;
	private final static int RIGHT_INSET = 12;
	private final static int SPACING = 10;
	private final static int GAP = 16;
	private final static float ARROW_WIDTH = 6;
	private final static float ARROW_HEIGHT = 6;
	private final static float STROKE_WIDTH = 1.5f;
	/**
	 * The stroke and path are reused across paints, and the path is reset before each marker is
	 * built.
	 */
	private final BasicStroke arrowStroke = new BasicStroke(STROKE_WIDTH);
	private final GeneralPath arrowPath = new GeneralPath();

	@Override
	protected void paintChildren(Graphics g) {
		// The marker is painted after the children, so it lies on top of the cards.
		super.paintChildren(g);
		if (dropIndex >= 0) {
			StatementPanel statementPanel = this.board.getBoard();
			int size = statementPanel.itemCount();
			StoryCard card;
			// A dropIndex past the last item falls back to the last card.
			if (dropIndex >= size) {
				card = statementPanel.getStatement(size - 1);
			} else {
				card = statementPanel.getStatement(dropIndex);
			}
			if ((card != null) && (g instanceof Graphics2D)) {
				Graphics2D g2d = (Graphics2D) g;
				Stroke oldStroke = g2d.getStroke();
				Paint oldPaint = g2d.getPaint();
				try {
					// The card's origin is converted into this component's coordinates because the
					// marker is drawn here, outside the scrolled board.
					Point p0 = SwingUtilities.convertPoint(card, 0, 0, this);
					int left = p0.x;
					int right = left + card.getWidth();
					float top = p0.y;
					// 0.75 is half of the 1.5 stroke width, so the outline's outer ends stay
					// within the card's width.
					float inset = 0.75f;
					//	arrow heads at both ends of a line along the card's top edge
					float leftX = left + inset;
					float leftTipX = left + inset + ARROW_WIDTH;
					float rightX = right - inset;
					float rightTipX = right - inset - ARROW_WIDTH;
					float upperY = top - ARROW_HEIGHT / 2.0f;
					float lowerY = top + ARROW_HEIGHT / 2.0f;
					// The path runs out and back along the card's top edge between two 6 by 6
					// arrow heads. For a card spanning x 0 to 200, the heads cover 0.75–6.75 and
					// 193.25–199.25.
					arrowPath.reset();
					arrowPath.moveTo(leftX, upperY);
					arrowPath.lineTo(leftTipX, top);
					arrowPath.lineTo(rightTipX, top);
					arrowPath.lineTo(rightX, upperY);
					arrowPath.lineTo(rightX, lowerY);
					arrowPath.lineTo(rightTipX, top);
					arrowPath.lineTo(leftTipX, top);
					arrowPath.lineTo(leftX, lowerY);
					arrowPath.lineTo(leftX, upperY);
					g2d.setStroke(arrowStroke);
					g2d.setPaint(Color.BLACK);
					g2d.fill(arrowPath);
					g2d.draw(arrowPath);
				} finally {
					// The previous stroke and paint are restored so later painting is unaffected.
					g2d.setStroke(oldStroke);
					g2d.setPaint(oldPaint);
				}
			}
		}
	}
	 
	@Override
	public void doLayout() {
		int width = this.getWidth();
		int height = this.getHeight();
		
		Dimension preferredSize = this.title.getPreferredSize();
		// A label is centred when it fits and placed at x 0 otherwise; for width 800 and a title
		// 300 wide, x is 250.
		this.title.setBounds((int) ((preferredSize.width <= width)? ((width / 2.0f) - (preferredSize.width / 2.0f)) : 0),
							 TOP_MARGIN, 
							 preferredSize.width, 
							 preferredSize.height);
		
		preferredSize = this.subtitle.getPreferredSize();
		this.subtitle.setBounds((int) ((preferredSize.width <= width)? ((width / 2.0f) - (preferredSize.width / 2.0f)) : 0), 
								this.title.getY() + this.title.getHeight() + SPACING, 
								preferredSize.width, 
								preferredSize.height);
		
		// The scroll pane starts one pixel below the rule, which is drawn at the subtitle's bottom
		// plus GAP. It begins 60 pixels from the left, ends RIGHT_INSET short of the right edge
		// and fills the rest of the height.
		int top = this.subtitle.getY() + this.subtitle.getHeight() + GAP + 1;
		int left = 60;
		this.scrollPane.setBounds(left, top, width - RIGHT_INSET - left, height - top);
		this.scrollPane.setOpaque(false);
	}
	
	private final static Color LINE_COLOR = new Color(64, 64, 64);
	/**
	 * The rule is inset this many pixels from each side.
	 */
	private final static int LINE_MARGIN = 90;
	
	/**
	 * These shapes are reused on each paint instead of being allocated again.
	 */
	private Rectangle2D				background = new Rectangle2D.Float();
	private Line2D						rule = new Line2D.Float();
	
	@Override
	protected void paintComponent(Graphics graphics) {
		if (graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			Paint oldPaint = g2.getPaint();
			int width = this.getWidth();
			int height = this.getHeight();
			try {
				g2.setPaint(this.getBackground());
				this.background.setFrame(0, 0, width, height);
				g2.fill(this.background);
				
				// This y matches the one doLayout uses, so the rule sits just above the scroll
				// pane.
				int y = this.subtitle.getY() + this.subtitle.getHeight() + GAP;
				this.rule.setLine(LINE_MARGIN, y, width - LINE_MARGIN, y);
				g2.setPaint(LINE_COLOR);
				g2.draw(this.rule);
				
			} finally {
				g2.setPaint(oldPaint);
			}
		}
		
	}	

}
