/*
 * Tree of export anchors. A root built without text or id collects anchors through add. find
 * searches the tree depth first in insertion order and returns the first match.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An anchor of an exported document: a text that hyperlinks can target by its id. Anchors
 * written while a document is exported are collected as the children of a root anchor.
 */
public class AnchorContext {
	private final String text;
	private final String id;
	private final List<AnchorContext> children = new ArrayList<AnchorContext>();

	/** A root that only collects anchors. */
	public AnchorContext() {
		this(null, null);
	}

	public AnchorContext(String text, String id) {
		this.text = text;
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public String getId() {
		return id;
	}

	public void add(AnchorContext anchor) {
		children.add(anchor);
	}

	public List<AnchorContext> getChildren() {
		// Callers get a read-only view; anchors can be added only through add.
		return Collections.unmodifiableList(children);
	}

	/** The anchor with the given id, this one or any below it; null if none. */
	public AnchorContext find(String id) {
		// A null id returns null at once, so it never matches a root's null id.
		if (id == null) {
			return null;
		}
		if (id.equals(this.id)) {
			return this;
		}
		for (AnchorContext child : children) {
			AnchorContext found = child.find(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
