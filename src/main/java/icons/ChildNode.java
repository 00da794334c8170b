/*
 * Plain mutable holder of two integers, the object's id and type, both zero until set.
 */
package icons;

/**
 * A node of a drawing that stands in a container of other nodes, with the id and type of the
 * object it draws.
 */
public class ChildNode {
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
