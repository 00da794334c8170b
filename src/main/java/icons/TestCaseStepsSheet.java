/*
 * Configures an EditableSheetBuilder for test case steps. Elements of model type TestCase are
 * included, but only while the show-roles option is on. Each row holds a numbered step name, its
 * procedure and its expected result, and the step's children go into the RowSpec2 with it. When a
 * sheet is read back, createNode and createEmptyNode both build nodes keyed "steps", the key
 * isSubtreeEditable checks.
 */
package icons;

public class TestCaseStepsSheet extends EditableSheetBuilder {

	public TestCaseStepsSheet() {
		super("TestPlans", "TestPlans");
	}

	@Override
	protected ElementList childrenOf(ModelElement2 element) {
		// Steps and test cases both list their children through getChildren(false); any other
		// element yields null.
		if (element instanceof TestStep) {
			return ((TestStep) element).getChildren(false);
		}
		else if (element instanceof TestCase) {
			return ((TestCase) element).getChildren(false);
		}
		return null;
	}

	@Override
	protected boolean isExportable(ExportOptions options) {
		return options.isShowRoles();
	}

	@Override
	protected boolean isElementIncluded(ModelElement2 element) {
		return "TestCase".equals(element.getModelType());
	}

	@Override
	protected LocaleInfo getStyle(ModelElement2 element) {
		return null;
	}

	@Override
	protected Options getCellType(ModelElement2 element) {
		return null;
	}

	@Override
	protected String[] getColumnNames() {
		return new String[] {"Steps", "Procedures", "Expected Results"};
	}

	@Override
	protected RowSpec2 createRow(ModelElement2 element, int index, String prefix, HtmlConverterBase converter, LocaleInfo style, Options options) {
		// The number is index + 1 followed by a dot; with prefix "2." and index 0 it becomes "
		// 2.1.". The row text is that number, a space and the formatted name.
		String num = String.valueOf(index + 1) + ".";
		if (prefix != null) {
			num = "  " + prefix + num;
		}
		element.getNickname();
		String name = TextUtils2.formatNickname(element.getNickname(), (ModelElement2) null, element.getModelRepository(), converter, style, options);
		// A null formatted name becomes "", so the text never reads "null".
		if (name == null) {
			name = "";
		}
		String text = num + ' ' + name;
		// The element must be a TestStep here, or the cast throws.
		TestStep ts = (TestStep) element;
		Object[] values = new Object[] {text, ts.getProcedure(), ts.getExpectedResult()};
		return new RowSpec2(num, values, ts.getChildren(false));
	}

	@Override
	protected TreeElement createNode(ParsedItem item) {
		TreeElement
			node = new TreeElement(); // new subtree
		node.setKey("steps");
		node.setElementType("TestCaseStep");
		// Each attribute links a column heading to the property name it edits.
		node.addAttribute(createAttribute("Steps", "name", item.getName()));
		node.addAttribute(createAttribute("Procedures", "procedure", item.getProcedure()));
		node.addAttribute(createAttribute("Expected Results", "expectedResults", item.getExpectedResults()));
		return node;
	}

	@Override
	protected boolean isSubtreeEditable(TreeElement subtree) {
		return "steps".equals(subtree.getKey());
	}

	/**
	 * Uses the same key and element type as createNode, so isSubtreeEditable accepts the node; it
	 * also sets mode 'a' and status 'D'.
	 */
	@Override
	protected TreeElement createEmptyNode(ModelElement2 element) {
		TreeElement newNode = new TreeElement();
		newNode.setMode('a');
		newNode.setStatus('D');
		newNode.setElementType("TestCaseStep");
		newNode.setKey("steps");
		newNode.setElement(element);
		return newNode;
	}

}
