/*
 * Its one static entry point ignores every argument and only reports, through
 * ProgramOperations.unavailable, that code generation cannot run.
 */
package icons;

/**
 * Generates code for an actor and its relations on a diagram. No code generator is part of this
 * build, so it reports that it is not available.
 */
public final class CodeGenerator {

	private CodeGenerator() {
	}

	public static void generate(ActorModel actor, ModelRelation[] relations, DiagramElement element, ComponentState state, ModelRepository repository) {
		ProgramOperations.unavailable("Code generation");
	}
}
