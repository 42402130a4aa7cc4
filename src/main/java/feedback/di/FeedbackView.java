/*
 * Screen callbacks: one receives the list of advice types, the other reports failure without
 * detail.
 */
package feedback.di;

import com.android.photo.xjxx.api.model.entity.AdviceTypeInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FeedbackView extends IView {

    void showAdviceTypes(List<AdviceTypeInfo> adviceTypeInfos);

    void onFailed();

}
