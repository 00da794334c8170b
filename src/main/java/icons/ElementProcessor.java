/*
 * Processes one input element in a fixed order: adds type 'o' elements to the collector, runs a
 * ModelNodeProcessor over the nodes the resolver finds in the repository and the element's own
 * nodes, then does the same for containers with a ContainerProcessor. Last, it registers the
 * element with the entity key. Both processors share the runner, resolver, collector and event
 * owner given here.
 */
package icons;

public class ElementProcessor {
	private ElementRunner runner;
	private ReferenceResolver resolver;
	
	public ElementProcessor(ElementRunner runner, ReferenceResolver resolver){
		this.runner = runner;
		this.resolver = resolver;
	}
	
	public void process(ModelRepository repository, InputEvent2 element, ElementCollector collector, EntityKey entityKey, ChangeEvent2 eventOwner){
	    if (element.getType() == 'o') {
            collector.add(element);
        }

        ModelNode3[] addedNodes = element.getNodes();
        ModelElement2[] resolvedNodes = resolver.resolveNodes(repository);
        
        // The trailing argument is passed as null to both processors.
        new ModelNodeProcessor(element, entityKey, runner, resolver).process(resolvedNodes, addedNodes, collector, eventOwner, repository, null);
        
        ModelObject[] addedContainers = element.getContainers();
        ModelElement2[] resolvedContainers = resolver.resolveContainers(repository);
        new ContainerProcessor(element, entityKey, runner, resolver).process(resolvedContainers, addedContainers, collector, eventOwner, repository, null);
        
        // The element is tracked only after both passes, so while they run the key does not yet
        // hold it.
        entityKey.track(element);
	}
	
}
