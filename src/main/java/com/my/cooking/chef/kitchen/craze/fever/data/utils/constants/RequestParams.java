/*
 * Collects app, SIM/network and device attributes into string maps and log records for statistics
 * requests. Three static snapshot objects are built by initParams, and any method that finds one
 * null builds it again. The set methods refresh a snapshot before reading its fields, then put the
 * values under "_"-prefixed keys. When GDPR.disagreePolicy() returns true, they leave out uid,
 * gid, operator, country codes and IP addresses. The set methods are synchronized on the class, so
 * their lazy creation and refreshes of the shared snapshots do not interleave with each other.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.utils.constants;

import com.common.utils.DLog;
import com.my.cooking.chef.kitchen.craze.fever.data.analysis.PlatformManager;
import com.my.cooking.chef.kitchen.craze.fever.data.modle.ApkInfo;
import com.my.cooking.chef.kitchen.craze.fever.data.modle.DeviceInfo;
import com.my.cooking.chef.kitchen.craze.fever.data.modle.SIMNetInfo;
import com.my.cooking.chef.kitchen.craze.fever.data.statistics.aliyunsdk.Log;
import com.my.cooking.chef.kitchen.craze.fever.data.utils.GDPR;
import com.my.cooking.chef.kitchen.craze.fever.plugin.AppStart;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;
import com.my.cooking.chef.kitchen.craze.fever.utils.CommonUtils;

import java.util.concurrent.ConcurrentHashMap;

public class RequestParams {

    private static ApkInfo apkInfo;
    private static SIMNetInfo simNetInfo;
    private static DeviceInfo deviceInfo;

    /**
     * Builds all three snapshots from AppStart.mApp, calling getPlayAdId before DeviceInfo is
     * constructed.
     */
    public static void initParams() {
        CommonUtils.getPlayAdId(AppStart.mApp);
        deviceInfo = new DeviceInfo(AppStart.mApp);

        apkInfo = new ApkInfo(AppStart.mApp);
        simNetInfo = new SIMNetInfo(AppStart.mApp);
    }

    /**
     * Any exception is logged and swallowed, and keys already put stay in the map.
     * ConcurrentHashMap rejects null values, so a null field ends the fill at its key.
     */
    public static synchronized void setAppInfo(ConcurrentHashMap<String,String> params){
        if(null == params)
            params = new ConcurrentHashMap<>(35);
        try {
            if(apkInfo == null)
                apkInfo = new ApkInfo(AppStart.mApp);
            params.put("_app_name",apkInfo.app_name);
            params.put("_app_pkg",apkInfo.app_pkg);
            params.put("_appkey",apkInfo.appkey);
            params.put("_appv",apkInfo.appv);

            params.put("_sdkv",apkInfo.sdkv);
            params.put("_ver",apkInfo.ver);
            // This refresh happens after the first six keys are put, so only _pid, _pubid and _uid
            // see the refreshed values.
            apkInfo.updateRemote();
            params.put("_pid",apkInfo.pid);
            params.put("_pubid",apkInfo.pubid);
            if(!GDPR.disagreePolicy()) {
                params.put("_uid", apkInfo.uid);
            }
        }catch (Exception e){
            DLog.e("Statistics RequestParams getAppInfo error",e);
        }
    }

    public static synchronized void setSIMNetInfo(ConcurrentHashMap<String,String> params){
        if(null == params)
            params = new ConcurrentHashMap<>(35);
        try {
            if(simNetInfo == null)
                simNetInfo = new SIMNetInfo(AppStart.mApp);
            // The snapshot is refreshed on every call before any field is read, so the keys
            // reflect this update rather than the values from construction.
            simNetInfo.update();
            params.put("_net_type",simNetInfo.net_type);
            if(!GDPR.disagreePolicy()) {
                params.put("_operator", simNetInfo.operator);
                params.put("_pcode", simNetInfo.pcode);
                params.put("_mcode", simNetInfo.mcode);

                params.put("_cell_ip", simNetInfo.cell_ip);
                params.put("_dev_ip", simNetInfo.dev_ip);
                params.put("_wifi_ip", simNetInfo.wifi_ip);
            }
        }catch (Exception e){
            DLog.e("Statistics RequestParams getNetInfo error",e);
        }
    }

    public static synchronized void setDeviceInfo(ConcurrentHashMap<String,String> params){
        if(null == params)
            params = new ConcurrentHashMap<>(35);
        try {
            if(deviceInfo == null)
                deviceInfo = new DeviceInfo(AppStart.mApp);
            deviceInfo.update();
            if(!GDPR.disagreePolicy()) {
                params.put("_gid", deviceInfo.gid);
            }
            params.put("_reg",deviceInfo.reg);
            params.put("_lang",deviceInfo.lang);
            params.put("_osv",deviceInfo.osv);
            params.put("_tzone",deviceInfo.tzone);
            params.put("_model",deviceInfo.model);

            params.put("_tid",deviceInfo.tid);

            params.put("_user_agent",deviceInfo.user_agent);
            params.put("_resolution",deviceInfo.resolution);

            // These two ids come from other classes, not from the device snapshot, and are put
            // whatever the GDPR answer.
            params.put("_adjust_id", PlatformManager.getAdjustAdId());
            params.put("_fineboost_id", Constant.fineadboost_id);
        }catch (Exception e){
            DLog.e("Statistics RequestParams getDeviceInfo error",e);
        }
    }

    /**
     * This method is not synchronized and does no null checks. deviceInfo and apkInfo must already
     * exist, through initParams, updateParams or a set method, or a NullPointerException is
     * thrown. It returns the same log it was given.
     */
    public static Log setAdEffectParams(Log log){
        log.putContent("_reg",deviceInfo.reg);
        log.putContent("_app_name",apkInfo.app_name);
        log.putContent("_appv",apkInfo.appv);
        log.putContent("_appkey",apkInfo.appkey);
        log.putContent("_sdkv",apkInfo.sdkv);
        return log;
    }

    /**
     * Makes sure all three snapshots exist, then refreshes each one. Each update call runs on
     * every call, because only the assignment belongs to its if.
     */
    public static void updateParams(){
        if(simNetInfo == null)
            simNetInfo = new SIMNetInfo(AppStart.mApp);
            simNetInfo.update();
        if(apkInfo == null)
            apkInfo = new ApkInfo(AppStart.mApp);
            apkInfo.updateRemote();
        if(deviceInfo == null)
            deviceInfo = new DeviceInfo(AppStart.mApp);
            deviceInfo.update();
    }

}
