/*
 * Base class for per-element import handlers: subclasses read a node in process, answer links in
 * resolve and finish their work in execute. handle connects them to an ImportContext. It records
 * the node, adds the handler as an entry, and queues execute as a deferred task once processing
 * has been marked complete. The processed and scheduled flags stop a handler from processing again
 * after completion and from being queued twice.
 */
package icons;

/**
 * Handles one element of a model import. {@link #handle} reads the element's XML node
 * ({@link #process}), registers the handler as an entry of the import, and, once processing is
 * complete, schedules {@link #execute} to run after everything is read. Links from other nodes to
 * this element are answered by {@link #resolve}.
 */
public abstract class ImportHandler implements ModelEntry
{
	private XmlElement node;

	private ModelElement2 element;

	/**
	 * Set only by completeProcessing; once it is true, handle skips process.
	 */
	private boolean processed;

	/**
	 * Prevents a second deferred task when handle is called again on the same handler.
	 */
	private boolean scheduled;

	/** The element this handler made or wraps, or null until it is made. */
	public ModelElement2 getElement()
	{
		return element;
	}

	protected void setElement(ModelElement2 element)
	{
		this.element = element;
	}

	/** The XML node read, or null before {@link #handle} ran. */
	public XmlElement getNode()
	{
		return node;
	}

	/** Marks the reading of the node as done; execute then runs once the whole file is read. */
	protected void completeProcessing()
	{
		processed = true;
	}

	public boolean isProcessingComplete()
	{
		return processed;
	}

	/**
	 * Reads the node into the import: processes it, registers this handler as an import entry,
	 * and when processing is complete, adds a task that executes the handler after the reading.
	 */
	public void handle(XmlElement node, ImportContext context)
	{
		this.node = node;
		if(!processed)
			process(node, context);
		// Added on every call, so calling handle twice lists this handler twice in getEntries.
		context.addEntry(this);
		// If process never called completeProcessing, nothing is queued now; a later handle call
		// made after completion queues the task then.
		if(processed && !scheduled)
		{
			scheduled = true;
			context.addTask(new ImportTask()
			{
				public void execute(ImportContext taskContext)
				{
					ImportHandler.this.execute(taskContext);
				}
			});
		}
	}

	/** Resolves a link (an xlink node found under parent's property) to the element it names. */
	public ModelElement2 resolveLink(XmlElement xlink, ModelElement2 parent, ModelProperty property, ImportContext context)
	{
		return resolve(xlink, parent, property, context);
	}

	/** Reads the node; calls {@link #completeProcessing} when the element is complete. */
	protected abstract void process(XmlElement node, ImportContext context);

	/** The element a link names, as far as this handler can tell. */
	protected abstract ModelElement2 resolve(XmlElement xlink, ModelElement2 parent, ModelProperty property, ImportContext context);

	/** The work left once every element of the file is read (fixing references and so on). */
	protected abstract void execute(ImportContext context);
}
