package app.support;

import android.view.View;

import guide.GuideDialog;

import np.dcc.protect.EntryPoint;

/**
 * Both ids are final and fixed at construction. A different id pair needs a new listener instance.
 */
public final class StringGuideClickListener implements GuideDialog.OnViewClickListener {

    public final String abilityId;
    public final String abilityStyleId;

    static {
        EntryPoint.stub(47);
    }

    public StringGuideClickListener(String abilityId, String abilityStyleId) {
        this.abilityId = abilityId;
        this.abilityStyleId = abilityStyleId;
    }

    @Override
    public final void onViewClick(GuideDialog item, View clickedView) {
        item.dismiss();
        GuideLogger.reportStringClick(abilityId, abilityStyleId, item, clickedView);
    }
}
