/*
 * Shared base of the self-ad adapters. createAdView picks an image url for an ad and shows the
 * cached file when ImgLoader has it. Otherwise it shows a title placeholder and queues the
 * download, so a later call gets the picture. clickAd reports the click and hands the ad to
 * ActionUtils. Subclasses keep their current ad in adData.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.utils.EncryptUtils;
import com.common.utils.ImgLoader;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfAdData;
import com.my.cooking.chef.kitchen.craze.fever.adboost.model.SelfImageInfo;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.ActionUtils;
import com.my.cooking.chef.kitchen.craze.fever.adboost.utils.EventUtils;
import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

/**
 * Base of the self ad adapters: builds an ad's view and handles its click.
 */
public abstract class AdAdapter {

    /**
     * Set by subclasses when they take an ad, and read for impression reports.
     */
    protected SelfAdData adData;

    /**
     * The ad's cached picture (one of its images of imgType, or its icon when imgType is null) or,
     * while it is not cached, a plain placeholder with the ad's title; the download then starts.
     */
    public static View createAdView(Context context, SelfAdData data, String imgType) {
        String url = data.iconurl;
        if (imgType != null) {
            SelfImageInfo info = data.getRandomImageByType(imgType);
            if (info != null) {
                // Only image urls are joined with Constant.currentDomain; the icon url is used as
                // it is.
                url = Constant.getUrlResource(Constant.currentDomain, info.imgurl);
            } else {
                // When there is no image of that type, cacheImage is called on the ad and the view
                // falls back to the icon url.
                data.cacheImage();
            }
        }
        Bitmap bitmap = null;
        if (ImgLoader.getInstance().exists(url)) {
            // Same file naming as ImgLoader: MD5 of the url's last path segment.
            bitmap = BitmapFactory.decodeFile(Constant.publicResourceDir
                    + EncryptUtils.encryptMD5(url.substring(url.lastIndexOf('/') + 1)));
        } else if (!TextUtils.isEmpty(url)) {
            // An empty url, such as an ad without an icon, queues nothing and always gets the
            // placeholder.
            ImgLoader.getInstance().cacheImg(url);
        }
        // bitmap stays null when the file is missing or decodeFile cannot read it; both cases get
        // the placeholder below.
        if (bitmap != null) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            return imageView;
        }
        TextView textView = new TextView(context);
        textView.setText(TextUtils.isEmpty(data.title) ? data.name : data.title);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.LTGRAY);
        return textView;
    }

    /**
     * Reports the click and opens the ad's action (recording its task).
     */
    public static void clickAd(Context context, SelfAdData data, String type) {
        EventUtils.event(type, data.page, EventUtils.CLICK, data);
        ActionUtils.gotoAction(context, data, type);
    }
}
