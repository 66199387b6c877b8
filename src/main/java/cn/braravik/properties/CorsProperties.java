/*
 * Binds app.cors settings to CORS options; any key left unset keeps the default given here.
 */
package cn.braravik.properties;

import java.util.Arrays;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

import lombok.Data;

@ConfigurationProperties(prefix = "app.cors")
@Data
public class CorsProperties {

    /**
     * Credentials are allowed by default, and browsers reject a wildcard origin when credentials
     * are on.
     */
    private boolean allowCredentials=true;
   // 支持发往特定域名白名单，请避免使用*
    private List<String> allowedOrigins;

    // 指定允许的请求方式
    private List<String> allowedMethods= Arrays.asList("GET","POST");

    // 指定对所有请求URI地址进行跨域资源访问控制
    private String pattern="/**";

    /**
     * The default of * permits any request header.
     */
    private String allowedHeader="*";
}
