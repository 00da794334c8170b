package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A panel which lists the project's diagrams grouped by type, each group showing a strip of thumbnails
 */
class DiagramGroupPanel extends AntiAliasedComponent implements MouseListener, Runnable, HyperlinkListener {

	private DiagramItemPanel[] items;
	
	/**
	 * Height in pixels of the white fade painted over the bottom of the visible area.
	 */
	private static final int FADE_HEIGHT = 50;
	private static final Color TRANSPARENT_COLOR = new Color(1.0f, 1.0f, 1.0f, 0.0f);
	private static final Color OPAQUE_COLOR = new Color(1.0f, 1.0f, 1.0f, 1.0f);
	
	/**
	 * Paints the panel, fading out its bottom edge when more content lies below the visible area
	 * @param g the {@link Graphics} used for paint
	 */
	public void paint(Graphics g) {
		super.paint(g);
		Rectangle bounds = getVisibleRect();
		int y = bounds.y + bounds.height;
		// The fade is drawn only when more than FADE_HEIGHT pixels of content lie below the
		// visible rectangle. For example, with the visible bottom at 400 a height of 460 draws it
		// and a height of 440 does not.
		if (y + FADE_HEIGHT < getHeight()) {
			if (g instanceof Graphics2D) {
				Graphics2D g2d = (Graphics2D)g;
				// The previous paint is restored in finally, so later painting with this Graphics
				// is not tinted by the gradient.
				Paint oldPaint = g2d.getPaint();
				try {
					// The gradient runs from fully transparent at y - FADE_HEIGHT to opaque white
					// at the visible bottom edge.
					g2d.setPaint(new GradientPaint(bounds.x, y - FADE_HEIGHT, TRANSPARENT_COLOR, bounds.x, y, OPAQUE_COLOR));
					g2d.fillRect(bounds.x, y - FADE_HEIGHT, bounds.width, FADE_HEIGHT);
				}
				finally {
					g2d.setPaint(oldPaint);
				}
			}			
		}
	}
	
	/**
	 * Forwards a mouse event to the nearest visible diagram group before the caller, if any
	 * @param caller the calling {@link DiagramItemPanel}
	 * @param x the event's <i>x</i> coordinate
	 * @param y the event's <i>y</i> coordinate
	 */
	public void forwardToPrevious(DiagramItemPanel caller, int x, int y) {
		int n = indexOf(caller);
		// The check n > 0 rejects both the first group and a caller that is not in the list (-1).
		// The search walks backwards past hidden groups, and only the first visible one receives
		// the event.
		if (n > 0) {
			boolean done = false;
			for (int i = n - 1; !done && i >= 0; --i) {
				DiagramItemPanel item = items[i];
				if (item.isVisible()) {
					ItemStrip itemPanel = item.getItemsPanel();
					itemPanel.revealItem(x, y);
					done = true;
				}
			}
		}
	}

	/**
	 * Forwards a mouse event from another diagram icon to the next in the list, if any
	 * @param caller the calling {@link DiagramItemPanel}
	 * @param x the event's <i>x</i> coordinate
	 * @param y the event's <i>y</i> coordinate
	 */
	public void forwardToNext(DiagramItemPanel caller, int x, int y) {
		int n = indexOf(caller);
		// The caller must be listed and must not be the last group. The search then starts at n +
		// 1.
		if (n >= 0 && n < items.length - 1) {			
			forwardFromIndex(x, y, n);
		}
	}


	/**
	 * Forwards a mouse event from another diagram icon to the next in the given position
	 * @param x the event's <i>x</i> coordinate
	 * @param y the event's <i>y</i> coordinate
	 * @param n the position to start searching from
	 */
	public void forwardFromIndex(int x, int y, int n) {
		forwardFromIndexFlagged(x, y, n, false);
	}

	/**
	 * Forwards a mouse event from another diagram icon to the next in the given position
	 * and initialize accordingly
	 * @param x the event's <i>x</i> coordinate
	 * @param y the event's <i>y</i> coordinate
	 * @param n the position to start searching from
	 * @param initialize flag constant
	 */
	public void forwardFromIndexFlagged(int x, int y, int n, boolean initialize) {
		boolean done = false;
		int length = items.length;
		// Starting at n + 1 means n = -1 searches from the first group. Only the first visible
		// group after n is revealed, and none is revealed if all of them are hidden.
		for (int i = n + 1; !done && i < length; ++i) {
			DiagramItemPanel item = items[i];
			if (item.isVisible()) {
				item.getItemsPanel().revealItem(x, y, initialize);
				done = true;
			}
		}
	}

