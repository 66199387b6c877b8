/*
 * Spring MVC configuration that binds CorsProperties and registers a CorsInterceptor built from
 * them on every request path. Extending WebMvcConfigurationSupport turns off Spring Boot's MVC
 * auto-configuration, so other MVC defaults must be set up here.
 */
package cn.braravik.config;

import cn.braravik.properties.CorsProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurationSupport;

@Configuration
@EnableConfigurationProperties(CorsProperties.class)
public class WebConfig extends WebMvcConfigurationSupport {

    @Autowired
    private CorsProperties corsProperties;

    /**
     * 注册跨域拦截器，作用于所有请求路径
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new CorsInterceptor(corsProperties)).addPathPatterns("/**");
    }


}
