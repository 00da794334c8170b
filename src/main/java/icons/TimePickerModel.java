/*
 * Reads a time picker's type and time from stored model properties. When a property is missing, it
 * falls back to the static defaults of TimePickerStyle, so the model and the editable style start
 * from the same values.
 */
package icons;

/**
 * Model element of a time picker: its picker type and time, stored under the
 * {@link TimePickerControl} keys; unset, they are the {@link TimePickerStyle} defaults.
 */
public class TimePickerModel extends ModelElement {

	public TimePickerModel() {
	}

	public TimePickerModel(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	public int getPickerType() {
		// The string form is read first only to tell whether the key is set at all. Only then is
		// the int form used, so a missing key yields defaultPickerType.
		String stored = getModelPropertyAsString(TimePickerControl.pickerTypeKey);
		return stored == null ? TimePickerStyle.defaultPickerType : getModelPropertyAsInt(TimePickerControl.pickerTypeKey);
	}

	public String getTime() {
		String time = getModelPropertyAsString(TimePickerControl.timeKey);
		// A stored time is returned as is, without checking its format.
		return time != null ? time : TimePickerStyle.defaultTime;
	}
}
