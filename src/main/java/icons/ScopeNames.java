package icons;

/**
 * This helper class provides access to the names of scopes.
 * The name of each scope is determined by its numeric value.
 */
public class ScopeNames {
	// This class defines names for the following scopes:
	// 0 - External
	// 1 - Internal
	// 2 - Local
	
	private static ValueNameTable scopeMap = 
		new ValueNameTable(
			new int[] {0, 1, 2}, 
			new String[]{
				"External", 
				"Internal", 
				"Local"
            }
        );
	
	/**
	 * Maps a scope number through the table above; for example 1 gives "Internal".
	 */
	public static String getScopeName(int scopeValue) {
		return scopeMap.getName(scopeValue);
	}
	
	/**
	 * Reverse lookup by name; for example "Local" gives 2.
	 */
	public static int getScopeValue(String scopeName) {
		return scopeMap.getValue(scopeName);
	}
}
