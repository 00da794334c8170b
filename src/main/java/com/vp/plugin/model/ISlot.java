/*
 * A slot whose stereotypes, tagged values, sync-mapping models, quality score and reason, feature
 * and values are reached through add, remove, index, count, iterator and array members.
 * Stereotypes have two parallel families, singular and plural. The singular family takes either
 * names or IStereotype objects.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Slot.
 */
public interface ISlot extends IModelElement
{
	void addStereotype(String s);

	void removeStereotype(String s);

	void addStereotype(IStereotype stereotype);

	void removeStereotype(IStereotype stereotype);

	boolean hasStereotype(String s);

	int stereotypeCount();

	String[] toStereotypeArray();

	/**
	 * The Iterators are raw. Their array counterparts are toStereotypeArray, which gives String[],
	 * and toStereotypeModelArray, which gives IStereotype[], so cast the items accordingly.
	 */
	Iterator stereotypeIterator();

	Iterator stereotypeModelIterator();

	IStereotype[] toStereotypeModelArray();

	/**
	 * Plural counterparts of the singular stereotype members above; they take names only.
	 */
	void addStereotypes(String s);

	void removeStereotypes(String s);

	boolean hasStereotypes(String s);

	int stereotypesCount();

	String[] toStereotypesArray();

	Iterator stereotypesIterator();

	Iterator stereotypesModelIterator();

	IStereotype[] toStereotypesModelArray();

	void setTaggedValues(ITaggedValueContainer taggedValues);

	ITaggedValueContainer getTaggedValues();

	/**
	 * Indexed and bulk access to the sync-mapping models; syncMappingModelCount gives how many
	 * there are.
	 */
	void addSyncMappingModel(IModelElement model);

	void removeSyncMappingModel(IModelElement model);

	IModelElement getSyncMappingModelByIndex(int i);

	void removeSyncMappingModelByIndex(int i);

	int syncMappingModelCount();

	Iterator syncMappingModelIterator();

	IModelElement[] toSyncMappingModelArray();

	/**
	 * The quality score is an int and the quality reason a String, and each is set and read
	 * independently.
	 */
	void setQualityScore(int score);

	int getQualityScore();

	void setQualityReason(String reason);

	String getQualityReason();

	void setFeature(IModelElement feature);

	IModelElement getFeature();

	/**
	 * Values are ICompositeValueSpecification elements, handled with the same add, remove, index,
	 * count, iterator and array pattern.
	 */
	void addValue(ICompositeValueSpecification value);

	void removeValue(ICompositeValueSpecification value);

	ICompositeValueSpecification getValueByIndex(int i);

	void removeValueByIndex(int i);

	int valueCount();

	Iterator valueIterator();

	ICompositeValueSpecification[] toValueArray();
}
