/*
 * Holds message-prompt counters for several message areas, plus an overall news and all pair.
 * Every field is a primitive int, so an unset counter reads 0 rather than null, and the accessors
 * store values as given with no range checks. Nothing in the class derives one counter from
 * another; any totals must be filled in by whoever builds it.
 */
package com.belvalin.foundation_util.model.result;

public class MessageCountResult {

    /**
     * news and all are set independently of the per-area counters below, so they match the areas'
     * sums only if the caller makes them match.
     */
    private int news;
    private int all;
    /**
     * 核实区下面的消息提示
     */
    private int verifynew;
    /**
     * Each area has a pair named with the suffixes new and all, like verifynew and verifyall; the
     * two are stored apart and no code ties one to the other.
     */
    private int verifyall;
    /**
     * 帮学区下面的消息提示
     */
    private int helpnew;
    private int helpall;
    /**
     * 系统区下面的消息提示
     */
    private int sysnew;
    private int sysall;
    /**
     * 作业区下面的消息提示
     */
    private int homeworknew;
    private int homeworkall;
    /**
     * 家长通知区下面的消息提示
     */
    private int noticenew;
    private int noticeall;
    /**
     * 评语区下面的消息提示
     */
    private int commentnew;
    private int commentall;
    /**
     * e是民区下面的消息提示
     */
    private int eshimin;
    /**
     * The last area breaks the naming pattern: its pair is eshimin and eshiminnew, with no all
     * suffix, so code that builds accessor names from suffixes has to treat it separately.
     */
    private int eshiminnew;

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getVerifynew() {
        return verifynew;
    }

    public void setVerifynew(int verifynew) {
        this.verifynew = verifynew;
    }

    public int getVerifyall() {
        return verifyall;
    }

    public void setVerifyall(int verifyall) {
        this.verifyall = verifyall;
    }

    public int getHelpnew() {
        return helpnew;
    }

    public void setHelpnew(int helpnew) {
        this.helpnew = helpnew;
    }

    public int getHelpall() {
        return helpall;
    }

    public void setHelpall(int helpall) {
        this.helpall = helpall;
    }

    public int getSysnew() {
        return sysnew;
    }

    public void setSysnew(int sysnew) {
        this.sysnew = sysnew;
    }

    public int getSysall() {
        return sysall;
    }

    public void setSysall(int sysall) {
        this.sysall = sysall;
    }

    public int getHomeworknew() {
        return homeworknew;
    }

    public void setHomeworknew(int homeworknew) {
        this.homeworknew = homeworknew;
    }

    public int getHomeworkall() {
        return homeworkall;
    }

    public void setHomeworkall(int homeworkall) {
        this.homeworkall = homeworkall;
    }

    public int getNoticenew() {
        return noticenew;
    }

    public void setNoticenew(int noticenew) {
        this.noticenew = noticenew;
    }

    public int getNoticeall() {
        return noticeall;
    }

    public void setNoticeall(int noticeall) {
        this.noticeall = noticeall;
    }

    public int getCommentnew() {
        return commentnew;
    }

    public void setCommentnew(int commentnew) {
        this.commentnew = commentnew;
    }

    public int getCommentall() {
        return commentall;
    }

    public void setCommentall(int commentall) {
        this.commentall = commentall;
    }

    public int getEshimin() {
        return eshimin;
    }

    public void setEshimin(int eshimin) {
        this.eshimin = eshimin;
    }

    public int getEshiminnew() {
        return eshiminnew;
    }

    public void setEshiminnew(int eshiminnew) {
        this.eshiminnew = eshiminnew;
    }
}
