/*
 * Holds one self-promoted ad or offer as a serializable record and chooses which of its media to
 * show. Videos are filtered by ConditionUtils.app and picked at random among the highest priority.
 * Image lookups resolve each imgurl against Constant.currentDomain and return only images the
 * shared ImgLoader already has cached, so they yield null until cacheImage or other code has
 * cached one. cacheImage queues at most one missing "l" image and one missing "p" image per call.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import com.common.utils.DLog;
import com.common.utils.ImgLoader;
import com.common.utils.LocalUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;
import com.my.cooking.chef.kitchen.craze.fever.utils.ConditionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SelfAdData implements Serializable, Cloneable {
    /**
     * A fixed id keeps earlier serialized instances readable after the fields change.
     */
    private static final long serialVersionUID = -2411396001395229608L;
    public Integer weight = 1;
    /**
     * DetailModelView shows coins times SelfConstant.exchange, truncated to an int.
     */
    public int coins = 1;
    public String pageid;
    public String socialid;
    public String pub_account;
    public String ad_pubid;
    public String adtype;
    public String page;
    public String res;

    public String name;
    public String pkgname;
    public String title;
    public String sdesc;
    public String ldesc;
    public String icon;
    public String uri;
    public String weburl;
    public String action;
    public String iconurl;
    public List<SelfImageInfo> img = new ArrayList<SelfImageInfo>(); //save images info
    public List<SelfVideoInfo> video = new ArrayList<SelfVideoInfo>();
    public String tasktype;
    /**
     * Seconds after taskStartTime before TaskData counts a "follow" task done.
     */
    public int duration;
    public String offer_title;
    public String offer_sdesc;
    public String offer_ldesc;
    /**
     * Unix time in seconds, stamped by DetailModelView.gotoFollow.
     */
    public long taskStartTime;
    public String condition;
    public SelfMarketInfo market;
    public int videoenable;
    public String feature;

    public boolean hasVideo() {
        // Any videoenable other than 1 disables video, whatever the list holds.
        if (videoenable != 1) return false;

        if (video != null && video.size() > 0) {
            for (SelfVideoInfo info : video) {
                if (ConditionUtils.app(info.condition, null, null, null))
                    return true;
            }
        }
        return false;
    }

    /**
     * Ignores videoenable, so check hasVideo first when that flag matters; returns null when no
     * condition passes.
     */
    public SelfVideoInfo getRandomVideo() {
        List<SelfVideoInfo> list = new ArrayList<SelfVideoInfo>();
        if (video != null && video.size() > 0) {
            for (SelfVideoInfo info : video) {
                if (ConditionUtils.app(info.condition, null, null, null))
                    list.add(info);
            }
        }

        // Any priority of 0 or more replaces the start value; passing priorities 2, 5, 5 leave 5.
        int priority = -1;
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).priority > priority)
                priority = list.get(i).priority;

        int t = 0;
        // Keeps only top-priority entries in place: t advances only on a keep, since remove shifts
        // the next entry into slot t. So 2, 5, 5 becomes 5, 5, and each 5 is then picked half the
        // time.
        while (t < list.size()) {
            if (list.get(t).priority == priority)
                t++;
            else
                list.remove(t);
        }

        if (list.size() > 0) {
            int index = new Random().nextInt(list.size());
            return list.get(index);
        }

        return null;
    }

    /**
     * Ignores caching; type must be non-null since equals is called on it.
     */
    public boolean hasImageByType(String type) {
        for (SelfImageInfo info : img) {
            if (type.equals(info.imgtype)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Also requires the resolved URL to be cached, and stops at the first cached match.
     */
    public boolean hasImageExists(String type) {
        for (SelfImageInfo info : img) {
            if (type.equals(info.imgtype)) {
                String url = Constant.getUrlResource(Constant.currentDomain, info.imgurl);
                if (ImgLoader.getInstance().exists(url))
                    return true;
            }
        }

        return false;
    }

    public boolean hasImageExists() {
        for (SelfImageInfo info : img) {
            String url = Constant.getUrlResource(Constant.currentDomain, info.imgurl);
            if (ImgLoader.getInstance().exists(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Random choice among cached images of the type; null until one is cached.
     */
    public SelfImageInfo getRandomImageByType(String type) {
        List<SelfImageInfo> list = new ArrayList<SelfImageInfo>();
        if (img != null && img.size() > 0) {
            for (SelfImageInfo info : img) {
                if (type.equals(info.imgtype)) {
                    String url = Constant.getUrlResource(Constant.currentDomain, info.imgurl);
                    if (ImgLoader.getInstance().exists(url))
                        list.add(info);
                }
            }
        }

        if (list.size() > 0) {
            int index = new Random().nextInt(list.size());
            return list.get(index);
        }

        return null;
    }

    public SelfImageInfo getRandomImage() {
        List<SelfImageInfo> list = new ArrayList<SelfImageInfo>();
        if (img != null && img.size() > 0) {
            for (SelfImageInfo info : img) {
                String url = Constant.getUrlResource(Constant.currentDomain, info.imgurl);
                if (ImgLoader.getInstance().exists(url))
                    list.add(info);
            }
        }

        if (list.size() > 0) {
            int index = new Random().nextInt(list.size());
            return list.get(index);
        }

        return null;
    }

    /**
     * The random choice spreads downloads over the candidates across repeated calls; types other
     * than "l" and "p" are never cached here.
     */
    public void cacheImage() {
        if (img != null && img.size() > 0) {
            List<SelfImageInfo> lList = new ArrayList<SelfImageInfo>();
            List<SelfImageInfo> pList = new ArrayList<SelfImageInfo>();

            for (SelfImageInfo info : img) {
                if ("l".equals(info.imgtype)) {
                    String url = Constant.getUrlResource(Constant.currentDomain, info.imgurl);
                    if (!ImgLoader.getInstance().exists(url))
                        lList.add(info);
                }

                if ("p".equals(info.imgtype)) {
                    String url = Constant.getUrlResource(Constant.currentDomain, info.imgurl);
                    if (!ImgLoader.getInstance().exists(url))
                        pList.add(info);
                }
            }

            if (lList.size() > 0) {
                int index = LocalUtils.getRandomNumber(lList.size());
                String lUrl = Constant.getUrlResource(Constant.currentDomain, lList.get(index).imgurl);
                if (!ImgLoader.getInstance().exists(lUrl)) {
                    DLog.d("image download url=>" + lUrl);
                    ImgLoader.getInstance().cacheImg(lUrl);
                }
            }

            if (pList.size() > 0) {
                int index = LocalUtils.getRandomNumber(pList.size());
                String pUrl = Constant.getUrlResource(Constant.currentDomain, pList.get(index).imgurl);
                if (!ImgLoader.getInstance().exists(pUrl)) {
                    DLog.d("image download url=>" + pUrl);
                    ImgLoader.getInstance().cacheImg(pUrl);
                }
            }

        }
    }

    @Override
    public String toString() {
        return "[name]=" + name
                + " [pkgname]=" + pkgname;
    }

    /**
     * Shallow copy via Object.clone: the copy shares the img and video lists and the market object
     * with the original.
     */
    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Not thrown in practice since the class implements Cloneable; rethrown unchecked so
            // clone needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception propagates unchanged; the return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
