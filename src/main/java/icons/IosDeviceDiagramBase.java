/*
 * Lets iPhone and iPad wireframe diagram types share the iOS diagram setup by passing their type,
 * element types and restrict flag straight to IosDiagramBase.
 */
package icons;

/**
 * Base of the iOS device wireframe diagrams (iPhone, iPad), which share the iOS element types.
 */
public abstract class IosDeviceDiagramBase extends IosDiagramBase {

	public IosDeviceDiagramBase(String diagramType, String[] elementTypes, boolean restrict) {
		super(diagramType, elementTypes, restrict);
	}
}
