/*
 * Evaluates the settings' small rule language for two callers: adCtrl decides whether an ad type
 * is held back on a page, and checkCtrl evaluates a named check and keeps its result for
 * conditionResult. Both read their section of AppStart.settings on every call, so a change to the
 * settings takes effect at once. Conditions are split into terms, each matched by TERM and checked
 * by holds against Constant.gameLevel or the installed packages.
 */
package com.my.cooking.chef.kitchen.craze.fever.utils;

import android.text.TextUtils;

import com.common.utils.AppUtils;
import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Rules from the settings' "app" section:
 * "ctrl": {TYPE: {"pages": [PAGE, ...], "condition": CONDITION}} holds an ad type back on the listed pages
 * (every page when "pages" is missing) while the condition holds; a type with no rule is not held back.
 * "check": {KEY: CONDITION} is what checkCtrl(KEY) evaluates.
 * A condition is terms joined by "&", all of which must hold; a term is a name, an operator (>= <= != = > <)
 * and a value; names: level (Constant.gameLevel), installed (a package; = or !=).
 * A null or empty condition passes.
 */
public class ConditionUtils {

    /**
     * Example: "level >= 5" gives name level, operator >=, value 5. The two-character operators
     * come first in the alternation, so ">=" is not read as ">" followed by "=5". matches() needs
     * the whole term, so trailing text makes the term fail.
     */
    private static final Pattern TERM = Pattern.compile("\\s*(\\w+)\\s*(>=|<=|!=|=|>|<)\\s*(\\S+)\\s*");
    /**
     * Shared static state written only by checkCtrl; it holds the most recent answer, whichever
     * key produced it.
     */
    private static boolean lastResult;

    /**
     * Returns null when either the "app" section or the named sub-object is missing.
     */
    private static JSONObject appSection(String name) {
        JSONObject app = AppStart.settings.optJSONObject("app");
        return app == null ? null : app.optJSONObject(name);
    }

    /** True = hold back the ad of this type on this page. */
    public static boolean adCtrl(String type, String page, Object extra) {
        // Example: ctrl {"interstitial": {"pages": ["main"], "condition": "level<3"}} with level 1
        // holds back on "main", but not on "shop", which is not listed.
        JSONObject ctrl = appSection("ctrl");
        JSONObject rule = ctrl == null ? null : ctrl.optJSONObject(type);
        if (rule == null) {
            return false;
        }
        JSONArray pages = rule.optJSONArray("pages");
        if (pages != null) {
            boolean listed = false;
            for (int i = 0; i < pages.length(); i++) {
                // The loop keeps scanning after a match; a null page never equals a listed name.
                listed |= pages.optString(i).equals(page);
            }
            if (!listed) {
                return false;
            }
        }
        // A rule with no "condition" passes an empty one to app, which returns true, so the type
        // is held back on every listed page.
        boolean hold = app(rule.optString("condition"), null, null, null);
        DLog.d(type + " page=" + page + " ctrl hold back=" + hold);
        return hold;
    }

    /** Evaluates the condition under key in "app"."check"; false when there is none. */
    public static boolean checkCtrl(String key) {
        JSONObject check = appSection("check");
        // has(key) is checked first, so a missing key gives false instead of the true that app
        // returns for an empty condition.
        lastResult = check != null && check.has(key) && app(check.optString(key), null, null, null);
        return lastResult;
    }

    /** The result of the last checkCtrl. */
    public static boolean conditionResult() {
        return lastResult;
    }

    /** True when every term of the condition holds for this app and device (the other arguments are unused). */
    public static boolean app(String condition, Object a, Object b, Object c) {
        if (TextUtils.isEmpty(condition)) {
            return true;
        }
        // "level>=2&installed!=com.x" gives two terms; split drops trailing empty pieces, so a
        // trailing "&" is ignored, but "a&&b" yields an empty term that fails to match.
        for (String term : condition.split("&")) {
            Matcher m = TERM.matcher(term);
            if (!m.matches() || !holds(m.group(1), m.group(2), m.group(3))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks one parsed term; an unknown name or a non-numeric level value logs an error and fails
     * the term.
     */
    private static boolean holds(String name, String op, String value) {
        if ("installed".equals(name)) {
            boolean installed = AppUtils.isInstallPackage(AppStart.mApp, value);
            // Only = and != make sense for packages; any other operator gives false.
            return "=".equals(op) ? installed : "!=".equals(op) && !installed;
        }
        if (!"level".equals(name)) {
            DLog.e("unknown condition " + name);
            return false;
        }
        int cmp;
        try {
            // Integer.compare gives only the sign, which the switch below tests.
            cmp = Integer.compare(Constant.gameLevel, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            DLog.e("bad condition value " + value);
            return false;
        }
        switch (op) {
            case ">=": return cmp >= 0;
            case "<=": return cmp <= 0;
            case "!=": return cmp != 0;
            case "=": return cmp == 0;
            case ">": return cmp > 0;
            // Only "<" can reach here, since the pattern allows no other operator.
            default: return cmp < 0;
        }
    }
}
