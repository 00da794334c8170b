/*
 * Holds a bean's fixed kind together with its transaction management setting, which can be changed
 * after construction.
 */
package icons;

/**
 * What the transaction settings need to know of an enterprise bean: its kind (types 2 and 3 have
 * their transactions managed either by the bean, container type 1, or by the container, 0).
 */
public class BeanDescriptor {
	private final int type;
	/**
	 * Not final, unlike type: setContainerType switches between bean-managed (1) and
	 * container-managed (0).
	 */
	private short containerType;

	public BeanDescriptor(int type, short containerType) {
		this.type = type;
		this.containerType = containerType;
	}

	public int getType() {
		return type;
	}

	public short getContainerType() {
		return containerType;
	}

	public void setContainerType(short containerType) {
		this.containerType = containerType;
	}
}
