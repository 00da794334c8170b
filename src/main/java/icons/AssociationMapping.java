/*
 * Configures association connections and decides which target type an association becomes.
 * configureFigure copies end names, multiplicities and arrows from the "end1_*" and "end2_*"
 * properties onto both the connection model's ends and the association figure. For a directed
 * model it sets a direction from the element name instead. resolveMapping chooses an ArchiMate
 * type, BPDataAssociation, BPAssociation or plain Association from the diagram type and the names
 * of a single source and a single target.
 */
package icons;

public class AssociationMapping extends BpmnElementMapping {

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram,
			ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		// Both casts run before any check, so a non-ViewConnection element or a
		// non-AssociationConnection figure throws before a branch is picked.
		ViewConnection connection = (ViewConnection) element;
		AssociationConnection connectionFigure = (AssociationConnection) figure;
		// End labels are copied only when an AssociationConnectionFigure is paired with a
		// ConnectionModel; other cases fall through to the directed-model branch.
		if (connectionFigure instanceof AssociationConnectionFigure && modelElement instanceof ConnectionModel) {
			AssociationConnectionFigure associationFigure = (AssociationConnectionFigure) connectionFigure;
			ConnectionModel connectionModel = (ConnectionModel) modelElement;
			ShapeSheet properties = connection.getProperties();
			if (properties != null) {
				// The source end is updated on the model end (label, multiplicity text) and on the
				// figure (name, multiplicity, visibility), so the two stay in step. Each part is
				// set only when its property exists.
				ConnectionEnd sourceEnd = (ConnectionEnd)connectionModel.getFrom();
				ViewEndName sourceName = (ViewEndName)properties.getProperty("end1_name");
				if (sourceName != null) {
					LabelUtils.setLabel(sourceEnd, sourceName.getLabel());
					associationFigure.setSourceName(sourceName.getName());
					associationFigure.setSourceNameVisible(true);
				}
				ViewMultiplicity sourceMultiplicity = (ViewMultiplicity)properties.getProperty("end1_mp");
				if (sourceMultiplicity != null) {
					sourceEnd.setMultiplicity(sourceMultiplicity.getLabel());
					associationFigure.setSourceMultiplicity(sourceMultiplicity.getMultiplicity());
					associationFigure.setSourceMultiplicityVisible(true);
				}
				// The arrow is converted and set even when neither the name property nor the
				// multiplicity property was present.
				sourceEnd.setArrow(ColorConverter.convert(connection.getSourceArrow()));
				
				// The target end repeats the source-end steps, using the "end2_name" and "end2_mp"
				// properties.
				ConnectionEnd targetEnd = (ConnectionEnd)connectionModel.getTo();
				ViewEndName targetName = (ViewEndName)properties.getProperty("end2_name");
				if (targetName != null) {
					LabelUtils.setLabel(targetEnd, targetName.getLabel());
					associationFigure.setTargetName(targetName.getName());
					associationFigure.setTargetNameVisible(true);
				}
				ViewMultiplicity targetMultiplicity = (ViewMultiplicity)properties.getProperty("end2_mp");
				if (targetMultiplicity != null) {
					targetEnd.setMultiplicity(targetMultiplicity.getLabel());
					associationFigure.setTargetMultiplicity(targetMultiplicity.getMultiplicity());
					associationFigure.setTargetMultiplicityVisible(true);
				}
				targetEnd.setArrow(ColorConverter.convert(connection.getTargetArrow()));
			}
		} else if (modelElement instanceof DirectedConnectionModel) {
			DirectedConnectionModel directedModel = (DirectedConnectionModel) modelElement;
			// "Association (One Direction)" sets direction 1 and "Association (Both Directions)"
			// sets direction 3; any other name leaves the model's direction unchanged.
			if (element.hasName("Association (One Direction)")) {
				directedModel.setDirection(1);
			} else if (element.hasName("Association (Both Directions)")) {
				directedModel.setDirection(3);
			}
		}
	}
	@Override
	protected String getElementName() {
		return "Association";
	}

	@Override
	protected TypeMapping resolveMapping(ModelElement element, String diagramType) {
		// On ArchiMate diagrams only "Association" and "Composition" are remapped directly; other
		// names go on to the source and target checks below.
		if ("ArchiMateDiagram".equals(diagramType)) {
			if (element.hasName("Association")) {
				return new TypeMapping("ArchiMateAssociation", "ArchiMateAssociation");
			} else if (element.hasName("Composition")) {
				return new TypeMapping("ArchiMateComposition", "ArchiMateComposition");
			}
		}
		// An end counts only when there is exactly one of it. A null array, an empty array or
		// several elements leave it null, which skips to the default type.
		ModelElement[] sources = element.getSources();
		ModelElement source = null;
		if (sources != null && sources.length == 1) {
			source = sources[0];
		}
		ModelElement[] targets = element.getTargets();
		ModelElement target = null;
		if (targets != null && targets.length == 1) {
			target = targets[0];
		}

		if (source != null && target != null) {
			boolean sourceIsData = false;
			boolean targetIsData = false;
			if (source.hasName("Data object")) {
				sourceIsData = true;
			}
			if (target.hasName("Data object")) {
				targetIsData = true;
			}
			// Example: a data object linked to a data object gives BPDataAssociation. A data
			// object linked to an End Event gives BPAssociation. A data object linked to any
			// non-event element under a plain association name gives BPDataAssociation.
			if (sourceIsData && targetIsData) {
				return new TypeMapping("BPDataAssociation", "BPDataAssociation");
			} else if (sourceIsData || targetIsData) {
				// Named directed associations touching a data object are always mapped to
				// BPAssociation, before the event checks are reached.
				if (element.hasName("Association (One Direction)")
						|| element.hasName("Association (Both Directions)")) {
					return new TypeMapping("BPAssociation", "BPAssociation");
				}
				boolean sourceIsEvent = false;
				boolean targetIsEvent = false;
				if (source.hasName("Start Event") || source.hasName("Intermediate Event")
						|| source.hasName("End Event")) {
					sourceIsEvent = true;
				}
				if (target.hasName("Start Event") || target.hasName("Intermediate Event")
						|| target.hasName("End Event")) {
					targetIsEvent = true;
				}
				if (sourceIsEvent || targetIsEvent) {
					return new TypeMapping("BPAssociation", "BPAssociation");
				}
				return new TypeMapping("BPDataAssociation", "BPDataAssociation");
			}
		}
		// When neither end is a data object, or an end is missing, both arguments of the mapping
		// use this class's own name, "Association".
		String elementType = getElementName();
		return new TypeMapping(elementType, elementType);
	}
}
