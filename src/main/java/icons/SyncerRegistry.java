/*
 * Holder that hands out the same three syncers it was built with; the fields are final and set
 * once in the constructor, with no null check.
 */
package icons;

/**
 * The syncers of a code sync run, one of each kind: they edit the code of classes, methods and
 * fields.
 */
public class SyncerRegistry {

	private final ClassSyncer classSyncer;

	private final MethodSyncer methodSyncer;

	private final FieldSyncer fieldSyncer;

	public SyncerRegistry(ClassSyncer classSyncer, MethodSyncer methodSyncer, FieldSyncer fieldSyncer) {
		this.classSyncer = classSyncer;
		this.methodSyncer = methodSyncer;
		this.fieldSyncer = fieldSyncer;
	}

	public ClassSyncer getClassSyncer() {
		return classSyncer;
	}

	public MethodSyncer getMethodSyncer() {
		return methodSyncer;
	}

	public FieldSyncer getFieldSyncer() {
		return fieldSyncer;
	}
}
