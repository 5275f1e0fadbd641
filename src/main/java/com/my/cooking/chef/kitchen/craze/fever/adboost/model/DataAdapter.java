/*
 * Holds the self ads by type and the native entries that AdConfig hands over. On every read it
 * filters them against their conditions, installed packages and task state, then rotates through
 * what remains. Rotation counters live in nextIndex, keyed by type, by selfnative entry or by
 * offer task type, and they survive setData, so after a reload the turn continues from the old
 * count. Because every read filters afresh, the same call can return a different list once a
 * package is installed or a task finishes.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import com.common.utils.AppUtils;
import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.ActionUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.TaskUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The self ads AdConfig read, per type ("more", "offer", "icon", "interstitial", "native",
 * "push", "exit", "banner"), and the rotation through them. An ad is offered while its condition
 * passes, its package is not installed (follow tasks excepted) and it is no finished task.
 * Offer tasks are the "offer" ads; a task type int is 0 for any task, 1 for follow, 2 for install.
 */
public class DataAdapter {
    private static final Map<String, List<SelfAdData>> ads = new HashMap<>();
    private static final List<SelfNativeData> natives = new ArrayList<>();
    /**
     * Counts, per rotation key, how many items were handed out; the index is taken modulo the
     * current list size, so the count is never reset.
     */
    private static final Map<String, Integer> nextIndex = new HashMap<>();

    /**
     * Copies the entries into the static holders, so the holder objects stay the same while their
     * content is replaced; nextIndex is left as it is.
     */
    static synchronized void setData(Map<String, List<SelfAdData>> data, List<SelfNativeData> nativeData) {
        ads.clear();
        ads.putAll(data);
        natives.clear();
        natives.addAll(nativeData);
    }

    private static List<SelfAdData> filter(List<SelfAdData> all) {
        List<SelfAdData> list = new ArrayList<>();
        for (SelfAdData data : all) {
            // Checks run in this order: the condition, then the installed package unless the ad is
            // a follow task, then the task state; an ad for which TaskUtils.filterTaskData returns
            // true is dropped.
            if (!AdConfig.passes(data.condition)) continue;
            if (!"follow".equals(data.tasktype) && AppUtils.isInstallPackage(AppStart.mApp, data.pkgname)) continue;
            if (!TaskUtils.filterTaskData(data)) list.add(data);
        }
        return list;
    }

    /** The ads of a type that may be shown now, in settings order; never null. */
    public static synchronized List<SelfAdData> getSelfAdData(String type) {
        List<SelfAdData> all = ads.get(type);
        // An unknown type gives a new empty list instead of null.
        return all == null ? new ArrayList<SelfAdData>() : filter(all);
    }

    public static synchronized boolean hasAdDataByType(String type) {
        return !getSelfAdData(type).isEmpty();
    }

    private static SelfAdData next(String key, List<SelfAdData> list) {
        // An empty list leaves the counter untouched.
        if (list.isEmpty()) return null;
        Integer index = nextIndex.get(key);
        int i = index == null ? 0 : index;
        nextIndex.put(key, i + 1);
        // Example: with 3 ads and a stored count of 4, item 4 % 3 = 1 is returned and the count
        // becomes 5; if the list then shrinks to 2, the next call returns 5 % 2 = 1.
        return list.get(i % list.size());
    }

    /** The next ad of a type in turn, or null when there is none. */
    public static synchronized SelfAdData getNextSelfAdData(String type) {
        return next(type, getSelfAdData(type));
    }

    /** Up to len ads in turn from the "selfnative" entry named target; empty when there is none. */
    public static synchronized List<SelfAdData> getNextSelfNativeData(String target, int len) {
        List<SelfAdData> result = new ArrayList<>();
        for (SelfNativeData data : natives) {
            // Several entries may carry the same name; each one adds its own items, and all of
            // them rotate on one shared counter.
            if (target == null || !target.equals(data.entry)) continue;
            List<SelfAdData> list = filter(data.contents);
            // Takes at most one pass over the list per entry, so a len larger than the list gives
            // no repeats; e.g. with 3 ads and len 2, the first call yields items 0 and 1 and the
            // next yields 2 and 0.
            for (int i = 0; i < len && i < list.size(); i++) result.add(next("selfnative:" + target, list));
        }
        return result;
    }

    /** The open offer tasks of a task type (0 any, 1 follow, 2 install). */
    public static synchronized List<SelfAdData> getTasks(int taskType) {
        // Any taskType other than 1 or 2 maps to null and so behaves like 0.
        String kind = taskType == 1 ? "follow" : taskType == 2 ? "install" : null;
        List<SelfAdData> list = new ArrayList<>();
        for (SelfAdData data : getSelfAdData("offer")) {
            // With no kind, any offer ad that has a task type counts; offer ads without a task
            // type are never tasks.
            if (kind == null ? data.tasktype != null : kind.equals(data.tasktype)) list.add(data);
        }
        return list;
    }

    /** The next open offer task of a task type in turn, or null. */
    public static synchronized SelfAdData getTask(int taskType) {
        // Each task type has its own counter, so rotating follow tasks does not move the any-type
        // rotation.
        return next("offer:" + taskType, getTasks(taskType));
    }

    public static boolean hasFollowTask() {
        return !getTasks(1).isEmpty();
    }

    public static boolean hasTask(String pkg) {
        return findTask(pkg, 0) != null;
    }

    /**
     * Returns the first open task of that package in offer order; a null pkg matches nothing.
     */
    private static SelfAdData findTask(String pkg, int taskType) {
        for (SelfAdData data : getTasks(taskType)) {
            if (pkg != null && pkg.equals(data.pkgname)) return data;
        }
        return null;
    }

    /**
     * Starts the open task of package target and task type (0 any, 1 follow, 2 install) as the
     * offer pages do: the task is recorded and its market, follow or web page opened.
     */
    public static void clickTask(String target, int type) {
        SelfAdData task = findTask(target, type);
        // A package with no open task of that type does nothing and sends no event.
        if (task == null) return;
        ActionUtils.gotoAction(AppStart.mApp, task, "offer");
        try {
            // Event errors are caught and logged, so they never reach the caller once the action
            // has started.
            if (SelfConstant.hasDataAgent) EventUtils.event("offer", null, "click", task);
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
