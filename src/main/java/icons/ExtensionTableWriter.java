/*
 * Produces a user story's extension table. writeElement first checks the report options and that
 * at least one scenario has an "Extension" child, then adds an optional title and hands over to
 * writeElementSection, which draws on writeHeader and writeContent. writeContent builds each
 * scenario's rows with ExtensionCollector and indents them by depth. writeExtensions is the
 * recursive row builder; a visit tracker in the table context keeps each extension to one row per
 * report.
 */
package icons;

import com.vp.plugin.model.IExtension;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IStep;
import com.vp.plugin.model.IStepContainer;
import com.vp.plugin.model.ITestingProcedureContainer;
import com.vp.plugin.model.IUserStory;

import java.util.Iterator;

/**
 * Writes the extensions of a user story's scenarios as a table of rows: each extension labelled
 * by its number ("# 1"), its steps under it ("# 1.1"), and the extensions of those steps further
 * in. ExtensionCollector lists the extensions of a step container the same way.
 */
public class ExtensionTableWriter extends BaseDetailsTable {

	@Override
	protected String getTableName() {
		return "UserStoryExtensionTable";
	}

	@Override
	protected boolean writeElement(TableFactory factory, IModelElement element, ReportContext tableData) {
		// With no filter the table is written only when the model options are enabled; with a
		// filter it is written regardless of them.
		if (tableData.getFilter() == null && !tableData.getModelContext().getOptions().isEnabled()) {
			return false;
		}
		if (!(element instanceof IUserStory) || !hasExtensions((IUserStory) element)) {
			return false;
		}
		String title = Messages.getInstance().get("Extensions");
		if (isTitleShown()) {
			factory.addSection(title, new FormatOption(true), tableData);
		}
		boolean result = super.writeElementSection(factory, element, tableData, element.getId() + "Extensions", title);
		// finish is called whatever writeElementSection returns.
		factory.finish();
		return result;
	}

	private static boolean hasExtensions(IUserStory story) {
		for (IStepContainer scenario : story.toScenarioArray()) {
			if (scenario.childCount("Extension") > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void writeHeader(TableCellWriter writer, IModelElement element) {
		ReportContext.Labels labels = new ReportContext.Labels();
		writer.setHeaders(new String[] { labels.nameHeader, labels.descriptionHeader });
	}

	@Override
	protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
		for (IStepContainer scenario : ((IUserStory) element).toScenarioArray()) {
			// A new collector for each scenario, so the rows of different scenarios never mix.
			ExtensionCollector collector = new ExtensionCollector(tableData);
			collector.initialize(scenario, true, null);
			for (Iterator it = collector.getRows().iterator(); it.hasNext();) {
				ElementRow row = (ElementRow) it.next();
				int index = writer.nextRow();
				StringBuilder indent = new StringBuilder();
				// Each depth level adds four non-breaking spaces, e.g. depth 2 puts eight before
				// the label.
				for (int i = 0; i < row.getDepth(); i++) {
					indent.append("&nbsp;&nbsp;&nbsp;&nbsp;");
				}
				writer.write(index, 0, indent + row.getLabel(), tableData);
				writer.write(index, 1, row.getDescription());
			}
		}
	}

	/**
	 * Adds a row for each extension not written yet in this report, at the level given, labelled
	 * by the prefix and (when numbered) its number; then rows for its steps one level further in,
	 * and the extensions of those steps two levels in. The testing procedure the rows are listed
	 * for (or null) does not change them.
	 */
	public static void writeExtensions(IExtension[] extensions, int level, String prefix, boolean numbered,
			ITestingProcedureContainer testingContainer, RowContainer container, TableContext context) {
		VisitTracker tracker = context.getVisitTracker();
		String writerKey = ExtensionTableWriter.class.getName();
		for (int i = 0; i < extensions.length; i++) {
			IExtension extension = extensions[i];
			// The key pairs the extension id with this class's name, so visits recorded by other
			// writers do not block these rows; an extension reached a second time is skipped
			// together with all its steps.
			if (tracker.contains(extension.getId(), writerKey)) {
				continue;
			}
			tracker.add(extension.getId(), writerKey);
			// When numbered, prefix "# " with i = 0 gives "# 1"; otherwise every extension at this
			// level gets the trimmed prefix alone. i also counts skipped extensions, so the
			// numbers keep their positions.
			String label = numbered ? prefix + (i + 1) : prefix.trim();
			container.addRow(new ElementRow(label, extension, extension.getId(), extension.getNickname(), level));
			IModelElement[] children = extension.toChildArray();
			int number = 0;
			// Only IStep children are numbered, so other children leave no gap: the steps after a
			// non-step child still run 1, 2, 3.
			for (int j = 0; children != null && j < children.length; j++) {
				if (!(children[j] instanceof IStep)) {
					continue;
				}
				IStep step = (IStep) children[j];
				String stepLabel = label + "." + (++number);
				container.addRow(new ElementRow(stepLabel, step, step.getId(), step.getNickname(), level + 1));
				IModelElement[] nested = step.toChildArray("Extension");
				if (nested != null && nested.length > 0) {
					// Non-extension children are dropped and the array is trimmed to count, so the
					// recursion sees only extensions; e.g. the first nested extension of step "#
					// 1.2" becomes "# 1.2.1" at level + 2.
					IExtension[] nestedExtensions = new IExtension[nested.length];
					int count = 0;
					for (IModelElement candidate : nested) {
						if (candidate instanceof IExtension) {
							nestedExtensions[count++] = (IExtension) candidate;
						}
					}
					writeExtensions(java.util.Arrays.copyOf(nestedExtensions, count), level + 2, stepLabel + ".", numbered, testingContainer, container, context);
				}
			}
		}
	}
}
