/*
 * Text input element of a web user interface model. It exposes its relationships in both
 * directions twice, as simple relationships and as relationship ends. It also has singular and
 * plural stereotype families, tagged values, sync-mapping models, and a quality score and reason.
 * Its own fields are an element id, a value, a data type, a required flag and two alignments.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a UIWeb Text Input.
 */
public interface IUIWebTextInput extends IModelElement
{
	/**
	 * Each direction has three views: a count, an array and a raw Iterator whose items must be
	 * cast.
	 */
	int fromRelationshipCount();

	ISimpleRelationship[] toFromRelationshipArray();

	Iterator fromRelationshipIterator();

	int toRelationshipCount();

	ISimpleRelationship[] toToRelationshipArray();

	Iterator toRelationshipIterator();

	/**
	 * The same two directions again, this time as IRelationshipEnd objects instead of
	 * ISimpleRelationship.
	 */
	int fromRelationshipEndCount();

	IRelationshipEnd[] toFromRelationshipEndArray();

	Iterator fromRelationshipEndIterator();

	int toRelationshipEndCount();

	IRelationshipEnd[] toToRelationshipEndArray();

	Iterator toRelationshipEndIterator();

	void setElementId(String elementId);

	String getElementId();

	void setValue(String value);

	String getValue();

	void addStereotype(String stereotype);

	void removeStereotype(String stereotype);

	void addStereotype(IStereotype stereotype);

	void removeStereotype(IStereotype stereotype);

	boolean hasStereotype(String name);

	int stereotypeCount();

	String[] toStereotypeArray();

	Iterator stereotypeIterator();

	Iterator stereotypeModelIterator();

	IStereotype[] toStereotypeModelArray();

	void addStereotypes(String stereotype);

	void removeStereotypes(String stereotype);

	boolean hasStereotypes(String name);

	int stereotypesCount();

	String[] toStereotypesArray();

	Iterator stereotypesIterator();

	Iterator stereotypesModelIterator();

	IStereotype[] toStereotypesModelArray();

	void setTaggedValues(ITaggedValueContainer taggedValues);

	ITaggedValueContainer getTaggedValues();

	void addSyncMappingModel(IModelElement syncMappingModel);

	void removeSyncMappingModel(IModelElement syncMappingModel);

	IModelElement getSyncMappingModelByIndex(int index);

	void removeSyncMappingModelByIndex(int index);

	int syncMappingModelCount();

	Iterator syncMappingModelIterator();

	IModelElement[] toSyncMappingModelArray();

	void setQualityScore(int qualityScore);

	int getQualityScore();

	void setQualityReason(String qualityReason);

	String getQualityReason();

	/**
	 * The data type and the two alignments are int codes whose meanings this interface does not
	 * define.
	 */
	void setDataType(int type);

	int getDataType();

	void setRequiredField(boolean isRequiredField);

	boolean isRequiredField();

	void setHorizontalAlignment(int horizontalAlignment);

	int getHorizontalAlignment();

	void setVerticalAlignment(int verticalAlignment);

	int getVerticalAlignment();
}
