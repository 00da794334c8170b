/*
 * Generates an HTML documentation set for REST resources in a doc folder under the output
 * directory. generate first writes one XML export and up to two PNG diagram images per resource.
 * It then merges the RestDoc.vm Velocity template once per resource into an HTML page, writes
 * index.html pointing at the alphabetically first page, and copies a stylesheet and an icon. HTML,
 * XML and image names all come from fileBaseName, so the names buildRestResource stores in each
 * page model match the files written earlier. Templates and static files are read from the doc
 * subfolder of the base class's API directory.
 */
package icons;

import com.vp.instantgenerator.rest.doc.RestAttribute;
import com.vp.instantgenerator.rest.doc.RestClass;
import com.vp.instantgenerator.rest.doc.RestDocPage;
import com.vp.instantgenerator.rest.doc.RestParameter;
import com.vp.instantgenerator.rest.doc.RestResource;
import com.vp.instantgenerator.rest.java.HTMLEscape;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;

public class RestDocGenerator extends RestGeneratorBase
{

	@Override
	protected String restApiDirectory()
	{
		// Appending doc makes every template and resource lookup in generate read from that
		// subfolder.
		return new File(super.restApiDirectory(), "doc").getAbsolutePath();
	}

	/**
	 * @see icons.RestGeneratorBase#RestGeneratorBase(RestResourceElement[],
	 *      RestOptions, Component)
	 */
	public RestDocGenerator(RestResourceElement[] elements, RestOptions options, Component parent)
	{
		super(elements, options, parent);
	}

	/**
	 * @throws RestGenerationException
	 * @see RestGeneratorBase#generate()
	 */
	@Override
	public void generate() throws RestGenerationException
	{
		String manageClassesTemplate = new File(restApiDirectory(), "RestDoc.vm").getAbsolutePath();

		// mkdirs creates missing parents; the img and xml subfolders are later made with mkdir,
		// which depends on this folder already existing.
		File out = new File(options.getOutputDirectory(), "doc");
		out.mkdirs();

		writeXmlFiles(out);
		writeImages(out);

		// Each page pairs a nickname with its HTML file name; sorting by nickname makes the list
		// handed to every template alphabetical and makes pages[0] the index target.
		RestDocPage[] pages = new RestDocPage[elements.length];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new RestDocPage(elements[i].getNickname(), htmlFile(out, elements[i]).getName());
		}

		Arrays.sort(pages, new RestDocPageComparator());

		for (RestResourceElement restResource : elements) {
			try {
				VelocityContext velocityContext = new VelocityContext();
				String companyName = options.getCompanyName();
				// A null company name is replaced so the template receives text.
				if (companyName == null) {
					companyName = "Unknown Company";
				}
				velocityContext.put("baseUrl", options.getBaseUrl());
				velocityContext.put("companyName", companyName);
				velocityContext.put("allRestResources", pages);
				velocityContext.put("rest", buildRestResource(restResource));
				velocityContext.put("esc", new HTMLEscape());

				// If the loader returns null, the writer is still opened, leaving an empty HTML
				// file for that resource.
				Template manageClassesVm = VelocityTemplateLoader.getInstance().getTemplate(manageClassesTemplate);
				Writer writer = openUtf8Writer(htmlFile(out, restResource));
				if (manageClassesVm != null) {
					manageClassesVm.merge(velocityContext, writer);
				}
				writer.flush();
				writer.close();
			} catch (Exception e) {
				ErrorLogger.log(e);
				throw new RestGenerationException(e);
			}
		}

		try {
			VelocityContext velocityContext = new VelocityContext();
			// With no elements, pages[0] throws inside this try and surfaces as a
			// RestGenerationException.
			velocityContext.put("firstPage", pages[0].getFilename());
			Template manageClassesVm = VelocityTemplateLoader.getInstance().getTemplate(new File(restApiDirectory(), "index.vm").getAbsolutePath());
			Writer writer = openUtf8Writer(new File(out, "index.html"));
			if (manageClassesVm != null) {
				manageClassesVm.merge(velocityContext, writer);
			}
			writer.flush();
			writer.close();
		} catch (Exception e) {
			ErrorLogger.log(e);
			throw new RestGenerationException(e);
		}

