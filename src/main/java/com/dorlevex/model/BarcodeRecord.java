/*
 * Holds one scan record as plain strings: scanned content, saved image file name, scan time and
 * user remark. It is built from database rows by BarcodeDbHelper.queryAll and from new scans by
 * the scan screen, and only the file name and time are used to find it again.
 */
package com.dorlevex.model;

/**
 * BarcodeRecord，表示一条二维码扫描记录
 * 该扫描记录包含以下数据：
 * 
 * filename：二维码扫描的bitmap图片的名称。该图片存放在/sdcard/hongdun/barcode目录下
 * content：二维码扫描的内容。
 * timestamp：二维码扫描时间戳
 * 
 */
public class BarcodeRecord {

	private String content;
	private String filename;
	private String timestamp;
    private String remark;
	
	/**
	 * Used by queryAll, which sets each field from a column; the remark read back can be null.
	 */
	public BarcodeRecord() {}
	
	public BarcodeRecord(String content, String filename, String timestamp) {
		// New scans start with an empty remark, which the edit dialog shows as empty text.
		this(content, filename, timestamp, "");
	}

    public BarcodeRecord(String content, String filename, String timestamp, String remark) {
        super();
        this.content = content;
        this.filename = filename;
        this.timestamp = timestamp;
        this.remark = remark;
    }

    public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
