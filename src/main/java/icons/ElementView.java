package icons;

/**
 * A view that shows one model element: a diagram pane's element or an element's details panel.
 * The editor bridge hands these out for an element (see EditorBridge.getElementView).
 */
public interface ElementView {
}
