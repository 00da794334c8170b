package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Small icon at the right edge of the editor's visible area. A click opens an ActionBar on the
 * frame's glass pane and slides it in. Focus loss or Escape slides it out again.
 */
public class ActionBarToggle extends JComponent implements AdjustmentListener,
		ComponentListener, FocusListener, KeyListener, MouseListener {

	private final DiagramEditor editor;
	private final Icon icon = new ShowIcon();

	public ActionBarToggle(final DiagramEditor editor) {

		super();

		this.setToolTipText(Messages.getInstance().translate("Show Action Bar"));
		this.editor = editor;
		this.setSize(this.icon.getIconWidth(), this.icon.getIconHeight());

		final JScrollBar sbVertical = this.editor.getVerticalScrollBar();
		final JScrollBar sbHorizontal = this.editor.getHorizontalScrollBar();

		// Scroll listeners are attached only when both scroll bars exist. Otherwise the icon does
		// not follow scrolling.
		if (sbVertical != null && sbHorizontal != null) {
			sbVertical.addAdjustmentListener(this);
			sbHorizontal.addAdjustmentListener(this);
		}

		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.addMouseListener(this);

	}

	@Override
	protected void paintComponent(Graphics graphics) {

		this.icon.paintIcon(this, graphics, 0, 0);

	}

	public void updatePosition() {

		if (this.isVisible()) {

			final Rectangle rectVisible = this.editor.getVisibleRect();

			// Right-aligned and vertically centered in the editor's visible rectangle.
			this.setLocation(
					rectVisible.x + rectVisible.width - this.getWidth(),
					rectVisible.y + rectVisible.height / 2 - this.getHeight()
							/ 2);

		}

	}

	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {

		this.updatePosition();

	}

	@Override
	public void mouseClicked(MouseEvent e) {

		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
			this.showActionBar();
		}

	}

	public void showActionBar() {

		// Only one bar exists at a time, so clicks while it is shown do nothing. Nothing happens
		// without a scroll pane, a JFrame root, or a JComponent glass pane.
		if (this.actionBar == null) {

			final JScrollPane scrollPaneEditor = this.editor.getScrollPane();

			if (scrollPaneEditor != null) {			

				final Component root = SwingUtilities
						.getRoot(scrollPaneEditor);

				if (root instanceof JFrame) {

					final Component glass = ((JFrame) root).getGlassPane();

					if (glass instanceof JComponent) {

						this.glassPane = (JComponent) glass;
						this.glassPane.setLayout(null);

						// glassPaneAdded records that this toggle made the glass pane visible, so
						// only this toggle hides it again.
						OverlayTray.addGlassPaneOwner(this.glassPane);
						
						if (!this.glassPane.isVisible()) {
							this.glassPane.setVisible(true);
							this.glassPaneAdded = true;
						}

						this.actionBar = new ActionBar(this.editor, this);
						// The bar starts at width 0 and the expand animation widens it to
						// SLIDE_WIDTH.
						this.actionBar.setPreferredSize(new Dimension(0, 0));
						this.glassPane.add(this.actionBar);
						this.container = scrollPaneEditor;
						// Resizing the scroll pane repositions the bar through componentResized.
						this.container.addComponentListener(this);										

						this.updateBarBounds();
						
						final Animator animator = new Animator();
						animator.setThreaded(true);
						
						animator
								.getListeners()
								.add(
										new FocusExpandAnimation(this,
												this.actionBar, this, +1,  ActionBar.SLIDE_WIDTH ));
						
						animator.start(ANIMATION_MS, true);

					}

				}
			}
		}

	}

	/**
	 * Places the bar in glass pane coordinates. It is right-aligned to the scroll pane, its top is
	 * at the scroll pane's top, and it reaches down to the editor pane's bottom. Its width is the
	 * preferred width that the slide animations change.
	 */
	void updateBarBounds() {

		// Convert container bounds to glass pane coordinates
		Rectangle containerInGlass = SwingUtilities.convertRectangle(
				this.container,
				new Rectangle(0, 0, this.container.getWidth(), 0),
				this.glassPane
		);

		// Extend the height down to the bottom of the editor pane
		Canvas ep = this.editor.getEditorPane();
		Rectangle epInGlass = SwingUtilities.convertRectangle(
				ep, new Rectangle(0, 0, 0, ep.getHeight()), this.glassPane);
		// Scroll pane at y 50 with the editor pane at y 80 and 400 high gives a height of 80 + 400
		// - 50 = 430.
		containerInGlass.height = epInGlass.y + epInGlass.height - containerInGlass.y;

		final int barWidth = this.actionBar.getPreferredSize().width;
		this.actionBar.setBounds(
				containerInGlass.x + containerInGlass.width - barWidth,
				containerInGlass.y,
				barWidth,
				containerInGlass.height
		);

		this.actionBar.invalidate();
		this.actionBar.validate();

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

	public void hideActionBar(final boolean animate) {

		if (this.actionBar != null) {

			// Handler cleanup runs at once, before any collapse animation.
			this.actionBar.notifyHidden();
			
			// Detached before collapsing, so losing focus while sliding out does not start a
			// second hide.
			this.actionBar.removeFocusListener(this);
			this.actionBar.removeKeyListener(this);

			if (animate) {

				final Animator animator = new Animator();

				animator
						.getListeners()
						.add(
								new CollapseAnimation(this,
										this.actionBar, this, - 1, 0));
				
				animator.setThreaded(true);
				animator.start(ANIMATION_MS, true);

			} else
				this.removeActionBar();

		}

	}
	
	private static final long ANIMATION_MS = 100L;
							
	/**
	 * Undoes showActionBar. It requires actionBar, glassPane and container to be set, and clears
	 * all three.
	 */
	final void removeActionBar() {
		
		this.container.removeComponentListener(this);
		this.container = null;

		this.glassPane.remove(this.actionBar);

		boolean shouldHideGlassPane = OverlayTray.removeGlassPaneOwner(this.glassPane);

		// The glass pane is hidden only if this toggle showed it and OverlayTray reports no owner
		// left. Otherwise only the bar's old area is repainted.
		if (this.glassPaneAdded && shouldHideGlassPane) {
			this.glassPane.setVisible(false);
			this.glassPaneAdded = false;
		} else {
			this.glassPane.repaint(this.actionBar.getBounds());
		}
		this.glassPane = null;
		this.actionBar = null;

		this.setVisible(true);
	}

	private JComponent glassPane;
	private boolean glassPaneAdded = false;
	private Container container;
	ActionBar actionBar = null;

	@Override
	public void componentResized(ComponentEvent e) {

		this.updateBarBounds();

	}

	@Override
	public void componentMoved(ComponentEvent e) {

	}

	@Override
	public void componentShown(ComponentEvent e) {

	}

	@Override
	public void componentHidden(ComponentEvent e) {

	}

	@Override
	public void focusGained(FocusEvent e) {

	}

	@Override
	public void focusLost(FocusEvent e) {

		// A null opposite component, such as focus moving to another window, leaves the bar open.
		if (e.getOppositeComponent() != null
				&& this.actionBar != null && e.getComponent() == this.actionBar) {
			this.hideActionBar(true);
		}

	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ESCAPE && e.getSource() == this.actionBar) {
			this.hideActionBar(true);
		}

	}

	@Override
	public void keyReleased(KeyEvent e) {

	}

}
