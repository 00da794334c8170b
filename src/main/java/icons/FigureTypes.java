/*
 * Maps shape type names to constructors of their figure classes, filled once when the class loads.
 * create looks the name up and calls the constructor, so every call gives a new figure. A name
 * without an entry gets a PlainFigure carrying that name, so create never returns null.
 */
package icons;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Makes the figure of a shape type for a diagram (see {@link DiagramElement3#createShape}): the
 * figure classes of the known types, a plain figure of the type for the others.
 */
public final class FigureTypes {
	private static final Map<String, Supplier<ComponentState>> FACTORIES = new HashMap<String, Supplier<ComponentState>>();

	static {
		FACTORIES.put("ActivitySwimlane2", ActivitySwimlane2Model::new);
		FACTORIES.put(TextBoxFigure.SHAPE_TYPE, TextBoxFigure::new);
		FACTORIES.put(SwimlaneCompartment.SHAPE_TYPE, SwimlaneCompartment::new);
		FACTORIES.put(ActivityPartitionHeader.SHAPE_TYPE, ActivityPartitionHeader::new);
		// the SysML, requirement, interaction and component figures of their own class
		FACTORIES.put("SysMLConstraintBlock", ConstraintBlockFigure::new);
		FACTORIES.put("SysMLConstraintParameter", ConstraintParameterFigure::new);
		FACTORIES.put("SysMLFlowSpecification", FlowSpecificationFigure::new);
		FACTORIES.put("SysMLQuantityKind", QuantityKindFigure::new);
		FACTORIES.put("SysMLUnit", UnitFigure::new);
		FACTORIES.put("TestCase", TestCaseFigure::new);
		FACTORIES.put("TimeConstraint", TimeConstraint::new);
		FACTORIES.put("Continuation", ContinuationShape::new);
		FACTORIES.put("Requirement", RequirementFigure::new);
		FACTORIES.put("Component", ComponentFigure::new);
		FACTORIES.put("InteractionLifeLineLink", LifeLineLinkFigure::new);
		FACTORIES.put("BPPool", BpmnPoolFigure::new);
	}

	private FigureTypes() {
	}

	/** A new figure of the shape type. */
	public static ComponentState create(String shapeType) {
		Supplier<ComponentState> factory;
		// Lookups hold the map's lock; the map is written only in the static block, which finishes
		// before any call to create.
		synchronized (FACTORIES) {
			factory = FACTORIES.get(shapeType);
		}
		return factory != null ? factory.get() : new PlainFigure(shapeType);
	}

	/** The figure of a shape type without figure class of its own. */
	private static final class PlainFigure extends ClassFigure {
		PlainFigure(String shapeType) {
			super(shapeType);
		}
	}
}
