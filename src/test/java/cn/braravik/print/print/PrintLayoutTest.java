/*
 * Paints one record through Print onto an SVG canvas the size of the paper and reads back each
 * <text> element, so layout rules can be checked as strings and baselines. line() makes a centred
 * size-14 line at a fixed y of 20, and drawn() collects baselines or texts in the order they were
 * drawn.
 */
package cn.braravik.print.print;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.within;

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
        // Four alphabets without a space must break between characters, and 36 words must break
        // between words; both stop at two rows.
        List<String> byCharacters = drawnTexts(line("ABCDEFGHIJKLMNOPQRSTUVWXYZ".repeat(4)));
        assertThat(byCharacters).hasSize(2);
        assertThat(byCharacters.get(1)).endsWith("...");

        List<String> byWords = drawnTexts(line("print cards and receipts from JSON ".repeat(6)));
        assertThat(byWords).hasSize(2);
        // A row broken at a word ends cleanly; only the last row carries the dots.
        assertThat(byWords.get(0)).doesNotEndWith("...");
        assertThat(byWords.get(1)).endsWith("...");
    }

    @Test
    void firstWordWiderThanThePaperHasARowOfItsOwn() {
        String word = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".repeat(2);
        // The 52-letter word takes row one alone, and the following word moves to row two.
        assertThat(drawnTexts(line(word + " tail"))).containsExactly(word, "tail");
    }

    @Test
    void lineAfterAWrappedTextIsAsFarBelowItsLastRowAsAfterOneRow() {
        for (String wrapped : List.of("ABCDEFGHIJKLMNOPQRSTUVWXYZ".repeat(2), "print cards and receipts from JSON print cards")) {
            // Baselines in order: ONE, the wrapped text's two rows, then NEXT.
            List<Float> y = drawn(1, flowing("ONE"), flowing(wrapped), flowing("NEXT")).stream().map(Float::valueOf).toList();
            assertThat(y).hasSize(4);
            // The step from the wrapped text's last row to NEXT must equal, within 1 unit, the
            // step from ONE to its first row.
            assertThat(y.get(3) - y.get(2)).isCloseTo(y.get(1) - y.get(0), within(1F));
        }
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

    /** A line placed below the one before it, with no gap added. */
    private static PrintObject flowing(String text) {
        PrintObject line = line(text);
        line.setY("");
        line.setIfLine(true);
        line.setLinewidth(0);
        return line;
    }

    private static List<String> drawnTexts(PrintObject line) {
        return drawn(2, line);
    }

    /** Each drawn text's baseline (part 1) or text (part 2), in the order drawn. */
    private static List<String> drawn(int part, PrintObject... lines) {
        PrintBook book = new PrintBook();
        book.setPaperWidth(264D);
        book.setPaperHeight(383D);
        book.setOrientation("1");
        book.getReceipt().addAll(List.of(lines));
        SVGGraphics2D g = new SVGGraphics2D(264, 383);
        // Passes type "2", one record whose realName is Alice, and null as the last argument.
        // paint draws straight onto the SVG, so no print job is made.
        new Print("2", book, List.of(Map.of("realName", "Alice")), null).paint(g);
        List<String> texts = new ArrayList<>();
        // Captures the y attribute and the content of each <text> element.
        Matcher text = Pattern.compile("<text[^>]* y='([^']*)'[^>]*>([^<]*)</text>").matcher(g.getSVGElement());
        while (text.find()) {
            texts.add(text.group(part).trim());
        }
        return texts;
    }
}
