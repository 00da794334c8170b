package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LastSectionsTest {

	@Test
	public void appendixListsOnlyFileReferencesAndNothingWithoutThem() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 useCase = repository.createElement(UseCase.MODEL_TYPE, "Order");
		ReportContext context = new ReportContext((com.vp.plugin.model.IProject) null);
		HtmlDocument empty = new HtmlDocument();
		new AppendixSection().writeCategory(empty, useCase, context);
		assertEquals(new HtmlDocument().toString(), empty.toString());

		ModelElement2 file = repository.createElement("Reference", "spec");
		file.setModelPropertyAsInt("type", 0);
		file.setModelPropertyAsString("url", "docs/spec.pdf");
		ModelElement2 link = repository.createElement("Reference", "site");
		link.setModelPropertyAsInt("type", 1);
		link.setModelPropertyAsString("url", "http://example.org/");
		ElementCollection references = useCase.getModelPropertyAsCompositeMetaModelElementCollection("references", true);
		references.addMetaModelElement(file);
		references.addMetaModelElement(link);
		HtmlDocument document = new HtmlDocument();
		new AppendixSection().writeCategory(document, useCase, context);
		String html = document.toString();
		assertTrue(html.contains("docs/spec.pdf"));
		assertFalse(html.contains("example.org"));
	}
}
