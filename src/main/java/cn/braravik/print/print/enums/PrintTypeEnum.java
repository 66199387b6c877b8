/*
 * Maps each print job kind to the string code that identifies it.
 */
package cn.braravik.print.print.enums;

public enum PrintTypeEnum {
  RECEIPT("1"),//小票
  CHESTCARD("2");//吊牌
  private PrintTypeEnum(String value){
      this.value=value;
  }

  public String value;

    public String getValue() {
        return value;
    }
}
