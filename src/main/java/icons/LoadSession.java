/*
 * Tracks one JSON load into a repository in two phases. loadElement creates or reuses each element
 * and lets it read its record, and the elements report themselves through loaded. finish
 * afterwards calls postLoadModel on each element in read order, so ids are resolved only once
 * every element exists. Sessions made by the copy constructor share the repository and the loaded
 * list, so elements read through any of them are finished by each of them.
 */
package icons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Goes with one load of model elements from JSON into a repository. Elements are made and read
 * with {@link #loadElement}; {@link #finish()} then lets each element resolve the ids it read
 * (see {@link MetaModelElement#postLoadModel}).
 */
public class LoadSession {

	private final ModelRepository repository;

	/**
	 * Shared with sessions copied from this one, and kept free of duplicates by loaded.
	 */
	private final List<MetaModelElement> loaded;

	public LoadSession(ModelRepository repository) {
		this.repository = repository;
		this.loaded = new ArrayList<MetaModelElement>();
	}

	/** A view of the same load (same repository, same elements read). */
	protected LoadSession(LoadSession session) {
		this.repository = session.repository;
		this.loaded = session.loaded;
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	/** The element of the id in the repository, or null. */
	public ModelElement resolve(String id) {
		return repository.findById(id);
	}

	/**
	 * Makes the element a JSON record describes (its type and id) in the repository and reads it;
	 * an element with that id that is there already is read again instead.
	 */
	public ModelElement loadElement(JsonObject json) throws IOException, ModelLoadException {
		String type = json.getType();
		if (type == null) {
			// A record without a type cannot be created, so the load fails before anything is
			// registered.
			throw new ModelLoadException("model record without type: " + json);
		}
		// A record without an id is never matched to an existing element and always makes a new
		// one.
		ModelElement element = json.getId() == null ? null : repository.findById(json.getId());
		if (element == null) {
			// A new element gets the record's id and is registered before loadModel runs, so
			// findById finds it while it reads.
			element = repository.createElement(type, false);
			element.setIdForLoad(json.getId());
			repository.register(element);
		}
		element.loadModel(json, this, null);
		return element;
	}

	/** Called by each element read. */
	void loaded(MetaModelElement element) {
		// The contains check is linear; an element that reads twice is listed once, so finish
		// visits it once.
		if (!loaded.contains(element)) {
			loaded.add(element);
		}
	}

	/** The elements read so far, in order. */
	public List<MetaModelElement> getLoadedElements() {
		return new ArrayList<MetaModelElement>(loaded);
	}

	/** Lets every element read resolve the ids it read. */
	public void finish() {
		// Iterates over a copy, so elements loaded during postLoadModel do not disturb the loop
		// and are not finished in this pass.
		for (MetaModelElement element : getLoadedElements()) {
			element.postLoadModel(this);
		}
	}
}
