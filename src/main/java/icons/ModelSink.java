package icons;

/**
 * Where the report handlers put the content they make (strings, breaks, labels, tables), in
 * order: a section of the report model or a table cell.
 */
public interface ModelSink {

	/** Appends the content. */
	void add(Object content);
}
