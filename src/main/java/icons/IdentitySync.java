/*
 * Base of the sync chain; copies object id and object type between a ChildNode and its Shape2
 * state.
 */
package icons;

abstract class IdentitySync extends EqualityBase {
	
	
	public void pushState(Object node, Object state) {
		Shape2 shape = (Shape2) state;
		ChildNode childNode = (ChildNode) node;
		childNode.setObjectId(shape.getObjectId());
		childNode.setObjectType(shape.getObjectType());
	}

	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		Shape2 shape = (Shape2) state;
		ChildNode childNode = (ChildNode) node;
		// Undo entries are recorded only for ObjectShape states while an undo manager exists, and
		// then only for changed fields. Any other case, including an ObjectShape with no undo
		// manager, sets both fields directly without comparing.
		if ((shape instanceof ObjectShape) && undoManager != null) {
			ObjectShape objectShape = (ObjectShape) shape;
			
			int objectId = childNode.getObjectId();
			if (!valuesEqual(objectShape.getObjectId(), objectId)) {
				undoManager.record(new PropertyChange(objectShape, "objectId", int.class));
				objectShape.setObjectId(objectId);
			}
			int objectType = childNode.getObjectType();
			if (!valuesEqual(objectShape.getObjectType(), objectType)) {
				undoManager.record(new PropertyChange(objectShape, "objectType", int.class));
				objectShape.setObjectType(objectType);
			}
		} else {
			shape.setObjectId(childNode.getObjectId());
			shape.setObjectType(childNode.getObjectType());
		}
		
	}
	
	
}
