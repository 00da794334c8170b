package icons;

/**
 * Where the model of a diagram is stored: the project store transaction that work on the model
 * runs in (see {@link DiagramCanvas#getModelServer()}).
 */
public interface ModelServer {
	/** The store transaction to run model work in; null when the model is kept in memory only. */
	Transaction getTransaction();
}
