// Stand-in for Samsung's in-app purchase library, which can't be had here: an item on sale.
package com.sec.android.iap.lib.vo;

public class ItemVo {
    private final String itemId;
    private final String itemName;
    private final String itemPriceString;
    private final String currencyUnit;
    private final String itemDesc;

    public ItemVo(String itemId, String itemName, String itemPriceString, String currencyUnit, String itemDesc) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemPriceString = itemPriceString;
        this.currencyUnit = currencyUnit;
        this.itemDesc = itemDesc;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPriceString() {
        return itemPriceString;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getItemDesc() {
        return itemDesc;
    }
}
