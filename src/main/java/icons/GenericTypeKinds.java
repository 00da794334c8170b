package icons;

//---------------------------------------------------------------------
// 		Public interface
//---------------------------------------------------------------------

/**
 * Interface for generic type kind constants.
 */
public interface GenericTypeKinds {

	/** index of the "void" kind name */
	int VOID = 0;

	/** index of the "GenericTypes" kind name */
	int GENERIC_TYPES = 1;

	/** index of the "GenericType" kind name */
	int GENERIC_TYPE = 2;

	/** index of the "GenericTypeArguments" kind name */
	int GENERIC_TYPE_ARGUMENTS = 3;

	/** index of the "GenericTypeArgument" kind name */
	int GENERIC_TYPE_ARGUMENT = 4;

	/** generic type kind names */
	String[] KIND_NAMES = new String[] {
		"void",
		"GenericTypes",
		"GenericType",
		"GenericTypeArguments",
		"GenericTypeArgument"
	};
}
