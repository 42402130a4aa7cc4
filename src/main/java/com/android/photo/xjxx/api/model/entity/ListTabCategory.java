/*
 * A category tab that exposes its id and name through ItabData, plus a selected flag the object
 * keeps for itself. It can be filled field by field or built directly from an id and a name.
 */
package com.android.photo.xjxx.api.model.entity;

public class ListTabCategory implements ItabData {//列表Tab
    private int categoryId;
    private String categoryName;
    private boolean isSelect;

    /**
     * Leaves id 0, name null and the selected flag false until the setters run.
     */
    public ListTabCategory() {
    }

    /**
     * A tab built in code rather than read from the server.
     */
    public ListTabCategory(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public int getId() {
        return categoryId;
    }

    @Override
    public String getName() {
        return categoryName;
    }

    /**
     * Always returns 0, since a category carries no secondary id.
     */
    @Override
    public int getOtherId() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The flag only records state on this tab; nothing here clears it on other tabs.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
