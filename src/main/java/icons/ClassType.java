package icons;

/**
 * The item of a class on a canvas, as the flow layouts classify items: it may be tied to one
 * relation item (the relation it stands for) and may extend a super type.
 */
public interface ClassType extends BaseType {

	/** The relation item this class is tied to, or null. */
	RelationType getRelation();

	/** The type this class extends, or null. */
	BaseType getSuperType();
}
