package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class MiscTest {

	private static MenuItemState item(DesktopMenu menu, String id) {
		MenuItemState item = new MenuItemState(null, null, menu);
		item.setId(id);
		return item;
	}

	private static List<String> ids(Iterator it) {
		List<String> ids = new ArrayList<String>();
		while (it.hasNext()) {
			ids.add(((ComponentState) it.next()).getId());
		}
		return ids;
	}

	@Test
	public void menuRowOrderPutsNamedItemsFirstAndKeepsTheRest() {
		DesktopMenu menu = new DesktopMenu(null, null, null);
		item(menu, "a");
		MenuItemState b = item(menu, "b");
		item(menu, "c");
		menu.setRowOrder(new String[] {"c", "missing", "a"});
		assertEquals(java.util.Arrays.asList("c", "a", "b"), ids(menu.menuItemIterator()));
		assertSame(b, menu.getMenuItem("b"));
		assertNull(menu.getMenuItem("missing"));
	}

	@Test
	public void attributeAndListChangesAreFoundByName() {
		final TimeRange status = new TimeRange(ChangeKind.UPDATE, "status", 3, 1);
		final ModelList sprints = new ModelList("sprints");
		ModelHolder holder = new ModelHolder() {
			public TimeRange[] getAttributes() {
				return new TimeRange[] {new TimeRange(ChangeKind.UPDATE, "name", "x", "y"), status};
			}

			public ModelList[] getProperties() {
				return new ModelList[] {new ModelList("rows"), sprints};
			}
		};
		assertSame(status, ModelAttributes.find(holder, "status"));
		assertNull(ModelAttributes.find(holder, "state"));
		assertSame(sprints, ModelAttributes.findList(holder, "sprints"));
		assertNull(ModelAttributes.findList(holder, "members"));
	}

	@Test
	public void deleteChangeRemovesTheElementAndUndoPutsItBack() throws Exception {
		ModelRepository repository = new ModelRepository();
		ModelElement story = repository.newElement("UserStory");
		ChangeContext context = new ChangeContext(null, repository);
		DeleteStoryItem delete = new DeleteStoryItem();
		delete.setElementId(story.getId());
		delete.perform(context);
		assertNull(repository.findElementById(story.getId()));
		delete.revert(context);
		assertSame(story, repository.findElementById(story.getId()));
	}
}
