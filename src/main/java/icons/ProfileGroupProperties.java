/*
 * Model element listing the simulation resources of a profile group under the resources property.
 * Reading never creates the collection, while adding does.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The properties of a simulation profile group (model type "BPSimProfileGroupProperties"): the
 * simulation resources its profiles set, in order.
 */
public class ProfileGroupProperties extends ModelElement {

	public static final String MODEL_TYPE = "BPSimProfileGroupProperties";
	public static final String RESOURCES = "resources";

	public ProfileGroupProperties() {
		setModelType(MODEL_TYPE);
	}

	public ProfileGroupProperties(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The resources of the group, in order; empty when it has none. */
	public SimResource[] getResources() {
		List<SimResource> result = new ArrayList<SimResource>();
		// Passing false makes no collection, so reading a group without resources leaves it
		// unchanged and gives an empty array.
		ElementCollection resources = getModelPropertyAsMetaModelElementCollection(RESOURCES, false);
		if (resources != null) {
			for (Iterator it = resources.metaModelElementIterator(); it.hasNext();) {
				Object element = it.next();
				// Entries of other classes are skipped, so the array can be shorter than the
				// stored collection.
				if (element instanceof SimResource) {
					result.add((SimResource) element);
				}
			}
		}
		return result.toArray(new SimResource[result.size()]);
	}

	public void addResource(SimResource resource) {
		// Passing true creates the collection on the first add, so the group needs no setup before
		// resources are added.
		getModelPropertyAsMetaModelElementCollection(RESOURCES, true).addMetaModelElement(resource);
	}
}
