/*
 * Holds a source and target type pair, passed to BaseMapping, plus an int direction that starts at
 * DIRECTION_NONE and can be changed after construction.
 */
package icons;

public class ConnectionDirection extends BaseMapping {
	public static final int DIRECTION_NONE = 0;
	public static final int DIRECTION_ONE_WAY = 1;

	public ConnectionDirection(String sourceType, String targetType) {
		super(sourceType, targetType);
	}

	/**
	 * Starts at DIRECTION_NONE (0); setDirection stores any int without checking it against the
	 * two constants.
	 */
	private int direction = DIRECTION_NONE;

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
}
