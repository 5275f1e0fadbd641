/*
 * Keeps the list of ad tasks the user has started, persisted as one serializable list in
 * AppStart.cache under "taskAdDatas". initTaskData loads the saved list. addTaskData, called when
 * an ad is clicked, appends new tasks. checkEvent lets pending tasks update themselves, and
 * checkTask pays out coins for finished offer tasks. filterTaskData reports whether an ad matches
 * a completed task. Every method that changes the list rewrites the whole list to the cache.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.utils;

import android.text.TextUtils;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfAgent;
import com.my.cooking.chef.kitchen.craze.fever.adboost.SelfConstant;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.TaskData;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.TaskActiveListener;

import java.util.ArrayList;

public final class TaskUtils {

    /**
     * Shared by all methods. It holds only tasks added in this process until initTaskData loads
     * the saved ones.
     */
    private static final ArrayList<TaskData> taskDatas = new ArrayList<>();

    public static void initTaskData(){
        try {
            // Cleared first so repeated calls do not duplicate entries.
            taskDatas.clear();
            // A failed read or cast is caught and logged, leaving the list empty.
            ArrayList<TaskData> savedTasks = (ArrayList<TaskData>) AppStart.cache.getSerializable("taskAdDatas");
            if (savedTasks != null) taskDatas.addAll(savedTasks);
        }catch (Exception e){
            DLog.e("init task data error", e);
        }
    }

    /**
     * A follow ad is a duplicate when its feature plus socialid, or feature plus pageid, match an
     * entry. An install ad is a duplicate when its pkgname matches. A matching entry, finished or
     * not, means nothing is added. A null ad still adds an entry holding only the type and start
     * time.
     */
    public static void addTaskData(SelfAdData adData, String type){
        if (adData != null) for (TaskData data : taskDatas){
            if ("follow".equals(data.tasktype) && "follow".equals(adData.tasktype)){
                if (!TextUtils.isEmpty(adData.socialid) && !TextUtils.isEmpty(adData.feature)
                        && adData.socialid.equals(data.socialid) && adData.feature.equals(data.feature)){
                    return;
                }
                if (!TextUtils.isEmpty(adData.pageid) && !TextUtils.isEmpty(adData.feature)
                        && adData.pageid.equals(data.pageid) && adData.feature.equals(data.feature)){
                    return;
                }
            }else if ("install".equals(data.tasktype) && "install".equals(adData.tasktype)){
                if (!TextUtils.isEmpty(adData.pkgname) && adData.pkgname.equals(data.pkgname)) return;
            }
        }
        TaskData taskData = new TaskData();
        if (adData != null){
            taskData.tasktype = adData.tasktype;
            taskData.pkgname = adData.pkgname;
            taskData.feature = adData.feature;
            taskData.socialid = adData.socialid;
            taskData.pageid = adData.pageid;
            taskData.page = adData.page;
            taskData.duration = adData.duration;
            taskData.coins = adData.coins;
            taskData.res = adData.res;
            taskData.ad_pubid = adData.ad_pubid;
        }
        taskData.adtype = type;
        // Start time is kept in seconds, matching the click times stored by ActionUtils.
        taskData.taskStartTime = System.currentTimeMillis() / 1000;
        taskDatas.add(taskData);
        AppStart.cache.putSerializable("taskAdDatas", taskDatas);
    }

    /**
     * Entries already marked with a result are skipped. The list is saved afterwards so changes
     * made by TaskData.checkEvent persist.
     */
    public static void checkEvent(){
        for (TaskData data : taskDatas){
            if (data != null && !data.result){
                data.checkEvent();
            }
        }
        try {
            AppStart.cache.putSerializable("taskAdDatas", taskDatas);
        }catch (Exception e){
            DLog.e("checkEvent error", e);
        }
    }

    /**
     * Counts only entries whose result is still false, whose hasTaskResult is true and whose
     * adtype is "offer". Each adds coins times SelfConstant.exchange, truncated to int. For
     * example, two tasks of 2 coins at exchange 1.5 give 3 + 3 = 6. The listener argument is used
     * first, then SelfAgent.activeListener, and neither is called when the total is 0.
     */
    public static void checkTask(TaskActiveListener activeListener){
        try {
            int num = 0;
            int totalCoins = 0;
            for (TaskData data : taskDatas){
                if (data.result || !data.hasTaskResult()) continue;
                if (!"offer".equals(data.adtype)) continue;
                num++;
                DLog.d("taskAdDatas of " + num + " coins = " + (data.coins * SelfConstant.exchange));
                totalCoins = (int) (totalCoins + data.coins * SelfConstant.exchange);
            }
            DLog.d("taskAdDatas Constant.exchange=" + SelfConstant.exchange);
            DLog.d("taskAdDatas totalCoins=" + totalCoins);
            if (totalCoins > 0){
                if (activeListener != null) activeListener.onReward(AppStart.mApp,totalCoins);
                else if (SelfAgent.activeListener != null) SelfAgent.activeListener.onReward(AppStart.mApp, totalCoins);
            }
            AppStart.cache.putSerializable("taskAdDatas", taskDatas);
        }catch (Exception e){
            DLog.e(e);
        }
    }

    /**
     * Uses the same matching rules as addTaskData, but only against tasks whose result is true. It
     * returns false for a null ad or when an exception occurs.
     */
    public static boolean filterTaskData(SelfAdData adData){
        if (adData == null) return false;
        try {
            for (TaskData data : taskDatas){
                if (data != null && data.result){
                    if ("follow".equals(data.tasktype) && "follow".equals(adData.tasktype)){
                        if (!TextUtils.isEmpty(adData.socialid) && !TextUtils.isEmpty(adData.feature)
                                && adData.socialid.equals(data.socialid) && adData.feature.equals(data.feature)){
                            return true;
                        }
                        if (!TextUtils.isEmpty(adData.pageid) && !TextUtils.isEmpty(adData.feature)
                                && adData.pageid.equals(data.pageid) && adData.feature.equals(data.feature)){
                            return true;
                        }

                    }else if ("install".equals(data.tasktype) && "install".equals(adData.tasktype)){
                        if (!TextUtils.isEmpty(adData.pkgname) && adData.pkgname.equals(data.pkgname)) return true;
                    }
                }
            }
        }catch (Exception e){
            DLog.e(e);
        }
        return false;
    }
}
