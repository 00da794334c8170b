/*
 * Shows one diagram element as a selectable image box. The label is the nickname of its model
 * element, the image comes from BpmnIconFactory, and selection maps to highlighting. A left double
 * click, or onActivate called directly, loads the model element through ModelLoader and opens the
 * result under this component's window.
 */
package icons;

import java.awt.Image;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * A model element shown in a browse view, beside the diagram thumbnails: the element's icon with
 * its name below. A double click (or Enter) opens the element's specification.
 */
public class ElementHolder3 extends ImageBoxComponent implements Selectable {

	private final DiagramElement element;

	public ElementHolder3(DiagramElement element) {
		this.element = element;
		// The label is read only once here; refreshContent must be called for a rename to show.
		setLabel(labelOf(element));
	}

	/** The element shown. */
	public DiagramElement getElement() {
		return element;
	}

	private static String labelOf(DiagramElement element) {
		ModelElement2 model = element.getMetaModelElement();
		// An element without a model element gets an empty label instead of failing.
		return model == null ? "" : model.getNickname();
	}

	/** The element's icon, or the placeholder for an element without one. */
	protected Image getImage() {
		ImageIcon icon = BpmnIconFactory.getInstance().getDiagramElementIcon(element);
		// A missing icon or an icon without an image both fall back to the placeholder.
		return icon == null || icon.getImage() == null ? PLACEHOLDER_IMAGE : icon.getImage();
	}

	public boolean isSelectable() {
		return true;
	}

	public void setSelected(boolean selected) {
		// Selection is only a highlight; repaint makes it visible at once.
		setHighlighted(selected);
		repaint();
	}

	/** Shows the element's current name. */
	public void refreshContent() {
		setLabel(labelOf(element));
		repaint();
	}

	/** A double click opens the specification. */
	public void handleMouse(MouseEvent event) {
		// Only a left-button double click opens the element; single clicks and other buttons do
		// nothing.
		if (event.getID() == MouseEvent.MOUSE_CLICKED && event.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(event)) {
			onActivate();
		}
	}

	/** Opens the element's specification. */
	public void onActivate() {
		ModelElement2 model = element.getMetaModelElement();
		// Without a model element there is nothing to open.
		if (model == null) {
			return;
		}
		ModelLoader loader = ModelLoader.getInstance();
		// A null result means nothing could be loaded, and then nothing is opened.
		ModelLoadResult result = loader.loadModel(model.getModelRepository(), model, null);
		if (result != null) {
			// The root window of this component owns whatever opens.
			loader.openModel(result, SwingUtilities.getRoot(this), false);
		}
	}
}
