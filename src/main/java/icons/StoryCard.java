package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Abstract base for user story cards. A card shows the sentence
 * "As a <i>role</i>, I want to <i>business objective</i> so that
 * <i>business value</i>." where each of the three parts is displayed and
 * edited in a separate, scrollable text area.
 */
abstract class StoryCard extends JComponent {
	
	/** Color of the connector lines below the text areas */
	private static final Color BORDER_COLOR = new Color(0xAC, 0xAC, 0xAC);

	/** Vertical and horizontal gap between the story components */
	private static final int GAP = 6;

	/** If {@code true}, connector lines are drawn below the text areas */
	private boolean showConnectors = false;
	
	/**
	 * Determines whether connector lines are drawn below the text areas.
	 * @param showConnectors {@code true} if the lines should be drawn
	 */
	protected final void setShowConnectors(boolean showConnectors) {
		this.showConnectors = showConnectors;
	}

	/**
	 * Connectors are drawn after the children so they lie on top of the panes. The method is
	 * final, so subclasses cannot drop them.
	 */
	@Override
	protected final void paintChildren(Graphics g) {
		super.paintChildren(g);
		
		if (showConnectors && (g instanceof Graphics2D)) {
			Graphics2D g2d = (Graphics2D) g;
			Paint paintSave = g2d.getPaint();
			try {
				g2d.setPaint(BORDER_COLOR);
				drawConnector(g2d, rolePane);
				drawConnector(g2d, objectivePane);
				drawConnector(g2d, valuePane);
			}
			finally {
				g2d.setPaint(paintSave);
			}
		}
	}
	
	/**
	 * The line runs from GAP left of the pane to its right edge, GAP below its bottom, clamped to
	 * the last pixel row. Pane y 20, height 30 and card height 50 give 56, clamped to 49.
	 */
	private void drawConnector(Graphics2D g2d, JScrollPane pane) {
		final int roleLineX0 = pane.getX() - GAP;
		final int roleLineY0 = pane.getY() + pane.getHeight() + GAP;
		final int maxY = getHeight() - 1;
		final int roleLineY = roleLineY0 > maxY ? maxY : roleLineY0;
		connectorLine.setLine(roleLineX0, roleLineY, roleLineX0 + pane.getWidth() + GAP, roleLineY);
		g2d.draw(connectorLine);
	}

	/** Shape object for drawing the connection between role, objective and
	 * value 
	 */
	private Line2D connectorLine = new Line2D.Float();
	
	/** The parent story list
	 * @see #getParentCard() */
	private StoryList parentCard;

	
	public final StoryList getParentCard() {
		return parentCard;
	}

	@Override
	public void addNotify() {
		// The cast throws ClassCastException when the parent is not a StoryList. The reference is
		// null while the card is detached.
		super.addNotify();
		parentCard = (StoryList) getParent();
	}
	
	@Override
	public void removeNotify() {
		super.removeNotify();
		this.parentCard = null;
	}
	
	private Rectangle2D backgroundRect = new Rectangle2D.Float();
	private static final Color BACKGROUND = new Color(0xF0, 0xF0, 0xF0);
	private static final int MIN_HEIGHT = GAP * 8;
	
	/**
	 * Sets the highlight state without repainting.
	 * 
	 * This method must only be called by implementation subclasses. Clients
	 * should use {@link #setHighlighted(boolean)}.
	 * @param highlighted
	 */
	protected final void applyHighlight(boolean highlighted) {
		// Unlike setHighlighted, this does not call onHighlightChanged, so nothing is repainted.
		if (highlighted != this.highlighted) {
			this.highlighted = highlighted;
		}
	}
	
	public void setHighlighted(boolean highlighted) {
		if (highlighted != this.highlighted) {
			this.highlighted = highlighted;
			onHighlightChanged();
		}
	}
	/**
	 * The default only repaints. Overrides run on every real change of the highlight.
	 */
	protected void onHighlightChanged() {
		repaint();
	}
	
