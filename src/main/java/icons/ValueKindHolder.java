/*
 * Options whose isEnabled is true when the base options are enabled or any kind other than
 * KIND_NONE is set.
 */
package icons;

public class ValueKindHolder extends Options {
	public static final byte KIND_NONE = 0;
	public static final byte KIND_FIRST = 1;
	public static final byte KIND_SECOND = 2;
	
	public void setKind(byte kind) {
		this.kind = kind;
	}
	public byte getKind() {
		return kind;
	}
	@Override
	public boolean isEnabled() {
		return super.isEnabled() | KIND_NONE != getKind();
	}
	private byte kind;
}
