/*
 * Receives each editor component that a child creates, so the host can act on it.
 */
package icons;

import java.awt.Component;

/**
 * A container that is told of the editors put into its children (see ReferencesTabPanel), e.g. to
 * route their commands.
 */
public interface ContainerHost {
	void registerComponent(Component component);
}
