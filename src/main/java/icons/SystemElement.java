/*
 * Model element for a system with four optional properties on top of the base element:
 * stereotypes, a single tagged-value container, sync mapping models, and a quality score and
 * reason. Typed accessors and the string-keyed generic accessors reach the same fields, and names
 * not matched here go to the superclass. Each setter swaps the field and moves the referenced ids'
 * back-links onto a per-property PropertyReference cached in this element. Notifying setters then
 * mark the element modified, fire a change event and update the ticket. Persistence writes only
 * non-default values; r_load reads them back and r_postLoad completes the links.
 */
package icons;

import java.io.IOException;

public class SystemElement extends ModelElementBase {

	/**
	 * The methods below compare against the same strings written as literals, so a renamed
	 * property must be changed in both places.
	 */
	public final static String stereotypesProperty = "stereotypes";
	public final static String taggedValuesProperty = "taggedValues";
	public final static String syncMappingModelsProperty = "syncMappingModels";
	public final static String qualityScoreProperty = "qualityScore";
	public final static String qualityReasonProperty = "qualityReason";

	/**
	 * References are created lazily per property and kept, so the ids linked to one can be
	 * unlinked with that same object later.
	 */
	private StereotypeHolder stereotypes = null;
	private PropertyReference stereotypesRef;
	private MetaModelId taggedValues = null;
	private PropertyReference taggedValuesRef;
	private MetaModelElementCollection syncMappingModels = null;
	private PropertyReference syncMappingModelsRef;
	/**
	 * -1 stands for no score: r_save omits it, and the score descriptor declares it as default.
	 */
	private int qualityScore = -1;
	private String qualityReason = null;

	/**
	 * The element starts named "System"; property holders are created only on request or load.
	 */
	public SystemElement(Project project) {
		super(project);
		setDefaultName("System");
	}

	public void setStereotypes(StereotypeHolder stereotypesHolder) {
		setStereotypes(stereotypesHolder, true);
	}

	/**
	 * Cannot return null: when absent, an empty holder is installed without notification.
	 */
	public StereotypeHolder getStereotypes() {
		return getStereotypes(true);
	}

	/**
	 * Assigns the field, then unlinks each non-null old id from stereotypesRef when that reference
	 * exists, and lets the old holder release this element. The new holder's ids are linked, with
	 * the reference created only if at least one id exists, and the holder is bound here; null
	 * drops the reference instead. When notify is false there is no modified mark, event or ticket
	 * update, so the lazy getter creates holders without recording a change.
	 */
	public void setStereotypes(StereotypeHolder newStereotypes, boolean notify) {
		StereotypeHolder oldStereotypes = stereotypes;
		stereotypes = newStereotypes;
		if (oldStereotypes != null) {
			if (stereotypesRef != null) {
				MetaModelId[] ids = oldStereotypes.toMetaModelIDArray();
				if (ids != null) {
					for (MetaModelId id : ids) {
						if (id != null) {
							id.removeReferencedBy(stereotypesRef);
						}
					}
				}
			}
			oldStereotypes.r_clearPropertyReference();
		}
		if (newStereotypes != null) {
			MetaModelId[] ids = newStereotypes.toMetaModelIDArray();
			// A null or empty id array leaves the reference uncreated, so an empty holder
			// allocates none.
			if (ids != null && ids.length > 0 && stereotypesRef == null) {
				stereotypesRef = getOrCreatePropertyReferencedBy("stereotypes");
			}
			if (ids != null) {
				for (MetaModelId id : ids) {
					if (id != null) {
						id.addReferencedBy(stereotypesRef);
					}
				}
			}
			newStereotypes.r_setPropertyReference(this, "stereotypes");
		} else {
			stereotypesRef = null;
		}
		if (notify) {
			modified();
			r_firePropertyChange("stereotypes", oldStereotypes, newStereotypes);
			r_updateTicketFromProject();
		}
	}

	/**
	 * create false can return null; create true installs an empty DefaultStereotypeHolder first,
	 * without notification.
	 */
	public StereotypeHolder getStereotypes(boolean create) {
		if (create && stereotypes == null) {
			setStereotypes(new DefaultStereotypeHolder(this), false);
		}
		return stereotypes;
	}

