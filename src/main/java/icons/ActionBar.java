package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;

/**
 * Side panel of ActionBarButtons with a hide button in its top right corner. Layout is manual
 * (null layout manager), and the mouse wheel scrolls the buttons vertically.
 */
public class ActionBar extends AntiAliasedComponent implements ActionListener, MouseListener, MouseWheelListener {

	private ActionBarButton[] buttons;
	
	private static final int ITEM_GAP = 10;
	private static final int RIGHT_MARGIN = 7;
	private static final int TOP_OFFSET = 35;
	private static final int EDGE_GAP = 10;

	public static final int SLIDE_WIDTH = 75;

	private final JButton hideButton;
	private final DiagramEditor editor;
	private final ActionBarToggle toggle;
	private ActionBarHandler handler;
	
	public void setButtons(ActionBarButton[] buttons) {
		
		// Old buttons are removed before the array is replaced. A null or empty array leaves only
		// the hide button.
		if (this.buttons != null && this.buttons.length > 0) {
			for (ActionBarButton button : this.buttons)
				this.remove(button);
		}
		
		this.buttons = buttons;
		
		if (this.buttons != null && this.buttons.length > 0) {
			for (ActionBarButton button : this.buttons)
				this.add(button);
		}
		
		// Revalidating makes doLayout run again, so the new buttons get their bounds.
		this.invalidate();
		this.validate();
		
	}
	
	public DiagramEditor getEditor() {
		
		return this.editor;
		
	}
	
	private boolean hidden = false;
	
	public ActionBar(final DiagramEditor editor, final ActionBarToggle toggle) {
		
		super();

		this.putClientProperty(
				"ignorePostCreateEditPackageOnFocusLost",
				Boolean.TRUE);
		
		OverlayTray.forceHeavyweightPopup(this);
		
		this.addMouseWheelListener(this);
		
		this.setBackground(new Color(217, 217, 217));

		this.editor = editor;
		this.toggle = toggle;

		this.setLayout(null);

		this.add(this.hideButton = new JButton(new HideIcon()));

		this.hideButton.setToolTipText(Messages.getInstance().translate("Hide Action Bar"));
		this.hideButton
				.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.hideButton.addActionListener(this);
		this.hideButton.setContentAreaFilled(false);
		this.hideButton.setBorder(null);

		this.handler = this.editor.createActionBarHandler(this);
		
		this.addMouseListener(this);
		
	}

	@Override
	protected void paintComponent(Graphics graphics) {

		if (graphics instanceof Graphics2D) {

			final Graphics2D g = (Graphics2D) graphics;

			final Color back = g.getBackground();

			try {
				g.setBackground(this.getBackground());
				g.clearRect(0, 0, this.getWidth(), this.getHeight());
			} finally {
				g.setBackground(back);
			}

		}

	}

	/**
	 * Height of the scrollable column: TOP_OFFSET, plus each visible button, plus ITEM_GAP between
	 * visible buttons. It is 0 when there are no buttons. Three visible 40px buttons give 35 +
	 * 3*40 + 2*10 = 175.
	 */
	private int computeContentHeight() {

		int result = 0;

		if (this.buttons != null && this.buttons.length > 0) {

			result += TOP_OFFSET;

			boolean first = true;

			for (final ActionBarButton button : this.buttons) {
				
				if (button.isVisible()) {
					
					if (first)
						first = false;
					else
						result += ITEM_GAP;
					result += button.getPreferredSize().height;
					
				}
				
			}

		}

		return result;

	}

	@Override
	public void doLayout() {

		final int w = this.getWidth();
		this.getHeight();

		final Dimension hidePref = this.hideButton.getPreferredSize();
		this.hideButton.setBounds(this.getWidth() - RIGHT_MARGIN
				- hidePref.width, EDGE_GAP, hidePref.width, hidePref.height);

		if (this.buttons != null && this.buttons.length > 0) {

			// scrollOffset is never positive, so scrolling moves the buttons up. The hide button
			// is placed above and does not scroll.
			int y = this.scrollOffset + TOP_OFFSET;

			for (final ActionBarButton button : this.buttons) {

				if (button.isVisible()) {

					final Dimension pref = button.getPreferredSize();
					button.setBounds(w / 2 - pref.width / 2, y, pref.width,
							pref.height);
					y = button.getY() + button.getHeight() + ITEM_GAP;

				}

			}

		}

	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == this.hideButton) {

			this.toggle.hideActionBar(true);
			this.notifyHidden();

		}

	}

	public void notifyHidden() {
		
		// The flag makes the handler's hide run at most once per bar. This holds whether hiding
		// comes from the hide button, the toggle or a button's collapse.
		if (!this.hidden) {
			
			this.handler.hide();
			this.hidden = true;
			
		}
		
	}

	public void collapse() {

		this.toggle.hideActionBar(true);
		
	}

	@Override
	public void mouseClicked(MouseEvent e) {

		

	}

	@Override
	public void mousePressed(MouseEvent e) {

		

	}

	@Override
	public void mouseReleased(MouseEvent e) {

		

	}

	@Override
	public void mouseEntered(MouseEvent e) {

		

	}

	@Override
	public void mouseExited(MouseEvent e) {

		

	}

	private int scrollOffset = 0;
	private int viewportHeight = 0;
	
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		
		// Wheel events with exactly Ctrl held, and nothing else, are ignored.
		if (e.getModifiersEx() != InputEvent.CTRL_DOWN_MASK) {
		
			// Wheel down gives a positive rotation and scrolls the content up. Scroll amount 3
			// with rotation 1 lowers the offset by 30.
			this.scrollOffset -= e.getScrollAmount() * e.getWheelRotation() * ITEM_GAP;
			this.clampScroll();
			this.invalidate();
			this.validate();
			
		}
		
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		
		// A new height changes how far the content may scroll, so the offset is clamped again
		// before resizing.
		if (height != this.viewportHeight) {
			this.viewportHeight = height;
			this.clampScroll();
		}
		
		super.setBounds(x, y, width, height);
		
	}
	
	/**
	 * Keeps scrollOffset between viewportHeight - contentHeight and 0. The lower bound is applied
	 * first. When the content fits, that bound is positive, and the second check then resets the
	 * offset to 0. Content 175 in a 100 viewport allows offsets down to -75.
	 */
	private void clampScroll() {
		
		final int contentHeight = this.computeContentHeight();
		final int viewportHeight = this.viewportHeight;
		
		if (this.scrollOffset < 0 && this.scrollOffset + contentHeight < viewportHeight)
			this.scrollOffset = viewportHeight - contentHeight;
		
		if (this.scrollOffset > 0)
			this.scrollOffset = 0;
		
	}
	
}
