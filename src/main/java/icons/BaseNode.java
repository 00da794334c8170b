package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
 * A diagram node built by a node factory for a workspace. It keeps its captions (the name caption
 * and any other), lays them out whenever the node is laid out, and keeps {@link #scale}, the zoom
 * it is drawn at, in step with its canvas. A node made with captionsOutside shows its captions
 * on the canvas above it; otherwise they lie inside the node.
 */
public class BaseNode extends NodeView {
	/** Unscaled height of the strip above the node that outside captions use. */
	private static final int CAPTION_STRIP = 20;

	/** The zoom factor the node is drawn at. */
	protected double scale = 1.0;

	private final Workspace workspace;
	private final NodeFactory factory;
	private final boolean captionsOutside;
	private final List<NodeCaption> captions = new ArrayList<NodeCaption>();

	public BaseNode(Workspace workspace, NodeFactory factory, boolean captionsOutside) {
		super(null, factory != null ? new ViewType(factory.getTypeName()) : null);
		this.workspace = workspace;
		this.factory = factory;
		this.captionsOutside = captionsOutside;
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public NodeFactory getFactory() {
		return factory;
	}

	/** Same as {@link #getElement()}. */
	public ModelElement2 getModelElement() {
		return getElement();
	}

	public boolean isCaptionsOutside() {
		return captionsOutside;
	}

	/** Adds a caption: into the node, or onto the canvas above it for a node with outside captions. */
	public void addCaption(NodeCaption caption) {
		if (!captions.contains(caption)) {
			captions.add(caption);
			Container target = captionsOutside ? getCanvas() : this;
			if (target != null) {
				target.add(caption);
			}
			caption.setLayer(caption.getLayer());
			caption.relayout();
		}
	}

	public void removeCaption(NodeCaption caption) {
		if (captions.remove(caption)) {
			Container parent = caption.getParent();
			if (parent != null) {
				parent.remove(caption);
				parent.repaint();
			}
		}
	}

	public List<NodeCaption> getCaptions() {
		return new ArrayList<NodeCaption>(captions);
	}

	/** Lays out the node's children, then places every caption for the node's current bounds. */
	@Override
	public void doLayout() {
		super.doLayout();
		for (NodeCaption caption : captions) {
			caption.relayout();
		}
	}

	@Override
	public void zoomChanged() {
		scale = getScale();
		super.zoomChanged();
		doLayout();
	}

	public int getCenterX() {
		return getX() + getWidth() / 2;
	}

	/** The top of the strip above the node where outside captions are placed. */
	public int getTopY() {
		return getY() - (int) Math.ceil(CAPTION_STRIP * scale);
	}

	public int getRightEdge() {
		return getX() + getWidth();
	}

	/** The size the component would like, or its current size when it has no preference. */
	protected Dimension sizeOf(Component component) {
		if (component == null) {
			return new Dimension(0, 0);
		}
		Dimension d = component.getPreferredSize();
		return d != null ? d : component.getSize();
	}

	/** A width the node may take: at least its minimum, rounded up to the grid when snap is asked and on. */
	protected int fitWidth(int width, boolean snap) {
		return fit(width, getMinimumSize().width, snap);
	}

	/** A height the node may take: at least its minimum, rounded up to the grid when snap is asked and on. */
	protected int fitHeight(int height, boolean snap) {
		return fit(height, getMinimumSize().height, snap);
	}

	private int fit(int size, int minimum, boolean snap) {
		int result = Math.max(size, (int) Math.ceil(minimum * scale));
		Canvas canvas = getCanvas();
		DiagramEditor editor = canvas != null ? canvas.getEditor() : null;
		if (snap && editor != null && editor.isSnapToGrid()) {
			int step = (int) Math.round(editor.getGridSize() * scale);
			if (step > 1) {
				result = ((result + step - 1) / step) * step;
			}
		}
		return result;
	}
}
