/*
 * Component node for a tablet frame that cannot be selected and carries orientation, navigation
 * type and keyboard visibility as element properties. Each property has a setter, an apply method
 * and a getter on the current holder. The setter skips equal values and otherwise applies into a
 * fresh ChangeSet, records old and new values and commits. The apply method prepares the base
 * holder first. Load, save, default-save and copy handle the three fields in the same order.
 */
package icons;

public class AndroidTablet extends ComponentNode
{
	/**
	 * These key strings match the property names fired by AndroidTabletProperties and the keys
	 * that saveElementProperties writes.
	 */
	public static final String orientationKey = "orientation";
	public static final String navigationTypeKey = "navigationType";
	public static final String keyboardVisibleKey = "keyboardVisible";

	/**
	 * Orientation values; setOrientation stores any int, so these two values are not enforced.
	 */
	public static final int portraitOrientation = 0;
	public static final int landscapeOrientation = 1;

	/**
	 * Navigation type values as plain ints; as with orientation, any int is stored.
	 */
	public static final int navigationType0 = 0;
	public static final int navigationType1 = 1;
	public static final int navigationType2 = 2;

	public AndroidTablet(ModelElement2 modelElement, ComponentFactory2 componentFactory, ComponentNode parent)
	{
		super(modelElement, componentFactory, parent);
	}

	/**
	 * The node is fixed as not selectable, and the override is final.
	 */
	@Override
	public final boolean isSelectable() {
		return false;
	}

	@Override
	public final boolean supportsElementProperties() {
		return true;
	}

	@Override
	protected ElementHolder createElementPropertiesFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// With a null source the holder keeps its constructor defaults and is returned without
		// registerElementProperties. With a source it is registered, then filled from the source
		// one field at a time.
		AndroidTabletProperties ep = new AndroidTabletProperties(this);

		if (sourceComp != null)
		{
			registerElementProperties(ep, changeSet);
			AndroidTabletProperties sourceEp = (AndroidTabletProperties) sourceComp.getElementProperties();

			ep.setOrientation(sourceEp.getOrientation(), changeSet);
			ep.setNavigationType(sourceEp.getNavigationType(), changeSet);
			ep.setKeyboardVisible(sourceEp.isKeyboardVisible(), changeSet);
		}

		return ep;
	}

	public void setOrientation(int i) {
		int j = getOrientation();
		// intsEqual gates the change, so setting the current orientation commits nothing.
		if (!intsEqual(j, i)) {
			ChangeSet cs = new ChangeSet();
			applyOrientation(i, cs);
			cs.recordIntChange(j, i);
			commitChanges(cs);
		}
	}

	public void applyOrientation(int i, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTabletProperties) getElementProperties()).setOrientation(i, changeSet);
	}

	public int getOrientation() {
		return ((AndroidTabletProperties) getCurrentElementProperties()).getOrientation();
	}

	public void setNavigationType(int value) {
		int oldValue = getNavigationType();
		if (!intsEqual(oldValue, value)) {
			ChangeSet cs = new ChangeSet();
			applyNavigationType(value, cs);
			cs.recordIntChange(oldValue, value);
			commitChanges(cs);
		}
	}

	public void applyNavigationType(int value, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTabletProperties) getElementProperties()).setNavigationType(value, changeSet);
	}

	public int getNavigationType() {
		return ((AndroidTabletProperties) getCurrentElementProperties()).getNavigationType();
	}

	public void setKeyboardVisible(boolean value) {
		// This value is compared and recorded as a boolean, through booleansEqual and
		// recordBooleanChange.
		boolean oldValue = getKeyboardVisible();
		if (!booleansEqual(oldValue, value)) {
			ChangeSet cs = new ChangeSet();
			applyKeyboardVisible(value, cs);
			cs.recordBooleanChange(oldValue, value);
			commitChanges(cs);
		}
	}

	public void applyKeyboardVisible(boolean value, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTabletProperties) getElementProperties()).setKeyboardVisible(value, changeSet);
	}

	public boolean getKeyboardVisible() {
		return ((AndroidTabletProperties) getCurrentElementProperties()).isKeyboardVisible();
	}

	@Override
	protected void loadElementProperties() {
		AndroidTabletElement e = (AndroidTabletElement) getModelElement();
		// The fields load in the same order as they are saved, each with its own ChangeSet(false).
		applyOrientation(e.getOrientation(), new ChangeSet(false));
		applyNavigationType(e.getNavigationType(), new ChangeSet(false));
		applyKeyboardVisible(e.isKeyboardVisible(), new ChangeSet(false));
	}

	@Override
	protected void saveElementProperties(ChangeSet changeSet) {
		AndroidTabletElement e = (AndroidTabletElement) getModelElement();
		AndroidTabletProperties ep = (AndroidTabletProperties) getElementProperties();
		changeSet.putInt(e, "orientation", ep.getOrientation());
		changeSet.putInt(e, "navigationType", ep.getNavigationType());
		changeSet.putBoolean(e, "keyboardVisible", ep.isKeyboardVisible());
	}

	@Override
	protected void saveDefaultElementProperties(ChangeSet changeSet) {
		AndroidTabletElement e = (AndroidTabletElement) getModelElement();
		// The default values are the statics read from ModelDefaults for WFAndroidTablet.
		changeSet.putInt(e, "orientation", AndroidTabletProperties.defaultOrientation);
		changeSet.putInt(e, "navigationType", AndroidTabletProperties.defaultNavigationType);
		changeSet.putBoolean(e, "keyboardVisible", AndroidTabletProperties.defaultKeyboardVisible);
	}

	@Override
	protected void copyElementPropertiesTo(ComponentNode destComp, ChangeSet changeSet) {
		// The cast requires destComp to be an AndroidTablet.
		AndroidTablet ds = (AndroidTablet) destComp;
		ds.applyOrientation(getOrientation(), changeSet);
		ds.applyNavigationType(getNavigationType(), changeSet);
		ds.applyKeyboardVisible(getKeyboardVisible(), changeSet);
	}
}
