/*
 * Holds a user-defined print layout: header, goods, footer and receipt entry lists, plus paper
 * size, orientation and QR code settings.
 */
package cn.braravik.print.print.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PrintBook {
    /**
     * These lists start empty rather than null, so callers can add entries without null checks.
     */
    private List<PrintObject> header = new ArrayList<>();//头部打印信息列表
    private List<PrintObject> gooods = new ArrayList<>();//中间打印商品信息列表
    private List<PrintObject> footer = new ArrayList<>();//底部打印信息列表
    private List<PrintObject> receipt = new ArrayList<>();//小票打印信息列表
    private Double paperWidth;//纸张打印宽度
    private Double paperHeight;//纸张打印高度
    private String orientation;//纸张打印方向
    /** 二维码打印设置 */
    private String qrCodePrintType;//二维码打印设置

    private String qrCodeContent;//二维码打印内容

    private String qrCodeImgPath;//二维码打印图片地址

}
