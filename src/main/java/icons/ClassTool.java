/*
 * Only passes the type and base names up to NamedIconNodeSpec and adds no behaviour of its own.
 */
package icons;

/**
 * Palette tool of class-based elements of a palette, such as the SysML allocation: a named tool
 * without a stereotype override.
 */
public class ClassTool extends NamedIconNodeSpec {

	/**
	 * @param typeName the short type name, e.g. "SysMLAllocate"
	 * @param baseName the qualified (palette) name the new elements are made under
	 */
	public ClassTool(String typeName, String baseName) {
		super(typeName, baseName);
	}
}
