/*
 * Shows the preview image of one diagram thumbnail inside a rounded, outlined border. Painting
 * starts the work: while the current element's image is not loaded, paintComponent submits this
 * panel to the executor. run then asks the application's controller for the thumbnail and stores
 * it only if the element has not changed in the meantime. setElement resets the image and load
 * state, so a new element loads again.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.concurrent.ExecutorService;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * The panel used to display the preview image for an item.
 * 
 * @see DetailsPanel
 * @see DiagramThumbnail
 */
class PreviewPanel extends JComponent implements Runnable {
	
	private static final int PREVIEW_WIDTH = 250;
	private static final int PREVIEW_HEIGHT = 250;
	private static final int MIN_LOAD_COUNT = 1;
	
	private static final int CORNER_RADIUS = 5;
	
	private boolean loaded = false;
	private Image image = null;
	
	private DiagramThumbnail element;
	private final ExecutorService executor;
	
	/**
	 * Constructor.
	 * @param executor 
	 */
	public PreviewPanel(ExecutorService executor) {
		this.executor = executor;
		
		Color outline = new Color(75, 106, 145);
		
		Border b1 = new RoundedBorder(Color.LIGHT_GRAY, CORNER_RADIUS, .25f,
			12, true, true, true, true);
		
		Border b2 = BorderFactory.createLineBorder(outline);
		
		Border b = BorderFactory.createCompoundBorder(b1, b2);
		
		setBorder(b);
		
		int size = 10;
		// 250 + 10 gives a preferred size of 260 by 260, leaving room for the borders around the
		// image.
		int w = PREVIEW_WIDTH + size;
		int h = PREVIEW_HEIGHT + size;
		
		setPreferredSize(new Dimension(w, h));
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(Graphics g) {
		if (element != null) {
			// Every paint that occurs while not loaded submits another run.
			if (!loaded && !executor.isShutdown()) {
				executor.execute(this);
			}
			
			if (image != null) {
				int x = 0;
				int y = 0;
				
				Border b = getBorder();
				if (b != null) {
					// The image is drawn inside the border insets, not at the component's corner.
					Insets insets = b.getBorderInsets(this);
					if (insets != null) {
						x += insets.left;
						y += insets.top;
					}
				}
				
				g.drawImage(image, x, y, null);
			}
		}
	}
	
	/**
	 * Sets the diagram element for the panel.
	 * @param element 
	 */
	public void setElement(DiagramThumbnail element) {
		if (element != this.element) {
			this.element = element;
			
			// Clearing both forces a new load on the next paint and keeps the previous image from
			// showing.
			loaded = false;
			image = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try  {
			// Taking a copy of element lets the checks below detect a switch made while loading.
			DiagramThumbnail current = element;
			Controller controller = Application.getInstance().getController();
			ThumbnailSource loader = controller.loadThumbnail(current.getDiagram(), false);
			
			if (loader != null) {
				int inset = 2;
				ThumbnailResult result = loader.getThumbnail(
					PREVIEW_WIDTH - inset, PREVIEW_HEIGHT - inset);
				
				// Placeholder thumbnails are not shown.
				if (result != null && !result.placeholder && current == element) {
					image = result.image;
					repaint();
				}
			}
			// Only the element that was loaded is marked done. Any exception leaves loaded false,
			// so the next paint submits again.
			if (current == element) {
				loaded = true;
			}
		} catch (Exception e) {
		}
	}
}
