/*
 * One search result drawn as a cell: an icon label, an underlined name and a wrapped description
 * with the search text highlighted, plus a filled frame while selected. The icon is loaded lazily:
 * painting the IconLabel queues this cell's run on the shared executor; run finds a type icon, a
 * cached thumbnail or a freshly rendered preview and posts an IconUpdater or PreviewIconUpdater to
 * the event thread, which sets the icon and iconLoaded. Enter opens the item, other keys go to the
 * owning PaletteSection, and openOnClick shows a context menu.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.concurrent.ExecutorService;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

class ItemCell extends JComponent implements KeyListener, Runnable {

	final static Color HIGHLIGHT_FILL = new Color(173, 225, 255);
	final static Color HIGHLIGHT_BORDER = new Color(141, 205, 242);
	final static float BORDER_WIDTH = 1f;
	private static final int LEFT_MARGIN = 9;
	private static final int ICON_GAP = 7;
	private static final int NAME_Y = 11;
	/**
	 * Element icons sit 7 pixels lower than the 11 used for the other kinds.
	 */
	private static final int ELEMENT_Y = NAME_Y + 7;

	final JLabel icon;
	private final JLabel nameLabel;
	private final WrappedTextPanel descriptionPanel;

	private final SearchResult node;

	private static final ModelIcon MODEL_ICON = new ModelIcon();
	private static final PackageIcon PACKAGE_ICON = new PackageIcon();
	private static final SubsystemIcon SUBSYSTEM_ICON = new SubsystemIcon();
	private static final int CELL_WIDTH = 100;

	private final Project project;

	/**
	 * Executor on which IconLabel schedules run; once it is shut down no further loads are queued.
	 */
	final ExecutorService executor;

	/**
	 * Set on the event thread by the updaters and read by IconLabel while painting.
	 */
	boolean iconLoaded = false;

	private final PaletteSection section;
	
	public ItemCell(SearchResult node_, String searchText, Project project_, ExecutorService executor_, PaletteSection section_) {
		super();
		section = section_;
		addKeyListener(this);
		node = node_;
		project = project_;
		executor = executor_;
		setLayout(null);
		add(icon = new IconLabel(this));
		// Elements get a 24x24 icon in a 389-wide cell; other kinds get a 100x88 icon in a
		// 465-wide cell, all 105 high.
		if (node.getKind() == ResultKind.ELEMENT) {
			icon.setPreferredSize(new Dimension(24, 24));
			setPreferredSize(new Dimension(389, 105));
		} else {
			icon.setPreferredSize(new Dimension(CELL_WIDTH, 88));
			setPreferredSize(new Dimension(465, 105));
		}
		if (node.getKind() == ResultKind.ELEMENT) {
			icon.setHorizontalAlignment(SwingConstants.CENTER);
			icon.setVerticalAlignment(SwingConstants.TOP);
		}
		add(nameLabel = new JLabel("<html><u>" + node.getElementName() + "</u></html>"));
		nameLabel.setFont(nameLabel.getFont().deriveFont(18f));
		add(descriptionPanel = new WrappedTextPanel(node.getDocumentation(), searchText));
	}

	public void openOnClick(MouseEvent event_) {
		ResultKind kind = node.getKind();
		// Structure and element results resolve through the model-element store, diagrams through
		// the diagram store; an id that resolves to null shows no menu.
		if (kind == ResultKind.STRUCTURE || kind == ResultKind.ELEMENT) {
			ModelElement2 element = project.getModelElementStore().getModelElement(node.getElementId());
			if (element != null)
				ElementContextMenu.show(element, event_, new ProjectBrowserNotifier(this));
		} else if (kind == ResultKind.DIAGRAM) {
			DiagramElement3 diagram = project.getDiagramStore().getDiagram(node.getElementId());
			if (diagram != null)
				DiagramContextMenu.show2(diagram, event_, new ProjectBrowserNotifier(this));
		}
	}

	@Override
	public void doLayout() {
		int width = getWidth();
		int height = getHeight();
		Dimension iconPreferredSize = icon.getPreferredSize();
		// Icon and name widths are capped at 340; an element's 24-wide icon at x 9 puts the name
		// at 9 + 24 + 7 = 40, a 100-wide icon puts it at 116.
		icon.setBounds(LEFT_MARGIN, node.getKind() == ResultKind.ELEMENT ? ELEMENT_Y : NAME_Y, clampWidth(iconPreferredSize), iconPreferredSize.height);

		Dimension nameLabelPreferredSize = nameLabel.getPreferredSize();
		nameLabel.setBounds(icon.getX() + icon.getWidth() + ICON_GAP, 18, clampWidth(nameLabelPreferredSize), nameLabelPreferredSize.height);

		// The description's preferred height depends on its current width, so the width is fixed
		// at 340 before asking for it.
		descriptionPanel.setSize(MAX_WIDTH, 0);
		Dimension descriptionPanelPreferredSize = descriptionPanel.getPreferredSize();
		int descriptionPanelY = nameLabel.getY() + nameLabel.getHeight();
		int descriptionPanelHeight = height - descriptionPanelY;
		if (descriptionPanelPreferredSize.height > descriptionPanelHeight)
			descriptionPanelPreferredSize.height = descriptionPanelHeight;
		// The description takes all the height left below the name; WrappedTextPanel itself stops
		// drawing lines that do not fit.
		descriptionPanel.setBounds(nameLabel.getX(), descriptionPanelY, MAX_WIDTH, descriptionPanelHeight);
	}

	private int clampWidth(Dimension iconPreferredSize2) {
		return iconPreferredSize2.width > MAX_WIDTH ? MAX_WIDTH : iconPreferredSize2.width;
	}

	private boolean selected = false;

	public void setSelected(boolean sel) {
		selected = sel;
	}

	private static final int MAX_WIDTH = 340;
	private final Rectangle2D frameRect = new Rectangle2D.Float();

	@Override
	protected void paintComponent(Graphics g) {
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			Paint oldPaint = g2.getPaint();
			try {
				int width = getWidth();
				int height = getHeight();
				if (selected) {
					// Inset by half the border width so the 1-pixel outline falls inside the
					// cell's bounds.
					frameRect.setRect(BORDER_WIDTH / 2, BORDER_WIDTH / 2, width - BORDER_WIDTH, height - BORDER_WIDTH);
					g2.setPaint(HIGHLIGHT_FILL);
					g2.fill(frameRect);
					g2.setPaint(HIGHLIGHT_BORDER);
					g2.draw(frameRect);
				}
			} finally {
				g2.setPaint(oldPaint);
			}
		}
	}

	public void openItem() {
		ResultKind kind = node.getKind();
		if (kind == ResultKind.STRUCTURE || kind == ResultKind.ELEMENT) {
			final ModelElement2 element = project.getModelElementStore().getModelElement(node.getElementId());
			if (element != null)
				openElement(element, this);
		} else if (kind == ResultKind.DIAGRAM) {
			final DiagramElement3 diagram = project.getDiagramStore().getDiagram(node.getElementId());
			if (diagram != null) {
				Container parent = getParent();
				// Walks up the ancestors to the nearest SearchResultsPanel; with none found the
				// diagram is not loaded.
				while (parent != null && !(parent instanceof SearchResultsPanel)) {
					parent = parent.getParent();
				}
				if (parent instanceof SearchResultsPanel)
					((SearchResultsPanel) parent).loadResults(diagram);
			}
		}
	}

	static void openElement(final ModelElement2 element, Component component) {
		// Only model types for which the pane factory has a schema are opened, and a null load
		// result opens nothing.
		if (PaneFactory.getInstance().hasSchema(element.getModelType())) {
			final ModelLoader modelLoader = ModelLoader.getInstance();
			ModelLoadResult results = modelLoader.loadModel(element.getModelRepository(), element, null);
			if (results != null) {
				// The window root of the given component becomes the parent passed for opening the
				// model.
				modelLoader.openModel(results, SwingUtilities.getRoot(component), false);
			}
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent event) {
		int keyCode = event.getKeyCode();
			// Enter opens the item and stops there; every other key is handed to the owning
			// section together with this cell.
			if (keyCode == KeyEvent.VK_ENTER) {
				openItem();
				return;
			}
			if (section.handleKey(event, keyCode, this)) return;
	}

	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Runs on the executor, off the event thread, so store lookups and preview rendering do not
	 * block painting; every Swing update is posted back with invokeLater.
	 */
	public void run() {
		Icon newIcon = null;
		boolean previewAvailable = false;

		ResultKind kind = node.getKind();
		if (kind == ResultKind.STRUCTURE) {
			ElementRecord element = project.getDataStore().getElementRecords().getRecord(node.getElementId());
			if (element != null) {
				String type = element.getType();
				// Structure icons come only from these three record types; any other type leaves
				// the icon null.
				if ("Model".equals(type))
					newIcon = MODEL_ICON;
				else if ("Package".equals(type))
					newIcon = PACKAGE_ICON;
				else if ("Subsystem".equals(type))
					newIcon = SUBSYSTEM_ICON;
			}
		} else if (kind == ResultKind.DIAGRAM) {
			DiagramElement3 de_ = project.getDiagramStore().getDiagram(node.getElementId());
			if (de_ != null) {
				// A cached thumbnail is tried first; failing that a previewer renders an image the
				// size of this cell, and the placeholder image is used only when no previewer
				// exists.
				newIcon = DiagramThumbnail.iconFor(de_);
				if (newIcon == null) {
					DiagramPreviewer dt = PreviewManager.getInstance().getController().getPreviewer(de_, false);
					if (dt != null) {
						DiagramPreview popt = dt.createPreview(getWidth(), getHeight());
						// A rendered preview is installed by PreviewIconUpdater; a null or failed
						// preview falls through with a null icon.
						if (popt != null && !popt.failed) {
							previewAvailable = true;
							SwingUtilities.invokeLater(new PreviewIconUpdater(this, popt));
						}
					} else {
						newIcon = IconLoader.getIcon("icons/VPUML/diagram/NoDiagramPreview.png");
					}
				}
			}
		} else if (kind == ResultKind.ELEMENT) {
			ElementRecord element_ = project.getDataStore().getElementRecords().getRecord(node.getElementId());
			if (element_ != null) {
				String type_ = element_.getType();
				// Element icons come from the model-structure table first and from the BPMN
				// factory when that gives null.
				newIcon = ModelStructurePanel.getIconForType(type_);
				if (newIcon == null)
					newIcon = BpmnIconFactory.getInstance().getTypeIcon(type_);
			}
		}
		// Skipped when a preview updater was posted, so one updater sets the icon; even a null
		// icon marks the cell loaded and ends further loads.
		if (!previewAvailable)
			SwingUtilities.invokeLater(new IconUpdater(this, newIcon));
	}
}
