/*
 * Public-field holder for one news item; every field is text.
 */
package com.evrorex.tp005.Article;

/** 资讯；addtime 为秒 */
public class ArticleListBean {
	public String itemid;
	public String title;
	public String introduce;
	public String thumb;
	public String comment;
	public String addtime;
}
