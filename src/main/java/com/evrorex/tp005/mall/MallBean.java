/*
 * Goods record of public strings; the price is kept as text.
 */
package com.evrorex.tp005.mall;

/** 商品 */
public class MallBean {
	public String itemid;
	public String title;
	public String thumb;
	public String price;
}
