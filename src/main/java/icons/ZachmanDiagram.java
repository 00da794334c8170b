package icons;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Renders a Zachman grid as an 8-column table: a left row header, six content cells and a right
 * row header. The top and bottom header rows follow the same 8-column layout.
 */
public class ZachmanDiagram extends DiagramComponent
{
	public ZachmanDiagram(DiagramRequest inDiagramRequest, DiagramContext inDiagramContext)
	{
		super();

		ModelAccess modelAccess = ModelAccessFactory.a(inDiagramRequest, inDiagramContext);
		// Every cell below is read from this model, so the target id must resolve to a
		// ZachmanMetaModel.
		ZachmanMetaModel zachmanMetaModel = (ZachmanMetaModel)modelAccess.getZachmanModels().findById(inDiagramRequest.getTargetId());

		setWidth("100%");
		Messages messages = Messages.getInstance();
		setStyleClass("diagram");

		//Set headers
		int columnsCount = 8;

		//This is the top header of this view
		//which is only a header trace
		addRow
			(
				new HtmlTableRow().
				addCell(new HtmlTableCell("TableHeaderLine", columnsCount))
			);

		addRow
			(
				new HtmlTableRow().
				addCell(new HtmlTableCell("TableHeaderLine1", columnsCount))
			);

		//LEFT   D1 D2 D3 D4 D5 D6   RIGHT
		//
		//       A1 A2 A3 A4 A5 A6
		//
		//LEFT   E1 E2 E3 E4 E5 E6   RIGHT

		//get horizontal header for vertical content
		String[] verticalContentHeaderContentsRaw =
		{
			"WHAT",
			"HOW",
			"WHERE",
			"WHO",
			"WHEN",
			"WHY"
		};

		//get horizontal footer for vertical content
		String[] verticalContentHeaderDownsRaw =
		{
			"INVENTORY SETS",
			"PROCESS TRANSFORMATIONS",
			"NETWORK NODES",
			"ORGANIZATION GROUPS",
			"TIMING PERIODS",
			"MOTIVATION REASONS"
		};

		//get vertical headers - left/right are vertical headers
		String[] verticalLeftHeaderContentsRaw =
		{
			"SCOPE CONTEXTS",
			"BUSINESS CONCEPTS",
			"SYSTEM LOGIC",
			"TECHNOLOGY PHYSICS",
			"COMPONENT ASSEMBLIES",
			"OPERATIONS CLASSES"
		};

		String[] verticalRightHeaderContentsRaw =
		{
			"STRATEGISTS AS THEORISTS",
			"EXECUTIVE LEADERS AS OWNERS",
			"ARCHITECTS AS DESIGNERS",
			"ENGINEERS AS BUILDERS",
			"TECHNICIANS AS IMPLEMENTERS",
			"WORKERS AS PARTICIPANTS"
		};

		//Put each word of the horizontal headers on its own line
		for (int i = 0; i < verticalContentHeaderContentsRaw.length; i++)
		{
			// Spaces become newlines before the message lookup, so the message keys must contain
			// the newline form. For example, "WHAT" stays as it is, but "INVENTORY SETS" is looked
			// up as "INVENTORY\nSETS".
			verticalContentHeaderContentsRaw[i] = verticalContentHeaderContentsRaw[i].replace(' ', '\n');
		}

		//Put each word of the horizontal footers on its own line
		for (int i = 0; i < verticalContentHeaderDownsRaw.length; i++)
		{
			verticalContentHeaderDownsRaw[i] = verticalContentHeaderDownsRaw[i].replace(' ', '\n');
		}

		//Put each word of the left headers on its own line
		for (int i = 0; i < verticalLeftHeaderContentsRaw.length; i++)
		{
			// The left and right header arrays are indexed by grid row, so each needs at least as
			// many entries as zachmanCells has rows.
			verticalLeftHeaderContentsRaw[i] = verticalLeftHeaderContentsRaw[i].replace(' ', '\n');
		}

		//Put each word of the right headers on its own line
		for (int i = 0; i < verticalRightHeaderContentsRaw.length; i++)
		{
			verticalRightHeaderContentsRaw[i] = verticalRightHeaderContentsRaw[i].replace(' ', '\n');
		}

		//Cells of the grid, row by row
		ZachmanCell[][] zachmanCells =
		{
			{
				zachmanMetaModel.cell00(),
				zachmanMetaModel.cell01(),
				zachmanMetaModel.cell02(),
				zachmanMetaModel.cell03(),
				zachmanMetaModel.cell04(),
				zachmanMetaModel.cell05()
			},

			{
				zachmanMetaModel.cell10(),
				zachmanMetaModel.cell11(),
				zachmanMetaModel.cell12(),
				zachmanMetaModel.cell13(),
				zachmanMetaModel.cell14(),
				zachmanMetaModel.cell15()
			},

			{
				zachmanMetaModel.cell20(),
				zachmanMetaModel.cell21(),
				zachmanMetaModel.cell22(),
				zachmanMetaModel.cell23(),
				zachmanMetaModel.cell24(),
				zachmanMetaModel.cell25()
			},

			{
				zachmanMetaModel.cell30(),
				zachmanMetaModel.cell31(),
				zachmanMetaModel.cell32(),
				zachmanMetaModel.cell33(),
				zachmanMetaModel.cell34(),
				zachmanMetaModel.cell35()
			},

			{
				zachmanMetaModel.cell40(),
				zachmanMetaModel.cell41(),
				zachmanMetaModel.cell42(),
				zachmanMetaModel.cell43(),
				zachmanMetaModel.cell44(),
				zachmanMetaModel.cell45()
			},

			{
				zachmanMetaModel.cell50(),
				zachmanMetaModel.cell51(),
				zachmanMetaModel.cell52(),
				zachmanMetaModel.cell53(),
				zachmanMetaModel.cell54(),
				zachmanMetaModel.cell55()
			}
		};

		//get top header
		HtmlTableRow topHeader = new HtmlTableRow();

		//set first blank column
		HtmlTableCell tempTableCell = new HtmlTableCell();
		// Column widths add up to the full table: 14% + 6 × 12% + 14% = 100%.
		tempTableCell.setWidth("14%");
		tempTableCell.setStyle("padding: 5px 10px;");
		tempTableCell.addContent(new HtmlText("", "TableContent"));
		topHeader.addCell(tempTableCell);

		for (int i = 0; i < verticalContentHeaderContentsRaw.length; i++)
		{
			String content = verticalContentHeaderContentsRaw[i];
			HtmlTableCell tc = new HtmlTableCell("ZachmanDiagramHorizontalHeader");
			tc.setWidth("12%");
			tc.setStyle("padding: 5px 10px; border-left: 1px solid #808080;");
			content = messages.getString(content);
			content = toVerticalText(content);
			tc.addContent(new HtmlText(content, "ZachmanDiagramHeaderText"));
			tc.setAlign("center");
			topHeader.addCell(tc);
		}

		//set the last blank column
		tempTableCell = new HtmlTableCell();
		tempTableCell.setWidth("14%");
		tempTableCell.setStyle("padding: 5px 10px; border-left: 1px solid #808080;");
		tempTableCell.addContent(new HtmlText("", "TableContent"));
		topHeader.addCell(tempTableCell);

		addRow(topHeader);

		addRow
			(
				new HtmlTableRow().
				addCell(new HtmlTableCell("TableHeaderLine2", columnsCount))
			);

		//Now the diagram content area
		for (int i = 0; i < zachmanCells.length; i++)
		{
			HtmlTableRow tr = new HtmlTableRow();

			//get left header
			String leftHeaderContent = verticalLeftHeaderContentsRaw[i];
			HtmlTableCell tc = new HtmlTableCell("ZachmanDiagramVerticalHeader");
			tc.setWidth("14%");
			tc.setStyle("padding: 5px 10px; border-bottom: 1px solid #808080;");
			leftHeaderContent = messages.getString(leftHeaderContent);
			leftHeaderContent = toVerticalText(leftHeaderContent);
			tc.addContent(new HtmlText(leftHeaderContent, "ZachmanDiagramHeaderText"));
			tr.addCell(tc);

			// Starts at -1 and is incremented first thing in the loop, so it holds the column
			// index 0..5 of the current cell.
			int rowLoopID = -1;
			for (ZachmanCell zCell : zachmanCells[i])
			{
				rowLoopID += 1;

				//get a center vertical content area
				tc = new HtmlTableCell("TableContent");
				// This gives ids such as "zachmanCell_2_3" for row 2, column 3. The id is passed
				// to every popup call for this cell.
				String htmlElementID = "zachmanCell_" + i + "_" + rowLoopID;
				tc.setId(htmlElementID);
				tc.setWidth("12%");
				tc.setStyle("padding: 5px 10px; border-bottom: 1px solid #808080; border-left: 1px solid #808080; vertical-align: top;");
				boolean hasContent = false;

				//show sub-level if any
				ZachmanCell subZachmanCell = zCell.getSubLevel();
				if (subZachmanCell != null)
				{
					if (subZachmanCell.getLinkTarget() != null)
					{
						// The sub-level link is added only when the context allows linking to its
						// target; otherwise nothing is shown for it.
						if (inDiagramContext.canLink(subZachmanCell.getLinkTarget()) == true)
						{
							HtmlLink link = HtmlLink.create(inDiagramContext.getLinkFactory().createLink(subZachmanCell.getLinkTarget(), true).getUrl(), "ItemLink");
							link.addContent(new HtmlText(Messages.getInstance().getString("Open Sub Level")));
							tc.addContent(link);
							tc.addContent(new HtmlRaw("<br>"));
							tc.addContent(new HtmlRaw("<span style=\"font-size: 4px\">&nbsp;</span>"));
							tc.addContent(new HtmlRaw("<br>"));
						}
					}
				}
				//End of link to sub-level

				//show 
				//1. diagrams
				//2. terms
				//3. rules
				//We use popup window to display each type

				//collect the diagrams of this cell
				Collection diagramContents2 = new ArrayList<Diagram>();

				//Get content collection from model element
				String[] diagramPaths = zCell.getDiagramPaths();

				//check if any diagram exists in this cell
				if (diagramPaths != null)
				{
					for (String diagramPath : diagramPaths)
					{
						// Paths that do not resolve to a diagram are dropped, so the count shown
						// is the number found, not the number of paths.
						Diagram me2 = modelAccess.getDiagrams().findByPath(diagramPath);

						if (me2 != null)
						{
							diagramContents2.add(me2);
						}
					}
				}

				//Display Any Diagrams
				if (diagramContents2.size() > 0)
				{
					hasContent = true;
					// Builds a JavaScript array literal with one quoted string per diagram, for
					// example new Array('/Desc/Name','url/Desc2/Name2'). Values are escaped before
					// they go inside the quotes.
					StringBuffer buf2 = new StringBuffer();
					buf2.append("new Array(");

					for (Object aDiagramContent : diagramContents2)
					{
						Diagram diagramElement = (Diagram)aDiagramContent;
						String diagramElementName = diagramElement.getName();
						if (diagramElementName != null)
						{
							//do encoding for content to insert to pass right into JavaScript
							diagramElementName = StringEscaper.escapeText(diagramElementName);
							diagramElementName = StringEscaper.escapeForJavaScript(diagramElementName);
						}
						String diagramElementDesc = diagramElement.getDescription();
						diagramElementDesc = StringEscaper.escapeText(diagramElementDesc);

						//do encoding for content to insert to pass right into JavaScript
						diagramElementDesc = StringEscaper.escapeForJavaScript(diagramElementDesc);

						String linkPath = "";
						if (inDiagramContext.canLink(diagramElement))
						{
							// When the diagram cannot be linked, linkPath stays empty and the
							// entry begins with "/".
							linkPath = inDiagramContext.getLinkFactory().createLink(diagramElement, true).getUrl();
						}

						// Each diagram entry has three "/"-separated fields in this order: link,
						// description, name.
						buf2.append("'" + linkPath + "/" + diagramElementDesc + "/" + diagramElementName + "'");
						buf2.append(",");
					}

					// Drops the trailing comma. At least one entry exists here, because this block
					// runs only when the collection is not empty.
					buf2.delete(buf2.length() - 1, buf2.length());
					buf2.append(")");

					// The numeric argument picks the popup content: 1 for diagrams, 2 for terms, 3
					// for rules.
					HtmlLink inventoryLink = HtmlLink.create("javascript:resetPopupForZachmanCellDiagrams('" + htmlElementID + "'" + ", " + buf2.toString() + ");switchPopupShowHideStatusForZachman(1)", "ItemLink");
					inventoryLink.addContent(new HtmlText(Messages.getInstance().format("Diagrams ({0})", diagramContents2.size() + "")));
					tc.addContent(inventoryLink);

					tc.addContent(new HtmlRaw("<br>"));
					//End of display Diagrams
				}

				//Display Any Terms
				TermList pccList = zCell.getTerms(false);

				if (pccList != null)
				{
					if (pccList.metaModelElementCount() > 0)
					{
						hasContent = true;
						StringBuffer buf2 = new StringBuffer();
						buf2.append("new Array(");

						for (TermElement te : pccList.getElements())
						{
							String nickname = te.getNickname();

							//do encoding for content to insert to pass right into JavaScript
							nickname = StringEscaper.escapeText(nickname);
							nickname = StringEscaper.escapeForJavaScript(nickname);


							//get sub-terms for each parent term
							StringBuffer subTermList = new StringBuffer();
							SubTermList stl2 = te.getSubTerms(false);
							if (stl2 != null)
							{
								if (stl2.metaModelElementCount() > 0)
								{
									SubTerm[] stl2Items = stl2.getElements();
									for (SubTerm st : stl2Items)
									{
										// Nicknames are joined unescaped. The whole joined list is
										// escaped once afterwards.
										subTermList.append(st.getNickname());
										subTermList.append(", ");
									}
									// Removes the final ", " separator, which is exactly two
									// characters.
									subTermList.delete(subTermList.length() - 2, subTermList.length());
								}
							}
							String subTermListHtml = subTermList.toString();
							subTermListHtml = StringEscaper.escapeText(subTermListHtml);
							subTermListHtml = StringEscaper.escapeForJavaScript(subTermListHtml);

							StringBuffer relatedTermList = new StringBuffer();
							TermRelationList trL = te.getRelatedTerms(false);

							if (trL != null)
							{
								if (trL.metaModelElementCount() > 0)
								{
									TermRelation[] stl2Items = trL.getElements();
									for (TermRelation relation : stl2Items)
									{
										relatedTermList.append(relation.getNickname());
										relatedTermList.append(", ");
									}
									// Removes the final ", " separator, as for sub-terms.
									relatedTermList.delete(relatedTermList.length() - 2, relatedTermList.length());
								}
							}
							String relatedTermListHtml = relatedTermList.toString();
							relatedTermListHtml = StringEscaper.escapeText(relatedTermListHtml);
							relatedTermListHtml = StringEscaper.escapeForJavaScript(relatedTermListHtml);

							// A null description becomes an empty field, so every entry keeps the
							// same number of fields.
							String description = StringEscaper.getTermDescription(inDiagramContext, te, false);
							if (description == null)
							{
								description = "";
							}
							else
							{
								//do encoding for content to insert to pass right into JavaScript
								description = StringEscaper.escapeText(description);
								description = StringEscaper.escapeForJavaScript(description);
							}

							//add path
							String termPath = DiagramComponent.getElementPath(te, inDiagramContext);
							if (termPath == null) termPath = "";
							// Each term entry has five "/"-separated fields: path, nickname,
							// sub-terms, related terms, description. A null path becomes an empty
							// first field.
							buf2.append("'" + termPath + "/" + nickname + "/" + subTermListHtml + "/" + relatedTermListHtml + "/" + description + "'");
							buf2.append(",");
						}

						// Drops the trailing comma left after the last term.
						buf2.delete(buf2.length() - 1, buf2.length());
						buf2.append(")");

						HtmlLink inventoryLink = HtmlLink.create("javascript:resetPopupForZachmanCellTerms('" + htmlElementID + "'" + ", " + buf2.toString() + ");switchPopupShowHideStatusForZachman(2)", "ItemLink");
						// The label count comes from metaModelElementCount(), not from the number
						// of entries written.
						inventoryLink.addContent(new HtmlText(Messages.getInstance().format("Terms ({0})", "" + pccList.metaModelElementCount())));
						tc.addContent(inventoryLink);

						tc.addContent(new HtmlRaw("<br>"));
					}

					//End of display Terms
				}

				//Display Any Rules
				RuleList pcrList = zCell.getRules(false);

				if (pcrList != null)
				{
					if (pcrList.metaModelElementCount() > 0)
					{
						hasContent = true;
						StringBuffer buf2 = new StringBuffer();
						buf2.append("new Array(");

						for (Rule pcr : pcrList.getElements())
						{
							String ruleUserID = pcr.getUserID();
							ruleUserID = StringEscaper.escapeText(ruleUserID);
							ruleUserID = StringEscaper.escapeForJavaScript(ruleUserID);

							String ruleName = pcr.getNickname();
							ruleName = StringEscaper.escapeText(ruleName);
							ruleName = StringEscaper.escapeForJavaScript(ruleName);


							String description = pcr.getDescription();
							if (description == null)
							{
								description = "";
							}
							else
							{
								//do encoding for content to insert to pass right into JavaScript
								description = StringEscaper.escapeText(description);
								description = StringEscaper.escapeForJavaScript(description);
							}

							//add path
							String rulePath = DiagramComponent.getElementPath(pcr, inDiagramContext);
							if (rulePath == null) rulePath = "";
							// Each rule entry has four "/"-separated fields: path, user id,
							// nickname, description.
							buf2.append("'" + rulePath + "/" + ruleUserID + "/" + ruleName + "/" + description + "'");
							buf2.append(",");
						}

						// Drops the trailing comma left after the last rule.
						buf2.delete(buf2.length() - 1, buf2.length());
						buf2.append(")");

						HtmlLink inventoryLink = HtmlLink.create("javascript:resetPopupForZachmanCellRules('" + htmlElementID + "'" + ", " + buf2.toString() + ");switchPopupShowHideStatusForZachman(3)", "ItemLink");
						inventoryLink.addContent(new HtmlText(Messages.getInstance().format("Rules ({0})", "" + pcrList.metaModelElementCount())));
						tc.addContent(inventoryLink);

						tc.addContent(new HtmlRaw("<br>"));
					}

					//End of display Rules
				}

				//set to have &nbsp; to let users know 
				//that there is no data
				if (hasContent == false)
				{
					tc.addContent(new HtmlText("&nbsp", "TableContent"));
				}

				tr.addCell(tc);
			}

			//get right header
			String rightHeaderContent = verticalRightHeaderContentsRaw[i];

			tc = new HtmlTableCell("ZachmanDiagramVerticalHeader");
			tc.setWidth("14%");
			tc.setStyle("padding: 5px 10px; border-bottom: 1px solid #808080; border-left: 1px solid #808080; text-align: right;");
			//need to get caption in message file first then convert from up to down
			rightHeaderContent = messages.getString(rightHeaderContent);
			rightHeaderContent = toVerticalText(rightHeaderContent);
			tc.addContent(new HtmlText(rightHeaderContent, "ZachmanDiagramHeaderText"));
			tr.addCell(tc);

			//add a row to table
			addRow(tr);
		}

		//get footer header
		HtmlTableRow bottomHeader = new HtmlTableRow();

		//set first blank column for footer
		tempTableCell = new HtmlTableCell();
		// The footer row mirrors the top header row, with blank outer columns and labels from the
		// footer array.
		tempTableCell.setWidth("14%");
		tempTableCell.setStyle("padding: 5px 10px;");
		tempTableCell.addContent(new HtmlText("", "TableContent"));
		bottomHeader.addCell(tempTableCell);

		//bottom header setting
		for (int i = 0; i < verticalContentHeaderDownsRaw.length; i++)
		{
			String content = verticalContentHeaderDownsRaw[i];
			HtmlTableCell tc = new HtmlTableCell("ZachmanDiagramHorizontalHeader");
			tc.setWidth("12%");
			tc.setStyle("padding: 5px 10px;  border-left: 1px solid #808080;");
			content = messages.getString(content);
			content = toVerticalText(content);
			tc.addContent(new HtmlText(content, "ZachmanDiagramHeaderText"));
			tc.setAlign("center");
			bottomHeader.addCell(tc);
		}

		//set the last blank column
		tempTableCell = new HtmlTableCell();
		tempTableCell.setWidth("14%");
		tempTableCell.setStyle("padding: 5px 10px; border-left: 1px solid #808080;");
		tempTableCell.addContent(new HtmlText("", "TableContent"));
		bottomHeader.addCell(tempTableCell);

		addRow(bottomHeader);

		//draw bottom line
		addRow(new HtmlTableRow().addCell(new HtmlTableCell("TableFooter", columnsCount)));
	}