	public void onDeactivate() {
	}

	/**
	 * There is no counterpart that unlocks, so once called, locked stays true.
	 */
	public void lock() {
		roleArea.setEditable(false);
		objectiveArea.setEditable(false);
		valueArea.setEditable(false);
		locked = true;
	}
	
	/** If {@code true}, the heights of the components were aligned after
	 * the last layout */
	private boolean heightsAligned = false;

	/** Gap between a column's end and the next column's label */
	protected static final int PAD = 6;
	/** Left offset of the first label */
	static final int LEFT_GAP = 30;
	
	/**
	 * True only when the last layout already produced equal pane heights. It is false after
	 * doLayout had to adjust them.
	 */
	protected final boolean areHeightsAligned() {
		return heightsAligned;
	}
	
	private JLabel roleLabel;
	JTextArea roleArea;
	private JLabel objectiveLabel;
	JTextArea objectiveArea;
	private JLabel valueLabel;
	JTextArea valueArea;
	private JLabel endLabel;

	protected final JScrollPane getRolePane() {
		return rolePane;
	}
	protected final JScrollPane getObjectivePane() {
		return objectivePane;
	}
	protected final JScrollPane getValuePane() {
		return valuePane;
	}

	protected final JTextArea getRoleArea() {
		return roleArea;
	}
	protected final JTextArea getObjectiveArea() {
		return objectiveArea;
	}
	protected final JTextArea getValueArea() {
		return valueArea;
	}
	
	/** Indicates the highlight state.
	 * @see #setHighlighted(boolean) */
	private boolean highlighted = false;
	
	/** Indicates whether editing was locked for this story card
	 * @see #isLocked() */
	private boolean locked = false;
	
	/** Scroll pane for {@link #roleArea}
	 * @see #getRolePane()
	 * @see #roleArea */
	private JScrollPane rolePane;
	
	/** Scroll pane for {@link #objectiveArea}
	 * @see #getObjectivePane()
	 * @see #objectiveArea */
	private JScrollPane objectivePane;

