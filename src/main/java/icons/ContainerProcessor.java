/*
 * Passes its input, key, runner and resolver to ModelNodeProcessor unchanged and adds nothing of
 * its own.
 */
package icons;

/**
 * Processes the classes (containers) read with an input the way {@link ModelNodeProcessor} does
 * its package nodes.
 */
public class ContainerProcessor extends ModelNodeProcessor {
	public ContainerProcessor(InputEvent2 input, EntityKey key, ElementRunner runner, ReferenceResolver resolver) {
		super(input, key, runner, resolver);
	}
}
