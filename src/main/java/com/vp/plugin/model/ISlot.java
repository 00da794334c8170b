package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Slot.
 */
public interface ISlot extends IModelElement
{
	void addStereotype(String s);

	void removeStereotype(String s);

	void addStereotype(IStereotype istereotype);

	void removeStereotype(IStereotype istereotype);

	boolean hasStereotype(String s);

	int stereotypeCount();

	String[] toStereotypeArray();

	Iterator stereotypeIterator();

	Iterator stereotypeModelIterator();

	IStereotype[] toStereotypeModelArray();

	void addStereotypes(String s);

	void removeStereotypes(String s);

	boolean hasStereotypes(String s);

	int stereotypesCount();

	String[] toStereotypesArray();

	Iterator stereotypesIterator();

	Iterator stereotypesModelIterator();

	IStereotype[] toStereotypesModelArray();

	void setTaggedValues(ITaggedValueContainer itaggedvaluecontainer);

	ITaggedValueContainer getTaggedValues();

	void addSyncMappingModel(IModelElement imodelelement);

	void removeSyncMappingModel(IModelElement imodelelement);

	IModelElement getSyncMappingModelByIndex(int i);

	void removeSyncMappingModelByIndex(int i);

	int syncMappingModelCount();

	Iterator syncMappingModelIterator();

	IModelElement[] toSyncMappingModelArray();

	void setQualityScore(int i);

	int getQualityScore();

	void setQualityReason(String s);

	String getQualityReason();

	void setFeature(IModelElement imodelelement);

	IModelElement getFeature();

	void addValue(ICompositeValueSpecification icompositevaluespecification);

	void removeValue(ICompositeValueSpecification icompositevaluespecification);

	ICompositeValueSpecification getValueByIndex(int i);

	void removeValueByIndex(int i);

	int valueCount();

	Iterator valueIterator();

	ICompositeValueSpecification[] toValueArray();
}