	/** Scroll pane for {@link #valueArea}
	 * @see #getValuePane()
	 * @see #valueArea */
	private JScrollPane valuePane;

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (highlighted && (g instanceof Graphics2D)) {
			Graphics2D g2d = (Graphics2D) g;
			Paint prevPaint =  g2d.getPaint();
			try {
				backgroundRect.setFrame(0, 0, getWidth(), getHeight());
				g2d.setPaint(BACKGROUND);
				g2d.fill(backgroundRect);
			}
			finally {
				g2d.setPaint(prevPaint);
			}
		}
	}
	
	@Override
	public void doLayout() {
		// Panes get their preferred heights, capped, so the three rows may differ. If they do, all
		// rows are moved to the smallest top and stretched to the tallest height, and the end
		// label follows.
		layoutChildren(new BoundsSetter(this));
		
		// Assign equal component heights
		final int roleHeight = rolePane.getHeight();
		heightsAligned = objectivePane.getHeight() == roleHeight && valuePane.getHeight() == roleHeight;
		if (! heightsAligned) {
			int y = rolePane.getY();
			int height = rolePane.getHeight();
			y = minTop(minTop(y, objectivePane), valuePane);
			height = maxHeight(maxHeight(height, objectivePane), valuePane);
			
			placeRow(roleLabel, y, height, rolePane);
			placeRow(objectiveLabel, y, height, objectivePane);
			placeRow(valueLabel, y, height, valuePane);

			endLabel.setLocation(endLabel.getX(), y);
		}
	}

	private static void placeRow(JLabel label, int roleTop, int roleHeight,
			JScrollPane pane) {
		label.setLocation(label.getX(), roleTop);
		pane.setBounds(pane.getX(), roleTop, pane.getWidth(), roleHeight);
	}

	private static int minTop(int top, JScrollPane pane) {
		final int objectiveTop = pane.getY();
		if (objectiveTop < top) top = objectiveTop;
		return top;
	}
	
	private static int maxHeight(int height, JScrollPane pane) {
		final int objectiveHeight = pane.getHeight();
		if (objectiveHeight > height) height = objectiveHeight;
		return height;
	}
	
	private void layoutChildren(BoundsPlacer bl) {
		final int leftOffset = LEFT_GAP;
		// 77 pixels are kept free on the right. The columns take 20%, 40% and 40% of w. Width 507
		// gives w 400 and column starts 30, 110, 270, with the end at 430.
		final int w = getWidth() - leftOffset - 77;
		final int h = getHeight();
		final float labelY0 = h / 2f;
		float roleX0 = leftOffset;
		float objectiveX0 = roleX0 + w*0.20f;
		float valueX0 = objectiveX0 + w*0.40f;
		final float endX0 = valueX0 + w*0.40f;
		
		placeColumn(
				h, labelY0, roleX0, objectiveX0,
				roleLabel, roleArea, rolePane, bl);

		placeColumn(
				h, labelY0, objectiveX0 + PAD, valueX0,
				objectiveLabel, objectiveArea, objectivePane, bl);
		
		// The end label is right-aligned to endX0, and the value pane stops PAD before it.
		Dimension labelSize = endLabel.getPreferredSize();
		placeColumn(
				h, labelY0, valueX0 + PAD, endX0 - labelSize.width - PAD,
				valueLabel, valueArea, valuePane, bl);
		
		bl.place(endLabel, (int)(endX0 - labelSize.width), centerOffset(h, labelY0, labelSize), labelSize.width, labelSize.height);
	}

	/**
	 * The pane starts 12 pixels after the label's preferred width and ends at nextLabelX0. Its
	 * width is 0 when the label already reaches past that point. Label and pane are both centred
	 * on labelY0.
	 */
	private void placeColumn(final int h, final float labelY0,
			float labelX0, float nextLabelX0, JLabel columnLabel,
			JTextArea columnArea, JScrollPane columnPane, BoundsPlacer bl) {
		Dimension roleLabelSize = columnLabel.getPreferredSize();
		bl.place(columnLabel, (int)labelX0, centerOffset(h, labelY0, roleLabelSize),
				roleLabelSize.width, roleLabelSize.height);

		Dimension pane1Size = columnPane.getPreferredSize();
		// The pane's height is capped at the area's maximum. Taller text then has to scroll inside
		// the pane.
		if (columnArea instanceof MaxHeightSource) {
			final int maxHeight = ((MaxHeightSource)columnArea).getMaxHeight();
			if (pane1Size.height > maxHeight) pane1Size.height = maxHeight;
		}
		final int pane1X = (int)labelX0+roleLabelSize.width+12;
		bl.place(columnPane, pane1X, centerOffset(h, labelY0, pane1Size),
				(int)(nextLabelX0 >= pane1X ? nextLabelX0 - pane1X : 0), pane1Size.height);
	}

	/**
	 * Returns the top y that centres a box on labelY0, or 0 when the box is taller than h. For h
	 * 60, labelY0 30 and height 20, the result is 20.
	 */
	protected static final int centerOffset(final int h,
			final float labelY0, Dimension roleLabelSize) {
		return (int)(roleLabelSize.height <= h ? labelY0 - roleLabelSize.height/2f:0);
	}

	/**
	 * A single listener serves all three areas and tells them apart by the event's source
	 * component.
	 */
	private final KeyListener tabListener = new TabNavigationListener(this);
	
	protected StoryCard() {
		super();
		
		// With no layout manager, positions come only from doLayout, and getPreferredSize measures
		// that same routine.
		setLayout(null);
		
		final Messages translator = Messages.getInstance();
		add(roleLabel = new JLabel(translator.translate(PREFIX_ROLE)));
		roleLabel.setFont(roleLabel.getFont().deriveFont(LABEL_FONT_SIZE));
		
		// The create methods run during this constructor, before subclass fields are initialised,
		// so implementations must not rely on their own instance fields.
		add(rolePane = new JScrollPane(roleArea = createRoleArea()));
		applyFont(roleArea);
		
		add(objectiveLabel = new JLabel(translator.translate(PREFIX_OBJECTIVE)));
		applyFont(objectiveLabel);
		
		add(objectivePane = new JScrollPane(objectiveArea = createObjectiveArea()));
		applyFont(objectiveArea);

		add(valueLabel = new JLabel(translator.translate(PREFIX_VALUE)));
		applyFont(valueLabel);
		
		add(valuePane = new JScrollPane(valueArea = createValueArea()));
		applyFont(valueArea);

		// Unlike the other labels, the closing period is not translated.
		add(endLabel = new JLabel(PREFIX_END));
		applyFont(endLabel);
		
		// This allows keyboard navigation between the fields
		installTabKeys(roleArea);
		installTabKeys(objectiveArea);
		installTabKeys(valueArea);
		
		// This initializes wrapping
		wrapText(roleArea);
		wrapText(objectiveArea);
		wrapText(valueArea);
		
		// This revalidates the layout as the user types
		roleArea.getDocument().addDocumentListener(new RoleChangeListener(this, rolePane));
		objectiveArea.getDocument().addDocumentListener(new ObjectiveChangeListener(this, objectivePane));
		valueArea.getDocument().addDocumentListener(new ValueChangeListener(this, valuePane));
	}
	protected void onRoleChanged() {
	}
	
	protected void onObjectiveChanged() {
	}
	
	protected void onValueChanged() {
	}
	
	private void wrapText(JTextArea textArea) {
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
	}

	/**
	 * Focus traversal keys are disabled so that Tab reaches the key listener instead of moving
	 * focus.
	 */
	private void installTabKeys(JTextArea roleArea) {
		roleArea.setFocusTraversalKeysEnabled(false);
		roleArea.addKeyListener(tabListener);
	}
	
	protected abstract JTextArea createRoleArea();
	protected abstract JTextArea createObjectiveArea();
	protected abstract JTextArea createValueArea();

	/** Font size in points for the labels and text areas */
	private static final float LABEL_FONT_SIZE = 16f;

	/** Prefix for the <i>role</i> part */
	protected static final String PREFIX_ROLE = "As a";
	/** Prefix for the <i>business objective</i> part */
	protected static final String PREFIX_OBJECTIVE = ", I want to";
	/** Prefix for the <i>business value</i> part */
	protected static final String PREFIX_VALUE = " so that";
	/** Suffix that closes the story */
	protected static final String PREFIX_END = ".";
	
	private void applyFont(JComponent c) {
		c.setFont(c.getFont().deriveFont(LABEL_FONT_SIZE));
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension preferredSize;
		if (isPreferredSizeSet())
			preferredSize = super.getPreferredSize();
		else {
			// Runs the layout through a measurer, so no child moves. It uses the current height,
			// so the result depends on the present size.
			MaxBottomMeasurer mb = new MaxBottomMeasurer();
			layoutChildren(mb);
			
			int minHeight = mb.getMaxBottom();
			// A bottom of 60 gives 68, a bottom of 40 gives MIN_HEIGHT 48. Width 0 leaves the
			// width to the container.
			if (MIN_HEIGHT > minHeight) minHeight = MIN_HEIGHT;
			else minHeight += 8;
			
			preferredSize = new Dimension(0, minHeight);
		}
		return preferredSize;
	}

	public final boolean isLocked() {
		return locked;
	}
	
	public boolean isHighlighted() {
		return highlighted;
	}
	
	public void onPress(MouseEvent e) {
	}
	
	public void onRelease(MouseEvent e) {
	}
	
	public void onDrag(MouseEvent e) {
	}
}
