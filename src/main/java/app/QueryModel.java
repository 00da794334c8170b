/*
 * Observable holder of one search string, which is never null.
 */
package app;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The search query of a grid view; listeners hear of each change as the property "query".
 */
public class QueryModel {
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	private String query = "";

	public String getQuery() {
		return query;
	}

	/** Sets the query; null counts as "". */
	public void setQuery(String query) {
		String old = this.query;
		this.query = query == null ? "" : query;
		// PropertyChangeSupport sends no event when the old and new queries are equal, so setting
		// the same text twice fires only once.
		listeners.firePropertyChange("query", old, this.query);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
