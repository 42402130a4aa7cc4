package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorActivity;

/**
 * Injection entry point for the dress main screen. It takes the activity whose members get filled.
 */
public interface PrineLorInjector {
    void inject(PrineLorActivity activity);
}
