/*
 * Turns REST resource elements and their related classes into Java source files under the options'
 * output directory. generate first writes one bean per class from collectRelatedClasses, then one
 * file per resource, choosing between providerSource and clientSource by options.getIndex(). Each
 * source is built as text in a StringBuilder and passed to writeOutput, with the folder taken from
 * the element's package path. Names go through className or fieldName, which turn spaces into
 * underscores before NameUtils.sanitizeName.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.util.Iterator;

/**
 * Writes the Java code of a REST API into <output>/src: one bean per class the resources send or
 * receive (attributes and named association ends as fields with getters and setters, extending
 * its general class), and per resource a JAX-RS resource class for a provider API or an HTTP
 * client class for a consumer API.
 */
public class RestCodeGenerator extends RestGeneratorBase {

	/** RestOptions index of a provider API; 2 is a consumer. */
	private static final int PROVIDER = 1;

	public RestCodeGenerator(RestResourceElement[] elements, RestOptions options, Component component) {
		super(elements, options, component);
	}

	@Override
	public void generate() throws RestGenerationException {
		// Every file goes under <output>/src; beans are written before the resource classes.
		File src = new File(options.getOutputDirectory(), "src");
		AttributeKey[] classes = collectRelatedClasses();
		for (AttributeKey key : classes) {
			writeOutput(javaFile(src, getPackagePath(key), className(key.getName())), beanSource(key));
		}
		for (RestResourceElement resource : elements) {
			// The suffix follows the API kind, e.g. a resource whose class name is "Orders" gives
			// "OrdersResource" for a provider and "OrdersClient" otherwise.
			String name = className(resource.getNickname()) + (options.getIndex() == PROVIDER ? "Resource" : "Client");
			String source = options.getIndex() == PROVIDER ? providerSource(resource, name) : clientSource(resource, name);
			writeOutput(javaFile(src, getPackagePath(resource), name), source);
		}
	}

	private static File javaFile(File src, String packagePath, String className) {
		// A package such as "com.example.api" becomes folders src/com/example/api; a null package
		// puts the file directly in src.
		File folder = packagePath == null ? src : new File(src, packagePath.replace('.', File.separatorChar));
		return new File(folder, className + ".java");
	}

	private static String className(String name) {
		return NameUtils.sanitizeName(name.replaceAll(" ", "_"), true);
	}

