// Stand-in for Samsung's in-app purchase library, which can't be had here: an item in the inbox of purchases.
package com.sec.android.iap.lib.vo;

public class InboxVo {
    private final String itemId;

    public InboxVo(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
