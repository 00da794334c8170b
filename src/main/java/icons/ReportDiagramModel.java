/*
 * Adapts a DiagramElement3 to the plug-in diagram interfaces. Identity and naming come from the
 * diagram itself, while documentation, references, comments and viewpoint come from its model
 * element. Each model-element lookup is repeated on every call and copes with a diagram that has
 * none, falling back to the diagram's description or owner, or to empty arrays and null. Equality
 * follows the identity of the wrapped diagram.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;

import com.vp.plugin.diagram.IChartDiagramUIModel;
import com.vp.plugin.diagram.IDTBDecisionTableEditorDiagramUIModel;
import com.vp.plugin.diagram.IGridDiagramUIModel;
import com.vp.plugin.diagram.IMatrixDiagramUIModel;
import com.vp.plugin.diagram.IReportDiagramUIModel;
import com.vp.plugin.diagram.ITextualAnalysisUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IReference;
import com.vp.plugin.model.IViewpoint;

/**
 * Plug-in view of a diagram (of any kind: the matrix, chart, grid, decision table, textual
 * analysis and report views are this class too); its documentation and references are those of
 * its model element.
 */
public class ReportDiagramModel implements IReportDiagramUIModel, IMatrixDiagramUIModel, IChartDiagramUIModel,
		IGridDiagramUIModel, IDTBDecisionTableEditorDiagramUIModel, ITextualAnalysisUIModel {

	/**
	 * Never reassigned; equals and hashCode rely on the identity of this reference.
	 */
	private final DiagramElement3 diagram;

	public ReportDiagramModel(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	/** The diagram this view stands for. */
	public DiagramElement3 getDiagramElement() {
		return diagram;
	}

	/** Same as {@link #getDiagramElement()}. */
	public DiagramElement3 getDelegate() {
		return diagram;
	}

	/** Fails when the diagram has been closed for good (disposed). */
	public void checkValid() {
		if (diagram.isDisposed()) {
			throw new IllegalStateException("The diagram is not valid: it has been disposed.");
		}
	}

	public String getId() {
		return diagram.getId();
	}

	public String getName() {
		return diagram.getName();
	}

	/** The diagram's nickname, or its name when it has none (as a model element's nickname). */
	public String getNickname() {
		String nickname = diagram.getNickname();
		// Null and empty nicknames both fall back, so a diagram named "Main" with nickname ""
		// reports "Main".
		return nickname != null && nickname.length() > 0 ? nickname : diagram.getName();
	}

	public String getType() {
		return diagram.getType();
	}

	/** The project of the diagram's model element, else the project the diagram is in. */
	public IProject getProject() {
		ModelElement2 model = diagram.getModelElement();
		// The model element's repository wins when there is one; otherwise the diagram's owner is
		// used, and with neither the result is null.
		ModelRepository repository = model != null && model.getModelRepository() != null ? model.getModelRepository() : diagram.getOwner();
		return repository == null ? null : MetaModelElementWrapper.wrapProject(repository);
	}

	public String getNickDocumentation() {
		ModelElement2 model = diagram.getModelElement();
		// Without a model element, the diagram's plain description stands in for both the plain
		// and the HTML documentation.
		return model != null ? model.getNickPropertyValue("documentation") : diagram.getDescription();
	}

	public String getNickHtmlDocumentation() {
		ModelElement2 model = diagram.getModelElement();
		return model != null ? model.getModelPropertyAsHTMLString("documentation", false) : diagram.getDescription();
	}

	/** The documentation followed by the names of the referenced elements, one a line. */
	public String getNickDocumentationWithReferenceModels() {
		// Each reference's nickname follows a newline: documentation "Login" with references A and
		// B gives "Login\nA\nB", and no documentation with one reference A gives "\nA".
		StringBuilder text = new StringBuilder(getNickDocumentation() == null ? "" : getNickDocumentation());
		for (ModelElement2 reference : references()) {
			text.append('\n').append(reference.getNickname());
		}
		return text.toString();
	}

	private ModelElement2[] references() {
		ModelElement2 model = diagram.getModelElement();
		ElementCollection references = model == null ? null : model.getModelPropertyAsMetaModelElementCollection("references", false);
		// Recomputed on every call, so referenceCount and getReferenceByIndex each query the model
		// afresh; a missing model element or reference collection yields an empty array.
		return references == null ? new ModelElement2[0] : references.toMetaModelElementArray();
	}

	public int referenceCount() {
		return references().length;
	}

	public IReference getReferenceByIndex(int index) {
		// An index outside 0 to referenceCount()-1 throws ArrayIndexOutOfBoundsException; a
		// reference whose wrapper is not an IReference gives null.
		MetaModelElementWrapper reference = MetaModelElementWrapper.wrap(references()[index]);
		return reference instanceof IReference ? (IReference) reference : null;
	}

	public IModelElement[] toCommentModelElementArray() {
		ModelElement2 model = diagram.getModelElement();
		// Only the model element's children of type "Comment" are wrapped; without a model element
		// the array is empty.
		return model == null ? new IModelElement[0] : MetaModelElementWrapper.wrapAll(model.toChildrenArray("Comment"));
	}

	public IViewpoint getViewpoint() {
		ModelElement2 model = diagram.getModelElement();
		MetaModelElementWrapper viewpoint = model == null ? null : MetaModelElementWrapper.wrap(model.getModelPropertyAsMetaModelElement("viewpoint"));
		// Null when there is no model element or when the wrapped viewpoint property is not an
		// IViewpoint.
		return viewpoint instanceof IViewpoint ? (IViewpoint) viewpoint : null;
	}

	public IDiagramElement[] toDiagramElementArray() {
		return MetaModelElementWrapper.toDiagramElements(diagram);
	}

	public boolean equals(Object object) {
		return object instanceof ReportDiagramModel && ((ReportDiagramModel) object).diagram == diagram;
	}

	public int hashCode() {
		// Hashes the same object that equals compares, so equal views always hash alike.
		return System.identityHashCode(diagram);
	}
}
