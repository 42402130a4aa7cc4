package photographyhome;

import com.android.photo.xjxx.app.photography.home.PhotographyHomeFragment;

/**
 * Sets the injected members of the portrait tab once the fragment already exists.
 */
public interface HomeComponent {
    void inject(PhotographyHomeFragment fragment);
}
