/*
 * Renderers query the view's toolbar to decide how to paint the selected rows.
 */
package icons;

import java.awt.Component;

/**
 * A view listing use cases: its cell renderer asks for the toolbar, to show the selection as
 * active while the toolbar has the focus.
 */
public interface UseCaseView {
	Component getToolbar();
}
