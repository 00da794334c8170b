/*
 * Gives typed access to a step's procedure and expected-result string properties. Its nested steps
 * go through TestCase's shared step-list helper, so steps and test cases read their children the
 * same way.
 */
package icons;

/**
 * A step of a test case (model type "TestCaseStep"): what to do (its procedure), what should come
 * of it (its expected result) and the steps nested under it.
 */
public class TestStep extends ModelElement implements ChildElement {

	public TestStep(ModelRepository repository) {
		super("TestCaseStep", repository);
	}

	public String getProcedure() {
		return getModelPropertyAsString("procedure");
	}

	public void setProcedure(String procedure) {
		setModelPropertyAsString("procedure", procedure);
	}

	public String getExpectedResult() {
		// The stored property name is the plural "expectedResults", although the accessor is
		// singular.
		return getModelPropertyAsString("expectedResults");
	}

	public void setExpectedResult(String expectedResult) {
		setModelPropertyAsString("expectedResults", expectedResult);
	}

	/** The steps nested under this one. */
	public ChildElementSet getChildSet() {
		return ChildElementSet.of(this);
	}

	/** The nested steps, in order; see {@link TestCase#getChildren(boolean)}. */
	public ElementList getChildren(boolean create) {
		return TestCase.stepsOf(this, create);
	}
}
