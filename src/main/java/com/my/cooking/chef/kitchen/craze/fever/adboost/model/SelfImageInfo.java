/*
 * One ad image; SelfAdData matches imgtype and resolves imgurl against the current domain, and
 * toString reports type and size.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.model;

import java.io.Serializable;

public class SelfImageInfo implements Serializable {
	public String imgtype;
	public String imgurl;
	public String language;
	private int width;
	private int height;

	@Override
	public String toString() {
		return "[type]=" + imgtype
				+ " [width]=" + width
				+ " [height]=" + height;
	}
}
