/*
 * Adapts a plugin-supplied IHighlightedTextWithStyleAsHtmlConvertHandler to HtmlConverterBase. The
 * two include flags go straight to the base constructor, and the three overridden image hooks each
 * forward to the handler and return its answer unchanged.
 */
package icons;

import com.vp.plugin.model.IHighlightedTextWithStyleAsHtmlConvertHandler;

class HtmlConverterAdapter extends HtmlConverterBase {

  final HighlightedTextConverter owner;
  final IHighlightedTextWithStyleAsHtmlConvertHandler handler;

  HtmlConverterAdapter(HighlightedTextConverter owner, boolean includeHeaderBlock, boolean includeUseCaseModel, IHighlightedTextWithStyleAsHtmlConvertHandler handler) {
    super(includeHeaderBlock, includeUseCaseModel);
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  protected boolean supportsLinkToImage() {
    return handler.isSupportLinkToImage();
  }

  @Override
  protected boolean alignImageToTop() {
    return handler.isAlignImageToTop();
  }

  @Override
  protected String convertImagePath(String fileName) {
    return handler.convertImagePath(fileName);
  }

}
