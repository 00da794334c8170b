/*
 * Wraps a status int for a combo box, naming it through Messages and comparing options by value.
 */
package icons;

/**
 * One entry of a status combo box: a use case status value, shown by its (translated) name.
 */
public class StatusOption {

	/** The status values offered, in workflow order. */
	public static final int[] order = {
		UseCase.STATUS_IDENTIFY, UseCase.STATUS_DISCUSS, UseCase.STATUS_ELABORATE, UseCase.STATUS_DESIGN,
		UseCase.STATUS_CONSENT, UseCase.STATUS_DEVELOP, UseCase.STATUS_COMPLETE };

	private static final String[] NAMES = {
		"Identify", "Discuss", "Elaborate", "Design", "Consent", "Develop", "Complete" };

	public final int value;

	public StatusOption(int value) {
		this.value = value;
	}

	/** The status name; a value outside the known ones shows as its number. */
	@Override
	public String toString() {
		// The value is used straight as an index into NAMES: 2 shows the message for "Elaborate",
		// while 9 or -1 show "9" or "-1".
		return value >= 0 && value < NAMES.length ? Messages.getInstance().getString(NAMES[value]) : String.valueOf(value);
	}

	@Override
	public boolean equals(Object obj) {
		// Equal by value, with the value as hash, so a new option for a status matches the entry
		// already in a list or map.
		return obj instanceof StatusOption && ((StatusOption) obj).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}
}
