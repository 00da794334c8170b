/*
 * Three settings and a transform on a diagram. Each of the three setting setters marks the diagram
 * dirty, but setting the transform does not.
 */
package icons;

import java.awt.geom.AffineTransform;

/**
 * A diagram that can be viewed in several ways (e.g. a process with expandable sub-processes):
 * the id of the view shown, the view and layout modes, and the view transform (read with e()
 * and set with a(AffineTransform)).
 */
public class ViewModel extends DiagramElement3 {
	private String viewId;
	/**
	 * The setter accepts any int; only 0 and 1 have a meaning given here.
	 */
	private int viewMode;
	private int layoutMode;
	private AffineTransform transform;

	public ViewModel(String diagramType) {
		super(diagramType);
	}

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
		markDirty();
	}

	/** How sub-process content is shown: 0 in a separate diagram, 1 in the same diagram. */
	public int getViewMode() {
		return viewMode;
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
		markDirty();
	}

	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
		markDirty();
	}

	/** The view transform. */
	public AffineTransform e() {
		// The transform is copied on the way in and out, so callers cannot change the stored one;
		// null stays null.
		return transform == null ? null : new AffineTransform(transform);
	}

	public void a(AffineTransform transform) {
		this.transform = transform == null ? null : new AffineTransform(transform);
	}
}
