/*
 * Holds the data of a code-model class and tracks the parent it moves between. setCurrentParent
 * records the first parent as the original one and registers the class as that parent's child.
 * commit makes the current parent the original one and clears the sync state. removeFromParent
 * detaches the class from both its owner and its current parent. The arrays of extended types and
 * annotations are copied in and out.
 */
package icons;

/**
 * A class or interface of the code model. Besides its name in the code it has its name in the
 * model and its modifier bits (java.lang.reflect.Modifier, plus the .NET ones). When it is moved,
 * it remembers the parent it had (the original parent, a package node or an outer class) until
 * the move is committed; the status says how far the sync got ('2' done, 'D' deleted).
 */
public class ModelObject extends ModelElement4 {

	/**
	 * The name used in code. The constructor that takes a name starts the code name and the model
	 * name equal; after that they change independently.
	 */
	private String codeName;

	private String umlName;

	private int modifiers;

	private int dotNetModifiers;

	/**
	 * Keeps its first value until commit or setOriginalParent. Together with currentParent it
	 * shows whether a move is pending.
	 */
	private Object originalParent;

	private Object currentParent;

	private char status;

	private ModelFactory3[] extendedTypes;

	private String[] annotations;

	public ModelObject() {
	}

	public ModelObject(String name) {
		super(name);
		this.codeName = name;
		this.umlName = name;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getUmlName() {
		return umlName;
	}

	public void setUmlName(String umlName) {
		this.umlName = umlName;
	}

	public int getModifiers() {
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public int getDotNetModifiers() {
		return dotNetModifiers;
	}

	public void setDotNetModifiers(int dotNetModifiers) {
		this.dotNetModifiers = dotNetModifiers;
	}

	private ModelContext2 context;

	/** The sync context the class was read in, or null. */
	public ModelContext2 getContext() {
		return context;
	}

	public void setContext(ModelContext2 context) {
		this.context = context;
	}

	/** Takes the type of the class's extend-code part: it joins the types the class extends, once. */
	public void setFactory(ModelFactory3 factory) {
		if (factory == null) {
			return;
		}
		// The comparison is by identity, so an equal but distinct factory is still added. Each add
		// copies the array one slot longer: two types plus a third give a new array of three.
		ModelFactory3[] old = extendedTypes == null ? new ModelFactory3[0] : extendedTypes;
		for (ModelFactory3 type : old) {
			if (type == factory) {
				return;
			}
		}
		ModelFactory3[] types = java.util.Arrays.copyOf(old, old.length + 1);
		types[old.length] = factory;
		extendedTypes = types;
	}

	/** The types the class extends (its superclass and interfaces), in order; null when none are set. */
	public ModelFactory3[] getExtendedTypes() {
		return extendedTypes == null ? null : extendedTypes.clone();
	}

	public void setExtendedTypes(ModelFactory3[] extendedTypes) {
		this.extendedTypes = extendedTypes == null ? null : extendedTypes.clone();
	}

	/** The annotations of the class as written in code (e.g. "@Deprecated"); null when not set. */
	public String[] getAnnotations() {
		return annotations == null ? null : annotations.clone();
	}

	public void setAnnotations(String[] annotations) {
		this.annotations = annotations == null ? null : annotations.clone();
	}

	/** The parent the class had before it was moved (the same as the current parent when it was not). */
	public Object getOriginalParent() {
		return originalParent;
	}

	public void setOriginalParent(Object originalParent) {
		this.originalParent = originalParent;
	}

	public Object getCurrentParent() {
		return currentParent;
	}

	/** Moves the class under the parent; the first parent set is also the original one. */
	public void setCurrentParent(Object currentParent) {
		// Only a call made while both parents are unset fills the original parent; later calls
		// change just the current one, so the old parent is kept until commit. A null first parent
		// leaves both unset, so the next call counts as the first again.
		if (this.currentParent == null && originalParent == null) {
			originalParent = currentParent;
		}
		this.currentParent = currentParent;
		// The class is only added to the new parent here; it is not taken out of a previous
		// ModelElement4 parent, which removeFromParent does.
		if (currentParent instanceof ModelElement4) {
			((ModelElement4) currentParent).addChild(this);
		}
	}

	public char getStatus() {
		return status;
	}

	public void setStatus(char status) {
		this.status = status;
	}

	/** The members and inner classes; never null. */
	public ModelElement4[] getElements() {
		ModelElement4[] children = getChildren();
		// A null result from getChildren becomes an empty array.
		return children == null ? new ModelElement4[0] : children;
	}

	/** This class's own entry for the given element: its child of the same name, or null. */
	public ModelElement4 getChild(ModelElement4 element) {
		// The match is by name only, so an element of another class with the same name finds this
		// class's member.
		return element == null ? null : getChild(element.getName());
	}

	/** Ends a move or change: the current parent becomes the original one and nothing is left to sync. */
	public void commit() {
		// After this, the original and current parent are the same object, so no move is left
		// pending.
		originalParent = currentParent;
		setSyncState(SYNC_NONE);
	}

	/** Takes the class out of the element that holds it. */
	public void removeFromParent() {
		// Both are tried because the owner and the current parent need not be the same element.
		if (getOwner() != null) {
			getOwner().removeChild(this);
		}
		if (currentParent instanceof ModelElement4) {
			((ModelElement4) currentParent).removeChild(this);
		}
	}
}
