/*
 * Runs before each mapped handler and steers the chain through the value preHandle returns: true
 * hands the request on, and false ends it with the response as built here. The matched origin
 * itself is echoed back in Allow-Origin.
 */
package cn.braravik.config;

import cn.braravik.properties.CorsProperties;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 跨域拦截器：请求来源在白名单内时按 app.cors.* 设置跨域响应头，预检请求直接应答
 */
public class CorsInterceptor implements HandlerInterceptor {

    private final CorsProperties corsProperties;

    public CorsInterceptor(CorsProperties corsProperties) {
        this.corsProperties = corsProperties;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        String origin = request.getHeader(HttpHeaders.ORIGIN);
        // A missing Origin, an unset allow-list, or an origin that is not exactly in the list
        // leaves the response without CORS headers.
        if (origin == null || corsProperties.getAllowedOrigins() == null
                || !corsProperties.getAllowedOrigins().contains(origin)) {
            return true;
        }
        response.setHeader(HttpHeaders.ACCESS_CONTROL_ALLOW_ORIGIN, origin);
        response.setHeader(HttpHeaders.ACCESS_CONTROL_ALLOW_CREDENTIALS, String.valueOf(corsProperties.isAllowCredentials()));
        response.setHeader(HttpHeaders.ACCESS_CONTROL_ALLOW_METHODS, String.join(",", corsProperties.getAllowedMethods()));
        response.setHeader(HttpHeaders.ACCESS_CONTROL_ALLOW_HEADERS, corsProperties.getAllowedHeader());
        // A preflight from an allowed origin gets status 200 and false, so no controller runs and
        // the body stays empty.
        if (HttpMethod.OPTIONS.matches(request.getMethod())) {
            response.setStatus(HttpServletResponse.SC_OK);
            return false;
        }
        return true;
    }
}
