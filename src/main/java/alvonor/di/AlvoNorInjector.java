package alvonor.di;

import com.android.photo.xjxx.app.alvonor.AlvoNorActivity;

public interface AlvoNorInjector {
  /**
   * Called with the activity whose dependencies are to be supplied.
   */
  void inject(AlvoNorActivity activity);
}
