package com.raldeza.melmerio.trans.api;

/**
 * Names the fingerprint interface a call concerns: grab image, generate, merge or store.
 */
public enum FingerApi$FType
{
    /** 录取图像接口*/
    GRAB_IMG,
    /** 生成特征接口*/
    GENERATE_CHAR,
    /** 合并模板接口*/
    MERGE_CHAR,
    /** 存储指纹接口*/
    STORE_CHAR,
}
