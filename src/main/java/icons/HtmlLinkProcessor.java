package icons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

//
// Post-processes rendered HTML text: list styles, link targets and
// links to model elements, diagrams and terms.
//

public class HtmlLinkProcessor {

    static String processText(
        String           text,
        Object           contextual,
        ModelRepository  repository,
        DiagramContext   renderContext
    ) {
        String uuid = null;
        if(text.indexOf('\u0002') != -1) {
            uuid = RandomTokens.next();
            while(text.indexOf(uuid) != -1) {
                uuid = RandomTokens.next();
            }
            text = text.replaceAll("\u0002", uuid);
        }

        try {
            HtmlEditorKit2 editorKit = new HtmlEditorKit2(
                new ParserAdapter(),
                new SilentListener()
            );
            editorKit.setWrapping(false);
            editorKit.setHtml(text);
    
            StyledDocument2 document = editorKit.getStyledDocument();
    
            Element root = document.getRootElement();
    
            try {
                processElements(root, document, contextual, repository, renderContext, uuid);
            }
            catch(Exception exc) {
                ErrorLogger.log(exc);
            }
    
            return editorKit.getHtml();
        }
        catch(Exception exc) {
            ErrorLogger.log(exc);
        }

        return text;
    }

    private static void processElements(
        Element          element,
        StyledDocument2  document,
        Object           contextual,
        ModelRepository  repository,
        DiagramContext   renderContext,
        String           uuid
    ) throws IOException {
        Collection<Element> children = new ArrayList<Element>();

        int childrenCount = element.getElementCount();

        for(int i = 0; i < childrenCount; i++) {
            children.add(element.getElement(i));
        }

        boolean isFirst = true;
        for(Element child: children) {
            Object name = child.getAttributes().getAttribute(StyleConstants.NameAttribute);

            if(HTML.Tag.OL == name || HTML.Tag.UL == name) {
                String inlineP = null;

                /**
                 * Check the list-style-type of the current list container
                 */
                if (HTML.Tag.OL == name) {

                    if (child.getAttributes().isDefined(CSS.Attribute.LIST_STYLE_TYPE) ) {
                        Object listStyleType = child.getAttributes().getAttribute(CSS.Attribute.LIST_STYLE_TYPE);
                        if (listStyleType == null) {
                            inlineP = "decimal";
                        } else if (listStyleType.toString().equals("lower-roman")) {
                            inlineP = "lower_roman";
                        } else if (listStyleType.toString().equals("upper-roman")) {
                            inlineP = "upper_roman";
                        } else if (listStyleType.toString().equals("lower-alpha")) {
                            inlineP = "lower_alpha";
                        } else if (listStyleType.toString().equals("upper-alpha")) {
                            inlineP = "upper_alpha";
                        } else {
                            inlineP = "decimal";
                        }
                    } else {
                        inlineP = "decimal";
                    }
                } else {

                    int ans = 0;
                    if (child.getAttributes().isDefined(CSS.Attribute.LIST_STYLE_TYPE)) {
                        Object listStyleType = child.getAttributes().getAttribute(CSS.Attribute.LIST_STYLE_TYPE);
                        if (listStyleType == null) {
                            ans = countListDepth(child.getParentElement(), 0);
                        } else if (listStyleType.toString().equals("disc")) {
                            ans = 0;
                        } else if (listStyleType.toString().equals("circle")) {
                            ans = 1;
                            String listStyle = "circle";
                        } else if (listStyleType.toString().equals("square")) {
                            ans = 2;
                            String listStyle = "square";
                        } else {
                            ans = countListDepth(child.getParentElement(), 0);
                        }
                    } else {
                        ans = countListDepth(child.getParentElement(), 0);
                    }

                    if (ans == 0) {
                        inlineP = "disc";
                    } else if (ans == 1) {
                        inlineP = "circle";
                    } else {
                        inlineP = "square";
                    }
                }

                SimpleAttributeSet set = new SimpleAttributeSet();

                set.addAttribute(HTML.Attribute.CLASS, inlineP);
                set.addAttribute(HTML.Attribute.STYLE, CSS.Attribute.LIST_STYLE_TYPE + ":" + "none");

                Enumeration<?> names = child.getAttributes().getAttributeNames();

                while(names.hasMoreElements()) {
                    Object attributeName = names.nextElement();

                    if(CSS.Attribute.LIST_STYLE_TYPE.equals(attributeName)) {
                        continue;
                    }

                    set.addAttribute(attributeName, child.getAttributes().getAttribute(attributeName));
                }

                document.setElementAttributes(child, set, (HTML.Tag)name);
            }
            else
            if(HTML.Tag.P == name && isFirst && HTML.Tag.LI == element.getAttributes().getAttribute(StyleConstants.NameAttribute)) {
                SimpleAttributeSet set = new SimpleAttributeSet();

                set.addAttribute(HTML.Attribute.CLASS, "InlineP");

                Enumeration<?> names = child.getAttributes().getAttributeNames();

                while(names.hasMoreElements()) {
                    Object attributeName = names.nextElement();

                    if(CSS.Attribute.LIST_STYLE_TYPE.equals(attributeName)) {
                        continue;
                    }

                    set.addAttribute(attributeName, child.getAttributes().getAttribute(attributeName));
                }

                document.setElementAttributes(child, set, (HTML.Tag)name);
            }
            else
            if(HTML.Tag.CONTENT == name) {
                SimpleAttributeSet attributeSet = (SimpleAttributeSet)child.getAttributes().getAttribute(HTML.Tag.A);

                if(attributeSet != null) {
                    String url = null;
                    String target = null;

                    String href = (String)attributeSet.getAttribute(HTML.Attribute.HREF);

                    if(href != null) {
                        if(attributeSet.containsAttribute(HTML.Attribute.HREF, href)) {
                            url = href;

                            String targetAttribute = (String)attributeSet.getAttribute(HTML.Attribute.TARGET);

                            if(targetAttribute != null) {
                                if(attributeSet.containsAttribute(HTML.Attribute.TARGET, targetAttribute)) {
                                    target = targetAttribute;
                                }
                            }
                        }
                    }

                    if(url != null) {
                        if(target == null) {
                            attributeSet.addAttribute(HTML.Attribute.TARGET, "_blank");
                        }
                    }
                }

                processLinks(document, child, contextual, repository, renderContext, uuid);
            }

            processElements(child, document, contextual, repository, renderContext, uuid);

            isFirst = false;
        }
    }

