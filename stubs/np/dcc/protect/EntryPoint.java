/*
 * Stand-in for the code protector's runtime entry point (np.dcc.protect.EntryPoint), which would load the native
 * library that held the protected method bodies. Those bodies are plain Java in this project, so stub() has nothing
 * to load: the classes' static blocks keep calling it.
 */
package np.dcc.protect;

public final class EntryPoint {

    private EntryPoint() {
    }

    public static void stub(int index) {
    }
}
