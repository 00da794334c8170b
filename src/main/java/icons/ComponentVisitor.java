/*
 * A single callback that is applied to each TopComponent before it is shown.
 */
package icons;

import org.openide.windows.TopComponent;

/**
 * Applied to each window component an editor opens, before it is shown (e.g. to hand it its
 * diagram editor).
 */
public interface ComponentVisitor {
	void attach(TopComponent component);
}