		// FileCopier.copy reports failure with false, which becomes an exception naming the target
		// file.
		if (FileCopier.copy(new File(restApiDirectory(), "restapi.css"), new File(out, "restapi.css")) == false) {
			throw new RestGenerationException(Messages.getInstance().getMessage("Failed to write {0}.", new File(out, "restapi.css").getAbsolutePath()));
		}
		if (FileCopier.copy(new File(restApiDirectory(), "copytoclipboard.png"), new File(out, "copytoclipboard.png")) == false) {
			throw new RestGenerationException(Messages.getInstance().getMessage("Failed to write {0}.", new File(out, "copytoclipboard.png").getAbsolutePath()));
		}
	}

	/**
	 * Images come only from the first view of a resource whose model source is a ComponentState.
	 * Write failures are logged and skipped, so a missing image does not stop generation. The
	 * _request and _response names match those set in buildRestResource.
	 */
	private void writeImages(File out)
	{
		File imageDir = new File(out, "img");
		imageDir.mkdir();

		for (RestResourceElement element : elements) {
			DiagramProject project = element.getModelRepository().getDiagramProject();
			ModelView[] views = element.toModelViewArray();
			if (views != null && views.length > 0) {
				ModelSource src = views[0].getModelSource();
				if (src instanceof ComponentState) {
					DiagramImages images = project.buildImages(((ComponentState) src).getDiagram(), element);
					if (images != null) {
						if (images.getRequestImage() != null) {
							writeImage(images.getRequestImage(), new File(imageDir, fileBaseName(element) + "_request.png"));
						}
						if (images.getResponseImage() != null) {
							writeImage(images.getResponseImage(), new File(imageDir, fileBaseName(element) + "_response.png"));
						}
					}
				}
			}
		}
	}

	private void writeImage(Image image, File file)
	{
		try {
			ImageIO.write((RenderedImage) image, "png", file);
		} catch (IOException e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Writes one pretty-printed XML export per resource, including empty values, named to match
	 * the XML name in the page model. One IdRegistry is shared by all exports in the loop, and a
	 * failure is logged and skips only that resource's file.
	 */
	private void writeXmlFiles(File out)
	{
		File xmlDir = new File(out, "xml");
		xmlDir.mkdir();

		XmlExportContext context = new RestDocXmlContext();
		context.getSettings().getValueFormatter().setPrettyPrint(true);
		context.getSettings().getElementOptions().setIncludeEmpty(true);
		
		NameMapper nameMapper = context.getSettings().getNameMapper();
		TypeMapper typeMapper = context.getSettings().getTypeMapper();
		XmlValueFormatter valueFormatter = context.getSettings().getValueFormatter();

		IdRegistry idRegistry = new IdRegistry();
		
		for (RestResourceElement element : elements) {
			ModelView[] views = element.toModelViewArray();
			if (views != null && views.length > 0) {
				ModelSource src = views[0].getModelSource();
				if (src instanceof ComponentState) {
					XmlBuffer buffer;
					FileOutputStream o;
					try {
						buffer = new XmlBuffer(null, null);
						ExportDocument document = new ExportDocumentBuilder().build(collectViews(((ComponentState) src).getDiagram(), element), context.getSettings(), idRegistry, element.getModelRepository().getNamespaces());

						XmlWriter writer = new XmlWriter(nameMapper, typeMapper, valueFormatter, context);
						writer.write(document, buffer);

						// The stream is closed in finally so a failed write still releases the
						// file.
						o = new FileOutputStream(new File(xmlDir, fileBaseName(element) + ".xml"));
						try {
							o.write(buffer.toBytes());
						} finally {
							o.close();
						}
						buffer.reset();
					} catch (Exception e) {
						ErrorLogger.log(e);
					}
				}
			}
		}

	}

	/**
	 * Returns the resource's own view first, then the views of its request and response classes
	 * and their dependencies. The HashSet keeps a class used by both sides only once, and classes
	 * without a view on this diagram are left out.
	 */
	private ComponentState[] collectViews(DiagramElement3 dgm, RestResourceElement element)
	{
		Set classKeys = new HashSet();
		AttributeKey c = sourceClassOf(element);
		if (c != null) {
			addClassWithDependencies(c, classKeys);
		}
		c = targetClassOf(element);
		if (c != null) {
			addClassWithDependencies(c, classKeys);
		}
		List out = new ArrayList();
		ComponentState elemView = dgm.findView(element);
		if (elemView != null) {
			out.add(elemView);
		}
		for (Iterator i = classKeys.iterator(); i.hasNext();) {
			AttributeKey key = (AttributeKey) i.next();
			ComponentState view = dgm.findView(key);
			if (view != null) {
				out.add(view);
			}
		}
		return (ComponentState[]) out.toArray(new ComponentState[out.size()]);
	}

	/**
	 * Builds the page model: headers are set only when non-blank, examples go through
	 * formatExample with a raw fallback, and request or response classes are expanded with their
	 * dependencies into RestClass lists.
	 */
	private Object buildRestResource(RestResourceElement element)
	{
		RestResource out = new RestResource(element.getNickname(), //
				element.getId(), //
				element.getPath(), //
				httpMethod(element), //
				element.getRequest().getTypeName(), //
				element.getResponse().getTypeName(), //
				fileBaseName(element) + ".xml");
		
		String header = element.getRequest().getHeader();
		if (header != null && header.trim().length() > 0)
		{
			out.setRequestHeader(header);
		}
		
		header = element.getResponse().getHeader();
		if (header != null && header.trim().length() > 0)
		{
			out.setResponseHeader(header);
		}
		
		String example = element.getRequest().getExample();
		HTMLEscape e = new HTMLEscape();
		if (example != null) {

			try {
				String[] formattedExamples = formatExample(example);
				out.setSingleLineRequestExample(formattedExamples[0]);
				out.setFormattedRequestExample(formattedExamples[1]);
			}
			catch (ExampleParseException ex)
			{
				// When the example cannot be parsed, the single-line form is the raw text and the
				// formatted form is the raw text HTML-escaped.
				out.setSingleLineRequestExample(example);
				out.setFormattedRequestExample(e.html(example));
			}
		}
		
		example = element.getResponse().getExample();
		if (example != null) {

			try {
				String[] formattedExamples = formatExample(example);
				out.setSingleLineResponseExample(formattedExamples[0]);
				out.setFormattedResponseExample(formattedExamples[1]);
			}
			catch (ExampleParseException ex)
			{
				out.setSingleLineResponseExample(example);
				out.setFormattedResponseExample(e.html(example));
			}
		}
		
		// A null container leaves the parameter list empty.
		ParameterContainer container = element.getParameterContainer(false);
		if (container != null) {
			List parameters = out.getParameters();
			ParameterElement[] paramElements = container.getParameters();
			for (ParameterElement paramElemnt : paramElements) {
				parameters.add(buildParameter(paramElemnt));
			}
		}

		AttributeKey c = sourceClassOf(element);
		if (c != null) {
			// Unlike collectViews this uses a list, keeping the order in which
			// addClassWithDependencies adds classes.
			List classKeys = new ArrayList();
			addClassWithDependencies(c, classKeys);
			RestClass[] rcs = new RestClass[classKeys.size()];
			for (int i = 0; i < rcs.length; i++) {
				rcs[i] = buildRestClass((AttributeKey) classKeys.get(i));
			}
			out.setRequestObjects(rcs);
			out.setRequestImage(fileBaseName(element) + "_request.png");
		}
		c = targetClassOf(element);
		if (c != null) {
			List classKeys = new ArrayList();
			addClassWithDependencies(c, classKeys);
			RestClass[] rcs = new RestClass[classKeys.size()];
			for (int i = 0; i < rcs.length; i++) {
				rcs[i] = buildRestClass((AttributeKey) classKeys.get(i));
			}
			out.setResponseObjects(rcs);
			out.setResponseImage(fileBaseName(element) + "_response.png");
		}

		return out;
	}
	
	// returns the example on a single line and as indented, highlighted HTML
	private String[] formatExample(String exampleStr)
	{
		// Reads tokens with one token of lookahead until the parser returns null or a kind 0
		// token. The first string concatenates raw token text. The second escapes each token,
		// wraps some in a key or value span and breaks lines around block tokens in two-space
		// steps.
		String[] formattedExamples = new String[2];
		
		StringBuilder singLineBuffer = new StringBuilder();
		StringBuilder formatted = new StringBuilder();
		HTMLEscape h = new HTMLEscape();
		
		ExampleLexer lexer = new ExampleLexer(new StringReader(exampleStr));
		ExampleParser parser = new ExampleParser(lexer);
		
		ExampleToken className = parser.nextToken();
		ExampleToken peek;
		
		// For kinds 7, 27, 9, 16, 8 the formatted output is text7, a newline and two spaces, a key
		// span, text9 and a space, a value span, a newline at indent 0, then text8.
		int indent = 0;
		while (className != null && className.kind != 0)
		{
			peek = parser.nextToken();
			singLineBuffer.append(className.text);
			
			// kinds 8 and 11 close a block: new line with less indent
			if ((className.kind == 8) || (className.kind == 11))
			{
				formatted.append("\n");
				// Indent drops before the spaces are written, so a closing token lines up with the
				// line that opened its block. Unbalanced input can push indent below zero, which
				// simply writes no spaces.
				indent -= 2;
				for (int i = 0; i < indent; i++) {
					formatted.append(' ');
				}
			}
			
			String span = null;
			// Kinds 26 and 27 are classed by the lookahead token, while kinds 15 to 19 always get
			// the value class.
			if (className.kind == 27 || className.kind == 26)
			{
				// followed by kind 9 it is a key
				if (peek != null && (peek.kind == 9))
				{
					span = "key";
				}
				else
				{
					span = "value";
				}
			}
			else if (className.kind == 16 || className.kind == 15
					|| className.kind == 17 || className.kind == 18
					|| className.kind == 19)
			{
				span = "value";
			}
			
			if (span != null)
			{
				formatted.append("<span class=\"").append(span).append("\">");
			}
			formatted.append(h.html(className.text));
			if (span != null)
			{
				formatted.append("</span>");
			}
			
			if (className.kind == 6)
			{
				formatted.append("\n");
				for (int i = 0; i < indent; i++) {
					formatted.append(' ');
				}
			}
			// kinds 7 and 10 open a block: new line with more indent
			else if (className.kind == 7 || className.kind == 10)
			{
				formatted.append("\n");
				indent += 2;
				for (int i = 0; i < indent; i++) {
					formatted.append(' ');
				}
			}
			else if (className.kind == 9)
			{
				formatted.append(' ');
			}
			
			// The lookahead becomes the current token, so each token is read exactly once.
			className = peek;
		}
		
		formattedExamples[0] = singLineBuffer.toString();
		formattedExamples[1] = formatted.toString();
		return formattedExamples;
	}

	/**
	 * Lists attributes, then named associations, skipping the same ends as hasCycle in
	 * RestApiValidator. Only the class's own ends are used, not those inherited through
	 * generalization.
	 */
	private RestClass buildRestClass(AttributeKey element)
	{
		RestClass out = new RestClass(element.getName());
		List attributes = out.getAttributes();
		Iterator attIt = element.childIterator("Attribute");
		while (attIt.hasNext()) {
			AttributeElement attribute = (AttributeElement) attIt.next();
			attributes.add(buildAttribute(attribute));
		}
		
		// build association ends
		ConnectionEnd[] assoEnds = getRelationshipEnds((RelationshipHolder) element);
		if (assoEnds != null) {

			for (ConnectionEnd assoEnd : assoEnds) {
				assoEnd = (ConnectionEnd)assoEnd.getOpposite();
				if (assoEnd.getAggregation().value == 2)
				{
					continue;
				}
				
				if (assoEnd.getName() == null || assoEnd.getName().trim().length() == 0)
				{
					continue;
				}
				
				if (assoEnd.getTarget() instanceof AttributeKey)
				{
					attributes.add(buildAssociationAttribute(assoEnd));
				}
			}
		}
		
		return out;
	}
	
	private RestAttribute buildAssociationAttribute(ConnectionEnd end)
	{
		// The type shown is the target class's name, and the fourth argument is true here where
		// buildAttribute passes false.
		return new RestAttribute(end.getName(), end.getTarget().getName(),
				getMultiplicitySuffix(end), true, getDocumentation(end, true));
	}

	private RestAttribute buildAttribute(AttributeElement element)
	{
		return new RestAttribute(element.getName(), getAttributeTypeName(element), getAttributeDefault(element), false, getDocumentation(element, true));
	}

	private RestParameter buildParameter(ParameterElement element)
	{
		// A parameter without a type gets a null type name instead of failing.
		return new RestParameter(element.getName(), //
				element.getType() == null ? null : element.getType().getName(), //
				element.getDefaultValue(), //
				element.isRequired(), //
				element.getDescription());
	}
	
	private String httpMethod(RestResourceElement element)
	{
		// Method types outside 0 to 3 fall back to POST.
		switch (element.getMethodType()) {
		case 0:
			return "GET";
		case 1:
			return "PUT";
		case 2:
			return "POST";
		case 3:
			return "DELETE";
		default:
			return "POST";
		}
	}

	private File htmlFile(File out, RestResourceElement restResource)
	{
		return new File(out, fileBaseName(restResource) + ".html");
	}

	private String fileBaseName(RestResourceElement restResource)
	{
		// Spaces become underscores before sanitizing, so a nickname Get User becomes Get_User
		// before NameUtils.sanitizeName; every HTML, XML and PNG name derives from this.
		return NameUtils.sanitizeName(restResource.getNickname().replaceAll(" ", "_"), true);
	}

}
