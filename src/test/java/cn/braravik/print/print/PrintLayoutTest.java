package cn.braravik.print.print;

import static org.assertj.core.api.Assertions.assertThat;

import cn.braravik.print.print.model.PrintBook;
import cn.braravik.print.print.model.PrintObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jfree.svg.SVGGraphics2D;
import org.junit.jupiter.api.Test;

/**
 * The layout rules of Print, read from the texts that it draws on an SVG Graphics2D.
 */
class PrintLayoutTest {

    @Test
    void keyIsReplacedByTheRecordsValue() {
        assertThat(drawnTexts(line("Name: {realName}"))).containsExactly("Name: Alice");
    }

    @Test
    void tooWideTextIsWrappedToTwoRowsEndingInDots() {
        List<String> byCharacters = drawnTexts(line("ABCDEFGHIJKLMNOPQRSTUVWXYZ".repeat(4)));
        assertThat(byCharacters).hasSize(2);
        assertThat(byCharacters.get(1)).endsWith("...");

        List<String> byWords = drawnTexts(line("print cards and receipts from JSON ".repeat(6)));
        assertThat(byWords).hasSize(2);
        assertThat(byWords.get(0)).doesNotEndWith("...");
        assertThat(byWords.get(1)).endsWith("...");
    }

    private static PrintObject line(String text) {
        PrintObject line = new PrintObject();
        line.setText(text);
        line.setSize(14);
        line.setFont("Dialog");
        line.setIfBold(false);
        line.setIfCenter(true);
        line.setImg("0");
        line.setY("20");
        return line;
    }

    private static List<String> drawnTexts(PrintObject line) {
        PrintBook book = new PrintBook();
        book.setPaperWidth(264D);
        book.setPaperHeight(383D);
        book.setOrientation("1");
        book.getReceipt().add(line);
        SVGGraphics2D g = new SVGGraphics2D(264, 383);
        new Print("2", book, List.of(Map.of("realName", "Alice")), null).paint(g);
        List<String> texts = new ArrayList<>();
        Matcher text = Pattern.compile("<text[^>]*>([^<]*)</text>").matcher(g.getSVGElement());
        while (text.find()) {
            texts.add(text.group(1).trim());
        }
        return texts;
    }
}
