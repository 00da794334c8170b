/*
 * Thumbnail component whose picture comes from a shared LimitedCache keyed by diagram id. On a
 * cache miss getImage starts one background render on the executor and returns the placeholder.
 * The render task stores the picture in the cache and in the static rendered map, clears the
 * rendering flag and posts a repaint, which then finds the picture in the cache. refreshContent
 * removes the cache entry to force a new render. A left double click opens the diagram through its
 * project.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A thumbnail of a diagram with its name below: the picture is drawn in the background by the
 * executor, shown from the cache once ready, and a double click opens the diagram.
 */
public class DiagramThumbnail extends ImageBoxComponent {
	/** The last picture drawn for each diagram, for other views to reuse. */
	private static final Map<DiagramElement3, Image> rendered = new WeakHashMap<DiagramElement3, Image>();

	private final DiagramElement3 diagram;
	private final ExecutorService executor;
	private final LimitedCache cache;
	/**
	 * Keeps one thumbnail from queuing several renders at once; it is set and cleared under the
	 * thumbnail's monitor because the clearing runs on an executor thread.
	 */
	private boolean rendering;

	public DiagramThumbnail(DiagramElement3 diagram, ExecutorService executor, LimitedCache cache) {
		this.diagram = diagram;
		this.executor = executor;
		this.cache = cache;
		setLabel(diagram.getDisplayName());
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	/** Highlights the part of the label a filter matched; null removes the highlight. */
	public void setMatch(ItemBinding match) {
		setTextSelection(match);
		repaint();
	}

	public String getLabelText() {
		return getLabel();
	}

	/** The panel the thumbnail belongs to; by default its parent. */
	protected JComponent getComponent() {
		return getParent() instanceof JComponent ? (JComponent) getParent() : this;
	}

	/** The last picture drawn for the diagram, as an icon, or null when none was drawn yet. */
	public static Icon iconFor(DiagramElement3 diagram) {
		Image image;
		// WeakHashMap is not synchronized, so every read and write locks the map itself; its weak
		// keys let diagrams no longer referenced elsewhere drop out.
		synchronized (rendered) {
			image = rendered.get(diagram);
		}
		return image == null ? null : new ImageIcon(image);
	}

	/** The cached picture, or the placeholder while it is being drawn. */
	protected Image getImage() {
		Image image = cache.get(diagram.getId());
		if (image != null) {
			return image;
		}
		startRendering();
		return PLACEHOLDER_IMAGE;
	}

	private synchronized void startRendering() {
		// Repeated paints while a render is pending return here, so each thumbnail has at most one
		// task queued.
		if (rendering) {
			return;
		}
		rendering = true;
		executor.execute(() -> {
			Image image = render(diagram);
			cache.put(diagram.getId(), image);
			synchronized (rendered) {
				rendered.put(diagram, image);
			}
			synchronized (DiagramThumbnail.this) {
				rendering = false;
			}
			// The repaint is posted to the event thread; the next getImage call finds the new
			// picture in the cache.
			SwingUtilities.invokeLater(this::repaint);
		});
	}

	/** Draws the whole diagram scaled into the thumbnail size, keeping its proportions. */
	static Image render(DiagramElement3 diagram) {
		// A diagram without a project is drawn through a new DiagramProject.
		DiagramProject project = diagram.getDiagramProject() != null ? diagram.getDiagramProject() : new DiagramProject();
		BufferedImage image = new BufferedImage(IMAGE_WIDTH, IMAGE_HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(project.renderImage(diagram, IMAGE_WIDTH, IMAGE_HEIGHT, true, true, null, null), 0, 0, null);
		} finally {
			g.dispose();
		}
		return image;
	}

	/** Draws the picture again and shows the diagram's current name. */
	public void refreshContent() {
		// With the entry removed, getImage misses and shows the placeholder until the new picture
		// is stored.
		cache.remove(diagram.getId());
		setLabel(diagram.getDisplayName());
		startRendering();
		repaint();
	}

	public void setSelected(boolean selected) {
		setHighlighted(selected);
		repaint();
	}

	/** A double click opens the diagram. */
	public void handleMouse(MouseEvent event) {
		// Only MOUSE_CLICKED events from the left button with a click count of exactly 2 count; a
		// triple click has count 3 and does nothing.
		if (event.getID() == MouseEvent.MOUSE_CLICKED && event.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(event)) {
			onActivate();
		}
	}

	/** Opens the diagram in its project. */
	public void onActivate() {
		DiagramProject project = diagram.getDiagramProject();
		if (project != null) {
			project.openDiagram(diagram);
		}
	}
}
