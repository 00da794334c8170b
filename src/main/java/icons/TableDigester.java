package icons;

import java.util.StringTokenizer;

/**
 * 表を定義します.
 */
public class TableDigester extends ConditionReader {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    return new TableElement();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {
    TableElement cast = (TableElement) e;
    // The tableWidth attribute feeds fontSize; when it is absent, the current value, which
    // defaults to -1, is kept.
    cast.setFontSize(element.getIntAttribute("tableWidth", cast.getFontSize()));

    // 列幅
    // column widths
    String cw = element.getAttribute("colWidths", (String) null);
    if (cw != null) {
      // If the count of widths differs from the table's column count, the widths are ignored at
      // render time.
      StringTokenizer st = new StringTokenizer(cw, ",");
      int[] ww = new int[st.countTokens()];
      for (int i = 0; i < ww.length; i++) {
        // Each comma-separated token must be an integer, and a bad token throws out of configure;
        // for example, "40, 60" gives {40, 60}.
        ww[i] = Integer.parseInt(st.nextToken().trim());
      }
      cast.setColWidths(ww);
    }

    // ヘッダー行背景色
    // header row background
    String headerbg = element.getAttribute("headerRowBackgroundColor", "nocolor");
    // The sentinel nocolor stands for an absent attribute, so the parser runs only on a value that
    // was given.
    if (!headerbg.equals("nocolor")) {
      cast.setHeaderBackground(ColorParser.parse(headerbg));
    }

    // 行背景色
    // row background colors
    String rbg = element.getAttribute("rowBackgroundColors", (String) null);
    // Tokens are not trimmed here, unlike colWidths; they go to parseRgb as they are.
    if (rbg != null) {
      StringTokenizer st = new StringTokenizer(rbg, ",");
      int[] result = new int[st.countTokens()];
      for (int i = 0; i < result.length; i++) {
        int argb = ColorParser.parseRgb(st.nextToken());

        // 不正な色があれば全体を無効にする
        // an invalid color discards the whole list
        if (argb < 0) {
          result = null;
          break;
        }
        result[i] = argb;
      }
      cast.setRowBackgroundColors(result);
    }

    // ボールド情報
    // bold
    cast.setHeaderBold(getBooleanAttribute(element, "headerIsBold"));
    // イタリック情報
    // italic
    cast.setHeaderItalic(getBooleanAttribute(element, "headerIsItalic"));
    // アンダーライン情報
    // underline
    cast.setHeaderUnderline(getBooleanAttribute(element, "headerIsUnderline"));
    // フォント名情報
    // font family
    cast.setHeaderFontFamily(element.getAttribute("headerFontFamily", (String) null));
    // フォントサイズ情報
    // font size
    cast.setHeaderFontSize(getIntegerAttribute(element, "headerFontSize"));
    // 文字色情報
    // fore color
    String headerfg = element.getAttribute("headerForeColor", "nocolor");
    // As with the header background, nocolor means absent; the style attributes default to an
    // empty string rather than null, so setStyle runs on every cell.
    if (!headerfg.equals("nocolor")) {
      cast.setHeaderForeColor(ColorParser.parse(headerfg));
    }
    // テキストアライメント情報
    // text alignment
    cast.setHeaderAlignment(element.getAttribute("headerAlignment", (String) null));
    // テキストスタイル情報
    // text style
    cast.setHeaderStyle(element.getAttribute("headerStyle", ""));

    // ボールド情報
    // bold
    cast.setContentBold(getBooleanAttribute(element, "contentIsBold"));
    // イタリック情報
    // italic
    cast.setContentItalic(getBooleanAttribute(element, "contentIsItalic"));
    // アンダーライン情報
    // underline
    cast.setContentUnderline(getBooleanAttribute(element, "contentIsUnderline"));
    // フォント名情報
    // font family
    cast.setContentFontFamily(element.getAttribute("contentFontFamily", (String) null));
    // フォントサイズ情報
    // font size
    cast.setContentFontSize(getIntegerAttribute(element, "contentFontSize"));
    // 文字色情報
    // fore color
    String contentfg = element.getAttribute("contentForeColor", "nocolor");
    if (!contentfg.equals("nocolor")) {
      cast.setContentForeColor(ColorParser.parse(contentfg));
    }
    // テキストアライメント情報
    // text alignment
    cast.setContentAlignment(element.getAttribute("contentAlignment", (String) null));
    // テキストスタイル情報
    // text style
    cast.setContentStyle(element.getAttribute("contentStyle", ""));

    // 列ヘッダーを設定します
    // set the column headers
    cast.setColumnHeaders(splitList(element.getAttribute("columnHeaders", (String) null)));
  }
}
