/*
 * Banner or ad record that holds only an image address.
 */
package com.evrorex.tp005.domain;

/** 广告、轮播图 */
public class Def1LbtBean {
	public String thumb;

	public String getThumb() {
		return thumb;
	}
}
