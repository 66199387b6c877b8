/*
 * Boots the Spring application; component scanning starts from this package and reaches its
 * subpackages.
 */
package cn.braravik;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AppApplication {

    public static void main(String[] args) {
        SpringApplication.run(AppApplication.class, args);
    }
}