    private static int countListDepth(Element element, int ans) {

        if (element == null) {
            return ans;
        }

        Object name = element.getAttributes().getAttribute(StyleConstants.NameAttribute);

        if (HTML.Tag.LI.equals( name )) {
            ++ans;
        }

        return countListDepth(element.getParentElement(), ans);
    }

    // Link processing

    private static void processLinks(
        StyledDocument2  document,
        Element          element,
        Object           contextual,
        ModelRepository  repository,
        DiagramContext   renderContext,
        String           uuid
    ) {
        try {
            String text = document.getText(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());

            if(uuid != null) {
                text = text.replaceAll(uuid, "\u0002");
            }

            text = TextUtils2.normalize(text);

            if(TextUtils2.hasLinks(text)) {
                String name = null;
                String link = null;
                String targt = null;

                int offset = element.getStartOffset();

                AttributeSet attributeSet = element.getAttributes();

                document.remove(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());

                ModelLinkToken[] tokens = TextUtils2.parseLinks(text);
                int startIndex = 0;
                int count = tokens == null ? 0 : tokens.length;

                for(int i = 0; i < count; i++) {
                    ModelLinkToken token = tokens[i];

                    offset = insertSegments(text.substring(startIndex, token.start), offset, document, attributeSet, renderContext, repository);

                    name = null;
                    link = null;
                    targt = null;

                    if(token.isHyperlink) {
                        HyperlinkTarget target = HyperlinkTarget.parse(token.value);

                        link = target.getUrl();
                        name = target.getTitle();
                        targt = "_blank";
                    }
                    else
                    if(token.isModelElement) {
                        ModelElement2 element2 = TextUtils2.findModelElement(ModelLinkParser.parse(token.value).getAddress(), repository, null);

                        if(element2 == null) {
                            try {
                                document.insertString(offset, "(model element not found)", attributeSet);
                                offset += "(model element not found)".length();
                            }
                            catch(Exception exc) {
                                ErrorLogger.log(exc);
                            }
                        }
                        else {
                            String href = DiagramComponent.getLink(element2, renderContext);

                            if(href != null) {
                                link = href;
                                name = ElementNamer.getName(element2, false, false);
                            }
                            else {
                                try {
                                    String insertText = ElementNamer.getName(element2, false, false);

                                    if(insertText == null) {
                                        insertText = "";
                                    }

                                    document.insertString(offset, insertText, attributeSet);
                                    offset += insertText.length();
                                }
                                catch(Exception exc) {
                                    ErrorLogger.log(exc);
                                }
                            }
                        }
                    }
                    else
                    if(token.isModelLink) {
                        ModelLinkResult linkResult = TextUtils2.resolveLink(token, "(model element not found)", contextual, repository, null, null);

                        if(linkResult != null) {
                            try {
                                String insertText = linkResult.text;

                                if(insertText == null) {
                                    insertText = "";
                                }

                                document.insertString(offset, insertText, attributeSet);
                                offset += insertText.length();
                            }
                            catch(Exception exc) {
                                ErrorLogger.log(exc);
                            }
                        }
                    }
                    else
                    if(token.isDiagram) {
                        DiagramElement3 element2 = TextUtils2.findDiagram(DiagramLinkParser.parse(token.value).getAddress(), repository);

                        if(element2 != null && renderContext.canView(element2)) {
                            link = renderContext.getNames().getNameFor(element2, true).getText();
                            name = element2.getName();
                        }
                        else {
                            try {
                                String insertText = element2 == null ? "(diagram not found)" : element2.getName();

                                if(insertText == null) {
                                    insertText = "";
                                }

                                document.insertString(offset, insertText, attributeSet);
                                offset += insertText.length();
                            }
                            catch(Exception exc) {
                                ErrorLogger.log(exc);
                            }
                        }
                    }
                    else {
                        try {
                            String rendered;

                            if(contextual instanceof DiagramElement) {
                                rendered = TextUtils2.renderText(text.substring(token.start, token.end + 1), (DiagramElement)contextual, repository);
                            }
                            else {
                                rendered = TextUtils2.renderText(text.substring(token.start, token.end + 1), (DiagramElement3)contextual, repository);
                            }

                            document.insertString(offset, rendered, attributeSet);
                            offset += rendered.length();
                        }
                        catch(Exception exc) {
                            ErrorLogger.log(exc);
                        }
                    }

                    if(link != null) {
                        HtmlText text1 = new HtmlText(name);
                        text1.setLink(link, "ItemLink", targt);

                        Position addedPosition = document.createPosition(offset);

                        text1.insertInto(document, offset, attributeSet);

                        offset = addedPosition.getOffset();
                    }

                    startIndex = token.end + 1;
                }

                insertSegments(text.substring(startIndex), offset, document, attributeSet, renderContext, repository);
            }
            else {
                boolean hasLinkToTerm = false;

                if(text.length() > 0) {
                    ItemLinkMatch[] found = ItemLinkFinder.find(text, renderContext.getItems(repository));

                    if(found != null && found.length > 0) {
                        hasLinkToTerm = true;
                    }
                }

                if(hasLinkToTerm) {
                    int offset = element.getStartOffset();
                    AttributeSet attributeSet = element.getAttributes();

                    document.remove(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());

                    insertSegments(text, offset, document, attributeSet, renderContext, repository);
                }
            }
        }
        catch(Exception exc) {
            ErrorLogger.log(exc);
        }
    }

