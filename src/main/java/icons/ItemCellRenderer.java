/*
 * Renders Column list entries as an icon plus a label, and anything else as the translated
 * "<Unspecified>". It tries three cases in order. A FolderValue on a NodeHolder with a TreeModel
 * is shown as the first OperationType child whose range holds the folder's bounds. A
 * blank-labelled item in a popup list of two or more entries is shown as "to " plus its first
 * non-blank single successor. Otherwise the item shows its own label. Icons come from
 * BpmnIconFactory using a type's state.
 */
package icons;

import java.awt.Component;
import java.awt.Container;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.ListModel;

/**
 * Cell renderer that displays items' icons and names.
 */
public class ItemCellRenderer extends DefaultListCellRenderer
{
	public ItemCellRenderer()
	{
		super();
	}

	@Override
	public Component getListCellRendererComponent(JList list,
			                                          Object value,
			                                          int index,
			                                          boolean isSelected,
			                                          boolean cellHasFocus)
	{
		Column item;
		ColumnType type;
		TreeType treeType;
		Object displayString = null;
		ImageIcon icon = null;

		if(value instanceof Column)
		{
			item = (Column)value;
			type = item.getType();
			// Every Column type reaching here must be a TreeType, or this cast throws
			// ClassCastException.
			treeType = (TreeType) type;
			boolean specialOk = false;

			if (specialOk == false && type instanceof FolderValue && item instanceof NodeHolder)
			{
				FolderValue fv = (FolderValue) type;
				NodeModel ntm = ((NodeHolder)item).getModel();
				if (ntm instanceof TreeModel)
				{
					TreeModel tm = (TreeModel) ntm;
					double[] box = tm.getBounds(fv);

					// figure out if the stored box lies within an operation's range.
					TreeGroup[] tt = tm.getGroups();
					Column[] nodes;
					int j, i;

					// Both loops test specialOk, so the search stops at the first containing
					// operation.
					for (i = 0; specialOk == false && i < tt.length; i++)
					{
						nodes = tt[i].getChildren();
						for (j = 0; specialOk == false && j < nodes.length; j++)
						{
							ColumnType nodeType = nodes[j].getType();
							if (false == (nodeType instanceof OperationType))
								continue;

							OperationType ntt = (OperationType) nodeType;
							double[] nodeBox = tm.getRange(ntt);
							// Containment on both ends: a box of {2,4} lies within {1,5}, but
							// {0,4} does not.
							if (box[0] >= nodeBox[0] && box[1] <= nodeBox[1])
							{
								item = nodes[j];
								treeType = ntt;
								ComponentState cs = treeType.getState();
								icon = BpmnIconFactory.getInstance().getModelIcon(cs);
								displayString = item.getLabel();
								specialOk = true;
							}
						}
					}
				}
			}


			if (specialOk == false)
			{
				boolean blank = this.isBlankLabel(item);

				if (blank)
				{
					// show this only when surrounded in a popup- menu

					ListModel listModel = list.getModel();
					Container c = list.getParent();
					// Leaves c at the list's third ancestor, such as list, viewport, scroll pane,
					// then popup; only a JPopupMenu there enables the successor label.
					final int MAX_DEPTH = 2;
					int popupDepth = 0;
					while (c != null && popupDepth < MAX_DEPTH)
					{
						popupDepth ++;
						c = c.getParent();
					}

					if (listModel != null && listModel.getSize() >= 2 && c instanceof JPopupMenu)
					{
						Column sni = item;
						// Follows successors only while each node has exactly one child. It stops
						// at the first non-blank one or at a branch or leaf. The icon still comes
						// from the original item's type.
						while (specialOk == false && sni != null)
						{
							Column[] n = sni.getChildren();
							if (n.length == 1)
							{
								// only follow single successors
								sni = n[0];

								blank = this.isBlankLabel(sni);

								if (blank == false)
								{
									ComponentState cs = treeType.getState();
									icon = BpmnIconFactory.getInstance().getModelIcon(cs);
									displayString = "to " + sni.getLabel();
									specialOk = true;
								}
							}
							else
								sni = null;
						}
					}
				}
			}

			if (specialOk == false)
			{
				// normal fallback
				ComponentState cs = treeType.getState();
				icon = BpmnIconFactory.getInstance().getModelIcon(cs);
				displayString = item.getLabel();
			}
		}
		else
		{
			displayString = Messages.getInstance().translate("<Unspecified>");
		}

		super.getListCellRendererComponent(list,
				displayString,
				index,
				isSelected,
				cellHasFocus);
		// Set after super, because DefaultListCellRenderer clears the icon for values that are not
		// Icons.
		this.setIcon(icon);

		return this;
	}

	/**
	 * Blank means the name is null or whitespace-only. The name is the state's display name, or
	 * the type's name when there is no state. Only LeafType on LeafNode and NamedLeaf on TreeGroup
	 * are checked; every other item counts as not blank.
	 */
	private boolean isBlankLabel(Column item)
	{
		ColumnType type;
		boolean blank = false;

		type = item.getType();
		if (type instanceof LeafType && item instanceof LeafNode)
		{
			String treeObjName = null;
			LeafType levelAttached = (LeafType) type;
			ComponentState ti = levelAttached.getState();
			if (ti != null)
				treeObjName = ti.getDisplayName();
			else
				treeObjName = levelAttached.getName();

			if (treeObjName == null)
				treeObjName = "";

			treeObjName = treeObjName.trim();

			blank = treeObjName.length() == 0;
		}
		else
		{
			if (type instanceof NamedLeaf && item instanceof TreeGroup)
			{
				String treeObjName = null;
				NamedLeaf vlc = (NamedLeaf) type;
				ComponentState lgc = vlc.getState();
				if (lgc != null)
					treeObjName = lgc.getDisplayName();
				else
					treeObjName = vlc.getName();

				if (treeObjName == null)
					treeObjName = "";

				treeObjName = treeObjName.trim();

				blank = treeObjName.length() == 0;
			}
		}
		return blank;
	}

}
