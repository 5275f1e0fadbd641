/*
 * Runs ImgLoader against a local HTTP server. Nothing exists before caching, and a download that
 * gets a 404 leaves nothing behind. A cached image is found again by its file name alone, from any
 * host. It is stored under Constant.publicResourceDir, named by the MD5 of that file name.
 */
package com.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImgLoaderTest {

    @Test
    public void cachesImagesFromTheirUrlByNameMd5() throws Exception {
        // The body the server returns for every path it finds.
        final byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                boolean found = !ex.getRequestURI().getPath().endsWith("missing.png");
                // Paths ending in missing.png get a 404 with length -1, meaning no body.
                ex.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
                if (found) {
                    ex.getResponseBody().write(png);
                }
                ex.close();
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/";
            ImgLoader loader = ImgLoader.getInstance();
            assertFalse(loader.exists(null));
            assertFalse(loader.exists(""));
            assertFalse(loader.exists(base + "a.png"));
            loader.cacheImg(base + "missing.png");
            loader.cacheImg(base + "a.png");
            // cacheImg finishes later on its own, so this polls up to 100 times at 50 ms, about 5
            // s.
            for (int i = 0; i < 100 && !loader.exists(base + "a.png"); i++) {
                Thread.sleep(50);
            }
            assertTrue(loader.exists(base + "a.png"));
            // Another host with the same file name also counts, which shows the lookup is keyed by
            // name and not by the full URL.
            assertTrue(loader.exists("http://other.host/x/a.png"));
            // The stored file is named by encryptMD5 of "a.png", not of the URL.
            File file = new File(Constant.publicResourceDir + EncryptUtils.encryptMD5("a.png"));
            assertArrayEquals(png, Files.readAllBytes(file.toPath()));
            assertFalse(loader.exists(base + "missing.png"));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}
