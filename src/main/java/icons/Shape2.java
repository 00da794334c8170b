/*
 * Mutable bean of two ints that identify the drawn object; both read 0 until their setters are
 * called.
 */
package icons;

/**
 * Stored state of a shape of a drawing, kept for undo and for syncing with the drawn node: the
 * id and type of the object the shape draws.
 */
public class Shape2 {
	private int objectId;
	private int objectType;

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public int getObjectType() {
		return objectType;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}
}
