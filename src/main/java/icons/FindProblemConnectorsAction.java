package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Lists association connections whose connector lacks a model element at an end whose shape holds
 * a LinkedElement.
 */
class FindProblemConnectorsAction extends DiagramAction
{
	FindProblemConnectorsAction(ConnectorActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void performAction(VPAction vpaction, VPContext vpcontext,
			ActionEvent actionevent)
	{
		ArrayList arraylist = new ArrayList(50);
		Iterator iterator = owner.diagram.diagramElementIterator();
		while (iterator.hasNext())
		{
			Object element = iterator.next();
			if (element instanceof AssociationConnection)
			{
				AssociationConnection associationconnection = (AssociationConnection) element;
				ModelElement2 modelelement2 = associationconnection.getModelElement();
				if (modelelement2 instanceof Connector)
				{
					Connector connector = (Connector) modelelement2;
					boolean flag = false;
					if (connector.getFromModelElement() == null &&
							isDangling(ConnectorActions.getSourceEnd(owner, associationconnection)))
					{
						flag = true;
					}
					// The target end is checked only when the source end has not already flagged
					// the connection.
					if (!flag && connector.getToModelElement() == null &&
							isDangling(ConnectorActions.getTargetEnd(owner,
					                associationconnection)))
					{
						flag = true;
					}
					// The contains check keeps each connection listed once even if the iterator
					// returns it again.
					if (flag && !arraylist.contains(associationconnection))
					{
						arraylist.add(associationconnection);
					}
				}
			}
		}

		// Both the message and the problem dialog are parented to the root of the invoking
		// component.
		Component rootComponent = SwingUtilities.getRoot(this.owner.getInvoker());
		if (arraylist.isEmpty())
		{
			Dialogs.showMessage(rootComponent,
					Messages.getInstance().getText(
					        "There is no problem found in the connectors"));
		}
		else
		{
			ProblemDialog problemdialog = ProblemDialog
					.create(rootComponent, true);
			problemdialog.setContentPanel(new ProblemListPanel(owner, arraylist));
			problemdialog.showDialog();
		}
	}

	private boolean isDangling(ComponentState componentstate)
	{

		// A null end state never counts as dangling.
		return componentstate != null
				&& (componentstate.getModelElement() instanceof LinkedElement);
	}

	final ConnectorActions owner;
}
