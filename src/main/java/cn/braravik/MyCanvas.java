/*
 * Canvas whose paint only sets the pen colour to black, so it draws nothing.
 */
package cn.braravik;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class MyCanvas extends Canvas {
    //定义画布的步骤
//1.继承于Canvas(画布)
//2.重写paint方法
    @Override
    public void paint(Graphics g) {
//设置画笔的颜色为黑色
        g.setColor(Color.BLACK);
    }
}