	@Override
	protected ElementData r_save(SaveContext saveContext) throws IOException {
		ElementData json = super.r_save(saveContext);
		if (stereotypes != null) {
			r_saveSetProperty(json, saveContext, "stereotypes", stereotypes, false);
		}
		if (!ElementUtils.isSame(taggedValues, null)) {
			r_saveSetProperty(json, saveContext, "taggedValues", taggedValues, true);
		}
		if (syncMappingModels != null) {
			r_saveSetProperty(json, saveContext, "syncMappingModels", syncMappingModels, false);
		}
		if (qualityScore != -1) {
			r_saveSetProperty(json, "qualityScore", qualityScore);
		}
		if (qualityReason != null) {
			r_saveSetProperty(json, "qualityReason", qualityReason);
		}
		return json;
	}

	@Override
	protected void r_load(ElementData json, LoadContext loadContext) throws IOException, LoadException {
		super.r_load(json, loadContext);
		MetaModelId[] ids = r_loadGetPropertyAsMetaModelElementArray(json, loadContext, "stereotypes", null, false);
		if (ids == null) {
			stereotypes = null;
		} else {
			stereotypes = new DefaultStereotypeHolder(this, loadContext, ids, true, this, "stereotypes");
		}
		MetaModelId newTaggedValues =  r_loadGetPropertyAsMetaModelElement(json, loadContext, "taggedValues", taggedValues, true);
		if (!ElementUtils.isSame(newTaggedValues, null)) {
			taggedValues = newTaggedValues;
		}
		MetaModelId[] syncMappingModelsIds = r_loadGetPropertyAsMetaModelElementArray(json, loadContext, "syncMappingModels", null, false);
		if (syncMappingModelsIds == null) {
			syncMappingModels = null;
		} else {
			syncMappingModels = new MetaModelElementList(loadContext, syncMappingModelsIds, true, this, "syncMappingModels");
		}
		qualityScore = r_loadGetPropertyAsInt(json, "qualityScore", qualityScore);
		qualityReason = r_loadGetPropertyAsString(json, "qualityReason", qualityReason);
	}

