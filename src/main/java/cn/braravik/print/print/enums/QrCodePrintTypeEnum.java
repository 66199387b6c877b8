/*
 * Lists the QR code print modes, each carrying a string code read through getValue.
 */
package cn.braravik.print.print.enums;

public enum QrCodePrintTypeEnum  {
    //二维码打印类型
    DEFAULT("1"),//只打印默认内容
    CONTENT("2"),//同时打印自定义格式
    IMAGE("3");//指定图片打印
    private QrCodePrintTypeEnum(String value){
          this.value=value;
      }

      public String value;

    public String getValue() {
        return value;
    }
}
