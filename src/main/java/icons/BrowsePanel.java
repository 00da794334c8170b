package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Base for the browser's panels. The context, provider and element are fixed when the panel is
 * built; subclasses supply the title, filtering, results and selection.
 */
public abstract class BrowsePanel extends JComponent {
	
	private final ProjectBrowser context;
	private final ItemProvider provider;
	private final DiagramElement3 element;

	public void reloadData() {
		// Do nothing
	}
	
	protected final ProjectBrowser getContext() {
		return context;
	}

	/** The project browser the panel is shown in (the same as getContext()). */
	public final ProjectBrowser getHost() {
		return context;
	}

	/** The project browser whose executor and search text the panel's views use (getContext()). */
	public final ProjectBrowser getServices() {
		return context;
	}
	
	/**
	 * While true, the placeholder always shows the loading message, whatever hasResults() returns.
	 */
	private boolean loading = false;
	
	protected final void setLoading(boolean value) {
		loading = value;
	}
	
	protected final ItemProvider getProvider() {
		return provider;
	}
	
	protected final DiagramElement3 getElement() {
		return element;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param context ProjectBrowser
	 * @param provider ItemProvider
	 * @param element DiagramElement3
	 */
	protected BrowsePanel(ProjectBrowser context, ItemProvider provider, DiagramElement3 element) {
		this.context = context;
		this.provider = provider;
		this.element = element;
	}
	
	public abstract String getTitle();
	
	public abstract void applyFilter(String value);
	
	protected abstract boolean hasResults();
	
	/**
	 * Draws one centred message. It is drawn only while loading, or when hasResults() is false and
	 * there is search text or this is a BrowseView or ModelStructurePanel.
	 */
	protected void paintPlaceholder(Graphics g) {
		
		boolean isSearching = false;
		String text = getContext().getSearchText();
		if (text != null && text.length() > 0) {
			isSearching = true;
		}
		
		boolean isBrowseView = (this instanceof BrowseView);
		boolean isModelStructure = (this instanceof ModelStructurePanel);
		
		boolean showPlaceholder = loading || ((isSearching || isBrowseView || isModelStructure) && !hasResults());
		
		if (showPlaceholder) {
			Graphics2D graphics = g instanceof Graphics2D ? (Graphics2D) g : null;
			if (graphics != null) {
				graphics.setRenderingHint(
					RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				
				String message;
				// Message priority: loading, then search, then browse view, then the
				// model-structure text.
				if (loading) {
					message = Messages.getInstance().get("Loading...");
				} else if (isSearching) {
					message = Messages.getInstance().get("No results containing all your search terms were found.");
				} else if (isBrowseView) {
					message = Messages.getInstance().get("<No other diagrams have been opened recently>");
				} else {
					message = Messages.getInstance().get("<No model elements or diagrams>");
				}
				
				int xmin = 0;
				// Skips the details column: 285 + 8 = 293 px from the left edge.
				if (isBrowseView || isModelStructure) {
					xmin = BrowseView.DETAILS_WIDTH + BrowseView.GAP;
				}
				
				int width = getWidth() - xmin;
				int height = getHeight();
				
				Font font = new Font("verdana", Font.PLAIN, 14);
				FontMetrics metrics = getFontMetrics(font);
				// The text is fitted before it is measured, so centring uses the string actually
				// drawn.
				message = TextFit.fit(message, width, metrics);
				int w = SwingUtilities.computeStringWidth(metrics, message);
				
				// Example: width 700 and text width 200 give x = getX() + 293 + 250.
				int x = getX() + xmin + ((width - w) / 2);
				
				int h = metrics.getHeight();
				// y is a baseline. The line box is centred, then moved down by its height minus
				// the descent: height 400, h 17, descent 4 gives getY() + 191 + 13.
				int y = getY() + ((height - h) / 2) + h - metrics.getDescent();
				
				graphics.setColor(Color.BLACK);
				graphics.setFont(font);
				graphics.drawString(message, x, y);
			}
		}
	}
	
	/**
	 * Refresh the contents of the pane.
	 */
	public abstract void refresh();
	
	public void bindContext(ProjectBrowser context) {
		// Do nothing
	}	
	
	public void paintContext(ProjectBrowser context, Graphics g) {
		// Do nothing
	}	
	
	public abstract void clearSelection();
	
	public abstract void setSelection(Selection selection);
	
	public abstract Selection getSelection();
	
}
