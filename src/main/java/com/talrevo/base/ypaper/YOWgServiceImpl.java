package com.talrevo.base.ypaper;

public class YOWgServiceImpl {
    /** No position chosen. */
    public static final int NO_INDEX = -1;
}
