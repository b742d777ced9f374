/*
 * A mutable holder of nine text values with a getter and setter for each; nothing is parsed,
 * checked or converted, so sizes and counts stay strings such as "96", and a value never set reads
 * back as null.
 */
package com.callatra.findimage;

/**
 * One record of the image search answer, as NaverAPIParser fills it.
 */
public class ParsingData {

	private String title;
	private String link;
	private String thumbnail;
	/**
	 * Height and width keep the answer's text, so a caller that needs pixels must parse them and
	 * handle a null or non-numeric value.
	 */
	private String sizeheight;
	private String sizewidth;
	private String lastbuilddate;
	private String total;
	private String start;
	private String display;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getSizeheight() {
		return sizeheight;
	}

	public void setSizeheight(String sizeheight) {
		this.sizeheight = sizeheight;
	}

	public String getSizewidth() {
		return sizewidth;
	}

	public void setSizewidth(String sizewidth) {
		this.sizewidth = sizewidth;
	}

	public String getLastbuilddate() {
		return lastbuilddate;
	}

	public void setLastbuilddate(String lastbuilddate) {
		this.lastbuilddate = lastbuilddate;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}
}
