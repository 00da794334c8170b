/*
 * Contract for the builders returned by the factory: two transform calls that each return a
 * ModelNode5, plus refresh for an element.
 */
package icons;

public interface PropertyProvider {
	public ModelNode5 transformRoot(ComponentState es, ModelNode5 al,
			ExportContext es2);

	public ModelNode5 transform(ModelElement2 me, ModelNode5 al, ExportContext es);

	public void refresh(ModelElement2 me);
}
