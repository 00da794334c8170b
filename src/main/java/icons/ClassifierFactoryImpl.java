/*
 * Implements classifier creation by passing the name, repository and silent flag, together with
 * the classifier element given at construction, to DiagramBase.createElement.
 */
package icons;

/**
 * Classifier factory implementation
 */
class ClassifierFactoryImpl implements ClassifierFactory {
	
	private ModelElement2 classifier;
	
	final ClassifierController element;
	
	ClassifierFactoryImpl(ClassifierController elem, ModelElement2 cls) {
		element = elem;
		classifier = cls;
	}

	public ModelElement2 createClassifier(String name, ModelRepository rep, boolean silent) {
		return DiagramBase.createElement(name, rep, silent, classifier);
	}
}
