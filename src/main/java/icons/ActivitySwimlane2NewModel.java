/*
 * Class figure holding three ordered id arrays and two boolean flags. Each setter compares with
 * the stored value first and calls markModified only on a real change, and the arrays go in and
 * out as copies.
 */
package icons;

import java.util.Arrays;

/**
 * The activity swimlane2 new shape (type "ActivitySwimlane2New"), with its display options.
 */
public class ActivitySwimlane2NewModel extends ClassFigure {
	/**
	 * Null until set, and kept null when set to null; the getters then return null, not an empty
	 * array.
	 */
	private String[] horizontalPartitionIds;
	private String[] verticalPartitionIds;
	private String[] compartmentIds;
	/**
	 * Both flags start false; this class only stores them and reports changes.
	 */
	private boolean validatePartitionsForConvert;
	private boolean requestFitPartitionHeadersHeight;

	public ActivitySwimlane2NewModel() {
		super("ActivitySwimlane2New");
	}

	public String[] getHorizontalPartitionIds() {
		// A copy, so callers cannot change the stored ids; null stays null.
		return horizontalPartitionIds == null ? null : horizontalPartitionIds.clone();
	}

	public void setHorizontalPartitionIds(String[] horizontalPartitionIds) {
		// Arrays.equals treats two nulls as equal and compares element by element, so setting
		// {"a","b"} over an equal {"a","b"} leaves the figure unmodified.
		if (!Arrays.equals(this.horizontalPartitionIds, horizontalPartitionIds)) {
			this.horizontalPartitionIds = horizontalPartitionIds == null ? null : horizontalPartitionIds.clone();
			markModified();
		}
	}

	public String[] getVerticalPartitionIds() {
		return verticalPartitionIds == null ? null : verticalPartitionIds.clone();
	}

	public void setVerticalPartitionIds(String[] verticalPartitionIds) {
		if (!Arrays.equals(this.verticalPartitionIds, verticalPartitionIds)) {
			this.verticalPartitionIds = verticalPartitionIds == null ? null : verticalPartitionIds.clone();
			markModified();
		}
	}

	public String[] getCompartmentIds() {
		return compartmentIds == null ? null : compartmentIds.clone();
	}

	public void setCompartmentIds(String[] compartmentIds) {
		if (!Arrays.equals(this.compartmentIds, compartmentIds)) {
			this.compartmentIds = compartmentIds == null ? null : compartmentIds.clone();
			markModified();
		}
	}

	public boolean isValidatePartitionsForConvert() {
		return validatePartitionsForConvert;
	}

	public void setValidatePartitionsForConvert(boolean validatePartitionsForConvert) {
		if (this.validatePartitionsForConvert != validatePartitionsForConvert) {
			this.validatePartitionsForConvert = validatePartitionsForConvert;
			markModified();
		}
	}

	public boolean isRequestFitPartitionHeadersHeight() {
		return requestFitPartitionHeadersHeight;
	}

	public void setRequestFitPartitionHeadersHeight(boolean requestFitPartitionHeadersHeight) {
		if (this.requestFitPartitionHeadersHeight != requestFitPartitionHeadersHeight) {
			this.requestFitPartitionHeadersHeight = requestFitPartitionHeadersHeight;
			markModified();
		}
	}
}
