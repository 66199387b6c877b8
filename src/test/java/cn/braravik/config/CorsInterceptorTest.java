/*
 * Sends requests through the whole Spring context with MockMvc and checks the headers
 * CorsInterceptor adds. There is one case for each of its three outcomes: an allowed origin, an
 * unlisted origin and an allowed preflight.
 */
package cn.braravik.config;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The app.cors settings of application.yml, applied on every path by CorsInterceptor.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CorsInterceptorTest {

    /**
     * Has to be among the configured allowed origins, or the first and last tests fail.
     */
    private static final String ALLOWED = "http://localhost:3000";

    @Autowired
    private MockMvc mvc;

    @Test
    void allowedOriginGetsTheCorsHeaders() throws Exception {
        // The expected values imply the settings: credentials true, methods GET then POST, and
        // headers "*". The body shows that the controller still ran.
        mvc.perform(get("/hello").header(HttpHeaders.ORIGIN, ALLOWED))
                .andExpect(content().string("hello print"))
                .andExpect(header().string(HttpHeaders.ACCESS_CONTROL_ALLOW_ORIGIN, ALLOWED))
                .andExpect(header().string(HttpHeaders.ACCESS_CONTROL_ALLOW_CREDENTIALS, "true"))
                .andExpect(header().string(HttpHeaders.ACCESS_CONTROL_ALLOW_METHODS, "GET,POST"))
                .andExpect(header().string(HttpHeaders.ACCESS_CONTROL_ALLOW_HEADERS, "*"));
    }

    @Test
    void otherOriginGetsNone() throws Exception {
        // The list is matched exactly, so this origin gets none of the four headers while the
        // controller answers as usual.
        mvc.perform(get("/hello").header(HttpHeaders.ORIGIN, "http://elsewhere.example"))
                .andExpect(content().string("hello print"))
                .andExpect(header().doesNotExist(HttpHeaders.ACCESS_CONTROL_ALLOW_ORIGIN))
                .andExpect(header().doesNotExist(HttpHeaders.ACCESS_CONTROL_ALLOW_CREDENTIALS))
                .andExpect(header().doesNotExist(HttpHeaders.ACCESS_CONTROL_ALLOW_METHODS))
                .andExpect(header().doesNotExist(HttpHeaders.ACCESS_CONTROL_ALLOW_HEADERS));
    }

    @Test
    void preflightIsAnsweredWithoutReachingTheController() throws Exception {
        // An OPTIONS request carrying Access-Control-Request-Method is a preflight. The empty body
        // shows that preHandle stopped it before the /draw controller, and the 200 is the status
        // it set.
        mvc.perform(options("/draw").header(HttpHeaders.ORIGIN, ALLOWED)
                        .header(HttpHeaders.ACCESS_CONTROL_REQUEST_METHOD, "POST"))
                .andExpect(status().isOk())
                .andExpect(content().string(""))
                .andExpect(header().string(HttpHeaders.ACCESS_CONTROL_ALLOW_ORIGIN, ALLOWED))
                .andExpect(header().string(HttpHeaders.ACCESS_CONTROL_ALLOW_CREDENTIALS, "true"));
    }
}
