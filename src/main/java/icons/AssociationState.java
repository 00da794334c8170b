/*
 * Association connector whose display options and label geometry live in the inherited property
 * table rather than in fields. Each accessor pair reads and writes one named entry through the
 * base class's typed get and set calls. The key string is the only link between a getter and its
 * setter, so it must match exactly in both. The source and target text accessors hold the role
 * name and multiplicity strings that imported drawings supply, and their visibility setters simply
 * forward to the matching show flags.
 */
package icons;

import java.awt.Rectangle;

/**
 * The association connector (type "Association") with its display options: which end labels
 * (role names, multiplicities, visibilities, property strings) and constraints are shown, the
 * sizes of the end labels, and where the two property-string boxes are. The options are kept as
 * typed properties under their names (e.g. "showDirection"), so changes are recorded and
 * reported like the figure's other properties.
 */
public class AssociationState extends AssociationConnection implements AssociationConnectionFigure {
	/**
	 * Passes the connector type name to the base class, which identifies this figure as a plain
	 * association.
	 */
	public AssociationState() {
		super("Association");
	}

	/**
	 * The two multiplicity-constraint flags, ordered and unique, are kept independent of each
	 * other and of the per-end multiplicity flags below.
	 */
	public boolean isShowOrderedMultiplicityConstraint() {
		return getBooleanProperty("showOrderedMultiplicityConstraint");
	}

	public void setShowOrderedMultiplicityConstraint(boolean value) {
		setBooleanProperty("showOrderedMultiplicityConstraint", value);
	}

	public boolean isShowUniqueMultiplicityConstraint() {
		return getBooleanProperty("showUniqueMultiplicityConstraint");
	}

	public void setShowUniqueMultiplicityConstraint(boolean value) {
		setBooleanProperty("showUniqueMultiplicityConstraint", value);
	}

	/**
	 * Unlike the flags that follow, these two are not split into from and to variants.
	 */
	public boolean isShowDirection() {
		return getBooleanProperty("showDirection");
	}

	public void setShowDirection(boolean value) {
		setBooleanProperty("showDirection", value);
	}

	public boolean isShowStereotypes() {
		return getBooleanProperty("showStereotypes");
	}

	public void setShowStereotypes(boolean value) {
		setBooleanProperty("showStereotypes", value);
	}

	/**
	 * Role name, multiplicity and visibility flags come in from/to pairs, one per end, each under
	 * its own key, so turning one end on leaves the other as it was.
	 */
	public boolean isShowFromRoleName() {
		return getBooleanProperty("showFromRoleName");
	}

	public void setShowFromRoleName(boolean value) {
		setBooleanProperty("showFromRoleName", value);
	}

	public boolean isShowToRoleName() {
		return getBooleanProperty("showToRoleName");
	}

	public void setShowToRoleName(boolean value) {
		setBooleanProperty("showToRoleName", value);
	}

	public boolean isShowFromMultiplicity() {
		return getBooleanProperty("showFromMultiplicity");
	}

	public void setShowFromMultiplicity(boolean value) {
		setBooleanProperty("showFromMultiplicity", value);
	}

	public boolean isShowToMultiplicity() {
		return getBooleanProperty("showToMultiplicity");
	}

	public void setShowToMultiplicity(boolean value) {
		setBooleanProperty("showToMultiplicity", value);
	}

	public boolean isShowFromRoleVisibility() {
		return getBooleanProperty("showFromRoleVisibility");
	}

	public void setShowFromRoleVisibility(boolean value) {
		setBooleanProperty("showFromRoleVisibility", value);
	}

	public boolean isShowToRoleVisibility() {
		return getBooleanProperty("showToRoleVisibility");
	}

	public void setShowToRoleVisibility(boolean value) {
		setBooleanProperty("showToRoleVisibility", value);
	}

	/**
	 * One flag covers the property strings of both ends, while boxes A and B below each keep their
	 * own placement flag and bounds.
	 */
	public boolean isShowAssociationEndPropertyStrings() {
		return getBooleanProperty("showAssociationEndPropertyStrings");
	}

	public void setShowAssociationEndPropertyStrings(boolean value) {
		setBooleanProperty("showAssociationEndPropertyStrings", value);
	}

	/** Whether property-string box A has been placed (has a shape of its own). */
	public boolean hasAssociationEndPropertyStringsAShape() {
		return getBooleanProperty("hasAssociationEndPropertyStringsAShape");
	}

