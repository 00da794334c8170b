/*
 * Creates a relationship end typed LinkEnd and exposes its end element under the name getInstance.
 */
package icons;

/** One end of a link between instances (model type "LinkEnd"): the instance at that end. */
public class LinkEnd extends RelationshipEnd implements LinkModelTypes {

	public LinkEnd(ModelRepository repository) {
		super(LINK_END, repository);
	}

	/** The instance at this end. */
	public ModelElement2 getInstance() {
		return getEndElement();
	}
}
