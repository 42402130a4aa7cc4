/*
 * Hands out the view the TextMakeVideoModule was built with; each get() returns that same object.
 */
package mvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** The text-to-video view, from the module. */
public final class ViewProviderFactory implements Factory<TextMakeVideoViewContract> {
    private final TextMakeVideoModule module;

    private ViewProviderFactory(TextMakeVideoModule module) {
        this.module = module;
    }

    public static ViewProviderFactory create(TextMakeVideoModule module) {
        return new ViewProviderFactory(module);
    }

    @Override
    public TextMakeVideoViewContract get() {
        // A null view in the module makes checkNotNull throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
