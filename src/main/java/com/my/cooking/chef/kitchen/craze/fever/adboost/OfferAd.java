/*
 * Checks and opens offer tasks by style: hasOffer asks DataAdapter for that style's task list, and
 * show opens AdActivity through MoreAd.open.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import com.my.cooking.chef.kitchen.craze.fever.adboost.model.DataAdapter;

/**
 * Offer tasks. Style 0 is the offer wall of all open tasks; style 1 (follow) or 2 (install) is the
 * detail page of the next open task of that type.
 */
public class OfferAd {
    private static final OfferAd instance = new OfferAd();

    public static OfferAd getInstance() {
        return instance;
    }

    public boolean hasOffer(int style) {
        return !DataAdapter.getTasks(style).isEmpty();
    }

    public void show(int style) {
        // The style also serves as the task type; for example, style 2 opens OFFER_DETAIL with
        // task type 2.
        MoreAd.open(style == 0 ? AdActivity.OFFER : AdActivity.OFFER_DETAIL, style);
    }
}
