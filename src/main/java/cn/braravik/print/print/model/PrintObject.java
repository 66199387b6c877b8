package cn.braravik.print.print.model;

import lombok.Data;

/**
 * One item of a print layout: a line of text, or a QR code when img is "1".
 */
@Data
public class PrintObject {
    private String text;//打印内容，{key} 取自打印数据
    private Integer size;//字号
    private String font;//字体
    private Boolean ifBold;//是否粗体
    private String bold;
    private Boolean ifLine;//是否换行
    private String line;
    private Boolean ifCenter;//是否居中
    private String center;
    private String img;//是否二维码
    private String x;//横坐标
    private String y;//纵坐标
    private Integer linewidth;//行距
    private Integer width;//二维码宽度
    private Integer height;//二维码高度
}
