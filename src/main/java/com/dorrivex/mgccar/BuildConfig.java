package com.dorrivex.mgccar;

/**
 * 手写的 BuildConfig（没有 Gradle 生成）：只含代码读取的字段
 */
public final class BuildConfig {
    public static final boolean isDebug = true;
}
