package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.regex.Matcher;

import org.junit.Test;

public class FewTest {

	/** Member sync finds a class's own field and method heads, not look-alikes inside bodies. */
	@Test
	public void memberSyncFindsClassLevelDeclarationsOnly() {
		ModelObject owner = new ModelObject("Shape");
		owner.setCodeName("Shape");
		String source = "package p;\npublic class Shape\n{\n   void draw()\n   {\n      int size = 2;\n   }\n"
				+ "   private int size = 1;\n   public java.util.List<String> names(int a)\n   {\n   }\n}\n";
		Matcher field = MemberSyncAction.findInBody(source, owner, MemberSyncAction.fieldPattern("size"));
		assertNotNull(field);
		assertEquals("private ", field.group(1));
		assertEquals("int", field.group(2));
		assertEquals(source.indexOf("private int size"), field.start(1));
		Matcher method = MemberSyncAction.findInBody(source, owner, MemberSyncAction.methodPattern("names"));
		assertNotNull(method);
		assertEquals("java.util.List<String>", method.group(2));
		assertNull(MemberSyncAction.findInBody(source, owner, MemberSyncAction.fieldPattern("a")));
	}

	/** The use case order is kept by the project's one order list container. */
	@Test
	public void useCaseOrderListKeepsTheOrder() {
		ModelRepository repository = new ModelRepository();
		assertNull(ModelOrderUtil.getModelOrderList(repository, false));
		ModelOrderListContainer container = ModelOrderUtil.getModelOrderList(repository, true);
		UseCase first = (UseCase) repository.createElement("UseCase", "Login");
		UseCase second = (UseCase) repository.createElement("UseCase", "Logout");
		ModelOrderList list = container.getModelOrderList(true);
		list.addMetaModelElement(first);
		list.addMetaModelElement(second);
		assertSame(container, ModelOrderUtil.getModelOrderList(repository, false));
		assertSame(first, ModelOrderUtil.getFirstMetaModelElementType(repository));
		assertEquals(1, ModelOrderUtil.indexOfMetaModelElementType(second, repository));
		ElementCollection moved = ModelOrderUtil.moveElements(new ModelElement2[] { first },
				new ModelElement2[] { first, second }, 1);
		assertSame(second, moved.getMetaModelElementAt(0));
	}
}
