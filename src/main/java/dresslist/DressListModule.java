/*
 * Holds the view given at construction and hands it out; provideApi returns its model argument
 * unchanged, typed as DressListApi.
 */
package dresslist;

import com.android.photo.xjxx.app.dress.list.DressListModel;

public class DressListModule {

    private DressListView view;

    public DressListModule(DressListView view) {
        this.view = view;
    }

    DressListApi provideApi(DressListModel model) {
        return model;
    }

    DressListView provideView() {
        return view;
    }

}
