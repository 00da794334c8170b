/*
 * Adapts a WireframeDiagramBase to the plug-in API. getRootState wraps the diagram's root
 * presentation and creates it when needed. getDiagramElements resolves a state to its
 * presentation, either directly or by an id search from the root, and wraps that presentation's
 * children as diagram elements.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IWireframeDiagramUIModel;
import com.vp.plugin.model.IWFDState;

/**
 * Plug-in view of a wireframe diagram: its states (from the root state, each with the states
 * opened from it) and the components each state shows.
 */
public class WireframeDiagramModel extends ReportDiagramModel implements IWireframeDiagramUIModel {

	public WireframeDiagramModel(WireframeDiagramBase diagram) {
		super(diagram);
	}

	private ComponentFactory2 rootPresentation() {
		// Passing true makes the root presentation on the first call, so a plug-in query can
		// create it.
		return ((WireframeDiagramBase) getDiagramElement()).getRootState(true);
	}

	public IWFDState getRootState() {
		ComponentFactory2 root = rootPresentation();
		return root == null ? null : new WFDStateModel(root);
	}

	/** The components of the state; none for a state of another diagram. */
	public IDiagramElement[] getDiagramElements(IWFDState state) {
		ComponentFactory2 presentation = null;
		// A wrapper from this same diagram is used directly; a wrapper from another diagram, or
		// any other IWFDState, falls through to the lookup by id.
		if (state instanceof WFDStateModel && ((WFDStateModel) state).getPresentation().getDiagram() == getDiagramElement()) {
			presentation = ((WFDStateModel) state).getPresentation();
		} else if (state != null) {
			ComponentFactory2 root = rootPresentation();
			// Matches the root by id first, else asks the root to find the state by id, passing
			// true as the second argument.
			presentation = root == null ? null : root.getId().equals(state.getId()) ? root : root.findState(state.getId(), true);
		}
		List<IDiagramElement> elements = new ArrayList<IDiagramElement>();
		if (presentation != null) {
			// Every child is cast to ComponentState before wrapping, so the children must be of
			// that type.
			for (Iterator it = presentation.childIterator(); it.hasNext();) {
				elements.add(MetaModelElementWrapper.wrapView((ComponentState) it.next()));
			}
		}
		return elements.toArray(new IDiagramElement[elements.size()]);
	}
}
