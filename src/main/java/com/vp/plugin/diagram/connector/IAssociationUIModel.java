/*
 * Holds the display settings of an association connector: which labels and constraints are shown,
 * where the end property strings sit, and the stored sizes of the role, multiplicity and
 * property-string labels. Each setting is a set/get pair, so a caller changes one setting through
 * its setter and reads it back through the matching getter.
 */
package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Association connector.
 */
public interface IAssociationUIModel extends IConnectorUIModel
{
	/**
	 * Boolean visibility flags start here, each paired as setShowX and isShowX; From and To mark
	 * the two ends of the association.
	 */
	void setShowOrderedMultiplicityConstraint(boolean value);

	boolean isShowOrderedMultiplicityConstraint();

	void setShowUniqueMultiplicityConstraint(boolean value);

	boolean isShowUniqueMultiplicityConstraint();

	void setShowDirection(boolean value);

	boolean isShowDirection();

	void setShowStereotypes(boolean value);

	boolean isShowStereotypes();

	void setShowFromRoleName(boolean value);

	boolean isShowFromRoleName();

	void setShowToRoleName(boolean value);

	boolean isShowToRoleName();

	void setShowFromMultiplicity(boolean value);

	boolean isShowFromMultiplicity();

	void setShowToMultiplicity(boolean value);

	boolean isShowToMultiplicity();

	void setShowFromRoleVisibility(boolean value);

	boolean isShowFromRoleVisibility();

	void setShowToRoleVisibility(boolean value);

	boolean isShowToRoleVisibility();

	void setShowAssociationEndPropertyStrings(boolean value);

	boolean isShowAssociationEndPropertyStrings();

	/**
	 * Property-string placement is given per end, A and B, either as a Rectangle or as four ints;
	 * both overloads set the same bounds for their end.
	 */
	void setAssociationEndPropertyStringsARectangle(java.awt.Rectangle rectangle);

	java.awt.Rectangle getAssociationEndPropertyStringsARectangle();

	void setAssociationEndPropertyStringsARectangle(int x_, int y_, int width_, int height_);

	void setAssociationEndPropertyStringsBRectangle(java.awt.Rectangle rectangle);

	java.awt.Rectangle getAssociationEndPropertyStringsBRectangle();

	void setAssociationEndPropertyStringsBRectangle(int x_, int y_, int width_, int height_);

	/**
	 * The hasX shape flags for ends A and B are kept apart from the show flag and from the
	 * rectangles.
	 */
	void setHasAssociationEndPropertyStringsAShape(boolean value);

	boolean hasAssociationEndPropertyStringsAShape();

	void setHasAssociationEndPropertyStringsBShape(boolean value);

	boolean hasAssociationEndPropertyStringsBShape();

	/**
	 * Internal width and height pairs follow for the from/to role, the from/to multiplicity and
	 * property strings A/B, all as plain ints.
	 */
	void setFromRoleInternalWidth(int value);

	int getFromRoleInternalWidth();

	void setFromRoleInternalHeight(int value);

	int getFromRoleInternalHeight();

	void setToRoleInternalWidth(int value);

	int getToRoleInternalWidth();

	void setToRoleInternalHeight(int value);

	int getToRoleInternalHeight();

	void setFromMultiplicityInternalWidth(int value);

	int getFromMultiplicityInternalWidth();

	void setFromMultiplicityInternalHeight(int value);

	int getFromMultiplicityInternalHeight();

	void setToMultiplicityInternalWidth(int value);

	int getToMultiplicityInternalWidth();

	void setToMultiplicityInternalHeight(int value);

	int getToMultiplicityInternalHeight();

	void setAssociationEndPropertyStringsAInternalWidth(int value);

	int getAssociationEndPropertyStringsAInternalWidth();

	void setAssociationEndPropertyStringsAInternalHeight(int value);

	int getAssociationEndPropertyStringsAInternalHeight();

	void setAssociationEndPropertyStringsBInternalWidth(int value);

	int getAssociationEndPropertyStringsBInternalWidth();

	void setAssociationEndPropertyStringsBInternalHeight(int value);

	int getAssociationEndPropertyStringsBInternalHeight();

	/**
	 * Unlike the flags above, these two settings are ints, so they can hold more than on or off;
	 * the interface names no values for them.
	 */
	void setSuppressImplied1MultiplicityForAssociationEnd(int value);

	int getSuppressImplied1MultiplicityForAssociationEnd();

	void setShowNavigationArrows(int value);

	int getShowNavigationArrows();
}
