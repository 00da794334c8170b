/*
 * Builds a Method2 flow of Schema steps from a storyboard, a flow of events, or any single
 * element. Every schema is stored by its element's id in schemasById, so createSchema can later
 * find the step for a source element. Jump steps are collected while the steps are built and
 * linked to their targets only after the whole tree exists. The jump lists are emptied after each
 * flow, but the id map keeps growing across calls on one converter.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Turns what a playback plays into a flow ({@link Method2}) for the {@link GraphBuilder}: a
 * storyboard becomes one step per frame, in order, each showing the frame's wireframe (or the
 * frame itself when it has none); a flow of events becomes its steps, with the control steps (if,
 * else if, else, while, for each, until, exit loop, jump to, exit) made into the matching
 * statements; any other element becomes a single step showing it. The steps made are remembered
 * by element id, so the playback can start at the step of a given element.
 */
public class ElementConverter {

	/** Keywords shown for the step types of {@link Step} (index = type). */
	private static final String[] KEYWORDS = {
		null, "if", "else if", "else", "while", "for each", "exit loop", "until", "jump to", "exit", null
	};

	/**
	 * Keyed by element id; a later element with the same id replaces the earlier schema.
	 */
	private final HashMap<String, Schema> schemasById = new HashMap<String, Schema>();
	/**
	 * Jump labels waiting for their target schema; filled by createStepSchema and emptied at the
	 * end of createMethod.
	 */
	private final ArrayList<Label> pendingJumps = new ArrayList<Label>();
	/**
	 * The target step id for each pending label, read from the step's "jumpTo" property.
	 */
	private final HashMap<Label, String> jumpTargets = new HashMap<Label, String>();

	public ElementConverter() {}

	/**
	 * The context of converting the storyboard. The repository root is not a model element, so
	 * the context's root model stays unset.
	 */
	public ConversionContext createContext(ModelRoot root, ScenarioElement scenario) {
		// The root argument is not used, and the context gets null in its place.
		return new ConversionContext(null, scenario);
	}

	/** One step per frame of the storyboard, each showing the frame's wireframe (or the frame). */
	public Method2 createMethod(ScenarioElement scenario, ConversionContext ctx) {
		Method2 method = new Method2(scenario.getName());
		// The false argument is passed to getFrameList, and a null result gives a flow with no
		// steps.
		FrameList frames = scenario.getFrameList(false);
		if (frames != null) {
			for (Iterator it = frames.getFrameIterator(); it.hasNext();) {
				Object next = it.next();
				// Entries of other types in the frame list are skipped, so they get no step and no
				// id entry.
				if (!(next instanceof StoryboardFrame)) {
					continue;
				}
				StoryboardFrame frame = (StoryboardFrame) next;
				Wireframe wireframe = frame.getWireframe();
				Schema schema = new Schema(frame.getName());
				// The column carries the frame's id but shows the wireframe when there is one, so
				// the playback displays the wireframe image under the frame's identity.
				schema.addColumn(new Column2(frame.getId(), wireframe != null ? wireframe : frame));
				remember(frame, schema);
				method.c().add(schema);
			}
		}
		return method;
	}

	/**
	 * The flow to play for the definition: a storyboard's frames, the steps of a flow of events (a
	 * steps container element, or a step with nested steps), or one step showing any other element.
	 */
	public Method2 createMethod(ModelRoot root, ModelElement2 definition) {
		if (definition instanceof ScenarioElement) {
			ScenarioElement scenario = (ScenarioElement) definition;
			return createMethod(scenario, createContext(root, scenario));
		}
		// A null definition gives an empty flow with a null name.
		Method2 method = new Method2(definition == null ? null : definition.getName());
		if (definition == null) {
			return method;
		}
		Step[] steps = stepsOf(definition);
		if (steps != null) {
			addSteps(steps, method.c());
			// jump steps are linked once every step has its schema
			for (Label label : pendingJumps) {
				// A target id with no remembered schema makes get return null, which is passed to
				// setTarget unchanged.
				label.setTarget(schemasById.get(jumpTargets.get(label)));
			}
			pendingJumps.clear();
			jumpTargets.clear();
		} else {
			Schema schema = new Schema(definition.getName());
			schema.addColumn(new Column2(definition.getId(), definition));
			remember(definition, schema);
			method.c().add(schema);
		}
		return method;
	}

	/** The schema made for the element of the source (found by id), or null. */
	public Schema createSchema(ElementSource source, ConversionContext ctx) {
		return source == null ? null : schemasById.get(source.getId());
	}

	/**
	 * Only an ElementRelation or a Step counts as a flow of events; any other type returns null
	 * and becomes a single step.
	 */
	private static Step[] stepsOf(ModelElement2 element) {
		if (element instanceof ElementRelation) {
			return ((ElementRelation) element).getStepContainer().toStepArray();
		}
		if (element instanceof Step) {
			return ((Step) element).getStepContainer().toStepArray();
		}
		return null;
	}

	/**
	 * Works depth first: each step's schema is stored before its nested steps, which go into that
	 * schema's g() list rather than the flow's list.
	 */
	private void addSteps(Step[] steps, ArrayList<Schema> into) {
		for (Step step : steps) {
			Schema schema = createStepSchema(step);
			remember(step, schema);
			into.add(schema);
			Step[] nested = step.getStepContainer().toStepArray();
			if (nested != null) {
				addSteps(nested, schema.g());
			}
		}
	}

	private Schema createStepSchema(Step step) {
		int type = step.getType();
		// A null step name becomes "", so the schema constructors never receive null.
		String name = step.getName() == null ? "" : step.getName();
		// The keyword is looked up by using the type as an index into KEYWORDS. For example, type
		// 4 gives "while", and types below 0 or from 11 up give null.
		String keyword = type >= 0 && type < KEYWORDS.length ? KEYWORDS[type] : null;
		// The statement class is chosen by this switch, and any type outside 1 to 9 gives a plain
		// Schema.
		switch (type) {
			case 1: return new WhileStatement(name, keyword);
			case 2: return new ForStatement(name, keyword);
			case 3: return new DoStatement(name, keyword);
			case 4: return new IfStatement(name, keyword);
			case 5: return new SwitchStatement(name, keyword);
			case 6: return new BreakStatement(name, keyword);
			case 7: return new ConditionalStatement(name, keyword);
			case 8: {
				Label label = new Label(name);
				// the id of the step to jump to
				String target = step.getModelPropertyAsString("jumpTo");
				// A jump step with no "jumpTo" value stays a Label with no pending target.
				if (target != null) {
					jumpTargets.put(label, target);
					pendingJumps.add(label);
				}
				return label;
			}
			case 9: return new RawSource(name, keyword);
			default: return new Schema(name, keyword);
		}
	}

	private void remember(ModelElement2 element, Schema schema) {
		// Elements with a null id are not stored, so createSchema and jump linking cannot find
		// them.
		if (element.getId() != null) {
			schemasById.put(element.getId(), schema);
		}
	}
}
