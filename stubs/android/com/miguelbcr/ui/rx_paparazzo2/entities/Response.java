/*
 * Stand-in for RxPaparazzo's pick result (see RxPaparazzo in this folder): the picked data and
 * the activity result code. T is the screen that asked.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities;

/**
 * The library's Response also has targetUI(), which is missing here.
 */
public class Response<T, D> {
    private final D data;
    private final int resultCode;

    public Response(D data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    public D data() {
        return data;
    }

    public int resultCode() {
        return resultCode;
    }
}
