/*
 * Decides whether a relationship rule permits joining two element types. allows checks the
 * declared direction and, for reversible rules, the swapped one as well. matches tests each end:
 * it accepts the wildcard, an exact name, or a type whose descriptor reports it as a kind of the
 * rule's type. Both arrays are cloned on the way in and on the way out, so callers cannot change a
 * rule once it is built.
 */
package icons;

/**
 * A rule of a relationship type saying which element types it may connect: from one type ("*" for
 * any) to another, optionally also the other way round, through the given relationship types (the
 * describing type itself when none are named), and optionally only to targets with one of the
 * named stereotypes.
 */
public class AssociationRule {
	public static final String ANY = "*";

	private final boolean reversible;
	private final String fromType;
	private final String toType;
	private final String[] relationshipTypes;
	private final String[] targetStereotypes;

	public AssociationRule(boolean reversible, String fromType, String toType, String[] relationshipTypes,
			String[] targetStereotypes) {
		this.reversible = reversible;
		this.fromType = fromType;
		this.toType = toType;
		// The copies keep the rule unchanged if the caller later edits its arrays; null stays
		// null, meaning the declaring type or any target.
		this.relationshipTypes = relationshipTypes == null ? null : relationshipTypes.clone();
		this.targetStereotypes = targetStereotypes == null ? null : targetStereotypes.clone();
	}

	public boolean isReversible() {
		return reversible;
	}

	/** Same as {@link #isReversible()}. */
	public boolean isBidirectional() {
		return reversible;
	}

	public String getFromType() {
		return fromType;
	}

	public String getToType() {
		return toType;
	}

	/** The relationship types the rule is for, or null for the type that declares it. */
	public String[] getRelationshipTypes() {
		return relationshipTypes == null ? null : relationshipTypes.clone();
	}

	/** The stereotypes one of which the target must carry, or null when any target will do. */
	public String[] getTargetStereotypes() {
		return targetStereotypes == null ? null : targetStereotypes.clone();
	}

	/** Whether the rule lets an element of the one type connect to one of the other (either way if reversible). */
	public boolean allows(String from, String to) {
		// Example: a reversible rule from Class to Actor allows (Actor, Class) through the second
		// clause, while a non-reversible rule refuses it.
		return (matches(fromType, from) && matches(toType, to)) || (reversible && matches(fromType, to) && matches(toType, from));
	}

	/** Whether the type is the rule's type, a kind of it, or the rule's type is "*". */
	private static boolean matches(String ruleType, String type) {
		// The wildcard is tested first, so a "*" rule matches even a null type.
		if (ANY.equals(ruleType)) {
			return true;
		}
		if (ruleType == null || type == null) {
			return false;
		}
		if (ruleType.equals(type)) {
			return true;
		}
		// Falls back on the type's descriptor for subtype checks; a type with no descriptor does
		// not match.
		ModelDescriptor descriptor = ModelDescriptor.forType(type);
		return descriptor != null && descriptor.isKindOf(ruleType);
	}
}
