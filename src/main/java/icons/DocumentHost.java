/*
 * Lets windows handle any shown document the same way: identify it by project, id and kind, embed
 * its component, close it, and follow its property changes through paired add and remove listener
 * calls.
 */
package icons;

import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * A document shown in a window of the program (e.g. a page in a browser frame): its project, id,
 * title and kind, the component that shows it, and its closing and property changes.
 */
public interface DocumentHost {

	ProjectModel getProject();

	String getDocumentId();

	String getTitle();

	/** The kind of document. */
	int getType();

	Component getComponent();

	void close();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}
