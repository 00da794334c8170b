/*
 * Static helpers for use case actor lists. The first applyActorChange runs after an actor is added
 * to one list and takes it out of the other. The second runs after a removal: only when the actor
 * is in neither list, still has links and can be modified does it ask the user and delete those
 * links. findActors gathers the links from both directions.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Keeps a use case's actors consistent when its primary or supporting actors are changed in an
 * element selector (see {@link ElementSelectorPanel}): an actor is either primary or supporting,
 * never both, and an actor taken off both lists may take its links with the use case along.
 */
final class ActorRules {

	private ActorRules() {
	}

	/** The relationships that connect the actor and the use case, in either direction. */
	static Relationship[] findActors(ActorModel actor, UseCase useCase) {
		List<Relationship> result = new ArrayList<Relationship>();
		// Both directions are scanned, and collect skips a relationship already found, so one that
		// appears in both arrays is listed once.
		collect(useCase.toFromRelationshipArray(), actor, result);
		collect(useCase.toToRelationshipArray(), actor, result);
		return result.toArray(new Relationship[result.size()]);
	}

	private static void collect(Relationship[] relationships, ActorModel actor, List<Relationship> result) {
		// A null array is treated as empty.
		for (int i = 0; relationships != null && i < relationships.length; i++) {
			Relationship relationship = relationships[i];
			// Identity comparison: the actor must be the very object at either end.
			if (!result.contains(relationship)
					&& (relationship.getFromModelElement() == actor || relationship.getToModelElement() == actor)) {
				result.add(relationship);
			}
		}
	}

	/**
	 * The actor was added to the primary (or supporting) actors of the use case: it leaves the other
	 * list. The other list's property is recorded first when edits may be recorded.
	 */
	static void applyActorChange(UseCase useCase, boolean primaryActor, ActorModel actor,
			boolean transactionAllowed, UndoManager manager) {
		String other = primaryActor ? UseCase.SUPPORTING_ACTORS : UseCase.PRIMARY_ACTORS;
		// The list examined is the other one: adding to primary checks supporting, and adding to
		// supporting checks primary.
		ActorSet actors = primaryActor ? useCase.getSupportingActors(false) : useCase.getPrimaryActors(false);
		// When the actor is not in the other list, nothing changes and nothing is recorded.
		if (actors != null && actors.containsMetaModelElement(actor)) {
			if (transactionAllowed) {
				manager.record(useCase.getModelPropertyByName(other));
			}
			actors.removeMetaModelElement(actor);
		}
	}

	/**
	 * The actor was removed from the primary (or supporting) actors of the use case. When it is no
	 * longer an actor of the use case at all but relationships still connect the two, the user is
	 * asked (over the component) whether to delete them as well; their views go with them. The
	 * actor's own list was recorded by the caller and the other list is not changed; deleting the
	 * relationships is left out of the undo history, as the model records no element deletes.
	 */
	static void applyActorChange(UseCase useCase, boolean primaryActor, ActorModel actor, Component component,
			boolean transactionAllowed, UndoManager manager) {
		ActorSet primaries = useCase.getPrimaryActors(false);
		ActorSet supporting = useCase.getSupportingActors(false);
		// Still being in either list means the actor remains an actor of the use case, so its
		// links are kept.
		if ((primaries != null && primaries.containsMetaModelElement(actor))
				|| (supporting != null && supporting.containsMetaModelElement(actor))) {
			return;
		}
		Relationship[] links = findActors(actor, useCase);
		// No links, or an actor that cannot be modified, ends the change without asking.
		if (links.length == 0 || !actor.canModify()) {
			return;
		}
		Messages messages = Messages.getInstance();
		int answer = Dialogs.confirm(component,
				messages.get("{0} is no longer an actor of {1}. Delete the relationships between them too?",
						actor.getNickname(), useCase.getNickname()),
				messages.get(primaryActor ? "Primary Actors" : "Supporting Actors"), JOptionPane.YES_NO_OPTION);
		// Any answer other than YES_OPTION keeps the relationships.
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}
		// ElementDeleter gets the whole array before each relationship's own delete runs, both
		// with the component.
		new ElementDeleter(component).delete(links);
		for (Relationship link : links) {
			link.delete(component);
		}
	}
}
