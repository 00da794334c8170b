/*
 * Scans every diagram element for connectors with a dangling end and reports them. Only
 * AssociationConnection elements backed by a Connector model are examined. One counts as a problem
 * when a side has no model element yet the matching end state, obtained through ConnectorActions,
 * still holds a LinkedElement. With no problems a message is shown; otherwise a ProblemDialog
 * lists them.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

class FindProblemConnectorsAction extends DiagramAction
{
	FindProblemConnectorsAction(ConnectorActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event)
	{
		ArrayList problems = new ArrayList(50);
		Iterator iterator = owner.diagram.diagramElementIterator();
		while (iterator.hasNext())
		{
			Object element = iterator.next();
			if (element instanceof AssociationConnection)
			{
				AssociationConnection connection = (AssociationConnection) element;
				ModelElement2 model = connection.getModelElement();
				if (model instanceof Connector)
				{
					Connector connector = (Connector) model;
					// The target end is checked only when the source end was not already found
					// dangling, so testing stops at the first failing side.
					boolean dangling = false;
					if (connector.getFromModelElement() == null &&
							isDangling(ConnectorActions.getSourceEnd(owner, connection)))
					{
						dangling = true;
					}
					if (!dangling && connector.getToModelElement() == null &&
							isDangling(ConnectorActions.getTargetEnd(owner,
					                connection)))
					{
						dangling = true;
					}
					// contains is a linear scan that keeps each connection in the list once, even
					// if the iterator yields it again.
					if (dangling && !problems.contains(connection))
					{
						problems.add(connection);
					}
				}
			}
		}

		// The root of the menu's invoker becomes the parent of the message or the dialog.
		Component rootComponent = SwingUtilities.getRoot(this.owner.getInvoker());
		if (problems.isEmpty())
		{
			Dialogs.showMessage(rootComponent,
					Messages.getInstance().getText(
					        "There is no problem found in the connectors"));
		}
		else
		{
			ProblemDialog dialog = ProblemDialog
					.create(rootComponent, true);
			dialog.setContentPanel(new ProblemListPanel(owner, problems));
			dialog.showDialog();
		}
	}

	/**
	 * A null end state is not dangling; only an end whose model element is a LinkedElement counts.
	 */
	private boolean isDangling(ComponentState state)
	{

		return state != null
				&& (state.getModelElement() instanceof LinkedElement);
	}

	final ConnectorActions owner;
}
