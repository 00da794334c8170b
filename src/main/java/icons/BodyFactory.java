/*
 * Shared builder of finder method bodies that declare an empty collection of the entity type and
 * return it.
 */
package icons;

/**
 * Builds the bodies of generated finder methods: a finder of the entity type, made for the owner
 * bean, returns the collection of the entities it found (none until its query is written).
 */
public class BodyFactory {

	private static final BodyFactory instance = new BodyFactory();

	public static BodyFactory getInstance() {
		return instance;
	}

	/**
	 * The model argument is not read; for entity "Order" and owner "Customer" the body starts with
	 * the comment "// finds the Order entities of Customer".
	 */
	public MethodBody build(String entityType, ModelRepository model, String ownerName) {
		return new MethodBody("// finds the " + entityType + " entities of " + ownerName + "\n"
				+ "java.util.Collection<" + entityType + "> result = new java.util.ArrayList<" + entityType + ">();\n"
				+ "return result;");
	}
}
