/*
 * Opens AWT windows for trying out drawing code. The no-argument main() reads
 * application.show-path from application.yml on the classpath into a static field. It then parses
 * a fixed JSON print sample into PrintData with fastjson and builds a Print component from its
 * type, print book, data list and that path. Finally it shows the component in a frame.
 * main(String[]) is the one the JVM starts: it shows an empty MyCanvas in a 300 by 300 frame. In
 * both, closing the window disposes the frame.
 */
package cn.braravik;

import cn.braravik.print.print.Print;
import cn.braravik.print.print.model.PrintData;

import com.alibaba.fastjson.JSON;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.io.ClassPathResource;

/**
 * 本案例首先导入了java.awt.包，这个包中包含了创建图形界面的各种类，
 * java.awt即abstract window toolkit(抽象窗口工具包)。
 * 因为java程序最终是在jvm中运行，所以就要通过底层操作系统中调用图形图像功能；
 * 不同的操作系统有不同的图形处理工具，而awt却可以实现跨平台运行，
 * 就是因为它是jvm为各种平台vender提供了基本的用户界面组建元素。
 */
public class HelloAWT {

    // application.show-path, read by main(): Spring injects no field of a class that it doesn't create.
    private static String showPath;

    public static void main() {
        YamlPropertiesFactoryBean settings = new YamlPropertiesFactoryBean();
        settings.setResources(new ClassPathResource("application.yml"));
        // YamlPropertiesFactoryBean flattens nested YAML keys into dotted names, so this finds
        // show-path under application. If the key is absent, getProperty returns null and Print
        // receives null.
        showPath = settings.getObject().getProperty("application.show-path");
//1.创建窗口
        Frame frame = new Frame("CCF Consys");
        // An AWT Frame ignores its close button unless a listener handles windowClosing, so
        // without this the window could not be closed.
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                frame.dispose();
            }
        });
//2.解析示例打印数据并创建打印画布
        String data = "{\"type\":\"2\",\"datalist\":[{\"unitName\":\"中土明教第三十四代教中土明教第三十四代教\",\"city\":\"东城区\",\"singupNo\":\"A00021\",\"unitNameSimple\":\"中土明教第三十四代教中土明教第三十四代教\",\"ticketNames\":null,\"meetingTitle\":\"轻舟已过万重山\",\"realName\":\"张三\",\"areaCode\":null,\"payAmount\":null,\"province\":\"北京市\",\"startTime\":1694793600000,\"endTime\":1700236799000,\"time\":\"2023.09.16~11.17\",\"id\":\"g1141699068561592320169224386968\",\"singupTime\":\"2023-08-17\"}],\"printBook\":{\"header\":[],\"gooods\":[],\"footer\":[],\"receipt\":[{\"text\":\"{meetingTitle}\",\"size\":18,\"font\":\"微软雅黑\",\"ifBold\":true,\"bold\":\"1\",\"ifLine\":true,\"line\":\"1\",\"ifCenter\":false,\"center\":\"0\",\"img\":\"0\",\"x\":\"69\",\"y\":\"26\",\"linewidth\":57,\"width\":null,\"height\":null},{\"text\":\"{realName}\",\"size\":49,\"font\":\"微软雅黑\",\"ifBold\":true,\"bold\":\"1\",\"ifLine\":true,\"line\":\"1\",\"ifCenter\":true,\"center\":\"1\",\"img\":\"0\",\"x\":\"\",\"y\":\"114\",\"linewidth\":16,\"width\":null,\"height\":null},{\"text\":\"{unitName}\",\"size\":14,\"font\":\"微软雅黑\",\"ifBold\":false,\"bold\":\"0\",\"ifLine\":true,\"line\":\"1\",\"ifCenter\":true,\"center\":\"1\",\"img\":\"0\",\"x\":\" \",\"y\":\"186\",\"linewidth\":5,\"width\":null,\"height\":null},{\"text\":null,\"size\":null,\"font\":\"微软雅黑\",\"ifBold\":false,\"bold\":null,\"ifLine\":false,\"line\":null,\"ifCenter\":true,\"center\":\"1\",\"img\":\"1\",\"x\":\"\",\"y\":\"254\",\"linewidth\":0,\"width\":84,\"height\":84},{\"text\":\"{time}\",\"size\":14,\"font\":\"微软雅黑\",\"ifBold\":false,\"bold\":\"0\",\"ifLine\":false,\"line\":\"0\",\"ifCenter\":false,\"center\":\"0\",\"img\":\"0\",\"x\":\"52\",\"y\":\"350\",\"linewidth\":5,\"width\":null,\"height\":null},{\"text\":\"{province}\",\"size\":14,\"font\":\"微软雅黑\",\"ifBold\":false,\"bold\":\"0\",\"ifLine\":true,\"line\":\"1\",\"ifCenter\":false,\"center\":\"0\",\"img\":\"0\",\"x\":\"179\",\"y\":\"350\",\"linewidth\":5,\"width\":null,\"height\":null}],\"paperWidth\":264,\"paperHeight\":383,\"orientation\":\"1\"}}";
        // The sample has type "2", one datalist record, and a printBook whose receipt entries give
        // text templates with positions, fonts and flags, plus the paper width, height and
        // orientation.
        PrintData printData = JSON.parseObject(data, PrintData.class);
        // showPath must be read before this line, since main() sets the static field only at its
        // start.
        Print printReceipt = new Print(printData.getType(), printData.getPrintBook(), printData.getDatalist(), showPath);
        frame.add(printReceipt);
        // The 3000 by 3000 bounds make the frame larger than most screens, so the whole drawing
        // area is available.
        frame.setBounds(0, 0, 3000, 3000);
        frame.setVisible(true);
    }

    /**
     * The standard entry point; it does not call main(), so showPath stays null when the program
     * starts here.
     */
    public static void main(String[] args) {
//1.创建窗口
        Frame frame = new Frame("CCF Consys");
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                frame.dispose();
            }
        });
//2.创建画布
        MyCanvas myCanvas = new MyCanvas();
//3.将画布添加到窗口中
        frame.add(myCanvas);
//4.设置窗口的大小和可见性
        frame.setBounds(0, 0, 300, 300);
        // Bounds are set before the frame becomes visible, so it first appears at 300 by 300 at
        // the screen's top-left corner.
        frame.setVisible(true);
    }
}
