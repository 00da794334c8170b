/*
 * Holds the name an edit type was made with, which toString also returns, and a kind code that
 * stays 0 until setKind is called.
 */
package icons;

/** The type of the edits of links between nodes, by type name and kind code. */
public abstract class NodeEditType implements EditType {

	private final String typeName;
	private int kind;

	protected NodeEditType(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public String toString() {
		return typeName;
	}
}
