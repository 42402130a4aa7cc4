package hairwait;

import com.jess.arms.mvp.IView;

/**
 * The hair waiting screen as its presenter sees it.
 */
public interface HairWaitingView extends IView {

    void showResult(int status, String msg, String originUrl, String coverUrl, String videoUrl, String progress, boolean isShowMask);
}
