/*
 * Posts print requests to /draw and counts the pages of each job that the print service from the
 * stubs folder writes as a .ps file. Before each test the output folder is pointed at that test's
 * own temporary directory, so pages() sees only its jobs. The body answers "200" on success and
 * "500" on refusal. data() builds a two-record JSON request whose type and QR code fields change
 * per test.
 */
package cn.braravik.print.print;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /hello and /draw as the service joins them, printing to the stand-in printer from stubs/.
 */
@SpringBootTest(properties = "application.show-path=file://")
@AutoConfigureMockMvc
class PrintControllerTest {

    /**
     * Absolute path of the bundled logo. It is used as a local QR image and, with a host name in
     * front, as one to refuse.
     */
    private static final String LOGO = new File("src/main/resources/static/logo.png").getAbsolutePath();

    @Autowired
    private MockMvc mvc;

    @TempDir
    private Path printed;

    @BeforeEach
    void printInto() {
        // The property is read when a job file is first written, so setting it here sends every
        // job of the test into its fresh folder.
        System.setProperty("stub.printer.dir", printed.toString());
    }

    @Test
    void helloAnswersHelloPrint() throws Exception {
        mvc.perform(get("/hello")).andExpect(content().string("hello print"));
    }

    @Test
    void chestCardPrintsOnePagePerRecord() throws Exception {
        draw(data("2", "", ""), "200");
        // Two records give one job file of two pages.
        assertThat(pages()).containsExactly(2L);
    }

    @Test
    void receiptPrintsOnePagePerRecord() throws Exception {
        draw(data("1", "1", ""), "200");
        assertThat(pages()).containsExactly(2L);
    }

    @Test
    void qrCodeFromContentOrImagePrints() throws Exception {
        draw(data("2", "2", ""), "200");
        draw(data("2", "3", LOGO), "200");
        // The two draws write two files, each of two pages, listed in the order they were made.
        assertThat(pages()).containsExactly(2L, 2L);
    }

    @Test
    void imageOutsideShowPathHostIsRefused() throws Exception {
        draw(data("2", "3", "localhost" + LOGO), "500");
    }

    @Test
    void missingOrBrokenDataIsRefused() throws Exception {
        // The refusal shows in the body text.
        mvc.perform(post("/draw")).andExpect(content().string("500"));
        draw("not json", "500");
    }

    private void draw(String data, String answer) throws Exception {
        mvc.perform(post("/draw").param("data", data)).andExpect(content().string(answer));
    }

    /** The page count of each .ps file that the stand-in printer wrote, oldest first. */
    private List<Long> pages() throws IOException {
        // Names are job-<millis>-<counter>.ps, so sorting them lists the oldest first; each
        // %%Page: comment marks one PostScript page.
        try (Stream<Path> files = Files.list(printed)) {
            return files.sorted().map(file -> {
                try (Stream<String> lines = Files.lines(file)) {
                    return lines.filter(line -> line.startsWith("%%Page:")).count();
                } catch (IOException e) {
                    // The lambda cannot throw the checked IOException, so it is rethrown
                    // unchecked.
                    throw new IllegalStateException(e);
                }
            }).toList();
        }
    }

    private static String data(String type, String qrCodePrintType, String qrCodeImgPath) {
        // The three %s slots take type, qrCodePrintType and qrCodeImgPath. The layout is a 264 by
        // 383 paper with a centred {realName} line and an 84 by 84 QR code.
        return """
                {"type":"%s","datalist":[{"id":"A1","realName":"张三"},{"id":"B2","realName":"李四"}],
                 "printBook":{"paperWidth":264,"paperHeight":383,"orientation":"1","qrCodePrintType":"%s",
                  "qrCodeContent":"自定义内容","qrCodeImgPath":"%s","receipt":[
                  {"text":"{realName}","size":49,"font":"微软雅黑","ifBold":true,"ifLine":true,"ifCenter":true,
                   "img":"0","x":"","y":"114","linewidth":16},
                  {"ifCenter":true,"img":"1","x":"","y":"254","width":84,"height":84}]}}
                """.formatted(type, qrCodePrintType, qrCodeImgPath);
    }
}
