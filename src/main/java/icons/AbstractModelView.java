/*
 * Base for Swing components that show a user story element; subclasses supply refreshing, layout,
 * attaching to and detaching from a container, saving and restoring properties, listener
 * registration and activation.
 */
package icons;

import java.awt.Container;
import java.util.Properties;

import javax.swing.JComponent;

public abstract class AbstractModelView extends JComponent implements
		Refreshable {
	public abstract UserStory getElement();

	/**
	 * Resetting only deactivates the view through the subclass's setActive, and being final this
	 * cannot be overridden.
	 */
	public final void reset() {
		setActive(false);
	}

	public abstract void refreshView();

	public abstract void clearSelection();

	public abstract void updateLayout();

	public abstract void repaintAll();

	public abstract void attachView(ViewContext context,
			Container container);

	public abstract void detachView(ViewContext context,
			Container container);

	public abstract void applyProperties(Properties properties);

	public abstract void saveProperties(Properties properties);

	public abstract void addChangeListener(CaseStoryUIState state);

	public abstract void removeChangeListener(CaseStoryUIState state);

	public abstract void setModelElement(ModelElement2 element);

	public abstract void setActive(boolean active);

	public static final String disposedProperty = "disposed";
}
