/*
 * Keeps the view given at construction, and provideView returns that same instance on each call.
 */
package clothesproduce.di;


/**
 * Binds the clothes produce screen.
 */
public class ClothesProduceModule {

    private final ClothesProduceView view;

    public ClothesProduceModule(ClothesProduceView view) {
        this.view = view;
    }

    public ClothesProduceView provideView() {
        return view;
    }
}
