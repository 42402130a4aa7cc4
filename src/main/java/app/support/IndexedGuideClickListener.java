package app.support;

import android.view.View;

import guide.GuideDialog;

import np.dcc.protect.EntryPoint;

/**
 * Both ints are final and fixed at construction. A different location or id needs a new listener
 * instance.
 */
public final class IndexedGuideClickListener implements GuideDialog.OnViewClickListener {

    public final int guideLocation;
    public final int abilityId;

    static {
        EntryPoint.stub(43);
    }

    public IndexedGuideClickListener(int guideLocation, int abilityId) {
        this.guideLocation = guideLocation;
        this.abilityId = abilityId;
    }

    @Override
    public final void onViewClick(GuideDialog item, View clickedView) {
        item.dismiss();
        GuideLogger.reportIntClick(guideLocation, abilityId, item, clickedView);
    }
}
