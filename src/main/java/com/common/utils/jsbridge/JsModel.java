package com.common.utils.jsbridge;

/**
 * The page host a bridge call runs against. JSBridge hands it to the module method, so a module
 * reaches the live view that loaded the page.
 */
public interface JsModel {
}
