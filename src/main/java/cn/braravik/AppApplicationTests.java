package cn.braravik;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Boots the full application context, so startup failures fail this test too.
 */
@SpringBootTest
class AppApplicationTests {

    @Test
    void contextLoads() throws IOException {
        String url = "https://conference.example/resource/signupfile/m0000000000000000000000000000000/ac-00000000.jpg";
        Toolkit.getDefaultToolkit().getImage(url);

        ImageIO.read(new File("C:\\Users\\user\\Desktop\\img\\sample.png"));

        URL url2 = new URL(url);
        // Returns null rather than throwing when no registered reader recognises the data.
        Image image = ImageIO.read(url2);
        System.out.println(image);

    }

}
