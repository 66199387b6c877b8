/*
 * Serializable print request holding a type code, a list of field maps and an optional custom
 * layout.
 */
package cn.braravik.print.print.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrintData implements Serializable {
    private static final long serialVersionUID = 3475609874635218751L;
    private String type;
    private java.util.List<java.util.Map<String,Object>> datalist;
   /**
    * Stays null unless a caller sets a custom layout.
    */
   private  PrintBook printBook=null;//用户自定义内容
}
