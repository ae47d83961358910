/*
 * Category record of public strings; AppAdapter6 shows catname and thumb.
 */
package com.evrorex.tp005.domain;

/** 栏目、分类 */
public class CateListBean {
	public String catid;
	public String catname;
	public String introduce;
	public String thumb;
}
