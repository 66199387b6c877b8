/*
 * Exposes an HTTP endpoint that parses a JSON print request, builds a new Print with the
 * configured image base path, and returns the printer's status code, or "500" when anything
 * throws.
 */
package cn.braravik.print.print;

import cn.braravik.print.print.model.PrintData;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PrintController {

  private final static Logger log = LoggerFactory.getLogger(PrintController.class);

  /**
   * Base URL for custom QR images, read from application.show-path.
   */
  @Value("${application.show-path}")
  private String showPath;

  @RequestMapping("/draw")
  @CrossOrigin
  public String draw(String data) {
    try {
      PrintData printData = JSON.parseObject(data, PrintData.class);

      System.out.println(printData);

      Print printReceipt = new Print(printData.getType(), printData.getPrintBook(), printData.getDatalist(), showPath);
      return printReceipt.printer();
    } catch (Exception e) {
      log.error("【print】", e);
      return "500";
    }
  }

  @RequestMapping("hello")
  public String hello() {
    return "hello print";
  }
  
}
