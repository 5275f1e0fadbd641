// Stand-in for the log service SDK's log record (a time plus key/value contents).
package com.my.cooking.chef.kitchen.craze.fever.data.statistics.aliyunsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {

    public final long time = System.currentTimeMillis() / 1000;
    private final Map<String, String> contents = new LinkedHashMap<>();

    /**
     * A null value is kept as "".
     */
    public void putContent(String key, String value) {
        contents.put(key, value == null ? "" : value);
    }

    public Map<String, String> getContents() {
        return contents;
    }
}
