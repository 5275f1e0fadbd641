package com.common.utils.jsbridge;

import android.webkit.WebView;

import com.common.utils.DLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide bridge config: one protocol (the JS global, e.g. window.MoreBridge) and the module
 * classes whose public static methods (JsModel, String) the page may call. injectJs defines
 * window.&lt;protocol&gt;.&lt;method&gt;(arg) on the page; each call goes through prompt() to
 * callJsPrompt on the UI thread and returns the method's result parsed as JSON.
 */
public class JSBridge {
    private static final String SCHEME = "jsbridge://";
    private static final JSBridge config = new JSBridge();
    private String protocol;
    /**
     * Registration order matters: when two modules share a method name, callJsPrompt runs the
     * first module's method.
     */
    private final List<Class<?>> modules = new ArrayList<>();

    public static JSBridge getConfig() {
        return config;
    }

    public JSBridge clear() {
        protocol = null;
        modules.clear();
        return this;
    }

    public JSBridge setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public JSBridge registerModule(Class<?>... classes) {
        for (Class<?> c : classes) {
            if (!modules.contains(c)) modules.add(c);
        }
        return this;
    }

    private static boolean isBridgeMethod(Method m) {
        Class<?>[] p = m.getParameterTypes();
        // Accepts only static methods with exactly the (JsModel, String) parameters.
        return Modifier.isStatic(m.getModifiers()) && p.length == 2 && p[0] == JsModel.class && p[1] == String.class;
    }

    /** Defines the registered methods on the loaded page, then calls the page's onBridgeReady(). */
    public static void injectJs(WebView webView) {
        String p = config.protocol;
        // With no protocol nothing is injected, so the page's onBridgeReady is never called
        // either.
        if (p == null) return;
        StringBuilder js = new StringBuilder("window." + p + "=window." + p + "||{};");
        for (Class<?> c : config.modules) {
            for (Method m : c.getMethods()) {
                if (!isBridgeMethod(m)) continue;
                // The generated function turns undefined into '' and passes anything else through
                // String(). An empty reply becomes null in JS, valid JSON is parsed (a Java reply
                // {"ok":1} gives an object), and other text such as abc comes back as a plain
                // string.
                js.append("window.").append(p).append('.').append(m.getName())
                        .append("=function(a){var r=prompt('").append(SCHEME).append(p).append('/')
                        .append(m.getName()).append("',a===undefined?'':String(a));")
                        .append("try{return r?JSON.parse(r):null}catch(e){return r}};");
            }
        }
        js.append("if(window.onBridgeReady)onBridgeReady();");
        webView.evaluateJavascript(js.toString(), null);
    }

    /**
     * Runs the call a page sent as prompt(message, value) with message "jsbridge://protocol/method".
     * Returns the result text ("" for none), or null when the message is no call to the current
     * protocol's modules.
     */
    public static String callJsPrompt(JsModel model, String message, String value) {
        // A message for another scheme or protocol yields null, which tells the caller this was no
        // bridge call.
        if (!message.startsWith(SCHEME + config.protocol + "/")) return null;
        String name = message.substring(message.lastIndexOf('/') + 1);
        for (Class<?> c : config.modules) {
            try {
                Method m = c.getMethod(name, JsModel.class, String.class);
                // getMethod already matched the signature, so this check here rejects instance
                // methods, which invoke(null, ...) could not call.
                if (!isBridgeMethod(m)) continue;
                Object r = m.invoke(null, model, value);
                return r == null ? "" : r.toString();
            } catch (NoSuchMethodException e) {
                // try the next module
            } catch (Exception e) {
                // A method that throws, wrapped by invoke, still answers '', so the page gets null
                // instead of an error.
                DLog.e("jsbridge " + name, e);
                return "";
            }
        }
        return null;
    }
}
