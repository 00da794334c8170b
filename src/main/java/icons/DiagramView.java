/*
 * Abstract Swing base for a diagram view. Subclasses supply the diagram, selection, zoom, grid,
 * scroll bars and editing operations, and this class builds the shared behaviour on those hooks:
 * listener notification, print mode, image export, copy and print, and pasting text, names and
 * images as new shapes. Every paste or import checks getDiagram and isEditable, then converts the
 * centre of the visible area or a given point into diagram units by dividing by getZoom. It adds
 * the shape, selects it and marks the diagram modified. Images come from getContentBounds and
 * paintDiagram. This class holds the listener list, the overlay, the print-mode flag with the
 * remembered grid state, and the tool bar.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * A component showing a diagram, as windows and window managers see it: the diagram, its
 * selection, zoom, grid and the editing operations. {@link DiagramEditor} is the implementation.
 */
public abstract class DiagramView extends JPanel {
	/**
	 * The layout is handed unchanged to JPanel.
	 */
	protected DiagramView(LayoutManager layout) {
		super(layout);
	}

	/** The view's zoom, as the graph layouts read it. */
	final Scale scale = new Scale();

	/** Reads the zoom of the view it belongs to. */
	final class Scale {
		/**
		 * The zoom is read on every call, so layouts holding this object follow later zoom
		 * changes.
		 */
		public double getScale() {
			return getZoom();
		}
	}

	/** Told of the view's selection and zoom changes. */
	private final java.util.List<ModelChangeListener> modelChangeListeners = new java.util.concurrent.CopyOnWriteArrayList<ModelChangeListener>();

	public void addModelChangeListener(ModelChangeListener listener) {
		// Null is ignored and duplicates are refused, so each listener hears once per change. The
		// list is copy-on-write, so a listener may add or remove listeners while being notified.
		if (listener != null && !modelChangeListeners.contains(listener)) {
			modelChangeListeners.add(listener);
		}
	}

	public void removeModelChangeListener(ModelChangeListener listener) {
		modelChangeListeners.remove(listener);
	}

	/** Tells the listeners that the view's selection changed. */
	protected void fireSelectionChanged() {
		// One event object is shared by all listeners, which are told in the order they were
		// added.
		ModelChangeEvent event = new ModelChangeEvent(this);
		for (ModelChangeListener listener : modelChangeListeners) {
			listener.selectionChanged(event);
		}
	}

	/** Tells the listeners that the view's zoom changed. */
	protected void fireZoomChanged() {
		ModelChangeEvent event = new ModelChangeEvent(this);
		for (ModelChangeListener listener : modelChangeListeners) {
			listener.zoomChanged(event);
		}
	}

	/**
	 * May be null. The shared methods here treat null as no diagram where they check for it.
	 */
	public abstract Diagram getDiagram();

	/** Reads the stored records of the elements the view shows. */
	final StoredSourceResolver modelResolver = new StoredSourceResolver(this);

	/** Lets go of the diagram; the view is unusable afterwards. */
	public abstract void release();

	/** Same as {@link #release()}. */
	public void dispose() {
		// dispose is only an alias, so the subclass's release holds all the cleanup.
		release();
	}

	/** Lays the mark over the diagram, at the mark's place in diagram coordinates. */
	public abstract void addMark(MarkShape mark);

	/** Shows the diagram's current state: its cached drawing is dropped and the view laid out and painted again. */
	public void refresh() {
		Diagram diagram = getDiagram();
		if (diagram != null) {
			// The cache is dropped before the repaint, so the painting reflects the diagram's
			// current state.
			diagram.clearCache();
		}
		revalidate();
		repaint();
	}

	private final ViewOverlay overlay = new ViewOverlay(this);
	private boolean printMode;
	/**
	 * Holds the grid visibility saved on entering print mode, so leaving it can restore that
	 * state.
	 */
	private boolean gridBeforePrint;

