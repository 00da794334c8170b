/*
 * Wraps one state's presentation as an IWFDState. Element data comes from the presentation's owner
 * through the wrapper base class, while the id and name come from the presentation itself. Child
 * states are wrapped afresh on every call to toWFDStateArray. Equality compares presentations by
 * identity, so two wrappers of the same state are equal.
 */
package icons;

import com.vp.plugin.model.IWFDState;

/**
 * Plug-in view of a state of a wireframe, as its diagram shows it: the state's presentation (its
 * components and the states opened from it) and the wireframe element it belongs to.
 */
public class WFDStateModel extends MetaModelElementWrapper implements IWFDState {

	private final ComponentFactory2 presentation;

	public WFDStateModel(ComponentFactory2 presentation) {
		super(presentation.getOwner());
		this.presentation = presentation;
	}

	/** The presentation of the state on its diagram. */
	public ComponentFactory2 getPresentation() {
		return presentation;
	}

	/** The id of the state's presentation (the element's id is that of the whole wireframe). */
	public String getId() {
		return presentation.getId();
	}

	/** The state's name, else the name of the wireframe element. */
	public String getNickname() {
		String name = presentation.getName();
		// The owner may be null, and then a state without a name of its own reports a null name.
		if (name == null && presentation.getOwner() != null) {
			name = presentation.getOwner().getNickname();
		}
		return name;
	}

	public String getName() {
		return getNickname();
	}

	public IWFDState[] toWFDStateArray() {
		ComponentFactory2[] states = presentation.getStates();
		IWFDState[] result = new IWFDState[states.length];
		for (int i = 0; i < states.length; i++) {
			result[i] = new WFDStateModel(states[i]);
		}
		return result;
	}

	/**
	 * Compares the presentations by identity, not by equals. hashCode uses the identity hash to
	 * stay consistent with this.
	 */
	public boolean equals(Object object) {
		return object instanceof WFDStateModel && ((WFDStateModel) object).presentation == presentation;
	}

	public int hashCode() {
		return System.identityHashCode(presentation);
	}
}
