/*
 * Models an action sheet component as a ComponentNode. Its description, button labels, description
 * visibility, direction and arrow location live in an ActionSheetState holder, and its empty-text
 * background colour lives in an ActionSheetAppearance font state. Each public setter compares the
 * new value with the current one and, only on a difference, applies it into a fresh ChangeSet,
 * records the old and new values and commits. The apply methods first make the holder editable and
 * then write through it. The protected hooks move values between these holders and the model
 * element, read as ActionSheetSchema, or push them into another ActionSheet inside a caller's
 * ChangeSet.
 */
package icons;

import java.awt.Color;

public class ActionSheet
extends ComponentNode
{
	/**
	 * Key names used both for schema writes in writeElementHolderToSchema and for the
	 * propertyChanged notifications that ActionSheetState fires, so each property goes by one name
	 * in both places.
	 */
	static public final String DESCRIPTION_KEY  = "description";
	static public final String BUTTONS_KEY    = "buttons";
	static public final String SHOW_DESCRIPTION_KEY = "showDescription";
	static public final String DIRECTION_KEY   = "direction";
	static public final String ARROW_LOCATION_KEY  = "arrowLocation";

	/**
	 * Named codes for the arrow location; applyArrowLocation stores any int as given, so nothing
	 * here limits a stored value to 0 through 3.
	 */
	static public final int ARROW_LOCATION_0 = 0;
	static public final int ARROW_LOCATION_1 = 1;
	static public final int ARROW_LOCATION_2 = 2;
	static public final int ARROW_LOCATION_3 = 3;

	public ActionSheet(ModelElement2 i_modelElement, 
			ComponentFactory2 i_factory, ComponentNode i_parent)
	{
		super(i_modelElement,
				i_factory,
				i_parent);
	}

	//
	// Inquiries
	//

	public final boolean hasTextStyle()
	{
		return true;
	}

	/**
	 * The background colour reported here is not a separate field: it is the empty-text background
	 * colour kept in the ActionSheetAppearance font state.
	 */
	public final boolean hasBackgroundColor()
	{
		return true;
	}

	public final boolean hasElementState()
	{
		return true;
	}

	public final boolean isResizable(){
		return true;
	}

	/**
	 * Returns true, as Popover and Spacer also do; IPad and SearchField keep the ComponentNode
	 * answer.
	 */
	public final boolean isOverlay()
	{
		return true;
	}

	//
	// Element holder creation and editing
	//

	public void setBackgroundColor(Color i_color) {
		// The old colour is read before anything changes so it can be recorded next to the new
		// one; when areEqual finds them equal, nothing is applied or committed.
		Color oldColor = getBackgroundColor();
		if(!areEqual(oldColor, i_color)) {
			ChangeSet changeSet = new ChangeSet();
			applyBackgroundColor(i_color, changeSet);
			changeSet.recordChange(oldColor, i_color);
			commitChanges(changeSet);
		}
	}

	/**
	 * ensureEditableFontState has to run before getEditableFontState so the write goes to an
	 * editable state; the cast needs that state to be an ActionSheetAppearance, which is what
	 * newFontState builds.
	 */
	public void applyBackgroundColor(Color i_color, ChangeSet io_changeSet) {
		ensureEditableFontState(io_changeSet);
		((ActionSheetAppearance) getEditableFontState()).setEmptyTextBackgroundColor(i_color, io_changeSet);
	}

	/**
	 * Reads through getFontState rather than the editable state, so a plain read never calls
	 * ensureEditableFontState.
	 */
	public Color getBackgroundColor() {
		return ((ActionSheetAppearance) getFontState()).getEmptyTextBackgroundColor();
	}

	protected FontState newFontState() {
		return new ActionSheetAppearance(this);
	}

	/**
	 * The superclass builds the state first; only when there is a source is the colour then copied
	 * from the source's editable font state, and with a null source the colour is left as that
	 * state already holds it.
	 */
	protected FontState createFontState(ComponentNode i_componentToCopyFrom, ChangeSet io_changeSet) {
		ActionSheetAppearance penColor = (ActionSheetAppearance) super.createFontState(i_componentToCopyFrom, io_changeSet);
		if(i_componentToCopyFrom != null) {
			penColor.setEmptyTextBackgroundColor(((ActionSheetAppearance) i_componentToCopyFrom.getEditableFontState()).getEmptyTextBackgroundColor(), io_changeSet);
		}
		return penColor;
	}

	protected void initFontStateFromSchema() {
		// The shared font fields load first through the superclass; the colour is then applied on
		// top in a ChangeSet(false) that this method never commits.
		super.initFontStateFromSchema();
		ActionSheetSchema schema = (ActionSheetSchema)getModelElement();
		// The schema stores the colour as an int. A saved colour keeps its alpha byte, so 0x80336699
		// reloads as translucent (51,102,153). A colour never saved reads the model default, which
		// has no alpha byte, and stays opaque.
		applyBackgroundColor(new Color(schema.getEmptyTextBackgroundColor(), schema.getModelPropertyByName(ActionSheetSchema.EMPTY_TEXT_BACKGROUND_COLOR) != null), new ChangeSet(false));
	}

	/**
	 * Color.getRGB packs alpha into the top eight bits, so opaque red (255,0,0) is written as
	 * 0xFFFF0000 and reloads unchanged through initFontStateFromSchema.
	 */
	protected void writeFontStateToSchema(ChangeSet io_changeSet) {
		super.writeFontStateToSchema(io_changeSet);
		io_changeSet.setProperty((ActionSheetSchema)getModelElement(),
				"emptyTextBackgroundColor",
				((ActionSheetAppearance) getEditableFontState()).getEmptyTextBackgroundColor().getRGB());
	}

	/**
	 * Writes the colour from FontState.readEmptyTextBackgroundColor, which is also the value an
	 * ActionSheetAppearance starts with, so a default schema and a fresh font state hold the same
	 * colour.
	 */
	protected void writeDefaultFontStateToSchema(ChangeSet io_changeSet) {
		super.writeDefaultFontStateToSchema(io_changeSet);
		io_changeSet.setProperty((ActionSheetSchema)getModelElement(),
				"emptyTextBackgroundColor",
				FontState.readEmptyTextBackgroundColor(this).getRGB());
	}

	/**
	 * The target must be an ActionSheet or the cast throws ClassCastException; the superclass
	 * copies the shared font fields first, and then the colour goes into the caller's ChangeSet.
	 */
	protected void copyFontStateTo(ComponentNode i_target, ChangeSet io_changeSet) {
		super.copyFontStateTo(i_target, io_changeSet);
		((ActionSheet) i_target).applyBackgroundColor(getBackgroundColor(), io_changeSet);
	}

	/**
	 * With no source, the new holder is returned as built, still holding the ActionSheetState
	 * defaults. With a source, the holder is installed into io_changeSet first, and then all five
	 * fields are copied from the source's editable holder, each setter adding its own undo entry
	 * to that set.
	 */
	protected ElementHolder createElementHolder(ComponentNode i_componentToCopyFrom, ChangeSet io_changeSet)
	{
		ActionSheetState r_elementHolder = new ActionSheetState(this);

		if (i_componentToCopyFrom != null)
		{
			installElementHolder(r_elementHolder, io_changeSet);
			ActionSheetState oldState = (ActionSheetState)i_componentToCopyFrom.getEditableElementHolder();
			r_elementHolder.setDescription(oldState.getDescription(), io_changeSet);
			r_elementHolder.setButtons(oldState.getButtons(), io_changeSet);
			r_elementHolder.setShowDescription(oldState.getShowDescription(), io_changeSet);
			r_elementHolder.setDirection(oldState.getDirection(), io_changeSet);
			r_elementHolder.setArrowLocation(oldState.getArrowLocation(), io_changeSet);
		}

		return r_elementHolder;
	}

	//
	// Getting/setting properties
	//

	public void setDescription(String i_description)
	{
		// The casts to Object route the comparison to areEqual's Object overload; a change from
		// null to "Delete?" applies and commits, while null to null does nothing.
		String oldDescription = getDescription();
		if (!areEqual((Object)oldDescription, (Object)i_description))
		{   
			ChangeSet changeSet = new ChangeSet();
			applyDescription(i_description, changeSet);
			changeSet.recordChange(oldDescription, i_description);
			commitChanges(changeSet);
		}
	}

	public void applyDescription(String i_description, ChangeSet io_changeSet)
	{
		ensureEditableElementHolder(io_changeSet);
		((ActionSheetState)getEditableElementHolder()).setDescription(i_description, io_changeSet);
	}

	public String getDescription()
	{
		return ((ActionSheetState)getElementHolder()).getDescription();
	}

	public void setButtons(String[] i_buttons)
	{
		// The whole array is passed to areEqual as one value, and the same array reference is then
		// recorded as the new value.
		String[] oldButtons = getButtons();
		if (!areEqual(oldButtons, i_buttons))
		{   
			ChangeSet changeSet = new ChangeSet();
			applyButtons(i_buttons, changeSet);
			changeSet.recordChange(oldButtons, i_buttons);
			commitChanges(changeSet);
		}
	}

	public void applyButtons(String[] i_buttons, ChangeSet io_changeSet)
	{
		ensureEditableElementHolder(io_changeSet);
		((ActionSheetState)getEditableElementHolder()).setButtons(i_buttons, io_changeSet);
	}

	public String[] getButtons()
	{
		return ((ActionSheetState)getElementHolder()).getButtons();
	}

	public void setShowDescription(boolean i_showDescription)
	{
		// For example, with old true and new true no ChangeSet is created; with old true and new
		// false one change is committed.
		boolean oldShowDescription = getShowDescription();
		if (!areEqual(oldShowDescription, i_showDescription))
		{   
			ChangeSet changeSet = new ChangeSet();
			applyShowDescription(i_showDescription, changeSet);
			changeSet.recordChange(oldShowDescription, i_showDescription);
			commitChanges(changeSet);
		}
	}

	public void applyShowDescription(boolean i_showDescription, ChangeSet io_changeSet)
	{
		ensureEditableElementHolder(io_changeSet);
		((ActionSheetState)getEditableElementHolder()).setShowDescription(i_showDescription, io_changeSet);
	}

	public boolean getShowDescription()
	{
		return ((ActionSheetState)getElementHolder()).getShowDescription();
	}


	/**
	 * ActionSheet defines no direction codes of its own, so any int passed here is stored as
	 * given.
	 */
	public void setDirection(int i_direction)
	{
		int oldDirection = getDirection();
		if (!areEqual(oldDirection, i_direction))
		{   
			ChangeSet changeSet = new ChangeSet();
			applyDirection(i_direction, changeSet);
			changeSet.recordChange(oldDirection, i_direction);
			commitChanges(changeSet);
		}
	}

	public void applyDirection(int i_direction, ChangeSet io_changeSet)
	{
		ensureEditableElementHolder(io_changeSet);
		((ActionSheetState)getEditableElementHolder()).setDirection(i_direction, io_changeSet);
	}

	public int getDirection()
	{
		return ((ActionSheetState)getElementHolder()).getDirection();
	}


	public void setArrowLocation(int i_arrowLocation)
	{
		int oldArrowLocation = getArrowLocation();
		if (!areEqual(oldArrowLocation, i_arrowLocation))
		{   
			ChangeSet changeSet = new ChangeSet();
			applyArrowLocation(i_arrowLocation, changeSet);
			changeSet.recordChange(oldArrowLocation, i_arrowLocation);
			commitChanges(changeSet);
		}
	}

	public void applyArrowLocation(int i_arrowLocation, ChangeSet io_changeSet)
	{
		ensureEditableElementHolder(io_changeSet);
		((ActionSheetState)getEditableElementHolder()).setArrowLocation(i_arrowLocation, io_changeSet);
	}

	public int getArrowLocation()
	{
		return ((ActionSheetState)getElementHolder()).getArrowLocation();
	}

	//
	// Initialization
	//

	protected void initElementHolderFromSchema()
	{
		// Each apply call gets its own ChangeSet(false) that is dropped once the call returns, so
		// loading from the schema never reaches commitChanges.
		ActionSheetSchema schema = (ActionSheetSchema)getModelElement();
		applyDescription(schema.getDescription(), new ChangeSet(false));
		applyButtons(schema.getButtons(), new ChangeSet(false));
		applyShowDescription(schema.isShowDescription(), new ChangeSet(false));
		applyDirection(schema.getDirection(), new ChangeSet(false));
		applyArrowLocation(schema.getArrowLocation(), new ChangeSet(false));
	}


	//
	// Reading/writing the state into schema fields
	//

	protected void writeElementHolderToSchema(ChangeSet io_changeSet)
	{
		// Reads from the editable holder and adds one setProperty per key to the caller's
		// ChangeSet, so these writes travel with whatever else that set carries.
		ActionSheetSchema schema = (ActionSheetSchema)getModelElement();
		ActionSheetState state = (ActionSheetState)getEditableElementHolder();
		io_changeSet.setProperty(schema, DESCRIPTION_KEY, state.getDescription());
		io_changeSet.setProperty(schema, BUTTONS_KEY, state.getButtons());
		io_changeSet.setProperty(schema, SHOW_DESCRIPTION_KEY, state.getShowDescription());
		io_changeSet.setProperty(schema, DIRECTION_KEY, state.getDirection());
		io_changeSet.setProperty(schema, ARROW_LOCATION_KEY, state.getArrowLocation());
	}

	protected void writeDefaultElementHolderToSchema(ChangeSet io_changeSet)
	{
		ActionSheetSchema schema = (ActionSheetSchema)getModelElement();
		io_changeSet.setProperty(schema, DESCRIPTION_KEY, ActionSheetState.DEFAULT_DESCRIPTION);
		// There is no default button list, so the schema gets null, the same value
		// ActionSheetState.buttons starts with.
		io_changeSet.setProperty(schema, BUTTONS_KEY, (String[])null);
		io_changeSet.setProperty(schema, SHOW_DESCRIPTION_KEY, ActionSheetState.DEFAULT_SHOW_DESCRIPTION);
		io_changeSet.setProperty(schema, DIRECTION_KEY, ActionSheetState.DEFAULT_DIRECTION);
		io_changeSet.setProperty(schema, ARROW_LOCATION_KEY, ActionSheetState.DEFAULT_ARROW_LOCATION);
	}


	//
	// Duplication and replacement
	//

	protected void copyElementHolderTo(ComponentNode i_target, ChangeSet io_changeSet)
	{
		// The values are read through this node's getters, from the plain holder, and written
		// through the target's apply methods, which make the target's holder editable before each
		// write.
		ActionSheet st = (ActionSheet)i_target;
		st.applyDescription(getDescription(), io_changeSet);
		st.applyButtons(getButtons(), io_changeSet);
		st.applyShowDescription(getShowDescription(), io_changeSet);
		st.applyDirection(getDirection(), io_changeSet);
		st.applyArrowLocation(getArrowLocation(), io_changeSet);
	}
}