	/**
	 * Kept apart from the rectangle; the rectangle setters do not touch this flag, so a caller
	 * that places box A sets both.
	 */
	public void setHasAssociationEndPropertyStringsAShape(boolean value) {
		setBooleanProperty("hasAssociationEndPropertyStringsAShape", value);
	}

	/** The bounds of property-string box A, or null while it has none. */
	public Rectangle getAssociationEndPropertyStringsARectangle() {
		return getRectangleProperty("associationEndPropertyStringsARectangle");
	}

	public void setAssociationEndPropertyStringsARectangle(Rectangle rectangle) {
		setRectangleProperty("associationEndPropertyStringsARectangle", rectangle);
	}

	/**
	 * Convenience overload that builds a new Rectangle from the four numbers; for example (10, 20,
	 * 80, 30) stores a box at 10,20 sized 80 by 30.
	 */
	public void setAssociationEndPropertyStringsARectangle(int x, int y, int width, int height) {
		setRectangleProperty("associationEndPropertyStringsARectangle", new Rectangle(x, y, width, height));
	}

	/** Whether property-string box B has been placed (has a shape of its own). */
	public boolean hasAssociationEndPropertyStringsBShape() {
		return getBooleanProperty("hasAssociationEndPropertyStringsBShape");
	}

	/**
	 * Same pairing as for box A: this flag and the B rectangle are set by separate calls.
	 */
	public void setHasAssociationEndPropertyStringsBShape(boolean value) {
		setBooleanProperty("hasAssociationEndPropertyStringsBShape", value);
	}

	/** The bounds of property-string box B, or null while it has none. */
	public Rectangle getAssociationEndPropertyStringsBRectangle() {
		return getRectangleProperty("associationEndPropertyStringsBRectangle");
	}

	public void setAssociationEndPropertyStringsBRectangle(Rectangle rectangle) {
		setRectangleProperty("associationEndPropertyStringsBRectangle", rectangle);
	}

	/**
	 * Builds a fresh Rectangle, so the stored value shares nothing with the caller's variables.
	 */
	public void setAssociationEndPropertyStringsBRectangle(int x, int y, int width, int height) {
		setRectangleProperty("associationEndPropertyStringsBRectangle", new Rectangle(x, y, width, height));
	}

	/**
	 * The internal width and height pairs record a size for each end label under its own key; role
	 * and multiplicity labels at each end are sized separately.
	 */
	public int getFromRoleInternalWidth() {
		return getIntProperty("fromRoleInternalWidth");
	}

	public void setFromRoleInternalWidth(int value) {
		setIntProperty("fromRoleInternalWidth", value);
	}

	public int getFromRoleInternalHeight() {
		return getIntProperty("fromRoleInternalHeight");
	}

	public void setFromRoleInternalHeight(int value) {
		setIntProperty("fromRoleInternalHeight", value);
	}

	public int getToRoleInternalWidth() {
		return getIntProperty("toRoleInternalWidth");
	}

	public void setToRoleInternalWidth(int value) {
		setIntProperty("toRoleInternalWidth", value);
	}

	public int getToRoleInternalHeight() {
		return getIntProperty("toRoleInternalHeight");
	}

	public void setToRoleInternalHeight(int value) {
		setIntProperty("toRoleInternalHeight", value);
	}

	/**
	 * Multiplicity label sizes, one width and one height per end, stored as whole numbers like the
	 * role sizes above.
	 */
	public int getFromMultiplicityInternalWidth() {
		return getIntProperty("fromMultiplicityInternalWidth");
	}

	public void setFromMultiplicityInternalWidth(int value) {
		setIntProperty("fromMultiplicityInternalWidth", value);
	}

	public int getFromMultiplicityInternalHeight() {
		return getIntProperty("fromMultiplicityInternalHeight");
	}

	public void setFromMultiplicityInternalHeight(int value) {
		setIntProperty("fromMultiplicityInternalHeight", value);
	}

	public int getToMultiplicityInternalWidth() {
		return getIntProperty("toMultiplicityInternalWidth");
	}

	public void setToMultiplicityInternalWidth(int value) {
		setIntProperty("toMultiplicityInternalWidth", value);
	}

	public int getToMultiplicityInternalHeight() {
		return getIntProperty("toMultiplicityInternalHeight");
	}

	public void setToMultiplicityInternalHeight(int value) {
		setIntProperty("toMultiplicityInternalHeight", value);
	}

	/**
	 * Sizes of the two property-string boxes, kept under keys of their own, separate from the
	 * width and height inside the A and B rectangles.
	 */
	public int getAssociationEndPropertyStringsAInternalWidth() {
		return getIntProperty("associationEndPropertyStringsAInternalWidth");
	}

