package icons;

/**
 * The model of a relationship seen through its two ends, as rules and change records read it
 * (e.g. {@link Relationship}).
 */
public interface RelationshipModel {

	/** The from end; null when the relationship has no end of its own on that side. */
	RelationshipEnd getFrom();

	/** The to end; null when the relationship has no end of its own on that side. */
	RelationshipEnd getTo();
}
