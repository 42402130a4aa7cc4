/*
 * Carries a list of WebPayMeal on top of BaseRingResp, read and written through a plain getter and
 * setter.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.WebPayMeal;

import java.util.List;

public class QueryMainWebPayMealsRingResp extends BaseRingResp {

    /**
     * Null until setMeals runs. The list reference is stored as given, so later edits to that list
     * show through getMeals.
     */
    private List<WebPayMeal> meals;

    public QueryMainWebPayMealsRingResp() {
    }

    public QueryMainWebPayMealsRingResp(boolean success, String message) {
        super(success, message);
    }

    public List<WebPayMeal> getMeals() {
        return meals;
    }

    public void setMeals(List<WebPayMeal> meals) {
        this.meals = meals;
    }
}