	public void setAssociationEndPropertyStringsAInternalWidth(int value) {
		setIntProperty("associationEndPropertyStringsAInternalWidth", value);
	}

	public int getAssociationEndPropertyStringsAInternalHeight() {
		return getIntProperty("associationEndPropertyStringsAInternalHeight");
	}

	public void setAssociationEndPropertyStringsAInternalHeight(int value) {
		setIntProperty("associationEndPropertyStringsAInternalHeight", value);
	}

	public int getAssociationEndPropertyStringsBInternalWidth() {
		return getIntProperty("associationEndPropertyStringsBInternalWidth");
	}

	public void setAssociationEndPropertyStringsBInternalWidth(int value) {
		setIntProperty("associationEndPropertyStringsBInternalWidth", value);
	}

	public int getAssociationEndPropertyStringsBInternalHeight() {
		return getIntProperty("associationEndPropertyStringsBInternalHeight");
	}

	public void setAssociationEndPropertyStringsBInternalHeight(int value) {
		setIntProperty("associationEndPropertyStringsBInternalHeight", value);
	}

	/** Whether an implied multiplicity of 1 is hidden: 0 as the diagram says, 1 hidden, 2 shown. */
	public int getSuppressImplied1MultiplicityForAssociationEnd() {
		return getIntProperty("suppressImplied1MultiplicityForAssociationEnd");
	}

	/**
	 * Takes the three-way code described on the getter; the value is stored as given, with no
	 * range check here.
	 */
	public void setSuppressImplied1MultiplicityForAssociationEnd(int value) {
		setIntProperty("suppressImplied1MultiplicityForAssociationEnd", value);
	}

	/** Which navigation arrows are shown: 0 as the diagram says, else a choice of the diagram options. */
	public int getShowNavigationArrows() {
		return getIntProperty("showNavigationArrows");
	}

	/**
	 * Stored as given; 0 leaves the choice to the diagram, and other codes are not checked here.
	 */
	public void setShowNavigationArrows(int value) {
		setIntProperty("showNavigationArrows", value);
	}

	/** The role name shown at the source ("from") end, as an imported drawing gave it; null if none. */
	public String getSourceName() {
		return getStringProperty("fromRoleNameText");
	}

	/**
	 * Writes under the fromRoleNameText key that the getter reads; showing the name is a separate
	 * flag, set through setSourceNameVisible.
	 */
	public void setSourceName(String name) {
		setStringProperty("fromRoleNameText", name);
	}

	/** Same as {@link #setShowFromRoleName}. */
	public void setSourceNameVisible(boolean visible) {
		setShowFromRoleName(visible);
	}

	/** The multiplicity shown at the source end, as an imported drawing gave it; null if none. */
	public String getSourceMultiplicity() {
		return getStringProperty("fromMultiplicityText");
	}

	/**
	 * Only the text is stored; whether it is shown is governed by the separate from-multiplicity
	 * flag.
	 */
	public void setSourceMultiplicity(String multiplicity) {
		setStringProperty("fromMultiplicityText", multiplicity);
	}

	/** Same as {@link #setShowFromMultiplicity}. */
	public void setSourceMultiplicityVisible(boolean visible) {
		setShowFromMultiplicity(visible);
	}

	/** The role name shown at the target ("to") end, as an imported drawing gave it; null if none. */
	public String getTargetName() {
		return getStringProperty("toRoleNameText");
	}

	/**
	 * Target counterpart of setSourceName, using the toRoleNameText key; its visibility is the
	 * to-role-name flag.
	 */
	public void setTargetName(String name) {
		setStringProperty("toRoleNameText", name);
	}

	/** Same as {@link #setShowToRoleName}. */
	public void setTargetNameVisible(boolean visible) {
		setShowToRoleName(visible);
	}

	/** The multiplicity shown at the target end, as an imported drawing gave it; null if none. */
	public String getTargetMultiplicity() {
		return getStringProperty("toMultiplicityText");
	}

	/**
	 * Stores the target multiplicity text under toMultiplicityText, independent of the
	 * to-multiplicity show flag.
	 */
	public void setTargetMultiplicity(String multiplicity) {
		setStringProperty("toMultiplicityText", multiplicity);
	}

	/** Same as {@link #setShowToMultiplicity}. */
	public void setTargetMultiplicityVisible(boolean visible) {
		setShowToMultiplicity(visible);
	}
}
