/*
 * Maps team members, given as MemberInfo id and name, to the project's "TeamMember" elements,
 * matched by their integer memberId property. toKeys gives one element per member, making a
 * missing one with createElement's last argument false so it can be offered without changing the
 * project. refreshKeys then adds the chosen ones or renames the project's existing elements to
 * match. findKey is the linear search every method shares.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The model elements that stand for team members in a project ("TeamMember" elements, known by
 * the member's id). Elements for members the project doesn't know yet are made outside the
 * repository, so offering them for choice leaves the project unchanged; refreshKeys puts the
 * chosen ones into the project and brings their names up to date.
 */
public final class ActionKeyUtils {

	public static final String MODEL_TYPE = "TeamMember";
	public static final String MEMBER_ID = "memberId";

	private ActionKeyUtils() {}

	/** The element of each member (the project's own when it has one), in the members' order. */
	public static MetaModelElement[] toKeys(MemberInfo[] members, ModelRoot root) {
		ArrayList<MetaModelElement> keys = new ArrayList<MetaModelElement>();
		ModelRepository repository = root.getModelRepository();
		for (MemberInfo member : members) {
			ModelElement key = findKey(root, member.id);
			if (key == null) {
				// The new element gets the member id, so findKey and refreshKeys can later match
				// it by id.
				key = repository.createElement(MODEL_TYPE, member.name, false);
				key.setModelPropertyAsInt(MEMBER_ID, member.id);
			}
			keys.add(key);
		}
		return keys.toArray(new MetaModelElement[keys.size()]);
	}

	/**
	 * Adds to the project the keys it doesn't hold yet; a key of a member the project already has
	 * an element for is replaced there by that element's name.
	 */
	public static void refreshKeys(ModelElement[] keys, ModelRoot root) {
		ModelRepository repository = root.getModelRepository();
		for (ModelElement key : keys) {
			// Keys of any other model type are skipped.
			if (!MODEL_TYPE.equals(key.getModelType())) {
				continue;
			}
			ModelElement existing = findKey(root, key.getModelPropertyAsInt(MEMBER_ID));
			// A key whose member has no element yet is added as is; otherwise the existing element
			// takes the key's name, unless the key is that element, has no name, or already
			// matches.
			if (existing == null) {
				repository.addElement(key);
			} else if (existing != key && key.getName() != null && !key.getName().equals(existing.getName())) {
				existing.setName(key.getName());
			}
		}
	}

	/** Same as refreshKeys, in the project of the repository. */
	public static void synchronize(ModelElement[] keys, ModelRepository repository) {
		refreshKeys(keys, repository.getModelRoot());
	}

	/** The elements the project of the repository has for the members take the members' names. */
	public static void synchronize(MemberInfo[] members, ModelRepository repository) {
		ModelRoot root = repository.getModelRoot();
		for (MemberInfo member : members) {
			ModelElement key = findKey(root, member.id);
			if (key != null && member.name != null && !member.name.equals(key.getName())) {
				key.setName(member.name);
			}
		}
	}

	/** The project's element of the member with the id, or null. */
	public static ModelElement findKey(ModelRoot root, int memberId) {
		Iterator it = root.iterateOfType(MODEL_TYPE);
		while (it != null && it.hasNext()) {
			Object next = it.next();
			// The first element with an equal memberId wins, so any later duplicates are never
			// returned; a null iterator means no match.
			if (next instanceof ModelElement && ((ModelElement) next).getModelPropertyAsInt(MEMBER_ID) == memberId) {
				return (ModelElement) next;
			}
		}
		return null;
	}
}
