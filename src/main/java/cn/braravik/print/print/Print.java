/*
 * Renders a template of positioned text and QR-code or image items, one page per data record, and
 * sends the pages to the default printer. printer() sets orientation and paper size, stores the
 * drawable width in print_width, and registers this object as the Printable for datalist.size()
 * pages. The print service then calls print() for each page, which passes that page's record to
 * commonPrint. commonPrint fills {key} placeholders from the record, picks centred or fixed
 * positions, and hands text that is too wide to the two wrapping helpers. paint() draws the first
 * record the same way on a canvas, and print_width must be set before commonPrint runs.
 */
package cn.braravik.print.print;

import cn.braravik.print.print.enums.PrintTypeEnum;
import cn.braravik.print.print.enums.QrCodePrintTypeEnum;
import cn.braravik.print.print.model.PrintBook;
import cn.braravik.print.print.model.PrintObject;
import cn.braravik.print.print.util.QRCodeUtil;
import cn.hutool.core.util.StrUtil;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.ImageObserver;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.DialogOwner;
import javax.print.attribute.standard.DialogTypeSelection;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.Timer;

import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class Print extends Canvas implements Printable, ImageObserver {

  private final static Logger log = LoggerFactory.getLogger(Print.class);

  /**
   * Base URL prefix that resolveImageUrl joins with the template's custom QR image path; only the
   * four-argument constructor sets it.
   */
  private String showPath;

  // 打印类型
  private String type;

  // 打印数据
  private List<Map<String, Object>> datalist = new ArrayList<>();

  // 打印模板
  private PrintBook printBook;

  // 纸张宽度
  private float print_width;

  public Print() {
  }

  /**
   * Keeps the request's state per instance: datalist supplies one map per printed page, and
   * print_width stays unset until printer() or paint() computes it.
   */
  public Print(String type, PrintBook printBook, List<Map<String, Object>> list, String showPath) {
    this.type = type;
    this.datalist = list;
    this.printBook = printBook;
    this.showPath = showPath;
  }

  /**
   * Non-greedy, so "{a}-{b}" yields the keys a and b separately; group(0) is the whole placeholder
   * and group(1) the key inside the braces.
   */
  private final static Pattern pattern = Pattern.compile("\\{(.*?)\\}");

  /**
   * Returns a matcher already advanced to its first placeholder, or null when there is none, so
   * callers read its groups at once and call find() only for later matches.
   */
  private Matcher matcher(String targetStr) {
    Matcher matcher = pattern.matcher(targetStr);
    if (matcher.find()) {
      return matcher;
    } else {
      return null;
    }
  }

  /**
   * Returning false tells AWT that no further loading updates are wanted for the drawn images.
   */
  @Override
  public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
    return false;
  }

  /**
   * Canvas preview that draws only the first record at the origin; an empty datalist makes get(0)
   * throw inside the try, so it surfaces as a RuntimeException.
   */
  @Override
  public void paint(Graphics g2) {

    List<PrintObject> headerList = printBook.getReceipt();
    // Uses the same rule as printer(): a chest card not in orientation "1" is landscape, so its
    // width is the paper height, and every other case uses the paper width.
    print_width = ("1".equals(printBook.getOrientation()) || !PrintTypeEnum.CHESTCARD.getValue().equals(type) ? printBook.getPaperWidth() : printBook.getPaperHeight()).floatValue();

    try {
      commonPrint(headerList, (Graphics2D) g2, 0D, 0D, 0, true, false, datalist.get(0));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * 需要重写Printable的打印方法print
   *
   * @param graphics
   * @param pageFormat
   * @param pageIndex
   * @return
   * @throws PrinterException
   */
  @Override
  @SneakyThrows
  public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
          throws PrinterException {
    // The Book built in printer() calls this for page indexes 0 to datalist.size()-1, and each
    // page draws the template against the record at the same index.
    Graphics2D g2 = (Graphics2D) graphics;
    g2.setColor(Color.black);
    // printer() makes the imageable area the whole sheet, so these offsets come out as 0 in both
    // orientations.
    double x = pageFormat.getImageableX();
    double y = pageFormat.getImageableY();

    // 打印头部
    List<PrintObject> headerList = printBook.getReceipt();
    commonPrint(headerList, g2, x, y, 0, true, false, datalist.get(pageIndex));

    // 回执每页打印二维码
    if (PrintTypeEnum.RECEIPT.getValue().equals(type)) {
      // Receipts get a fixed 45x45 QR code of the record's id at (90, 20) on every page, in
      // addition to any QR items in the template.
      String img_text = datalist.get(pageIndex).get("id").toString();
      System.out.println("img_text1:" + img_text);
      g2.drawImage(QRCodeUtil.encode(img_text, "", true), 90, 20, 45, 45, this::imageUpdate);
    }

    // 如果当前页码 大于等于 打印数据数量
    if (pageIndex >= datalist.size()) {
      return NO_SUCH_PAGE;
    } else {
      return PAGE_EXISTS;
    }
  }

  /**
   * Draws each template item in list order and returns the running vertical offset line; an item's
   * Y is used when given, otherwise line + 3, so items without Y stack below earlier items that
   * set ifLine.
   */
  public float commonPrint(List<PrintObject> printObjectList, Graphics2D g2, double x, double y, float line, boolean header, boolean footer, Map<String, Object> dataMap) throws Exception {
    int index = 0;
    for (PrintObject print : printObjectList) {
      log.info("数据库设计数据" + print.getText() + ":" + print.getX() + ";" + print.getY());

      // 是否是图片 - 描述行
      float height = 0;
      if ("1".equals(print.getImg())) {
        // Centred images use (print_width - width) / 2, e.g. paper 200 and image 50 give x = 75,
        // ignoring x; otherwise the item's X string is parsed as a float offset from x.
        float new_x = print.getIfCenter() ? (print_width - print.getWidth()) / 2
                : (float) x + Float.parseFloat(print.getX());
        float new_y = (float) y + (StringUtils.isNotBlank(print.getY())
                ? Float.parseFloat(print.getY())
                : line + 3);
        // Every image item reads the record's id, even when the QR type does not use it.
        String img_text = dataMap.get("id").toString();
        System.out.println("img_text2:" + img_text);
        // 内置值
        if (QrCodePrintTypeEnum.DEFAULT.value.equals(printBook.getQrCodePrintType()) || StringUtils.isBlank(printBook.getQrCodePrintType())) {
          g2.drawImage(QRCodeUtil.encode(img_text, "", true), (int) new_x,
                  (int) new_y, print.getWidth(), print.getHeight(), this::imageUpdate);
        }
        // 自定义内容
        if (QrCodePrintTypeEnum.CONTENT.value.equals(printBook.getQrCodePrintType())) {
          g2.drawImage(QRCodeUtil.encode(printBook.getQrCodeContent(), "", true), (int) new_x,
                  (int) new_y, print.getWidth(), print.getHeight(), this::imageUpdate);
        }
        // 自定义图片
        if (QrCodePrintTypeEnum.IMAGE.value.equals(printBook.getQrCodePrintType())) {
          // resolveImageUrl throws when the joined URL leaves the host of showPath, and that
          // exception propagates out of commonPrint.
          URL url = resolveImageUrl(showPath, printBook.getQrCodeImgPath());
          Image image = ImageIO.read(url);
          g2.drawImage(image, (int) new_x, (int) new_y, print.getWidth(), print.getHeight(), this::imageUpdate);
        }
      }
      // 是描述行
      else {
        Font font;
        // 是否为粗体
        if (print != null && print.getIfBold()) {
          font = new Font(print.getFont(), Font.BOLD, print.getSize());
        } else {
          font = new Font(print.getFont(), Font.PLAIN, print.getSize());
        }
        // For text, the font size is the height that is added to line when ifLine is set; wrapped
        // text replaces it with the wrapped block's height.
        height = font.getSize2D();
        g2.setFont(font);

        // drawString places text by its baseline, so the first header item moves down by its font
        // size to keep it inside the top edge when it has no Y.
        if (header && index == 0) {
          line = line + g2.getFont().getSize();
        }

        Matcher matcher = matcher(print.getText());
        String text = "";
        if (matcher == null) {
          text = print.getText();
        } else {
          text = print.getText();
          // Each {key} is replaced by String.valueOf of the record value, so a missing key prints
          // "null"; e.g. "No. {id}" with id 7 becomes "No. 7", and replace() swaps every copy of
          // that placeholder.
          do {
            String matcherKey = matcher.group(0);
            String mapKey = matcher.group(1);
            text = text.replace(matcherKey, String.valueOf(dataMap.get(mapKey)));
          } while (matcher.find());
        }

        FontMetrics fm = g2.getFontMetrics(font);

        // 可用宽度
        float maxWidth = print_width - (float) (x * 2);
        int testLen = fm.stringWidth(text);

        // 获取描述行长度
        if (print.getSize() == 49 && testLen > maxWidth) {
          Rectangle2D r2d = g2.getFontMetrics(font).getStringBounds(text, g2);// 得到字符串长度
          font = font.deriveFont((float) ((font.getSize2D()) * maxWidth / r2d.getWidth()) - 3F);
          g2.setFont(font);
          fm = g2.getFontMetrics(font);
        }

        // 本身字体宽度
        float difference = (print_width - fm.stringWidth(text)) / 2;
        float xx = difference > 0 ? difference : (float) x + 20;

        // 调整x轴坐标
        float new_x = print.getIfCenter() ? xx : (float) x + Float.parseFloat(print.getX());
        // 调整y轴坐标
        float new_y = (float) y + (StringUtils.isNotBlank(print.getY())
                ? Float.parseFloat(print.getY()) + fm.getAscent()
                : line + 3);

        // Measured again because the size-49 scaling may have changed the font.
        testLen = fm.stringWidth(text);

        // 换行
        if (testLen > maxWidth) {
          String[] arr = text.split(" ");
          List<String> listTest = new ArrayList<>(arr.length);
          Collections.addAll(listTest, arr);
          if (arr.length > 1) {
            height = drawWrapStringArr(g2, font, listTest, text, maxWidth, new_y, new_x, 0,
                    20F, 2);
          } else {
            height = drawWrapString(g2, font, text, maxWidth, new_y, new_x, 0, 20F, 2);
          }
        } else {
          // Drawn 5 units to the right of the computed x.
          g2.drawString(text, new_x + 5, new_y);
          log.info("页面打印数据" + text + ":" + new_x + "5;" + new_y);
        }
      }

      // The last item ends the loop before its height is added, so the returned line covers only
      // the items before it.
      if (index == printObjectList.size() - 1) {
        break;
      }
      // Only items flagged ifLine advance line, by their height plus linewidth, which defaults to
      // 3.
      if ((print.getIfLine() != null && print.getIfLine())) {
        line += height + (print.getLinewidth() != null ? print.getLinewidth() : 3);
      }
      index++;
    }
    return line;
  }

  /**
   * @param text        提示及输入项文本提示内容
   * @param width       绘制结果宽度
   * @param marginTop   绘制开始纵坐标
   * @param marginLeft  绘制开始横坐标
   * @param indentWidth 缩进宽度
   * @param lineHeight  行间距
   * @param maxRow      最大行数
   */
  private static float drawWrapString(Graphics2D g, Font font, String text, float width, float marginTop,
                                      float marginLeft, float indentWidth, float lineHeight, float maxRow) {
    // 限定文本最大长度
    String prompt = StrUtil.maxLength(text, 1000);
    FontMetrics metrics = g.getFontMetrics(font);
    // 计算文字长度，计算行数
    float length = metrics.stringWidth(prompt);
    // Row height estimate; top centres it within lineHeight, e.g. lineHeight 20 and height 10 give
    // top = 5.
    float height = metrics.getAscent() - metrics.getLeading() - metrics.getDescent();

    float row = 1;
    float top = (lineHeight - height) / 2;
    float paddingTop = marginTop;
    float firstRowWidth = width - indentWidth;
    // Text that fits the first row is drawn once at marginLeft, and the returned height is then
    // just top + height.
    if (length > firstRowWidth) {
      float rowLen = 0;
      int lastIndex = 0;
      //不断测试，看需要写到第几个字符
      for (int i = 0; i < prompt.length(); i++) {
        // Character widths add up until the row reaches its width minus a 15-unit margin; that row
        // then ends with character i included.
        rowLen += metrics.charWidth(prompt.charAt(i));
        float fontMarginHeight = row == 1 ? height + top : lineHeight + top;
        float rowWidth = row == 1 ? firstRowWidth : width;
        float leftWidth = row == 1 ? indentWidth + marginLeft : marginLeft;
        // 达到尾部宽度一行结束
        if (rowLen >= rowWidth - 15) {
          // On the last allowed row the overflowing character is dropped and "..." is appended,
          // unless it is the final character; the loop then stops without drawing the rest.
          if (row == maxRow) {
            //文字长度大于最大长度时增加省略号
            String lastRowTxt = i == prompt.length() - 1 ? prompt.substring(lastIndex, i + 1) : prompt.substring(lastIndex, i) + "...";
            // 计算文字长度
            float difference = (width - metrics.stringWidth(lastRowTxt)) / 2;
            float xx = difference > 0 ? difference : 15f;
            leftWidth = xx + 8;
            g.drawString(lastRowTxt, leftWidth, 1 == row ? paddingTop : (paddingTop += fontMarginHeight));
            log.info("页面打印数据11" + lastRowTxt + ":" + leftWidth + ";" + paddingTop);
            break;
          }
          rowLen = 0;
          // 计算文字长度
          float difference = (width - metrics.stringWidth(prompt.substring(lastIndex, i + 1))) / 2;
          float xx = difference > 0 ? difference : 15f;
          leftWidth = xx + 8;
          // The first row is drawn at marginTop itself; each later row first moves paddingTop down
          // by fontMarginHeight.
          g.drawString(prompt.substring(lastIndex, i + 1), leftWidth, 1 == row ? paddingTop : (paddingTop += fontMarginHeight));
          log.info("页面打印数据12" + prompt.substring(lastIndex, i + 1) + ":" + leftWidth + ";" + paddingTop);
          row++;
          lastIndex = i + 1;
        }
        // After the last character, the characters left since the previous break form the final
        // row, one step below the row before it.
        if (i == prompt.length() - 1) {
          // 计算文字长度
          float difference = (width - metrics.stringWidth(prompt.substring(lastIndex))) / 2;
          float xx = difference > 0 ? difference : 15f;
          leftWidth = xx + 8;
          g.drawString(prompt.substring(lastIndex), leftWidth, paddingTop += fontMarginHeight);
          log.info("页面打印数据13" + prompt.substring(lastIndex, i + 1) + ":" + leftWidth + ";" + paddingTop);
        }
      }
    } else {
      float leftWidth = row == 1 ? indentWidth + marginLeft : marginLeft;
      g.drawString(prompt, leftWidth, paddingTop);
      log.info("页面打印数据14" + prompt + ":" + leftWidth + ";" + paddingTop);
    }
    // Height from marginTop to the bottom of the last row, which commonPrint adds to line.
    return (paddingTop + top + height) - marginTop;
  }

  /**
   * @param text        提示及输入项文本提示内容
   * @param width       绘制结果宽度
   * @param marginTop   绘制开始纵坐标
   * @param marginLeft  绘制开始横坐标
   * @param indentWidth 缩进宽度
   * @param lineHeight  行间距
   * @param maxRow      最大行数
   */
  private static float drawWrapStringArr(Graphics2D g, Font font, List<String> arrtext, String text, float width, float marginTop,
                                         float marginLeft, float indentWidth, float lineHeight, float maxRow) {
    // 限定文本最大长度
    String prompt = StrUtil.maxLength(text, 1000);
    FontMetrics metrics = g.getFontMetrics(font);
    // 计算文字长度，计算行数
    float length = metrics.stringWidth(prompt);
    float height = metrics.getAscent() - metrics.getLeading() - metrics.getDescent();

    float row = 1;
    float top = (lineHeight - height) / 2;
    float paddingTop = marginTop;
    float firstRowWidth = width - indentWidth;
    if (length > firstRowWidth) {
      float rowLen = 0;
      int lastIndex = 0;
      //不断测试，看需要写到第几个单词
      for (int i = 0; i < arrtext.size(); i++) {
        // Each word counts its width plus one space, matching the trailing space that every drawn
        // row carries.
        rowLen += metrics.stringWidth(arrtext.get(i)) + metrics.stringWidth(" ");
        float fontMarginHeight = row == 1 ? height + top : lineHeight + top;
        float rowWidth = row == 1 ? firstRowWidth : width;
        float leftWidth = row == 1 ? indentWidth + marginLeft : marginLeft;
        // 达到尾部宽度一行结束
        if (rowLen >= rowWidth - 15 && i > lastIndex) {
          if (row == maxRow) {
            //文字长度大于最大长度时增加省略号

            String[] words = arrtext.toArray(new String[arrtext.size()]);
            // On the last allowed row, words lastIndex..i-1 are kept with "..." appended, or words
            // through i with no ellipsis when i is the final word.
            String[] rowWords = subArray(words, lastIndex, i == arrtext.size() - 1 ? i : i - 1);
            String printText = "";
            int k = 0;
            while (k < rowWords.length) {
              printText += rowWords[k] + " ";
              k++;
            }

            String lastRowTxt = i == arrtext.size() - 1 ? printText : printText + "...";
            // 计算文字长度
            float difference = (width - metrics.stringWidth(lastRowTxt)) / 2;
            float xx = difference > 0 ? difference : 15f;
            leftWidth = xx + 8;
            g.drawString(lastRowTxt, leftWidth, 1 == row ? paddingTop : (paddingTop += fontMarginHeight));
            log.info("页面打印数据21" + lastRowTxt + ":" + leftWidth + ";" + paddingTop);
            break;
          }
          // Word i overflowed, so it opens the next row and its width starts the new count.
          rowLen = metrics.stringWidth(arrtext.get(i)) + metrics.stringWidth(" ");

          String[] words = arrtext.toArray(new String[arrtext.size()]);
          String[] rowWords = subArray(words, lastIndex, i - 1);
          String printText = "";
          for (int k = 0; k < rowWords.length; k++) {
            printText += rowWords[k] + " ";
          }

          // 计算文字长度
          float difference = (width - metrics.stringWidth(printText)) / 2;
          float xx = difference > 0 ? difference : 15f;
          leftWidth = xx + 8;
          g.drawString(printText, leftWidth, 1 == row ? paddingTop : (paddingTop += fontMarginHeight));
          log.info("页面打印数据22" + printText + ":" + leftWidth + ";" + paddingTop);
          row++;
          lastIndex = i;
        }
        // The final row takes every word from lastIndex to the end, including a word that opened a
        // row in this same iteration.
        if (i == arrtext.size() - 1) {
          String[] words = arrtext.toArray(new String[arrtext.size()]);
          String[] rowWords = subArray(words, lastIndex, i);
          String printText = "";
          for (int k = 0; k < rowWords.length; k++) {
            printText += rowWords[k] + " ";
          }

          // 计算文字长度
          float difference = (width - metrics.stringWidth(printText)) / 2;
          float xx = difference > 0 ? difference : 15f;
          leftWidth = xx + 8;
          g.drawString(printText, leftWidth, paddingTop += fontMarginHeight);
          log.info("页面打印数据23" + printText + ":" + leftWidth + ";" + paddingTop);
        }
      }
    } else {
      float leftWidth = row == 1 ? indentWidth + marginLeft : marginLeft;
      g.drawString(prompt, leftWidth, paddingTop);
      log.info("页面打印数据24" + prompt + ":" + leftWidth + ";" + paddingTop);
    }
    return (paddingTop + top + height) - marginTop;
  }

  private static URL resolveImageUrl(String base, String path) throws MalformedURLException {
    URL url = new URL(base + path);
    URL baseUrl;
    try {
      // If base alone is not a URL, the joined URL is returned without the host check.
      baseUrl = new URL(base);
    } catch (MalformedURLException e) {
      return url;
    }
    if (!baseUrl.getProtocol().equalsIgnoreCase(url.getProtocol())
            || !baseUrl.getHost().equalsIgnoreCase(url.getHost())
            || baseUrl.getPort() != url.getPort()) {
      throw new MalformedURLException("image path is not under " + base);
    }
    return url;
  }

  // 截取数组
  public static String[] subArray(String[] arr, int begin, int end) {

    // 边界条件判断
    if (begin > end || begin < 0 || end > arr.length - 1) {
      System.out.println("用户提供的下标数据不合法");
      return null;
    }

    // 截取
    int newCapacity = end - begin + 1;
    String[] newArr = new String[newCapacity];
    int count = 0;
    for (int i = begin; i <= end; i++) {
      newArr[count++] = arr[i];
    }
    return newArr;
  }

  /**
   * Builds the job and prints at once, returning "200" on success and "500" on a PrinterException;
   * other exceptions reach the caller.
   */
  public String printer() {
    try {
      Book book = new Book();
      PageFormat pf = new PageFormat();

      // Only chest cards follow the template orientation, with "1" meaning portrait; all other
      // types print portrait.
      if (PrintTypeEnum.CHESTCARD.getValue().equals(type)) {
        if ("1".equals(printBook.getOrientation())) {
          pf.setOrientation(PageFormat.PORTRAIT);
        } else {
          pf.setOrientation(PageFormat.LANDSCAPE);
        }
      } else {
        pf.setOrientation(PageFormat.PORTRAIT);
      }


      Paper paper = new Paper();

      double w = printBook.getPaperWidth();
      double h = printBook.getPaperHeight();

      paper.setSize(w, h);
      // The imageable area is the whole sheet, so no margins are reserved.
      paper.setImageableArea(0, 0, w, h);
      pf.setPaper(paper);
      // In landscape the drawable width is the paper height, the same rule paint() applies.
      if (pf.getOrientation() == PageFormat.PORTRAIT) {
        this.print_width = (float) w;
      } else {
        this.print_width = (float) h;
      }
      // 模拟页面
      book.append(this, pf, datalist.size());

      PrinterJob job = PrinterJob.getPrinterJob();
      PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
      DocFlavor flavor = DocFlavor.BYTE_ARRAY.PNG;
      // These lookups only write service and media names to standard output; the job is not given
      // any of these services.
      PrintService[] printService = PrintServiceLookup.lookupPrintServices(flavor, pras);
      for (int i = 0; i < printService.length; i++) {
        System.out.println(printService[i].getName());
      }
      PrintService ps = PrintServiceLookup.lookupDefaultPrintService();
      ps.getName();// 获取默认打印机的名字

      System.out.println("gao:" + paper.getHeight() + ("kuan:" + paper.getWidth()));
      job.setPageable(book);

      // 实例化打印设备
      PrintService printer = PrintServiceLookup.lookupDefaultPrintService();

      Media[] objs = (Media[]) printer.getSupportedAttributeValues(Media.class, null, null);
      for (Media obj : objs) {
        if (obj instanceof MediaSizeName) {
          System.out.println("纸张型号：" + obj);
        } else if (obj instanceof MediaTray) {
          System.out.println("纸张来源：" + obj);
        }
      }

      int isCommit = 1;
      // 提交
      if (isCommit == 1) {
        job.print();

        return "200";
      } else {// 修改 查看打印队列
        PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
        aset.add(DialogTypeSelection.NATIVE);
        boolean printDialogResult;

        JFrame frame = new JFrame();

        URL logoUrl = getClass().getResource("/static/logo.png");
        assert logoUrl != null;
        Image image = new ImageIcon(logoUrl).getImage();

        // 设定新的圖標大小60*60像素
        image = image.getScaledInstance(60, 60, Image.SCALE_DEFAULT);
        // 修改圖示
        changePrintDialogIcon(image);
        aset.add(new DialogOwner(frame));
        PrintRequestAttributeSet myPrintRequestAttributeSet = new HashPrintRequestAttributeSet();
        printDialogResult = job.printDialog(myPrintRequestAttributeSet);
        if (printDialogResult) {
          job.print();
          return "200";
        } else {
          job.cancel();
          return "201";
        }
      }
    } catch (PrinterException e) {
      e.printStackTrace();
      return "500";
    }
  }

  /**
   * 更换 PrintDialog圖示
   */
  public static void changePrintDialogIcon(final Image icon) {
    // Polls every 10 ms, up to 100 times (about one second), and sets the icon on the first
    // JDialog that becomes the focus root in place of the caller's root.
    int delay = 10;
    int maxCount = 100;
    // The root captured before the dialog opens lets later ticks detect a newly focused window.
    final Container callerRoot = FocusManager.getCurrentManager().getCurrentFocusCycleRoot();
    Timer timer = new Timer(delay, null); // 以給進的delay開始
    timer.addActionListener(new ActionListener() {
      private int n = 0;

      @Override
      public void actionPerformed(ActionEvent e) {
        Container currentRoot = FocusManager.getCurrentManager().getCurrentFocusCycleRoot();
        if ((callerRoot != currentRoot) && (currentRoot instanceof JDialog)) {
          JDialog serviceDialog = (JDialog) currentRoot;
          serviceDialog.setIconImage(icon);
          timer.stop();
        } else if (++n >= maxCount) { // 超過100次放棄，此方法失效
          timer.stop();
        }

      }
    });
    timer.start();
  }
}
