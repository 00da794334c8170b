package icons;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuickwinsTest {

	static class Base {
		private int opened;

		protected void open() {
			opened++;
		}
	}

	static class Pane extends Base {
	}

	@Test
	public void methodInvokerCallsInheritedNonPublicMethod() throws Exception {
		Pane pane = new Pane();
		new MethodInvoker().invoke(pane, "open", null, null);
		assertEquals(1, ((Base) pane).opened);
	}

	@Test(expected = NoSuchMethodException.class)
	public void methodInvokerRejectsUnknownMethod() throws Exception {
		new MethodInvoker().invoke(new Pane(), "close", null, null);
	}
}
