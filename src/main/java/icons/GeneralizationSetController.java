/*
 * Keeps a generalization set shape in step with its model element. attachModel subscribes to the
 * set's generalization collection and to its power type. release undoes both, reading the cached
 * set before the base release runs, and then clears the cache. Property changes move these
 * subscriptions when the collection or the power type is replaced, and they rebuild the label when
 * the power type, covering flag or disjoint flag changes. A single lazily created collection
 * listener and a single name listener are reused for every subscription, so each removal passes
 * the same instance that was added.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Controller for presentation of generalization dis-joint sets
 */
public class GeneralizationSetController extends ShapeModelListener {
	
	private ModelElementCollectionListener collectionListener = null;
	private PropertyChangeListener nameListener;
	private GeneralizationSet generalizationSet;

	/**
	 * Constructor
	 * @param presentation presentation element to attach the controller to
	 */
	public GeneralizationSetController(NamedLeaf presentation) {
		super(presentation);
	}

	@Override
	public void attachModel(ModelElement2 model) {
		super.attachModel(model);
		
		// Caches the set in generalizationSet and subscribes to its collection.
		// detachGeneralizations later depends on that cached field.
		getReferenceListener();
		GeneralizationSet set = (GeneralizationSet)getShape().getModelElement();
		ModelElement2 powerType = set.getPowerType();
		
		if(powerType != null) {
			listenToPowerType(powerType);
		}
		
	}
	
	/**
	 * Caches the model element as the generalization set and adds the collection listener when the
	 * set has a collection.
	 */
	void getReferenceListener() {
		generalizationSet = (GeneralizationSet)getShape().getModelElement();
		final ModelElementCollection generalizations = generalizationSet.getGeneralizations();
		if (generalizations != null) {
			listenToGeneralizations(generalizations);
		}
	}
	
	@Override
	protected void release() {
		// Runs before super.release and before the cache is cleared, because it reads the set from
		// the cached field.
		detachGeneralizations();
		// The shape's model element may be null here, so the power type is unsubscribed only when
		// a set is present.
		GeneralizationSet set = (GeneralizationSet)getShape().getModelElement();
		if(set != null) {
			ModelElement2 powerType = set.getPowerType();
			if(powerType != null) {
				unlistenPowerType(powerType);
			}
		}
		super.release();
		generalizationSet = null;
	}
	
	void detachGeneralizations() {
		if (generalizationSet != null) {
			final ModelElementCollection generalizations = generalizationSet.getGeneralizations();
			if (generalizations != null) {
				unlistenGeneralizations(generalizations);
			}
		}

	}

	@Override
	protected void handlePropertyChange(PropertyChangeEvent pce) {
		String propName = pce.getPropertyName();
		if ("generalizations".equals(propName)) {
			Object oldValue = pce.getOldValue();
			if (oldValue != null)
				unlistenGeneralizations((ModelElementCollection)oldValue);
			Object newValue = pce.getNewValue();
			if (newValue != null)
				listenToGeneralizations((ModelElementCollection)newValue);
		}
		else if("powerType".equals(propName)) {
			// The label is rebuilt first, and then the shared name listener moves from the old
			// power type to the new one.
			updateLabel();
			Object oldValue = pce.getOldValue();
			if(oldValue instanceof ModelElement2) {
				unlistenPowerType((ModelElement2)oldValue);
			}
			Object newValue = pce.getNewValue();
			if(newValue instanceof ModelElement2) {
				listenToPowerType((ModelElement2)newValue);
			}
		}
		else if("covering".equals(propName) || "disjoint".equals(propName)) {
			updateLabel();
		}
		else {
			super.handlePropertyChange(pce);
		}
	}

	private void listenToPowerType(ModelElement2 powerType) {
		powerType.addPropertyChangeListener(getNameListener());
	}

	private void unlistenPowerType(ModelElement2 powerType) {
		// Removes the same shared instance that listenToPowerType added.
		powerType.removePropertyChangeListener(nameListener);
	}
	
	private PropertyChangeListener getNameListener() {
		if(nameListener == null) {
			nameListener = new GeneralizationSetNameListener(this);
		}
		return nameListener;
	}
	
	@Override
	public void updateLabel(boolean initialLayout) {
		updateLabel();
	}
	
	/**
	 * Builds up to three lines: the nickname, the constraint text when it is shown, and ": " with
	 * the power type's display name. A newline goes before a part only when something precedes it.
	 * For example, nickname "Kinds", covering, not disjoint and a power type displayed as "Type"
	 * give "Kinds\n{complete, \noverlapping}\n: Type" before formatLabel.
	 */
	void updateLabel() {

		StringBuffer name = new StringBuffer();
		NamedLeaf presentation = getShape();
		GeneralizationSet set = (GeneralizationSet)presentation.getModelElement();
		String nickName = set.getNickname();
		
		if(nickName != null) {
			name.append(nickName);
		}
		
		// The braced constraint spans two lines because of the newline after the comma.
		if(((GeneralizationSetPresentationModel)presentation.getPresentationModel()).isConstraintShown()) {
			if(name.length() > 0) {
				name.append('\n');
			}
			name.append('{');
			name.append(set.isCovering() ? "complete" : "incomplete");
			name.append(", \n");
			name.append(set.isDisjoint() ? "disjoint" : "overlapping");
			name.append('}');
		}
		
		ModelElement2 type = set.getPowerType();
		if(type != null) {
			if(name.length() > 0) {
				name.append('\n');
			}
			name.append(": ");
			name.append(ElementNamer.getDisplayName(type, false, false));
		}
		
		presentation.getLabel().setText(presentation.formatLabel(name.toString()));

	}

	private void unlistenGeneralizations(ModelElementCollection generalizations) {
		// Passes the shared listener field, the same instance that getCollectionListener supplied
		// to the add call.
		generalizations.removeMetaModelElementCollectionListener(collectionListener);
	}

	private void listenToGeneralizations(ModelElementCollection generalizations) {
		generalizations.addMetaModelElementCollectionListener(getCollectionListener());
	}
	
	/**
	 * Created once and reused so that add and remove always refer to one object.
	 */
	private ModelElementCollectionListener getCollectionListener() {
		if(collectionListener == null) {
			collectionListener = new GeneralizationSetCollectionListener(this);
		}
		return collectionListener;
	}
}
