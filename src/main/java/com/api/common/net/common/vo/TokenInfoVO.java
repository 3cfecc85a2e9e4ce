/*
 * Holds an endpoint, a bucket name, the address to request a token from and an optional file
 * directory as plain mutable fields. The constructors fill different subsets of these fields, and
 * a getter and setter pair exposes each one.
 */
package com.api.common.net.common.vo;

/**
 * 获取token的信息VO
 */
public class TokenInfoVO {
    private String endPoint;
    private String bucketName;
    // 获取token的地址
    private String getTokenUrl;

    private String fileDir;

    /**
     * Leaves fileDir null. Note that the argument order differs from the four-argument form.
     */
    public TokenInfoVO(String endPoint, String bucketName, String getTokenUrl) {
        this.endPoint = endPoint;
        this.bucketName = bucketName;
        this.getTokenUrl = getTokenUrl;
    }

    /**
     * Here fileDir is the third argument and getTokenUrl the fourth, so swapping these two strings
     * still compiles but stores each in the wrong field.
     */
    public TokenInfoVO(String endPoint, String bucketName, String fileDir, String getTokenUrl) {
        this.endPoint = endPoint;
        this.bucketName = bucketName;
        this.fileDir = fileDir;
        this.getTokenUrl = getTokenUrl;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public TokenInfoVO() {
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getGetTokenUrl() {
        return getTokenUrl;
    }

    public void setGetTokenUrl(String getTokenUrl) {
        this.getTokenUrl = getTokenUrl;
    }
}
