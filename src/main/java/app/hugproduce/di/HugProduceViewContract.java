/*
 * View callbacks that end the loading state or report an error with a url.
 */
package app.hugproduce.di;

import com.jess.arms.mvp.IView;

public interface HugProduceViewContract extends IView {

    void hideLoading();

    void  showError(int errCode,String message,String url);



}
