package cn.braravik;

import javax.swing.JFrame;

/**
 * The window that owns the print dialog in Print.printer().
 */
public class ComponentBounds extends JFrame {
}
