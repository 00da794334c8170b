/*
 * Scans every element of type "Stereotype" in the repository for a name match. The first match
 * whose base type equals the one asked for is returned at once; otherwise the first match with no
 * base type is returned.
 */
package icons;

/**
 * Looks up the stereotypes of a model by name and by the model type they extend.
 */
public final class IStereotypeMap {
	private IStereotypeMap() {
	}

	/**
	 * The stereotype of the name in the repository that applies to the base type: one made for the
	 * base type wins over one for any type (no base type); null when neither exists.
	 */
	public static ModelElement2 getStereotypeByNameForBaseType(ModelRepository repository, String name, String baseType) {
		if (repository == null || name == null) {
			return null;
		}
		Stereotype forAnyType = null;
		// Elements listed under that type are checked again with instanceof before the cast.
		for (ModelElement2 candidate : repository.getElementsOfType("Stereotype")) {
			if (candidate instanceof Stereotype && name.equals(candidate.getName())) {
				String base = ((Stereotype) candidate).getBaseType();
				if (base != null && base.equals(baseType)) {
					return candidate;
				}
				// Only the first match without a base type is kept, and an empty base type counts
				// as none. Example: with bases "" then "Task", and "Task" asked for, the second is
				// returned.
				if ((base == null || base.length() == 0) && forAnyType == null) {
					forAnyType = (Stereotype) candidate;
				}
			}
		}
		return forAnyType;
	}
}
