/*
 * Callers walk a node through raw, untyped iterators over its children and properties, and use
 * matches and toModelElement to relate the objects they find to model elements.
 */
package icons;

import java.util.Iterator;

/**
 * Common walk over children and properties for model-backed and JSON-backed nodes.
 */
interface ModelNode8 {
  void attach(ModelNode8 parent);

  Iterator getChildren();

  ModelElement2 getMetaElement();

  Iterator getProperties();

  ModelProperty toModelElement(Object obj);

  boolean matches(ModelElement2 element, Object obj);

  String getModelType();
}
