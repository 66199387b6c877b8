/*
 * Starts the Spring Boot context with two test properties naming the same logo image, then loads
 * it through AWT's Toolkit, through ImageIO from a file path, and through ImageIO from a file URL.
 */
package cn.braravik;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = {"sample.image-url=file:src/main/resources/static/logo.png",
        "sample.image-file=src/main/resources/static/logo.png"})
class AppApplicationTests {

    @Value("${sample.image-url}")
    private String imageUrl;

    @Value("${sample.image-file}")
    private String imageFile;

    @Test
    void contextLoads() throws IOException {
        String url = imageUrl;
        Toolkit.getDefaultToolkit().getImage(url);

        ImageIO.read(new File(imageFile));

        // The "file:" prefix in the property is what lets this parse; a bare path would throw
        // MalformedURLException.
        URL url2 = new URL(url);
        // ImageIO.read returns null when no registered reader accepts the stream, so the printed
        // value may be null.
        Image image = ImageIO.read(url2);
        System.out.println(image);

    }

}
