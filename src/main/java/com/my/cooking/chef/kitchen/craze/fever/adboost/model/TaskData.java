/*
 * Adds task progress to an ad record for "follow" and "install" offers. An install counts if the
 * package is installed or listed in Constant.INSTALL_PACKAGE_NAMES within 30 days of
 * taskStartTime. The event flag limits the install event to one per object, whichever method sends
 * it.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import com.common.utils.AppUtils;
import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import java.io.Serializable;

public class TaskData extends SelfAdData implements Serializable {

    public boolean result;
    public boolean event = false;
    /**
     * Hides the inherited adtype; the methods here log and send this one.
     */
    public String adtype;

    public TaskData() {

    }

    /**
     * Sends the install event without setting result, so hasTaskResult can still report
     * completion.
     */
    public void checkEvent() {

        if ("install".equals(tasktype)) {
            long now = System.currentTimeMillis() / 1000;
            // 30 days in seconds, 2,592,000, matching now, which is also in seconds.
            if (now - taskStartTime <= 30*24*3600) {
                if (AppUtils.isInstallPackage(AppStart.mApp, pkgname)
                        || Constant.INSTALL_PACKAGE_NAMES.contains(pkgname)) {
                    try {
                        DLog.d("adboost", adtype, page, "install==>" + pkgname);
                        if (!event) {
                            EventUtils.event(adtype, page, "install", this);
                            event = true;
                        }
                    } catch (Exception e) {
                        DLog.e(e);
                    }
                }
            }
        }
    }

    /**
     * True only on the call that first finds the task done, since later calls hit the early
     * return. Follow example: start 1000 and duration 60 give true at now 1060. If the install
     * event throws, result stays false and a later call retries.
     */
    public boolean hasTaskResult() {
        if (result)
            return false;

        long now = System.currentTimeMillis() / 1000;
        if ("follow".equals(tasktype)) {
            if ((now - taskStartTime) >= duration) {
                result = true;
                return true;
            }

        } else if ("install".equals(tasktype)) {
            if (now - taskStartTime <= 30 * 24 * 60 * 60) {
                if (AppUtils.isInstallPackage(AppStart.mApp, pkgname)
                        || Constant.INSTALL_PACKAGE_NAMES.contains(pkgname)) {
                    try {
                        DLog.d("adboost", adtype, page, "install==>" + pkgname);
                        if (!event) {
                            EventUtils.event(adtype, page, "install", this);
                            event = true;
                        }
                        result = true;
                        return true;
                    } catch (Exception e) {
                        DLog.e(e);
                    }

                }
            }

        }

        return result;
    }


}