	/**
	 * Retrieves the position of a diagram icon in list of diagrams
	 * @param item the {@link DiagramItemPanel} instance to find in the diagram list
	 * @return the item's position in the list, or -1 if not found
	 */
	private int indexOf(DiagramItemPanel item) {
		int result = -1;
		// A null item or an empty list yields -1. Groups are matched by identity, not equals.
		if (item != null && items != null && items.length > 0) {
			int length = items.length;
			for(int i = 0; result == -1 && i < length; ++i) {
				if (item == items[i]) {
					result = i;
				}
			}
		}
		return result;
	}	
	
	//
	// box panel interface 
	//
    	
	/**
	 * Sets the list of diagram groups belonging to this panel
	 * @param itemPanels an array of {@link DiagramItemPanel} instances to set
	 */	
	public void setItems(DiagramItemPanel[] itemPanels) {
		// The array is stored as passed. Its groups are added last-to-first, so items[0] gets the
		// highest child index.
		items = itemPanels;
		for(int i = items.length - 1; i >= 0; --i) {
			add(items[i]);
		}
		invalidate();
		validate();
		repaint();
		// This runs on the first call only. A filter name requested before initialization is
		// replayed here, an empty pending name is dropped without loading, and onReady fires
		// exactly once.
		if (!initialized) {
			initialized = true;
			if (pendingDiagramName != null) {
				if (pendingDiagramName.length() > 0) {
					loadDiagram(pendingDiagramName);
				}
				pendingDiagramName = null;
			}
			onReady();
		}
	}
	
	/**
	 * Called on the loading thread before the results are handed over to the EDT
	 */	
	protected void onStart() {
		
	}

	/**
	 * Called on the EDT once loading has finished
	 */	
	protected void onFinish() {
		
	}	
	
	/**
	 * Called once, when the diagram groups are set for the first time
	 */	
	protected void onReady() {		
		
	}

	/**
	 * Applies the given filter to the diagrams
	 * @param name name of the filter to be applied
	 */
	public void loadDiagram(String name) {
		// Before the first setItems the name is only remembered, and a later call replaces an
		// earlier one.
		if (initialized) {			
			// Clears the selection, which also reports no selected diagram to
			// ApplicationController.
			select(null);
			if (items == null || items.length <= 0) {
				validate();
				return;
			}
			ItemFilter2 filter = ModelFactory.createFilter(name);
			for (DiagramItemPanel item : items) {
				item.applyFilter(filter);
			}
			invalidate();
			validate();
			repaint();
		}
		else {
			pendingDiagramName = name;
		}
	}
	
	/**
	 * Check if every diagram is filtered out
	 * @return <code>false</code> if the current filtered list of diagrams is not empty, <code>true</code> otherwise
	 */
	protected boolean isAllHidden() {
		// Once the empty message is shown this reports false whatever the groups are. A null or
		// empty group list reports true.
		if (emptyMessagePane != null) {
			return false;
		}
		if (items != null) {
			for (DiagramItemPanel item : items) {
				if (!item.isHiddenItem()) {
					return false;
				}
			}
		}
		return true;
	}	

	ThumbnailCache getCache() {
		return cache;
	}

	final DiagramsPanel owner;
	private final ThumbnailCache cache = new ThumbnailCache(120);

	private JEditorPane emptyMessagePane;
	private String pendingDiagramName = null;
	private boolean initialized = false;

	private static final int TOP_MARGIN = 20;
	private static final int LEFT_MARGIN = 30;
	
	public DiagramGroupPanel(DiagramsPanel owner) {
		this.owner = owner;
		// With a null layout, children get their bounds only from doLayout.
		setLayout(null);
	}

	public void runOn(ExecutorService executor) {
		if (!executor.isShutdown()) {
			executor.execute(this);
		}
	}	
	
