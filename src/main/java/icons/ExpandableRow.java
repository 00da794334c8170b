/*
 * A header row with a borderless expand/collapse button, a 16-point black label to its right and a
 * grey 3-pixel rule from the label's right side to the row's right edge. Layout is manual:
 * doLayout and getPreferredSize both line up button, a 10-pixel gap and label, and the row paints
 * the rule over its children. The button never accepts mouse hits, so the row shows the hand
 * cursor and answers tooltips by testing the pointer against the button's bounds itself.
 * setExpanded swaps the button icon and records the state read by isExpanded and the tooltip.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

class ExpandableRow extends JComponent {

	@Override
	protected void paintChildren(Graphics g) {
		// Children are painted first so the rule lies on top of them; paint and stroke are
		// restored in the finally block so later painting with this Graphics sees its original
		// state.
		super.paintChildren(g);
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			Paint oldPaint_ = g2.getPaint();
			Stroke oldStroke_ = g2.getStroke();
			try {
				int width = getWidth();
				int height = getHeight();
				g2.setStroke(lineStroke);
				g2.setPaint(lineColor);
				float lineWidth = lineStroke.getLineWidth();
				// The rule starts one gap right of the label, pulled left by half the stroke
				// width: a label at x 30 and 80 wide gives 30 + 80 + 10 - 1.5 = 118.5, and in a
				// 400-wide row the length is 281.5.
				float x1 = label.getX() + label.getWidth() + HORIZONTAL_GAP - lineWidth / 2f;
				float lineLength = width - x1;
				// A label reaching past the row's right edge leaves a non-positive length, and
				// then no rule is drawn.
				if (lineLength > 0) {
					float y1 = label.getY() + label.getHeight() / 2f;
					connector.setLine(x1, y1, x1 + lineLength, y1);
					g2.draw(connector);
				}
			} finally {
				g2.setPaint(oldPaint_);
				g2.setStroke(oldStroke_);
			}
		}
	}
	/**
	 * Reused on every paint rather than allocating a new line each time.
	 */
	private final Line2D connector = new Line2D.Float();
	
	private static final Color lineColor = new Color(136, 137, 136);
	private static final BasicStroke lineStroke = new BasicStroke(3f);

    private final JButton toggleButton;
	private final JLabel label;
	
	private static final int HORIZONTAL_GAP = 10;
	private static final int VERTICAL_GAP = 10;

	@Override
	public void doLayout() {
		// Position the toggle button.
		Dimension toggleButton_ = toggleButton.getPreferredSize();
		toggleButton.setBounds(0, 0, toggleButton_.width, toggleButton_.height);
		// Place the label to the right of the toggle button.
		Dimension label_ = label.getPreferredSize();
		label.setBounds(toggleButton.getX() + toggleButton.getWidth() + HORIZONTAL_GAP, 0, label_.width, label_.height);
		// Center the toggle button vertically on the label.
		toggleButton.setLocation(toggleButton.getX(), (int) (label.getY() + label.getHeight() / 2f - toggleButton.getHeight() / 2f));
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension result_;
		// An explicitly set preferred size wins; otherwise width is button + gap + label and
		// height the taller of the two, e.g. 16 + 10 + 80 = 106 wide.
		if (isPreferredSizeSet()) {
			result_ = super.getPreferredSize();
		} else {
			int width = 0;
			int height = 0;
			Dimension toggleButton_ = toggleButton.getPreferredSize();
			width += toggleButton_.width;
			if (toggleButton_.height > height)
				height = toggleButton_.height;
			width += HORIZONTAL_GAP;
			Dimension label_ = label.getPreferredSize();
			width += label_.width;
			if (label_.height > height)
				height = label_.height;
			result_ = new Dimension(width, height);
		}
		return result_;
	}

	public ExpandableRow() {
		// With a null layout only doLayout positions the children.
		setLayout(null);
		// A non-null tooltip text registers the row with the tooltip manager, so the overriding
		// getToolTipText(MouseEvent) is asked on hover.
		setToolTipText("");
		add(toggleButton = new ToggleButton2(this, new ExpandIcon2()));
		toggleButton.setContentAreaFilled(false);
		toggleButton.setBorder(null);

        add(label = new JLabel());
		label.setFont(label.getFont().deriveFont(16f));
		label.setForeground(Color.BLACK);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public JLabel getLabel() {
		return label;
	}

	/**
	 * Holds the negation of the state given to setExpanded; starting at false, isExpanded reports
	 * true alongside the initial expand icon.
	 */
	private boolean expanded = false;
	
	@Override
	public String getToolTipText(MouseEvent event) {
		String result_ = null;
		// Translates the pointer into the button's coordinates, since the button's contains always
		// answers false and cannot do this hit test itself.
		int eventX = event.getX() - toggleButton.getX();
		int eventY = event.getY() - toggleButton.getY();
		// The message key is chosen from the stored flag; a pointer outside the button yields
		// null, which shows no tooltip.
		if (eventX >= 0 && eventX < toggleButton.getWidth() && eventY >= 0 && eventY < toggleButton.getHeight())
			result_ = Messages.getInstance().getString(expanded ? "Expand" : "Collapse");
		return result_;
	}

	public void setExpanded(boolean expanded_) {
		if (expanded_)
			toggleButton.setIcon(new ExpandIcon2());
		else
			toggleButton.setIcon(new RotatedIcon());
		toggleButton.setBorder(null);
		expanded = !expanded_;
	}

    public boolean isExpanded() {
        return !expanded;
    }
}
