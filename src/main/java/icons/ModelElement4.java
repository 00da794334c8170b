package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of the code model that is kept in step with source code (a package, class, method,
 * field or parameter). It has a name, an owner and children, and two states: the sync state says
 * what the next sync does with it ('c' create, 'u' update, 'd' delete, 'o' nothing), the code
 * state how it stands in the code.
 */
public class ModelElement4 {

	public static final char SYNC_NONE = 'o';
	public static final char SYNC_CREATE = 'c';
	public static final char SYNC_UPDATE = 'u';
	public static final char SYNC_DELETE = 'd';

	private String name;

	private ModelElement4 owner;

	private char syncState = SYNC_NONE;

	private char codeState = SYNC_NONE;

	private final List<ModelElement4> children = new ArrayList<ModelElement4>();

	public ModelElement4() {
	}

	public ModelElement4(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The element that holds this one; null at the top. */
	public ModelElement4 getOwner() {
		return owner;
	}

	public char getSyncState() {
		return syncState;
	}

	public void setSyncState(char syncState) {
		this.syncState = syncState;
	}

	public char getCodeState() {
		return codeState;
	}

	public void setCodeState(char codeState) {
		this.codeState = codeState;
	}

	/** The children; null when there are none. */
	public ModelElement4[] getChildren() {
		synchronized (children) {
			return children.isEmpty() ? null : children.toArray(new ModelElement4[children.size()]);
		}
	}

	/** Makes the element a child of this one, taking it from its former owner. */
	public void addChild(ModelElement4 child) {
		if (child == null || child == this) {
			return;
		}
		if (child.owner != null && child.owner != this) {
			child.owner.removeChild(child);
		}
		synchronized (children) {
			if (!children.contains(child)) {
				children.add(child);
			}
		}
		child.owner = this;
	}

	public void removeChild(ModelElement4 child) {
		synchronized (children) {
			children.remove(child);
		}
		if (child != null && child.owner == this) {
			child.owner = null;
		}
	}

	/** The child of the name, or null. */
	public ModelElement4 getChild(String childName) {
		synchronized (children) {
			for (ModelElement4 child : children) {
				if (childName != null && childName.equals(child.getName())) {
					return child;
				}
			}
		}
		return null;
	}

	public String toString() {
		return getClass().getSimpleName() + "(" + name + ", sync=" + syncState + ", code=" + codeState + ")";
	}
}
