/*
 * Zooms the active diagram editor to a region, looking up the editor for the active diagram
 * component on each call. It is available only when connected, an active component exists, an
 * editor is found for it, and that editor reports canZoomToRegion.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Zoom the active diagram to a region.
 */
public class ZoomToRegionAction2 extends UmlAction {

	public ZoomToRegionAction2() {
		super(Messages.getInstance().getMessage("Zoom to Region"),
                        IconLoader.getIcon("icons/VPUML/toolbar/ZoomToRegion.png"), true);
	}

	@Override
	protected boolean isAvailable() {
		if (!AppState.getInstance().isConnected()
				|| !EditorManager.getInstance().hasActiveComponent())
			return false;

		DiagramComponent component = EditorManager
				.getInstance().getActiveComponent();
		if (component == null)
			return false;

		DiagramEditor editor = DiagramLookup.getDiagram(component);
		if (editor == null)
			return false;

		return editor.canZoomToRegion();
	}

	@Override
	protected void perform(ActionEvent e) {
		// perform does not recheck the connection; it repeats only the component and editor null
		// checks and returns silently if either is missing.
		DiagramComponent component = EditorManager
				.getInstance().getActiveComponent();
		if (component == null)
			return;

		DiagramEditor editor = DiagramLookup.getDiagram(component);
		if (editor == null)
			return;

		editor.zoomToRegion();
	}
}
