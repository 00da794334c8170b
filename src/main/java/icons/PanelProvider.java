/*
 * Declares a panel source that PanelManager's windows ask to open, close and remove their panel.
 * openPanel and getOrCreatePanel each delegate to the other by default.
 */
package icons;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Gives a window the panel of one view type (e.g. the project browser): makes it in a container
 * on first request, says whether it can be closed, and closes or removes it. A provider makes its
 * panel in openPanel or in getOrCreatePanel (each defaults to the other, so a provider overrides
 * one of them).
 */
public interface PanelProvider {

	ViewType getPanelType();

	/**
	 * Checked before closePanel; false keeps the panel window open and skips closePanel.
	 */
	boolean isCloseable();

	/** Asks the panel to close; true when the provider handled it. */
	boolean closePanel();

	/** Takes the panel out of the container and lets it go. */
	void removePanel(JComponent container);

	/** The panel, made in the container for the diagram on first request. */
	default Component openPanel(JComponent container, DiagramElement3 diagram) {
		return getOrCreatePanel(container, diagram);
	}

	/** Same as openPanel. */
	default Component getOrCreatePanel(JComponent container, DiagramElement3 diagram) {
		return openPanel(container, diagram);
	}
}
