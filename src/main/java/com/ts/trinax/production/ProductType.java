/*
 * Product categories, each pairing a Chinese display label with a stored integer code. The codes 0
 * to 2 are kept separately from the ordinals, though here they happen to match.
 */
package com.ts.trinax.production;

// 产品类型
public enum ProductType {

    ALL_TYPES("全部类型", 0),
    COMPONENT_TYPE("组件类型", 1),
    STORAGE_TYPE("工商储类型", 2);

    private final String description;
    private final int code;

    ProductType(String description, int code) {
        this.description = description;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }
}
