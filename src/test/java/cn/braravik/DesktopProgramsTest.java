/*
 * Launches the desktop programs' windows and checks what they show: the print preview's drawing
 * captured as SVG, a window's title and size, and which labels and buttons of the main frame are
 * fully visible. Windows are found through Frame.getFrames(), since the main methods return
 * nothing. Every frame is disposed after each test so the next lookup finds only that test's own
 * windows.
 */
package cn.braravik;

import static org.assertj.core.api.Assertions.assertThat;

import cn.braravik.print.print.Print;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.jfree.svg.SVGGraphics2D;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The desktop programs' windows; they need a display (Xvfb here).
 */
class DesktopProgramsTest {

    @AfterEach
    void closeWindows() {
        Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
    }

    @Test
    void helloAwtShowsItsCanvas() {
        HelloAWT.main(new String[0]);
        Frame frame = shown(MyCanvas.class);
        assertThat(frame.getTitle()).isEqualTo("CCF Consys");
        assertThat(frame.getSize()).isEqualTo(new Dimension(300, 300));
    }

    @Test
    void previewLaysTheSampleInsideThePaper() {
        HelloAWT.main();
        SVGGraphics2D g = new SVGGraphics2D(3000, 3000);
        shown(Print.class).getComponent(0).paint(g);
        String svg = g.getSVGElement();
        assertThat(svg).contains(">轻舟已过万重山<", ">张三<", ">2023.09.16~11.17<");
        // The first <image> element is taken as the QR code. Its x must lie between 0 and 180, the
        // paper width 264 minus the code width 84, so the whole code sits on the paper.
        Matcher qrCode = Pattern.compile("<image[^>]* x='(-?[\\d.]+)'").matcher(svg);
        assertThat(qrCode.find()).isTrue();
        assertThat(Double.parseDouble(qrCode.group(1))).isBetween(0D, 264D - 84);
    }

    @Test
    void myJFrameShowsItsBackgroundTitleAndButtons() throws Exception {
        try (OutputStream background = new FileOutputStream("C:\\Users\\demo\\Pictures\\Saved Pictures\\背景.jpg")) {
            Files.copy(Path.of("stubs/background.jpg"), background);
        }
        MyJFrame frame = new MyJFrame();
        List<Component> shown = new ArrayList<>();
        // Starting at the layered pane searches every layer, the content pane included.
        collectShown(frame.getLayeredPane(), shown);
        assertThat(frame.getSize()).isEqualTo(new Dimension(900, 700));
        assertThat(shown).filteredOn(JLabel.class::isInstance).extracting(c -> ((JLabel) c).getText())
                .contains("教务管理系统", "用户:user");
        assertThat(shown).filteredOn(JButton.class::isInstance).hasSize(6);
    }

    /**
     * Finds the first showing frame whose first child has the given class; orElseThrow fails the
     * test when there is none.
     */
    private static Frame shown(Class<?> content) {
        return Arrays.stream(Frame.getFrames())
                .filter(frame -> frame.isShowing() && frame.getComponentCount() > 0
                        && content.isInstance(frame.getComponent(0)))
                .findFirst().orElseThrow();
    }

    private static void collectShown(Container parent, List<Component> shown) {
        for (Component component : parent.getComponents()) {
            // Only showing Swing components whose visible rectangle is their full size count, so
            // parts clipped by an ancestor are left out.
            if (component.isShowing() && component instanceof JComponent shownPart
                    && shownPart.getVisibleRect().getSize().equals(component.getSize())) {
                shown.add(component);
            }
            // Recursion enters every container, hidden ones too; their children then fail the
            // isShowing check.
            if (component instanceof Container container) {
                collectShown(container, shown);
            }
        }
    }
}
