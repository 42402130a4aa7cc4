/*
 * Lets a component inject the main screen's dependencies into an existing MainActivity.
 */
package main;

import com.android.photo.xjxx.app.main.MainActivity;

public interface MainComponent {
    void inject(MainActivity activity);
}
