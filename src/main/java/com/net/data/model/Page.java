/*
 * getCount returns total exactly as set and never derives it from rows. getList returns the stored
 * list itself, which is null until setRows runs.
 */
package com.net.data.model;

import com.b.a.result.ParseResult;

import java.util.List;

/**
 * 分页结果：total为总数，rows为本页的行
 */
public class Page<T> implements ParseResult {

    private int total;
    private List<T> rows;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getCount() {
        return total;
    }

    public List<T> getList() {
        return rows;
    }
}
