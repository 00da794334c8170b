/*
 * Renders a conversation's points as a ListTable, one row per point, walking depth first so each
 * point's row comes right before its descendants' rows. Each point is put into elementNames with
 * its level symbol before PointsSection.buildNote formats it, and the ElementLinkConverter built
 * in the constructor holds that same map.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

class PointTree extends ListTable {
    private final Map elementNames = new HashMap();
    private final ElementLinkConverter linkResolver;

    public PointTree(Conversation points, ReportContext context) {
        super(true);
        this.linkResolver = new ElementLinkConverter(this.elementNames, context);
        // The linkResolver has to exist before addNodes runs, since every row is built with it.
        this.addNodes(points.getOrCreatePoints(false), context, 0);
    }


    @Override
    protected HtmlTableCell createCell(String text) {
        HtmlTableCell cell = super.createCell(text);
        cell.setStyle("vertical-align: top");
        return cell;
    }

    public Map getElementNames() {
        return this.elementNames;
    }

    private void addNodes(PointCollection pointList, ReportContext context, int depth) {
        Point[] points = pointList == null ? null : pointList.toPointArray();
        if (points != null) {
            for(int i = 0; i < points.length; ++i) {
                Point point = points[i];
                String symbol;
                // Depth 0 gets ■, depth 1 gets •, and every deeper level gets ♦.
                switch(depth) {
                    case 0:
                        symbol = "■";
                        break;
                    case 1:
                        symbol = "•";
                        break;
                    default:
                        symbol = "♦";
                }

                this.elementNames.put(point, symbol);
                this.addRow(PointsSection.buildNote(symbol, depth, point, context, this.linkResolver, this.elementNames).text);
                // Recursion stops where a point's child collection is null or gives a null array.
                this.addNodes(point.getOrCreatePoints(false), context, depth + 1);
            }

        }
    }
}