	/** The layer over the view: active while it is read-only. */
	public ViewOverlay getOverlay() {
		return overlay;
	}

	/** The project the diagram belongs to, or null. */
	public Project getProject() {
		Diagram diagram = getDiagram();
		DiagramProject diagrams = diagram == null ? null : diagram.getDiagramProject();
		return diagrams == null ? null : diagrams.getProject();
	}

	/** True while the diagram's views are being changed as a whole. */
	public boolean isUpdating() {
		Diagram diagram = getDiagram();
		return diagram != null && diagram.isUpdating();
	}

	/** Locks the diagram against changes (its lock is made if needed and activated), or releases it. */
	public void setLocked(boolean locked) {
		Diagram diagram = getDiagram();
		// Without a diagram, or when no lock is returned, nothing changes.
		DiagramLock lock = diagram == null ? null : diagram.getLock(locked);
		if (lock != null) {
			lock.setActive(locked);
		}
	}

	/** In print mode the grid is hidden; leaving it shows the grid again if it was shown before. */
	public void setPrintMode(boolean printMode) {
		// Only a real change acts. Entering print mode twice therefore can't overwrite the saved
		// grid state with the hidden one.
		if (this.printMode != printMode) {
			this.printMode = printMode;
			if (printMode) {
				gridBeforePrint = isGridVisible();
				setGridVisible(false);
			}
			else {
				setGridVisible(gridBeforePrint);
			}
		}
	}

	public boolean isPrintMode() {
		return printMode;
	}

	/** Scrolls the view so that the point is at its top-left corner. */
	public void setViewPosition(Point position) {
		// JScrollBar keeps values inside its range, so a point past the content scrolls only as
		// far as it can.
		getHorizontalScrollBar().setValue(position.x);
		getVerticalScrollBar().setValue(position.y);
	}

	public void toggleRulers() {
		// The setting lives in the shared preferences, not in this view, and only this view is
		// repainted here.
		UserPreferences preferences = UserPreferences.getInstance();
		preferences.setShowRulers(!preferences.isShowRulers());
		repaint();
	}

	public void toggleGuides() {
		UserPreferences preferences = UserPreferences.getInstance();
		preferences.setShowGuides(!preferences.isShowGuides());
		repaint();
	}

	/**
	 * Each view has its own dispatcher, created with the view.
	 */
	private final ViewEventDispatcher eventDispatcher = new ViewEventDispatcher();

	private ToolBarContent toolBar;

	/** The tool bar that belongs to the view (it may be shown outside it), or null while it has none. */
	public ToolBarContent getToolBar() {
		return toolBar;
	}

	public void setToolBar(ToolBarContent toolBar) {
		this.toolBar = toolBar;
	}

	/** Tells the view's clipboard listeners of its copies and pastes. */
	public ViewEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	/** The text field, inside the view, that has the keyboard focus while a label is edited in place; else null. */
	private JTextComponent getInPlaceEditor() {
		// The focus owner must lie inside this view, so a text field elsewhere doesn't count as
		// in-place editing.
		Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if ((focus instanceof JTextComponent) && SwingUtilities.isDescendingFrom(focus, this)) {
			return (JTextComponent) focus;
		}
		return null;
	}

	/** True while a label of the view is edited in place. */
	public boolean isEditing() {
		return getInPlaceEditor() != null;
	}

	/** While a label is edited in place, its selected text is copied and true is returned; otherwise false. */
	public boolean handleCopy(int options) {
		JTextComponent editor = getInPlaceEditor();
		if (editor == null) {
			return false;
		}
		// The text component copies its own selection to the system clipboard.
		editor.copy();
		return true;
	}

	/** Ends in-place editing, so the shapes hold the edited text before they are exported. */
	public void prepareExport() {
		if (isEditing()) {
			requestFocusInWindow();
		}
	}

	/** A component view is embedded in another panel rather than shown in a desktop frame. */
	public boolean isComponentView() {
		// Any JInternalFrame ancestor, however far up, makes this a frame view.
		return SwingUtilities.getAncestorOfClass(JInternalFrame.class, this) == null;
	}

