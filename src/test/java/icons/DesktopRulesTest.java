package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import org.junit.Test;

public class DesktopRulesTest {

	/** A "create one" link only gets a dialog for the project that is open. */
	@Test
	public void diagramLinkOfAProjectNotOpenGetsNoDialog() {
		DiagramCreationController controller = new DiagramCreationController();
		assertNull(controller.createDialog(null));
		LinkRequest request = new LinkRequest();
		request.context = new Project();
		assertNull(controller.createDialog(request));
		// nothing prepared: nothing is shown and nothing is created
		controller.showDialog(null, true);
	}

	/** Type icons keep their 2:3 sheet when resized; the strip arrows point the way they scroll. */
	@Test
	public void diagramsPageIcons() {
		DiagramTypeIcon icon = new ClassDiagramType();
		icon.setDimension(new Dimension(30, 30));
		BufferedImage image = paint(icon, 30, 30);
		assertTrue(alpha(image, 10, 15) > 0);
		for (int x = 21; x < 30; x++) {
			assertEquals(0, alpha(image, x, 15));
		}
		BufferedImage back = paint(new ExpandIcon(), 16, 32);
		assertTrue(alpha(back, 5, 16) > 0);
		assertEquals(0, alpha(back, 13, 16));
		BufferedImage on = paint(new CollapseIcon(), 16, 32);
		assertTrue(alpha(on, 10, 16) > 0);
		assertEquals(0, alpha(on, 3, 16));
	}

	private static BufferedImage paint(Icon icon, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}

	private static int alpha(BufferedImage image, int x, int y) {
		return image.getRGB(x, y) >>> 24;
	}
}
