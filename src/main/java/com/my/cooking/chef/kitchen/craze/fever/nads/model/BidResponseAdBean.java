/*
 * Plain holder for one bid price.
 */
package com.my.cooking.chef.kitchen.craze.fever.nads.model;

/**
 * A bid answer of a bidding adapter.
 */
public class BidResponseAdBean {
	public double price;
}
