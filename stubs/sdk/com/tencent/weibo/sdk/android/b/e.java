package com.tencent.weibo.sdk.android.b;

import java.util.List;

/**
 * Stand-in for the Tencent Weibo SDK's result type (obfuscated name), which d fills; not the
 * vendor's code. The setters are the ones d calls; the getters are for whoever receives it.
 */
public class e {
    private Object object;
    private boolean success;
    private String message;
    private List list;
    private int total;
    private int page;
    private int pageSize;
    private boolean lastPage;

    public void a(Object object) {
        this.object = object;
    }

    public void b(boolean success) {
        this.success = success;
    }

    public void a(String message) {
        this.message = message;
    }

    public void a(List list) {
        this.list = list;
    }

    public void a(int total) {
        this.total = total;
    }

    public void b(int page) {
        this.page = page;
    }

    public void c(int pageSize) {
        this.pageSize = pageSize;
    }

    public void a(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public Object getObject() {
        return object;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
