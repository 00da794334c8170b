/*
 * A typed view of CodeTable: getName and getValue forward to nameForCode and codeForName, so the
 * lookup rules and the results for missing entries come from there.
 */
package icons;

/**
 * A table of the numeric values of an enumerated property and their names: a {@link CodeTable}
 * read by value and by name.
 */
public class ValueNameTable extends CodeTable {

	public ValueNameTable(int[] values, String[] names) {
		super(values, names);
	}

	/** The name of the value, or null when it has none. */
	public String getName(int value) {
		return nameForCode(value);
	}

	/** The value of the name (ignoring case), or -1 when no name matches. */
	public int getValue(String name) {
		return codeForName(name);
	}
}