	/**
	 * The diagram's content with a margin of 10: transparent for PNG and GIF (see
	 * {@link ImageFormatPanel}), on white for the other formats.
	 */
	public BufferedImage createImage(byte format) {
		// An empty diagram gets 1 by 1 bounds, so the image is still a valid 21 by 21 pixels.
		Rectangle bounds = getContentBounds();
		if (bounds == null) {
			bounds = new Rectangle(0, 0, 1, 1);
		}
		int width = bounds.width + 20;
		int height = bounds.height + 20;
		// Only JPEG and BMP are opaque. PNG, GIF and any other value get an alpha channel.
		boolean transparent = (format != ImageFormatPanel.JPEG) && (format != ImageFormatPanel.BMP);
		BufferedImage image = new BufferedImage(width, height,
				transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		if (!transparent) {
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, width, height);
		}
		// The shift puts the content's top-left corner at (10,10): bounds at (50,80) give a
		// translation of (-40,-70).
		g.translate(10 - bounds.x, 10 - bounds.y);
		paintDiagram(g);
		g.dispose();
		return image;
	}

	/** Puts the diagram's image on the system clipboard. */
	public void copyAsImage(byte format) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new ClipboardImageTransferable(createImage(format)), null);
	}

	/** Asks for a file and writes the diagram's image to it in the format. */
	public void exportAsImage(byte format) {
		// Any format other than JPEG, GIF or BMP is written as png.
		String extension = (format == ImageFormatPanel.JPEG) ? "jpg" : (format == ImageFormatPanel.GIF) ? "gif" : (format == ImageFormatPanel.BMP) ? "bmp" : "png";
		JFileChooser chooser = new JFileChooser();
		Diagram diagram = getDiagram();
		chooser.setSelectedFile(new File(((diagram == null) ? "diagram" : diagram.getName()) + "." + extension));
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		// The extension test ignores case, so "plan.PNG" is kept while "plan" becomes "plan.png".
		if (!file.getName().toLowerCase().endsWith("." + extension)) {
			file = new File(file.getPath() + "." + extension);
		}
		try {
			// The image is made after the dialog closes, so it shows the diagram as it is at that
			// moment.
			ImageIO.write(createImage(format), extension, file);
		}
		catch (IOException ex) {
			ErrorLogger.logException(ex);
			Dialogs.showError(this, ex.getMessage());
		}
	}

	/** Prints the diagram's image, scaled down to fit the page when it is larger. */
	public void printAsImage(byte format) {
		// The image is made once, before the dialog. The printable may be called more than once
		// for the same page, and each call draws this same image.
		final BufferedImage image = createImage(format);
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(new Printable() {
			public int print(Graphics graphics, PageFormat page, int index) {
				// Only page 0 exists, so the whole image always prints on one page.
				if (index > 0) {
					return NO_SUCH_PAGE;
				}
				Graphics2D g = (Graphics2D) graphics;
				g.translate(page.getImageableX(), page.getImageableY());
				// Capping at 1.0 means a small image is never enlarged. An image 2000 wide on a
				// 500-wide imageable area, with its height fitting, prints at 0.25.
				double scale = Math.min(1.0, Math.min(page.getImageableWidth() / image.getWidth(), page.getImageableHeight() / image.getHeight()));
				g.scale(scale, scale);
				g.drawImage(image, 0, 0, null);
				return PAGE_EXISTS;
			}
		});
		if (job.printDialog()) {
			try {
				job.print();
			}
			catch (PrinterException ex) {
				ErrorLogger.logException(ex);
				Dialogs.showError(this, ex.getMessage());
			}
		}
	}

	/**
	 * Pastes the text of the transferable, in that flavor, as a free text shape at the centre of the
	 * visible area and selects it. Nothing is pasted into a diagram that can't be changed.
	 */
	public void pasteData(DataFlavor flavor, Transferable data) {
		Diagram diagram = getDiagram();
		// Shapes can be added only to a DiagramElement3, so any other diagram type is left alone.
		if (!(diagram instanceof DiagramElement3) || !isEditable()) {
			return;
		}
		String text;
		try {
			Reader reader = flavor.getReaderForText(data);
			StringBuilder read = new StringBuilder();
			char[] buffer = new char[1024];
			// The read loop runs until the reader returns -1, so text of any length is taken
			// whole.
			for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
				read.append(buffer, 0, n);
			}
			reader.close();
			text = read.toString().trim();
		}
		catch (Exception ex) {
			ErrorLogger.logException(ex);
			return;
		}
		if (text.length() == 0) {
			return;
		}
		// A zoom of zero or less is treated as 1, which keeps the divisions below from failing.
		double zoom = getZoom() > 0 ? getZoom() : 1.0;
		Rectangle visible = getVisibleRect();
		SETextShape shape = new SETextShape();
		shape.setLabel(text);
		// The visible rectangle is in view pixels, and dividing by the zoom gives diagram units.
		// With a visible area of (0,0,800,600) at zoom 2, the centre is (200,150) and the shape
		// bounds are (140,135,120,30).
		shape.setBounds((int) ((visible.x + visible.width / 2) / zoom) - 60, (int) ((visible.y + visible.height / 2) / zoom) - 15, 120, 30);
		((DiagramElement3) diagram).addShape(shape);
		getSelectionModel().select(shape);
		diagram.setModified(true);
	}

	/**
	 * Pastes each name as a new model element of the target's active type (see
	 * ModelRepository#getActiveType), each shown by a text shape labelled with its name. The shapes
	 * are stacked downwards, centred on the point (in view coordinates), and selected. Without a
	 * target, or when it has no active type, only the shapes are placed. Nothing is pasted into a
	 * diagram that can't be changed.
	 */
	public void pasteNames(String[] names, ModelRepository target, Point center) {
		Diagram diagram = getDiagram();
		if (names == null || names.length == 0 || !(diagram instanceof DiagramElement3) || !isEditable()) {
			return;
		}
		double zoom = getZoom() > 0 ? getZoom() : 1.0;
		int width = 120;
		int height = 30;
		int x = (int) (center.x / zoom) - width / 2;
		// The stack is centred on the point. Three names at y 300 and zoom 1 start at 300 - 45 =
		// 255, so the shapes sit at 255, 285 and 315.
		int y = (int) (center.y / zoom) - names.length * height / 2;
		ComponentState[] pasted = new ComponentState[names.length];
		for (int i = 0; i < names.length; i++) {
			SETextShape shape = new SETextShape();
			// A model element is created for each name before its shape is added. Without an
			// active type, the shape carries only the label.
			if (target != null && target.getActiveType() != null) {
				shape.setModelElement(target.createElement(target.getActiveType(), names[i]));
			}
			shape.setLabel(names[i]);
			shape.setBounds(x, y + i * height, width, height);
			((DiagramElement3) diagram).addShape(shape);
			pasted[i] = shape;
		}
		// The whole batch is selected in one call, so every pasted shape ends up selected
		// together.
		getSelectionModel().select(pasted);
		diagram.setModified(true);
	}

	/**
	 * Places the image as a picture at the centre of the visible area and selects it; the name labels
	 * it. Nothing is placed in a diagram that can't be changed.
	 */
	public void importImage(BufferedImage image, String name) {
		Diagram diagram = getDiagram();
		if (!(diagram instanceof DiagramElement3) || !isEditable()) {
			return;
		}
		double zoom = getZoom() > 0 ? getZoom() : 1.0;
		Rectangle visible = getVisibleRect();
		PictureShape picture = new PictureShape(image, name);
		// The picture keeps the image's pixel size in diagram units. Only its position is divided
		// by the zoom.
		picture.setLocation((int) ((visible.x + visible.width / 2) / zoom) - image.getWidth() / 2,
				(int) ((visible.y + visible.height / 2) / zoom) - image.getHeight() / 2);
		((DiagramElement3) diagram).addShape(picture);
		getSelectionModel().select(picture);
		diagram.setModified(true);
	}

	/** Places the picture in the image file, named after the file (see {@link #importImage}). */
	public void importFile(File file) throws IOException {
		// ImageIO returns null when no reader recognises the file, and this is turned into an
		// IOException.
		BufferedImage image = ImageIO.read(file);
		if (image == null) {
			throw new IOException("not an image: " + file);
		}
		importImage(image, file.getName());
	}

	/** Sets the active palette tool; null returns to plain selection. */
	public abstract void setRenderer(Renderer renderer);

	public abstract void selectAll();

	/** The model item of the project the diagram belongs to (see ModelRoot#getRootItem), or null. */
	public ModelItem getModelItem() {
		Diagram diagram = getDiagram();
		DiagramProject diagrams = diagram == null ? null : diagram.getDiagramProject();
		Project project = diagrams == null ? null : diagrams.getProject();
		// This follows the same chain as getProject, then goes to the root model's item.
		return project == null ? null : project.getRootModel().getRootItem();
	}

	public abstract DiagramSelection getSelectionModel();

	public abstract boolean hasSelection();

	public abstract boolean isEditable();

	/** The union of the diagram's top-level view bounds, or null when it is empty. */
	public abstract Rectangle getContentBounds();

	/** Paints the diagram's views, in diagram coordinates, without selection handles. */
	public abstract void paintDiagram(Graphics2D g);

	public abstract double getZoom();

	public abstract void setZoom(double zoom);

	/** Sets the zoom in percent, e.g. 150 for 1.5. */
	public void setZoom(int percent) {
		// Dividing by 100.0 avoids integer division, so 150 gives 1.5 and 33 gives 0.33.
		setZoom(percent / 100.0);
	}

	public abstract JScrollBar getHorizontalScrollBar();

	public abstract JScrollBar getVerticalScrollBar();

	/** Same as {@link #getHorizontalScrollBar()}. */
	public JScrollBar getHorizontalScroll() {
		return getHorizontalScrollBar();
	}

	/** Same as {@link #getVerticalScrollBar()}. */
	public JScrollBar getVerticalScroll() {
		return getVerticalScrollBar();
	}

	public abstract boolean isGridVisible();

	public abstract void setGridVisible(boolean visible);

	public abstract boolean isSnapToGrid();

	public abstract void setSnapToGrid(boolean snap);

	public void toggleGrid() {
		// Both toggles go through the abstract setters, so whatever a subclass does on a change
		// still happens.
		setGridVisible(!isGridVisible());
	}

	public void toggleSnap() {
		setSnapToGrid(!isSnapToGrid());
	}

	public abstract void alignLeft();

	public abstract void alignRight();

	public abstract void alignTop();

	public abstract void alignBottom();

	public abstract void alignHorizontalCenter();

	public abstract void alignVerticalCenter();

	/**
	 * Spreads the selected views evenly along x: option 2 by their centres, 3 by their right edges,
	 * any other by their left edges (see {@link AlignOptions}).
	 */
	public abstract void distributeHorizontally(int option);

	/**
	 * Spreads the selected views evenly along y: option 2 by their centres, 3 by their bottom edges,
	 * any other by their top edges (see {@link AlignOptions}).
	 */
	public abstract void distributeVertically(int option);

	public abstract void copy();

	public abstract void cut();

	public abstract void paste();

	public abstract void delete();

	/** Same as {@link #delete()}. */
	public void deleteSelection() {
		// deleteSelection is only an alias, so the subclass's delete decides what is removed.
		delete();
	}

	public abstract void undo();

	public abstract void redo();

	public abstract void addDiagramListener(DiagramListener listener);

	public abstract void removeDiagramListener(DiagramListener listener);
}