	/**
	 * Visible groups are stacked from (LEFT_MARGIN, TOP_MARGIN), each stretching to the right
	 * edge. Hidden groups take no space, so heights of 150 and 200 put the groups at y 20 and 170.
	 */
	@Override
	public void doLayout() {
		
		int width = getWidth();
		int height = getHeight();
		
		if (items != null && items.length > 0) {			
			int x = LEFT_MARGIN;
			int y = TOP_MARGIN;
			for (DiagramItemPanel item : items) {
				if (item.isVisible()) {
					item.setBounds(x, y, width - x, item.getPreferredSize().height);
					y = item.getY() + item.getHeight();
				}
			}			
		}
		else if (emptyMessagePane != null) {
			// The width is set before asking the preferred size, so the HTML wraps to the panel
			// width.
			emptyMessagePane.setSize(width, height);
			Dimension preferredSize = emptyMessagePane.getPreferredSize();
			// The message is centred vertically. For example, a height of 400 and a preferred
			// height of 60 give y = 170.
			emptyMessagePane.setBounds(0, (int)(height / 2.0f - preferredSize.height / 2.0f), width, preferredSize.height);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension result;
		if (isPreferredSizeSet()) {
			result = super.getPreferredSize();
		}
		else {		
			// A width of 0 leaves the width to the container. The height is TOP_MARGIN plus the
			// visible groups' preferred heights, which matches the stacking in doLayout.
			int width = 0;
			int height = TOP_MARGIN;
			if (items != null && items.length > 0) {
				for (DiagramItemPanel item : items) {
					if (item.isVisible()) {
						height += item.getPreferredSize().height;
					}
				}
			}
			result = new Dimension(width, height);
		}
		return result;
	}	
	
	//
	// Runnable
	//
	
	/**
	 * Collects the project's diagrams of the supported types, i.e. the list of diagrams to be displayed
	 */
	public void run() {
		// This runs on the executor thread and only collects diagrams; all component work is
		// posted to the EDT. The finally clears the loading flag even on an exception, a null
		// iterator or no diagrams.
		try {
			Iterator iterator = owner.getSession().getProject().diagramIterator();
			if (iterator != null && iterator.hasNext()) {
				ArrayList result = new ArrayList(80);
				List allowed = Arrays.asList(DiagramElement3.getAvailableDiagramTypes());
				do {
					Object current = iterator.next();
					if (current instanceof DiagramInfo) {
						DiagramInfo info = (DiagramInfo)current; 
						if (!info.isEmpty()) {
							String name = info.getType();
							// A diagram is kept only if it is not empty, its type has an icon in
							// diagramTypes, and the type is among the available types.
							if (DiagramItemPanel.diagramTypes.containsKey(name) && allowed.contains(name)) {
								result.add(info);
							}
						}						
					}				
				}
				while (iterator.hasNext());
				if (!result.isEmpty()) {
					// onStart is called on this worker thread, before the EDT work is queued.
					onStart();
					SwingUtilities.invokeLater(new PanelDiagramLoader(this, result, owner));
				}
				else {
					onStart();
					SwingUtilities.invokeLater(new EmptyStateNotifier(this));
				}
			}
			else {
				onStart();
				SwingUtilities.invokeLater(new EmptyStateNotifier(this));
			}
		}
		finally {
			owner.setLoading(false);
		}
	}
	
	/**
	 * Shows a suitable message in case there are no visible diagrams
	 */

	void showEmptyMessage() {
		
		// Read-only sessions get the message without a link. The editable variant keeps the caret
		// fixed with a navigation filter and handles the link here.
		if (owner.getSession().isReadOnly()) {
			add(emptyMessagePane = new JEditorPane("text/html", Messages.getInstance().translate("<html><p style=\"font-family: verdana; font-size:14pt; text-align:center\">No diagram has been created yet.</p></html>")));
		}
		else {
			add(emptyMessagePane = new JEditorPane("text/html", Messages.getInstance().translate("<html><p style=\"font-family: verdana; font-size:14pt; text-align:center\">No diagram has been created yet. Would you like to <a href=\"#\">create one</a> now?</p></html>")));						
			emptyMessagePane.setNavigationFilter(new SilentNavigationFilter(this));
			emptyMessagePane.addHyperlinkListener(this);
		}
		// A JEditorPane fires hyperlink events only while it is not editable. Being non-opaque
		// lets the panel background show through.
		emptyMessagePane.setEditable(false);
		emptyMessagePane.setOpaque(false);
		invalidate();
		validate();
		repaint();
	}	
	
	//
	// MouseListener
	//

	public void mouseClicked(MouseEvent e) {
		// Only a left double click activates a thumbnail.
		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
			Object source = e.getSource();
			if (source instanceof DiagramThumbnail) {
				((DiagramThumbnail)source).onActivate();
			}
		}
	}

