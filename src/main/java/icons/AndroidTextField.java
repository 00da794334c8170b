/*
 * Component node for a text field that keeps text, field type and placeholder as element
 * properties, and offers a static helper that chooses the text colour. Setters skip unchanged
 * values and otherwise apply into a fresh ChangeSet, record old and new values and commit. Apply
 * methods prepare the base holder before writing through AndroidTextFieldProperties, and getters
 * read the current holder. Load, save, default-save and copy move the three fields in the same
 * order.
 */
package icons;

import java.awt.Color;

public class AndroidTextField extends ComponentNode
{
	/**
	 * These key strings equal the property names that AndroidTextFieldProperties fires and the
	 * keys written on save.
	 */
	public static final String textKey = "text";
	public static final String fieldTypeKey = "fieldType";
	public static final String placeholderKey = "placeholder";

	/**
	 * Field type values; only fieldTypeZero is tested, in textColorFor.
	 */
	public static final int fieldTypeZero = 0;
	public static final int fieldTypeOne = 1;
	public static final int fieldTypeTwo = 2;

	public AndroidTextField(ModelElement2 modelElement, ComponentFactory2 componentFactory, ComponentNode parent)
	{
		super(modelElement, componentFactory, parent);
	}

	@Override
	public final boolean supportsTextStyle() {
		return true;
	}

	@Override
	public final boolean supportsFont() {
		return true;
	}

	@Override
	public final boolean supportsElementProperties() {
		return true;
	}

	@Override
	public final boolean supportsBackgroundColor() {
		return true;
	}

	@Override
	protected ElementHolder createElementPropertiesFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// A null source yields an unregistered holder at its defaults. A source registers the
		// holder and copies text, field type and placeholder into it under changeSet.
		AndroidTextFieldProperties ep = new AndroidTextFieldProperties(this);

		if (sourceComp != null)
		{
			registerElementProperties(ep, changeSet);
			AndroidTextFieldProperties sourceEp = (AndroidTextFieldProperties) sourceComp.getElementProperties();

			ep.setText(sourceEp.getText(), changeSet);
			ep.setFieldType(sourceEp.getFieldType(), changeSet);
			ep.setPlaceholder(sourceEp.getPlaceholder(), changeSet);
		}

		return ep;
	}

	public void setText(String str) {
		String oldStr = getText();
		// Strings are compared with objectsEqual, so setting equal text commits nothing.
		if (!objectsEqual((Object) oldStr, (Object) str)) {
			ChangeSet cs = new ChangeSet();
			applyText(str, cs);
			cs.recordChange(oldStr, str);
			commitChanges(cs);
		}
	}

	public void applyText(String str, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTextFieldProperties) getElementProperties()).setText(str, changeSet);
	}

	public String getText() {
		return ((AndroidTextFieldProperties) getCurrentElementProperties()).getText();
	}

	public void setFieldType(int i) {
		int j = getFieldType();
		// Any int is stored; the field-type constants are not enforced.
		if (!intsEqual(j, i)) {
			ChangeSet cs = new ChangeSet();
			applyFieldType(i, cs);
			cs.recordIntChange(j, i);
			commitChanges(cs);
		}
	}

	public void applyFieldType(int i, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTextFieldProperties) getElementProperties()).setFieldType(i, changeSet);
	}

	public int getFieldType() {
		return ((AndroidTextFieldProperties) getCurrentElementProperties()).getFieldType();
	}

	public void setPlaceholder(String str) {
		String oldStr = getPlaceholder();
		if (!objectsEqual((Object) oldStr, (Object) str)) {
			ChangeSet cs = new ChangeSet();
			applyPlaceholder(str, cs);
			cs.recordChange(oldStr, str);
			commitChanges(cs);
		}
	}

	public void applyPlaceholder(String str, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTextFieldProperties) getElementProperties()).setPlaceholder(str, changeSet);
	}

	public String getPlaceholder() {
		return ((AndroidTextFieldProperties) getCurrentElementProperties()).getPlaceholder();
	}

	@Override
	protected void loadElementProperties() {
		AndroidTextFieldElement e = (AndroidTextFieldElement) getModelElement();
		// Each field is applied with its own ChangeSet(false), in save order.
		applyText(e.getText(), new ChangeSet(false));
		applyFieldType(e.getFieldType(), new ChangeSet(false));
		applyPlaceholder(e.getPlaceholder(), new ChangeSet(false));
	}

	@Override
	protected void saveElementProperties(ChangeSet changeSet) {
		AndroidTextFieldElement e = (AndroidTextFieldElement) getModelElement();
		AndroidTextFieldProperties ep = (AndroidTextFieldProperties) getElementProperties();
		changeSet.putString(e, "text", ep.getText());
		changeSet.putInt(e, "fieldType", ep.getFieldType());
		changeSet.putString(e, "placeholder", ep.getPlaceholder());
	}

	@Override
	protected void saveDefaultElementProperties(ChangeSet changeSet) {
		AndroidTextFieldElement e = (AndroidTextFieldElement) getModelElement();
		// The defaults are the statics read from ModelDefaults for WFAndroidTextField.
		changeSet.putString(e, "text", AndroidTextFieldProperties.defaultText);
		changeSet.putInt(e, "fieldType", AndroidTextFieldProperties.defaultFieldType);
		changeSet.putString(e, "placeholder", AndroidTextFieldProperties.defaultPlaceholder);
	}

	@Override
	protected void copyElementPropertiesTo(ComponentNode destComp, ChangeSet changeSet) {
		// Values pass through the destination's apply methods, so each is prepared and recorded in
		// the caller's changeSet.
		AndroidTextField ds = (AndroidTextField) destComp;
		ds.applyText(getText(), changeSet);
		ds.applyFieldType(getFieldType(), changeSet);
		ds.applyPlaceholder(getPlaceholder(), changeSet);
	}

	// Dark gray when there is text or the field type is 0, light gray otherwise.
	public static Color textColorFor(String text, int fieldType) {
		// For example, text "" with field type 1 gives (128, 128, 128), while null text with field
		// type 0 gives (64, 64, 64); any non-empty text gives dark gray whatever the type.
		if ((text != null && text.length() > 0) || fieldType == AndroidTextField.fieldTypeZero)
			return new Color(64, 64, 64);

		return new Color(128, 128, 128);
	}
}
