/*
 * Turns text into a QR code picture, optionally with a logo image stamped on its centre. ZXing
 * encodes the content into a bit matrix requested at 300 by 300, and that matrix is copied pixel
 * by pixel into an RGB image. With no logo path, that image is the result.
 */
package cn.braravik.print.print.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.StringUtils;

public class QRCodeUtil {

  // 二维码尺寸
  private static final int QRCODE_SIZE = 300;
  // LOGO 压缩后的最大尺寸
  private static final int LOGO_SIZE = 60;

  /**
   * 生成二维码图片
   *
   * @param content      二维码内容
   * @param logoPath     LOGO 图片路径，为空时不画 LOGO
   * @param needCompress LOGO 是否压缩
   */
  public static BufferedImage encode(String content, String logoPath, boolean needCompress) throws Exception {
    Map<EncodeHintType, Object> hints = new HashMap<>();
    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    // Level H keeps the most redundancy, which leaves the code readable under a logo.
    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    hints.put(EncodeHintType.MARGIN, 1);
    BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, QRCODE_SIZE, QRCODE_SIZE, hints);
    BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < matrix.getWidth(); x++) {
      for (int y = 0; y < matrix.getHeight(); y++) {
        // Set modules become opaque black and clear ones become white.
        image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
      }
    }
    if (StringUtils.isBlank(logoPath)) {
      return image;
    }
    // 插入 LOGO
    Image logo = ImageIO.read(new File(logoPath));
    // Compression caps each side at 60 on its own, so a 120x80 logo becomes 60x60, and smaller
    // logos keep their size.
    int width = needCompress ? Math.min(logo.getWidth(null), LOGO_SIZE) : logo.getWidth(null);
    int height = needCompress ? Math.min(logo.getHeight(null), LOGO_SIZE) : logo.getHeight(null);
    Graphics2D graph = image.createGraphics();
    // Centring: a 300-pixel image with a 60-pixel logo puts the logo's corner at 120,120.
    graph.drawImage(logo, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height, null);
    graph.dispose();
    return image;
  }
}
