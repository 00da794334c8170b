/*
 * Renders a diagram to an image file and writes the HTML around it: a named image map with
 * clickable rectangles, then a table holding the image and an optional caption. exportDiagram
 * picks the format and builds the export targets, either one for the whole diagram or one for each
 * wireframe state. writeImageWithMap exports the file, derives the scale from the export result
 * and writes areas for each non-connector element and its sub-level flow items. Area coordinates
 * are scaled into image pixels and shifted by the export's model bounds, and errors while writing
 * areas are logged and skipped.
 */
package icons;

import com.vp.plugin.ExportDiagramAsImageOption;
import com.vp.plugin.ExportDiagramAsImageResult;
import com.vp.plugin.diagram.IConnectorUIModel;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IWireframeDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IWFDState;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageMapExporter {

    public void exportDiagram(HtmlTable2 context, IDiagramUIModel diagram) {
        final ExportDiagramAsImageOption exportOptions;
        final String extension;

        // Image types 0 and 2 both give ".svg", with option codes 4 and 6; any other value gives
        // ".png" with code 2.
        switch (context.getDiagramOptions().getImageType()) {
        case 0:
            exportOptions = new ExportDiagramAsImageOption(4);
            extension = ".svg";
            break;
        case 2:
            exportOptions = new ExportDiagramAsImageOption(6);
            extension = ".svg";
            break;
        default:
            exportOptions = new ExportDiagramAsImageOption(2);
            extension = ".png";
        }

        // Sub-level flow info must be requested here; otherwise buildSubLevelFlowMap returns an
        // empty map and no sub-level areas are written.
        exportOptions.setShowSubLevelFlowInfo(true);

        // A wireframe diagram gets one target for each state that collectStates finds, the root
        // state included; each target takes its image and map names from
        // WireframeStateImageTarget.
        if (diagram instanceof IWireframeDiagramUIModel) {
            IWireframeDiagramUIModel wireframe = (IWireframeDiagramUIModel) diagram;
            ArrayList states = new ArrayList();
            collectStates(wireframe.getRootState(), states);

            for (Iterator i = states.iterator(); i.hasNext();) {
                IWFDState state = (IWFDState) i.next();
                WireframeStateImageTarget target;
                target = new WireframeStateImageTarget(wireframe, state);
                String imageName = toFileName(diagram.getNickname());
                File file = context.getFile(context.getOutputDirectory(), imageName, extension);
                writeImageWithMap(target, file, exportOptions, context);
            }
        } else {
            DiagramImageTarget target = new DiagramImageTarget(diagram);
            String fileName = toFileName(diagram.getNickname());
            File file = context.getFile(context.getOutputDirectory(), fileName, extension);
            writeImageWithMap(target, file, exportOptions, context);
        }
    }

    /**
     * Precondition: the file has a parent directory, because getParentFile() is dereferenced. The
     * method writes the image file, appends HTML to the context output and registers an image map
     * with the context.
     */
    private void writeImageWithMap(
            ImageExportTarget target, File file,
            ExportDiagramAsImageOption options, HtmlTable2 context) {
        final HtmlOutput output = context.getHtmlUtils();
        final DiagramSize size = context.getImageSize();
        final Rectangle2D bounds;
        // Only the computed width is used, as the export's maximum width; the height passed is 0.
        bounds = ImageUtil.computeBounds((int) size.getWidth(),
                                         (int) size.getHeight());

        Rectangle modelBounds = new Rectangle();

        // The output directory is created before the export writes the file.
        file.getParentFile().mkdirs();
        options.setGraphicAntiAliasing(context.getSettings().isGraphicAntiAliasing());
        options.setTextAntiAliasing(context.getSettings().isTextAntiAliasing());
        options.setShowIndicatorsOnShapes(context.getSettings().isShowIndicatorsOnShapes());
        options.setMaxSize(new Dimension((int) bounds.getWidth(), 0));
        final WatermarkSettings watermarkSettings = context.getSettings().getWatermark();
        if (watermarkSettings.isEnabled()) {
            options.setWatermark(new ExportWatermark(watermarkSettings));
        }
        // endBusy runs in finally, so the progress indicator is released even if the export
        // throws; the exception still propagates.
        context.getProgress().beginBusy();
        try {
            target.exportImage(file, options, modelBounds);
        } finally {
            context.getProgress().endBusy();
        }

        // The result is read from the options after exporting and may be null.
        ExportDiagramAsImageResult result = options.getResult();
        // The src is relative: the file's name under "images/", whatever directory the file was
        // written to.
        String imageFileName = "images/" + file.getName();
        double scale = 1.0d;

        // The scale is the scaled width over the original width, for example 800 / 1000 = 0.8. It
        // stays 1.0 when there is no result or the original width is 0, which also avoids dividing
        // by zero.
        if (result != null && result.getOriginalWidth() > 0) {
            scale = ((double) result.getScaledWidth()) / result.getOriginalWidth();
        }

        final String imageName = target.getImageName();
        final String imageMapName = target.getMapName();

        HtmlTag mapStart = new HtmlTag("map", 0);
        mapStart.setAttribute("id", imageMapName);
        mapStart.setAttribute("name", imageMapName);
        output.append(mapStart);

        // Only whole-diagram targets get areas; for other targets the map is written with no
        // areas.
        if (target.isWholeDiagram()) {

            // Get diagram elements and
            // create HTML image map areas.

            IDiagramElement[] elements = target.getElements(context);

            if (elements != null && elements.length > 0) {
                Map flowInfos = buildSubLevelFlowMap(options, result);
                // The origin of the model bounds is the offset subtracted, after scaling, from
                // every area.
                double referenceX = modelBounds.getX();
                double referenceY = modelBounds.getY();
                int elementCount = elements.length;
                // Sorting a copy leaves the array returned by the context in its original order.
                IDiagramElement[] sortedElements = new IDiagramElement[elementCount];
                System.arraycopy(elements, 0, sortedElements, 0, elementCount);
                // Ascending z-order writes the elements behind before the elements in front.
                Arrays.sort(sortedElements, new ElementZOrderComparator(this));

                for (int i = 0; i < sortedElements.length; i++) {
                    IDiagramElement element = sortedElements[i];

                    // Connectors get no area.
                    if (element instanceof IConnectorUIModel) {
                        continue;
                    }

                    // An element's sub-level areas are written before its own area.
                    writeSubLevelAreas(element, flowInfos, scale, referenceX, referenceY, output);

                    // A failure on one element is logged, and the loop goes on with the next
                    // element.
                    try {
                        IModelElement model = element.getMetaModelElement();
                        // Without a model element, the href is just "#".
                        String href = model == null ? "" : model.getId();
                        HtmlTag area = new HtmlTag("area", 2);
                        double x, y, w, h;
                        double adjustedX, adjustedY, adjustedW, adjustedH;
                        x = 0.0d;
                        y = 0.0d;
                        w = 0.0d;
                        h = 0.0d;
                        adjustedX = 0.0d;
                        adjustedY = 0.0d;
                        adjustedW = 0.0d;
                        adjustedH = 0.0d;

                        if (scale != 1.0d) {
                            x = element.getX() * scale;
                            y = element.getY() * scale;
                            w = element.getWidth() * scale;
                            h = element.getHeight() * scale;
                        } else {
                            x = element.getX();
                            y = element.getY();
                            w = element.getWidth();
                            h = element.getHeight();
                        }

                        // Example: with scale 0.8, element x 250, width 100 and reference x 50, x
                        // becomes 200 and w becomes 80, so the adjusted x is 200 - 40 = 160 and
                        // the coords run from 160.0 to 240.0; y and height are handled the same
                        // way.
                        adjustedX = x - (referenceX * scale);
                        adjustedY = y - (referenceY * scale);
                        area.setAttribute("shape", "rect");
                        area.setAttribute("coords",
                                          adjustedX + "," + adjustedY
                                        + "," + (adjustedX + w)
                                        + "," + (adjustedY + h));
                        area.setAttribute("href", "#" + href);
                        output.append(area);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }
        }

        output.append(new HtmlTag("map", 1));

        HtmlTag img = new HtmlTag("img", 2);
        img.setText("Image");

        // Only these four browser-window size options add a style; any other option writes none.
        if ("100% of browser window".equals(context.getSettings().getImageSizeOption())
                || "75% of browser window".equals(context.getSettings().getImageSizeOption())
                || "50% of browser window".equals(context.getSettings().getImageSizeOption())
                || "25% of browser window".equals(context.getSettings().getImageSizeOption())) {
            // The option maps to 1, 0.75, 0.5 or 0.25, used in the style expression as a fraction
            // of the body's client width.
            double windowSizeMultiplier = -1;

            if ("100% of browser window".equals(context.getSettings().getImageSizeOption())) {
                windowSizeMultiplier = 1;
            } else if ("75% of browser window".equals(context.getSettings().getImageSizeOption())) {
                windowSizeMultiplier = 0.75;
            } else if ("50% of browser window".equals(context.getSettings().getImageSizeOption())) {
                windowSizeMultiplier = 0.50;
            } else if ("25% of browser window".equals(context.getSettings().getImageSizeOption())) {
                windowSizeMultiplier = 0.25;
            }

            img.setAttribute("style", "max-width:100%;width:expression(this.width > document.body.clientWidth*"
                    + windowSizeMultiplier
                    + " ? document.body.clientWidth*"
                    + windowSizeMultiplier
                    + ": auto);"); // IE max-width hack
        }

        img.setAttribute("src", imageFileName);
        img.setAttribute("usemap", "#" + imageMapName);
        img.setAttribute("id", imageName);
        // originalWidth records the width of the model bounds filled in by the export.
        img.setAttribute("originalWidth", String.valueOf(modelBounds.width));
        context.addImageMap(imageName, imageMapName);

        // A one-column table centers the image in its first row.
        HtmlTag table = new HtmlTag("table", 0);

        table.setAttribute("width", "100%");
        table.setAttribute("border", "0");
        table.setAttribute("cellpadding", "0");
        table.setAttribute("cellspacing", "0");

        HtmlTag tr = new HtmlTag("tr", 0);
        HtmlTag td = new HtmlTag("td", 0);
        HtmlTag center = new HtmlTag("center", 0);
        output.append(table);
        output.append(tr);
        output.append(td);
        output.append(center);
        output.append(img);
        output.append(center.closeTag());
        output.append(td.closeTag());
        output.append(tr.closeTag());

        // The caption row reuses the same tr, td and center tags as the image row.
        if (target.hasCaption()) {
            HtmlText text = new HtmlText(target.getCaption(), "TableContentText");
            output.append(tr);
            output.append(td);
            output.append(center);
            output.appendNode(text);
            output.append(center.closeTag());
            output.append(td.closeTag());
            output.append(tr.closeTag());
        }

        output.append(table.closeTag());
        output.endBlock();
    }

    /**
     * Indexes sub-level flow info by the owner shape's id; a later entry with the same owner
     * replaces an earlier one. Returns an empty map when sub-level info wasn't requested, there is
     * no result, or the result holds no infos.
     */
    private Map buildSubLevelFlowMap(ExportDiagramAsImageOption options,
            ExportDiagramAsImageResult result) {
        Map flowInfos = new HashMap();

        if (options.isShowSubLevelFlowInfo() && result != null) {
            ExportDiagramAsImageResult.SubLevelFlowInfo[] infos;
            infos = result.getSubLevelFlowInfos();

            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    ExportDiagramAsImageResult.SubLevelFlowInfo info;
                    info = infos[i];
                    flowInfos.put(info.ownerShape.getId(), info);
                }
            }
        }

        return flowInfos;
    }

    /**
     * Writes one area for each render item of the element's flow info that references a model
     * element, linking to that element's id; items without a reference are skipped. Coordinates
     * use the same scaling and offset as element areas. The whole loop sits in one try, so an
     * exception ends the remaining items of this element.
     */
    private void writeSubLevelAreas(
            IDiagramElement element, Map flowInfos,
            double scale, double referenceX, double referenceY, HtmlOutput output) {
        ExportDiagramAsImageResult.SubLevelFlowInfo info;
        info = (ExportDiagramAsImageResult.SubLevelFlowInfo) flowInfos.get(element.getId());

        if (info == null) {
            return;
        }

        try {
            ExportDiagramAsImageResult.SubLevelFlowInfo.RenderItem[] items;
            items = info.renderItems;

            if (items == null) {
                return;
            }

            for (int i = 0; i < items.length; i++) {
                ExportDiagramAsImageResult.SubLevelFlowInfo.RenderItem item;
                item = items[i];

                IModelElement reference = item.elementRef;
                if (reference == null) {
                    continue;
                }

                Rectangle bounds = item.bounds;
                HtmlTag area = new HtmlTag("area", 2);
                double x = 0.0d;
                double y = 0.0d;
                double w = 0.0d;
                double h = 0.0d;
                double adjustedX = 0.0d;
                double adjustedY = 0.0d;

                if (scale != 1.0d) {
                    x = bounds.getX() * scale;
                    y = bounds.getY() * scale;
                    w = bounds.getWidth() * scale;
                    h = bounds.getHeight() * scale;
                } else {
                    x = bounds.getX();
                    y = bounds.getY();
                    w = bounds.getWidth();
                    h = bounds.getHeight();
                }

                adjustedX = x - (referenceX * scale);
                adjustedY = y - (referenceY * scale);
                area.setAttribute("shape", "rect");
                area.setAttribute("coords",
                                  adjustedX + "," + adjustedY
                                + "," + (adjustedX + w)
                                + "," + (adjustedY + h));
                area.setAttribute("href", "#" + reference.getId());
                output.append(area);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Turns a nickname into a file base name: spaces become underscores, non-word characters are
     * removed and runs of underscores collapse. For example, "Order Flow - v2" becomes
     * "Order_Flow_-_v2", then "Order_Flow__v2", then "Order_Flow_v2". A null name gives "diagram".
     */
    private String toFileName(String name) {
        String fileName;

        if (name != null) {
            fileName = name.replaceAll(" ", "_");
            fileName = fileName.replaceAll("\\W", "");
            fileName = fileName.replaceAll("_+", "_");
        } else {
            fileName = "diagram";
        }

        return fileName;
    }

    /**
     * Adds the state, then each nested state depth first, so a parent comes before its children
     * and each child's whole subtree comes before the next child.
     */
    public static void collectStates(IWFDState state, Collection allStates) {
        allStates.add(state);
        IWFDState[] openedStates = state.toWFDStateArray();

        if (openedStates != null) {
            for (int i = 0; i < openedStates.length; i++) {
                IWFDState openedState = openedStates[i];
                collectStates(openedState, allStates);
            }
        }
    }
}
