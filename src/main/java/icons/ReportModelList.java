/*
 * An ordered, append-only list of entries of any type, tied to the node it describes. Entries keep
 * their insertion order, and duplicates and nulls are kept.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a node of the report model (or of the top of the report), in order: the
 * strings, labels, separators and child nodes that the export handlers add to it.
 */
public class ReportModelList implements ModelSink {

	/** The node this is the content of; null at the top of the report. */
	private final ModelNode node;

	private final List<Object> entries = new ArrayList<Object>();

	public ReportModelList(ModelNode node) {
		this.node = node;
	}

	public ModelNode getNode() {
		return node;
	}

	public void add(Object entry) {
		entries.add(entry);
	}

	public int size() {
		return entries.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to size()-1.
	 */
	public Object get(int index) {
		return entries.get(index);
	}
}
