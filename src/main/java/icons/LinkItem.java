/*
 * A single-method contract through which a selection item hands over its figure's component state.
 */
package icons;

/**
 * A selected item that stands for a view (a connector, or a view the editor selects): its figure is
 * the view that is copied or exported and whose element the panes show.
 */
public interface LinkItem {
	ComponentState getLinkFigure();
}