	private static String fieldName(String name) {
		String s = NameUtils.sanitizeName(name.replaceAll(" ", "_"), true);
		// Only the first character is lowered, e.g. a sanitized "Order_Id" becomes "order_Id"; an
		// empty name is returned as is.
		return s.length() == 0 ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	private static String capitalize(String s) {
		return s.length() == 0 ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	private static void packageLine(StringBuilder out, String packagePath) {
		if (packagePath != null) {
			out.append("package ").append(packagePath).append(";\n\n");
		}
	}

	private String beanSource(AttributeKey key) {
		StringBuilder fields = new StringBuilder();
		StringBuilder accessors = new StringBuilder();
		// Each attribute becomes a field; a blank or null default value gives no initializer, and
		// any other value is copied verbatim as Java expression text.
		Iterator attributes = key.childIterator("Attribute");
		while (attributes.hasNext()) {
			AttributeElement attribute = (AttributeElement) attributes.next();
			String value = attribute.getDefaultValue();
			addProperty(fields, accessors, getAttributeTypeName(attribute), fieldName(attribute.getName()),
					value == null || value.trim().length() == 0 ? null : value);
		}
		for (ConnectionEnd end : getRelationshipEnds(key)) {
			ConnectionEnd other = (ConnectionEnd) end.getOpposite();
			// Association ends are skipped when there is no opposite end, when the opposite's
			// aggregation value is 2, or when the opposite end has no name.
			if (other == null || other.getAggregation().value == 2 || other.getName() == null || other.getName().trim().length() == 0) {
				continue;
			}
			// Only opposite ends that lead to an AttributeKey become fields; their type is the
			// qualified reference from this class plus the multiplicity suffix.
			if (other.getTarget() instanceof AttributeKey) {
				String type = getQualifiedReference((AttributeKey) other.getTarget(), key) + getMultiplicitySuffix(other);
				addProperty(fields, accessors, type, fieldName(other.getName()), null);
			}
		}

		StringBuilder out = new StringBuilder();
		packageLine(out, getPackagePath(key));
		String documentation = getDocumentation(key, false);
		if (documentation != null && documentation.trim().length() > 0) {
			out.append("/**\n * ").append(documentation.trim().replace("*/", "* /").replace("\n", "\n * ")).append("\n */\n");
		}
		out.append("public class ").append(className(key.getName()));
		String[] generals = getSpecializationNames(key);
		if (generals.length > 0) {
			// Only the first general class is used, since a Java class extends at most one class.
			out.append(" extends ").append(generals[0]);
		}
		out.append(" implements java.io.Serializable {\n\n");
		// All fields are printed before all accessors, each list in attribute-then-association
		// order.
		out.append(fields).append(accessors).append("}\n");
		return out.toString();
	}

	private static void addProperty(StringBuilder fields, StringBuilder accessors, String type, String name, String initial) {
		fields.append("\tprivate ").append(type).append(' ').append(name);
		if (initial != null) {
			fields.append(" = ").append(initial);
		}
		fields.append(";\n\n");
		String suffix = capitalize(name);
		// Only the exact type "boolean" gets an "is" getter: field "active" of type boolean gives
		// isActive and setActive.
		String getter = "boolean".equals(type) ? "is" : "get";
		accessors.append("\tpublic ").append(type).append(' ').append(getter).append(suffix).append("() {\n")
				.append("\t\treturn ").append(name).append(";\n\t}\n\n");
		accessors.append("\tpublic void set").append(suffix).append('(').append(type).append(' ').append(name).append(") {\n")
				.append("\t\tthis.").append(name).append(" = ").append(name).append(";\n\t}\n\n");
	}

	private String messageType(AttributeKey key, RestMessageElement message) {
		// A related class wins over the message's type name; a blank type name falls back to
		// String, otherwise spaces are removed from it.
		if (key != null) {
			return getQualifiedClassName(key);
		}
		String typeName = message.getTypeName();
		return typeName == null || typeName.trim().length() == 0 ? "String" : stripSpaces(typeName);
	}

	private static String httpMethod(RestResourceElement resource) {
		// Method type 0 is GET, 1 PUT and 3 DELETE; any other value, 2 included, gives POST.
		switch (resource.getMethodType()) {
		case 0:
			return "GET";
		case 1:
			return "PUT";
		case 3:
			return "DELETE";
		default:
			return "POST";
		}
	}

	private String providerSource(RestResourceElement resource, String name) {
		String method = httpMethod(resource);
		// Only PUT and POST get a request parameter and a @Consumes line.
		boolean hasBody = !"GET".equals(method) && !"DELETE".equals(method);
		String requestType = messageType(sourceClassOf(resource), resource.getRequest());
		String responseType = messageType(targetClassOf(resource), resource.getResponse());
		String operation = fieldName(resource.getNickname());
		String parameter = hasBody ? requestType + " request" : "";
		StringBuilder out = new StringBuilder();
		packageLine(out, getPackagePath(resource));
		out.append("import javax.ws.rs.*;\nimport javax.ws.rs.core.MediaType;\n\n");
		// A null path is written as "/".
		out.append("@Path(\"").append(resource.getPath() == null ? "/" : resource.getPath()).append("\")\n");
		// The public method just calls a protected abstract handle method with the same parameter,
		// e.g. a GET named getOrder calls handleGetOrder(), so a subclass supplies the behavior.
		out.append("public abstract class ").append(name).append(" {\n\n");
		out.append("\t@").append(method).append('\n');
		if (hasBody) {
			out.append("\t@Consumes(MediaType.APPLICATION_JSON)\n");
		}
		out.append("\t@Produces(MediaType.APPLICATION_JSON)\n");
		out.append("\tpublic ").append(responseType).append(' ').append(operation).append('(').append(parameter).append(") {\n");
		out.append("\t\treturn handle").append(capitalize(operation)).append('(').append(hasBody ? "request" : "").append(");\n\t}\n\n");
		out.append("\t/** Serves a ").append(method).append(" of ").append(resource.getPath()).append(". */\n");
		out.append("\tprotected abstract ").append(responseType).append(" handle").append(capitalize(operation))
				.append('(').append(parameter).append(");\n}\n");
		return out.toString();
	}

	private String clientSource(RestResourceElement resource, String name) {
		String method = httpMethod(resource);
		// The path is appended to the base URL with no separator added.
		String url = options.getBaseUrl() + (resource.getPath() == null ? "" : resource.getPath());
		StringBuilder out = new StringBuilder();
		packageLine(out, getPackagePath(resource));
		out.append("import java.io.IOException;\nimport java.net.URI;\nimport java.net.http.HttpClient;\n")
				.append("import java.net.http.HttpRequest;\nimport java.net.http.HttpResponse;\n\n");
		out.append("/** Calls ").append(method).append(' ').append(url).append(" with JSON messages. */\n");
		out.append("public class ").append(name).append(" {\n\n");
		out.append("\tprivate final HttpClient client = HttpClient.newHttpClient();\n\n");
		out.append("\t/** Sends the request JSON (ignored for GET and DELETE) and returns the response JSON. */\n");
		out.append("\tpublic String ").append(fieldName(resource.getNickname()))
				.append("(String requestJson) throws IOException, InterruptedException {\n");
		// In the generated client a null requestJson sends no body.
		out.append("\t\tHttpRequest.BodyPublisher body = requestJson == null ? HttpRequest.BodyPublishers.noBody()\n")
				.append("\t\t\t\t: HttpRequest.BodyPublishers.ofString(requestJson);\n");
		// Double quotes in the URL are escaped so it stays a valid Java string literal.
		out.append("\t\tHttpRequest request = HttpRequest.newBuilder(URI.create(\"").append(url.replace("\"", "\\\"")).append("\"))\n")
				.append("\t\t\t\t.header(\"Content-Type\", \"application/json\")\n")
				.append("\t\t\t\t.method(\"").append(method).append("\", ")
				.append("GET".equals(method) || "DELETE".equals(method) ? "HttpRequest.BodyPublishers.noBody()" : "body").append(")\n")
				.append("\t\t\t\t.build();\n");
		out.append("\t\tHttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());\n");
		// In the generated client any status of 400 or above throws an IOException with the status
		// and response body.
		out.append("\t\tif (response.statusCode() >= 400) {\n")
				.append("\t\t\tthrow new IOException(\"HTTP \" + response.statusCode() + \": \" + response.body());\n\t\t}\n");
		out.append("\t\treturn response.body();\n\t}\n}\n");
		return out.toString();
	}
}
