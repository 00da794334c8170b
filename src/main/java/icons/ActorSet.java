/*
 * Metamodel element list specialised for actors. add and remove delegate to the inherited methods,
 * and toActorArray filters the contents by type.
 */
package icons;

/**
 * The actors of a use case (its primary or supporting actors): a list of references to Actor
 * elements.
 */
public class ActorSet extends MetaModelElementList {

	public ActorSet() {
	}

	public ActorSet(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public ActorSet(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public ActorSet(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	/** Adds the actor at the end; an actor already in the set is not added again. */
	public boolean add(ModelElement2 actor) {
		return addMetaModelElement(actor);
	}

	public boolean remove(ModelElement2 actor) {
		return removeMetaModelElement(actor);
	}

	/** The actors in order; elements of the set that are not actors are left out. */
	public ActorModel[] toActorArray() {
		java.util.List<ActorModel> result = new java.util.ArrayList<ActorModel>();
		// The iterator is raw, so each item is checked with instanceof before the cast; a set
		// holding only non-actors gives an empty array.
		for (java.util.Iterator it = metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof ActorModel) {
				result.add((ActorModel) element);
			}
		}
		// A new array on each call; changing it does not change the set.
		return result.toArray(new ActorModel[result.size()]);
	}
}
