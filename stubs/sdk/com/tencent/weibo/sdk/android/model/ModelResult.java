package com.tencent.weibo.sdk.android.model;

import java.util.List;

/**
 * Stand-in for the Tencent Weibo SDK's result type, which HttpReqWeiBo fills; not the vendor's
 * code. The setters are the ones HttpReqWeiBo calls; the getters are for whoever receives it.
 */
public class ModelResult {
    private Object obj;
    private boolean success;
    private String errorMessage;
    private List list;
    private int total;
    private int p;
    private int ps;
    private boolean lastPage;

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setError_message(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setList(List list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public Object getObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError_message() {
        return errorMessage;
    }

    public List getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getP() {
        return p;
    }

    public int getPs() {
        return ps;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
