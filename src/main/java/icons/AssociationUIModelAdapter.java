/*
 * Exposes an association connector's display flags, label rectangles, internal sizes and int
 * options through IAssociationUIModel by forwarding each call to an AssociationState. Each setter
 * calls prepareChange() before writing to the state and then touches the state with one fixed
 * write tag. Each getter touches the state with a different fixed read tag and then reads. No
 * value is checked or transformed here, so ranges and defaults are whatever AssociationState
 * keeps. The constructor must receive an AssociationState, and the base class is handed the same
 * object before the cast.
 */
package icons;

import com.vp.plugin.diagram.connector.IAssociationUIModel;

public class AssociationUIModelAdapter extends BaseAssociationUIModelAdapter implements IAssociationUIModel {
	/**
	 * Narrowed view of the same object passed to super. It is final, so it cannot be replaced
	 * after construction.
	 */
	final protected AssociationState model;

	public AssociationUIModelAdapter(ComponentState model_) {
		super(model_);
		// The cast runs after super(model_) has already received the object, and it throws
		// ClassCastException for any other ComponentState subtype.
		this.model = (AssociationState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * Every setter in this class follows the same order: prepareChange() first, so it runs while
	 * the old value is still in the state, then the write, then the write tag. Calling the state's
	 * setter directly skips the first and last steps.
	 */
	public void setShowOrderedMultiplicityConstraint(boolean value) {
		prepareChange();
		model.setShowOrderedMultiplicityConstraint(value);
		model.touch("6UdFrPl2Dg");
	}

	/**
	 * In every getter the touch runs before the read, so it happens even if the state's getter
	 * then throws. Getters never call prepareChange().
	 */
	public boolean isShowOrderedMultiplicityConstraint() {
		model.touch("7UdFrDg2Pl");
		return model.isShowOrderedMultiplicityConstraint();
	}

	public void setShowUniqueMultiplicityConstraint(boolean value) {
		prepareChange();
		model.setShowUniqueMultiplicityConstraint(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowUniqueMultiplicityConstraint() {
		model.touch("7UdFrDg2Pl");
		return model.isShowUniqueMultiplicityConstraint();
	}

	public void setShowDirection(boolean value) {
		prepareChange();
		model.setShowDirection(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowDirection() {
		model.touch("7UdFrDg2Pl");
		return model.isShowDirection();
	}

	public void setShowStereotypes(boolean value) {
		prepareChange();
		model.setShowStereotypes(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowStereotypes() {
		model.touch("7UdFrDg2Pl");
		return model.isShowStereotypes();
	}

	public void setShowFromRoleName(boolean value) {
		prepareChange();
		model.setShowFromRoleName(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowFromRoleName() {
		model.touch("7UdFrDg2Pl");
		return model.isShowFromRoleName();
	}

	public void setShowToRoleName(boolean value) {
		prepareChange();
		model.setShowToRoleName(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowToRoleName() {
		model.touch("7UdFrDg2Pl");
		return model.isShowToRoleName();
	}

	public void setShowFromMultiplicity(boolean value) {
		prepareChange();
		model.setShowFromMultiplicity(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowFromMultiplicity() {
		model.touch("7UdFrDg2Pl");
		return model.isShowFromMultiplicity();
	}

	public void setShowToMultiplicity(boolean value) {
		prepareChange();
		model.setShowToMultiplicity(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowToMultiplicity() {
		model.touch("7UdFrDg2Pl");
		return model.isShowToMultiplicity();
	}

	public void setShowFromRoleVisibility(boolean value) {
		prepareChange();
		model.setShowFromRoleVisibility(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowFromRoleVisibility() {
		model.touch("7UdFrDg2Pl");
		return model.isShowFromRoleVisibility();
	}

	public void setShowToRoleVisibility(boolean value) {
		prepareChange();
		model.setShowToRoleVisibility(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowToRoleVisibility() {
		model.touch("7UdFrDg2Pl");
		return model.isShowToRoleVisibility();
	}

	public void setShowAssociationEndPropertyStrings(boolean value) {
		prepareChange();
		model.setShowAssociationEndPropertyStrings(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean isShowAssociationEndPropertyStrings() {
		model.touch("7UdFrDg2Pl");
		return model.isShowAssociationEndPropertyStrings();
	}

	/**
	 * This overload and the four-int one below both set the A-end rectangle, and each runs the
	 * full prepareChange, write, tag sequence on its own. Either entry point leaves the same trace
	 * on the state.
	 */
	public void setAssociationEndPropertyStringsARectangle(java.awt.Rectangle rectangle) {
		prepareChange();
		model.setAssociationEndPropertyStringsARectangle(rectangle);
		model.touch("6UdFrPl2Dg");
	}

	/**
	 * There is no four-int getter, so callers read the A-end area only as a Rectangle.
	 */
	public java.awt.Rectangle getAssociationEndPropertyStringsARectangle() {
		model.touch("7UdFrDg2Pl");
		return model.getAssociationEndPropertyStringsARectangle();
	}

	/**
	 * Forwards the four ints to the state's matching overload without building a Rectangle here.
	 * For example, (10, 20, 80, 16) reaches the state unchanged, including negative or zero sizes.
	 */
	public void setAssociationEndPropertyStringsARectangle(int x_, int y_, int width_, int height_) {
		prepareChange();
		model.setAssociationEndPropertyStringsARectangle(x_, y_, width_, height_);
		model.touch("6UdFrPl2Dg");
	}

	/**
	 * B-end counterpart of the A-end rectangle pair above, with the same steps in the same order.
	 */
	public void setAssociationEndPropertyStringsBRectangle(java.awt.Rectangle rectangle) {
		prepareChange();
		model.setAssociationEndPropertyStringsBRectangle(rectangle);
		model.touch("6UdFrPl2Dg");
	}

	public java.awt.Rectangle getAssociationEndPropertyStringsBRectangle() {
		model.touch("7UdFrDg2Pl");
		return model.getAssociationEndPropertyStringsBRectangle();
	}

	public void setAssociationEndPropertyStringsBRectangle(int x_, int y_, int width_, int height_) {
		prepareChange();
		model.setAssociationEndPropertyStringsBRectangle(x_, y_, width_, height_);
		model.touch("6UdFrPl2Dg");
	}

	/**
	 * The A-end shape flag is stored separately from the A-end rectangle, and setting one does not
	 * change the other here.
	 */
	public void setHasAssociationEndPropertyStringsAShape(boolean value) {
		prepareChange();
		model.setHasAssociationEndPropertyStringsAShape(value);
		model.touch("6UdFrPl2Dg");
	}

	/**
	 * The has-prefixed getter uses the same read-tag-then-read order as the is- and get- getters.
	 */
	public boolean hasAssociationEndPropertyStringsAShape() {
		model.touch("7UdFrDg2Pl");
		return model.hasAssociationEndPropertyStringsAShape();
	}

	public void setHasAssociationEndPropertyStringsBShape(boolean value) {
		prepareChange();
		model.setHasAssociationEndPropertyStringsBShape(value);
		model.touch("6UdFrPl2Dg");
	}

	public boolean hasAssociationEndPropertyStringsBShape() {
		model.touch("7UdFrDg2Pl");
		return model.hasAssociationEndPropertyStringsBShape();
	}

	/**
	 * The internal width and height pairs for the from and to role, the from and to multiplicity,
	 * and the A and B property strings are plain ints passed straight through. Zero or negative
	 * values reach the state as given.
	 */
	public void setFromRoleInternalWidth(int value) {
		prepareChange();
		model.setFromRoleInternalWidth(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getFromRoleInternalWidth() {
		model.touch("7UdFrDg2Pl");
		return model.getFromRoleInternalWidth();
	}

	public void setFromRoleInternalHeight(int value) {
		prepareChange();
		model.setFromRoleInternalHeight(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getFromRoleInternalHeight() {
		model.touch("7UdFrDg2Pl");
		return model.getFromRoleInternalHeight();
	}

	public void setToRoleInternalWidth(int value) {
		prepareChange();
		model.setToRoleInternalWidth(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getToRoleInternalWidth() {
		model.touch("7UdFrDg2Pl");
		return model.getToRoleInternalWidth();
	}

	public void setToRoleInternalHeight(int value) {
		prepareChange();
		model.setToRoleInternalHeight(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getToRoleInternalHeight() {
		model.touch("7UdFrDg2Pl");
		return model.getToRoleInternalHeight();
	}

	public void setFromMultiplicityInternalWidth(int value) {
		prepareChange();
		model.setFromMultiplicityInternalWidth(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getFromMultiplicityInternalWidth() {
		model.touch("7UdFrDg2Pl");
		return model.getFromMultiplicityInternalWidth();
	}

	public void setFromMultiplicityInternalHeight(int value) {
		prepareChange();
		model.setFromMultiplicityInternalHeight(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getFromMultiplicityInternalHeight() {
		model.touch("7UdFrDg2Pl");
		return model.getFromMultiplicityInternalHeight();
	}

	public void setToMultiplicityInternalWidth(int value) {
		prepareChange();
		model.setToMultiplicityInternalWidth(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getToMultiplicityInternalWidth() {
		model.touch("7UdFrDg2Pl");
		return model.getToMultiplicityInternalWidth();
	}

	public void setToMultiplicityInternalHeight(int value) {
		prepareChange();
		model.setToMultiplicityInternalHeight(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getToMultiplicityInternalHeight() {
		model.touch("7UdFrDg2Pl");
		return model.getToMultiplicityInternalHeight();
	}

	public void setAssociationEndPropertyStringsAInternalWidth(int value) {
		prepareChange();
		model.setAssociationEndPropertyStringsAInternalWidth(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getAssociationEndPropertyStringsAInternalWidth() {
		model.touch("7UdFrDg2Pl");
		return model.getAssociationEndPropertyStringsAInternalWidth();
	}

	public void setAssociationEndPropertyStringsAInternalHeight(int value) {
		prepareChange();
		model.setAssociationEndPropertyStringsAInternalHeight(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getAssociationEndPropertyStringsAInternalHeight() {
		model.touch("7UdFrDg2Pl");
		return model.getAssociationEndPropertyStringsAInternalHeight();
	}

	public void setAssociationEndPropertyStringsBInternalWidth(int value) {
		prepareChange();
		model.setAssociationEndPropertyStringsBInternalWidth(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getAssociationEndPropertyStringsBInternalWidth() {
		model.touch("7UdFrDg2Pl");
		return model.getAssociationEndPropertyStringsBInternalWidth();
	}

	public void setAssociationEndPropertyStringsBInternalHeight(int value) {
		prepareChange();
		model.setAssociationEndPropertyStringsBInternalHeight(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getAssociationEndPropertyStringsBInternalHeight() {
		model.touch("7UdFrDg2Pl");
		return model.getAssociationEndPropertyStringsBInternalHeight();
	}

	/**
	 * This option is an int rather than a boolean. Its allowed values and meaning are decided by
	 * AssociationState, not checked here.
	 */
	public void setSuppressImplied1MultiplicityForAssociationEnd(int value) {
		prepareChange();
		model.setSuppressImplied1MultiplicityForAssociationEnd(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getSuppressImplied1MultiplicityForAssociationEnd() {
		model.touch("7UdFrDg2Pl");
		return model.getSuppressImplied1MultiplicityForAssociationEnd();
	}

	/**
	 * Navigation arrows are also an int option, forwarded with no range check, as above.
	 */
	public void setShowNavigationArrows(int value) {
		prepareChange();
		model.setShowNavigationArrows(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getShowNavigationArrows() {
		model.touch("7UdFrDg2Pl");
		return model.getShowNavigationArrows();
	}

}