	/**
	 * Platforms differ on whether press or release is the popup trigger, so both handlers check
	 * it.
	 */
	public void mousePressed(MouseEvent e) {
		selectFromEvent(e);
		if (e.isPopupTrigger()) {
			showPopupFromEvent(e);
		}
	}
	
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			selectFromEvent(e);
			showPopupFromEvent(e);
		}		
	}
	
	/**
	 * Selects a diagram thumbnail corresponding to the given mouse event
	 * @param e a {@link MouseEvent} generated from one of the diagram thumbnails
	 */
	private void selectFromEvent(MouseEvent e) {
		Object source = e.getSource();
		if (source instanceof DiagramThumbnail) {
			select((DiagramThumbnail)source);
		}
	}
	
	private DiagramThumbnail selectedView = null;
	
	/**
	 * Marks the given thumbnail as selected
	 * @param view {@link DiagramThumbnail} instance to apply the selected style to
	 */
	void select(DiagramThumbnail view) {
		setSelection(view, false);
	}
	
	/**
	 * Marks the view as selected, and requests the focus for it unless told otherwise
	 * @param view {@link DiagramThumbnail} instance to apply the selected style to
	 * @param stealFocus when <code>true</code>, the view does not request the focus
	 */
	void setSelection(DiagramThumbnail view, boolean stealFocus) {		
		// Reselecting the current view does nothing, so the controller is not notified again. The
		// old view is deselected before the new one is selected, and clearing the selection
		// reports null.
		if (view != selectedView) {			
			if (selectedView != null) {
				selectedView.setSelected(false);
				selectedView.repaint();
			}
			selectedView = view;
			if (selectedView != null) {
				selectedView.setSelected(true);
				selectedView.repaint();
				if (!stealFocus) {
					selectedView.requestFocus();
				}
			}
			ApplicationController
				.getInstance()
				.setSelectedDiagram(selectedView != null ? selectedView.getDiagram() : null);
		}
	}

	/**
	 * Displays a pop-up menu for the diagram, if applicable
	 * @param e a {@link MouseEvent} generated from one of the diagrams' images
	 */
	private void showPopupFromEvent(MouseEvent e) {
		Object source = e.getSource();
		if (source instanceof DiagramThumbnail) {
			((DiagramThumbnail)source).handleMouse(e);
		}
	}

	public void mouseEntered(MouseEvent e) {
		// do nothing
	}

	public void mouseExited(MouseEvent e) {
		// do nothing
	}
	
	//
	// HyperlinkListener
	//

	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Only activation opens the dialog; hover enter and exit events are ignored. The dialog is
		// shown only if createDialog returns non-null.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			LinkRequest request = new LinkRequest();
			Component root = SwingUtilities.getRoot(owner);
			request.root = root;
			request.context = owner.getViewContext().getProject();
			ProjectViewApi viewController = ApplicationHub
				.getInstance()
				.getController();	
			if (viewController.createDialog(request) != null) {
				viewController.showDialog(root, true);
			}
		}
	}

	public void refreshItems() {
		if (items != null && items.length > 0) {
			for (DiagramItemPanel item : items) {
				item.getItemsPanel().getDiagram();
			}
		}
	}

	/**
	 * Check if the target node can react to the given position's event
	 * @param position a {@link ItemPosition} instance
	 * @return <code>true</code> if the event is accepted, <code>false</code> otherwise
	 */
	public boolean isEventAllowed(ItemPosition position) {
		
		// A missing or disposed diagram returns true. Before initialization the result is false.
		// If the matching group's strip is not initialized, isImageFaded is called and the result
		// is false. When no group matches, the result is true.
		DiagramElement3 diagram = null;
		DiagramThumbnail source = position.item;
		if (source instanceof DiagramThumbnail) {
			diagram = source.getDiagram();
		} 
		
		if (diagram != null && !diagram.isDisposed()) {
			if (initialized) {			
				if (items != null && items.length != 0) {
					String name = diagram.getDiagramType();
					for (DiagramItemPanel item : items) {
						if (name.equals(item.diagram.getType())) {
							if (!item.getItemsPanel().initialized) {
								item.getItemsPanel().isImageFaded();
								return false;
							}
							return true;
						}
					}
					return true;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Selects the child diagram thumbnail which corresponds to the given position 
	 * if it exists
	 * @param position a {@link ItemPosition} instance
	 */
	public void selectChildDiagram(ItemPosition position) {
		
		// The search stops at the first group of the diagram's type even when no child matches.
		// Children are matched by identity.
		DiagramElement3 diagram = null;
		DiagramThumbnail source = position.item;
		if (source instanceof DiagramThumbnail) {
			diagram = source.getDiagram();
		} 

		if (diagram != null && items != null && items.length > 0) {
			for (DiagramItemPanel item : items) {
				if (diagram.getDiagramType().equals(item.diagram.getType())) {
					if (item.getItemsPanel().initialized) {
						DiagramThumbnail[] children = item.getItemsPanel().items;
						if (children != null) {
							for (DiagramThumbnail child : children) {
								if (child.getDiagram() == diagram) {
									select(child);
									return;
								}
							}
						}
					}
					return;
				}
			}
		}
	}

	/**
	 * Fills the event source for the receiver
	 * @param position a {@link ItemPosition} instance
	 */
	public void fillEventSource(ItemPosition position) {
		// This is null when nothing is selected.
		position.item = selectedView;
	}
}
