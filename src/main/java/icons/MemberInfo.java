package icons;

/**
 * A member of the teamwork project as the task pool linking offers it: the member's id and name.
 */
public class MemberInfo {
	public final int id;
	public final String name;

	public MemberInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