	/**
	 * Builds a bullet list of the given diagram elements, linking to the
	 * use case bound to each one where there is such a binding
	 */
	public static HtmlTable createBindingList(DiagramElement[] diagramElements, DiagramContext inDiagramContext)
	{
		// A null array produces a table holding an empty list.
		HtmlGroup connectionHolder = new HtmlGroup();
		connectionHolder.setStyleClass("MinimizeBullet");

		if (diagramElements != null)
		{
			for (DiagramElement diagramElement : diagramElements)
			{
				HtmlGroupItem item = new HtmlGroupItem();
				connectionHolder.addItem(item);

				// Elements whose model element is not a ModelRelation are never checked for
				// bindings and are shown by nickname.
				ModelElement associationConnection = diagramElement.getMetaModelElement();

				//Get bindings with another diagram element
				ModelElement boundElement = null;
				if (associationConnection instanceof ModelRelation)
				{
					Binding binding = ZachmanDiagram.findTypedBinding((ModelRelation)associationConnection);
					if (binding != null)
					{
						boundElement = binding.getTarget();
					}
				}

				// Shows a link when a use case binding was found; otherwise shows the plain
				// nickname.
				if (boundElement != null)
				{
					item.addContent(TermRenderer.createLink(boundElement, inDiagramContext));
				}
				else
				{
					item.addContent(new HtmlText(associationConnection.getNickname(), "TableContent"));
				}
			}
		}

		HtmlTable table = new HtmlTable("TableContent");
		table.addContent(connectionHolder);
		return table;
	}

	/**
	 * Returns the first binding whose target is a use case, or null
	 */
	public static Binding findTypedBinding(ModelRelation inModelElement)
	{
		if (inModelElement != null)
		{
			// Bindings are scanned in array order, and the first one targeting a UseCase is
			// returned. A null relation, null bindings, or no match all return null.
			Binding[] bindings = BindingResolver.getBindings(inModelElement);
			if (bindings != null)
			{
				for (Binding binding2 : bindings)
				{
					if (binding2.getTarget() instanceof UseCase)
					{
						return binding2;
					}
				}
			}
		}

		return null;
	}
}
