/*
 * Holds a member's fixed id and name, plus an icon that may be set later; lists show the member by
 * its name.
 */
package icons;

/**
 * A member of the teamwork project as the task pool linking offers it: the member's id and name.
 */
public class MemberInfo {
	public final int id;
	public final String name;
	/**
	 * Mutable, unlike id and name, so the picture can be set after construction.
	 */
	private javax.swing.Icon icon;

	public MemberInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/** The member's picture, once looked up; null before. */
	public javax.swing.Icon getIcon() {
		return icon;
	}

	public void setIcon(javax.swing.Icon icon) {
		this.icon = icon;
	}

	@Override
	public String toString() {
		return name;
	}
}
