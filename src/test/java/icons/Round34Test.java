package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.vp.plugin.model.IModelElement;

/**
 * Files admitted in round 3, group 4. Nothing in the started program builds a document's content
 * tree or a teamwork change tree for them, so their rules are run here directly.
 */
public class Round34Test {

	/** The model tree export writes an element's qualified, linked name and collapses back-to-back separators. */
	@Test
	public void modelTreeExportWritesElementsAndOneSeparator() {
		IModelElement element = (IModelElement) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IModelElement.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getId": return "e1";
					case "getNickname": return "Order";
					case "getModelType": return "Class";
					default: return null;
					}
				});
		ElementRenderOptions options = new ElementRenderOptions();
		options.setShowQualifiedNames(true);
		ContentTree tree = new ContentTree();
		tree.add(new Separator2());
		tree.add(new ModelObjectItem(element, options));
		tree.add(new Separator2());
		tree.add(new Separator2());
		ModelContext context = new ModelContext(null);
		final List<Integer> steps = new ArrayList<Integer>();
		new ModelTreeExporter().exportModelTree(tree, context, new ExportProgress() {
			public void setTotal(int total) {
				steps.add(-total);
			}

			public void advance(int step) {
				steps.add(step);
			}
		});
		ReportModelList list = context.getModelList();
		assertEquals(2, list.size());
		String text = ((ModelString) list.get(0)).getText();
		assertTrue(text, text.contains("href=\"#e1\"") && text.contains("Class - Order"));
		assertTrue(list.get(1) instanceof ModelSeparator);
		assertEquals("[-4, 0, 1, 2, 3]", steps.toString());
	}

	private static ElementChangeNode change(String type, TimeRange status) {
		ElementChangeNode node = new UserStoryCollection();
		node.setElementType(type);
		if (status != null) {
			node.addAttribute(status);
		}
		return node;
	}

	/**
	 * Status 3 on the local side while the other side awaits a confirmation restores the old status;
	 * status 3 on the other side adds the status change to a local side awaiting confirmation.
	 */
	@Test
	public void syncMergerResolvesStatusThree() {
		ElementChangeNode local = change("UserStory", new TimeRange(ChangeKind.UPDATE, "status", 3, 1));
		UserStoryCollection other = (UserStoryCollection) change("UserStory", null);
		ModelList confirmations = new ModelList("confirmations");
		confirmations.addNode(new ElementAddChange());
		other.addProperty(confirmations);
		new SyncMerger().mergeByType(local, other, new ArrayList<Object>());
		assertEquals(1, ModelAttributes.find(local, "status").getValue());

		ElementChangeNode pending = change("UserStory", null);
		pending.addProperty(confirmations);
		UserStoryCollection server = (UserStoryCollection) change("UserStory", new TimeRange(ChangeKind.UPDATE, "status", 3, 2));
		new SyncMerger().mergeByType(pending, server, new ArrayList<Object>());
		TimeRange added = ModelAttributes.find(pending, "status");
		assertEquals(3, added.getValue());
		assertEquals(2, added.getOldValue());
	}
}