    private static int insertSegments(
        String           text,
        int              offset,
        StyledDocument2  document,
        AttributeSet     attributeSet,
        DiagramContext   renderContext,
        ModelRepository  repository
    ) {
        if(text.length() > 0) {
            ItemLinkMatch[] termLinks = ItemLinkFinder.find(text, renderContext.getItems(repository));

            if(termLinks != null && termLinks.length > 0) {
                int pos = 0;

                for(ItemLinkMatch match: termLinks) {
                    String segment = text.substring(pos, match.start);

                    if(segment.length() > 0) {
                        try {
                            document.insertString(offset, segment, attributeSet);
                            offset += segment.length();
                        }
                        catch(Exception exc) {
                            ErrorLogger.log(exc);
                        }
                    }

                    TermLinkMatch termLinkMach = (TermLinkMatch)match;
                    ModelElement2 modelElement = termLinkMach.term.getMetaModelElement();

                    TermLink link = TermRenderer.getLink(modelElement, text.substring(match.start, match.start + match.length), renderContext);

                    if(link == null) {
                        link = TermRenderer.getDefault(modelElement, renderContext);
                    }

                    try {
                        Position addedPosition = document.createPosition(offset);

                        ((HtmlElement)link).insertInto(document, offset, attributeSet);

                        offset = addedPosition.getOffset();
                    }
                    catch(Exception exc) {
                        ErrorLogger.log(exc);
                    }

                    pos = match.start + match.length;
                }

                String segment = text.substring(pos);

                if(segment.length() > 0) {
                    try {
                        document.insertString(offset, segment, attributeSet);
                        offset += segment.length();
                    }
                    catch(Exception exc) {
                        ErrorLogger.log(exc);
                    }
                }
            }
            else {
                try {
                    document.insertString(offset, text, attributeSet);
                    offset += text.length();
                }
                catch(Exception exc) {
                    ErrorLogger.log(exc);
                }
            }
        }

        return offset;
    }
}
