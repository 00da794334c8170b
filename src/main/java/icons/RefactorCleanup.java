/*
 * Finishes a refactor by walking the task's cleanup items twice. The first pass unhooks
 * sub-diagrams from their owners, clears master-view ids and empties connection-end attributes
 * while every owner is still in place. The second pass clears owners, deletes removable elements
 * or restores mirror sources, and a final loop deletes the sub elements collected in the context.
 * The capability flag is forced on for the run and restored afterwards. The method returns 0 on
 * success and 3 when an exception stops the work.
 */
package icons;

import java.util.ArrayList;

public class RefactorCleanup extends RefactorTask
{
	public RefactorCleanup(RefactorContext context)
	{
		super(context);
	}

	public byte cleanUp()
	{
		// The old value is saved so the finally block can put it back whether cleanup succeeds or
		// fails.
		boolean capability = RefactorCapabilities.isEnabled();
		try
		{
			this.getLog().info("Cleaning up...");
			RefactorCapabilities.setEnabled(true);
			CleanupItem[] items = this.getCleanupItems();
			for (int i = 0; i < items.length; i++)
			{
				DiagramElement3 diagram = items[i].getDiagram();
				if (diagram != null)
				{
					if (items[i].isRemovable())
					{
						ModelElement2 container = diagram.getOwnerElement();
						if (container instanceof SubdiagramOwner)
						{
							((SubdiagramOwner) container).removeSubDiagram(diagram, false, false, null);
						}
					}
				}
				else
				{
					ComponentState componentState = items[i].getComponentState();
					if (componentState != null)
					{
						// Only master views lose their id here; every removable component state
						// also loses its master-view owner in the second pass.
						if (items[i].isRemovable() && componentState.isMasterView())
						{
							componentState.getMasterViewHolder().setMasterModelViewIdWithoutCheck(null);
						}
					}
					else
					{
						ModelElement2 element = items[i].getModelElement();
						if ((element instanceof SubdiagramOwner))
						{
							SubdiagramOwner container = (SubdiagramOwner) element;
							if (items[i].isRemovable())
							{
								DiagramElement3[] diagrams = container.toSubDiagramArray();
								if (diagrams != null)
								{
									for (int j = 0; j < diagrams.length; j++)
									{
										// A sub-diagram is removed only if it has its own
										// removable cleanup item; one with no item, or with a kept
										// item, stays attached to the container.
										CleanupItem cleanupItem = this.getCleanupLookup().find(diagrams[j]);
										if (cleanupItem != null && cleanupItem.isRemovable())
										{
											container.removeSubDiagram(diagrams[j], false, false, null);
										}
									}
								}
								if (container instanceof ConnectionModel)
								{
									ConnectionModel connection = (ConnectionModel) container;
									RelationshipEnd cp1 = connection.getFrom();
									if (cp1 instanceof ConnectionEnd)
									{
										((ConnectionEnd) cp1).setAttribute(((AttributeElement) null));
									}
									RelationshipEnd cp2 = connection.getTo();
									if (cp2 instanceof ConnectionEnd)
									{
										((ConnectionEnd) cp2).setAttribute(((AttributeElement) null));
									}
								}
							}
						}
					}
				}
			}
			for (int i = 0; i < items.length; i++)
			{
				DiagramElement3 diagram = items[i].getDiagram();
				if (diagram != null)
				{
					if (items[i].isRemovable())
					{
						diagram.setOwner((ModelElement2) null);
					}
				}
				else
				{
					ComponentState componentState = items[i].getComponentState();
					if (componentState != null)
					{
						if (items[i].isRemovable())
						{
							componentState.setMasterViewOwner((MetaModelElement) null);
						}
					}
					else
					{
						ModelElement2 element = items[i].getModelElement();
						if (element != null)
						{
							if (items[i].isRemovable())
							{
								element.delete(null);
							}
							else if (items[i].isMirrorRestorable() && !(element instanceof MirrorExcluded))
							{
								element.setMirrorSource(items[i].getMirrorSource());
								element.modified();
								element.r_updateTicketFromProject();
							}
						}
					}
				}
			}
			// Delete the sub elements collected in the context.
			for (ModelElement2 se : (ArrayList<ModelElement2>) this.getContext().subElements)
			{
				se.delete(null);
			}
		}
		catch (Throwable throwable)
		{
			// Any Throwable is logged and turned into code 3; changes made before the failure are
			// not undone in this method.
			this.getLog().error("Cleanup failed: ", throwable);
			return 3;
		}
		finally
		{
			RefactorCapabilities.setEnabled(capability);
		}
		return 0;
	}
}
