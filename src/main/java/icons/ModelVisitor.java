/*
 * Callbacks for visiting model elements against a parent JSON object, and for visiting component
 * nodes.
 */
package icons;

import java.io.IOException;

public interface ModelVisitor
{
	public abstract void visit(ModelElement element, JsonObject parent) throws IOException, ModelException;
	
	public abstract void visit(ComponentNode node);
}
