package icons;

/** What holds diagrams and can give one up (a project's diagrams). */
public interface DiagramContainer {
	/** Takes the diagram out of this container. */
	void remove(DiagramElement3 diagram);
}
