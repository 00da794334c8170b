/*
 * Holds the meta model fixed at construction; the session adds no behaviour of its own.
 */
package icons;

/** A code-sync session of the model: the EJB meta model that names the nodes of its trees. */
public class ModelSession {

	private final EjbMetaModel ejbMetaModel;

	public ModelSession(EjbMetaModel ejbMetaModel) {
		this.ejbMetaModel = ejbMetaModel;
	}

	public EjbMetaModel getEjbMetaModel() {
		return ejbMetaModel;
	}
}
