// Stand-in for Samsung's in-app purchase library, which can't be had here: a purchase that was made.
package com.sec.android.iap.lib.vo;

public class PurchaseVo {
    private final String itemId;

    public PurchaseVo(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