	@Override
	protected void r_postLoad(LoadContext loadContext) {
		super.r_postLoad(loadContext);
		if (stereotypes != null) {
			((DefaultStereotypeHolder)stereotypes).r_dataLoaded();
		}
		if (taggedValues != null) {
			taggedValues.addReferencedBy(getOrCreatePropertyReferencedBy("taggedValues"));
		}
		if (syncMappingModels != null) {
			((MetaModelElementList)syncMappingModels).r_dataLoaded();
		}
	}

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		if ("taggedValues".equals(name)) {
			return new CompositeElementProperty(this, "taggedValues", "Tagged Values", true, new String[] {"TaggedValueContainer"}, false);
		} else  if ("syncMappingModels".equals(name)) {
			return new CollectionProperty(this, "syncMappingModels", "Sync Mapping Models", true, new String[] {});
		} else if ("qualityScore".equals(name)) {
			return new IntProperty(this, "qualityScore", "Quality Score", true, -1);
		} else if ("qualityReason".equals(name)) {
			return new StringModelProperty(this, "qualityReason", "Quality Reason", true, null);
		} else if ("stereotypes".equals(name)) {
			return new ActionHandler(this, "stereotypes", "Stereotypes", false, new String[] {"Stereotype"});
		}
		return super.getModelPropertyByName(name);
	}

	@Override
	public PropertyReference getOrCreatePropertyReferencedBy(String propertyName) {
		if ("stereotypes".equals(propertyName)) {
			if (stereotypesRef == null) {
				stereotypesRef = MultiReferenceFactory.INSTANCE.create(this, "stereotypes");
			}
			return stereotypesRef;
		}
		if ("taggedValues".equals(propertyName)) {
			if (taggedValuesRef == null) {
				taggedValuesRef = SingleReferenceFactory.INSTANCE.create(this, "taggedValues");
			}
			return taggedValuesRef;
		}
		if ("syncMappingModels".equals(propertyName)) {
			if (syncMappingModelsRef == null) {
				syncMappingModelsRef = MultiReferenceFactory.INSTANCE.create(this, "syncMappingModels");
			}
			return syncMappingModelsRef;
		}
		return super.getOrCreatePropertyReferencedBy(propertyName);
	}

	@Override
	public boolean setModelPropertyAsMetaModelElementCollection(String propertyName, MetaModelElementCollection collection) {
		if ("stereotypes".equals(propertyName)) {
			setStereotypes(collection == null ? null : new DefaultStereotypeHolder(this, collection));
			return true;
		}
		if ("syncMappingModels".equals(propertyName)) {
			setSyncMappingModels(collection);
			return true;
		}
		return super.setModelPropertyAsMetaModelElementCollection(propertyName, collection);
	}

	@Override
	public MetaModelElementCollection getModelPropertyAsMetaModelElementCollection(String propertyName, boolean createCollection) {
		if ("stereotypes".equals(propertyName)) {
			return getStereotypes(createCollection);
		}
		if ("syncMappingModels".equals(propertyName)) {
			return getSyncMappingModels(createCollection);
		}
		return super.getModelPropertyAsMetaModelElementCollection(propertyName, createCollection);
	}

	@Override
	public boolean setModelPropertyAsMetaModelElement(String propertyName, ModelElement2 nestedMetaModelElement) {
		// Anything other than a TaggedValueContainer makes the cast throw ClassCastException.
		if ("taggedValues".equals(propertyName)) {
			setTaggedValues((TaggedValueContainer)nestedMetaModelElement);
			return true;
		}
		return super.setModelPropertyAsMetaModelElement(propertyName, nestedMetaModelElement);
	}

	@Override
	public ModelElement2 getModelPropertyAsMetaModelElement(String propertyName) {
		if ("taggedValues".equals(propertyName)) {
			// Reading through getTaggedValues replaces a stored id with its resolved element.
			return getTaggedValues();
		}
		return super.getModelPropertyAsMetaModelElement(propertyName);
	}

	@Override
	public boolean setModelPropertyAsCompositeMetaModelElement(String propertyName, ModelElement2 nestedMetaModelElement) {
		// Handled the same way as the non-composite setter, through setTaggedValues.
		if ("taggedValues".equals(propertyName)) {
			setTaggedValues((TaggedValueContainer)nestedMetaModelElement);
			return true;
		}
		return super.setModelPropertyAsCompositeMetaModelElement(propertyName, nestedMetaModelElement);
	}

	@Override
	public ModelElement2 getModelPropertyAsCompositeMetaModelElement(String propertyName) {
		if ("taggedValues".equals(propertyName)) {
			return getTaggedValues();
		}
		return super.getModelPropertyAsCompositeMetaModelElement(propertyName);
	}

	@Override
	protected boolean isCompositeModelPropertyTicketChanged() {
		if (taggedValues != null && !(taggedValues instanceof UnresolvedMetaModelId)) {
			if (taggedValues.getMetaModelElement().isTicketChanged()) {
				return true;
			}
		}
		return super.isCompositeModelPropertyTicketChanged();
	}

	@Override
	public boolean setModelPropertyAsInt(String name, int value) {
		if ("qualityScore".equals(name)) {
			setQualityScore(value);
			return true;
		}
		return super.setModelPropertyAsInt(name, value);
	}

	@Override
	public int getModelPropertyAsInt(String name) {
		if ("qualityScore".equals(name)) {
			return getQualityScore();
		}
		return super.getModelPropertyAsInt(name);
	}

	@Override
	public String getModelPropertyAsString(String name) {
		// The score comes back as decimal text, so "-1" when unset. The string setter has no case
		// for qualityScore, so such a call reaches the superclass.
		if ("qualityScore".equals(name)) {
			return String.valueOf(getQualityScore());
		}
		if ("qualityReason".equals(name)) {
			return getQualityReason();
		}
		return super.getModelPropertyAsString(name);
	}

	@Override
	public boolean setModelPropertyAsString(String name, String value) {
		if ("qualityReason".equals(name)) {
			setQualityReason(value);
			return true;
		}
		return super.setModelPropertyAsString(name, value);
	}

	/**
	 * Same-valued input is ignored. The old value is resolved to its element before the field is
	 * replaced, and the back-reference is removed from that element. Notification and the ticket
	 * update happen before the links move. Null drops the cached reference, while a non-null
	 * container reuses or creates it and links to it.
	 */
	public void setTaggedValues(TaggedValueContainer newTaggedValues) {
		if (!ElementUtils.isSame(taggedValues, newTaggedValues)) {
			MetaModelId oldTaggedValues = (taggedValues == null) ? null : taggedValues.getMetaModelElement();
			taggedValues = newTaggedValues;
			modified();
			r_firePropertyChange("taggedValues", oldTaggedValues, newTaggedValues);
			r_updateTicketFromProject();
			if (oldTaggedValues != null) {
				oldTaggedValues.removeReferencedBy(taggedValuesRef);
			}
			if (newTaggedValues != null) {
				if (taggedValuesRef == null) {
					taggedValuesRef = SingleReferenceFactory.INSTANCE.create(this, "taggedValues");
				}
				newTaggedValues.addReferencedBy(taggedValuesRef);
			} else {
				taggedValuesRef = null;
			}
		}
	}

	/**
	 * The resolved element replaces the stored id, so later calls skip the lookup. null means no
	 * container, and a resolved element of another type makes the cast throw.
	 */
	public TaggedValueContainer getTaggedValues() {
		// resolve a stored id to its element on first access
		if ((taggedValues != null) && !(taggedValues instanceof TaggedValueContainer)) {
			taggedValues = taggedValues.getMetaModelElement();
		}
		return (TaggedValueContainer) taggedValues;
	}

	/**
	 * Returns the same object as getTaggedValues, typed as DiagramElement.
	 */
	public DiagramElement getTaggedValueContainer() {
		return getTaggedValues();
	}

	public void setSyncMappingModels(MetaModelElementCollection value) {
		setSyncMappingModels(value, true);
	}

	public MetaModelElementCollection getSyncMappingModels() {
		return getSyncMappingModels(true);
	}

	/**
	 * Follows the stereotype setter step for step. Old ids are unlinked and the old collection is
	 * released; new ids are linked, with the reference created only when there are ids, and the
	 * new collection is bound to this element; null drops the reference. notify false suppresses
	 * the modified mark, event and ticket update.
	 */
	public void setSyncMappingModels(MetaModelElementCollection newSyncMappingModels, boolean notify) {
		MetaModelElementCollection oldSyncMappingModels = syncMappingModels;
		syncMappingModels = newSyncMappingModels;
		if (oldSyncMappingModels != null) {
			if (syncMappingModelsRef != null) {
				MetaModelId[] ids = oldSyncMappingModels.toMetaModelIDArray();
				if (ids != null) {
					for (MetaModelId id : ids) {
						if (id != null) {
							id.removeReferencedBy(syncMappingModelsRef);
						}
					}
				}
			}
			oldSyncMappingModels.r_clearPropertyReference();
		}
		if (newSyncMappingModels != null) {
			MetaModelId[] ids = newSyncMappingModels.toMetaModelIDArray();
			if (ids != null && ids.length > 0 && syncMappingModelsRef == null) {
				syncMappingModelsRef = getOrCreatePropertyReferencedBy("syncMappingModels");
			}
			if (ids != null) {
				for (MetaModelId id : ids) {
					if (id != null) {
						id.addReferencedBy(syncMappingModelsRef);
					}
				}
			}
			newSyncMappingModels.r_setPropertyReference(this, "syncMappingModels");
		} else {
			syncMappingModelsRef = null;
		}
		if (notify) {
			modified();
			r_firePropertyChange("syncMappingModels", oldSyncMappingModels, newSyncMappingModels);
			r_updateTicketFromProject();
		}
	}

	/**
	 * create true installs an empty MetaModelElementList without notification; create false may
	 * return null.
	 */
	public MetaModelElementCollection getSyncMappingModels(boolean create) {
		if (create && syncMappingModels == null) {
			setSyncMappingModels(new MetaModelElementList(), false);
		}
		return syncMappingModels;
	}

	/**
	 * An unchanged value is ignored: 3 to 3 does nothing, while 3 to -1 marks the element modified
	 * and fires a change from 3 to -1.
	 */
	public void setQualityScore(int qualityScore) {
		if (this.qualityScore != qualityScore) {
			int oldValue = this.qualityScore;
			this.qualityScore = qualityScore;
			modified();
			r_firePropertyChange("qualityScore", oldValue, qualityScore);
			r_updateTicketFromProject();
		}
	}

	public int getQualityScore() {
		return qualityScore;
	}

	/**
	 * Reference comparison first, then equals, so null on either side is handled. Going null to
	 * "a" or "a" to null fires; swapping in another string equal to "a" does not.
	 */
	public void setQualityReason(String qualityReason) {
		if ((this.qualityReason != qualityReason) && ((this.qualityReason == null) || !this.qualityReason.equals(qualityReason))) {
			String oldValue = this.qualityReason;
			this.qualityReason = qualityReason;
			modified();
			r_firePropertyChange("qualityReason", oldValue, qualityReason);
			r_updateTicketFromProject();
		}
	}

	public String getQualityReason() {
		return qualityReason;
	}
}
