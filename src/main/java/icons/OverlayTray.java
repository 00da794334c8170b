/*
 * Shows thumbnails of recent diagrams in a strip on a JFrame's glass pane, sliding the strip in
 * when it is built and out when it closes. The constructor registers the tray as a glass-pane
 * owner, builds a PageThumb for each browsable recent diagram, sorts them and selects the first.
 * Mouse and key handlers then move the selection, and select() decides which of the close and open
 * buttons are shown. Layout runs in two passes over the items array: relayout() with FitLayout
 * decides which thumbnails fit the width and counts them in visibleCount, and doLayout() with
 * VisibleLayout sets bounds up to the first hidden thumbnail. close() starts the slide-out,
 * detaches the tray's listeners, shuts down the thumbnail executor and removes the tray from the
 * glass pane.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A tray shown on the glass pane over the diagram canvas that displays
 * thumbnails of diagrams. It slides in when created and slides out
 * when closed.
 */
@SuppressWarnings("serial")
public class OverlayTray extends AntiAliasedComponent
	implements ActionListener, ComponentListener, FocusListener, KeyListener, MouseListener {

	/**
	 * One worker thread shared by every PageThumb this tray creates; close() shuts it down, after
	 * which it accepts no new tasks.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * One cache shared by every thumbnail of this tray.
	 */
	private final ThumbnailCache thumbCache = new ThumbnailCache(80);
	/*
	 * The thumbnails and buttons are laid out by hand.
	 */
	@Override
	public void doLayout() {
		// VisibleLayout only sets bounds and stops at the first hidden thumbnail, so it relies on
		// the visibility that the last relayout() set.
		layoutItems(new VisibleLayout(this));
	}
	
	/**
	 * Width seen by the last setBounds; FitLayout compares each thumbnail's right edge against it.
	 */
	int lastWidth = 0;
	
	@Override
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		// Only a width change reruns the fit pass, because FitLayout checks nothing but x + w
		// against the width.
		if (w != lastWidth) {
			lastWidth = w;
			relayout();
		}
	}
	
	/**
	 * Number of leading thumbnails that fit, counted by FitLayout during relayout(); Right and End
	 * navigation stay within the first visibleCount items.
	 */
	int visibleCount = 0;
	
	void relayout() {
		// Reset here because FitLayout only increments it.
		visibleCount = 0;
		layoutItems(new FitLayout(this));
		// When a narrower width hides the selected thumbnail, the last one that still fits is
		// selected, or none if none fit; e.g. 3 of 5 fit with items[4] selected, so items[2]
		// becomes selected.
		if (selected != null && !selected.isVisible()) {
			select(visibleCount > 0 ? items[visibleCount - 1] : null);
		}
	}
	
	/**
	 * Walks items left to right, moving x by each preferred width plus ITEM_GAP, and lets the
	 * strategy decide what to do at each position; e.g. two thumbnails 120 wide sit at x 45 and
	 * 168.
	 */
	private void layoutItems(ItemLayout layout) {
		if (items != null && items.length > 0) {
			int x = LEFT_MARGIN;
			int y = TOP_MARGIN;
			for (int i = 0, n = items.length; layout.isContinuing() && i < n; i++) {
				PageThumb item = items[i];
				if (layout.accepts(item)) {
					Dimension itemSize = item.getPreferredSize();
					layout.place(item, x, y, itemSize.width, itemSize.height);
					x += itemSize.width + ITEM_GAP;
				}
			}
			// The buttons go through the same strategy: FitLayout ignores them because they are
			// not PageThumbs, while VisibleLayout gives them bounds.
			if (selected != null) {
				Dimension closeSize = closeButton.getPreferredSize();
				// Puts the close button's right edge half the thumbnail width plus 63 (2 * 25 +
				// 13) past the thumbnail's left edge; e.g. a thumbnail at x 45 and 120 wide with a
				// 16 wide button gives closeX 45 + 60 + 63 - 16 = 152.
				int closeX =
					(int) (selected.getX() + selected.getWidth() / 2f + PageThumb.ITEM_PADDING * 25f + LABEL_OFFSET - closeSize.width);
				// 8 + 2 - BUTTON_OFFSET nets to zero, so the close button's top lines up with the
				// thumbnail's top.
				int buttonY = selected.getY() + 8 + 2 - BUTTON_OFFSET;
				layout.place(closeButton, closeX, buttonY, closeSize.width, closeSize.height);
				Dimension openSize = openButton.getPreferredSize();
				// The open button shares closeX, and its bottom edge ends 8 + 2 + 100 + LABEL_GAP
				// = 120 pixels below the thumbnail's top.
				layout.place(
					openButton,
					closeX,
					selected.getY() + 8 + 2 + 100 + LABEL_GAP - openSize.height,
					openSize.width,
					openSize.height);
			}
		}
	}
	
	/**
	 * Pixel offsets used only by layoutItems.
	 */
	private static final int LEFT_MARGIN = 45;
	private static final int TOP_MARGIN = 15;
	private static final int ITEM_GAP = 3;
	private static final int LABEL_OFFSET = 13;
	private static final int BUTTON_OFFSET = 10;
	private static final int LABEL_GAP = 10;
	
	private PageThumb selected = null;
	private PageThumb[] items = null;

	/**
	 * Fixed tray height used for the preferred size and by updateBounds; SHADOW_HEIGHT is the
	 * depth of the top gradient.
	 */
	private static final int PANEL_HEIGHT = 150;
	private static final int SHADOW_HEIGHT = 15;
	
	private static final Color BORDER_COLOR = new Color(107, 117, 129);
	private static final int BORDER_HEIGHT = 2;
	
	/**
	 * Duration passed to Animator.start for both the slide-in and the slide-out.
	 */
	private static final long ANIMATION_MS = 500l;
	
	/**
	 * Client property key on the glass pane that counts how many trays use it, so the slide-out
	 * can tell whether it was the last one.
	 */
	private static final String GLASS_PANE_OWNER_COUNT = "glassPaneOwnerCount";
	
	/**
	 * The panel's host.
	 */
	private final TrayHost host;

	/**
	 * The glass pane this tray is shown on.
	 */
	private JComponent glassPane;
	
	/**
	 * If we need to hide the <code>GlassPane</code> after animation has ended. 
	 */
	private boolean glassPaneHidden;

	/**
	 * Hidden until select() decides it applies; a click removes the selected diagram from the
	 * recent list.
	 */
	private final JButton closeButton;

	/**
	 * Hidden until select() decides it applies; a click opens the selected diagram in a new canvas
	 * window.
	 */
	private final JButton openButton;
	
	/**
	 * Fired with old value !visible and new value visible when a slide animation ends.
	 */
	public static final String PANE_VISIBLE_PROPERTY = "paneVisibleChanged";

	/**
	 * Instantiates a new instance of this class.
	 * @param host the <code>OverlayTray</code>'s host.
	 */
	@SuppressWarnings("unchecked")
	public OverlayTray(TrayHost host) {
		forceHeavyweightPopup(this);
		addMouseListener(this);
		addKeyListener(this);
		this.host = host;
		// Following the host component lets componentResized and componentMoved keep the tray
		// aligned; close() removes this listener.
		this.host.getComponent().addComponentListener(this);
		setPreferredSize(new Dimension(0, PANEL_HEIGHT));
		setBackground(new Color(169, 168, 168));
		// Only the glass pane of a JFrame root is used.
		Component r = SwingUtilities.getRoot(host.getView());
		// Falls back to the host component when the view has no root yet.
		if (r == null) {
			r = SwingUtilities.getRoot(host.getComponent());
		}
		if (r instanceof JFrame) {
			Component c = ((JFrame) r).getGlassPane();
			if (c instanceof JComponent) {
				glassPane = (JComponent) c;
				glassPane.setLayout(null);
				// Counted as a glass-pane user before showing; SlideOutAnimation decrements the
				// count when the tray leaves.
				addGlassPaneOwner(glassPane);
				// A glass pane that was hidden is made visible and remembered, so the slide-out
				// can hide it again if no other owner remains.
				if (!glassPane.isVisible()) {
					glassPaneHidden = true;
					glassPane.setVisible(true);
				}
				// Bounds must be set before the animation starts, because SlideAnimation snapshots
				// the tray and uses its position and size.
				updateBounds();
				Animator anim = new Animator();
				anim.setAsync(true);
				anim.getListeners().add(new SlideInAnimation(this, glassPane, anim));
				// The tray itself is not added here; SlideInAnimation adds it to the glass pane
				// when the animation ends, so until then getParent() is not the glass pane.
				anim.start(ANIMATION_MS, true);
			}
		}
		// Children are positioned by doLayout() rather than by a layout manager.
		setLayout(null);
		add(closeButton = createButton(new PlainCloseIcon()));
		add(openButton = createButton(new OpenWindowIcon()));
		addFocusListener(this);
		DiagramProject project = getDataModel();
		DiagramElement3[] models = project.getRegistry().getRecentDiagrams();
		if (models != null && models.length > 0) {
			// Only browsable diagrams get thumbnails; the tray listens to each one's mouse events,
			// so a press selects and a double click activates.
			ArrayList<PageThumb> list = new ArrayList<PageThumb>(models.length);
			for (DiagramElement3 item : models) {
				if (item.isBrowsable()) {
					PageThumb t = new PageThumb(item, executor, thumbCache, this);
					list.add(t);
					t.addMouseListener(this);
				}
			}
			if (!list.isEmpty()) {
				items = list.toArray(new PageThumb[list.size()]);
				// Children are added in reverse before sorting; the sort reorders only the items
				// array, which drives layout and navigation, not the container's child order.
				for (int i = items.length - 1; i >= 0; i--) {
					add(items[i]);
				}
				if (items.length > 1) {
					Arrays.sort(items, new RecentDiagramComparator(this));
				}
				// Runs after the sort so the fit pass sees the final order.
				relayout();
			}
		}
		// Both buttons start hidden; select() shows the ones that apply to the selection.
		closeButton.setVisible(false);
		openButton.setVisible(false);
		closeButton.addActionListener(this);
		openButton.addActionListener(this);
		Messages message = Messages.getInstance();
		closeButton.setToolTipText(message.getString("Close"));
		openButton.setToolTipText(message.getString("Open in New Window"));
		// Forces doLayout so the thumbnails have bounds before the first selection places the
		// buttons.
		invalidate();
		validate();
		repaint();
		if (items != null && items.length > 0) {
			select(items[0]);
		}
	}
	
	/**
	 * Called by the slide animations when they end: true after sliding in, false after sliding
	 * out.
	 */
	public void firePaneVisibleChanged(boolean visible) {
		firePropertyChange(PANE_VISIBLE_PROPERTY, !visible, visible);
	}

	/**
	 * Returns the project of the host.
	 * @return the <code>DiagramProject</code>.
	 */
	DiagramProject getDataModel() {
		return host.getSite().getProject();
	}

	/**
	 * Increments the owner count stored on the specified <code>JComponent</code> by one.
	 * @param componentOwner the <code>JComponent</code> whose owner count is to be increased by one.
	 */
	public static void addGlassPaneOwner(JComponent componentOwner) {
		// A missing or non-Integer value counts as zero, so the first owner stores 1.
		Object countValue = componentOwner.getClientProperty(GLASS_PANE_OWNER_COUNT);
		int count;
		if (countValue instanceof Integer) {
			count = ((Integer) countValue).intValue() + 1;
		} else {
			count = 1;
		}
		componentOwner.putClientProperty(GLASS_PANE_OWNER_COUNT, count);
	}

	/**
	 * Decrements the owner count stored on the specified <code>JComponent</code> by one.
	 * @param componentOwner the <code>JComponent</code> whose owner count is to be decreased by one.
	 * @return <code>true</code> if no owners remain.
	 */
	public static boolean removeGlassPaneOwner(JComponent componentOwner) {
		boolean empty;
		// Returns true when the count falls to zero or below or when no valid count was stored,
		// clearing the property so a later add starts again from 1; e.g. 2 becomes 1 and returns
		// false, while 1 clears the property and returns true.
		Object countValue = componentOwner.getClientProperty(GLASS_PANE_OWNER_COUNT);
		if (countValue instanceof Integer) {
			int count = ((Integer) countValue).intValue() - 1;
			if (count <= 0) {
				empty = true;
				componentOwner.putClientProperty(GLASS_PANE_OWNER_COUNT, null);
			} else {
				empty = false;
				componentOwner.putClientProperty(GLASS_PANE_OWNER_COUNT, count);
			}
		} else {
			empty = true;
			if (countValue != null) {
				componentOwner.putClientProperty(GLASS_PANE_OWNER_COUNT, null);
			}
		}
		return empty;
	}

	/**
	 * Sets Swing's internal client property that forces heavyweight popups, if it is available.
	 * @param component the <code>JComponent</code> to set the property on.
	 */
	public static void forceHeavyweightPopup(JComponent component) {
		// Looks up the key by reflection on javax.swing.ClientPropertyKey; any failure, such as a
		// missing class or field or denied access, is ignored and leaves the component unchanged.
		try {
			Class<?> c = Class.forName("javax.swing.ClientPropertyKey");
			if (c != null) {
				Field f = c.getField("PopupFactory_FORCE_HEAVYWEIGHT_POPUP");
				if (f != null) {
					f.setAccessible(true);
					Object o = f.get(null);
					if (o != null) {
						component.putClientProperty(o, Boolean.TRUE);
					}
				}
			}
		} catch (Exception e) {
			/* Just ignore the exception. */
		}
	}

	/**
	 * Not focusable, so clicking a button does not take focus from the tray, whose focusLost
	 * handler closes it on a permanent loss.
	 */
	private JButton createButton(Icon icon) {
		JButton b = new JButton(icon);
		b.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		b.setFocusable(false);
		b.setContentAreaFilled(false);
		b.setBorder(null);
		return b;
	}

	/**
	 * Updates this <code>Component</code>'s location and size to comply with that of the <code>Host</code>'s.
	 */
	private void updateBounds() {
		// Maps the host component's origin into glass-pane coordinates, lets the host adjust that
		// point, then matches the host's width at the fixed height; setBounds reruns the fit pass
		// only if the width changed.
		JComponent source = host.getComponent();
		Point location = SwingUtilities.convertPoint(source, 0, 0, glassPane);
		host.adjustLocation(location, glassPane);
		setBounds(location.x, location.y, source.getWidth(), PANEL_HEIGHT);
	}

	private GradientPaint shadowPaint;

	@Override
	protected void paintComponent(Graphics g) {
		// Paint and background are restored in finally because this Graphics is reused for later
		// painting.
		if (g instanceof Graphics2D) {
			final Graphics2D g2d = (Graphics2D) g;
			Paint p = g2d.getPaint();
			Color c = g2d.getBackground();
			try {
				final int width = getWidth();
				final int height = getHeight();
				g2d.setBackground(getBackground());
				g2d.clearRect(0, 0, width, height);
				// Built once on first paint; it fades from opaque black at the top edge to fully
				// transparent at SHADOW_HEIGHT.
				if (shadowPaint == null) {
					shadowPaint =
						new GradientPaint(
							0,
							0,
							Color.BLACK,
							0,
							SHADOW_HEIGHT,
							new Color(0f, 0f, 0f, 0f));
				}
				g2d.setPaint(shadowPaint);
				g2d.fillRect(0, 0, width, SHADOW_HEIGHT);
				// Solid border strip along the bottom BORDER_HEIGHT pixels.
				g2d.setPaint(BORDER_COLOR);
				g2d.fillRect(0, height - BORDER_HEIGHT, width, BORDER_HEIGHT);
			} finally {
				g2d.setPaint(p);
				g2d.setBackground(c);
			}
		}
	}

	public void focusGained(FocusEvent e) {
		/* We don't care about this method. */
	}

	public void focusLost(FocusEvent e) {
		// Temporary focus losses keep the tray open; on a permanent loss the listener is removed
		// first, so the tray reacts to only one such loss.
		if (!e.isTemporary()) {
			removeFocusListener(this);
			close();
		}
	}
	
	public boolean close() {
		boolean result = false;
		// Acts only while the tray is a child of the glass pane, so a second call, or a call
		// before the slide-in has added the tray, returns false and does nothing.
		if (glassPane != null && getParent() == glassPane) {
			Animator anim = new Animator();
			anim.setAsync(true);
			// The slide-out snapshots the tray in its constructor, so it must be built while the
			// tray is still on the glass pane, before the remove below.
			anim.getListeners().add(new SlideOutAnimation(this, glassPane, anim, glassPaneHidden));
			anim.start(ANIMATION_MS, true);
			// The duty to hide the glass pane now belongs to the slide-out animation and is handed
			// over only once.
			glassPaneHidden = false;
			host.getComponent().removeComponentListener(this);
			executor.shutdown();
			glassPane.remove(this);
			glassPane = null;
			result = true;
		}
		return result;
	}

	/**
	 * Resizes and moves of the host component realign the tray.
	 */
	public void componentResized(ComponentEvent e) {
		updateBounds();
	}

	public void componentMoved(ComponentEvent e) {
		updateBounds();
	}

	public void componentShown(ComponentEvent e) {
		/* We don't care about this method. */
	}

	public void componentHidden(ComponentEvent e) {
		/* We don't care about this method. */
	}

	public void mouseClicked(MouseEvent e) {
		// A double left click on a thumbnail activates it; the first press has already selected it
		// through mousePressed.
		if (SwingUtilities.isLeftMouseButton(e)
			&& e.getClickCount() == 2) {
			Object source = e.getSource();
			if (source instanceof PageThumb) {
				activate((PageThumb) source);
			}
		}
	}

	private void select(PageThumb aThumb) {
		// Does nothing when the thumbnail is already selected; otherwise it moves the highlight
		// and revalidates so doLayout places the buttons next to the new selection.
		if (aThumb != selected) {
			if (selected != null) {
				selected.setHighlighted(false);
				selected.repaint();
			}
			selected = aThumb;
			if (selected != null) {
				selected.setHighlighted(true);
				selected.repaint();
			}
			if (selected != null) {
				// The close button shows only when the selection is not the host's current
				// diagram; the open button shows only when the diagram is not current, the
				// registry does not report it open in a window, and it has no open canvas.
				boolean currentModel = selected.getDiagram() == host.getCurrentDiagram();
				closeButton.setVisible(!currentModel);
				boolean canOpenInWindow = false;
				if (currentModel) {
					canOpenInWindow = true;
				} else {
					DiagramElement3 model = selected.getDiagram();
					DiagramRegistry project = model.getRegistry();
					if (project != null) {
						canOpenInWindow = project.isOpenInWindow(model);
					}
					if (!canOpenInWindow && model.getOpenCanvas() != null) {
						canOpenInWindow = true;
					}
				}
				openButton.setVisible(!canOpenInWindow);
			} else {
				closeButton.setVisible(false);
				openButton.setVisible(false);				
			}
			invalidate();
			validate();
		}
	}
	
	public void mousePressed(MouseEvent e) {
		// A left press on a thumbnail selects it; a press on the tray itself clears the selection.
		if (SwingUtilities.isLeftMouseButton(e)) {
			Object source = e.getSource();
			if (source instanceof PageThumb) {
				select((PageThumb) source);
			} else {
				select(null);
			}
		}
	}

	public void mouseReleased(MouseEvent e) {
		/* No implementation. */
	}

	public void mouseEntered(MouseEvent e) {
		/* No implementation. */
	}

	public void mouseExited(MouseEvent e) {
		/* No implementation. */
	}

	public void keyTyped(KeyEvent e) {
		/* No implementation. */
	}

	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		// Escape closes, Enter activates, Left and Right step between index 0 and visibleCount - 1
		// so hidden thumbnails are not reached, Delete removes, and Home and End jump to the first
		// and last fitting thumbnail.
		if (keyCode == KeyEvent.VK_ESCAPE) {
			close();
		} else if (keyCode == KeyEvent.VK_ENTER) {
			if (selected != null) {
				activate(selected);
			}
		} else if (keyCode == KeyEvent.VK_LEFT) {
			if (selected != null) {
				// E.g. with 4 fitting thumbnails and index 3 selected, Right does nothing and Left
				// selects items[2].
				int at = indexOf(selected);
				if (at > 0){
					select(items[at - 1]);
				}
			}
		} else if (keyCode == KeyEvent.VK_RIGHT) {
			if (selected != null) {
				int at = indexOf(selected);
				if (at < visibleCount - 1) {
					select(items[at + 1]);
				}
			}
		} else if (keyCode == KeyEvent.VK_DELETE) {
			removeSelected();
		} else if (keyCode == KeyEvent.VK_HOME) {
			if (items != null && items.length > 0) {
				select(items[0]);
			}
		} else if (keyCode == KeyEvent.VK_END) {
			if (items != null && items.length > 0) {
				select(items[visibleCount - 1]);
			}
		}
	}
	
	/**
	 * Activates the specified item.
	 * @param anItem <code>PageThumb</code>.
	 */
	private void activate(PageThumb anItem) {
		// The tray closes first; activating the diagram that is already current does nothing more.
		close();

		DiagramElement3 currentModel = host.getCurrentDiagram();
		DiagramElement3 item = anItem.getDiagram();
		
		if ( item != currentModel){
			// Without an open canvas the thumbnail's own onActivate opens the diagram; otherwise
			// the existing canvas is brought to the front and, for an ExtensionDiagram showing
			// extension points, the controller is asked to show them.
			FullScreenCapable canvas = item.getOpenCanvas();
			if (canvas == null){
				anItem.onActivate();
			}
			else{
				canvas.bringToFront();
	
	            if (item instanceof ExtensionDiagram &&
	                    ((ExtensionDiagram)item).isExtensionPointShown()) {
	                Application.getInstance().getController()
	                   .showExtensionPoints();
	            }
			}
		}
	}

	public void keyReleased(KeyEvent e) {
		/* No implementation. */
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == closeButton) {
			removeSelected();
		} else if (source == openButton) {
			// Opening in a new window closes the tray, points the model at the new canvas while
			// onActivate runs, and then restores the original canvas later on the event thread
			// through SelectionUpdater, even if onActivate throws.
			PageThumb anThumb = selected;
			if (anThumb != null) {
				close();
				FullScreenCapable canvas = Application.getInstance().getController().createCanvasWindow();
				// If the controller returns no canvas, nothing is opened.
				if (canvas != null) {
					DiagramElement3 model = anThumb.getDiagram();
					FullScreenCapable origCanvas = model.getCanvas();
					model.setCanvas(canvas);
					try {
						anThumb.onActivate();
					} finally {
						SwingUtilities.invokeLater(new SelectionUpdater(this, model, origCanvas));
					}
				}
			}
		}
	}
	
	private void removeSelected() {
		// The selection is cleared before removal so the buttons hide; the thumbnail now at the
		// same index is selected next, or the last one; e.g. removing index 2 of 4 selects the
		// former index 3, and removing index 3 of 4 selects items[2].
		PageThumb anThumb = selected;
		if (anThumb != null) {
			select(null);
			remove(anThumb);
			int at = removeItem(anThumb);
			if (at >= 0 && items != null && items.length > 0) {
				if (at < items.length) {
					select(items[at]);
				} else {
					select(items[items.length - 1]);
				}
			}
			DiagramElement3 model = anThumb.getDiagram();
			// A diagram with an open canvas is also closed through the registry before it is
			// dropped from the recent list.
			if (model.getOpenCanvas() != null) {
				removeFromModel(model);
			}
			getDataModel().getRegistry().removeRecent(model);
			invalidate();
			validate();
			// The tray closes itself once no thumbnails remain.
			if (items == null || items.length == 0) {
				close();
			}
		}
	}
	
	private void removeFromModel(DiagramElement3 model) {
		DiagramRegistry project = getDataModel().getRegistry();
		if (project != null) {
			project.close(model);
		}
	}
	
	/**
	 * Removes the specified item from the list and recalculates the layout.
	 * @param anItem the <code>PageThumb</code> to remove. 
	 * @return the index.
	 */
	private int removeItem(PageThumb anItem) {
		// Copies the elements on each side of the removed index, e.g. removing index 1 from [a, b,
		// c] yields [a, c]; removing the only item sets items to null, and callers check for null.
		int at = indexOf(anItem);
		if (at >= 0) {
			// Remove the page thumb from the list.
			int len = items.length;
			if (len == 1) {
				items = null;
			} else {
				PageThumb[] newList = new PageThumb[len - 1];
				System.arraycopy(items, 0, newList, 0, at);
				System.arraycopy(items, at + 1, newList, at, len - 1 - at);
				items = newList;
			}
			// Recomputes visibleCount and visibility for the shorter list; the selection was
			// cleared first, so relayout changes no selection here.
			relayout();
		}
		return at;
	}
	
	/**
	 * Finds the specified <code>PageThumb</code> in the <code>items</code>'s array and returns its
	 * index.
	 * @param anItem the <code>PageThumb</code>. 
	 * @return the index. Returns <code>-1</code> if not found.
	 */
	private int indexOf(PageThumb anItem) {
		// Compares by identity, and the loop stops at the first match.
		int at = -1;
		if (anItem != null && items != null && items.length > 0) {
			for (int i = 0, len = items.length; at == -1 && i < len; i++) {
				if (anItem == items[i]) {
					at = i;
				}
			}
		}
		return at;
	}
	
}
