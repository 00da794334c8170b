/*
 * Carries only the id of the owning diagram or story for the plug-in interface; toString gives
 * references of followed by that id, e.g. references of d1.
 */
package icons;

import com.vp.plugin.model.IReferenceModelPresentationOption;

/**
 * The reference settings used when a highlighted text is converted to HTML: those of the diagram
 * or story (by id) that owns the text.
 */
public class ReferenceModelPresentationOption implements IReferenceModelPresentationOption {

	private final String ownerId;

	public ReferenceModelPresentationOption(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String toString() {
		return "references of " + ownerId;
	}
}
