/*
 * Narrows the Relationship ends to LinkEnd. An end of any other type, or a missing end, comes back
 * as null instead of failing a cast.
 */
package icons;

/**
 * A link between two instances (model type "Link"): an instance of an association, whose "from"
 * and "to" ends each name the instance at that end.
 */
public class InstanceLink extends Relationship implements CollaborationModelTypes {

	public InstanceLink(ModelRepository repository) {
		// LINK comes from CollaborationModelTypes.
		super(LINK, repository);
	}

	@Override
	public LinkEnd getFrom() {
		RelationshipEnd end = super.getFrom();
		return end instanceof LinkEnd ? (LinkEnd) end : null;
	}

	@Override
	public LinkEnd getTo() {
		RelationshipEnd end = super.getTo();
		return end instanceof LinkEnd ? (LinkEnd) end : null;
	}
}
