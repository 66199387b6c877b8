/*
 * Builds a Swing window for a school admin layout. A background image label sits on the default
 * layer of a JLayeredPane. A cyan title bar and a dark grey column of six transparent red-text
 * buttons sit on the modal layer above it. The window size follows the image's icon size, and
 * closing the window exits the JVM.
 */
package cn.braravik;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class MyJFrame extends JFrame {
    Font f = new Font("隶书", Font.PLAIN, 30);
    Font f_user = new Font("隶书", Font.PLAIN, 17);

    JButton jb1, jb2, jb3, jb4, jb5, jb6;

    //构造器
    public MyJFrame() {
        //分层
        JLayeredPane layeredPane = new JLayeredPane();
        //1.背景图片
        String backImg = "C:\\Users\\demo\\Pictures\\Saved Pictures\\背景.jpg";
        // If the file cannot be loaded, getIconWidth and getIconHeight return -1, and every bound
        // and size below that uses them becomes unusable.
        ImageIcon image = new ImageIcon(backImg);
        JLabel jl = new JLabel(image);
        JPanel jp = new JPanel();
        // jp keeps its default FlowLayout, so the label is centred with a small gap rather than
        // placed at 0,0.
        jp.setBounds(0, 0, image.getIconWidth(), image.getIconHeight());
        jp.add(jl);


        //2.文字板块
        JLabel jLabel_title = new JLabel("教务管理系统");
        jLabel_title.setBounds(25, 0, 200, 90);
        jLabel_title.setFont(f);

        JLabel jLabel_user = new JLabel("用户:user");
        // At x 700 the user label shows only when the image is wider than 700 pixels.
        jLabel_user.setBounds(700, 0, 100, 90);
        jLabel_user.setFont(f_user);


        JPanel jPanel_label = new JPanel();
        //文字板块布局
        jPanel_label.setLayout(null);
        jPanel_label.setBackground(Color.cyan);
        jPanel_label.setBounds(0, 0, image.getIconWidth(), 90);
        jPanel_label.add(jLabel_title);
        jPanel_label.add(jLabel_user);


        //3.按钮板块
        jb1 = new JButton("系别管理");

        // Buttons stack in 75-pixel steps inside the panel: y 75, 150, 225, 300, 375 and 450, so
        // the last one ends at 525, and the panel's top 75 pixels stay empty.
        jb1.setBounds(0, 75, 200, 75);
        jb1.setFont(f);
        jb1.setForeground(Color.RED);
        jb1.setContentAreaFilled(false);//透明
        jb1.setBorder(null);

        jb2 = new JButton("课程管理");
        jb2.setContentAreaFilled(false);
        jb2.setBorder(null);
        jb2.setBounds(0, 150, 200, 75);
        jb2.setFont(f);
        jb2.setForeground(Color.RED);

        jb3 = new JButton("成绩管理");
        jb3.setContentAreaFilled(false);
        jb3.setBorder(null);
        jb3.setBounds(0, 225, 200, 75);
        jb3.setFont(f);
        jb3.setForeground(Color.RED);

        jb4 = new JButton("学生资料查询");
        jb4.setContentAreaFilled(false);
        jb4.setBorder(null);
        jb4.setBounds(0, 300, 200, 75);
        jb4.setFont(f);
        jb4.setForeground(Color.RED);

        jb5 = new JButton("学生成绩查询");
        jb5.setContentAreaFilled(false);
        jb5.setBorder(null);
        jb5.setBounds(0, 375, 200, 75);
        jb5.setFont(f);
        jb5.setForeground(Color.RED);

        jb6 = new JButton("数据分析");
        jb6.setContentAreaFilled(false);
        jb6.setBorder(null);
        jb6.setBounds(0, 450, 200, 75);
        jb6.setFont(f);
        jb6.setForeground(Color.RED);


        JPanel jPanel = new JPanel();
        //按钮板块布局
        jPanel.setLayout(null);
        jPanel.setBackground(Color.darkGray);
        // The panel starts at y 100, below the 90-pixel title bar, and is as tall as the image, so
        // its bottom 100 pixels fall outside the window.
        jPanel.setBounds(0, 100, 200, image.getIconHeight());

        jPanel.add(jb1);
        jPanel.add(jb2);
        jPanel.add(jb3);
        jPanel.add(jb4);
        jPanel.add(jb5);
        jPanel.add(jb6);


        //添加在底层之上
        layeredPane.add(jp, JLayeredPane.DEFAULT_LAYER);
        // MODAL_LAYER is above DEFAULT_LAYER, so both panels paint over the background panel jp.
        layeredPane.add(jPanel_label, JLayeredPane.MODAL_LAYER);
        layeredPane.add(jPanel, JLayeredPane.MODAL_LAYER);
        this.setLayeredPane(layeredPane);
        // The size includes the window frame, so the visible area is slightly smaller than the
        // image.
        this.setSize(image.getIconWidth(), image.getIconHeight());
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setVisible(true);
    }

    public static void main(String[] args) {
        new MyJFrame();

    }
}
