package icons;

/**
 * Reads one diagram of an imported file. {@link #load} runs for every diagram of the file first;
 * {@link #loadConnections} runs after all of them are loaded, so connections can find the
 * figures at both of their ends.
 */
public interface DiagramReader {

	/** Creates the diagram in the context and reads its figures. */
	void load(ReaderContext context);

	/** Reads the connections between the figures loaded by {@link #load}. */
	void loadConnections(ReaderContext context);

	/** The diagram read, or null before {@link #load} has run. */
	DiagramElement3 getDiagram();
}
